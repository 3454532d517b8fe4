/*
 * Lists precanned bets, one PrecannedBetViewHolder per slip. Each holder receives the largest leg
 * count in the list, so shorter bets reserve blank rows and line up with the longest one. A null
 * list is stored as empty, and every change redraws all rows.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.precannedBets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.sdk.model.betBuilder.betBuilding.PrecannedBetSlip
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.RowPrecannedBetBinding

class PrecannedBetsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var precannedBets: List<PrecannedBetSlip> = emptyList()

    fun setPrecannedBets(precannedBets: List<PrecannedBetSlip>?) {
        this.precannedBets = precannedBets ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return precannedBets.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PrecannedBetViewHolder)?.let {
            // The largest leg count is recomputed on each bind. For example, slips with 2, 4 and 3
            // legs give 4, and position 0 marks the row whose divider is hidden.
            it.bind(
                precannedBets[position],
                precannedBets.map { row -> row.legs.size }.max(),
                position == 0
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The adapter's own context is used for inflation and is handed to the holder, whose click
        // handlers cast it to FragmentActivity.
        val view = LayoutInflater.from(context).inflate(R.layout.row_precanned_bet, parent, false)
        return PrecannedBetViewHolder(context, RowPrecannedBetBinding.bind(view))
    }
}
