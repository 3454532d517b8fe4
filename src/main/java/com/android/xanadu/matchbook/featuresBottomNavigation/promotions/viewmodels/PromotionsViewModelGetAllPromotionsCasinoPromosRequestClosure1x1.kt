/*
 * Wraps the casino bonus fetch as a suspending block that takes a coroutine scope. It ignores that
 * scope and publishes the repository's result or error through a shared atomic reference for the
 * caller.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions.viewmodels

import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.everyMatrixCasino.CasinoBonuses
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class PromotionsViewModelGetAllPromotionsCasinoPromosRequestClosure1x1(
    private val casinoPromos: AtomicReference<Either<MBError, CasinoBonuses>?>,
    private val viewModel: PromotionsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        casinoPromos.set(viewModel.repository.getCasinoBonuses())
    }
}
