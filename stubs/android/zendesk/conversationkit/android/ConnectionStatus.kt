// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.conversationkit.android

/** State of the connection to the chat service. */
enum class ConnectionStatus {
    DISCONNECTED,
    CONNECTING_REALTIME,
    CONNECTED_REALTIME,
    CONNECTED,
}
