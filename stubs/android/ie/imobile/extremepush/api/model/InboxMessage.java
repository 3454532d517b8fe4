// Stand-in for the ExtremePush SDK, which the registry does not serve: not the vendor's code.
package ie.imobile.extremepush.api.model;

/**
 * Event: the inbox content the server sent.
 */
public class InboxMessage {
    public final String mInbox;

    public InboxMessage(String inbox) {
        this.mInbox = inbox;
    }
}
