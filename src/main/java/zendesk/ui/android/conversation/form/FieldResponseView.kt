/*
 * Shows a form field's title and response as two stacked text views inflated from a layout. The
 * view keeps the last rendering it applied. Each render call passes that rendering to the caller's
 * function and pushes the result's color and texts into both views, so a caller changes only what
 * its function copies.
 */
package zendesk.ui.android.conversation.form

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.android.xanadu.matchbook.R
import zendesk.ui.android.Renderer as ZuiView

internal class FieldResponseView(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet, 0, 0),
    ZuiView<FieldResponseRendering> {

    private val titleView: TextView
    private val responseView: TextView

    /**
     * Starts from the defaults, so the first render shows empty texts with color 0.
     */
    private var rendering = FieldResponseRendering()

    init {
        inflate(getContext(), R.layout.field_response_view, this)
        orientation = VERTICAL
        titleView = findViewById(R.id.field_response_title)
        // Both lookups must run before the render call below, which writes to these views.
        responseView = findViewById(R.id.field_response_text)

        // Applies the initial rendering to the inflated views.
        render { it }
    }

    override fun render(renderingUpdate: (FieldResponseRendering) -> FieldResponseRendering) {
        // The new rendering is stored only after both views are updated, and the same textColor is
        // used for the title and the response.
        rendering = renderingUpdate(rendering).also {
            titleView.setTextColor(it.state.textColor)
            responseView.setTextColor(it.state.textColor)

            titleView.text = it.state.title
            responseView.text = it.state.response
        }
    }
}
