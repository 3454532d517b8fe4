/*
 * Base activity that draws content edge to edge. It resets font scaling, lets the window draw
 * behind the system bars, and then pads the content view by the bar insets so nothing sits under
 * them. Subclasses get this behaviour by extending it and calling through to onCreate and
 * onPostCreate.
 */
package com.android.xanadu.matchbook.application

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.misc.ui.UiUtils

import com.google.android.material.color.MaterialColors

open class EdgeToEdgeActivity : AppCompatActivity() {

    private fun setupInsetsListener(view: View) {
        // call in onPostCreate
        ViewCompat.setOnApplyWindowInsetsListener(view) { v: View, windowInsets: WindowInsetsCompat ->
            applyInsets(v, windowInsets)
        }
    }

    /**
     * Padding equals the system bar insets; for example, a 63px status bar and a 126px navigation
     * bar give top padding 63 and bottom padding 126. Returning CONSUMED stops the insets from
     * reaching child views.
     */
    private fun applyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // keyboard is not taking into account here
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.resetFontScale(this, getResources().configuration)

        // Lets the window draw behind the status and navigation bars; the inset padding applied in
        // onPostCreate then keeps content clear of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        // Falls back to black when the theme lacks window_bg.
        contentView.setBackgroundColor(MaterialColors.getColor(this, R.attr.window_bg, Color.BLACK))
        setupInsetsListener(contentView)
    }
}
