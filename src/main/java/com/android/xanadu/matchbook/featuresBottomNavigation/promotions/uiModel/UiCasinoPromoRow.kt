/*
 * Flattens a casino bonus from the API into a display row. Bonus fields are copied directly, while
 * fields read from the bonus wallet fall back to empty or zero defaults when the bonus has no
 * wallet.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel

import com.android.sdk.model.everyMatrixCasino.CasinoBonus
import java.util.Date

class UiCasinoPromoRow(apiBonus: CasinoBonus) : UiPromoRow() {
    val id: String = apiBonus.bonusId
    val bonusCode: String = apiBonus.bonusCode
    val type: String = apiBonus.type
    val expiry: Date = apiBonus.expiry
    val status: String = apiBonus.status
    val displayName: String = apiBonus.displayName
    val tsAndCsUrl: String = apiBonus.tsAndCsUrl
    val description: String = apiBonus.description
    val registrationBonusCode: String = apiBonus.registrationBonusCode
    val hfUnlockableAmount: Double? = apiBonus.unlockableAmount
    val imgUrl: String = if (apiBonus.imgUrl.startsWith("//")) "https:" + apiBonus.imgUrl else apiBonus.imgUrl
    /**
     * Here and below, a missing wallet yields "" or zero rather than null.
     */
    val walletBonusId: String = apiBonus.wallet?.bonusWalletId ?: ""
    val cashAmount: Double = apiBonus.wallet?.amount ?: 0.0
    val freeRounds: Int = apiBonus.wallet?.freeRounds ?: 0
    val rolloverTarget: Double = apiBonus.wallet?.rolloverTarget ?: 0.0
    val rolloverTotal: Double = apiBonus.wallet?.rolloverTotal ?: 0.0
    val minBuyIn: Double = apiBonus.minBuyIn
    val maxBuyIn: Double = apiBonus.maxBuyIn
    val buyInBalance: Double = apiBonus.wallet?.buyInBalance ?: 0.0
}
