/*
 * Stores the rating prompt's countdown under RATE_TIMER in "MyPrefs" as an epoch day: a positive
 * value is the day counting started, zero is unset, and a negative value marks the prompt
 * disabled.
 */
package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import android.content.Context
import android.content.SharedPreferences

import java.util.concurrent.TimeUnit

object AppStoreRatingManager {

    internal const val RATE_TIMER = "RATE_TIMER"

    internal fun setRateTimer(preferences: SharedPreferences) {
        val spEditor = preferences.edit()
        val today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
        spEditor.putLong(RATE_TIMER, today)
        spEditor.apply()
    }

    internal fun disableRatePrompt(preferences: SharedPreferences) {
        val spEditor = preferences.edit()
        // Negated so that the rateTimer <= 0 check in showRatingDialog rejects it; day 20000 is
        // stored as -20000.
        val today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()).unaryMinus()
        spEditor.putLong(RATE_TIMER, today)
        spEditor.apply()
    }

    fun initRateTimer(context: Context) {
        val spf = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // Writes only when unset, so a running or disabled value is kept.
        if (0L == spf.getLong(RATE_TIMER, 0L)) {
            val today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
            val speEditor = spf.edit()
            speEditor.putLong(RATE_TIMER, today)
            speEditor.apply()
        }
    }

}
