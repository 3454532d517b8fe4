package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.google.android.material.navigation.NavigationBarView

/*
 * Navigation-related extensions on [VerticalActivity].
 *
 * Owns the Navigation Component setup (NavigationUI wiring,
 * keyboard-aware bottom-nav visibility), the back-press handler that arms
 * double-press exit, and deep-link/promotion routing entry points.
 */

/**
 * Hide the bottom nav and anchor view while the keyboard is shown.
 *
 * The keyboard is considered visible when the root view is taller than the
 * content view by more than [keyboardCutOffInDp].
 */
private fun updateBottomNavVisibility(view: View, activity: VerticalActivity, activity1: VerticalActivity) {
    // Example: a 2400 px root over a 1500 px content view gives a 900 px difference, which at
    // density 3 exceeds the 600 px that 200 dp converts to, so the bars are hidden.
    val rooView = view.rootView
    val diff = rooView.height - view.height

    // The dp threshold is converted to pixels first because view heights are in pixels.
    if (diff > UiUtils.dpToPx(activity, keyboardCutOffInDp)) {
        activity1.getBottomNavigation().visibility = View.GONE
        // INVISIBLE keeps the anchor's layout space, while GONE on the bottom nav releases its
        // space.
        activity1.getAnchorView().visibility = View.INVISIBLE
        return
    } else {
        activity1.getAnchorView().visibility = View.VISIBLE
        activity1.getBottomNavigation().visibility = View.VISIBLE
    }
}

/**
 * Minimum height difference (in dp) that counts as the keyboard being
 * shown.
 */
private const val keyboardCutOffInDp = 200f

fun VerticalActivity.setupBackPressHandler() {
    // Passing the activity as lifecycle owner removes the callback when the activity is destroyed.
    // Created enabled, it takes every back press from the start.
    onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isOnStartScreen()) {
                    finish()
                    return
                }

                val host = supportFragmentManager
                    .findFragmentById(R.id.nav_host_fragment)
                    as NavHostFragment?
                    ?: return
                // popBackStack returns false when nothing is left to pop. Only then is the
                // exit-pending flag armed and the snackbar shown.
                if (!host.navController.popBackStack()) {
                    setExitPending(true)
                    UiUtils.showSnackbar(
                        this@setupBackPressHandler,
                        getAnchorView(),
                        getString(R.string.tap_back_to_exit),
                        getString(R.string.exit),
                        "red",
                    ).show()
                    // Each arming posts its own 2000 ms reset on the main thread, and none is
                    // cancelled.
                    Handler(Looper.getMainLooper())
                        .postDelayed({
                            setExitPending(false)
                        }, 2000)
                }
            }
        },
    )
}

/** Returns true when [link] resolves to the marketing preferences editor, which is then opened. */
fun VerticalActivity.handleMarketingPreferencesLink(link: Uri): Boolean {
    try {
        val manager = LinksManager(this)
        // Only the exact "edit_marketing_preferences" action opens the editor. Any exception is
        // logged and reported as false.
        if (manager.getDeepLinkAction(link.toString()) == "edit_marketing_preferences") {
            showMarketingPreferences()
            return true
        }
        return false
    } catch (e: Exception) {
        Log.d("VerticalActivity", e.localizedMessage ?: "")
        return false
    }
}

fun VerticalActivity.handleDeepLink(link: Uri) {
    try {
        val manager = LinksManager(this)
        manager.handleDeepLink(link.toString())
    } catch (e: Exception) {
        Log.d("VerticalActivity", e.localizedMessage ?: "")
    }
}

fun VerticalActivity.openPromotion(promotionId: String?) {
    // Setting selectedItemId runs the bottom-nav selection listener at once, before
    // pendingPromotionId is assigned.
    getBottomNavigation().selectedItemId = R.id.promotions
    pendingPromotionId = promotionId
}

private fun VerticalActivity.setupNavigation() {
    val navHostFragment =
        supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment)
            as NavHostFragment
    val navController = navHostFragment.navController
    NavigationUI.setupWithNavController(getBottomNavigation(), navController)

    // Adding the destination listener below fires it for the current destination, which detaches
    // this listener and re-attaches it only on a main or secondary destination.
    attachKeyboardListener()

    navController.addOnDestinationChangedListener { controller, destination, args ->
        onDestinationChanged(
            activity = this,
            controller = controller,
            navDestination = destination,
            bundle = args,
        )
    }

    // Add an item-reselected listener for the home-tab reset behaviour.
    getBottomNavigation().setOnItemReselectedListener { item ->
        onItemReselected(this, navHostFragment, item)
    }
}

private fun onItemReselected(
    activity: VerticalActivity,
    navHostFragment: NavHostFragment,
    item: MenuItem,
) {
    // Only reselecting the tab whose title matches the current screen title resets that tab.
    if (item.title == activity.getScreenTitle()) {
        // If the item id is not a nested NavGraph, the cast yields null and nothing is popped.
        val graph = navHostFragment.navController.graph.findNode(item.itemId) as? NavGraph
        graph?.let {
            // With inclusive false, the graph's start destination stays on the stack.
            navHostFragment.navController.popBackStack(
                it.startDestinationId,
                inclusive = false,
            )
        }
    }
}

private fun onDestinationChanged(
    activity: VerticalActivity,
    controller: NavController,
    navDestination: NavDestination,
    bundle: Bundle?,
) {
    // Detach must come before attach, because attach overwrites the keyboardListener field.
    // Otherwise the old listener would stay registered with no reference left to remove it.
    activity.detachKeyboardListener()
    if (
        !activity.mainDestinationIds.contains(navDestination.id) &&
        !activity.secondaryDestinationIds.contains(navDestination.id)
    ) {
        // Destinations outside both id lists always hide the bar, and no keyboard listener is
        // attached.
        activity.getBottomNavigation().visibility = View.GONE
        activity.getAnchorView().visibility = View.INVISIBLE
    } else {
        activity.attachKeyboardListener()
        activity.getBottomNavigation().visibility = View.VISIBLE
        // The anchor starts INVISIBLE here, and only the keyboard listener makes it VISIBLE.
        activity.getAnchorView().visibility = View.INVISIBLE
        activity.verticalViewModel.requestMultiplesRefresh()
    }
}

/**
 * Attach the OnGlobalLayoutListener on the window's content host.
 *
 * Used by [setupNavigation] on initial setup and by [onDestinationChanged]
 * when navigating onto a main / secondary destination.
 */
private fun VerticalActivity.attachKeyboardListener() {
    val content = findViewById<View>(android.R.id.content)

    // This replaces any earlier listener in the field, so the earlier one has to be removed first.
    keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateBottomNavVisibility(
            view = content,
            activity = this,
            activity1 = this,
        )
    }
    content.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
}

/**
 * Detach the OnGlobalLayoutListener.
 *
 * Used by [onDestinationChanged] at the start of every destination change.
 */
private fun VerticalActivity.detachKeyboardListener() {
    val content = findViewById<View>(android.R.id.content)

    content.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
}

/**
 * Show labels on all bottom navigation items.
 */
private fun VerticalActivity.setLabelVisibility() {
    getBottomNavigation().setLabelVisibilityMode(
        NavigationBarView.LABEL_VISIBILITY_LABELED,
    )
}

/** Initialize the Navigation Component (label mode + NavController + keyboard listener + back-press). */
fun VerticalActivity.initNavigation() {
    // Label mode is set before the NavController is wired, and the back handler is registered
    // last.
    setLabelVisibility()
    setupNavigation()
    setupBackPressHandler()
}
