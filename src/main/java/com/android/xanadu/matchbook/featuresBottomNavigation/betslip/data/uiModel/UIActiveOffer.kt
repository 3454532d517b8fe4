/*
 * Sealed base of the bet-builder and exchange active offer models.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel

sealed class UIActiveOffer
