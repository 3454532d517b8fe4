/*
 * Holds the result of the latest marketing preference update for the UI. updateMarketingConsents
 * builds the request, runs the repository call in viewModelScope and posts the Either to the
 * LiveData that getConsents exposes read-only.
 */
package com.android.xanadu.matchbook.featuresVerticals.shared.marketingConsent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.sessionRelated.MarketingPreferencesRequest

import kotlinx.coroutines.launch

class MarketingConsentViewModel : ViewModel() {
    private val repository = MarketingConsentRepository()
    private var consentsLiveData = MutableLiveData<Either<MBError, Unit>>()

    fun getConsents(): LiveData<Either<MBError, Unit>> {
        return consentsLiveData
    }

    fun updateMarketingConsents(
        productCasinoConsent: Boolean,
        productExchangeConsent: Boolean,
        emailConsent: Boolean,
        smsConsent: Boolean
    ) {
        // The coroutine is cancelled when the ViewModel is cleared, and then nothing is posted;
        // each call starts its own coroutine, and each posts its own result.
        viewModelScope.launch {
            consentsLiveData.postValue(
                repository.updateMarketingPreferences(
                    MarketingPreferencesRequest(productCasinoConsent, productExchangeConsent, emailConsent, smsConsent)
                )
            )
        }
    }
}
