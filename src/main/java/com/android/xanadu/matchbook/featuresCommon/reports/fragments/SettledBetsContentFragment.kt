/*
 * Shows the user's settled bets for a chosen date range and sport, together with the net profit
 * and loss. onViewCreated sets up the list and adapter, observes the view model's settledBets
 * LiveData and requests the last 7 days. Each result passes through handleResult to
 * showSettledBets, which flattens the markets into one bet list with header and footer flags,
 * collects the sport filter options and hands both to updateContent. The date range comes from a
 * bottom-up options dialog or from a from-then-to pair of date pickers that write fromDate and
 * toDate, and the sport dialog writes sportId. Every fetch sends the current fromDate, toDate and
 * sportId, so these fields are the shared filter state, and the binding is null after
 * onDestroyView, which is why most UI paths check it.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.model.Either
import com.android.sdk.model.ListItem
import com.android.sdk.model.MBError
import com.android.sdk.model.SettledBets
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentReportsSettledBetsBinding
import com.android.xanadu.matchbook.featuresCommon.reports.adapters.RecyclerSettledAdapter
import com.android.xanadu.matchbook.featuresCommon.reports.data.Converters
import com.android.xanadu.matchbook.featuresCommon.reports.data.uiModel.UISettledBet
import com.android.xanadu.matchbook.featuresCommon.reports.viewmodels.ReportsViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import com.android.xanadu.matchbook.utils.FormatUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone
import org.joda.time.LocalDate

class SettledBetsContentFragment : Fragment() {
    // The view model extracted into a lazy delegate
    internal val viewModel: ReportsViewModel by viewModels()

    // A hook to the binding for the fragment's view
    internal var binding: FragmentReportsSettledBetsBinding? = null
    /**
     * Created in onViewCreated and assumed non-null by updateContent.
     */
    private var adapter: RecyclerSettledAdapter? = null
    /**
     * Null means all sports. It also decides whether showSettledBets rebuilds the sport lists.
     */
    internal var sportId: String? = null
    /**
     * Position in the sport dialog list, where 0 is the prepended all-sports row.
     */
    internal var selectedSportIndex = 0
    /**
     * Formatted date strings sent to fetchSettledBets. An empty toDate is sent for the preset
     * ranges.
     */
    internal var fromDate = ""
    internal var toDate = ""
    /**
     * Passed as the preselected position of the date-range dialog, indexing the dateOptions list
     * built in onViewCreated.
     */
    internal var selectedDateRange = 1

    /**
     * Sport ids and names gathered from the last result fetched without a sport filter. They are
     * only rebuilt while sportId is null, so narrowing to one sport keeps the full set of choices.
     */
    private var sportIds: MutableList<String> = ArrayList()
    private var sportNames: MutableList<String> = ArrayList()

    /**
     * -1 means no from date has been picked yet. showToDatePicker applies its bounds only when
     * both values are set.
     */
    private var minDate: Long = -1
    private var maxDate: Long = -1

    // Custom Dialog
    private fun showSportDialog(
        sportNames: List<String>,
        sportIds: List<String?>,
        summaryRange: View
    ) {
        // Row 0 is all sports, so a row maps to sportIds[idx - 1]. For example, row 2 selects
        // sportIds[1]. The fetch keeps the current date range.
        val listener = object : BottomUpSpinnerDialog.OnDialogClickListener {
            override fun onItemSelected(idx: Int) {
                selectedSportIndex = idx
                binding!!.footer.text = sportNames[selectedSportIndex]
                sportId = if (idx == 0) null else sportIds[idx - 1]
                viewModel.fetchSettledBets(fromDate, toDate, sportId)
            }
        }

        val dialog =
            BottomUpSpinnerDialog(requireContext(), listener, getString(R.string.all_sports), sportNames, null, 0)
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    private fun showDateSelectorDialog(dateOptions: List<String>, summaryRange: View) {
        // The listener is a separate class that receives this fragment and the option list.
        val listener = SettledBetsContentFragmentOnViewCreatedDateSelectorDialogClosure1x1(this, dateOptions)
        val dialog = BottomUpSpinnerDialog(
            requireContext(), listener, getString(R.string.date_range), dateOptions, null, selectedDateRange
        )
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    /**
     * On error the spinner is hidden and the list shown again, but only if the view still exists.
     * On success showSettledBets does the same after filling the list.
     */
    private fun handleResult(result: Either<MBError, SettledBets>) {
        result.fold(
            {
                UiErrorUtils.showError(requireActivity(), it)
                if (binding != null) {
                    binding!!.progress.visibility = View.GONE
                    binding!!.list.visibility = View.VISIBLE
                }
            },
            { showSettledBets(it) }
        )
    }

    /**
     * Hides the list until the next result arrives. Clearing toDate sends a range with only a
     * start date.
     */
    internal fun loadBets(dateLabel: String, date: String) {
        binding!!.title.text = dateLabel
        binding!!.list.visibility = View.GONE
        try {
            fromDate = date
            toDate = ""
            viewModel.fetchSettledBets(fromDate, toDate, sportId)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The upper bound for the to-date picker is 90 days after the chosen from date.
     * showToDatePicker also caps it at now.
     */
    private fun computeMaxDate(date: Date) {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.DATE, 90)

        maxDate = cal.timeInMillis
    }

    /**
     * The lower bound for the to-date picker is 90 days before the from date. For a from date of 1
     * June, the picker allows 2 March to 30 August, capped at today.
     */
    private fun computeMinDate(date: Date) {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.DATE, -90)

        minDate = cal.timeInMillis
    }

    internal fun showFromDatePicker() {
        if (context != null) {
            val cal = Calendar.getInstance()
            val year = cal[Calendar.YEAR]
            val month = cal[Calendar.MONTH]
            val day = cal[Calendar.DAY_OF_MONTH]

            val fDialog = DatePickerDialog(
                requireActivity(),
                { view, selYear, selMonth, selDay ->
                    onFromDatePicked(
                        view,
                        selYear,
                        selMonth,
                        selDay
                    )
                },
                year,
                month,
                day
            )
            // Caps the picker at today, so a from date can't lie in the future.
            fDialog.datePicker.maxDate = cal.timeInMillis
            fDialog.setTitle(getString(R.string.from_date))
            fDialog.show()
        }
    }

    /**
     * DatePicker months start at 0 and Joda months at 1, hence month + 1. toDate() gives local
     * midnight of that day. The bounds and fromDate are set first, and only then is the to picker
     * opened, so a to date always follows a from date.
     */
    private fun onFromDatePicked(view: DatePicker?, year: Int, month: Int, day: Int) {
        // Get the date selected
        val date = LocalDate(year, month + 1, day).toDate()!!

        computeMinDate(date)
        computeMaxDate(date)

        // Formatted in the default time zone, with Z written as a literal character.
        fromDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(date)
        showToDatePicker()
    }

    private fun showToDatePicker() {
        if (context != null) {
            // Use the current date as the default date in the picker
            val cal = Calendar.getInstance()
            val year = cal[Calendar.YEAR]
            val month = cal[Calendar.MONTH]
            val day = cal[Calendar.DAY_OF_MONTH]

            // Create a new instance of DatePickerDialog
            val tDialog = DatePickerDialog(
                requireActivity(),
                { view, selYear, selMonth, selDay ->
                    onToDatePicked(
                        view,
                        selYear,
                        selMonth,
                        selDay
                    )
                },
                year,
                month,
                day
            )
            // Bounds are set only once a from date has set minDate and maxDate.
            if (minDate != -1L && maxDate != -1L) {
                tDialog.datePicker.minDate = minDate
                // Takes the earlier of 90 days after the from date and now.
                tDialog.datePicker.maxDate = Math.min(maxDate, cal.timeInMillis)
            }
            tDialog.setTitle(getString(R.string.to_date))
            tDialog.show()
        }
    }

    private fun onToDatePicked(view: DatePicker?, year: Int, month: Int, day: Int) {
        // Get the date selected
        val date = LocalDate(year, month + 1, day).toDate()!!
        // Midnight of the chosen day plus 24 hours, so the whole chosen day falls inside the
        // range.
        toDate = formatEndOfDay(date)

        // Finally, fetch the settled bets when both a
        // from date and to date have been selected..
        if (fromDate != "" && toDate != "") {
            viewModel.fetchSettledBets(fromDate, toDate, sportId)
        }
    }

    /**
     * Keeps the current time of day and steps back whole calendar days, formatted in UTC. For
     * example, 7 gives the moment exactly one week ago.
     */
    internal fun formatDaysAgo(numDays: Int): String {
        val format: DateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        val cal = Calendar.getInstance()
        cal.setTime(Date())
        cal.add(Calendar.DATE, -numDays)
        return format.format(cal.time)
    }

    internal val startOfToday: String
        get() = getDateDaysAgo(0)

    /**
     * Local midnight today, stepped back by days and formatted in the default zone. With days set
     * to 0 it gives the start of today.
     */
    internal fun getDateDaysAgo(days: Int): String {
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        cal.add(Calendar.DAY_OF_MONTH, -days)
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(cal.time)
    }

    /**
     * Adds 24 hours to the given date. For a midnight input the result is the following midnight.
     */
    private fun formatEndOfDay(date: Date): String {
        val format: DateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        val cal = Calendar.getInstance()
        cal.setTime(date)
        cal.add(Calendar.HOUR_OF_DAY, 24)
        return format.format(cal.time)
    }

    /**
     * Zeroes the hour, minute and second fields of the current time but leaves the milliseconds
     * unchanged.
     */
    internal fun formatStartOfDay(): String {
        val format: DateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.HOUR_OF_DAY] = 0
        return format.format(cal.time)
    }

    /**
     * A fixed all-sports entry is prepended so that list positions match selectedSportIndex and
     * the idx - 1 mapping in showSportDialog.
     */
    private fun buildSportItems(dataList: List<String>): LinkedList<ListItem> {
        val contentItems = LinkedList<ListItem>()

        // all sports
        val allSports = ListItem()
        allSports.name = "All Sports"
        contentItems.add(allSports)

        for (sportName in dataList) {
            val li = ListItem()
            li.name = sportName
            contentItems.add(li)
        }

        return contentItems
    }

    private fun updateContent(
        sportIds: List<String?>,
        sportNames: List<String>,
        currentList: List<SettledBets.Market.Selection.Bet>
    ) {
        // Results can arrive after the view is gone, or while the fragment is detached.
        if (context == null || binding == null) {
            return
        }

        // Add a header to the spinner item list to allow users to select all sports
        val items: LinkedList<ListItem> = buildSportItems(sportNames)
        val contentItems: LinkedList<String> = LinkedList<String>()
        for (i in items) {
            contentItems.add(i.name)
        }

        // selectedSportIndex indexes this list, where position 0 is the all-sports entry.
        binding!!.footer.text = contentItems[selectedSportIndex]

        // The footer only becomes clickable when there are bets to show. An empty result shows the
        // summary view instead.
        val convertedList = Converters.settledBetsToUi(currentList)!!
        if (convertedList.isNotEmpty()) {
            binding!!.summary.visibility = View.GONE
            adapter!!.updateData(convertedList, anyBetFlagged(convertedList))

            binding!!.footer.setOnClickListener { v ->
                showSportDialog(
                    contentItems,
                    sportIds,
                    v
                )
            }
        } else {
            binding!!.summary.visibility = View.VISIBLE
            adapter!!.updateData(convertedList, anyBetFlagged(convertedList))
        }
    }

    /**
     * Returns true as soon as one bet is live. The adapter receives this flag along with the data.
     */
    private fun anyBetFlagged(currentList: List<UISettledBet>): Boolean {
        for (bet in currentList) {
            if (bet.live) {
                return true
            }
        }
        return false
    }

    private fun showSettledBets(settledBets: SettledBets) {
        if (context != null && binding != null) {
            binding!!.stake.text = FormatUtils.formatCurrency(
                SessionManager.getInstance().getCurrency(),
                settledBets.netProfitAndLoss
            )

            // Only an unfiltered result resets the sport lists, so a filtered result can't shrink
            // the choices.
            if (sportId == null) {
                sportIds = ArrayList()
                sportNames = ArrayList()
            }

            val convertedList: MutableList<SettledBets.Market.Selection.Bet> = ArrayList()
            for (market in settledBets.markets) {
                if (sportId == null) {
                    // Ids and names are each kept free of duplicates.
                    if (!sportIds.contains(market.sportId)) {
                        sportIds.add(market.sportId)
                    }
                    if (!sportNames.contains(PagesUtils.getSportName(market.sportId))) {
                        sportNames.add(PagesUtils.getSportName(market.sportId))
                    }
                }

                // The total number of bets in the market, used to flag its last bet.
                val numBets = market.selections
                    .sumBy { it.bets.size }

                // index counts bets across the whole market, while i resets for each selection.
                var index = 0
                for (selection in market.selections) {
                    // Back-references let each bet reach its selection and market.
                    selection.market = market
                    var i = 0

                    for (bet in selection.bets) {
                        index++
                        if (i == 0) {
                            bet.hasHeader = true
                            bet.hasSubHeader = true
                            i++
                        }
                        if (index == numBets) {
                            bet.hasFooter = true
                        }

                        bet.selection = selection
                        convertedList.add(bet)
                    }
                }
            }

            updateContent(sportIds, sportNames, convertedList)
        }

        if (context != null && binding != null) {
            binding!!.progress.visibility = View.GONE
            binding!!.list.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Held until onDestroyView clears it.
        binding = FragmentReportsSettledBetsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Called when the view previously created by [.onCreateView] has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after [.onStop] and before [.onDestroy].  It is called
     * *regardless* of whether [.onCreateView] returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that late results and dialog callbacks can tell the view is gone.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Records the screen view on each resume.
        MbTrackingBasics.getInstance().trackScreen(
            MbTrackingBasics.ScreenClass.REPORTS,
            MbTrackingBasics.ScreenName.REPORTS_SETTLED_BETS
        )
    }

    override fun onStart() {
        super.onStart()
        // Logs the settled-bets view on each start while attached to a context.
        if (context != null) MbAnalytics.logSettledView(requireActivity())
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Removing the item animator stops change animations when updateData replaces the list.
        binding!!.list!!.itemAnimator = null
        binding!!.list!!.setHasFixedSize(true)
        // The later call, setItemViewCacheSize(5), replaces this value.
        binding!!.list!!.setItemViewCacheSize(25)
        val llm = LinearLayoutManager(requireActivity())

        binding!!.list.layoutManager = llm
        binding!!.list!!.setItemViewCacheSize(5)
        binding!!.list.recycledViewPool.clear()

        adapter = RecyclerSettledAdapter(requireActivity(), ArrayList())

        binding!!.list.adapter = adapter

        binding!!.title.setText(R.string.last_7_days)

        // The position of each option is what the date-range dialog reports back to its listener,
        // so reordering this list changes which range each choice loads.
        val dateOptions: MutableList<String> = ArrayList()
        dateOptions.add(getString(R.string.last_24_hours))
        dateOptions.add(getString(R.string.last_30_days))
        dateOptions.add(getString(R.string.last_7_days))
        dateOptions.add(getString(R.string.last_90_days))
        dateOptions.add(getString(R.string.specify_date_range))
        dateOptions.add(getString(R.string.settings_cancel))

        binding!!.filters.setOnClickListener { v ->
            showDateSelectorDialog(
                dateOptions,
                v
            )
        }

        // Observe the livedata and fetch date
        val result = viewModel.settledBets
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        result.observe(viewLifecycleOwner, { handleResult(it!!) })

        // set initial values
        binding!!.title.setText(R.string.last_7_days)

        // The first load covers 7 days back from now, with no end date and all sports.
        fromDate = formatDaysAgo(7)
        toDate = ""
        viewModel.fetchSettledBets(fromDate, toDate, sportId)
    }
}
