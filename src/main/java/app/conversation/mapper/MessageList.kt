/*
 * Holds one page of converted messages together with the nullable flags telling whether earlier or
 * later pages exist.
 */
package app.conversation.mapper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageList")
data class MessageList(
  val messages: List<Message2>,
  val hasPrevious: Boolean?,
  val hasNext: Boolean?,
)
