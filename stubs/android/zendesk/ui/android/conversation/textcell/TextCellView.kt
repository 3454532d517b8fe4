// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.ui.android.conversation.textcell

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView
import zendesk.messaging.android.internal.WebViewSize
import zendesk.ui.android.Renderer
import zendesk.ui.android.internal.ContextMenuItem

/** What a text cell shows, and its colours. */
data class TextCellState(
    val text: String = "",
    val contextMenuItems: List<ContextMenuItem> = emptyList(),
    val copyActions: List<ContextMenuItem> = emptyList(),
    val isAiMessage: Boolean = false,
    val aiDisclaimerTextColor: Int = 0,
    val aiDisclaimerImageColor: Int = 0,
    val aiDisclaimerBorderColor: Int = 0,
    val textColor: Int = 0,
    val backgroundColor: Int = 0,
    val borderColor: Int = 0,
    val textBubbleStyle: Int = 0,
    val buttonTextColor: Int = 0,
    val buttonIconTint: Int = 0,
    val buttonDisabledTextColor: Int = 0,
    val buttonDisabledIconTint: Int = 0,
)

/** Rendering of a [TextCellView]: its state and what taps do. */
class TextCellRendering(
    val state: TextCellState = TextCellState(),
    val onCellClicked: (String) -> Unit = {},
    val onCellTextClicked: (String) -> Unit = {},
    val onUriClicked: (String, String) -> Unit = { _, _ -> },
    val onWebViewMessage: (String, WebViewSize, String) -> Unit = { _, _, _ -> },
    val onCopyText: (String) -> Unit = {},
    val onSendPostbackMessage: (String, String) -> Unit = { _, _ -> },
) {
    fun toBuilder() = Builder(this)

    class Builder(rendering: TextCellRendering) {
        private var state = rendering.state
        private var onCellClicked = rendering.onCellClicked
        private var onCellTextClicked = rendering.onCellTextClicked
        private var onUriClicked = rendering.onUriClicked
        private var onWebViewMessage = rendering.onWebViewMessage
        private var onCopyText = rendering.onCopyText
        private var onSendPostbackMessage = rendering.onSendPostbackMessage

        fun state(update: (TextCellState) -> TextCellState) = apply { state = update(state) }
        fun onCellClicked(handler: (String) -> Unit) = apply { onCellClicked = handler }
        fun onCellTextClicked(handler: (String) -> Unit) = apply { onCellTextClicked = handler }
        fun onUriClicked(handler: (String, String) -> Unit) = apply { onUriClicked = handler }
        fun onWebViewMessage(handler: (String, WebViewSize, String) -> Unit) = apply { onWebViewMessage = handler }
        fun onCopyText(handler: (String) -> Unit) = apply { onCopyText = handler }
        fun onSendPostbackMessage(handler: (String, String) -> Unit) = apply { onSendPostbackMessage = handler }
        fun build() = TextCellRendering(state, onCellClicked, onCellTextClicked, onUriClicked, onWebViewMessage, onCopyText, onSendPostbackMessage)
    }
}

/** A message bubble with text. */
class TextCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextView(context, attrs), Renderer<TextCellRendering> {

    var rendering = TextCellRendering()
        private set

    init {
        setPadding(24, 12, 24, 12)
        setOnClickListener { rendering.onCellClicked(text.toString()) }
    }

    override fun render(renderingUpdate: (TextCellRendering) -> TextCellRendering) {
        rendering = renderingUpdate(rendering)
        val state = rendering.state
        text = state.text
        setTextColor(state.textColor)
        background = GradientDrawable().apply {
            cornerRadius = 24f
            setColor(state.backgroundColor)
            if (state.borderColor != 0) setStroke(2, state.borderColor)
        }
    }
}
