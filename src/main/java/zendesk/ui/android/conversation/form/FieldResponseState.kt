/*
 * Holds the title, response text and text color shown for one answered field.
 */
package zendesk.ui.android.conversation.form

import androidx.annotation.ColorInt

internal data class FieldResponseState(
    val title: String = "",
    val response: String = "",
    @ColorInt val textColor: Int = 0,
)
