/*
 * Holds the multiples screen state. Each fetch method launches a coroutine in viewModelScope,
 * awaits a repository call and stores the raw Either in its own LiveData for the UI to observe. A
 * new call overwrites the earlier result, so with overlapping calls the one that finishes last
 * wins. clearResults resets margins and permutations to a Right holding null. Plain fields for
 * permutations, margins, submitting and the chosen bonus id sit alongside; none of them is
 * observable.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.multiples.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.sdk.model.Either
import com.android.sdk.model.getRightValue
import com.android.sdk.model.multiples.MultipleMarginsRequest
import com.android.sdk.model.multiples.MultiplePermutation
import com.android.sdk.model.multiples.MultiplesPostRequest
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.repository.MultiplesRepository
import com.android.xanadu.matchbook.featuresCommon.account.repository.FreeFundsRepository
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.data.Converters
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.data.uiModel.BettingModalUIBonus

import kotlinx.coroutines.launch

class MultiplesViewModel : ViewModel() {
    private val repository = MultiplesRepository.getInstance
    private val freeFundsRepository = FreeFundsRepository.getInstance()

    /**
     * These results use wildcard Either types, so observers must check which side is set and cast
     * the value themselves, as getPermutations does.
     */
    private val _submitResult = MutableLiveData<Either<*, *>?>()
    val submitResult: LiveData<Either<*, *>?> get() = _submitResult

    private val _marginsResult = MutableLiveData<Either<*, *>?>()
    val marginsResult: LiveData<Either<*, *>?> get() = _marginsResult

    private val _permutationsResult = MutableLiveData<Either<*, *>?>()
    val permutationsResult: LiveData<Either<*, *>?> get() = _permutationsResult

    private val _activeMultiplesResult = MutableLiveData<Either<*, *>?>()
    val activeMultiplesResult: LiveData<Either<*, *>?> get() = _activeMultiplesResult

    private val _eventsResult = MutableLiveData<Either<*, *>?>()
    val eventsResult: LiveData<Either<*, *>?> get() = _eventsResult

    /**
     * Starts as an empty list, so observers get a value before getApplicableBonuses finishes.
     */
    private val _applicableBonusesResult = MutableLiveData<Collection<BettingModalUIBonus>>(emptyList())
    val applicableBonusesResult: LiveData<Collection<BettingModalUIBonus>> get() = _applicableBonusesResult
    

    var permutationsEnabled = false

    var marginsEnabled = false

    /**
     * Only setBonus writes this field; it keeps just the id, and null means no bonus is chosen.
     */
    var bonusId: String? = null
        private set

    private var submitting = false

    /** Whether a multiple is being placed: its odds are requested, then it is sent */
    val isSubmitting: Boolean get() = submitting

    /**
     * submitMultiple never touches this flag, so callers must set it and clear it themselves.
     */
    fun setSubmitting(value: Boolean) {
        submitting = value
    }

    /** Clears the selected bonus and the odds and permutations of the placed multiple */
    fun clearSelection() {
        setBonus(null)
        clearResults()
    }


    fun getMultiplesPermutations(size: Int) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which is why assigning value here is
            // allowed instead of calling postValue.
            _permutationsResult.value = repository.getMultiplesPermutations(size)
        }
    }

    fun clearResults() {
        _marginsResult.value = Either.Right(null)
        _permutationsResult.value = Either.Right(null)
    }

    fun setBonus(bonus: BettingModalUIBonus?) {
        bonusId = bonus?.id
    }

    fun submitMultiple(request: MultiplesPostRequest) {
        viewModelScope.launch {
            val result = repository.getMultiplesSubmitResult(request)
            _submitResult.value = result
        }
    }

    fun getPermutations(): List<MultiplePermutation> {
        // A Left or an unset result gives an empty list; the cast is unchecked, so the element
        // types are not verified here.
        val permutations = permutationsResult.value?.takeIf { it.isRight }?.getRightValue() as List<MultiplePermutation>?

        return permutations ?: emptyList()
    }

    fun getActiveMultiples() {
        viewModelScope.launch {
            _activeMultiplesResult.value = repository.getActiveMultiples()
        }
    }

    fun getApplicableBonuses() {
        viewModelScope.launch {
            // fetch bonuses and keep the ones that can be applied
            val response = freeFundsRepository.getBonuses()
            // Keeps only bonuses with no criteria and an amount above 0.1, converted to UI models;
            // a failed fetch publishes an empty list and drops the error.
            val filtered = if (response.isRight) {
                response.getRightValue().bonuses
                    .filter { it.isCriteriaEmpty() && it.amount > 0.1 }
                    .map { Converters.toUiBonus(it) }
            } else emptyList()

            _applicableBonusesResult.value = filtered
        }
    }

    fun getEventByIds(ids: String, product: String) {
        viewModelScope.launch {
            _eventsResult.value = repository.getEventByIds(ids, product)
        }
    }

    fun getMultiplesMargins(marginRequest: MultipleMarginsRequest) {
        viewModelScope.launch {
            // The result replaces marginsResult until the next request or clearResults.
            _marginsResult.value = repository.getMultiplesMargins(marginRequest)
        }
    }
}
