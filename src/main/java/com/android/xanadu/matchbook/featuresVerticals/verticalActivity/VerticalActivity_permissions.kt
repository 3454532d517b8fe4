/*
 * Resets the notificationPrompted flag when the notification permission comes back granted, and
 * asks GalroRenManager to request that permission when notifications are disabled.
 */
package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import galroren.GalroRenManager
import android.Manifest
import androidx.core.app.NotificationManagerCompat

/*
 * Permission extensions on [VerticalActivity].
 *
 * Owns the notification-permission result handling plus the
 * notification-permission prompt flow.
 */

fun VerticalActivity.handleNotificationPermission(permissions: Map<String, Boolean>) {
    // A missing entry counts as not granted, so the flag is only reset on an explicit true. The
    // handler below behaves the same way.
    val granted = permissions.getOrDefault(Manifest.permission.POST_NOTIFICATIONS, false)
    if (granted) notificationPrompted = false
}

fun VerticalActivity.onNotificationPermissionResult(permissions: Map<String, Boolean>) {
    if (permissions[Manifest.permission.POST_NOTIFICATIONS] == true) {
        notificationPrompted = false
    }
}

fun VerticalActivity.runPostLaunchChecks() {
    showNotificationPromptIfNeeded()
}

fun VerticalActivity.showNotificationPromptIfNeeded() {
    val checker = NotificationManagerCompat.from(this)
    // The permission request is made only while notifications are disabled, so it is skipped when
    // they are already enabled.
    if (!checker.areNotificationsEnabled()) {
        GalroRenManager.instance.requestNotificationPermission(this)
    }
}
