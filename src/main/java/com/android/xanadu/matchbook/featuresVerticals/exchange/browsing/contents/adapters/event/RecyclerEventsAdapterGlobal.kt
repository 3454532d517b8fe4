/*
 * Backs a RecyclerView of Runner rows, where each Runner's flags pick one of eight row kinds:
 * banner, footer, Bet Builder suggestions, race grid, handicap or total group header, market
 * label, hidden row, or plain runner. Callers replace the rows with updateEvents or setItems, the
 * positions with setPositions or updatePositions, and the races with updateItems. Of these, only
 * setItems and setPositions leave the redraw to the caller. getItemViewType and onCreateViewHolder
 * must agree on the TYPE_ codes, and onBindViewHolder dispatches on the holder class. Runners of a
 * handicap or total group share one selected line, which the group header's selector writes to all
 * of them before redrawing.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.ListItem
import com.android.sdk.model.LlGlobalTimeItem
import com.android.sdk.model.Positions
import com.android.sdk.model.sportEventsData.Runner
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.RowEventMarketHeaderBinding
import com.android.xanadu.matchbook.databinding.RowHandicapTotalGroupBinding
import com.android.xanadu.matchbook.databinding.RowInvisibleBinding
import com.android.xanadu.matchbook.databinding.RowPrecannedBetsBinding
import com.android.xanadu.matchbook.databinding.RowRacecardGridBinding
import com.android.xanadu.matchbook.databinding.RowRunnerGlobalBinding
import com.android.xanadu.matchbook.databinding.RowSeparatorBinding
import com.android.xanadu.matchbook.databinding.SportCompetitionBannerBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingPageLevels
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingSection
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.NewRaceSelectedEvent
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.GridRaceRecyclerAdapter
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.RecyclerLineSelectorAdapter
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.viewHolders.HandicapTotalGroupViewHolder
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.viewHolders.InvisibleViewHolder
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.viewHolders.LabelViewHolder
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.viewHolders.PrecannedBetsViewHolder
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.viewHolders.RunnerViewHolder
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.viewHolders.SeparatorViewHolder
import com.android.xanadu.matchbook.featuresVerticals.shared.banners.Banner
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

/**
 * The list of an exchange page: market headers, runners with their prices, Bet Builder suggestions,
 * the race grid, a banner on top and a footer. Prices are updated in place by the websocket
 * ([findRunnerById], [indexOfRunner]) and by polling ([getRunners], [notifyRunnersUpdated]).
 */
class RecyclerEventsAdapterGlobal(
    private val banner: Banner?,
    private var sportMetaTag: ListItem?,
    private val currentSection: BrowsingSection,
    private val pageLevel: BrowsingPageLevels,
    items: List<Any?>,
    private val activity: FragmentActivity,
    updating: HashMap<String, Positions.Position>,
    raceNames: List<LlGlobalTimeItem?>?,
    private val isFavourite: Boolean = false,
    private val preferredMarket: String? = null,
    private var position: Int,
    private val callback: Any? = null,
    private val bettingOpeningTime: DateTime? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only Runner entries of the constructor's list are kept, and nulls or other types are
     * dropped. Every adapter position is therefore an index into this filtered list.
     */
    private var rows: MutableList<Runner> = items.filterIsInstance<Runner>().toMutableList()

    /** The rows of the list: runners, market headers and the special rows (banner, footer ...). */
    val items: MutableList<Runner> get() = rows

    /** Positions (matched offers) of the user by runner id, updated by the websocket. */
    val matchedOffers: HashMap<String, Positions.Position> = updating

    /**
     * Starts as "back" and changes only through setSelectedSide.
     */
    var selectedSide: String = "back"
        private set

    /**
     * A null race list becomes an empty one, so bindRaceGrid always has a list to filter.
     */
    private var raceItems: List<LlGlobalTimeItem?> = raceNames ?: emptyList()
    private var precannedBets: List<Any> = emptyList()
    /**
     * Ids toggled by selectRunner are held apart from rows, so they outlive a replacement of the
     * row list.
     */
    private val expandedRunnerIds = mutableSetOf<String>()

    fun getRunners(): MutableList<Runner> = items

    /**
     * Replaces the rows without telling the RecyclerView; the list shows the old rows until a
     * notify method is called.
     */
    fun setItems(newItems: List<Runner?>) {
        rows = newItems.filterNotNull().toMutableList()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Swaps rows, Bet Builder suggestions and positions together, then redraws once. As in the
     * constructor, entries of newItems that are not Runners are dropped.
     */
    fun updateEvents(newItems: List<Any?>, positions: Map<*, *>, precanned: List<Any>) {
        rows = newItems.filterIsInstance<Runner>().toMutableList()
        precannedBets = precanned
        setPositions(positions)
        notifyDataSetChanged()
    }

    fun updateItems(globalTimeItems: List<LlGlobalTimeItem?>) {
        raceItems = globalTimeItems
        notifyDataSetChanged()
    }

    /**
     * Rebuilds matchedOffers from a loosely typed map. Entries with a null key, or whose value is
     * not a Positions.Position, are skipped, and keys are stored as their toString. The entries
     * are copied to a list before clearing, so passing matchedOffers itself still works. No redraw
     * happens here; updatePositions adds it.
     */
    fun setPositions(positions: Map<*, *>) {
        val entries = positions.entries.toList()
        matchedOffers.clear()
        entries.forEach { (key, value) ->
            if (key != null && value is Positions.Position) matchedOffers[key.toString()] = value
        }
    }

    fun updatePositions(positions: Map<*, *>) {
        setPositions(positions)
        notifyDataSetChanged()
    }

    fun clearPositions() {
        matchedOffers.clear()
        notifyDataSetChanged()
    }

    /** The price display ("STD" or "EXPANDED") chosen for the sport of this page. */
    fun setFilter(sport: String, priceType: String) {
        (oddsLabels ?: HashMap<String, String>().also { oddsLabels = it })[sport] = priceType
    }

    /**
     * updateFilter and setSportMetaTag both only store the price type for the sport in the shared
     * oddsLabels map, creating the map if it is null. None of the three redraws the list.
     */
    fun updateFilter(sport: String, priceType: String) = setFilter(sport, priceType)

    fun setSportMetaTag(sport: String, priceType: String) = setFilter(sport, priceType)

    fun setSelectedSide(side: String) {
        selectedSide = side
    }

    /**
     * Toggles the id: if remove finds it the runner collapses, otherwise it is added. Two calls
     * with the same id leave it collapsed.
     */
    fun selectRunner(runnerId: String) {
        if (!expandedRunnerIds.remove(runnerId)) expandedRunnerIds.add(runnerId)
    }

    fun isRunnerExpanded(runnerId: String): Boolean = expandedRunnerIds.contains(runnerId)

    fun shouldShowRaceInfo(): Boolean = pageLevel.isDetailed

    /**
     * A linear search that returns the first row with a matching id, or null.
     */
    fun findRunnerById(id: String): Runner? = items.firstOrNull { it.id == id }

    fun getRunnerById(id: String): Runner? = findRunnerById(id)

    /**
     * Matches by equals and returns -1 when the runner is not in the current rows, for example
     * after the list has been replaced.
     */
    fun indexOfRunner(runner: Runner): Int = items.indexOf(runner)

    fun notifyRunnersUpdated() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Mixes the id's hash with the position. For id "A" (hash 65) at position 2 the result is 65 *
     * 31 + 2 = 2017, so the same runner at another position gets another id.
     */
    override fun getItemId(position: Int): Long = items[position].id.hashCode().toLong() * 31 + position

    /**
     * The order of the checks settles overlaps. Banner and footer flags win over everything else.
     * A header that is also first in its group becomes the group header, not a label. A group
     * runner whose line is not selected gets the hidden layout.
     */
    override fun getItemViewType(position: Int): Int {
        val runner = items[position]
        return when {
            runner.showBanner -> TYPE_BANNER
            runner.showFooter -> TYPE_FOOTER
            runner.isPrecannedBets -> TYPE_PRECANNED_BETS
            // Race grid rows are recognised only by the viewType strings "GRID_HR" and "GRID_GR";
            // any other value goes on to the later checks.
            runner.viewType == "GRID_HR" || runner.viewType == "GRID_GR" -> TYPE_RACE_GRID
            runner.isHeader && runner.isFirstInHandicapTotalGroup -> TYPE_HANDICAP_TOTAL_GROUP
            runner.isHeader -> TYPE_LABEL
            // Group runners stay in the list but draw with the invisible layout unless their
            // group's line is selected, so changing the line needs only a redraw, not a rebuild of
            // the rows.
            runner.isInHandicapTotalGroup && !runner.isLineSelectedForGroup -> TYPE_INVISIBLE
            else -> TYPE_RUNNER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the view itself and needs the parent
        // only for layout params.
        fun inflate(layout: Int): View = inflater.inflate(layout, parent, false)
        return when (viewType) {
            TYPE_BANNER -> BannerViewHolder(SportCompetitionBannerBinding.bind(inflate(R.layout.sport_competition_banner)))
            TYPE_FOOTER -> SeparatorViewHolder(RowSeparatorBinding.bind(inflate(R.layout.row_separator)))
            TYPE_PRECANNED_BETS -> PrecannedBetsViewHolder(
                RowPrecannedBetsBinding.bind(inflate(R.layout.row_precanned_bets)),
                activity.getString(R.string.bet_builder)
            )
            TYPE_RACE_GRID -> RaceGridViewHolder(RowRacecardGridBinding.bind(inflate(R.layout.row_racecard_grid)))
            TYPE_LABEL -> LabelViewHolder(RowEventMarketHeaderBinding.bind(inflate(R.layout.row_event_market_header)))
            TYPE_HANDICAP_TOTAL_GROUP -> HandicapTotalGroupViewHolder(
                RowHandicapTotalGroupBinding.bind(inflate(R.layout.row_handicap_total_group))
            )
            TYPE_INVISIBLE -> InvisibleViewHolder(RowInvisibleBinding.bind(inflate(R.layout.row_invisible)))
            else -> RunnerViewHolder(RowRunnerGlobalBinding.bind(inflate(R.layout.row_runner_global)))
        }
    }

    /**
     * Footer and invisible holders match no branch and are shown as inflated. bindPrecannedBets is
     * always given 0 as its last argument.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val runner = items[position]
        when (holder) {
            is RunnerViewHolder ->
                holder.bind(activity, this, runner, currentSection, sportMetaTag, pageLevel, matchedOffers)
            is LabelViewHolder ->
                holder.bind(this, activity, pageLevel, currentSection, runner, position)
            is PrecannedBetsViewHolder ->
                holder.bindPrecannedBets(runner.event, precannedBets, 0)
            is HandicapTotalGroupViewHolder -> bindHandicapTotalGroup(holder, runner)
            is BannerViewHolder -> bindBanner(holder)
            is RaceGridViewHolder -> bindRaceGrid(holder)
        }
    }

    /** The header of a handicap or total market group: its name and the lines to pick from. */
    private fun bindHandicapTotalGroup(holder: HandicapTotalGroupViewHolder, header: Runner) {
        // The group header shows its market name and a horizontal selector of the group's lines,
        // starting on the line currently selected.
        holder.binding.titleLabel.text = header.market.name
        holder.binding.marketList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // When a line is picked, every group runner in rows whose market name equals groupName
        // takes that line. The full redraw then reruns getItemViewType, which shows the runners of
        // that line and hides the rest.
        holder.binding.marketList.adapter = RecyclerLineSelectorAdapter(
            activity, header.linesOfGroup, header.market.name, header.lineSelectedForGroup
        ) { groupName, line ->
            rows.filter { it.isInHandicapTotalGroup && it.market.name == groupName }
                .forEach { it.lineSelectedForGroup = line }
            notifyDataSetChanged()
        }
    }

    private fun bindBanner(holder: BannerViewHolder) {
        // With no banner or no image url, the row stays in the list but is collapsed with GONE.
        // VISIBLE is set again in the other branch because holders are recycled.
        if (banner?.imgUrl == null) {
            holder.binding.containerLayout.visibility = View.GONE
            return
        }
        holder.binding.containerLayout.visibility = View.VISIBLE
        // A missing terms text shows as an empty title.
        holder.binding.titleText.text = banner.termsLinkText ?: ""
        Glide.with(activity).load(banner.imgUrl).into(holder.binding.imageView)
    }

    private fun bindRaceGrid(holder: RaceGridViewHolder) {
        holder.binding.titleText.text = sportMetaTag?.name ?: ""
        // Null races are dropped. The grid has 3 columns, so for example 7 races fill 3 rows.
        val races = raceItems.filterNotNull()
        holder.binding.cardList.layoutManager = GridLayoutManager(activity, 3)
        holder.binding.cardList.adapter = GridRaceRecyclerAdapter(activity, races).apply {
            setItemClickListener(object : GridRaceRecyclerAdapter.ItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    // Stores the tapped race index in the adapter, then posts that race's date
                    // string and index on the default EventBus.
                    this@RecyclerEventsAdapterGlobal.position = position
                    EventBus.getDefault().post(NewRaceSelectedEvent(getItem(position).getDateString(), position))
                }
            })
        }
    }

    /**
     * Holders private to this adapter, used only for the banner and race grid types.
     */
    private class BannerViewHolder(val binding: SportCompetitionBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class RaceGridViewHolder(val binding: RowRacecardGridBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Each view type code must be distinct and handled in both getItemViewType and
     * onCreateViewHolder; any unhandled code gets the runner layout.
     */
    companion object {
        private const val TYPE_RUNNER = 0
        private const val TYPE_LABEL = 1
        private const val TYPE_HANDICAP_TOTAL_GROUP = 2
        private const val TYPE_INVISIBLE = 3
        private const val TYPE_PRECANNED_BETS = 4
        private const val TYPE_BANNER = 5
        private const val TYPE_FOOTER = 6
        private const val TYPE_RACE_GRID = 7

        /** The price display ("STD" or "EXPANDED") by sport name, shared by all lists. */
        @JvmStatic
        var oddsLabels: HashMap<String, String>? = HashMap()

        /**
         * A factory that forwards every argument unchanged to the constructor. From Java, every
         * parameter has to be given, including those with Kotlin defaults.
         */
        @JvmStatic
        fun buildInstance(
            banner: Banner?,
            sportMetaTag: ListItem?,
            currentSection: BrowsingSection,
            pageLevel: BrowsingPageLevels,
            items: List<Any?>,
            activity: FragmentActivity,
            updating: HashMap<String, Positions.Position>,
            raceNames: List<LlGlobalTimeItem?>?,
            isFavourite: Boolean,
            preferredMarket: String?,
            position: Int,
            callback: Any?,
            bettingOpeningTime: DateTime?
        ) = RecyclerEventsAdapterGlobal(
            banner, sportMetaTag, currentSection, pageLevel, items, activity, updating, raceNames,
            isFavourite, preferredMarket, position, callback, bettingOpeningTime
        )
    }
}
