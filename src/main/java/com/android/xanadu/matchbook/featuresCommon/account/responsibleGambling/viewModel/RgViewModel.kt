package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.DepositLimit
import com.android.sdk.model.everyMatrixCasino.EmRealityCheckPostRequest
import com.android.sdk.model.rgAndKyc.NetDepositLimitRequest
import com.android.sdk.model.rgAndKyc.RgGrossDepositLimitRequest
import com.android.sdk.model.sessionRelated.SelfExclusionOrTimeoutRequest
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.repository.RgRepository
import kotlinx.coroutines.launch

class RgViewModel : ViewModel() {
    private val repository: RgRepository = RgRepository.getInstance()

    private val grossDepositDataLive: MutableLiveData<Any> = MutableLiveData()
    private val grossDepositLimitSetLive: MutableLiveData<Any> = MutableLiveData()
    private val grossDepositLimitUpdateLive: MutableLiveData<Any> = MutableLiveData()
    private val selfExclusionLive: MutableLiveData<Any> = MutableLiveData()
    private val netDepositLimitsLive: MutableLiveData<Any> = MutableLiveData()
    private val netDepositLimitSubmitLive: MutableLiveData<Any> = MutableLiveData()
    private val geoPaymentLimitsLive: MutableLiveData<Any> = MutableLiveData()
    private val paymentLimitSummaryLive: MutableLiveData<Any> = MutableLiveData()

    private val realityCheckLive: MutableLiveData<Any> = MutableLiveData()
    private val realityCheckPostLive: MutableLiveData<Any> = MutableLiveData()
    private val saferGamblingTextsLive: MutableLiveData<Any> = MutableLiveData()


    fun getGrossDepositLimitSetLive(): LiveData<Any> {
        return grossDepositLimitSetLive
    }

    fun getGrossDepositLimitUpdateLive(): LiveData<Any> {
        return grossDepositLimitUpdateLive
    }

    fun getSelfExclusionLive(): LiveData<Any> {
        return selfExclusionLive
    }

    fun getNetDepositLimitSubmitLive(): LiveData<Any> {
        return netDepositLimitSubmitLive
    }

    fun getGeoPaymentLimitsLive(): LiveData<Any> {
        return geoPaymentLimitsLive
    }

    fun getUserGeoPaymentLimits() {
        viewModelScope.launch {
            geoPaymentLimitsLive.value = repository.getGeoPaymentLimits()
        }
    }

    fun getNetDepositLimitsLive(): LiveData<Any> {
        return netDepositLimitsLive
    }

    fun getUserNetDepositLimits() {
        viewModelScope.launch {
            netDepositLimitsLive.value = repository.getNetDepositUserPaymentLimit()
        }
    }

    fun getPaymentLimitSummaryLive(): LiveData<Any> {
        return paymentLimitSummaryLive
    }

    fun getUserPaymentLimitSummary() {
        viewModelScope.launch {
            paymentLimitSummaryLive.value = repository.getUserPaymentLimitSummary()
        }
    }

    fun getUserRealityCheckData() {
        viewModelScope.launch {
            realityCheckLive.value = repository.getUserRealityCheckData()
        }
    }

    //------post calls----------------

    fun postUserNetDepositLimits(netDepositLimitRequest: NetDepositLimitRequest) {
        viewModelScope.launch {
            netDepositLimitSubmitLive.value = repository.postNetDepositUserPaymentLimit(netDepositLimitRequest)
        }
    }

    fun putUserNetDepositLimits(netDepositLimitRequest: NetDepositLimitRequest) {
        viewModelScope.launch {
            netDepositLimitSubmitLive.value = repository.putNetDepositUserPaymentLimit(netDepositLimitRequest)
        }
    }

    fun postUserRealityCheckData(emRealityCheckPostRequest: EmRealityCheckPostRequest) {
        viewModelScope.launch {
            realityCheckPostLive.value = repository.postUserRealityCheckData(emRealityCheckPostRequest)
        }
    }

    fun putUserRealityCheckData(emRealityCheckPostRequest: EmRealityCheckPostRequest) {
        viewModelScope.launch {
            realityCheckPostLive.value = repository.putUserRealityCheckData(emRealityCheckPostRequest)
        }
    }

    fun performSelfExclusion(
        context: Context, timeOutAmount: Double, timeOutPeriod: String, reason: String,
        type: String, untilDate: String
    ) {
        viewModelScope.launch {
            selfExclusionLive.value = AccountManager.getInstance().selfExclude(
                context,
                SelfExclusionOrTimeoutRequest(timeOutAmount, timeOutPeriod, reason, type),
                type, untilDate
            )
        }
    }

    fun setGrossDepositLimits(
        rgGrossDepositLimitRequest: RgGrossDepositLimitRequest,
        oldLimit: DepositLimit
    ) {
        viewModelScope.launch {
            grossDepositLimitSetLive.value =
                repository.setGrossDepositLimits(rgGrossDepositLimitRequest, oldLimit)
        }
    }

    fun updateGrossDepositLimits(
        rgGrossDepositLimitRequest: RgGrossDepositLimitRequest,
        oldLimit: DepositLimit
    ) {
        viewModelScope.launch {
            grossDepositLimitUpdateLive.value =
                repository.updateGrossDepositLimits(rgGrossDepositLimitRequest, oldLimit)
        }
    }

    fun getGrossDepositData() {
        viewModelScope.launch {
            grossDepositDataLive.value = repository.getGrossDepositData()
        }
    }


    fun getGrossDepositDataLive(): LiveData<Any> {
        return grossDepositDataLive
    }

    //reality check stuff
    fun getRealityCheckLive(): LiveData<Any> {
        return realityCheckLive
    }

    fun getRealityCheckPostLive(): LiveData<Any> {
        return realityCheckPostLive
    }

    fun getSaferGamblingTextsLive(): LiveData<Any> {
        return saferGamblingTextsLive
    }

    fun getSaferGamblingTexts() {
        viewModelScope.launch {
            saferGamblingTextsLive.value = repository.getRemoteCmsTexts()
        }
    }

}
