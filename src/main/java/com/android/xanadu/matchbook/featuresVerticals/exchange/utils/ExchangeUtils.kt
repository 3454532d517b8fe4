package com.android.xanadu.matchbook.featuresVerticals.exchange.utils

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.android.xanadu.matchbook.R
import com.google.android.material.color.MaterialColors

class ExchangeUtils {
    /**
     * Colours the first " vs ", or, when there is none, the first " at ". Falls back to black when
     * the theme attribute does not resolve.
     */
    fun highlightSeparator(ctx: Context, text: String): Spannable {
        val theme = Color.BLACK
        val color = MaterialColors.getColor(ctx, R.attr.color_secondaryContainer, theme)
        return when {
            text.contains(" vs ") -> {
                //Highlight separator " vs " with a different color
                val s = SpannableString(text)
                // "A vs B": indexOf("vs ") is 2, so the span 2..5 covers "vs " including its
                // trailing space.
                s.setSpan( ForegroundColorSpan(color),
                        text.indexOf("vs "),
                        text.indexOf("vs ")+3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                s
            }
            text.contains(" at ") -> {
                //Highlight separator " at " with a different color
                val s= SpannableString(text)
                // "X at Y": the span 1..5 covers " at " with both spaces.
                s.setSpan( ForegroundColorSpan(color),
                        text.indexOf(" at "),
                        text.indexOf(" at ") + 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                s
            }
            else -> SpannableString(text)
        }
    }

    /**
     * Every separator gets a line break, but only the first one is coloured.
     */
    fun formatMatchTitle(ctx: Context, txt:String): Spannable {
        val theme = Color.BLACK
        val color = MaterialColors.getColor(ctx, R.attr.color_secondaryContainer, theme)
        return when {
            txt.contains(" vs ") -> {
                //Makes a newline whenever we find " vs "
                val text = txt.replace(" vs ", " \nvs ")
                //Highlight separator " vs " with a different color
                val s = SpannableString(text)
                // "A vs B" becomes "A \nvs B". The span 2..5 covers "\nvs" and leaves the trailing
                // space uncoloured.
                s.setSpan( ForegroundColorSpan(color),
                    text.indexOf("\nvs "),
                    text.indexOf("\nvs ")+3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                s
            }
            txt.contains(" at ") -> {
                //Makes a newline whenever we find " at "
                val text = txt.replace(" at ", " \nat ")
                //Highlight separator " at " with a different color
                val s= SpannableString(text)
                // "X at Y" becomes "X \nat Y". The span 1..5 covers " \nat".
                s.setSpan( ForegroundColorSpan(color),
                    text.indexOf(" \nat "),
                    text.indexOf(" \nat ") + 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                s
            }
            else -> SpannableString(txt)
        }
    }


    /**
     * parts picks the output. 0 is the two-line name with the separator coloured, 1 is the first
     * leg only, and 2 is the second leg from the separator on. Any other value gives the two-line
     * name without colour. Outright names are returned unchanged.
     */
    fun formatEventName(context: Context, isOutright: Boolean, text:String, parts:Int): Spannable {
        val theme = Color.BLACK
        val color = MaterialColors.getColor(context, R.attr.color_secondaryContainer, theme)

        if (isOutright) return SpannableString(text)
        else{
            when {
                // Check if the text contains " vs "
                text.contains(" vs ") -> {

                    //Makes a newline whenever we find " vs "
                    var splitText = text.replace(" vs ", " \nvs ")
                    return when (parts) {
                        0 -> {
                            //Highlight separator " vs " with a different color in the full event name
                            val s = SpannableString(splitText)
                            s.setSpan( ForegroundColorSpan(color),
                                splitText.indexOf("\nvs "),
                                splitText.indexOf("\nvs ")+3,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                            s
                        }
                        1 -> {
                            // Only show the first part
                            splitText = splitText.substring(0, splitText.indexOf(" \n"))
                            SpannableString(splitText)
                        }
                        2 -> {
                            // Only show the second part
                            val secondLegText = splitText.substring(splitText.indexOf("vs "))

                            //Highlight separator " vs " with a different color
                            val s = SpannableString(secondLegText)
                            s.setSpan( ForegroundColorSpan(color),
                            secondLegText.indexOf("vs "),
                            secondLegText.indexOf("vs ")+2,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            s
                        }
                        else -> SpannableString(splitText)
                    }
                }

                // Check if the text contains " at "
                text.contains(" at ") -> {

                    //Makes a newline whenever we find " at "
                    var splitText = text.replace(" at ", " \nat ")
                    return when (parts) {
                        0 -> {
                            //Highlight separator " at " with a different color in the full event name
                            val s = SpannableString(splitText)
                            s.setSpan( ForegroundColorSpan(color),
                                splitText.indexOf(" \nat "),
                                splitText.indexOf(" \nat ")+4,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            s
                        }
                        1 -> {
                            // Only show the first part
                            splitText = splitText.substring(0, splitText.indexOf(" \n"))
                            SpannableString(splitText)
                        }
                        2 -> {
                            // Only show the second part
                            var secondLegText = splitText.substring(splitText.indexOf("\nat "))

                            secondLegText = secondLegText.substring(secondLegText.indexOf("at "))
                            //Highlight separator " at " with a different color
                            val s = SpannableString(secondLegText)
                            s.setSpan( ForegroundColorSpan(color),
                                secondLegText.indexOf("at "),
                                secondLegText.indexOf("at ")+2,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            s
                        }
                        else -> SpannableString(splitText)
                    }
                }

                else -> {
                    // Without a separator there is no second leg, so parts 2 yields empty text.
                    // Parts 1 and every other value return the text unchanged.
                    if (parts == 2) return SpannableString("")
                    if (parts == 1) {
                        return SpannableString(text)
                    }
                }
            }
        }

        // Default return if no match is found
        return SpannableString(text)
    }
}
