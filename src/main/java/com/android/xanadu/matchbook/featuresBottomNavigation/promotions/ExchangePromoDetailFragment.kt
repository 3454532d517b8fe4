/*
 * Shows the detail screen for one exchange promotion passed in through navigation arguments, and
 * lets the user sign up for it or activate it. On view creation the promotion is read from the
 * arguments, then header, description and terms are bound first, then the eligibility and login
 * state picks which button or banner shows, and last the activation result is observed. Tapping
 * Activate sends a request through PromotionsViewModel, and the observer turns its Either result
 * into an error dialog, a login prompt or a short "activated" animation. An EventBus subscription
 * asks the view model to reload promotions when a session begins.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.android.sdk.event.SessionBeginEvent
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.sdk.model.promotions.ActivatePromoRequest
import com.android.sdk.model.promotions.ActivatePromoResponse
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentPromoDetailsExchangeBinding
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiExchangePromoRow
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.viewmodels.PromotionsViewModel
import com.android.xanadu.matchbook.featuresCommon.signIn.SignInUtils
import com.android.xanadu.matchbook.featuresCommon.signUp.SignUpActivity
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.BaseBottomTabFragment
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.applyLinkSpans
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExchangePromoDetailFragment : BaseBottomTabFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access outside that
     * window throws, which is why the delayed and async callbacks below re-check it for null.
     */
    private var binding: FragmentPromoDetailsExchangeBinding? = null
    /**
     * Set from navigation arguments in onViewCreated; stays null if the fragment has no arguments.
     */
    private var promotion: UiExchangePromoRow? = null
    /**
     * Scoped to this fragment, so the activation LiveData survives configuration changes but not
     * leaving the screen.
     */
    private val promotionsViewModelDelegate by viewModels<PromotionsViewModel>()
    private fun getPromotionsViewModel(): PromotionsViewModel = promotionsViewModelDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPromoDetailsExchangeBinding.inflate(inflater, container, false)
        // Registration here is paired with unregister in onDestroyView; EventBus rejects a second
        // register of the same subscriber, so the two must stay in these matching lifecycle
        // callbacks.
        EventBus.getDefault().register(this)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The cast assumes this fragment is always hosted by VerticalActivity; any other host
        // throws ClassCastException.
        val mainActivity = requireActivity() as VerticalActivity
        setUpToolbar(mainActivity.getToolbar(), getString(R.string.menu_item_promotions), false, true, null)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is bound and no result observer is attached, leaving the
        // layout in its default state.
        if (arguments != null) {
            val args = ExchangePromoDetailFragmentArgs.fromBundle(requireArguments())
            promotion = args.uiPromo
            // track promotions detail view
            MbAnalytics.logPromotionDetails(this@ExchangePromoDetailFragment.context, "exchange")
            // Initialize promo detail header section
            bindPromoDetails(promotion!!)
            // Initialize promo state section
            bindPromoState(promotion!!)
            // Subscribe to Promotion actions results
            observePromoResult()
        }
    }

    private fun bindPromoState(promotion: UiExchangePromoRow) {
        // Decision order: ineligible shows the grey banner; eligible but logged out shows Sign Up;
        // logged in and claimed shows the activated header; logged in, unclaimed, with mustOptIn
        // and optInActive both true shows Activate; any other eligible case leaves both button
        // views hidden.
        if (promotion.eligible) {
            binding!!.buttonContainer.visibility = View.GONE
            binding!!.actionButton.visibility = View.GONE

            if (SessionManager.getInstance().isLoggedIn()) {
                if (promotion.claimed) {
                    showActivatedState()
                    return
                }

                //promotion is not claimed
                if (promotion.mustOptIn && promotion.optInActive) {
                    showActivateButton(promotion)
                }
            } else {
                showSignUpButton(promotion)
            }

        } else {  //NOT Eligible
            showIneligibleState()
        }
    }

    /*
       Binds data to Promo Detail, Promo info and Terms & Conditions
    */
    private fun bindPromoDetails(promotion: UiExchangePromoRow) {
        Glide.with(this)
            .load(promotion.imgLink)
            .into(binding!!.bannerImage)

        binding!!.expiryText.text = promotion.name

        // Removes every "<p>" and then drops the last four characters, assuming the text ends in
        // "</p>". Example: "<p>Bet now</p>" becomes "Bet now</p>" and then "Bet now". Because info
        // is overwritten on the promotion object, a later bind finds no "<p>" and skips the trim.
        if(promotion.info.contains("<p>")) {
            promotion.info = promotion.info.replace("<p>".toRegex(), "")
            promotion.info = promotion.info.substring(0, promotion.info.length - 4)
        }

        applyLinkSpans(requireContext(),binding!!.textViewDescription, promotion.info)
        applyLinkSpans(requireContext(),binding!!.textViewTCs, promotion.terms)
    }

    private fun showActivateButton(promotion: UiExchangePromoRow) {
        val activateBtn = binding!!.actionButton
        activateBtn.visibility = View.VISIBLE
        activateBtn.setText(R.string.promotions_activate_button_label)
        // The click only sends the request; the UI changes happen when observePromoResult receives
        // the response.
        activateBtn.setOnClickListener { v: View? ->
            getPromotionsViewModel().activatePromotion(ActivatePromoRequest(promotion.id))
        }
    }

    private fun showSignUpButton(promotion: UiExchangePromoRow) {
        val signupBtn = binding!!.actionButton
        signupBtn.visibility = View.VISIBLE
        signupBtn.setText(R.string.button_sign_up)
        signupBtn.setOnClickListener { v: View? ->
            val signUpIntent = Intent(requireActivity(), SignUpActivity::class.java)
            signUpIntent.putExtra("VERTICAL", "EXCHANGE")
            // Passes the promotion's bonus code so registration can apply it, tagged with the
            // exchange vertical.
            signUpIntent.putExtra("REGISTRATION_BONUS_CODE", promotion.registrationBonusCode)
            startActivity(signUpIntent)
        }
    }

    /*
      Subscribes to activate promo result and updates UI.
   */
    private fun observePromoResult() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view and re-added if the
        // view is recreated; the LiveData is untyped, hence the unchecked cast to Either.
        getPromotionsViewModel().getActivatePromotionLiveData().observe(viewLifecycleOwner) { anyResult ->
            @Suppress("UNCHECKED_CAST") val result = anyResult as Either<MBError, ActivatePromoResponse>
            result.fold(
                { error: MBError ->
                    MbAnalytics.logPromotionClaim(requireActivity(), false, "exchange")
                    UiErrorUtils.showError(
                        requireActivity(),
                        error
                    )
                    // showError always runs first; then, if the first message of the first API
                    // error equals the account-verify string, login is started instead of also
                    // showing the error dialog. An error with no apiError or an empty list gets
                    // only showError.
                    if (error.apiError != null && !error.apiError!!.errors.isEmpty()) {
                        if (error.apiError!!.errors[0].messagesList.firstOrNull() == getString(R.string.error_account_verify)) {
                            val signInUtils = SignInUtils.getInstance()
                            signInUtils.startLogin(requireActivity())
                            return@fold
                        } else {
                            UiErrorUtils.showErrorDialog(
                                requireActivity(),
                                error
                            )
                        }
                    }
                },
                { message: ActivatePromoResponse ->
                    if (binding == null) {
                        return@fold
                    }
                    MbAnalytics.logPromotionClaim(requireActivity(), true, "exchange")
                    binding!!.bodyText.setText(R.string.promotions_activate_label)
                    binding!!.actionButton.backgroundTintList =
                        ContextCompat.getColorStateList(requireActivity(), R.color.light_green_)
                    binding!!.actionButton.setText(R.string.promotion_activated_label)
                    // After 2000 ms the green "activated" button is swapped for the activated
                    // header; binding is checked again because the view may be destroyed during
                    // the delay.
                    binding!!.actionButton.postDelayed({
                        if (binding == null) return@postDelayed
                        binding!!.actionButton.visibility = View.GONE
                        binding!!.headerContainer.visibility = View.VISIBLE
                    }, 2000)
                }
            )
        }
    }

    //promo is eligible && activated
    private fun showActivatedState() {
        // Same final look the success observer reaches after its delay, shown at once for an
        // already claimed promotion.
        binding!!.bodyText.setText(R.string.promotions_activate_label)
        binding!!.headerContainer.visibility = View.VISIBLE
        binding!!.actionButton.visibility = View.GONE
    }

    //promo is ineligible
    private fun showIneligibleState() {
        // Greys out the header and shows the not-available text, with no action button.
        binding!!.buttonContainer.visibility = View.VISIBLE
        binding!!.headerContainer.visibility = View.VISIBLE
        binding!!.headerContainer.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.gray_lt
            )
        )
        binding!!.bodyText.setText(R.string.promotions_not_available_label)
        binding!!.actionButton.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: SessionBeginEvent?) {
        // Reloads promotions only once the session manager reports a login, not on a null event.
        if (e != null && SessionManager.getInstance().isLoggedIn()) {
            getPromotionsViewModel().getPromotions()
        }
    }
}
