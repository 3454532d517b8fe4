/*
 * Shows settled bets as rows, followed by a single footer row driven by five flags. updateBets
 * replaces the list together with those flags and then redraws everything. The view type depends
 * on position alone: the last position is always the footer and every other position is a bet.
 * Each bet row decides whether to show its selection header by comparing itself with the bet just
 * above it, so the order of the list the caller passes decides how headers group.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.xanadu.matchbook.databinding.FooterReportsBonusBinding
import com.android.xanadu.matchbook.databinding.RowBetslipSettledBinding
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UISettledBet
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class SettledAdapter(mData: List<UISettledBet>, context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var bets: List<UISettledBet> = mData
    /**
     * Parses submittedTime in the ISO form with milliseconds and a literal Z, read as UTC.
     * dateFormat then renders the parsed instant in the device's default time zone and locale.
     */
    private val submittedFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val dateFormat = SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.getDefault())

    /**
     * Footer flags are set only by updateBets. Until it is first called they are all false, and
     * the footer stays hidden.
     */
    private var cashedOutInList = false
    private var layBetInList = false
    private var voidedInList = false
    private var cashOutInList = false
    private var zeroInList = false

    fun updateBets(
        bets: List<UISettledBet>,
        isCashedOut: Boolean,
        isLayBet: Boolean,
        isVoided: Boolean,
        hasCashOut: Boolean,
        isZero: Boolean
    ) {
        this.bets = bets
        cashedOutInList = isCashedOut
        layBetInList = isLayBet
        voidedInList = isVoided
        cashOutInList = hasCashOut
        zeroInList = isZero
        // A full refresh is needed because the footer at the last position depends on the flags as
        // well as on the list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The extra position is the footer, so an empty list still has a count of 1.
        return bets.size + 1
    }

    override fun getItemId(position: Int): Long {
        // Bets use their position as id and the footer uses -1. With 3 bets, positions 0 to 2 get
        // ids 0 to 2 and position 3 gets -1.
        return if (position < bets.size) position.toLong() else -1
    }

    override fun getItemViewType(position: Int): Int {
        // With an empty list, position 0 is the footer and no bet row is created.
        return if (position == itemCount - 1) ITEM_FOOTER else ITEM_BET
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_BET) BetViewHolder(RowBetslipSettledBinding.inflate(inflater, parent, false))
        else FooterViewHolder(FooterReportsBonusBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only BetViewHolder indexes bets, so the footer position, which is one past the last bet,
        // is never used as a list index.
        if (holder is BetViewHolder) holder.bind(bets[position], position)
        if (holder is FooterViewHolder) holder.bind()
    }

    inner class BetViewHolder(private val binding: RowBetslipSettledBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bet: UISettledBet, position: Int) {
            // Show the header row, iff the selection of the previous bet is not the same as this one's
            val previous = if (position > 0) bets[position - 1] else null
            binding.firstLayout.visibility =
                if (previous == null || previous.bet.selection.runnerId != bet.bet.selection.runnerId) View.VISIBLE else View.GONE

            // The info strip shows when any of the four flag icons applies. The ZERO icon alone
            // does not make the strip visible.
            binding.infoBinding.infoLayout.visibility =
                if (bet.isCashedOut || bet.isLayBet || bet.isVoided || bet.hasCashOut) View.VISIBLE else View.GONE
            binding.infoBinding.firstIcon.visibility = if (bet.isCashedOut) View.VISIBLE else View.GONE
            binding.infoBinding.secondIcon.visibility = if (bet.isLayBet) View.VISIBLE else View.GONE
            binding.infoBinding.thirdIcon.visibility = if (bet.isVoided) View.VISIBLE else View.GONE
            binding.infoBinding.fourthIcon.visibility = if (bet.hasCashOut) View.VISIBLE else View.GONE
            // Compared against the exact, case-sensitive text ZERO that the converter produced for
            // the odds.
            binding.infoBinding.fifthIcon.visibility = if (bet.oddsText == "ZERO") View.VISIBLE else View.GONE

            binding.setBet(bet)
            // Applies the bound bet to the views right away. The hand-set dateText below is
            // written after this and is not overwritten by a later pending rebind.
            binding.executePendingBindings()
            // A submittedTime that does not match submittedFormat makes parse throw here, so every
            // bet must carry one in that form.
            binding.dateText.text = dateFormat.format(submittedFormat.parse(bet.bet.submittedTime)!!)
        }
    }

    inner class FooterViewHolder(private val binding: FooterReportsBonusBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // With no flag set, the footer is hidden entirely and none of its texts are touched.
            if (!cashedOutInList && !layBetInList && !voidedInList && !cashOutInList && !zeroInList) {
                binding.root.visibility = View.GONE
                return
            } else binding.root.visibility = View.VISIBLE

            // fourthText shows whenever the footer does. The slots are not in flag order:
            // sixthText follows cashOutInList and fifthText follows zeroInList.
            binding.fourthText.visibility = View.VISIBLE
            binding.firstText.visibility = if (cashedOutInList) View.VISIBLE else View.GONE
            binding.secondText.visibility = if (layBetInList) View.VISIBLE else View.GONE
            binding.thirdText.visibility = if (voidedInList) View.VISIBLE else View.GONE
            binding.sixthText.visibility = if (cashOutInList) View.VISIBLE else View.GONE
            binding.fifthText.visibility = if (zeroInList) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val ITEM_BET: Int = 0
        const val ITEM_FOOTER: Int = 1
    }
}
