/*
 * Maps an exchange promotion from the API into a display row, builds an absolute image link and
 * keeps the info text and expanded state mutable for the UI.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel

import com.android.sdk.model.promotions.Promotions
import com.android.xanadu.matchbook.application.AppConfigAndConst
import java.util.Date

class UiExchangePromoRow(apiPromo: Promotions.Promotion) : UiPromoRow() {
    val id: String = apiPromo.id.toString()
    /**
     * Joins the brand URL, "/dA/" and the API image path.
     */
    val imgLink: String = AppConfigAndConst.getBrandUrl() + this.imagePathSegment + apiPromo.imageLink
    val name: String = apiPromo.name
    var info: String = apiPromo.promoInfo
    val description: String = apiPromo.description
    var isExpanded: Boolean = false
    val eligible: Boolean = apiPromo.eligible
    val claimed: Boolean = apiPromo.claimed
    val mustOptIn: Boolean = apiPromo.mustOptIn
    val optInActive: Boolean = apiPromo.optInActive
    val terms: String = apiPromo.termsAndCons
    val toDate: Date = apiPromo.optInTo
    val registrationBonusCode: String? = apiPromo.registrationBonusCode


    /**
     * Being a getter with no backing field, it already returns its value when the earlier imgLink
     * initializer reads it.
     */
    private val imagePathSegment: String
        get() = "/dA/"
}
