package app.push;

/**
 * How in-app and inbox messages are displayed.
 */
public abstract class DisplaySettings {
    /**
     * INSTANT is the default for both modes in ApiClient.
     */
    public enum DisplayMode {
        INSTANT,
        VISIBILITY
    }
}
