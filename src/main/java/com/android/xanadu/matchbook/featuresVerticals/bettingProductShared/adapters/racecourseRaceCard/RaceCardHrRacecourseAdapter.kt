/*
 * Shows one row per racecourse, with the racecourse name above a nested six-column grid of its
 * race times built by RaceCardHrRacecourseGridAdapter. onBindViewHolder reads each item from mData
 * by position and passes it to the holder. Tapping a time puts that event's id into a Bundle under
 * "id". It then navigates to the event screen of whichever host activity owns the list,
 * VerticalExchangeActivity or VerticalMbZeroActivity.
 */
package com.android.xanadu.matchbook.featuresVerticals.bettingProductShared.adapters.racecourseRaceCard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.LlGlobalTimeItem
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.RowRacecourseTimeGlobalBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.mbZero.VerticalMbZeroActivity

class RaceCardHrRacecourseAdapter(private val ctx: Context, private val mData: List<LlGlobalTimeItem>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inflater: LayoutInflater = LayoutInflater.from(ctx)

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns this adapter's ViewHolder, so the check passes for
        // every holder it created.
        if (holder is ViewHolder) {
            val item = mData[position]
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowRacecourseTimeGlobalBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: RowRacecourseTimeGlobalBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(raceTime: LlGlobalTimeItem) {
            binding.timeText.text = raceTime.racecourse.name

            // A new layout manager and grid adapter are set on every bind, so a recycled row drops
            // the previous racecourse's times. With 6 spans, 8 races fill one full line and put 2
            // cells on the next.
            binding.timeList.layoutManager = GridLayoutManager(ctx, 6)
            val adapter = RaceCardHrRacecourseGridAdapter(ctx, raceTime.events)
            adapter.setClickListener(object : RaceCardHrRacecourseGridAdapter.ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    val bundle = Bundle()
                    // The event is looked up through the grid adapter at click time, using the
                    // position the grid reports for the tapped cell.
                    bundle.putString("id", adapter.getEvent(position).id)

                    (ctx as? VerticalExchangeActivity)?.let {
                        // ctx must be the hosting activity for either branch to run. If it is
                        // neither activity type, the tap does nothing.
                        Navigation.createNavigateOnClickListener(R.id.action_exchangeSportOrCompetitionContainerFragment_to_exchangeEventContainerFragment, bundle).onClick(view)
                    }

                    (ctx as? VerticalMbZeroActivity)?.let {
                        // The VerticalMbZeroActivity host uses its own action id with the same
                        // bundle.
                        Navigation.createNavigateOnClickListener(R.id.action_global_mbZeroEventContainerFragment, bundle).onClick(view)
                    }
                }
            })
            binding.timeList.adapter = adapter
        }
    }


}
