/*
 * Sealed base for row models; Kotlin keeps subclasses in this package and module, allowing
 * exhaustive `when`.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel

sealed class UICasinoEmRow
