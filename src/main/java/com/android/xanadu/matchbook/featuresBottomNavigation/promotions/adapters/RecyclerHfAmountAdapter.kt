/*
 * Shows a list of amounts as text cells. Each cell shows its amount in the session currency, or
 * the custom label when the value is -1.0, and is faded by its distance from the selected
 * position. The caller changes the selection and the data through setters that redraw every row.
 * Clicks report the cell's adapter position to the registered listener, and getValueAt and
 * getSelectedPosition let the caller read back the chosen amount.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils

class RecyclerHfAmountAdapter internal constructor(context: Context, mData: List<*>) : RecyclerView.Adapter<RecyclerHfAmountAdapter.ViewHolder>() {
    private var data: List<Double> = mData as List<Double>
    private val inflater: LayoutInflater
    private var itemClickListener: ItemClickListener? = null
    /**
     * The selection starts at index 8 and stays there until setSelectedPosition is called, so with
     * nine or fewer amounts no cell shows at full opacity at first.
     */
    private var selectedPosition = 8
    private val context: Context

    fun getValueAt(position: Int): Double {
        return data[position]
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    // inflates the cell layout from xml when needed
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view: View = inflater.inflate(R.layout.item_hf_amount, parent, false)
        return ViewHolder(view)
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Every row is redrawn because a new selection changes the alpha of the old and new selected
     * rows and of their neighbours.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    fun setData(values: List<*>) {
        this.data = values as List<Double>
        notifyDataSetChanged()
    }

    // total number of cells
    override fun getItemCount(): Int {
        return data!!.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position. onCreateViewHolder ignores the type and inflates the same layout every time.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val amount = data[position]
        // The value -1.0 marks the entry that shows the custom label instead of a formatted
        // amount.
        if (amount == -1.0) {
            holder.valueView.setText(context.getString(R.string.custom))
        } else {
            holder.valueView.setText(
                FormatUtils.formatCurrency(
                    SessionManager.Companion.getInstance().getCurrency(), amount
                )
            )
        }


        // Opacity falls off with distance from the selection. For example, with selectedPosition
        // 3, row 3 gets 1.0, rows 2 and 4 get 0.5 and every other row gets 0.25.
        if (selectedPosition == position) {
            holder.valueView.setAlpha(1f)
        } else if ((selectedPosition + 1) == position
            || (selectedPosition - 1) == position
        ) {
            holder.valueView.setAlpha(0.5f)
        } else {
            holder.valueView.setAlpha(0.25f)
        }
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val valueView: TextView = itemView.findViewById(R.id.value)
        private val linearLayout: LinearLayout

        init {
            itemView.setOnClickListener(this)
            linearLayout = itemView.findViewById(R.id.criteria_item)
        }

        /**
         * The position is read at click time, so the listener gets the cell's current place in the
         * list. Nothing happens when no listener is set.
         */
        override fun onClick(view: View) {
            try {
                if (itemClickListener != null) itemClickListener!!.onItemClick(
                    view,
                    adapterPosition
                )
            } catch (ignored: Exception) {
            }
        }
    }

    init {
        inflater = LayoutInflater.from(context)
        this.context = context
    }
}
