/*
 * Shows Event entries as race cards, each with the start time and the event's competition tag
 * value. A card switches to an in-play gradient background when the event allows live betting and
 * is in running. Text colour is resolved from the theme on each bind. getItemViewType returns the
 * position, so each card is its own view type. Taps go to an optional ItemClickListener as the
 * adapter position, and setData swaps the list and redraws every card.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters

import com.google.android.material.color.MaterialColors

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.sdk.model.sportEventsData.Event
import com.android.xanadu.matchbook.R

import java.text.SimpleDateFormat
import java.util.Locale

class RecyclerRaceCardAdapter(
    ctx: Context,
    mData: List<*>
) : RecyclerView.Adapter<RecyclerRaceCardAdapter.ViewHolder?>() {
    // data is passed into the constructor
    private var data: List<*>
    private val inflater: LayoutInflater
    private val context: Context
    private var itemClickListener: ItemClickListener? = null

    init {
        inflater = LayoutInflater.from(ctx)
        context = ctx
        data = mData
    }

    // total number of rows
    override fun getItemCount(): Int {
        // The row count follows whatever list was last passed to the constructor or setData.
        return data.size
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_race_card, parent, false)
        return ViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun getItem(position: Int): Event {
        return data[position] as Event
    }

    // binds the data to the view for each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Elements must be Events, or this cast throws.
        val event = data[position] as Event
        // Resolves the eventTextColor theme attribute against this context, falling back to
        // Color.BLACK when the theme does not define it.
        val textColor = MaterialColors.getColor(
            context,
            R.attr.eventTextColor, Color.BLACK
        )

        // Both flags are required. An event with inRunningFlag true but allowLiveBetting false
        // keeps the plain tab background.
        val background = if (event.allowLiveBetting && event.inRunningFlag)  R.drawable.race_card_in_play_bg_gradient else R.drawable.horizontal_tab_center_bg;
        // The background is set on every bind, so a card that stops being in play goes back to the
        // plain background.
        holder.container.setBackground(ContextCompat.getDrawable(context, background))
        holder.startTime.setTextColor(textColor)
        holder.name.setTextColor(textColor)
        // Uses a 24-hour pattern in the device locale, so a start of 19:30 shows as "19:30".
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val time = timeFormat.format(event.start)
        holder.startTime.text = time
        // The second line shows the event's competition tag value, not the event name.
        holder.name.text = event.getCompetitionTagValue()
    }

    /**
     * Replaces the list without copying and redraws every card.
     */
    fun setData(data: List<*>) {
        this.data = data
        this.notifyDataSetChanged()
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val container: LinearLayout
        val startTime: TextView
        val name: TextView

        init {
            container = itemView.findViewById<LinearLayout>(R.id.container) as LinearLayout
            startTime = itemView.findViewById<TextView>(R.id.startTime) as TextView
            name = itemView.findViewById<TextView>(R.id.name) as TextView
            itemView.setOnClickListener(this)
        }

        /**
         * Reports the adapter position. Any exception from the listener is caught and dropped.
         */
        override fun onClick(view: View) {
            try {
                if (itemClickListener != null) itemClickListener!!.onItemClick(this.adapterPosition)
            } catch (e: Exception) {
            }
        }
    }

    // allows clicks events to be caught
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Passing null clears the listener, after which taps do nothing.
     */
    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }
}
