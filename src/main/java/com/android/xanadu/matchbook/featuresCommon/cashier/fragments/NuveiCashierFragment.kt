/*
 * Runs a web payment cashier for deposits or withdrawals inside a WebView and turns its result
 * pages into in-app navigation. onViewCreated sets up the WebView with CashierWebClient and
 * CashierWebChromeClient, observes two result streams on CashierViewModel and asks it for a
 * cashier URL for the payment type from the navigation arguments. Whichever stream succeeds loads
 * that URL. When a known result page finishes loading, injected JavaScript points its continue and
 * help links at custom-scheme URLs, and shouldOverrideUrlLoading catches those to send tracking
 * events, return to the exchange, restart the flow or open live chat. In deposit flows
 * CashierPaymentHelper is attached in onViewCreated, asked about other URLs and released in
 * onDestroy.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentCashierNuveiBinding
import com.android.xanadu.matchbook.featuresCommon.cashier.viewmodels.CashierViewModel
import com.android.xanadu.matchbook.featuresCommon.cmsWebView.CmsSupportActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.appsflyer.AppsflyerTracking
import com.android.xanadu.matchbook.tracking.facebook.FacebookTracking
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.tracking.zendesk.ZendeskManager
import payments.CashierPaymentHelper

class NuveiCashierFragment : Fragment() {

    /**
     * Holds views only between onCreateView and onDestroyView. Web callbacks and LiveData results
     * use safe calls on it because they can arrive when no view exists.
     */
    private var binding: FragmentCashierNuveiBinding? = null
    private val navArgs by navArgs<NuveiCashierFragmentArgs>()
    private val cashierViewModel by viewModels<CashierViewModel>()
    /**
     * Compared without regard to case against "deposit"; any other value is handled as the
     * withdraw flow. It is also sent as the tracked cashier action and passed to getNuveiCashier.
     */
    private lateinit var type: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be set before onViewCreated, isDepositFlow and the web callbacks read it, because
        // reading an unset lateinit throws.
        type = navArgs.paymentType
        binding = FragmentCashierNuveiBinding.inflate(inflater, container, false)
            .also { binding ->
                binding.bindClickListeners()
            }
        return binding?.root
    }

    /**
     * Each footer image opens one external support page, or the in-app underage-gambling content
     * for the first image.
     */
    private fun FragmentCashierNuveiBinding.bindClickListeners() {
        footer.secondImage.setOnClickListener { openGamblingControlSite() }
        footer.fourthImage.setOnClickListener { openGamblingCommissionSite() }
        footer.fifthImage.setOnClickListener { openGamCareSite() }
        footer.thirdImage.setOnClickListener { openGamStopSite() }
        footer.sixthImage.setOnClickListener { openTakeTimeSite() }
        footer.firstImage.setOnClickListener { openUnderageGamblingSupport() }
    }

    /**
     * Opens the page in whatever app handles ACTION_VIEW for a web URI, which leaves the cashier
     * screen.
     */
    private fun openGamblingControlSite() {
        val uri = Uri.parse("https://www.gamblingcontrol.org/")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    private fun openGamblingCommissionSite() {
        val uri = Uri.parse("https://www.gamblingcommission.gov.uk/public-register/business/detail/39504")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    private fun openGamCareSite() {
        val uri = Uri.parse("https://www.gamcare.org.uk/")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    private fun openGamStopSite() {
        val uri = Uri.parse("https://www.gamstop.co.uk/")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    private fun openTakeTimeSite() {
        val uri = Uri.parse("https://www.taketimetothink.co.uk/")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    /**
     * Stays inside the app: CmsSupportActivity receives the content name through the
     * "contentletUrlName" extra.
     */
    private fun openUnderageGamblingSupport() {
        startActivity(Intent(requireActivity(), CmsSupportActivity::class.java)
            .putExtra("contentletUrlName", "underagegambling"))
    }

    /**
     * Only onPageFinished and shouldOverrideUrlLoading have logic. The other overrides are empty.
     */
    inner class CashierWebClient : WebViewClient() {

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        }

        /**
         * Acts only on recognised result pages. It injects script that sends the page's buttons to
         * custom-scheme URLs, which shouldOverrideUrlLoading then intercepts.
         */
        override fun onPageFinished(view: WebView, url: String) {
            try {
                // deal with the special case when url is one of the cashier success/error pages
                if (isPaymentResultUrl(url)) {
                    // Each value keeps its default if its query parameter is missing or parsing
                    // throws, so one bad parameter does not lose the others.
                    var totalAmount: String? = null
                    var transactionId: String? = null
                    var isFirstDeposit = false

                    // try to extract totalAmount from redirect url
                    try { totalAmount = Uri.parse(url).getQueryParameter("totalAmount") } catch (_: Exception) {}
                    // try to extract transactionId from redirect url
                    try { transactionId = Uri.parse(url).getQueryParameter("orderTransactionId") } catch (_: Exception) {}
                    // try to extract isFirstDeposit from redirect url
                    try { isFirstDeposit = (Uri.parse(url).getQueryParameter("customField2") ?: "") == "firstDeposit" } catch (_: Exception) {}

                    // Builds the query for the success URL. Example: totalAmount "10.50",
                    // orderTransactionId "ab 1" and customField2 "firstDeposit" give
                    // "?totalAmount=10.50&orderTransactionId=ab%201&isFirstDeposit=true". With
                    // neither id nor amount the result is "?isFirstDeposit=false". isFirstDeposit
                    // is always appended, so the query is never empty.
                    var queryParams = ""
                    if (totalAmount != null) queryParams += "?totalAmount=${encodeQueryValue(totalAmount)}"
                    if (transactionId != null) queryParams += if (queryParams.isEmpty()) "?orderTransactionId=${encodeQueryValue(transactionId)}" else "&orderTransactionId=${encodeQueryValue(transactionId)}"
                    queryParams += if (queryParams.isEmpty()) "?isFirstDeposit=${isFirstDeposit}" else "&isFirstDeposit=${isFirstDeposit}"

                    var jsCode = ""
                    // Cloning the button and swapping it in drops listeners added with
                    // addEventListener, so only the handler added here runs. The button's
                    // data-action-type attribute chooses which custom URL is opened.
                    jsCode += "var oldButton = document.getElementById('continue') || document.getElementsByClassName('btn done')[0];"
                    jsCode += "if (oldButton !== null) {"
                    jsCode += "  var button = oldButton.cloneNode(true);"
                    jsCode += "  oldButton.parentNode.replaceChild(button, oldButton);"
                    jsCode += "  var buttonActionType = button.getAttribute('data-action-type');"
                    jsCode += "  button.addEventListener('click', function() {"
                    jsCode += "    event.preventDefault();"
                    jsCode += "    if (buttonActionType=='success') {"
                    // The success URL carries the amount, transaction id and first-deposit flag,
                    // which shouldOverrideUrlLoading reads back for deposit tracking.
                    jsCode += "      window.location.href = 'matchbook://exchange${queryParams}';"
                    jsCode += "    }"
                    jsCode += "    else if (buttonActionType=='error-withdraw') {"
                    jsCode += "      window.location.href = 'matchbook://cashier_withdraw';"
                    jsCode += "    }"
                    jsCode += "    else if (buttonActionType=='error-deposit') {"
                    jsCode += "      window.location.href = 'matchbook://cashier_deposit';"
                    jsCode += "    }"
                    jsCode += "    else {"
                    jsCode += "      window.location.href = 'matchbook://exchange';"
                    jsCode += "    }"
                    jsCode += "  })"
                    jsCode += "}"

                    // add event on livechat link
                    jsCode += "var oldLiveChatLink = document.getElementsByClassName('helpLink')[0];"
                    // The help link is cloned and replaced in the same way, so a click opens the
                    // app's live chat rather than the page's own target.
                    jsCode += "if (oldLiveChatLink !== null) {"
                    jsCode += "  var liveChatLink = oldLiveChatLink.cloneNode(true);"
                    jsCode += "  oldLiveChatLink.parentNode.replaceChild(liveChatLink, oldLiveChatLink);"
                    jsCode += "  liveChatLink.addEventListener('click', function(event) {"
                    jsCode += "    event.preventDefault();"
                    jsCode += "    window.location.href = 'internalAppLink://livechat';"
                    jsCode += "  })"
                    jsCode += "}"

                    // The script's return value is not needed, so no callback is given. If
                    // anything in this method throws, the outer catch leaves the page unchanged.
                    view.evaluateJavascript(jsCode, null)
                }
            }
            catch (_: Exception) {}
        }

        /**
         * Returning true stops the WebView from loading the URL. Prefixes are checked in order and
         * without regard to case, and the deposit-helper branch is reached only if none of the
         * custom schemes matched.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView, request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()
            Log.i("NUVEI sOUL", "URL: $url")
            // A success always logs a cashier use, and deposits also log deposit events. The
            // exchange is then started with NEW_TASK and CLEAR_TASK, so it replaces the whole
            // current task.
            if (url.startsWith("matchbook://exchange", true)) {
                // log analytics
                MbTrackingBasics.requireInstance().sendEvent(
                    eventName = MbTrackingBasics.EventNames.DID_USE_CASHIER,
                    eventData = hashMapOf(
                        MbTrackingBasics.EventFieldsNames.CASHIER_ACTION to type,
                        MbTrackingBasics.EventFieldsNames.CASHIER_SUCCESS to true
                    )
                )
                if (type.equals("deposit", true)) {
                    // Reads back the "true"/"false" text written into queryParams by
                    // onPageFinished.
                    val isFirstDeposit = (request.url.getQueryParameter("isFirstDeposit") ?: "") == "true"
                    // The amount is kept as the query text. It falls back to 0.0 only when the
                    // parameter is absent.
                    val totalAmount = request.url.getQueryParameter("totalAmount") ?: 0.0
                    val transactionId = request.url.getQueryParameter("orderTransactionId") ?: ""

                    // Tracking failures are swallowed so that they cannot block the move to the
                    // exchange below.
                    try {
                        // log analytics
                        MbTrackingBasics.requireInstance().sendEvent(
                            eventName = MbTrackingBasics.EventNames.SUCCESSFUL_DEPOSIT,
                            eventData = hashMapOf(
                                MbTrackingBasics.EventFieldsNames.DEPOSIT_IS_FIRST to isFirstDeposit,
                                MbTrackingBasics.EventFieldsNames.DEPOSIT_TRANSACTION_ID to transactionId,
                                MbTrackingBasics.EventFieldsNames.DEPOSIT_TOTAL_AMOUNT to totalAmount
                            )
                        )
                        FacebookTracking.getInstance().logEvent(
                            FacebookTracking.EventNames.DEPOSIT,
                            hashMapOf(
                                FacebookTracking.EventFieldsNames.DEPOSIT_TOTAL_AMOUNT to totalAmount,
                                FacebookTracking.EventFieldsNames.DEPOSIT_TRANSACTION_ID to transactionId,
                                FacebookTracking.EventFieldsNames.IS_FIRST_DEPOSIT to isFirstDeposit,
                            ),
                            requireActivity()
                        )
                        // A first deposit sends a FIRST_DEPOSIT event in addition to the DEPOSIT
                        // event that every deposit sends.
                        if (isFirstDeposit) {
                            AppsflyerTracking.getInstanceOrThrow().trackEvent(
                                AppsflyerTracking.EventNames.FIRST_DEPOSIT,
                                hashMapOf<Any, Any>(AppsflyerTracking.EventFieldsNames.DEPOSIT_TOTAL_AMOUNT to totalAmount),
                                requireActivity()
                            )
                        }
                        AppsflyerTracking.getInstanceOrThrow().trackEvent(
                            AppsflyerTracking.EventNames.DEPOSIT,
                            hashMapOf<Any, Any>(AppsflyerTracking.EventFieldsNames.DEPOSIT_TOTAL_AMOUNT to totalAmount),
                            requireActivity()
                        )
                    } catch (_: Exception) {}
                }
                // go to the exchange
                startActivity(
                    Intent(activity, VerticalExchangeActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                // True keeps the WebView from trying to load the custom scheme itself.
                return true
            }
            else if (url.startsWith("matchbook://cashier_deposit", true) ||
                     url.startsWith("matchbook://cashier_withdraw", true))
            {
                // Restart the flow
                cashierViewModel.getNuveiCashier(type)

                // log analytics
                MbTrackingBasics.requireInstance().sendEvent(
                    eventName = MbTrackingBasics.EventNames.DID_USE_CASHIER,
                    eventData = hashMapOf(
                        MbTrackingBasics.EventFieldsNames.CASHIER_ACTION to type,
                        MbTrackingBasics.EventFieldsNames.CASHIER_SUCCESS to false
                    )
                )
                // The error buttons restart the flow through getNuveiCashier. The observers in
                // onViewCreated then load the new cashier URL into the same WebView, and the
                // cashier use is logged as a failure.
                return true
            }
            else if (url.startsWith("internalAppLink://livechat", true)) {
                // The help link rewritten in onPageFinished leads here. It opens the support chat
                // and keeps the WebView on its current page.
                ZendeskManager.requireInstance().startSdk(requireContext())
                return true
            }
            else if (isDepositFlow()) {
                // deal with the special case when url is one of the cashier success/error pages
                if (isPaymentResultUrl(url)) return false
                else {
                    // Result pages return false so they load normally and onPageFinished can
                    // rewrite them. Every other deposit URL is decided by CashierPaymentHelper.
                    return CashierPaymentHelper.overrideUrlLoading(request.url,requireActivity())
                }
            }
            // In the withdraw flow, every URL that is not a custom scheme loads in the WebView.
            return false
        }

        override fun onLoadResource(view: WebView, url: String) {
        }
    }

    /**
     * Shows the progress bar while a page is below 100 percent and hides it once loading finishes.
     */
    inner class CashierWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            try {
                // binding is null after onDestroyView, so late progress callbacks do nothing.
                binding?.progressBar?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
            catch (_: Exception) {}
        }
    }

    /**
     * Needs both the result page name and one of the known domains, the last one read from a
     * string resource. The checks are plain substring tests, so either part may appear anywhere in
     * the URL, query included.
     */
    private fun isPaymentResultUrl(url: String): Boolean {
        if (url.contains("payment-results.html") ) {
            if (url.contains("payments.provider.example") ||
                url.contains("payment.provider.example") ||
                url.contains(getString(R.string.payment_results_page_domain)))
            {
                return true
            }
        }
        return false
    }

    private fun isDepositFlow() = type.equals("deposit", true)

    /**
     * Uri.encode leaves apostrophes as they are, which would end the single-quoted JavaScript
     * string built in onPageFinished. For example "O'Neil" becomes "O%27Neil".
     */
    private fun encodeQueryValue(value: String): String =
        Uri.encode(value).replace("'", "%27")

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // in a deposit flow, attach the payment helper to the web view
        if (isDepositFlow()) {
            // binding is set by onCreateView, which runs before onViewCreated. The helper is
            // attached before the clients are set, and onDestroy releases it under the same
            // deposit check.
            CashierPaymentHelper.attach(binding!!.webView,requireActivity())
        }

        // ensure that the web view has needed properties for proper work of this cashier
        binding?.webView?.apply {
            // The cashier pages rely on JavaScript and DOM storage. evaluateJavascript in
            // onPageFinished also needs JavaScript enabled.
            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                allowContentAccess = true
                setSupportMultipleWindows(true)
            }
            webViewClient = CashierWebClient()
            webChromeClient = CashierWebChromeClient()
        }

        // observe the deposit cashier url
        cashierViewModel.nuveiDepositCashierLiveData.observe(viewLifecycleOwner)
        {
            // The left branch shows the error and reveals the fallback text. The right branch
            // loads the returned cashier URL into the WebView.
            it.fold(
                {
                    UiErrorUtils.showError(
                        context = requireActivity(),
                        error = it
                    )
                    // The text stays visible even if a later restart loads a URL successfully.
                    binding?.textView?.visibility = View.VISIBLE
                },
                {
                    binding?.webView?.loadUrl(it.url)
                }
            )
        }

        // observe the withdraw cashier url
        cashierViewModel.nuveiWithdrawCashierLiveData.observe(viewLifecycleOwner)
        {
            // Same handling as the deposit stream. The stream that fires depends on the type
            // passed to getNuveiCashier.
            it.fold(
                {
                    UiErrorUtils.showError(
                        context = requireActivity(),
                        error = it
                    )
                    binding?.textView?.visibility = View.VISIBLE
                },
                {
                    binding?.webView?.loadUrl(it.url)
                }
            )
        }

        // initialize the start of the flow
        cashierViewModel.getNuveiCashier(type)
    }

    /**
     * Checked on every resume, so a session that ended while the cashier was in the background
     * sends the user back to the exchange.
     */
    override fun onResume() {
        super.onResume()
        // go back to the exchange when the session is not logged in
        SessionManager.getInstance().apply {
            if (isLoggedIn().not()) {
                val intent = Intent(requireActivity(), VerticalExchangeActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view tree.
        binding = null
    }

    override fun onDestroy() {
        // Released in onDestroy rather than onDestroyView, which pairs it with the attach made
        // when this deposit fragment's view was created.
        if (isDepositFlow()) {
            CashierPaymentHelper.release()
        }
        super.onDestroy()
    }

    companion object
}
