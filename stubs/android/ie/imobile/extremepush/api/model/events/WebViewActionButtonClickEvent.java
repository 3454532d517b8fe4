// Stand-in for the ExtremePush SDK, which the registry does not serve: not the vendor's code.
package ie.imobile.extremepush.api.model.events;

import ie.imobile.extremepush.api.model.Message;

/**
 * Event: a button of an in-app or inbox message was tapped.
 */
public class WebViewActionButtonClickEvent {
    private final WebViewEventData data;

    public WebViewActionButtonClickEvent(String id, String url, String deeplink, String inapp, String button, int open, boolean inboxMessage, String payload) {
        Message message = new Message();
        message.id = id;
        message.url = url;
        message.deeplink = deeplink;
        message.inapp = inapp;
        message.type = inboxMessage ? "inbox" : null;
        this.data = new WebViewEventData(message, button, open, inboxMessage, payload);
    }

    public WebViewEventData getData() {
        return data;
    }
}
