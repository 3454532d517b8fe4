// Stand-in for the ExtremePush SDK, which the registry does not serve: not the vendor's code.
package ie.imobile.extremepush.api.model;

/**
 * A button of a push notification.
 */
public class MessageAction {
    public String id;
    public String title;

    public MessageAction(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
