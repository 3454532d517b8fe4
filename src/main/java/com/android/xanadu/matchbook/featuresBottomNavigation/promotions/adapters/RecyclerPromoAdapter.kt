/*
 * Shows promotion cards of two kinds, exchange rows and casino rows, and picks a layout for each
 * row by its runtime type. Each card is filled through data binding, with its image loaded by
 * Glide. Casino cards show their content panel according to the isEligible rule, and
 * hasEligibleRow applies that same rule to the whole list. Exchange cards use the row's own
 * eligible and claimed flags instead. Clicks on a card's image or action button look up the row at
 * the holder's current position and pass it to the listener, and setItems replaces the list and
 * redraws everything.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.RowPromotionCommonCasinoBinding
import com.android.xanadu.matchbook.databinding.RowPromotionCommonExchangeBinding
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiCasinoPromoRow
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiExchangePromoRow
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiPromoRow
import com.android.xanadu.matchbook.session.SessionManager
import com.bumptech.glide.Glide

import java.util.Objects

class RecyclerPromoAdapter internal constructor(mData: List<*>, private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<*>
    private val inflater: LayoutInflater
    private var clickListener: ItemClickListener? = null
    /**
     * Returns false for an empty list. Otherwise it returns true as soon as one row passes
     * isEligible. Exchange rows never pass, so a list holding only exchange rows gives false.
     */
    fun hasEligibleRow(): Boolean {
        if (Objects.nonNull(items) && items!!.isEmpty()) {
            //EmptyList
            return false
        }
        for (promo in items!!) {
            if (isEligible(promo as UiPromoRow)) {
                return true
            }
        }
        return false
    }

    /**
     * A logged-out session always gives false. For a logged-in user, a casino row counts when its
     * status is "active", or when its type is "byDeposit" and its status is "available". For
     * example, a "byDeposit" row with status "available" is eligible, but a row of another type
     * with status "available" is not.
     */
    private fun isEligible(promo: UiPromoRow): Boolean {
        if (SessionManager.Companion.getInstance().isLoggedIn() == false) {
            return false;
        } else if ((promo is UiCasinoPromoRow)
            && ((promo as UiCasinoPromoRow).status == "active")
        ) {
            return true;
        } else if ((promo is UiCasinoPromoRow)
            && ((promo as UiCasinoPromoRow).type == "byDeposit") && ((promo as UiCasinoPromoRow).status == "available")
        ) {
            return true;
        }
        return false;
    }

    // Inflate the view for the current CardView (Promotions) => depending on ViewType(Casino or Exchange)
    // inflates the cell layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 is what getItemViewType returns for exchange rows, and any other value
        // builds a casino holder.
        if (viewType == 0) {//Exchange
            val binding = RowPromotionCommonExchangeBinding.inflate(inflater, parent, false)
            return ViewHolderExchangePromo(binding)
        }
        val binding = RowPromotionCommonCasinoBinding.inflate(inflater, parent, false)
        return ViewHolderCasinoPromo(binding)//Create the ViewHolder for Casino
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        this.clickListener = itemClickListener
    }

    fun setItems(uiCasinoData: List<*>) {
        this.items = uiCasinoData
        notifyDataSetChanged()
    }

    // total number of Cards
    override fun getItemCount(): Int {
        return items!!.size
    }

    // Used to define ViewType => if ViewType = 0 (Exchange) if ViewType = 1 (Casino)
    override fun getItemViewType(position: Int): Int {
        // This mapping must stay in step with onCreateViewHolder. A row that is neither subtype
        // throws here.
        return when ((items!![position] as UiPromoRow)) {
            is UiExchangePromoRow -> 0
            is UiCasinoPromoRow -> 1
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Ids are just positions, so an item's id changes when the list is reordered or replaced.
     */
    override fun getItemId(position: Int): Long {
        return if (position < items!!.size) {
            position.toLong()
        } else {
            -1
        }
    }

    // binds the data to the Holder
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val uiPromoRow = items!![position] as UiPromoRow
        when (uiPromoRow) {
            is UiExchangePromoRow -> {
                // The holder's type is checked before binding, so a holder of the other kind is
                // left unbound.
                if (holder is ViewHolderExchangePromo) {
                    holder.bind(uiExchangePromo = uiPromoRow)
                }
            }

            is UiCasinoPromoRow -> {
                if (holder is ViewHolderCasinoPromo) {
                    holder.bind(uiCasinoPromo = uiPromoRow)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }

    }

    inner class ViewHolderExchangePromo internal constructor(binding: RowPromotionCommonExchangeBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private val binding: RowPromotionCommonExchangeBinding

        fun bind(uiExchangePromo: UiExchangePromoRow) {
            // There are three cases. An eligible, claimed row shows the button, the claimed
            // subtitle and the content panel. An eligible, unclaimed row shows the button and
            // hides the panel. An ineligible row shows the panel on dark gray with the
            // not-eligible subtitle and hides the button.
            if (uiExchangePromo.eligible == true) {
                binding.actionButton.setVisibility(View.VISIBLE)
                if (uiExchangePromo.claimed == true) {
                    binding.subtitleText.setText(R.string.claimed_promotions)
                    binding.contentLayout.setVisibility(View.VISIBLE)
                } else {
                    binding.contentLayout.setVisibility(View.GONE)

                }
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE)
                binding.contentLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.darkGray
                    )
                )
                binding.subtitleText.setText(R.string.not_eligible)
                binding.actionButton.setVisibility(View.GONE)
            }
            Glide.with(context)
                .load(uiExchangePromo.imgLink)
                .into(binding.imageView)
            // executePendingBindings applies the new row to the views straight away, before the
            // holder is drawn, rather than waiting for the next frame.
            binding.setRow(uiExchangePromo)
            binding.executePendingBindings()
        }

        init {
            this.binding = binding
            // The action button and the image share one handler, so either click reports the same
            // row.
            binding.actionButton.setOnClickListener(this)
            binding.imageView.setOnClickListener(this)

        }

        override fun onClick(view: View) {
            try {
                if (null != clickListener) {
                    // The row is fetched by the holder's position at click time, so it matches the
                    // current list even after setItems.
                    val uiPromoCasinoRow = items!![adapterPosition] as UiExchangePromoRow
                    clickListener!!.onItemClick(uiPromoCasinoRow)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    inner class ViewHolderCasinoPromo internal constructor(binding: RowPromotionCommonCasinoBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private val binding: RowPromotionCommonCasinoBinding
        fun bind(uiCasinoPromo: UiCasinoPromoRow) {
            Glide.with(context)
                .load(uiCasinoPromo.imgUrl)
                .into(binding.imageView)

            // Eligibility depends on the login state at the time the card is bound, so a card is
            // only refreshed after a rebind.
            if (isEligible(uiCasinoPromo) == true) {
                binding.contentLayout.setVisibility(View.VISIBLE)
            } else {
                binding.contentLayout.setVisibility(View.GONE)
            }
            binding.setRow(uiCasinoPromo)
            binding.executePendingBindings()
        }

        override fun onClick(view: View) {
            try {
                if (null != clickListener) {
                    val uiPromoCasinoRow = items!![adapterPosition] as UiCasinoPromoRow
                    clickListener!!.onItemClick(uiPromoCasinoRow)
                }
            } catch (ignored: Exception) {
            }
        }

        init {
            this.binding = binding
            binding.actionButton.setOnClickListener(this)
            binding.imageView.setOnClickListener(this)
        }
    }

    // allows clicks events to be caught
    interface ItemClickListener {
        /**
         * Receives the row object itself rather than its position, so the listener can tell the
         * two kinds apart by type.
         */
        fun onItemClick(uiPromo: UiPromoRow)
    }

    // data is passed into the constructor
    init {
        // The given list is stored directly and used for counts, view types and clicks until
        // setItems replaces it.
        items = mData
        inflater = LayoutInflater.from(context)
    }

    companion object
}
