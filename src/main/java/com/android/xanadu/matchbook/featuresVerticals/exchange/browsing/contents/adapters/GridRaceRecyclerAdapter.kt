/*
 * RecyclerView adapter that shows one racecourse_item row per LlGlobalTimeItem, with the
 * racecourse name as its text. The LayoutInflater is built once from the constructor context and
 * reused for every row. A row click goes to the optional listener with the view and the adapter
 * position, and getItem maps that position back to the item.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.LlGlobalTimeItem
import com.android.xanadu.matchbook.R

/**
 * Each element of items must be an LlGlobalTimeItem, or the casts in binding and getItem throw
 * ClassCastException.
 */
class GridRaceRecyclerAdapter(context: Context?, private val items: List<Any>) :
    RecyclerView.Adapter<GridRaceRecyclerAdapter.ViewHolder>() {
    /**
     * Has no initializer; the init block at the end of the class assigns it during construction,
     * before any row is created.
     */
    private val inflater: LayoutInflater

    /**
     * Null until setItemClickListener is called; clicks are ignored while it is null.
     */
    private var itemClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.racecourse_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the racecourse name is bound; the item's events are not used by this adapter.
        holder.text.setText((items[position] as LlGlobalTimeItem).racecourse.name)
    }

    fun getItem(id: Int): LlGlobalTimeItem {
        return items[id] as LlGlobalTimeItem
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Inner, so each holder reads the adapter's current listener when tapped rather than one
     * captured when the holder was created.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val text: TextView

        init {
            text = itemView.findViewById<TextView>(R.id.text)
            itemView.setOnClickListener(this)
        }

        /**
         * The position may be NO_POSITION (-1) during pending layout changes and is passed on
         * as-is. Exceptions thrown by the listener are caught and go no further.
         */
        override fun onClick(v: View) {
            try {
                if (itemClickListener != null) {
                    itemClickListener!!.onItemClick(v, getAdapterPosition())
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Runs once per adapter; every row created later reuses this inflater.
     */
    init {
        inflater = LayoutInflater.from(context)
    }
}
