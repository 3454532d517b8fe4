/*
 * Reads account reports: transactions, settled and current bets and offers, and account activity.
 * The transaction endpoint is declared four times with the same path and different query
 * parameters, so callers pick the variant whose filters they need. The report requests fix a page
 * size of 500 in the path.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.AccountActivityHistory
import com.android.sdk.model.CurrentBets
import com.android.sdk.model.SettledBets
import com.android.sdk.model.Transactions
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ApiReports {

    @GET("/edge/rest/reports/v1/transactions?per-page=500")
    suspend fun getTransactions(
       @Query("after") after: String?,
       @Query("before") before: String?
    ): Response<Transactions>

    /**
     * Sends no before parameter at all; passing null to getTransactions has the same effect,
     * because Retrofit drops null query values.
     */
    @GET("/edge/rest/reports/v1/transactions?per-page=500")
    suspend fun getTransactionsAfter(
       @Query("after") after: String?
    ): Response<Transactions>

    @GET("/edge/rest/reports/v1/transactions?per-page=500")
    suspend fun getTransactionsByType(
       @Query("after") after: String?,
       @Query("before") before: String?,
       @Query("transaction-type") transactionType: String?,
    ): Response<Transactions>

    @GET("/edge/rest/reports/v1/transactions?per-page=500")
    suspend fun getTransactionsAfterByType(
       @Query("after") after: String?,
       @Query("transaction-type") transactionType: String?,
    ): Response<Transactions>

    /**
     * The period argument is sent as the after query parameter, and sportId goes as sport-ids.
     */
    @GET("/edge/rest/reports/v2/bets/settled?per-page=500")
    suspend fun getSettledBets(
       @Query("after") period: String?,
       @Query("sport-ids") sportId: String?,
    ): Response<SettledBets>

    @GET("/edge/rest/reports/v3/matched-bets/settled?per-page=500")
    suspend fun getSettledMatchedBets(
       @Query("after") after: String?,
       @Query("before") before: String?,
       @Query("sport-ids") sportId: String?,
    ): Response<SettledBets>

    /**
     * Takes no filters, so only the first 500 current matched bets are requested.
     */
    @GET("/edge/rest/reports/v3/matched-bets/current?per-page=500")
    suspend fun getCurrentMatchedBets(): Response<CurrentBets>

    @GET("/edge/rest/reports/v2/offers/current?per-page=500")
    suspend fun getCurrentOfferBets(): Response<CurrentBets>

    @GET("/bpapi/rest/account/activity")
    suspend fun getAccountActivity(): Response<AccountActivityHistory>
}
