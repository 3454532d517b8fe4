/*
 * Sends a reports link to the matching account reports page, but only for a signed-in user;
 * otherwise it starts sign-in and drops the link.
 */
package com.android.xanadu.matchbook.linksManagement

import com.android.xanadu.matchbook.featuresCommon.signIn.SignInUtils
import com.android.xanadu.matchbook.session.SessionManager

import okhttp3.HttpUrl

fun LinksManager.openReportsLink(url: HttpUrl) {
	if (!SessionManager.getInstance().isLoggedIn()) {
		SignInUtils.getInstance().startLogin(fragmentActivity)
		return
	}

	val params = url.encodedPath.substring(url.encodedPath.indexOf("/reports/") + 9)
	if (params != "") {
		val properties = params.split("/").toTypedArray()
		// Only single-segment paths are handled, e.g. "/reports/settled" opens tab 2, while deeper
		// paths and unknown names open nothing.
		if (properties.size == 1) {
			// the third argument is the tab shown on the reports page
			when(properties[0]) {
				"account-activity" ->
					openAccountPage(fragmentActivity, "ReportsPage", null, null)
				"current" ->
					openAccountPage(fragmentActivity, "ReportsPage", 1, null)
				"settled" ->
					openAccountPage(fragmentActivity, "ReportsPage", 2, null)
				"transaction-history", "transactions" ->
					openAccountPage(fragmentActivity, "ReportsPage", 3, null)
				"multiples" ->
					openAccountPage(fragmentActivity, "MultiplesReportsPage", null, null)
			}
		}
	}
}
