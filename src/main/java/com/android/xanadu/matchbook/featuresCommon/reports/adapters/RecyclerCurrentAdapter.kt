/*
 * Shows a list of current bets plus one trailing footer row in a RecyclerView. Each row is
 * compared with the previous one so that repeated market, event and runner sections are hidden,
 * which groups the bets. Tapping a row flips a shared visible flag on every bet of the same market
 * and redraws the list. The footer is shown only when updateData reported a bonus in the list.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.CurrentBets
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FooterReportsBonusBinding
import com.android.xanadu.matchbook.databinding.RowReportsCurrentBetsBinding
import com.android.xanadu.matchbook.featuresCommon.reports.data.uiModel.UICurrentBet
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils

class RecyclerCurrentAdapter(
    context: Context,
    myDataSet: List<UICurrentBet>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * updateData replaces this reference without copying, so setBetsVisibility changes the
     * caller's UICurrentBet objects too.
     */
    private var dataSet: List<UICurrentBet>
    private val inflater: LayoutInflater
    /**
     * Starts false, so the footer stays hidden until updateData passes true.
     */
    private var bonusInList = false

    init {
        setHasStableIds(true)
        dataSet = myDataSet
        inflater = LayoutInflater.from(context)
    }

    private fun bindRow(binding: RowReportsCurrentBetsBinding, currentBet: UICurrentBet, position: Int) {
        // These defaults hold only for position 0, because the comparisons below overwrite both
        // layouts on every later row.
        if (currentBet.cancellable == true) {
            binding.topLayout.visibility = View.VISIBLE
            binding.middleLayout.visibility = View.VISIBLE
        } else {
            binding.topLayout.visibility = View.VISIBLE
            binding.middleLayout.visibility = View.GONE
        }

        // Position 0 has no previous row to compare with. Example: if row 3 has the same market
        // name and event name as row 2, its topLayout is hidden. If it has the same event but a
        // different market, topLayout shows and middleLayout is hidden.
        if (position != 0) {
            if (currentBet.selection.market.name.equals(dataSet[position - 1].selection.market.name, ignoreCase = true)
                && currentBet.selection.market.eventName.equals(dataSet[position - 1].selection.market.eventName, ignoreCase = true)
            ) {
                binding.topLayout.visibility = View.GONE
            } else {
                binding.topLayout.visibility = View.VISIBLE
            }
            if (currentBet.selection.market.eventName.equals(dataSet[position - 1].selection.market.eventName, ignoreCase = true)
            ) {
                binding.middleLayout.visibility = View.GONE
            } else {
                binding.middleLayout.visibility = View.VISIBLE
            }
            // Runner details are hidden only when the runner id, event name and runner name all
            // match the previous row, ignoring case.
            if (currentBet.selection.runnerId.equals(dataSet[position - 1].selection.runnerId, ignoreCase = true)
                && currentBet.selection.market.eventName.equals(dataSet[position - 1].selection.market.eventName, ignoreCase = true)
                && currentBet.selection.runnerName.equals(dataSet[position - 1].selection.runnerName, ignoreCase = true)
            ) {
                binding.bottomLayout.visibility = View.GONE
                binding.detailsLayout.visibility = View.GONE
            } else {
                binding.bottomLayout.visibility = View.VISIBLE
                binding.detailsLayout.visibility = View.VISIBLE
            }
        } else {
            binding.bottomLayout.visibility = View.VISIBLE
            binding.detailsLayout.visibility = View.VISIBLE
        }

        // For a back bet, the green arrow goes on the reference text when profitLoss equals back,
        // and on potential return otherwise. Other sides show no arrow.
        if (currentBet.currentBets.selection.side.equals("back", ignoreCase = true)) {
            if (currentBet.profitLoss.equals("back", ignoreCase = true)) {
                binding.referenceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_reports_green_arrow, 0)
                binding.potentialReturn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                binding.referenceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.potentialReturn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_reports_green_arrow, 0)
            }
        } else {
            binding.referenceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.potentialReturn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        if (currentBet.reference.equals("ZERO", ignoreCase = true)) {
            binding.eventName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zero_sign, 0, 0, 0)
        } else {
            binding.eventName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        if (currentBet.live) {
            binding.footerLayout.visibility = View.VISIBLE
        } else {
            binding.footerLayout.visibility = View.GONE
        }
        // A row tap toggles visible through setBetsVisibility, so it opens or closes the footers
        // of every bet in that market.
        if (currentBet.visible) {
            binding.footerLayout.visibility = View.VISIBLE
        } else {
            binding.footerLayout.visibility = View.GONE
        }
        binding.rightIcon.setImageResource(
            PagesUtils.getSportIconResId(
                PagesUtils.getSportUrlName(
                    currentBet.marketName,
                )
            )
        )
    }

    /**
     * Bets are matched by Market equality, and the whole list is redrawn because several positions
     * may change.
     */
    private fun setBetsVisibility(market: CurrentBets.Market, visibility: Boolean) {
        for (bet in dataSet) {
            if (bet.selection.market == market) bet.visible = visibility
        }
        notifyDataSetChanged()
    }

    fun updateData(myDataSet: List<UICurrentBet>, isBonusInList: Boolean) {
        dataSet = myDataSet
        bonusInList = isBonusInList
        notifyDataSetChanged()
    }

    /**
     * The extra slot is the footer, so an empty list still has one item.
     */
    override fun getItemCount() = dataSet.size + 1

    override fun getItemId(position: Int): Long {
        if (position < dataSet.size) {
            return position.toLong()
        }
        // The footer row's id is -1, and bet rows use their position.
        return -1
    }

    override fun getItemViewType(position: Int): Int {
        // The last position has type 1, the footer. All other positions have type 0, and
        // onCreateViewHolder inflates the matching binding for each type.
        if (position == itemCount - 1) {
            return 1
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecyclerCurrentAdapter.ViewHolder) {
            // Only bet rows reach this line, and their position is below dataSet.size.
            val bet = dataSet[position]
            holder.bind(bet, position)
        }
        if (holder is RecyclerCurrentAdapter.FooterViewHolder) {
            holder.bindFooter()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = RowReportsCurrentBetsBinding.inflate(inflater, parent, false)
            return ViewHolder(binding)
        } else {
            val binding = FooterReportsBonusBinding.inflate(inflater, parent, false)
            return FooterViewHolder(binding)
        }

    }

    inner class ViewHolder(private val binding: RowReportsCurrentBetsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(currentBet: UICurrentBet, position: Int) {
            bindRow(binding, currentBet, position)
            // The listener captures the bet bound at this moment, and each rebind replaces it.
            binding.root.setOnClickListener {
                val visible = !currentBet.visible
                setBetsVisibility(currentBet.selection.market, visible)
            }
            binding.setCurrentBet(currentBet)
            // Applies the new bet binding at once, so the row shows current data before it is laid
            // out.
            binding.executePendingBindings()
        }
    }

    inner class FooterViewHolder(private val binding: FooterReportsBonusBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindFooter() {
            if (bonusInList) {
                binding.root.visibility = View.VISIBLE
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }

    companion object

}
