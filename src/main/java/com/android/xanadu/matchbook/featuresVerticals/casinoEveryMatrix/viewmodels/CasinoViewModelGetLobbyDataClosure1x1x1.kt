/*
 * Suspend function object that loads the A-Z games for one lobby through the view model's
 * repository and stores the result in a shared AtomicReference, so its launcher can read it
 * afterwards.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.viewmodels

import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.everyMatrixCasino.EmCasinoGamesAZList
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class CasinoViewModelGetLobbyDataClosure1x1x1(
    private val gamesByAz: AtomicReference<Either<MBError, EmCasinoGamesAZList>?>,
    private val viewModel: CasinoViewModel,
    private val lobbyViewId: String,
    private val lobbyId: String,
    private val commaSeparatedAlphabet: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The section argument is fixed to "a-z"; the letters go as one comma-separated string.
        gamesByAz.set(
            viewModel.repository.getAzGames(
                lobbyViewId,
                lobbyId,
                "a-z",
                commaSeparatedAlphabet
            )
        )
    }
}
