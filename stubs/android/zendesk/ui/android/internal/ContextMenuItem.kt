// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.ui.android.internal

/** An item of a message's long-press menu. */
data class ContextMenuItem(val id: Int, val title: String)
