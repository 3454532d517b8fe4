/*
 * Shows a list of Sport entries, each with its name and an icon looked up from the sport's slug.
 * Every row is inflated from the layout resource the caller passes in, so that layout must contain
 * views with the ids container, title and icon, which each holder looks up when it is created.
 * Taps go to an optional ItemClickListener as the adapter position, and setData swaps the list and
 * rebinds every row.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.sdk.model.TopSports.Sport
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils

class GridRecyclerTopSportsAdapter(
    ctx: Context,
    resId: Int,
    mData: List<*>
) : RecyclerView.Adapter<GridRecyclerTopSportsAdapter.ViewHolder?>() {
    // data is passed into the constructor
    private var data: List<*>

    /**
     * Every row uses this one layout, so the adapter has a single view type.
     */
    private val layoutResId = resId
    private val inflater: LayoutInflater
    private var itemClickListener: ItemClickListener? = null

    init {
        inflater = LayoutInflater.from(ctx)
        data = mData
    }

    // total number of rows
    override fun getItemCount(): Int {
        return data.size
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(layoutResId, parent, false)
        return ViewHolder(view)
    }

    fun getItem(position: Int): Sport {
        return data[position] as Sport
    }

    // binds the data to the view for each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each element is cast to Sport, so a list holding anything else throws when that row is
        // bound.
        val title = (data[position] as Sport).name
        holder.title.text = title

        // The icon drawable comes from PagesUtils, keyed by the sport's slug.
        holder.icon.setImageResource(
            PagesUtils.getSportIconResId((data[position] as Sport).slug)
        );
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        private val container: LinearLayout = itemView.findViewById(R.id.container)
        val title: TextView = itemView.findViewById<TextView>(R.id.title)
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.icon)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // Any exception raised by the listener is caught and dropped, so a failing handler
            // leaves no trace of the tap.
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

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Keeps the given list as it is, then redraws all rows.
     */
    fun setData(data: List<*>) {
        this.data = data
        this.notifyDataSetChanged()
    }
}
