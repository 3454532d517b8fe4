/*
 * Models each row the conversation message list can draw as one subtype of a sealed hierarchy:
 * several kinds of message rows, a load-more row, quick replies, a typing indicator and a divider.
 * Every subtype takes its id as a constructor property, which overrides the abstract id and is
 * also handed to the superclass constructor. Equality is by value over all constructor properties.
 * Most subtypes write equals, hashCode and toString by hand, and two data classes get them
 * generated. Any code that compares two rows therefore sees them as equal only when their subtype
 * and every shown field match.
 */
package chat.message

import app.conversation.mapper.Message2
import app.conversation.mapper.MessageStatus
import app.conversation.model.Direction
import app.conversation.model.Position
import app.conversation.model.Shape
import java.util.UUID

/**
 * Un item destinado a dibujarse en el listado
 * de mensajes de una conversacion.
 */
sealed class ChatItem(private val itemId: String) {
    /**
     * A data class, so equals, hashCode, copy and the componentN functions are generated from all
     * ten constructor properties. No property has a default, so callers must pass every argument,
     * including the nullable label, avatarUrl and receipt.
     */
    data class MessageContainer(
        override val id: String,
        val label: String?,
        val avatarUrl: String?,
        val direction: Direction,
        val position: Position,
        val shape: Shape,
        val size: Width,
        val status: MessageStatus,
        val message: Message2,
        val receipt: Footer?
    ) : ChatItem(id)

    /**
     * Carries the same properties as the other message rows except size, and has no defaults. Its
     * equals, hashCode and toString therefore cover nine properties rather than ten.
     */
    class ImageMessageItem(
        override val id: String,
        val label: String?,
        val avatarUrl: String?,
        val direction: Direction,
        val position: Position,
        val shape: Shape,
        val status: MessageStatus,
        val message: Message2,
        val receipt: Footer?
    ) : ChatItem(id) {
        /**
         * Returns true at once for the same instance. The is check rejects every other type,
         * including other ChatItem subtypes with identical fields. The class is final, so no
         * subclass can make the comparison asymmetric. Each property is then compared with ==,
         * which calls equals and treats two nulls as equal, so message equality rests on
         * Message2's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageMessageItem) return false

            if (id != other.id) return false
            if (label != other.label) return false
            if (avatarUrl != other.avatarUrl) return false
            if (direction != other.direction) return false
            if (position != other.position) return false
            if (shape != other.shape) return false
            if (status != other.status) return false
            if (message != other.message) return false
            if (receipt != other.receipt) return false

            return true
        }

        /**
         * Folds the properties in the same order as equals, multiplying by 31 before adding each
         * one, and a null nullable property adds 0. For example, an id hash of 2 and a label hash
         * of 5 give 31*2+5 = 67 after the label step. Overflow simply wraps. Any property added to
         * equals must be added here too, or equal items could hash differently.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (label?.hashCode() ?: 0)
            result = 31 * result + (avatarUrl?.hashCode() ?: 0)
            result = 31 * result + direction.hashCode()
            result = 31 * result + position.hashCode()
            result = 31 * result + shape.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + (receipt?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints every property in constructor order after a literal prefix. The prefix is plain
         * text, so renaming the class leaves the output unchanged.
         */
        override fun toString(): String {
            return "ImageMessageContainer(" +
                    "id=$id, " +
                    "label=$label, " +
                    "avatarUrl=$avatarUrl, " +
                    "direction=$direction, " +
                    "position=$position, " +
                    "shape=$shape, " +
                    "status=$status, " +
                    "message=$message, " +
                    "receipt=$receipt" +
                    ")"
        }
    }

    /**
     * Only id, direction, status and message are required. position and shape default to
     * STANDALONE, size defaults to NORMAL, and label, avatarUrl and receipt default to null. Named
     * arguments let callers override any single one.
     */
    class TextMessageItem(
        override val id: String,
        val label: String? = null,
        val avatarUrl: String? = null,
        val direction: Direction,
        val position: Position = Position.STANDALONE,
        val shape: Shape = Shape.STANDALONE,
        val size: Width = Width.NORMAL, // TODO: Is necesary when we know the font?
        val status: MessageStatus,
        val message: Message2,
        val receipt: Footer? = null
    ) : ChatItem(id) {

        /**
         * Same pattern as the other rows, but size also takes part, so two text rows differing
         * only in width are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextMessageItem) return false

            if (id != other.id) return false
            if (label != other.label) return false
            if (avatarUrl != other.avatarUrl) return false
            if (direction != other.direction) return false
            if (position != other.position) return false
            if (shape != other.shape) return false
            if (size != other.size) return false
            if (status != other.status) return false
            if (message != other.message) return false
            if (receipt != other.receipt) return false

            return true
        }

        /**
         * Folds size in between shape and status, matching where equals checks it. Keep both
         * methods in the same property set.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (label?.hashCode() ?: 0)
            result = 31 * result + (avatarUrl?.hashCode() ?: 0)
            result = 31 * result + direction.hashCode()
            result = 31 * result + position.hashCode()
            result = 31 * result + shape.hashCode()
            result = 31 * result + size.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + (receipt?.hashCode() ?: 0)
            return result
        }

        /**
         * Lists size as well, in constructor order, under its literal prefix.
         */
        override fun toString(): String {
            return "TextMessageContainer(" +
                    "id=$id, " +
                    "label=$label, " +
                    "avatarUrl=$avatarUrl, " +
                    "direction=$direction, " +
                    "position=$position, " +
                    "shape=$shape, " +
                    "size=$size, " +
                    "status=$status, " +
                    "message=$message, " +
                    "receipt=$receipt" +
                    ")"
        }
    }

    /**
     * Has the same properties and defaults as TextMessageItem. Because equals checks is
     * FormMessageItem, a form row and a text row built from identical values still compare
     * unequal.
     */
    class FormMessageItem(
        override val id: String,
        val label: String? = null,
        val avatarUrl: String? = null,
        val direction: Direction,
        val position: Position = Position.STANDALONE,
        val shape: Shape = Shape.STANDALONE,
        val size: Width = Width.NORMAL, // TODO: Is necesary when we know the font?
        val status: MessageStatus,
        val message: Message2,
        val receipt: Footer? = null
    ) : ChatItem(id) {

        /**
         * Identity shortcut, type check, then each of the ten properties compared with ==.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FormMessageItem) return false

            if (id != other.id) return false
            if (label != other.label) return false
            if (avatarUrl != other.avatarUrl) return false
            if (direction != other.direction) return false
            if (position != other.position) return false
            if (shape != other.shape) return false
            if (size != other.size) return false
            if (status != other.status) return false
            if (message != other.message) return false
            if (receipt != other.receipt) return false

            return true
        }

        /**
         * Same 31-based fold over the ten properties, with null label, avatarUrl or receipt adding
         * 0.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (label?.hashCode() ?: 0)
            result = 31 * result + (avatarUrl?.hashCode() ?: 0)
            result = 31 * result + direction.hashCode()
            result = 31 * result + position.hashCode()
            result = 31 * result + shape.hashCode()
            result = 31 * result + size.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + (receipt?.hashCode() ?: 0)
            return result
        }

        /**
         * Output layout matches the text row, differing only in the prefix.
         */
        override fun toString(): String {
            return "FormMessageContainer(" +
                    "id=$id, " +
                    "label=$label, " +
                    "avatarUrl=$avatarUrl, " +
                    "direction=$direction, " +
                    "position=$position, " +
                    "shape=$shape, " +
                    "size=$size, " +
                    "status=$status, " +
                    "message=$message, " +
                    "receipt=$receipt" +
                    ")"
        }
    }

    /**
     * Same properties and defaults as TextMessageItem. Equality is confined to FileMessageItem
     * instances by the type check in equals.
     */
    class FileMessageItem(
        override val id: String,
        val label: String? = null,
        val avatarUrl: String? = null,
        val direction: Direction,
        val position: Position = Position.STANDALONE,
        val shape: Shape = Shape.STANDALONE,
        val size: Width = Width.NORMAL, // TODO: Is necesary when we know the font?
        val status: MessageStatus,
        val message: Message2,
        val receipt: Footer? = null
    ) : ChatItem(id) {

        /**
         * Compares all ten properties in declaration order and stops at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FileMessageItem) return false

            if (id != other.id) return false
            if (label != other.label) return false
            if (avatarUrl != other.avatarUrl) return false
            if (direction != other.direction) return false
            if (position != other.position) return false
            if (shape != other.shape) return false
            if (size != other.size) return false
            if (status != other.status) return false
            if (message != other.message) return false
            if (receipt != other.receipt) return false

            return true
        }

        /**
         * Kept in step with equals so equal file rows always hash alike.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (label?.hashCode() ?: 0)
            result = 31 * result + (avatarUrl?.hashCode() ?: 0)
            result = 31 * result + direction.hashCode()
            result = 31 * result + position.hashCode()
            result = 31 * result + shape.hashCode()
            result = 31 * result + size.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + (receipt?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints every property, size included, after its literal prefix.
         */
        override fun toString(): String {
            return "FileMessageContainer(" +
                    "id=$id, " +
                    "label=$label, " +
                    "avatarUrl=$avatarUrl, " +
                    "direction=$direction, " +
                    "position=$position, " +
                    "shape=$shape, " +
                    "size=$size, " +
                    "status=$status, " +
                    "message=$message, " +
                    "receipt=$receipt" +
                    ")"
        }
    }

    /**
     * Holds the same ten properties as the text row but declares no defaults, so every argument,
     * including size, must be supplied.
     */
    class CarouselItem(
        override val id: String,
        val label: String?,
        val avatarUrl: String?,
        val direction: Direction,
        val position: Position,
        val shape: Shape,
        val size: Width,
        val status: MessageStatus,
        val message: Message2,
        val receipt: Footer?
    ) : ChatItem(id) {
        /**
         * Value equality over all ten properties, limited to CarouselItem instances.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CarouselItem) return false

            if (id != other.id) return false
            if (label != other.label) return false
            if (avatarUrl != other.avatarUrl) return false
            if (direction != other.direction) return false
            if (position != other.position) return false
            if (shape != other.shape) return false
            if (size != other.size) return false
            if (status != other.status) return false
            if (message != other.message) return false
            if (receipt != other.receipt) return false

            return true
        }

        /**
         * Same fold and null handling as the other message rows.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (label?.hashCode() ?: 0)
            result = 31 * result + (avatarUrl?.hashCode() ?: 0)
            result = 31 * result + direction.hashCode()
            result = 31 * result + position.hashCode()
            result = 31 * result + shape.hashCode()
            result = 31 * result + size.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + (receipt?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints all properties under its own literal prefix.
         */
        override fun toString(): String {
            return "CarouselContainer(" +
                    "id=$id, " +
                    "label=$label, " +
                    "avatarUrl=$avatarUrl, " +
                    "direction=$direction, " +
                    "position=$position, " +
                    "shape=$shape, " +
                    "size=$size, " +
                    "status=$status, " +
                    "message=$message, " +
                    "receipt=$receipt" +
                    ")"
        }
    }

    /**
     * Without an explicit id, each construction draws a new random UUID. Two load-more rows built
     * that way never compare equal, even with matching status and text. Pass a fixed id when the
     * same row must be recognised across rebuilds.
     */
    class LoadMoreItem(
        override val id: String = UUID.randomUUID().toString(),
        val failedRetryText: String? = null,
        val status: LoadMoreStatus
    ) : ChatItem(id) {
        /**
         * Compares id, failedRetryText and status. A null failedRetryText equals only another
         * null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadMoreItem) return false

            if (id != other.id) return false
            if (failedRetryText != other.failedRetryText) return false
            if (status != other.status) return false

            return true
        }

        /**
         * Null failedRetryText contributes 0. status is non-null and always hashed directly.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (failedRetryText?.hashCode() ?: 0)
            result = 31 * result + status.hashCode()
            return result
        }

        /**
         * Prints id, the retry text and status.
         */
        override fun toString(): String {
            return "LoadMore(" +
                    "id=$id, " +
                    "failedRetryText=$failedRetryText, " +
                    "status=$status" +
                    ")"
        }
    }

    /**
     * As a data class, equals and hashCode are generated from id and replies. replies is compared
     * with List equals, so element order and each element's equals matter. The star projection
     * accepts a list of any element type. The toString below replaces the generated one.
     */
    data class QuickRepliesItem(
        override val id: String,
        val replies: List<*>
    ) : ChatItem(id) {
        /**
         * Prints id and the list's own string form.
         */
        override fun toString(): String {
            return "QuickReply(" +
                    "id=$id, " +
                    "replies=$replies" +
                    ")"
        }
    }

    /**
     * avatarUrl is non-null here, unlike in the message rows, so callers must always supply one.
     */
    class TypingIndicatorItem(
        override val id: String,
        val avatarUrl: String
    ) : ChatItem(id) {
        /**
         * Two typing indicators are equal only when both id and avatarUrl match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TypingIndicatorItem) return false

            if (id != other.id) return false
            if (avatarUrl != other.avatarUrl) return false

            return true
        }

        /**
         * avatarUrl is hashed without a null fallback because the type cannot be null.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + avatarUrl.hashCode()
            return result
        }

        /**
         * Prints id and avatarUrl.
         */
        override fun toString(): String {
            return "TypingIndicatorContainer(" +
                    "id=$id, " +
                    "avatarUrl=$avatarUrl" +
                    ")"
        }
    }

    /**
     * type is a var, and both equals and hashCode read it. Changing it while the item is held in a
     * hash-based set or used as a map key changes its hash, so the collection can no longer find
     * it. Replace the item in the collection instead.
     */
    class MessagesDividerItem(
        override val id: String,
        val text: String,
        var type: DividerType
    ) : ChatItem(id) {
        /**
         * Compares id, text and the current value of type.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessagesDividerItem) return false

            if (id != other.id) return false
            if (text != other.text) return false
            if (type != other.type) return false

            return true
        }

        /**
         * Reads type at call time, so the result changes whenever type is reassigned.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        /**
         * Prints id, text and the current type.
         */
        override fun toString(): String {
            return "MessagesDivider(" +
                    "id=$id, " +
                    "text=$text, " +
                    "type=$type" +
                    ")"
        }
    }

    /**
     * Every subtype overrides this with its own constructor property. That same value is also
     * passed to the superclass constructor, where it is kept as the private itemId. Equality,
     * hashing and printing in the subtypes all read id.
     */
    abstract val id: String
}
