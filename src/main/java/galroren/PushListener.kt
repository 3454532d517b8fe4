package galroren

import java.lang.ref.WeakReference

/** Receives the deep links of push messages that GalroRenManager dispatches (set through Builder.listener). */
interface PushListener {
    fun onDeepLinkReceived(deepLink: String?, context: WeakReference<*>)
}
