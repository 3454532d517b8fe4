/*
 * Feeds a RecyclerView with a flat, mixed list of Runner items and turns each item into one of six
 * row kinds: an event title row, a market header, a runner price row, a footer of icons that open
 * web pages, or one of two race-day grids. getItemViewType reads flags and the viewType string on
 * each Runner to pick the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder sends each holder to its bind helpers. Binding reads shared mutable state:
 * pageType, section, preferredMarket and context (replaced together through updateData), the
 * offers set through setMatchedOffers, the betting opening time, and selectedPosition for the
 * race-day grids. Taps either navigate inside the Navigation graph or start
 * VerticalExchangeActivity for the tapped event.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.sdk.event.EventUtils
import com.android.sdk.model.ListItem
import com.android.sdk.model.LlGlobalTimeItem
import com.android.sdk.model.Offers
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.Runner
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.databinding.RowEventMarketHeaderBinding
import com.android.xanadu.matchbook.databinding.RowRacecardGridBinding
import com.android.xanadu.matchbook.databinding.RowRunnerGridBinding
import com.android.xanadu.matchbook.featuresVerticals.bettingProductShared.adapters.racecourseRaceCard.RaceCardHrRacecourseAdapter
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import com.android.xanadu.matchbook.uiCustomComponents.EventStatsAndStatusBox
import com.android.xanadu.matchbook.utils.FormatUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * league is only read for its first path segment, which toggles the price divider and the
 * ante-post label. prevPosition becomes selectedPosition, the index of the race day the grids
 * show. bettingOpeningTime is used as a millisecond offset from the start of a race day, not as a
 * calendar time.
 */
class RecyclerEventsAdapterGlobal(
    private val league: ListItem?,
    cSection: String,
    private var pageType: String,
    runnerList: MutableList<Runner>,
    _context: Context,
    hrRaceNames: List<LlGlobalTimeItem>?,
    private var preferredMarket: String,
    prevPosition: Int,
    bettingOpeningTime: DateTime?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Compared against "Specials", "Popular" and anything containing "Matchups" to hide headers or
     * show the matchup button; updateData replaces it.
     */
    internal var section: String = cSection
    /**
     * The rows themselves; position N in the RecyclerView is runners[N], so every count, id and
     * view type below comes from this list.
     */
    private var runners: MutableList<Runner> = runnerList
    /**
     * Used for strings, colours, Glide and starting activities; bindRaceGrid and bindHrRaceGrid
     * cast it to AppCompatActivity, so it has to be an activity context when a race-day title is
     * tapped.
     */
    internal var context: Context = _context
    /**
     * One entry per race, each with a date; both grids derive their list of distinct race days
     * from it and show only the races of the selected day.
     */
    internal val raceNames: List<LlGlobalTimeItem>? = hrRaceNames
    /**
     * Index into the list of distinct race days that bindRaceGrid and bindHrRaceGrid build; it
     * picks the title text, the preselected dialog entry and the races kept in the grid.
     */
    internal var selectedPosition: Int = prevPosition
    /**
     * Its millis are added to midnight UTC of a race's start day to get the time betting opens,
     * e.g. an offset of 9h makes a race on day D open at D 09:00 UTC.
     */
    private val openingTime: DateTime? = bettingOpeningTime
    /**
     * Starts as an empty list; setMatchedOffers may set it to null, which findMatchingOffers
     * treats as having no offers.
     */
    private var matchedOffers: List<Offers.Offer?>? = ArrayList()

    /**
     * Holder for the runner price row (view type 3); every view is looked up once here so binding
     * a recycled row needs no further findViewById calls.
     */
    private class RunnerViewHolder(convertView: View) : RecyclerView.ViewHolder(
        convertView
    ) {
        var rootLayout: RelativeLayout
        var contentLayout: RelativeLayout
        var jockeyLayout: LinearLayout
        var silkImage: ImageView
        var nameText: TextView
        var priceLayout: LinearLayout
        var backPriceText: TextView
        var layPriceText: TextView
        var oddsText: TextView
        var lastPriceText: TextView
        var statsBox: EventStatsAndStatusBox
        var dividerView: View
        var pricesRecycler: RecyclerView
        var extraLayout: LinearLayout
        var matchupButton: TextView
        var expandLayout: RelativeLayout
        var expandText: TextView
        var pricesDivider: View
        var overlayLayout: RelativeLayout
        var topActionText: TextView
        var bottomActionText: TextView
        var footerActionText: TextView
        var hintText: TextView

        init {
            rootLayout = convertView.findViewById(R.id.row_runner_root_relative)
            contentLayout = convertView.findViewById(R.id.row_runner_content)
            jockeyLayout = convertView.findViewById(R.id.jockey_information_layout)
            silkImage = convertView.findViewById(R.id.silk_image_view)
            nameText = convertView.findViewById(R.id.runner_name_text)
            priceLayout = convertView.findViewById(R.id.event_runner_price)
            backPriceText = convertView.findViewById(R.id.back_price_text)
            layPriceText = convertView.findViewById(R.id.lay_price_text)
            oddsText = convertView.findViewById(R.id.odds_text)
            lastPriceText = convertView.findViewById(R.id.last_price_text)
            statsBox = convertView.findViewById(R.id.stats_box)
            dividerView = convertView.findViewById(R.id.divider_view)
            pricesRecycler = convertView.findViewById(R.id.prices_recycler)
            extraLayout = convertView.findViewById(R.id.more_markets_layout)
            matchupButton = convertView.findViewById(R.id.show_matchup_text)
            expandLayout = convertView.findViewById(R.id.expand_event_layout)
            expandText = convertView.findViewById(R.id.expand_event_status_text)
            pricesDivider = convertView.findViewById(R.id.prices_divider)
            overlayLayout = convertView.findViewById(R.id.event_prices_overlay_layout)
            topActionText = convertView.findViewById(R.id.handicap_top_text)
            bottomActionText = convertView.findViewById(R.id.handicap_bottom_text)
            footerActionText = convertView.findViewById(R.id.status_text)
            hintText = convertView.findViewById(R.id.time_hint_text)
        }
    }

    /**
     * Holder for the horse racing race-card grid (view type 7), backed by the generated binding
     * for row_racecard_grid.
     */
    internal class HRGridViewHolder(var binding: RowRacecardGridBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    /**
     * Holder for the greyhound race-day grid (view type 6), backed by the generated binding for
     * row_runner_grid.
     */
    internal class GridViewHolder(var binding: RowRunnerGridBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for market header rows (view type 1); bindMarketHeader, bindStartTime and
     * bindStatusLabel all write into its binding.
     */
    private class EventMarketHeaderBindingViewHolder(var binding: RowEventMarketHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for event title rows (view type 0), filled by bindEventTitle and then
     * bindEventStatus.
     */
    class EventViewHolder(convertView: View) : RecyclerView.ViewHolder(
        convertView
    ) {
        var eventTitle: TextView = convertView.findViewById(R.id.event_title_text)
        var statusText: TextView = convertView.findViewById(R.id.status_text)
        var antePostLabel: TextView = convertView.findViewById(R.id.ante_post_label_text)
        var dividerView: View = convertView.findViewById(R.id.divider_view)
    }

    /**
     * Holder for the footer row (view type 5); each icon gets a click listener in onBindViewHolder
     * that opens a web page.
     */
    private class FooterViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var footerLayout: LinearLayout
        var gamstopIcon: ImageView
        var commissionIcon: ImageView
        var gamblingControlIcon: ImageView
        var gamcareIcon: ImageView
        var gamcareHelpIcon: ImageView
        var gamcareSupportIcon: ImageView

        init {
            footerLayout = v.findViewById(R.id.footer_container)
            gamstopIcon = v.findViewById(R.id.gamstop_icon)
            commissionIcon = v.findViewById(R.id.commission_icon)
            gamblingControlIcon = v.findViewById(R.id.gambling_control_icon)
            gamcareIcon = v.findViewById(R.id.gamcare_icon)
            gamcareHelpIcon = v.findViewById(R.id.gamcare_help_icon)
            gamcareSupportIcon = v.findViewById(R.id.gamcare_support_icon)
        }
    }

    /**
     * Fills a header row. On a page whose type contains "globalPage" the layout is chosen by the
     * runner's viewType (one_x_two, outright, money_line); any other viewType leaves the views as
     * the recycled holder had them. On other pages the header shows the market name and delegates
     * time and status to bindStartTime and bindStatusLabel.
     */
    private fun bindMarketHeader(
        labelViewHolder: EventMarketHeaderBindingViewHolder,
        runner: Runner,
        position: Int
    ) {
        // Global pages draw the divider with no margins; the else branch gives it an 8dp bottom
        // margin instead, so both branches set it on every bind.
        if (pageType.contains("globalPage")) {
            UiUtils.setMargins2(
                labelViewHolder.binding.dividerView, 0, 0, 0, 0
            )

            // Each case sets visibility on every view it uses, because a recycled holder may still
            // carry a layout from another viewType.
            when (runner.viewType) {
                "one_x_two" -> {
                    if (section == "Specials") {
                        labelViewHolder.binding.headerLayout.visibility = View.GONE
                        labelViewHolder.binding.dividerView.visibility = View.GONE
                    } else {
                        labelViewHolder.binding.headerLayout.visibility = View.VISIBLE
                        labelViewHolder.binding.dividerView.visibility = View.VISIBLE
                    }

                    // A non-empty dateLabel wins over the competition name, so grouped-by-date
                    // lists show the date and other lists show the league name.
                    if (!runner.dateLabel.equals("", ignoreCase = true)) {
                        labelViewHolder.binding.timeText.text = runner.dateLabel
                        labelViewHolder.binding.raceInfo.root.visibility = View.GONE
                    } else {
                        labelViewHolder.binding.timeText.text =
                            runner.event.urlName.getDisplayName()
                        labelViewHolder.binding.raceInfo.root.visibility = View.GONE
                    }
                    labelViewHolder.binding.countText.visibility = View.VISIBLE
                    labelViewHolder.binding.marketText.visibility = View.VISIBLE
                    labelViewHolder.binding.statusText.visibility = View.VISIBLE

                    // Column captions follow the preferred market: "handicap" gives
                    // line/market/status, "total" gives line/over/under, anything else gives
                    // market/match odds/status; the count caption is right-aligned only for
                    // line-based markets.
                    when (preferredMarket) {
                        "handicap" -> {
                            labelViewHolder.binding.countText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            labelViewHolder.binding.countText.text =
                                context.getString(R.string.line_label)
                            labelViewHolder.binding.marketText.text =
                                context.getString(R.string.market_label)
                            labelViewHolder.binding.statusText.text =
                                context.getString(R.string.status_label)
                        }

                        "total" -> {
                            labelViewHolder.binding.countText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            labelViewHolder.binding.countText.text =
                                context.getString(R.string.line_label)
                            labelViewHolder.binding.marketText.setText(R.string.over_label)
                            labelViewHolder.binding.statusText.setText(R.string.under_label)
                        }

                        else -> {
                            labelViewHolder.binding.countText.gravity = Gravity.CENTER
                            labelViewHolder.binding.countText.text =
                                context.getString(R.string.market_label)
                            labelViewHolder.binding.marketText.text =
                                context.getString(R.string.match_odds_label)
                            labelViewHolder.binding.statusText.text =
                                context.getString(R.string.status_label)
                        }
                    }
                }

                "outright" -> {
                    // Racing outrights get a single header at the very top of the list; non-racing
                    // outrights show a header only in the "Popular" section.
                    if (PagesUtils.getSportUrlName(runner.event.sportId) == "horse-racing" || PagesUtils.getSportUrlName(
                            runner.event.sportId
                        ) == "greyhound-racing"
                    ) {
                        labelViewHolder.binding.headerLayout.visibility = View.VISIBLE
                        // position is the adapter position, so only a header that is the first row
                        // of the whole list shows the race-time caption; every later racing
                        // outright header is collapsed to GONE.
                        if (position == 0) {
                            labelViewHolder.binding.dividerView.visibility = View.GONE
                            labelViewHolder.binding.timeText.setText(R.string.race_time_label)
                            labelViewHolder.binding.countText.visibility = View.GONE
                            labelViewHolder.binding.marketText.visibility = View.GONE
                            labelViewHolder.binding.statusText.visibility = View.VISIBLE
                            labelViewHolder.binding.statusText.text =
                                context.getString(R.string.status_suspended)
                            labelViewHolder.binding.raceInfo.root.visibility = View.GONE
                            labelViewHolder.binding.timeText.setPadding(
                                UiUtils.dpToPx(
                                    context,
                                    16f
                                ).toInt(),
                                UiUtils.dpToPx(context, 8f).toInt(),
                                UiUtils.dpToPx(context, 16f).toInt(),
                                UiUtils.dpToPx(context, 8f).toInt()
                            )
                        } else {
                            // Hides every racing outright header that is not the list's first row.
                            labelViewHolder.binding.headerLayout.visibility = View.GONE
                        }
                    } else {
                        // The captions and divider are hidden before the section check, so in
                        // "Popular" the header shows only the competition name, with 16dp side
                        // padding and no vertical padding.
                        labelViewHolder.binding.headerLayout.visibility = View.GONE
                        labelViewHolder.binding.dividerView.visibility = View.GONE
                        labelViewHolder.binding.timeText.text =
                            runner.event.urlName.getDisplayName()
                        labelViewHolder.binding.countText.visibility = View.GONE
                        labelViewHolder.binding.marketText.visibility = View.GONE
                        labelViewHolder.binding.statusText.visibility = View.GONE
                        labelViewHolder.binding.timeText.setPadding(
                            UiUtils.dpToPx(context, 16f).toInt(),
                            0,
                            UiUtils.dpToPx(context, 16f).toInt(),
                            0
                        )
                        // headerLayout was set to GONE a few lines above; this check is the one
                        // that decides.
                        if (section == "Popular") {
                            labelViewHolder.binding.headerLayout.visibility = View.VISIBLE
                        } else {
                            labelViewHolder.binding.headerLayout.visibility = View.GONE
                        }
                    }
                }

                "money_line" -> {
                    if (section == "Specials") {
                        labelViewHolder.binding.headerLayout.visibility = View.GONE
                        labelViewHolder.binding.dividerView.visibility = View.GONE
                    } else {
                        labelViewHolder.binding.headerLayout.visibility = View.VISIBLE
                        labelViewHolder.binding.dividerView.visibility = View.VISIBLE
                    }

                    if (!runner.dateLabel.equals("", ignoreCase = true)) {
                        labelViewHolder.binding.timeText.text = runner.dateLabel
                        labelViewHolder.binding.raceInfo.root.visibility = View.GONE
                    } else {
                        labelViewHolder.binding.timeText.text =
                            runner.event.urlName.getDisplayName()
                        labelViewHolder.binding.raceInfo.root.visibility = View.GONE
                    }
                    labelViewHolder.binding.countText.visibility = View.VISIBLE
                    labelViewHolder.binding.marketText.visibility = View.GONE
                    labelViewHolder.binding.statusText.visibility = View.VISIBLE

                    labelViewHolder.binding.countText.text =
                        context.getString(R.string.market_label)
                    labelViewHolder.binding.statusText.text =
                        context.getString(R.string.status_label)
                }
            }

            // The race-info view is hidden in every branch above, yet it still gets a listener:
            // racing opens the event screen by id, other sports open the competition screen for
            // the event's urlName.
            labelViewHolder.binding.raceInfo.root.setOnClickListener { view: View? ->
                if (PagesUtils.getSportUrlName(runner.event.sportId) == "horse-racing" || PagesUtils.getSportUrlName(
                        runner.event.sportId
                    ) == "greyhound-racing"
                ) {
                    val bundle = Bundle()
                    bundle.putString("id", runner.event.id)
                    val btnSelected = Navigation.createNavigateOnClickListener(R.id.vertical_event_nav_graph, bundle)
                    btnSelected.onClick(labelViewHolder.binding.raceInfo.root)
                } else {
                    val bundle = Bundle()
                    bundle.putSerializable("league", runner.event.urlName)
                    bundle.putString("linkTab", "none")
                    // If navigating to the competition graph throws, the same bundle is sent to
                    // the autocomplete graph instead.
                    try {
                        val btnSelected = Navigation.createNavigateOnClickListener(R.id.vertical_competition_nav_graph, bundle)
                        btnSelected.onClick(labelViewHolder.binding.raceInfo.root)
                    } catch (e: Exception) {
                        val btnSelected = Navigation.createNavigateOnClickListener(R.id.vertical_autocomplete_nav_graph, bundle)
                        btnSelected.onClick(labelViewHolder.binding.raceInfo.root)
                    }
                }
            }
        } else {
            // Pages other than global ones show the market name as the header title;
            // bindStatusLabel may rewrite it with a SUSPENDED or CLOSED suffix.
            labelViewHolder.binding.timeText.text = runner.market.name
            labelViewHolder.binding.countText.visibility = View.VISIBLE
            labelViewHolder.binding.marketText.visibility = View.GONE
            labelViewHolder.binding.statusText.visibility = View.VISIBLE
            labelViewHolder.binding.dividerView.visibility = View.VISIBLE
            // Only the non-global layout puts an 8dp gap under the divider.
            UiUtils.setMargins2(
                labelViewHolder.binding.dividerView, 0, 0, 0, UiUtils.dpToPx(
                    context, 8f
                ).toInt()
            )
            labelViewHolder.binding.raceInfo.root.visibility = View.GONE
            labelViewHolder.binding.headerLayout.visibility = View.VISIBLE
            // bindStartTime fills the time and suspended status, then bindStatusLabel sets the
            // title and the matched/unmatched panel from the market status; the two write
            // different views, except that both may touch statusText and timeText, where the later
            // call wins.
            bindStartTime(labelViewHolder, runner)
            bindStatusLabel(labelViewHolder, runner)
        }
    }

    /**
     * Chooses between a countdown-style title (when betting has not opened yet) and a suspended
     * info block. Racing uses the opening time offset; soccer opens 48 hours before kick-off;
     * every other sport goes straight to the suspended block.
     */
    private fun bindStartTime(
        viewHolder: EventMarketHeaderBindingViewHolder,
        runner: Runner
    ) {
        val sport = PagesUtils.getSportUrlName(runner.event.sportId)
        if (sport == "horse-racing" || sport == "greyhound-racing") {
            // Truncated to midnight UTC of the start day so openingTime can be added as an offset
            // within that day.
            val start = DateTime(
                runner.event.start,
                DateTimeZone.UTC
            ).withTimeAtStartOfDay()
            // With no openingTime, racing always falls to the closed branch. Example: start day D,
            // offset 9h; at D 08:00 UTC now is before D 09:00, so the title shows D 09:00.
            if (openingTime != null && System.currentTimeMillis() < start.millis + openingTime.millis) {
                // start.plus(long) treats openingTime.millis as a duration in milliseconds.
                val raceTime = start.plus(openingTime.millis)
                viewHolder.binding.infoLayout.visibility = View.GONE
                viewHolder.binding.titleText.visibility = View.VISIBLE
                viewHolder.binding.titleText.text = FormatUtils.formatEventTime(raceTime)
            } else {
                viewHolder.binding.infoLayout.visibility = View.VISIBLE
                viewHolder.binding.titleText.visibility = View.GONE
                viewHolder.binding.countText.visibility = View.VISIBLE
                viewHolder.binding.nameText.visibility = View.GONE
                val status = context.getString(R.string.status_suspended)
                viewHolder.binding.countText.text = context.getString(R.string.closed)
                viewHolder.binding.statusText.text = status
                viewHolder.binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        } else {
            // For non-racing sports the pending date is kick-off minus 48 hours; e.g. a match at
            // 20:00 on day X shows 20:00 on day X-2 until that moment passes.
            val start = DateTime(runner.event.start, DateTimeZone.UTC)
            val pendingDate = start.minusHours(48)
            if (sport == "soccer") {
                val nowDate = DateTime(DateTimeZone.UTC)
                if (nowDate.isBefore(pendingDate)) {
                    viewHolder.binding.infoLayout.visibility = View.GONE
                    viewHolder.binding.titleText.visibility = View.VISIBLE
                    viewHolder.binding.titleText.text = FormatUtils.formatEventTime(pendingDate)
                    return
                }
            }
            // Reached by soccer once the 48-hour window has started and by every other sport at
            // once; countText is cleared rather than showing "closed" as racing does.
            viewHolder.binding.nameText.visibility = View.GONE
            viewHolder.binding.infoLayout.visibility = View.VISIBLE
            viewHolder.binding.titleText.visibility = View.GONE
            val status = context.getString(R.string.status_suspended)
            viewHolder.binding.countText.text = ""
            viewHolder.binding.statusText.text = status
            viewHolder.binding.statusText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        }
    }

    /**
     * Sets the header title and the side panel from market.status. "open" and "closed" show the
     * panel when the event is in-running with live betting or when a matched offer exists for the
     * market; the panel is orange "matched" when an offer exists and green "unmatched" otherwise.
     * Any other status hides the panel.
     */
    private fun bindStatusLabel(
        viewHolder: EventMarketHeaderBindingViewHolder,
        runner: Runner
    ) {
        when (runner.market.status) {
            "open" -> {
                viewHolder.binding.timeText.text = runner.market.name
                // findMatchingOffers is called again in the inner check; both calls scan the same
                // matchedOffers, so they agree.
                if ((runner.event.allowLiveBetting && runner.event.inRunningFlag)
                    || !findMatchingOffers(runner).isEmpty()
                ) {
                    viewHolder.binding.leftPanel.visibility = View.VISIBLE
                    // A matched offer takes priority over the live-betting state when choosing the
                    // panel's colour and text.
                    if (!findMatchingOffers(runner).isEmpty()) {
                        viewHolder.binding.leftPanel.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.matched_orange
                            )
                        )
                        viewHolder.binding.eventStatus.text =
                            context.getString(R.string.matched_label)
                    } else {
                        viewHolder.binding.leftPanel.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.mb_green
                            )
                        )
                        viewHolder.binding.eventStatus.text =
                            context.getString(R.string.unmatched_label)
                    }
                    // Opens the exchange screen for this event as a fresh task, clearing the
                    // current activity stack.
                    viewHolder.binding.leftPanel
                        .setOnClickListener { v: View? ->
                            val i = Intent(context, VerticalExchangeActivity::class.java)
                            i.data = Uri.parse("/events/" + runner.event.id)
                            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            context.startActivity(i)
                        }
                } else {
                    viewHolder.binding.leftPanel.visibility = View.GONE
                }
            }

            "suspended" -> {
                // The panel is hidden and the status is appended to the market name, e.g. "Match
                // Odds: SUSPENDED".
                viewHolder.binding.leftPanel.visibility = View.GONE
                viewHolder.binding.timeText.text =
                    String.format("%s: SUSPENDED", runner.market.name)
            }

            "closed" -> {
                viewHolder.binding.leftPanel.visibility = View.GONE
                viewHolder.binding.timeText.text = runner.market.name
                // A closed market that is still live or has a matched offer keeps the plain market
                // name on a grey header; otherwise the header turns red and reads "<market>:
                // CLOSED".
                if ((runner.event.allowLiveBetting && runner.event.inRunningFlag)
                    || !findMatchingOffers(runner).isEmpty()
                ) {
                    // headerLayout's background is only set in the closed case, so a recycled
                    // header keeps whatever colour it last received when bound with another
                    // status.
                    viewHolder.binding.headerLayout
                        .setBackgroundColor(ContextCompat.getColor(context, R.color.snackbar_gray))
                    viewHolder.binding.leftPanel.visibility = View.VISIBLE
                    if (!findMatchingOffers(runner).isEmpty()) {
                        viewHolder.binding.leftPanel.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.matched_orange
                            )
                        )
                        viewHolder.binding.eventStatus.text =
                            context.getString(R.string.matched_label)
                    } else {
                        viewHolder.binding.leftPanel.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.mb_green
                            )
                        )
                        viewHolder.binding.eventStatus.text =
                            context.getString(R.string.unmatched_label)
                    }
                    viewHolder.binding.leftPanel
                        .setOnClickListener { v: View? ->
                            val i = Intent(context, VerticalExchangeActivity::class.java)
                            i.data = Uri.parse("/events/" + runner.event.id)
                            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            context.startActivity(i)
                        }
                } else {
                    // Red header plus the ": CLOSED" suffix marks a closed market with nothing
                    // matched and no live betting.
                    viewHolder.binding.headerLayout
                        .setBackgroundColor(ContextCompat.getColor(context, R.color.mb_red))
                    viewHolder.binding.timeText.text =
                        String.format("%s: CLOSED", runner.market.name)
                }
            }

            else -> viewHolder.binding.leftPanel.visibility = View.GONE
        }
    }

    /**
     * Fills the runner title, handicap/total overlay and nested price list, then the divider,
     * jockey info and withdrawn state. A new RecyclerPricesAdapter is built on each bind from
     * runner.prices and the current matchedOffers.
     */
    private fun bindRunnerPrices(holder: RecyclerView.ViewHolder, runner: Runner) {
        // Throws ClassCastException for any other holder; onBindViewHolder only calls it with a
        // RunnerViewHolder.
        val itemHolder = holder as RunnerViewHolder
        // Prices scroll horizontally; nested scrolling is off so the nested list does not take
        // over the outer list's scroll.
        itemHolder.pricesRecycler
            .layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        itemHolder.pricesRecycler.isNestedScrollingEnabled = false
        // Global pages split match rows into two team lines; outright rows and every other page
        // show the runner's own name on one line.
        if (pageType.contains("globalPage")) {
            when (runner.viewType) {
                "money_line", "one_x_two" -> {
                    UiUtils.setMargins2(
                        itemHolder.rootLayout, 0, UiUtils.dpToPx(
                            context, 8f
                        ).toInt(), 0, 0
                    )
                    // Part 1 is the side before " vs " / " at ", part 2 the rest with the
                    // separator coloured; see buildColoredTitle.
                    itemHolder.backPriceText
                        .text = buildColoredTitle(runner, runner.event.name, 1)
                    // Part 2 is empty when the event name has neither separator, so the second
                    // line is hidden and the full name stays on the first line.
                    if (buildColoredTitle(runner, runner.event.name, 2).length == 0) {
                        itemHolder.layPriceText.visibility = View.GONE
                    } else {
                        itemHolder.layPriceText.visibility = View.VISIBLE
                        itemHolder.layPriceText
                            .text =
                            buildColoredTitle(runner, runner.event.name, 2)
                    }
                    // Opens the event by runner.eventId, trying the events graph first and falling
                    // back to the single-event graph if that navigation throws.
                    itemHolder.priceLayout.setOnClickListener { view: View? ->
                        val bundle = Bundle()
                        bundle.putSerializable("id", runner.eventId)
                        try {
                            val btnSelected = Navigation.createNavigateOnClickListener(R.id.vertical_events_nav_graph, bundle)
                            btnSelected.onClick(itemHolder.priceLayout)
                        } catch (e: Exception) {
                            val btnSelected = Navigation.createNavigateOnClickListener(R.id.vertical_event_nav_graph, bundle)
                            btnSelected.onClick(itemHolder.priceLayout)
                        }
                    }
                    // The overlay shows the line in two cells: handicap gives both signs, total
                    // shows one value, money_line shows "closed" in both, and any other market
                    // hides it.
                    if (runner.market.marketType.contains("handicap")) {
                        itemHolder.overlayLayout.visibility = View.VISIBLE
                        itemHolder.topActionText.visibility = View.VISIBLE
                        // An empty formatted value means there is no line, and both cells show the
                        // closed text.
                        val hcapValue = FormatUtils.formatHandicap(runner.priceLabel)
                        if (!hcapValue.equals("", ignoreCase = true)) {
                            // An unsigned label is treated as positive: a label of "1.5" formatted
                            // as "1.5" gives top "+1.5" and bottom "-1.5".
                            if (!runner.priceLabel.startsWith("-") && !runner.priceLabel
                                    .startsWith("+")
                            ) {
                                itemHolder.topActionText.text = String.format("+%s", hcapValue)
                                itemHolder.bottomActionText.text = String.format("-%s", hcapValue)
                            } else {
                                // For a signed label, the first character of the formatted value
                                // is dropped and the sign is taken from priceLabel, so a label
                                // "-2" formatted as "-2" gives top "-2" and bottom "+2".
                                val number = hcapValue!!.substring(1)
                                if (runner.priceLabel.startsWith("-")) {
                                    itemHolder.topActionText.text = String.format("-%s", number)
                                    itemHolder.bottomActionText.text = String.format("+%s", number)
                                } else {
                                    itemHolder.topActionText.text = String.format("+%s", number)
                                    itemHolder.bottomActionText.text = String.format("-%s", number)
                                }
                            }
                        } else {
                            itemHolder.topActionText.text =
                                context.getString(R.string.closed)
                            itemHolder.bottomActionText.text =
                                context.getString(R.string.closed)
                        }
                    } else if (runner.market.marketType.contains("total")) {
                        // Totals have a single line, shown in the bottom cell with the top cell
                        // hidden.
                        itemHolder.overlayLayout.visibility = View.VISIBLE
                        itemHolder.topActionText.visibility = View.GONE
                        itemHolder.bottomActionText.text = FormatUtils.formatHandicap(runner.priceLabel)
                    } else if (runner.viewType == "money_line") {
                        // A money_line market with no handicap or total line shows "closed" in
                        // both cells.
                        itemHolder.overlayLayout.visibility = View.VISIBLE
                        itemHolder.topActionText.visibility = View.VISIBLE
                        itemHolder.topActionText.text = context.getString(R.string.closed)
                        itemHolder.bottomActionText.text = context.getString(R.string.closed)
                    } else {
                        itemHolder.overlayLayout.visibility = View.GONE
                    }
                    // Clearing the adapter first detaches the old one from the recycled list
                    // before the new one is set.
                    itemHolder.pricesRecycler.adapter = null
                    itemHolder.pricesRecycler
                        .adapter =
                        RecyclerPricesAdapter(context, runner.prices, matchedOffers)
                }

                "outright" -> {
                    // Outright rows sit closer together (2dp top margin) than match rows (8dp) and
                    // show the runner's name without splitting.
                    UiUtils.setMargins2(
                        itemHolder.rootLayout, 0, UiUtils.dpToPx(context, 2f).toInt(), 0, 0
                    )
                    itemHolder.backPriceText.text =
                        buildColoredTitle(runner, runner.name, 0)
                    itemHolder.layPriceText.visibility = View.GONE
                    itemHolder.pricesRecycler.adapter = null
                    itemHolder.pricesRecycler
                        .adapter = RecyclerPricesAdapter(context, runner.prices, matchedOffers)
                }
            }
        } else {
            // Pages other than global ones always use the outright-style layout, whatever the
            // runner's viewType.
            UiUtils.setMargins2(
                itemHolder.rootLayout, 0, UiUtils.dpToPx(context, 2f).toInt(), 0, 0
            )
            itemHolder.backPriceText.text =
                buildColoredTitle(runner, runner.name, 0)
            itemHolder.layPriceText.visibility = View.GONE
            itemHolder.pricesRecycler.adapter = null
            itemHolder.pricesRecycler
                .adapter = RecyclerPricesAdapter(context, runner.prices, matchedOffers)
        }
        // The price divider appears only when the league's first path segment is one of two
        // special listings; a null league or an empty path hides it.
        if (league != null && !league.path.isEmpty() && (league.path[0] == "enhanced-specials" || league.path[0] == "podcast-specials")) {
            itemHolder.pricesDivider.visibility = View.VISIBLE
        } else {
            itemHolder.pricesDivider.visibility = View.GONE
        }
        // Also hides jockey and name views for sports other than horse or greyhound racing.
        bindHorseRacingParticipants(runner, itemHolder)

        // A withdrawn runner shows the expand panel instead of prices; bindRunnerActions runs next
        // and first sets pricesRecycler back to VISIBLE, so the visibility it leaves is what the
        // row ends with.
        if (runner.withdrawn) {
            itemHolder.expandLayout.visibility = View.VISIBLE
            itemHolder.pricesRecycler.visibility = View.GONE
        } else {
            itemHolder.expandLayout.visibility = View.GONE
            itemHolder.pricesRecycler.visibility = View.VISIBLE
        }
        // The odds and last-price texts are hidden in every branch.
        itemHolder.oddsText.visibility = View.GONE
        itemHolder.lastPriceText.visibility = View.GONE
    }

    /**
     * Decides what replaces the price list on soccer rows outside the detail page, then sets up
     * the stats box or the matchup button and the divider for the last runner of a group. Run
     * after bindRunnerPrices, it resets pricesRecycler, hintText and footerActionText before
     * deciding.
     */
    private fun bindRunnerActions(viewHolder: RunnerViewHolder, runner: Runner) {
        viewHolder.pricesRecycler.visibility = View.VISIBLE
        viewHolder.hintText.visibility = View.GONE
        viewHolder.footerActionText.visibility = View.GONE
        // Only soccer rows off the detail page can swap their prices for a status link or an
        // opening-time hint.
        if (!pageType.equals(
                "detailPage",
                ignoreCase = true
            ) && PagesUtils.getSportUrlName(
                runner.event.sportId
            ) == "soccer"
        ) {
            // A closed market on an event that is not suspended: live events get a green "view
            // event" link, others a red "betting not available" line; both hide the prices.
            if (runner.event.status != "suspended" && runner.market.status == "closed") {
                // The listener opens the exchange screen for the event as a new task, clearing the
                // current stack.
                if (runner.event.inRunningFlag) {
                    viewHolder.pricesRecycler.visibility = View.GONE
                    viewHolder.footerActionText.visibility = View.VISIBLE
                    viewHolder.footerActionText
                        .setTextColor(ContextCompat.getColor(context, R.color.mb_green))
                    viewHolder.footerActionText.text =
                        context.getString(R.string.view_event)
                    viewHolder.footerActionText
                        .setOnClickListener { v: View? ->
                            val i = Intent(context, VerticalExchangeActivity::class.java)
                            i.data = Uri.parse("/events/" + runner.event.id)
                            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            context.startActivity(i)
                        }
                } else {
                    // No listener is set here, so a recycled footerActionText may keep a listener
                    // from an earlier bind while showing the red text.
                    viewHolder.pricesRecycler.visibility = View.GONE
                    viewHolder.footerActionText.visibility = View.VISIBLE
                    viewHolder.footerActionText
                        .setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.mb_red
                            )
                        )
                    viewHolder.footerActionText.text =
                        context.getString(R.string.betting_not_available)
                }
            } else {
                // Market still open or event suspended: a live event swaps its prices for the
                // "view event" link.
                if (runner.event.inRunningFlag) {
                    viewHolder.pricesRecycler.visibility = View.GONE
                    viewHolder.footerActionText.visibility = View.VISIBLE
                    viewHolder.footerActionText.text =
                        context.getString(R.string.view_event)
                    viewHolder.footerActionText
                        .setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.mb_green
                            )
                        )
                    viewHolder.footerActionText
                        .setOnClickListener { v: View? ->
                            val i = Intent(context, VerticalExchangeActivity::class.java)
                            i.data = Uri.parse("/events/" + runner.event.id)
                            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            context.startActivity(i)
                        }
                } else {
                    // Despite its name, this is the kick-off time; the hint appears only while now
                    // is more than 48 hours before it.
                    val nowDate = DateTime(runner.event.start, DateTimeZone.UTC)
                    val pendingDate = nowDate.minusHours(48)
                    // Example: kick-off at 15:00 on day X; until 15:00 on day X-2 the prices are
                    // hidden and the hint shows that opening time, and tapping it opens the
                    // exchange screen.
                    if (DateTime(DateTimeZone.UTC).isBefore(pendingDate)) {
                        viewHolder.pricesRecycler.visibility = View.GONE
                        viewHolder.hintText.visibility = View.VISIBLE
                        viewHolder.hintText.text = FormatUtils.formatEventTime(pendingDate)
                        viewHolder.hintText.setOnClickListener { v: View? ->
                            val i = Intent(context, VerticalExchangeActivity::class.java)
                            i.data = Uri.parse("/events/" + runner.event.id)
                            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            context.startActivity(i)
                        }
                    }
                }
            }
        }
        // Off the detail page and outside "Matchups" sections, outright and place markets get a
        // matchup button on the last runner; every other market shows the event's stats and status
        // box.
        if (!pageType.equals(
                "detailPage",
                ignoreCase = true
            ) && !section.contains("Matchups")
        ) {
            // Matched by substring, so any marketType containing "outright" or "place" takes this
            // branch.
            if (runner.market.marketType.contains("outright") || runner.market.marketType.contains(
                    "place"
                )
            ) {
                // The stats box is cleared because outright rows in this layout do not show event
                // stats.
                viewHolder.statsBox.clear()
                // isLast marks the final runner of a group, so only one matchup button appears per
                // group; it opens the event graph and falls back to the events graph if that
                // navigation throws.
                if (runner.isLast) {
                    viewHolder.matchupButton.visibility = View.VISIBLE
                    viewHolder.matchupButton
                        .setOnClickListener { view: View? ->
                            val bundle = Bundle()
                            bundle.putSerializable("id", runner.event.id)
                            try {
                                val btnSelected = Navigation.createNavigateOnClickListener(R.id.vertical_event_nav_graph, bundle)
                                btnSelected.onClick(viewHolder.matchupButton)
                            } catch (e: Exception) {
                                val btnSelected = Navigation.createNavigateOnClickListener(R.id.vertical_events_nav_graph, bundle)
                                btnSelected.onClick(viewHolder.matchupButton)
                            }
                        }
                } else {
                    // The listener is removed as well as hidden, so a recycled view cannot fire a
                    // navigation bound for an earlier runner.
                    viewHolder.matchupButton.setOnClickListener(null)
                    viewHolder.matchupButton.visibility = View.GONE
                }
            } else {
                // Non-outright markets off the detail page fill the stats box from the event.
                viewHolder.statsBox.setWithEvent(runner.event)
            }
        } else {
            // The detail page and "Matchups" sections never show stats; in "Matchups" the last
            // runner's button opens the event graph with no fallback.
            viewHolder.statsBox.clear()
            if (section.contains("Matchups")) {
                if (runner.isLast) {
                    viewHolder.matchupButton.visibility = View.VISIBLE
                    viewHolder.matchupButton
                        .setOnClickListener { view: View? ->
                            val bundle = Bundle()
                            bundle.putSerializable("id", runner.event.id)
                            val btnSelected = Navigation.createNavigateOnClickListener(R.id.vertical_event_nav_graph, bundle)
                            btnSelected.onClick(viewHolder.matchupButton)
                        }
                } else {
                    viewHolder.matchupButton.setOnClickListener(null)
                    viewHolder.matchupButton.visibility = View.GONE
                }
            }
        }
        // A divider follows the last runner of each group only.
        if (runner.isLast) {
            viewHolder.dividerView.visibility = View.VISIBLE
        } else {
            viewHolder.dividerView.visibility = View.GONE
        }
    }

    /**
     * For horse or greyhound racing, finds this runner's participant by id and shows the silk
     * image and a jockey/trainer line; other sports hide the name and jockey views.
     */
    private fun bindHorseRacingParticipants(runner: Runner, itemHolder: RunnerViewHolder) {
        if (PagesUtils.getSportUrlName(runner.event.sportId) == "horse-racing" || PagesUtils.getSportUrlName(
                runner.event.sportId
            ) == "greyhound-racing"
        ) {
            if (runner.withdrawn) {
                itemHolder.expandLayout.visibility = View.VISIBLE
            } else {
                itemHolder.expandLayout.visibility = View.GONE
            }
            // Shows a placeholder while loading and caches the decoded, transformed image on disk
            // rather than the source data.
            val options =
                RequestOptions().placeholder(R.drawable.ic_placeholder_image).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            itemHolder.jockeyLayout.visibility = View.VISIBLE
            // Destructures each participant into id, jockey name, trainer name and image; the loop
            // does not stop at the first match, so a later matching participant overwrites earlier
            // text.
            for ((_, id, _, jockeyName, trainerName, image) in runner.event.eventParticipants) {
                // Ids are compared without regard to case.
                if (runner.eventParticipantId
                        .equals(id, ignoreCase = true)
                ) {
                    // The image value is a path appended to the brand base URL; an empty value
                    // hides the silk view.
                    if (image.isNotEmpty()) {
                        itemHolder.silkImage.visibility = View.VISIBLE
                        Glide.with(
                            context
                        )
                            .load(AppConfigAndConst.getBrandUrl() + image)
                            .apply(options)
                            .into(itemHolder.silkImage)
                    } else {
                        itemHolder.silkImage.visibility = View.GONE
                    }
                    itemHolder.nameText.visibility = View.VISIBLE
                    // "---" stands for a missing name; when neither is "---" both appear, e.g. "J:
                    // A | T: B".
                    if (jockeyName != "---" && trainerName != "---") {
                        itemHolder.nameText.text =
                            String.format(
                                "J: %s | T: %s",
                                jockeyName,
                                trainerName
                            )
                    } else {
                        // When either is "---", the jockey line is written first and then replaced
                        // by the trainer line whenever the trainer name is not empty, so a "---"
                        // name can still be the one shown.
                        if (jockeyName.isNotEmpty()) {
                            itemHolder.nameText.text =
                                String.format("J: %s", jockeyName)
                        }
                        if (trainerName.isNotEmpty()) {
                            itemHolder.nameText.text =
                                String.format("T: %s", trainerName)
                        }
                    }
                }
            }
        } else {
            itemHolder.nameText.visibility = View.GONE
            itemHolder.jockeyLayout.visibility = View.GONE
        }
    }

    /**
     * Swaps in new section, page type, rows, context and preferred market. It does not notify the
     * RecyclerView, so the new data appears only after the caller triggers a rebind.
     */
    fun updateData(
        section: String,
        mPageType: String,
        myDataSet: MutableList<Runner>,
        context: Context,
        prefMarket: String
    ) {
        this.section = section
        this.pageType = mPageType
        runners = myDataSet
        this.context = context
        preferredMarket = prefMarket
    }

    /**
     * Exposes the backing list itself, so changes made through it change the adapter's rows.
     */
    val dataSet: MutableList<Runner>
        get() = runners

    /**
     * Adds or removes the centre-in-parent rule; the view must sit in a RelativeLayout, or the
     * cast throws.
     */
    private fun setCenteredLayoutRule(view: View, flag: Boolean) {
        val params = view.layoutParams as RelativeLayout.LayoutParams
        if (flag) {
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
        } else {
            params.removeRule(RelativeLayout.CENTER_IN_PARENT)
        }
        // Assigning layoutParams again is what makes the changed rule take effect in the next
        // layout pass.
        view.layoutParams = params
    }

    // Splits "home vs away" / "away at home" over two lines; parts 1 and 2 return each side,
    // 0 returns both with the separator coloured
    private fun buildColoredTitle(
        r: Runner,
        textToBeColorized: String,
        parts: Int
    ): Spannable {
        var text = textToBeColorized
        // Outright runner names are never split or coloured, whatever parts asks for.
        if (r.viewType.equals("outright", ignoreCase = true)) {
            return SpannableString(text)
        }
        // " vs " is checked before " at ", so a name containing both splits on "vs".
        val something =
            if (text.contains(" vs ")) "vs" else if (text.contains(" at ")) "at" else ""
        // With no separator there is no second side: part 2 is empty and any other part returns
        // the name unchanged.
        if (something == "") {
            if (parts == 2) return SpannableString("")
            return SpannableString(text)
        }
        // Example: "Arsenal vs Chelsea" becomes "Arsenal \nvs Chelsea".
        text = text.replace(" $something ", " \n$something ")
        return when (parts) {
            1 -> {
                // Cuts at the inserted " \n", so the example gives "Arsenal".
                SpannableString(text.substring(0, text.indexOf(" \n", 0, false)))
            }

            2 -> {
                // Takes everything from the separator onward, giving "vs Chelsea" in the example.
                val opponentName = text.substring(text.indexOf("$something ", 0, false))
                val string = SpannableString(opponentName)
                val color = ContextCompat.getColor(context, R.color.matched_orange)
                // Colours the two separator letters, characters 0 to 2 of "vs Chelsea".
                string.setSpan(
                    ForegroundColorSpan(color),
                    string.indexOf("$something ", 0, false),
                    string.indexOf("$something ", 0, false) + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                string
            }

            0 -> {
                val string = SpannableString(text)
                val color = ContextCompat.getColor(context, R.color.matched_orange)
                // Colours the newline plus the two separator letters, a span of three characters
                // starting at "\nvs".
                string.setSpan(
                    ForegroundColorSpan(color),
                    string.indexOf("\n$something ", 0, false),
                    string.indexOf("\n$something ", 0, false) + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                string
            }

            else -> SpannableString(text)
        }
    }

    /**
     * Read by findMatchingOffers and handed to every RecyclerPricesAdapter built on a later bind;
     * rows already bound keep the list they were given.
     */
    fun setMatchedOffers(matchedOffers: List<Offers.Offer?>?) {
        this.matchedOffers = matchedOffers
    }

    /**
     * Returns at most one offer: the first whose marketId equals the runner's market id. Callers
     * only test the result for emptiness.
     */
    private fun findMatchingOffers(runner: Runner): MutableList<Offers.Offer?> {
        val list: MutableList<Offers.Offer?> =
            ArrayList()
        // A null or empty offer list yields an empty result without touching any runner.
        if (matchedOffers == null || matchedOffers!!.isEmpty()) {
            return list
        }

        for (offer in matchedOffers!!) {
            // compareTo == 0 means the two market ids are equal.
            if (runner.market.id.compareTo(offer!!.marketId) == 0) {
                // the first matching offer is enough
                list.add(offer)
                break
            }
        }
        return list
    }

    /**
     * Sets the visibility and typeface of the title, then its text and the ante-post label. The
     * detail page always shows the title, bold for racing; other pages show it only for outrights,
     * with a divider.
     */
    private fun bindEventTitle(viewHolder: EventViewHolder, runner: Runner) {
        if (pageType
                .equals("detailPage", ignoreCase = true)
        ) {
            viewHolder.eventTitle.visibility = View.VISIBLE
            if (PagesUtils.getSportUrlName(
                    runner.event.sportId
                ) != "horse-racing" &&
                PagesUtils.getSportUrlName(
                    runner.event.sportId
                ) != "greyhound-racing"
            ) {
                viewHolder.eventTitle.setTypeface(viewHolder.eventTitle.getTypeface(), Typeface.NORMAL)
            } else {
                viewHolder.eventTitle.setTypeface(viewHolder.eventTitle.getTypeface(), Typeface.BOLD)
            }
        } else if (runner.viewType.equals("outright", ignoreCase = true)
            || runner.market.marketType.contains("outright")
        ) {
            // This text is replaced again below by the coloured or ante-post version.
            viewHolder.eventTitle.text = runner.event.name
            viewHolder.eventTitle.visibility = View.VISIBLE
            viewHolder.dividerView.visibility = View.VISIBLE
        } else {
            viewHolder.eventTitle.visibility = View.GONE
            viewHolder.dividerView.visibility = View.GONE
        }
        // Any exception in this block, such as a null league or an empty league path when the name
        // mentions ante post, falls to the catch, which sets plain uncoloured text.
        try {
            // "(Ante Post)" is tested before "Ante Post" so the brackets are stripped too; e.g.
            // "Derby (Ante Post)" becomes "Derby " with the label shown, unless the league's first
            // path segment is "enhanced-specials".
            if (
                runner.event.name.contains("(Ante Post)") && league!!.path[0] != "enhanced-specials"
            ) {
                viewHolder.antePostLabel.visibility = View.VISIBLE
                viewHolder.eventTitle
                    .setText(
                        buildColoredTitle(
                            runner,
                            runner.event.name.replace("(Ante Post)", ""), 0
                        )
                    )
                setCenteredLayoutRule(viewHolder.eventTitle, false)
                return
            }
            // Catches the marker without brackets; the title is then left-aligned rather than
            // centred, the same as above.
            if (runner.event.name.contains("Ante Post") && league!!.path[0] != "enhanced-specials") {
                viewHolder.antePostLabel.visibility = View.VISIBLE
                viewHolder.eventTitle
                    .setText(
                        buildColoredTitle(
                            runner,
                            runner.event.name.replace("Ante Post", ""),
                            0
                        )
                    )
                setCenteredLayoutRule(viewHolder.eventTitle, false)
                return
            }
            // Ordinary names show no label and are centred.
            viewHolder.antePostLabel.visibility = View.GONE
            viewHolder.eventTitle
                .setText(
                    buildColoredTitle(
                        runner,
                        runner.event.name,
                        0
                    )
                )
            // Only this path centres the title; both ante-post paths and the catch remove the
            // rule, so a recycled title does not keep an old alignment.
            setCenteredLayoutRule(viewHolder.eventTitle, true)
        } catch (ex: Exception) {
            // Fallback: strips the marker whatever the league is and sets plain text without a
            // coloured separator.
            if (runner.event.name.contains("(Ante Post)")) {
                viewHolder.antePostLabel.visibility = View.VISIBLE
                viewHolder.eventTitle.text =
                    runner.event.name.replace("(Ante Post)", "")
            } else if (runner.event.name.contains("Ante Post")) {
                viewHolder.antePostLabel.visibility = View.VISIBLE
                viewHolder.eventTitle.text =
                    runner.event.name.replace("Ante Post", "")
            } else {
                viewHolder.antePostLabel.visibility = View.GONE
                viewHolder.eventTitle.text = runner.event.name
            }
            setCenteredLayoutRule(viewHolder.eventTitle, false)
        }
    }

    /**
     * Tints the title and sets the status text from event and market state. A suspended event only
     * gets a grey tint and returns; otherwise the market status and in-running flag pick a "view
     * event" link, a red "betting not available" line, an opening time, or a hidden status.
     */
    private fun bindEventStatus(
        viewHolder: EventViewHolder,
        runner: Runner
    ) {
        // The early return leaves statusText exactly as the recycled holder had it.
        if (runner.event.status == "suspended") {
            viewHolder.eventTitle.backgroundTintList = ContextCompat.getColorStateList(
                context, R.color.grey_border
            )
            return
        } else if (runner.event.status == "closed" && pageType.contains("globalPage")) {
            // A closed racing event on a global page posts a closed event through EventUtils on
            // every bind of this row, then goes on to set the status like any other row.
            if (PagesUtils.getSportUrlName(
                    runner.event.sportId
                ) == "horse-racing"
            ) EventUtils.postHREventClosedEvent()
            if (PagesUtils.getSportUrlName(
                    runner.event.sportId
                ) == "greyhound-racing"
            ) EventUtils.postGREventClosedEvent()
        }
        // A closed market shows a green link for live events and a red notice otherwise; the red
        // branch does not change the title tint.
        if (runner.market.status == "closed") {
            // The link opens the exchange screen for the event as a new task, clearing the current
            // stack.
            if (runner.event.inRunningFlag) {
                viewHolder.eventTitle.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.mb_green
                    )
                viewHolder.statusText.visibility = View.VISIBLE
                viewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.mb_green))
                viewHolder.statusText.text = context.getString(R.string.view_event)
                viewHolder.statusText
                    .setOnClickListener { v: View? ->
                        val i = Intent(context, VerticalExchangeActivity::class.java)
                        i.data = Uri.parse("/events/" + runner.event.id)
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        context.startActivity(i)
                    }
            } else {
                // No click listener is set here, so a recycled statusText may keep one from an
                // earlier bind.
                viewHolder.statusText.visibility = View.VISIBLE
                viewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.mb_red))
                viewHolder.statusText.text = context.getString(R.string.betting_not_available)
            }
        } else {
            // An open market on a live event gets the same green "view event" link as a closed
            // one.
            if (runner.event.inRunningFlag) {
                viewHolder.eventTitle.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.mb_green
                    )
                viewHolder.statusText.visibility = View.VISIBLE
                viewHolder.statusText.text = context.getString(R.string.view_event)
                viewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.mb_green))
                viewHolder.statusText.setOnClickListener { v: View? ->
                    val i = Intent(context, VerticalExchangeActivity::class.java)
                    i.data = Uri.parse("/events/" + runner.event.id)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(i)
                }
            } else {
                // Not live: racing and soccer may show when betting opens in orange; otherwise the
                // status is hidden. The title is tinted grey in each of these cases.
                val sport = PagesUtils.getSportUrlName(runner.event.sportId)
                if (sport == "horse-racing" || sport == "greyhound-racing") {
                    val start = DateTime(
                        runner.event.start,
                        DateTimeZone.UTC
                    ).withTimeAtStartOfDay()
                    // Same opening-time rule as bindStartTime: midnight UTC of the start day plus
                    // the openingTime offset; with no openingTime the status is hidden.
                    if (openingTime != null && System.currentTimeMillis() < start.millis + openingTime.millis) {
                        val raceTime = start.plus(openingTime.millis)
                        viewHolder.eventTitle.backgroundTintList = ContextCompat.getColorStateList(
                            context, R.color.grey_border
                        )
                        viewHolder.statusText.visibility = View.VISIBLE
                        viewHolder.statusText.text = FormatUtils.formatEventTime(raceTime)
                        viewHolder.statusText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.matched_orange
                            )
                        )
                    } else {
                        // The opening time has passed or is unknown, so the status is hidden.
                        viewHolder.eventTitle.backgroundTintList = ContextCompat.getColorStateList(
                            context, R.color.grey_border
                        )
                        viewHolder.statusText.visibility = View.GONE
                    }
                } else {
                    // Despite its name, this is the event start; soccer shows start minus 48 hours
                    // while that moment is still ahead.
                    val nowDate = DateTime(runner.event.start, DateTimeZone.UTC)
                    val pendingDate = nowDate.minusHours(48)

                    // Non-soccer sports always end in the hidden branch.
                    if (sport == "soccer"
                        && DateTime(DateTimeZone.UTC).isBefore(pendingDate)
                    ) {
                        viewHolder.eventTitle.backgroundTintList = ContextCompat.getColorStateList(
                            context, R.color.grey_border
                        )

                        viewHolder.statusText.visibility = View.VISIBLE
                        viewHolder.statusText.text = FormatUtils.formatEventTime(pendingDate)
                        viewHolder.statusText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.matched_orange
                            )
                        )
                    } else {
                        // Soccer inside the 48-hour window and every other sport hide the status.
                        viewHolder.eventTitle.backgroundTintList = ContextCompat.getColorStateList(
                            context, R.color.grey_border
                        )
                        viewHolder.statusText.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Builds the greyhound race-day grid: distinct days come from raceNames, the title shows the
     * selected day and opens a day picker, and the grid lists only that day's races. Nothing is
     * bound when raceNames is null or empty.
     */
    private fun bindRaceGrid(gridViewHolderViewHolder: GridViewHolder) {
        if (raceNames != null && !raceNames.isEmpty()) {
            // Two columns of race tiles.
            gridViewHolderViewHolder.binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
            // A copy, so the filter below does not change raceNames.
            val gridRaceNames: MutableList<LlGlobalTimeItem> = ArrayList(raceNames)
            // Distinct dates in order of first appearance; e.g. dates [Sat, Sat, Sun] give days
            // [Sat, Sun], and selectedPosition 1 picks Sun.
            val days: MutableList<String> = ArrayList()
            for ((date) in raceNames) {
                if (!days.contains(date)) {
                    days.add(date)
                }
            }
            if (days.isEmpty()) {
                gridViewHolderViewHolder.binding.titleText.visibility = View.GONE
            } else {
                // selectedPosition has to be a valid index into days.
                gridViewHolderViewHolder.binding.titleText.text =
                    String.format("%s", days[selectedPosition])
                gridViewHolderViewHolder.binding.titleText.visibility = View.VISIBLE
                // The dialog is built on each tap; by then the filter below has already run, so
                // the closure receives the copy holding only the selected day's races.
                gridViewHolderViewHolder.binding.titleText.setOnClickListener { view: View? ->
                    val dialog = BottomUpSpinnerDialog(
                        context,
                        RecyclerEventsAdapterGlobalManageGRRacecourseGridRaceDialogClosure1x1(
                            this,
                            gridRaceNames,
                            gridViewHolderViewHolder,
                            days
                        ),
                        context.getString(R.string.race_days_title),
                        days,
                        null,
                        selectedPosition,
                        false
                    )
                    // The cast to AppCompatActivity fails if context is not an activity.
                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        dialog.tag
                    )
                }
            }
            // Keeps only races whose date equals the selected day, ignoring case.
            gridRaceNames.removeIf { (date) -> !date.equals(days[selectedPosition], ignoreCase = true) }

            val adapter = GridRaceRecyclerAdapter(
                context, gridRaceNames
            )
            // Tapping a tile opens the event screen for the first event of that race.
            adapter.setItemClickListener { view: View?, position: Int ->
                val bundle = Bundle()
                // events[0] is cast to Event; a race with no events makes this throw.
                bundle.putString("id", (adapter.getItem(position).events[0] as Event).id)
                val btnSelected = Navigation.createNavigateOnClickListener(R.id.vertical_event_nav_graph, bundle)
                btnSelected.onClick(view)
            }
            gridViewHolderViewHolder.binding.recyclerView.adapter = adapter
            gridViewHolderViewHolder.binding.recyclerView.isNestedScrollingEnabled = false
        }
    }

    /**
     * Same day selection as bindRaceGrid, but for horse racing: races are shown as a vertical list
     * of race cards and the subtitle is shown.
     */
    private fun bindHrRaceGrid(hrGridViewHolder: HRGridViewHolder) {
        if (raceNames != null && !raceNames.isEmpty()) {
            hrGridViewHolder.binding.cardList.layoutManager =
                LinearLayoutManager(context)
            // Fixed size is declared because the list's bounds do not depend on its contents.
            hrGridViewHolder.binding.cardList.setHasFixedSize(true)
            // A copy, so removeIf below leaves raceNames untouched; the day picker's closure
            // receives this filtered copy.
            val gridRaceNames: MutableList<LlGlobalTimeItem> = ArrayList(raceNames)
            val days: MutableList<String> = ArrayList()
            for ((date) in raceNames) {
                if (!days.contains(date)) {
                    days.add(date)
                }
            }
            if (days.isEmpty()) {
                hrGridViewHolder.binding.titleText.visibility = View.GONE
            } else {
                hrGridViewHolder.binding.titleText.visibility = View.VISIBLE
                hrGridViewHolder.binding.titleText.text =
                    String.format("%s", days[selectedPosition])

                hrGridViewHolder.binding.titleText.setOnClickListener { view: View? ->
                    val dialog = BottomUpSpinnerDialog(
                        context,
                        RecyclerEventsAdapterGlobalManageHRRacecourseGridRaceDialogClosure1x1(
                            this,
                            gridRaceNames,
                            hrGridViewHolder,
                            days
                        ),
                        context.getString(R.string.race_days_title),
                        days,
                        null,
                        selectedPosition,
                        false
                    )
                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        dialog.tag
                    )
                }
            }
            // Keeps only races on the selected day, ignoring case.
            gridRaceNames.removeIf { (date) -> !date.equals(days[selectedPosition], ignoreCase = true) }

            // The race-card adapter receives the already filtered list.
            val adapter = RaceCardHrRacecourseAdapter(
                context, gridRaceNames
            )
            hrGridViewHolder.binding.subtitleText.visibility = View.VISIBLE
            hrGridViewHolder.binding.cardList.adapter = adapter
            hrGridViewHolder.binding.cardList.isNestedScrollingEnabled = false
        }
    }

    /**
     * One row per Runner; headers, grids and the footer are Runner items too.
     */
    override fun getItemCount(): Int {
        return runners.size
    }

    /**
     * Runner ids are strings parsed to Long here; RecyclerView uses this when stable ids are
     * enabled, and a non-numeric id throws NumberFormatException.
     */
    override fun getItemId(position: Int): Long {
        return runners[position].id.toLong()
    }

    /**
     * The flags are checked in this order, so a runner with showEventInfo set is an event row even
     * if isHeader or showFooter is also set. Codes: 0 event, 1 header, 5 footer, 6 greyhound grid,
     * 7 horse grid, 3 runner; onCreateViewHolder must use the same codes.
     */
    override fun getItemViewType(position: Int): Int {
        return if (runners[position].showEventInfo) {
            0
        } else if (runners[position].isHeader) {
            1
        } else if (runners[position].showFooter) {
            5
        } else if (runners[position].viewType == "GRID_GR") {
            6
        } else if (runners[position].viewType == "GRID_HR") {
            7
        } else {
            3
        }
    }

    /**
     * Linear scan by string id; returns the first match or null.
     */
    fun findRunnerById(id: String): Runner? {
        for (r in runners) {
            if (r.id == id) return r
        }
        return null
    }

    /**
     * Uses Runner equality; returns -1 when the runner is not in the list.
     */
    fun indexOfRunner(runner: Runner): Int {
        return runners.indexOf(runner)
    }

    /**
     * Dispatches on the holder's class, not on the view type, so each holder type reaches only its
     * own bind helpers.
     */
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        val runner =
            runners[position]
        // Title first, then status: bindEventStatus sets the tint and status text after
        // bindEventTitle has settled the title's text and alignment.
        if (holder is EventViewHolder) {
            bindEventTitle(holder, runner)
            bindEventStatus(holder, runner)
        }
        if (holder is EventMarketHeaderBindingViewHolder) {
            bindMarketHeader(holder, runner, position)
        }
        if (holder is HRGridViewHolder) {
            bindHrRaceGrid(holder)
        }
        if (holder is GridViewHolder) {
            bindRaceGrid(holder)
        }
        // Prices are bound before actions, because bindRunnerActions resets and then decides the
        // price list's final visibility.
        if (holder is RunnerViewHolder) {
            bindRunnerPrices(holder, runner)
            bindRunnerActions(holder, runner)
        }
        // Footer rows take no data from the runner; each icon just opens a fixed web page in
        // whatever app handles ACTION_VIEW.
        if (holder is FooterViewHolder) {
            holder.gamstopIcon.setOnClickListener { view: View? ->
                val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.gamstop.co.uk/")
                )
                context.startActivity(i)
            }
            holder.commissionIcon.setOnClickListener { view: View? ->
                val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.gamblingcommission.gov.uk/")
                )
                context.startActivity(i)
            }
            holder.gamblingControlIcon.setOnClickListener { view: View? ->
                val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.gamblingcontrol.org/")
                )
                context.startActivity(i)
            }
            holder.gamcareIcon.setOnClickListener { view: View? ->
                val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.gamcare.org.uk/")
                )
                context.startActivity(i)
            }
            holder.gamcareHelpIcon.setOnClickListener { view: View? ->
                val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.gamcare.org.uk/")
                )
                context.startActivity(i)
            }
            holder.gamcareSupportIcon.setOnClickListener { view: View? ->
                val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.gamcare.org.uk/")
                )
                context.startActivity(i)
            }
        }
    }

    // Create new views (invoked by the layout manager)
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // - inflate a new view
        // - pass the view to the view holder
        return if (viewType == 0) {
            // Event title rows (type 0) use a plain view holder that looks up its views by id.
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.row_event_header_global_zero,
                    parent,
                    false
                )
            EventViewHolder(view)
        } else if (viewType == 1) {
            // Header rows (type 1) bind the inflated view to its generated binding class.
            val view = RowEventMarketHeaderBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.row_event_market_header,
                        parent,
                        false
                    )
            )
            EventMarketHeaderBindingViewHolder(view)
        } else if (viewType == 6) {
            // Type 6, the greyhound race-day grid.
            val view = RowRunnerGridBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.row_runner_grid,
                        parent,
                        false
                    )
            )
            GridViewHolder(view)
        } else if (viewType == 7) {
            // Type 7, the horse racing race-card grid.
            val view = RowRacecardGridBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.row_racecard_grid,
                        parent,
                        false
                    )
            )
            HRGridViewHolder(view)
        } else if (viewType == 5) {
            // Type 5, the footer.
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.footer_rg,
                    parent,
                    false
                )
            FooterViewHolder(view)
        } else {
            // Any other code, in practice 3, gets the runner price row.
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.row_runner_global_zero,
                    parent,
                    false
                )
            RunnerViewHolder(
                view
            )
        }
    }

    companion object
}
