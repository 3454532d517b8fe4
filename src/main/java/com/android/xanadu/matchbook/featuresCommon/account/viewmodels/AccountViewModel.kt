package com.android.xanadu.matchbook.featuresCommon.account.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.everyMatrixCasino.CasinoBonuses
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiCasinoPromoRow
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiExchangePromoRow
import com.android.xanadu.matchbook.featuresCommon.account.repository.AccountRepository
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AccountViewModel : ViewModel() {

    private val repository = AccountRepository.getInstance()

    private val account = MutableLiveData<Either<MBError, *>>()

    private val edgeBalance = MutableLiveData<Either<MBError, *>>()

    private val logoutResult = MutableLiveData<Either<MBError, String>>()

    private val promotions = MutableLiveData<Either<MBError, List<Any>>>()

    // Declared but never read or written.
    private val spareLiveData = MutableLiveData<Any?>()

    /**
     * Load current account information.
     */
    fun getAccount() {
        viewModelScope.launch {
            account.value = AccountManager.getInstance().fetchAccountData()
        }
    }

    /**
     * Observable account state.
     */
    fun getAccountResult(): LiveData<Either<MBError, *>> = account

    fun getVerificationStatus(): LiveData<Either<MBError, *>> = verificationStatus

    private val verificationStatus = MutableLiveData<Either<MBError, *>>()


    /**
     * Loads exchange promotions and, when casino is enabled and the session allows it,
     * casino bonuses, then publishes them as one list.
     */
    fun getAllPromotions() {
        viewModelScope.launch {
            val actualExPromos = async {
                repository.getPromotions()
            }.await()
            var actualCasinoPromos: Either<MBError, CasinoBonuses>? = null

            if (BrandConfiguration.siteConfiguration.isCasinoAllowed()
                && SessionManager.getInstance().isAccountActive()
            ) {
                actualCasinoPromos = async {
                    repository.getEmCasinoBonuses()
                }.await()
            }

            val promoItems = mutableListOf<Any>()

            actualExPromos?.fold({

            },  { promotionsArray ->
                if (promotionsArray.promotions.isNotEmpty()) {
                    promoItems.addAll(
                        promotionsArray.promotions.map(::UiExchangePromoRow)
                    )
                }
            })

            actualCasinoPromos?.fold({

            },  { bonuses ->
                if (bonuses.bonuses.isNotEmpty()) {
                    promoItems.addAll(
                        bonuses.bonuses.map(::UiCasinoPromoRow)
                    )
                }
            })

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

    fun getEdgeBalanceResult(): LiveData<Either<MBError, *>> = edgeBalance

    fun getLogoutResult(): LiveData<Either<MBError, String>> = logoutResult

    /**
     * Load account balance.
     */
    fun getEdgeBalance() {
        viewModelScope.launch {
            edgeBalance.value = AccountManager.getInstance().getAccountBalance(
                SessionManager.getInstance().getCurrency()
            )
        }
    }

    /**
     * Observable promotions state.
     */
    fun getPromotions(): LiveData<Either<MBError, List<Any>>> = promotions

    /**
     * Logout.
     */
    fun logout(context: Context) {
        viewModelScope.launch {
            logoutResult.value = AccountManager.getInstance().logout(context)
        }
    }
}
