/*
 * Lets the user choose a time-out length in days or weeks, confirm it in a bottom sheet, and
 * submit it through RgViewModel as a "timeout" self-exclusion. setupFields sets the defaults and
 * click listeners, and the two picker dialogs update amount and period. confirmTimeOut turns these
 * into an end date and asks for confirmation; its first button calls submitTimeOut. The result
 * comes back through selfExclusionLive, which onResult splits into onError or onSelfExclusion. On
 * success, the session token in preferences is blanked, and dismissing the confirmation dialog
 * restarts the app at StartLauncherActivity in a cleared task.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import android.content.Context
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
import com.android.xanadu.matchbook.databinding.FragmentTimeOutContentBinding
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.viewModel.RgViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.ToolbarFragment
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class TimeOutRgDetail : ToolbarFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    private var binding: FragmentTimeOutContentBinding? = null

    /**
     * Either "days" or "weeks"; confirmTimeOut treats any value other than "weeks" as days.
     */
    private var period: String? = null
    /**
     * Number of period units, stored as a Double but truncated with toInt when the end date is
     * computed.
     */
    private var amount: Double = 0.0

    /**
     * Set by confirmTimeOut and read again by the bottom-sheet callbacks to work out the logged
     * range in days.
     */
    private var untilCalendar: Calendar? = null
    /**
     * The formatted end date, shown in the confirmation sheet and sent as untilDate to the view
     * model.
     */
    private var untilDateText: String? = null

    private val viewModel by viewModels<RgViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = FragmentTimeOutContentBinding.inflate(
                inflater,
                container,
                false)
        binding = layout

        return layout.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Assumes the host is AccountActivity; any other host throws ClassCastException here.
        val toolbar = (requireActivity() as AccountActivity).toolbar
        setUpToolbar(
                toolbar,
                getString(R.string.rg_self_exclusion),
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
        setupFields()
        binding!!.cancelButton.setOnClickListener { NavHostFragment.findNavController(this).popBackStack() }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which is
        // when binding is nulled.
        viewModel.selfExclusionLive.observe(viewLifecycleOwner, this::onResult)
    }

    private fun onSelfExclusion(response: SelfExclusionResponse) {
        // Reduces to activity == null || binding == null; a result arriving after the view is gone
        // is dropped.
        if (activity == null || (activity != null && binding == null)) return

        hideProgress()
        showSelfExclusionDialog(response)
        // Overwrites SESSION_TOKEN in "MyPrefs" with an empty string; apply writes asynchronously.
        val sharedPreferences = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("SESSION_TOKEN", "")
        editor.apply()
    }

    private fun submitTimeOut(timeOutAmount: Double, timeOutPeriod: String, reason: String, untilDate: String) {
        // The progress bar shown here is hidden by hideProgress on both the success and the error
        // path.
        binding!!.progressBar.visibility = View.VISIBLE
        // "timeout" is the requestedType that showSelfExclusionDialog later checks before showing
        // its dialog.
        viewModel.performSelfExclusion(requireContext(), timeOutAmount, timeOutPeriod, reason, "timeout", untilDate)
    }

    private fun daysBetween(d1: Date, d2: Date): Long {
        // convert truncates partial days, so a difference of 6 days 23 hours gives 6.
        return TimeUnit.DAYS.convert(d2.time - d1.time, TimeUnit.MILLISECONDS)
    }

    // Formats the date with the English ordinal suffix of the day of month
    private fun formatUntilDate(date: Date): String {
        // Ordinal suffix chosen from the day of month: the patterns differ only in the quoted
        // suffix after dd.
        val calendar = Calendar.getInstance()
        calendar.time = date
        val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]

        // Days 11 to 13 need this branch, since the modulo below would give them st, nd and rd; 11
        // becomes "11th".
        return if (dayOfMonth in 11..18) {
            // HH is the 24-hour field shown alongside the a marker, so 14:05 prints as "14:05 PM";
            // names follow the default locale.
            val df = SimpleDateFormat("HH:mm a 'on' EEEE dd'th' 'of' MMMM yyyy", Locale.getDefault())
            df.format(date)
        } else {
            // Last digit picks the suffix: day 21 gives "21st", 22 gives "22nd", 23 gives "23rd",
            // 30 falls to "30th".
            when (dayOfMonth % 10) {
                1 -> {
                    val df = SimpleDateFormat("HH:mm a 'on' EEEE dd'st' 'of' MMMM yyyy", Locale.getDefault())
                    df.format(date)
                }
                2 -> {
                    val df = SimpleDateFormat("HH:mm a 'on' EEEE dd'nd' 'of' MMMM yyyy", Locale.getDefault())
                    df.format(date)
                }
                3 -> {
                    val df = SimpleDateFormat("HH:mm a 'on' EEEE dd'rd' 'of' MMMM yyyy", Locale.getDefault())
                    df.format(date)
                }
                else -> {
                    val df = SimpleDateFormat("HH:mm a 'on' EEEE dd'th' 'of' MMMM yyyy", Locale.getDefault())
                    df.format(date)
                }
            }
        }
    }

    private fun hideProgress() {
        if (activity == null || (activity != null && binding == null)) return
        binding!!.progressBar.visibility = View.GONE
    }

    private fun setupFields() {
        // Defaults match index 0 of rg_activation_period, which the field is set to show.
        period = "days"
        binding!!.secondReadOnlyField.setInputTextViewText(
            resources.getStringArray(R.array.rg_activation_period).toList()[0],
        )
        binding!!.secondReadOnlyField.setOnClickListener { this.pickPeriodUnit(it) }

        // 1.0 matches the first rg_time_out entry, which the field is set to show.
        amount = 1.0
        binding!!.firstReadOnlyField.setInputTextViewText(
            resources.getStringArray(R.array.rg_time_out).toList()[0],
        )
        binding!!.firstReadOnlyField.setOnClickListener { this.pickAmount(it) }

        binding!!.retryButton.setOnClickListener { confirmTimeOut(it) }
    }

    private fun pickPeriodUnit(view: View) {
        if (activity != null) {
            val dialog = BottomUpSpinnerDialog(
                    requireActivity(),
                    object : BottomUpSpinnerDialog.OnDialogClickListener {

                        override fun onItemSelected(position: Int) {
                            binding!!.secondReadOnlyField.setInputTextViewText(
                                    resources.getStringArray(R.array.rg_activation_period).toList()[position],
                            )
                            // Only positions 0 and 1 change period; any other position updates the
                            // text but leaves period as it was.
                            when (position) {
                                0 -> period = "days"
                                1 -> period = "weeks"
                            }
                        }
                    },
                    this.getString(R.string.select_time),
                    resources.getStringArray(R.array.rg_activation_period).toList(),
                    null,
                    0)
            dialog.show(
                requireActivity().supportFragmentManager,
                dialog.tag,
            )
        }
    }

    private fun pickAmount(view: View) {
        if (activity != null) {
            val dialog = BottomUpSpinnerDialog(
                    requireContext(),
                    object : BottomUpSpinnerDialog.OnDialogClickListener {

                        override fun onItemSelected(position: Int) {
                            binding!!.firstReadOnlyField.setInputTextViewText(
                                    resources.getStringArray(R.array.rg_time_out).toList()[position],
                            )
                            // Positions 0 to 5 map to 1.0 to 6.0; any other position changes the
                            // displayed text but not amount.
                            when (position) {
                                0 -> amount = 1.0
                                1 -> amount = 2.0
                                2 -> amount = 3.0
                                3 -> amount = 4.0
                                4 -> amount = 5.0
                                5 -> amount = 6.0
                            }
                        }
                    },
                    this.getString(R.string.select_time),
                    resources.getStringArray(R.array.rg_time_out).toList(),
                    null,
                    0)
            dialog.show(
                requireActivity().supportFragmentManager,
                dialog.tag,
            )
        }
    }

    private fun confirmTimeOut(view: View) {
        if (activity != null) {
            // The end date is counted from the moment of confirmation, e.g. 2 weeks from Monday
            // 10:00 gives Monday 10:00 fourteen days later.
            untilCalendar = Calendar.getInstance()
            if (period == "weeks")
                // Adding to WEEK_OF_MONTH adds whole weeks of seven days each.
                untilCalendar!!.add(Calendar.WEEK_OF_MONTH, amount.toInt())
            else
                untilCalendar!!.add(Calendar.DATE, amount.toInt())

            val date = untilCalendar!!.time
            untilDateText = formatUntilDate(date)

            val dialog = BottomSheetFragment(
                    false,
                    getString(R.string.rg_self_exclusion),
                    getString(R.string.rg_reason_form),
                    getString(R.string.rg_you_will_be_excluded_from_the_end) + " " + untilDateText,
                    "",
                    getString(R.string.change_self_exclusion),
                    getString(R.string.cancel),
                    "DISABLED",
                    -1,
                    object : BottomSheetFragment.OnDialogClickListener {
                        // Logs the chosen range with "false" without submitting; any exception
                        // from the analytics call is swallowed so the dialog flow continues.
                        override fun onSecondButtonClick() {
                            try {
                                val todayDate = Calendar.getInstance().time
                                val selectedDate = untilCalendar!!.time
                                val range = daysBetween(todayDate, selectedDate).toInt()
                                MbAnalytics.logResponsibleTimeout(
                                    activity,
                                    range,
                                    "false",
                                )
                            } catch (_: Exception) {
                            }
                        }

                        override fun onDismiss() {}

                        override fun onThirdButtonClick() {}

                        // Submits the current amount and period, the reason typed in inputField,
                        // and the formatted end-date string rather than the Calendar.
                        override fun onFirstButtonClick() {
                            submitTimeOut(
                                    amount,
                                    period!!,
                                    binding!!.inputField.getInputText(),
                                    untilDateText!!,
                            )
                            // Logging runs after the request has started, with "true"; a failure
                            // here is swallowed and does not affect the submission.
                            try {
                                val todayDate = Calendar.getInstance().time
                                val selectedDate = untilCalendar!!.time
                                val range = daysBetween(todayDate, selectedDate).toInt()
                                MbAnalytics.logResponsibleTimeout(
                                    activity,
                                    range,
                                    "true",
                                )
                            } catch (_: Exception) {
                            }
                        }
                    },
            )
            dialog.show(
                requireActivity().supportFragmentManager,
                dialog.tag,
            )
        }
    }

    private fun showSelfExclusionDialog(response: SelfExclusionResponse) {
        // Responses of any other type show no dialog, although onSelfExclusion has still cleared
        // the session token.
        if (response.requestedType != "timeout") return

        val dialog = BottomSheetFragment(
                false,
                this.getString(R.string.rg_self_exclusion),
                this.getString(R.string.rg_self_exclusion_confirmed),
                this.getString(R.string.rg_self_exclusion_cooling_off),
                this.getString(R.string.rg_you_will_be_excluded_until, response.requestedUntilDate),
                this.getString(R.string.done),
                "DISABLED",
                "DISABLED",
                -1,
                object : BottomSheetFragment.OnDialogClickListener {
                    // Dismissing the dialog relaunches StartLauncherActivity; CLEAR_TASK with
                    // NEW_TASK removes the existing activities of the task first.
                    override fun onDismiss() {
                        val intent = Intent(activity, StartLauncherActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                    override fun onFirstButtonClick() {}
                    override fun onSecondButtonClick() {}
                    override fun onThirdButtonClick() {}
                },
        )
        dialog.show(
            requireActivity().supportFragmentManager,
            dialog.tag,
        )
    }

    private fun onResult(result: Either<MBError, SelfExclusionResponse>) {
        // The left side (MBError) goes to onError and the right side (SelfExclusionResponse) goes
        // to onSelfExclusion.
        result.fold(::onError, ::onSelfExclusion)
    }

    private fun onError(error: MBError) {
        // Runs before the binding check, so the error is shown even after the view is gone;
        // requireActivity throws if the fragment is detached.
        UiErrorUtils.showError(requireActivity(), error)
        if (activity == null || (activity != null && binding == null))
            return
        hideProgress()
        // The snackbar is anchored to the divider and shown in red alongside the error shown by
        // UiErrorUtils.
        UiUtils.showSnackbar(
                activity,
                binding!!.divider,
                this.getString(R.string.oops_something_went_wrong),
                "",
                "red").show()
    }
}
