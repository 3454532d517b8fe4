/*
 * Holds the account screens' state as LiveData fields, each filled by a coroutine in
 * viewModelScope that writes the result of an AccountManager or AccountRepository call, so
 * observers get either an MBError or data. Account data is fetched separately for display and for
 * the verification flow, which opens KycActivity only on success. Promotions are gathered from the
 * exchange and, when allowed, from the casino bonuses, then merged into one list of UI rows.
 */
package com.android.xanadu.matchbook.featuresCommon.account.viewmodels

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.AccountBalance
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.everyMatrixCasino.CasinoBonuses
import com.android.sdk.model.fold
import com.android.sdk.model.UserSession
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiCasinoPromoRow
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiExchangePromoRow
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiPromoRow
import com.android.xanadu.matchbook.featuresCommon.account.repository.AccountRepository
import com.android.xanadu.matchbook.featuresCommon.kyc.KycActivity
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AccountViewModel : ViewModel() {

    private val repository = AccountRepository.getInstance()

    /**
     * Set by loadAccount; kept apart from verificationStatus so the verification flow does not
     * trigger observers of the plain account view.
     */
    val account = MutableLiveData<Either<MBError, UserSession.UserAccount>>()

    val edgeBalance = MutableLiveData<Either<MBError, AccountBalance>>()

    val logoutResult = MutableLiveData<Either<MBError, Void?>>()

    val promotions = MutableLiveData<Either<MBError, List<UiPromoRow>>>()

    // Declared but never read or written.
    private val spareLiveData = MutableLiveData<Any?>()

    /**
     * Load current account information.
     */
    fun loadAccount() {
        viewModelScope.launch {
            account.value = AccountManager.getInstance().fetchAccountData()
        }
    }

    /**
     * Written by requestVerification before it decides whether to open KycActivity, so observers
     * see the outcome even when it fails.
     */
    val verificationStatus = MutableLiveData<Either<MBError, UserSession.UserAccount>>()

    /**
     * Reads the account's verification state and, once read, opens the document upload.
     */
    fun requestVerification(context: Context) {
        viewModelScope.launch {
            val result = AccountManager.getInstance().fetchAccountData()
            verificationStatus.value = result
            // On Left nothing happens beyond publishing the error; only a Right starts KycActivity
            // with the given context.
            result.fold({}, { context.startActivity(Intent(context, KycActivity::class.java)) })
        }
    }


    /**
     * Loads exchange promotions and, when casino is enabled and the session allows it,
     * casino bonuses, then publishes them as one list.
     */
    fun loadAllPromotions() {
        viewModelScope.launch {
            // The await follows right after async, so the exchange request finishes before the
            // casino request is started.
            val actualExPromos = async {
                repository.getPromotions()
            }.await()
            // Staying null means casino bonuses were not requested, and the safe call further down
            // then adds nothing.
            var actualCasinoPromos: Either<MBError, CasinoBonuses>? = null

            if (BrandConfiguration.siteConfiguration.isCasinoAllowed()
                && SessionManager.getInstance().isAccountActive()
            ) {
                actualCasinoPromos = async {
                    repository.getEmCasinoBonuses()
                }.await()
            }

            val promoItems = mutableListOf<UiPromoRow>()

            // A Left is dropped, so a failed exchange request contributes no rows instead of an
            // error.
            actualExPromos?.fold({

            },  { promotionsArray ->
                if (promotionsArray.promotions.isNotEmpty()) {
                    promoItems.addAll(
                        promotionsArray.promotions.map(::UiExchangePromoRow)
                    )
                }
            })

            // Casino rows are appended after the exchange rows, so the list order is exchange
            // first, then casino.
            actualCasinoPromos?.fold({

            },  { bonuses ->
                if (bonuses.bonuses.isNotEmpty()) {
                    promoItems.addAll(
                        bonuses.bonuses.map(::UiCasinoPromoRow)
                    )
                }
            })

            // Always published as Right, so if both requests fail, observers receive an empty
            // list, not an MBError.
            promotions.value = Either.Right(promoItems)
        }
    }



    /**
     * Maps a verification status to its display label.
     */
    fun statusToLabel(status: String): String = when (status) {
        "NOT_SENT"       -> "Required"
        "SENT"           -> "Received"
        "REJECTED"       -> "Required_Rejected"
        "RE_VERIFICATION_NEEDED"   -> "Required"
        "ADDITIONAL_DOCS" -> "Required_AddDocs"
        "APPROVED"       -> "Verified"
        else             -> "Not Available"
    }

    /**
     * Load account balance.
     */
    fun loadEdgeBalance() {
        viewModelScope.launch {
            // The currency is read from the session at call time, so a later currency change needs
            // another call.
            edgeBalance.value = AccountManager.getInstance().getAccountBalance(
                SessionManager.getInstance().getCurrency()
            )
        }
    }

    /**
     * Logout.
     */
    fun logout(context: Context) {
        viewModelScope.launch {
            // The Either from AccountManager is stored unchanged; this class does nothing else
            // after logout.
            logoutResult.value = AccountManager.getInstance().logout(context)
        }
    }
}
