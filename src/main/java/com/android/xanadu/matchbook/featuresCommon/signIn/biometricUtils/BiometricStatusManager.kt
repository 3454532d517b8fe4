package com.android.xanadu.matchbook.featuresCommon.signIn.biometricUtils

import android.content.Context
import s.e_2

class BiometricStatusManager(private val ctx: Context) {
    fun clearStoredCredentials() {
        val sharedPref = ctx.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // Edit the preferences and clear the existing credentials
        with(sharedPref.edit()) {
            putString("BIOMETRICS", "")  // Set the key to an empty value
            putString("PINCODE", "")     // Set the key to an empty value
            apply()                      // Apply changes
        }
    }

    fun getBiometricStatus(): String {
        val biometricManager = e_2.g(ctx)
        // Maps the authentication status code to a readable label
        return when {
            biometricManager.a(15) == 0 -> "Present"
            biometricManager.a(15) == 11 -> "Not configured"
            else -> "Absent"
        }
    }
}
