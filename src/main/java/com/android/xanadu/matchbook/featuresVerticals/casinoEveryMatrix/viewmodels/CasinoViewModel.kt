/*
 * Keeps the casino screens' data in LiveData that the UI observes through getters that return
 * read-only LiveData. Each load method starts a coroutine in viewModelScope, waits for one
 * repository call and stores the returned Either in the matching MutableLiveData. Opening a game
 * first checks login, refreshes the account into SessionManager, and then publishes either the
 * game URL or a login-required flag. Lobby loading runs in a separate closure object that is given
 * this view model, which is why the repository and MutableLiveData fields are internal.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.viewmodels

import com.android.sdk.model.everyMatrixCasino.EmCasinoSection
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.accountManager.AccountManager
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.repository.CasinoRepository
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CasinoViewModel : ViewModel() {
    internal val repository = CasinoRepository.getInstance()

    /**
     * Internal rather than private so closure classes in this package can call the repository and
     * post results here.
     */
    internal val _lobbies = MutableLiveData<Either<MBError, *>>()
    internal val _lobbySections = MutableLiveData<Either<MBError, *>>()
    internal val _gameInfo = MutableLiveData<Either<MBError, *>>()
    internal val _gameOpenUrl = MutableLiveData<Either<MBError, *>>()
    internal val _gameOpenError = MutableLiveData<Either<MBError, *>>()
    internal val _loginRequired = MutableLiveData<Boolean>()
    internal val _casinoAvailability =
        MutableLiveData<Either<MBError, *>>()

    /**
     * Removes every "#" and appends one at the end, so ["#","A","#","B"] becomes ["A","B","#"]; a
     * list without "#" is returned unchanged.
     */
    internal fun moveHashToEnd(alphabet: List<String>): MutableList<String> {
        var list = alphabet.toMutableList()
        if (list.contains("#")) {
            list = list.filter { it != "#" }.toMutableList()
            list.add("#")
        }
        return list
    }

    internal fun fetchGameOpenUrlWithAccountData(
        gameId: String,
        product: AppConfigAndConst.EmProducts
    ) {
        viewModelScope.launch {
            // Captured vars written inside the async block and read only after await, so the fold
            // below sees the final values.
            var accountData: Either<MBError, UserSession.UserAccount>? = null
            var gameOpenUrlData: Either<MBError, *>? = null
            // Awaited immediately, so this behaves as a sequential block whose early return skips
            // both fetches.
            async {
                if (!SessionManager.getInstance().isLoggedIn()) return@async // not logged in, do nothing
                accountData = AccountManager.getInstance().fetchAccountData()
                gameOpenUrlData = repository.getGameOpenUrl(gameId)
            }.await()
            // A Left account result or a null (logged out) leaves every LiveData untouched.
            accountData?.fold({ }, { account ->
                SessionManager.getInstance().setUserAccount(account)
                // Virtuals are gated on status being active and other products on the account
                // being active; failing the check sets the login flag instead of a URL.
                if (product == AppConfigAndConst.EmProducts.VIRTUALS) {
                    if (SessionManager.getInstance().isStatusActive()) {
                        // The non-null assertion holds because accountData is non-null only when
                        // getGameOpenUrl also ran in the same block.
                        _gameOpenUrl.value = gameOpenUrlData!!
                    } else
                        _loginRequired.value = true
                } else {
                    if (SessionManager.getInstance().isAccountActive()) {
                        _gameOpenUrl.value = gameOpenUrlData!!
                    } else
                        _loginRequired.value = true
                }
            })
        }
    }

    fun loadLobbyData(
        lobbyViewId: String,
        lobbyId: String,
        sectionIds: List<EmCasinoSection>,
        isFirstAccessToVertical: Boolean
    ) {
        // The view model passes itself to the closure so the closure can use the repository and
        // internal LiveData.
        viewModelScope.launch(
            block = CasinoViewModelGetLobbyDataClosure(
                isFirstAccessToVertical,
                sectionIds,
                this,
                lobbyViewId,
                lobbyId
            )
        )
    }

    fun loadLobbySections(
        lobbyViewId: String,
        lobbyId: String
    ) {

        viewModelScope.launch {
            _lobbySections.value = repository.getLobbySections(
                lobbyViewId = lobbyViewId,
                lobbyId = lobbyId
            )
        }
    }

    fun getLoginRequired(): LiveData<Boolean> = _loginRequired

    fun getGameOpenError(): LiveData<Either<MBError, *>> =
        _gameOpenError

    fun resetGameOpenUrl() {
        // Posts a success holding null, so later observers do not receive the last URL again.
        _gameOpenUrl.value = Either.Right(null)
    }


    fun loadCasinoAvailability() {
        viewModelScope.launch {
            _casinoAvailability.value = repository.getCasinoAvailabilityFromCms()
        }
    }

    fun getCasinoAvailability(): LiveData<Either<MBError, *>> =
        _casinoAvailability

    fun getLobbies(): LiveData<Either<MBError, *>> = _lobbies

    fun getLobbySections(): LiveData<Either<MBError, *>> = _lobbySections

    fun loadEmCasinoLobbies(lobbyViewId: String) {
        viewModelScope.launch {
            _lobbies.value = repository.getEmCasinoLobbies(lobbyViewId)
        }
    }

    fun getGameInfo(): LiveData<Either<MBError, *>> = _gameInfo

    fun loadGameInfo(gameId: String) {
        viewModelScope.launch {
            _gameInfo.value = repository.getGameInfo(gameId)
        }
    }

    fun getGameOpenUrl(): LiveData<Either<MBError, *>> = _gameOpenUrl

    fun openGameUrl(gameId: String, product: AppConfigAndConst.EmProducts) {
        viewModelScope.launch {
            // The inner call launches its own coroutine and returns at once, so this outer
            // coroutine ends straight away.
            fetchGameOpenUrlWithAccountData(gameId, product)
        }
    }
}
