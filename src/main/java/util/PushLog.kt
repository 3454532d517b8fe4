package util

import android.content.Context
import android.net.ConnectivityManager
import com.android.xanadu.matchbook.application.BaseApplication

/** Network state check used before the PIN setup, which needs the server. */
object PushLog {
    /** True when the device has no connected network. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isUnavailable(): Boolean {
        val cm = BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network and one not yet connected both count as unavailable.
        return cm.activeNetworkInfo?.isConnected != true
    }
}
