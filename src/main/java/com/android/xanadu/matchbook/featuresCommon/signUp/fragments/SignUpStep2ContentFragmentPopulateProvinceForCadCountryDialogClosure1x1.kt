/*
 * Handles a pick in the province dialog for Canada by writing the position into the holder it was
 * given, so whoever created the listener can read it. It then sets the matching region in the view
 * model, shows its name and refreshes the form state.
 */
package com.android.xanadu.matchbook.featuresCommon.signUp.fragments

import com.android.sdk.model.Regions
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog
import java.util.concurrent.atomic.AtomicReference

class SignUpStep2ContentFragmentPopulateProvinceForCadCountryDialogClosure1x1 internal constructor(
    private val selectedIndex: AtomicReference<Int?>,
    private val fragment: SignUpStep2ContentFragment,
    private val regions: List<Regions.Region>
) : BottomUpSpinnerDialog.OnDialogClickListener {
    override fun onItemSelected(position: Int) {
        selectedIndex.set(position)
        fragment.viewModel.selectedRegion = regions[selectedIndex.get()!!]
        fragment.binding!!.secondReadOnlyField.setInputTextViewText(regions[selectedIndex.get()!!].name)
        fragment.updateFormState()
    }
}
