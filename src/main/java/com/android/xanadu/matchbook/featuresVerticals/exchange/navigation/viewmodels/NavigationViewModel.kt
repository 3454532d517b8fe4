/*
 * Exposes three data streams for exchange navigation, each as a load function paired with a
 * getter. Each load function launches a coroutine in viewModelScope that fetches from
 * NavigationRepository or NavigationManager and stores the result in a private MutableLiveData.
 * The matching getter hands observers a read-only LiveData view of it. Nothing is emitted until
 * the load function runs, and pending loads are cancelled when the ViewModel is cleared.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.NavigationMetaTag
import com.android.sdk.model.TopSports
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.repository.NavigationRepository
import com.android.xanadu.matchbook.navigationManager.NavigationManager
import kotlinx.coroutines.launch

class NavigationViewModel : ViewModel()
{
    private val repository: NavigationRepository = NavigationRepository.getInstance()

    /**
     * Typed Any, so observers must cast the contentlets themselves.
     */
    private val contentlets=MutableLiveData<Any>()

    private val topSports= MutableLiveData<Either<MBError, TopSports>>()

    private val navigation= MutableLiveData<List<NavigationMetaTag>>()

    fun getContentlets(): LiveData<Any>
    {
        return contentlets
    }

    fun loadContentlets()
    {
        viewModelScope.launch {
            // Repeated calls launch separate coroutines, so whichever finishes last sets the
            // value.
            contentlets.value = repository.getHLContentlets()
        }
    }

    fun getNavigation(): LiveData<List<NavigationMetaTag>>
    {
        return navigation
    }

    fun loadNavigation()
    {
        viewModelScope.launch {
            navigation.value = NavigationManager.getInstance().getNavigation(AppConfigAndConst.Verticals.EXCHANGE)
        }
    }

    fun getTopSports(): LiveData<Either<MBError, TopSports>>
    {
        return topSports
    }

    fun loadTopSports()
    {
        viewModelScope.launch {
            topSports.value = repository.getTopFive()
        }
    }
}
