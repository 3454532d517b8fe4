/*
 * Routes deposit and withdraw requests to the cashier through coroutines on a single shared
 * manager. The manager owns a main-thread coroutine scope and the cashier repository. launchAction
 * starts an affordability closure, and navigateByAction launches a deposit or withdraw status
 * closure. For deposits, the Nuvei cashier is requested on the IO dispatcher. An error that
 * carries a remaining net deposit figure shows a NetDepositDialog; success or any other error
 * opens CashierActivity and sends a tracking event. The nested bottom sheet loads net deposit
 * limits through its view model and calls navigateByAction on success or a 404 error code.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.NuveiCashierDataUrl
import com.android.sdk.model.UserPaymentLimit
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.DialogCashierPaymentsLimitsCheckBinding
import com.android.xanadu.matchbook.featuresCommon.cashier.repository.CashierRepository
import com.android.xanadu.matchbook.featuresCommon.cashier.viewmodels.CashierViewModel
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CashierManager private constructor(){

    /**
     * Main.immediate runs a launched block at once when the caller is already on the main thread,
     * so work in the closures and fold callbacks stays on the main thread; the scope is never
     * cancelled, so it lives as long as the shared manager.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    internal val repository = CashierRepository.getInstance()

    companion object {
        private var instance: CashierManager? = null

        // Creates the manager on the first call and hands back that same instance on every later
        // call.
        fun getInstance(): CashierManager {
            return instance ?: CashierManager().also { instance = it }
        }
    }

    enum class CashierActions { DEPOSIT, WITHDRAW }

    fun launchAction(owner: FragmentActivity, action: CashierActions) {
        affordabilityStep(action, owner)
    }

    private fun affordabilityStep(action: CashierActions, owner: FragmentActivity){
        // The closure object is the coroutine body and gets this manager, so it can use the
        // repository and navigation methods.
        scope.launch(block = CashierManagerManageStepAffordabilityClosure(action, owner, this))
    }

    internal fun navigateByAction(owner: FragmentActivity, action: CashierActions) {
        when(action) {
            CashierActions.DEPOSIT -> navigateToDeposit(owner)
            CashierActions.WITHDRAW -> navigateToWithdraw(owner)
        }
    }

    private fun navigateToDeposit(owner: FragmentActivity) {
        scope.launch(block = CashierManagerManageDepositNavigationActionStepCashierStatusClosure(owner, this))
    }

    private fun navigateToWithdraw(owner: FragmentActivity) {
        scope.launch(block = CashierManagerManageWithdrawNavigationActionStepCashierStatusClosure(owner, this))
    }

    // PROVIDE CASHIER ------------------------------------------------------------------------------------

    internal fun checkNuveiStatusAndNavigateToDepositIfPossible(owner: FragmentActivity){

        // The fold callbacks run in this main-thread coroutine after the IO call returns, so
        // showing the dialog and starting the activity happen on the main thread.
        scope.launch {
            getCashierStatus().fold(
                fnLeft = { error ->
                    if (hasRedirectUrlError(error)) {
                        // hasRedirectUrlError has already ensured that data has a first element
                        // and that its remainingNetDeposit is non-null; netMonthlyDeposit is only
                        // asserted by the !! here.
                        val netMonthlyDeposit = error.apiError!!.data[0].netMonthlyDeposit!!
                        val remainingNetDeposit = error.apiError!!.data[0].remainingNetDeposit!!

                        val modal = CashierManagerCheckNuveiStatusAndNavigateToDepositIfPossibleModalClosure1x1x1(owner)
                        val dialog = NetDepositDialog(owner, netMonthlyDeposit, remainingNetDeposit, modal)
                        dialog.show(owner.supportFragmentManager, dialog.tag)
                    } else {
                        // An error with no remaining net deposit figure, for example one whose
                        // apiError is null, still opens the deposit cashier.
                        openCashierActivity(owner, "deposit")
                    }
                },
                fnRight = {
                    openCashierActivity(owner, "deposit")
                }
            )
        }

    }

    /**
     * withContext moves the repository call to the IO dispatcher and returns its Either to the
     * caller's context.
     */
    internal suspend fun getCashierStatus(): Either<MBError, NuveiCashierDataUrl> = withContext(Dispatchers.IO){
        return@withContext repository.getNuveiDepositCashier()
    }

    /**
     * For example, a null apiError gives false through the elvis, empty data gives false, and
     * data[0] with a non-null remainingNetDeposit gives true.
     */
    internal fun hasRedirectUrlError(error: MBError): Boolean {
        return error.apiError?.let { apiErrorResponse ->
            (apiErrorResponse.data.isNotEmpty() && apiErrorResponse.data[0].remainingNetDeposit != null)
        } ?: false
    }

    internal fun openCashierActivity(owner: FragmentActivity, action: String) {
        val intent = Intent(owner, CashierActivity::class.java)
        // The same action string is sent as the ACTION extra and as the CASHIER_ACTION field of
        // the tracking event.
        intent.putExtra("ACTION", action)
        owner.startActivity(intent)
        MbTrackingBasics.getInstance().sendEvent(eventName = MbTrackingBasics.EventNames.DID_ACCESS_CASHIER, eventData = hashMapOf(
            MbTrackingBasics.EventFieldsNames.CASHIER_ACTION to action))
    }

    class PaymentsLimitsChecksDialog() : BottomSheetDialogFragment() {
        /**
         * The action is kept in arguments so it survives fragment recreation, which goes through
         * the no-argument constructor.
         */
        constructor(action: CashierActions) : this() { arguments = Bundle().apply { putSerializable("action", action) } }
        /**
         * The action is read from arguments on each access, so it throws if the fragment was built
         * without the action argument.
         */
        private val action get() = requireArguments().getSerializable("action") as CashierActions
        private var binding: DialogCashierPaymentsLimitsCheckBinding? = null
        private val viewModel: CashierViewModel by viewModels()

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // The sheet starts in a loading state, with progress shown and content hidden until a
            // result arrives.
            binding = DialogCashierPaymentsLimitsCheckBinding.inflate(layoutInflater)
            binding!!.progressBar.visibility = View.VISIBLE
            binding!!.contentLayout.visibility = View.GONE
            return binding!!.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Listeners, the observer and the first request are set up only when a dialog exists.
            dialog?.let {
                val bottomSheetDialog = it as? BottomSheetDialog
                bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

                setupClickListeners()
                observeLimitsResult()

                // This triggers the fetch, and the result comes back through
                // netDepositLimitLiveData.
                viewModel.getUserNetDepositLimits()
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // The binding is cleared with the view, so the later !! accesses depend on callbacks
            // arriving while the view exists.
            binding = null
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = super.onCreateDialog(savedInstanceState)
            // The design_bottom_sheet container is looked up only once the dialog is shown, inside
            // the show listener.
            dialog.setOnShowListener { setTransparentBackground(dialog, it) }
            return dialog
        }

        override fun onStart() {
            super.onStart()
            dialog?.show()
        }

        private fun setTransparentBackground(dialog: Dialog, di: DialogInterface) {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }

        private fun observeLimitsResult() {
            // The fragment itself, not its view lifecycle, is the owner of this observer.
            viewModel.netDepositLimitLiveData.observe(this) { result ->
                onLimitsResult(result)
            }
        }

        private fun onLimitsResult(result: Either<MBError, UserPaymentLimit>?) {
            binding!!.progressBar.visibility = View.GONE
            // A null result throws here; the progress bar is hidden before either branch runs.
            result!!.fold(
                fnLeft = { error ->
                    onLimitsError(error)
                },
                fnRight = { limits ->
                    onLimitLoaded(limits)
                }
            )
        }

        private fun onLimitsError(error: MBError) {
            // A 404 error code proceeds to the action just as a loaded limit does. Any other
            // error, including one with a null apiError, shows the content with retry and close
            // buttons.
            when (error.apiError?.errorCode) {
                404 -> {
                    CashierManager.getInstance().navigateByAction(requireActivity() , action)
                    dismiss()
                }

                else -> {
                    binding!!.contentLayout.visibility = View.VISIBLE
                }
            }
        }

        private fun onLimitLoaded(limit: UserPaymentLimit) {
            // The loaded limit is not inspected, so every successful result continues to
            // navigation and closes the sheet.
            CashierManager.getInstance().navigateByAction(requireActivity() , action)
            dismiss()
        }

        private fun setupClickListeners(){
            binding!!.confirmButton.setOnClickListener { onRetryClick(it) }
            binding!!.closeButton.setOnClickListener { onCloseClick(it) }
        }

        /**
         * The sheet goes back to the loading state and repeats the request, and the existing
         * observer receives the new result.
         */
        private fun onRetryClick(view: View){
            binding!!.progressBar.visibility = View.VISIBLE
            binding!!.contentLayout.visibility = View.GONE

            viewModel.getUserNetDepositLimits()
        }

        private fun onCloseClick(view: View){
            dismiss()
        }

    }
}
