package com.android.xanadu.matchbook.featuresVerticals

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Either
import com.android.sdk.model.everyMatrixCasino.CasinoBonuses
import com.android.sdk.model.getRightValue
import com.android.sdk.model.multiples.MultipleMarginsRequest
import com.android.sdk.model.rgAndKyc.RgoDialogRequest
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.activityRepository.StartAndMainActivityRepository
import com.android.xanadu.matchbook.configurationsManager.ConfigurationsManager
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.repository.MultiplesRepository
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.repository.PromotionsRepository
import com.android.xanadu.matchbook.session.SessionManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class VerticalActivityViewModel : ViewModel() {

    internal val startAndMainActivityRepository = StartAndMainActivityRepository.getInstance()
    internal val multiplesRepository = MultiplesRepository.getInstance()
    internal val configurationsManager = ConfigurationsManager.getInstance()
    internal val promotionsRepository = PromotionsRepository.getInstance()

    private val multiplesConfigLiveData = MutableLiveData<Either<Error, MultiplesConfiguration>?>()
    internal val accountLiveData = MutableLiveData<Either<Error, Account>?>()
    internal val bonusesLiveData = MutableLiveData<PollingData>()
    internal val countryLiveData = MutableLiveData<Either<Error, String>?>()
    internal val rgoAcknowledgementLiveData =
        MutableLiveData<Either<ErrorHandler, AckResponse>?>()
    internal val rgoDismissLiveData =
        MutableLiveData<Either<ErrorHandler, AckResponse>?>()

    internal val multiplesOddsLiveData: MutableLiveData<Either<Error, MultiplesOdds?>?> = MutableLiveData()

    fun getMultiplesOddsResult(): LiveData<Either<Error, MultiplesOdds?>?> {
        return multiplesOddsLiveData
    }

    fun getMultiplesOdds(marginRequest: MultipleMarginsRequest) {
        viewModelScope.launch {
            multiplesOddsLiveData.value =
                multiplesRepository.getMultiplesMargins(marginRequest)
        }
    }

    internal val multiplesPermutationsLiveData: MutableLiveData<Either<Error, MultiplePermutation?>?> = MutableLiveData()
    fun getMultiplesPermutationsResult(): LiveData<Either<Error, MultiplePermutation?>?> {
        return multiplesPermutationsLiveData
    }

    fun getMultiplesPermutations(size: Int) {
        viewModelScope.launch {
            multiplesPermutationsLiveData.value =
                multiplesRepository.getMultiplesPermutations(size)
        }
    }

    fun getRgoAcknowledgement(): LiveData<Either<ErrorHandler, AckResponse>?> {
        return rgoAcknowledgementLiveData
    }
    fun getRgoAcknowledgementResult(): LiveData<Either<ErrorHandler, AckResponse>?> {
        return rgoAcknowledgementLiveData
    }


    fun logout(context: Context) {
        this.viewModelScope.launch(block = VerticalActivityViewModelLogoutClosure(context))
    }

    fun postCustomerRGOActionAcknowledgement(rgoDialogRequest: RgoDialogRequest) {
        viewModelScope.launch {
            val either =
                startAndMainActivityRepository.postCustomerActionAcknowledgement(rgoDialogRequest)
            AccountManager.getInstance().updateAccountData()
            rgoAcknowledgementLiveData.value = either
        }
    }
    fun postCustomerRGODismiss(rgoDialogRequest: RgoDialogRequest) {
        viewModelScope.launch {
            val either =
                startAndMainActivityRepository.postCustomerActionAcknowledgement(rgoDialogRequest)
            AccountManager.getInstance().updateAccountData()
            rgoDismissLiveData.value = either

        }
    }


    fun resetMultiplesResults() {
        multiplesOddsLiveData.value = Either.Right(null)
        multiplesPermutationsLiveData.value = Either.Right(null)
    }

    private var accountRefreshPending = false
    private var multiplesRefreshPending = false

    fun requestAccountRefresh() {
        accountRefreshPending = true
    }

    fun requestMultiplesRefresh() {
        multiplesRefreshPending = true
    }

    fun getAccountDataResult(): LiveData<Either<Error, Account>?> = accountLiveData

    fun getAccountData() {
        viewModelScope.launch {
            accountLiveData.value = AccountManager.getInstance().fetchAccountData()
        }
    }

    // Returns the pending flag and clears it
    fun consumeAccountRefresh(): Boolean {
        val shouldRefresh = accountRefreshPending
        accountRefreshPending = false
        return shouldRefresh
    }

    fun consumeMultiplesRefresh(): Boolean {
        val shouldRefresh = multiplesRefreshPending
        multiplesRefreshPending = false
        return shouldRefresh
    }

    data class PollingData(
        val freeFundsBonuses: List<FreeFundsCardData>,
        val casinoBonuses: List<CasinoBonuses>,
    )

    fun getBonusesData() {
        viewModelScope.launch {

            val freeFundsBonuses = AtomicReference<List<FreeFundsCardData>?>(emptyList())
            var casinoBonuses: List<CasinoBonuses> = emptyList()


            val promotionJob = async {
                if (BrandConfiguration.getInstance().isThirdPartyIntegrationEnabled()) {
                    val casinoBonusesEither = promotionsRepository.getCasinoBonuses()
                    if (casinoBonusesEither.isRight()) {
                        casinoBonuses =
                            (casinoBonusesEither.getRightValue() as CasinoBonuses).bonuses
                    }
                }
            }

            // The free funds request stores its result in the shared reference
            val freeFundsJob =
                async(
                    block = VerticalActivityViewModelGetBonusesDataFreeFundsBonusesRequestClosure1x1(
                        this@VerticalActivityViewModel,
                        freeFundsBonuses
                    )
                )

            promotionJob.await()
            freeFundsJob.await()

            bonusesLiveData.value =
                PollingData(
                    freeFundsBonuses = freeFundsBonuses.get()!!,
                    casinoBonuses = casinoBonuses
                )

        }
    }

    fun getBonusesDataResult(): LiveData<PollingData> {
        return bonusesLiveData
    }

    fun getCountryResult(): LiveData<Either<Error, String>?> {
        return countryLiveData
    }

    fun getCountry() {
        viewModelScope.launch {
            countryLiveData.value = startAndMainActivityRepository.getCountry()
        }
    }


    fun getMultiplesConfiguration() {
        viewModelScope.launch {
            if (SessionManager.getInstance().isLoggedIn()) {
                configurationsManager.fetchMultiplesConfiguration()
            }
        }
    }
}
