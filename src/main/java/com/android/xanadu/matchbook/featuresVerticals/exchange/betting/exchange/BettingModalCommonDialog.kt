/*
 * Runs the bet entry bottom sheet for one runner, where the user sets odds, stake and profit, then
 * places a new bet or edits an existing offer. onViewCreated wires the input listeners and fills
 * the defaults, and each edit then runs recalculateValues and updateBetSummary, which share the
 * profit field and the saved input texts. submitBet snaps the odds to a valid price and hands them
 * to the subclass reviewBet or to placeBet, which calls the view model. Observers on the view
 * model's results show a BetResponseDialogFragment and dismiss the sheet. Subclasses supply the
 * view setup, the bonus UI, focus hooks and screen tracking.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.createViewModelLazy
import com.android.sdk.event.EventUtils
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.Offers
import com.android.sdk.model.Positions
import com.android.sdk.model.fold
import com.android.sdk.model.sportEventsData.Runner
import com.android.sdk.utils.Odds
import com.android.xanadu.matchbook.BuildConfig
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.configurationsManager.ConfigurationsManager
import com.android.xanadu.matchbook.databinding.DialogBettingModalBinding
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.utils.MultiplesManager
import com.android.xanadu.matchbook.featuresCommon.signIn.SignInUtils
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.data.uiModel.BettingModalUIBonus
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.BettingViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import com.android.xanadu.matchbook.uiCustomComponents.DecimalDigitsInputFilter
import com.android.xanadu.matchbook.utils.FormatUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.NumberFormat
import java.text.ParseException
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.Timer
import kotlin.properties.Delegates

/**
 * The constructor holds the state the dialog starts from. A null offer means a new bet, and a
 * non-null offer is an existing offer being edited. placeNew chooses between placing and updating,
 * and the bonus observer is only registered when placeNew is set. odds is the starting odds text,
 * and initialStake, when positive, overrides the saved default stake.
 */
abstract class BettingModalCommonDialog(
    private val ctx: Context,
    runner: Runner,
    private val odds: String,
    private val runnerIdToPosition: Map<String, Positions.Position>,
    private val side: String,
    private val isFirstPrice: String,
    private var offer: Offers.Offer?,
    private val placeNew: Boolean,
    private val editTimes: Int,
    private val initialStake: Double?
) : BottomSheetDialogFragment() {

    /**
     * Holds a copy made by copyRunner, so setting multipleSelectedSide on it in
     * onMultiplesAddClick leaves the caller's Runner object unchanged.
     */
    var runner: Runner = copyRunner(runner)
        private set

    /**
     * Scoped through createViewModelLazy with the three closure arguments shown. Every bet, offer
     * update, cancel and bonus call goes through this instance.
     */
    val viewModel: BettingViewModel by createViewModelLazy(
        BettingViewModel::class,
        BettingModalCommonDialogSpecialInlinedActivityViewModelsDefaultClosure(this),
        BettingModalCommonDialogSpecialInlinedActivityViewModelsDefaultClosure2(null, this),
        BettingModalCommonDialogSpecialInlinedActivityViewModelsDefaultClosure3(this)
    )

    /**
     * Must be assigned before any place result arrives, because both result handlers pass it to
     * trackPlaceOffer. Reading it unset throws, and the error handler swallows that inside its try
     * block.
     */
    lateinit var sportName: String

    /**
     * Stake text written by initDefaults. updateButtonVisibility compares it with the stake input
     * to tell whether the user changed anything. onOfferUpdateSuccess compares it with the
     * returned stake to log whether the stake was edited.
     */
    private lateinit var defaultBet: String
    /**
     * Last committed odds text. It is restored when the odds field loses focus while empty, which
     * happens after a focus or click has cleared it for fresh typing.
     */
    private var savedOdds: String? = null
    private var savedStake: String? =  null
    /**
     * Profit last computed from odds and stake, or typed directly. signedProfit reads it to build
     * the exposure summary.
     */
    private var profit: Double = 0.0
    private var savedProfit: String? = null
    var keepInPLay = false
    var refreshTimer: Timer? = null
    /**
     * Set by the plus and minus buttons so that the focus they request does not clear the stepped
     * odds value.
     */
    private var oddsEditRequested = false
    /**
     * Set by any odds text change or step, and cleared after placeBet. onOfferUpdateSuccess sends
     * it to analytics.
     */
    var oddsEdited = false
    /**
     * Local flag that mirrors whether applyBonus last received a bonus. The input listeners read
     * it, while isBonusApplied asks the view model instead.
     */
    var bonusApplied = false
        private set
    /**
     * Stays true until onViewCreated finishes. This keeps the stake focus listener from clearing
     * the default stake when onViewCreated clicks secondFrame to focus the stake field.
     */
    private var initializing = true
    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! use outside that
     * window throws.
     */
    var binding: DialogBettingModalBinding? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBettingModalBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * initView runs here on every resume as well as in onViewCreated, so subclasses must allow it
     * to run more than once. Applicable bonuses are fetched again on each resume.
     */
    override fun onResume() {
        super.onResume()
        initView()
        viewModel.fetchApplicableBonuses()
    }

    /**
     * Resets the view model before registering observers, so results left from an earlier dialog
     * are not replayed. References and the bonus observer are only set up when placing a new bet.
     * The transparency change waits for the show listener, because the bottom sheet container only
     * exists once the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewModel.reset()
        if (placeNew) {
            viewModel.initReferences()
        }
        initObservers()
        if (placeNew) {
            observeBonuses()
        }
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { makeDialogTransparent(dialog, it) }
        return dialog
    }

    /**
     * Tears down what the dialog started: the view model state, the refresh timer, the wss dialog
     * event and the EventBus registration. Any exception during teardown is swallowed, so a
     * failing step also skips the steps after it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            viewModel.reset()
            if (refreshTimer != null) {
                refreshTimer!!.purge()
                refreshTimer!!.cancel()
                refreshTimer = null
            }
            BaseApplication.wssManager.clearDialogEvent()
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        } catch (e: Exception) {}
    }

    /**
     * Fills the inputs with starting values and the profit they imply. The stake is chosen in this
     * order: the offer's remaining amount if positive, else its full stake, then a positive
     * initialStake, then the saved DEFAULTBET preference, then "20". For example, an offer with
     * remaining 0.0 and stake 15.0 yields the formatted 15.0. onResetClick also calls this method
     * to undo edits.
     */
    fun initDefaults() {
        val sp = ctx.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        defaultBet = when {
            offer != null -> if (offer!!.remaining > 0.0)
                FormatUtils.formatEditableDecimal(offer!!.remaining)!!
            else
                FormatUtils.formatEditableDecimal(offer!!.stake)!!
            initialStake != null && initialStake > 0.0 -> FormatUtils.formatEditableDecimal(initialStake)!!
            sp.getString("DEFAULTBET", "") != "" -> sp.getString("DEFAULTBET", "")!!
            else -> "20"
        }

        binding!!.stakeInput.setText(defaultBet)
        // savedStake is assigned before the odds text is set, because the odds watcher calls
        // recalculateValues, which dereferences savedStake.
        savedStake = defaultBet

        // A zero odds value in any of its three spellings is replaced by one step up from an empty
        // field. adjustOdds then steps from 1.0.
        if (odds == "0" || odds == "0.0" || odds == "-0.0")
            adjustOddsUp(binding!!.oddsInput)
        else
            binding!!.oddsInput.setText(odds)

        // Uses defaultBet when the stake field reads empty, otherwise parses the field. Both
        // branches convert the odds with convertOdds before calling Odds.calculateProfit.
        profit = if (binding!!.stakeInput.text.toString() ==  "")
            Odds.calculateProfit(
                convertOdds(parseInputValue(binding!!.oddsInput), SessionManager.getInstance().getOddsType()),
                parseStringValue(defaultBet)
            )
        else
            Odds.calculateProfit(
                convertOdds(parseInputValue(binding!!.oddsInput), SessionManager.getInstance().getOddsType()),
                parseInputValue(binding!!.stakeInput)
            )

        binding!!.amountInput.setText(FormatUtils.formatEditableDecimal(profit))
    }

    /**
     * The order matters. The listeners are attached before initDefaults, so filling the defaults
     * fires the watchers and builds the summary. The view model observers come after the defaults,
     * and the last step focuses the stake field while initializing is still true. Everything runs
     * only when dialog is non-null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.let { dialog ->
            val sheetDialog = dialog as? BottomSheetDialog
            val sheet = sheetDialog?.behavior
            sheet?.state = BottomSheetBehavior.STATE_EXPANDED
            val window = dialog.window!!
            window.run {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }
            binding!!.keyboard.setSideAndMultiples(side, false)
            binding!!.stakeInput.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(10, 2))
            binding!!.amountInput.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(10, 2))
            initView()
            resetBonusUi()
            trackScreenEvent("open")
            setupStepButtons()
            setupInputListeners()
            setListenerForBonusCheckbox()
            initDefaults()
            observeViewModel()
            binding!!.secondFrame.callOnClick()
            initializing = false
        }
    }

    /**
     * taxLabel and feeLabel act as the odds plus and minus buttons.
     */
    private fun setupStepButtons() {
        binding!!.taxLabel.setOnClickListener { onOddsPlusClicked(it) }
        binding!!.feeLabel.setOnClickListener { onOddsMinusClicked(it) }
    }

    /**
     * Each of the three inputs follows the same pattern. Gaining focus attaches the custom
     * keyboard, saves the text and clears it. Losing focus restores the saved text if the field
     * was left empty, or stores the new text. Each watcher then recomputes the dependent field and
     * the exposure summary.
     */
    private fun setupInputListeners() {
        binding!!.oddsLabel.setOnClickListener {
            binding!!.oddsInput.requestFocus()
        }
        // The third attachEditText argument is !bonusApplied, so the keyboard setup for odds
        // changes while a bonus is applied. On focus loss, typed odds are snapped by roundOddsText
        // before being saved.
        binding!!.oddsInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding!!.keyboard.attachEditText(binding!!.oddsInput, false, !bonusApplied)
                onInputFocus("odds")
                if (!oddsEditRequested) {
                    if (binding!!.oddsInput.text!!.length > 0) {
                        savedOdds = binding!!.oddsInput.text.toString()
                        binding!!.oddsInput.text!!.clear()
                    }
                    oddsEditRequested = false
                }
            } else {
                if(binding!!.oddsInput.text.toString() == ""){
                    binding!!.oddsInput.setText(savedOdds)
                }else{
                    roundOddsText()
                    savedOdds = binding!!.oddsInput.text.toString()
                }
            }
        }
        // Rewriting a comma as a dot calls setText inside afterTextChanged, which fires this
        // watcher again. The second pass finds no comma, so it does not loop. The first
        // recalculateValues argument keeps stake fixed for back bets and for lay bets without a
        // bonus, while a lay bet with a bonus keeps profit fixed and recomputes stake.
        binding!!.oddsInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if(offer != null){
                    updateButtonVisibility()
                }
                oddsEdited = true
                if (binding!!.oddsInput.hasFocus() && s.toString().contains(",")) {
                    binding!!.oddsInput.setText(s.toString().replace(",", "."))
                    binding!!.oddsInput.setSelection(s.length)
                }
                recalculateValues(
                    side.equals("back", true) || !bonusApplied,
                    true
                )
                updateBetSummary(runnerIdToPosition, runner, side)
            }
        })
        binding!!.oddsInput.setOnClickListener {
            if(binding!!.oddsInput.text!!.length > 0){
                savedOdds = binding!!.oddsInput.text.toString()
                binding!!.oddsInput.text!!.clear()
            }
        }
        binding!!.secondFrame.setOnClickListener {
            binding!!.stakeInput.requestFocus()
        }
        // The default stake is only cleared on focus once initializing is false, so the focus
        // requested during setup keeps it. On focus loss, commas are stripped from the saved copy.
        binding!!.stakeInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding!!.keyboard.attachEditText(binding!!.stakeInput,true,true)
                onInputFocus("stake")
                if(binding!!.stakeInput.text!!.length > 0 && !initializing) {
                    savedStake = binding!!.stakeInput.text.toString()
                    binding!!.stakeInput.text!!.clear()
                }
            }else{
                if(binding!!.stakeInput.text.toString() == ""){
                    binding!!.stakeInput.setText(savedStake)
                }else{
                    savedStake = binding!!.stakeInput.text.toString().replace(",","")
                }
            }
        }
        // Only user edits, with the field focused, recompute profit, so programmatic stake changes
        // from recalculateValues do not bounce back into it. Values above 10000000 are replaced
        // with the max exceeded string and a toast naming that limit. Parse failures in that check
        // are ignored.
        binding!!.stakeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if(offer != null){
                    updateButtonVisibility()
                }
                if(editable.length > 0){
                    binding!!.stakeInput.setHint("")
                }
                if (binding!!.stakeInput.hasFocus()) {
                    if (editable.toString().contains(",")) {
                        binding!!.stakeInput.setText(editable.toString().replace(",", "."))
                        binding!!.stakeInput.setSelection(editable.length)
                    }
                    try{
                        if(editable.length > 0 && binding!!.stakeInput.text.toString().toDouble() > 10000000) {
                            binding!!.stakeInput.setText(getString(R.string.number_max_exceeded))
                            binding!!.stakeInput.setSelection(editable.length)
                            Toast.makeText(
                                ctx,
                                String.format(
                                    getString(R.string.betslip_100_max_stake),
                                    FormatUtils.formatCurrency(
                                        SessionManager.getInstance().getCurrency(),
                                        10000000.0
                                    )
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }catch (e: Exception){}
                    recalculateValues(
                        true,
                        true
                    )
                }
                updateBetSummary(runnerIdToPosition, runner, side)
            }
        })
        binding!!.stakeInput.setOnClickListener {
            if(binding!!.stakeInput.text!!.length > 0){
                savedStake = binding!!.stakeInput.text!!.toString()
                binding!!.stakeInput.text!!.clear()
            }
        }
        binding!!.firstFrame.setOnClickListener {
            binding!!.amountInput.requestFocus()
        }
        // Profit is the amount field. Its saved copy has commas stripped on both focus gain and
        // focus loss.
        binding!!.amountInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding!!.keyboard.attachEditText(binding!!.amountInput,true,true)
                onInputFocus("profit")
                if(binding!!.amountInput.text!!.length > 0) {
                    savedProfit = binding!!.amountInput.text.toString().replace(",","")
                    binding!!.amountInput.text!!.clear()
                }
            }else{
                if(binding!!.amountInput.text.toString() == ""){
                    binding!!.amountInput.setText(savedProfit)
                }else{
                    savedProfit = binding!!.amountInput.text.toString().replace(",","")
                }
            }
        }
        // While the field is focused, the user's profit drives the stake through
        // recalculateValues(false, true).
        binding!!.amountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if(offer != null){
                    updateButtonVisibility()
                }
                if(editable.length > 0){
                    binding!!.amountInput.setHint("")
                }
                if (binding!!.amountInput.hasFocus()) {
                    if (editable.toString().contains(",")) {
                        binding!!.amountInput.setText(editable.toString().replace(",", "."))
                        binding!!.amountInput.setSelection(editable.length)
                    }
                    recalculateValues(
                        false,
                        true
                    )
                }
                updateBetSummary(runnerIdToPosition, runner, side)
            }
        })
        binding!!.amountInput.setOnClickListener {
            if(binding!!.amountInput.text!!.length > 0){
                savedProfit = binding!!.amountInput.text.toString()
                binding!!.amountInput.text!!.clear()
            }
        }
    }

    /**
     * A new bet goes to placeNewBet. An edit updates the offer by its id, or by the first
     * unmatched bet's offerId when the id is an empty string. balanceLabel is made unclickable
     * before the request.
     */
    fun placeBet(binding: DialogBettingModalBinding, odds: Double, stake: Double, runnerId: String, side: String, keepInPLay: Boolean){
        binding.balanceLabel.isClickable = false
        if(placeNew){
            placeNewBet(odds,stake,runnerId,side,keepInPLay)
        }else{
            if(offer!!.id != ""){
                placeOffer(offer!!.id, SessionManager.getInstance().getCurrency(),odds,SessionManager.getInstance().getOddsType(),stake, side)
            }else{
                placeOffer((offer!!.unmatchedBets[0] as Offers.Offer.UnmatchedBet).offerId, SessionManager.getInstance().getCurrency(),odds,SessionManager.getInstance().getOddsType(),stake, side)
            }
        }
        oddsEdited = false
    }

    /**
     * Checking with exactly one applicable bonus applies it straight away. Any other count, zero
     * included, opens a picker listing each bonus as a formatted amount and name. Unchecking
     * removes the bonus through applyBonus(null).
     */
    private fun setListenerForBonusCheckbox() {
       binding!!.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
           if (isChecked) {
               val bonusList: List<BettingModalUIBonus> =
                   viewModel.getApplicableBonuses().value.orEmpty()

               when (bonusList.size) {
                   1 -> applyBonus(bonusList[0])
                   else -> {
                       val dialog =
                           BottomUpSpinnerDialog(
                               requireContext(),
                               BettingModalCommonDialogSetListenerForBonusCheckboxDialogClosure1x1(this, bonusList),
                               getString(R.string.select_a_bonus),
                               bonusList.map {
                                   String.format(
                                       getString(R.string.bonus_item_format),
                                       FormatUtils.formatCurrency(
                                           SessionManager.getInstance().getCurrency(),
                                           it.amount
                                       ),
                                       it.name
                                   )
                               },
                               null,
                               0,
                               true
                           )
                       dialog.show(requireActivity().supportFragmentManager, dialog.tag)
                   }
               }
           }else{
               applyBonus(null)
           }
       }
    }

    fun isReviewBetEnabled(): Boolean {
        return ctx
            .getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            .getBoolean("REVIEWBET", true)
    }

    /**
     * Records the bonus in the view model and restyles the sheet. A back bet puts the bonus amount
     * in the stake field, and a lay bet puts it in the profit field, which then drives the stake.
     * Both inputs are then disabled, so only the odds can change. Passing null restores the
     * default styles, re-enables the inputs and asks the subclass to refresh the bonus UI.
     */
    fun applyBonus(bonusToBeApplied: BettingModalUIBonus?) {
        bonusApplied = bonusToBeApplied != null
        binding!!.keyboard.attachEditText(binding!!.oddsInput,false, !bonusApplied)
        viewModel.setModalBonus(bonusToBeApplied)
        if (bonusToBeApplied != null) {
            setBonusStyles()
            binding!!.checkBox.text = String.format(getString(R.string.bet_bonus),FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(),bonusToBeApplied.amount))
            if(side.equals("back",true)){
                binding!!.checkBox.backgroundTintList = ContextCompat.getColorStateList(ctx,R.color.colorRed)
                binding!!.stakeInput.requestFocus()
                binding!!.stakeInput.setText(String.format("%s",bonusToBeApplied.amount.toString()))
            }else{
                binding!!.checkBox.backgroundTintList = ContextCompat.getColorStateList(ctx,R.color.colorPurple)
                binding!!.amountInput.requestFocus()
                binding!!.amountInput.setText(String.format("%s",bonusToBeApplied.amount.toString()))
            }
            binding!!.checkBox.setTextColor(ContextCompat.getColor(ctx,R.color.colorWhite))
            binding!!.checkBox.buttonTintList = ContextCompat.getColorStateList(ctx,R.color.colorWhite)
            binding!!.stakeInput.isEnabled = false
            binding!!.amountInput.isEnabled = false
        } else {
            resetBonusUi()
            binding!!.checkBox.backgroundTintList = ContextCompat.getColorStateList(ctx,R.color.colorBrandLime)
            binding!!.checkBox.setTextColor(ContextCompat.getColor(ctx,R.color.colorGrey100))
            binding!!.checkBox.buttonTintList = ContextCompat.getColorStateList(ctx,R.color.colorGrey60)
            binding!!.stakeInput.isEnabled = true
            binding!!.amountInput.isEnabled = true
            binding!!.stakeInput.requestFocus()
            refreshBonusUi()
        }
    }

    /**
     * The odds label background depends on side, matched without regard to case.
     */
    fun setBonusStyles(){
        binding!!.secondFrame.background = ContextCompat.getDrawable(ctx, R.drawable.bg_bonus_input)
        binding!!.firstFrame.background = ContextCompat.getDrawable(ctx, R.drawable.bg_bonus_input)

        DrawableCompat.setTint(binding!!.infoIcon.drawable, ContextCompat.getColor(ctx,R.color.colorBrandLime))
        DrawableCompat.setTint(binding!!.closeIcon.drawable, ContextCompat.getColor(ctx,R.color.colorBrandLime))
        if(side.equals("back",true)){
            binding!!.oddsLabel.background = ContextCompat.getDrawable(ctx, R.drawable.bg_bonus_bet_back)
        }else{
            binding!!.oddsLabel.background = ContextCompat.getDrawable(ctx, R.drawable.bg_bonus_bet_lay)
        }
    }

    /**
     * Each result is an Either: the left side goes to the error handler and the right side to the
     * success handler. A null result throws because of the !! on either.
     */
    private fun observeViewModel() {
        val placeBetFunction: (Either<MBError, Offers.Offer?>?) -> Unit = { either ->
            either!!.fold(
                { error -> onPlaceOfferError(error) },
                { offer -> onPlaceOfferSuccess(offer) }
            )
        }
        viewModel.placeBetResult.observe(this, BettingModalCommonDialogSamAndroidxLifecycleObserverClosure0(placeBetFunction))
        val updateOfferFunction: (Either<MBError, Offers.Offer?>?) -> Unit = { either ->
            either!!.fold(
                {error -> onOfferUpdateError(error) },
                {offer -> onOfferUpdateSuccess(offer) },
            )
        }
        viewModel.getUpdateOfferResult().observe(this, BettingModalCommonDialogSamAndroidxLifecycleObserverClosure0(updateOfferFunction))
    }

    /**
     * When there is no offer, a placeholder offer is built from the current inputs so the failed
     * attempt can still be tracked, with odds 0.0. Everything after the first error display is in
     * a try block, so the dismiss at the end runs even if tracking fails.
     */
    private fun onPlaceOfferError(error: MBError) {
        UiErrorUtils.showError(
            requireActivity(),
            error
        )
        try{
            if(offer == null){
                offer = Offers.Offer()
                offer!!.id = "-1L"
                offer!!.side = side
                offer!!.currency = SessionManager.getInstance().getCurrency()
                offer!!.stake = FormatUtils.reformatStake(binding!!.stakeInput.text.toString())
                offer!!.odds = 0.0
                offer!!.oddsType = SessionManager.getInstance().getOddsType()
                offer!!.inPlay = runner.event.inRunningFlag
            }
            trackPlaceOffer(
                offer!!,
                sportName,
                runner.event.inRunningFlag.toString(),
                keepInPLay,
                bonusApplied,
                false
            )
            UiErrorUtils.showError(
                ctx,
                error
            )
            MbAnalytics.logNetworkErrorWhileBetting(
                ctx,
                UiErrorUtils.getErrorMessage(error)
            )
        }catch (_: Exception){}
        dialog?.dismiss()
    }

    /**
     * A null offer does nothing and leaves the sheet open. The response dialog's third argument is
     * true when the returned offer has a non-zero delay and false otherwise.
     */
    private fun onPlaceOfferSuccess(offer: Offers.Offer?) {
        if (offer != null) {
            trackPlaceOffer(
                offer,
                sportName,
                runner.event.inRunningFlag.toString(),
                keepInPLay,
                bonusApplied,
                true
            )

            if (offer.delay != 0) {
                val fragmentDialog = BetResponseDialogFragment(
                    requireContext(),
                    offer,
                    true,
                    editTimes,
                    0,
                    bonusApplied
                )

                fragmentDialog.show(requireActivity().supportFragmentManager, fragmentDialog.tag)
                dialog?.dismiss()
            } else {
                val fragmentDialog = BetResponseDialogFragment(
                    requireContext(),
                    offer,
                    false,
                    editTimes,
                    0,
                    bonusApplied
                )

                fragmentDialog.show(requireActivity().supportFragmentManager, fragmentDialog.tag)
            }
            dialog?.dismiss()
        }
    }

    /**
     * After an update error the bet slip is asked to reload. The sheet is dismissed inside the try
     * block, so an earlier exception there leaves it open.
     */
    private fun onOfferUpdateError(error: MBError) {
        UiErrorUtils.showError(
            requireActivity(),
            error
        )
        try{
            UiErrorUtils.showError(
                ctx,
                error
            )
            EventUtils.postBetSlipReloadEvent()
            MbAnalytics.logNetworkErrorWhileBetting(
                ctx,
                UiErrorUtils.getErrorMessage(error)
            )
            dialog?.dismiss()
        }catch (_: Exception){}
    }

    /**
     * Logs the edit with "false" when the returned stake equals defaultBet and "true" otherwise,
     * plus whether the odds were edited. The response dialog flag is read from this.offer, the
     * offer as it was before editing, not from the returned one. It is true when that offer was in
     * play, whether or not it had matched bets, and false otherwise.
     */
    private fun onOfferUpdateSuccess(offer: Offers.Offer?) {
        if (offer == null) {
            return
        }
        try{
            if(offer.stake == defaultBet.toDouble()){
                MbAnalytics.logUnmatchedEdit(
                    ctx,
                    PagesUtils.getSportUrlName(offer.sportId),
                    "false",
                    oddsEdited.toString()
                )
            }else{
                MbAnalytics.logUnmatchedEdit(
                    ctx,
                    PagesUtils.getSportUrlName(offer.sportId),
                    "true",
                    oddsEdited.toString()
                )
            }
        }catch (_: Exception){}
        EventUtils.postBetSlipReloadEvent()
        if (this.offer!!.matchedBets.isEmpty() && this.offer!!.inPlay) {
            val dialog = BetResponseDialogFragment(
                ctx,
                offer,
                true,
                editTimes,
                0,
                bonusApplied
            )
            dialog.show(
                requireActivity().supportFragmentManager,
                dialog.tag
            )

        } else if (this.offer!!.matchedBets.isNotEmpty() && this.offer!!.inPlay) {

            val dialog = BetResponseDialogFragment(
                ctx,
                offer,
                true,
                editTimes,
                0,
                bonusApplied
            )
            dialog.show(
                requireActivity().supportFragmentManager,
                dialog.tag
            )

        } else {

            val dialog = BetResponseDialogFragment(
                ctx,
                offer,
                false,
                editTimes,
                0,
                bonusApplied
            )
            dialog.show(
                requireActivity().supportFragmentManager,
                dialog.tag
            )

        }

        dialog?.dismiss()
    }

    /**
     * For a new bet, the multiples button is active only when the configuration is unrestricted,
     * the market category is empty, the side is not lay, the market type is among the sport's
     * allowed values, the event is not in running, the market is not excluded and the sport is
     * allowed. If any check fails, the button is hidden and the summary takes weight 2. With no
     * configuration loaded, the button shows a reload snackbar instead. For an existing offer, the
     * rows follow updateButtonVisibility.
     */
    fun setupMultiplesButton() {
        if(offer == null){
            binding!!.firstRow.visibility = View.GONE
            ConfigurationsManager.getInstance().multiplesConfiguration?.let {  multiplesConfiguration ->
                val positionRestricted =  MultiplesManager.getInstance().getSportValues(runner,multiplesConfiguration)
                if (!multiplesConfiguration.restricted &&
                    runner.market.category.equals("",true) &&
                    !side.equals("lay", true) &&
                    positionRestricted.contains(runner.market.marketType.uppercase(Locale.getDefault())) &&
                    !runner.event.inRunningFlag &&
                    !runner.market.isMultiplesExcluded &&
                    multiplesConfiguration.allowedSports.contains(runner.event.sportId)
                ){
                    binding!!.fourthRow.setOnClickListener{
                        onMultiplesAddClick(it)
                    }
                }else{
                    binding!!.fourthRow.visibility = View.GONE
                    (binding!!.summaryLayout.layoutParams as LinearLayout.LayoutParams).weight = 2f
                }
            } ?: run{
                binding!!.fourthRow.setOnClickListener {
                    onConfigErrorClick(it)
                }
            }
        }else{
            updateButtonVisibility()
        }
    }

    /**
     * Logged-out users get the login dialog. Otherwise the sheet closes, the runner copy is tagged
     * with the side and added to multiples, and the best price for that side is logged.
     */
    private fun onMultiplesAddClick(view: View) {
        val sessionManager = SessionManager.getInstance()
        if(sessionManager.isLoggedIn()){
            dialog?.dismiss()
            runner.multipleSelectedSide = side
            val multiplesManager = MultiplesManager.getInstance()
            multiplesManager.addRunner(runner.id,runner)
            EventUtils.postMultipleAddedEvent()
            MbAnalytics.logMultiplesLegAdded(
                ctx,
                PagesUtils.getSportUrlName(runner.event.sportId),
                side,
                runner.market.marketType,
                "${multiplesManager.getBestPrice(runner.prices,side)}"
            )
        }else{
            SignInUtils.getInstance().showLoginDialog(requireContext())
        }
    }

    /**
     * When the odds and stake texts still match the starting odds and defaultBet, the cancel offer
     * and dismiss rows are shown. Any change swaps them for the reset row and the summary. The
     * comparison is on exact strings, so "2" and "2.0" count as different.
     */
    private fun updateButtonVisibility(){
        if (
            odds == binding!!.oddsInput.text.toString() &&
            defaultBet == binding!!.stakeInput.text.toString()
        ) {
            binding!!.summaryLayout.visibility = View.GONE
            binding!!.fourthRow.visibility = View.GONE

            binding!!.firstRow.visibility = View.GONE

            binding!!.secondRow.visibility = View.VISIBLE
            binding!!.secondRow.setOnClickListener {
                onCancelOfferClick(it)
            }
            binding!!.thirdRow.visibility = View.VISIBLE
            binding!!.thirdRow.setOnClickListener {
                onDismissClick(it)
            }
            binding!!.balanceLabel.text = ctx.getString(R.string.back)
        } else {
            binding!!.fourthRow.visibility = View.GONE
            binding!!.secondRow.visibility = View.GONE
            binding!!.thirdRow.visibility = View.GONE

            binding!!.firstRow.visibility = View.VISIBLE
            binding!!.firstRow.setOnClickListener {
                onResetClick(it)
            }
            binding!!.summaryLayout.visibility = View.VISIBLE
            binding!!.balanceLabel.text = ctx.getString(R.string.reset)
        }
    }

    private fun onResetClick(view: View){
        initDefaults()
    }
    private fun onDismissClick(view: View) {
        dismiss()
    }

    /**
     * Cancels by the offer's own id when it has one, otherwise by its aggregated ids. With
     * neither, it only shows a pending toast.
     */
    private fun onCancelOfferClick(view: View) {
        offer?.let {
            sId ->
            if(sId.id.isNotEmpty()){
                viewModel.cancelOffer(listOf(sId.id))
            }else if(sId.aggregatedOffersIds.isNotEmpty()) {
                viewModel.cancelOffer(sId.aggregatedOffersIds)
            }else{
                Toast.makeText(ctx,ctx.getString(R.string.offer_is_pending),
                    Toast.LENGTH_SHORT
                ).show()
        }
        }
    }

    private fun onConfigErrorClick(view: View) {
        UiUtils.showSnackbar(
            ctx as AppCompatActivity,
            null,
            ctx.getString(R.string.reload_to_access_multiples),
            "",
            "red"
        ).show()
    }

    private fun adjustOddsUp(etOdds: EditText) {
        adjustOdds(etOdds,true)
    }
    private fun adjustOddsDown(etOdds: EditText) {
        adjustOdds(etOdds,false)
    }
    /**
     * Steps the odds one price up or down. It first normalises the text with formatOdds and then
     * roundToValidOdds. If the rounded value already lies strictly between the current value and
     * the next step in the chosen direction, the rounded value is used instead of a full step. For
     * example, if a typed 2.01 rounds to 2.02 and the next step up is 2.04, plus gives 2.02. An
     * empty field steps from 1.0.
     */
    private fun adjustOdds(etOdds: EditText, isPlus: Boolean) {
        oddsEdited = true
        var adjustedOdds: String
        val oddsText = etOdds.text.toString()

        if (oddsText != "") {
            val currentOdds = binding!!.oddsInput.text.toString().toDouble()
            val convertedDecimalOdds = Odds.formatOdds(
                AppConfigAndConst.remoteConfig,
                currentOdds,
                SessionManager.getInstance().getOddsType(),
                side
            )

            val adjustedForSide = Odds.roundToValidOdds(
                AppConfigAndConst.remoteConfig,
                convertedDecimalOdds!!.toDouble(),
                SessionManager.getInstance().getOddsType()
            )

            adjustedOdds = if (isPlus) {
                val stepUp = Odds.increaseOdds(
                    AppConfigAndConst.remoteConfig,
                    adjustedForSide,
                    SessionManager.getInstance().getOddsType()
                )
                if (currentOdds < adjustedForSide && adjustedForSide < stepUp) {
                    adjustedForSide.toString()
                } else {
                    stepUp.toString()
                }
            } else {
                val stepDown = Odds.decreaseOdds(
                    AppConfigAndConst.remoteConfig,
                    adjustedForSide,
                    SessionManager.getInstance().getOddsType()
                )
                if (currentOdds > adjustedForSide && adjustedForSide > stepDown) {
                    adjustedForSide.toString()
                } else {
                    stepDown.toString()
                }
            }

        } else {
            adjustedOdds = if (isPlus) {
                Odds.increaseOdds(
                    AppConfigAndConst.remoteConfig,
                    1.0,
                    SessionManager.getInstance().getOddsType()
                ).toString()
            } else {
                Odds.decreaseOdds(
                    AppConfigAndConst.remoteConfig,
                    1.0,
                    SessionManager.getInstance().getOddsType()
                ).toString()
            }
        }

        etOdds.setText(adjustedOdds)
        savedOdds = adjustedOdds
    }

    /**
     * Sets oddsEditRequested before requesting focus, so the focus listener keeps the stepped
     * value. A failure to parse the odds text is swallowed, and the odds stay unchanged.
     */
    private fun onOddsPlusClicked(view: View) {
        try {
            oddsEditRequested = true
            adjustOddsUp(binding!!.oddsInput)
            binding!!.oddsInput.requestFocus()
        } catch (e: Exception) { }
    }

    private fun onOddsMinusClicked(view: View) {
        try {
            oddsEditRequested = true
            adjustOddsDown(binding!!.oddsInput)
            binding!!.oddsInput.requestFocus()
        } catch (e: Exception) { }
    }

    /**
     * With isStakeBeingEdited set, profit is computed from the converted odds and the stake field,
     * falling back to savedStake when the field is empty, and written to the amount field.
     * Otherwise stake is computed from the typed profit, prefixing "0" to a leading dot, so ".5"
     * reads as 0.5. With an empty profit field, savedStake is used. Any exception shows an error
     * snackbar, which needs ctx to be an AppCompatActivity.
     */
    private fun recalculateValues(isStakeBeingEdited: Boolean, updateStakeValue: Boolean) {
        try {
            if (isStakeBeingEdited) {
                val convertedOdds = convertOdds(
                    parseInputValue(binding!!.oddsInput),
                    SessionManager.getInstance().getOddsType()
                )
                var newProfit = Odds.calculateProfit(convertedOdds, savedStake!!.toDouble())
                if(binding!!.stakeInput.text.toString() != ""){
                    newProfit = Odds.calculateProfit(convertOdds(parseInputValue(binding!!.oddsInput), SessionManager.getInstance().getOddsType()),parseInputValue(binding!!.stakeInput))
                }
                binding!!.amountInput.setText(FormatUtils.formatEditableDecimal(newProfit))
                profit = newProfit
                return
            } else {
                var newStake = savedStake!!.toDouble()
                if(binding!!.amountInput.text.toString() != "") {
                    profit = if (binding!!.amountInput.text.toString().startsWith(".")) {
                        ("0" + binding!!.amountInput.text.toString()).toDouble()
                    } else {
                        binding!!.amountInput.text.toString().toDouble()
                    }
                    newStake = Odds.calculateStake(convertOdds(parseInputValue(binding!!.oddsInput), SessionManager.getInstance().getOddsType()), profit)
                }

                if (updateStakeValue) {
                    binding!!.stakeInput.setText(FormatUtils.formatEditableDecimal(newStake))
                }
            }
        } catch (e: Exception) {
            UiUtils.showSnackbar(
                ctx as AppCompatActivity,
                (ctx as AppCompatActivity).findViewById<View>(android.R.id.content),
                ctx.getString(R.string.bet_betting_ui_error),
                getString(R.string.ok),
                "red"
            ).show()
        }
    }
    /**
     * Snaps typed odds to the nearest valid price with roundToValidOdds, then writes them back
     * formatted for the side. Text that does not parse is left as typed.
     */
    private fun roundOddsText() {
        if(binding!!.oddsInput.text.toString() != ""){
            try{
                val manual = binding!!.oddsInput.text.toString().toDouble()
                val remoteConfig = AppConfigAndConst.remoteConfig
                val oddsType = SessionManager.getInstance().getOddsType()

                val rounded = Odds.roundToValidOdds(remoteConfig, manual, oddsType)
                binding!!.oddsInput.setText(Odds.formatOdds(AppConfigAndConst.remoteConfig, rounded, oddsType, side))
            }catch (e: Exception){
            }
        }
    }
    /**
     * Empty text reads as 0, and a leading plus is dropped, so "+2.5" gives 2.5. Parsing uses the
     * BuildConfig.ENGLISH locale. Only a ParseException falls back to 0.0.
     */
    private fun parseInputValue(et: EditText): Double {
        return try {
            var str = et.text.toString()
            if (str == "") {
                str = "0"
            }
            if (str.startsWith("+")) {
                str = str.substring(1)
            }
            val nf = NumberFormat.getInstance(BuildConfig.ENGLISH)
            nf.parse(str)!!.toDouble()
        } catch (e: ParseException) {
            0.0
        }
    }
    /**
     * An unparseable string, including an empty one, makes NumberFormat throw ParseException,
     * which returns 0.0.
     */
    private fun parseStringValue(et: String): Double {
        return try {
            val nf = NumberFormat.getInstance(BuildConfig.ENGLISH)
            nf.parse(et)?.toDouble()!!
        } catch (e: ParseException) {
            0.0
        }
    }
    /**
     * Any non-null list, even an empty one, triggers the subclass refreshBonusUi.
     */
    private fun observeBonuses() {
        val applicableBonusesFunction: (List<BettingModalUIBonus>?) -> Unit = { bonuses ->
            if (bonuses != null) {
                refreshBonusUi()
            }
        }
        viewModel.getApplicableBonuses().observe(this, BettingModalCommonDialogSamAndroidxLifecycleObserverClosure0(applicableBonusesFunction))
    }
    /**
     * Sends one PLACE_OFFER event built from the offer, the constructor's isFirstPrice and the
     * given flags. Tracking failures are swallowed so they never affect the bet flow.
     */
    private fun trackPlaceOffer(
        offer: Offers.Offer,
        sportName: String,
        inRunning: String,
        keepInPLay: Boolean,
        isBonusBeingUsed: Boolean,
        success: Boolean
    ) {
        try {
            val params = HashMap<MbTrackingBasics.EventFieldsNames, Any?>()
            params[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_SOURCE] = "exchange"
            params[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_SUCCESS] = success
            params[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_CURRENCY] = offer.currency
            params[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_SPORT] = sportName
            params[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_VALUE] = offer.exposure
            params[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_ODDS] = offer.decimalOdds
            params[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_ODDS_TYPE] = offer.oddsType
            params[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_SIDE] = offer.side
            params[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_STATE] = offer.matchStatus
            params[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_IS_FIRST_PRICE] = isFirstPrice
            params[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_IN_RUNNING] = inRunning
            params[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_KEEP_IN_PLAY] = keepInPLay
            params[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_USE_BONUS] = isBonusBeingUsed
            params[MbTrackingBasics.EventFieldsNames.PLACE_OFFER_USE_NEW_BETSLIP] = true

            MbTrackingBasics.requireInstance().sendEvent(
                MbTrackingBasics.EventNames.PLACE_OFFER,
                params
            )
        } catch (_: Exception) { }
    }

    /**
     * prices is copied into a new LinkedList, so list changes on either side do not reach the
     * other. event, market and the other object fields still point at the original objects.
     */
    private fun copyRunner(runner: Runner): Runner {
        return Runner().apply {
            asianHandicap = runner.asianHandicap
            eventId = runner.eventId
            eventParticipantId = runner.eventParticipantId
            handicap = runner.handicap
            id = runner.id
            id = runner.id
            marketId = runner.marketId
            name = runner.name
            prices = LinkedList(runner.prices)
            status = runner.status
            volume = runner.volume
            withdrawn = runner.withdrawn
            event = runner.event
            market = runner.market
            viewType = runner.viewType
            dateLabel = runner.dateLabel
            isHeader = runner.isHeader
            showEventInfo = runner.showEventInfo
            showMarketInfo = runner.showMarketInfo
            isLast = runner.isLast
        }
    }

    /**
     * Passes the raw value, the given odds type and the fixed "US" argument to Odds.convertOdds.
     * The result feeds every profit and stake calculation here.
     */
    private fun convertOdds(rawOdds: Double, mOddsType: String): Double {
        return Odds.convertOdds(AppConfigAndConst.remoteConfig, rawOdds, mOddsType, "US")
    }

    private fun placeNewBet(odds: Double, stake: Double, runnerId: String, side: String, keepInPLay: Boolean) {
        viewModel.placeBet(odds, stake, runnerId, side, keepInPLay)
    }
    /**
     * Besides the new values, it sends the current offer's remaining amount and odds. That
     * dereferences offer, so it only runs for edits.
     */
    private fun placeOffer(offerId: String, currency: String, odds: Double, oddsType: String, stake: Double, side: String) {
        viewModel.updateOffer(offerId, odds, oddsType, stake, currency, side, offer!!.remaining,offer!!.odds)
    }

    /**
     * Requires login. Odds are normalised and rounded in the bettor's favour. For back, the
     * rounded value is kept if it is at least the typed odds and stepped up otherwise. Lay mirrors
     * this with a step down. For example, if typed back odds of 2.01 round to 2.0,
     * increaseOdds(2.0) is used. The final odds are written back, then reviewed or placed
     * depending on the REVIEWBET preference. Unparseable input aborts silently.
     */
    fun submitBet() {
        val sessionManager = SessionManager.getInstance()

        if (!sessionManager.isLoggedIn()) {
            SignInUtils.getInstance().showLoginDialog(requireContext())
            return
        }

        try {
            val odds = binding!!.oddsInput.text.toString().toDouble()
            val convertedOdds = Odds.formatOdds(AppConfigAndConst.remoteConfig, odds, sessionManager.getOddsType(), side)
            val convertedStringToDecimal = Odds.roundToValidOdds(AppConfigAndConst.remoteConfig, convertedOdds!!.toDouble(), sessionManager.getOddsType())

            val finalOdds = when (side) {
                "back" -> {
                    val increasedOdds = Odds.increaseOdds(AppConfigAndConst.remoteConfig, convertedStringToDecimal, sessionManager.getOddsType())
                    if (convertedStringToDecimal >= odds) convertedStringToDecimal.toString() else increasedOdds.toString()
                }
                else -> {
                    val decreasedOdds = Odds.decreaseOdds(AppConfigAndConst.remoteConfig, convertedStringToDecimal, sessionManager.getOddsType())
                    if (convertedStringToDecimal <= odds) convertedStringToDecimal.toString() else decreasedOdds.toString()
                }
            }
            binding!!.oddsInput.setText(finalOdds)
            if(isReviewBetEnabled()){
                reviewBet(binding!!,finalOdds.toDouble(),FormatUtils.reformatStake(binding!!.stakeInput.text.toString()).toDouble(),runner.id,side,keepInPLay)
            }else{
                placeBet(binding!!,finalOdds.toDouble(),FormatUtils.reformatStake(binding!!.stakeInput.text.toString()).toDouble(),runner.id,side,keepInPLay)
            }
        }catch (e: Exception){}
    }
    /**
     * Builds the exposure line: the label, the current position amount if non-zero, ">>", and the
     * win outcome, which is signed profit plus that amount. When the position has a loss value, it
     * also adds "|", that value, ">>" and the loss plus signed stake. For example, a back bet with
     * profit 10, stake 5, position 20 and loss -8 shows 20 >> 30 | -8 >> -13. Errors are only
     * logged.
     */
    fun updateBetSummary(runnerIdToPosition: Map<String, Positions.Position>?, runner: Runner, side: String) {
        var positionOnWinPotentialPnl: Double by Delegates.notNull()
        var potentialProfitExposure: Double? = null

        try {
            val offerPosition = runnerIdToPosition?.get(runner.id)
            val profitExposure: Double
            val lossExposure: Number?
            if (offerPosition != null) {
                profitExposure = offerPosition.amount
                lossExposure = offerPosition.pnlOnLoseOrNull
            } else {
                profitExposure = 0.0
                lossExposure = null
            }

            positionOnWinPotentialPnl = signedProfit(side) + profitExposure

            if (lossExposure != null) {
                potentialProfitExposure = lossExposure.toDouble() + signedStake(side)
            }

            binding!!.potentialLabel.text = getString(R.string.place_bet_exposure)

            if (profitExposure != 0.0) {
                binding!!.potentialLabel.append(formatColoredAmount(profitExposure))
            }

            binding!!.potentialLabel.append(colorizedLabel(">>"))
            binding!!.potentialLabel.append(formatColoredAmount(positionOnWinPotentialPnl))
            if (lossExposure != null) {
                binding!!.potentialLabel.append(colorizedLabel("|"))
                binding!!.potentialLabel.append(formatColoredAmount(lossExposure.toDouble()))
                binding!!.potentialLabel.append(colorizedLabel(">>"))
                binding!!.potentialLabel.append(formatColoredAmount(potentialProfitExposure!!))
            }
        } catch (e: Exception) {
            Log.d("Exception", e.toString())
        }
    }
    /**
     * Only the exact lowercase "back" keeps profit positive. Any other side value negates it.
     */
    private fun signedProfit(side: String): Double {
       return when(side){
           "back" -> profit
           else -> -1 * profit
       }
    }
    /**
     * Mirrors signedProfit: a back bet loses its stake on a loss, and any other side gains it.
     */
    private fun signedStake(side: String): Double {
        return when(side){
            "back" ->  -1 * parseInputValue(binding!!.stakeInput)
            else -> parseInputValue(binding!!.stakeInput)
        }
    }

    private fun colorizedLabel(s: String): Spannable {
        return UiUtils.colorText(ctx, " $s ", "gray")
    }

    /**
     * Negative amounts show red, positive amounts blue and zero gray, formatted in the session
     * currency.
     */
    private fun formatColoredAmount(amount: Double): Spannable {
        val colorRes = when {
            amount < 0 -> "red"
            amount > 0 -> "blue"
            else -> "gray"
        }
        return UiUtils.colorText(
            ctx,
            FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), amount),
            colorRes
        )
    }

    // Clears the default background of the bottom sheet container once the dialog is shown
    private fun makeDialogTransparent(dialog: Dialog, di: DialogInterface) {
        (dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout)
            .setBackgroundResource(android.R.color.transparent)
    }

    /**
     * Called by submitBet instead of placeBet when the REVIEWBET preference is on. The arguments
     * are the final odds and the reformatted stake.
     */
    abstract fun reviewBet(binding: DialogBettingModalBinding, odds: Double, stake: Double, runnerId: String, side: String, keepInPLay: Boolean)

    /**
     * Runs from both onViewCreated and onResume.
     */
    abstract fun initView()

    /**
     * Called from onCreateDialog after the view model reset and before the dialog is built, so the
     * binding does not exist yet.
     */
    abstract fun initObservers()

    /**
     * Called when the bonus list arrives and when a bonus is removed.
     */
    abstract fun refreshBonusUi()

    /**
     * onViewCreated calls it with "open".
     */
    abstract fun trackScreenEvent(status: String)

    /**
     * Receives "odds", "stake" or "profit" when the matching field gains focus.
     */
    abstract fun onInputFocus(type: String)

    /**
     * Called during view setup and when a bonus is removed.
     */
    abstract fun resetBonusUi()

    /**
     * Reads the view model's bonus, which applyBonus keeps in step with the local bonusApplied
     * flag.
     */
    fun isBonusApplied(): Boolean = viewModel.getModalBonus() != null
}
