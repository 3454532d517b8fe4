package com.android.xanadu.matchbook.featuresBottomNavigation.promotions.viewmodels

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class PromotionsViewModelGetPromoByIdCasinoPromosRequestClosure1x1(
    private val casinoPromos: AtomicReference<Any?>,
    private val viewModel: PromotionsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        casinoPromos.set(viewModel.repository.getCasinoBonuses())
    }
}
