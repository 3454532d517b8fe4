/*
 * Shows a bottom sheet where the user can cash out a position on one runner. It loads a cash-out
 * quote through BettingViewModel, shows profit, payout and stake, and posts a cash-out request
 * when the button is pressed. onCreateDialog attaches the LiveData observers. onResume fills the
 * labels, subscribes to the market through the WSS manager and asks for the first quote, and the
 * first quote response starts a Timer that asks again every five seconds. Post results either
 * switch to a waiting footer for delayed cash-outs or open a separate status Dialog that closes
 * after 2.5 seconds. onDismiss removes the subscription, the EventBus registration and the Timer.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.android.sdk.event.EventUtils
import com.android.sdk.event.WssDialogEvent
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.cashout.CashoutGetResponse
import com.android.sdk.model.cashout.CashoutPostRequest
import com.android.sdk.model.cashout.CashoutPostResponse
import com.android.sdk.model.fold
import com.android.sdk.model.sportEventsData.Runner
import com.android.sdk.utils.Odds
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.databinding.DialogCashoutBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.utils.CashOutUtils
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.BettingViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.uiCustomComponents.SwipeDismissTouchListener
import com.android.xanadu.matchbook.utils.FormatUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.core.content.ContextCompat

/**
 * Takes the runner to cash out, a position map passed on to WssDialogEvent, two match lists used
 * only by CashOutUtils.calculateCashOutAmount, and a page source label sent with the opened
 * analytics event.
 */
class CashOutDialog(
  private val context: Context,
  r: Runner,
  posMap: Map<*, *>,
  listMatchesFiltered: List<*>,
  listMatches: List<*>,
  private val pageSource: String
) : BottomSheetDialogFragment() {

  /**
   * Set in onCreateView and cleared in onDestroyView; the handlers below dereference it with !!,
   * so they need the view to exist when they run.
   */
  internal var binding: DialogCashoutBinding? = null
  /**
   * True until the first poll tick runs. While it is true, a quote response may re-show the dialog
   * and call startPolling; after that, responses only update the views.
   */
  internal var showEnabled = true
  /**
   * Holds the id of a cash-out the server reported as delayed; only onPostResponse writes it.
   */
  internal var cashOutId: String? = null
  /**
   * Scoped to this fragment; observeViewModel attaches to its three LiveData streams.
   */
  internal val viewModel: BettingViewModel by viewModels()
  /**
   * Non-null while polling is active, which makes startPolling return at once; onDismiss cancels
   * it and sets it back to null.
   */
  private var timer: Timer? = null
  /**
   * onEvent replaces this with each WssDialogEvent runner, so the odds line and the submitted
   * request use the latest runner data.
   */
  private var runner: Runner = r
  private val positionMap = posMap
  private val filteredMatches = listMatchesFiltered
  private val matches = listMatches

  /**
   * Shows the error, then turns the cash-out button into a disabled message. Three known
   * closed-status messages map to localized strings; any other message is shown as its raw text.
   */
  private fun onGetError(it: MBError) {
    UiErrorUtils.showError(requireActivity(), it)

    val errorMessage = UiErrorUtils.getErrorMessage(it)
    binding!!.cancelButton.isEnabled = false
    if (errorMessage.contains("Event status is closed")) {
      binding!!.cancelButton.setText(R.string.cash_invalid_event_closed)
    } else if (errorMessage.contains("Market status is closed")) {
      binding!!.cancelButton.setText(R.string.cash_invalid_market_closed)
    } else if (errorMessage.contains("Runner status is closed")) {
      binding!!.cancelButton.setText(R.string.cash_invalid_runner_closed)
    } else {
      binding!!.cancelButton.text = errorMessage
    }
    // Clearing the listener as well as disabling the button leaves no click handler from an
    // earlier quote attached.
    binding!!.cancelButton.setOnClickListener(null)
  }

  /**
   * Renders one cash-out quote and ignores a null quote or a missing dialog. Unavailable or failed
   * quotes show the figures and a disabled button with the reason. Available or delayed quotes
   * colour the figures and arm the button to post exactly the quoted profit and amount. Any other
   * status only shows the dialog and starts polling.
   */
  private fun onGetResponse(it: CashoutGetResponse?) {
    if (it == null || dialog == null) {
      return
    }

    // Only responses that arrive before the first poll tick re-show a hidden dialog; exceptions
    // from show() are swallowed.
    if (dialog != null && !dialog!!.isShowing && showEnabled) {
      try {
        dialog!!.show()
      } catch (e: Exception) {

      }
    }

    // startPolling returns early when a timer exists, so repeated responses keep a single polling
    // timer.
    if (showEnabled) {
      startPolling(runner)
    }
    if (it.status.equals("unavailable", ignoreCase = true) || it.status.equals("failed", ignoreCase = true)) {

      // Any exception while formatting or rounding falls back to the no-cash placeholder in all
      // three fields.
      try {
        binding!!.summaryValueText.setTextColor(ContextCompat.getColor(context, R.color.grey))
        binding!!.payoutText.setTextColor(ContextCompat.getColor(context, R.color.grey))
        binding!!.totalValueText.setTextColor(ContextCompat.getColor(context, R.color.grey))
        setProfitTextColor(binding!!.summaryValueText, java.lang.Double.valueOf(FormatUtils.roundValue(it.profit)).toDouble())
        binding!!.payoutText.setTextColor(ContextCompat.getColor(context, R.color.black))
        binding!!.totalValueText.setTextColor(ContextCompat.getColor(context, R.color.black))
        binding!!.summaryValueText.text = FormatUtils.formatCurrency(it.currency, it.profit)
        // The total is the stake part of the payout: an amount of 25.00 with a profit of 5.00
        // shows 20.00.
        binding!!.totalValueText.text = FormatUtils.formatCurrency(it.currency, it.amount - it.profit)
        // Called before the payout text is replaced, so the arrow compares the previously shown
        // payout with the new one.
        setProfitDrawable(binding!!.payoutText, CashOutUtils.roundToDecimals(it.amount, 2), false)
        binding!!.payoutText.text = FormatUtils.formatCurrency(it.currency, it.amount)
      } catch (ex: Exception) {
        setProfitDrawable(binding!!.payoutText, 0.0, false)
        binding!!.summaryValueText.text = getString(R.string.main_mobile_results_nocash)
        binding!!.payoutText.text = getString(R.string.main_mobile_results_nocash)
        binding!!.totalValueText.text = getString(R.string.main_mobile_results_nocash)
      }

      binding!!.cancelButton.setText(R.string.no_cashout_available)

      // showErrorText puts a localized reason on the button for known codes and shows a generic
      // error for others.
      if (it.unavailabilityReason != "") {
        showErrorText(it.unavailabilityReason)
      }

      binding!!.cancelButton.isEnabled = false
      binding!!.cancelButton.setOnClickListener(null)
    } else if (it.status.equals("available", ignoreCase = true) || it.status.equals("delayed", ignoreCase = true)) {

      binding!!.summaryValueText.setTextColor(ContextCompat.getColor(context, R.color.black))
      binding!!.payoutText.setTextColor(ContextCompat.getColor(context, R.color.black))
      binding!!.totalValueText.setTextColor(ContextCompat.getColor(context, R.color.black))

      binding!!.cancelButton.isEnabled = true
      binding!!.cancelButton.setText(R.string.cash_cashout_summary)

      // A zero profit or amount counts as no offer; in that case the total text keeps whatever it
      // last showed.
      if (it.profit == 0.0 || it.amount == 0.0) {
        setProfitDrawable(binding!!.payoutText, 0.0, false)
        binding!!.summaryValueText.text = getString(R.string.main_mobile_results_nocash)
        binding!!.payoutText.text = getString(R.string.main_mobile_results_nocash)
      } else {
        setProfitTextColor(binding!!.summaryValueText, java.lang.Double.valueOf(FormatUtils.roundValue(it.profit)).toDouble())
        binding!!.summaryValueText.text = FormatUtils.formatCurrency(it.currency, it.profit)
        binding!!.totalValueText.text = FormatUtils.formatCurrency(it.currency, it.amount - it.profit)
        setProfitDrawable(binding!!.payoutText, CashOutUtils.roundToDecimals(it.amount, 2), true)
        binding!!.payoutText.text = FormatUtils.formatCurrency(it.currency, it.amount)
      }
      binding!!.cancelButton.setOnClickListener(null)
      // The lambda captures this quote's profit and amount; the next quote replaces the listener
      // with its own values.
      binding!!.cancelButton.setOnClickListener { _ ->
        viewModel.postCashoutRequest(CashoutPostRequest(runner.id, it.profit, it.amount))
      }
    }
  }

  /**
   * fold sends the error side to onGetError and the success side to onGetResponse.
   */
  private fun onGetResult(either: Either<MBError, CashoutGetResponse?>?) {
    either!!.fold({ onGetError(it) }, { onGetResponse(it) })
  }

  /**
   * fold sends the error side to onPostError and the success side to onPostResponse.
   */
  private fun onPostResult(either: Either<MBError, CashoutPostResponse?>?) {
    either!!.fold({ onPostError(it) }, { onPostResponse(it) })
  }

  /**
   * Handles a failed cash-out post. It shows the error dialog and, if the sheet dialog still
   * exists, replaces it with a failure status dialog. It then restores the cancel and cash-out
   * buttons in place of the waiting footer.
   */
  private fun onPostError(it: MBError) {
    UiErrorUtils.showErrorDialog(requireActivity(), it)

    if (dialog != null) {
      MbAnalytics.logCashoutSubmitted(context, false, "unknown")

      // The status dialog cannot be closed by back or an outside touch; it closes through a tap on
      // the header, a swipe, or the 2500 ms timer.
      val dialog1 = Dialog(context!!, R.style.Theme_MatchBook_Dialog_NoTitle)
      dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
      dialog1.setContentView(R.layout.dialog_betplaced)

      val headerLayout = dialog1.findViewById<LinearLayout>(R.id.layoutID)

      dialog1.setCancelable(false)
      dialog1.setCanceledOnTouchOutside(false)
      val backgroundLayout = dialog1.findViewById<LinearLayout>(R.id.different_status_background)
      val contentLayout = dialog1.findViewById<LinearLayout>(R.id.different_status_container)
      val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
      contentLayout.addView(inflater.inflate(R.layout.layout_status_dialog_failed_cashout, null, false))

      // The cast relies on the header sitting in a FrameLayout in dialog_betplaced; the 42 dp
      // bottom margin is converted to pixels for the device density.
      val buttonParams = headerLayout.layoutParams as FrameLayout.LayoutParams
      buttonParams.setMargins(0, 0, 0, UiUtils.dpToPx(context!!, 42f).toInt())
      headerLayout.layoutParams = buttonParams

      headerLayout.setOnClickListener { dismissPostErrorDialog(dialog1, it) }

      if (dialog1.window != null) {
        dialog1.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context!!, R.color.black_alpha_25)))
        dialog1.window!!.attributes.windowAnimations = R.style.PlaceBetDialogAnimation
      }

      dismissDialogAfterDelay(dialog1)

      // When the swipe removes the content and the background layout has no children left, the
      // status dialog is dismissed.
      contentLayout.setOnTouchListener(SwipeDismissTouchListener(
        contentLayout,
        null
      ) { _: View?, _: Any? ->
        backgroundLayout.removeView(contentLayout)
        if (backgroundLayout.getChildAt(0) == null) {
          dialog1.dismiss()
        }
      })
      // The sheet is dismissed before the status dialog appears, and that dismissal also runs the
      // onDismiss cleanup.
      dialog!!.dismiss()
      dialog1.show()
    }

    binding!!.footerLayout.visibility = View.GONE
    binding!!.cancelButton.visibility = View.VISIBLE
    binding!!.cashOutButton.visibility = View.VISIBLE
  }

  private fun dismissPostErrorDialog(dialog: Dialog, v: View) {
    dialog.dismiss()
  }

  /**
   * Handles the answer to a cash-out post. A delayed status shows the waiting footer and starts a
   * helper with the wait time. Other statuses log analytics and either open a success or failure
   * status dialog or, for a price shift, show a notice in the sheet for three seconds and keep it
   * open.
   */
  private fun onPostResponse(it: CashoutPostResponse?) {
    if (it == null) {
      return
    }

    if (dialog != null) {
      if (it.status.equals("delayed", ignoreCase = true)) {
        cashOutId = it.id
        binding!!.footerLayout.visibility = View.VISIBLE
        binding!!.cancelButton.visibility = View.GONE
        binding!!.cashOutButton.visibility = View.GONE

        // The wait is the server delay plus one second, in milliseconds: a delay of 3 gives 4000.
        // Returning here skips the button reset below, so the footer stays visible.
        CashOutDialogSetUpObserversClosure2x2x1x1(this, (it.delay + 1) * 1000L).start()
        return
      } else {
        val dialog1 = Dialog(context!!, R.style.Theme_MatchBook_Dialog_NoTitle)
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog1.setContentView(R.layout.dialog_betplaced)
        val headerLayout = dialog1.findViewById<LinearLayout>(R.id.layoutID)
        dialog1.setCancelable(false)
        dialog1.setCanceledOnTouchOutside(false)

        val backgroundLayout = dialog1.findViewById<LinearLayout>(R.id.different_status_background)
        val contentLayout = dialog1.findViewById<LinearLayout>(R.id.different_status_container)
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val layout: View?
        if (it.status.equals("success", ignoreCase = true)) {
          MbAnalytics.logCashoutSubmitted(context, true, "")

          layout = inflater.inflate(R.layout.layout_status_dialog_success_cashout, null, false)
          // Success shows the returned profit in the session currency.
          layout.findViewById<TextView>(R.id.text_value_1).text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), it.profit)
        } else if ("price_shift".equals(it.failureReason, ignoreCase = true)) {
          MbAnalytics.logCashoutSubmitted(context, false, "price_shift")
          layout = null
          // A price shift keeps the sheet open and swaps the fee text for a notice that is
          // reverted 3000 ms later; the inner catch covers views that are gone by then.
          binding!!.detailTitleText.setText(R.string.cash_cashout_price_shift)
          binding!!.detailTitleText.visibility = View.VISIBLE
          binding!!.feeText.visibility = View.GONE
          try {
            binding!!.detailTitleText.postDelayed({
              try {
                binding!!.detailTitleText.visibility = View.GONE
                binding!!.feeText.visibility = View.VISIBLE
              } catch (ex: Exception) {

              }
            }, 3000)
          } catch (ex: Exception) {

          }
        } else {
          // Other failures show a readable label from getErrorMessage; turning off all-caps keeps
          // the label's mixed case.
          layout = inflater.inflate(R.layout.layout_status_dialog_failed_cashout, null, false)

          val textValue = layout.findViewById<TextView>(R.id.text_value_1)
          textValue.isAllCaps = false
          textValue.text = getErrorMessage(it.failureReason)

          MbAnalytics.logCashoutSubmitted(context, false, it.failureReason)
        }

        if (layout != null) {
          contentLayout.addView(layout)

          val buttonParams = headerLayout.layoutParams as FrameLayout.LayoutParams
          buttonParams.setMargins(0, 0, 0, UiUtils.dpToPx(context!!, 42f).toInt())
          headerLayout.layoutParams = buttonParams

          headerLayout.setOnClickListener { dismissPostResponseDialog(dialog1, it) }

          if (dialog1.window != null) {
            dialog1.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context!!, R.color.black_alpha_25)))
            dialog1.window!!.attributes.windowAnimations = R.style.PlaceBetDialogAnimation
          }

          dismissDialogAfterDelay(dialog1)

          contentLayout.setOnTouchListener(SwipeDismissTouchListener(
            contentLayout,
            null
          ) { _: View?, _: Any? ->
            backgroundLayout.removeView(contentLayout)
            if (backgroundLayout.getChildAt(0) == null) {
              dialog1.dismiss()
            }
          })
          dialog1.show()
          // Both the success and the failure status dialogs post the bet placed event before the
          // sheet is dismissed.
          EventUtils.postBetPlacedEvent()
          dialog!!.dismiss()
        }
      }
    }

    // Reached when the dialog is missing, after a price shift, or after a status dialog has been
    // shown.
    binding!!.footerLayout.visibility = View.GONE
    binding!!.cancelButton.visibility = View.VISIBLE
    binding!!.cashOutButton.visibility = View.VISIBLE
  }

  private fun dismissPostResponseDialog(dialog: Dialog, v: View) {
    dialog.dismiss()
  }

  /**
   * This stream is handled like the post stream, with three differences: the status dialog is
   * shown without first checking that the sheet dialog exists, the delayed case passes the whole
   * response to its helper, and cashOutId is not stored.
   */
  private fun onCashoutResult(either: Either<MBError, CashoutPostResponse?>?) {
    either!!.fold({ onCashoutError(it) }, { onCashoutResponse(it) })
  }

  /**
   * Logs an unknown failure and replaces the sheet with the failure status dialog, whatever the
   * error.
   */
  private fun onCashoutError(it: MBError) {
    UiErrorUtils.showErrorDialog(requireActivity(), it)
    MbAnalytics.logCashoutSubmitted(context, false, "unknown")

    val dialog1 = Dialog(context!!, R.style.Theme_MatchBook_Dialog_NoTitle)
    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog1.setContentView(R.layout.dialog_betplaced)

    val headerLayout = dialog1.findViewById<LinearLayout>(R.id.layoutID)

    dialog1.setCancelable(false)
    dialog1.setCanceledOnTouchOutside(false)
    val backgroundLayout = dialog1.findViewById<LinearLayout>(R.id.different_status_background)
    val contentLayout = dialog1.findViewById<LinearLayout>(R.id.different_status_container)
    val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    contentLayout.addView(inflater.inflate(R.layout.layout_status_dialog_failed_cashout, null, false))

    val buttonParams = headerLayout.layoutParams as FrameLayout.LayoutParams
    buttonParams.setMargins(0, 0, 0, UiUtils.dpToPx(context!!, 42f).toInt())
    headerLayout.layoutParams = buttonParams

    headerLayout.setOnClickListener { dismissCashoutErrorDialog(dialog1, it) }

    if (dialog1.window != null) {
      dialog1.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context!!, R.color.black_alpha_25)))
      dialog1.window!!.attributes.windowAnimations = R.style.PlaceBetDialogAnimation
    }

    dismissDialogAfterDelay(dialog1)

    contentLayout.setOnTouchListener(SwipeDismissTouchListener(
      contentLayout,
      null
    ) { _: View?, _: Any? ->
      backgroundLayout.removeView(contentLayout)
      if (backgroundLayout.getChildAt(0) == null) {
        dialog1.dismiss()
      }
    })
    dialog!!.dismiss()
    dialog1.show()
  }

  private fun dismissCashoutErrorDialog(dialog: Dialog, v: View) {
    dialog.dismiss()
  }

  /**
   * Has the same outcomes as onPostResponse. For a status dialog, the bet placed event and the
   * sheet dismissal happen before the dialog is shown.
   */
  private fun onCashoutResponse(it: CashoutPostResponse?) {
    if (it == null)
      return

    if (it.status.equals("delayed", ignoreCase = true)) {
      binding!!.footerLayout.visibility = View.VISIBLE
      binding!!.cancelButton.visibility = View.GONE
      binding!!.cashOutButton.visibility = View.GONE

      // Receives the whole response plus the wait time; a delay of 0 gives 1000 ms.
      CashOutDialogSetUpObserversClosure3x2x1x1(this, it, (it.delay + 1) * 1000L).start()
    } else {
      val dialog1 = Dialog(context!!, R.style.Theme_MatchBook_Dialog_NoTitle)
      dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
      dialog1.setContentView(R.layout.dialog_betplaced)
      val headerLayout = dialog1.findViewById<LinearLayout>(R.id.layoutID)
      dialog1.setCancelable(false)
      dialog1.setCanceledOnTouchOutside(false)
      val backgroundLayout = dialog1.findViewById<LinearLayout>(R.id.different_status_background)
      val contentLayout = dialog1.findViewById<LinearLayout>(R.id.different_status_container)
      val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

      val layout: View?
      if (it.status.equals("success", ignoreCase = true)) {
        MbAnalytics.logCashoutSubmitted(context, true, "")

        layout = inflater.inflate(R.layout.layout_status_dialog_success_cashout, null, false)
        layout.findViewById<TextView>(R.id.text_value_1).text = FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), it.profit)
      } else if ("price_shift".equals(it.failureReason, ignoreCase = true)) {
        MbAnalytics.logCashoutSubmitted(context, false, "price_shift")
        layout = null
        binding!!.detailTitleText.setText(R.string.cash_cashout_price_shift)
        binding!!.detailTitleText.visibility = View.VISIBLE
        binding!!.feeText.visibility = View.GONE
        try {
          binding!!.detailTitleText.postDelayed({
            try {
              binding!!.detailTitleText.visibility = View.GONE
              binding!!.feeText.visibility = View.VISIBLE
            } catch (ex: Exception) {

            }
          }, 3000)

        } catch (ex: Exception) {

        }
      } else {
        layout = inflater.inflate(R.layout.layout_status_dialog_failed_cashout, null, false)

        val textValue = layout.findViewById<TextView>(R.id.text_value_1)
        textValue.isAllCaps = false
        textValue.text = getErrorMessage(it.failureReason)

        MbAnalytics.logCashoutSubmitted(context, false, it.failureReason)
      }

      if (layout != null) {
        contentLayout.addView(layout)

        val buttonParams = headerLayout.layoutParams as FrameLayout.LayoutParams
        buttonParams.setMargins(0, 0, 0, UiUtils.dpToPx(context!!, 42f).toInt())
        headerLayout.layoutParams = buttonParams

        headerLayout.setOnClickListener { dismissCashoutResponseDialog(dialog1, it) }

        if (dialog1.window != null) {
          dialog1.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context!!, R.color.black_alpha_25)))
          dialog1.window!!.attributes.windowAnimations = R.style.PlaceBetDialogAnimation
        }

        dismissDialogAfterDelay(dialog1)

        contentLayout.setOnTouchListener(SwipeDismissTouchListener(
          contentLayout,
          null
        ) { _: View?, _: Any? ->
          backgroundLayout.removeView(contentLayout)
          if (backgroundLayout.getChildAt(0) == null) {
            dialog1.dismiss()
          }
        })
        EventUtils.postBetPlacedEvent()
        dialog!!.dismiss()
        dialog1.show()
      }
    }
  }

  private fun dismissCashoutResponseDialog(dialog: Dialog, v: View) {
    dialog.dismiss()
  }

  /**
   * Each call creates its own Timer and schedules one task with the dialog after 2500 ms. The
   * timer is not kept in a field, so onDismiss does not cancel it.
   */
  private fun dismissDialogAfterDelay(d: Dialog) {
    Timer().schedule(CashOutDialogDismissDialogAfterTimeTimerTaskClosure(d), 2500)
  }

  /**
   * Inflates with the fragment's own layoutInflater and no parent, without using the inflater and
   * container passed in.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DialogCashoutBinding.inflate(layoutInflater)
    return binding!!.root
  }

  /**
   * Drops the binding together with the view; code that runs after this cannot rely on it.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  /**
   * Runs only when the view, dialog and context all exist. It fills the static labels and
   * subscribes to the runner's market so WSS updates arrive as WssDialogEvent. It then draws the
   * odds, asks for the first quote and registers with EventBus.
   */
  override fun onResume() {
    super.onResume()

    if (binding != null && dialog != null && context != null) {
      binding!!.statusText.text = runner.name
      binding!!.noteValueText.text = runner.market.name
      binding!!.totalText.text = runner.event.name
      val wssDialogEvent = WssDialogEvent(runner, context, positionMap)

      BaseApplication.wssManager.subscribeMarketWithDialog(runner.market, wssDialogEvent)
      showRunnerOdds(runner)
      binding!!.noteText.append("... ")
      binding!!.amountText.text = getString(R.string.payout) + ":"
      binding!!.detailText.text = getString(R.string.back_odds_label) + ":"
      binding!!.summaryText.text = getString(R.string.back_profit_label) + ":"
      // This button only closes the sheet; cancelButton is the one that submits the cash-out.
      binding!!.cashOutButton.setOnClickListener { dismiss() }
      viewModel.loadRunnerCashoutInfo(runner.id)

      MbAnalytics.logCashoutOpened(context, runner.event.sportMetaTag.name, runner.event.id.toString(), pageSource)
      // EventBus rejects registering the same subscriber twice, and onResume can run more than
      // once, so the check is needed.
      if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this)
      }
    }
  }

  /**
   * Opens the sheet fully expanded; if the dialog is not a BottomSheetDialog, the method returns
   * without changes.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    if (dialog != null && context != null) {
      val d: BottomSheetDialog? = dialog as? BottomSheetDialog
      val behavior = d?.behavior ?: return
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
  }

  /**
   * Observers are attached here, before the view exists, with the fragment as the lifecycle owner.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    observeViewModel()
    val dialog = super.onCreateDialog(savedInstanceState)
    // On show, the design_bottom_sheet container's background is made transparent, so the inflated
    // layout's own background is what shows.
    dialog.setOnShowListener { _: DialogInterface ->
      val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
      bottomSheet.setBackgroundResource(android.R.color.transparent)
    }
    return dialog
  }

  /**
   * Cleanup runs inside a try, so a failure in logging, the WSS manager or unregistering does not
   * stop the timer from being cancelled below.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    try {
      MbAnalytics.logCashoutClosed(context)
      BaseApplication.wssManager.clearDialogEvent()
      EventBus.getDefault().unregister(this)
    } catch (ignored: Exception) {
    }
    // Cancelling stops further polls and purge removes cancelled tasks; setting the field to null
    // lets a later quote start polling again.
    if (timer != null) {
      timer!!.cancel()
      timer!!.purge()
      timer = null
    }
  }

  /**
   * Maps failure codes from a post response to English labels for the failure status dialog; any
   * code not listed gives an empty label.
   */
  private fun getErrorMessage(error: String): String {

    return when (error) {
      "runner_suspended" -> "Runner Suspended"
      "balanced_position" -> "Cashed out"
      "event_suspended" -> "Event Suspended"
      "runner_status" -> "Runner Status"
      "market_status" -> "Market Status"
      "market_suspended" -> "Market Suspended"
      "low_liquidity" -> "Low Liquidity"
      "event_status" -> "Event Status"
      "insufficient_funds" -> "Insufficient Funds"
      else -> ""
    }
  }

  /**
   * Maps an unavailability reason to a localized button label. price_shift goes to the detail
   * title instead; unknown reasons leave the button on its no-cash-out text and show a generic
   * error.
   */
  private fun showErrorText(error: String) {

    when (error) {
      "runner_suspended" -> binding!!.cancelButton.setText(R.string.cash_invalid_runner_suspended)
      "balanced_position" -> binding!!.cancelButton.setText(R.string.cash_invalid_cashed_out)
      "event_suspended" -> binding!!.cancelButton.setText(R.string.cash_invalid_event_suspended)
      "runner_status" -> binding!!.cancelButton.setText(R.string.cash_invalid_runner_status)
      "market_status" -> binding!!.cancelButton.setText(R.string.cash_invalid_market_status)
      "market_suspended" -> binding!!.cancelButton.setText(R.string.cash_invalid_market_suspended)
      "low_liquidity" -> binding!!.cancelButton.setText(R.string.cash_invalid_low_liquidity)
      "event_status" -> binding!!.cancelButton.setText(R.string.cash_invalid_event_status)
      "insufficient_funds" -> binding!!.cancelButton.setText(R.string.cash_invalid_insufficient_funds)
      "price_shift" -> binding!!.detailTitleText.setText(R.string.cash_cashout_price_shift)
      else -> {
        val unknownError = getString(R.string.no_cashout_available_2)
        UiErrorUtils.showError(context, unknownError)
      }
    }
  }

  /**
   * Called on the main thread for each WSS update about the subscribed market.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: WssDialogEvent?) {
    if (event != null) {
      // Update the runner
      runner = event.runner

      showRunnerOdds(runner)
    }
  }

  /**
   * Captures the runner passed in, so polls keep asking for that runner's id even after onEvent
   * replaces the field. The first poll runs after 100 ms, then one every 5000 ms.
   */
  private fun startPolling(runner: Runner) {
    if (timer != null)
      return

    timer = Timer()
    timer!!.schedule(
      object : TimerTask() {
        override fun run() {
          // Runs on the Timer's thread; clearing the flag stops later responses from re-showing
          // the dialog.
          showEnabled = false
          viewModel.loadRunnerCashoutInfo(runner.id)
        }
      },
      100,
      5000
    )
  }

  /**
   * Compares the number currently shown with the new amount, before the caller replaces the text.
   * Shown 12.50 with new 10.00 gives the up arrow, 10.00 with 12.50 the down arrow, and equal
   * values no arrow.
   */
  private fun setProfitDrawable(tv: TextView?, amount: Double, shallShow: Boolean) {
    try {
      if (shallShow) {
        if (tv!!.text.isNotEmpty()) {

          // For text containing a space, such as one with a currency prefix, only the part from
          // the space onward is parsed; a parse failure lands in the catch and clears the arrow.
          val isCurrency = tv.text.toString().contains(" ")
          val numberAsString = if (isCurrency) tv.text.toString().substring(tv.text.toString().indexOf(" ")) else tv.text.toString()
          if (numberAsString.toDouble() > amount) {
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_cash_up, 0, 0, 0)
          } else if (numberAsString.toDouble() < amount) {
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_cash_down, 0, 0, 0)
          } else {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
          }
        }
      } else {
        tv!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
      }
    } catch (ex: Exception) {
      tv!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
  }

  /**
   * Green for positive, red for negative, black for zero; each check is separate, so exactly one
   * applies to any ordinary number.
   */
  private fun setProfitTextColor(v: TextView?, value: Double) {
    if (value > 0.0) {
      v!!.setTextColor(ContextCompat.getColor(context!!, R.color.green))
    }
    if (value < 0.0) {
      v!!.setTextColor(ContextCompat.getColor(context!!, R.color.red))
    }
    if (value == 0.0) {
      v!!.setTextColor(ContextCompat.getColor(context!!, R.color.black))
    }
  }

  /**
   * Shows the odds and available amount next to the cash-out figures. priceIndex becomes the index
   * of the first lay price. When the computed cash-out amount is below 0.1, it shows the entry
   * just before that lay price if it is a back price; otherwise it shows the lay price itself.
   * Anything unusable shows the no-cash placeholder.
   */
  private fun showRunnerOdds(runner: Runner) {
    if (dialog != null) {
      val textOdds = dialog!!.findViewById<TextView>(R.id.textOdds)
      val textSize = dialog!!.findViewById<TextView>(R.id.textSize)
      var priceIndex = -1
      for (i in runner.prices.indices) {
        if (runner.prices[i].side == "lay") {
          priceIndex = i
          break
        }
      }
      val amount = CashOutUtils.calculateCashOutAmount(filteredMatches, matches, runner)
      if (amount < 0.1) {
        try {
          if (priceIndex == -1) {
            // With no lay price, the last entry is checked: prices [back 2.0, back 2.1] use index
            // 1. With [back 2.0, back 2.1, lay 2.2], priceIndex is 2, so index 1 is used as well.
            priceIndex = runner.prices.size
          }
          // If the first entry is a lay price, index -1 throws and the catch shows the
          // placeholder.
          if (runner.prices.isNotEmpty() && runner.prices[priceIndex - 1].side == "back") {
            setProfitDrawable(textOdds, runner.prices[priceIndex - 1].odds, true)
            textOdds.text = Odds.formatOdds(
              AppConfigAndConst.remoteConfig, runner.prices[priceIndex - 1].odds,
              SessionManager.getInstance().getOddsType(), "back"
            )
            textSize.text = FormatUtils.formatCurrency(
              SessionManager.getInstance().getCurrency(), runner.prices[priceIndex - 1].availableAmount
            )
          } else {
            setProfitDrawable(textOdds, 0.0, false)
            textOdds.text = getString(R.string.main_mobile_results_nocash)
            textSize.text = getString(R.string.main_mobile_results_nocash)
          }
        } catch (ex: Exception) {
          setProfitDrawable(textOdds, 0.0, false)
          textOdds.text = getString(R.string.main_mobile_results_nocash)
          textSize.text = getString(R.string.main_mobile_results_nocash)
        }
      } else {
        // At or above the 0.1 threshold, only an existing lay price is shown; otherwise the
        // placeholder appears.
        if (priceIndex != -1) {
          try {
            if (runner.prices.isNotEmpty() && runner.prices[priceIndex].side == "lay") {
              setProfitDrawable(textOdds, runner.prices[priceIndex].odds, true)
              textOdds.text = Odds.formatOdds(
                AppConfigAndConst.remoteConfig, runner.prices[priceIndex].odds,
                SessionManager.getInstance().getOddsType(), "lay"
              )
              textSize.text = FormatUtils.formatCurrency(
                SessionManager.getInstance().getCurrency(), runner.prices[priceIndex].availableAmount
              )
            } else {
              setProfitDrawable(textOdds, 0.0, false)
              textOdds.text = getString(R.string.main_mobile_results_nocash)
              textSize.text = getString(R.string.main_mobile_results_nocash)
            }
          } catch (ex: Exception) {
            setProfitDrawable(textOdds, 0.0, false)
            textOdds.text = getString(R.string.main_mobile_results_nocash)
            textSize.text = getString(R.string.main_mobile_results_nocash)
          }
        } else {
          setProfitDrawable(textOdds, 0.0, false)
          textOdds.text = getString(R.string.main_mobile_results_nocash)
          textSize.text = getString(R.string.main_mobile_results_nocash)
        }
      }
    }

  }

  /**
   * Connects the view model streams: runner cash-out info goes to the quote handlers, the post
   * result to onPostResult, and getCashoutInfo to onCashoutResult.
   */
  private fun observeViewModel() {
    viewModel.getRunnerCashoutInfo().observe(this, { onGetResult(it) })
    viewModel.getCashoutPostResult().observe(this, { onPostResult(it) })
    viewModel.getCashoutInfo().observe(this, { onCashoutResult(it) })
  }

}
