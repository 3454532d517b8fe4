package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.contents

import com.android.sdk.model.everyMatrixCasino.EmCasinoSectionsList
import com.android.xanadu.matchbook.application.AppConfigAndConst

import kotlinx.coroutines.CoroutineScope

internal class CasinoEmLobbyFragmentOnViewCreatedClosure2x2x1(
    private val fragment: CasinoEmLobbyFragment,
    private val lobbyList: EmCasinoSectionsList
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (fragment.product) {
            AppConfigAndConst.EmProducts.CASINO_CLASSIC -> {
                fragment.viewModel.loadLobbyData("classic-casino", fragment.lobbyId, lobbyList.sections, fragment.sharedViewModel.isLoading)
            }
            AppConfigAndConst.EmProducts.CASINO_LIVE -> {
                fragment.viewModel.loadLobbyData("live-casino", fragment.lobbyId, lobbyList.sections, fragment.sharedViewModel.isLoading)
            }
            AppConfigAndConst.EmProducts.VIRTUALS -> {
                fragment.viewModel.loadLobbyData("virtual-sports", fragment.lobbyId, lobbyList.sections, fragment.sharedViewModel.isLoading)
            }
        }
        fragment.sharedViewModel.isLoading = false
    }
}
