/*
 * Turns one conversation message into the chat items the conversation screen shows for it.
 * createItems picks a builder by content type, and each builder fills one item with the message's
 * direction, position and shape, plus an author label, an avatar and a footer. The label and
 * avatar appear only for inbound messages at certain grouping positions. createFooter builds the
 * footer's text and tail from the status, the direction and how old the message is against
 * currentTimeProvider. Only the text builder can add a second item, a quick-replies row, and only
 * for the last message.
 */
package zendesk.messaging.android.internal.conversationscreen

import app.conversation.mapper.ContentPart
import app.conversation.mapper.ContentType
import app.conversation.mapper.Message2 as Message
import app.conversation.mapper.MessageContent
import app.conversation.mapper.MessageStatus
import app.conversation.model.Direction
import app.conversation.model.Position
import app.conversation.model.Shape
import chat.message.ChatItem
import chat.message.Footer
import chat.message.TailStatus
import chat.message.Width
import zendesk.messaging.android.internal.extension.millis
import java.time.LocalDateTime
import kotlin.time.Duration.Companion.minutes

/**
 * The clock is injected so the one-minute check in createFooter can be run against a fixed time
 * instead of the device clock.
 */
class ConversationItemFactory(
    private val labelProvider: LabelProvider,
    private val timestampFormatter: TimestampFormatter,
    private val currentTimeProvider: () -> LocalDateTime = { LocalDateTime.now() },
) {

    private companion object

    // Builds a single full-width carousel item. The author name is shown only for inbound messages
    // at STANDALONE or GROUP_TOP. The avatar is taken straight from the author with no direction
    // or position check.
    private fun createCarouselItems(
        from: Message,
        direction: Direction,
        position: Position,
        shape: Shape,
        isLast: Boolean
    ): List<ChatItem> {
        return buildList {
            add(
                ChatItem.CarouselItem(
                    id = from.messageId,
                    label = getAuthorName(
                        from,
                        direction,
                        position,
                        listOf(Position.STANDALONE, Position.GROUP_TOP)
                    ),
                    avatarUrl = from.author.avatarUrl,
                    direction = direction,
                    position = position,
                    shape = shape,
                    size = Width.FULL_WIDTH,
                    status = from.status,
                    message = from,
                    receipt = getVisibleFooter(
                        wantsFooter = isLast,
                        message = from,
                        direction = direction
                    )
                )
            )
        }
    }

    // Serves both FILE and FILE_UPLOAD. The item id is the message id, unless the content is
    // FormResponseContent, in which case its title is used.
    private fun createFileItems(
        from: Message,
        direction: Direction,
        position: Position,
        shape: Shape,
        isLast: Boolean
    ): List<ChatItem> {
        return buildList {
            add(
                ChatItem.FileMessageItem(
                    id = (from.content as? MessageContent.FormResponseContent)?.title ?: from.messageId,
                    label = getAuthorName(
                        from,
                        direction,
                        position,
                        listOf(Position.STANDALONE, Position.GROUP_TOP)
                    ),
                    avatarUrl = getAvatarImage(
                        from,
                        direction,
                        position,
                        listOf(Position.STANDALONE, Position.GROUP_BOTTOM)
                    ),
                    direction = direction,
                    position = position,
                    shape = shape,
                    status = from.status,
                    message = from,
                    receipt = getVisibleFooter(
                        wantsFooter = isLast,
                        message = from,
                        direction = direction
                    )
                )
            )
        }
    }

    // Serves both FORM and FORM_RESPONSE. For inbound messages in the Failed state, createFooter
    // gives these types the form-submitted label instead of a time.
    private fun createFormItems(
        from: Message,
        direction: Direction,
        position: Position,
        shape: Shape,
        isLast: Boolean
    ): List<ChatItem> {
        return buildList {
            add(
                ChatItem.FormMessageItem(
                    id = from.messageId,
                    label = getAuthorName(
                        from,
                        direction,
                        position,
                        listOf(Position.STANDALONE, Position.GROUP_TOP)
                    ),
                    avatarUrl = getAvatarImage(
                        from,
                        direction,
                        position,
                        listOf(Position.STANDALONE, Position.GROUP_BOTTOM)
                    ),
                    direction = direction,
                    position = position,
                    shape = shape,
                    status = from.status,
                    message = from,
                    receipt = getVisibleFooter(
                        wantsFooter = isLast,
                        message = from,
                        direction = direction
                    )
                )
            )
        }
    }

    // Builds one image item, with the same label, avatar and footer rules as the text and form
    // builders.
    private fun createImageItems(
        from: Message,
        direction: Direction,
        position: Position,
        shape: Shape,
        isLast: Boolean
    ): List<ChatItem> {
        return buildList {
            add(
                ChatItem.ImageMessageItem(
                    id = from.messageId,
                    label = getAuthorName(
                        from,
                        direction,
                        position,
                        listOf(Position.STANDALONE, Position.GROUP_TOP)
                    ),
                    avatarUrl = getAvatarImage(
                        from,
                        direction,
                        position,
                        listOf(Position.STANDALONE, Position.GROUP_BOTTOM)
                    ),
                    direction = direction,
                    position = position,
                    shape = shape,
                    status = from.status,
                    message = from,
                    receipt = getVisibleFooter(
                        wantsFooter = isLast,
                        message = from,
                        direction = direction
                    )
                )
            )
        }
    }

    // The when is used as a value, so it must cover every ContentType, and a new type will not
    // compile until it is mapped here. For example, a FILE_UPLOAD message goes to createFileItems
    // and yields a one-element list holding a FileMessageItem. Callers decide isLast, which
    // controls both the footer and quick replies.
    fun createItems(
        message: Message,
        direction: Direction,
        position: Position,
        shape: Shape,
        isLast: Boolean
    ): List<ChatItem> =
        when (message.content.type) {
            ContentType.TEXT -> createTextItems(message, direction, position, shape, isLast)
            ContentType.IMAGE -> createImageItems(message, direction, position, shape, isLast)
            ContentType.FILE, ContentType.FILE_UPLOAD -> createFileItems(
                message, direction, position, shape, isLast
            )
            ContentType.CAROUSEL -> createCarouselItems(message, direction, position, shape, isLast)
            ContentType.LIST, ContentType.LOCATION -> createListItems(
                message, direction, position, shape, isLast
            )
            ContentType.FORM, ContentType.FORM_RESPONSE -> createFormItems(
                message, direction, position, shape, isLast
            )
            ContentType.UNSUPPORTED -> createUnsupportedItems(message, direction, position, shape, isLast)
        }

    // LIST and LOCATION content both become a normal-width MessageContainer. As with files, the id
    // falls back to the message id unless the content is FormResponseContent.
    private fun createListItems(
        from: Message,
        direction: Direction,
        position: Position,
        shape: Shape,
        isLast: Boolean
    ): List<ChatItem> {
        return buildList {
            add(
                ChatItem.MessageContainer(
                    id = (from.content as? MessageContent.FormResponseContent)?.title ?: from.messageId,
                    label = getAuthorName(
                        from,
                        direction,
                        position,
                        listOf(Position.STANDALONE, Position.GROUP_TOP)
                    ),
                    avatarUrl = getAvatarImage(
                        from,
                        direction,
                        position,
                        listOf(Position.STANDALONE, Position.GROUP_BOTTOM)
                    ),
                    direction = direction,
                    position = position,
                    shape = shape,
                    size = Width.NORMAL,
                    status = from.status,
                    message = from,
                    receipt = getVisibleFooter(
                        wantsFooter = isLast,
                        message = from,
                        direction = direction
                    )
                )
            )
        }
    }

    // Always adds the text item first, so when a quick-replies item is present it comes right
    // after its message.
    private fun createTextItems(
        from: Message,
        direction: Direction,
        position: Position,
        shape: Shape,
        isLast: Boolean
    ): List<ChatItem> {
        return buildList {
            add(
                ChatItem.TextMessageItem(
                    id = from.messageId,
                    label = getAuthorName(
                        from,
                        direction,
                        position,
                        listOf(Position.STANDALONE, Position.GROUP_TOP)
                    ),
                    avatarUrl = getAvatarImage(
                        from,
                        direction,
                        position,
                        listOf(Position.STANDALONE, Position.GROUP_BOTTOM)
                    ),
                    direction = direction,
                    position = position,
                    shape = shape,
                    status = from.status,
                    message = from,
                    receipt = getVisibleFooter(
                        wantsFooter = isLast,
                        message = from,
                        direction = direction
                    )
                )
            )

            // Quick reply buttons are only offered under the last message
            if (isLast) {
                // Quick replies need ItemsContent whose items list is non-null and holds at least
                // one ButtonPart. Non-button parts are dropped. For example, items of two buttons
                // and one other part give a QuickRepliesItem with two replies, while no buttons
                // give only the text item.
                from.content.takeIf { it is MessageContent.ItemsContent }
                    ?.let {
                        // The explicit cast is needed because the type check inside takeIf does
                        // not smart-cast the value passed on to let. It cannot fail, since takeIf
                        // only lets ItemsContent through.
                        it as MessageContent.ItemsContent
                        it.items?.filterIsInstance<ContentPart.ButtonPart>()
                    }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        // The quick-replies item's id is the message id turned into a string, so
                        // it matches the id of the text item above it.
                        add(
                            ChatItem.QuickRepliesItem(
                                id = "${from.messageId}",
                                replies = it
                            )
                        )
                    }
            }
        }
    }

    // Content the screen cannot render is still shown as a normal-width TextMessageItem. This way
    // it keeps its place in the group, along with its label, avatar and footer.
    private fun createUnsupportedItems(
        from: Message,
        direction: Direction,
        position: Position,
        shape: Shape,
        isLast: Boolean
    ): List<ChatItem> {
        return buildList {
            add(
                ChatItem.TextMessageItem(
                    id = from.messageId,
                    label = getAuthorName(
                        from,
                        direction,
                        position,
                        listOf(Position.STANDALONE, Position.GROUP_TOP)
                    ),
                    avatarUrl = getAvatarImage(
                        from,
                        direction,
                        position,
                        listOf(Position.STANDALONE, Position.GROUP_BOTTOM)
                    ),
                    direction = direction,
                    position = position,
                    shape = shape,
                    size = Width.NORMAL,
                    status = from.status,
                    message = from,
                    receipt = getVisibleFooter(
                        wantsFooter = isLast,
                        message = from,
                        direction = direction
                    )
                )
            )
        }
    }

    // Returns null for outbound messages or for positions outside wantedPositions. Every builder
    // passes STANDALONE and GROUP_TOP, so an inbound group shows the name only on its first
    // message. For example, an inbound GROUP_BOTTOM message gets no name.
    private fun getAuthorName(
        rawMessage: Message,
        direction: Direction,
        position: Position,
        wantedPositions: List<Position>
    ) = rawMessage.author.name.takeIf { direction == Direction.INBOUND && position in wantedPositions }

    // Uses the same null rules as getAuthorName, but builders pass STANDALONE and GROUP_BOTTOM. So
    // an inbound group shows the avatar only on its last message, and outbound messages never get
    // one.
    private fun getAvatarImage(
        rawMessage: Message,
        direction: Direction,
        position: Position,
        wantedPositions: List<Position>
    ) = rawMessage.author.avatarUrl.takeIf { direction == Direction.INBOUND && position in wantedPositions }

    // The footer is built every time but only kept for the last message or a failed one
    private fun getVisibleFooter(
        wantsFooter: Boolean,
        message: Message,
        direction: Direction
    ) = createFooter(message, direction).takeIf {
        // A failed message keeps its footer even when it is not last, so its failure label stays
        // visible mid-list. A sent message that is not last gets null.
        wantsFooter || message.status is MessageStatus.Failed
    }

    // Picks the text from direction, status and age, and the tail from status alone, so inbound
    // and outbound messages with the same status share a tail.
    private fun createFooter(
        rawMessage: Message,
        direction: Direction
    ): Footer {
        val medTime = rawMessage.timestamp
        val state = rawMessage.status
        // Compares epoch milliseconds against 60000. A message 30 seconds old gives 30000 and
        // counts as within a minute, while one 90 seconds old gives 90000 and does not. A
        // timestamp ahead of the clock gives a negative difference, which also counts.
        val isWithinMinute = currentTimeProvider().millis() - medTime.millis() <= 1.minutes.inWholeMilliseconds
        // For outbound messages, pending and failed states override any time. Other states show
        // the sent label for up to a minute, then the formatted time wrapped in timestampLabel.
        val footerText = if (direction == Direction.OUTBOUND) {
            when (state) {
                is MessageStatus.Pending -> labelProvider.sendingLabel()
                is MessageStatus.Failed -> {
                    if (state.failure == MessageStatus.FailureReason.CONTENT_TOO_LARGE) {
                        // A CONTENT_TOO_LARGE failure gets its own label, with this number passed
                        // to contentTooLargeLabel. Any other failure reason falls back to the
                        // generic failed label.
                        labelProvider.contentTooLargeLabel(50)
                    } else {
                        labelProvider.failedLabel()
                    }
                }

                else -> if (isWithinMinute) labelProvider.sentLabel() else labelProvider.timestampLabel(timestampFormatter.format(medTime))
            }
        } else {
            // An inbound form or form response in the Failed state shows the form-submitted label.
            // Any other inbound message shows the received label for up to a minute, then the bare
            // formatted time, which is not wrapped in timestampLabel as outbound times are.
            if (state is MessageStatus.Failed &&
                (rawMessage.content.type == ContentType.FORM || rawMessage.content.type == ContentType.FORM_RESPONSE)
            ) {
                labelProvider.formSubmittedLabel()
            } else {
                if (isWithinMinute) {
                    labelProvider.receivedLabel()
                } else {
                    timestampFormatter.format(medTime)
                }
            }
        }
        // This when is also used as a value with no else, so the build depends on Pending, Sent
        // and Failed being every status there is.
        val tailType = when (state) {
            is MessageStatus.Pending -> TailStatus.TAIL_SENDING
            is MessageStatus.Sent -> TailStatus.TAIL_SENT
            is MessageStatus.Failed -> TailStatus.FAILED
        }
        return Footer(
            label = footerText,
            tail = tailType
        )
    }
}
