/*
 * Loads the data behind a betslip split screen. One call loads the user's positions into a map
 * keyed by runner id, then fetches the event tied to an offer and converts it, using those
 * positions, into a UI event. Other calls fetch a single offer by id or a set of offers for
 * polling. Each result, success or MBError, is posted as an Either to its own LiveData, which the
 * screen reads through the getters. All work runs in viewModelScope coroutines, so it is cancelled
 * when the model is cleared.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.Offers
import com.android.sdk.model.Offers.Offer
import com.android.sdk.model.Positions.Position
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.Converters
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIDataEvent
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.repository.BetslipRepository
import kotlinx.coroutines.launch

class BetslipSplitterViewModel(application: Application) : AndroidViewModel(application) {

    /*_------------------------------------------------------------------------------------------*/
    /*    PRIVATE SECTION                                                                        */
    /*_------------------------------------------------------------------------------------------*/

    private val repository = BetslipRepository.getInstance()

    /**
     * Holds the latest converted event or the error from the event fetch. A failed positions
     * lookup never lands here, because the event is still fetched after it.
     */
    private val eventLiveData = MutableLiveData<Either<MBError, UIDataEvent>>()

    private val offerLiveData = MutableLiveData<Either<MBError, Offer>>()

    private val pollingLiveData = MutableLiveData<Either<MBError, Offers>>()

    /**
     * Keyed by runnerId and rebuilt on every getDataForAndEvent call. It holds only the latest
     * successful lookup, or nothing after a failed one.
     */
    private val positions = HashMap<String, Position>()

    /*_------------------------------------------------------------------------------------------*/
    /*    PRIVATE METHODS                                                                        */
    /*_------------------------------------------------------------------------------------------*/

    private fun retrieveAssociatedEvent(offer: Offer, action: String, product: String, context: Context) {
        // Starts its own coroutine. The caller has already refilled positions by this point, so
        // the converter sees the fresh map.
        viewModelScope.launch {
            repository.retrieveAssociatedEvent(offer, product).fold(
                fnLeft = {
                    eventLiveData.value = Either.Left(it)
                },
                fnRight = {
                    val dataEvent = Converters.findDataEvent(it, offer, positions, action, context)
                    eventLiveData.value = Either.Right(dataEvent)
                }
            )
        }
    }

    /*_------------------------------------------------------------------------------------------*/
    /*    PUBLIC METHODS                                                                         */
    /*_------------------------------------------------------------------------------------------*/

    fun getEventLiveData(): LiveData<Either<MBError, UIDataEvent>> {
        return eventLiveData
    }

    /**
     * Positions must be in place before the event is converted. That is why the event fetch starts
     * inside both branches of the positions fold instead of running alongside it.
     */
    fun getDataForAndEvent(offer: Offer, action: String, product: String, context: Context) {
        viewModelScope.launch {
            //Retrieve the user positions
            repository.getPositions().fold(
                fnLeft = {
                    positions.clear()
                    //Retrieve the event
                    retrieveAssociatedEvent(offer, action, product, context)
                },
                fnRight = {
                    positions.clear()
                    for (position in it.positions) {
                        // If a runnerId repeats in the response, only the last position is kept.
                        // For example, two positions for runner "7" leave just the second.
                        positions[position.runnerId] = position
                    }
                    //Retrieve the event
                    retrieveAssociatedEvent(offer, action, product, context)
                }
            )
        }
    }

    fun getOfferLiveData(): LiveData<Either<MBError, Offer>> {
        return offerLiveData
    }

    fun getOfferById(offerId: String) {
        viewModelScope.launch {
            // The repository Either is posted unchanged, so observers get either the offer or the
            // MBError. Each call overwrites the previous value.
            val either = repository.getOffer(offerId)
            offerLiveData.value = either
        }
    }

    fun getOfferForPolling(side: String, runnerId: String, aggregationMode: String) {
        viewModelScope.launch {
            // The single runnerId is passed as the runnerIds filter. Each result replaces the
            // previous polling value.
            val either = repository.getOffers(
                aggregation = aggregationMode,
                side = side,
                runnerIds = runnerId
            )
            pollingLiveData.value = either
        }
    }

    fun getPollingLiveData(): LiveData<Either<MBError, Offers>> {
        return pollingLiveData
    }

    /**
     * Returns the backing map itself, not a copy. The caller sees later refills, and writes made
     * through it change the model's own map.
     */
    fun getPositions(): MutableMap<String, Position> {
        return positions
    }
}
