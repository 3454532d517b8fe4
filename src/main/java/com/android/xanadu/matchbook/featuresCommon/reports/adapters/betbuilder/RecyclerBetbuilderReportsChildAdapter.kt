/*
 * Binds the legs of one Bet Builder bet to text rows with an optional result icon. The type string
 * given at construction decides for every row whether results appear. Only a "SETTLED" list shows
 * icons, and then only for legs whose result is no longer ACTIVE, tinted by that result.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.adapters.betbuilder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.betBuilder.reports.BetBuilderReportsActivesOrSettledResponse.BetBuilderReportsActiveOrSettledBet.Leg
import com.android.sdk.model.betBuilder.reports.BetBuilderReportsActivesOrSettledResponse.Results
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.RowReportsBetbuilderLegBinding

/**
 * The legs of a Bet Builder bet in the reports: description, with the leg's result once settled.
 */
class RecyclerBetbuilderReportsChildAdapter(
    private val context: Context,
    private val legs: List<Leg>,
    private val type: String
) : RecyclerView.Adapter<RecyclerBetbuilderReportsChildAdapter.LegViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = legs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegViewHolder {
        return LegViewHolder(RowReportsBetbuilderLegBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: LegViewHolder, position: Int) {
        val leg = legs[position]
        holder.binding.legText.text = leg.description
        // Both tests are needed: an ACTIVE leg inside a settled bet, and any leg in a list of
        // another type, keep the icon hidden.
        if (type == "SETTLED" && leg.results != Results.ACTIVE) {
            holder.binding.legIcon.visibility = View.VISIBLE
            holder.binding.legIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    when (leg.results) {
                        // WIN is tinted green and LOSE coral; any other non-ACTIVE result falls to
                        // gray.
                        Results.WIN -> R.color.colorGreen
                        Results.LOSE -> R.color.coral
                        else -> android.R.color.darker_gray
                    }
                )
            )
        } else {
            // Hidden explicitly because rows are reused; a row that last showed a settled leg
            // would otherwise keep its icon.
            holder.binding.legIcon.visibility = View.GONE
        }
    }

    inner class LegViewHolder(val binding: RowReportsBetbuilderLegBinding) : RecyclerView.ViewHolder(binding.root)
}
