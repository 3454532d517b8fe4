/*
 * Binds the header row that sits above a market's runners in the event list, with two separate
 * layouts. On My Markets or ante-post pages, bind picks the layout from the runner's viewType
 * (one_x_two, money_line or outright), shows or hides the row from the section's collapse state,
 * and sets a click listener on the event title that navigates through openRunnerDetails. On every
 * other page it shows the market title, the race info panel for racing events and the column
 * labels. It then calls bindStatus, which writes the final title text.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.viewHolders

import com.google.android.material.color.MaterialColors

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout

import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.android.sdk.model.sportEventsData.Runner
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.RowEventMarketHeaderBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingPageLevels
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingSection
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.RecyclerEventsAdapterGlobal
import com.android.xanadu.matchbook.misc.ui.UiUtils

/**
 * The binding stays private, so callers can change the row only through bind. Each path in bind
 * dereferences runner with !!, so a null runner throws a NullPointerException.
 */
class LabelViewHolder(private val binding: RowEventMarketHeaderBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    /**
     * Builds the header title from the market name. For racing it swaps the name for a fixed label
     * when marketType matches one of two string resources, ignoring case. It then adds a status
     * suffix and writes the result into timeText.
     */
    private fun bindStatus(context: Context, viewHolder: LabelViewHolder, runner: Runner?) {
        var market = runner!!.market.status
        var timeText = runner.market.name
        if (runner.event.isRacing()) {
            if (runner.market.marketType.equals(
                    context.getString(R.string.match_odds),
                    ignoreCase = true
                )
            ) {
                timeText = context.getString(R.string.win_place)
            } else if (runner.market.marketType.equals(
                    context.getString(R.string.over_under), ignoreCase = true
                )
            ) {
                timeText = context.getString(R.string.win_lose)
            }
        }
        // The status is compared exactly, with case counted, so only lowercase values add a
        // suffix. For example, name "Match Odds" with status "suspended" becomes "Match Odds:
        // SUSPENDED", while "Suspended" leaves the name unchanged.
        if (market == "suspended") {
            timeText = String.format("%s: %s", timeText, "SUSPENDED")
        } else if (market == "closed") {
            timeText = String.format("%s: %s", timeText, "CLOSED")
        }
        viewHolder.binding.timeText.text = timeText
    }

    fun bind(
        adapter: RecyclerEventsAdapterGlobal,
        context: Context,
        pageType: BrowsingPageLevels,
        section: BrowsingSection,
        runner: Runner?,
        position: Int
    ) {
        // Divider margins are set to zero here, before the viewType switch, so each My Markets or
        // ante-post layout starts with a flush divider.
        if (pageType.isMyMarkets || pageType.isAntePost) {
            UiUtils.setMargins2(binding.dividerView, 0, 0, 0, 0)
            // A viewType other than the three listed changes no views, but the title click
            // listener below is still set.
            when (runner!!.viewType) {
                "one_x_two" -> {
                    // A collapsed section hides both the header and its divider, so the row takes
                    // no space until the section is expanded.
                    if (section.isCollapsed) {
                        binding.headerLayout.visibility = View.GONE;
                        binding.dividerView.visibility = View.GONE;
                    } else {
                        binding.headerLayout.visibility = View.VISIBLE;
                        binding.dividerView.visibility = View.VISIBLE;
                    }
                    // Comparing with an empty string while ignoring case is simply an emptiness
                    // test. A non-empty dateLabel replaces the event name and hides the event
                    // title link.
                    if (!runner.dateLabel.equals("", ignoreCase = true)) {
                        binding.timeText.text = runner.dateLabel
                        binding.eventTitle.setVisibility(View.GONE)
                    } else {
                        binding.timeText.text = runner.event.urlName.name
                        binding.eventTitle.setVisibility(View.VISIBLE)
                    }
                    binding.countText.setVisibility(View.VISIBLE)
                    binding.marketText.setVisibility(View.VISIBLE)
                    binding.statusText.setVisibility(View.VISIBLE)
                    // Centre gravity is set only in this branch, because here the count column
                    // holds the middle label of three (1, X, 2).
                    binding.countText.setGravity(Gravity.CENTER)
                    binding.countText.text = context.getString(R.string.one)
                    binding.marketText.text = context.getString(R.string.x)
                    binding.statusText.text = context.getString(R.string.two)
                }

                "money_line" -> {
                    if (section.isCollapsed) {
                        binding.headerLayout.visibility = View.GONE;
                        binding.dividerView.visibility = View.GONE;
                    } else {
                        binding.headerLayout.visibility = View.VISIBLE;
                        binding.dividerView.visibility = View.VISIBLE;
                    }
                    if (!runner.dateLabel.equals("", ignoreCase = true)) {
                        binding.timeText.text = runner.dateLabel
                        binding.eventTitle.setVisibility(View.GONE)
                    } else {
                        binding.timeText.text = runner.event.urlName.name
                        binding.eventTitle.setVisibility(View.VISIBLE)
                    }
                    binding.countText.setVisibility(View.VISIBLE)
                    // Money lines have no draw, so the middle column is hidden and only the 1 and
                    // 2 labels are shown.
                    binding.marketText.setVisibility(View.GONE)
                    binding.statusText.setVisibility(View.VISIBLE)
                    binding.countText.text = context.getString(R.string.one)
                    binding.statusText.text = context.getString(R.string.two)
                }

                "outright" -> {
                    if (runner.event.isRacing()) {
                        // For racing outrights, only the row at adapter position 0 shows the
                        // suggested-bet heading and column labels. Every later row hides the whole
                        // header.
                        if (position == 0) {
                            binding.dividerView.setVisibility(View.GONE)
                            binding.timeText.setText(R.string.my_markets_suggested_bet)
                            binding.countText.setVisibility(View.VISIBLE)
                            binding.marketText.setVisibility(View.GONE)
                            binding.statusText.setVisibility(View.VISIBLE)
                            binding.countText.setText(R.string.box_win)
                            binding.statusText.setText(R.string.place)
                            binding.eventTitle.setVisibility(View.GONE)
                            // The 16 dp horizontal and 8 dp vertical padding are converted to
                            // pixels through UiUtils.dpToPx and truncated with toInt.
                            binding.timeText.setPadding(
                                UiUtils.dpToPx(context, 16f).toInt(),
                                UiUtils.dpToPx(context, 8f).toInt(),
                                UiUtils.dpToPx(context, 16f).toInt(),
                                UiUtils.dpToPx(context, 8f).toInt())
                        } else {
                            binding.headerLayout.setVisibility(View.GONE)
                        }
                    } else {
                        binding.dividerView.setVisibility(View.GONE)
                        binding.timeText.text = runner.event.urlName.name
                        binding.countText.setVisibility(View.GONE)
                        binding.marketText.setVisibility(View.GONE)
                        binding.statusText.setVisibility(View.GONE)
                        // Falls back to Color.BLACK if the theme does not resolve the dark_purple
                        // attribute.
                        val backgroundColor =
                            MaterialColors.getColor(context, R.attr.dark_purple, Color.BLACK)
                        binding.headerLayout.setBackgroundColor(backgroundColor)
                        // This cast assumes the event title sits in a RelativeLayout; any other
                        // parent throws ClassCastException. The rules move the title to the top
                        // end corner, and ALIGN_PARENT_START is removed so that it does not pull
                        // against ALIGN_PARENT_END.
                        val params = binding.eventTitle.getLayoutParams() as RelativeLayout.LayoutParams
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        params.addRule(RelativeLayout.ALIGN_PARENT_END)
                        params.removeRule(RelativeLayout.ALIGN_PARENT_START)
                        binding.eventTitle.setLayoutParams(params)
                        binding.timeText.setPadding(
                            UiUtils.dpToPx(context, 16f).toInt(),
                            0,
                            UiUtils.dpToPx(context, 16f).toInt(),
                            0)
                        // Unlike the other branches, this one checks section.isExpanded instead of
                        // section.isCollapsed.
                        if (!section.isExpanded) {
                            binding.headerLayout.setVisibility(View.GONE)
                        } else {
                            binding.headerLayout.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
            // The listener is set on every My Markets or ante-post bind, so a recycled holder's
            // earlier listener is replaced. The smart cast of runner to non-null comes from the
            // earlier !!.
            binding.eventTitle.setOnClickListener { View -> openRunnerDetails(runner, this, View) }
        } else {
            // This path computes the title the same way bindStatus does. It also fills the race
            // info panel, which bindStatus does not touch.
            var timeText = runner!!.market.name
            if (runner.event.isRacing()) {
                if (runner.market.marketType.equals(
                        context.getString(R.string.match_odds),
                        ignoreCase = true
                    )
                ) {
                    timeText = context.getString(R.string.win_place)
                } else if (runner.market.marketType.equals(
                        context.getString(R.string.over_under), ignoreCase = true
                    )
                ) {
                    timeText = context.getString(R.string.win_lose)
                }
                val raceInfoData = binding.raceInfo
                // The adapter decides whether the race details panel is shown; when it is, each
                // text view takes one of the event's race fields as stated.
                if (adapter.shouldShowRaceInfo()) {
                    raceInfoData.runnerText.setText(runner.event.raceLength)
                    raceInfoData.jockeyText.setText(runner.event.raceSex)
                    raceInfoData.trainerText.setText(runner.event.raceType)
                    raceInfoData.raceName.setText(runner.event.raceAge)
                    raceInfoData.raceGoing.setText(runner.event.raceCondition)
                    raceInfoData.raceDistance.setText(runner.event.raceClass)
                    raceInfoData.weightText.setText(runner.event.raceWeather)
                    raceInfoData.raceTime.setText(runner.event.raceInfo)
                    raceInfoData.detailsPanel.setVisibility(View.VISIBLE)
                } else {
                    raceInfoData.detailsPanel.setVisibility(View.GONE)
                }
            }
            binding.timeText.text = timeText
            // Shows two columns, count and status, and hides the middle one. The header is forced
            // visible because this path has no collapse handling.
            binding.countText.visibility = View.VISIBLE
            binding.marketText.visibility = View.GONE
            binding.statusText.visibility = View.VISIBLE
            binding.dividerView.visibility = View.VISIBLE
            UiUtils.setMargins2(binding.dividerView, 0, 0, 0, UiUtils.dpToPx(context, 0f).toInt())
            binding.eventTitle.visibility = View.GONE
            binding.headerLayout.setVisibility(View.VISIBLE)
            val buyText = binding.countText
            val laydText = binding.statusText
            // EventsListUtils fills the two visible column labels, countText and statusText, based
            // on the runner.
            EventsListUtils.setColumnLabels(context, runner, buyText, laydText)
            // Must run after the timeText assignment above, since it overwrites timeText with the
            // same title plus any SUSPENDED or CLOSED suffix.
            bindStatus(context, this, runner)
        }
    }

    companion object {
        /**
         * Builds a navigate-on-click listener and fires it at once on the event title, so the
         * navigation controller is found from that view. Racing events go to sportsTabFragment
         * with the event id under "id". All other events go to eventTabFragment with urlName
         * passed as a Serializable under "league".
         */
        private fun openRunnerDetails(
            runner: Runner, holder: LabelViewHolder, view: View
        ) {
            if (runner.event.isRacing()) {
                val args = Bundle()
                args.putString("id", runner.event.id)
                Navigation.createNavigateOnClickListener(R.id.sportsTabFragment, args)
                    .onClick(holder.binding.eventTitle)
            } else {
                val bundle = Bundle()
                bundle.putSerializable("league", runner.event.urlName)
                Navigation.createNavigateOnClickListener(R.id.eventTabFragment, bundle)
                    .onClick(holder.binding.eventTitle)
            }
        }
    }
}
