/*
 * Shows the user's settled bet builder bets for a chosen date range and reloads them whenever the
 * range changes. Results arrive through the view model's settledBetbuilders stream into
 * handleEither, which either shows an error or fills the recycler adapter and toggles an
 * empty-state summary. Preset ranges pass one UTC start timestamp a number of days back. The
 * custom option chains two date pickers. The start pick stores startDateText and a 90-day window
 * on each side in minDateMillis and maxDateMillis, which the end picker then reads, so the start
 * picker must run first.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments.betbuilder

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.betBuilder.reports.BetBuilderReportsActivesOrSettledResponse
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentReportsBetbuilderSettledContentBinding
import com.android.xanadu.matchbook.featuresCommon.reports.adapters.betbuilder.RecyclerBetbuilderReportsAdapter
import com.android.xanadu.matchbook.featuresCommon.reports.viewmodels.BetbuilderReportsViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import org.joda.time.LocalDate
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BetbuilderReportsSettledFragment : Fragment() {
    companion object {
        /**
         * The argument bundle is empty, and nothing in this class reads it.
         */
        fun newInstance(): Fragment = BetbuilderReportsSettledFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. The setup methods use !! and must run
     * inside that window, while handleResponse returns quietly when it is null.
     */
    private var binding: FragmentReportsBetbuilderSettledContentBinding? = null
    /**
     * Holds the custom range's start between the two picker callbacks. It is cleared after each
     * custom fetch.
     */
    private var startDateText = ""
    private var endDateText = ""
    /**
     * Passed to BottomUpSpinnerDialog as the preselected position. The value 1 matches the
     * last7days entry in setupDateSelector and the initial fetch in onViewCreated.
     */
    private var selectedDateRangeIndex = 1 // Default: Last 7 days

    private val viewModel by viewModels<BetbuilderReportsViewModel>()

    /**
     * The 'Z' is literal text and no time zone is set, so values are written in the device's
     * default zone.
     */
    private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

    /**
     * The value -1 means unset. showEndDatePicker applies picker bounds only when both values have
     * been set by onStartDatePicked.
     */
    private var minDateMillis: Long = -1
    private var maxDateMillis: Long = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the fragment manager adds the returned
        // root itself.
        binding = FragmentReportsBetbuilderSettledContentBinding.inflate(inflater, container, false)
        setupDateSelector()
        setupRecyclerView()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Any exception from tracking is swallowed, so it cannot break onResume.
        try {
            MbTrackingBasics.getInstance().trackScreen(
                MbTrackingBasics.ScreenClass.REPORTS,
                MbTrackingBasics.ScreenName.REPORTS_SETTLED_BETBUILDER
            )
        } catch (e: Exception) {
            // Tracking failures are ignored
        }
    }

    private fun formatDate(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return dateFormat.format(calendar.time)
    }

    /**
     * Moves back whole calendar days from now and keeps the current clock time, then writes the
     * result in UTC. Called at 15:30 on the 10th with 7, it yields the 3rd at 15:30
     * UTC-equivalent. Calendar.add rolls across month boundaries.
     */
    private fun formatDaysAgo(daysAgo: Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo)
        val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        return utcFormat.format(calendar.time)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        // It is registered before the first fetch so the result is not missed.
        viewModel.settledBetbuilders.observe(viewLifecycleOwner, this::handleEither)

        // Default: Load settled bets from the last 7 days
        viewModel.fetchSettledBetbuilders(formatDaysAgo(7))
    }

    /**
     * Left values go to handleError and Right values go to handleResponse.
     */
    private fun handleEither(either: Either<MBError, BetBuilderReportsActivesOrSettledResponse>) {
        either.fold(
            fnLeft = { error -> handleError(error) },
            fnRight = { response -> handleResponse(response) }
        )
    }

    private fun handleError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
    }

    private fun handleResponse(response: BetBuilderReportsActivesOrSettledResponse) {
        // Skips the update when the fragment is detached or its view is gone.
        if (activity == null) return
        with (binding ?: return) {
            // The summary is shown only when the bet list is empty. The cast relies on the adapter
            // installed in setupRecyclerView.
            summary.visibility = if (response.bets.isEmpty()) View.VISIBLE else View.GONE
            (list.adapter as RecyclerBetbuilderReportsAdapter).updateBets(response.bets)
        }
    }

    private fun setupRecyclerView() {
        binding!!.list.setHasFixedSize(true)
        // The later call with 5 replaces this 25, so five off-screen views are cached.
        binding!!.list.setItemViewCacheSize(25)
        val layoutManager = LinearLayoutManager(activity)
        binding!!.list.layoutManager = layoutManager
        binding!!.list.setItemViewCacheSize(5)
        binding!!.list.recycledViewPool.clear()
        // The adapter starts with no bets in "SETTLED" mode, and handleResponse replaces its list.
        binding!!.list.adapter = RecyclerBetbuilderReportsAdapter(requireActivity(), listOf(), "SETTLED")
    }

    /**
     * Together with setMinDateFromRange, this sets a window around the start date. A start of 1
     * March in a non-leap year gives a maximum of 30 May and a minimum of 1 December.
     */
    private fun setMaxDateFromRange(start: Date) {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(start)
        calendar.add(Calendar.DAY_OF_MONTH, 90)
        maxDateMillis = calendar.getTimeInMillis()
    }

    private fun setMinDateFromRange(start: Date) {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(start)
        calendar.add(Calendar.DAY_OF_MONTH, -90)
        minDateMillis = calendar.getTimeInMillis()
    }

    private fun setupDateSelector() {
        val title = binding!!.title
        // This matches the default selectedDateRangeIndex of 1.
        title.setText(R.string.last7days)

        val container = binding!!.container
        // The order must match the positions the dialog reports and preselects.
        val values = listOf(
            getString(R.string.today),
            getString(R.string.last7days),
            getString(R.string.last30days),
            getString(R.string.lastThreeMonths),
            getString(R.string.app_other_label)
        )

        container.setOnClickListener {
            showDateSelectorDialog(values, title)
        }
    }

    private fun showDateSelectorDialog(list: List<String>, view: TextView) {
        val title = getString(R.string.app_date_picker_title)
        val dateSelectorDialog = BottomUpSpinnerDialog(requireContext(),
            object : BottomUpSpinnerDialog.OnDialogClickListener {
                override fun onItemSelected(position: Int) {
                    selectedDateRangeIndex = position
                    val month = list[position]
                    // The branches match on label text rather than position, so each label must
                    // stay unique.
                    when (month) {
                        getString(R.string.today) -> {
                            view.setText(R.string.today)
                            viewModel.fetchSettledBetbuilders(formatDaysAgo(1))
                        }
                        getString(R.string.last7days) -> {
                            view.setText(R.string.last7days)
                            viewModel.fetchSettledBetbuilders(formatDaysAgo(7))
                        }
                        getString(R.string.last30days) -> {
                            view.setText(R.string.last30days)
                            viewModel.fetchSettledBetbuilders(formatDaysAgo(30))
                        }
                        getString(R.string.lastThreeMonths) -> {
                            view.setText(R.string.lastThreeMonths)
                            viewModel.fetchSettledBetbuilders(formatDaysAgo(90))
                        }
                        getString(R.string.app_other_label) -> {
                            // Only opens the start picker. The fetch happens after both dates are
                            // picked in onEndDatePicked.
                            showMaxDatePicker()
                            view.setText(R.string.app_other_label)
                        }
                        else -> {}
                    }
                }
            }, title, list, null, selectedDateRangeIndex)

        dateSelectorDialog.show(requireActivity().supportFragmentManager, dateSelectorDialog.tag)
    }

    private fun showMaxDatePicker() {
        if (activity == null) return
        val c = Calendar.getInstance()
        val y = c[Calendar.YEAR]
        val m = c[Calendar.MONTH]
        val d = c[Calendar.DAY_OF_MONTH]

        val datePicker = DatePickerDialog(
            requireActivity(),
            { picker: DatePicker, year: Int, month: Int, dayOfMonth: Int -> onStartDatePicked(picker, year, month, dayOfMonth) }, y, m, d)

        // The start date cannot be later than today and has no lower bound.
        datePicker.datePicker.maxDate = c.timeInMillis
        datePicker.setTitle(getString(R.string.reports_select_start_date))
        datePicker.show()
    }

    private fun onStartDatePicked(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Calendar months are zero-based while LocalDate months are one-based, hence the +1. The
        // resulting Date is local midnight of the chosen day.
        val date = LocalDate(year, month + 1, dayOfMonth).toDate()
        setMinDateFromRange(date)
        setMaxDateFromRange(date)
        startDateText = dateFormat.format(date)
        showEndDatePicker()
    }

    private fun showEndDatePicker() {
        if (activity == null) return
        val c = Calendar.getInstance()
        val y = c[Calendar.YEAR]
        val m = c[Calendar.MONTH]
        val d = c[Calendar.DAY_OF_MONTH]

        val datePicker = DatePickerDialog(
            requireActivity(),
            { picker: DatePicker, year: Int, month: Int, dayOfMonth: Int -> onEndDatePicked(picker, year, month, dayOfMonth) }, y, m, d)

        // The end date is limited to the earlier of the start date plus 90 days and now, and to no
        // earlier than 90 days before the start.
        if (minDateMillis != -1L && maxDateMillis != -1L) {
            datePicker.datePicker.minDate = minDateMillis
            datePicker.datePicker.maxDate = Math.min(maxDateMillis, c.timeInMillis)
        }

        datePicker.setTitle(getString(R.string.reports_select_end_date))
        datePicker.show()
    }

    private fun onEndDatePicked(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Takes midnight of the next day minus 1 ms to cover the whole chosen day. A pick of 5 May
        // gives 5 May 23:59:59.999 local time.
        val date = LocalDate(year, month + 1, dayOfMonth).toDateTimeAtStartOfDay().plusDays(1).minusMillis(1).toDate()
        endDateText = formatDate(date)

        // Both fields are cleared after fetching, so the next custom range needs a fresh start and
        // end.
        if (startDateText != "" && endDateText != "") {
            viewModel.fetchSettledBetbuilders(startDateText, endDateText)
            startDateText = ""
            endDateText = ""
        }
    }
}
