package com.android.xanadu.matchbook.featuresVerticals.mbZero.navigation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Either
import com.android.sdk.model.HelpAndLearning
import com.android.sdk.model.MBError
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.featuresVerticals.mbZero.navigation.repository.NavigationRepository
import com.android.xanadu.matchbook.navigationManager.NavigationManager
import com.android.sdk.model.NavigationMetaTag
import kotlinx.coroutines.launch

/**
 * The view model for the navigation
 */
class NavigationViewModel : ViewModel() {

    /**
     * The repository for the actions of the veiw model
     */
    private val repository: NavigationRepository = NavigationRepository.getInstance()

    // The data holder for the content
    private val contentlets: MutableLiveData<Either<MBError, HelpAndLearning>> = MutableLiveData()

    /**
     * Expose the content for the rest of the classes
     */
    fun getContentlets(): LiveData<Either<MBError, HelpAndLearning>> = contentlets

    /**
     * The loading of the external content
     */
    fun loadContentlets() {
        // viewModelScope runs on the main thread and is cancelled when the view model is cleared,
        // so no result is set after that.
        viewModelScope.launch {
            // Setting value directly is allowed on the main thread, and the repository does its
            // own switch to IO. Each call starts a new request, and the last one to finish sets
            // the value.
            contentlets.value = repository.getHLContentlets()
        }
    }

    // The data holder for the navigation
    private val navigation = MutableLiveData<List<NavigationMetaTag>>()

    /**
     * Expose the navigation for the rest of the classes
     */
    fun getNavigation(): LiveData<List<NavigationMetaTag>> = navigation

    /**
     * The loading of the navigation
     */
    fun loadNavigation() {
        viewModelScope.launch {
            // Loads the navigation for the MB_ZERO vertical, set on the main thread like the
            // contentlets.
            navigation.value =
                NavigationManager.getInstance().getNavigation(AppConfigAndConst.Verticals.MB_ZERO)
        }
    }
}
