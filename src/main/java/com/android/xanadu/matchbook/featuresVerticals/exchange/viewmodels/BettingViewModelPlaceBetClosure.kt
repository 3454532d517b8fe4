/*
 * Places one exchange bet from a coroutine. It reads the session's odds format and adjusts odds
 * that exceed the side's remote-config limit. It then sends the bet through the view model's
 * betting repository, with any modal bonus, and writes the outcome to the view model's
 * placeBetResult. The class is itself a suspend function of CoroutineScope, so callers launch it
 * and observe placeBetResult instead of using a return value.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels

import com.android.sdk.model.Either
import com.android.sdk.model.getLeftValue
import com.android.sdk.model.getRightValue
import com.android.sdk.utils.Odds
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.session.SessionManager
import kotlinx.coroutines.CoroutineScope

internal class BettingViewModelPlaceBetClosure(
    private val odds: Double,
    private val side: String,
    private val viewModel: BettingViewModel,
    private val stake: Double,
    private val runnerId: String,
    private val keepInPlay: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Outside US format, odds above the side's limit are nudged by a tiny delta before placing
        val oddsType = SessionManager.getInstance().getOddsType()
        // Both limits are looked up for the current odds and format, though only the one matching
        // the side is compared.
        val maxLayOdds = Odds.getMaxLayOdds(AppConfigAndConst.remoteConfig, odds, oddsType)
        val maxBackOdds = Odds.getMaxBackOdds(AppConfigAndConst.remoteConfig, odds, oddsType)

        val updatedOdds = if (oddsType != "US") {
            // Back odds move down and lay odds move up, so back odds of 1001.0 over a limit of
            // 1000.0 are sent as 1000.99999.
            if (side == "back" && odds > maxBackOdds) {
                odds - 1e-05
            } else if (side == "lay" && odds > maxLayOdds) {
                odds + 1e-05
            } else {
                odds
            }
        } else {
            odds
        }

        val response = viewModel.bettingRepository.placeBet(
            oddsType = oddsType,
            odds = updatedOdds,
            stake = stake,
            liability = if (side == "lay") viewModel.getModalBonus()?.amount else null,
            runnerId = runnerId,
            side = side,
            keepInPlay = keepInPlay,
            bonusId = viewModel.getModalBonus()?.id,
            useBonus = viewModel.getModalBonus() != null,
            tempId = viewModel.sessionRefPrefix,
            referenceId = viewModel.requestRef,
            clientId = viewModel.clientRef
        )

        if (response.isRight) {
            // Only the first returned offer is published, and a null offers list gives
            // Right(null).
            viewModel.placeBetResult.value = Either.Right(response.getRightValue()?.offers?.get(0))
        } else {
            viewModel.placeBetResult.value = Either.Left(response.getLeftValue())
        }
    }
}
