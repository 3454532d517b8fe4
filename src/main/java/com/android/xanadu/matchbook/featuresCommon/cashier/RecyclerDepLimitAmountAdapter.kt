/*
 * RecyclerView adapter for a column of amounts that fades each item by its distance from
 * selectedPosition. Each value is shown in the session currency, except -1, which shows a text
 * label. Clicks report the tapped position to an optional listener.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier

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

class RecyclerDepLimitAmountAdapter(ctx: Context, private var mData: List<Number>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(ctx)
    private val context: Context = ctx
    /**
     * Starts at 8, so with fewer than nine amounts no item is drawn at full opacity until this is
     * set.
     */
    var selectedPosition = 8
        set(value) {
            // Setting it rebinds every item, since the alpha of the old and new selection and of
            // their neighbours all change.
            field = value
            notifyDataSetChanged()
        }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val amountText: TextView = itemView.findViewById(R.id.value_txt)
        private val itemLayout: LinearLayout = itemView.findViewById(R.id.item_layout)
        override fun onClick(view: View) {
            try {
                // adapterPosition can be NO_POSITION (-1) while the item is being laid out. Any
                // exception thrown by the listener is swallowed.
                itemClickListener?.onItemClick(view, adapterPosition)
            } catch (_: Exception) {
            }
        }

        init {
            itemView.setOnClickListener(this)
        }
    }

    /**
     * Returns the raw value, so the text-label entry yields -1.0.
     */
    fun getAmount(position: Int) = mData[position].toDouble()
    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ViewHolder, position)
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        var amount = mData[position].toDouble()
        // -1 marks the entry without a fixed amount
        if (amount == -1.0) {
            holder.amountText.text = context.getString(R.string.next_deposit_limit_more)
        } else {
            holder.amountText.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), amount)
        }
            // With selectedPosition 8, position 8 gets alpha 1.0, positions 7 and 9 get 0.5, and
            // position 6 or 10 gets 0.25.
            if (selectedPosition == position) {
                holder.amountText.alpha = 1.0f
            } else if (selectedPosition + 1 == position || selectedPosition - 1 == position) {
                holder.amountText.alpha = 0.5f
            } else {
                holder.amountText.alpha = 0.25f
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.amount_list_item_layout, parent, false)
        return ViewHolder(view)
    }

    private var itemClickListener: ItemClickListener? = null

    fun setClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position has its own view type, so a holder is only reused for the same position.
        return position
    }
}
