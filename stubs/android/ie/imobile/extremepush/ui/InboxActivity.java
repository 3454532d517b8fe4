// Stand-in for the ExtremePush SDK, which the registry does not serve: not the vendor's code.
package ie.imobile.extremepush.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.push.MessageParser;
import app.push2.Prefs;
import galroren.GalroRenManager;

/**
 * Shows the inbox last received from the push server (the "html" of its inboxList answer).
 */
public class InboxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        String inbox = MessageParser.parseHtml(Prefs.getInboxContent(this), this);
        webView.loadData(inbox, "text/html", "utf-8");
        setContentView(webView);
    }

    @Override
    protected void onDestroy() {
        GalroRenManager.inboxOpen = false;
        super.onDestroy();
    }
}
