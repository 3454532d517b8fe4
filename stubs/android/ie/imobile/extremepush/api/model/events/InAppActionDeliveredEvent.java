// Stand-in for the ExtremePush SDK, which the registry does not serve: not the vendor's code.
package ie.imobile.extremepush.api.model.events;

import ie.imobile.extremepush.api.model.Message;

/**
 * Event: an in-app message was shown.
 */
public class InAppActionDeliveredEvent {
    private final Message data;

    public InAppActionDeliveredEvent(Message data) {
        this.data = data;
    }

    public Message getData() {
        return data;
    }
}
