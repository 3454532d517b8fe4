package model.dto

import kotlinx.serialization.Serializable

/** What the client posts to send a message: a text, or the answer to a form. */
@Serializable
sealed class SendRequest {
    /**
     * Serialized polymorphically: kotlinx adds a class discriminator naming the subclass beside
     * these fields.
     */
    abstract val id: String
    abstract val metadata: Map<String, String>?
    abstract val actionId: String

    @Serializable
    data class TextSendRequest(
        override val id: String,
        override val metadata: Map<String, String>?,
        override val actionId: String,
        val text: String,
    ) : SendRequest()

    /**
     * Carries the form's id with its fields, not a text.
     */
    @Serializable
    data class FormSendRequest(
        override val id: String,
        override val metadata: Map<String, String>?,
        override val actionId: String,
        val fields: List<FieldDto>,
        val formId: String,
    ) : SendRequest()
}
