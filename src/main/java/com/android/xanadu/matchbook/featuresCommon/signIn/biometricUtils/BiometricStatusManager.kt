package com.android.xanadu.matchbook.featuresCommon.signIn.biometricUtils

import android.content.Context
import androidx.biometric.BiometricManager

class BiometricStatusManager(private val ctx: Context) {
    /**
     * Overwrites both keys rather than removing them. apply() saves in the background, though
     * later reads see the new values at once.
     */
    fun clearStoredCredentials() {
        val sharedPref = ctx.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // Edit the preferences and clear the existing credentials
        with(sharedPref.edit()) {
            putString("BIOMETRICS", "")  // Set the key to an empty value
            putString("PINCODE", "")     // Set the key to an empty value
            apply()                      // Apply changes
        }
    }

    /**
     * Any code other than the two matched ones maps to "Absent".
     */
    fun getBiometricStatus(): String {
        val biometricManager = BiometricManager.from(ctx)
        // Maps the authentication status code to a readable label
        return when {
            biometricManager.canAuthenticate(15) == 0 -> "Present"
            biometricManager.canAuthenticate(15) == 11 -> "Not configured"
            else -> "Absent"
        }
    }
}
