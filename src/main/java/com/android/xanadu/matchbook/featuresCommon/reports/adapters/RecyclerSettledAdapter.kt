/*
 * Shows settled bets in a RecyclerView, with one bonus footer row that always sits at the last
 * position. Each bet row is bound through data binding, and applyRowVisibility compares the bet
 * with the row just before it, so repeated market, event and runner details are hidden and
 * consecutive bets read as groups. Tapping a row's reference text sets the selected flag on every
 * bet of the same market and rebinds the whole list, which shows or hides the summary rows.
 * updateData replaces the list and the footer flag together, then rebinds everything.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.SettledBets
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FooterReportsBonusBinding
import com.android.xanadu.matchbook.databinding.RowReportsSettledBinding
import com.android.xanadu.matchbook.featuresCommon.reports.data.uiModel.UISettledBet
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils

class RecyclerSettledAdapter(context: Context, myDataSet: List<UISettledBet?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Bets in display order. Entries are dereferenced with !!, so none may be null. Grouping only
     * compares neighbours, so bets of one market and event merge only when they are adjacent.
     */
    private var items: List<UISettledBet?>
    /**
     * Controls whether the footer is visible. It is set only through updateData, so it stays false
     * until that is first called.
     */
    private var bonusInList = false
    private val inflater: LayoutInflater = LayoutInflater.from(context)


    /**
     * Sets which parts of one row show. For the first row, the settled and voided flags decide the
     * center and left columns. For every later row, the comparison with the previous bet overrides
     * those two results.
     */
    private fun applyRowVisibility(binding: RowReportsSettledBinding, settledBet: UISettledBet?, position: Int) {

        if (settledBet!!.settled) {
            binding.centerColumn.visibility = View.VISIBLE
        } else binding.centerColumn.visibility = View.GONE

        if (settledBet.voided) {
            binding.leftColumn.visibility = View.VISIBLE
        } else binding.leftColumn.visibility = View.GONE

        // Example: two bets on the same event and market name at positions 3 and 4 leave row 4
        // with no left or center column. If their runner id and settled time also match, its right
        // column and details row are hidden as well.
        if (position != 0) {
            if (settledBet.selection.market.name.equals(items[position - 1]!!.selection.market.name, ignoreCase = true) &&
                settledBet.selection.market.eventName.equals(items[position - 1]!!.selection.market.eventName, ignoreCase = true)
            ) {
                binding.leftColumn.visibility = View.GONE
            } else binding.leftColumn.visibility = View.VISIBLE

            if (settledBet.selection.market.eventName.equals(items[position - 1]!!.selection.market.eventName, ignoreCase = true)) {
                binding.centerColumn.visibility = View.GONE
            } else binding.centerColumn.visibility = View.VISIBLE

            if (settledBet.selection.runnerId.equals(items[position - 1]!!.selection.runnerId, ignoreCase = true) &&
                settledBet.selection.market.eventName.equals(items[position - 1]!!.selection.market.eventName, ignoreCase = true) &&
                settledBet.selection.market.settledTime.equals(items[position - 1]!!.selection.market.settledTime, ignoreCase = true)
            ) {
                binding.rightColumn.visibility = View.GONE
                binding.detailsRow.visibility = View.GONE
            } else {
                binding.rightColumn.visibility = View.VISIBLE
                binding.detailsRow.visibility = View.VISIBLE
            }
        } else {
            binding.rightColumn.visibility = View.VISIBLE
            binding.detailsRow.visibility = View.VISIBLE
        }

        // On back bets, the list icon goes on the settled text when the reference is back, and on
        // the price text otherwise. Any other side shows the icon on neither.
        if (settledBet.settledBet.selection.side.equals("back", ignoreCase = true)) {
            if (settledBet.reference.equals("back", ignoreCase = true)) {
                binding.priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.settledText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_list_view, 0)
            } else {
                binding.settledText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_list_view, 0)
            }
        } else {
            binding.settledText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        // A ZERO status adds the banked icon to the left of the bet type text; any other status
        // clears it.
        if (settledBet.status.equals("ZERO", ignoreCase = true)) {
            binding.betTypeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_betr_banked, 0, 0, 0)
        } else binding.betTypeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        if (settledBet.winning) {
            binding.footerRow.visibility = View.VISIBLE
        } else binding.footerRow.visibility = View.GONE

        // The selected flag is changed only by setToggleVisibility, so the summary row opens and
        // closes for a whole market at once.
        if (settledBet.selected) {
            binding.summaryRow.visibility = View.VISIBLE
        } else binding.summaryRow.visibility = View.GONE

        // The sport icon is chosen from the bet's market name through PagesUtils.
        binding.iconRight.setImageResource(PagesUtils.getSportIconResId(PagesUtils.getSportUrlName(settledBet.marketName)))
    }

    override fun getItemCount(): Int {
        // One extra slot holds the footer, so an empty list still gives a count of 1.
        return items.size + 1
    }

    override fun getItemId(position: Int): Long {
        // Bets use their position as id and the footer gets -1. With stable ids on, an id follows
        // the position, not the bet.
        return if (position < items.size) position.toLong() else -1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) TYPE_FOOTER else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Only bet holders index into items, because the footer position has no bet behind it.
            val item = items[position]
            holder.bind(item, position)
        }
        if (holder is FooterViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) ViewHolder(
            RowReportsSettledBinding.inflate(inflater, parent, false)
        ) else FooterViewHolder(FooterReportsBonusBinding.inflate(inflater, parent, false))
    }

    fun updateData(myDataSet: List<UISettledBet?>, isBonusInList: Boolean) {
        items = myDataSet
        bonusInList = isBonusInList
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: RowReportsSettledBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(settledBet: UISettledBet?, position: Int) {

            applyRowVisibility(binding, settledBet, position)

            // Passes the opposite of this bet's current flag, so one tap expands or collapses
            // every row of that market.
            binding.referenceText.setOnClickListener { setToggleVisibility(settledBet!!.selection.market, !settledBet.selected) }

            binding.setBet(settledBet)
            binding.executePendingBindings()
        }
    }

    inner class FooterViewHolder(private val binding: FooterReportsBonusBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            if (bonusInList) {
                binding.root.visibility = View.VISIBLE
                return
            }
            binding.root.visibility = View.GONE
        }
    }

    /**
     * Markets are matched with ==, which calls equals, so every bet whose market equals the given
     * one gets the same flag. The full rebind then reruns applyRowVisibility on all rows.
     */
    private fun setToggleVisibility(market: SettledBets.Market?, toggle: Boolean) {
        for (item in items) {
            if (item!!.selection.market == market) {
                item.selected = toggle
            }
        }
        notifyDataSetChanged()
    }

    companion object {
        private val TYPE_ITEM: Int = 0
        private val TYPE_FOOTER: Int = 1
    }

    init {
        // Stable ids have to be set before the adapter gets observers, which is why this is done
        // in the initializer.
        setHasStableIds(true)
        items = myDataSet
    }
}
