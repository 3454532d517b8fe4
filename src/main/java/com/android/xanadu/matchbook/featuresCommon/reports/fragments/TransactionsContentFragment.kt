/*
 * Shows the signed-in user's transaction report: a free-funds header, a list of transactions
 * filtered by type and date range, and dialogs to change both. onCreateView inflates the root
 * binding, onViewCreated wires the list, adapter, header and footer bindings, starts the balance
 * fetch and observes both ViewModel LiveData streams, and onStart then resets the range to the
 * last seven days and the type to the first built item before requesting transactions. Results are
 * folded into either the display methods or an error popup. The date-range and type dialogs get
 * this fragment through callback objects, so the internal date strings, dates, selected item and
 * period index are shared state that those callbacks and the date pickers mutate before calling
 * updateFromDate and updateToDate.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.model.AccountBalance
import com.android.sdk.model.Either
import com.android.sdk.model.ListItem
import com.android.sdk.model.MBError
import com.android.sdk.model.Transactions
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FooterReportsTransactionsBinding
import com.android.xanadu.matchbook.databinding.FragmentReportsTransactionsBinding
import com.android.xanadu.matchbook.databinding.HeaderReportsTransactionsBinding
import com.android.xanadu.matchbook.featuresCommon.reports.adapters.TransactionAdapter
import com.android.xanadu.matchbook.featuresCommon.reports.data.Converters
import com.android.xanadu.matchbook.featuresCommon.reports.viewmodels.ReportsViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import com.android.xanadu.matchbook.utils.FormatUtils
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone

/**
 * User transactions detail view
 */
class TransactionsContentFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every later !! relies on that window.
     */
    internal var fragmentBinding: FragmentReportsTransactionsBinding? = null
    /**
     * Header and footer point into included layouts of the root binding and are assigned in
     * onViewCreated, which must run before onStart dereferences footerBinding.
     */
    internal var headerBinding: HeaderReportsTransactionsBinding? = null
    internal var footerBinding: FooterReportsTransactionsBinding?  = null

    private var adapter: TransactionAdapter? = null

    /**
     * Current type filter; its data holds the comma-separated type codes built by buildTypeItems
     * and is passed to every fetchTransactions call.
     */
    internal var selectedItem: ListItem? = null

    internal val viewModel: ReportsViewModel by viewModels()

    /**
     * Range bounds sent to fetchTransactions: a formatted timestamp text when isEdge is true,
     * otherwise epoch seconds as text.
     */
    internal var fromDateString: String = ""
    internal var toDateString: String = ""
    /**
     * Dates last picked in the pickers; fromDate also sets the upper limit of the "to" picker.
     */
    internal var fromDate = Date()
    internal var toDate = Date()
    /**
     * Row preselected in the date-range dialog; 2 is "last 7 days" in the list built by
     * initDefaultDateRangeSelector (0 today, 1 yesterday, 2 last 7 days).
     */
    internal var periodIndex = 2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBinding = FragmentReportsTransactionsBinding.inflate(inflater, container, false)
        return fragmentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears every view reference so nothing holds the destroyed view hierarchy.
        fragmentBinding = null
        headerBinding = null
        footerBinding = null
    }

    override fun onResume() {
        super.onResume()
        MbTrackingBasics.getInstance().trackScreen(
            MbTrackingBasics.ScreenClass.REPORTS,
            MbTrackingBasics.ScreenName.REPORTS_TRANSACTIONS
        )

        // buildTypeItems calls getString, which needs an attached context.
        if (context == null) return

        // buildTypeItems builds a fresh list on each call; index 0 is the entry whose label sorts
        // first in the sorted map.
        if (selectedItem == null && buildTypeItems().isNotEmpty()) {
            selectedItem = buildTypeItems()[0]
        }
    }

    override fun onStart() {
        super.onStart()

        // onStart runs on every return to the foreground, so the range and type filter are reset
        // each time to the last seven days and the first type item.
        fragmentBinding!!.totals.visibility = View.VISIBLE
        fromDateString = getWeekAgoDate()
        toDateString = getTodayDate()
        selectedItem = buildTypeItems()[0]

        fragmentBinding!!.totals.text = selectedItem!!.getDisplayName()
        footerBinding!!.text.text = getString(R.string.no_additional_data)
        fragmentBinding!!.emptyMessage.text = getString(R.string.no_additional_data)

        // The answer arrives through the transactions LiveData observed in onViewCreated, not as a
        // return value.
        viewModel.fetchTransactions(fromDateString, toDateString, selectedItem!!)
        initDefaultDateRangeSelector()
        fragmentBinding!!.totals.setOnClickListener { showPeriodDialog(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a context getString would throw, so the setup is skipped.
        if (context == null) return

        headerBinding = fragmentBinding!!.header
        // The label and the currency code are joined with no separator.
        fragmentBinding!!.balance.text = String.format(
            "%s%s",
            getString(R.string.available_balance_part),
            SessionManager.getInstance().getCurrency()
        )
        with(fragmentBinding!!) {
            list.setHasFixedSize(true)
            list.setItemViewCacheSize(25)

            val layoutManager = LinearLayoutManager(requireActivity())
            list.layoutManager = layoutManager
            list.setItemViewCacheSize(5)
            list.recycledViewPool.clear()
        }
        // Starts empty; updateTransactionList replaces its contents after each load.
        adapter = TransactionAdapter(requireActivity(), ArrayList())
        fragmentBinding!!.list.adapter = adapter

        headerBinding!!.headerColumn2Txt.visibility = View.GONE

        footerBinding = fragmentBinding!!.footer

        fragmentBinding!!.title.setText(R.string.last_7_days)

        // Runs in the view lifecycle scope, so the work is cancelled when the view is destroyed;
        // the result is published through edgeBalanceLiveDataPublic.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fetchEdgeBalance()
        }
        // Both observers are tied to viewLifecycleOwner and are removed with the view.
        viewModel.edgeBalanceLiveDataPublic.observe(viewLifecycleOwner, { onBalanceResult(it) })
        viewModel.transactions.observe(viewLifecycleOwner, { onTransactionsResult(it) })
    }

    internal fun initDefaultDateRangeSelector() {

        // Position in this list is the index the dialog reports back and the index periodIndex
        // preselects, so the order matters.
        val datePeriodList = ArrayList<String>()
        datePeriodList.add(getString(R.string.today))
        datePeriodList.add(getString(R.string.yesterday))
        datePeriodList.add(getString(R.string.last_7_days))
        datePeriodList.add(getString(R.string.last_30_days))
        datePeriodList.add(getString(R.string.custom_period))

        fragmentBinding!!.filters.setOnClickListener {
            showDateRangeDialog(datePeriodList, it)
        }
    }

    private fun showDateRangeDialog(datePeriodList: List<String>, v: View) {
        val dialogCallback =
            TransactionsContentFragmentInitDefaultDateRangeSelectorDateSelectorDialogClosure1x1(
                this,
                datePeriodList
            )

        // The last argument preselects the row at periodIndex.
        BottomUpSpinnerDialog(
            requireContext(), dialogCallback, getString(R.string.title_time_interval),
            datePeriodList, null, periodIndex
        ).also { it.show(requireActivity().supportFragmentManager, it.tag) }
    }

    private fun showTransactions(transactions: Transactions) {
        if (context == null) return
        // Returns silently if any binding has already been cleared.
        if (fragmentBinding == null || headerBinding == null || footerBinding == null) return
        fragmentBinding!!.list.visibility = View.VISIBLE
        // A net deposit of exactly zero hides the header value columns; any other value shows it
        // formatted in the session currency.
        if (transactions.netDeposit == .0) {
            showNoTransactions()
        } else {
            showFewTransactions(transactions)
        }
        // Both sorts are stable: time ascending then reversed gives newest first, and sorting by
        // type then reversing gives types in descending order with each type's entries oldest
        // first. Example: A@1, A@2, B@1 ends as B@1, A@1, A@2.
        val sortedTransactions = transactions.transactions.toMutableList()
        sortedTransactions.sortWith { transaction, other -> transaction.time.compareTo(other.time) }
        sortedTransactions.reverse()
        sortedTransactions.sortWith { transaction, other -> transaction.type.compareTo(other.type) }
        sortedTransactions.reverse()
        updateTransactionList(sortedTransactions)
    }

    private fun showNoTransactions() {
        headerBinding!!.headerColumn2Txt.visibility = View.GONE
        headerBinding!!.headerColumn3Txt.visibility = View.GONE
        footerBinding!!.text.visibility = View.GONE
        fragmentBinding!!.emptyMessage.visibility = View.GONE
    }

    private fun showFewTransactions(transactions: Transactions) {
        headerBinding!!.headerColumn2Txt.visibility = View.VISIBLE
        headerBinding!!.headerColumn3Txt.visibility = View.VISIBLE

        // A leading space separates the value from the column label.
        headerBinding!!.headerColumn3Txt.text = String.format(
            " %s", FormatUtils.formatCurrency(
                SessionManager.getInstance().getCurrency(), transactions.netDeposit
            )
        )

        footerBinding!!.text.visibility = View.VISIBLE
        fragmentBinding!!.emptyMessage.visibility = View.VISIBLE
    }

    private fun onBalanceResult(balance: Either<MBError, AccountBalance>) {
        // fold sends the error side to onBalanceError and the success side to showBalance.
        balance.fold(::onBalanceError, ::showBalance)
    }

    private fun showBalance(balance: AccountBalance) {
        // Safe calls, unlike the other display code, so a balance arriving with no header does
        // nothing.
        headerBinding?.headerColumn1Txt?.text = String.format(
            " %s", FormatUtils.formatCurrency(
                SessionManager.getInstance().getCurrency(), balance.freeFunds
            )
        )
    }

    private fun onTransactionsResult(balance: Either<MBError, Transactions>) {
        balance.fold(::onTransactionsError, ::onTransactionsLoaded)
    }

    private fun onBalanceError(err: MBError) {
        UiErrorUtils.showError(requireActivity(), err)
    }

    private fun onTransactionsError(err: MBError) {
        UiErrorUtils.showError(requireActivity(), err)
    }

    private fun onTransactionsLoaded(transactions: Transactions) {
        showTransactions(transactions)
    }

    private fun updateTransactionList(transactions: List<Transactions.Transaction>) {
        // An empty list shows the summary and header container instead and clears the adapter so
        // stale rows vanish.
        if (transactions.isEmpty()) {
            with(fragmentBinding!!) {
                summary.visibility = View.VISIBLE
                headerContainer.visibility = View.VISIBLE
                list.visibility = View.GONE
                adapter!!.updateTransactions(ArrayList())
            }

            return
        }

        // Converts the sorted domain transactions into the adapter's display rows.
        val displayTransactions = Converters.transactionsToUi(transactions)
        with(fragmentBinding!!) {
            summary.visibility = View.GONE
            headerContainer.visibility = View.GONE
            list.visibility = View.VISIBLE
            adapter!!.updateTransactions(displayTransactions)
            // The listener is set again on every update, replacing the previous one.
            adapter!!.setItemClickListener(object : TransactionAdapter.ItemClickListener {
                override fun onItemClick(transactionId: String?) {
                    // Copies the tapped transaction id to the clipboard with the label "secret"
                    // and confirms it in a gray snackbar anchored on the divider.
                    val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip: ClipData = ClipData.newPlainText("secret", transactionId)
                    clipboard.setPrimaryClip(clip)
                    UiUtils.showColoredSnackbar(
                        requireActivity(),
                        fragmentBinding!!.divider,
                        getString(R.string.payment_id_copied),
                        transactionId,
                        "gray"
                    ).show()
                }
            })
        }
    }


    /**
     * Formats the current instant in UTC with a literal Z; adding zero days leaves the time
     * unchanged.
     */
    internal fun getTodayDate(): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, 0)
        return simpleDateFormat.format(calendar.time)
    }

    /**
     * Same format, shifted back one day at the same time of day.
     */
    internal fun getYesterdayDate(): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return simpleDateFormat.format(calendar.time)
    }

    /**
     * Same format, seven days back; used as the default start in onStart.
     */
    internal fun getWeekAgoDate(): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        return simpleDateFormat.format(calendar.time)
    }

    /**
     * Same format, thirty days back.
     */
    internal fun getMonthAgoDate(): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -30)
        return simpleDateFormat.format(calendar.time)
    }

    /**
     * Same format, eighty-nine days back.
     */
    internal fun getQuarterAgoDate(): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -89)
        return simpleDateFormat.format(calendar.time)
    }

    /**
     * Show date picker for "from" date
     */
    internal fun showFromDatePicker(isEdge: Boolean) {
        // Opens on today's date; a max date one second before now keeps future days out.
        if (context != null) {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            val fromDialog = DatePickerDialog(
                requireActivity(),
                DatePickerDialog.OnDateSetListener { _, y, m, d -> onFromDateSet(isEdge, y, m, d) },
                year,
                month,
                day
            )
            fromDialog.datePicker.maxDate = System.currentTimeMillis() - 1000
            fromDialog.setTitle(getString(R.string.start_date))
            fromDialog.show()
        }
    }

    private fun onFromDateSet(isEdge: Boolean, year: Int, month: Int, day: Int) {
        // DatePicker months are zero-based while LocalDate's are one-based, hence month + 1;
        // toDate gives local midnight of the chosen day.
        val selectedDate = org.joda.time.LocalDate(year, month + 1, day)
        fromDate = selectedDate.toDate()
        updateFromDate(fromDate, isEdge)
        // Picking a start date immediately chains to the end picker; if that picker is cancelled,
        // only fromDateString has changed and nothing is fetched.
        showToDatePicker(isEdge)
    }

    /**
     * Show date picker for "to" date
     */
    private fun showToDatePicker(isEdge: Boolean) {
        if (context != null) {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            val toDialog = android.app.DatePickerDialog(
                requireActivity(),
                DatePickerDialog.OnDateSetListener { _, y, m, d -> onToDateSet(isEdge, y, m, d) },
                year,
                month,
                day
            )
            // Limits the end date to 90 days after the start: 1000L*60*60*24*90 = 7,776,000,000
            // ms, computed in Long because it would overflow Int.
            toDialog.datePicker.maxDate = fromDate.time + (1000L * 60 * 60 * 24 * 90)
            toDialog.setTitle(getString(R.string.end_date))
            toDialog.show()
        }
    }

    private fun onToDateSet(isEdge: Boolean, year: Int, month: Int, day: Int) {
        val selectedDate = org.joda.time.LocalDate(year, month + 1, day)
        // Adds one day so the range ends at the midnight after the chosen day and the whole day is
        // included.
        toDate = selectedDate.plusDays(1).toDate()
        updateToDate(toDate, isEdge)
    }

    internal fun updateFromDate(date: Date, isEdge: Boolean) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        // The formatter has no UTC zone set, so the edge text uses the default zone with a literal
        // Z; the other form is epoch seconds, e.g. 86,400,123 ms becomes "86400".
        fromDateString = if (isEdge) dateFormat.format(date) else (date.time / 1000).toString()
    }

    internal fun updateToDate(date: Date, isEdge: Boolean) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        if (isEdge) {
            toDateString = dateFormat.format(date)
            // In the edge branch a fetch happens only when both bounds are set, and both are then
            // cleared so the next fetch needs a new start and end.
            if (fromDateString != "" && toDateString != "") {
                viewModel.fetchTransactions(fromDateString, toDateString, selectedItem!!)
                fromDateString = ""
                toDateString = ""
            }
        } else {
            // The non-edge branch fetches at once with whatever fromDateString currently holds.
            toDateString = (date.time / 1000).toString()
            viewModel.fetchTransactions(fromDateString, toDateString, selectedItem!!)
        }
    }

    private fun showPeriodDialog(v: View) {
        val dialogCallback =
            TransactionsContentFragmentOnStartPeriodDialogClosure1x1(this)

        // Always preselects the first type row, regardless of the current selectedItem.
        BottomUpSpinnerDialog(
            requireContext(), dialogCallback, getString(R.string.title_transactions),
            getTypeNames(), null, 0
        ).also { it.show(requireActivity().supportFragmentManager, it.tag) }
    }

    /**
     * Names follow the same order as buildTypeItems, so a dialog index maps to the same item in
     * both lists.
     */
    private fun getTypeNames(): LinkedList<String> {
        val types = LinkedList<String>()
        buildTypeItems().forEach { types.add(it.name) }
        return types
    }

    internal fun buildTypeItems(): ArrayList<ListItem> {
        // sortedMapOf orders entries by label text, so item order depends on the localized
        // strings, and two equal labels would collapse into one entry.
        val convertedParameters = sortedMapOf(
            getString(R.string.all) to listOf(""),
            getString(R.string.transfer_in) to listOf("manual", "transfer"),
            getString(R.string.payout) to listOf("payout"),
            getString(R.string.comission) to listOf("commission"),
            getString(R.string.stake) to listOf("stake"),
            getString(R.string.transfer_out) to listOf("transfer"),
            getString(R.string.bonus) to listOf("bonus"),
            getString(R.string.winnings) to listOf("winnings"),
            getString(R.string.buy_in) to listOf("buy_in")
        )
        val items = ArrayList<ListItem>()
        convertedParameters.forEach { (key, value) ->
            val item = ListItem()
            item.name = key
            // Joins the type filters into a comma-separated list
            val builder = StringBuilder()
            value.forEach {
                builder.append(it)
                builder.append(",")
            }
            // Drops the trailing comma: ["manual", "transfer"] gives "manual,transfer", and the
            // "All" entry [""] gives an empty string.
            item.data = builder.substring(0, builder.length - 1)
            items.add(item)
        }


        return items
    }
}
