/*
 * Hosts a screen on top of VerticalActivity, feeding the base class its menu item ids, anchor
 * view, toolbar, bottom navigation and title from a view binding. onCreate inflates the layout,
 * subscribes to the view model's navigation and config LiveData, then requests the config. A
 * failed config shows an error, and a successful one stores the first contentlet's betting opening
 * time as lastUpdated. Bet-placed events from EventBus make the view model reload matched bets.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.android.sdk.event.BetPlacedEvent
import com.android.sdk.model.ContentletList
import com.android.sdk.model.Either
import com.android.sdk.model.ListItem
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.ActivityVerticalMbZeroBinding
import com.android.xanadu.matchbook.featuresVerticals.mbZero.viewmodels.MbZeroSharedViewModel
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.utils.FormatUtils
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VerticalMbZeroActivity : VerticalActivity() {

    /**
     * Assigned in onCreate; the view getters below read it, so calling them before then throws.
     */
    private lateinit var binding: ActivityVerticalMbZeroBinding
    private val viewModel: MbZeroSharedViewModel by viewModels()
    override fun getMenuItemIds(): List<Int> =
        listOf(
            R.id.verticalFeaturedFragment,
            R.id.verticalGolfFragment,
            R.id.verticalUpcomingFragment,
            R.id.verticalSettingsFragment
        )

    override fun getAnchorView(): View =
        binding.anchorView
    override fun getToolbar(): MaterialToolbar =
        binding.toolbar.toolbar
    override fun getBottomNavigation(): BottomNavigationView =
        binding.bottomNavigation

    override fun getScreenTitle(): String = "MBZero"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerticalMbZeroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observeSelectedItem()

        // The observer is bound to this activity's lifecycle, so results arriving after
        // destruction are dropped.
        viewModel.mbZeroConfigResult.observe(this) {
            onContentletsResult(it)
        }

        viewModel.getMbZeroConfig()
    }

    private fun observeSelectedItem() {
        viewModel.navigationEvent.observe(this) {
            navigateToMbZeroFragment(it)
        }
    }

    private fun onContentletsResult(result: Either<MBError, ContentletList>) {
        result.fold(
            {
                showError(it)
            },
            {
                onFirstContentlet(it)
            }
        )
    }

    private fun showError(error: MBError) = UiErrorUtils.showError(this@VerticalMbZeroActivity, error)

    /**
     * An empty list leaves lastUpdated unchanged; only the contentlet at index 0 is read.
     */
    private fun onFirstContentlet(list: ContentletList) {
        if (list.contentlets.isNotEmpty()) {
            val time = FormatUtils.toDateTime(list.contentlets[0].bettingOpeningTime, list.contentlets[0].bettingOpeningTimeZone)
            viewModel.lastUpdated = time
        }
    }

    /**
     * Delivered on the main thread, so the view model call runs there; a null event does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: BetPlacedEvent?) {
        if (e != null) {
            viewModel.getMatchedBets()
        }
    }

    private fun navigateToMbZeroFragment(item: ListItem?) {
        // A null item is ignored. Any non-null item, whatever it holds, selects the
        // verticalMbZeroFragment tab.
        item?.let { getBottomNavigation().selectedItemId = R.id.verticalMbZeroFragment }
    }
}
