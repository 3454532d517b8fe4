// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.android

/** The channel key the SDK was set up with, carried in the messaging screens' intents. */
data class ZendeskCredentials(val channelKey: String) {
    companion object {
        fun encode(credentials: ZendeskCredentials): String = credentials.channelKey
    }
}
