/*
 * Wraps the promotions fetch as a suspending block that ignores its scope and stores the
 * repository's result or error in a shared atomic reference for the caller.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions.viewmodels

import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.promotions.Promotions
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class PromotionsViewModelGetAllPromotionsExchangePromosRequestClosure1x1(
  private val exchangePromos: AtomicReference<Either<MBError, Promotions>?>,
  private val viewModel: PromotionsViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    exchangePromos.set(viewModel.repository.getPromotions())
  }
}
