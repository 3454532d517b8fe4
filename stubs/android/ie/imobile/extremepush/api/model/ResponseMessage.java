// Stand-in for the ExtremePush SDK, which the registry does not serve: not the vendor's code.
package ie.imobile.extremepush.api.model;

import java.util.List;

/**
 * A server response with its code, message and the messages it carries.
 */
public class ResponseMessage {
    public final String code;
    public final String message;
    private final List<Message> messages;

    public ResponseMessage(String code, String message, List<Message> messages) {
        this.code = code;
        this.message = message;
        this.messages = messages;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
