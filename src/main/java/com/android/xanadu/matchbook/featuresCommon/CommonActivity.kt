/*
 * Applies a theme chosen by vertical to every activity extending this class. onCreate reads the
 * "VERTICAL" intent extra, falls back to EXCHANGE when it is absent or of another type, stores the
 * value and applies its theme; the getters expose it afterwards.
 */
package com.android.xanadu.matchbook.featuresCommon

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst.Verticals
import com.android.xanadu.matchbook.application.EdgeToEdgeActivity

open class CommonActivity : EdgeToEdgeActivity() {

    private var vertical: Verticals = Verticals.EXCHANGE

    /**
     * Both this and getVerticalLabel are exhaustive over Verticals, so a new vertical needs an
     * entry in each.
     */
    private fun applyTheme(newVertical: Verticals) =
        when (newVertical) {
            Verticals.EXCHANGE -> setTheme(R.style.AppTheme)
            Verticals.MB_ZERO -> setTheme(R.style.AppZeroTheme)
            Verticals.VIRTUALS -> setTheme(R.style.AppVirtualsTheme)
            Verticals.CASINO_EVERY_MATRIX -> setTheme(R.style.AppThemeCasino)
            Verticals.CASINO_LIVE_EVERY_MATRIX -> setTheme(R.style.AppThemeCasinoLive)
        }

    fun getVertical(): Verticals = vertical

    fun getVerticalLabel(): String =
        when (vertical) {
            Verticals.EXCHANGE -> "EXCHANGE"
            Verticals.MB_ZERO -> "ZERO"
            Verticals.VIRTUALS -> "VIRTUALS"
            Verticals.CASINO_EVERY_MATRIX -> "EVERY-MATRIX"
            Verticals.CASINO_LIVE_EVERY_MATRIX -> "EVERY-M-LIVE"
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed lookup; older releases cast with as?, so a value of
        // another type becomes null instead of throwing.
        val receivedVertical: Verticals? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra("VERTICAL", Verticals::class.java)
            }
            else {
                @Suppress("DEPRECATION")
                (intent?.getSerializableExtra("VERTICAL") as? Verticals)
            }
        vertical = receivedVertical ?: Verticals.EXCHANGE
        // Runs right after super.onCreate, so subclasses that inflate their layout afterwards, as
        // AccountActivity does, get this theme.
        applyTheme(vertical)
    }
}
