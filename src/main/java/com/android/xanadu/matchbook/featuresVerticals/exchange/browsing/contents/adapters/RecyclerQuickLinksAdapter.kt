/*
 * Shows Contentlet titles as a vertical list of quick links. Only the first row shows a header
 * holding the quick-links string. Each position is its own view type, so holders are never shared
 * between positions, though binding still sets the header visibility on every row. Taps go to an
 * optional ItemClickListener as the adapter position, and setData replaces the list and redraws
 * everything.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.sdk.model.Contentlet
import com.android.xanadu.matchbook.R

class RecyclerQuickLinksAdapter(
    context: Context?,
    mData: List<*>
) : RecyclerView.Adapter<RecyclerQuickLinksAdapter.ViewHolder?>() {
    // data is passed into the constructor
    private var data: List<*>
    private val inflater: LayoutInflater
    private var itemClickListener: ItemClickListener? = null

    init {
        inflater = LayoutInflater.from(context)
        data = mData
    }

    // total number of rows
    override fun getItemCount(): Int {
        return data.size
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_top_sports_quick_link, parent, false)
        return ViewHolder(view)
    }

    /**
     * Ids are positions, so an id belongs to a slot rather than to a contentlet.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun getItem(position: Int): Contentlet {
        return data[position] as Contentlet
    }

    // binds the data to the view for each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val contentlet = data[position] as Contentlet
        // Only position 0 shows the header. Every other row hides it with GONE, so it takes no
        // space.
        if (position == 0){
            holder.container.visibility = View.VISIBLE
            holder.title.setText(R.string.quick_links)
        }else{
            holder.container.visibility = View.GONE
        }
        // Every row, including the first, shows the contentlet's title as its subtitle.
        holder.subtitle.text = contentlet.title
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val container: LinearLayout
        val title: TextView
        private val footer: LinearLayout
        val subtitle: TextView

        init {
            // Views are looked up once per holder. onBindViewHolder then writes to container,
            // title and subtitle.
            container = itemView.findViewById<LinearLayout>(R.id.headerLayout) as LinearLayout
            title = itemView.findViewById<TextView>(R.id.headerTitle) as TextView
            footer = itemView.findViewById<LinearLayout>(R.id.footer) as LinearLayout
            subtitle = itemView.findViewById<TextView>(R.id.subtitle) as TextView
            itemView.setOnClickListener(this)
        }

        /**
         * Exceptions from the listener are caught and ignored, so a failing handler does not end
         * the tap with an error.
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

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Keeps the new list as given and redraws every row.
     */
    fun setData(links: List<*>) {
        this.data = links
        this.notifyDataSetChanged()
    }
}
