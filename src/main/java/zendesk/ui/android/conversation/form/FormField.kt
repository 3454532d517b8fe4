/*
 * Models a form's input fields as a sealed family of immutable records: free text with length
 * bounds, email, and a choice from lists. Each variant redeclares the shared placeholder, label
 * and color values as its own constructor properties. Each variant also has a builder that starts
 * from that variant's defaults and swaps in a fresh copy on every setter, so setters chain and
 * build returns the latest copy. The builders offer no color setters, so a field they build keeps
 * 0 for each color.
 */
package zendesk.ui.android.conversation.form

import androidx.annotation.ColorInt

internal sealed class FormField(
    open val placeholder: String?,
    open val label: String?,
    @ColorInt open val borderColor: Int = 0,
    @ColorInt open val focusedBorderColor: Int = 0,
    @ColorInt open val textColor: Int = 0,
    @ColorInt open val onDangerColor: Int = 0
) {
    /**
     * The default bounds accept any length: minLength is 0 and maxLength is Int.MAX_VALUE.
     */
    internal data class Text(
        val text: String? = null,
        val minLength: Int = 0,
        val maxLength: Int = Int.MAX_VALUE,
        override val placeholder: String? = null,
        override val label: String? = null,
        override val onDangerColor: Int = 0,
        override val borderColor: Int = 0,
        override val focusedBorderColor: Int = 0,
        override val textColor: Int = 0
    ) : FormField(placeholder, label, borderColor, focusedBorderColor) {

        internal class TextFieldBuilder {
            /**
             * Each setter replaces this value with a copy instead of mutating it, so a field
             * already returned by build is not changed by later setter calls.
             */
            private var state = Text()

            fun setPlaceholder(placeholder: String?) =
                also { state = state.copy(placeholder = placeholder) }

            fun setLabel(label: String?) =
                also { state = state.copy(label = label) }

            fun setText(text: String?) =
                also { state = state.copy(text = text) }

            /**
             * Negative values become 0, so setMinLength(-3) stores 0 while setMinLength(5) stores
             * 5. maxLength, by contrast, is stored exactly as given.
             */
            fun setMinLength(minLength: Int) =
                also { state = state.copy(minLength = minLength.coerceAtLeast(minimumValue = 0)) }

            fun setMaxLength(maxLength: Int) =
                also { state = state.copy(maxLength = maxLength) }

            fun build() =
                state
        }
    }

    /**
     * Stores the address as plain nullable text and, unlike Text, carries no length bounds.
     */
    internal data class Email(
        val email: String? = null,
        override val placeholder: String? = null,
        override val label: String? = null,
        override val onDangerColor: Int = 0,
        override val borderColor: Int = 0,
        override val focusedBorderColor: Int = 0,
        override val textColor: Int = 0
    ) : FormField(placeholder, label, borderColor, focusedBorderColor) {

        internal class EmailFieldBuilder {
            private var state = Email()

            fun setPlaceholder(placeholder: String?) =
                also { state = state.copy(placeholder = placeholder) }

            fun setLabel(label: String?) =
                also { state = state.copy(label = label) }

            fun setEmail(email: String?) =
                also { state = state.copy(email = email) }

            fun build() =
                state
        }
    }

    /**
     * Both lists are star-projected, so their elements are read as Any? and a list of any element
     * type is accepted.
     */
    internal data class Select(
        val options: List<*> = emptyList<Any?>(),
        val select: List<*> = emptyList<Any?>(),
        override val placeholder: String? = null,
        override val label: String? = null,
        override val onDangerColor: Int = 0,
        override val borderColor: Int = 0,
        override val focusedBorderColor: Int = 0,
        override val textColor: Int = 0
    ) : FormField(placeholder, label, borderColor, focusedBorderColor) {

        /**
         * Unlike the other builders, it has no setter for a single text value. setOptions and
         * setSelect each replace a whole list.
         */
        internal class SelectFieldBuilder {
            private var state = Select()

            fun setOptions(options: List<*>) =
                also { state = state.copy(options = options) }

            fun setSelect(select: List<*>) =
                also { state = state.copy(select = select) }

            fun setPlaceholder(placeholder: String?) =
                also { state = state.copy(placeholder = placeholder) }

            fun setLabel(label: String?) =
                also { state = state.copy(label = label) }

            fun build() =
                state
        }
    }
}
