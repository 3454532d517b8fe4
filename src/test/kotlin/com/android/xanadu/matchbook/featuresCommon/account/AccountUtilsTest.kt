/*
 * Saves a password with a username and a PIN through AccountUtils, then reads them back from
 * shared preferences, by username and by PIN.
 */
package com.android.xanadu.matchbook.featuresCommon.account

import android.content.Context
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith

/** The PIN unlocks the saved credentials; the password is never stored in clear. */
@RunWith(RobolectricTestRunner::class)
class AccountUtilsTest {

    /**
     * This is Robolectric's application context, whose MyPrefs file the test reads directly.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun pinUnlocksSavedCredentialsAndAWrongPinDoesNot() {
        AccountUtils.saveCredentials(context, "s3cret!", "punter")
        AccountUtils.savePinCode(context, "1234")

        val prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // The raw preference value must differ from the password, while getPassword still returns
        // the password.
        assertNotEquals("s3cret!", prefs.getString("KEY_PASSWORD", ""))
        assertEquals("s3cret!", AccountUtils.getPassword(context, "punter"))

        val credentials = AccountUtils.getCredentials(context, "1234")
        assertEquals("punter", credentials["username"])
        assertEquals("s3cret!", credentials["password"])

        // A wrong PIN is expected to throw StringIndexOutOfBoundsException instead of returning
        // credentials.
        assertThrows(StringIndexOutOfBoundsException::class.java) { AccountUtils.getCredentials(context, "4321") }
    }
}
