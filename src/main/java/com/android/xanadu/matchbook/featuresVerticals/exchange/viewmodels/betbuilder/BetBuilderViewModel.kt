/*
 * Builds the Bet Builder widget URL from the app configuration and turns the widget's JSON
 * messages into a confirmation for the screen to observe. A confirmation is posted only when a
 * message carries both bet data and a betslip UID. clearConfirmation resets it once the screen has
 * acted on it.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.betbuilder

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.sdk.model.betBuilder.betBuilding.BetBuilderBetConfirmation
import com.android.xanadu.matchbook.configurationsManager.ConfigurationsManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The Bet Builder tab of an event: the widget's URL for the event's fixture, and the bet the user
 * confirms in the widget.
 */
class BetBuilderViewModel : ViewModel(), BetBuilderWidgetDelegate {

    private val _confirmation = MutableLiveData<BetBuilderBetConfirmation?>()
    val confirmation: LiveData<BetBuilderBetConfirmation?> get() = _confirmation

    /**
     * Built once and reused for every message; the Kotlin reflection factory lets Moshi fill the
     * Kotlin model class.
     */
    private val confirmationAdapter = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(BetBuilderBetConfirmation::class.java)

    /**
     * Returns null without configuration or widget URL; otherwise key and fixtureId are appended
     * after any existing query, so base?a=1 with fixture 123 becomes base?a=1&key=K&fixtureId=123.
     */
    fun getWidgetUrl(fixtureId: String): String? {
        val configuration = ConfigurationsManager.getInstance().betBuilderConfiguration ?: return null
        val widgetUrl = configuration.widgetUrl ?: return null
        return Uri.parse(widgetUrl).buildUpon()
            .appendQueryParameter("key", configuration.apiKey)
            .appendQueryParameter("fixtureId", fixtureId)
            .build()
            .toString()
    }

    /** A message of the widget; the one carrying a bet selection becomes the [confirmation]. */
    override fun handleMessage(message: String) {
        try {
            // Input that is not JSON or does not fit the model throws and is only logged; a JSON
            // null returns quietly.
            val parsed = confirmationAdapter.fromJson(message) ?: return
            if (parsed.betBuilderData != null && parsed.betslipUID != null) {
                // postValue lets the widget deliver messages from any thread.
                _confirmation.postValue(parsed)
            }
        } catch (e: Exception) {
            Log.d("BetBuilderViewModel", "widget message not handled: ${e.localizedMessage}")
        }
    }

    fun clearConfirmation() {
        // Uses setValue, so it must run on the main thread; clearing keeps a newly attached
        // observer from receiving the same confirmation again.
        _confirmation.value = null
    }
}
