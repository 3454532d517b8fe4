/*
 * Sealed serializable base that limits promotion rows to subclasses in this module.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel

import java.io.Serializable

sealed class UiPromoRow : Serializable
