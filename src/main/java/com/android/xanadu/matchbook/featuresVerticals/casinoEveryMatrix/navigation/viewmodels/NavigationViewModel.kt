/*
 * Gives the UI the repository's help-and-learning result as read-only LiveData. Nothing is fetched
 * until loadContentlets is called, and each call replaces the stored result.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.navigation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Either
import com.android.sdk.model.HelpAndLearning
import com.android.sdk.model.MBError
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.navigation.repository.NavigationRepository
import kotlinx.coroutines.launch

class NavigationViewModel : ViewModel() {

    private val repository = NavigationRepository.INSTANCE

    private val contentlets: MutableLiveData<Either<MBError, HelpAndLearning>> = MutableLiveData()

    fun getContentlets(): LiveData<Either<MBError, HelpAndLearning>> {
        return contentlets
    }

    fun loadContentlets() {
        viewModelScope.launch {
            // The value is set after the suspend call resumes in viewModelScope. If the ViewModel
            // is cleared first, the coroutine is cancelled and nothing is posted.
            contentlets.value = repository.getHLContentlets()
        }
    }

}
