/*
 * Handles URI clicks from text cells in two forms. A one-argument call reports the URI with the
 * TEXT source; a two-argument call runs the holder's handleUri with the given source and then
 * shows the URI in a short toast.
 */
package zendesk.messaging.android.internal.conversationscreen.delegates

import android.widget.Toast
import zendesk.messaging.android.internal.UriSource
import zendesk.messaging.android.internal.UriHandler
import zendesk.ui.android.conversation.textcell.TextCellView

internal class UriClickHandler(
    private val owner: TextMessageDelegate.TextCellViewHolder?,
    private val uriHandler: UriHandler,
    private val thisApply: TextCellView?,
) : (String) -> Unit, (String, String) -> Unit {

    /**
     * Leaves owner and thisApply null, so objects built this way support only the one-argument
     * invoke, because the two-argument invoke dereferences both with !!.
     */
    constructor(uriHandler: UriHandler) : this(null, uriHandler, null)

    override fun invoke(uri: String) {
        uriHandler.onUriClicked(uri, UriSource.TEXT)
    }

    override fun invoke(uri: String, source: String): Unit =
        with(owner!!) {
            handleUri(source, uriHandler, uri)
            Toast.makeText(thisApply!!.context, uri, Toast.LENGTH_SHORT).show()
        }
}
