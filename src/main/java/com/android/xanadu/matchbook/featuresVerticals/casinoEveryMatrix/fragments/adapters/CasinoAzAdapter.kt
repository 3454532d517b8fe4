/*
 * Shows the A–Z index letters in a RecyclerView and reports taps on them. All rows share one view
 * type. Each letter is printed in upper case, green when it is flagged as present and graphite
 * otherwise. updateData swaps the whole list and redraws every row, and clicks go through the
 * single ItemClickListener set on the adapter.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.RowCasinoEmListAzLetterBinding
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UICasinoAzLetter
import androidx.core.content.ContextCompat

class CasinoAzAdapter(
    mData: List<UICasinoAzLetter>,
    internal val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced only as a whole by updateData. Holders read it at tap time, so a click always
     * resolves against the current list.
     */
    internal var data: List<UICasinoAzLetter> = mData
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * When this is null, taps do nothing, because onClick calls it with ?.
     */
    internal var itemClickListener: ItemClickListener? = null

    //<editor-fold defaultstate="collapsed" desc="Accessors">
    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }
    fun updateData(uiCasinoData: List<UICasinoAzLetter>) {
        this.data = uiCasinoData
        // Redraws every row, since the old and new lists are not compared.
        notifyDataSetChanged()
    }
    //</editor-fold>

    override fun getItemCount(): Int {
        return this.data.size
    }
    override fun getItemId(position: Int): Long {
        // Ids are the row positions, so they stay stable only while the list is not reordered.
        // Positions past the end get NO_ID.
        return if (position < this.data.size) position.toLong() else RecyclerView.NO_ID
    }
    override fun getItemViewType(position: Int): Int {
        return 0
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // The check always passes, because onCreateViewHolder creates no other holder type.
            holder.bind(this.data[position])
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(RowCasinoEmListAzLetterBinding.inflate(inflater, parent, false))
    }

    //<editor-fold defaultstate="collapsed" desc="View holder">
    inner class ViewHolder(private val binding: RowCasinoEmListAzLetterBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            // The listener is set once when the holder is created and reused across every rebind.
            this.binding.root.setOnClickListener(this)
        }

        fun bind(letter: UICasinoAzLetter) {
            // Uppercased for display, so lower-case letter values look the same as upper-case
            // ones.
            binding.letterText.text = letter.letter.uppercase()
            if (letter.isPresent) {
                binding.letterText.setTextColor(ContextCompat.getColor(context, R.color.color_green))
            } else {
                binding.letterText.setTextColor(ContextCompat.getColor(context, R.color.color_graphite))
            }
        }

        override fun onClick(view: View) {
            try {
                // adapterPosition is read at tap time, so the reported item is the one currently
                // bound. If the holder has no position (-1), the lookup throws and the catch drops
                // the click.
                itemClickListener?.onItemClick(data[adapterPosition])
            } catch (e: Exception) {
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Communications">
    interface ItemClickListener {
        fun onItemClick(letter: UICasinoAzLetter)
    }
    //</editor-fold>

    companion object

}
