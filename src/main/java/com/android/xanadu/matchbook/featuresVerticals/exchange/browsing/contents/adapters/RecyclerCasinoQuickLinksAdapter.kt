/*
 * Shows Contentlet entries as image tiles. Each image is loaded with Glide from the brand URL
 * joined to the contentlet's image path. getItemViewType returns the position, so each position is
 * its own view type and a holder is only recycled for the same position. onCreateViewHolder
 * ignores the type and inflates the same layout every time. Taps report both the tapped view and
 * its adapter position to an optional ItemClickListener, and setData replaces the list and redraws
 * every row.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.android.sdk.model.Contentlet
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions

class RecyclerCasinoQuickLinksAdapter(
    ctx: Context,
    mData: List<*>
) : RecyclerView.Adapter<RecyclerCasinoQuickLinksAdapter.ViewHolder?>() {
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

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_top_casino_sport_quick_link, parent, false)
        return ViewHolder(view)
    }

    fun getItem(position: Int): Contentlet {
        return data[position] as Contentlet
    }

    // binds the data to the view for each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Images are centre-cropped and skip Glide's disk cache, so an image is not read from or
        // stored on disk between loads.
        val options: BaseRequestOptions<*> = RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE)
        // This cast holds because the chain started from a RequestOptions instance and its methods
        // return that same type.
        val requestOptions: RequestOptions = options as RequestOptions
        // The URL is a plain concatenation: a brand URL "base" and an image "a.png" give
        // "basea.png", so one of the two must supply the separator. Loading into the holder's
        // ImageView replaces any earlier request on that view.
        Glide.with(context)
            .load(AppConfigAndConst.getBrandUrl()+(data[position] as Contentlet).image)
            .apply(requestOptions)
            .into(holder.image)
    }

    // total number of rows
    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row a distinct view type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        private val container: LinearLayout = itemView.findViewById<LinearLayout>(R.id.container)
        val image: ImageView = itemView.findViewById(R.id.image)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * The clicked view is passed along with the position. Exceptions from the listener are
         * swallowed.
         */
        override fun onClick(v: View) {
            try {
                if (itemClickListener != null) itemClickListener!!.onItemClick(v, this.adapterPosition)
            } catch (e: Exception) {
            }
        }
    }

    // allows clicks events to be caught
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Replaces the list without copying and redraws every tile.
     */
    fun setData(links: List<*>) {
        this.data = links
        this.notifyDataSetChanged()
    }
}
