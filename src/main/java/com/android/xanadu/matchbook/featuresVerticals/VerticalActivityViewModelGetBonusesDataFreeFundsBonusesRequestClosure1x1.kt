/*
 * Only when the session is logged in, fetches free-funds bonuses through the view model's
 * repository and stores the bonus list in the shared AtomicReference. A logged-out session or a
 * non-right result leaves the reference unchanged.
 */
package com.android.xanadu.matchbook.featuresVerticals

import com.android.sdk.model.Bonuses
import com.android.sdk.model.getRightValue
import com.android.xanadu.matchbook.session.SessionManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class VerticalActivityViewModelGetBonusesDataFreeFundsBonusesRequestClosure1x1(
    private val viewModel: VerticalActivityViewModel,
    private val freeFundsBonuses: AtomicReference<List<Bonuses.Bonus>?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!SessionManager.getInstance().isLoggedIn())
            return

        val freeFundsBonusesEither = viewModel.startAndMainActivityRepository.getFreeFundsBonuses()
        if (freeFundsBonusesEither.isRight) {
            // The cast assumes the right value of the repository result is a Bonuses.
            val bonuses = freeFundsBonusesEither.getRightValue() as Bonuses

            freeFundsBonuses.set(bonuses.bonuses)
        }
    }
}
