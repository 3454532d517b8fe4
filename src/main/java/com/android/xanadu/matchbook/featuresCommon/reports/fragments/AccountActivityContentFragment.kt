/*
 * Shows an account activity report that compares a current period with the previous one for
 * exchange, casino and cashier figures, using progress bars and formatted amounts. The view
 * model's accountActivityHistory LiveData drives the screen. A success stores the history and
 * binds each section's previous30Days result, or resets that section to placeholders when the
 * result is absent. An error shows a message and resets the exchange and casino sections. Each
 * bind method scales its bars so that the larger of the two compared values fills a fixed share of
 * the bar. The binding exists only between onCreateView and onDestroyView, and every bind, reset
 * and label method dereferences it with !!.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.android.sdk.model.AccountActivityHistory
import com.android.sdk.model.AccountActivityHistory.Cashier.CashierPeriodResult
import com.android.sdk.model.AccountActivityHistory.PeriodResult
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentReportsAccountActivityBinding
import com.android.xanadu.matchbook.featuresCommon.reports.viewmodels.ReportsViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.applyLinkSpans
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import com.android.xanadu.matchbook.utils.FormatUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Reads the current and previous values from a single PeriodResult or CashierPeriodResult per
 * section, so each row compares two periods taken from the same response.
 */
class AccountActivityContentFragment : Fragment() {

    /**
     * Scoped to this fragment through viewModels, so the fetch below and the observer share one
     * ReportsViewModel instance.
     */
    private val viewModel by viewModels<ReportsViewModel>()
    /**
     * Non-null only while the fragment has a view. Every method below uses !!, so none of them may
     * run before onCreateView or after onDestroyView.
     */
    internal var binding: FragmentReportsAccountActivityBinding? = null
    /**
     * The last successful response. It stays null until the first success, and the period selector
     * ignores taps while it is null.
     */
    internal var history: AccountActivityHistory? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here, because the fragment manager adds the returned root
        // itself.
        binding = FragmentReportsAccountActivityBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment instance does not keep the destroyed view hierarchy reachable
        // after its view is gone.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records a new screen view each time.
        MbTrackingBasics.getInstance().trackScreen(MbTrackingBasics.ScreenClass.REPORTS, MbTrackingBasics.ScreenName.REPORTS_ACCOUNT_ACTIVITY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // The header message is rendered with link spans rather than set as plain text.
        applyLinkSpans(context, binding!!.tvAccountActivityHeaderText, getString(R.string.account_reports_message))

        // List order matters: index 0 is last week, 1 is previous 30 days, 2 is last 30 days.
        // Index 2 is the default caption and is reused after every response.
        val periodsLabels = mutableListOf<String>().apply {
            add(getString(R.string.last_week_period_label))
            add(getString(R.string.previous_30_period_label))
            add(getString(R.string.last_30_period_label))
        }
        binding!!.tvPeriodSelector.text = periodsLabels[2]

        // Observed with viewLifecycleOwner, so callbacks arrive only while the view, and therefore
        // binding, exists.
        viewModel.accountActivityHistory.observe(viewLifecycleOwner, { response ->
            response.fold(
                    { appError ->
                        UiErrorUtils.showError(requireActivity(), appError)
                        // On failure the cashier section is left as it was, while exchange and
                        // casino fall back to placeholders.
                        resetExchangeViews()
                        resetCasinoViews()
                        showPeriodLabels(periodsLabels[2])
                    },
                    { accountActivityHistory ->
                        history = accountActivityHistory

                        // Each section is handled on its own; only the previous30Days result is
                        // bound, whatever label the selector currently shows.
                        if (accountActivityHistory.exchange?.previous30Days != null) {
                            bindExchangeResult(accountActivityHistory.exchange!!.previous30Days!!)
                        } else {
                            resetExchangeViews()
                        }

                        if (accountActivityHistory.casino?.previous30Days != null) {
                            bindCasinoResult(accountActivityHistory.casino!!.previous30Days!!)
                        } else {
                            resetCasinoViews()
                        }

                        // history was assigned just above from the same response, so the !! here
                        // reads the object being handled.
                        if (history!!.cashier?.previous30Days != null) {
                            bindCashierResult(history!!.cashier!!.previous30Days!!)
                        } else {
                            resetCashierViews()
                        }

                        // Captions are reset to the last 30 days label after every successful
                        // load.
                        showPeriodLabels(periodsLabels[2])
                    })
        })

        binding!!.tvPeriodSelector.setOnClickListener {
            // Taps before the first successful response do nothing.
            if (history != null) {
                // The closure receives this fragment and the same label list that the dialog
                // displays.
                val dialog = BottomUpSpinnerDialog(
                    requireActivity(),
                    AccountActivityContentFragmentOnViewCreatedDateSelectorDialogClosure2x1(this, periodsLabels),
                    getString(R.string.dialog_title_time_period_label),
                    periodsLabels,
                    null,
                    0
                )
                dialog.show(requireActivity().supportFragmentManager, dialog.tag)
            }
        }

        // Started each time the view is created; the result reaches the screen only through the
        // observer registered above.
        viewModel.fetchAccountActivityHistory()
    }

    /**
     * Writes one current period caption and one previous period caption into all seven metric
     * rows. For either 30-day label, the previous caption is the label with the last_label text
     * replaced by the previous 30 days footer. Any other label, such as last week, gets the fixed
     * previous 7 days header. If a 30-day label does not contain the last_label text, replace
     * leaves it unchanged and both captions read the same.
     */
    internal fun showPeriodLabels(period: String) {
        // The empty initial value is always overwritten by one of the two branches.
        var previousPeriod = ""
        if (period == getString(R.string.last_30_period_label) || period == getString(R.string.previous_30_period_label)) {
            previousPeriod = period.replace(getString(R.string.last_label), getString(R.string.previous_30_period_footer))
        } else {
            previousPeriod = getString(R.string.previous_7_period_header)
        }

        binding!!.tvExchangeVolumePeriod.text = period
        binding!!.tvExchangeVolumePreviousPeriod.text = previousPeriod

        binding!!.tvExchangePnlPeriod.text = period
        binding!!.tvExchangePnlPreviousPeriod.text = previousPeriod

        binding!!.tvExchangeCommissionPeriod.text = period
        binding!!.tvExchangeCommissionPreviousPeriod.text = previousPeriod

        binding!!.tvCashierDepositsPeriod.text = period
        binding!!.tvCashierDepositsPreviousPeriod.text = previousPeriod

        binding!!.tvCashierWithdrawalsPeriod.text = period
        binding!!.tvCashierWithdrawalsPreviousPeriod.text = previousPeriod

        binding!!.tvCasinoVolumePeriod.text = period
        binding!!.tvCasinoVolumePreviousPeriod.text = previousPeriod


        binding!!.tvCasinoPnlPeriod.text = period
        binding!!.tvCasinoPnlPreviousPeriod.text = previousPeriod
    }

    /**
     * Zeroes every exchange bar, puts the placeholder dash in every exchange text, and swaps the
     * content layout for the no-data layout.
     */
    internal fun resetExchangeViews() {
        binding!!.pbExchangeVolume.progress = 0
        binding!!.pbExchangePreviousVolume.progress = 0
        binding!!.tvExchangeVolume.text = getString(R.string.default_empty_line)
        binding!!.tvExchangePreviousVolume.text = getString(R.string.default_empty_line)
        binding!!.tvExchangeVolumeDelta.text = getString(R.string.default_empty_line)

        binding!!.pbExchangePnlLoss.progress = 0
        binding!!.pbExchangePnlProfit.progress = 0
        binding!!.pbExchangePreviousPnlLoss.progress = 0
        binding!!.pbExchangePreviousPnlProfit.progress = 0
        binding!!.tvExchangePnl.text = getString(R.string.default_empty_line)
        binding!!.tvExchangePreviousPnl.text = getString(R.string.default_empty_line)
        binding!!.tvExchangePnlDelta.text = getString(R.string.default_empty_line)

        binding!!.pbExchangeCommission.progress = 0
        binding!!.pbExchangePreviousCommission.progress = 0
        binding!!.tvExchangeCommission.text = getString(R.string.default_empty_line)
        binding!!.tvExchangePreviousCommission.text = getString(R.string.default_empty_line)
        binding!!.tvExchangeCommissionDelta.text = getString(R.string.default_empty_line)

        binding!!.exchangeContentLayout.visibility = View.GONE
        binding!!.exchangeNoDataLayout.visibility = View.VISIBLE
    }

    /**
     * Binds the volume, gross P&L and commission rows. Each row scales its current and previous
     * values against a shared maximum so the two bars are comparable.
     */
    internal fun bindExchangeResult(result: PeriodResult) {
        binding!!.exchangeContentLayout.visibility = View.VISIBLE
        binding!!.exchangeNoDataLayout.visibility = View.GONE
        //Volume
        val volumeMax = max(result.volume, result.previousPeriodVolume) * 100 / 60
        // volumeMax is the larger volume times 100/60, so the larger bar reaches 60. Example:
        // volume 300 and previous 150 give volumeMax 500, which yields bars of 60 and 30. When
        // both volumes are 0 the bars are not assigned here.
        if (volumeMax != 0.0) {
            binding!!.pbExchangeVolume.progress = (100 * result.volume / volumeMax).roundToInt()
            binding!!.pbExchangePreviousVolume.progress = (100 * result.previousPeriodVolume / volumeMax).roundToInt()
        }

        binding!!.tvExchangeVolume.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), result.volume)
        binding!!.tvExchangePreviousVolume.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), result.previousPeriodVolume)
        // The delta goes through formatAmount and then gets a literal percent sign.
        binding!!.tvExchangeVolumeDelta.text = "${FormatUtils.formatAmount(result.volumeDelta)}%"

        //Gross profit and Losses
        val progressMaxForProfitLoss = max(abs(result.grossPnl), abs(result.previousPeriodGrossPnl)) * 100 / 70
        // The profit scale uses the larger absolute P&L times 100/70, while the loss scale uses
        // the signed smaller P&L. The loss scale is negative whenever either P&L is negative, so
        // dividing a negative P&L by it gives a positive bar. Example: grossPnl -140 and previous
        // 70 give scales 200 and -200, so the current loss bar is 70 and the previous profit bar
        // is 35.
        val progressMinForProfitLoss = min(result.grossPnl, result.previousPeriodGrossPnl) * 100 / 70

        // Zero counts as the profit side, so a zero P&L clears the loss bar and shows an empty
        // profit bar.
        if (result.grossPnl >= 0) {
            binding!!.pbExchangePnlLoss.progress = 0
            if (progressMaxForProfitLoss == 0.0) {
                binding!!.pbExchangePnlProfit.progress = 0
            } else {

                binding!!.pbExchangePnlProfit.progress = (result.grossPnl * 100 / progressMaxForProfitLoss).roundToInt()
            }
        } else {
            // A zero loss scale would divide by zero, so the loss bar is set to 0 in that case.
            if (progressMinForProfitLoss == 0.0) {
                binding!!.pbExchangePnlLoss.progress = 0
            } else {
                binding!!.pbExchangePnlLoss.progress = (result.grossPnl * 100 / progressMinForProfitLoss).roundToInt()
            }
            binding!!.pbExchangePnlProfit.progress = 0
        }

        // The previous period uses the same two scales as the current one, so both rows share one
        // reference length.
        if (result.previousPeriodGrossPnl >= 0) {
            binding!!.pbExchangePreviousPnlLoss.progress = 0
            if (progressMaxForProfitLoss == 0.0) {
                binding!!.pbExchangePreviousPnlProfit.progress = 0
            } else {
                binding!!.pbExchangePreviousPnlProfit.progress = (result.previousPeriodGrossPnl * 100 / progressMaxForProfitLoss).roundToInt()
            }
        } else {
            if (progressMinForProfitLoss== 0.0) {
                binding!!.pbExchangePreviousPnlLoss.progress = 0
            } else {
                binding!!.pbExchangePreviousPnlLoss.progress = (result.previousPeriodGrossPnl * 100 / progressMinForProfitLoss).roundToInt()
            }
            binding!!.pbExchangePreviousPnlProfit.progress = 0
        }

        // The P&L amounts are shown with their sign, unlike commission below.
        binding!!.tvExchangePnl.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), result.grossPnl)
        binding!!.tvExchangePreviousPnl.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), result.previousPeriodGrossPnl)
        binding!!.tvExchangePnlDelta.text = "${FormatUtils.formatAmount(result.grossPnlDelta)}%"

        //Commission
        val commissionMax = max(abs(result.commission), abs(result.previousPeriodCommission))
        // Commission bars use absolute values, and the larger one fills 30. Example: commission -6
        // and previous 3 give commissionMax 6 and a scale of 20, so the bars are 30 and 15.
        val progressMaxForCm = commissionMax * 100 / 30

        // If both commissions are below 0.01 in absolute value, both bars are cleared.
        if (commissionMax >= 0.01) {
            if (progressMaxForCm == 0.0) {
                binding!!.pbExchangeCommission.progress = 0
                binding!!.pbExchangePreviousCommission.progress = 0
            } else {
                binding!!.pbExchangeCommission.progress = ((abs(result.commission)) * 100 / progressMaxForCm).roundToInt()
                binding!!.pbExchangePreviousCommission.progress = (abs(result.previousPeriodCommission) * 100 / progressMaxForCm).roundToInt()
            }
        } else {
            binding!!.pbExchangeCommission.progress = 0
            binding!!.pbExchangePreviousCommission.progress = 0
        }

        // A zero delta shows the no-data message. Any other value prints the raw Double with a
        // percent sign and does not go through formatAmount.
        if (result.commissionDelta == 0.0) {
            binding!!.tvExchangeCommissionDelta.text = getString(R.string.no_data_available_message_label)
        } else {
            binding!!.tvExchangeCommissionDelta.text = "${result.commissionDelta}%"
        }

        // Commission amounts are displayed as absolute values.
        binding!!.tvExchangeCommission.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), abs(result.commission))
        binding!!.tvExchangePreviousCommission.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), abs(result.previousPeriodCommission))
    }

    /**
     * Resets the cashier texts and the single deposit bar, then shows the no-data layout.
     */
    internal fun resetCashierViews() {
        binding!!.pbCashierDeposits.progress = 0
        binding!!.tvCashierNetDeposit.text = getString(R.string.default_empty_line)
        binding!!.tvCashierNetDepositDelta.text = getString(R.string.default_empty_line)
        binding!!.tvCashierPreviousNetDeposit.text = getString(R.string.default_empty_line)
        binding!!.tvCashierDeposits.text = getString(R.string.default_empty_line)
        binding!!.tvCashierPreviousDeposits.text = getString(R.string.default_empty_line)
        binding!!.tvCashierDepositsDelta.text = getString(R.string.default_empty_line)
        binding!!.tvCashierWithdrawals.text = getString(R.string.default_empty_line)
        binding!!.tvCashierPreviousWithdrawals.text = getString(R.string.default_empty_line)
        binding!!.tvCashierWithdrawalsDelta.text = getString(R.string.default_empty_line)
        binding!!.cashierContentLayout.visibility = View.GONE
        binding!!.cashierNoDataLayout.visibility = View.VISIBLE
    }

    internal fun bindCashierResult(result: CashierPeriodResult) {
        binding!!.cashierContentLayout.visibility = View.VISIBLE
        binding!!.cashierNoDataLayout.visibility = View.GONE

        // The bar shows deposits as a share of deposits plus absolute withdrawals. Example:
        // deposits 300 and withdrawals -100 give 400, so the bar is 75.
        val progressMax = result.totalDepositAmount + abs(result.totalWithdrawalAmount)

        if (progressMax == 0.0) {
            binding!!.pbCashierDeposits.progress = 0
        } else {
            binding!!.pbCashierDeposits.progress = (result.totalDepositAmount * 100 / progressMax).roundToInt()
        }

        binding!!.tvCashierNetDeposit.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), result.netDepositAmount)
        // A zero net deposit delta hides both the delta text and the previous net deposit amount.
        if (result.netDepositAmountDelta == 0.0) {
            binding!!.tvCashierNetDepositDelta.visibility = View.GONE
            binding!!.tvCashierPreviousNetDeposit.visibility = View.GONE
        } else {
            binding!!.tvCashierNetDepositDelta.visibility = View.VISIBLE
            binding!!.tvCashierPreviousNetDeposit.visibility = View.VISIBLE

            // The format resource is chosen by the sign of the current net deposit. The delta and
            // a literal "%" are passed as its two arguments.
            if (result.netDepositAmount >= 0) {
                binding!!.tvCashierNetDepositDelta.text = String.format(getString(R.string.casino_activity_text_gained), result.netDepositAmountDelta, "%")
            } else {
                binding!!.tvCashierNetDepositDelta.text = String.format(getString(R.string.starting_balance), result.netDepositAmountDelta, "%")
            }
            binding!!.tvCashierPreviousNetDeposit.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), result.previousPeriodNetDepositAmount)
        }

        binding!!.tvCashierDeposits.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), result.totalDepositAmount)
        binding!!.tvCashierPreviousDeposits.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), result.previousPeriodTotalDepositAmount)
        // Uses formatAmount plus a percent sign, matching the exchange deltas.
        binding!!.tvCashierDepositsDelta.text = String.format("%s%s", FormatUtils.formatAmount(result.totalDepositAmountDelta), "%")

        // Withdrawals and their delta are shown as absolute values.
        binding!!.tvCashierWithdrawals.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), abs(result.totalWithdrawalAmount))
        binding!!.tvCashierPreviousWithdrawals.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), abs(result.previousPeriodTotalWithdrawalAmount))
        binding!!.tvCashierWithdrawalsDelta.text = String.format("%s%s", FormatUtils.formatAmount(abs(result.totalWithdrawalAmountDelta)), "%")
    }

    /**
     * For an inactive account, both the content and the no-data layouts are hidden, so the casino
     * section shows nothing at all.
     */
    internal fun resetCasinoViews() {
        if (SessionManager.getInstance().isAccountActive()) {
            binding!!.pbCasinoVolume.progress = 0
            binding!!.pbCasinoPreviousVolume.progress = 0
            binding!!.tvCasinoVolume.text = getString(R.string.default_empty_line)
            binding!!.tvCasinoPreviousVolume.text = getString(R.string.default_empty_line)
            binding!!.tvCasinoVolumeDelta.text = getString(R.string.default_empty_line)

            binding!!.pbCasinoPnlLoss.progress = 0
            binding!!.pbCasinoPnlProfit.progress = 0
            binding!!.pbCasinoPreviousPnlLoss.progress = 0
            binding!!.pbCasinoPreviousPnlProfit.progress = 0

            binding!!.tvCasinoPnl.text = getString(R.string.default_empty_line)
            binding!!.tvCasinoPreviousPnl.text = getString(R.string.default_empty_line)
            binding!!.tvCasinoPnlDelta.text = getString(R.string.default_empty_line)
            binding!!.casinoContentLayout.visibility = View.GONE
            binding!!.casinoNoDataLayout.visibility = View.VISIBLE
        } else {
            binding!!.casinoContentLayout.visibility = View.GONE
            binding!!.casinoNoDataLayout.visibility = View.GONE
        }
    }

    /**
     * Binds casino volume and P&L only for an active account; an inactive account gets both
     * layouts hidden, the same as the reset above.
     */
    internal fun bindCasinoResult(result: PeriodResult) {
        if (SessionManager.getInstance().isAccountActive()) {
            binding!!.casinoContentLayout.visibility = View.VISIBLE
            binding!!.casinoNoDataLayout.visibility = View.GONE
            //in active only : Volume
            val volumeMax = max(result.volume, result.previousPeriodVolume) * 100 / 60
            // Here a zero volumeMax explicitly clears both volume bars.
            if (volumeMax == 0.0) {
                binding!!.pbCasinoVolume.progress = 0
                binding!!.pbCasinoPreviousVolume.progress = 0
            } else {
                binding!!.pbCasinoVolume.progress = (100 * result.volume / volumeMax).roundToInt()
                binding!!.pbCasinoPreviousVolume.progress = (100 * result.previousPeriodVolume / volumeMax).roundToInt()
            }

            binding!!.tvCasinoVolume.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), result.volume)
            binding!!.tvCasinoPreviousVolume.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), result.previousPeriodVolume)

            binding!!.tvCasinoVolumeDelta.text = String.format("%s%s", FormatUtils.formatAmount(result.volumeDelta), "%")

            //in active only : Gross profit and Losses
            val progressMaxForProfit = max(result.grossPnl, result.previousPeriodGrossPnl) * 100 / 70
            // Unlike the exchange section, the profit scale is the signed larger P&L and the loss
            // scale is the signed smaller one, each times 100/70. Example: grossPnl 70 and
            // previous -35 give scales 100 and -50, so the current profit bar is 70 and the
            // previous loss bar is 70.
            val progressMaxForLosses = min(result.grossPnl, result.previousPeriodGrossPnl) * 100 / 70
            // Strictly greater than zero, so a zero P&L takes the loss branch. With a zero or
            // positive loss scale, that branch yields a bar of 0 or less.
            if (result.grossPnl> 0) {
                binding!!.pbCasinoPnlLoss.progress = 0
                if (progressMaxForProfit == 0.0) {
                    binding!!.pbCasinoPnlProfit.progress = 0
                } else {
                    binding!!.pbCasinoPnlProfit.progress = (result.grossPnl * 100 / progressMaxForProfit).roundToInt()
                }
            } else {
                if (progressMaxForLosses == 0.0) {
                    binding!!.pbCasinoPnlLoss.progress = 0
                } else {
                    binding!!.pbCasinoPnlLoss.progress = (result.grossPnl * 100 / progressMaxForLosses).roundToInt()
                }
                binding!!.pbCasinoPnlProfit.progress = 0
            }

            // The same rule is applied to the previous period with the same two scales.
            if (result.previousPeriodGrossPnl > 0) {
                binding!!.pbCasinoPreviousPnlLoss.progress = 0
                if (progressMaxForProfit == 0.0) {
                    binding!!.pbCasinoPreviousPnlProfit.progress = 0
                } else {
                    binding!!.pbCasinoPreviousPnlProfit.progress = (result.previousPeriodGrossPnl * 100 / progressMaxForProfit).roundToInt()
                }
            } else {
                if (progressMaxForLosses == 0.0) {
                    binding!!.pbCasinoPreviousPnlLoss.progress = 0
                } else {
                    binding!!.pbCasinoPreviousPnlLoss.progress = (result.previousPeriodGrossPnl * 100 / progressMaxForLosses).roundToInt()
                }
                binding!!.pbCasinoPreviousPnlProfit.progress = 0
            }

            binding!!.tvCasinoPnl.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), result.grossPnl)
            binding!!.tvCasinoPreviousPnl.text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), result.previousPeriodGrossPnl)
            // The delta is formatted the same way as the exchange and cashier deltas.
            binding!!.tvCasinoPnlDelta.text = String.format("%s%s", FormatUtils.formatAmount(result.grossPnlDelta), "%")

        } else {
            // An inactive account sees neither casino figures nor the no-data notice.
            binding!!.casinoContentLayout.visibility = View.GONE
            binding!!.casinoNoDataLayout.visibility = View.GONE
        }
    }
}
