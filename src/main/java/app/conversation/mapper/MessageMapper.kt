/*
 * Converts message DTOs from the service into Message2 models, and Message2 models back into send
 * requests. toMessage builds the draft and metadata and hands the payload to toContent, which
 * picks a MessageContent variant from the DTO type. toMessageList applies toMessage to every DTO
 * of a page. toSendRequest accepts only text and form-response content. mergeFormState finds a
 * response's form by message id, the same id toContent stores as a form's formId.
 */
package app.conversation.mapper

import java.time.LocalDateTime
import model.dto.MessageDto
import model.dto.MessageListDto
import model.dto.SendRequest
import util.TimeMapper

// Copies the current field values of the form a response answers into the response's own fields.
internal fun mergeFormState(v: Message2, conversation: Conversation): Message2 {
  val cur = v.content
  // Messages that are not form responses come back unchanged, as do responses whose form message
  // is missing from the conversation or is not form content.
  if (cur !is MessageContent.FormResponseContent) return v
  val targetContent = conversation.messages.firstOrNull { it.id == cur.formId }?.content
  if (targetContent !is MessageContent.FormContent) return v
  // Each item is matched to a form field by id. When no field matches, or the matching field is a
  // different kind, the item is kept as it is.
  val newItems = cur.items.map { item ->
    val targetItem = targetContent.fields.firstOrNull { it.id == item.id }
    when (item) {
      is FormField.NumberField -> if (targetItem is FormField.NumberField) item.copy(
        value = targetItem.value,
        minValue = targetItem.minValue,
        maxValue = targetItem.maxValue,
      ) else item
      is FormField.CheckboxField -> if (targetItem is FormField.CheckboxField) item.copy(value = targetItem.value) else item
      is FormField.TextField -> if (targetItem is FormField.TextField) item.copy(
        value = targetItem.value,
        placeholder = targetItem.placeholder,
        maxLength = targetItem.maxLength,
      ) else item
    }
  }
  // Only the content is replaced; id, status and the other message fields are kept.
  return v.copy(content = cur.copy(items = newItems))
}

/**
 * Returns true when either the local ids or the server ids are equal; both do not need to match.
 */
internal fun isSameMessage(v: Message2, message: Message2) =
  v.localId == message.localId || v.id == message.id

/**
 * localId falls back to the server id when the DTO has no action local id. The status is always
 * Sent, and time stays null unless a value is passed in.
 */
internal fun toMessage(
  dto: MessageDto,
  time: LocalDateTime? = null,
  localId: String = dto.action?.localId ?: dto.id,
): Message2 {
  return Message2(
    id = dto.id,
    draft = MessageDraft(
      text = dto.draftText,
      author = MessageAuthor.fromValue(dto.role),
      options = dto.options?.mapNotNull { MessageOption.fromValue(it) } ?: emptyList(),
      name = dto.name ?: "",
      authorId = dto.authorId,
    ),
    status = MessageStatus.Sent(),
    time = time,
    timestamp = TimeMapper.toLocalDateTime(dto.timestamp),
    timestampMillis = dto.timestamp,
    content = toContent(dto),
    metadata = dto.metadata,
    actionId = dto.action?.id ?: "",
    localId = localId,
    conversationId = dto.conversationId,
  )
}

internal fun toContent(dto: MessageDto): MessageContent {
  // Missing lists become empty lists, and entries rejected by the field or action mappers are
  // dropped, so content is still built from partial DTOs. A form uses its own message id as its
  // formId.
  return when (ContentType.Companion.fromValue(dto.type)) {
    ContentType.TEXT -> MessageContent.ItemsContent(
      text = dto.text ?: "",
      items = (dto.actionItems ?: emptyList()).mapNotNull { ActionMapper.toContentPart(it) },
    )
    ContentType.CAROUSEL -> MessageContent.CarouselContent(
      items = (dto.carouselItems ?: emptyList()).map(CarouselItemMapper::toCarouselItem),
    )
    ContentType.FORM -> MessageContent.FormContent(
      formId = dto.id,
      fields = (dto.fields ?: emptyList()).mapNotNull { FormFieldMapper.toFormField(it) },
      submitted = dto.submitted ?: false,
    )
    ContentType.FORM_RESPONSE -> MessageContent.FormResponseContent(
      formId = dto.formId ?: "",
      items = (dto.fields ?: emptyList()).mapNotNull { FormFieldMapper.toFormField(it) },
    )
    ContentType.IMAGE -> MessageContent.ImageContent(
      text = dto.text ?: "",
      mimeType = dto.mimeType ?: "",
      url = dto.url,
      fileName = dto.fileName ?: "",
      size = dto.size ?: 0L,
      items = (dto.actionItems ?: emptyList()).mapNotNull { ActionMapper.toContentPart(it) },
    )
    ContentType.FILE -> MessageContent.FileContent(
      text = dto.text ?: "",
      url = dto.url ?: "",
      fileName = dto.fileName ?: "",
      size = dto.size ?: 0L,
      mimeType = dto.mimeType ?: "",
    )
    else -> dto.fallbackText?.takeIf { it.isNotBlank() }?.let {
      MessageContent.ItemsContent(text = it)
    } ?: MessageContent.UnknownContent()
  }
}

/**
 * hasPrevious and hasNext are passed through, including null; each message gets the default time
 * and local id.
 */
internal fun toMessageList(dto: MessageListDto): MessageList = MessageList(
  messages = dto.messages.map { toMessage(it) },
  hasPrevious = dto.hasPrevious,
  hasNext = dto.hasNext,
)

/**
 * The author value is sent as the request id; any other content type throws
 * IllegalArgumentException.
 */
internal fun toSendRequest(v: Message2): SendRequest = when (val content = v.content) {
  is MessageContent.ItemsContent -> {
    SendRequest.TextSendRequest(
      id = v.draft.author.value,
      metadata = v.metadata,
      actionId = v.actionId,
      text = content.text,
    )
  }
  is MessageContent.FormResponseContent -> {
    SendRequest.FormSendRequest(
      id = v.draft.author.value,
      metadata = v.metadata,
      actionId = v.actionId,
      fields = content.items.map(FormFieldMapper::toFormFieldDto),
      formId = content.formId,
    )
  }
  else -> throw IllegalArgumentException("Message with the ${v.content.type} content type cannot be sent by this SDK")
}

/**
 * Returns the first reply action marked selected, or null when the list is empty or nothing is
 * selected.
 */
internal fun firstSelectedReply(list: List<ContentPart>): ContentPart.ReplyAction? {
  return list.firstNotNullOfOrNull { if (it is ContentPart.ReplyAction && it.selected) it else null }
}

/**
 * Null item lists and all other content types give null.
 */
internal fun selectedReplyOf(content: MessageContent): ContentPart.ReplyAction? = when (content) {
  is MessageContent.ItemsContent -> content.items?.let(::firstSelectedReply)
  is MessageContent.ImageContent -> content.items?.let(::firstSelectedReply)
  // In a carousel the last selected reply across all items wins.
  is MessageContent.CarouselContent -> content.items.flatMap { item ->
    item.parts.mapNotNull { part ->
      if (part is ContentPart.ReplyAction && part.selected) part else null
    }
  }.lastOrNull()
  else -> null
}
