/*
 * Shows one casino promotion and lets the user act on it, based on login state and the bonus's
 * type and status. onViewCreated reads the navigation arguments and fills the banner, texts and
 * expiry date. It then calls bindBonus to choose which buttons show, and registers the view-model
 * observers. Each button shows the loading indicator and starts a view-model request. Its observer
 * hides the indicator and, on success, either fetches the promotion again by id, which is rebound
 * through bindBonus so the buttons follow the server's latest status, or, after a decline, leaves
 * the screen.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.android.sdk.model.everyMatrixCasino.EmCasinoClaimOrOptInBonusResponse
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentPromoDetailsCasinoBinding
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiCasinoPromoRow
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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The detail of a casino bonus: claimed with its code, or for a deposit bonus opted in (then deposit)
 * and opted out; an active bonus can be declined. Logged out users are sent to sign up with it.
 */
class CasinoPromoDetailFragment : BaseBottomTabFragment() {

    /**
     * Set to null in onDestroyView, and the observers reach it through binding?, so a result that
     * arrives after the view is gone changes nothing on screen.
     */
    private var binding: FragmentPromoDetailsCasinoBinding? = null
    private val viewModel: PromotionsViewModel by viewModels()
    /**
     * Starts as the navigation argument and is replaced by each claimed or refetched row, so later
     * requests and refetches use the current row's ids.
     */
    private lateinit var promotion: UiCasinoPromoRow

    // another casino bonus is already active: this one cannot be claimed now
    private var oneBonusAlreadyActive: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPromoDetailsCasinoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as VerticalActivity).apply {
            this@CasinoPromoDetailFragment.setUpToolbar(
                this.getToolbar(),
                this@CasinoPromoDetailFragment.getString(R.string.promotionsTitle),
                false,
                true,
                null
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // promotion is lateinit, so it must be assigned here before bindBonus or any observer
        // reads it.
        val args = CasinoPromoDetailFragmentArgs.fromBundle(requireArguments())
        promotion = args.uiPromo
        oneBonusAlreadyActive = args.oneBonusAlreadyActive
        binding?.let { binding ->
            MbAnalytics.logPromotionDetails(requireActivity(), "casino")
            Glide.with(requireActivity())
                .load(promotion.imgUrl)
                .apply(RequestOptions().dontAnimate().placeholder(R.drawable.default_promotion_background))
                .into(binding.bannerImage)
            binding.subtitleText.text = promotion.displayName
            binding.headerText.text = promotion.description
            // Full month name, two-digit day and four-digit year in the device locale; bindBonus
            // reuses this formatted text for the claim-before-expiry line.
            binding.footerText.text = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(promotion.expiry)
            binding.termsButton.setOnClickListener {
                LinksManager(requireActivity()).handleDeepLink(promotion.tsAndCsUrl)
            }
            bindBonus(binding, promotion)
            // Called on every view creation; the observers use viewLifecycleOwner, so each set is
            // dropped when its view is destroyed.
            observeViewModel()
        }
    }

    private fun bindBonus(binding: FragmentPromoDetailsCasinoBinding, bonus: UiCasinoPromoRow) {
        // Every optional control is hidden first, so a second bindBonus after a refetch starts
        // clean and only the chosen branch's controls end up visible.
        binding.loadingIndicator.visibility = View.GONE
        binding.claimButton.visibility = View.GONE
        binding.primaryButton.visibility = View.GONE
        binding.actionButton.visibility = View.GONE
        binding.expiryText.visibility = View.GONE
        binding.conditionsText.visibility = View.GONE
        // A logged-out user gets only the action button, which opens sign-up, and nothing else is
        // bound.
        if (!SessionManager.getInstance().isLoggedIn()) {
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.setOnClickListener { openSignUp(bonus) }
            return
        }
        when {
            bonus.status.equals("active", ignoreCase = true) -> {
                binding.conditionsText.visibility = View.VISIBLE
                binding.conditionsText.setText(R.string.localized_termsApply)
                binding.primaryButton.visibility = View.VISIBLE
                binding.primaryButton.setOnClickListener {
                    binding.loadingIndicator.visibility = View.VISIBLE
                    // Decline is keyed by walletBonusId, while opt-out and opt-in use id and claim
                    // uses bonusCode.
                    viewModel.declineCasinoBonus(bonus.walletBonusId)
                }
            }
            bonus.type == "byDeposit" && bonus.status == "available" -> {
                // opted in ("available", as RecyclerPromoAdapter reads it): the bonus comes with the next deposit, or the user opts out
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.text = getString(R.string.localized_depositNow)
                binding.actionButton.setOnClickListener {
                    CashierManager.getInstance().launchAction(requireActivity(), CashierManager.CashierActions.DEPOSIT)
                }
                binding.primaryButton.visibility = View.VISIBLE
                binding.primaryButton.setOnClickListener {
                    binding.loadingIndicator.visibility = View.VISIBLE
                    viewModel.optOutEmCasinoBonus(bonus.id)
                }
            }
            else -> {
                binding.claimButton.visibility = View.VISIBLE
                // When another bonus is active the button is shown disabled rather than hidden, so
                // the offer and its deadline stay visible.
                binding.claimButton.isEnabled = !oneBonusAlreadyActive
                binding.expiryText.visibility = View.VISIBLE
                // Reads the footer date already formatted in onViewCreated, so footerText must be
                // filled before bindBonus first runs.
                binding.expiryText.text = getString(R.string.claim_before_expire, binding.footerText.text)
                binding.claimButton.setOnClickListener {
                    binding.loadingIndicator.visibility = View.VISIBLE
                    // The same button opts a byDeposit bonus in by id and claims any other type by
                    // its code; both results arrive on the claim LiveData.
                    if (bonus.type == "byDeposit") {
                        viewModel.optInEmCasinoBonus(bonus.id)
                    } else {
                        viewModel.claimEmCasinoBonus(bonus.bonusCode)
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getClaimLiveData().observe(viewLifecycleOwner) { result ->
            binding?.loadingIndicator?.visibility = View.GONE
            result.fold({ error ->
                MbAnalytics.logPromotionClaim(requireActivity(), false, "casino")
                showError(error)
            }, { response ->
                val claimed = (response as? EmCasinoClaimOrOptInBonusResponse)?.let { UiCasinoPromoRow(it.bonus) }
                // Success is logged only when the returned bonus is already active, so an opt-in
                // that leaves it "available" logs neither success nor failure.
                if (claimed?.status == "active") {
                    MbAnalytics.logPromotionClaim(requireActivity(), true, "casino")
                }
                promotion = claimed ?: promotion
                // Refetching by id makes promoByIdLiveData rebind the buttons from the server's
                // state instead of guessing the new status locally.
                viewModel.getPromoById(promotion.id)
            })
        }
        viewModel.getOptOutLiveData().observe(viewLifecycleOwner) { result ->
            binding?.loadingIndicator?.visibility = View.GONE
            result.fold({ error -> showError(error) }, { viewModel.getPromoById(promotion.id) })
        }
        viewModel.getDeclineLiveData().observe(viewLifecycleOwner) { result ->
            binding?.loadingIndicator?.visibility = View.GONE
            result.fold({ error ->
                MbAnalytics.logPromotionCancel(requireActivity(), false, "casino")
                showError(error)
            }, {
                MbAnalytics.logPromotionCancel(requireActivity(), true, "casino")
                // A successful decline closes the detail instead of refreshing it.
                NavHostFragment.findNavController(this).popBackStack()
                Toast.makeText(requireContext(), "Success", Toast.LENGTH_SHORT).show()
            })
        }
        viewModel.promoByIdLiveData.observe(viewLifecycleOwner) { result ->
            result.fold({ error -> showError(error) }, { row ->
                promotion = row as UiCasinoPromoRow
                binding?.let { bindBonus(it, promotion) }
            })
        }
    }

    private fun showError(error: com.android.sdk.model.MBError) {
        // Each error goes through both UiErrorUtils paths, a plain error display and a dialog.
        UiErrorUtils.showError(requireContext(), error)
        UiErrorUtils.showErrorDialog(requireContext(), error)
    }

    private fun openSignUp(promotion: UiCasinoPromoRow) {
        Intent(activity, SignUpActivity::class.java).apply {
            putExtra("VERTICAL", UiUtils.getVerticalOf(requireActivity()))
            // Passes the promotion's registration bonus code to sign-up together with the current
            // vertical.
            putExtra("REGISTRATION_BONUS_CODE", promotion.registrationBonusCode)
        }.also { startActivity(it) }
    }
}
