/*
 * Asks the fragment's casino view model to load lobby data for lobbyList's sections, then clears
 * the shared view model's enabled flag. The key string passed to the load comes from the
 * fragment's product.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.contents

import com.android.sdk.model.everyMatrixCasino.EmCasinoSectionsList
import com.android.xanadu.matchbook.application.AppConfigAndConst

import kotlinx.coroutines.CoroutineScope

internal class CasinoEmLobbyFragmentOnViewCreatedClosure2x2x1(
    private val fragment: CasinoEmLobbyFragment,
    private val lobbyList: EmCasinoSectionsList
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A product other than these three matches no branch, so nothing loads, but enabled is
        // still cleared below.
        when (fragment.product) {
            AppConfigAndConst.EmProducts.CASINO_CLASSIC -> {
                fragment.casinoViewModel.loadLobbyData("classic-casino", fragment.lobbyId, lobbyList.sections, fragment.sharedCasinoViewModel.enabled)
            }
            AppConfigAndConst.EmProducts.CASINO_LIVE -> {
                fragment.casinoViewModel.loadLobbyData("live-casino", fragment.lobbyId, lobbyList.sections, fragment.sharedCasinoViewModel.enabled)
            }
            AppConfigAndConst.EmProducts.VIRTUALS -> {
                fragment.casinoViewModel.loadLobbyData("virtual-sports", fragment.lobbyId, lobbyList.sections, fragment.sharedCasinoViewModel.enabled)
            }
        }
        // The Boolean was already passed by value, so clearing it here leaves this load
        // unaffected. Later invocations pass false unless enabled is set again.
        fragment.sharedCasinoViewModel.enabled = false
    }
}
