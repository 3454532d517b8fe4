// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal.conversationscreen

/** State of the conversation screen. */
enum class ScreenStatus {
    IDLE,
    LOADING,
    LOADED,
    FAILED,
}
