package galroren;

import java.lang.ref.WeakReference;

/** Receives the deep links of push messages that GalroRenManager dispatches (set through Builder.listener). */
public interface PushListener {
    void onDeepLinkReceived(String deepLink, WeakReference<?> context);
}
