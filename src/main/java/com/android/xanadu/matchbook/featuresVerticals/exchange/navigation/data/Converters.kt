package com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.data

import com.android.sdk.model.Contentlet
import com.android.sdk.model.TopSports

/** Shapes the navigation data of the exchange (help and learning, top sports) for its screens. */
class Converters private constructor() {

    /** The help and learning contentlets in the order the CMS gives them. */
    fun convertContentlets(contentlets: List<Contentlet>): List<Contentlet> =
        contentlets.sortedBy { it.sortOrder }

    /**
     * Keeps the input order and drops every sport whose slug is empty. An empty list gives an
     * empty list.
     */
    object TopSportsConverter {
        /** The top sports shown in the navigation grid: those with a sport to open. */
        fun toGridItems(sports: List<TopSports.Sport>): List<TopSports.Sport> =
            sports.filter { it.slug.isNotEmpty() }
    }

    companion object {
        private var instance: Converters? = null

        val topSportsConverter = TopSportsConverter

        /**
         * Created on the first call and reused after that. The constructor is private, so this is
         * the only way to get an instance.
         */
        fun getInstance(): Converters = instance ?: Converters().also { instance = it }
    }
}
