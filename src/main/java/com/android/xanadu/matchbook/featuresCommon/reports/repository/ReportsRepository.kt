/*
 * Fetches account reports (activity history, current matched and unmatched bets, settled bets and
 * transactions) from the ApiReports service through a single shared repository object. Each
 * suspend method moves to Dispatchers.IO, makes one request and hands the response to
 * ApiResponseManager, whose parseResponse builds the Either that is returned. An Exception thrown
 * by the request or the parsing is caught and turned into an Either.Left holding an MBError with a
 * generic failure. Callers get the object through getInstance, because the constructor is private.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.repository

import com.android.sdk.apiInterfaces.ApiReports
import com.android.sdk.model.AccountActivityHistory
import com.android.sdk.model.CurrentBets
import com.android.sdk.model.Either
import com.android.sdk.model.ListItem
import com.android.sdk.model.MBError
import com.android.sdk.model.SettledBets
import com.android.sdk.model.Transactions
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportsRepository private constructor() {
    /**
     * Created once per repository instance and used by every request method below.
     */
    private val api = NetworkServicesGenerator.getService(ApiReports::class.java)

    companion object {
        private var INSTANCE: ReportsRepository? = null

        // Builds the repository on the first call and stores it, so later calls return that same
        // object and reuse its api.
        fun getInstance(): ReportsRepository {
            var repository = INSTANCE
            if (repository == null) {
                repository = ReportsRepository()
                INSTANCE = repository
            }
            return repository
        }
    }
    suspend fun getAccountActivity(
    ): Either<MBError, AccountActivityHistory> {
        // The try expression's value, the parsed Either, becomes the result of withContext, which
        // runs the network call off the caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                ApiResponseManager
                    .getInstance().parseResponse(
                        api.getAccountActivity()
                    )
            } catch (exception: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                // The caught exception is not attached, so callers see only the fixed "Unexpected
                // Error" failure.
                return@withContext Either.Left(error)
            }
        }
    }
    suspend fun getCurrentMatchedBets(
    ): Either<MBError, CurrentBets> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResponseManager
                    .getInstance().parseResponse(
                        api.getCurrentMatchedBets()
                    )
            } catch (exception: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }
    /**
     * Unmatched bets are read from the offer endpoint, not a separate unmatched one.
     */
    suspend fun getCurrentUnmatchedBets(
    ): Either<MBError, CurrentBets> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResponseManager
                    .getInstance().parseResponse(
                        api.getCurrentOfferBets()
                    )
            } catch (exception: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }
    suspend fun getSettledBets(
        period: String,
        toDate: String,
        sportId: String?
    ): Either<MBError, SettledBets> {
        return withContext(Dispatchers.IO) {
            try {
                // An empty toDate picks the period-only endpoint; e.g. toDate "" calls
                // getSettledBets(period, sportId), while toDate "2" calls
                // getSettledMatchedBets(period, "2", sportId). A null sportId is passed through
                // unchanged.
                ApiResponseManager
                    .getInstance().parseResponse(
                        if (toDate == "") api.getSettledBets(
                           period, sportId
                        ) else api.getSettledMatchedBets(
                           period, toDate, sportId
                        )
                    )
            } catch (exception: Exception) {
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }
    suspend fun getTransactions(
        period: String,
        toDate: String,
        selected: ListItem
    ): Either<MBError, Transactions> {
        return withContext(Dispatchers.IO) {
            try {
                // Picks one of four endpoints from two checks: an empty selected.data means no
                // type filter, and an empty toDate means the open-ended "After" variant.
                ApiResponseManager
                    .getInstance().parseResponse(
                        if (selected.data == "") {
                            if (toDate.equals("",true)) {
                                api.getTransactionsAfter(period)
                            } else {
                                api.getTransactions(period, toDate)
                            }
                        } else {
                            if (toDate.equals("",true)) {
                                // Example: data "X" with toDate "" calls
                                // getTransactionsAfterByType(period, "X").
                                api.getTransactionsAfterByType(period, selected.data)
                            } else {
                                api.getTransactionsByType(period, toDate, selected.data)
                            }
                        }
                    )
            } catch (exception: Exception) {
                // Same fallback as the other methods, so every failure in this repository looks
                // alike to the caller.
                val error = MBError()
                error.failure = Throwable("Unexpected Error")
                return@withContext Either.Left(error)
            }
        }
    }
}
