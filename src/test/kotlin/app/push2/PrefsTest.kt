package app.push2

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.host.AndroidKeyStoreStandIn

/** Prefs keeps the push settings in EncryptedSharedPreferences under a master key of the (stand-in) Android Keystore. */
@RunWith(RobolectricTestRunner::class)
class PrefsTest {

    @Test
    fun authTokenIsStoredEncryptedAndReadBack() {
        AndroidKeyStoreStandIn.install()
        val context: Context = RuntimeEnvironment.getApplication()

        Prefs.setAuthToken(context, "tok-4711")

        assertEquals("tok-4711", Prefs.getAuthToken(context))
        val file = context.getSharedPreferences("gcmlib_pref_encrypted", Context.MODE_PRIVATE)
        assertFalse(file.all.values.contains("tok-4711"))
    }
}
