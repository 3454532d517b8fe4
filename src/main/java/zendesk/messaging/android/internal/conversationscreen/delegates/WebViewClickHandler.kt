/*
 * Wraps the web view callback as a three-argument function object that forwards the URL, bubble
 * size and source string unchanged and in the same order.
 */
package zendesk.messaging.android.internal.conversationscreen.delegates

import zendesk.messaging.android.internal.WebViewSize as BubbleSize

internal class WebViewClickHandler(
    private val onWebViewMessage: (String, BubbleSize, String) -> Unit,
) : (String, BubbleSize, String) -> Unit {
    override fun invoke(
        url: String,
        size: BubbleSize,
        source: String,
    ): Unit = with(url) {
        onWebViewMessage(this, size, source)
    }
}
