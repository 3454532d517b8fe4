// Stand-in for the ExtremePush SDK, which the registry does not serve: not the vendor's code.
package ie.imobile.extremepush.api.model.events;

import ie.imobile.extremepush.api.model.Message;

/**
 * What a tapped button of an in-app or inbox message carries.
 */
public class WebViewEventData {
    public final Message pm;
    public final String button;
    public final Integer open;
    public final boolean inboxMessage;
    public final String payload;

    public WebViewEventData(Message pm, String button, Integer open, boolean inboxMessage, String payload) {
        this.pm = pm;
        this.button = button;
        this.open = open;
        this.inboxMessage = inboxMessage;
        this.payload = payload;
    }
}
