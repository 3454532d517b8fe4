/*
 * Hosts a casino game in a WebView and loads the URL from the EXTRA_GAME_URL intent extra once the
 * activity resumes. Navigations inside the page are intercepted: the lobby URL closes the
 * activity, and report pages go to LinksManager for logged-in users. The deposit redirect opens
 * the native cashier, while all other URLs load normally. A chrome client shows the progress bar
 * while a page loads. Back presses destroy the WebView and finish rather than stepping through web
 * history.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.application.EdgeToEdgeActivity
import com.android.xanadu.matchbook.databinding.ActivityCasinoWebViewBinding
import com.android.xanadu.matchbook.featuresCommon.cashier.CashierManager
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.xanadu.matchbook.session.SessionManager

class EmCasinoWebViewActivity : EdgeToEdgeActivity() {
	private lateinit var binding: ActivityCasinoWebViewBinding
	/**
	 * Null when the extra is missing, in which case no page is ever loaded.
	 */
	private var gameUrl: String? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityCasinoWebViewBinding.inflate(layoutInflater)
		setContentView(binding.root)

		gameUrl = intent.getStringExtra("EXTRA_GAME_URL")

		// JavaScript and DOM storage are turned on for the game page. Overview mode with a wide
		// viewport scales the page to the screen width.
		with(binding.webView.settings) {
			javaScriptEnabled = true
			domStorageEnabled = true
			allowContentAccess = true
			loadWithOverviewMode = true
			useWideViewPort = true
		}

		binding.webView.webViewClient = object : WebViewClient() {
			override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
				val url = request.url.toString()
				val config = AppConfigAndConst

				// Cases are tried in order, so a URL starting with the lobby URL closes the screen
				// even if it also contains a report path. Returning true stops the WebView from
				// loading the URL itself.
				when {
					url.startsWith(config.casinoLobbyUrl) -> {
						// Lobby URL closes the WebView
						finish()
						return true
					}
					// When logged out, the report URL is still blocked, but nothing else happens.
					url.contains("/reports/transaction-history") || url.contains("/reports/account-activity") -> {
						// Report pages are handed to the links manager when logged in
						if (SessionManager.getInstance().isLoggedIn()) {
							LinksManager(this@EmCasinoWebViewActivity).handleDeepLink(url)
						}
						return true
					}

					url.startsWith(config.depositRedirectUrl) -> {
						// Deposit via native CashierManager
						CashierManager.getInstance().launchAction(this@EmCasinoWebViewActivity, CashierManager.CashierActions.DEPOSIT)
						return true
					}

					else -> return super.shouldOverrideUrlLoading(view, request)
				}
			}
		}

		binding.webView.webChromeClient = InnerChromeClient()

		registerBackHandler() // manage webView as a native back action.
	}

	override fun onResume() {
		// Loads only while the WebView has no URL yet, so returning from the cashier or another
		// screen does not restart the game.
		if (binding.webView.url == null) gameUrl?.let { binding.webView.loadUrl(it) }
		super.onResume()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// Emptying the bundle before super means only what the superclass writes afterwards is
		// saved.
		outState.clear()
		super.onSaveInstanceState(outState)
	}

	private fun registerBackHandler() {
		onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				// The WebView is destroyed before finishing, so back always leaves the screen
				// instead of going back in the page's history.
				binding.webView.destroy()
				finish()
			}
		})
	}


	inner class InnerChromeClient : WebChromeClient() {
		override fun onProgressChanged(view: WebView, newProgress: Int) {
			try {
				// The bar is visible while progress is below 100, for example at 45, and hidden
				// once it reaches 100.
				binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
			} catch (ex: Exception) {
			}
		}
	}
}
