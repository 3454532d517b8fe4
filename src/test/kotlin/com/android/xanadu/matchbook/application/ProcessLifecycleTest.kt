package com.android.xanadu.matchbook.application

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import com.android.xanadu.matchbook.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * J54: the app-wide lifecycle that AppLifecycleObserver watches (it starts and stops the banner and positions
 * polling) follows the activities once the manifest's androidx.startup provider has run (Android runs it before
 * the Application; Robolectric installs no provider by itself): started with the first activity, stopped once
 * the last one has stopped.
 */
@RunWith(RobolectricTestRunner::class)
class ProcessLifecycleTest {

    @Test
    fun processLifecycleFollowsTheActivities() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.android.xanadu.matchbook.androidx-startup")
        val app = ProcessLifecycleOwner.get().lifecycle
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        assertEquals(Lifecycle.State.RESUMED, app.currentState)

        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(Lifecycle.State.CREATED, app.currentState)
    }
}
