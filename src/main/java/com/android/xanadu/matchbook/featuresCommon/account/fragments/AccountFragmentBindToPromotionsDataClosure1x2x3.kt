/*
 * Opens the tapped promotion's terms URL as a deep link when a row in the bonus adapter is tapped.
 */
package com.android.xanadu.matchbook.featuresCommon.account.fragments

import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiCasinoPromoRow
import com.android.xanadu.matchbook.featuresCommon.account.adapters.EmBonusAdapter
import com.android.xanadu.matchbook.linksManagement.LinksManager

class AccountFragmentBindToPromotionsDataClosure1x2x3(private val fragment: AccountFragment, private val list: List<*>) : EmBonusAdapter.ItemClickListener {
    override fun onItemClick(position: Int) {
        // Each tapped entry must be a UiCasinoPromoRow or the cast throws, and requireActivity
        // throws if the fragment is detached.
        LinksManager(fragment.requireActivity()).handleDeepLink((list[position] as UiCasinoPromoRow).tsAndCsUrl)
    }
}
