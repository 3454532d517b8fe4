/*
 * Shows the detail screen for one casino promotion and lets the user sign up, opt in, deposit,
 * claim with a chosen buy-in amount, or cancel an active bonus. onViewCreated reads the promotion
 * and a pending-bonus flag from navigation arguments. bindBonus then picks a layout from login
 * state, status and type; each show* method toggles visibility and listeners on the same shared
 * views. Button handlers in the companion object show the loading indicator and call
 * PromotionsViewModel. Four LiveData observers hide it and send success or error back into those
 * layout methods, and every onResume refetches the promotion so bindBonus runs again.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions

import com.bumptech.glide.request.RequestOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.everyMatrixCasino.EmCasinoClaimOrOptInBonusResponse
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentPromoHfDetailsCasinoBinding
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.adapters.RecyclerHfAmountAdapter
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiCasinoPromoRow
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiPromoRow
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.viewmodels.PromotionsViewModel
import com.android.xanadu.matchbook.featuresCommon.cashier.CashierManager
import com.android.xanadu.matchbook.featuresCommon.signUp.SignUpActivity
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.BaseBottomTabFragment
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.utils.FormatUtils
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Screen state is spread over many views in one binding; each show* method sets only the views it
 * cares about, so the final look depends on which methods ran before.
 */
class CasinoPromoHeldFundsDetailFragment : BaseBottomTabFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; companion handlers reach it through
     * binding?. so results that arrive without a view are dropped.
     */
    private var binding: FragmentPromoHfDetailsCasinoBinding? = null
    private val viewModel: PromotionsViewModel by viewModels()
    /**
     * Set in onViewCreated from the arguments and never replaced by refetched rows, so openTerms
     * and the null-response branch of onClaimResponse always use the argument copy.
     */
    private lateinit var promotion: UiCasinoPromoRow

    /**
     * Created lazily by setUpHeldFundsList; onClaimClicked reads the selected amount from it for
     * non-deposit claims.
     */
    internal var amountAdapter: RecyclerHfAmountAdapter? = null
    /**
     * Starts from the oneBonusAlreadyActive argument and is cleared by onOptInSuccess; while true,
     * showClaimButton disables the claim button and shows expiryText.
     */
    private var optInPending: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPromoHfDetailsCasinoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Dropping the adapter makes the next setUpHeldFundsList build a new one against the new
        // RecyclerView.
        amountAdapter = null
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as VerticalActivity).apply {
            this@CasinoPromoHeldFundsDetailFragment.setUpToolbar(
                this.getToolbar(),
                this@CasinoPromoHeldFundsDetailFragment.getString(R.string.promotionsTitle),
                false,
                true,
                null
            )
        }
        // Fetched on every resume; the result reaches onPromoFetched through the observer
        // registered in onViewCreated, which runs earlier. promotion must already be set here or
        // the lateinit read throws.
        viewModel.getPromoById(promotion.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context != null) {
            promotion = CasinoPromoDetailFragmentArgs.fromBundle(requireArguments()).uiPromo
            // Both values are read through CasinoPromoDetailFragmentArgs, so this screen must be
            // navigated to with that argument bundle.
            optInPending = CasinoPromoDetailFragmentArgs.fromBundle(requireArguments()).oneBonusAlreadyActive
            binding?.let { binding ->
                MbAnalytics.logPromotionDetails(requireActivity(), "casino")
                Glide.with(requireActivity())
                    .load(promotion.imgUrl)
                    .apply(
                        RequestOptions().dontAnimate().placeholder(R.drawable.default_promotion_background)
                    )
                    .into(binding.bannerImage)
                binding.subtitleText.text = promotion.displayName
                binding.headerText.text = promotion.description
                // Pattern gives the full month name, two-digit day and four-digit year, spelled in
                // the device locale.
                SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).apply {
                    binding.footerText.text = format(promotion.expiry)
                }
                bindBonus(promotion)
                setUpTermsLink()
                observeViewModel()
            }
        }
    }

    /**
     * Chooses the layout. Logged out goes to showLoggedOutState. Status "active" (any case) shows
     * the active bonus with cancel controls. Other non-byDeposit bonuses get the claim button and
     * the amount list. byDeposit bonuses get the deposit label, then the claim button for "opt-in"
     * or the opt-in state for "available". Only "active" ignores case; other byDeposit statuses
     * change just the label.
     */
    private fun bindBonus(bonus: UiCasinoPromoRow) {
        binding?.let { binding ->
            if (SessionManager.getInstance().isLoggedIn()) {
                if (bonus.status.equals("active", ignoreCase = true)) {
                    showActiveBonus(binding, bonus)
                    showConfirmControls(binding, bonus)
                } else {
                    if (bonus.type != "byDeposit") {
                        showClaimButton(binding, bonus, false)
                        setUpHeldFundsList(buildAmountList(bonus))
                    } else {
                        binding.secondaryButton.text = getString(R.string.localized_depositNow)
                        if (bonus.status == "opt-in") {
                            showClaimButton(binding, bonus, true)
                        }
                        if (bonus.status == "available") {
                            showOptInState(binding, bonus)
                        }
                    }
                }

            } else {
                showLoggedOutState(binding, bonus)
            }
        }
    }

    /**
     * Leaves only the quaternary sign-up button, which opens SignUpActivity carrying this
     * promotion's registration bonus code.
     */
    private fun showLoggedOutState(binding: FragmentPromoHfDetailsCasinoBinding, promotion: UiCasinoPromoRow) {
        binding.quaternaryButton.visibility = View.VISIBLE
        binding.tabContainer.visibility = View.GONE
        binding.listContainer.visibility = View.GONE
        binding.buttonContainer.visibility = View.GONE
        binding.infoContainer.visibility = View.GONE
        binding.expiryText.visibility = View.GONE
        binding.quaternaryButton.setOnClickListener {
            openSignUp(this, promotion, it)
        }
    }

    /**
     * claimButton triggers onOptInClicked and depositButton opens the cashier deposit; the
     * secondary button stays disabled and the button container hidden.
     */
    private fun showOptInState(binding: FragmentPromoHfDetailsCasinoBinding, emCasinoBonus: UiCasinoPromoRow) {
        binding.quaternaryButton.visibility = View.GONE
        binding.conditionsText.visibility = View.VISIBLE
        binding.conditionsText.setText(R.string.localized_termsApply)
        binding.headerContainer.visibility = View.VISIBLE
        binding.infoContainer.visibility = View.VISIBLE
        binding.buttonContainer.visibility = View.GONE
        binding.secondaryButton.isEnabled = false
        binding.expiryText.visibility = View.GONE
        SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).apply {
            binding.footerText.text = format(emCasinoBonus.expiry)
        }
        binding.claimButton.setOnClickListener {
            onOptInClicked(
                binding,
                this,
                emCasinoBonus,
                it
            )
        }
        binding.depositButton.setOnClickListener {
            openCashier(this, it)
        }
    }

    /**
     * Shared by plain claims (amount tabs shown) and byDeposit opt-in claims (tabs hidden);
     * isDepositBonus is captured in the listener and later decides which view model call
     * onClaimClicked makes.
     */
    private fun showClaimButton(
        binding: FragmentPromoHfDetailsCasinoBinding,
        bonus: UiCasinoPromoRow,
        isDepositBonus: Boolean
    ) {
        binding.quaternaryButton.visibility = View.GONE
        if (isDepositBonus) {
            binding.tabContainer.visibility = View.GONE
        } else {
            binding.tabContainer.visibility = View.VISIBLE
        }
        binding.conditionsText.visibility = View.GONE
        binding.infoContainer.visibility = View.GONE
        binding.buttonContainer.visibility = View.VISIBLE
        binding.listContainer.visibility = View.GONE
        binding.quinaryButton.isEnabled = false
        // the claim (or opt-in) runs when the button is enabled: no other bonus pending
        binding.secondaryButton.setOnClickListener {
            onClaimClicked(binding, isDepositBonus, this, bonus, it)
        }
        // A pending bonus blocks the claim and reveals expiryText; otherwise the claim is enabled
        // and expiryText hidden.
        if (optInPending) {
            binding.secondaryButton.isEnabled = false
            binding.expiryText.visibility = View.VISIBLE
        } else {
            binding.secondaryButton.isEnabled = true
            binding.expiryText.visibility = View.GONE
        }
    }

    /**
     * Shows the header, terms text and list container for a bonus already running;
     * showConfirmControls is always called right after to wire its buttons.
     */
    private fun showActiveBonus(
        binding: FragmentPromoHfDetailsCasinoBinding,
        bonus: UiCasinoPromoRow
    ) {
        binding.quaternaryButton.visibility = View.GONE
        binding.conditionsText.visibility = View.VISIBLE
        binding.conditionsText.setText(R.string.localized_termsApply)
        binding.headerContainer.visibility = View.VISIBLE
        binding.secondaryButton.isEnabled = false
        binding.expiryText.visibility = View.GONE
        binding.tabContainer.visibility = View.GONE
        binding.listContainer.visibility = View.VISIBLE
        binding.infoContainer.visibility = View.GONE
        binding.buttonContainer.visibility = View.VISIBLE
        SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).apply {
            binding.footerText.text = format(bonus.expiry)
        }
    }

    /**
     * Enables the quinary button, which opens the cancel confirmation. The tertiary button
     * confirms and declines the bonus, and the primary button backs out of the confirmation. The
     * title shows how much real cash the bonus unlocks.
     */
    private fun showConfirmControls(
        binding: FragmentPromoHfDetailsCasinoBinding,
        bonus: UiCasinoPromoRow
    ) {
        binding.quaternaryButton.visibility = View.GONE
        binding.secondaryButton.isEnabled = false
        binding.quinaryButton.isEnabled = true
        binding.titleText.visibility = View.VISIBLE
        (bonus.cashAmount - bonus.buyInBalance).let {
            bonus.hfUnlockableAmount?.toDouble() ?: it
        }.let { realCashReward ->
            binding.titleText.text = getString(
                R.string.localized_creditPlayMoneyBy,
                FormatUtils.formatCurrency(
                    SessionManager.getInstance().getCurrency(),
                    realCashReward
                )
            )
        }
        binding.quinaryButton.setOnClickListener {
            showCancelState(
                binding,
                it
            )
        }
        binding.tertiaryButton.setOnClickListener {
            onCancelClicked(
                binding,
                this,
                bonus,
                it
            )
        }
        binding.primaryButton.setOnClickListener { onBackClicked(binding, it) }
    }

    // Scrolls the amount list so that the item at position sits in the middle
    internal fun centerItem(layoutManager: LinearLayoutManager, view: View?, position: Int) {
        if (view == null) {
            // With no item view to measure, the item width is taken as the dpToPx value of 90 and
            // centred on the screen width; e.g. a 1080 px screen with 270 px items gives offset
            // 540 - 135 = 405.
            layoutManager.scrollToPositionWithOffset(
                position,
                UiUtils.getScreenWidth() / 2 - (UiUtils.dpToPx(requireContext(), 90F).toInt() / 2)
            )
        } else {
            // With a real view, its measured width is centred within the list's own width instead.
            layoutManager.scrollToPositionWithOffset(
                position,
                binding!!.itemsList.width / 2 - view.width / 2
            )
        }
    }

    private fun setUpTermsLink() {
        binding!!.termsButton.setOnClickListener { openTerms(this, it) }
    }

    /**
     * Builds the horizontal snapping amount picker once, then on every call replaces its data and
     * preselects the middle entry.
     */
    private fun setUpHeldFundsList(amountList: List<Double>) {
        binding?.itemsList?.let { targetView ->
            if (amountAdapter == null) {
                val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                targetView.layoutManager = layoutManager
                targetView.setHasFixedSize(true)
                // Starts empty; the real amounts arrive through setData below, which also runs on
                // later calls.
                amountAdapter = RecyclerHfAmountAdapter(requireActivity(), emptyList<Double>())
                targetView.adapter = amountAdapter
                // The click listener captures the amountList of the first call only; later calls
                // refresh the adapter data but keep this listener and its list.
                amountAdapter!!.setItemClickListener(
                    CasinoPromoHeldFundsDetailFragmentSetUpHeldFundsListClosure1x1(amountList, this, layoutManager)
                )
                // The snap helper and scroll listener share the same layoutManager so snapped
                // positions map back to adapter items.
                val helper = androidx.recyclerview.widget.LinearSnapHelper()
                helper.attachToRecyclerView(targetView)
                binding!!.itemsList.onFlingListener = helper
                binding!!.itemsList.addOnScrollListener(
                    CasinoPromoHeldFundsDetailFragmentSetUpHeldFundsListClosure1x2(helper, layoutManager, this)
                )

            }
            amountAdapter?.let { adapter ->
                adapter.setData(amountList)
                val layoutManager = (targetView.layoutManager as LinearLayoutManager)
                // Middle index of the padded list, e.g. 21 entries gives position 10, which is
                // both scrolled to the centre and marked selected.
                centerItem(layoutManager, null, amountList.size / 2)
                adapter.setSelectedPosition(amountList.size / 2)
            }
        }

    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
     * again on each onViewCreated. The casts are unchecked, so each LiveData must emit the Either
     * shape its handler expects.
     */
    private fun observeViewModel() {
        viewModel.getClaimLiveData().observe(viewLifecycleOwner, Observer { @Suppress("UNCHECKED_CAST") onClaimResult(it as Either<MBError, EmCasinoClaimOrOptInBonusResponse?>, this) })
        viewModel.promoByIdLiveData.observe(
            viewLifecycleOwner,
            Observer { @Suppress("UNCHECKED_CAST") onPromoFetched(it as Either<MBError, UiPromoRow>, this) })
        // Results of the opt-out LiveData go to onOptInResult, which pairs with onOptInClicked.
        viewModel.getOptOutLiveData().observe(
            viewLifecycleOwner,
            Observer { @Suppress("UNCHECKED_CAST") onOptInResult(it as Either<MBError, Void?>, this) })
        viewModel.getDeclineLiveData().observe(viewLifecycleOwner, Observer {
            @Suppress("UNCHECKED_CAST") onCancelResult(
                it as Either<MBError, Void?>,
                this
            )
        })
    }

    /**
     * Lists the buy-in amounts from minBuyIn to maxBuyIn, always ending on maxBuyIn, with two -1.0
     * padding entries on each side.
     */
    private fun buildAmountList(bonus: UiCasinoPromoRow): List<Double> {
        val list = ArrayList<Double>().apply {
            val numberOfItems = 10
            val minAmount = bonus.minBuyIn
            val maxAmount = bonus.maxBuyIn
            val step10 = 10
            val step5 = 5

            // Step is 10 only when a tenth of the range is above 10: min 10, max 215 gives 20.5,
            // so step 10; min 20, max 100 gives 8, so step 5. Exactly 10.0 still picks 5.
            val stepAmount = if ((maxAmount - minAmount) / numberOfItems > 10.0) step10 else step5

            // pad with fake items at start
            add(-1.0)
            add(-1.0)

            // Min 20, max 100, step 5 adds 20, 25 … 100, which is 17 amounts, or 21 entries with
            // padding. If minBuyIn exceeds maxBuyIn the loop adds nothing.
            var current = minAmount
            while (current <= maxAmount) {
                add(current)
                current += stepAmount
            }

            // Covers a range that the step does not hit exactly: min 10, max 215, step 10 stops at
            // 210, so 215 is appended here.
            if (!contains(maxAmount)) add(maxAmount)

            // pad with fake items at end
            add(-1.0)
            add(-1.0)
        }
        return list
    }

    /**
     * Handlers take the fragment as a parameter and reach its private members through it; every
     * result handler hides the loading indicator before branching on the Either.
     */
    companion object {
        private fun onPromoFetched(
            result: Either<MBError, UiPromoRow>,
            fragment: CasinoPromoHeldFundsDetailFragment
        ) {
            fragment.binding?.loadingIndicator?.visibility = View.GONE
            result.fold({
                onPromoFetchError(it, fragment)
            }, {
                onPromoRow(it, fragment)
            })
        }

        private fun onCancelResult(
            result: Either<MBError, Void?>,
            fragment: CasinoPromoHeldFundsDetailFragment
        ) {
            fragment.binding?.loadingIndicator?.visibility = View.GONE
            result.fold({
                onCancelError(it, fragment)
            }, {
                onCancelSuccess(it, fragment)
            })
        }

        private fun onOptInResult(
            result: Either<MBError, Void?>,
            fragment: CasinoPromoHeldFundsDetailFragment
        ) {
            fragment.binding?.loadingIndicator?.visibility = View.GONE
            result.fold({
                onOptInError(it, fragment)
            }, {
                onOptInSuccess(it, fragment)
            })
        }

        private fun onClaimResult(
            it: Either<MBError, EmCasinoClaimOrOptInBonusResponse?>,
            fragment: CasinoPromoHeldFundsDetailFragment
        ) {
            fragment.binding?.loadingIndicator?.visibility = View.GONE
            it.fold(
                { error -> onClaimError(error, fragment) },
                { response -> onClaimResponse(response, fragment) }
            )
        }

        private fun onPromoFetchError(it: MBError, fragment: CasinoPromoHeldFundsDetailFragment) {
            UiErrorUtils.showError(fragment.requireContext(), it)
            UiErrorUtils.showErrorDialog(fragment.requireContext(), it)
        }

        /**
         * The refreshed row must be a UiCasinoPromoRow or the cast throws; it is bound only while
         * a view exists.
         */
        private fun onPromoRow(it: UiPromoRow, fragment: CasinoPromoHeldFundsDetailFragment) {
            fragment.binding?.let { _ ->
                fragment.bindBonus(it as UiCasinoPromoRow)
            }
        }

        private fun onOptInError(it: MBError, fragment: CasinoPromoHeldFundsDetailFragment) {
            UiErrorUtils.showError(fragment.requireContext(), it)
            UiErrorUtils.showErrorDialog(fragment.requireContext(), it)
        }

        private fun onOptInSuccess(it: Void?, fragment: CasinoPromoHeldFundsDetailFragment) {
            // Clearing the flag before refetching lets the next bindBonus enable the claim button.
            fragment.optInPending = false
            fragment.viewModel.getPromoById(fragment.promotion.id)
        }

        private fun onCancelError(it: MBError, fragment: CasinoPromoHeldFundsDetailFragment) {
            MbAnalytics.logPromotionCancel(fragment.requireActivity(), false, "casino")
            UiErrorUtils.showError(fragment.requireContext(), it)
            UiErrorUtils.showErrorDialog(fragment.requireContext(), it)
        }

        /**
         * Logs a successful cancel, leaves the screen and shows a short confirmation toast.
         */
        private fun onCancelSuccess(it: Void?, fragment: CasinoPromoHeldFundsDetailFragment) {
            MbAnalytics.logPromotionCancel(fragment.requireActivity(), true, "casino")
            NavHostFragment.findNavController(fragment).popBackStack()
            Toast.makeText(fragment.requireContext(), "Success", Toast.LENGTH_SHORT).show()
        }

        private fun openTerms(fragment: CasinoPromoHeldFundsDetailFragment, view: View) {
            LinksManager(fragment.requireActivity()).handleDeepLink(
                fragment.promotion.tsAndCsUrl
            )
        }

        private fun onClaimError(it: MBError, fragment: CasinoPromoHeldFundsDetailFragment) {
            MbAnalytics.logPromotionClaim(fragment.requireActivity(), false, "casino")
            UiErrorUtils.showError(fragment.requireContext(), it)
            UiErrorUtils.showErrorDialog(fragment.requireContext(), it)
        }

        /**
         * A non-null response is rebuilt from its bonus. An available byDeposit bonus switches to
         * the opt-in state. An active one logs a successful claim and shows the active layout with
         * cancel controls. Any other status leaves the screen unchanged.
         */
        private fun onClaimResponse(
            response: EmCasinoClaimOrOptInBonusResponse?,
            fragment: CasinoPromoHeldFundsDetailFragment
        ) {
            fragment.binding?.let { binding ->
                response?.let {
                    UiCasinoPromoRow(it.bonus).also { promo ->
                        if (promo.type == "byDeposit" && promo.status == "available") {
                            fragment.showOptInState(binding, promo)
                        } else {
                            if (promo.status == "active") {
                                MbAnalytics.logPromotionClaim(
                                    fragment.requireActivity(),
                                    true,
                                    "casino"
                                )
                                fragment.showActiveBonus(binding, promo)
                                fragment.showConfirmControls(binding, promo)
                            }
                        }

                    }
                } ?: run {
                    // With no response body, only a byDeposit argument promotion changes, to the
                    // opt-in state; others keep the current layout.
                    if (fragment.promotion.type == "byDeposit") {
                        fragment.showOptInState(binding, fragment.promotion)
                    }
                }
            }
        }

        private fun openCashier(fragment: CasinoPromoHeldFundsDetailFragment, view: View) {
            CashierManager.getInstance()
                .launchAction(fragment.requireActivity(), CashierManager.CashierActions.DEPOSIT)
        }

        private fun openSignUp(
            fragment: CasinoPromoHeldFundsDetailFragment,
            promotion: UiCasinoPromoRow,
            view: View
        ) {
            // Passes the current vertical and the promotion's registration bonus code to sign-up.
            Intent(fragment.activity, SignUpActivity::class.java).apply {
                putExtra("VERTICAL", UiUtils.getVerticalOf(fragment.requireActivity()))
                putExtra("REGISTRATION_BONUS_CODE", promotion.registrationBonusCode)
            }.also {
                fragment.startActivity(it)
            }
        }

        /**
         * Reverses showCancelState, restoring the claim and quinary buttons and hiding the
         * confirmation views.
         */
        private fun onBackClicked(binding: FragmentPromoHfDetailsCasinoBinding, view: View) {
            binding.secondaryButton.visibility = View.VISIBLE
            binding.quinaryButton.visibility = View.VISIBLE
            binding.bonusText.visibility = View.GONE
            binding.tertiaryButton.visibility = View.GONE
            binding.primaryButton.visibility = View.GONE
        }

        private fun onCancelClicked(
            binding: FragmentPromoHfDetailsCasinoBinding,
            fragment: CasinoPromoHeldFundsDetailFragment,
            bonus: UiCasinoPromoRow,
            view: View
        ) {
            // The decline uses walletBonusId, not the promotion id; the result arrives through the
            // decline LiveData in onCancelResult.
            binding.loadingIndicator.visibility = View.VISIBLE
            fragment.viewModel.declineCasinoBonus(bonus.walletBonusId)
        }

        private fun showCancelState(binding: FragmentPromoHfDetailsCasinoBinding, view: View) {
            binding.quinaryButton.visibility = View.GONE
            binding.secondaryButton.visibility = View.GONE
            binding.bonusText.visibility = View.VISIBLE
            binding.tertiaryButton.visibility = View.VISIBLE
            binding.primaryButton.visibility = View.VISIBLE
        }

        private fun onOptInClicked(
            binding: FragmentPromoHfDetailsCasinoBinding,
            fragment: CasinoPromoHeldFundsDetailFragment,
            emCasinoBonus: UiCasinoPromoRow,
            view: View
        ) {
            // Sends the promotion id to optOutEmCasinoBonus; its result is handled by
            // onOptInResult.
            binding.loadingIndicator.visibility = View.VISIBLE
            fragment.viewModel.optOutEmCasinoBonus(emCasinoBonus.id)
        }

        private fun onClaimClicked(
            binding: FragmentPromoHfDetailsCasinoBinding,
            isDepositBonus: Boolean,
            fragment: CasinoPromoHeldFundsDetailFragment,
            bonus: UiCasinoPromoRow,
            view: View
        ) {
            binding.loadingIndicator.visibility = View.VISIBLE
            if (isDepositBonus) {
                fragment.viewModel.optInEmCasinoBonus(bonus.id)
            } else {
                // Needs amountAdapter to exist. The non-deposit claim button is only set up in
                // bindBonus next to setUpHeldFundsList, which creates it. The amount sent is
                // whatever value the adapter returns for its selected position.
                fragment.viewModel.claimEmCasinoBonus(
                    bonus.bonusCode,
                    fragment.amountAdapter!!.getValueAt(fragment.amountAdapter!!.getSelectedPosition())
                )
            }
        }
    }
}
