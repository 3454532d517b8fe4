package com.android.xanadu.matchbook.featuresBottomNavigation.promotions.viewmodels

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class PromotionsViewModelGetAllPromotionsExchangePromosRequestClosure1x1(
  private val exchangePromos: AtomicReference<Any?>,
  private val viewModel: PromotionsViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    exchangePromos.set(viewModel.repository.getPromotions())
  }
}
