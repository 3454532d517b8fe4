/*
 * Shows a web page inside a WebView and signs the user in to it through a session-create endpoint
 * built from the configured base and the user's currency. When the user is logged in, the endpoint
 * also gets the session token, and a relative redirect argument is appended when one is given. The
 * fragment listens for session begin and end events only between onStart and onStop. A begin event
 * reloads the endpoint with the new token, and both events re-apply the toolbar.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.colossus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.android.sdk.event.SessionBeginEvent
import com.android.sdk.event.SessionEndEvent
import com.android.xanadu.matchbook.configurationsManager.ConfigurationsManager
import com.android.xanadu.matchbook.databinding.FragmentColossusBinding
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.ToolbarFragment
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.session.SessionManager
import org.greenrobot.eventbus.ThreadMode

class ColossusFragment : ToolbarFragment() {

    /**
     * Set in onCreateView and never cleared, so later code reads it either with !! or, in event
     * handlers, with safe calls.
     */
    private var binding: FragmentColossusBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentColossusBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        val activity = requireActivity() as VerticalActivity
        // Runs on every resume, so the toolbar is restored each time this fragment comes back to
        // the foreground.
        setUpToolbar(
            activity.getToolbar(),
            "Colossus",
            true,
            true,
            null
        )
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so session events reach this fragment only while
        // it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The smallest initial scale, combined with overview mode and a wide viewport, makes the
        // page start zoomed out to fit its full width.
        binding!!.webView.setInitialScale(1)
        binding!!.webView.settings.javaScriptEnabled = true
        binding!!.webView.settings.loadWithOverviewMode = true
        binding!!.webView.settings.useWideViewPort = true
        binding!!.webView.settings.domStorageEnabled = true

        val args = if(arguments == null) null else ColossusFragmentArgs.fromBundle(
            requireArguments())
        // With arguments present, !! throws NullPointerException if redirectUrl is null. With no
        // arguments, the empty string means no redirect is sent.
        val redirectUrl = if (args != null) args.redirectUrl!! else ""
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        binding!!.webView.webViewClient = WebViewClient()
        // A relative redirect path is passed on to the session endpoint
        if (!SessionManager.getInstance().isLoggedIn()) {
            // For example, "/promo" is appended as the redirectUrl parameter, while a value
            // starting with "http" or an empty value is dropped and only the currency is sent.
            if (!redirectUrl.startsWith("http") && redirectUrl != "")
                binding!!.webView.loadUrl(
                    ConfigurationsManager.getInstance().colossusConfigurationId +
                            "/sessions/create?currency=" + SessionManager.getInstance().getCurrency()+
                            "&redirectUrl=$redirectUrl"
                );
            else
                binding!!.webView.loadUrl(
                    ConfigurationsManager.getInstance().colossusConfigurationId +
                            "/sessions/create?currency=" + SessionManager.getInstance().getCurrency()
                );
        } else {
            // Same redirect rule as the logged-out branch, with the session token added first.
            if (!redirectUrl.startsWith("http") && redirectUrl != "")
                binding!!.webView.loadUrl(
                    ConfigurationsManager.getInstance().colossusConfigurationId +
                            "/sessions/create?productToken=" + SessionManager.getInstance().getSessionToken2()+
                            "&currency=" + SessionManager.getInstance().getCurrency()+
                            "&redirectUrl=$redirectUrl"
                );
            else
                binding!!.webView.loadUrl(
                    ConfigurationsManager.getInstance().colossusConfigurationId +
                            "/sessions/create?productToken=" + SessionManager.getInstance().getSessionToken2()+
                            "&currency=" + SessionManager.getInstance().getCurrency()
                );
        }
    }

    /**
     * Delivered on the main thread, so the WebView and toolbar can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(SessionBeginEvent: SessionBeginEvent?) {
        if (SessionBeginEvent != null) {
            // Only a logged-in state triggers a reload. This reload carries no redirect, so any
            // earlier redirect target is not reapplied.
            if (SessionManager.getInstance().isLoggedIn()) {
                binding?.webView?.loadUrl(
                        ConfigurationsManager.getInstance().colossusConfigurationId +
                                "/sessions/create?productToken=" + SessionManager.getInstance().getSessionToken2()+
                                "&currency=" + SessionManager.getInstance().getCurrency())
            }
            val activity = requireActivity() as VerticalActivity
            setUpToolbar(
                activity.getToolbar(),
                "Colossus",
                true,
                true,
                null
            )
        }
    }

    /**
     * A session end does not reload the page; it only resets the toolbar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(endEvent: SessionEndEvent?) {
        if (endEvent != null) {
            val activity = requireActivity() as VerticalActivity
            setUpToolbar(
                activity.getToolbar(),
                "Colossus",
                true,
                true,
                null
            )
        }
    }
}
