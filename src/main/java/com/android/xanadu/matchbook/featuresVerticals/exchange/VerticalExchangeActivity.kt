/*
 * Hosts the exchange section on top of VerticalActivity, supplying the toolbar, title,
 * bottom-navigation items and anchor view that the base class asks for, all taken from its view
 * binding. It also watches the navigation destination in the shared view model. Whenever that
 * destination emits a non-null item, the bottom navigation switches to the exchange tab.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.android.sdk.event.BetPlacedEvent
import com.android.sdk.model.ListItem
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.ActivityVerticalExchangeBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.SharedViewModel
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VerticalExchangeActivity : VerticalActivity() {

    private val viewModel: SharedViewModel by viewModels()
    /**
     * Assigned in onCreate; getToolbar, getBottomNavigation and getAnchorView read it, so calling
     * any of them before onCreate throws because the lateinit field is not yet set.
     */
    private lateinit var binding: ActivityVerticalExchangeBinding

    private fun getSharedViewModel(): SharedViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerticalExchangeBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Observation starts only after setContentView. selectExchangeTab reaches the binding
        // through getBottomNavigation, so the binding must already exist when the first value
        // arrives.
        observeSharedViewModel()
    }

    override fun getToolbar(): MaterialToolbar = binding.toolbar.toolbar

    override fun getScreenTitle(): String = getString(R.string.exchange)

    override fun getMenuItemIds(): List<Int> = listOf(
        R.id.nav_my_offers,
        R.id.nav_totes,
        R.id.promotions,
        R.id.nav_exchange,
        R.id.nav_settings
    )

    override fun getBottomNavigation(): BottomNavigationView {
        return binding.bottomNav
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BetPlacedEvent) {
    }

    override fun getAnchorView(): View {
        return binding.anchorView
    }

    private fun observeSharedViewModel() {
        getSharedViewModel().getNavigationDestination().observe(this, { item ->
            selectExchangeTab(this@VerticalExchangeActivity, item)
        })
    }

    companion object {
        /**
         * A null item leaves the selected tab as it is. Any non-null item, whatever its contents,
         * selects nav_exchange.
         */
        private fun selectExchangeTab(vertical: VerticalExchangeActivity, item: ListItem?) {
            if (item != null) {
                vertical.getBottomNavigation().selectedItemId = R.id.nav_exchange
            }
        }
    }

}
