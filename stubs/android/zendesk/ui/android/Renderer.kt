// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.ui.android

/** A view drawn from a rendering: each update maps the current rendering to the next. */
interface Renderer<T> {
    fun render(renderingUpdate: (T) -> T)
}
