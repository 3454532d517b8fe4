// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal.conversationscreen.delegates

/** Ids of the message context menu's items. */
object ActionIds {
    const val COPY_TEXT = 1
}
