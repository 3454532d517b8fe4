/*
 * Builds a read-only field row by inflating input_field_no_edit into this LinearLayout: a title, a
 * TextView the user cannot type into, a trailing icon slot set to a forward chevron and a helper
 * or error line. initView runs once from the init block, which sits after the property
 * declarations so their initializers cannot wipe the bound views. It reads the attributes and
 * binds the views, then applies text, icon width, helper text and optional error styling. Callers
 * then read or replace the shown text, title and helper line through the public methods.
 */
package com.android.xanadu.matchbook.uiCustomComponents

import com.google.android.material.color.MaterialColors

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.misc.ui.UiUtils

import androidx.core.content.ContextCompat

class InputFieldNoEdit (
    context: Context,
    attrs: AttributeSet
) :
    LinearLayout(context, attrs)
{
    var hasError = false

    private var inputContainer: LinearLayout? = null
    private var titleTextView: TextView? = null
    private var editContainer: RelativeLayout? = null
    /**
     * Callers can read it, but only bindViews assigns it; as it is lateinit, reading it before
     * that throws.
     */
    lateinit var textView: TextView
        private set
    private var iconContainer: LinearLayout? = null
    private var errorTextView: TextView? = null
    private var iconView: ImageView? = null

    private fun initView(context: Context, attrs: AttributeSet) {
        inflate(context, R.layout.input_field_no_edit, this)

        //region Attribute
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.attrIdsSecondary, 0, 0)
        val inputContainerVisibility = a.getBoolean(R.styleable.attrIdsSecondary_inputContainerVisibility, false)
        val inputWidthVisibility = a.getBoolean(R.styleable.attrIdsSecondary_inputWidthVisibility, false)
        val inputTitleText = a.getText(R.styleable.attrIdsSecondary_inputTitleText)
        // The shown text comes from the inputEditTextText attribute, the same one the editable
        // field uses; when it is absent the value is null and the view starts empty.
        val inputTextViewText = a.getText(R.styleable.attrIdsSecondary_inputEditTextText)
        val inputHintOrError = a.getText(R.styleable.attrIdsSecondary_inputHintOrError)
        val errorStyle = a.getBoolean(R.styleable.attrIdsSecondary_errorStyle, false)
        a.recycle()
        //endregion

        bindViews()
        setInputContainerVisibility(inputContainerVisibility)
        setInputTitleText(inputTitleText)
        setInputTextViewText(inputTextViewText)
        updateWidth(context, inputWidthVisibility)
        // inputHintOrError is required here: an absent attribute makes getText return null and the
        // !! throws.
        setInputHintOrError(inputHintOrError!!)

        // errorStyle is set once: the outlined_error border on the edit container and the theme's
        // colorError on the title, black if the theme lacks it; nothing in this class resets it.
        if(errorStyle) {
            editContainer?.setBackground(ContextCompat.getDrawable(context, R.drawable.outlined_error))
            val errorColor = MaterialColors.getColor(context, androidx.appcompat.R.attr.colorError, Color.BLACK)
            titleTextView?.setTextColor(errorColor)
        }

        // Set the icon
        iconView!!.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.vector_chevron_forward_24
            )
        )
        // Set the color of the icon
        iconView!!.setBackgroundTintList(
            ContextCompat.getColorStateList(
                context,
                R.color.md_theme_colorSecondaryContainer
            )
        )

    }

    private fun bindViews() {
        inputContainer = findViewById(R.id.inputContainer)
        titleTextView = findViewById(R.id.titleTextView)
        editContainer = findViewById(R.id.editContainer)
        textView = findViewById(R.id.textView)
        iconContainer = findViewById(R.id.iconContainer)
        errorTextView = findViewById(R.id.errorTextView)
        iconView = findViewById(R.id.iconView)
    }

    /**
     * The icon slot is micro_60dp wide when inputWidthVisibility is set, else zero dp via
     * UiUtils.dpToPx; the params are assigned back so the new width is laid out.
     */
    private fun updateWidth(ctx: Context, visibility: Boolean) {
        val params = iconContainer!!.layoutParams

        if(visibility)
            params!!.width = ctx.resources.getDimension(R.dimen.micro_60dp).toInt()
        else
            params!!.width = UiUtils.dpToPx(ctx, 0f).toInt()

        iconContainer!!.layoutParams = params

    }

    private fun setInputContainerVisibility(visibility: Boolean) {
        if (visibility) {
            inputContainer!!.visibility = View.VISIBLE
        } else {
            inputContainer!!.visibility = View.GONE
        }
    }

    fun setInputHintOrError(value: CharSequence) {
        if(value.toString().isEmpty())
            errorTextView!!.visibility = View.INVISIBLE
        else
            errorTextView!!.visibility = View.VISIBLE

        errorTextView!!.text = value
    }

    fun setInputTitleText(value: CharSequence?) {
        titleTextView!!.text = value
    }

    fun setInputTextViewText(value: CharSequence?) {
        this.textView.text = value
    }

    /**
     * Returns the shown text as a String, e.g. an empty string when the attribute was absent and
     * nothing was set since.
     */
    fun getTextViewText(): String {
        return this.textView.text.toString()
    }

    fun getInputTitleText(): CharSequence? {
        return this.titleTextView!!.text.toString()
    }

    init {
        initView(context, attrs)
    }
}
