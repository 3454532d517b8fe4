/*
 * Models a message's delivery state as a closed set of serializable variants, each fixing its own
 * status type. Sent and Pending hold only a constant id, while Failed holds a reason that
 * fromThrowable picks from an error.
 */
package app.conversation.mapper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.internal.a

@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageStatus")
sealed class MessageStatus(private val statusType: StatusType) {

    companion object {
        // Oversized content gets its own failure reason; every other error is a general failure.
        fun fromThrowable(throwable: Throwable): Failed {
            return when {
                throwable.a() -> Failed(FailureReason.CONTENT_TOO_LARGE)
                else -> Failed(FailureReason.GENERAL)
            }
        }
    }

    @Serializable
    @SerialName("zendesk.conversationkit.android.model.MessageStatus.StatusType")
    enum class StatusType(val value: String) {
        PENDING("pending"),
        SENT("sent"),
        FAILED("failed");
    }

    @Serializable
    @SerialName("sent")
    data class Sent internal constructor(private val id: String = "SENT") : MessageStatus(StatusType.SENT)

    @Serializable
    @SerialName("pending")
    data class Pending internal constructor(private val id: String = "PENDING") : MessageStatus(StatusType.PENDING)

    @Serializable
    @SerialName("failed")
    data class Failed(val failure: FailureReason) : MessageStatus(StatusType.FAILED)

    @Serializable
    @SerialName("zendesk.conversationkit.android.model.MessageStatus.Failure")
    enum class FailureReason {
        GENERAL, CONTENT_TOO_LARGE
    }
}
