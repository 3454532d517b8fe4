/*
 * Turns HTML text into spans on a TextView. Every URL span is colored orange, and links marked
 * internalAppLink: are replaced by in-app click handlers.
 */
package com.android.xanadu.matchbook.misc.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils

fun applyLinkSpans(context: Context, tv: TextView, textWithLinks: String?){
    // Null text is treated as empty, which leaves the TextView with empty text.
    val html = DataUtils.toSpanned(textWithLinks?:"")
    val strBuilder = SpannableStringBuilder(html)
    // Spans and their offsets are read from html, which shares indices with the builder copy, so
    // removing spans from strBuilder does not disturb this loop.
    val spans = html
        .getSpans(0, html.length, URLSpan::class.java)
    for (span in spans) {
        val flag = SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE

        // Internal links lose their URLSpan, so the default URL opening never fires for them; all
        // other links keep it.
        if (span.url.contains("internalAppLink:")) {
            strBuilder.removeSpan(span)
            val matchbookUrlSpan: InternalMatchbookUrlSpan =
                InternalMatchbookUrlSpan(context, span.url)
            strBuilder.setSpan(
                matchbookUrlSpan,
                html.getSpanStart(span),
                html.getSpanEnd(span),
                flag
            )
        }
        val color = ContextCompat.getColor(context, R.color.orange)
        strBuilder.setSpan(
            ForegroundColorSpan(color),
            html.getSpanStart(span),
            html.getSpanEnd(span),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    tv.text = strBuilder
    // Without LinkMovementMethod, taps on ClickableSpans are not delivered to onClick.
    tv.movementMethod = LinkMovementMethod.getInstance()
}
