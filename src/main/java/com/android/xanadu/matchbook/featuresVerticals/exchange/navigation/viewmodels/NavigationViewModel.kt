package com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.repository.NavigationRepository
import com.android.xanadu.matchbook.navigationManager.NavigationManager
import kotlinx.coroutines.launch

class NavigationViewModel : ViewModel()
{
    private val repository: NavigationRepository = NavigationRepository.getInstance()

    private val contentlets=MutableLiveData<Any>()

    private val topSports= MutableLiveData<Any>()

    private val navigation= MutableLiveData<Any>()

    fun getContentlets(): LiveData<Any>
    {
        return contentlets
    }

    fun loadContentlets()
    {
        viewModelScope.launch {
            contentlets.value = repository.getHLContentlets()
        }
    }

    fun getNavigation(): LiveData<Any>
    {
        return navigation
    }

    fun loadNavigation()
    {
        viewModelScope.launch {
            navigation.value = NavigationManager.getInstance().getNavigation(AppConfigAndConst.Verticals.EXCHANGE)
        }
    }

    fun getTopSports(): LiveData<Any>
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
