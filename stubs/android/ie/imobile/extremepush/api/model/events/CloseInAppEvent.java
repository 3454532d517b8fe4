// Stand-in for the ExtremePush SDK, which the registry does not serve: not the vendor's code.
package ie.imobile.extremepush.api.model.events;

/**
 * Event: the in-app message shown was closed.
 */
public class CloseInAppEvent {
}
