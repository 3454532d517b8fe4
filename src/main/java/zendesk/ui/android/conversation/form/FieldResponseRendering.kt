/*
 * Wraps an immutable FieldResponseState for a view to render. Changes go through toBuilder, which
 * seeds a builder with the current state, then update, which replaces that state with a lambda's
 * result, then build, which wraps the result again.
 */
package zendesk.ui.android.conversation.form

internal class FieldResponseRendering(
    builder: FieldResponseRenderingBuilder
) {
    val state: FieldResponseState = builder.state

    /**
     * Yields the default state: an empty title, an empty response and text color 0.
     */
    constructor() : this(FieldResponseRenderingBuilder())

    fun toBuilder(): FieldResponseRenderingBuilder =
        FieldResponseRenderingBuilder(this)

    class FieldResponseRenderingBuilder {
        var state: FieldResponseState = FieldResponseState()

        internal constructor()

        internal constructor(rendering: FieldResponseRendering) {
            this.state = rendering.state
        }

        fun build(): FieldResponseRendering =
            FieldResponseRendering(this)

        // The lambda runs with the current state as receiver, and its return value becomes the new
        // state, so update { copy(title = "Name") } keeps the response and color. apply returns
        // this builder for chaining.
        inline fun update(
            stateUpdate: FieldResponseState.() -> FieldResponseState
        ) = apply { this.state = stateUpdate(state) }
    }
}
