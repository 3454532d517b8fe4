package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.ActivityVerticalVirtualsEveryMatrixBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.tracking.Tracker
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.session.SessionManager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView

class VerticalVirtualsEveryMatrixActivity : VerticalActivity() {

    private lateinit var binding: ActivityVerticalVirtualsEveryMatrixBinding

    //<editor-fold defaultstate="collapsed" desc="Lifecycle">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerticalVirtualsEveryMatrixBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Tracker.trackVirtuals()
    }
    override fun onResume() {
        super.onResume()
        val session = SessionManager.getInstance()
        if (!session.isStatusActive()) {
            val intent = Intent(this, VerticalExchangeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Configurations">
    override fun getToolbar(): MaterialToolbar {
        return binding.toolbarLayout.toolbar
    }
    override fun getScreenTitle(): String {
        return ""
    }
    override fun getBottomNavigation(): BottomNavigationView {
        return binding.bottomNavigation
    }
    override fun getMenuItemIds(): List<Int> {
        return listOf(R.id.menuFeature1, R.id.menuMore)
    }
    override fun getAnchorView(): View {
        return binding.anchorView
    }
    //</editor-fold>
}
