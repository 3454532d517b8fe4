/*
 * Lists active multiples with their stake, odds, returns and combinations, plus a nested list of
 * legs under each expanded row. Incoming lists are reduced to their MultiplesResponse elements.
 * Expansion is tracked by multiple id in expandedIds, while the singleLeg flag expands every row.
 * Tapping a header toggles that id, rebinds the row and scrolls to it when it opens. Each bind of
 * an expanded row gives its nested RecyclerView a new LegsAdapter over the multiple's selections.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.multiples.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.multiples.MultiplesResponse
import com.android.xanadu.matchbook.databinding.RowMultipleActiveBinding
import com.android.xanadu.matchbook.databinding.RowMultipleBuildBinding
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Active multiples: each with its stake, odds and returns; its legs shown when expanded
 * (expanded from the start when the list holds a single multiple).
 */
class RecyclerMultiplesActiveAdapter(
    private val context: Context,
    multiples: ArrayList<Any>,
    private val recyclerView: RecyclerView,
    private var singleLeg: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * filterIsInstance drops any element that is not a MultiplesResponse, so the item count counts
     * multiples only.
     */
    private var multiples: List<MultiplesResponse> = multiples.filterIsInstance<MultiplesResponse>()
    /**
     * Keyed by multiple id rather than by position, so a row stays open when updateMultiples moves
     * it.
     */
    private val expandedIds = mutableSetOf<String>()
    /**
     * Parses submitTime as UTC; dateFormat has no zone set, so the time is printed in the device's
     * default zone.
     */
    private val submittedFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val dateFormat = SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.getDefault())

    fun updateMultiples(multiples: List<Any>, singleLeg: Boolean) {
        this.multiples = multiples.filterIsInstance<MultiplesResponse>()
        this.singleLeg = singleLeg
        // The whole list is rebound, since the new list and flag can change every row.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = multiples.size

    /**
     * Ids equal positions, so they change whenever the list order changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(RowMultipleActiveBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) holder.bind(multiples[position], position)
    }

    /**
     * While singleLeg is true every row is expanded, and header taps change only the set.
     */
    private fun isExpanded(multiple: MultiplesResponse): Boolean = singleLeg || expandedIds.contains(multiple.id)

    inner class ViewHolder(private val binding: RowMultipleActiveBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(multiple: MultiplesResponse, position: Int) {
            val currency = SessionManager.getInstance().getCurrency()
            // A multiple without a name is labelled with its permutation type.
            binding.label1.text = multiple.name.ifEmpty { multiple.permutationType }
            binding.label2.text = dateFormat.format(submittedFormat.parse(multiple.submitTime)!!)
            binding.label3.text = FormatUtils.formatCurrency(currency, multiple.stake)
            binding.label4.text = FormatUtils.formatAmount(multiple.odds)
            binding.label5.text = FormatUtils.formatCurrency(currency, multiple.potentialReturn)
            binding.label6.text = FormatUtils.formatCurrency(currency, multiple.potentialProfit)
            binding.label7.text = multiple.combinations.toString()
            // label7 holds the number of combinations and label8 the total stake across them.
            binding.label8.text = FormatUtils.formatCurrency(currency, multiple.totalStake)

            val expanded = isExpanded(multiple)
            binding.recyclerView.visibility = if (expanded) View.VISIBLE else View.GONE
            // The arrow icon is turned half a circle while the row is open.
            binding.icon2.rotation = if (expanded) 180f else 0f
            if (expanded) {
                // The nested list gets a fresh layout manager and adapter on every bind while
                // open; a closed row is only hidden.
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                binding.recyclerView.adapter = LegsAdapter(multiple.selections)
            }

            binding.header.setOnClickListener {
                // Toggles the id: an open row closes and a closed row opens.
                if (expandedIds.contains(multiple.id)) expandedIds.remove(multiple.id) else expandedIds.add(multiple.id)
                // Rebinding the row applies the new visibility and rotation.
                notifyItemChanged(position)
                // Scrolls only when the tap opened the row, so that the legs come into view.
                if (expandedIds.contains(multiple.id)) recyclerView.smoothScrollToPosition(position)
            }
        }
    }

    /**
     * The legs of a multiple: event, market and runner of each selection, with its result once graded
     */
    private inner class LegsAdapter(private val legs: List<MultiplesResponse.Selection>) :
        RecyclerView.Adapter<LegsAdapter.LegViewHolder>() {

        override fun getItemCount(): Int = legs.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegViewHolder {
            // The legs reuse the build-row layout.
            return LegViewHolder(RowMultipleBuildBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: LegViewHolder, position: Int) {
            val leg = legs[position]
            holder.binding.label2.text = leg.eventName
            holder.binding.label3.text = leg.marketName
            holder.binding.label4.text = leg.runnerName
            // The grading result goes into label1 and stays as given until the leg is graded.
            holder.binding.label1.text = leg.gradingResult
            // The icon and footer of that layout are hidden on every leg row.
            holder.binding.icon1.visibility = View.GONE
            holder.binding.footer.visibility = View.GONE
        }

        inner class LegViewHolder(val binding: RowMultipleBuildBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
