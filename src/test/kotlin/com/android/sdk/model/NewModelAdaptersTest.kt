/*
 * Decodes sample JSON with hyphenated API field names into the REST and casino models and checks
 * their values. It also round-trips a Price and checks the Odds helpers for stepping, rounding,
 * conversion and stake and profit, all under a default remote config.
 */
package com.android.sdk.model

import com.android.sdk.model.everyMatrixCasino.EmCasinoSectionsList
import com.android.sdk.model.everyMatrixCasino.EmJackpot
import com.android.sdk.model.sportEventsData.MetaTag
import com.android.sdk.utils.Odds
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Test

/** The models written for the REST layer decode and encode through their own adapters. */
class NewModelAdaptersTest {

    /**
     * No adapter factories are added, so decoding relies on the models' own adapters.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun pricesDecodeUnderTheApiNames() {
        // A generic List<Price> needs a parameterized type, because List::class alone loses its
        // element type.
        val type = Types.newParameterizedType(List::class.java, Price::class.java)
        val prices = moshi.adapter<List<Price>>(type).fromJson(
            """[{"odds":2.5,"decimal-odds":2.5,"odds-type":"DECIMAL","side":"back","available-amount":120.0,"currency":"EUR","exchange-type":"back-lay"}]"""
        )!!
        assertEquals(1, prices.size)
        assertEquals("back", prices[0].side)
        assertEquals(120.0, prices[0].availableAmount, 0.0)
        assertEquals("2.5", prices[0].oddsValue)
        assertEquals("", Price().oddsValue)
        val json = moshi.adapter(Price::class.java).toJson(prices[0])
        // Encoding and decoding again gives an equal Price, so the writer uses the same names as
        // the reader.
        assertEquals(prices[0], moshi.adapter(Price::class.java).fromJson(json))
    }

    @Test
    fun regionsMetaTagsSectionsAndJackpotsDecode() {
        val regions = moshi.adapter(Regions::class.java)
            .fromJson("""{"regions":[{"region-id":7,"name":"Ontario"}]}""")!!
        assertEquals(Regions.Region(7, "Ontario"), regions.regions[0])

        val tag = moshi.adapter(MetaTag::class.java)
            .fromJson("""{"id":"1","name":"Horse Racing","type":"SPORT","url-name":"horse-racing"}""")!!
        // The tag's value comes from its "url-name" field.
        assertEquals("horse-racing", tag.value)

        val sections = moshi.adapter(EmCasinoSectionsList::class.java)
            .fromJson("""{"sections":[{"id":"a-z","name":"A-Z","layout-type":"grid","alphabet":["a","b","#"]}]}""")!!
        assertEquals(listOf("a", "b", "#"), sections.sections[0].alphabet)
        assertEquals("grid", sections.sections[0].layoutType)

        val jackpot = moshi.adapter(EmJackpot::class.java).fromJson("""{"amount":1000.5,"currency":"EUR"}""")!!
        assertEquals(EmJackpot(1000.5, "EUR"), jackpot)
    }

    @Test
    fun oddsFollowTheLadderAndConvert() {
        val config = AppRemoteConfig()
        // Under the default config, 2.0 steps up to 2.02 and down to 1.99, and 3.04 rounds up to
        // 3.05.
        assertEquals(2.02, Odds.increaseOdds(config, 2.0, "DECIMAL"), 1e-9)
        assertEquals(1.99, Odds.decreaseOdds(config, 2.0, "DECIMAL"), 1e-9)
        assertEquals(3.05, Odds.roundToValidOdds(config, 3.04, "DECIMAL"), 1e-9)
        // US odds of +150 win 150 per 100 staked, which is decimal 2.5.
        assertEquals(2.5, Odds.convertOdds(config, 150.0, "US", "back"), 1e-9)
        assertEquals("+150.00", Odds.formatOdds(config, 150.0, "US", "back"))
        // Profit is (odds − 1) × stake, so 1.5 × 10 = 15; calculateStake inverts it: 15 / 1.5 =
        // 10.
        assertEquals(15.0, Odds.calculateProfit(2.5, 10.0), 1e-9)
        assertEquals(10.0, Odds.calculateStake(2.5, 15.0), 1e-9)
    }
}
