/*
 * Feeds a RecyclerView with a mixed list of popular-event rows, showing label rows through
 * PopularEventLabelViewHolder and event rows through PopularEventViewHolder. getItemViewType gives
 * each row the number 0 or 1. onCreateViewHolder inflates the layout for that number, and
 * onBindViewHolder casts the holder back by the row's runtime type, so these three methods must
 * agree. The list is replaced as a whole through setEvents, which redraws every row.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.RowPopularEventsEventBinding
import com.android.xanadu.matchbook.databinding.RowPopularEventsLabelBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.home.viewHolders.PopularEventLabelViewHolder
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.home.viewHolders.PopularEventViewHolder
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels.UIPopularEvent
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels.UIPopularEventLabel
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels.UIPopularEventsRow

class RecyclerPopularEventsAdapter internal constructor(
    private val ctx: FragmentActivity,
    private var mData: List<UIPopularEventsRow?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    override fun getItemCount(): Int {
        return mData.size
    }

    // Labels use view type 0, events use view type 1
    override fun getItemViewType(position: Int): Int {
        // Both a null row and any row that is not a label get type 1, so they receive an event
        // holder.
        return if (mData[position] !is UIPopularEventLabel) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ui = mData[position]
        // A row that is neither a label nor a UIPopularEvent, null included, is not bound, and its
        // holder keeps its current content.
        if (ui is UIPopularEventLabel) {
            (holder as PopularEventLabelViewHolder).bind(ui, ctx)
        } else if (ui is UIPopularEvent) {
            (holder as PopularEventViewHolder).bind(ui, ctx)
        }
    }

    /**
     * Only type 0 inflates the label layout, and every other value inflates the event layout,
     * which matches the 0 and 1 from getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = RowPopularEventsLabelBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.row_popular_events_label, parent, false)
            )
            PopularEventLabelViewHolder(view)
        } else {
            val view = RowPopularEventsEventBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.row_popular_events_event, parent, false)
            )
            PopularEventViewHolder(view)
        }
    }

    /**
     * The given list reference is stored as it is, and notifyDataSetChanged rebinds every visible
     * row instead of animating individual changes.
     */
    fun setEvents(events: List<UIPopularEventsRow?>) {
        this.mData = events
        notifyDataSetChanged()
    }
}
