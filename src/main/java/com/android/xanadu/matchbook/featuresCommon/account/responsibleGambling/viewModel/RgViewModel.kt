/*
 * Holds the results of responsible-gambling requests for the UI to observe. Each public method
 * starts a coroutine in viewModelScope and makes one call on RgRepository, or on AccountManager
 * for self exclusion. The returned Either, which carries an MBError or the payload, is assigned to
 * one MutableLiveData that belongs to that request. Nothing enforces an order between calls, and
 * each LiveData keeps only the last result assigned to it. Coroutines still running when the
 * ViewModel is cleared are cancelled by viewModelScope, so their LiveData is never set.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.ContentletList
import com.android.sdk.model.DepositLimit
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.SelfExclusionResponse
import com.android.sdk.model.UserPaymentLimit
import com.android.sdk.model.UserPaymentLimitSummary
import com.android.sdk.model.everyMatrixCasino.EmRealityCheckData
import com.android.sdk.model.everyMatrixCasino.EmRealityCheckPost
import com.android.sdk.model.everyMatrixCasino.EmRealityCheckPostRequest
import com.android.sdk.model.rgAndKyc.NetDepositLimitRequest
import com.android.sdk.model.rgAndKyc.RgGrossDepositLimitRequest
import com.android.sdk.model.sessionRelated.SelfExclusionOrTimeoutRequest
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.repository.RgRepository
import kotlinx.coroutines.launch

class RgViewModel : ViewModel() {
    /**
     * Fetched once when the ViewModel is built and shared by every repository-backed method below.
     */
    private val repository: RgRepository = RgRepository.getInstance()

    /**
     * Each LiveData starts with a null value until its request completes, so observers attached
     * early see nothing at first.
     */
    val grossDepositDataLive: MutableLiveData<Either<MBError, DepositLimit>> = MutableLiveData()
    /**
     * Set and update results go to separate LiveData, so an observer of one never receives the
     * other's result.
     */
    val grossDepositLimitSetLive: MutableLiveData<Either<MBError, DepositLimit>> = MutableLiveData()
    val grossDepositLimitUpdateLive: MutableLiveData<Either<MBError, DepositLimit>> = MutableLiveData()
    val selfExclusionLive: MutableLiveData<Either<MBError, SelfExclusionResponse>> = MutableLiveData()
    val netDepositLimitsLive: MutableLiveData<Either<MBError, UserPaymentLimit>> = MutableLiveData()
    /**
     * Filled by both postUserNetDepositLimits and putUserNetDepositLimits, so an observer cannot
     * tell which call produced a given value.
     */
    val netDepositLimitSubmitLive: MutableLiveData<Either<MBError, UserPaymentLimit>> = MutableLiveData()
    val geoPaymentLimitsLive: MutableLiveData<Either<MBError, UserPaymentLimit>> = MutableLiveData()
    val paymentLimitSummaryLive: MutableLiveData<Either<MBError, UserPaymentLimitSummary>> = MutableLiveData()

    val realityCheckLive: MutableLiveData<Either<MBError, EmRealityCheckData>> = MutableLiveData()
    /**
     * Shared by the post and put reality-check calls in the same way as netDepositLimitSubmitLive.
     */
    val realityCheckPostLive: MutableLiveData<Either<MBError, EmRealityCheckPost>> = MutableLiveData()
    val saferGamblingTextsLive: MutableLiveData<Either<MBError, ContentletList>> = MutableLiveData()

    fun getUserGeoPaymentLimits() {
        viewModelScope.launch {
            // Assigning .value instead of postValue relies on viewModelScope running on the main
            // dispatcher, which LiveData requires for setValue.
            geoPaymentLimitsLive.value = repository.getGeoPaymentLimits()
        }
    }

    fun getUserNetDepositLimits() {
        viewModelScope.launch {
            netDepositLimitsLive.value = repository.getNetDepositUserPaymentLimit()
        }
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
        // Two quick calls launch two independent coroutines, and whichever finishes last sets the
        // LiveData.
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

    /**
     * Results arrive on selfExclusionLive. AccountManager handles this call, not the repository.
     */
    fun performSelfExclusion(
        context: Context, timeOutAmount: Double, timeOutPeriod: String, reason: String,
        type: String, untilDate: String
    ) {
        viewModelScope.launch {
            // type is used twice, inside the request body and as a separate argument. untilDate is
            // passed only as a separate argument, outside the request.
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
        // oldLimit is forwarded unchanged alongside the new request, so the repository receives
        // the previous limit together with the new one.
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
            // Loads the current gross deposit limit into grossDepositDataLive, which is separate
            // from the set and update results.
            grossDepositDataLive.value = repository.getGrossDepositData()
        }
    }

    //reality check stuff

    fun getSaferGamblingTexts() {
        // Fills saferGamblingTextsLive with the ContentletList returned by the repository's
        // getRemoteCmsTexts call.
        viewModelScope.launch {
            saferGamblingTextsLive.value = repository.getRemoteCmsTexts()
        }
    }

}
