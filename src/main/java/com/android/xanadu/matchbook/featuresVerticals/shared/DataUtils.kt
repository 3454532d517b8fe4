/*
 * Classifies events by their metatag values, filters a SportEvent response down to events that
 * carry markets with runners, and looks up tags in a nested navigation tree. filterSportEvents
 * calls fillEventItems, which builds sport, country and competition ListItems from an event's
 * metatags through the three build helpers and gives each a cumulative path. While filtering, each
 * kept runner is linked back to its market and event. Other helpers read asset JSON into Prefixes
 * with Moshi, turn HTML into Spanned text, and wrap a CMS contentlet in a styled HTML page. The
 * only shared state is counter, read and written through getCounter and setCounter.
 */
package com.android.xanadu.matchbook.featuresVerticals.shared

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import com.android.sdk.model.Contentlet
import com.android.sdk.model.ListItem
import com.android.sdk.model.NavigationMetaTag
import com.android.sdk.model.Prefixes
import com.android.sdk.model.sportEventsData.Event
import com.android.sdk.model.sportEventsData.Market
import com.android.sdk.model.sportEventsData.MetaTag
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.google.android.material.textfield.TextInputEditText
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.Objects

object DataUtils {

    /**
     * Starts at 0 and holds whatever the last setCounter call stored, for every caller in the
     * process.
     */
    private var counter: Int = 0

    /**
     * True when any metatag's value is exactly "ante-post", whatever its type; an empty list gives
     * false, as a scan that finds nothing does.
     */
    @JvmStatic
    fun isAntePost(metaTags: List<MetaTag>): Boolean {
        if(Objects.nonNull(metaTags) && metaTags.isEmpty()) return false
        for (item in metaTags) {
            if (item.value == "ante-post") {
                return true
            }
        }
        return false
    }

    /**
     * Needs both type "OTHER" and a case-insensitive value match, so an OTHER tag "Outrights"
     * counts but a SPORT tag valued "outrights" does not.
     */
    fun isOutrights(event: Event) : Boolean {
        val metaTags = event.metaTags
        if((Objects.nonNull(metaTags) && metaTags.isEmpty())) return false

        for (item in metaTags) {
            if (item.type == "OTHER" && item.value.equals("outrights", ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * Case-sensitive match on the value only; the tag type is ignored.
     */
    fun isGroupWinner(event: Event) : Boolean {
        val metaTags = event.metaTags
        if((Objects.nonNull(metaTags) && metaTags.isEmpty())) return false

        for (item in metaTags) {
            if (item.value == "group-winner") {
                return true
            }
        }
        return false
    }


    fun isToQualify(event: Event) : Boolean {
        val metaTags = event.metaTags
        if((Objects.nonNull(metaTags) && metaTags.isEmpty())) return false

        for (item in metaTags) {
            if (item.value == "to-qualify") {
                return true
            }
        }
        return false
    }


    fun isSpecials(event: Event) : Boolean {
        val metaTags = event.metaTags
        if((Objects.nonNull(metaTags) && metaTags.isEmpty())) return false

        for (item in metaTags) {
            if (item.value == "specials") {
                return true
            }
        }
        return false
    }

    /**
     * Returns null when the asset can't be read; the Date adapter parses RFC 3339 timestamps, and
     * the reflective Kotlin factory maps the remaining fields onto Prefixes.
     */
    fun loadPrefixes(fileName: String, context: Context): Prefixes? {
        val jsonData = readAssetText(context, fileName) ?: return null
        val moshi: Moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
        return moshi.adapter(
            Prefixes::class.java
        ).fromJson(
            jsonData)
    }



    /**
     * Soft hyphens (U+00AD) become visible hyphens before parsing; a null input recurses with ""
     * and so yields an empty Spanned.
     */
    fun toSpanned(htmlIn: String?): Spanned {
        if (htmlIn != null) {
            val html = htmlIn.replace("\u00AD", "-")
            // API 24 and later need the flags argument; older releases only have the one-argument
            // form.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            else Html.fromHtml(html)
        }
        return toSpanned("")
    }

    /**
     * Rewrites contentlet.body on the object itself, so the caller sees the absolute URLs
     * afterwards; for example "/dA/abc" becomes brandUrl + "/dA/abc".
     */
    fun buildPreviewHtml(context: Context, contentlet: Contentlet): String {
        val brandUrl = AppConfigAndConst.getBrandUrl()
        contentlet.body = contentlet.body
            .replace("/dotAsset/", brandUrl + "/dotAsset/")
            .replace("/dA/", brandUrl + "/dA/")
        // use closes the reader after the raw stylesheet is read in full.
        val style = context.resources.openRawResource(R.raw.cms_style).bufferedReader()
            .use { it.readText() }
            .trimIndent()
        // The page puts the title inside headerTitle and the rewritten body inside contentMain,
        // and its viewport tag turns off user zoom.
        var sb = ""

        sb += "<html>\n" + "\n"

        sb += "    <head>\n"
        sb += "        <meta name='viewport' content='width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no'>\n"
        sb += "        <style>\n"
        sb += style
        sb += "        </style>\n"
        sb += "    </head>\n"
        sb += "\n"
        sb += "    <body>\n"
        sb += "\n"
        sb += "            <div id='header'>\n"
        sb += "                <div id='headerTitle'>\n"
        sb += contentlet.title.trimIndent()
        sb += "                </div>\n"
        sb += "            </div>\n"
        sb += "\n"
        sb += "            <div id='container'>\n"
        sb += "                <div id='content'>\n"
        sb += "                    <div id='contentMain'>\n"
        sb += contentlet.body.trimIndent()
        sb += "                    </div>\n"
        sb += "                </div>\n"
        sb += "            </div>\n"
        sb += "\n"
        sb += "    </body>\n"
        sb += "</html>"

        return sb
    }


    fun getCounter(): Int {
        return counter
    }

    fun setCounter(newCounter: Int) {
        counter = newCounter
    }

    /**
     * Reads as many bytes as available() reports in a single read and decodes them as UTF-8; an
     * IOException is printed and turned into null.
     */
    private fun readAssetText(context: Context, fileName: String): String? {
        try {
            val `is` = context.assets.open(fileName)
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            return String(buffer, StandardCharsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Paths build on each other: with sport "soccer", country "england" and competition
     * "premier-league", the competition path is [soccer, england, premier-league]. The competition
     * item is stored in event.urlName.
     */
    private fun fillEventItems(event: Event) {
        val isAntePost = isAntePost(event.metaTags)
        val sportMetaTag = buildSportItem(event.metaTags)
        val countryMetaTag = buildCountryItem(event.metaTags)
        val competitionMetaTag = buildCompetitionItem(event.metaTags, isAntePost)
        sportMetaTag.path = listOf(sportMetaTag.data)
        event.sportMetaTag = sportMetaTag
        countryMetaTag.path = listOf(sportMetaTag.data, countryMetaTag.data)
        event.countryMetaTag = countryMetaTag
        competitionMetaTag.path = listOf(sportMetaTag.data, countryMetaTag.data, competitionMetaTag.data)
        event.urlName = competitionMetaTag
    }

    /**
     * The first SPORT tag wins; with none, the ListItem keeps its defaults.
     */
    private fun buildSportItem(metaTags: List<MetaTag>): ListItem {
        val sportMetaTag = ListItem()
        for (item in metaTags) {
            if (item.type == "SPORT") {
                sportMetaTag.name = item.name
                sportMetaTag.data = item.value
                break
            }
        }
        return sportMetaTag
    }

    private fun buildCountryItem(metaTags: List<MetaTag>): ListItem {
        val countryMetaTag = ListItem()
        for (item in metaTags) {
            if (item.type == "COUNTRY") {
                countryMetaTag.name = item.name
                countryMetaTag.data = item.value
                break
            }
        }
        return countryMetaTag
    }

    /**
     * Ante-post overrides everything. Otherwise the first COMPETITION or LOCATION tag is used,
     * then the first COUNTRY or OTHER tag. With tags [COUNTRY england, OTHER outrights] and no
     * competition, the COUNTRY tag is chosen because it comes first.
     */
    private fun buildCompetitionItem(metaTags: List<MetaTag>, isAntePost: Boolean): ListItem {
        val competitionMetaTag = ListItem()
        if (isAntePost) {
            competitionMetaTag.name = "Ante post"
            competitionMetaTag.data = "ante-post"
            return competitionMetaTag
        }

        for (item in metaTags.filterNotNull()) {
                if (item.type == "COMPETITION" || item.type == "LOCATION") {
                    competitionMetaTag.name = item.name
                    competitionMetaTag.data = item.value
                    return competitionMetaTag
                }
            }

        for (item in metaTags.filterNotNull()) {
            if (item.type == "COUNTRY" || item.type == "OTHER") {
                competitionMetaTag.name = item.name
                competitionMetaTag.data = item.value
                break
            }
        }

        return competitionMetaTag
    }


    /**
     * Returns a new SportEvent holding only the kept events, but the events themselves are changed
     * in place. Markets come from the event itself or, when it has none, from the top-level
     * markets list matched by eventId.
     */
    fun filterSportEvents(sportEvents: SportEvent, addOnlyOneMarkets: Boolean): SportEvent {
        val result = SportEvent()
        result.events = ArrayList()
        for (event in sportEvents.events) {
            var itemAdded = false
            if (event.markets.isNotEmpty()) {
                fillEventItems(event)
                val marketsWithRunners = event.markets.filter { it.runners.isNotEmpty() }
                // An event with any embedded markets is kept even when none of them has runners;
                // it then ends up with an empty market list.
                itemAdded = true
                for (market in marketsWithRunners) {
                    if (market.runners.isNotEmpty()) {
                        for (runner in market.runners) {
                            runner.market = market
                            runner.event = event
                        }
                    } else {
                        itemAdded = false
                    }
                    // With addOnlyOneMarkets, only the first market that has runners gets its
                    // runners linked.
                    if (addOnlyOneMarkets) {
                        event.markets = mutableListOf(market)
                        break
                    }
                }
                // the filtered list replaces the event's markets after the loop
                event.markets = if (addOnlyOneMarkets) marketsWithRunners.take(1).toMutableList() else marketsWithRunners.toMutableList()
            } else {
                // Embedded markets were empty, so the list is rebuilt from matching top-level
                // markets that have runners.
                event.markets = ArrayList()
                if (sportEvents.markets.isNotEmpty()) {
                    val marketsWithRunners = sportEvents.markets.filter { it.runners.isNotEmpty() }
                    for (market in marketsWithRunners) {
                        if (market.eventId.compareTo(event.id) == 0) {
                            // This runs again for each matching market, rebuilding the same items
                            // from the same metatags.
                            fillEventItems(event)
                            event.markets.add(market)
                            if (market.runners.isNotEmpty()) {
                                for (runner in market.runners) {
                                    runner.market = market
                                    runner.event = event
                                }
                            }
                            if (addOnlyOneMarkets) {
                                event.markets = mutableListOf(market)
                                break
                            }
                        }
                    }
                    // An event stays only if at least one top-level market matched; if the
                    // top-level list is empty, itemAdded stays false and the event is dropped.
                    itemAdded = event.markets.isNotEmpty()
                }
            }
            if (itemAdded) {
                result.events.add(event)
            }
        }
        return result
    }



    /**
     * Status must be exactly "open" or "suspended", case-sensitive; markets keep event order, then
     * market order.
     */
    fun collectOpenMarkets(events: List<Event>): List<Market> {
        val result = mutableListOf<Market>()
        for (event in events) {
            for (market in event.markets) {
                if (market.status == "open" || market.status == "suspended") {
                    result.add(market)
                }
            }
        }
        return result
    }

    /**
     * Depth-first pre-order search with a case-insensitive id: a node is checked before its
     * children, and its children before its next sibling.
     */
    private fun findNavigationTag(id: String, navigation: List<NavigationMetaTag>): NavigationMetaTag? {
        for (navItem in navigation) {
            if (id.equals(navItem.id, ignoreCase = true)) {
                return navItem
            }
            if (navItem.metaTags.isNotEmpty()) {
                val metaTag = findNavigationTag(id, navItem.metaTags)
                if (Objects.nonNull(metaTag)) {
                    return metaTag
                }
            }
        }
        return null
    }

    /**
     * A null field or null text gives "".
     */
    fun getTextOrEmpty(editText: TextInputEditText?): String {
        return if (Objects.nonNull(editText?.text)) editText?.text.toString() else ""
    }


    /**
     * Copies name, urlName as data and the tag's URL path into a new ListItem, or returns null
     * when no tag in the tree has the id.
     */
    fun findNavigationItem(id: String, navigation: List<NavigationMetaTag>): ListItem? {
        val metaTag = ListItem()
        val navItem = findNavigationTag(id, navigation)
        return if (Objects.nonNull(navItem)) {
            metaTag.name = navItem!!.name
            metaTag.data = navItem.urlName
            metaTag.path = navItem.getUrlPath()
            metaTag
        } else null
    }


    /**
     * Only direct children of the matching sport with type "competition" (any case) are collected;
     * with seven matches the first five are returned as a subList view of result. A null
     * navigation gives an empty list.
     */
    fun getCompetitionTags(sportUrlName: String?, navigation: List<NavigationMetaTag>?): List<NavigationMetaTag> {
        val result = ArrayList<NavigationMetaTag>()
        if(Objects.nonNull(navigation)){
            for (navigationItem in navigation!!){
                if(navigationItem.toRootListItem().data.equals(sportUrlName, ignoreCase = true)){
                    for (metatagItem in navigationItem.metaTags){
                        if(metatagItem.type.equals("competition", ignoreCase = true)) {
                            result.add(metatagItem)
                        }
                    }
                }
            }
            if(result.size > 4){
                return result.subList(0,5)
            }
        }
        return result
    }

    /**
     * For tags whose root item data is "horse-racing" or "greyhound-racing", only LOCATION counts;
     * for others COMPETITION or OTHER does. An exception thrown during the scan makes the result
     * false.
     */
    fun hasCompetitionTag(value: NavigationMetaTag): Boolean {
        try {
            for (metaTag in value.metaTags) {
                if (metaTag.toRootListItem().data != "horse-racing" && metaTag.toRootListItem().data != "greyhound-racing") {
                    if (metaTag.type.equals("COMPETITION", ignoreCase = true) || metaTag.type.equals("OTHER", ignoreCase = true)) {
                        return true
                    }
                } else {
                    if (metaTag.type.equals("LOCATION", ignoreCase = true)) {
                        return true
                    }
                }
            }
        } catch (ex: Exception) {
        }
        return false
    }

    /**
     * navigationBranch must be non-null despite its type, because of the !!. Matches are exact and
     * case-sensitive, and the result holds the children of every matching COUNTRY tag, not the
     * country tags themselves.
     */
    fun getCountryTags(sportUrlName: String?, countryUrlName: String?, navigationBranch: List<NavigationMetaTag>?): List<NavigationMetaTag> {
        val result = ArrayList<NavigationMetaTag>()
        for (navigationItem in navigationBranch!!) {
            if (navigationItem.toRootListItem().data == sportUrlName) {
                for (metatagItem in navigationItem.metaTags) {
                    if (metatagItem.type == "COUNTRY") {
                        if (metatagItem.urlName == countryUrlName) {
                            result.addAll(metatagItem.metaTags)
                        }
                    }
                }
            }
        }
        return result
    }
}
