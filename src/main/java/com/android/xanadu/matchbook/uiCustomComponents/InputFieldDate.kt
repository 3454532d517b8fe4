/*
 * Builds a date-entry row by inflating input_field_date into this LinearLayout: an optional title
 * container, month, day and year text views that callers fill directly, and a helper or error
 * line. The init block comes after the property declarations so their initializers run first. It
 * reads three attributes, binds the views and applies them once. After that, callers change the
 * title and helper text through the public setters.
 */
package com.android.xanadu.matchbook.uiCustomComponents

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.android.xanadu.matchbook.R

/**
 * Custom Input element
 */
class InputFieldDate (
    val ctx: Context,
    attrs: AttributeSet
) :
    LinearLayout(ctx, attrs)
{
    var hasError = false

    private var inputContainer: LinearLayout? = null
    private var pickerContainer: LinearLayout? = null
    private var titleTextView: TextView? = null
    lateinit var monthTextView: TextView
    lateinit var dayTextView: TextView
    lateinit var yearTextView: TextView
    private var errorTextView: TextView? = null

    /**
     * The inputHintOrError attribute must be present in XML: getText returns null when it is
     * absent, and the !! then throws during construction.
     */
    private fun initView(context: Context, attrs: AttributeSet) {
        inflate(context, R.layout.input_field_date, this)

        //region Attribute
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.attrIdsSecondary, 0, 0)
        val inputContainerVisibility = a.getBoolean(R.styleable.attrIdsSecondary_inputContainerVisibility, false)
        val inputTitleText = a.getText(R.styleable.attrIdsSecondary_inputTitleText)
        val inputHintOrError = a.getText(R.styleable.attrIdsSecondary_inputHintOrError)
        a.recycle()
        //endregion

        bindViews()
        setInputContainerVisibility(inputContainerVisibility)
        setInputTitleText(inputTitleText)
        setInputHintOrError(inputHintOrError!!)
    }

    private fun bindViews() {
        inputContainer = findViewById(R.id.inputContainer)
        pickerContainer = findViewById(R.id.pickerContainer)
        titleTextView = findViewById(R.id.titleTextView)
        monthTextView = findViewById(R.id.monthTextView)
        dayTextView = findViewById(R.id.dayTextView)
        yearTextView = findViewById(R.id.yearTextView)
        errorTextView = findViewById(R.id.errorTextView)
    }

    private fun setInputContainerVisibility(visibility: Boolean) {
        if (visibility) {
            inputContainer!!.visibility = View.VISIBLE
        } else {
            inputContainer!!.visibility = View.GONE
        }
    }

    /**
     * Empty text makes the helper line INVISIBLE, which keeps its space, so the layout does not
     * jump when a message is shown later.
     */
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

    /**
     * Returns the title converted to a String, so it is never null once the views are bound.
     */
    fun getInputTitleText(): CharSequence? {
        return this.titleTextView!!.text.toString()
    }

    init {
        initView(ctx, attrs)
    }
}
