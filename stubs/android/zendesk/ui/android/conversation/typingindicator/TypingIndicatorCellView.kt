// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.ui.android.conversation.typingindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView
import zendesk.ui.android.Renderer

/** Colours of the typing indicator. */
data class TypingIndicatorCellState(
    val typingDotsColor: Int = 0,
    val typingBackgroundColor: Int = 0,
)

/** Rendering of a [TypingIndicatorCellView]. */
class TypingIndicatorCellRendering(val state: TypingIndicatorCellState = TypingIndicatorCellState()) {
    fun toBuilder() = Builder(state)

    class Builder(private var state: TypingIndicatorCellState) {
        fun state(update: (TypingIndicatorCellState) -> TypingIndicatorCellState) = apply { state = update(state) }
        fun build() = TypingIndicatorCellRendering(state)
    }
}

/** The bubble with three dots shown while the other side types. */
class TypingIndicatorCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextView(context, attrs), Renderer<TypingIndicatorCellRendering> {

    var rendering = TypingIndicatorCellRendering()
        private set

    init {
        text = "\u2022\u2022\u2022"
    }

    override fun render(renderingUpdate: (TypingIndicatorCellRendering) -> TypingIndicatorCellRendering) {
        rendering = renderingUpdate(rendering)
        setTextColor(rendering.state.typingDotsColor)
        background = GradientDrawable().apply { setColor(rendering.state.typingBackgroundColor) }
    }
}
