package app.push;

/**
 * Whether the device is registered (logged in) with the push server.
 */
public class SdkSession {
    private static SdkSession instance;
    private boolean loggedIn;

    public static synchronized SdkSession getInstance() {
        if (instance == null) {
            instance = new SdkSession();
        }
        return instance;
    }

    /**
     * ApiClient sets this true once a device update returns a non-empty id.
     */
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
