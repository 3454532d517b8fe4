/*
 * Lists the unmatched parts of an offer as one row type, each row showing the stake, the odds and
 * either the potential profit or the potential liability. The caller replaces the whole list
 * through updateOffers, and a tap on a row's container passes that bet to the ItemClickListener.
 * The amounts are formatted in the currency of the current session taken from SessionManager, and
 * the odds are formatted through the remote config.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.Offers
import com.android.sdk.utils.Odds
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.databinding.DialogAvgSplitterUnmatchedRowBinding
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils

class AvgSplitterUnmatchedAdapter(mData: MutableList<Offers.Offer.UnmatchedBet>, ctx: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater
    private var offers: MutableList<Offers.Offer.UnmatchedBet>
    private var listener: ItemClickListener? = null

    init {
        offers = mData
        this.inflater = LayoutInflater.from(ctx)
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        listener = itemClickListener
    }

    /**
     * The list is replaced rather than merged, and every row is rebound.
     */
    fun updateOffers(offers: MutableList<Offers.Offer.UnmatchedBet>) {
        this.offers = offers

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return offers.size
    }

    override fun getItemId(position: Int): Long {
        if (position < offers.size) return position.toLong()
        return -1
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same layout, so the view type is fixed at 0.
        return 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ViewHolder) {
            val unmatchedBet = offers[position]
            viewHolder.bind(unmatchedBet)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            DialogAvgSplitterUnmatchedRowBinding.inflate(inflater, parent, false)
        )
    }

    interface ItemClickListener {
        fun onUnmatchedBetClicked(unmatchedBet: Offers.Offer.UnmatchedBet?)
    }

    inner class ViewHolder(private val binding: DialogAvgSplitterUnmatchedRowBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            // Only taps on the container are reported; onClick checks the id to confirm the
            // source.
            binding.unmatchedContainer.setOnClickListener(this)
        }

        fun bind(unmatchedBet: Offers.Offer.UnmatchedBet) {
            bindUnmatchedBet(binding, unmatchedBet)
        }

        override fun onClick(v: View) {
            val binding = binding
            try {
                // An out-of-range index, for example when bindingAdapterPosition is -1 after the
                // row has been removed, is caught, so the tap is ignored.
                if (v.id == binding.unmatchedContainer.id && listener != null) {
                    listener!!.onUnmatchedBetClicked(offers[bindingAdapterPosition])
                }
            } catch (ignore: Exception) {
            }
        }
    }

    private fun bindUnmatchedBet(
        binding: DialogAvgSplitterUnmatchedRowBinding, unmatchedBet: Offers.Offer.UnmatchedBet
    ) {
        // nameText receives the stake formatted as money in the session currency.
        binding.nameText.setText(
            FormatUtils.formatCurrency(
                SessionManager.getInstance().getCurrency(), unmatchedBet.stake
            )
        )
        // A non-null, non-zero potentialProfit makes this a back row: the odds are formatted as
        // "back" and the profit goes into oddsText. Example: a profit of 12.5 shows as 12.5 in the
        // session currency.
        if (unmatchedBet.potentialProfit != null && unmatchedBet.potentialProfit != 0.0) {
            binding.stakeText.setText(
                Odds.format(
                    AppConfigAndConst.remoteConfig,
                    unmatchedBet.odds, unmatchedBet.oddsType, "back"
                )
            )
            binding.oddsText.setText(
                FormatUtils.formatCurrency(
                    SessionManager.getInstance().getCurrency(), unmatchedBet.potentialProfit!!
                )
            )
        } else {
            // Otherwise the odds are formatted as "lay", and oddsText is written only when
            // potentialLiability is non-null and non-zero; if not, oddsText is left as it was.
            binding.stakeText.setText(
                Odds.format(
                    AppConfigAndConst.remoteConfig,
                    unmatchedBet.odds, unmatchedBet.oddsType, "lay"
                )
            )
            if (unmatchedBet.potentialLiability != null && unmatchedBet.potentialLiability != 0.0) {
                binding.oddsText.setText(
                    FormatUtils.formatCurrency(
                        SessionManager.getInstance().getCurrency(), unmatchedBet.potentialLiability!!
                    )
                )
            }
        }
    }

    companion object
}
