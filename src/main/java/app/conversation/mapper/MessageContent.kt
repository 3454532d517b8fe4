/*
 * Defines the content a message can carry. MessageContent is sealed, and each subclass fixes its
 * own ContentType. Reply and button parts attach to text, images and carousel cards, and form
 * fields make up forms and form responses. ContentType.fromValue maps the wire string to a type
 * and falls back to UNSUPPORTED.
 */
package app.conversation.mapper

/** Kinds of message content. */
enum class ContentType(val value: String) {
    TEXT("text"),
    IMAGE("image"),
    FILE("file"),
    FILE_UPLOAD("fileUpload"),
    CAROUSEL("carousel"),
    LIST("list"),
    LOCATION("location"),
    FORM("form"),
    FORM_RESPONSE("formResponse"),
    UNSUPPORTED("unsupported");

    companion object {
        /**
         * Matching is exact and case-sensitive. "fileUpload" maps to FILE_UPLOAD, while
         * "fileupload", "video" or null map to UNSUPPORTED.
         */
        fun fromValue(value: String?): ContentType = entries.firstOrNull { it.value == value } ?: UNSUPPORTED
    }
}

/** The content of a message. */
sealed class MessageContent(val type: ContentType) {
    /**
     * Text with optional parts is typed TEXT. items defaults to null, so readers must treat null
     * and an empty list alike.
     */
    data class ItemsContent(
        val text: String,
        val items: List<ContentPart>? = null,
    ) : MessageContent(ContentType.TEXT)

    /**
     * Each card carries its own parts list, built by CarouselItemMapper.
     */
    data class CarouselContent(val items: List<CarouselItem>) : MessageContent(ContentType.CAROUSEL)

    /**
     * submitted is a required flag, and fields keep the typed value each form field holds.
     */
    data class FormContent(
        val formId: String,
        val fields: List<FormField>,
        val submitted: Boolean,
    ) : MessageContent(ContentType.FORM)

    data class FormResponseContent(
        val formId: String,
        val items: List<FormField>,
        val title: String? = null,
    ) : MessageContent(ContentType.FORM_RESPONSE)

    /**
     * Unlike FileContent, url may be null here and the image may carry parts.
     */
    data class ImageContent(
        val text: String,
        val mimeType: String,
        val url: String?,
        val fileName: String,
        val size: Long,
        val items: List<ContentPart>? = null,
    ) : MessageContent(ContentType.IMAGE)

    data class FileContent(
        val text: String,
        val url: String,
        val fileName: String,
        val size: Long,
        val mimeType: String,
    ) : MessageContent(ContentType.FILE)

    /**
     * Holds the uri, name, size and MIME type of a file being sent, typed FILE_UPLOAD rather than
     * FILE.
     */
    data class FileUploadContent(
        val uri: String,
        val name: String,
        val size: Long,
        val mimeType: String,
    ) : MessageContent(ContentType.FILE_UPLOAD)

    /**
     * This is a plain class, not an object, so each parse may create its own instance. The equals
     * and hashCode below make all instances equal and hash alike, so data classes that hold one
     * still compare equal.
     */
    class UnknownContent : MessageContent(ContentType.UNSUPPORTED) {
        override fun equals(other: Any?): Boolean = other is UnknownContent
        override fun hashCode(): Int = javaClass.hashCode()
    }
}

/** A part of a message: a reply offered, or a button. */
sealed class ContentPart {
    /**
     * Every part has an id and a text, so a mixed list of replies and buttons can be read and
     * keyed without checking the subclass.
     */
    abstract val id: String
    abstract val text: String

    /**
     * selected defaults to false, the same value ActionMapper gives when the DTO's flag is null.
     */
    data class ReplyAction(
        override val id: String,
        override val text: String,
        val payload: String? = null,
        val selected: Boolean = false,
    ) : ContentPart()

    data class ButtonPart(
        override val id: String,
        override val text: String,
        val uri: String? = null,
        val payload: String? = null,
    ) : ContentPart()
}

/** One card of a carousel, with its buttons. */
data class CarouselItem(
    val id: String,
    val title: String,
    val description: String?,
    val mediaUrl: String?,
    val parts: List<ContentPart>,
)

/** A field of a form, with the value given. */
sealed class FormField {
    /**
     * Every field has an id, but its label may be null. Each subclass carries its own typed value,
     * so the value's type follows the field's class.
     */
    abstract val id: String
    abstract val label: String?

    data class TextField(
        override val id: String,
        override val label: String? = null,
        val value: String? = null,
        val placeholder: String? = null,
        val maxLength: Int? = null,
    ) : FormField()

    /**
     * value, minValue and maxValue are stored as given. No check here ties the value to its
     * bounds.
     */
    data class NumberField(
        override val id: String,
        override val label: String? = null,
        val value: Double? = null,
        val minValue: Double? = null,
        val maxValue: Double? = null,
    ) : FormField()

    data class CheckboxField(
        override val id: String,
        override val label: String? = null,
        val value: Boolean = false,
    ) : FormField()
}
