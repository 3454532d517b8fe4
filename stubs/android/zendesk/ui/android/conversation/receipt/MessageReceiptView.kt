// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.ui.android.conversation.receipt

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The line under a message: its status or time. */
class MessageReceiptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextView(context, attrs)
