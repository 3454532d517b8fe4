/*
 * Opens a promotion inside the current vertical screen, or from a common screen by launching that
 * vertical's own activity. VerticalActivity is checked first and CommonActivity second, and a host
 * that is neither does nothing.
 */
package com.android.xanadu.matchbook.linksManagement

import android.content.Intent
import android.net.Uri

import com.android.xanadu.matchbook.featuresCommon.CommonActivity
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.openPromotion

import okhttp3.HttpUrl

fun LinksManager.openPromotion(promotionId: String? = null) {
	val pId = promotionId ?: "any"

	val vActivity = fragmentActivity as? VerticalActivity
	if (vActivity != null) {
		vActivity.openPromotion(pId)
		return
	}

	val cActivity = fragmentActivity as? CommonActivity
	if (cActivity != null) {
		val intent = Intent(fragmentActivity, cActivity.getVertical().getActivityClass())
		intent.putExtra("promo", pId)
		cActivity.startActivity(intent)
		return
	}
}

fun LinksManager.openPromotionLink(url: HttpUrl) {
	val params = url.encodedPath.substring(url.encodedPath.indexOf("/promotions/") + 12)
	// The id is the second segment after "/promotions/", e.g. "/promotions/sports/welcome" gives
	// "welcome"; with fewer segments it is "any".
	val pId = params.split("/").getOrNull(1) ?: "any"

	val vActivity = fragmentActivity as? VerticalActivity
	if (vActivity != null) {
		vActivity.openPromotion(pId)
		return
	}

	val cActivity = fragmentActivity as? CommonActivity
	if (cActivity != null) {
		val intent = Intent(fragmentActivity, cActivity.getVertical().getActivityClass())
		// This branch passes the whole URL as data instead of the parsed id, so the target
		// activity has to read it itself.
		intent.data = Uri.parse(url.toString())
		cActivity.startActivity(intent)
		return
	}
}
