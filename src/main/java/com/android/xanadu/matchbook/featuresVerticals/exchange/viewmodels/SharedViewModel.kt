/*
 * Holds UI state shared across screens: the pending navigation destination, per-sport type strings
 * and the drawer open flag. Each is exposed as read-only LiveData, while changes go through the
 * setter methods, which assign LiveData values and so must run on the main thread.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.sdk.model.ListItem

import java.util.HashMap

class SharedViewModel : ViewModel() {

    private val navigationDestination = MutableLiveData<ListItem?>()
    private var sportTypes = HashMap<String, String>()
    private val sportTypeUpdates = MutableLiveData<String>()
    private val drawerState = MutableLiveData<Boolean>()
    private var currentNavItem : ListItem? = null
    private var navigationCleared: Boolean = false

    fun getNavigationDestination(): LiveData<ListItem?> {
        return navigationDestination
    }

    fun isNavigationCleared(): Boolean {
        return navigationCleared
    }

    fun getDrawerState(): LiveData<Boolean> {
        return drawerState
    }

    fun getSportType(sport : String): String {
        // Sports never set through setSportType fall back to STD.
        return sportTypes[sport] ?: "STD"
    }

    fun getSportTypeUpdates(): LiveData<String> {
        return sportTypeUpdates
    }

    /**
     * Observers receive null, and isNavigationCleared stays true until the next navigateTo.
     */
    fun clearNavigation() {
        navigationCleared = true
        navigationDestination.value = null
    }

    fun setCurrentNavItem(currentNavItemSelected: ListItem) {
        currentNavItem = currentNavItemSelected
    }

    fun navigateTo(destination: ListItem) {
        navigationCleared = false
        navigationDestination.value = destination
    }

    fun setSportType(sport : String, value: String) {
        sportTypes[sport] = value
        // Observers get only the new value, not the sport it belongs to.
        sportTypeUpdates.value = value
    }

    fun toggleDrawer(){
        // An unset state counts as closed, so the first toggle emits true.
        val currentState = drawerState.value ?: false
        drawerState.value = !currentState
    }
}
