/*
 * Shows a report of settled multiples for a period the user picks, backed by
 * `MultiplesReportsViewModel`. `onCreateView` inflates the report layout only when an activity
 * exists and a multiples configuration is present; otherwise it inflates a not-available layout
 * and leaves `binding` null. Either way, `onViewCreated` observes `settledMultiples`, and
 * `handleResult` sends errors to `UiErrorUtils` and successes to a new list adapter. Preset
 * periods fetch with a single UTC start timestamp. A custom range chains a start picker into an
 * end picker, sharing `startDate`, `endDate` and the min/max millis fields between them.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments.multiples

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.sdk.model.multiples.MultiplesReportActiveOrSettledResponse
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.configurationsManager.ConfigurationsManager
import com.android.xanadu.matchbook.databinding.FragmentMultiplesNotAvailableBinding
import com.android.xanadu.matchbook.databinding.FragmentReportsMultiplesSettledContentBinding
import com.android.xanadu.matchbook.featuresCommon.reports.adapters.multiples.RecyclerMultiplesReportsAdapter
import com.android.xanadu.matchbook.featuresCommon.reports.viewmodels.MultiplesReportsViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import org.joda.time.LocalDate
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.min

class MultiplesReportsSettledFragment: Fragment() {

    private var binding: FragmentReportsMultiplesSettledContentBinding? = null
    private var notAvailableBinding: FragmentMultiplesNotAvailableBinding? = null

    private var startDate = ""
    private var endDate = ""
    /**
     * Index 1 is "last seven days" in the list built by `setupPeriodSelector`, matching the period
     * fetched on creation; it preselects that row when the dialog opens.
     */
    private var selectedPeriodIndex = 1

    private val viewModel by viewModels<MultiplesReportsViewModel>()

    /**
     * Formats in the device's default time zone; the trailing `'Z'` is a literal character, not a
     * UTC conversion, unlike `daysAgoString`.
     */
    private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

    /**
     * `-1` means no custom start date has been picked yet, so `showEndDatePicker` leaves the end
     * picker unbounded.
     */
    private var minDateMillis = -1L
    private var maxDateMillis = -1L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (activity != null) {
            if (ConfigurationsManager.getInstance().multiplesConfiguration != null) {
                FragmentReportsMultiplesSettledContentBinding.inflate(inflater, container, false).also { binding ->
                    this.binding = binding
                    val defaultPeriod = setupPeriodSelector(binding.root)
                    // `this.binding` has just been assigned, which `setupRecyclerView` relies on
                    // because it dereferences it with `!!`.
                    setupRecyclerView()

                    val past7DaysDate = daysAgoString(7)
                    defaultPeriod.text = getString(R.string.last_seven_days)
                    // Preset fetches pass only a start timestamp; only the custom range passes an
                    // end date.
                    viewModel.fetchSettledMultiples(past7DaysDate)
                }.root
            } else {
                FragmentMultiplesNotAvailableBinding.inflate(inflater, container, false).also {
                    notAvailableBinding = it
                }.root
            }
        } else {
            FragmentMultiplesNotAvailableBinding.inflate(inflater, container, false).also {
                notAvailableBinding = it
            }.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both bindings keeps the fragment from holding views after its view is
        // destroyed; `handleResponse` checks for the null.
        binding = null
        notAvailableBinding = null
    }

    override fun onResume() {
        super.onResume()
        try {
            MbTrackingBasics.getInstance().trackScreen(
                MbTrackingBasics.ScreenClass.REPORTS,
                MbTrackingBasics.ScreenName.REPORTS_SETTLED_MULTIPLES
            )
        } catch (e: Exception) {
            // tracking failures are ignored
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered even when the not-available layout was inflated, so responses can arrive with
        // `binding` null.
        viewModel.settledMultiples.observe(viewLifecycleOwner, ::handleResult)
    }

    private fun setupPeriodSelector(view: View): TextView {
        val defaultPeriod = view.findViewById<TextView>(R.id.defaultPeriod)
        val periodsView = view.findViewById<LinearLayout>(R.id.periods)
        // List order defines the positions reported by the dialog and stored in
        // `selectedPeriodIndex`.
        val periods = with (ArrayList<String>()) {
            add(getString(R.string.yesterday))
            add(getString(R.string.last_seven_days))
            add(getString(R.string.last_thirty_days))
            add(getString(R.string.last_ninety_days))
            add(getString((R.string.custom_range)))
            toList()
        }

        periodsView.apply {
            setOnClickListener {
                val listener = object: BottomUpSpinnerDialog.OnDialogClickListener {
                    override fun onItemSelected(position: Int) {
                        selectedPeriodIndex = position
                        periods[position].apply {
                            // Matches the chosen entry by its localized text, not by position, so
                            // each branch depends on the strings being distinct.
                            when (this) {
                                getString(R.string.yesterday) -> {
                                    val yesterdayDate = daysAgoString(1)
                                    defaultPeriod.text = getString(R.string.yesterday)
                                    viewModel.fetchSettledMultiples(yesterdayDate)
                                }
                                getString(R.string.last_seven_days) -> {
                                    val past7DaysDate = daysAgoString(7)
                                    defaultPeriod.text = getString(R.string.last_seven_days)
                                    viewModel.fetchSettledMultiples(past7DaysDate)
                                }
                                getString(R.string.last_thirty_days) -> {
                                    val past30DaysDate = daysAgoString(30)
                                    defaultPeriod.text = getString(R.string.last_thirty_days)
                                    viewModel.fetchSettledMultiples(past30DaysDate)
                                }
                                getString(R.string.last_ninety_days) -> {
                                    val past90DaysDate = daysAgoString(90)
                                    defaultPeriod.text = getString(R.string.last_ninety_days)
                                    viewModel.fetchSettledMultiples(past90DaysDate)
                                }
                                getString(R.string.custom_range) -> {
                                    // Clearing both dates first keeps a half-finished earlier
                                    // custom selection from being combined with the new one.
                                    startDate = ""
                                    endDate = ""
                                    showStartDatePicker()
                                    // The label changes as soon as the picker opens, whether or
                                    // not the user completes both dates.
                                    defaultPeriod.text = getString(R.string.custom_range)
                                }
                            }
                        }
                    }
                }

                val dialog = BottomUpSpinnerDialog(requireContext(), listener,
                    getString(R.string.reports_period_selector), periods, null, selectedPeriodIndex)
                dialog.show(requireActivity().supportFragmentManager, dialog.tag)
            }
        }

        return defaultPeriod
    }

    private fun setupRecyclerView() {
        // The `setItemViewCacheSize(5)` call below replaces this 25, so the cache ends up at 5.
        binding!!.list.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(25)
        }

        val layoutManager = LinearLayoutManager(activity)
        binding!!.list.layoutManager = layoutManager
        binding!!.list.setItemViewCacheSize(5)
        binding!!.list.recycledViewPool.clear()
    }

    /**
     * Moves the current moment back `diff` calendar days in the default zone and then prints it in
     * UTC, keeping the time of day. For example, `diff = 1` yields the same clock time one day
     * earlier, not midnight.
     */
    private fun daysAgoString(diff: Int): String {
        val calendar = Calendar.getInstance().apply {
            time = Date()
        }

        calendar.add(Calendar.DATE, -diff)
        val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        return utcFormat.format(calendar.time)
    }

    /**
     * The Calendar round trip keeps the same instant, so this is `dateFormat` applied to `date`,
     * in the default zone with a literal `Z`.
     */
    private fun formatDate(date: Date): String {
        val calendar = Calendar.getInstance().apply {
            time = date
        }

        return dateFormat.format(calendar.time)
    }

    private fun handleResult(result: Either<MBError, MultiplesReportActiveOrSettledResponse>) {
        // Left values go to `handleError`, right values to `handleResponse`.
        result.fold(::handleError, ::handleResponse)
    }

    /**
     * With the start picked, this and `setMinDate` give the end picker a window of 90 days either
     * side of the start, which `showEndDatePicker` later caps at today.
     */
    private fun setMaxDate(date: Date) {
        val calendar = Calendar.getInstance().apply {
            time = date
        }

        calendar.add(Calendar.DATE, 90)
        maxDateMillis = calendar.timeInMillis
    }

    private fun setMinDate(date: Date) {
        val calendar = Calendar.getInstance().apply {
            time = date
        }

        calendar.add(Calendar.DATE, -90)
        minDateMillis = calendar.timeInMillis
    }

    private fun handleError(error: MBError) {
        // `requireActivity` throws if the fragment is no longer attached when an error arrives.
        UiErrorUtils.showError(requireActivity(), error)
    }

    private fun handleResponse(response: MultiplesReportActiveOrSettledResponse) {
        // Needed because the observer is active for the not-available layout too, where `binding`
        // stays null.
        if (activity == null || binding == null) {
            return
        }

        // The summary view appears only when the response holds no multiples.
        binding?.summary?.visibility = if (response.activeOrSettledMultiples.isEmpty()) View.VISIBLE else View.GONE

        // Each response installs a fresh adapter, replacing the previous list entirely; "SETTLED"
        // is passed through to the adapter.
        binding?.list?.adapter = RecyclerMultiplesReportsAdapter(requireActivity(),
                response.activeOrSettledMultiples, "SETTLED")
    }

    private fun showStartDatePicker() {
        if (activity == null) {
            return
        }

        val today = Calendar.getInstance()

        val year = today.get(Calendar.YEAR)
        val month = today.get(Calendar.MONTH)
        val day = today.get(Calendar.DAY_OF_MONTH)

        // `DatePicker` months are 0-based, hence the +1 for Joda's `LocalDate`; `toDate` gives
        // local midnight of the chosen day.
        val dialog = DatePickerDialog(requireActivity(), DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
            val date = LocalDate(selectedYear, selectedMonth + 1, selectedDay).toDate()

            setMinDate(date)
            setMaxDate(date)
            startDate = dateFormat.format(date)
            // The end picker opens only after the start date and its bounds are stored, so the
            // bounds are ready when it reads them.
            showEndDatePicker()

        }, year, month, day)
        // The start date cannot be later than today.
        dialog.datePicker.maxDate = today.timeInMillis
        dialog.setTitle(getString(R.string.select_start_date))

        dialog.show()
    }

    private fun showEndDatePicker() {
        if (activity == null) {
            return
        }

        val today = Calendar.getInstance()

        val year = today.get(Calendar.YEAR)
        val month = today.get(Calendar.MONTH)
        val day = today.get(Calendar.DAY_OF_MONTH)

        // Start of the chosen day plus one day minus 1 ms gives the day's last millisecond,
        // 23:59:59.999 local, so the whole end day is included.
        val dialog = DatePickerDialog(requireActivity(), DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
            val date = LocalDate(selectedYear, selectedMonth + 1, selectedDay).toDateTimeAtStartOfDay().plusDays(1).minusMillis(1).toDate()

            endDate = formatDate(date)
            // Fetches only when both dates are set, then clears them so the next custom range
            // starts empty; the min/max millis are not reset here.
            if (startDate != "" && endDate != "") {
                viewModel.fetchSettledMultiples(startDate, endDate)
                startDate = ""
                endDate = ""
            }

        }, year, month, day)
        // Bounds apply only after a start date has set both fields; before that the end picker is
        // unrestricted.
        if (minDateMillis != -1L && maxDateMillis != -1L) {
            dialog.datePicker.minDate = minDateMillis
            // Capping with today keeps the upper limit from reaching a future date when start plus
            // 90 days lies ahead.
            dialog.datePicker.maxDate = min(maxDateMillis, today.timeInMillis)
        }
        dialog.setTitle(getString(R.string.select_end_date))

        dialog.show()
    }

    companion object {
        /**
         * Returns the fragment with an empty arguments bundle; nothing here reads any argument.
         */
        fun newInstance(): Fragment {
            val fragment = MultiplesReportsSettledFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
