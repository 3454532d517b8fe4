/*
 * Creates a fused location client from the activity held in the companion; that activity must be
 * assigned before any instance is constructed, or the init block throws.
 */
package com.android.xanadu.matchbook.location

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class GeoLocationManager {

    companion object{
        lateinit var activity: AppCompatActivity
    }
    private val fusedLocationClient: FusedLocationProviderClient
    init {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
    }

    enum class LocMessageTypes{ GET, GPS, MAIL, LOCATION_PERMISSION_DENIED}

}
