/*
 * Row model for one game with display text, image, provider, optional jackpot and lobby id;
 * isAzGameOnLeft defaults to null, a third state beside true and false.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel

import com.android.sdk.model.everyMatrixCasino.EmJackpot

class UiCasinoEmGame(
    val gameId: String,
    val title: String,
    val desc: String,
    val imageUrl: String,
    val gameProvider: String,
    val jackpot: EmJackpot?,
    val lobbyVId: String,
    val isAzGameOnLeft:Boolean? = null
): UICasinoEmRow()
