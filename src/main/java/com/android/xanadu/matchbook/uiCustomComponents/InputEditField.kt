/*
 * Builds a labeled text-input widget by inflating input_edit_field into this LinearLayout and
 * configuring it from XML attributes of the attrIdsSecondary styleable. Construction runs initView
 * once from the init block. It reads the attributes, binds the child views and applies title,
 * text, hint, icon width and error styling, then picks the keyboard, character filter and trailing
 * icon from the inputKeyType string. After that, the border and helper colour follow
 * updateFocusState, which the focus listener and the hasError setter both call. Callers read or
 * replace the content through getInputText, setInputEditTextText and setInputHintOrError.
 */
package com.android.xanadu.matchbook.uiCustomComponents

import com.google.android.material.color.MaterialColors

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.misc.ui.UiUtils

import androidx.core.content.ContextCompat

import androidx.core.content.res.ResourcesCompat

/**
 * Custom Input element
 */
class InputEditField (
    private val ctx: Context,
    attrs: AttributeSet
) :
    LinearLayout(ctx, attrs)
{
    /**
     * Setting this repaints the field at once through updateFocusState, always passing isFocused
     * as true. The focus listener later reads the same value, so the error look survives focus
     * changes. The false initializer writes the backing field directly and does not call the
     * setter.
     */
    var hasError = false
        set(value) {
            field = value
            updateFocusState(isFocused = true, hasError = value)
        }

    /**
     * Child views stay null until bindViews fills them from the inflated layout; the methods below
     * dereference them with !!, so they must only run after bindViews.
     */
    private var inputContainer: LinearLayout? = null
    private var titleTextView: TextView? = null
    private var editContainer: RelativeLayout? = null
    /**
     * Public so callers can reach the EditText directly; because it is lateinit, any access before
     * bindViews throws.
     */
    lateinit var editText: EditText
    private var iconContainer: LinearLayout? = null
    private var errorTextView: TextView? = null
    private var iconView: ImageView? = null

    /**
     * Show/hide state of the password toggle; only the password key type reads or changes it.
     */
    private var passwordVisible = false

    /**
     * Reads every attribute and recycles the TypedArray before touching views, then binds views
     * before any setter, because the setters dereference the bound views. getText returns null for
     * an absent attribute; text and hint-or-error fall back to an empty string, which leaves the
     * helper line invisible.
     */
    private fun initView(context: Context, attrs: AttributeSet) {
        inflate(context, R.layout.input_edit_field, this)

        //region Attribute
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.attrIdsSecondary, 0, 0)
        val inputContainerVisibility = a.getBoolean(R.styleable.attrIdsSecondary_inputContainerVisibility, false)
        val inputWidthVisibility = a.getBoolean(R.styleable.attrIdsSecondary_inputWidthVisibility, false)
        val endImeOption = a.getBoolean(R.styleable.attrIdsSecondary_endImeOption, false)
        val inputTitleText = a.getText(R.styleable.attrIdsSecondary_inputTitleText)
        val inputEditTextText = a.getText(R.styleable.attrIdsSecondary_inputEditTextText)
        val inputHintOrError = a.getText(R.styleable.attrIdsSecondary_inputHintOrError)
        val inputKeyType = a.getString(R.styleable.attrIdsSecondary_inputKeyType)
        val editTextHint = a.getText(R.styleable.attrIdsSecondary_editTextHint)
        val errorStyle = a.getBoolean(R.styleable.attrIdsSecondary_errorStyle, false)
        a.recycle()
        //endregion

        bindViews()
        setInputContainerVisibility(inputContainerVisibility)
        setInputTitleText(inputTitleText)
        setInputEditTextText(inputEditTextText ?: "")
        updateWidth(context, inputWidthVisibility)
        setInputHintOrError(inputHintOrError ?: "")
        if (editTextHint != null) {
            setEditTextHint(editTextHint)
        }

        // errorStyle sets a fixed error look at construction: the outlined_error background on the
        // edit container and the theme's colorError on the title, with black as the fallback when
        // the theme does not resolve colorError.
        if(errorStyle) {
            editContainer?.setBackground(ContextCompat.getDrawable(context, R.drawable.outlined_error))
            val errorColor = MaterialColors.getColor(context, androidx.appcompat.R.attr.colorError, Color.BLACK)
            titleTextView?.setTextColor(errorColor)
        }

        editText.setHintTextColor(
            ContextCompat.getColor(context, R.color.edit_text_hint)
        )

        // Each focus change re-applies the background with the current hasError, so an error set
        // earlier stays visible whether the field gains or loses focus.
        editText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            updateFocusState(hasFocus, hasError)
        }

        // Config Autofill
        editText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or // to remove Google's suggestions!
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        // setImportantForAutofill exists only from API 26 (O), so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            editText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO)
        }

        // The keyboard's action key is Done when endImeOption is set, otherwise Next, which moves
        // focus to the next focusable view.
        if(endImeOption)
        {
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
        }else{
            editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        }


        // region ########## CONFIG
        when (inputKeyType) {
            "text" -> {
                // Each branch that assigns inputType replaces the flags set above; when
                // inputKeyType is absent or matches no branch, those flags stay. getString means
                // the match is on the exact string, e.g. "number_decimal".
                editText.inputType =
                    android.text.InputType.TYPE_CLASS_TEXT // for a general text field
            }

            "number" -> {
                editText.inputType =
                    android.text.InputType.TYPE_CLASS_NUMBER
            }

            "number_decimal" -> {

                // Signed decimal input: besides digits the keyboard allows a minus sign and a
                // decimal point, e.g. -12.5.
                editText.inputType =
                    android.text.InputType.TYPE_CLASS_NUMBER or
                            android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL or
                            android.text.InputType.TYPE_NUMBER_FLAG_SIGNED  // for decimal numbers input
            }

            "mail" -> {
                editText.inputType =
                    android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }

            "lettersOnlyNoDigits" -> {
                // The DigitsKeyListener accepts only characters found in the letters string
                // resource. setRawInputType comes after it because, unlike assigning inputType, it
                // changes the keyboard type without replacing that listener; the second call sets
                // the final type, capitalized person-name text.
                val lettersString = context.getString(R.string.letters)
                editText.keyListener = DigitsKeyListener.getInstance(lettersString)
                editText.setRawInputType(android.text.InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                editText.setRawInputType(android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PERSON_NAME or android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            }

            "lettersOnlyNoDigitsAndSpace" -> {
                // Same pattern with letters_space as the allowed set, so exactly the characters of
                // that string get through.
                val lettersString = context.getString(R.string.letters_space)
                editText.keyListener = DigitsKeyListener.getInstance(lettersString)

                editText.setRawInputType(android.text.InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                editText.setRawInputType(android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PERSON_NAME or android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            }

            "lettersAndDigitsOnly" -> {
                val alphaNumericCharacters = context.getString(R.string.alpha_numeric)
                editText.keyListener = DigitsKeyListener.getInstance(alphaNumericCharacters)

                editText.setRawInputType(android.text.InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                editText.setRawInputType(android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PERSON_NAME or android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            }

            "phone" -> {
                // Phone keyboard, then a listener that accepts only the ten digits, so symbols on
                // the phone keypad such as + are rejected.
                editText.inputType = android.text.InputType.TYPE_CLASS_PHONE
                editText.keyListener = DigitsKeyListener.getInstance("0123456789")
            }

            "password" -> {
                // The password type starts masked, with letterSpacing_13sp spacing and the
                // visibility-off icon; the icon container then acts as a toggle.
                val passwordIconEndColor = ColorStateList.valueOf(MaterialColors.getColor(
                    context,
                    R.attr.colorOnSurface,
                    Color.BLACK
                ))

                // Set custom letter spacing
                val defSpacing = ResourcesCompat.getFloat(
                    context.resources,
                    R.dimen.letterSpacing_13sp
                )
                // Spacing used while the password is shown in clear text; both spacings are float
                // dimension resources.
                val cstSpacing = ResourcesCompat.getFloat(
                    context.resources,
                    R.dimen.letterSpacing_11sp
                )
                editText.letterSpacing = defSpacing

                // Set the color of the icon
                iconContainer!!.setBackgroundTintList(passwordIconEndColor)
                // Set the icon
                iconView!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.baseline_visibility_off_24
                    )
                )
                // Set the color of the icon
                iconView!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.md_theme_colorSecondaryContainer
                    )
                )

                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                // Each click flips passwordVisible and applies the matching trio: visible uses
                // HideReturnsTransformationMethod, the visibility icon and cstSpacing; hidden uses
                // PasswordTransformationMethod, the visibility-off icon and defSpacing. The
                // selection is then set to the text length, e.g. 8 for an 8-character password, so
                // the cursor stays at the end.
                iconContainer!!.setOnClickListener { v ->
                    if (!passwordVisible) {
                        // Password is currently hidden, show it and change icon
                        passwordVisible = true
                        iconView!!.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.baseline_visibility_24
                            )
                        )
                        editText.transformationMethod = HideReturnsTransformationMethod.getInstance()

                        editText.letterSpacing = cstSpacing
                    } else {
                        // Password is currently visible, hide it and change icon back
                        passwordVisible = false
                        iconView!!.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.baseline_visibility_off_24
                            )
                        )
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()

                        editText.letterSpacing = defSpacing
                    }

                    // Move cursor to end
                    editText.setSelection(editText.text.length)
                }
            }

            "pin" -> {
                // Numeric keyboard with masked digits; unlike the password type, no click listener
                // is attached, so the edit icon does not reveal them.
                editText.inputType =
                    android.text.InputType.TYPE_CLASS_NUMBER
                editText.transformationMethod = android.text.method.PasswordTransformationMethod.getInstance()
                UiUtils.setBackgroundTint(
                    context,
                    iconContainer,
                    R.color.md_theme_colorSecondaryContainer
                )
                // Set the color of the icon
                iconContainer!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.md_theme_colorSecondaryContainer
                    )
                )
                // Set the icon
                iconView!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.outline_edit_24
                    )
                )
                // Set the color of the icon
                iconView!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.permIcon
                    )
                )
            }

            "toValidate" -> {
                // toValidate leaves the keyboard settings made above and only styles the trailing
                // slot with the edit icon.
                UiUtils.setBackgroundTint(
                    context,
                    iconContainer,
                    R.color.md_theme_colorSecondaryContainer
                )
                // Set the color of the icon
                iconContainer!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.md_theme_colorSecondaryContainer
                    )
                )
                // Set the icon
                iconView!!.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.outline_edit_24)
                )
                // Set the color of the icon
                iconView!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.permIcon
                    )
                )
            }

            "spinner" -> {
                // Makes the field display-only: focus, clicks and enabling are turned off and the
                // movement method and key listener are cleared, so the keyboard never opens and
                // the text changes only through setInputEditTextText.
                editText.inputType = android.text.InputType.TYPE_CLASS_NUMBER
                editText.isFocusable = false
                editText.isFocusableInTouchMode = false
                editText.isClickable = false
                editText.isEnabled = false
                editText.movementMethod = null
                editText.keyListener = null
                // Set the color of the icon
                UiUtils.setBackgroundTint(
                    context,
                    iconContainer,
                    R.color.md_theme_colorSecondaryContainer
                )
                // Set the color of the icon
                iconContainer!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.md_theme_colorSecondaryContainer
                    )
                )
                // Set the icon
                iconView!!.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.vector_chevron_forward_24)
                )
                // Set the color of the icon
                iconView!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.md_theme_colorSecondaryContainer
                    )
                )
            }
        }

        //endregion
    }



    /**
     * With an error, the EditText gets edit_text_background_error and the helper text gets
     * colorError, or black if the theme lacks it. Without one, the helper text goes back to the
     * secondary container colour and the EditText gets edit_text_background_line. editText and
     * errorTextView must already be bound.
     */
    fun updateFocusState(isFocused: Boolean, hasError: Boolean) {
        if (hasError) {
            // Set the color of the border
            val errorColor = MaterialColors.getColor(ctx, androidx.appcompat.R.attr.colorError, Color.BLACK)
            editText.setBackground(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.edit_text_background_error
                )
            )

            // Set the color of the error message
            errorTextView!!.setTextColor(errorColor)
        } else {
            // Set the color of the error message
            errorTextView!!.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.md_theme_colorSecondaryContainer
                )
            )

            if (isFocused) {
                editText.setBackground(
                    ContextCompat.getDrawable(
                        ctx,
                        R.drawable.edit_text_background_line
                    )
                )
            } else {
                editText.setBackground(
                    ContextCompat.getDrawable(
                        ctx,
                        R.drawable.edit_text_background_line
                    )
                )
            }
        }
    }


    private fun bindViews() {
        inputContainer = findViewById(R.id.inputContainer)
        titleTextView = findViewById(R.id.titleTextView)
        editContainer = findViewById(R.id.editContainer)
        editText = findViewById(R.id.editText)
        iconContainer = findViewById(R.id.iconContainer)
        errorTextView = findViewById(R.id.errorTextView)
        iconView = findViewById(R.id.iconView)
    }

    /**
     * The trailing icon slot gets the micro_60dp dimension in pixels when inputWidthVisibility is
     * set, else zero dp converted by UiUtils.dpToPx. The params are assigned back so the view
     * requests a new layout with the new width.
     */
    private fun updateWidth(ctx: Context, visibility: Boolean) {
        val params = iconContainer!!.layoutParams

        if(visibility)
            params!!.width = ctx.resources.getDimension(R.dimen.micro_60dp).toInt()
        else
            params!!.width = UiUtils.dpToPx(ctx, 0f).toInt()

        iconContainer!!.layoutParams = params

    }

    private fun setEditTextHint(editTextHint: CharSequence) {
        editText.hint = editTextHint
    }

    private fun setInputContainerVisibility(visibility: Boolean) {
        if (visibility) {
            inputContainer!!.visibility = View.VISIBLE
        } else {
            inputContainer!!.visibility = View.GONE
        }
    }

    /**
     * An empty value hides the helper line with INVISIBLE, not GONE, so its space stays reserved
     * and nearby views do not shift when a message appears later.
     */
    fun setInputHintOrError(value: CharSequence) {
        if (value.toString().isEmpty()) {
            errorTextView!!.visibility = View.INVISIBLE
        } else {
            errorTextView!!.visibility = View.VISIBLE
        }
        errorTextView!!.text = value
    }

    private fun setInputTitleText(value: CharSequence?) {
        titleTextView!!.text = value
    }

    fun getInputText(): String {
        return this.editText.text.toString()
    }

    fun setInputEditTextText(value: CharSequence) {
        this.editText.setText(value)
    }

    /**
     * Kept after all property declarations: Kotlin runs initializers and init blocks in source
     * order, so running this earlier would let the later "= null" and "= false" initializers
     * overwrite what initView set.
     */
    init {
        initView(ctx, attrs)
    }
}
