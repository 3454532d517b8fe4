/*
 * Shows casino search results in a RecyclerView as a mix of header rows and game tiles, picking
 * the layout from the sealed row type. getItemViewType maps headers to 0 and games to 1,
 * onCreateViewHolder inflates the matching binding for that number, and onBindViewHolder passes
 * each row to the holder of the matching class. Game tiles get side margins and an image loaded
 * through Glide. A tap reads the row at the holder's current position and reports it to the
 * listener given to setItemClickListener. updateSearchResults replaces the whole list and redraws
 * every row.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.xanadu.matchbook.databinding.RowCasinoEmSearchBinding
import com.android.xanadu.matchbook.databinding.RowCasinoEmSearchHeaderBinding
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UICasinoEmSearchRow
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmHeader
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmItem
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class CasinoSearchAdapter(
    private var items: List<UICasinoEmSearchRow>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemClickListener: ItemClickListener? = null
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Margins are converted from dp to pixels once. Tiles use 24 dp on the outer edge and 12 dp on
     * the inner edge and top, so a left tile gets a wide left margin and a narrow right one, and a
     * right tile gets the reverse.
     */
    private val wideMargin: Int = UiUtils.dpToPx(context, 24f).toInt()
    private val narrowMargin: Int = UiUtils.dpToPx(context, 12f).toInt()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The id is the position itself, so it follows the row's place in the list, not its content.
     * Positions past the end return -1.
     */
    override fun getItemId(position: Int): Long {
        return if (position < items.size) {
            position.toLong()
        } else {
            -1
        }
    }

    /**
     * 0 means header and 1 means game. onCreateViewHolder relies on the same numbers, so change
     * both together.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is UiCasinoEmHeader -> {
                0
            }
            is UiCasinoEmItem -> {
                1
            }
        }
    }

    /**
     * If the holder's class does not match the row type, the holder is left unbound instead of
     * failing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is UiCasinoEmHeader -> {
                if (holder is ViewHolderHeader) {
                    holder.bind(item)
                }
            }
            is UiCasinoEmItem -> {
                if (holder is ViewHolderGameItem) {
                    holder.bind(item)
                }
            }
        }
    }

    /**
     * Any view type other than 1 is inflated as a header.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = when (viewType) {
            1 -> {
                RowCasinoEmSearchBinding.inflate(inflater, parent, false)
            }
            else -> {
                RowCasinoEmSearchHeaderBinding.inflate(inflater, parent, false)
            }
        }
        // Both when blocks test the same viewType, so each cast matches the binding inflated just
        // above.
        return when (viewType) {
            1 -> {
                ViewHolderGameItem(binding as RowCasinoEmSearchBinding)
            }
            else -> {
                ViewHolderHeader(binding as RowCasinoEmSearchHeaderBinding)
            }
        }
    }

    fun setItemClickListener(listener: ItemClickListener?) {
        itemClickListener = listener
    }

    fun updateSearchResults(searchResult: List<UICasinoEmSearchRow>) {
        items = searchResult
        notifyDataSetChanged()
    }

    companion object

    interface ItemClickListener {
        fun onItemClick(
            view: View,
            searchResult: UiCasinoEmItem,
            type: String
        )
    }

    /**
     * The click listener is attached once per holder in init, not on each bind, and stays in place
     * as the holder is recycled for other rows.
     */
    inner class ViewHolderGameItem(private val binding: RowCasinoEmSearchBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.rootView.setOnClickListener(this)
        }

        fun bind(searchResult: UiCasinoEmItem) {
            // A row whose gameId is "FAKE_TILE" keeps the margins and image the recycled view
            // already had and only gets its data binding.
            if (searchResult.gameId != "FAKE_TILE") {
                // The cast assumes a GridLayoutManager. The params are assigned back afterwards so
                // the new margins take effect.
                val layoutParams = (binding.rootView.layoutParams) as GridLayoutManager.LayoutParams
                if (searchResult.isLeft) {
                    layoutParams.setMargins(wideMargin, narrowMargin, narrowMargin, 0)
                } else {
                    layoutParams.setMargins(narrowMargin, narrowMargin, wideMargin, 0)
                }
                binding.rootView.layoutParams = layoutParams
                // Centre-crops the image and caches both the original and the transformed version
                // on disk.
                val requestOptions: RequestOptions =
                    RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)

                // Load image using Glide
                Glide.with(context).load(
                    searchResult.imageUrl
                ).apply(requestOptions).into(binding.icon)
            }
            // executePendingBindings applies the binding now instead of on the next frame, so a
            // recycled view does not briefly show the previous row.
            binding.setItem(searchResult)
            binding.executePendingBindings()
        }

        /**
         * The row is looked up by adapterPosition at click time, so the click reports whatever
         * item sits there now. Any exception, such as a header at that spot or a position of -1,
         * ends the click with no callback.
         */
        override fun onClick(view: View) {
            try {
                if (itemClickListener != null) {
                    val item = items[adapterPosition] as UiCasinoEmItem
                    itemClickListener?.onItemClick(view, item, "OPEN")
                }
            } catch (_: Exception) {
            }
        }
    }

    inner class ViewHolderHeader(private val binding: RowCasinoEmSearchHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(searchResult: UiCasinoEmHeader) {
            binding.setHeader(searchResult)
            binding.executePendingBindings()
        }
    }
}
