/*
 * Shows a user's active betslip offers as a list of exchange rows and bet builder rows, with one
 * footer row always placed after the last offer. The caller hands over the offers together with
 * five flags through updateOffers, which redraws every row; the flags only decide which notes the
 * footer shows. Exchange rows draw a group header, back or lay colours and action buttons, and
 * pass button taps to the ItemClickListener as action strings. Bet builder rows list their legs in
 * a nested list that can be collapsed or expanded; expanded rows are remembered in selectedBetIds,
 * so the state survives when rows are rebound.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FooterReportsBonusBinding
import com.android.xanadu.matchbook.databinding.RowBetslipActiveBetbuilderBinding
import com.android.xanadu.matchbook.databinding.RowBetslipActiveExchangeBinding
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOffer
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferBetbuilder
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferExchange
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder.BetBuilderLegsRecyclerAdapter

class ActiveBetsAdapter(mData: MutableList<UIActiveOffer>, private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater
    /**
     * Entries may be null; a null entry gets the exchange layout but nothing is bound to it.
     */
    private var offers: List<UIActiveOffer?>
    private var listener: ItemClickListener? = null

    /**
     * These five flags are only read by FooterViewHolder.bind, which shows one footer note for
     * each flag that is set.
     */
    private var bonusInList = false
    private var keepInPlayInList = false
    private var dfInList = false
    private var thirdPartyInList = false
    private var mbZeroBetInList = false

    /**
     * Keys of bet builder rows whose leg list is expanded; a key is added on the first toggle and
     * removed on the next.
     */
    private var selectedBetIds = mutableListOf<String?>()

    init {
        offers = mData
        this.inflater = LayoutInflater.from(context)
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        listener = itemClickListener
    }

    /**
     * The list and all five flags are replaced together before the single full refresh, because
     * the footer depends on the flags as well as on the list.
     */
    fun updateOffers(
        offers: MutableList<UIActiveOffer?>,
        isBonusInList: Boolean,
        isKeepInPlayInList: Boolean,
        isDfInList: Boolean,
        isThirdPartyInList: Boolean,
        isMbZeroBetInList: Boolean
    ) {
        this.offers = offers
        bonusInList = isBonusInList
        keepInPlayInList = isKeepInPlayInList
        dfInList = isDfInList
        thirdPartyInList = isThirdPartyInList
        mbZeroBetInList = isMbZeroBetInList

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The extra item is the footer, so an empty list still gives a count of 1 and shows only
        // the footer.
        return offers.size + 1
    }

    override fun getItemId(position: Int): Long {
        // The footer position, which equals offers.size, has no offer behind it and gets id -1.
        if (position < offers.size) return position.toLong()
        return -1
    }

    override fun getItemViewType(position: Int): Int {
        // The footer is detected from the position before offers is indexed, because the last
        // position is one past the end of offers.
        if (position == itemCount - 1) return ITEM_FOOTER

        val activeOffer = offers[position]
        return if (activeOffer != null) {
            when (activeOffer) {
                is UIActiveOfferExchange -> ITEM_EXCHANGE
                is UIActiveOfferBetbuilder -> ITEM_BETBUILDER
            }
        } else ITEM_EXCHANGE
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders return early for the same reason: their position has no entry in offers.
        if (viewHolder is FooterViewHolder) {
            viewHolder.bind()
            return
        }

        val activeOffer = offers[position]
        // Null entries are skipped, so the holder keeps whatever it showed for an earlier row.
        if (activeOffer != null) {
            when (activeOffer) {
                is UIActiveOfferExchange -> (viewHolder as ActiveOfferExchangeViewHolder).bind(
                    activeOffer,
                    position
                )

                is UIActiveOfferBetbuilder -> (viewHolder as ActiveOfferBetbuilderViewHolder).bind(
                    activeOffer, position
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_EXCHANGE -> ActiveOfferExchangeViewHolder(
                RowBetslipActiveExchangeBinding.inflate(inflater, parent, false)
            )

            ITEM_BETBUILDER -> ActiveOfferBetbuilderViewHolder(
                RowBetslipActiveBetbuilderBinding.inflate(inflater, parent, false)
            )

            else -> FooterViewHolder(FooterReportsBonusBinding.inflate(inflater, parent, false))
        }
    }

    interface ItemClickListener {
        fun onExchangeAction(activeOffer: UIActiveOfferExchange?, type: String?)
        fun onBetbuilderClicked(activeOffer: UIActiveOfferBetbuilder)
    }

    /**
     * Every row is rebound after the change, so the affected bet builder row redraws with its new
     * collapsed or expanded state.
     */
    private fun toggleBetSelection(betId: String?) {
        if (selectedBetIds.contains(betId)) {
            selectedBetIds.remove(betId)
        } else {
            selectedBetIds.add(betId)
        }
        notifyDataSetChanged()
    }

    inner class ActiveOfferExchangeViewHolder(private val binding: RowBetslipActiveExchangeBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {
        /**
         * One click handler serves all five views; onClick chooses the action by comparing view
         * ids.
         */
        init {
            binding.firstRow.setOnClickListener(this)

            binding.buttonsBinding.firstButton.setOnClickListener(this)
            binding.buttonsBinding.secondButton.setOnClickListener(this)
            binding.buttonsBinding.thirdButton.setOnClickListener(this)
            binding.returnText.setOnClickListener(this)
        }

        @SuppressLint("SetTextI18n")
        private fun bindOffer(
            binding: RowBetslipActiveExchangeBinding,
            offer: UIActiveOfferExchange,
            position: Int
        ) {
            //Show header row, iff selection of previous bets are not same as selection of current one
            binding.fifthRow.visibility = View.GONE
            if (position == 0) {
                binding.fifthRow.visibility = View.VISIBLE
            } else {
                // Example: for offers with selection names X, X, Y, the header shows at positions
                // 0 and 2 only; a null previous entry leaves it hidden.
                val previousExchange = offers[position - 1] as? UIActiveOfferExchange
                if (previousExchange != null && previousExchange.selectionName != offer.selectionName)
                    binding.fifthRow.visibility = View.VISIBLE
                val previousBetbuilder = offers[position - 1] as? UIActiveOfferBetbuilder
                if (previousBetbuilder != null && previousBetbuilder.selectionName != offer.selectionName)
                    binding.fifthRow.visibility = View.VISIBLE
            }

            // The match ignores case, so "BACK" and "Back" both get the back colours; any other
            // side value gets the lay colours.
            if (offer.side.equals("back", true)) {
                binding.sixthRow.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.betslipNetsBackColor
                    )
                )
                binding.seventhRow.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.betslipAddBackColor)
            } else {
                binding.sixthRow.setBackgroundColor(ContextCompat.getColor(context, R.color.betslipNetsLayColor))
                binding.seventhRow.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.betslipAddLayColor)
            }

            // Delete and edit are hidden for matched offers and shown for every other status.
            if (offer.status === UIActiveOfferExchange.UIActiveOfferStatus.MATCHED) {
                binding.buttonsBinding.secondButton.visibility = View.GONE
                binding.buttonsBinding.firstButton.visibility = View.GONE
            } else {
                binding.buttonsBinding.secondButton.visibility = View.VISIBLE
                binding.buttonsBinding.firstButton.visibility = View.VISIBLE
            }

            //Show cashout only for non-zero, non-cancellable bets that are matched or have a matched amount
            if (offer.oddsText.equals("ZERO", true) || offer.cancellable) binding.buttonsBinding.thirdButton.visibility =
                View.GONE else if (offer.status === UIActiveOfferExchange.UIActiveOfferStatus.MATCHED || offer.bet.stake != 0.0) binding.buttonsBinding.thirdButton.visibility =
                View.VISIBLE else binding.buttonsBinding.thirdButton.visibility = View.GONE
        }

        @SuppressLint("SetTextI18n")
        fun bind(offer: UIActiveOfferExchange, position: Int) {
            // The header, colours and buttons are set by hand before the data binding fills the
            // rest; executePendingBindings applies it now instead of on the next frame, so a
            // recycled row does not briefly show the previous offer.
            bindOffer(binding, offer, position)

            binding.setExchange(offer)
            binding.executePendingBindings()
        }

        override fun onClick(v: View) {
            val binding = binding
            try {
                // Any exception is swallowed, for example an out-of-range index when
                // bindingAdapterPosition is -1 for a holder that has been removed, so the tap then
                // does nothing.
                val offer = offers[bindingAdapterPosition]
                if (offer is UIActiveOfferExchange) {
                    // First button sends "DELETE", second "EDIT", third "CASHOUT", and the return
                    // text sends "GO_TO_EVENT"; nothing is sent while no listener is set.
                    if (v.id == binding.buttonsBinding.firstButton.id && listener != null) {
                        listener!!.onExchangeAction(offer, "DELETE")
                    } else if (v.id == binding.buttonsBinding.secondButton.id && listener != null) {
                        listener!!.onExchangeAction(offer, "EDIT")
                    } else if (v.id == binding.buttonsBinding.thirdButton.id && listener != null) {
                        listener!!.onExchangeAction(offer, "CASHOUT")
                    } else if (v.id == binding.returnText.id && listener != null) {
                        listener!!.onExchangeAction(offer, "GO_TO_EVENT")
                    }
                }
            } catch (_: Exception) {}
        }
    }

    inner class ActiveOfferBetbuilderViewHolder(private val binding: RowBetslipActiveBetbuilderBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * A leg list is only collapsible when it has more than this many legs.
         */
        private val maxVisibleLegs = 3

        // Number of legs shown while collapsed
        private val collapsedVisibleLegs = 2

        init {
            // Each holder creates its legs adapter once; bind gets it back by casting
            // binding.list.adapter and only swaps its legs.
            val legsAdapter = BetBuilderLegsRecyclerAdapter(context)
            binding.list.adapter = legsAdapter
            binding.list.layoutManager = LinearLayoutManager(context)
            binding.footerText4.setOnClickListener(this)
        }

        private fun updateHeaderVisibility(binding: RowBetslipActiveBetbuilderBinding, offer: UIActiveOfferBetbuilder, position: Int) {
            // Hide header by default
            binding.headerPanel.visibility = View.GONE

            val isFirstElement = (position == 0)
            // This applies the same header rule as the exchange rows: the header shows at the
            // first position or when the previous offer has a different selectionName.
            val previousOfferIsDifferent = (position > 0) && when {
                offers[position - 1] is UIActiveOfferExchange -> (offers[position - 1] as UIActiveOfferExchange).selectionName != offer.selectionName
                offers[position - 1] is UIActiveOfferBetbuilder -> (offers[position - 1] as UIActiveOfferBetbuilder).selectionName != offer.selectionName
                else -> false
            }

            // Show header if it's the first element or the previous offer is different
            if (isFirstElement || previousOfferIsDifferent) {
                binding.headerPanel.visibility = View.VISIBLE
            }
        }


        @SuppressLint("SetTextI18n")
        fun bind(offer: UIActiveOfferBetbuilder, position: Int) {
            updateHeaderVisibility(binding, offer, position)

            binding.bindOffer(offer)
            binding.executePendingBindings()

            val legsAdapter = binding.list.adapter as BetBuilderLegsRecyclerAdapter
            // Example: with 5 legs the list is collapsible; while collapsed it shows 2 legs and
            // the view-more text gets the count 3. With 3 legs or fewer, every leg is shown and
            // the toggle is hidden.
            val needsExpansion = offer.legs.size > maxVisibleLegs
            // The expanded state is keyed on eventName, so rows that share an eventName expand and
            // collapse together.
            val isExpanded = selectedBetIds.contains(offer.eventName)

            legsAdapter.setLegs(offer.legs)

            // Handle "View More"/"View Less" logic
            if (needsExpansion) {
                // The lambda is attached again on every bind so that it captures the key of the
                // offer bound right now, not one from an earlier position.
                binding.footerText3.setOnClickListener { toggleBetSelection(offer.eventName) }
                if (isExpanded) {
                    binding.footerText3.text = context.getString(R.string.txt_view_less)
                    // Removing the override lets the legs adapter show its whole list again.
                    legsAdapter.clearItemCountOverride()
                } else {
                    binding.footerText3.text =
                        context.getString(R.string.txt_view_more, (offer.legs.size - collapsedVisibleLegs))
                    legsAdapter.setItemCountOverride(collapsedVisibleLegs)
                }
                binding.footerText3.visibility = View.VISIBLE
            } else {
                binding.footerText3.visibility = View.GONE
                legsAdapter.clearItemCountOverride()
            }
        }

        override fun onClick(v: View) {
            try {
                val offer = offers[bindingAdapterPosition]
                if (offer is UIActiveOfferBetbuilder) {
                    when (v.id) {
                        // Only footerText4 is registered with this handler in init; it passes the
                        // offer to onBetbuilderClicked if a listener is set.
                        binding.footerText4.id -> listener?.onBetbuilderClicked(offer)
                        binding.footerText3.id -> toggleBetSelection(offer.bet.currency)
                    }
                }
            } catch (_: Exception) {}
        }

    }

    inner class FooterViewHolder(private val binding: FooterReportsBonusBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind() {
            // With no flag set the whole footer is hidden; otherwise fourthText is always shown,
            // plus one note for each flag that is set.
            if (!bonusInList && !keepInPlayInList && !thirdPartyInList && !dfInList && !mbZeroBetInList) {
                binding.getRoot().visibility = View.GONE
                return
            } else binding.getRoot().visibility = View.VISIBLE

            binding.fourthText.visibility = View.VISIBLE
            binding.firstText.visibility = if (bonusInList) View.VISIBLE else View.GONE
            binding.thirdText.visibility = if (keepInPlayInList) View.VISIBLE else View.GONE
            binding.sixthText.visibility = if (thirdPartyInList) View.VISIBLE else View.GONE
            binding.secondText.visibility = if (dfInList) View.VISIBLE else View.GONE
            binding.fifthText.visibility = if (mbZeroBetInList) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val ITEM_EXCHANGE: Int = 0
        const val ITEM_BETBUILDER: Int = 1
        const val ITEM_FOOTER: Int = 2
    }
}
