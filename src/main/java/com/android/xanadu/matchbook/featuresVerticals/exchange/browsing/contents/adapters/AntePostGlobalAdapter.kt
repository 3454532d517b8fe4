/*
 * RecyclerView adapter that shows LlGlobalTimeItem entries as two row kinds, picked from whether
 * each item's events list is empty. Empty items become racecourse header rows, built from
 * item_time with a LabelViewHolder. Other items become event rows, built from item_event, that
 * show their first event's name and start time on alternating backgrounds. Only event rows take
 * clicks. They pass the view and adapter position to the optional listener, which can look the
 * entry up with getItem.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.LlGlobalTimeItem
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.misc.ui.UiUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Every element must be an LlGlobalTimeItem; the view-type, bind and getItem casts throw
 * ClassCastException otherwise.
 */
class AntePostGlobalAdapter(private val context: Context, private val items: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setItemClickListener is called; while null, taps on event rows do nothing.
     */
    private var itemClickListener: ItemClickListener? = null


    /**
     * An item with no events is a header, TYPE_TOP (1); an item with at least one event is a row,
     * TYPE_ITEM (0).
     */
    override fun getItemViewType(position: Int): Int {
        return if ((items[position] as LlGlobalTimeItem).events
                .isEmpty()
        ) TYPE_TOP else TYPE_ITEM
    }

    fun getItem(id: Int): LlGlobalTimeItem {
        return items[id] as LlGlobalTimeItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The literal 0 matches TYPE_ITEM; any other view type, TYPE_TOP included, gets the label
        // layout.
        if (viewType == 0) {
            var view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false)
            return ViewHolder(view)
        } else {
            var view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time, parent, false)
            return LabelViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Parity uses the overall adapter position, headers included. With a header at 0,
            // events at 1 and 2 get list_footer_background and then list_item_divider.
            if (position % 2 == 0) {
                holder.layout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.list_item_divider
                    )
                )
            } else {
                holder.layout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.list_footer_background
                    )
                )
            }
            // Only the first event is shown; getItemViewType sends only items with a non-empty
            // events list to this holder, so index 0 exists.
            holder.title.setText((items[position] as LlGlobalTimeItem).events.get(0).name)
            // A new formatter is built on each bind; it gives abbreviated month, day and 24-hour
            // time in the default locale and time zone.
            val sdf = SimpleDateFormat("MMM dd HH:mm", Locale.getDefault())
            holder.time.setText(sdf.format((items[position] as LlGlobalTimeItem).events.get(0).start))
        } else {
            val labelHolder = holder as LabelViewHolder
            UiUtils.setMargins2(labelHolder.layout, 0, 0, 0, 0)
            // Header rows show only the racecourse name; their events list is empty by
            // construction of the view type.
            labelHolder.label.setText((items[position] as LlGlobalTimeItem).racecourse.name)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The id is simply the position, so it changes when rows shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * A nested class rather than inner: header rows never reach the click listener.
     */
    class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: LinearLayout
        val label: TextView

        init {
            layout = itemView.findViewById<LinearLayout>(R.id.layout)
            label =
                itemView.findViewById<TextView>(R.id.label)
        }
    }

    /**
     * Inner, so each row can read the adapter's current itemClickListener at click time.
     */
    inner class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView),
        View.OnClickListener {
        val title: TextView
        val time: TextView
        val layout: LinearLayout

        init {
            layout = convertView.findViewById<LinearLayout>(R.id.layout)
            title = convertView.findViewById<TextView>(R.id.title)
            time = convertView.findViewById<TextView>(R.id.time)
            // The whole row view is the click target for its holder.
            convertView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a removal is pending,
            // and that value is passed on unchanged. Any exception thrown by the listener is
            // caught here and goes no further.
            try {
                if (itemClickListener != null) {
                    itemClickListener!!.onItemClick(v, getAdapterPosition())
                }
            } catch (e: Exception) {
            }
        }
    }


    companion object {
        /**
         * Values must match the literal 0 checked in onCreateViewHolder.
         */
        private val TYPE_TOP = 1
        private val TYPE_ITEM = 0
    }
}
