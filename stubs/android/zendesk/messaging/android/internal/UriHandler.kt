// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Where a tapped link comes from. */
enum class UriSource(val value: String) {
    TEXT("text"),
    LINK_MESSAGE_ACTION("linkMessageAction"),
    WEBVIEW_MESSAGE_ACTION("webviewMessageAction"),
    IMAGE("image"),
    CAROUSEL("carousel");

    companion object {
        fun fromValue(value: String): UriSource? = entries.firstOrNull { it.value == value }
    }
}

/** Heights of a web view opened from a message. */
enum class WebViewSize {
    COMPACT,
    TALL,
    FULL,
}

/** Opens the links tapped in messages. */
fun interface UriHandler {
    fun onUriClicked(uri: String, source: UriSource)
}

/** Opens the web views of message actions. */
fun interface WebViewUriClickListener {
    fun onWebViewUriClicked(uri: String, size: WebViewSize, source: UriSource)
}

/** Opens a web view action like a link. */
typealias WebViewUriCallback = WebViewUriClickListener

/** The context links are opened from; set by the messaging screen. */
object LinkOpener {
    var context: Context? = null

    fun open(uri: String) {
        val context = context ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** Opens a tapped link with the app that handles it. */
object DefaultUriHandler : UriHandler {
    override fun onUriClicked(uri: String, source: UriSource) = LinkOpener.open(uri)
}

/** Opens a web view action's page with the app that handles it. */
object DefaultWebViewUriHandler : WebViewUriClickListener {
    override fun onWebViewUriClicked(uri: String, size: WebViewSize, source: UriSource) = LinkOpener.open(uri)
}
