package zendesk.messaging.android.internal.conversationscreen

import zendesk.conversationkit.android.ConnectionStatus

/**
 * Function to be performed after receiving the conversation client connection status.
 *
 * It returns if the connection status matches with the real time connection status.
 */
internal class IsConnectedRealtimeFunction : suspend (ConnectionStatus) -> Boolean {
    /**
     * Only CONNECTED_REALTIME returns true; every other status returns false, so other connected
     * states do not count.
     */
    override suspend fun invoke(connectionStatus: ConnectionStatus): Boolean =
        connectionStatus == ConnectionStatus.CONNECTED_REALTIME
}
