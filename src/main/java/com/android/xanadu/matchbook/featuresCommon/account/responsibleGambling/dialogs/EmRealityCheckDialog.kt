/*
 * A bottom sheet lets the user pick a reality check period from a grid and submits it through
 * RgViewModel. onCreateDialog starts observing the view model's result before the dialog exists.
 * onCreateView reads the methodType navigation argument, and onViewCreated expands the sheet and
 * wires the grid and buttons. Confirming sends the selected value as a POST or a PUT depending on
 * methodType. The observed result either shows an error or flags success on the previous back
 * stack entry, and the sheet is dismissed in both cases.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.everyMatrixCasino.EmRealityCheckPost
import com.android.sdk.model.everyMatrixCasino.EmRealityCheckPostRequest
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.databinding.DialogEmRealityCheckBinding
import com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.dialogs.adapters.EmRealityCheckAdapter
import com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.dialogs.uiModel.UiRealityCheckPeriod
import com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.viewModel.RgViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EmRealityCheckDialog : BottomSheetDialogFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; setupViews dereferences it with
     * !!, so it must run inside that window.
     */
    private var binding : DialogEmRealityCheckBinding? = null
    private lateinit var gridAdapter : EmRealityCheckAdapter
    /**
     * Assigned only when arguments are present; onConfirmClick compares it with "POST" to choose
     * between the post and put calls.
     */
    private lateinit var methodType : String
    private val viewModel : RgViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogEmRealityCheckBinding.inflate(layoutInflater)
        arguments?.let {
            methodType = EmRealityCheckDialogArgs.fromBundle(requireArguments()).methodType
        }
        return binding?.root as View
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupViews runs only when a dialog exists, so without one the grid and buttons stay
        // unwired.
        dialog?.let {
            val bottomSheet = it as? BottomSheetDialog
            bottomSheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            setupViews()
        }
    }

    // Clears the bottom sheet container background once the dialog is shown
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The observer uses the fragment itself as lifecycle owner and is registered before the
        // dialog is built.
        observeViewModel()
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            makeBackgroundTransparent(dialog,it)
        }
        return dialog
    }

    private fun makeBackgroundTransparent(dialog: Dialog, di: DialogInterface){
        // The Material bottom sheet container is looked up in the show listener, after the
        // dialog's views have been laid out.
        dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet).run {
            setBackgroundResource(android.R.color.transparent)
        }
    }

    private fun observeViewModel(){
        viewModel.realityCheckPostLive.observe(this){ either: Either<MBError, EmRealityCheckPost> ->
            onEitherResult(either)
        }
    }

    private fun onEitherResult(either: Either<MBError, EmRealityCheckPost>) {
        either.fold(
            {
                showError(it)
            },
            {
                onPostSuccess(it)
            }
        )
    }

    private fun showError(error: MBError) {
        UiErrorUtils.showError(requireActivity(),error)
        dismiss()
    }

    private fun onPostSuccess(post: EmRealityCheckPost) {
        // Puts "RC_SUCCESS" = true into the SavedStateHandle of the entry below, so that screen
        // can read the flag after this sheet is dismissed.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("RC_SUCCESS",true)
        dismiss()
    }

    private fun setupViews(){
        // Three columns, so the five periods fill one row of three and a second row of two.
        val gridLayoutManager = GridLayoutManager(requireActivity(),3)
        val dataList = arrayListOf<UiRealityCheckPeriod>()

        // The "5" period starts selected, so confirming without a tap still sends a value. Each
        // label string is passed unchanged as the request value.
        dataList.add(UiRealityCheckPeriod("5",true))
        dataList.add(UiRealityCheckPeriod("10",false))
        dataList.add(UiRealityCheckPeriod("15",false))
        dataList.add(UiRealityCheckPeriod("30",false))
        dataList.add(UiRealityCheckPeriod("60",false))

        gridAdapter = EmRealityCheckAdapter(dataList, requireActivity())
        gridAdapter.itemClickListener = (
            object : EmRealityCheckAdapter.ItemClickListener {
                override fun onItemClick(currentItem: UiRealityCheckPeriod) {
                    gridAdapter.selectPeriod(currentItem)
                }
            }
        )

        // With no animator, selection changes redraw immediately instead of running the default
        // change animation.
        binding!!.itemList.itemAnimator = null
        binding!!.itemList.layoutManager = gridLayoutManager
        binding!!.itemList.adapter = gridAdapter
        binding!!.itemList.setHasFixedSize(true)

        // secondaryButton confirms and primaryButton cancels.
        binding!!.secondaryButton.setOnClickListener {
            onConfirmClick(it)
        }

        binding!!.primaryButton.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onConfirmClick(view: View) {
        val selectedPeriod : UiRealityCheckPeriod? = gridAdapter.findSelectedPeriod()

        // When the adapter reports no selection, the tap does nothing and the sheet stays open.
        if (selectedPeriod !== null){
            // Only the exact string "POST" posts; any other methodType sends a PUT with the same
            // request.
            if (methodType=="POST"){
                viewModel.postUserRealityCheckData(EmRealityCheckPostRequest(selectedPeriod.value))
            } else {
                viewModel.putUserRealityCheckData(EmRealityCheckPostRequest(selectedPeriod.value))
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
