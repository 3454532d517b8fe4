/*
 * Displays a list of casino promotion rows in a RecyclerView using a single row layout. The list
 * passed in, or later given to setBonuses, is the only data source: onBindViewHolder reads the
 * entry at the bound position and the inner holder fills the row views from it. Taps on a row's
 * footer text report the adapter position to itemClickListener, which callers assign after
 * construction and may leave null.
 */
package com.android.xanadu.matchbook.featuresCommon.account.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.RowEmBonusAccountBinding
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiCasinoPromoRow
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class EmBonusAdapter(private var bonuses: List<UiCasinoPromoRow>, private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)


    /**
     * Replaces the whole list and makes RecyclerView rebind every row, since no per-item change is
     * computed.
     */
    fun setBonuses(bonuses: List<UiCasinoPromoRow>) {
        this.bonuses = bonuses
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = bonuses.size

    /**
     * Uses the position itself as the id; a position at or past the list size gets -1.
     */
    override fun getItemId(position: Int): Long {
        return if (position < bonuses.size) position.toLong() else -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BonusViewHolder) {
            val bonus = bonuses[position]
            holder.bind(bonus)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowEmBonusAccountBinding.inflate(inflater, parent, false)
        return BonusViewHolder(binding)
    }

    interface ItemClickListener {
        fun onItemClick(position:Int)
    }
    var itemClickListener: ItemClickListener? = null
    /**
     * Inner so that onClick reads the adapter's current itemClickListener at tap time.
     */
    inner class BonusViewHolder(private val binding: RowEmBonusAccountBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.footerText.setOnClickListener(this)
        }

        /**
         * Views are recycled, so each branch sets visibility explicitly; a type matching neither
         * branch leaves title, middle and bottom views as an earlier bind or the layout left them.
         */
        fun bind(bonus: UiCasinoPromoRow) {
            binding.subtitleText.text = bonus.displayName
            // Full month name, two-digit day and four-digit year, in the device locale.
            val dateFormat: DateFormat =  SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
            binding.rightText.text  = dateFormat.format(bonus.expiry)
            when(bonus.type){
                "standard", "byDeposit", "heldFunds" ->{
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), bonus.cashAmount)
                    // A zero rollover target hides the bottom block; any other value shows it in
                    // the session currency.
                    if (bonus.rolloverTarget == 0.toDouble()) binding.bottomContainer.visibility = View.GONE else {
                        binding.bottomContainer.visibility = View.VISIBLE
                        binding.detailText.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), bonus.rolloverTarget)
                    }
                    binding.middleContainer.visibility = View.VISIBLE
                    binding.valueText.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), bonus.rolloverTotal)

                }
                "freeRound" ->{
                    // Overrides the display name set above with a fixed free-spins label.
                    binding.subtitleText.setText(R.string.free_spins)
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = context.getString(R.string.free_spin_wallet_desc_two, bonus.freeRounds)
                    binding.bottomContainer.visibility = View.GONE
                    binding.middleContainer.visibility = View.GONE
                }
            }
        }

        override fun onClick(v: View) {
            try {
                if (itemClickListener != null) {
                    // adapterPosition can be RecyclerView.NO_POSITION while the row is being
                    // removed or rebound.
                    itemClickListener!!.onItemClick(adapterPosition)
                }
            } catch (e: Exception) {
            }
        }
    }
}
