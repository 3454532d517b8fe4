/*
 * Each function here builds one event object from its arguments and posts it to the process-wide
 * default greenrobot EventBus, so any registered subscriber for that event type receives it.
 * Callers need no reference to the bus or to the subscribers. Delivery follows EventBus's own
 * rules for each subscriber. The object keeps no state between calls, so the order of calls is up
 * to the callers.
 */
package com.android.sdk.event

import android.content.Context

import com.android.sdk.model.sportEventsData.Runner
import com.android.sdk.model.websockets.WssOfferResponse

import org.greenrobot.eventbus.EventBus

object EventUtils {
    fun postApi200Event() {
        EventBus.getDefault().post(Api200Event())
    }

    fun postBetPlacedEvent() {
        EventBus.getDefault().post(BetPlacedEvent())
    }

    fun postBetSlipReloadEvent() {
        EventBus.getDefault().post(BetSlipReloadEvent())
    }

    fun postGREventClosedEvent() {
        EventBus.getDefault().post(GREventClosedEvent())
    }

    fun postHREventClosedEvent() {
        EventBus.getDefault().post(HREventClosedEvent())
    }

    fun postMultipleAddedEvent() {
        EventBus.getDefault().post(MultipleAddedEvent())
    }

    fun postMultiplesPlacedEvent() {
        EventBus.getDefault().post(MultiplesPlacedEvent())
    }

    fun postMultiplesRemovedEvent() {
        EventBus.getDefault().post(MultiplesRemovedEvent())
    }

    /**
     * A null response is posted unchanged, so subscribers must expect a null payload.
     */
    fun postWssOfferEditResponseEvent(wssOfferEditResponse: WssOfferResponse?) {
        EventBus.getDefault().post(WssOfferEditResponseEvent(wssOfferEditResponse))
    }

    fun postWssOfferResponseEvent(wssOfferResponse: WssOfferResponse?) {
        EventBus.getDefault().post(WssOfferResponseEvent(wssOfferResponse))
    }

    fun postRacecourseDateChangedEvent(date: String?, section: String?, pos: Int) {
        EventBus.getDefault().post(RacecourseDateChangedEvent(date, section, pos))
    }

    fun postRegCompletedEvent() {
        EventBus.getDefault().post(RegCompletedEvent())
    }

    fun postTfaEvent(text: String?) {
        EventBus.getDefault().post(TfaEvent(text))
    }

    fun postUpdateAvailableEvent(changelog: String?) {
        EventBus.getDefault().post(UpdateAvailableEvent(changelog))
    }

    /**
     * A null flag is posted as is; subscribers decide how to read it.
     */
    fun postUpdateNeededEvent(hardDeprecated: Boolean?) {
        EventBus.getDefault().post(UpdateNeededEvent(hardDeprecated))
    }

    /**
     * The Context and the untyped position map, which may be null, travel inside the event to the
     * subscribers.
     */
    fun postWssDialogEvent(runner: Runner, ctx: Context, positionMap: Map<*, *>?) {
        EventBus.getDefault().post(WssDialogEvent(runner, ctx, positionMap))
    }

    fun postWssStatusCheckEvent() {
        EventBus.getDefault().post(WssStatusCheckEvent())
    }

    /**
     * The flag is forwarded as given; SessionBeginEvent falls back to false only when it is built
     * without an argument.
     */
    fun postSessionBeginEvent(isFromReg: Boolean) {
        EventBus.getDefault().post(SessionBeginEvent(isFromReg))
    }

    fun postSessionEndEvent() {
        EventBus.getDefault().post(SessionEndEvent())
    }
}
