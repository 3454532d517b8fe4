/*
 * Lets the user choose a self-exclusion period, confirm it in a bottom sheet and send it through
 * RgViewModel, then restarts the app at StartLauncherActivity once the request succeeds.
 * manageSelfExclusion sets a six-month default and wires the period field and the second button.
 * The period dialog rewrites the shared fields periodUnit, periodAmount, untilCalendar,
 * selectedPeriod and untilDateText. The confirm sheet passes this fragment to
 * SelfExclusionRgDetailManageSelfExclusionSelfExclusionDialogClosure2x1. Results arrive through
 * selfExclusionLive, observed in onViewCreated, and lead either to error UI or to a success sheet.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.SelfExclusionResponse
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.StartLauncherActivity
import com.android.xanadu.matchbook.databinding.FragmentSelfExclusionContentBinding
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.viewModel.RgViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.ToolbarFragment
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class SelfExclusionRgDetail : ToolbarFragment() {

    // Binding variable
    internal var binding: FragmentSelfExclusionContentBinding? = null

    /**
     * These four fields are always assigned together, by manageSelfExclusion and by each dialog
     * choice, so they describe one option; for example, position 2 gives "years", 1.5, now plus 18
     * months, and periods[2].
     */
    internal var periodUnit: String? = null
    internal var periodAmount: Double? = null
    internal var untilCalendar: Calendar? = null
    internal var selectedPeriod: String? = null

    /**
     * viewModels() scopes the RgViewModel to this fragment, so it outlives configuration changes
     * but not the fragment itself.
     */
    private val viewModel: RgViewModel by viewModels()

    /** Inflate the layout for this fragment */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentSelfExclusionContentBinding.inflate(inflater, container, false)
        // The non-null assertion holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here is why later callbacks guard with binding?.let rather than
        // binding!!.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is set in onResume so it is reapplied each time the fragment returns to the
        // front; the cast throws ClassCastException unless the host activity is an
        // AccountActivity.
        setUpToolbar(
            (requireActivity() as AccountActivity).toolbar,
            getString(R.string.responsible_gambling),
            false,
            true,
            null,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MbTrackingBasics.getInstance().trackScreen(
            MbTrackingBasics.ScreenClass.ACCOUNT,
            MbTrackingBasics.ScreenName.ACCOUNT_MISC_RESP_GAMBLING,
        )
        // -------- period picker (calendar-based) ----------
        manageSelfExclusion()

        /* first button returns back */
        binding!!.firstButton.setOnClickListener { v: View ->
            this.navigateBack(v)
        }

        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed;
        // LiveData delivers its latest value again to a newly created view that observes it.
        viewModel.selfExclusionLive.observe(viewLifecycleOwner) { result ->
            handleExclusionResult(result)
        }
    }

    /**
     * Holds the formatted end date of the chosen period; it is set only in the period dialog
     * callback, so it stays empty until the user picks an entry there.
     */
    internal var untilDateText: String = ""

    private fun navigateBack(v: View) {
        NavHostFragment.findNavController(this).navigateUp()
    }

    private fun handleExclusionResult(result: Either<MBError, SelfExclusionResponse>) {
        // fold sends the error side to showError and the response side to handleExclusionSuccess.
        result.fold(
            { error -> showError(error) },
            { response -> handleExclusionSuccess(response) },
        )
    }

    private fun showError(error: MBError) {
        // requireActivity throws if the fragment is detached, and this call happens before the
        // activity check below.
        UiErrorUtils.showError(
            requireActivity(),
            error,
        )

        // The spinner is hidden and the red snackbar shown only while both the activity and the
        // view still exist.
        activity?.let { act ->
            binding?.let { bind ->
                hideProgress()
                UiUtils.showSnackbar(
                    act,
                    bind.backgroundView,
                    getString(R.string.technical_difficulties_snackbar),
                    "",
                    "red",
                ).show()
            }
        }
    }

    private fun handleExclusionSuccess(response: SelfExclusionResponse) {
        // The same activity and binding guards as in showError keep a late result from touching a
        // destroyed view.
        activity?.let { act ->
            binding?.let { bind ->
                hideProgress()
                showSuccessDialog()
            }
        }
    }

    /**
     * Shows the progress bar and asks the view model to apply the exclusion, always with the
     * status "self-excluded"; the bar is hidden again only when a result reaches
     * selfExclusionLive, and binding must be non-null when this is called.
     */
    internal fun submitSelfExclusion(
        timeOutAmount: Double,
        timeOutPeriod: String,
        reason: String,
        untilDate: String,
    ) {
        binding!!.progressBar.visibility = View.VISIBLE

        val context = requireContext()

        viewModel.performSelfExclusion(
            context,
            timeOutAmount,
            timeOutPeriod,
            reason,
            "self-excluded",
            untilDate,
        )
    }

    internal fun computeDaysBetween(start: java.util.Date, end: java.util.Date): Long {
        // Works on raw epoch milliseconds, so local-time shifts are not accounted for.
        val diff = end.time - start.time
        // TimeUnit.convert truncates toward zero: 36 hours gives 1, 23 hours gives 0, and an end
        // before start gives a negative count.
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
    }

    /**
     * Formats a Date as "HH:mm a 'on' EEEE dd<suffix> 'of' MMMM yyyy"
     * (adds correct ordinal suffix).
     */
    internal fun formatUntilDate(d: Date): String {
        val cal = Calendar.getInstance().apply { time = d }
        val dayOfMonth = cal.get(Calendar.DAY_OF_MONTH)

        // The 11th, 12th and 13th take "th" even though their last digits are 1, 2 and 3.
        val suffix = if (dayOfMonth in 11..13) {
            "th"
        } else {
            // Otherwise the last digit decides: 21 gives "st", 22 gives "nd", 23 gives "rd", and
            // 24 or 30 give "th".
            when (dayOfMonth % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
        }

        // The suffix is quoted so SimpleDateFormat prints it as literal text; dd pads to two
        // digits, so the 2nd prints as "02nd".
        val pattern = "HH:mm a 'on' EEEE dd'$suffix' 'of' MMMM yyyy"
        // The default locale sets the day and month names and the AM/PM marker.
        return SimpleDateFormat(pattern, Locale.getDefault()).format(d)
    }

    private fun hideProgress() {
        // Touches the progress bar only while the fragment is attached and its view still exists.
        if (activity != null) {
            binding?.let { bind ->
                bind.progressBar.visibility = View.GONE
            }
        }
    }

    // ---------------- Helper: guided period picker ----------------
    private fun manageSelfExclusion() {
        // The string array needs at least one entry for the default here, and ten for every branch
        // of the period dialog.
        val periods =
            resources.getStringArray(R.array.self_exclusion_period_array).toList()
        // This default matches dialog position 0: six months, counted from the moment the view is
        // set up.
        periodUnit = "months"
        periodAmount = 6.0
        untilCalendar = Calendar.getInstance()
        // Calendar.add moves to the same day of the target month and clamps it to that month's
        // length, so 31 August plus six months gives the last day of February.
        untilCalendar!!.add(Calendar.MONTH, 6)
        selectedPeriod = periods[0]
        binding!!.noEditField.setInputTextViewText(selectedPeriod)

        // The field shows the period dialog; the second button shows the confirmation sheet.
        binding!!.noEditField.setOnClickListener {
            showPeriodDialog(periods, it)
        }

        binding!!.secondButton.setOnClickListener {
            showConfirmDialog(it)
        }
    }

    private fun showPeriodDialog(periods: List<String>, view: View) {
        activity?.let {
            val dialog = BottomUpSpinnerDialog(
                requireContext(),
                object : BottomUpSpinnerDialog.OnDialogClickListener {
                    override fun onItemSelected(position: Int) {
                        // Position 0 is stored in months; positions 1 to 9 are stored in years, in
                        // half-year steps from 1.0 to 5.0, and the added months are always the
                        // year amount times twelve, for example 2.5 years and 30 months for
                        // position 4.
                        when (position) {
                            0 -> {
                                periodUnit = "months"
                                periodAmount = 6.0
                                untilCalendar = Calendar.getInstance()
                                untilCalendar!!.add(Calendar.MONTH, 6)
                                selectedPeriod = periods[0]
                                binding!!.noEditField.setInputTextViewText(selectedPeriod)
                            }

                            1 -> {
                                periodUnit = "years"
                                periodAmount = 1.0
                                untilCalendar = Calendar.getInstance()
                                untilCalendar!!.add(Calendar.MONTH, 12)
                                selectedPeriod = periods[1]
                                binding!!.noEditField.setInputTextViewText(selectedPeriod)
                            }

                            2 -> {
                                periodUnit = "years"
                                periodAmount = 1.5
                                untilCalendar = Calendar.getInstance()
                                untilCalendar!!.add(Calendar.MONTH, 18)
                                selectedPeriod = periods[2]
                                binding!!.noEditField.setInputTextViewText(selectedPeriod)
                            }

                            3 -> {
                                periodUnit = "years"
                                periodAmount = 2.0
                                untilCalendar = Calendar.getInstance()
                                untilCalendar!!.add(Calendar.MONTH, 24)
                                selectedPeriod = periods[3]
                                binding!!.noEditField.setInputTextViewText(selectedPeriod)
                            }

                            4 -> {
                                periodUnit = "years"
                                periodAmount = 2.5
                                untilCalendar = Calendar.getInstance()
                                untilCalendar!!.add(Calendar.MONTH, 30)
                                selectedPeriod = periods[4]
                                binding!!.noEditField.setInputTextViewText(selectedPeriod)
                            }

                            5 -> {
                                periodUnit = "years"
                                periodAmount = 3.0
                                untilCalendar = Calendar.getInstance()
                                untilCalendar!!.add(Calendar.MONTH, 36)
                                selectedPeriod = periods[5]
                                binding!!.noEditField.setInputTextViewText(selectedPeriod)
                            }

                            6 -> {
                                periodUnit = "years"
                                periodAmount = 3.5
                                untilCalendar = Calendar.getInstance()
                                untilCalendar!!.add(Calendar.MONTH, 42)
                                selectedPeriod = periods[6]
                                binding!!.noEditField.setInputTextViewText(selectedPeriod)
                            }

                            7 -> {
                                periodUnit = "years"
                                periodAmount = 4.0
                                untilCalendar = Calendar.getInstance()
                                untilCalendar!!.add(Calendar.MONTH, 48)
                                selectedPeriod = periods[7]
                                binding!!.noEditField.setInputTextViewText(selectedPeriod)
                            }

                            8 -> {
                                periodUnit = "years"
                                periodAmount = 4.5
                                untilCalendar = Calendar.getInstance()
                                untilCalendar!!.add(Calendar.MONTH, 54)
                                selectedPeriod = periods[8]
                                binding!!.noEditField.setInputTextViewText(selectedPeriod)
                            }

                            9 -> {
                                periodUnit = "years"
                                periodAmount = 5.0
                                untilCalendar = Calendar.getInstance()
                                untilCalendar!!.add(Calendar.MONTH, 60)
                                selectedPeriod = periods[9]
                                binding!!.noEditField.setInputTextViewText(selectedPeriod)
                            }

                            else -> { /* Do nothing */ }
                        }
                        // Runs after every selection, the else branch included, and reformats
                        // whatever untilCalendar currently holds; the end date is counted from the
                        // moment of selection, not from submission.
                        untilDateText = formatUntilDate(untilCalendar!!.time)
                    }
                },
                getString(R.string.period_selection),
                periods,
                null,
                0,
            )
            dialog.show(
                requireActivity().supportFragmentManager,
                dialog.tag,
            )
        }
    }

    private fun showConfirmDialog(view: View) {
        // The sheet is built only while the activity and view exist; its text shows the current
        // selectedPeriod, and this fragment is handed to the listener object.
        activity?.let {
            binding?.let { bind ->
                val dialog = BottomSheetFragment(
                    false,
                    getString(R.string.self_exclusion),
                    getString(R.string.self_exclusion_dialog_description),
                    "${getString(R.string.period)} $selectedPeriod",
                    "",
                    getString(R.string.submit),
                    getString(R.string.cancel),
                    "DISABLED",
                    -1,
                    SelfExclusionRgDetailManageSelfExclusionSelfExclusionDialogClosure2x1(this),
                )
                dialog.show(
                    requireActivity().supportFragmentManager,
                    dialog.tag,
                )
            }
        }
    }

    private fun showSuccessDialog() {
        // Built without the activity or binding guards used elsewhere; it is shown only from
        // handleExclusionSuccess after those guards have passed.
        val dialog = BottomSheetFragment(
            false,
            getString(R.string.self_exclusion),
            getString(R.string.self_exclusion_success_description),
            getString(R.string.self_exclusion_dialog_success),
            "",
            "DISABLED",
            getString(R.string.okay),
            "DISABLED",
            -1,
            object : BottomSheetFragment.OnDialogClickListener {
                override fun onFirstButtonClick() { /* Do nothing */ }
                override fun onSecondButtonClick() {
                    val intent = Intent(activity, StartLauncherActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK starts the launcher in a fresh task and
                    // finishes the existing task's activities, so Back cannot return to the
                    // account screens.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }

                override fun onThirdButtonClick() { /* Do nothing */ }
                override fun onDismiss() { /* Do nothing */ }
            },
        )
        dialog.show(
            requireActivity().supportFragmentManager,
            dialog.tag,
        )
    }
}
