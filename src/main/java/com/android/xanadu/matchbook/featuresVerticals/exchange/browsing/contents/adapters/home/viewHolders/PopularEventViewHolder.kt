/*
 * Shows one popular event. The title has its separator highlighted by ExchangeUtils, and the
 * subtitle holds the start time or in-play state formatted by FormatUtils. A tap on the row
 * deep-links to the event by its id. Every bind resets the text, colour, typeface and click
 * listener, so a recycled holder carries nothing over from its previous event.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.home.viewHolders

import android.content.Context
import android.graphics.Typeface
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.RowPopularEventsEventBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels.UIPopularEvent
import com.android.xanadu.matchbook.featuresVerticals.exchange.utils.ExchangeUtils
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.xanadu.matchbook.utils.FormatUtils

class PopularEventViewHolder internal constructor(
    rowPopularEventsEventBinding: RowPopularEventsEventBinding
) : RecyclerView.ViewHolder(rowPopularEventsEventBinding.root) {

    private val view = rowPopularEventsEventBinding

    private fun onEventClick(c: Context, event: UIPopularEvent, v: View) {
        val linksManager = LinksManager(c as FragmentActivity)
        linksManager.handleDeepLink("/events/" + event.id)
    }

    fun bind(item: UIPopularEvent, context: FragmentActivity) {
        // A new ExchangeUtils instance is created on every bind.
        view.titleText.text = ExchangeUtils().highlightSeparator(context, item.name)
        val formattedTime =
            FormatUtils.formatEventTime(context, item.startAt, item.isInPlay, false, false)
        // Both branches set colour and typeface because holders are recycled, so a holder that
        // last showed an in-play event would otherwise keep the bold accent style for an upcoming
        // one.
        if (item.isInPlay) {
            view.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.matchbook_color_accent))
            view.subtitleText.setTypeface(view.subtitleText.typeface, Typeface.BOLD)
        } else {
            view.subtitleText.setTypeface(view.subtitleText.typeface, Typeface.NORMAL)
            view.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.matchbook_primary_text))
        }
        view.subtitleText.text = formattedTime
        // The listener captures this item, and the next bind replaces it, so a tap always opens
        // the event currently shown.
        view.layout.setOnClickListener { v: View -> onEventClick(context, item, v) }
    }
}
