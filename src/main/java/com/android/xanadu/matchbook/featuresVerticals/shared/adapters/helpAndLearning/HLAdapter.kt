/*
 * Shows a flat list of Contentlet items as a sectioned list. Entries flagged isFake are category
 * headers and the others are clickable title rows. getItemViewType picks 0 or 1, which selects the
 * layout and holder class in onCreateViewHolder and the binding branch in onBindViewHolder. Row
 * clicks pass the holder's adapter position to the registered ItemClickListener. The adapter keeps
 * the list it is given, and getItems returns that same list, so changes made through it show up
 * after the adapter is notified.
 */
package com.android.xanadu.matchbook.featuresVerticals.shared.adapters.helpAndLearning

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.Contentlet
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.misc.ui.UiUtils
import java.util.Locale

class HLAdapter(context: Context?, objects: MutableList<Contentlet>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Same list instance the caller passed in, not a copy.
     */
    private val items: MutableList<Contentlet>
    private val context: Context?
    private var itemClickListener: HLAdapter.ItemClickListener? = null
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
        this.items = objects
        this.context = context
    }

    fun getItems(): MutableList<Contentlet> {
        return this.items
    }

    fun setItemClickListener(itemClickListener: HLAdapter.ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * Each id is just the row's current position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Fake entries are category headers (type 0), the rest are content rows (type 1)
    override fun getItemViewType(position: Int): Int {
        return if (!this.items[position].isFake) 1 else 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is HLAdapter.HeaderViewHolder) {
            val titleHolder: HLAdapter.HeaderViewHolder = viewHolder
            // Underscores become spaces and only the first character is title-cased, e.g.
            // "getting_started" becomes "Getting started".
            val title = items[position].pageCategory.replace("_", " ")
            val firstLetterToUpperCase = title.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            }
            val headerView = titleHolder.headerView
            // Both branches reset every margin because holders are recycled. A header first bound
            // at position 0 may later show a lower header, and it must not keep the old spacing.
            if (position == 0) {
                val layoutParams = headerView.layoutParams as MarginLayoutParams
                // The top header gets no top gap and 16dp below it. Later headers get 16dp above,
                // to separate them from the previous section, and 8dp below.
                layoutParams.setMargins(0, 0, 0, UiUtils.dpToPx(context, 16f).toInt())
                headerView.layoutParams = layoutParams
            } else {
                val layoutParams = headerView.layoutParams as MarginLayoutParams
                layoutParams.setMargins(
                    0, UiUtils.dpToPx(context, 16f).toInt(),
                    0, UiUtils.dpToPx(context, 8f).toInt()
                )
                headerView.layoutParams = layoutParams
            }
            headerView.setText(firstLetterToUpperCase)
        } else {
            // This cast holds because view type 1 always creates a ChildViewHolder in
            // onCreateViewHolder.
            val itemHolder: HLAdapter.ChildViewHolder = viewHolder as HLAdapter.ChildViewHolder
            val labelView = itemHolder.labelView
            labelView.setText(items.get(position).title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = inflater.inflate(R.layout.hl_category_title_text, parent, false)
            HLAdapter.HeaderViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.hl_category_text, parent, false)
            ChildViewHolder(view)
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerView: TextView

        init {
            this.headerView = itemView.findViewById(R.id.categoryTitle)
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * It is an inner class so that onClick can read the adapter's current itemClickListener.
     */
    inner class ChildViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val labelView: TextView

        init {
            this.labelView = itemView.findViewById(R.id.content)
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            try {
                // Any exception thrown by the listener is caught and ignored here, so a click
                // never propagates an error out of the view.
                if (itemClickListener != null) itemClickListener!!.onItemClick(getAdapterPosition())
            } catch (_: Exception) {

            }
        }
    }
}
