/*
 * Shows a bottom-sheet dialog for placing a bet builder bet on one exchange event: the user types
 * a stake on a keypad, sees the potential profit, and places the bet, possibly through an extra
 * confirm step. A BetBuilderBettingViewModel fetches the event and submits the bet, and this
 * fragment observes its LiveData and switches between the place, confirm, accept-odds and error
 * button rows in response. The event is fetched once when the view is created and then again on a
 * Timer that onStart starts and onStop or a cancel stops. Subclasses supply the colours, the
 * insufficient-funds display and the new-odds display, and may override the currency icons and
 * button wiring.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder

import org.greenrobot.eventbus.EventBus
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.viewModels
import com.android.sdk.event.EventUtils
import com.android.sdk.model.MBError
import com.android.sdk.model.betBuilder.betBuilding.BetBuilderBetResponse
import com.android.sdk.model.betBuilder.betBuilding.BetBuilderBetSubmissionError
import com.android.sdk.model.fold
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.utils.Odds
import com.android.xanadu.matchbook.BuildConfig
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.databinding.DialogBetbuilderBettingModalBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.betbuilder.BetBuilderBettingViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.utils.FormatUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.Objects
import java.util.Timer
import java.util.TimerTask
import kotlin.properties.Delegates

/**
 * Constructor values describe the bet being placed. decimalOdds drives the profit calculation and
 * the tracked odds, and it is replaced when the server returns new odds. identifier, betslipUID
 * and origin only go to viewModel.setBetDetails in onViewCreated.
 */
abstract class BetBuilderBettingModalDialogCommon(
    private val eventId: String,
    private var odds: String,
    private var decimalOdds: Double,
    val legs: List<String>,
    private val identifier: String,
    private val betslipUID: String?,
    private val origin: Origin,
) :
    BottomSheetDialogFragment() {
    /**
     * Passed to the view model with the bet details. The code shown here does not branch on it.
     */
    enum class Origin {
        MANUAL,
        PRECANNED,
    }

    /**
     * Latest event delivered by observeEvent. It stays null until the first fetch succeeds, so
     * readers use safe calls.
     */
    private var event: Event? = null
    /**
     * Set in onCreateView. Most methods use it with !!, so they must only run while the view
     * exists.
     */
    var binding: DialogBetbuilderBettingModalBinding? = null
        private set
    private var timer: Timer? = null
    private lateinit var defaultBetAmount: String
    val maxVisibleButtons = 3
    val minLegCount: Int = 2

    val viewModel: BetBuilderBettingViewModel by viewModels()

    var bonusEnabled = false
    /**
     * These notNull delegates throw if read before setupColors assigns them. resetBetState and
     * placeBet read them, which is why onViewCreated calls setupColors first.
     */
    var stakeContainerCurrencyColorEnabled: Int by Delegates.notNull()
    var stakeContainerTextColorEnabled: Int by Delegates.notNull()
    var stakeProfitContainerCurrencyColorDisabled: Int by Delegates.notNull()
    var stakeProfitContainerTextColorDisabled: Int by Delegates.notNull()
    var oldOddsColor: Int by Delegates.notNull()

    // Color
    lateinit var stakeContainerBackgroundEnabled: Drawable
    lateinit var stakeProfitContainerBackgroundDisabled: Drawable
    lateinit var placeBetColorContainerEnabled: ColorStateList
    lateinit var placeBetColorTextEnabled: ColorStateList
    lateinit var confirmBetColorContainerEnabled: ColorStateList
    lateinit var confirmBetColorTextEnabled: ColorStateList
    lateinit var placeBetColorContainerDisabled: ColorStateList
    lateinit var placeBetColorTextDisabled: ColorStateList
    lateinit var confirmBetColorContainerDisabled: ColorStateList
    lateinit var confirmBetColorTextDisabled: ColorStateList

    /**
     * Chooses which button group updateButtonsVisibility shows: the place row (fourthRowLayout),
     * the confirm/cancel group (fifthRowLayout) or the accept-new-odds group (eighthRowLayout).
     */
    enum class ButtonsVisibility {
        PLACE,
        CONFIRM,
        ACCEPT_ODDS
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a field because every other method reaches the views through it.
        val binding = DialogBetbuilderBettingModalBinding.inflate(layoutInflater)
        this.binding = binding

        return binding.root
    }

    /**
     * Tapping the stake row or the stake field clears the stake, and every text change re-runs the
     * funds check, the event-status styling and the profit. Because setupLayout sets the default
     * stake after this is bound, that first setText also goes through the watcher.
     */
    private fun bindStakeListeners() {
        binding!!.firstRowLayout.setOnClickListener(onStakeClearClicked)

        binding!!.stakeInput.setOnClickListener(onStakeClearClicked)

        binding!!.stakeInput.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Order matters: checkBalance enables or disables the buttons first, then
                    // updateEventStatus can override that for a suspended or closed event.
                    checkBalance()
                    event?.status?.let { updateEventStatus(it) }
                    updateProfit()
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            }
        )
    }

    /**
     * Clearing is blocked while a bonus is in use and does nothing on an empty field. The keypad
     * is re-attached first so it keeps targeting stakeInput once the text is cleared.
     */
    private val onStakeClearClicked =
        View.OnClickListener { v ->
            if (!bonusEnabled && binding!!.stakeInput.text!!.isNotEmpty() == true) {
                binding!!.keypad.attachEditText(binding!!.stakeInput, true, true, true)
                binding!!.stakeInput.text!!.clear()
            }
        }

    /**
     * Bonus bets skip the check. Otherwise a stake above AccountManager's available balance, for
     * example 25 against 20, shows the insufficient-funds state and greys out both the place and
     * confirm buttons. Anything else re-enables them. Nothing happens once the binding is gone.
     */
    fun checkBalance() {
        binding?.let {
            val balance = AccountManager.getInstance().availableBalance
            if (!bonusEnabled && getStake() > balance) {
                setInsufficientFunds(true)
                applyDisabledBetState()
            } else {
                setInsufficientFunds(false)
                applyEnabledBetState()
            }
        }
    }

    /**
     * Styles both the place row and the confirm row as disabled and makes them unclickable, but
     * leaves their visibility alone.
     */
    private fun applyDisabledBetState() {
        binding!!.fourthRowLayout.backgroundTintList = placeBetColorContainerDisabled
        binding!!.fifthLabel.setTextColor(placeBetColorTextDisabled)
        binding!!.fourthRowLayout.isClickable = false
        binding!!.sixthRowLayout.backgroundTintList = confirmBetColorContainerDisabled
        binding!!.sixthLabel.setTextColor(confirmBetColorTextDisabled)
        binding!!.sixthRowLayout.isClickable = false
    }

    /**
     * Besides the colours, this puts the default labels back, which updateEventStatus replaces
     * while the event is suspended.
     */
    private fun applyEnabledBetState() {
        binding!!.fifthLabel.text = getString(R.string.betbuilder_place_bet)
        binding!!.fourthRowLayout.backgroundTintList = placeBetColorContainerEnabled
        binding!!.fifthLabel.setTextColor(placeBetColorTextEnabled)
        binding!!.fourthRowLayout.isClickable = true
        binding!!.sixthLabel.text = getString(R.string.betbuilder_confirm_bet)
        binding!!.sixthRowLayout.backgroundTintList = confirmBetColorContainerEnabled
        binding!!.sixthLabel.setTextColor(confirmBetColorTextEnabled)
        binding!!.sixthRowLayout.isClickable = true
    }

    /**
     * Each button listener below first makes its own view unclickable to stop repeated taps.
     * updateButtonsVisibility or applyEnabledBetState make it clickable again when that group is
     * shown.
     */
    private val onPlaceClicked =
        View.OnClickListener {
            it.isClickable = false
            placeBet(false)
        }

    private val onConfirmClicked =
        View.OnClickListener {
            it.isClickable = false
            placeBet(true)
        }

    /**
     * Leaves the confirm step. It hides any error, shows the place row, restores the editable
     * stake styling, re-checks funds, and unlocks the keypad that placeBet locked.
     */
    private val onCancelConfirmClicked =
        View.OnClickListener {
            it.isClickable = false
            toggleButtonsLevelError(show = false)
            updateButtonsVisibility(ButtonsVisibility.PLACE)
            resetBetState()
            checkBalance()
            binding!!.keypad.setInputEnabled(true)
        }

    private val onCloseClicked =
        View.OnClickListener {
            it.isClickable = false
            dismiss()
        }

    /**
     * Each successful fetch stores the event, shows its name and applies its status. An open event
     * that is in running shows the error row instead, because that event is refused here. Statuses
     * outside suspended, closed and open change nothing. Odds are refreshed after every non-null
     * event, while a null event is treated as closed. Failures only show an error.
     */
    private fun observeEvent() {
        viewModel.eventResponse.observe(this) { either ->
            either!!.fold(
                {
                    UiErrorUtils.showError(requireActivity(), it)
                },
                { event ->
                    if (event != null) {
                        this@BetBuilderBettingModalDialogCommon.event = event
                        binding?.thirdLabel?.text = event.name
                        if (this@BetBuilderBettingModalDialogCommon.event!!.status == "open" &&
                            this@BetBuilderBettingModalDialogCommon.event!!.inRunningFlag) {
                            toggleButtonsLevelError(ContextCompat.getString(requireContext(), R.string.betbuilder_error_event), true)
                        } else if (listOf(
                                "suspended",
                                "closed",
                                "open"
                            ).contains(
                                this@BetBuilderBettingModalDialogCommon.event!!.status
                            )) {
                            updateEventStatus(this@BetBuilderBettingModalDialogCommon.event!!.status)
                        }
                        viewModel.refreshOdds()
                    } else {
                        updateEventStatus("closed")
                    }
                }
            )
        }

        // First fetch. The Timer in onStart repeats it while the dialog is started.
        viewModel.fetchEvent(eventId, "EXCHANGE")
    }

    /**
     * Unlike the event observer, this one is tied to the view lifecycle owner. A failure goes
     * through handleBetError and a success goes through handleBetPlaced.
     */
    private fun observeBetResponse() {
        viewModel.betResponse.observe(viewLifecycleOwner) { either ->
            either?.fold(
                {
                    handleBetError(it)
                },
                { betPlaced ->
                    handleBetPlaced(betPlaced)
                }
            )
        }
    }

    /**
     * Parses with the BuildConfig.ENGLISH locale. An empty field counts as "0" and one leading "+"
     * is dropped, so "+12.5" gives 12.5. Text that cannot be parsed gives 0.0 rather than
     * throwing.
     */
    private fun parseStake(et: EditText): Double {
        return try {
            val original = et.text.toString().takeIf { it!="" } ?:"0"
            val stake = if (original.startsWith("+")) {
                original.substring(startIndex = 1)
            } else {
                original
            }
            val nf = NumberFormat.getInstance(BuildConfig.ENGLISH)
            val num = nf.parse(stake)
            Objects.requireNonNull(num)
            num.toDouble()
        } catch (e: ParseException) {
            0.0
        }
    }

    /**
     * First tries to turn the error into an in-dialog state through handleBetErrorResponse, and
     * only shows the generic error popup when that returns false. Either way a failed place-offer
     * event is tracked, built from the current decimalOdds and the stake and profit shown on
     * screen.
     */
    private fun handleBetError(
        errorResponse: MBError
    ) {
        UiErrorUtils.trackError(requireContext(), errorResponse)
        if (!handleBetErrorResponse(errorResponse)) {
            UiErrorUtils.showError(requireContext(), errorResponse)
        }
        val demoBetResponse = BetBuilderBetResponse(
            odds = decimalOdds,
            stake = FormatUtils.parseAmount(binding!!.stakeInput.text.toString()),
            potential = FormatUtils.parseAmount(binding!!.etProfitValue.text.toString())
        )
        trackPlaceOffer(demoBetResponse, event?.sportMetaTag?.name ?: "unkown", bonusEnabled, false)
    }

    /**
     * On success it shows the result dialog with the potential return (0.0 when the response has
     * none), posts the bet-placed event, tracks success and closes this sheet.
     */
    private fun handleBetPlaced(betPlaced: BetBuilderBetResponse) {
        BetbuilderBetResponseDialogFragment(betPlaced.potential ?: 0.0).apply {
            show(this@BetBuilderBettingModalDialogCommon.requireActivity().supportFragmentManager, tag)
        }
        EventUtils.postBetPlacedEvent()
        trackPlaceOffer(betPlaced, event?.sportMetaTag?.name ?: "unkown", bonusEnabled, true)
        dismiss()
    }

    /**
     * When shown, the error row replaces the place, confirm and accept-odds rows and shows the
     * given text, or the generic message if none is given. Hiding it brings back only the place
     * row. The confirm and accept-odds rows stay hidden until updateButtonsVisibility shows them.
     */
    private fun toggleButtonsLevelError(
        errorMessage: String? = null,
        show: Boolean
    ) {
        if (show) {
            binding!!.tenthRowLayout.visibility = View.VISIBLE
            binding!!.fourthRowLayout.visibility = View.GONE
            binding!!.fifthRowLayout.visibility = View.GONE
            binding!!.eighthRowLayout.visibility = View.GONE

            binding!!.seventhLabel.text = errorMessage ?: ContextCompat.getString(requireContext(), R.string.betbuilder_error_generic)
        } else {
            binding!!.tenthRowLayout.visibility = View.GONE
            binding!!.fourthRowLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Sends one PLACE_OFFER tracking event. Only the success flag, sport, bonus use, odds and
     * stake vary. The stake is re-read from stakeInput rather than taken from bet, and the side,
     * state and in-running fields are fixed values.
     */
    private fun trackPlaceOffer(
        bet: BetBuilderBetResponse,
        sportName: String,
        isBonusBeingUsed: Boolean,
        success: Boolean
    ) {
        try {
            val map = HashMap<MbTrackingBasics.EventFieldsNames, Any?>()
            map[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_SOURCE] = "betbuilder"
            map[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_SUCCESS] = success
            map[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_CURRENCY] = SessionManager.getInstance().getCurrency()
            map[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_SPORT] = sportName
            map[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_VALUE] =
                FormatUtils.parseAmount(binding!!.stakeInput.text.toString())
            map[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_ODDS] = bet.odds!!
            map[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_ODDS_TYPE] = SessionManager.getInstance().getOddsType()
            map[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_SIDE] = "back"
            map[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_STATE] = "fully-unmatched"
            map[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_IS_FIRST_PRICE] = true
            map[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_IN_RUNNING] = false
            map[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_KEEP_IN_PLAY] = false
            map[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_USE_BONUS] = isBonusBeingUsed
            map[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_USE_NEW_BETSLIP] = true
            MbTrackingBasics.requireInstance().sendEvent(MbTrackingBasics.EventNames.PLACE_OFFER, map)
        } catch (e: Exception) {
        }
    }

    /**
     * An empty field counts as a zero stake. Any other text is parsed through parseStake.
     */
    private fun getStake(): Double {
        return if (binding!!.stakeInput.text.toString() != "") {
            parseStake(binding!!.stakeInput)
        } else {
            0.0
        }
    }

    /**
     * Potential profit of a back bet is stake times decimal odds minus stake. With odds 3.5 and
     * stake 20, that is 70 - 20 = 50.
     */
    private fun updateProfit() {
        val stake = getStake()
        val commissionInRunning = (decimalOdds * stake) - stake
        binding!!.etProfitValue.setText(FormatUtils.formatAmount(commissionInRunning))
    }

    /**
     * Returns true only when it has shown a specific in-dialog state for the error. It gives up
     * with false when there is no apiError, or when the error list, the first response's error
     * list or the first submission error's messages are empty. After that the first message of the
     * first submission error decides the case.
     */
    private fun handleBetErrorResponse(mbError: MBError): Boolean {
        if (mbError.apiError == null) return false
        mbError.apiError
            ?.let {
                if (it.errors?.isEmpty() == true) return false
            }
        mbError.apiError?.let { apiError ->
            (apiError.errors?.get(0) as BetBuilderBetResponse?)?.let {
                if (it.errors?.isEmpty() == true) return false
            }
        }
        mbError.apiError?.let { apiError ->
            (apiError.errors?.get(0) as BetBuilderBetResponse?)?.let { betBuilderBetResponse ->
                (betBuilderBetResponse.errors?.get(0) as BetBuilderBetSubmissionError?)?.let {
                    if (it.messages?.isEmpty() == true) return false
                }
            }
        }
        mbError.apiError!!.let { apiError ->
            val betBuilderBetResponse = apiError.errors[0] as BetBuilderBetResponse
            val betBuilderBetSubmissionError = betBuilderBetResponse.errors[0] as BetBuilderBetSubmissionError
            when (betBuilderBetSubmissionError.messages[0]) {
                // A message equal to the funds error code string shows the insufficient-funds text
                // in the error row.
                getString(R.string.betbuilder_error_code_funds) ->
                    {
                        toggleButtonsLevelError(ContextCompat.getString(requireContext(), R.string.betbuilder_error_insufficient_funds), true)
                        return true
                    }

                else ->
                    {
                        val error = betBuilderBetSubmissionError.messages[0]
                        // The cases are tried in order: a message containing "similar bets" in any
                        // case, then invalid legs (by message or by an invalidLegs list in the
                        // response), then a response that carries both new odds forms. Any other
                        // message returns false, so the caller shows the generic popup.
                        if (error.lowercase(Locale.getDefault()).contains("similar bets")) {
                            toggleButtonsLevelError(ContextCompat.getString(requireContext(), R.string.betbuilder_error_price_changed), true)
                            return true
                        } else if (error == "Invalid Legs" || betBuilderBetResponse.invalidLegs != null) {
                            // Lets the legs list mark the rejected legs. A null list is passed as
                            // empty.
                            binding?.selectionList?.adapter?.let {
                                if (it is BetBuilderLegsRecyclerAdapter) {
                                    it.setInvalidLegs(
                                        betBuilderBetResponse.invalidLegs
                                            ?: emptyList()
                                    )
                                }
                            }
                            toggleButtonsLevelError(ContextCompat.getString(requireContext(), R.string.betbuilder_error_stake), true)
                            return true
                        } else if (
                            betBuilderBetResponse.newOdds != null &&
                            betBuilderBetResponse.newDecimalOdds != null
                        ) {
                            // The new odds are formatted for the user's odds type as a back price,
                            // and decimalOdds is updated right away, so the profit and tracking
                            // use the new price from here on.
                            val odds = Odds.formatOdds(
                                AppConfigAndConst.remoteConfig,
                                betBuilderBetResponse.newOdds!!,
                                SessionManager.getInstance().getOddsType(),
                                "back"
                            )
                            decimalOdds = betBuilderBetResponse.newDecimalOdds!!

                            // The accept button captures this formatted price, so pressing it
                            // accepts exactly the odds shown by showNewOdds.
                            binding?.ninthRowLayout?.setOnClickListener {
                                acceptNewOdds(
                                    odds,
                                    it
                                )
                            }
                            toggleButtonsLevelError(show = false)
                            showNewOdds(odds)
                            updateButtonsVisibility(ButtonsVisibility.ACCEPT_ODDS)

                            return true
                        }
                        return false
                    }
            }
        }
    }

    abstract fun showNewOdds(newOdds: String)

    /**
     * Stores the accepted price and submits with clickedConfirm true, so the account's
     * confirmation step is skipped.
     */
    private fun acceptNewOdds(odds: String, it: View) {
        it.isClickable = false
        this.odds = odds
        placeBet(true)
    }

    /**
     * Exactly one of the three groups ends up visible. The shown group's buttons are made
     * clickable again, which undoes the click guards set by the listeners.
     */
    private fun updateButtonsVisibility(visibleButton: ButtonsVisibility) {
        binding!!.fourthRowLayout.visibility = if (visibleButton == ButtonsVisibility.PLACE) {
            binding!!.fourthRowLayout.isClickable = true
            View.VISIBLE
        } else {
            View.GONE
        }
        binding!!.fifthRowLayout.visibility = if (visibleButton == ButtonsVisibility.CONFIRM) {
            binding!!.sixthRowLayout.isClickable = true
            binding!!.seventhRowLayout.isClickable = true
            View.VISIBLE
        } else {
            View.GONE
        }

        binding!!.eighthRowLayout.visibility = if (visibleButton == ButtonsVisibility.ACCEPT_ODDS) {
            binding!!.ninthRowLayout.isClickable = true
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    abstract fun setInsufficientFunds(show: Boolean)

    /**
     * Clears the background of the material bottom-sheet container so the layout's own background
     * shows. It relies on that container being a FrameLayout.
     */
    private fun makeDialogBackgroundTransparent(dialog: Dialog, di: DialogInterface) {
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundResource(android.R.color.transparent)
    }

    /**
     * Purges and cancels the timer and sets it to null, so the next onStart creates a new one.
     */
    private fun cancelTimer(di: DialogInterface) {
        timer?.let {
            it.purge()
            it.cancel()
            timer = null
        }
    }

    override fun onStart() {
        super.onStart()
        // Does nothing when the fragment has no dialog. Otherwise the system keyboard is
        // suppressed for the stake and profit fields, because the in-layout keypad does the input.
        if (dialog == null) return
        UiUtils.disableSoftInput(binding!!.stakeInput)
        UiUtils.disableSoftInput(binding!!.etProfitValue)

        // Refresh the event every 10 seconds while the dialog is shown
        if (timer == null) {
            // Runs on the Timer's own background thread: first 50 ms after start, then every 10000
            // ms. Only the view model fetch runs there, and the result comes back through the
            // observed LiveData.
            timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        if (eventId != "") {
                            viewModel.fetchEvent(eventId, "EXCHANGE")
                        }
                    }
                }, 50, 10000)
            }
        }
        dialog!!.setOnCancelListener { di -> cancelTimer(di) }
        try {
            EventBus.getDefault().register(this)
        } catch (e: Exception) {}
        dialog!!.show()
    }

    /**
     * Stopping the timer here keeps the event from being polled while the dialog is not visible.
     * onStart starts it again.
     */
    override fun onStop() {
        timer?.cancel()
        timer = null
        super.onStop()
    }

    /**
     * A stake of zero or less, or no logged-in account, does nothing. When the account has bet
     * confirmation turned on and this is not a confirm press, the confirm group is shown and the
     * stake field and keypad are locked with the disabled styling. Otherwise the stake is
     * submitted to the view model.
     */
    private fun placeBet(clickedConfirm: Boolean) {
        val stake = FormatUtils.parseAmount(binding!!.stakeInput.text.toString())
        if (stake > 0) {
            val account = SessionManager.getInstance().getUserAccount()
            if (account != null) {
                val betPlacementWithConfirmationDialog = account.betConfirmation
                if (clickedConfirm || !betPlacementWithConfirmationDialog) {
                    viewModel.placeBet(stake)
                } else {
                    toggleButtonsLevelError(show = false)
                    updateButtonsVisibility(ButtonsVisibility.CONFIRM)
                    binding!!.stakeInput.isEnabled = false
                    binding!!.firstRowLayout.background = stakeProfitContainerBackgroundDisabled
                    DrawableCompat.setTint(binding!!.rightIcon.drawable, stakeProfitContainerCurrencyColorDisabled)
                    binding!!.firstLabel.setTextColor(stakeProfitContainerTextColorDisabled)
                    binding!!.keypad.setInputEnabled(false)
                }
            }
        }
    }

    /**
     * The stake starts from the saved "DEFAULTBET" preference. When that is missing or empty, it
     * starts from 20.0 formatted as an amount. The odds field shows the constructor's odds string.
     */
    private fun setupLayout() {
        val preferences = requireContext().getSharedPreferences("MyPrefs", android.content.Context.MODE_PRIVATE)
        defaultBetAmount = if (preferences.getString("DEFAULTBET", "") != "") {
            val defaultAmount = preferences.getString(
                "DEFAULTBET",
                ""
            )!!
            defaultAmount
        } else {
            val defaultAmount = FormatUtils.formatAmount(20.0)!!
            defaultAmount
        }
        binding!!.stakeInput.setText(defaultBetAmount)
        binding!!.oddsInput.setText(odds)
        updateProfit()
    }

    /**
     * EUR and GBP (in any letter case) get their own icons and every other currency gets the
     * default. The stake and profit icons always change together.
     */
    open fun setupCurrencyIcons() {
        binding?.let {
            if (SessionManager.getInstance().getCurrency().equals("EUR", ignoreCase = true)) {
                it.rightIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_currency_eur))
                it.leftIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_currency_eur))
                return
            }
            if (SessionManager.getInstance().getCurrency().equals("GBP", ignoreCase = true)) {
                it.rightIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_currency_gbp))
                it.leftIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_currency_gbp))
                return
            }
            it.rightIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_currency_default))
            it.leftIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_currency_default))
        }
    }

    /**
     * Wires the place, confirm and cancel-confirm buttons and the close area. Subclasses that
     * override this take over that wiring.
     */
    open fun setupButtonListeners() {
        binding?.let {
            it.fourthRowLayout.setOnClickListener(onPlaceClicked)
            it.sixthRowLayout.setOnClickListener(onConfirmClicked)
            it.seventhRowLayout.setOnClickListener(onCancelConfirmClicked)
            it.firstFrameContainer.setOnClickListener(onCloseClicked)
        }
    }

    /**
     * Returns the dialog to its editable starting state. The stake field is enabled with its
     * normal colours, the odds and profit fields stay read-only, and the bonus state is refreshed.
     * Then the error row is hidden and only the place row is shown.
     */
    fun resetBetState() {
        binding!!.stakeInput.isEnabled = true
        binding!!.firstRowLayout.background = stakeContainerBackgroundEnabled
        DrawableCompat.setTint(binding!!.rightIcon.drawable, stakeContainerCurrencyColorEnabled)
        binding!!.firstLabel.setTextColor(stakeContainerTextColorEnabled)
        binding!!.oddsInput.isEnabled = false
        binding?.eighthLabel?.visibility = View.GONE
        binding!!.etProfitValue.isEnabled = false
        binding!!.secondRowLayout.background = stakeProfitContainerBackgroundDisabled
        DrawableCompat.setTint(binding!!.leftIcon.drawable, stakeProfitContainerCurrencyColorDisabled)
        binding!!.secondLabel.setTextColor(stakeProfitContainerTextColorDisabled)
        refreshBonusState()
        toggleButtonsLevelError(show = false)
        updateButtonsVisibility(ButtonsVisibility.PLACE)
    }

    /**
     * An open status re-enables the buttons and re-checks funds only when the confirm group is
     * hidden, so a pending confirmation is left alone. A suspended event relabels and disables
     * both buttons. A closed event shows the status in the error row.
     */
    fun updateEventStatus(status: String) {
        try {
            if (status == "open" && binding!!.fifthRowLayout.visibility == View.GONE) {
                applyEnabledBetState()
                checkBalance()
            }
            if (status == "suspended") {
                val text = getString(R.string.betbuilder_bet_placed)
                binding!!.fifthLabel.text = text
                binding!!.sixthLabel.text = text
                applyDisabledBetState()
            } else if (status == "closed") {
                toggleButtonsLevelError(
                    getString(R.string.betbuilder_bet_status, status),
                    true
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The order here matters. Bet details reach the view model before anything can place a bet.
     * Colours are set before resetBetState reads them. Listeners are bound before setupLayout
     * writes the default stake. The observers start after the layout is ready.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        viewModel.setBetDetails(identifier, betslipUID, origin)

        dialog?.let { dialog ->
            setupColors()
            (dialog as? com.google.android.material.bottomsheet.BottomSheetDialog)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

            binding!!.keypad.setSideAndMultiples("back", false)

            setupCurrencyIcons()
            resetBetState()
            updateEventStatus("open")
            bindStakeListeners()
            bindBonusCheckbox()
            setupButtonListeners()
            setupLayout()

            setupLegsList()

            observeEvent()

            observeBonuses()

            observeBetResponse()

            // The keypad is attached to the stake field last, so typing starts on the stake.
            binding!!.keypad.attachEditText(binding!!.stakeInput, true, true, true)
        }
    }

    abstract fun setupColors()

    /**
     * Hooks the transparent-background change onto the dialog's show, because the bottom-sheet
     * container view can only be looked up once the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { di ->
                makeDialogBackgroundTransparent(
                    this,
                    di
                )
            }
        }
    }
}
