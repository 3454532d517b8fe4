/*
 * Runs repository and manager calls in viewModelScope and, for most of them, publishes the result
 * to a LiveData that the activity observes through the matching getter. Each fetch method launches
 * its own coroutine and sets the LiveData value when the suspend call returns, so repeated calls
 * each post a result. Two pending flags let a caller request an account or multiples refresh, and
 * the consume methods hand each request over once. Bonus loading runs the casino and free-funds
 * requests concurrently and posts a single combined value only after both have finished.
 */
package com.android.xanadu.matchbook.featuresVerticals

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Bonuses
import com.android.sdk.model.Either
import com.android.sdk.model.Locale
import com.android.sdk.model.MBError
import com.android.sdk.model.UserSession
import com.android.sdk.model.everyMatrixCasino.CasinoBonus
import com.android.sdk.model.everyMatrixCasino.CasinoBonuses
import com.android.sdk.model.getRightValue
import com.android.sdk.model.multiples.MultipleMarginsRequest
import com.android.sdk.model.multiples.MultiplePermutation
import com.android.sdk.model.multiples.MultiplesConfiguration
import com.android.sdk.model.multiples.MultiplesMargin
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

    internal val startAndMainActivityRepository = StartAndMainActivityRepository.getOrCreateInstance()
    internal val multiplesRepository = MultiplesRepository.getInstance
    internal val configurationsManager = ConfigurationsManager.getInstance()
    internal val promotionsRepository = PromotionsRepository.getInstance()

    private val multiplesConfigLiveData = MutableLiveData<Either<MBError, MultiplesConfiguration>?>()
    internal val accountLiveData = MutableLiveData<Either<MBError, UserSession.UserAccount>>()
    internal val bonusesLiveData = MutableLiveData<PollingData>()
    internal val countryLiveData = MutableLiveData<Either<MBError, Locale>>()
    internal val rgoAcknowledgementLiveData =
        MutableLiveData<Either<MBError, Void?>?>()
    internal val rgoDismissLiveData =
        MutableLiveData<Either<MBError, Void?>?>()

    internal val multiplesOddsLiveData: MutableLiveData<Either<MBError, MultiplesMargin?>?> = MutableLiveData()

    fun getMultiplesOddsResult(): LiveData<Either<MBError, MultiplesMargin?>?> {
        return multiplesOddsLiveData
    }

    fun getMultiplesOdds(marginRequest: MultipleMarginsRequest) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // and observers are notified right away.
            multiplesOddsLiveData.value =
                multiplesRepository.getMultiplesMargins(marginRequest)
        }
    }

    internal val multiplesPermutationsLiveData: MutableLiveData<Either<MBError, List<MultiplePermutation>?>?> = MutableLiveData()
    fun getMultiplesPermutationsResult(): LiveData<Either<MBError, List<MultiplePermutation>?>?> {
        return multiplesPermutationsLiveData
    }

    fun getMultiplesPermutations(size: Int) {
        viewModelScope.launch {
            multiplesPermutationsLiveData.value =
                multiplesRepository.getMultiplesPermutations(size)
        }
    }

    /**
     * Both this getter and getRgoAcknowledgementResult return the same LiveData, so observers of
     * either receive the same acknowledgement results.
     */
    fun getRgoAcknowledgement(): LiveData<Either<MBError, Void?>?> {
        return rgoAcknowledgementLiveData
    }
    fun getRgoAcknowledgementResult(): LiveData<Either<MBError, Void?>?> {
        return rgoAcknowledgementLiveData
    }


    fun logout(context: Context) {
        // The coroutine body is supplied by a separate closure object that receives the context.
        this.viewModelScope.launch(block = VerticalActivityViewModelLogoutClosure(context))
    }

    fun postCustomerRGOActionAcknowledgement(rgoDialogRequest: RgoDialogRequest) {
        viewModelScope.launch {
            val either =
                startAndMainActivityRepository.postCustomerActionAcknowledgement(rgoDialogRequest)
            // This call comes before the result is posted, so the LiveData changes only after it
            // returns, whether the request succeeded or failed.
            AccountManager.getInstance().updateAccountData()
            rgoAcknowledgementLiveData.value = either
        }
    }
    /**
     * Uses the same repository call as the acknowledgement method and differs only in which
     * LiveData receives the result.
     */
    fun postCustomerRGODismiss(rgoDialogRequest: RgoDialogRequest) {
        viewModelScope.launch {
            val either =
                startAndMainActivityRepository.postCustomerActionAcknowledgement(rgoDialogRequest)
            AccountManager.getInstance().updateAccountData()
            rgoDismissLiveData.value = either

        }
    }


    /**
     * Posts Right(null) rather than null, so observers get a success with no payload, which they
     * can tell apart from the initial unset state.
     */
    fun resetMultiplesResults() {
        multiplesOddsLiveData.value = Either.Right(null)
        multiplesPermutationsLiveData.value = Either.Right(null)
    }

    /**
     * Set by the request methods and cleared by the consume methods, so each request is acted on
     * at most once.
     */
    private var accountRefreshPending = false
    private var multiplesRefreshPending = false

    fun requestAccountRefresh() {
        accountRefreshPending = true
    }

    fun requestMultiplesRefresh() {
        multiplesRefreshPending = true
    }

    fun getAccountDataResult(): LiveData<Either<MBError, UserSession.UserAccount>> = accountLiveData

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

    /**
     * Same read-then-clear pattern as the account flag: after requestMultiplesRefresh, the first
     * call returns true and the next returns false until another request.
     */
    fun consumeMultiplesRefresh(): Boolean {
        val shouldRefresh = multiplesRefreshPending
        multiplesRefreshPending = false
        return shouldRefresh
    }

    /**
     * Holds both bonus lists, so observers receive them together in one update.
     */
    data class PollingData(
        val freeFundsBonuses: List<Bonuses.Bonus>,
        val casinoBonuses: List<CasinoBonus>,
    )

    fun getBonusesData() {
        viewModelScope.launch {

            // Passed to the free-funds closure so that it can store its list. It starts empty, and
            // that empty list is what gets published if the closure never replaces it.
            val freeFundsBonuses = AtomicReference<List<Bonuses.Bonus>?>(emptyList())
            // Written only by the promotion job, which runs on the same main-dispatcher scope as
            // this coroutine.
            var casinoBonuses: List<CasinoBonus> = emptyList()


            val promotionJob = async {
                // When third-party integration is disabled or the request returns Left,
                // casinoBonuses stays empty.
                if (BrandConfiguration.isThirdPartyIntegrationEnabled) {
                    val casinoBonusesEither = promotionsRepository.getCasinoBonuses()
                    if (casinoBonusesEither.isRight) {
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

            // Awaiting both jobs before posting gives exactly one PollingData per call. If either
            // job throws, the launched coroutine is cancelled and nothing is posted.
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

    fun getCountryResult(): LiveData<Either<MBError, Locale>> {
        return countryLiveData
    }

    fun getCountry() {
        viewModelScope.launch {
            countryLiveData.value = startAndMainActivityRepository.getCountry()
        }
    }


    /**
     * Fetches only for a logged-in user. The result stays inside the configurations manager and is
     * not posted to a LiveData here.
     */
    fun getMultiplesConfiguration() {
        viewModelScope.launch {
            if (SessionManager.getInstance().isLoggedIn()) {
                configurationsManager.fetchMultiplesConfiguration()
            }
        }
    }
}
