// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal

/** Features a messaging channel can turn on. */
enum class RequestFactory {
    TrackAuthor,
}
