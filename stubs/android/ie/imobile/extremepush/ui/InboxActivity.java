// Stand-in for the ExtremePush SDK, which the registry does not serve: not the vendor's code.
package ie.imobile.extremepush.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONObject;

import app.push.ApiClient;
import app.push.MessageParser;
import app.push2.EventBus;
import app.push2.Prefs;
import eventbus.EventSubscriber;
import galroren.GalroRenManager;
import ie.imobile.extremepush.api.model.InboxMessage;

/**
 * Shows the inbox: the one last received at once, then the push server's (the "html" of its inboxList
 * answer). A tapped message goes back to the push manager, which reports it opened and opens its
 * deep link or URL when the app's activity resumes.
 */
public class InboxActivity extends Activity {
    private WebView webView;
    private JSONArray items = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return open(url);
            }
        });
        setContentView(webView);
        show(Prefs.getInboxContent(this));
        EventBus.getInstance().register(this);
        ApiClient.getInstance().checkInbox(this);
    }

    @EventSubscriber
    public void show(InboxMessage inboxMessage) {
        show(inboxMessage.mInbox);
    }

    private void show(String inbox) {
        webView.loadData(MessageParser.parseHtml(inbox, this), "text/html", "utf-8");
        try {
            items = new JSONObject(inbox).optJSONArray("items");
        } catch (Exception e) {
            items = new JSONArray();
        }
    }

    private boolean open(String url) {
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null && (url.equals(item.optString("deeplink")) || url.equals(item.optString("url")))) {
                Intent result = new Intent()
                        .putExtra("id", item.optString("id"))
                        .putExtra(url.equals(item.optString("url")) ? "url" : "deeplink", url)
                        .putExtra("open", 1)
                        .putExtra("new_intent_from_inbox", true);
                Prefs.setPendingIntent(result);
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(this);
        GalroRenManager.inboxOpen = false;
        super.onDestroy();
    }
}
