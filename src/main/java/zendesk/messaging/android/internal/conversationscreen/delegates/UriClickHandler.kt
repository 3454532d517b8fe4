package zendesk.messaging.android.internal.conversationscreen.delegates

import uri.UriSource
import zendesk.messaging.android.internal.UriHandler

internal class UriClickHandler(
    private val uriHandler: UriHandler
) : (String) -> Unit {

    override fun invoke(uri: String) {
        uriHandler.onUriClicked(uri, UriSource.TEXT)
    }
}
