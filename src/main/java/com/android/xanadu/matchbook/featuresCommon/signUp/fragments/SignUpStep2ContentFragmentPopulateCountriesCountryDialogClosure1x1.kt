/*
 * Handles a pick in the sign-up country dialog by storing the index and country, showing the
 * country name, resetting the prefix and clearing any chosen region. It then picks the prefix list
 * to load. Canada shows the region layout, requests its regions and loads the Canada list. The
 * Mexico site or the country Mexico hides the layout and loads the Mexico list. Any other country
 * hides it and loads the default list. Every path ends by refreshing the form state.
 */
package com.android.xanadu.matchbook.featuresCommon.signUp.fragments

import android.view.View
import com.android.sdk.model.Countries
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

class SignUpStep2ContentFragmentPopulateCountriesCountryDialogClosure1x1 internal constructor(
    private val fragment: SignUpStep2ContentFragment,
    private val countries: List<Countries.Country>
) : BottomUpSpinnerDialog.OnDialogClickListener {

    override fun onItemSelected(position: Int) {

        fragment.saveCountryIndex(position)

        fragment.viewModel.selectedCountry = countries[position]
        fragment.binding!!.thirdReadOnlyField.setInputTextViewText(countries[position].name)
        fragment.resetPrefix()
        fragment.viewModel.selectedRegion = null

        // The prefix list to load depends on the selected country and the brand
        if (fragment.viewModel.selectedCountry!!.countryCode == "CA") {
            fragment.binding!!.contentLayout.visibility = View.VISIBLE
            fragment.viewModel.getRegionsList(fragment.viewModel.selectedCountry!!.countryId)
            fragment.loadPrefixes("prefixWithCanada.json")
        } else if (BrandConfiguration.siteConfiguration == BrandConfiguration.configurationBySite["mx"]
            || fragment.viewModel.selectedCountry!!.countryCode == "MX") {
            fragment.binding!!.contentLayout.visibility = View.GONE
            fragment.loadPrefixes("prefixMx.json")
        } else {
            fragment.binding!!.contentLayout.visibility = View.GONE
            fragment.loadPrefixes("prefix.json")
            fragment.updateFormState()
            return
        }
        fragment.updateFormState()
    }
}
