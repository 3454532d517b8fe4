/*
 * Shows bet builder bets from the reports, each as a collapsible row with its legs in a nested
 * list, followed by a bonus footer at the last position. Theme colors and tints are resolved once
 * in the initializer and shared by all rows. updateBets replaces the bets and works out whether
 * any bet uses a bonus. That is the only place the footer flag is set, so the footer stays hidden
 * until updateBets is first called. The type string is only passed on to each child adapter.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.adapters.betbuilder

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.betBuilder.reports.BetBuilderReportsActivesOrSettledResponse.BetBuilderReportsActiveOrSettledBet
import com.android.sdk.model.betBuilder.reports.BetBuilderReportsActivesOrSettledResponse.Results
import com.android.sdk.utils.Odds
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.databinding.FooterReportsBonusBinding
import com.android.xanadu.matchbook.databinding.RowReportsBetbuilderBinding
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects

class RecyclerBetbuilderReportsAdapter (private val context: Context, private var bets: List<BetBuilderReportsActiveOrSettledBet?>, private val type: String) : RecyclerView.Adapter<RecyclerView.ViewHolder?>()
{
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * True only when at least one bet in the last list given to updateBets has useBonus set.
     */
    private var bonusInList = false
    /**
     * A resource id, not a color value. It is passed to getColorStateList to tint the title of a
     * collapsed row.
     */
    val collapsedTint: Int
    /**
     * A resource id resolved from the appbar_unselected attribute. It is used as the title tint
     * while a row's legs are open.
     */
    val expandedTint: Int
    val winColor: Int
    val loseColor: Int
    /**
     * Unlike the two tints, voidColor and activeColor hold color values taken straight from the
     * theme data.
     */
    val voidColor: Int
    val activeColor: Int

    fun updateBets(newBets: List<BetBuilderReportsActiveOrSettledBet?>) {
        bets = newBets

        // A null or empty list, or one where no bet uses a bonus, gives false. Entries are
        // dereferenced with !!, so none may be null.
        bonusInList = Objects.nonNull(newBets) && !newBets.isEmpty() &&
                newBets.any { bet: BetBuilderReportsActiveOrSettledBet? -> bet!!.useBonus }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Plus one for the footer, so an empty list gives a single footer row.
        return bets!!.size + 1
    }

    override fun getItemId(position: Int): Long {
        // Bets use their position as id and the footer gets -1.
        return if (position < bets!!.size) position.toLong() else -1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) TYPE_FOOTER else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer is handled first because position itemCount - 1 has no bet behind it.
        if (holder is BetbuilderFooterViewHolder) {
            holder.bind(bonusInList)
            return
        }

        val bet = bets!![position]
        (holder as BetbuilderBetViewHolder).bind(bet!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM)
            BetbuilderBetViewHolder(RowReportsBetbuilderBinding.inflate(inflater, parent, false))
        else BetbuilderFooterViewHolder(FooterReportsBonusBinding.inflate(inflater, parent, false))
    }

    inner class BetbuilderBetViewHolder(private val binding: RowReportsBetbuilderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bet: BetBuilderReportsActiveOrSettledBet) {
            // The title shows how many legs the bet has.
            binding.titleText.text = String.format("%s", bet.legs.count().toString())
            // Odds are formatted with the user's odds type and always as the back side.
            binding.oddsText.text = Odds.formatOdds(AppConfigAndConst.remoteConfig, bet.odds,
                    SessionManager.getInstance().getOddsType(), "back")
            binding.stakeText.text = context.resources.getString(R.string.bet_stake, FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), bet.stake))
            binding.marketText.text = context.resources.getString(R.string.bet_market, bet.eventName)

            // The creation time is shown as year, short month name, day and 24-hour time in the
            // device locale.
            val formatter: DateFormat = SimpleDateFormat("yyyy MMM dd HH:mm", Locale.getDefault())
            binding.statusText.text = context.resources.getString(R.string.bet_matched, formatter.format(bet.created))
            binding.returnText.text = context.resources.getString(R.string.bet_return, FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), bet.potentialProfit))

            // Active bets show their stake and all others their profit, under the same bet label.
            val result = if (bet.results == Results.ACTIVE) bet.stake else bet.profit
            val status = bet.results
            when (status) {
                Results.WIN -> binding.selectionText.setTextColor(winColor)
                Results.LOSE -> binding.selectionText.setTextColor(loseColor)
                Results.VOID -> binding.selectionText.setTextColor(voidColor)
                Results.ACTIVE -> binding.selectionText.setTextColor(activeColor)
            }

            binding.dateText.text = context.resources.getString(R.string.bet_bet, FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), result))
            // Lowercases the result and capitalises its first letter, so a value LOSE would read
            // Lose. Resettled bets get this text wrapped in the live format.
            val betResultString = status.value.lowercase(Locale.getDefault())
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            binding.selectionText.text = if (bet.resettled) context.resources.getString(R.string.bet_live_format, betResultString) else betResultString

            binding.iconImage.visibility = if (bet.useBonus) View.VISIBLE else View.GONE

            // Every bind starts collapsed, because a recycled holder may still be showing the legs
            // of the bet it held before.
            binding.legsContainer.visibility = View.GONE

            // Prepare legs list
            binding.legList.layoutManager = LinearLayoutManager(context)
            // A new child adapter is built on each bind, so the nested list always shows this
            // bet's legs.
            val adapter: RecyclerBetbuilderReportsChildAdapter = RecyclerBetbuilderReportsChildAdapter(context, bet.legs, type)
            binding.legList.adapter = adapter

            // The container's own visibility is the open or closed state, and the title tint
            // switches with it.
            binding.headerRow.setOnClickListener { v: View? ->
                // Toggle visibility of legs
                if (binding.legsContainer.visibility == View.GONE) {
                    binding.titleText.backgroundTintList = ContextCompat.getColorStateList(context, expandedTint)
                    binding.legsContainer.visibility = View.VISIBLE
                } else {
                    binding.titleText.backgroundTintList = ContextCompat.getColorStateList(context, collapsedTint)
                    binding.legsContainer.visibility = View.GONE
                }
            }
        }
    }

    inner class BetbuilderFooterViewHolder(private val binding: FooterReportsBonusBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bonusInList: Boolean) {
            // With a bonus, the root plus the first and fourth texts are shown. Otherwise the root
            // and four of the texts are hidden, and since the root is gone none of its texts
            // appear.
            if (bonusInList) {
                binding.root.visibility = View.VISIBLE
                binding.fourthText.visibility = View.VISIBLE
                binding.firstText.visibility = View.VISIBLE
                return
            }
            binding.root.visibility = View.GONE
            binding.thirdText.visibility = View.GONE
            binding.sixthText.visibility = View.GONE
            binding.secondText.visibility = View.GONE
            binding.fifthText.visibility = View.GONE
        }
    }

    companion object {
        const val TYPE_ITEM: Int = 0
        const val TYPE_FOOTER: Int = 1
    }

    init {
        // For the two tints, only the resolved resource id is kept. For the void and active
        // colors, the data field is kept, which holds the color value itself.
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.appbar_unselected, typedValue, true)
        expandedTint = typedValue.resourceId

        val defaultValue = TypedValue()
        context.theme.resolveAttribute(R.attr.background_color, defaultValue, true)
        collapsedTint = defaultValue.resourceId

        winColor = ContextCompat.getColor(context, R.color.colorGreen)
        loseColor = ContextCompat.getColor(context, R.color.coral)

        val voidDefaultValue = TypedValue()
        context.theme.resolveAttribute(R.attr.text_color_pop, voidDefaultValue, true)
        voidColor = voidDefaultValue.data

        val activeDefaultValue = TypedValue()
        context.theme.resolveAttribute(R.attr.text_color_light, activeDefaultValue, true)
        activeColor = activeDefaultValue.data
    }
}
