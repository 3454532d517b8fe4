/*
 * Feeds navigation tags into a RecyclerView grid. Each row binds one tag through data binding, and
 * a click on a row reports that row's adapter position to the registered listener. setData swaps
 * in the whole list and redraws it. The "sportIcon" binding adapter picks each row's icon: the tag
 * named "colossus" gets its own drawable, and every other tag's icon is looked up from its
 * urlName.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.NavigationMetaTag
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.RowNavigationSportGridBinding
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils

class GridRecycleAllSportsAdapter
    (context: Context?, data: List<NavigationMetaTag>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater
    // Holds the caller's list reference as given. setData replaces the reference rather than
    // merging lists.
    private var items: List<NavigationMetaTag>
    private var itemClickListener: ItemClickListener? = null

    inner class ViewHolder(private val binding: RowNavigationSportGridBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        init {
            // The whole row is the click target, handled by onClick below.
            binding.root.setOnClickListener(this)
        }

        fun bind(metaTag: NavigationMetaTag?) {
            binding.setMetaTag(metaTag)
            binding.executePendingBindings()
        }

        override fun onClick(view: View) {
            try {
                if (itemClickListener!= null) {
                    // adapterPosition is the row's current index, so getItem(position) on the
                    // listener side matches what was tapped. Anything the listener throws is
                    // caught here and ignored.
                    itemClickListener!!.onItemClick(adapterPosition)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Throws IndexOutOfBoundsException for a position outside 0 until getItemCount().
    fun getItem(id: Int): NavigationMetaTag {
        return items[id]
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowNavigationSportGridBinding =
            RowNavigationSportGridBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindItem(holder as ViewHolder, position)
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    fun setData(data: List<NavigationMetaTag>) {
        items = data
        // Rebinds every row, since no per-item change information is available.
        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method, which generated data-binding code needs to
         * call it for the sportIcon attribute.
         */
        @JvmStatic
        @BindingAdapter("sportIcon")
        fun loadSportIcon(iconView: ImageView, nmt: NavigationMetaTag) {
            if (nmt.urlName.equals("colossus")) {
                iconView.setImageResource(R.drawable.ic_colossus)
            } else {
                iconView.setImageResource(PagesUtils.getSportIconResId(nmt.urlName))
            }
        }
    }

    init {
        // The fields are assigned here, after the property declarations, from the constructor
        // parameters.
        inflater = LayoutInflater.from(context)
        items = data
    }
}
