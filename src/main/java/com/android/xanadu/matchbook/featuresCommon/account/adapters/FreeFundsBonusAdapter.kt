/*
 * Shows a list of bonus-fund entries followed by one footer row in a RecyclerView. getItemViewType
 * marks the last position as the footer, onCreateViewHolder picks the layout from that type, and
 * onBindViewHolder either hands the bonus at that position to a data-bound row or wires the footer
 * link. Row text comes from the companion's binding adapters, registered for the bonusFunds,
 * dateFormat and criteria attributes. Taps on a row's terms view report the adapter position to
 * itemClickListener, while the footer link opens CmsSupportActivity with a terms-and-conditions
 * extra.
 */
package com.android.xanadu.matchbook.featuresCommon.account.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.android.sdk.model.Bonuses
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FooterBonusFundsBinding
import com.android.xanadu.matchbook.databinding.RowBonusFundsBinding
import com.android.xanadu.matchbook.featuresCommon.cmsWebView.CmsSupportActivity
import com.android.xanadu.matchbook.utils.FormatUtils

import java.util.Date
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.Days

class FreeFundsBonusAdapter(private var bonuses: List<Bonuses.Bonus>, private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)


    fun setBonuses(bonuses: List<Bonuses.Bonus>) {
        this.bonuses = bonuses
        notifyDataSetChanged()
    }

    /**
     * One extra slot for the footer, so an empty list still shows the footer alone.
     */
    override fun getItemCount(): Int = bonuses.size +1

    /**
     * The footer slot, at index bonuses.size, gets -1.
     */
    override fun getItemId(position: Int): Long {
        return if (position < bonuses.size) position.toLong() else -1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 bonuses itemCount is 4, so position 3 is the footer and positions 0 to 2 are
        // rows.
        return if (position == itemCount - 1) FOOTER_TYPE else DEFAULT_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only row holders index into bonuses; the footer position equals bonuses.size and is
        // never looked up.
        if (holder is ViewHolder){
            val bonus = bonuses[position]
            holder.bind(bonus)

        }
        if (holder is FooterViewHolder){
            holder.bind(context)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // 0 is DEFAULT_TYPE; any other type, that is FOOTER_TYPE, gets the footer layout.
        return if (viewType == 0){
            val binding = RowBonusFundsBinding.inflate(inflater, parent, false)
            ViewHolder(binding)
        } else{
            val binding = FooterBonusFundsBinding.inflate(inflater, parent, false)
            FooterViewHolder(binding)
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    var itemClickListener: ItemClickListener? = null
    inner class ViewHolder(private val binding: RowBonusFundsBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.bonusTerms.setOnClickListener(this)
        }
        fun bind(bonus: Bonuses.Bonus) {
            // Applies the binding immediately instead of on the next frame, so a recycled row does
            // not briefly show the previous bonus.
            binding.setBonus(bonus)
            binding.executePendingBindings()
        }

        override fun onClick(v: View) {
            try {
                if (itemClickListener != null) {
                    itemClickListener!!.onItemClick(adapterPosition)
                }
            } catch (e: Exception) {
            }

        }
    }
    class FooterViewHolder(private val binding: FooterBonusFundsBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(context: Context){
            // Each bind sets a fresh click listener, replacing the one from any earlier bind.
            binding.root.visibility = View.VISIBLE
            binding.secondText.setOnClickListener { view ->
                val intent = Intent(context, CmsSupportActivity::class.java)
                intent.putExtra("contentletUrlName", "terms-and-conditions")
                context.startActivity(intent)

            }
        }
    }

    companion object {

        private const val DEFAULT_TYPE = 0
        private const val FOOTER_TYPE = 1

        @BindingAdapter("bonusFunds")
        @JvmStatic
        fun setBonusFundsText(view: TextView, bonusFunds: Bonuses.Bonus) {
            // An unchanged amount shows one formatted value with the target name; a changed one
            // shows the original amount, target name and current amount, all in the bonus's own
            // currency.
            if (bonusFunds.originalAmount == bonusFunds.amount) {
                view.text = String.format(
                    view.context.getString(R.string.bonus_funds),
                    FormatUtils.formatCurrency(bonusFunds.currency, bonusFunds.amount),
                    bonusFunds.targetName)
            } else {
                view.text = String.format(
                    view.context.getString(R.string.bonus_updated_funds),
                    FormatUtils.formatCurrency(bonusFunds.currency, bonusFunds.originalAmount),
                    bonusFunds.targetName,
                    FormatUtils.formatCurrency(bonusFunds.currency, bonusFunds.amount))
            }
        }


        @BindingAdapter("dateFormat")
        @JvmStatic
        fun setExpiryText(view: TextView, expiry: Date?) {
            // Joda counts whole days and drops the remainder: an expiry 36 hours ahead gives 1, a
            // past expiry gives a negative count, and a null expiry is read by Joda as now, giving
            // 0.
            val interval = Days.daysBetween(DateTime.now(), DateTime(expiry))

            view.text = String.format(
                Locale.getDefault(),
                view.context.getString(R.string.bonus_expires),
                interval.days)

        }
        @BindingAdapter("criteria")
        @JvmStatic
        fun setCriteriaVisibility(view: TextView, criteria: List<Bonuses.Bonus.Criteria>) {
            // Visible only for exactly one criterion whose type is not PRODUCT, ignoring case; an
            // empty list or several criteria hide the view.
            if (criteria.size == 1) {
                view.visibility = if (criteria[0].type.equals("PRODUCT", true)) View.GONE else View.VISIBLE

            } else {
                view.visibility = View.GONE
            }
        }

    }
}
