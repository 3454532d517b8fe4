/*
 * Click handler for in-app link spans: a URL containing "livechat" starts the Zendesk SDK, and any
 * other URL is ignored.
 */
package com.android.xanadu.matchbook.misc.ui

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import com.android.xanadu.matchbook.tracking.zendesk.ZendeskManager

internal class InternalMatchbookUrlSpan(private val context: Context, private val url: String) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        when {
            url.contains("livechat")->{
                ZendeskManager.requireInstance().startSdk(context)
            }
        }
    }
}
