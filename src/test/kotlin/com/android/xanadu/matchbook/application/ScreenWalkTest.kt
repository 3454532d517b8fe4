/*
 * Walks the app from a signed-out start by sending real down and up touches through each window's
 * root, so a control counts as touched only when hit-testing routes the touch to it. `touch` wraps
 * the target's touch listener to record that the touch arrived, then puts the original back.
 * `clickable` climbs from a label to the parent that handles the click. Each wait hands
 * `AppStart.idleUntil` a block that yields null until its condition holds. The walk goes tabs,
 * then login, an event's price, a keypad stake and placing the bet, then the account page and
 * back.
 */
package com.android.xanadu.matchbook.application

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import com.android.xanadu.matchbook.featuresCommon.signIn.LoginActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BetFlow
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BetResponseDialogFragment
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange.BettingModalDialog
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The user's way from the start by touch on a phone of 360 by 740 dp: the tabs, the login, an event's price, the
 * betting modal's keypad and its button, the account page. Each control is touched at its centre, as a finger does.
 * Its instrumented package gives it a sandbox of its own: ExtremePushTest's start, in the other native-graphics
 * sandbox, stays a process start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", instrumentedPackages = ["com.android.xanadu.matchbook.uiCustomComponents"])
class ScreenWalkTest {

    /**
     * The backend is started once before the class's tests and stopped after all of them.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    /**
     * Views without an id are named by class, since `getResourceEntryName` needs a real id.
     */
    private fun name(view: View) = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

    /** A touch at the centre of [view]: fails when it is 0 px, off the screen, or another view takes the touch. */
    private fun touch(view: View) {
        // `isShown` also requires every ancestor to be visible, and a zero size means layout gave
        // the view no area.
        check(view.isShown && view.width > 0 && view.height > 0) { "${name(view)} is 0 px (${view.width}x${view.height})" }
        // For a view at 100,200 in the window measuring 80x40, the touch lands at 140,220.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2
        val y = at[1] + view.height / 2
        val seen = Rect()
        val root = view.rootView
        // `getGlobalVisibleRect` is false when the view is fully clipped, and `contains` rejects a
        // centre hidden by a parent's clipping.
        check(view.getGlobalVisibleRect(seen) && seen.contains(x, y) && x < root.width && y < root.height) { "${name(view)} is off the screen at $x,$y" }
        // The current listener is kept so the wrapper can forward to it and restore it afterwards.
        val listener = shadowOf(view).onTouchListener
        var reached = false
        // Returning false when there is no listener lets the view's own `onTouchEvent` still
        // handle the touch.
        view.setOnTouchListener { v, event -> reached = true; listener?.onTouch(v, event) ?: false }
        val time = SystemClock.uptimeMillis()
        // Dispatching at the root rather than the view leaves the choice of target to hit-testing;
        // the up follows 50 ms after the down.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x.toFloat(), y.toFloat(), 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x.toFloat(), y.toFloat(), 0))
        // The listener is restored before idling, so later touch handling sees the original
        // listener.
        view.setOnTouchListener(listener)
        AppStart.idleUntil { true }
        // An unset flag means another view, such as an overlay, consumed the touch.
        check(reached) { "${name(view)} is not reached by a touch" }
    }

    /** The view showing [text] on [root], or the nearest of its parents that takes clicks. */
    private fun clickable(root: View, text: String): View {
        var view: View? = AppStart.idleUntil { BetFlow.textView(root, text) }
        // The labelled view itself qualifies when it has a click listener.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        // Throws when no ancestor handles clicks.
        return view!!
    }

    @Test
    fun theWayFromTheStartIsTouchable() {
        AccountStart.signOut()
        // Dropping the stored token makes the launch start signed out.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).edit().remove("SESSION_TOKEN").commit()
        val home = AppStart.landing(AppStart.launch()) as VerticalActivity
        val tabs = home.getBottomNavigation()
        // Each tab must become the selected item once touched.
        for (tab in listOf(R.id.nav_my_offers, R.id.nav_totes, R.id.promotions, R.id.nav_settings, R.id.nav_exchange)) {
            touch(AppStart.idleUntil { home.findViewById<View>(tab) })
            assertEquals(tab, tabs.selectedItemId)
        }

        // The login button is waited for until it is shown, not just present.
        touch(AppStart.idleUntil { home.findViewById<View>(R.id.login_button)?.takeIf { it.isShown } })
        val login = AccountStart.opened<LoginActivity>(home)
        AppStart.idleUntil { login.findViewById<InputEditField>(R.id.emailField) }.setInputEditTextText("standin.punter")
        val password = login.findViewById<InputEditField>(R.id.passwordField)
        password.setInputEditTextText("Stand-in-2026!")
        touch(password.findViewById(R.id.iconContainer))
        touch(login.findViewById(R.id.submitButton))
        AppStart.idleUntil { SessionManager.getInstance().isLoggedIn() }

        // The app is launched again after login to land on the signed-in screen.
        val screen = AppStart.landing(AppStart.launch()) as AppCompatActivity
        val root = screen.window.decorView
        touch(clickable(root, "Northbridge FC vs Eastport Rovers"))
        // the runner's prices, a swipe or two down the event's markets
        touch(AppStart.idleUntil {
            // Until a shown view with this tag displays 2.10, each try scrolls down once and
            // yields null so the wait repeats.
            BetFlow.views(root).firstOrNull { it.tag == "23900000010011" && it.isShown && BetFlow.textView(it, "2.10") != null } ?: null.also { BetFlow.scrollDown(root) }
        })
        // Only a resumed modal with its binding set is taken, so its views exist.
        val modal = AppStart.idleUntil { screen.supportFragmentManager.fragments.filterIsInstance<BettingModalDialog>().firstOrNull { it.binding != null && it.isResumed } }
        val sheet = modal.binding!!
        // The stake is entered only after the bet button becomes clickable.
        AppStart.idleUntil { sheet.sixthRow.isClickable }
        touch(sheet.stakeInput)
        touch(sheet.keyboard.findViewById(R.id.key_5))
        assertEquals("5", sheet.stakeInput.text.toString())
        touch(sheet.sixthRow)   // review the bet
        touch(sheet.sixthRow)   // and place it
        val placed = AppStart.idleUntil { screen.supportFragmentManager.fragments.filterIsInstance<BetResponseDialogFragment>().firstOrNull() }
        // Waits until the response dialog's visible texts include "Bet matched".
        AppStart.idleUntil { placed.dialog?.window?.decorView?.let { AppStart.visibleTexts(it) }?.takeIf { "Bet matched" in it } }
        placed.dismiss()

        touch(AppStart.idleUntil { screen.findViewById<View>(R.id.account_menu_button)?.takeIf { it.isShown } })
        val account = AccountStart.opened<AccountActivity>(screen)
        touch(AppStart.idleUntil { account.findViewById<View>(R.id.btnBack)?.takeIf { it.isShown } })
        // The back button must finish the account activity.
        AppStart.idleUntil { account.isFinishing }
    }
}
