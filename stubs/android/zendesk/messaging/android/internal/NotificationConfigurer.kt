// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal

/** Tracks the conversation on screen, whose messages need no notification. */
class NotificationConfigurer
