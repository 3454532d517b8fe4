package galroren;

import java.lang.ref.WeakReference;

/**
 * Told by GalroRenManager when a push or in-app message carries a deep link.
 */
public interface PushListener {
    /**
     * The context is held weakly and may already be cleared; check get() before using it.
     */
    void onDeepLinkReceived(String deepLink, WeakReference<?> context);
}
