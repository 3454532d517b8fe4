/*
 * Hosts a web bet builder widget in a WebView and turns its confirmations into a native betting
 * dialog. The fixture, event and sport ids come from the arguments bundle and are read in
 * onCreate. Once the view exists, the WebView gets JavaScript, DOM storage and a bridge object,
 * then loads the URL that the view model builds from the fixture id. The page posts messages
 * through the bridge to the view model, which is passed in as the delegate. The fragment observes
 * the view model's confirmation LiveData: a logged-out user is shown the login dialog, and a
 * logged-in user with complete data gets a betting modal.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.android.sdk.model.betBuilder.betBuilding.BetBuilderBetConfirmation
import com.android.xanadu.matchbook.databinding.FragmentExchangeEventBetBuilderContentBinding
import com.android.xanadu.matchbook.featuresCommon.signIn.SignInUtils
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder.BetBuilderBettingModalDialog
import com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder.BetBuilderBettingModalDialogCommon
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.betbuilder.BetBuilderViewModel
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.betbuilder.BetBuilderWidgetDelegate
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager

class ExchangeEventBetBuilderContentFragment : Fragment() {

    private lateinit var binding: FragmentExchangeEventBetBuilderContentBinding

    private var fixtureId: String? = null
    private var eventId: String? = null
    private var sportName: String? = null

    private val viewModel: BetBuilderViewModel by viewModels()

    /**
     * Only methods marked with JavascriptInterface can be called from the page. The WebView calls
     * them on its own thread, not the main thread.
     */
    class WidgetCommunicationsManager(private val delegate: BetBuilderWidgetDelegate) {
        @JavascriptInterface
        fun feedbackMessageHandler(message: String) {
            delegate.handleMessage(message)
        }
    }

    companion object {

        /**
         * Any of the three values may be null. The keys must match the ones onCreate reads, and
         * keeping them in arguments lets them survive fragment recreation.
         */
        fun newInstance(eventId: String?, fixtureId: String?, sportName: String?): ExchangeEventBetBuilderContentFragment {

            val betBuilderFragment = ExchangeEventBetBuilderContentFragment()

            val bundle = Bundle()
            bundle.putString("FIXTURE_ID", fixtureId)
            bundle.putString("EVENT_ID", eventId)
            bundle.putString("SPORT_NAME", sportName)
            betBuilderFragment.arguments = bundle

            return betBuilderFragment
        }
    }

    // region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The lateinit binding is set here, before onViewCreated, the confirmation handler or the
        // chrome client touch it.
        binding = FragmentExchangeEventBetBuilderContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup must run before loadWidget so that JavaScript and the bridge are in place when
        // the page loads. An interface added after loading only appears on the next page load.
        setupWebView()
        loadWidget()

        observeConfirmation()
    }

    /**
     * onCreate runs before onCreateView, so fixtureId and eventId are set before loadWidget and
     * handleConfirmation use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.hideKeyboard(requireActivity())
        this.arguments?.let {
            fixtureId = it.getString("FIXTURE_ID")
            eventId = it.getString("EVENT_ID")
            sportName = it.getString("SPORT_NAME")
        }
    }
    // endregion

    private fun observeConfirmation() {
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so no
        // callbacks touch a stale binding.
        viewModel.confirmation.observe(viewLifecycleOwner) { betBuilderConfirmation ->
            handleConfirmation(betBuilderConfirmation)
        }
    }

    private fun handleConfirmation(betBuilderConfirmation: BetBuilderBetConfirmation?) {
        if (betBuilderConfirmation == null) return

        // On the logged-out path the confirmation is not cleared, so it stays in the view model.
        if (!SessionManager.getInstance().isLoggedIn()) {
            SignInUtils.getInstance().showLoginDialog(requireContext())
        } else {
            val betslipUID = betBuilderConfirmation.betslipUID
            val betBuilderData = betBuilderConfirmation.betBuilderData
            val priceDetails = betBuilderData?.priceDetails
            val selection = betBuilderData?.selection
            val identifier = betBuilderData?.identifier

            // If any of the five values is null, no dialog is shown and the confirmation is still
            // cleared below. One example is an event id missing from the arguments.
            if (betslipUID != null && priceDetails != null && selection != null && identifier != null && eventId != null) {
                // The price is passed twice: once in the user's chosen odds format and once as a
                // decimal with a fallback.
                val amlBetParams: BetBuilderBettingModalDialog = BetBuilderBettingModalDialog(
                    eventId!!,
                    priceDetails.getPriceByType(SessionManager.getInstance().getOddsType()),
                    priceDetails.decimalPriceOrDefault,
                    selection,
                    identifier,
                    betslipUID,
                    BetBuilderBettingModalDialogCommon.Origin.MANUAL
                )
                amlBetParams.show(
                    (activity as AppCompatActivity).supportFragmentManager,
                    amlBetParams.tag
                )
            }
            // This runs on every logged-in path, whether or not the dialog was shown.
            viewModel.clearConfirmation()
        }

    }

    private fun loadWidget() {

        // A null fixture id or a null URL from the view model returns early and leaves the WebView
        // blank.
        val betBuilderUrl = viewModel.getWidgetUrl(fixtureId ?: return) ?: return
        Log.d("BetBuilder-Fragment", "loading widget for url: $betBuilderUrl")
        binding.webView.loadUrl(betBuilderUrl)
    }

    private fun setupWebView() {
        with(binding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }

        val webViewCallback = WidgetCommunicationsManager(viewModel)
        // The page's JavaScript reaches feedbackMessageHandler under this global name.
        binding.webView.addJavascriptInterface(webViewCallback, "SportcastNativeAndroidMessages")
        binding.webView.webChromeClient = BetBuilderWebChromeClient()
    }

    inner class BetBuilderWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Progress runs from 0 to 100. The bar stays visible until loading reports 100 and is
            // hidden after that.
            binding.progressBar.visibility =
                if (newProgress < 100) View.VISIBLE else View.GONE
        }
    }
}
