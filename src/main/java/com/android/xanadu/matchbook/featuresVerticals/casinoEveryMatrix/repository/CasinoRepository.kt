/*
 * Fetches casino lobbies, lobby sections, game lists, A–Z game lists, game details, game launch
 * URLs, lobby banners and CMS availability config. Each result comes back as an Either of MBError
 * or the parsed body. Every suspend method moves to Dispatchers.IO and calls one service method.
 * It then passes the raw response to ApiResponseManager.parseResponse, and an Exception thrown on
 * the way becomes a Left. The methods share only the two service objects and the fixed platform
 * value, so they can be called in any order.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.repository

import com.android.sdk.apiInterfaces.ApiEmCasino
import com.android.sdk.apiInterfaces.ApiSplash
import com.android.sdk.model.ContentletList
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.everyMatrixCasino.EmCasinoGameDetailResp
import com.android.sdk.model.everyMatrixCasino.EmCasinoGameOpen
import com.android.sdk.model.everyMatrixCasino.EmCasinoGamesAZList
import com.android.sdk.model.everyMatrixCasino.EmCasinoGamesList
import com.android.sdk.model.everyMatrixCasino.EmCasinoLobbies
import com.android.sdk.model.everyMatrixCasino.EmCasinoSectionsList
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CasinoRepository private constructor() {

    /**
     * Built once per instance; every request except the CMS config call goes through this service.
     */
    private val casinoApi: ApiEmCasino = NetworkServicesGenerator.getService(
        ApiEmCasino::class.java
    )

    /**
     * Used only by getCasinoAvailabilityFromCms.
     */
    private val splashApi: ApiSplash = NetworkServicesGenerator.getService(
        ApiSplash::class.java
    )

    /**
     * Set once in init and sent to the lobby, section, game-list and A–Z endpoints; getGameInfo,
     * getGameOpenUrl and getLobbyBanner do not send it.
     */
    private val platform: String

    companion object {
        private var instance: CasinoRepository? = null

        /**
         * Creates the repository on the first call and returns that same object on later calls, so
         * both service objects are built only once for the app's use of this class.
         */
        fun getInstance(): CasinoRepository {
            if (instance == null) {
                instance = CasinoRepository()
            }
            return instance!!
        }
    }

    init {
        platform = "Android"
    }

    /**
     * Forwards alphabet together with the view, lobby and section ids; a null lobbyId is passed
     * through to the service unchanged.
     */
    suspend fun getAzGames(lobbyViewId: String, lobbyId: String?, sectionId: String, alphabet: String): Either<MBError, EmCasinoGamesAZList> =
        withContext(Dispatchers.IO) {
            try {
                val response = casinoApi.getAzGames(lobbyViewId, lobbyId, sectionId, platform, alphabet)
                // parseResponse decides whether the response becomes a Left or a Right, so the
                // catch below only handles exceptions thrown by the call itself or by the parsing.
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                // The caught exception is dropped and only a fixed message is kept, so callers
                // cannot tell a network failure from a parsing failure.
                Either.Left(
                    MBError().apply {
                        failure = Throwable("Unexpected Error")
                    }
                )
            }
        }


   suspend fun getCasinoAvailabilityFromCms(): Either<MBError, ContentletList> =
        withContext(Dispatchers.IO) {
            try {
                // The language tag is read from the session on every call, so a language change
                // applies to the next request without rebuilding the repository.
                val languageTag  =  SessionManager.getInstance().getLanguageTag()
                val response = splashApi.getCmsConfig(languageTag, "matchbook")
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                Either.Left(
                    MBError().apply {
                        failure = Throwable("Unexpected Error")
                    }
                )
            }
        }

    suspend fun getEmCasinoLobbies(lobbyViewId: String?): Either<MBError, EmCasinoLobbies> =
        withContext(Dispatchers.IO) {
            try {
                // lobbyViewId may be null here, unlike in the section and game-list calls, where
                // it is required.
                val response = casinoApi.getEmCasinoLobbies(lobbyViewId,platform )
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                Either.Left(
                    MBError().apply {
                        failure = Throwable("Unexpected Error")
                    }
                )
            }
        }

    suspend fun getGameInfo(gameId: String): Either<MBError, EmCasinoGameDetailResp> =
        withContext(Dispatchers.IO) {
            try {
                val response = casinoApi.getGameInfo(gameId)
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                Either.Left(
                    MBError().apply {
                        // This method appends the exception message with no separator, so a
                        // message "timeout" gives "Unexpected Errortimeout", and a null message
                        // gives "Unexpected Errornull".
                        failure = Throwable("Unexpected Error" + e.message)
                    }
                )
            }
        }

    suspend fun getGameOpenUrl(gameId: String): Either<MBError, EmCasinoGameOpen> =
        withContext(Dispatchers.IO) {
            try {
                // Only the game id is sent, with no platform or language tag.
                val response = casinoApi.getGameOpenUrl(gameId)
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                Either.Left(
                    MBError().apply {
                        failure = Throwable("Unexpected Error")
                    }
                )
            }
        }

    suspend fun getGamesBySectionId(lobbyViewId: String, lobbyId: String?, sectionId: String): Either<MBError, EmCasinoGamesList> =
        withContext(Dispatchers.IO) {
            try {
                val response = casinoApi.getGamesBySectionId(lobbyViewId,lobbyId,sectionId,platform)
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                Either.Left(
                    MBError().apply {
                        failure = Throwable("Unexpected Error")
                    }
                )
            }
        }

    suspend fun getLobbyBanner(lobbyViewId: String, lobbyId: String?): Either<MBError, ContentletList> =
        withContext(Dispatchers.IO) {
            try {
                val languageTag  =  SessionManager.getInstance().getLanguageTag()
                // The banner request carries the session language tag and the fixed "matchbook"
                // value but no platform.
                val response = casinoApi.getLobbyBanner(languageTag, lobbyViewId, lobbyId, "matchbook")
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                Either.Left(
                    MBError().apply {
                        failure = Throwable("Unexpected Error")
                    }
                )
            }
        }

    suspend fun getLobbySections(lobbyViewId: String, lobbyId: String?): Either<MBError, EmCasinoSectionsList> =
        withContext(Dispatchers.IO) {
            try {
                // lobbyId may be null and is forwarded as is, alongside the platform value.
                val response = casinoApi.getLobbySections(lobbyViewId,lobbyId, platform)
                ApiResponseManager.getInstance().parseResponse(response)
            } catch (e: Exception) {
                Either.Left(
                    MBError().apply {
                        failure = Throwable("Unexpected Error")
                    }
                )
            }
        }
}
