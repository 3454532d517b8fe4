package com.android.xanadu.matchbook.featuresCommon.signUp

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField
import com.android.xanadu.matchbook.uiCustomComponents.InputFieldDate
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.android.xanadu.matchbook.accountManager.AccountManager
import org.robolectric.RobolectricTestRunner

/** J10: registration in three steps from the landing vertical's toolbar "Join". */
@Ignore("WIP: step 2: the country list dialog does not show its rows under Robolectric yet (steps 1 and the under-18 refusal run)")
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    private val backend get() = AppStart.backend

    /** The activity of type [T] that [from] started (other intents it started, without a component, are skipped), started. */
    private inline fun <reified T : Activity> opened(from: Activity): T {
        val next = AppStart.idleUntil {
            generateSequence { org.robolectric.Shadows.shadowOf(from).nextStartedActivity }
                .firstOrNull { it.component?.className == T::class.java.name }
        }
        return org.robolectric.Robolectric.buildActivity(T::class.java, next).setup().get()
    }

    /** The app's session outlives a test (SessionManager is process-wide): each test starts signed out. */
    @After
    fun signOut() {
        if (SessionManager.getInstance().isLoggedIn()) {
            val logout = CoroutineScope(Dispatchers.Main).launch { AccountManager.getInstance().logout(RuntimeEnvironment.getApplication()) }
            AppStart.idleUntil { logout.isCompleted && !SessionManager.getInstance().isLoggedIn() }
        }
    }

    /** The view [id] of the step the sign-up's pager shows. */
    private fun <T : View> FragmentActivity.inStep(step: Fragment, id: Int): T =
        AppStart.idleUntil { step.view?.findViewById<T>(id) }

    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    private fun FragmentActivity.step(name: String): Fragment = AppStart.idleUntil {
        all(supportFragmentManager.fragments).firstOrNull { it.javaClass.simpleName == name && it.isResumed }
    }

    /** Picks [text] in the list dialog the app shows. */
    private fun FragmentActivity.pick(text: String, open: () -> Unit) {
        val list = AppStart.idleUntil {
            if (supportFragmentManager.fragments.none { it is DialogFragment }) open()
            supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .firstNotNullOfOrNull { it.dialog?.findViewById<RecyclerView>(R.id.rv_dialog) }
                ?.also { r -> if (r.childCount == 0 && r.adapter != null) { r.measure(spec(1000), spec(2000)); r.layout(0, 0, 1000, 2000) } }
                ?.takeIf { r -> r.childCount > 0 }
        }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title).text == text }.performClick()
        AppStart.idleUntil { supportFragmentManager.fragments.none { it is DialogFragment } }
    }

    private fun spec(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun InputFieldDate.set(day: String, month: String, year: String) {
        dayTextView.text = day; monthTextView.text = month; yearTextView.text = year
    }

    @Test
    fun anAdultRegistersInThreeStepsAndIsSignedIn() {
        val screen = AppStart.landing(AppStart.launch())
        AppStart.idleUntil { screen.findViewById<View>(R.id.sign_up_button)?.takeIf { it.isShown } }.performClick()
        val signUp: SignUpActivity = opened(screen)
        assertEquals(SignUpActivity::class.java, signUp.javaClass)

        val step1 = signUp.step("SignUpStep1ContentFragment")
        signUp.inStep<View>(step1, R.id.tab0).performClick()
        signUp.inStep<InputEditField>(step1, R.id.et_first_name).setInputEditTextText("Nora")
        signUp.inStep<InputEditField>(step1, R.id.et_last_name).setInputEditTextText("Quill")
        val birthDay = signUp.inStep<InputFieldDate>(step1, R.id.dateField)
        birthDay.set("01", "01", (java.time.Year.now().value - 17).toString())
        AppStart.idleUntil { birthDay.hasError }
        assertTrue(AppStart.visibleTexts(birthDay).contains(signUp.getString(R.string.sign_up_error_mandatory_age)))
        birthDay.set("01", "01", "1990")
        AppStart.idleUntil { !birthDay.hasError }
        signUp.inStep<InputEditField>(step1, R.id.et_username).setInputEditTextText("nora.quill")
        signUp.inStep<InputEditField>(step1, R.id.et_email).setInputEditTextText("nora.quill@example.org")
        signUp.inStep<InputEditField>(step1, R.id.et_password).setInputEditTextText("Quill-pass-2026")
        val submit1 = signUp.inStep<View>(step1, R.id.submit_button)
        AppStart.idleUntil { submit1.isEnabled }
        submit1.performClick()

        val step2 = signUp.step("SignUpStep2ContentFragment")
        AppStart.idleUntil { backend.requests.contains("GET /bpapi/rest/lookups/countries") }
        signUp.pick("Ireland") { signUp.inStep<View>(step2, R.id.thirdReadOnlyField).performClick() }
        signUp.inStep<InputEditField>(step2, R.id.fifth_input_field).setInputEditTextText("1 Quay Street")
        signUp.inStep<InputEditField>(step2, R.id.sixth_input_field).setInputEditTextText("Galway")
        signUp.inStep<InputEditField>(step2, R.id.seventh_input_field).setInputEditTextText("Connacht")
        signUp.inStep<InputEditField>(step2, R.id.eighth_input_field).setInputEditTextText("H91")
        signUp.inStep<InputEditField>(step2, R.id.fourth_input_field).setInputEditTextText("871234567")
        val submit2 = signUp.inStep<View>(step2, R.id.submit_button)
        AppStart.idleUntil { submit2.isEnabled }
        submit2.performClick()

        val step3 = signUp.step("SignUpStep3ContentFragment")
        AppStart.idleUntil { backend.requests.any { it.startsWith("GET /bpapi/rest/lookups/security-questions") } }
        signUp.pick("In which town were you born?") { signUp.inStep<View>(step3, R.id.firstReadOnlyField).performClick() }
        signUp.inStep<InputEditField>(step3, R.id.first_input_field).setInputEditTextText("Galway")
        val submit3 = signUp.inStep<View>(step3, R.id.submit_button)
        AppStart.idleUntil { submit3.isEnabled }
        submit3.performClick()

        AppStart.idleUntil { signUp.isFinishing && SessionManager.getInstance().isLoggedIn() }
        assertTrue(backend.requests.contains("POST /bpapi/rest/account"))
    }
}
