/*
 * Shows a list of LlTimeItem entries in a RecyclerView as either date header rows or time tiles,
 * picking the row type from whether the item's event id is empty. Time tiles style themselves from
 * three things: the event's status, whether it matches selectedEventId, and its in-running flag.
 * Taps are reported to an optional ItemClickListener as the adapter position. The constructor and
 * updateData set the list and the selected id together, and updateData rebinds every row.
 * setSelectedEventId only stores the id, so the change appears when rows are next bound. Every
 * element must be an LlTimeItem, or the casts below throw ClassCastException.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.sdk.model.LlTimeItem
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.RowRaceTrackDateBinding
import com.android.xanadu.matchbook.databinding.RowRaceTrackTimeBinding
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils

import java.text.SimpleDateFormat
import java.util.Locale

class GridRecyclerTimeTilesAdapter(ctx: Context, oldData: List<*>, selectedEventId: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // data is passed into the constructor
    private var data: List<*>
    private val inflater: LayoutInflater = LayoutInflater.from(ctx)

    private val context = ctx
    private var itemClickListener: ItemClickListener? = null

    /**
     * Compared with each item's event id in ViewHolder.bind to choose the highlighted style. The
     * init block overwrites the empty default with the constructor argument.
     */
    private var selectedEventId = ""


    init {
        data = oldData
        this.selectedEventId = selectedEventId
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 is a time tile. Any other value, which is 1 from getItemViewType, is a date
        // header.
        return if (viewType==0){
            val binding = RowRaceTrackTimeBinding.inflate(inflater, parent, false)
            ViewHolder(binding)
        }else{
            val binding = RowRaceTrackDateBinding.inflate(inflater, parent, false)
            DateViewHolder(binding)
        }
    }

    fun getData(): List<*> {
        return data;
    }

    fun getSelectedEventId(): String {
        return selectedEventId;
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    fun setSelectedEventId(selectedEventId: String) {
        this.selectedEventId = selectedEventId
    }

    /**
     * Replaces the list and the selection in one step and redraws all rows, so the highlight never
     * refers to an id from the previous list.
     */
    fun updateData(data: List<*>, selectedEventId: String) {
        this.data = data
        this.selectedEventId = selectedEventId
        this.notifyDataSetChanged()
    }

    /**
     * Casts without checking, so an element of another type throws here.
     */
    fun getItem(position: Int): LlTimeItem {
        return data[position] as LlTimeItem
    }

    // total number of rows
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Ids are simply positions, so an id belongs to a slot in the list rather than to an event.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * An item whose event id equals the empty string gets type 1, a date row. Any other id gets
     * type 0, a time tile. For example, id "" gives 1 and a non-empty id gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((data[position] as LlTimeItem).event.id == ""){
            1;
        }else{
            0
        }
    }

    /**
     * The holder's class always matches the item's view type, because onCreateViewHolder chose the
     * class from that type. That makes the unchecked cast in the else branch hold.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position] as LlTimeItem
        if (holder is ViewHolder) {
            holder.bind(item);
        }else{
            (holder as DateViewHolder).bind(item);
        }
    }


    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(private val binding: RowRaceTrackTimeBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        fun bind(item: LlTimeItem){
            // a recycled holder may still carry the listener cleared for a closed event
            itemView.setOnClickListener(this)

            // A formatter is built on each bind, using the 24-hour pattern in the device locale,
            // so a 14:05 start shows as "14:05".
            val timeFormat =
                SimpleDateFormat("HH:mm", Locale.getDefault())
            val time = timeFormat.format(item.event.start)

            // For ante-post events, the tile shows the event name instead of the start time.
            if (DataUtils.isAntePost(item.event.metaTags)) {
                binding.endTimeText.text = item.event.name
            } else {
                binding.endTimeText.text = time
            }

            // Reset to white on every bind, because the closed, unselected branch turns this text
            // grey and the holder may be reused for another item.
            binding.endTimeText.setTextColor(
                ContextCompat.getColor(context, R.color.white))

            // Status is matched ignoring case. A suspended event gets the grey tint and the
            // suspended label whether or not it is selected. Every branch sets the tint and the
            // label visibility, so no state carries over from a recycled tile.
            if(item.event.status.equals("SUSPENDED", ignoreCase = true)) {
                binding.containerLayout.backgroundTintList = ContextCompat.getColorStateList(context, R.color.eventBtnGrey)
                binding.startTimeText.visibility = View.VISIBLE
                binding.startTimeText.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.startTimeText.text = context.getString(R.string.suspended_event_status)
            }else if(item.event.status.equals("CLOSED", ignoreCase = true)) {
                // A closed event that is the selected one gets a red tint with white text.
                if (item.event.id == selectedEventId) {
                    binding.endTimeText.setTextColor(
                        ContextCompat.getColor(context, R.color.white))
                    binding.containerLayout.backgroundTintList = ContextCompat.getColorStateList(context, R.color.rowBgRed)
                    binding.startTimeText.setTextColor(ContextCompat.getColor(context, R.color.white))
                    binding.endTimeText.setTextColor(ContextCompat.getColor(context, R.color.white))
                }else{
                    binding.endTimeText.setTextColor(
                        ContextCompat.getColor(context, R.color.disabled_grey_4A4A4A))
                    binding.containerLayout.backgroundTintList = null
                    binding.startTimeText.setTextColor(
                        ContextCompat.getColor(context, R.color.rowBgRed))
                }
                binding.startTimeText.visibility = View.VISIBLE;
                binding.startTimeText.text = context.getString(R.string.off)
                // Closed tiles drop their click listener, so taps on them do nothing. The listener
                // is attached again at the top of bind for any later item.
                itemView.setOnClickListener(null)
            }else {
                // For open events, the selected tile gets the selectedRow tint. The in-running
                // label shows only when inRunningFlag is set: white on the selected tile, orange
                // on the others.
                if (item.event.id == selectedEventId) {
                    binding.containerLayout.backgroundTintList = ContextCompat.getColorStateList(context, R.color.selectedRow)
                    if (item.event.inRunningFlag) {
                        binding.startTimeText.visibility = View.VISIBLE
                        binding.startTimeText.setTextColor(ContextCompat.getColor(context, R.color.white))
                        binding.startTimeText.text = context.getString(R.string.status_in_running)
                    } else {
                        binding.startTimeText.visibility = View.GONE
                    }
                } else {
                    binding.containerLayout.backgroundTintList = null
                    if (item.event.inRunningFlag) {
                        binding.startTimeText.visibility = View.VISIBLE
                        binding.startTimeText.setTextColor(ContextCompat.getColor(context, R.color.rowOrange))
                        binding.startTimeText.text = context.getString(R.string.status_in_running)
                    } else {
                        binding.startTimeText.visibility = View.GONE
                    }
                }
            }
        }

        override fun onClick(view: View) {
            // Passes adapterPosition unchanged. This can be RecyclerView.NO_POSITION (-1) if the
            // row has left the adapter.
            if (itemClickListener != null) itemClickListener!!.onItemClick(this.adapterPosition)
        }

        /**
         * Attached once when the holder is created. bind attaches it again, since the closed
         * branch may have removed it.
         */
        init {
            itemView.setOnClickListener(this)

        }
    }


    // stores and recycles views as they are scrolled off screen
    class DateViewHolder(private val binding: RowRaceTrackDateBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Date rows show only the item's date text and have no click handling.
         */
        fun bind(item: LlTimeItem){
            binding.dateText.text = item.date
        }
    }

    // allows clicks events to be caught
    interface ItemClickListener {
        /**
         * Receives the adapter position, which callers can turn back into an item with getItem.
         */
        fun onItemClick(position: Int)
    }

    companion object
}
