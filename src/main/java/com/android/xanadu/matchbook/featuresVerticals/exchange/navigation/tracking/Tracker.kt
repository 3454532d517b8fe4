/*
 * Reports navigation analytics events. Each public track function in the companion object picks
 * one Destinations entry and passes it to sendNavigation. sendNavigation sends a NAVIGATION event
 * through the MbTrackingBasics instance, with that entry's string value as the only payload field.
 * Callers never need a Tracker instance, since all behaviour lives in the companion.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.tracking

import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics

class Tracker
{
    // The constructor string, not the enum name, is what reaches the payload, so SPORTS is
    // reported as "sports-tab".
    enum class Destinations(val value: String)
    {
        SPORTS("sports-tab"),
        INFO_AND_CONTACTS("info-and-contacts"),
        COLOSSUS("colossus"),
        VIRTUALS("virtuals"),
        TOP_SPORT("top-sport"),
        SPORT("sport")
    }


    companion object
    {
        private fun sendNavigation(destination: Destinations)
        {
            MbTrackingBasics.requireInstance().sendEvent(MbTrackingBasics.EventNames.NAVIGATION,
                hashMapOf<MbTrackingBasics.EventFieldsNames, Any?>(
                    MbTrackingBasics.EventFieldsNames.NAVIGATION_DESTINATION to destination.value
                )
            )
        }

        fun trackVirtuals()
        {
            sendNavigation(Destinations.VIRTUALS)
        }

        fun trackTopSport()
        {
            sendNavigation(Destinations.TOP_SPORT)
        }

        fun trackSport()
        {
            sendNavigation(Destinations.SPORT)
        }

        fun trackColossus()
        {
            sendNavigation(Destinations.COLOSSUS)
        }

        fun trackInfoAndContacts()
        {
            sendNavigation(Destinations.INFO_AND_CONTACTS)
        }

        fun trackSports()
        {
            sendNavigation(Destinations.SPORTS)
        }
    }
}
