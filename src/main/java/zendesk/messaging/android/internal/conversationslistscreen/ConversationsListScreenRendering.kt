/*
 * Holds the callbacks and the state for the conversations list screen in read-only fields, so a
 * new rendering is made by copying an old one rather than by changing it. toBuilder copies every
 * field into a Builder, the with methods and updateState replace single fields, and build hands
 * the Builder to the secondary constructor, which copies them back. Every callback defaults to a
 * lambda that does nothing, and state defaults to a ConversationsListScreenState built with its
 * own defaults.
 */
package zendesk.messaging.android.internal.conversationslistscreen

import zendesk.ui.android.conversations.ConversationEntry.ListItemClickEvent
import zendesk.ui.android.conversations.ConversationEntry.ListItemEvent

/**
 * Callbacks and state used to render the conversations list screen.
 */
internal class ConversationsListScreenRendering(
    val onBackButtonClicked: () -> Unit = {},
    val onClickLambda: () -> Unit = {},
    val onListItemClick: (ListItemClickEvent) -> Unit = {},
    val onSecondaryClick: () -> Unit = {},
    val onItemClick: (ListItemEvent) -> Unit = {},
    val onEventLambda: () -> Unit = {},
    val onStartPaging: () -> Unit = {},
    val onDismissCreateConversationError: () -> Unit = {},
    val state: ConversationsListScreenState = ConversationsListScreenState()
) {

    // Copies all nine Builder fields; a field added to the class must also be copied here and in
    // the Builder's copying constructor, or it quietly falls back to its default.
    constructor(builder: Builder) : this(
        onBackButtonClicked = builder.onBackButtonClicked,
        onClickLambda = builder.onClickLambda,
        onListItemClick = builder.onListItemClick,
        onSecondaryClick = builder.onSecondaryClick,
        onItemClick = builder.onItemClick,
        onEventLambda = builder.onEventLambda,
        onStartPaging = builder.onStartPaging,
        onDismissCreateConversationError = builder.onDismissCreateConversationError,
        state = builder.state
    )

    // Starting from this keeps every current callback and the state, so
    // toBuilder().withOnStartPaging(f).build() differs from this rendering only in onStartPaging.
    fun toBuilder() = Builder(this)

    // Mirrors the rendering's fields with the same defaults, so Builder().build() has the same
    // field values as a rendering made with no arguments.
    class Builder() {
        var onBackButtonClicked: () -> Unit = {}
        var onClickLambda: () -> Unit = {}
        var onListItemClick: (ListItemClickEvent) -> Unit = {}
        var onSecondaryClick: () -> Unit = {}
        var onItemClick: (ListItemEvent) -> Unit = {}
        var onEventLambda: () -> Unit = {}
        var onStartPaging: () -> Unit = {}
        var onDismissCreateConversationError: () -> Unit = {}
        var state = ConversationsListScreenState()

        // The lambdas and the state object are shared with the source rendering, not duplicated.
        constructor(rendering: ConversationsListScreenRendering) : this() {
            this.onBackButtonClicked = rendering.onBackButtonClicked
            this.onClickLambda = rendering.onClickLambda
            this.onListItemClick = rendering.onListItemClick
            this.onSecondaryClick = rendering.onSecondaryClick
            this.onItemClick = rendering.onItemClick
            this.onEventLambda = rendering.onEventLambda
            this.onStartPaging = rendering.onStartPaging
            this.onDismissCreateConversationError = rendering.onDismissCreateConversationError
            this.state = rendering.state
        }

        // The fields are read when build is called, so changes made to this Builder afterwards do
        // not reach the returned rendering.
        fun build(): ConversationsListScreenRendering = ConversationsListScreenRendering(this)

        fun withOnBackButtonClicked(onBackButtonClicked: () -> Unit): Builder = apply {
            this.onBackButtonClicked = onBackButtonClicked
        }

        fun withOnClickLambda(onClickLambda: () -> Unit): Builder = apply {
            this.onClickLambda = onClickLambda
        }

        fun withOnDismissCreateConversationError(onDismissCreateConversationError: () -> Unit): Builder = apply {
            this.onDismissCreateConversationError = onDismissCreateConversationError
        }

        fun withOnListItemClick(onListItemClickLambda: (ListItemClickEvent) -> Unit): Builder = apply {
            this.onListItemClick = onListItemClickLambda
        }

        fun withOnEventLambda(onEventLambda: () -> Unit): Builder = apply {
            this.onEventLambda = onEventLambda
        }

        fun withOnSecondaryClick(onClickLambda: () -> Unit): Builder = apply {
            this.onSecondaryClick = onClickLambda
        }

        fun withOnItemClick(onClickLambda: (ListItemEvent) -> Unit): Builder = apply {
            this.onItemClick = onClickLambda
        }

        fun withOnStartPaging(onStartPagingLambda: () -> Unit): Builder = apply {
            this.onStartPaging = onStartPagingLambda
        }

        // Runs the lambda with the current state as its receiver and stores what it returns, so
        // updateState { copy(title = "Inbox") } replaces only the title; repeated calls apply in
        // order, each seeing the state the previous one left.
        fun updateState(stateUpdate: ConversationsListScreenState.() -> ConversationsListScreenState): Builder = apply {
            state = stateUpdate(state)
        }
    }
}
