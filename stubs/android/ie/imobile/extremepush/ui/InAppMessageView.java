// Stand-in for the ExtremePush SDK, which the registry does not serve: not the vendor's code.
package ie.imobile.extremepush.ui;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import galroren.GalroRenManager;
import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.events.CloseInAppEvent;
import ie.imobile.extremepush.api.model.events.InAppActionDeliveredEvent;

/**
 * An in-app message: its page (the message's inapp URL) in a dialog over the activity.
 */
public class InAppMessageView {
    public static Message currentMessage;
    private static InAppMessageView current;

    private final Activity activity;
    private Dialog dialog;

    private InAppMessageView(Activity activity, Message message) {
        this.activity = activity;
        WebView webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(message.inapp);
        dialog = new Dialog(activity);
        dialog.setContentView(webView);
        dialog.setOnDismissListener(d -> {
            currentMessage = null;
            GalroRenManager.postEvent(new CloseInAppEvent());
        });
    }

    public static InAppMessageView show(Activity activity, Message message, boolean nextMessageFormat) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        InAppMessageView view = new InAppMessageView(activity, message);
        current = view;
        currentMessage = message;
        view.dialog.show();
        GalroRenManager.postEvent(new InAppActionDeliveredEvent(message));
        return view;
    }

    public static void dismiss(Activity activity) {
        if (current != null && current.activity == activity) {
            current.release();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void release() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
        if (current == this) {
            current = null;
        }
    }
}
