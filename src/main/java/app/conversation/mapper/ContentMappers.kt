/*
 * Turns the server's DTOs for buttons, carousel cards and form fields into the conversation model,
 * and turns form fields back into DTOs. The DTO's type string picks the model class. An unknown
 * type yields null, which callers drop. CarouselItemMapper relies on ActionMapper for each card's
 * buttons.
 */
package app.conversation.mapper

import model.dto.ActionDto
import model.dto.CarouselItemDto
import model.dto.FieldDto

/** Maps a message's buttons: replies become ReplyAction, links and postbacks ButtonPart. */
internal object ActionMapper {
    fun toContentPart(dto: ActionDto): ContentPart? = when (dto.type) {
        "reply" -> ContentPart.ReplyAction(dto.id, dto.text, dto.payload, dto.selected ?: false)
        "link", "postback", "webview" -> ContentPart.ButtonPart(dto.id, dto.text, dto.uri, dto.payload)
        else -> null
    }
}

internal object CarouselItemMapper {
    /**
     * Null actions give an empty parts list, and mapNotNull drops actions of unknown type. So a
     * card with reply, link and "video" actions keeps two parts.
     */
    fun toCarouselItem(dto: CarouselItemDto): CarouselItem = CarouselItem(
        id = dto.id,
        title = dto.title,
        description = dto.description,
        mediaUrl = dto.mediaUrl,
        parts = (dto.actions ?: emptyList()).mapNotNull { ActionMapper.toContentPart(it) },
    )
}

internal object FormFieldMapper {
    /**
     * A null checked flag becomes false.
     */
    fun toFormField(dto: FieldDto): FormField? = when (dto.type) {
        "text", "email" -> FormField.TextField(dto.id, dto.label, dto.text, dto.placeholder, dto.maxLength)
        "number" -> FormField.NumberField(dto.id, dto.label, dto.number, dto.minValue, dto.maxValue)
        "checkbox" -> FormField.CheckboxField(dto.id, dto.label, dto.checked ?: false)
        else -> null
    }

    /**
     * The when is exhaustive over the sealed FormField, so a new field class stops compiling here
     * until it is mapped. An "email" field comes back with type "text".
     */
    fun toFormFieldDto(field: FormField): FieldDto = when (field) {
        is FormField.TextField -> FieldDto(field.id, "text", field.label, field.placeholder, text = field.value, maxLength = field.maxLength)
        is FormField.NumberField -> FieldDto(field.id, "number", field.label, number = field.value, minValue = field.minValue, maxValue = field.maxValue)
        is FormField.CheckboxField -> FieldDto(field.id, "checkbox", field.label, checked = field.value)
    }
}
