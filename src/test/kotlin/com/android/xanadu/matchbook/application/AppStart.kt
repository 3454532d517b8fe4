package com.android.xanadu.matchbook.application

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BackendStandIn
import java.io.File

/**
 * Starts the app as Android would, on Robolectric (its host here), against the backend stand-in, and helps
 * tests follow it. As the README's start command (`-Dtest=AppStart`) it prints the texts of the screen the
 * start opens and writes target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    companion object {
        lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendStandIn().start().pointAppHere()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.shutdown()

        /** Activities opened since the last launch: Robolectric never ends them, and their timers would go on polling in later tests. */
        private val opened = linkedSetOf<Activity>()

        private val tracking = object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { opened += activity }
            override fun onActivityDestroyed(activity: Activity) { opened -= activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        }

        /**
         * Ends the activities an earlier launch left open as Android would (each that fails to end quietly is skipped).
         * Done in a test, not at class end: after Robolectric's reset the animations they end would keep the main
         * thread's AnimationHandler waiting for a frame that never comes, and the next class's fragments would stay STARTED.
         */
        private fun closeLeftScreens() {
            val instrumentation = InstrumentationRegistry.getInstrumentation()
            opened.reversed().forEach { activity ->
                val state = (activity as? LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.RESUMED
                if (state.isAtLeast(Lifecycle.State.RESUMED)) runCatching { instrumentation.callActivityOnPause(activity) }
                if (state.isAtLeast(Lifecycle.State.STARTED)) runCatching { instrumentation.callActivityOnStop(activity) }
                runCatching { instrumentation.callActivityOnDestroy(activity) }
            }
            opened.clear()
        }

        /** Lets the main looper and the app's background calls run until [done] holds (10 s at most). */
        fun <T> idleUntil(done: () -> T?): T {
            val end = System.currentTimeMillis() + 10_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                done()?.takeIf { it != false }?.let { return it }
                check(System.currentTimeMillis() < end) { "the app did not get there in time" }
                Thread.sleep(20)
            }
        }

        /** Launches StartLauncherActivity from the launcher (after ending the activities an earlier launch left open) and returns it. */
        fun launch(): StartLauncherActivity {
            closeLeftScreens()
            RuntimeEnvironment.getApplication().run {
                unregisterActivityLifecycleCallbacks(tracking)
                registerActivityLifecycleCallbacks(tracking)
            }
            return Robolectric.buildActivity(
                StartLauncherActivity::class.java,
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            ).setup().get()
        }

        /** Follows the start to the activity it opens (past requests such as the notification permission's), and starts that one as Android would. */
        fun landing(launcher: Activity): Activity {
            val next = idleUntil { shadowOf(launcher).nextStartedActivity?.takeIf { it.component != null } }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, next).setup().get()
        }

        /** Stops [activity] as Android does when its screen turns (pause, stop, saved state, destroy) and starts its next one from the saved state. */
        fun restored(activity: Activity): Activity {
            val instrumentation = InstrumentationRegistry.getInstrumentation()
            val state = Bundle()
            instrumentation.callActivityOnPause(activity)
            instrumentation.callActivityOnStop(activity)
            instrumentation.callActivityOnSaveInstanceState(activity, state)
            instrumentation.callActivityOnDestroy(activity)
            return Robolectric.buildActivity(activity.javaClass, activity.intent).setup(state).get()
        }

        /** The fragments of [manager], each followed by those its own child manager holds. */
        fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    @Test
    fun run() {
        val screen = landing(launch())
        idleUntil { true }
        val root = screen.window.decorView
        println("App start opened ${screen.javaClass.simpleName}")
        visibleTexts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/app-start.png")
    }
}
