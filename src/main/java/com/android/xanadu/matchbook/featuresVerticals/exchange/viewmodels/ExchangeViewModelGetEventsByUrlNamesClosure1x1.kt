package com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels

import com.android.sdk.model.Either
import com.android.sdk.model.getLeftValue
import com.android.sdk.model.getRightValue
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ExchangeViewModelGetEventsByUrlNamesClosure1x1(
    private val eventsResponse: AtomicReference<Any?>,
    private val viewModel: ExchangeViewModel,
    private val tagUrlNames: String,
    private val marketTypes: String,
    private val before: String,
    private val product: String,
    private val precannedBetsResponse: AtomicReference<Any?>,
    private val precannedTagUrlsList: String?,
    private val perTagUrlNames: Int?,
    private val includePopularMarkets: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both requests run concurrently; each stores its result in its shared reference
        val eventsRequest = scope.async {
            eventsResponse.set(
                viewModel.repository.fetchEvents(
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
                    val response = viewModel.repository.fetchPrecannedBets(
                        sportNames = precannedTagUrlsList,
                        maxMarkets = perTagUrlNames,
                        product = product,
                        marketTypes = marketTypes,
                        includePopularMarkets = includePopularMarkets
                    )
                    if (response.isRight) {
                        Either.Right(response.getRightValue().precannedBetSlips)
                    } else {
                        Either.Left(response.getLeftValue())
                    }
                }
            )
        }

        eventsRequest.await()
        precannedBetsRequest.await()
    }
}
