/*
 * Lists multiple bets as expandable rows. Each row shows potential return and profit when the type
 * is "ACTIVE", and actual return and profit otherwise. Tapping the header toggles the bet's
 * trimmedId in a set held by the adapter and rebinds the row. An expanded row builds a nested list
 * of the bet's selections. Because the expanded state lives in that set and not in the views, it
 * outlasts scrolling and view reuse.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.adapters.multiples

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.multiples.MultiplesReportActiveOrSettledResponse.ActiveOrSettledMultiples
import com.android.sdk.model.multiples.MultiplesReportActiveOrSettledResponse.Statuses
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.RowReportsMultipleBinding
import com.android.xanadu.matchbook.databinding.RowReportsMultipleChildBinding
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Multiples in the reports ("ACTIVE" or "SETTLED"): each with its stake, odds and return or profit;
 * its selections shown when the header is tapped.
 */
class RecyclerMultiplesReportsAdapter(
    private val context: Context,
    private val multiples: List<ActiveOrSettledMultiples>,
    private val type: String
) : RecyclerView.Adapter<RecyclerMultiplesReportsAdapter.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Holds the trimmedId of each expanded bet; it starts empty, so every row starts collapsed.
     */
    private val expandedIds = mutableSetOf<String>()
    /**
     * One formatter shared by all rows, with month names in the device locale: year, short month,
     * day, then 24-hour time.
     */
    private val formatter = SimpleDateFormat("yyyy MMM dd HH:mm", Locale.getDefault())

    override fun getItemCount(): Int = multiples.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowReportsMultipleBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(multiples[position], position)
    }

    inner class ViewHolder(private val binding: RowReportsMultipleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(multiple: ActiveOrSettledMultiples, position: Int) {
            // Read on every bind, so a currency change shows on rows bound after it.
            val currency = SessionManager.getInstance().getCurrency()
            // A bet with an empty name is titled by its permutation type.
            binding.titleText.text = multiple.name.ifEmpty { multiple.permutationType }
            binding.marketText.text = multiple.description
            // Shows the settled time when the bet has one, and the submit time otherwise.
            binding.dateText.text = formatter.format(multiple.settledTime ?: multiple.submitTime)
            binding.stakeText.text = FormatUtils.formatCurrency(currency, multiple.totalStake)
            binding.oddsText.text = FormatUtils.formatAmount(multiple.odds)
            // Only the exact string "ACTIVE" selects potential figures; any other type, such as
            // "SETTLED", shows the settled return and profit.
            if (type == "ACTIVE") {
                binding.statusText.text = multiple.status.value
                binding.returnText.text = FormatUtils.formatCurrency(currency, multiple.potentialReturn)
                binding.profitText.text = FormatUtils.formatCurrency(currency, multiple.potentialProfit)
            } else {
                binding.statusText.text = multiple.status.value
                binding.returnText.text = FormatUtils.formatCurrency(currency, multiple.returnAmount)
                binding.profitText.text = FormatUtils.formatCurrency(currency, multiple.profit)
                // A negative profit is coral, and zero or more is green: -2.50 shows coral, 0
                // shows green.
                binding.profitText.setTextColor(
                    ContextCompat.getColor(context, if (multiple.profit < 0) R.color.coral else R.color.colorGreen)
                )
            }
            // The commission field shows the number of combinations.
            binding.commissionText.text = multiple.combinations.toString()

            val expanded = expandedIds.contains(multiple.trimmedId)
            binding.childContainer.visibility = if (expanded) View.VISIBLE else View.GONE
            binding.arrowIcon.rotation = if (expanded) 180f else 0f
            // The nested list is built only for expanded rows, with a new layout manager and
            // adapter on each bind; collapsed rows create no nested adapter.
            if (expanded) {
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                binding.recyclerView.adapter = SelectionsAdapter(multiple.selections)
            }

            binding.headerLayout.setOnClickListener {
                // remove returns false when the id was absent, and the id is then added, so one
                // call toggles between expanded and collapsed.
                if (!expandedIds.remove(multiple.trimmedId)) expandedIds.add(multiple.trimmedId)
                // Rebinds the row at the position it was bound with, which applies the new state
                // and the arrow rotation.
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Inner so it reuses the outer adapter's inflater; it only displays rows and handles no taps.
     */
    private inner class SelectionsAdapter(private val selections: List<ActiveOrSettledMultiples.Selection>) :
        RecyclerView.Adapter<SelectionsAdapter.SelectionViewHolder>() {

        override fun getItemCount(): Int = selections.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
            return SelectionViewHolder(RowReportsMultipleChildBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
            val selection = selections[position]
            holder.binding.nameText.text = selection.runnerName
            // The date field of a selection row shows event and market joined, as "Event -
            // Market"; the profit field shows the side.
            holder.binding.dateText.text = "${selection.eventName} - ${selection.marketName}"
            holder.binding.oddsText.text = FormatUtils.formatAmount(selection.odds)
            holder.binding.statusText.text = selection.status
            holder.binding.profitText.text = selection.side
        }

        inner class SelectionViewHolder(val binding: RowReportsMultipleChildBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
