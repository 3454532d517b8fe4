/*
 * Owns three helpers for active bets, settled bets and active bet-builder bets. Each is built once
 * in init from this model, a repository and the app resources, and the two active helpers also get
 * private shared preferences. The screen reaches each helper through its getter. When the model is
 * cleared it refreshes both active helpers, then stops their polling and clears the settled
 * helper.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.viewmodels

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import com.android.sdk.model.Positions.Position
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.repository.BetslipBetbuilderRepository
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.repository.BetslipRepository
import java.util.HashMap

class BetslipViewModel(application: Application) : AndroidViewModel(application) {

    private val resources: Resources = application.resources
    private val preferences: SharedPreferences = application.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

    private val repository = BetslipRepository.getInstance()
    private val betbuilderRepository = BetslipBetbuilderRepository.getOrCreate()

    private val positions = HashMap<String, Position>()

    private var activeBets: BetslipViewModelActiveBets? = null
    private var settledBets: BetslipViewModelSettledBets? = null
    private var activeBetbuilderBets: BetslipViewModelActiveBetbuilderBets? = null

    /**
     * The fields are set here and never reassigned, so the getters return non-null for the model's
     * whole life.
     */
    init {
        activeBets = BetslipViewModelActiveBets(this, repository, preferences, resources)
        settledBets = BetslipViewModelSettledBets(this, repository, resources)
        activeBetbuilderBets = BetslipViewModelActiveBetbuilderBets(this, betbuilderRepository, preferences, resources)
    }

    override fun onCleared() {
        super.onCleared()
        // Refresh is called before stopPolling on both active helpers. Swapping the order would
        // refresh helpers whose polling had already been stopped.
        refreshActiveBets()
        activeBets?.stopPolling()
        settledBets?.clear()
        activeBetbuilderBets?.stopPolling()
    }

    fun getActiveBetbuilderBets(): BetslipViewModelActiveBetbuilderBets? {
        return activeBetbuilderBets
    }

    fun getActiveBets(): BetslipViewModelActiveBets? {
        return activeBets
    }

    fun getSettledBets(): BetslipViewModelSettledBets? {
        return settledBets
    }

    /**
     * Refreshes regular and bet-builder active bets together; settled bets are left alone.
     */
    fun refreshActiveBets() {
        activeBets?.refresh()
        activeBetbuilderBets?.refresh()
    }
}
