/*
 * Holds the colour ints the messaging screens use as one immutable value; callers can start from
 * DEFAULT and change single colours with the data class copy.
 */
package chat.message

import android.graphics.Color

/** Colours of the messaging screens. */
data class MessagingTheme(
    val accentColor: Int,
    val surfaceColor: Int,
    val messageTextColor: Int,
    val inboundMessageColor: Int,
    val outboundMessageColor: Int,
    val outboundMessageTextColor: Int,
    val actionColor: Int,
    val actionTextColor: Int,
    val disabledColor: Int,
    val dangerColor: Int,
    val dangerTextColor: Int,
) {
    companion object {
        /**
         * Built once in the companion. Color.parseColor turns each six-digit hex string into an
         * opaque ARGB int, and the accent, outbound bubble and action colours share one value.
         */
        val DEFAULT = MessagingTheme(
            accentColor = Color.parseColor("#17494D"),
            surfaceColor = Color.WHITE,
            messageTextColor = Color.parseColor("#2F3941"),
            inboundMessageColor = Color.parseColor("#F2F2F2"),
            outboundMessageColor = Color.parseColor("#17494D"),
            outboundMessageTextColor = Color.WHITE,
            actionColor = Color.parseColor("#17494D"),
            actionTextColor = Color.WHITE,
            disabledColor = Color.parseColor("#C2C8CC"),
            dangerColor = Color.parseColor("#CC3340"),
            dangerTextColor = Color.WHITE,
        )
    }
}
