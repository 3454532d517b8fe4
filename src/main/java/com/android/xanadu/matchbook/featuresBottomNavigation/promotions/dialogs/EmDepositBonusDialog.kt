/*
 * Shows a bottom sheet for a casino deposit bonus that travels in the fragment arguments, and
 * fills its title, amount, image and links from that bonus. `onViewCreated` first expands the
 * sheet and binds the bonus. It then observes the view model's interaction-status result, and only
 * after that asks the view model to update the status for the bonus wallet. A failed update shows
 * an error and a successful one changes nothing on screen. The cancel button hands a casino-home
 * deep link to `LinksManager` and closes the sheet.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.android.sdk.model.Either
import com.android.sdk.model.fold
import com.android.sdk.model.MBError
import com.android.sdk.model.everyMatrixCasino.CasinoBonus
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.DialogEmDepositBinding
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.viewmodels.PromotionsViewModel
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Locale

class EmDepositBonusDialog() : BottomSheetDialogFragment() {
    /**
     * Putting the bonus in the arguments bundle lets the framework rebuild the fragment through
     * the no-argument constructor and still find it.
     */
    constructor(casinoBonus: CasinoBonus) : this() { arguments = Bundle().apply { putSerializable("casinoBonus", casinoBonus) } }
    /**
     * Read from the arguments on every access; this throws if the fragment was created without
     * arguments.
     */
    private val casinoBonus get() = requireArguments().getSerializable("casinoBonus") as CasinoBonus

    // VIEW MODEL
    private val viewModel by viewModels<PromotionsViewModel>()

    // VIEW BINDING
    private lateinit var binding: DialogEmDepositBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own inflater and not attached to the container, because the
        // dialog hosts the root view.
        this.binding = DialogEmDepositBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.let {
            if (it is BottomSheetDialog) {
                it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // `window!!` throws if the dialog has no window.
            it.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }

        this.bindBonus(this.binding, casinoBonus)

        // Tied to the view lifecycle, so the result stops arriving once the sheet's view is
        // destroyed.
        this.viewModel.getUpdateInteractionStatusLiveData().observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST") this.onEitherResult(it as Either<MBError, Void?>)
        }

        // The update is requested only for a bonus that has a wallet, using that wallet's id.
        this.casinoBonus.wallet?.let {
            this.viewModel.updateEmDepositBonusInteractionStatus(it.bonusWalletId)
        }

    }

    //handlers
    private fun onEitherResult(either: Either<MBError, Void?>) {
        // Right carries success and Left carries an `MBError`.
        either.fold(
            fnRight = {
                this.onVoidResult(it)
            },
            fnLeft = {
                this.showBonusError(it)
            }
        )
    }

    /**
     * Success needs no change on screen.
     */
    private fun onVoidResult(v: Void?) {
    }
    private fun showBonusError(error: MBError){
        UiErrorUtils.showError(requireContext(), error = error)
    }


    //binds
    private fun bindBonus(binding: DialogEmDepositBinding, bonus: CasinoBonus) {
        // Produces the full month name, a two-digit day and a four-digit year, in the device
        // locale.
        val format = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
        binding.titleText.text =
            this.getString(R.string.claim_before_expire, format.format(bonus.expiry))

        binding.amountText.text =
            this.getString(
                R.string.place_a_bet_of_x,
                FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), bonus.wallet!!.amount)
            )

        // The bonus image is centre-cropped and shown without a fade-in.
        val options = RequestOptions().dontAnimate().centerCrop()
        Glide.with(this)
            .load(bonus.imgUrl)
            .apply(options)
            .into(binding.closeIcon);

        this.bindTermsLink()

        // The cancel button leads to casino home and does not only close the sheet.
        binding.cancelButton.setOnClickListener {
            this.openCasinoHome()
        }

    }

    private fun openCasinoHome() {
        // Throws `ClassCastException` if the host context is not a `VerticalActivity`.
        val activity = context as VerticalActivity
        val linksManager = LinksManager(activity)
        linksManager.handleDeepLink("/casino/home")
        this.dismiss()
    }

    private fun bindTermsLink() {
        // When the terms URL is empty, the message text gets no click listener.
        this.casinoBonus.tsAndCsUrl.takeIf { it.isNotEmpty() }?.let {
            binding.messageText.setOnClickListener {
                openBonusLink()
            }
        }
    }

    private fun openBonusLink() {
        LinksManager(requireActivity()).handleDeepLink(this.casinoBonus.tsAndCsUrl)
    }


}
