/*
 * Shows one CMS contentlet as generated HTML in a WebView and routes taps on in-page links.
 * onViewCreated works out the wanted urlTitle from nav args or the host intent, then observes the
 * view model's contentlet list. It loads the matching entry and only then installs the
 * WebViewClient, so the client's callbacks can rely on contentlets being set. The client rewrites
 * safer-gambling anchors after each page load and intercepts every navigation: it opens the
 * messenger, the account screen or login, swaps in another contentlet, or hands the URL to an
 * external app. setupToolbar changes the back behaviour depending on which of three activities
 * hosts the fragment.
 */
package com.android.xanadu.matchbook.featuresCommon.cmsWebView.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.sdk.model.Contentlet
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentHlWebViewBinding
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.cashier.CashierActivity
import com.android.xanadu.matchbook.featuresCommon.cmsWebView.CmsSupportActivity
import com.android.xanadu.matchbook.featuresCommon.cmsWebView.viewmodels.CmsWebViewViewModel
import com.android.xanadu.matchbook.featuresCommon.signIn.SignInUtils
import com.android.xanadu.matchbook.featuresCommon.signUp.SignUpActivity
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.ToolbarFragment
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.VerticalActivity
import com.android.xanadu.matchbook.misc.ui.ToolbarManager
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.zendesk.ZendeskManager
import com.google.android.material.appbar.MaterialToolbar

class CmsWebViewFragment : ToolbarFragment() {
    /*
     * Layout Elements
     */
    private var binding: FragmentHlWebViewBinding? = null

    /*
     * ViewModel
     */
    private val viewModel: CmsWebViewViewModel by viewModels()

    /*
     * DATA
     */
    private var contentlets: List<Contentlet>? = null

    /*
     * NAVIGATION
     */
    private val navArgs: CmsWebViewFragmentArgs by navArgs()

    /*
     * Fragment.super Implementation
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Layout
        binding = FragmentHlWebViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed while the binding still references it, and then the reference
        // is dropped so the view hierarchy is not retained after the view lifecycle ends.
        binding!!.webView.destroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // JavaScript must stay on for the anchor-rewriting script run in onPageFinished; the
        // overview and wide-viewport settings scale the generated HTML to the screen width.
        binding!!.webView.settings.javaScriptEnabled = true
        binding!!.webView.settings.loadWithOverviewMode = true
        binding!!.webView.settings.useWideViewPort = true
        binding!!.webView.settings.domStorageEnabled = true

        // navArgs throws when the fragment has no arguments bundle, so runCatching turns that into
        // null and the code falls back to the host activity's intent extra; there a missing key
        // yields the default, but missing extras throw through the non-null assertion.
        val contentletUrlName = if(
            runCatching { navArgs.contentletUrlName }.getOrNull() != null
        ) {
            // from navArgs
                navArgs.contentletUrlName
        } else {
            // from intent (launched from another activity)
                requireActivity().intent.extras!!.getString("contentletUrlName", "")!!
            }

        // Retrieve Content
        viewModel.contentlets.observe(viewLifecycleOwner) { result->
            result.fold(
                fnLeft = { error ->
                    // Show error message
                    UiErrorUtils.showError(requireActivity(), error)
                    // Show error snackbar
                    UiUtils.showSnackbar(
                        requireActivity(),
                        binding!!.blockClicks,
                        getString(R.string.cannot_load_content),
                        getString(R.string.error_unknown),
                        "red"
                    ).show()
                    // Go back
                    findNavController().navigateUp()
                },
                fnRight = { learning ->
                    contentlets = learning.contentlets
                    // Setup content
                    for (contentlet in contentlets!!) {
                        // Every contentlet is checked, so if several share the urlTitle each one
                        // reloads the WebView and the last one wins; with no match nothing is
                        // loaded and the toolbar is left unchanged.
                        if (contentlet.urlTitle == contentletUrlName) {
                            // Toolbar
                            setupToolbar(contentlet.title!!)
                            // WebView
                            val html = DataUtils.buildPreviewHtml(requireContext(), contentlet)
                            // The HTML is built locally by DataUtils.buildPreviewHtml, and this
                            // programmatic load does not pass through shouldOverrideUrlLoading.
                            binding!!.webView.loadDataWithBaseURL("", html, "text/html; charset=UTF-8", null, null)
                            // The client is attached only after contentlets has been assigned
                            // above, which is what lets its contentlets!! lookup hold.
                            binding!!.webView.webViewClient = createWebViewClient()
                        }
                    }
                }
            )
        }
        // The observer is registered first and the load is requested afterwards. A failure shows
        // an error, shows a red snackbar on blockClicks and navigates up, while a success runs the
        // matching loop above.
        viewModel.loadContentlets()
    }

    /*
     * Private Methods
     */
    private fun setupToolbar(title: String) {
        // Determine corresponding activity
        var coordinatorLayout: MaterialToolbar
        // True only when the host is CmsSupportActivity; onBackClick then finishes the activity
        // instead of navigating up.
        var backTotalExit = false
        // Each cast throws ClassCastException on the wrong host, so the nested catches try
        // VerticalActivity, then CashierActivity, then CmsSupportActivity; any other host makes
        // the last cast throw out of this method.
        try {
            coordinatorLayout = (requireActivity() as VerticalActivity).getToolbar()

        } catch (e: Exception) {
            try {
                coordinatorLayout = (requireActivity() as CashierActivity).getToolbar()
            } catch (e: Exception) {
                backTotalExit = true
                coordinatorLayout = (requireActivity() as CmsSupportActivity).getToolbar()
            }
        }
        // Set toolbar data
        setUpToolbar(
            coordinatorLayout,
            title,
            false,
            true,
            object : ToolbarManager.OnToolbarClickListener {
                override fun onLoginOrAccountClick(goingToLogin: Boolean) { /* Not implemented */ }
                override fun onSignUpClick() {
                    // Go to SignUp
                    val intent = Intent(requireActivity(), SignUpActivity::class.java)
                    intent.putExtra("VERTICAL", UiUtils.getVerticalOf(requireActivity()))
                    startActivity(intent)
                }
                override fun onBackClick() {
                    // Check if possible to go back inside webview
                    val webView = binding?.webView
                    // WebView history is unwound before leaving; only when it is empty does back
                    // finish the activity or pop the navigation stack.
                    if (webView?.canGoBack() == true) {
                        webView.goBack()
                    } else {
                        if (backTotalExit)  {
                            requireActivity().finish()
                        } else {
                            // findNavController throws IllegalStateException when no NavController
                            // is found; the exception is swallowed, so back then does nothing.
                            try {
                                // go to previous fragment
                                findNavController().navigateUp()
                            } catch (_:Exception) {}
                        }
                    }
                }
            }
        )

    }

    /**
     * A new client is built each time a matching contentlet is loaded; it captures the fragment,
     * so it reads the current binding and contentlets rather than copies.
     */
    private fun createWebViewClient() =  object: WebViewClient() {
        /*
         * WebViewCLient.super Implementation
         */
        override fun onPageFinished(view: WebView, url: String) {
            // Hides the progress bar that onPageStarted made visible.
            binding?.progressBar?.visibility = View.GONE

            // Point safer gambling links to the app scheme
            var iosScript = ""
            // Compares the raw href attribute, so only anchors written exactly as
            // '/safer-gambling' are changed; a tap on a rewritten link then reaches the
            // safer-gambling branch of shouldOverrideUrlLoading.
            iosScript += "var list = document.getElementsByTagName('a');"
            iosScript += "for (var i = 0; i < list.length; i++) {"
            iosScript += "   if (list[i].getAttribute('href') == '/safer-gambling') {"
            iosScript += "       list[i].href='matchbook://safer-gambling';"
            iosScript += "  }"
            iosScript += "}"
            // Depends on javaScriptEnabled being set in onViewCreated; the result callback is null
            // because nothing is read back.
            view.evaluateJavascript(iosScript, null)

            super.onPageFinished(view, url)
        }

        override fun onPageStarted(
            view: WebView,
            url: String,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            binding?.progressBar?.visibility = View.VISIBLE
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Zendesk messenger
            if (request.url.toString().contains("javascript:zE('messenger', 'open')")) {
                context?.let {
                    ZendeskManager.requireInstance().startSdk(it)
                }
                return true
            }

            // Safer gambling
            if (request.url.toString().contains("matchbook://safer-gambling")) {
                // Logged-in users go to the RgPage sub-page of the account screen; all other users
                // are sent to login instead.
                if (SessionManager.getInstance().isLoggedIn()) {
                    // Go to account Safer Gambling
                    val intent = Intent(requireActivity(), AccountActivity::class.java)
                    intent.putExtra("VERTICAL", UiUtils.getVerticalOf(requireActivity()))
                    intent.putExtra("ACCOUNT_SUB_PAGE", "RgPage")
                    startActivity(intent)
                } else {
                    // Go to login
                    SignInUtils.getInstance().startLogin(requireActivity())
                }
                return true
            }

            // Search contentlet setup
            var contentlet: Contentlet? = null
            // The first match in list order wins, matched by substring: a contentlet with urlTitle
            // "terms" is selected by a URL ending in "/terms". Empty titles are skipped, and
            // "press" and "gamstop" are never matched, so those URLs go to the browser.
            for (c in contentlets!!) {
                if (c.urlTitle == "") continue
                if ((request.url.toString().contains(c.urlTitle!!)) && (c.urlTitle != "press") && (c.urlTitle != "gamstop")) {
                    contentlet = c
                    break
                }
            }

            // The toolbar title is refreshed and the new HTML is loaded into the same WebView,
            // which keeps the same client.
            if (contentlet != null) {
                // Internal contentlet found, reload webView with it
                val html: String = DataUtils.buildPreviewHtml(requireContext(), contentlet)
                // Toolbar
                setupToolbar(contentlet.title!!)
                // WebView
                view.loadDataWithBaseURL("", html, "text/html; charset=UTF-8", null, null)
                return true
            }

            // Something else, forward to web browser
            val intent = Intent(Intent.ACTION_VIEW, request.url)
            startActivity(intent)
            return true
        }
    }
}
