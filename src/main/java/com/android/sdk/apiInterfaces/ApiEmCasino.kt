/*
 * Declares the suspend Retrofit calls for casino browsing. The calls narrow step by step: lobbies
 * for a view, then sections within a lobby, then games within a section or grouped by letter, then
 * a single game's details or open URL by id. The lobbyViewId and lobbyId a caller passes on come
 * from the earlier steps, and a null lobbyId is dropped from the query. Banners come from a
 * separate content call.
 */
package com.android.sdk.apiInterfaces

import com.android.sdk.model.ContentletList
import com.android.sdk.model.everyMatrixCasino.EmCasinoGameDetailResp
import com.android.sdk.model.everyMatrixCasino.EmCasinoGameOpen
import com.android.sdk.model.everyMatrixCasino.EmCasinoGamesAZList
import com.android.sdk.model.everyMatrixCasino.EmCasinoGamesList
import com.android.sdk.model.everyMatrixCasino.EmCasinoLobbies
import com.android.sdk.model.everyMatrixCasino.EmCasinoSectionsList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ApiEmCasino {

    @GET("/casino-api/api/v1/lobbies")
    suspend fun getEmCasinoLobbies(
       @Query("lobby-view-id") lobbyViewId: String?,
       @Query("platform") platform: String
    ): Response<EmCasinoLobbies>

    /**
     * lobbyViewId is required here but optional in the lobbies call, so sections cannot be
     * requested before a view id is known.
     */
    @GET("/casino-api/api/v1/sections")
    suspend fun getLobbySections(
       @Query("lobby-view-id") lobbyViewId: String,
       @Query("lobby-id") lobbyId: String?,
       @Query("platform") platform: String
    ): Response<EmCasinoSectionsList>

    @GET("/casino-api/api/v1/games")
    suspend fun getGamesBySectionId(
       @Query("lobby-view-id") lobbyViewId: String,
       @Query("lobby-id") lobbyId: String?,
       @Query("section-id") sectionId: String,
       @Query("platform") platform: String
    ): Response<EmCasinoGamesList>

    /**
     * Takes the same lobby and section filters as getGamesBySectionId, plus one required alphabet
     * value.
     */
    @GET("/casino-api/api/v1/games/az")
    suspend fun getAzGames(
       @Query("lobby-view-id") lobbyViewId: String,
       @Query("lobby-id") lobbyId: String?,
       @Query("section-id") sectionId: String,
       @Query("platform") platform: String,
       @Query("alphabet") alphabet: String
    ): Response<EmCasinoGamesAZList>

    /**
     * The content type and platform in the path are merged with these query parameters; this call
     * uses the camelCase keys lobbyViewId and lobbyId, unlike the hyphenated keys of the casino
     * calls.
     */
    @GET("/ui/api/v1/cms/content?contentType=CasinoLobbyBanner&platform=mobile")
    suspend fun getLobbyBanner(
       @Query("language") language: String,
       @Query("lobbyViewId") lobbyViewId: String,
       @Query("lobbyId") lobbyId: String?,
       @Query("conhostname") conhostname: String?
    ): Response<ContentletList>

    /**
     * gameId is placed in the path, which Retrofit URL-encodes by default.
     */
    @GET("/casino-api/api/v1/games/{gameId}")
    suspend fun getGameInfo(@Path("gameId") gameId: String): Response<EmCasinoGameDetailResp>

    @GET("/casino-api/api/v1/games/{gameId}/open")
    suspend fun getGameOpenUrl(@Path("gameId") gameId: String): Response<EmCasinoGameOpen>
}
