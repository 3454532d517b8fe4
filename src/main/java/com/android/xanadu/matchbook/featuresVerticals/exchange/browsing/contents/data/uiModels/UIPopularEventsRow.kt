package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels

/**
 * Common UI model for popular events rows
 */
sealed class UIPopularEventsRow
