/*
 * Opens casino, live-casino and virtuals links in the matching casino activity, reading the URL's
 * encoded path and launching from the LinksManager's fragmentActivity. The lobby-style handlers
 * take the path segments after their prefix and send the first as the lobby extra and the second
 * as the game extra. A bare root or a path containing "/home" opens the screen without extras. An
 * empty remainder after the prefix starts nothing.
 */
package com.android.xanadu.matchbook.linksManagement

import android.content.Intent

import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixLiveActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalVirtualsEveryMatrixActivity

import okhttp3.HttpUrl

fun LinksManager.openCasinoLink(url: HttpUrl) {
	if (url.encodedPath == "/casino" || url.encodedPath.contains("/home")) {
		val intent = Intent(fragmentActivity, VerticalCasinoEveryMatrixActivity::class.java)
		fragmentActivity.startActivity(intent)
	} else {
		// Takes everything after the first "/casino/", whose length is 8; e.g.
		// "/casino/slots/starburst" gives "slots/starburst", while "/casino/" gives "" and nothing
		// is opened.
		val params = url.encodedPath.substring(url.encodedPath.indexOf("/casino/") + 8)
		if (params != "") {
			val intent = Intent(fragmentActivity, VerticalCasinoEveryMatrixActivity::class.java)
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
			// A trailing slash as in "slots/" splits to ["slots", ""], so the game extra is sent
			// as an empty string.
			val properties = params.split("/").toTypedArray()
			if (properties.isEmpty())
				fragmentActivity.startActivity(intent)
			else {
				if (properties.size == 1)
					intent.putExtra("emCasinoLobbyLink", properties[0])
				// Only the first two segments are used: "a/b/c" sends lobby "a" and game "b" and
				// drops "c".
				if (properties.size >= 2) {
					intent.putExtra("emCasinoLobbyLink", properties[0])
					intent.putExtra("emCasinoGameLink", properties[1])
				}
				fragmentActivity.startActivity(intent)
			}
		}
	}
}

fun LinksManager.openCasinoGameLink(url: HttpUrl) {
	// 12 is the length of "/casinoLink/"; only whether the rest starts with "live/" matters, since
	// neither activity gets extras.
	val params = url.encodedPath.substring(url.encodedPath.indexOf("/casinoLink/") + 12)
	if (params != "") {
		if (params.startsWith("live/")) {
			val intent = Intent(fragmentActivity, VerticalCasinoEveryMatrixLiveActivity::class.java)
			fragmentActivity.startActivity(intent)
		} else {
			val intent = Intent(fragmentActivity, VerticalCasinoEveryMatrixActivity::class.java)
			fragmentActivity.startActivity(intent)
		}
	}
}

fun LinksManager.openLiveCasinoLink(url: HttpUrl) {
	if (url.encodedPath == "/live-casino" || url.encodedPath.contains("/home")) {
		val intent = Intent(fragmentActivity, VerticalCasinoEveryMatrixLiveActivity::class.java)
		fragmentActivity.startActivity(intent)
	} else {
		// Same segment handling as openCasinoLink, with 13 being the length of "/live-casino/";
		// "/live-casino/roulette" sends only the lobby "roulette".
		val params = url.encodedPath.substring(url.encodedPath.indexOf("/live-casino/") + 13)
		if (params != "") {
			val intent = Intent(fragmentActivity, VerticalCasinoEveryMatrixLiveActivity::class.java)
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
			val properties = params.split("/").toTypedArray()
			if (properties.isEmpty())
				fragmentActivity.startActivity(intent)
			else {
				if (properties.size == 1)
					intent.putExtra("emCasinoLobbyLink", properties[0])
				if (properties.size >= 2) {
					intent.putExtra("emCasinoLobbyLink", properties[0])
					intent.putExtra("emCasinoGameLink", properties[1])
				}
				fragmentActivity.startActivity(intent)
			}
		}
	}
}

fun LinksManager.openVirtualsLink(url: HttpUrl) {
	// There is no exact-root check here, so only a path containing "/home" opens the plain screen;
	// otherwise the rest is read after "/virtuals/", which is 10 characters.
	if (url.encodedPath.contains("/home")) {
		val intent = Intent(fragmentActivity, VerticalVirtualsEveryMatrixActivity::class.java)
		fragmentActivity.startActivity(intent)
	} else {
		val params = url.encodedPath.substring(url.encodedPath.indexOf("/virtuals/") + 10)
		if (params != "") {
			val intent = Intent(fragmentActivity, VerticalVirtualsEveryMatrixActivity::class.java)
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
			val properties = params.split("/").toTypedArray()
			if (properties.isEmpty())
				fragmentActivity.startActivity(intent)
			else {
				if (properties.size == 1)
					intent.putExtra("emCasinoLobbyLink", properties[0])
				if (properties.size >= 2) {
					intent.putExtra("emCasinoLobbyLink", properties[0])
					intent.putExtra("emCasinoGameLink", properties[1])
				}
				fragmentActivity.startActivity(intent)
			}
		}
	}
}
