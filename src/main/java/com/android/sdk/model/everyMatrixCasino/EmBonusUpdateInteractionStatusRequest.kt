package com.android.sdk.model.everyMatrixCasino

import com.squareup.moshi.JsonClass

/**
 * Request body carrying a bonus wallet id and its new interaction status.
 */
@JsonClass(generateAdapter = true)
public data class EmBonusUpdateInteractionStatusRequest(
    val bonusWalletId: String,
    val interactionStatus: String,
)
