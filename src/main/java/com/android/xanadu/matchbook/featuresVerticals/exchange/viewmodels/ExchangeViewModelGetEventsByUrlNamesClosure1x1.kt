/*
 * Loads sport events for the given tag URL names and, when a tag list is supplied, precanned bet
 * slips, running both repository calls at once inside the caller's scope. The results are not
 * returned. They are written into two AtomicReferences owned by the caller, which reads them after
 * invoke completes. Each reference holds an Either with either the error or the data.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels

import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.getLeftValue
import com.android.sdk.model.getRightValue
import com.android.sdk.model.sportEventsData.SportEvent
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ExchangeViewModelGetEventsByUrlNamesClosure1x1(
    private val eventsResponse: AtomicReference<Either<MBError, SportEvent>?>,
    private val viewModel: ExchangeViewModel,
    private val tagUrlNames: String,
    private val marketTypes: String?,
    private val before: String?,
    private val product: String,
    private val precannedBetsResponse: AtomicReference<Either<MBError, Any>?>,
    private val precannedTagUrlsList: String?,
    private val perTagUrlNames: Int?,
    private val includePopularMarkets: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both requests run concurrently; each stores its result in its shared reference
        val eventsRequest = scope.async {
            eventsResponse.set(
                viewModel.repository.getSportEventsByUrlNameWithFilter(
                    tagUrlNames,
                    marketTypes,
                    before,
                    product
                )
            )
        }

        val precannedBetsRequest = scope.async {
            precannedBetsResponse.set(
                if (precannedTagUrlsList == null) {
                    Either.Right(emptyList<Any>())
                } else {
                    val response = viewModel.repository.getEventsWithExtraDataByForTagUrlsList(
                        tagUrlsNamesList = precannedTagUrlsList,
                        perTagUrlNames = perTagUrlNames,
                        product = product,
                        marketTypes = marketTypes,
                        includePopularMarkets = includePopularMarkets
                    )
                    if (response.isRight) {
                        // Only the precannedBetSlips part of the extra-data response is stored,
                        // and the rest of that response is dropped.
                        Either.Right(response.getRightValue().precannedBetSlips)
                    } else {
                        Either.Left(response.getLeftValue())
                    }
                }
            )
        }

        // Awaiting both requests means invoke returns only after both references have been
        // written.
        eventsRequest.await()
        precannedBetsRequest.await()
    }
}
