/*
 * Lists transactions in a RecyclerView, one data-bound row each, and reports taps on a row's
 * status text to an optional listener. updateTransactions replaces the list and rebinds every row,
 * and the listener can be set or cleared at any time through setItemClickListener.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.xanadu.matchbook.databinding.RowReportsTransactionBinding
import com.android.xanadu.matchbook.featuresCommon.reports.data.uiModel.UITransaction

class TransactionAdapter(ctx: Context?, transactions: List<UITransaction?>) :
    RecyclerView.Adapter<TransactionAdapter.ViewHolder?>() {

    /**
     * Read again at click time, so a tap always looks up the list that is current then.
     */
    private var transactions: List<UITransaction?>
    private val inflater: LayoutInflater
    private var listener: ItemClickListener? = null

    override fun getItemCount(): Int {
        return transactions.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder made for one position is only reused for
        // that same position.
        return position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(transactions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowReportsTransactionBinding.inflate(inflater, parent, false)
        )
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.listener = itemClickListener
    }

    fun updateTransactions(myDataSet: List<UITransaction?>) {
        transactions = myDataSet
        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onItemClick(transactionId: String?)
    }

    inner class ViewHolder(private val binding: RowReportsTransactionBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {

        init {
            // The listener is attached once per holder, and the row it reports is looked up only
            // when the tap happens.
            binding.statusText.setOnClickListener(this)
        }

        fun bind(transaction: UITransaction?) {
            binding.setTransaction(transaction)
            binding.executePendingBindings()
        }

        /**
         * Sends the clicked transaction's type to the listener. Any exception is swallowed, so the
         * tap just does nothing. One example is an index of -1 when the holder is no longer bound
         * to a position.
         */
        override fun onClick(v: View) {
            try {
                if (listener != null) {
                    listener!!.onItemClick(transactions[getAdapterPosition()]!!.type)
                }
            } catch (_: Exception) {
            }
        }
    }

    init {
        this.transactions = transactions
        this.inflater = LayoutInflater.from(ctx)
    }
}
