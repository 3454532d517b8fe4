/*
 * Binds one runner row of the exchange browsing list from a Runner and the shared
 * RecyclerEventsAdapterGlobal. bind stores the adapter and resolves the row colours, then
 * bindPrices chooses labels and a price layout from the page level and the runner's view type, and
 * fills a horizontal price grid. That grid scrolls to the side stored on the shared adapter, so
 * every row shows the same side. A snap helper is attached once per grid: it pauses socket updates
 * and polling while a snap runs, writes the new side back to the adapter, rebinds every row and
 * turns updates back on 100 ms later. Position profit or loss, racing participant details that
 * expand through the adapter's expanded state, and the stats box are then filled in that order.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.viewHolders

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.sdk.model.ListItem
import com.android.sdk.model.Positions
import com.android.sdk.model.sportEventsData.Runner
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.databinding.RowRunnerGlobalBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingPageLevels
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingSection
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.RecyclerPricesAdapter
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.RecyclerEventsAdapterGlobal
import com.android.xanadu.matchbook.featuresVerticals.exchange.utils.ExchangeUtils
import com.android.xanadu.matchbook.featuresVerticals.exchange.utils.PollingUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.SnapToBlock
import com.android.xanadu.matchbook.utils.FormatUtils
import com.android.xanadu.matchbook.webSockets.WssManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.util.HashMap
import java.util.Locale

class RunnerViewHolder(rowRunnerBinding: RowRunnerGlobalBinding) : RecyclerView.ViewHolder(rowRunnerBinding.root) {

    /**
     * Kept private, but the companion's openRunnerDetails reads it through the holder it is given.
     */
    private val binding: RowRunnerGlobalBinding = rowRunnerBinding
    /**
     * Set at the start of each bind. The snap callbacks read it through this holder, so they
     * always use the adapter from the latest bind.
     */
    lateinit var globalAdapter: RecyclerEventsAdapterGlobal
    /**
     * Both colours are resolved again on each bind, before bindParticipantInfo can reach
     * setRunnerExpanded, which reads them.
     */
    lateinit var runnerExpandedColor: ColorStateList
    lateinit var runnerCollapsedColor: ColorStateList

    /**
     * Pairs with onSnapStart. Socket updates and polling stay off from the start of a snap until
     * this runs, 100 ms after the snap ends or is cancelled, on the main thread.
     */
    private fun postRefreshDelayed() {
        Handler(Looper.getMainLooper()).postDelayed({
            refreshConnections()
        }, 100)
    }

    /**
     * Order matters: globalAdapter and the colours must be set first, because the lateinit fields
     * are read further down. Prices and participant info are bound before the stats box and bottom
     * divider.
     */
    fun bind(context: Context, adapter: RecyclerEventsAdapterGlobal, runner: Runner, section: BrowsingSection, league: ListItem?, pageType: BrowsingPageLevels, runnerIdToPosition: HashMap<String, Positions.Position>) {
        globalAdapter = adapter
        val typedValue = TypedValue()
        // resolveRefs is true, so a theme reference is followed to its final value, and
        // typedValue.data is then used directly as a colour int.
        context.theme.resolveAttribute(R.attr.colorControlNormal, typedValue, true)
        runnerCollapsedColor = ColorStateList.valueOf(typedValue.data)
        runnerExpandedColor = ColorStateList.valueOf(context.getColor(R.color.yellow_500))

        //bind prices
        bindPrices(context, runner, section, league, pageType, runnerIdToPosition)
        //bind markets stats controls
        bindRunnerControls(runner, section, pageType)
    }

    private fun bindPrices(context: Context, r: Runner, section: BrowsingSection, league: ListItem?, browsingLevels: BrowsingPageLevels, positionsIds: HashMap<String, Positions.Position>) {
        val pagesUtils = PagesUtils
        // True unless the section is single-multiple and the sport's market type is not
        // "outright". For example, a section with isSingleMultiple false always gives true. The
        // value is passed on to RecyclerPricesAdapter.
        val isComingFromSingle = !(section.isSingleMultiple && pagesUtils.getMarketType(pagesUtils.getSportUrlName(r.event.sportId)) != "outright")
        val gridView = binding.gridView
        // A new horizontal layout manager is set on every bind, so a recycled holder never keeps
        // the previous runner's scroll state from the old manager.
        gridView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // Enhanced and podcast pages pick a layout by viewType. Every other page level uses the
        // default branch below.
        when {
            (browsingLevels.isEnhanced || browsingLevels.isPodcast) -> {
                // Only "money_line", "one_x_two" and "outright" have branches here. Any other
                // viewType leaves the labels and grid as they are.
                when (r.viewType) {
                    "money_line", "one_x_two" -> {
                        val padding = context.resources.getDimension(R.dimen.runner_v_multi_padding_top).toInt()
                        UiUtils.setMargins2(binding.leftPanel, 0, padding, 0, 0)

                        // The event name is split with formatEventName, using index 1 for the
                        // fourth text and index 2 for the fifth.
                        binding.fourthValueText.text = ExchangeUtils().formatEventName(context, r.isOutright, r.event.name, 1)
                        val homeAway = ExchangeUtils().formatEventName(context, r.isOutright, r.event.name, 2)

                        // An empty second part hides the fifth text, so the row shows a single
                        // line.
                        if (homeAway.toString() == "") {
                            binding.fifthValueText.visibility = View.GONE
                        } else {
                            binding.fifthValueText.visibility = View.VISIBLE
                            binding.fifthValueText.text = homeAway
                        }
                        // Tapping the second row opens the event details screen for this runner's
                        // event.
                        binding.secondRow.setOnClickListener {
                            openRunnerDetails(r, this, it)
                        }
                        // Handicap markets show both lines. The sign of the raw priceLabel decides
                        // which text view gets the minus. Example: priceLabel "-1.5" formatted as
                        // "-1.5" gives handicap2 "1.5", so plusText shows "-1.5" and minusText
                        // "+1.5".
                        if (r.market.marketType.contains("handicap")) {
                            binding.priceLabel.container.visibility = View.VISIBLE
                            binding.priceLabel.plusText.visibility = View.VISIBLE
                            val handicap = FormatUtils.formatHandicap(r.priceLabel)
                            // An empty formatted handicap puts the text_minus string in both lines
                            // instead of a number.
                            if (!handicap.equals("", ignoreCase = true)) {
                                if (r.priceLabel.startsWith("-") || r.priceLabel.startsWith("+")) {
                                    val handicap2 = handicap.substring(1)
                                    if (r.priceLabel.startsWith("-")) {
                                        binding.priceLabel.plusText.text = String.format("-%s", handicap2)
                                        binding.priceLabel.minusText.text = String.format("+%s", handicap2)
                                    } else {
                                        binding.priceLabel.plusText.text = String.format("+%s", handicap2)
                                        binding.priceLabel.minusText.text = String.format("-%s", handicap2)
                                    }
                                } else {
                                    binding.priceLabel.plusText.text = String.format("+%s", handicap)
                                    binding.priceLabel.minusText.text = String.format("-%s", handicap)
                                }
                            } else {
                                binding.priceLabel.plusText.text = context.getString(R.string.text_minus)
                                binding.priceLabel.minusText.text = context.getString(R.string.text_minus)
                            }
                        } else if (r.market.marketType.contains("total")) {
                            binding.priceLabel.container.visibility = View.VISIBLE
                            binding.priceLabel.plusText.visibility = View.GONE
                            binding.priceLabel.minusText.text = FormatUtils.formatHandicap(r.priceLabel)
                        } else if (r.viewType == "money_line") {
                            binding.priceLabel.container.visibility = View.VISIBLE
                            binding.priceLabel.plusText.visibility = View.VISIBLE
                            binding.priceLabel.plusText.text = context.getString(R.string.text_minus)
                            binding.priceLabel.minusText.text = context.getString(R.string.text_minus)
                        } else {
                            binding.priceLabel.container.visibility = View.GONE
                        }
                        // The grid's adapter is cleared and then replaced with a new
                        // RecyclerPricesAdapter on every bind.
                        binding.gridView.adapter = null

                        // The !! throws if the companion's oddsLabels map is null. The labels are
                        // looked up by the sport meta tag name, and the lookup may return null if
                        // that key is absent.
                        binding.gridView.adapter = RecyclerPricesAdapter(context, isComingFromSingle, r.prices, positionsIds, browsingLevels, UiUtils.getScreenWidth(), RecyclerEventsAdapterGlobal.oddsLabels!![r.event.sportMetaTag.name])

                        // A "lay" side scrolls to the last price. For example, six prices scroll
                        // to position 5. Any other side scrolls to position 0.
                        if (globalAdapter.selectedSide.equals("lay", ignoreCase = true)) {
                            binding.gridView.scrollToPosition(r.prices.size - 1)
                        } else {
                            binding.gridView.scrollToPosition(0)
                        }
                        // This check relies on an attached snap helper leaving a fling listener on
                        // the grid. The helper is therefore attached only on a holder's first
                        // bind, and its block count and callback stay for all later binds of that
                        // holder.
                        if (binding.gridView.onFlingListener == null) {
                            SnapToBlock(3).apply {
                                attachToRecyclerView(binding.gridView)
                                setCallback(object : SnapToBlock.SnapBlockCallback {
                                    // Live updates are switched off while the grid snaps, and they
                                    // stay off until postRefreshDelayed runs.
                                    override fun onSnapStart() {
                                        WssManager.disableUpdates()
                                        PollingUtils.disablePolling()
                                    }

                                    override fun onSnapEnd(snapPosition: Int) {
                                        // Snap position 0 selects "back" and any other position
                                        // selects "lay". The side is stored on the shared adapter,
                                        // and notifyDataSetChanged then rebinds every row, which
                                        // scrolls each one to that side.
                                        globalAdapter.setSelectedSide(if (snapPosition == 0) "back" else "lay")
                                        // Any exception from the notify call is swallowed, such as
                                        // RecyclerView refusing a notify during layout or scroll,
                                        // and updates are still re-enabled after it.
                                        try {
                                            globalAdapter.notifyDataSetChanged()
                                        } catch (_: Exception) {
                                        }
                                        postRefreshDelayed()
                                    }

                                    // A cancelled snap only re-enables updates and keeps the
                                    // current side.
                                    override fun onSnapCancel(snapPosition: Int) {
                                        postRefreshDelayed()
                                    }
                                })
                            }
                        }
                    }
                    "outright" -> {
                        // Outright rows use the default top padding and one name line taken from
                        // the runner name with index 0.
                        val padding = context.resources.getDimension(R.dimen.runner_v_default_padding_top).toInt()
                        UiUtils.setMargins2(binding.leftPanel, 0, padding, 0, 0)
                        binding.fourthValueText.text = ExchangeUtils().formatEventName(context, r.isOutright, r.name, 0)
                        binding.fifthValueText.visibility = View.GONE
                        binding.gridView.adapter = null
                        binding.gridView.adapter = RecyclerPricesAdapter(context, isComingFromSingle, r.prices, positionsIds, browsingLevels, UiUtils.getScreenWidth(), RecyclerEventsAdapterGlobal.oddsLabels!![r.event.sportMetaTag.name])
                        // Three sides are possible here: "lay" scrolls to the last price, a side
                        // containing "center" scrolls to position 2, and anything else scrolls to
                        // 0.
                        if (globalAdapter.selectedSide.equals("lay", ignoreCase = true)) {
                            binding.gridView.scrollToPosition(r.prices.size - 1)
                        } else if (globalAdapter.selectedSide.contains("center")) {
                            binding.gridView.scrollToPosition(2)
                        } else {
                            binding.gridView.scrollToPosition(0)
                        }
                        if (binding.gridView.onFlingListener == null) {
                            // Built with 2, and the callback below expects snap positions 0, 2 and
                            // 4.
                            SnapToBlock(2).apply {
                                attachToRecyclerView(binding.gridView)
                                setCallback(object : SnapToBlock.SnapBlockCallback {
                                    override fun onSnapStart() {
                                        WssManager.disableUpdates()
                                        PollingUtils.disablePolling()
                                    }

                                    override fun onSnapEnd(snapPosition: Int) {
                                        // Position 0 maps to "back", 2 to "center" and 4 to "lay".
                                        // Any other position leaves the side unchanged but still
                                        // rebinds all rows.
                                        if (snapPosition == 0) {
                                            globalAdapter.setSelectedSide("back")
                                        }
                                        if (snapPosition == 2) {
                                            globalAdapter.setSelectedSide("center")
                                        }
                                        if (snapPosition == 4) {
                                            globalAdapter.setSelectedSide("lay")
                                        }
                                        try {
                                            globalAdapter.notifyDataSetChanged()
                                        } catch (_: Exception) {
                                        }
                                        postRefreshDelayed()
                                    }

                                    override fun onSnapCancel(snapPosition: Int) {
                                        postRefreshDelayed()
                                    }
                                })
                            }
                        }
                    }
                }
            }
            else -> {
                // Non-enhanced, non-podcast pages always use the single-name layout, whatever the
                // runner's viewType.
                UiUtils.setMargins2(binding.leftPanel, 0, context.resources.getDimension(R.dimen.runner_v_default_padding_top).toInt(), 0, 0)
                binding.fourthValueText.text = ExchangeUtils().formatEventName(context, r.isOutright, r.name, 0)
                binding.fifthValueText.visibility = View.GONE
                binding.gridView.adapter = null
                // Multiple pages look up odds labels under the text of the multiples_odds_label
                // string, not under the sport tag.
                val oddsLabel = if (browsingLevels.isMultiple) {
                    RecyclerEventsAdapterGlobal.oddsLabels!![context.getString(R.string.multiples_odds_label)]
                } else {
                    RecyclerEventsAdapterGlobal.oddsLabels!![r.event.sportMetaTag.name]
                }
                binding.gridView.adapter = RecyclerPricesAdapter(context, isComingFromSingle, r.prices, positionsIds, browsingLevels, UiUtils.getScreenWidth(), oddsLabel)
                if (globalAdapter.selectedSide.equals("lay", ignoreCase = true)) {
                    binding.gridView.scrollToPosition(r.prices.size - 1)
                } else if (globalAdapter.selectedSide.equals("center", ignoreCase = true)) {
                    binding.gridView.scrollToPosition(2)
                } else {
                    binding.gridView.scrollToPosition(0)
                }
                if (binding.gridView.onFlingListener == null) {
                    // Attached only once per grid, like the other branches, with the same mapping
                    // of 0, 2 and 4 to sides.
                    SnapToBlock(2).apply {
                        attachToRecyclerView(binding.gridView)
                        setCallback(object : SnapToBlock.SnapBlockCallback {
                            override fun onSnapStart() {
                                WssManager.disableUpdates()
                                PollingUtils.disablePolling()
                            }

                            override fun onSnapEnd(snapPosition: Int) {
                                if (snapPosition == 0) {
                                    globalAdapter.setSelectedSide("back")
                                }
                                if (snapPosition == 2) {
                                    globalAdapter.setSelectedSide("center")
                                }
                                if (snapPosition == 4) {
                                    globalAdapter.setSelectedSide("lay")
                                }
                                try {
                                    globalAdapter.notifyDataSetChanged()
                                } catch (_: Exception) {
                                }
                                postRefreshDelayed()
                            }

                            override fun onSnapCancel(snapPosition: Int) {
                                postRefreshDelayed()
                            }
                        })
                    }
                }
            }
        }

        // Bind participant info
        if (league != null && league.path.isNotEmpty() && (league.path[0] == "enhanced-specials" || league.path[0] == "podcast-specials")) {
            // The top divider shows only when the league's first path segment is
            // "enhanced-specials" or "podcast-specials". A null league or an empty path hides it.
            binding.dividerTop.visibility = View.VISIBLE
        } else {
            binding.dividerTop.visibility = View.GONE
        }

        // Must run before bindPositions. It first hides textViewJokey and may show it again, and
        // bindPositions can then hide it when a position is visible.
        bindParticipantInfo(context, browsingLevels, r)

        // Special leagues seen on enhanced or podcast pages never show positions.
        if (league != null && league.path.isNotEmpty() && (league.path[0] == "enhanced-specials" || league.path[0] == "podcast-specials") && (browsingLevels.isEnhanced || browsingLevels.isPodcast)) {
            binding.textViewPosition.visibility = View.GONE
            binding.textViewPosition2.visibility = View.GONE
        } else {
            // Otherwise positions appear only for outright view types or on detailed pages.
            if (r.viewType.contains("outright") || browsingLevels.isDetailed) {
                bindPositions(context, r, binding.textViewPosition, binding.textViewPosition2, binding.textViewJokey, positionsIds)
            } else {
                binding.textViewPosition.visibility = View.GONE
                binding.textViewPosition2.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the two position views from the runner's entry in positionsIds. When no entry exists,
     * both views are hidden and the jockey line is left as bindParticipantInfo set it.
     */
    @SuppressLint("SetTextI18n")
    private fun bindPositions(context: Context, runner: Runner, positionProfit: TextView, positionLoss: TextView, jokeyName: TextView, positionsIds: HashMap<String, Positions.Position>) {
        val pos = positionsIds[runner.id]
        if (pos != null) {
            // The runner id goes into the content description, giving each row's position view a
            // distinct label.
            positionProfit.contentDescription = "Position-" + runner.id
            // When both potential values are zero, the settled figures are used instead. For
            // example, pnlOnWin 12.5 and pnlOnLose -5.0 show 12.5 in the back colour and -5.0 in
            // the lay colour. Any zero value is hidden.
            if (pos.potentialProfit == 0.0 && pos.potentialLoss == 0.0) {
                if (pos.pnlOnWin == 0.0) {
                    positionProfit.visibility = View.GONE
                    positionLoss.visibility = View.GONE
                } else {
                    positionProfit.visibility = View.VISIBLE
                    positionProfit.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), pos.pnlOnWin)
                    if (pos.pnlOnWin >= 0.0) {
                        positionProfit.setTextColor(ContextCompat.getColor(context, R.color.availableToBack))
                    } else {
                        positionProfit.setTextColor(ContextCompat.getColor(context, R.color.availableToLay))
                    }

                    if (pos.pnlOnLose == 0.0) {
                        positionLoss.visibility = View.GONE
                    } else {
                        positionLoss.visibility = View.VISIBLE
                        positionLoss.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), pos.pnlOnLose)
                        if (pos.pnlOnLose >= 0.0) {
                            positionLoss.setTextColor(ContextCompat.getColor(context, R.color.availableToBack))
                        } else {
                            positionLoss.setTextColor(ContextCompat.getColor(context, R.color.availableToLay))
                        }
                    }
                }

            } else if (pos.potentialProfit != 0.0) {
                // A non-zero potentialProfit always wins: it shows in the back colour and the
                // second view is hidden, even if potentialLoss is also non-zero.
                positionProfit.setTextColor(ContextCompat.getColor(context, R.color.availableToBack))
                positionProfit.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), pos.potentialProfit)
                positionProfit.visibility = View.VISIBLE
                positionLoss.visibility = View.GONE
            } else {
                // Reached only when potentialProfit is zero and potentialLoss is not. The loss is
                // shown in the first view in the lay colour.
                positionProfit.setTextColor(ContextCompat.getColor(context, R.color.availableToLay))
                positionProfit.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), pos.potentialLoss)
                positionProfit.visibility = View.VISIBLE
                positionLoss.visibility = View.GONE
            }

            // A visible position replaces the jockey line. With no position shown, racing events
            // show the line and other events hide it.
            if (positionProfit.visibility == View.VISIBLE || positionLoss.visibility == View.VISIBLE) {
                jokeyName.visibility = View.GONE
            } else {
                if (runner.event.isRacing()) {
                    jokeyName.visibility = View.VISIBLE
                } else {
                    jokeyName.visibility = View.GONE
                }
            }
        } else {
            positionProfit.visibility = View.GONE
            positionLoss.visibility = View.GONE
        }
    }

    /**
     * Resets the racing-only views first so that a recycled holder does not keep another runner's
     * details. Non-racing runners end with these views hidden.
     */
    @SuppressLint("SetTextI18n")
    private fun bindParticipantInfo(context: Context, pageType: BrowsingPageLevels, r: Runner) {
        binding.textViewJokey.visibility = View.GONE
        binding.footerContainer.visibility = View.GONE
        binding.infoBinding.valueGrid.visibility = View.GONE
        binding.leftPanel.setOnClickListener(null)

        if (r.event.isRacing()) {
            // A withdrawn racing runner shows the status block in place of the price grid.
            if (r.withdrawn) {
                binding.statusContainer.visibility = View.VISIBLE
                binding.gridView.visibility = View.GONE
            } else {
                binding.statusContainer.visibility = View.GONE
                binding.gridView.visibility = View.VISIBLE
            }

            // Looks up the participant whose id matches the runner's eventParticipantId. If none
            // matches, no image, jockey line or details are bound.
            val participant = r.event.eventParticipants.firstOrNull { it.participantId == r.eventParticipantId }
            participant?.let {
                if (it.imageUrl.isNotEmpty()) {
                    // The image path is appended to the brand URL and loaded with Glide into
                    // arrowIcon, using a placeholder and disk caching of the decoded resource. The
                    // footer is shown only when an image path exists.
                    val d = AppConfigAndConst.getBrandUrl() + it.imageUrl
                    Glide.with(context).load(d).apply(
                        RequestOptions()
                            .placeholder(R.drawable.ic_silks_default)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    ).into(binding.arrowIcon)
                    binding.footerContainer.visibility = View.VISIBLE
                }

                // jockey and trainer info
                if (it.jockeyDisplayName != "---" || it.trainerDisplayName != "---") {
                    // "---" marks a missing value. For example, jockey X with trainer "---" gives
                    // "J: X | ", and the line is shown when at least one of the two names is
                    // present.
                    binding.textViewJokey.text = String.format("%s%s",
                        if (it.jockeyDisplayName != "---") "J: ${it.jockeyDisplayName} | " else "",
                        if (it.trainerDisplayName != "---") "T: ${it.trainerDisplayName}" else "")
                    binding.textViewJokey.visibility = View.VISIBLE
                }

                // show details UI
                if (pageType.isDetailed && !r.market.marketType.contains("forecast")) {
                    // Details are shown only on detailed pages and never for forecast markets.
                    // Whether they are open comes from the adapter's expanded state for this
                    // runner id.
                    val j = binding.infoBinding

                    if (globalAdapter.isRunnerExpanded(r.id)) {
                        // A stall of -1 means no stall and is shown as "---".
                        j.valueText10.text =
                            if (it.stall != -1) String.format(Locale.getDefault(), "%d", it.stall)
                            else "---"

                        // The weight is added in pounds only when both the jockey name and the
                        // weight are present. For example, X with weight 9 gives "X (9lb)".
                        j.valueText4.text =
                            if (it.jockeyDisplayName != "---") {
                                if (it.jockeyWeight != "---")
                                    String.format(Locale.getDefault(), "%s (%slb)", it.jockeyDisplayName, it.jockeyWeight)
                                else it.jockeyDisplayName
                            }
                            else "---"

                        j.valueText3.text = it.form
                        // The trainer name is lowercased, split on single spaces, and each word is
                        // given a capital first letter. For example, "ABC DEF" becomes "Abc Def".
                        j.valueText11.text = it.trainerDisplayName.lowercase()
                            .split(" ")
                            .joinToString(" ") { word -> capitalizeTrainerName(word) }

                        // A rating of -1.00 means none. Otherwise the rating is formatted to one
                        // decimal place and a trailing ".0" is removed, so 85.0 shows "85" and
                        // 72.4 shows "72.4".
                        j.valueText7.text =
                            if (it.rating != -1.00) String.format(Locale.getDefault(), "%.1f", it.rating).removeSuffix(".0")
                            else "---"

                        // The owner name is cased the same way as the trainer name.
                        j.valueText5.text = it.ownerName.lowercase()
                            .split(" ")
                            .joinToString(separator = " ") { word -> capitalizeJockeyName(word) }

                        j.valueText6.text = it.settlingPosition
                        j.valueText8.text = it.sex
                        j.valueText12.text = it.weight
                        j.valueText9.text = it.sireName
                        j.labelText1.text = it.age
                        j.valueText2.text = it.damName
                        j.valueText1.text = it.additionalInfo

                        // Expanding also switches the name and jockey texts to the yellow expanded
                        // colour, and collapsing switches them back to the theme colour.
                        setRunnerExpanded(binding.infoBinding.valueGrid, true)
                    } else {
                        setRunnerExpanded(binding.infoBinding.valueGrid, false)
                    }

                    // Tapping the right panel selects the runner in the adapter, which rebinds
                    // this row with its new expanded state.
                    binding.rightPanel.setOnClickListener {
                        onRunnerSelected(r, it)
                    }
                }
            }
        }
    }

    /**
     * My-markets rows clear the stats box, hide the bottom divider and return early. Other rows
     * show event stats only outside detailed, multiple and single views, and only for markets
     * whose type contains neither "outright" nor "place".
     */
    private fun bindRunnerControls(r: Runner, section: BrowsingSection, browsingLevels: BrowsingPageLevels) {

        if (r.isMyMarkets) {
            binding.statsBox.clear()
            binding.dividerBottom.visibility = View.GONE
            return
        }

        if (!browsingLevels.isDetailed && !browsingLevels.isMultiple && !section.isSingle) {
            if (!r.market.marketType.contains("outright") && !r.market.marketType.contains("place")) {
                binding.statsBox.setWithEvent(r.event)
            } else {
                binding.statsBox.clear()
            }
        } else {
            binding.statsBox.clear()
        }

        // The bottom divider appears only under the last runner of a group.
        if (r.isLast) {
            binding.dividerBottom.visibility = View.VISIBLE
        } else {
            binding.dividerBottom.visibility = View.GONE
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun onRunnerSelected(runner: Runner, v: View) {

        // The adapter stores the selection, and this row is found by lastIndexOf, which depends on
        // how Runner equality behaves. It is then rebound so that bindParticipantInfo reads the
        // new expanded state.
        globalAdapter.selectRunner(runner.id)
        val index = globalAdapter.items.lastIndexOf(runner)
        globalAdapter.notifyItemChanged(index)
    }

    /**
     * Applies the expanded or collapsed look to the three name texts and shows or hides the given
     * detail grid. The colours must already have been set by bind.
     */
    @SuppressLint("RestrictedApi")
    private fun setRunnerExpanded(g: GridLayout, expand: Boolean) {

        if (expand) {
            binding.fourthValueText.setTextColor(runnerExpandedColor)
            binding.fifthValueText.setTextColor(runnerExpandedColor)
            binding.textViewJokey.setTextColor(runnerExpandedColor)
            g.visibility = View.VISIBLE
        } else {
            binding.fourthValueText.setTextColor(runnerCollapsedColor)
            binding.fifthValueText.setTextColor(runnerCollapsedColor)
            binding.textViewJokey.setTextColor(runnerCollapsedColor)
            g.visibility = View.GONE
        }
    }

    /**
     * These helpers hold no state of their own and are reached only from the holder's bind path
     * and its listeners.
     */
    companion object {

        private fun refreshConnections() {
            // Called through postRefreshDelayed to undo what onSnapStart switched off.
            WssManager.enableUpdates()
            PollingUtils.enablePolling()
        }

        // Capitalizes the first letter of a word
        private fun capitalizeTrainerName(name: String): CharSequence {
            // Only a lowercase first character is titlecased using the default locale. The rest of
            // the word is kept, and an empty word, such as one produced by two spaces in a row, is
            // returned unchanged.
            return if (name.isNotEmpty()) {
                name[0].let {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                } + name.substring(1)
            } else {
                name
            }
        }

        // Capitalizes the first letter of a word
        private fun capitalizeJockeyName(name: String): CharSequence {
            // Same logic as capitalizeTrainerName. Here it is used to case the owner name.
            return if (name.isNotEmpty()) {
                name[0].let {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                } + name.substring(1)
            } else {
                name
            }
        }

        /**
         * Puts the runner's eventId into a Bundle under "id" and navigates to the event details
         * destination. secondRow is always used to find the NavController, and any exception, such
         * as no NavController being found, is swallowed, so the tap does nothing.
         */
        private fun openRunnerDetails(r: Runner, rvViewHolderParent: RunnerViewHolder, v: View?) {
            try {
                val args = Bundle()
                args.putSerializable("id", r.eventId)
                Navigation.createNavigateOnClickListener(R.id.eventDetailsFragment, args).onClick(
                    rvViewHolderParent.binding.secondRow
                )
            } catch (_: Exception) {
            }
        }
    }
}
