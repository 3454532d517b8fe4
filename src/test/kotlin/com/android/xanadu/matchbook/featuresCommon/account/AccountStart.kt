package com.android.xanadu.matchbook.featuresCommon.account

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.android.sdk.model.sessionRelated.LogInRequest
import com.android.sdk.model.sessionRelated.signUp.Address
import com.android.sdk.model.sessionRelated.signUp.Country
import com.android.sdk.model.sessionRelated.signUp.Name
import com.android.sdk.model.sessionRelated.signUp.Question
import com.android.sdk.model.sessionRelated.signUp.SignUpRequest
import com.android.sdk.model.sessionRelated.signUp.UserSecurityQuestion
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.fragments.MyAccountContainerFragment
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The way to the account pages in these tests: the app's start, signed in, then the toolbar's account button. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
internal object AccountStart {

    /** Signs in with the stand-in's account through the app's AccountManager, lands and taps the account button. */
    fun openAccount(): AccountActivity {
        signOut() // a session an earlier test left may be another account's
        val landing = AppStart.landing(AppStart.launch())
        GlobalScope.launch(Dispatchers.IO) {
            AccountManager.getInstance().logIn(landing, LogInRequest("standin.punter", "Stand-in-2026!", null))
        }
        begun()
        return tapAccountButton(landing)
    }

    /**
     * Ends a session an earlier test left, the app's way (AccountManager.logout), and lets the app's calls in flight be
     * answered: one sent with the ended session is answered 401, on which the app ends whatever session it holds then.
     */
    fun signOut() {
        if (SessionManager.getInstance().isLoggedIn()) {
            val logout = GlobalScope.launch(Dispatchers.Main) { AccountManager.getInstance().logout(RuntimeEnvironment.getApplication()) }
            AppStart.idleUntil { logout.isCompleted && !SessionManager.getInstance().isLoggedIn() }
        }
        settle()
    }

    /**
     * Waits for the session's start as the app makes it after a sign-in: configurations fetched anew (the Bet Builder's
     * is unset meanwhile), then SessionBeginEvent (the session state names the account), whose subscribers reload the account.
     */
    private fun begun() {
        AppStart.idleUntil { SessionManager.getInstance().isLoggedIn() && SessionManager.getInstance().getSessionState().value != "anonymous" }
        settle()
    }

    /** Lets the app's calls in flight be answered and its background work end (quiet over three looks in a row). */
    fun settle() = AppStart.idleUntil { (1..3).all { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); !callsInFlight() } }

    /**
     * Whether a call of the app waits for its answer: OkHttp names the thread of a call after its URL while it runs (a
     * websocket's reader keeps it), or a coroutine of the app runs in the background (a worker in runSafely).
     */
    private fun callsInFlight() = Thread.getAllStackTraces().any { (thread, stack) ->
        thread.name.startsWith("OkHttp http") && stack.none { it.className.endsWith("RealWebSocket") } ||
            thread.name.startsWith("DefaultDispatcher-worker") && stack.any { it.methodName == "runSafely" }
    }

    /**
     * Lands signed out, then registers [username] living in [countryId] (a country of the stand-in's list) through the
     * app's AccountManager, as sign-up's last step does; the new account is signed in. Returns the landing activity.
     */
    fun landSignedUp(username: String, countryId: Long): Activity {
        signOut()
        val landing = AppStart.landing(AppStart.launch())
        val request = SignUpRequest(name = Name("Test", "Punter", "1"), dateOfBirth = "1990-01-01T12:00:00.000Z",
            username = username, email = "$username@example.org", password = "Joining-2026!", passwordConfirmation = "Joining-2026!",
            currencyId = 1, address = Address("1 High Street", "", Country(countryId), "SW1A 1AA", "London"),
            phoneNumber = "+447700900123", userSecurityQuestion = UserSecurityQuestion(Question(1), "Leeds"))
        GlobalScope.launch(Dispatchers.Main) { AccountManager.getInstance().signUp(request) }
        begun()
        return landing
    }

    /** The activity of type [T] that [from] started (other intents it started, without a component, are skipped), started. */
    inline fun <reified T : Activity> opened(from: Activity): T {
        val next = AppStart.idleUntil {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == T::class.java.name }
        }
        return Robolectric.buildActivity(T::class.java, next).setup().get()
    }

    fun tapAccountButton(landing: Activity): AccountActivity {
        AppStart.idleUntil { landing.findViewById<View>(R.id.account_menu_button)?.takeIf { it.isShown } }
            .performClick()
        val next = AppStart.idleUntil { shadowOf(landing).nextStartedActivity }
        return Robolectric.buildActivity(AccountActivity::class.java, next).setup().get()
    }

    /**
     * Signs in with the stand-in's account through the app's AccountManager, from the screen [landing], after ending a
     * session an earlier test left: that one's token is not this stand-in's, and the 401s its calls get would end
     * the new session as well.
     */
    fun signIn(landing: Activity) {
        signOut()
        GlobalScope.launch(Dispatchers.IO) {
            AccountManager.getInstance().logIn(landing, LogInRequest("standin.punter", "Stand-in-2026!", null))
        }
        begun()
    }

    /** How many times the app sent [method] [path] to the stand-in (doubled slashes and the query aside). */
    fun sent(method: String, path: String): Int =
        AppStart.backend.requests.count { it.replace(Regex("/+"), "/").substringBefore('?').removeSuffix("/") == "$method $path" }

    /** The fragment the account page's navigation shows now. */
    fun shown(account: AccountActivity): Fragment {
        val host = account.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        return AppStart.idleUntil { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed } }
    }

    /** Waits until the account page's navigation shows a [T] and returns it. */
    inline fun <reified T : Fragment> shownAs(account: AccountActivity): T = AppStart.idleUntil { shown(account) as? T }

    /** Waits until the account container's page (R.id.fragment_page) shows a resumed [T] and returns it. */
    inline fun <reified T : Fragment> pageAs(account: AccountActivity): T {
        val container = shownAs<MyAccountContainerFragment>(account)
        return AppStart.idleUntil { (container.childFragmentManager.findFragmentById(R.id.fragment_page) as? T)?.takeIf { it.isResumed } }
    }

    /** Taps the view the user taps to choose [text] in a dialog over [account] (or another activity with a navigation host): the nearest clickable view holding that text. */
    fun tapInDialog(account: androidx.fragment.app.FragmentActivity, text: String) {
        val shown = AppStart.idleUntil {
            val host = account.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            (account.supportFragmentManager.fragments + host.childFragmentManager.fragments).filterIsInstance<androidx.fragment.app.DialogFragment>()
                .mapNotNull { it.dialog?.window?.decorView }.firstNotNullOfOrNull { findText(it, text) }
        }
        generateSequence(shown) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // the app's pickers wait a moment (BottomUpSpinnerDialog: 100 ms) before they act on the choice
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        AppStart.idleUntil { true }
    }

    private fun findText(view: View, text: String): View? = when {
        view is android.widget.TextView && view.text.toString().equals(text, true) -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
