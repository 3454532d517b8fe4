/*
 * Holds the promotions screen's state and turns repository calls into LiveData values that the UI
 * observes. Each public action launches a coroutine in viewModelScope, awaits a
 * PromotionsRepository call and posts the Either result to a private MutableLiveData, which is
 * exposed read-only through a matching getter. getAllPromos merges exchange promotions and, when
 * allowed, casino bonuses into one sorted list of UiPromoRow items. getPromoById picks a single
 * casino bonus row out of the casino bonus result. Optin and both claim calls share one result
 * stream.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.sdk.model.everyMatrixCasino.CasinoBonuses
import com.android.sdk.model.everyMatrixCasino.EmBonusUpdateInteractionStatusRequest
import com.android.sdk.model.promotions.ActivateEmHfPromoRequest
import com.android.sdk.model.promotions.ActivateEmPromoRequest
import com.android.sdk.model.promotions.ActivatePromoRequest
import com.android.sdk.model.promotions.OptInEmPromoRequest
import com.android.sdk.model.promotions.Promotions
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.repository.PromotionsRepository
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiCasinoPromoRow
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiExchangePromoRow
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiPromoRow
import com.android.xanadu.matchbook.session.SessionManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PromotionsViewModel : ViewModel() {

    /**
     * Every instance uses the same PromotionsRepository obtained through getInstance rather than
     * creating its own.
     */
    internal val repository = PromotionsRepository.getInstance()

    private val promotionsResult = MutableLiveData<Either<MBError, Promotions>>()
    private val activatePromotionResult = MutableLiveData<Either<MBError, Any>>()

    private val allPromotionsResult = MutableLiveData<Either<MBError, Any>>()
    /**
     * Written by optInEmCasinoBonus and both claimEmCasinoBonus overloads, so an observer of
     * getClaimLiveData cannot tell which of these calls produced a given value.
     */
    private val claimResult = MutableLiveData<Either<MBError, Any?>>()
    private val optOutResult = MutableLiveData<Either<MBError, Any?>>()
    private val declineResult = MutableLiveData<Either<MBError, Any?>>()
    private val promoByIdResult = MutableLiveData<Either<MBError, Any>>()
    private val updateInteractionStatusResult = MutableLiveData<Either<MBError, Any?>>()


    /**
     * Builds the merged promotions list and posts it to allPromotionsResult.
     */
    private fun getAllPromotions() {
        viewModelScope.launch {
            // Both references start as null, and each one is passed to an async block together
            // with this view model. The code below only reads their contents after the awaits.
            val promosResult = AtomicReference<Either<MBError, Promotions>?>()
            val casinoBonusResult = AtomicReference<Either<MBError, CasinoBonuses>?>()

            val t1 = async(
                block = PromotionsViewModelGetAllPromotionsExchangePromosRequestClosure1x1(
                    promosResult,
                    this@PromotionsViewModel
                )
            )
            // Awaited before the casino check runs, so the casino request, when made, starts only
            // after the exchange request has finished.
            t1.await()

            val isCasinoEnabled = BrandConfiguration.siteConfiguration.isCasinoAllowed()

            // Casino bonuses are only requested when casino is enabled and the account is active
            if (isCasinoEnabled && SessionManager.getInstance().isAccountActive()) {
                val t2 = async(
                    block = PromotionsViewModelGetAllPromotionsCasinoPromosRequestClosure1x1(
                        casinoBonusResult,
                        this@PromotionsViewModel
                    )
                )
                t2.await()
            }

            // Filled with exchange rows first and then casino rows, and replaced by a sorted copy
            // before posting.
            var allPromotions: MutableList<UiPromoRow> = ArrayList()

            // A Left or a still-null reference adds no rows. For example, if the exchange request
            // fails and the casino request returns two bonuses, the posted list holds only those
            // two casino rows.
            promosResult.get()?.fold(
                fnLeft = {},
                fnRight = { promotions ->
                    if (promotions.promotions.isNotEmpty()) {
                        for (promotion in promotions.promotions) {
                            allPromotions.add(UiExchangePromoRow(promotion))
                        }
                    }
                }
            )

            casinoBonusResult.get()?.fold(
                fnLeft = {},
                fnRight = { bonuses ->
                    if (bonuses.bonuses.isNotEmpty()) {
                        for (promotion in bonuses.bonuses) {
                            allPromotions.add(UiCasinoPromoRow(promotion))
                        }
                    }
                }
            )

            // Reordered by the comparator closure. sortedWith is stable, so rows that compare
            // equal keep their insertion order, with exchange rows before casino rows.
            allPromotions = allPromotions.sortedWith(
                PromotionsViewModelGetAllPromotionsInvokeSuspendInlinedSortedByClosure1x1()
            ).toMutableList()
            // Posted as Right even when both results were errors or absent, in which case the list
            // is empty; failures never reach this LiveData as Left.
            allPromotionsResult.value = Either.Right(allPromotions)
        }
    }

    /**
     * Posts a row only when the casino bonus result is Right and contains a bonus whose bonusId
     * equals the argument. In every other case, promoByIdResult keeps its previous value.
     */
    fun getPromoById(bonusId: String) {
        viewModelScope.launch {
            val casinoBonusResult = AtomicReference<Either<MBError, CasinoBonuses>?>()
            val t1 = async(
                block = PromotionsViewModelGetPromoByIdCasinoPromosRequestClosure1x1(
                    casinoBonusResult,
                    this@PromotionsViewModel
                )
            )

            t1.await()

            var singleBonusRow: UiPromoRow? = null
            casinoBonusResult.get()?.fold(
                fnLeft = {},
                fnRight = { bonuses ->
                    if (bonuses.bonuses.isNotEmpty()) {
                        // If several bonuses share the id, only the first one in list order is
                        // used.
                        val selectedPromo = bonuses.bonuses.firstOrNull { it.bonusId == bonusId }
                        singleBonusRow = selectedPromo?.let { UiCasinoPromoRow(it) }
                    }
                }
            )

            // Nothing is posted when no match is found, so observers receive no signal for a
            // missing id or a failed request.
            singleBonusRow?.let { promoByIdResult.value = Either.Right(it) }
        }
    }

    fun getPromotions() {
        viewModelScope.launch {
            // The assignment runs on the main dispatcher of viewModelScope after the suspend call
            // returns, so setting value directly is allowed here.
            promotionsResult.value = repository.getPromotions()
        }
    }

    val promoByIdLiveData: LiveData<Either<MBError, Any>>
        get() = promoByIdResult

    fun activatePromotion(activatePromoRequest: ActivatePromoRequest) {
        viewModelScope.launch {
            activatePromotionResult.value = repository.activatePromotion(activatePromoRequest)
        }
    }

    /*
     * Exposes the combined exchange and casino promotion rows
     */
    val allPromotionsLiveData: LiveData<Either<MBError, Any>>
        get() = allPromotionsResult

    fun optInEmCasinoBonus(bonusId: String) {
        viewModelScope.launch {
            // Opt-in results go into claimResult, the same stream used by the claim calls, not
            // into a separate one.
            claimResult.value = repository.optInEmCasinoBonus(OptInEmPromoRequest(bonusId))
        }
    }

    /**
     * Opt out given bonus
     */
    fun optOutEmCasinoBonus(bonusId: String) {
        viewModelScope.launch {
            optOutResult.value = repository.optOutEmCasinoBonus(bonusId)
        }
    }

    /**
     * Api calling to update interaction status
     */
    fun updateEmDepositBonusInteractionStatus(bonusWalletId: String) {
        viewModelScope.launch {
            // The status sent is always the fixed string ASSIGNMENT_DISPLAYED; only the wallet id
            // varies between calls.
            updateInteractionStatusResult.value = repository.updateEmDepositBonusInteractionStatus(
                EmBonusUpdateInteractionStatusRequest(
                    bonusWalletId,
                    "ASSIGNMENT_DISPLAYED"
                )
            )
        }
    }

    fun getUpdateInteractionStatusLiveData(): LiveData<Either<MBError, Any?>> {
        return updateInteractionStatusResult
    }

    /**
     * Claims the casino bonus with the given code
     */
    fun claimEmCasinoBonus(bonusCode: String) {
        viewModelScope.launch {
            claimResult.value = repository.claimEmCasinoBonus(ActivateEmPromoRequest(bonusCode))
        }
    }

    /**
     * Claims the casino bonus with the given code and amount
     */
    fun claimEmCasinoBonus(bonusCode: String, amount: Double) {
        // Same target LiveData as the single-argument overload, but it builds an
        // ActivateEmHfPromoRequest that carries the amount and calls claimEmHfCasinoBonus.
        viewModelScope.launch {
            claimResult.value =
                repository.claimEmHfCasinoBonus(ActivateEmHfPromoRequest(bonusCode, amount))
        }
    }

    fun declineCasinoBonus(bonusWalletId: String) {
        viewModelScope.launch {
            declineResult.value = repository.declineCasinoBonus(bonusWalletId)
        }
    }

    fun getActivatePromotionLiveData(): LiveData<Either<MBError, Any>> {
        return activatePromotionResult
    }

    /**
     * Starts a coroutine that calls getAllPromotions, which in turn launches its own coroutine in
     * viewModelScope.
     */
    fun getAllPromos() {
        viewModelScope.launch {
            getAllPromotions()
        }
    }

    fun getDeclineLiveData(): LiveData<Either<MBError, Any?>> {
        return declineResult
    }

    fun getClaimLiveData(): LiveData<Either<MBError, Any?>> {
        return claimResult
    }

    fun getOptOutLiveData(): LiveData<Either<MBError, Any?>> {
        return optOutResult
    }
}
