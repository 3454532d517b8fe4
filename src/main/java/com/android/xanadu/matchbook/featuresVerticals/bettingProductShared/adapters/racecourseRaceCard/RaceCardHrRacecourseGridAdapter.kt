/*
 * Lays out one cell per race event, showing its start time as HH:mm on a background that marks
 * whether the race is in running. Each ViewHolder registers itself as the click listener of its
 * cell. It forwards taps, with the current adapter position, to the single ItemClickListener set
 * through setClickListener. The caller then reads the event back with getEvent. With no listener
 * set, taps do nothing.
 */
package com.android.xanadu.matchbook.featuresVerticals.bettingProductShared.adapters.racecourseRaceCard

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.sportEventsData.Event
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.CellTimeGlobalBinding
import com.google.android.material.color.MaterialColors
import java.text.SimpleDateFormat
import java.util.Locale

class RaceCardHrRacecourseGridAdapter(private val ctx: Context,
                                      private val mData: List<Event>) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	private var inflater: LayoutInflater = LayoutInflater.from(ctx)
	/**
	 * Null until setClickListener is called, and it may be reset to null.
	 */
	private var listener: ItemClickListener? = null

	/**
	 * Throws IndexOutOfBoundsException for a position outside 0 until mData.size.
	 */
	fun getEvent(@IntRange(from = 0) position: Int) = mData[position]

	override fun getItemCount(): Int = mData.size

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
	                              @IntRange(from = 0) position: Int) {
		if (holder is ViewHolder) {
			val item = mData[position]
			holder.bind(item)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val binding = CellTimeGlobalBinding.inflate(inflater, parent, false)
		return ViewHolder(binding)
	}

	inner class ViewHolder(private val binding: CellTimeGlobalBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

		/**
		 * Registered once per holder rather than per bind, so a recycled cell keeps a single
		 * listener.
		 */
		init {
			itemView.setOnClickListener(this)
		}

		fun bind(raceEvent: Event) {
			// Uses the device's default locale and time zone in 24-hour form: a start of 14:05
			// local time shows as "14:05".
			val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

			binding.timeText.text = timeFormat.format(raceEvent.start)
			// Resolves eventTextColor from the context's theme and falls back to black when the
			// theme does not define it.
			val typedColor = MaterialColors.getColor(
				ctx,
				R.attr.eventTextColor,
				Color.BLACK
			)

			binding.timeText.setTextColor(typedColor)

			// Both branches set a background, so a recycled cell never keeps the in-running look
			// of a previous race.
			if (raceEvent.inRunningFlag) {
				binding.timeText.background = ContextCompat.getDrawable(ctx, R.drawable.bg_race_time_in_running)
			} else {
				binding.timeText.background = ContextCompat.getDrawable(ctx, R.drawable.bg_race_time_default)
			}
		}

		override fun onClick(view: View) {
			try {
				// adapterPosition is read at tap time, so it reflects moves made since binding.
				// Exceptions thrown by the listener are caught and dropped.
				listener?.onItemClick(view, adapterPosition)
			} catch (ex: Exception) {
			}
		}
	}

	fun setClickListener(itemClickListener: ItemClickListener?) {
		listener = itemClickListener
	}

	interface ItemClickListener {
		fun onItemClick(v: View, @IntRange(from = 0) position: Int)
	}
}
