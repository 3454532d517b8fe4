// Stand-in for the device's Android Keystore on the Robolectric host: not the platform's code.
package stubs.host

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Installs the keystore stand-in in every Robolectric test before the Application is created, as a device has
 * its keystore before the app starts. Robolectric finds it through
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
class AndroidKeyStoreStandInPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = AndroidKeyStoreStandIn.install()
}
