/*
 * Tests the sign-up flow under Robolectric against a backend started once for the class. The
 * toolbar's Join button starts SignUpActivity. Its nav host's current fragment holds a ViewPager2,
 * whose step pages are looked up by the fragment tags "f0" to "f2". Each step's fields are filled
 * and its Next button is pressed once it turns enabled. Requests to the backend are counted
 * through AccountStart.sent. The second test sets the pager's page directly, recreates the
 * activity, and checks that the step shown and its back navigation survive.
 */
package com.android.xanadu.matchbook.featuresCommon.signUp

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField
import com.android.xanadu.matchbook.uiCustomComponents.InputFieldDate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The toolbar's Join button, the three sign-up steps, and a session for the new account. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    /**
     * Fills an InputEditField found by id under this view; an id missing from the layout fails
     * with a null pointer rather than a test assertion.
     */
    private fun View.type(id: Int, text: String) = findViewById<InputEditField>(id).setInputEditTextText(text)

    /**
     * Relies on ViewPager2's FragmentStateAdapter tagging each page "f" plus its item id, which
     * here equals the position. The block yields null until that page is resumed and has a view,
     * so the caller only ever gets a live page.
     */
    private fun step(container: Fragment, position: Int): View =
        AppStart.idleUntil { container.childFragmentManager.findFragmentByTag("f$position")?.takeIf { it.isResumed }?.view }

    /**
     * The primary navigation fragment of the NavHostFragment is the current destination, which
     * owns the pager whose pages step() looks up.
     */
    private fun container(signUp: SignUpActivity): Fragment {
        val host = signUp.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        return AppStart.idleUntil { host.childFragmentManager.primaryNavigationFragment }
    }

    @Test
    fun anAdultRegistersInThreeStepsAndGetsASession() {
        // Clears any earlier session, so that the login checked at the end can only come from this
        // sign-up.
        AccountStart.signOut()
        val landing = AppStart.landing(AppStart.launch())
        AppStart.idleUntil { landing.findViewById<View>(R.id.sign_up_button)?.takeIf { it.isShown } }.performClick()
        // The intent Robolectric recorded is reused to build SignUpActivity, so the activity gets
        // the same component and extras as in the app.
        val next = AppStart.idleUntil { shadowOf(landing).nextStartedActivity }
        assertEquals(SignUpActivity::class.java.name, next.component!!.className)
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, next).setup().get()
        val container = container(signUp)

        // step 1: personal details; a birth date under 18 is refused
        val one = step(container, 0)
        one.findViewById<View>(R.id.tab0).performClick()
        one.type(R.id.et_first_name, "Ann")
        one.type(R.id.et_last_name, "Example")
        one.type(R.id.et_username, "ann_example")
        one.type(R.id.et_email, "ann@example.org")
        one.type(R.id.et_password, "Joining-2026!")
        val date = one.findViewById<InputFieldDate>(R.id.dateField)
        date.dayTextView.text = "01"
        date.monthTextView.text = "01"
        // With a birth date of 1 January of (this year - 17), the user turned 17 this year and is
        // 17 on every day of it, so always under 18.
        date.yearTextView.text = (Calendar.getInstance().get(Calendar.YEAR) - 17).toString()
        AppStart.idleUntil { AppStart.visibleTexts(one).contains(signUp.getString(R.string.sign_up_error_mandatory_age)) }
        assertFalse(one.findViewById<View>(R.id.submit_button).isEnabled)   // the age error, typed last, keeps Next off
        // Year 1990 makes the user an adult, which clears the age error; Next is then awaited
        // rather than read, as validation may lag the text change.
        date.yearTextView.text = "1990"
        AppStart.idleUntil { one.findViewById<View>(R.id.submit_button).takeIf { it.isEnabled } }.performClick()

        // step 2: address (country picked from the stand-in's list, then its phone prefix)
        val two = step(container, 1)
        // Step 2 only opens after step 1's username was checked with the backend at least once.
        assertTrue(AccountStart.sent("GET", "/bpapi/rest/account/availability/username") > 0)
        AppStart.idleUntil { AccountStart.sent("GET", "/bpapi/rest/lookups/countries") > 0 }
        two.findViewById<View>(R.id.thirdReadOnlyField).performClick()
        AccountStart.tapInDialog(signUp, "United Kingdom")
        two.findViewById<View>(R.id.firstReadOnlyField).performClick()
        AccountStart.tapInDialog(signUp, "+44 - United Kingdom")
        two.type(R.id.fifth_input_field, "1 High Street")
        two.type(R.id.sixth_input_field, "Flat 2")
        two.type(R.id.seventh_input_field, "London")
        two.type(R.id.eighth_input_field, "SW1A 1AA")
        two.type(R.id.fourth_input_field, "7700900123")
        AppStart.idleUntil { two.findViewById<View>(R.id.submit_button).takeIf { it.isEnabled } }.performClick()

        // step 3: security question, then the account is created and signed in
        val three = step(container, 2)
        AppStart.idleUntil { AccountStart.sent("GET", "/bpapi/rest/lookups/security-questions") > 0 }
        three.findViewById<View>(R.id.firstReadOnlyField).performClick()
        AccountStart.tapInDialog(signUp, "In which town were you born?")
        three.type(R.id.first_input_field, "Leeds")
        AppStart.idleUntil { three.findViewById<View>(R.id.submit_button).takeIf { it.isEnabled } }.performClick()

        // Both conditions are awaited together: the activity finishing alone does not prove that
        // the session was stored.
        AppStart.idleUntil { signUp.isFinishing && SessionManager.getInstance().isLoggedIn() }
        // Exactly one POST shows the account was created once, with no repeated submit.
        assertEquals(1, AccountStart.sent("POST", "/bpapi/rest/account"))
        assertEquals("ann_example", SessionManager.getInstance().getUserAccount()?.username)
    }

    /** The screen is restored (a turn of the phone) while step 2 shows: the step comes back, and its back arrow leads to step 1. */
    @Test
    fun aStepShownWhenTheScreenIsRestoredComesBack() {
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        // Jumps straight to step 2 by setting the pager's item, without filling step 1.
        AppStart.idleUntil { container(signUp).view?.findViewById<ViewPager2>(R.id.viewPager) }.currentItem = 1
        step(container(signUp), 1)
        val restored = AppStart.restored(signUp) as SignUpActivity
        // Step 2 must come back after the restore; its back arrow is tapped there.
        step(container(restored), 1).findViewById<View>(R.id.iconView).performClick()
        // step() returns only once page 0 is resumed, so this call itself checks that the back
        // arrow led to step 1.
        step(container(restored), 0)
    }
}
