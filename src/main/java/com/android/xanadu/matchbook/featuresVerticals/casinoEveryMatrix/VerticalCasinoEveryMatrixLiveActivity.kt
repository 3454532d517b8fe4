package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.ActivityVerticalCasinoLiveEveryMatrixBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.session.SessionManager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView

class VerticalCasinoEveryMatrixLiveActivity : VerticalActivity() {
	private lateinit var binding: ActivityVerticalCasinoLiveEveryMatrixBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityVerticalCasinoLiveEveryMatrixBinding.inflate(layoutInflater)
		setContentView(binding.root)
	}

	override fun onResume() {
		super.onResume()

		if (!SessionManager.getInstance().isAccountActive()) {
			val inToExchange = Intent(this, VerticalExchangeActivity::class.java)
			inToExchange.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
			startActivity(inToExchange)
		}
	}

	override fun getMenuItemIds(): List<Int> {
		return listOf(R.id.nav_cas_every_matrix, R.id.nav_cas_every_matrix_live)
	}

	override fun getAnchorView(): View {
		return binding.anchorView
	}

	override fun getScreenTitle(): String {
		return ""
	}

	override fun getToolbar(): MaterialToolbar {
		return binding.toolbar.toolbar
	}

	override fun getBottomNavigation(): BottomNavigationView {
		return binding.bottomNavigation
	}

}
