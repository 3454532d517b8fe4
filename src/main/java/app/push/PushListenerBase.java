package app.push;

/**
 * Receives the push server's messages for one account.
 */
abstract class PushListenerBase {
    protected final String accountId;
    protected final String companyKey;

    /**
     * Both values are fixed for the listener's life, and subclasses read them directly.
     */
    PushListenerBase(String accountId, String companyKey) {
        this.accountId = accountId;
        this.companyKey = companyKey;
    }

    public abstract void onMessage(int requestCode, String data);
}
