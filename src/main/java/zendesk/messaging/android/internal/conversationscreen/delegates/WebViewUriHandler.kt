/*
 * Forwards a web-view URI click to the listener with its URI and size, always tagging it
 * WEBVIEW_MESSAGE_ACTION, whatever source string is passed in.
 */
package zendesk.messaging.android.internal.conversationscreen.delegates

import zendesk.messaging.android.internal.UriSource
import zendesk.messaging.android.internal.WebViewSize
import zendesk.messaging.android.internal.WebViewUriClickListener

internal class WebViewUriHandler(private val handler: WebViewUriClickListener) : (String, WebViewSize, String) -> Unit {
    override fun invoke(uri: String, size: WebViewSize, source: String) {
        handler.onWebViewUriClicked(uri, size, UriSource.WEBVIEW_MESSAGE_ACTION)
    }
}
