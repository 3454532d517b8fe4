// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.ui.android.conversation.avatar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import zendesk.ui.android.Renderer

/** Shapes of an avatar. */
enum class AvatarShape {
    CIRCLE,
    SQUARE,
}

/** What an avatar shows. */
data class AvatarImageState(
    val url: Uri? = null,
    val backgroundColor: Int = 0,
    val shape: AvatarShape = AvatarShape.CIRCLE,
)

/** Rendering of an [AvatarImageView]. */
class AvatarImageRendering(val state: AvatarImageState = AvatarImageState()) {
    fun toBuilder() = Builder(state)

    class Builder(private var state: AvatarImageState) {
        fun state(update: (AvatarImageState) -> AvatarImageState) = apply { state = update(state) }
        fun build() = AvatarImageRendering(state)
    }
}

/** The avatar beside a message: its image over a round or square background. */
class AvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ImageView(context, attrs), Renderer<AvatarImageRendering> {

    var rendering = AvatarImageRendering()
        private set

    override fun render(renderingUpdate: (AvatarImageRendering) -> AvatarImageRendering) {
        rendering = renderingUpdate(rendering)
        val state = rendering.state
        background = GradientDrawable().apply {
            shape = if (state.shape == AvatarShape.CIRCLE) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
            setColor(state.backgroundColor)
        }
        contentDescription = state.url?.toString()
    }
}
