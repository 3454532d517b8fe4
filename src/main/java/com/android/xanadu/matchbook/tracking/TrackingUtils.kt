package com.android.xanadu.matchbook.tracking

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

object TrackingUtils {

    /** The device's IPv4 address on its active network, or "" when it has none. */
    fun getIpAddress(context: Context): String {
        // Takes the first IPv4 address of the first interface that is up and not loopback, in
        // enumeration order. Any exception gives "".
        return try {
            NetworkInterface.getNetworkInterfaces().toList()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address }
                ?.hostAddress ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
