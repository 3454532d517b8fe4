// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.conversationkit.android.internal

/** True when the service refused the content as too large (HTTP 413). */
fun Throwable.a(): Boolean = message?.contains("413") == true
