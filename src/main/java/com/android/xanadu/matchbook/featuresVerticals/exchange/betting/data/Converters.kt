/*
 * Maps an SDK bonus to the betting modal's UI bonus, copying id, name and amount unchanged.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.data

import com.android.sdk.model.Bonuses
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.data.uiModel.BettingModalUIBonus

object Converters {
    fun toUiBonus(bonus: Bonuses.Bonus): BettingModalUIBonus {
        return BettingModalUIBonus(bonus.id,bonus.name,bonus.amount)
    }
}
