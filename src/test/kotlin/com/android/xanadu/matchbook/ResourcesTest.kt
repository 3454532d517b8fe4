/*
 * Checks the app's resources by reflection on Robolectric. The first test inflates the layout
 * matching every generated binding class and calls its static bind(View), then reports every
 * failure at once. The second test inflates each navigation graph and checks every action_ or
 * open_ id declared on the graph or its direct nodes.
 */
package com.android.xanadu.matchbook

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every binding class inflates its layout and its bind() finds all the views it needs; every navigation action that
 * the Directions classes name reaches a destination of its graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ResourcesTest {

    /**
     * The theme is set before create so layouts can resolve theme attributes; setup drives the
     * activity to resumed, and create stops at created.
     */
    private fun activity(started: Boolean = true): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return if (started) controller.setup().get() else controller.create().get()
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // only created: the fragments that a layout's FragmentContainerView adds don't make their views here
        val activity = activity(started = false)
        val parent = android.widget.FrameLayout(activity)
        val failures = mutableListOf<String>()
        // The binding list is read from the source tree, relative to the working directory; the
        // test fails with a null error if that directory is not found.
        val bindings = java.io.File("src/main/java/com/android/xanadu/matchbook/databinding").list()!!
            .filter { it.endsWith("Binding.java") }
            .map { Class.forName("com.android.xanadu.matchbook.databinding." + it.removeSuffix(".java")) }
        for (binding in bindings) {
            // Camel case becomes snake case: KycHTMLView gives kyc_html_view, since the second
            // alternative splits an acronym before a capitalized word.
            val layout = binding.simpleName.removeSuffix("Binding")
                .replace(Regex("(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])"), "_").lowercase()
            // An unknown layout gives id 0, whose inflation throws, and that is recorded as a
            // failure.
            val layoutId = activity.resources.getIdentifier(layout, "layout", activity.packageName)
            try {
                val view = activity.layoutInflater.inflate(layoutId, parent, false)
                // A bind that finds a required view missing throws inside the reflective call, so
                // the loop below unwraps to the root cause. Without a bind(View) method, only
                // inflation is checked.
                binding.methods.firstOrNull { it.name == "bind" && it.parameterTypes.contentEquals(arrayOf(android.view.View::class.java)) }
                    ?.invoke(null, view)
            } catch (e: Exception) {
                var cause: Throwable = e
                while (cause.cause != null) cause = cause.cause!!
                failures += "${binding.simpleName} ($layout): $cause"
            }
        }
        // Guards against an empty directory or filter passing silently.
        assertTrue(bindings.size > 200)
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

    @Test
    fun everyActionReachesADestination() {
        val activity = activity()
        val failures = mutableListOf<String>()
        // Each matching R.id field value is tried against every node.
        val actionIds = R.id::class.java.fields
            .filter { it.name.startsWith("action_") || it.name.startsWith("open_") }
            .map { it.getInt(null) }
        val graphs = listOf(
            R.xml.exchange_nav_graph, R.xml.mb_zero_nav_graph, R.xml.casino_nav_graph, R.xml.casino_live_nav_graph,
            R.xml.virtuals_nav_graph, R.xml.account_nav_graph, R.xml.kyc_nav_graph, R.xml.sign_up_nav_graph,
            R.xml.cashier_nav_graph, R.xml.cms_nav_graph,
        )
        var checked = 0
        for (graphId in graphs) {
            // A fresh controller is used for each graph. Its fragment and dialog navigators must
            // be added before inflate, or destinations of those kinds can't be inflated.
            val controller = NavHostController(activity)
            controller.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            controller.navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
            val graph: NavGraph = controller.navInflater.inflate(graphId)
            // NavGraph iterates its direct nodes, so the graph and its first-level destinations
            // are checked, not the contents of nested graphs.
            for (node in listOf(graph) + graph) {
                for (id in actionIds) {
                    val action = node.getAction(id) ?: continue
                    checked++
                    if (graph.findNode(action.destinationId) == null) {
                        failures += "${activity.resources.getResourceName(graphId)}: ${activity.resources.getResourceName(id)}"
                    }
                }
            }
        }
        // Fails if no action id matched, which would make the empty failure list meaningless.
        assertTrue(checked > 0)
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
