package payments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import java.lang.ref.WeakReference
import java.net.URISyntaxException

/**
 * Deposit flow of the cashier web view: payment pages that are not web pages (bank and wallet apps,
 * `intent:` links) are handed to the app that serves them, and the cashier page is reloaded when
 * that app returns its result.
 */
object CashierPaymentHelper {
    /**
     * Matched in handleDepositOnActivityResult; results with other codes are left to the caller.
     */
    private const val REQUEST_CODE_EXTERNAL_PAYMENT = 0x4D42
    private var webViewRef: WeakReference<WebView>? = null

    fun attach(webView: WebView, activity: Activity) {
        webViewRef = WeakReference(webView)
    }

    fun overrideUrlLoading(url: Uri, activity: Activity): Boolean {
        // A URL with no scheme is left to the web view.
        val scheme = url.scheme?.lowercase() ?: return false
        if (scheme == "http" || scheme == "https") return false
        val intent = try {
            if (scheme == "intent") Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME)
            else Intent(Intent.ACTION_VIEW, url)
        } catch (e: URISyntaxException) {
            return false
        }
        // Browsable category with component and selector cleared: the link reaches only activities
        // that take browsable links, never a component it names itself.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        return try {
            activity.startActivityForResult(intent, REQUEST_CODE_EXTERNAL_PAYMENT)
            true
        } catch (e: ActivityNotFoundException) {
            // No app takes the link: load its browser fallback if it names one, else let the web
            // view try it.
            val fallbackUrl = intent.getStringExtra("browser_fallback_url") ?: return false
            webViewRef?.get()?.loadUrl(fallbackUrl)
            true
        }
    }

    fun handleDepositOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != REQUEST_CODE_EXTERNAL_PAYMENT) return false
        // Reload so the cashier page shows the outcome the payment app returned.
        webViewRef?.get()?.reload()
        return true
    }

    fun release() {
        webViewRef = null
    }
}
