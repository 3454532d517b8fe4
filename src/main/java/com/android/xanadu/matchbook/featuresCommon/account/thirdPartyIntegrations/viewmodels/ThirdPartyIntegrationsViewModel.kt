/*
 * Loads third-party integrations and their logo images from the repository and exposes the
 * results, and the results of unlink requests, as LiveData holding either an error or a value.
 * getIntegrationsData fetches the integration list and then the image map, keeps the enabled
 * entries, attaches a logo URL to each and posts the list, or posts the list request's error.
 * unlinkIntegration posts the repository's answer to a separate LiveData. Screens get results by
 * observing the two LiveData, not from return values.
 */
package com.android.xanadu.matchbook.featuresCommon.account.thirdPartyIntegrations.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.ThirdPartyIntegrationUnlinkResponse
import com.android.sdk.model.ThirdPartyIntegrationsResponse
import com.android.sdk.model.getLeftValue
import com.android.sdk.model.getRightValue
import com.android.xanadu.matchbook.featuresCommon.account.thirdPartyIntegrations.data.Converters
import com.android.xanadu.matchbook.featuresCommon.account.thirdPartyIntegrations.data.IntegrationData
import com.android.xanadu.matchbook.featuresCommon.account.thirdPartyIntegrations.repository.ThirdPartyIntegrationsRepository

import kotlinx.coroutines.launch

class ThirdPartyIntegrationsViewModel : ViewModel() {
    private val repository = ThirdPartyIntegrationsRepository.getInstance()
    private val integrationsLiveData =
        MutableLiveData<Either<MBError, List<IntegrationData>>>()
    private val unlinkLiveData = MutableLiveData<Either<MBError, ThirdPartyIntegrationUnlinkResponse>>()

    fun observeIntegrations(): LiveData<Either<MBError, List<IntegrationData>>> {
        return integrationsLiveData
    }

    fun getIntegrationsData() {
        // These lateinit vars are set inside the child job and read only after join; reading one
        // before it is assigned would throw.
        lateinit var integrationsResponse: Either<MBError, ThirdPartyIntegrationsResponse>
        lateinit var imagesResponse: Either<MBError, Map<String, String>>
        viewModelScope.launch {
            // Both requests run one after the other in a child job that is awaited before use
            val job = viewModelScope.launch {
                integrationsResponse = repository.getThirdPartyIntegrations()
                imagesResponse = Converters.mapImages(repository.getThirdPartyIntegrationsImages())
            }
            job.join()

            if (integrationsResponse.isRight) {
                // A failed image request does not fail the whole load: it falls back to an empty
                // map, so every integration gets an empty logo URL.
                val images = if (imagesResponse.isRight) imagesResponse.getRightValue()
                else mapOf<String, String>()

                val data = integrationsResponse.getRightValue()
                    .integrations
                    .filter { it.enabled }
                    .map {
                        // The logo lookup tries logoId first, then id. If logoId is "a" and only
                        // "b" is in the map, an entry with id "b" gets images["b"]; if neither key
                        // is found, it gets "".
                        val logoURL = images[it.logoId] ?: images[it.id] ?: ""
                        IntegrationData(
                            it.name, it.enabled, it.homepageUri, it.id, it.linked, logoURL
                        )
                    }

                // postValue is used because the value is set from inside a coroutine.
                integrationsLiveData.postValue(Either.Right(data))
            } else integrationsLiveData.postValue(Either.Left(integrationsResponse.getLeftValue()))
        }
    }

    fun observeUnlink(): LiveData<Either<MBError, ThirdPartyIntegrationUnlinkResponse>> {
        return unlinkLiveData
    }

    fun unlinkIntegration(id: String) {
        viewModelScope.launch {
            // Both success and error are posted as given; the integration list is not reloaded
            // here.
            unlinkLiveData.postValue(repository.unlinkIntegration(id))
        }
    }
}
