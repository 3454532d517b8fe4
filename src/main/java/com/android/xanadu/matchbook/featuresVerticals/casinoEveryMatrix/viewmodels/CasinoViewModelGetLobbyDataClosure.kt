/*
 * Builds the casino lobby's display list by fetching section games, an A–Z game list and a lobby
 * banner through the view model's repository, then publishing the list. Per-section fetches are
 * started without waiting, the A–Z fetch is awaited inline, and all section results are awaited
 * before the banner is requested. The responses are then walked in sectionIds order, with the
 * banner inserted at its position, and the private extension helpers turn each section into rows.
 * Failures are written to the same value that later receives the finished list.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.viewmodels

import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.sdk.model.getRightValue
import com.android.sdk.model.everyMatrixCasino.EmCasinoGamesAZList
import com.android.sdk.model.everyMatrixCasino.EmCasinoGamesList
import com.android.sdk.model.everyMatrixCasino.EmCasinoSection
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiAgccBanner
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmAlphabetList
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmBanner
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmGame
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmHorizontalList
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmSection
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the inputs for one lobby load and runs it when invoked with a coroutine scope.
 */
internal class CasinoViewModelGetLobbyDataClosure(
    private val isFirstAccessToVertical: Boolean,
    private val sectionIds: List<EmCasinoSection>,
    private val viewModel: CasinoViewModel,
    private val lobbyViewId: String,
    private val lobbyId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val data: MutableList<Any?> = ArrayList()
        // Read after all fetches; if it is still null, no A–Z rows are added.
        val alphabetResponse = AtomicReference<Either<MBError, EmCasinoGamesAZList>?>(null)
        val needResponse = HashMap<EmCasinoSection, Deferred<Either<MBError, EmCasinoGamesList>>>()
        val sectionResponse = HashMap<EmCasinoSection, Either<MBError, EmCasinoGamesList>>()

        // The UiAgccBanner row is added first, and only for a logged-in session on first access.
        if (SessionManager.getInstance().isLoggedIn() && isFirstAccessToVertical){
            data.add(UiAgccBanner())
        }

        sectionIds.forEach {
            if (it.id == "a-z") {
                if (it.alphabet.isNotEmpty()) {
                    // The letters returned by moveHashToEnd are sent comma-joined, e.g. A, B
                    // becomes "A,B".
                    val remoteAlphabetHash = viewModel.moveHashToEnd(it.alphabet).joinToString(",") { letter -> letter }
                    // Awaited at once, so sections listed after a-z start their fetches only after
                    // the A–Z request finishes.
                    scope.async(block = CasinoViewModelGetLobbyDataClosure1x1x1(alphabetResponse, viewModel, lobbyViewId, lobbyId, remoteAlphabetHash)).await()
                }
            } else {
                // Not awaited here, so the section requests run concurrently.
                val deferredResponse = scope.async { viewModel.repository.getGamesBySectionId(lobbyViewId, lobbyId, it.id) }
                needResponse[it] = deferredResponse
            }
        }
        // HashMap iteration order does not matter, because results are keyed by section and placed
        // later in sectionIds order.
        needResponse.keys.forEach { key ->
            sectionResponse[key] = needResponse[key]!!.await()
        }


        val lobbyBannerResponse = scope.async { viewModel.repository.getLobbyBanner(lobbyViewId, lobbyId) }.await()
        var banner: UiCasinoEmBanner? = null
        if (lobbyBannerResponse.isRight && lobbyBannerResponse.getRightValue().contentlets.isNotEmpty()){
            // Matching is case-insensitive: a logged-in user gets contentlets marked "loggedout",
            // "none" or "nobody", and a logged-out user gets "loggedin", "none" or "nobody".
            val bannersToBeShown = lobbyBannerResponse.getRightValue().contentlets
                .filter { (it.excludedUsers.lowercase(Locale.ROOT) == if (SessionManager.getInstance().isLoggedIn()) "loggedout" else "loggedin")
                        || (it.excludedUsers.lowercase(Locale.ROOT) == "none" || it.excludedUsers.lowercase(Locale.ROOT) == "nobody") }

            if (bannersToBeShown.isNotEmpty()) {
                // Only the first qualifying contentlet becomes the banner.
                bannersToBeShown[0].apply {
                    banner = UiCasinoEmBanner(redirectUrl, mobileImage, position)
                }
            }
        }

        var sectionIdx = 0
        sectionIds.forEach {
            // Position is checked before the increment and counts a-z too, so pos 0 puts the
            // banner before the first section; a pos past the last index never adds it.
            if (banner?.pos == sectionIdx) {
                data.add(banner)
            }
            sectionIdx++
            if (it.id != "a-z") {
                // A failed section emits an error, and the loop still continues with the remaining
                // sections.
                sectionResponse[it]?.fold(fnLeft = { failure ->
                    viewModel.emitLobbyError(failure)
                }, fnRight = { success ->
                    viewModel.addSectionGames(data, it, lobbyViewId, success)
                })
            }
        }

        // A–Z rows always come after every other section, whatever a-z's place in sectionIds; only
        // the first a-z section is used.
        val azSection = sectionIds.find { it.id == "a-z" }
        azSection?.let { section ->
            if (section.alphabet.isNotEmpty()) {
                val alphabetHash = viewModel.moveHashToEnd(section.alphabet)
                val viewId = lobbyViewId
                alphabetResponse.get()?.fold(fnLeft = { failure ->
                    viewModel.emitSectionError(failure)
                }, fnRight = { success ->
                    viewModel.addAlphabetGames(data, alphabetHash, section, viewId, success)
                })
            }
        }
        // The assembled list is published as a Right on _gameOpenError.
        viewModel._gameOpenError.value = Either.Right(data)
    }
}

private fun CasinoViewModel.emitLobbyError(failure: MBError) {
    _gameOpenError.value = Either.Left(failure)
}

private fun CasinoViewModel.emitSectionError(failure: MBError) {
    _gameOpenError.value = Either.Left(failure)
}

/**
 * Adds the letter strip, then a header and game tiles for each letter key, with "#" moved last,
 * e.g. keys [#, A, B] become [A, B, #].
 */
private fun CasinoViewModel.addAlphabetGames(data: MutableList<Any?>, alphabetHash: List<String>, section: EmCasinoSection, lobbyViewId: String, success: EmCasinoGamesAZList) {
    val letters = UiCasinoEmAlphabetList(alphabetHash)
    data.add(letters)

    val orderedKeys = success.games.keys.toMutableList()
    if (orderedKeys.contains("#")) {
        orderedKeys.remove("#")
        orderedKeys.add("#")
    }

    orderedKeys.forEach { key ->
        val uiSection = UiCasinoEmSection(key, section.layoutType)
        data.add(uiSection)
        val games = ArrayList<UiCasinoEmGame>()
        // The flag is true for even positions, so tiles alternate, with index 0 true and index 1
        // false.
        games.addAll(success.games[key]!!.map { game ->
            success.games[key]!!.indexOf(game)
            UiCasinoEmGame(game.id, game.title, game.description, game.imageUrl, game.provider,
                    game.jackpot, lobbyViewId, success.games[key]!!.indexOf(game) % 2 == 0)
        })

        // an odd-sized grid gets a placeholder tile to fill the last row
        if (games.size % 2 == 0) {
            data.addAll(games)
        } else {
            games.add(UiCasinoEmGame("FAKE_TILE", "", "", "", "", null, lobbyViewId))
            data.addAll(games)
        }
    }
}

/**
 * A section with no games adds nothing, and its name must be non-null.
 */
private fun CasinoViewModel.addSectionGames(data: MutableList<Any?>, section: EmCasinoSection, lobbyViewId: String, success: EmCasinoGamesList) {
    if (success.games.isNotEmpty()){
        val uiSection = UiCasinoEmSection(section.name!!, section.layoutType)
        data.add(uiSection)
        when (section.layoutType) {
            "BIG_TILE", "LAYOUT_FEATURED", "DEFAULT" -> {
                // These layouts put all games into a single horizontal row.
                val games = UiCasinoEmHorizontalList(success.games.map { game ->
                    UiCasinoEmGame(
                            game.id, game.title, game.description, game.imageUrl,
                            game.provider, game.jackpot, lobbyViewId
                    )
                })

                data.add(games)
            }
            else -> {
                // Other layouts add tiles one by one, padded to an even count, so 5 games give 6
                // entries.
                val games = success.games.mapIndexed { index, game ->
                    UiCasinoEmGame(game.id, game.title, game.description, game.imageUrl,
                            game.provider, game.jackpot, lobbyViewId, index % 2 == 0)
                }

                if (games.isEmpty()) return

                if (games.size % 2 == 0) {
                    data.addAll(games)
                } else {
                    data.addAll(games + UiCasinoEmGame("FAKE_TILE", "", "", "", "", null, lobbyViewId))
                }
            }
        }
    }
}
