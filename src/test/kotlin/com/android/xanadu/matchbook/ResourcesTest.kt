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

/** Every navigation action that the Directions classes name reaches a destination of its graph. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ResourcesTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun everyActionReachesADestination() {
        val activity = activity()
        val failures = mutableListOf<String>()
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
            val controller = NavHostController(activity)
            controller.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            controller.navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
            val graph: NavGraph = controller.navInflater.inflate(graphId)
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
        assertTrue(checked > 0)
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
