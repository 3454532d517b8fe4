/*
 * The constructors fill private fields. onSaveInstanceState writes them to the bundle, and
 * onCreate reads them back after recreation. The listener cannot go into the bundle, so a
 * recreated sheet that had one dismisses itself. onCreateView either inflates the given layout or
 * builds a vertical LinearLayout in code from the fields. Each button runs its listener callback
 * and then dismisses the sheet, and onDismiss forwards to the listener.
 */
package com.android.xanadu.matchbook.uiCustomComponents

import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

/**
 * Bottom sheet of the app. Either shows a layout of its own (subclasses pass `layout`), or the
 * standard modal: icon, header, message, a description (styled as a link when its style says so)
 * and up to three buttons. A text that is empty or "DISABLED" hides its part.
 */
open class BottomSheetFragment() : BottomSheetDialogFragment() {

    /**
     * The button callbacks run before the sheet is dismissed, so onDismiss follows them. onDismiss
     * also runs on any other dismissal, such as the close mark or a swipe down.
     */
    interface OnDialogClickListener {
        fun onFirstButtonClick()
        fun onSecondButtonClick()
        fun onThirdButtonClick()
        fun onDismiss()
    }

    private var isCloseable = false
    /**
     * 0 means no custom layout: the standard modal is built instead.
     */
    private var layout = 0
    private var header: String? = null
    private var message: String? = null
    private var description: String? = null
    private var descriptionStyle: String? = null
    private var firstButtonText: String? = null
    private var secondButtonText: String? = null
    private var thirdButtonText: String? = null
    /**
     * -1 means no icon view is added.
     */
    private var icon = -1
    private var listener: OnDialogClickListener? = null

    /**
     * Only the closeable flag and the layout are set, so the inflated layout is shown with no
     * standard parts and no listener.
     */
    constructor(isCloseable: Boolean, layout: Int) : this() {
        this.isCloseable = isCloseable
        this.layout = layout
    }

    constructor(
        isCloseable: Boolean,
        header: String?,
        message: String?,
        doAccept: String?,
        doNeutral: String?,
        doNotAccept: String?,
        noCaption: String?,
        continueCaption: String?,
        icon: Int,
        listener: OnDialogClickListener
    ) : this() {
        this.isCloseable = isCloseable
        this.header = header
        this.message = message
        // The arguments map in order: doAccept becomes the description, doNeutral its style, and
        // the next three become the button texts. UiErrorUtils passes "", "", "OK", "DISABLED",
        // "DISABLED", which gives no description and a single button.
        this.description = doAccept
        this.descriptionStyle = doNeutral
        this.firstButtonText = doNotAccept
        this.secondButtonText = noCaption
        this.thirdButtonText = continueCaption
        this.icon = icon
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fields are overwritten from the bundle; the icon falls back to -1
        // when absent.
        if (savedInstanceState != null) {
            isCloseable = savedInstanceState.getBoolean("isCloseable")
            layout = savedInstanceState.getInt("layout")
            header = savedInstanceState.getString("header")
            message = savedInstanceState.getString("message")
            description = savedInstanceState.getString("description")
            descriptionStyle = savedInstanceState.getString("descriptionStyle")
            firstButtonText = savedInstanceState.getString("firstButtonText")
            secondButtonText = savedInstanceState.getString("secondButtonText")
            thirdButtonText = savedInstanceState.getString("thirdButtonText")
            icon = savedInstanceState.getInt("icon", -1)
            // A listener existed before recreation but is gone now, so the sheet is dismissed
            // rather than showing buttons that would call nothing.
            if (savedInstanceState.getBoolean("hasListener") && listener == null) dismissAllowingStateLoss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isCloseable", isCloseable)
        outState.putInt("layout", layout)
        outState.putString("header", header)
        outState.putString("message", message)
        outState.putString("description", description)
        outState.putString("descriptionStyle", descriptionStyle)
        outState.putString("firstButtonText", firstButtonText)
        outState.putString("secondButtonText", secondButtonText)
        outState.putString("thirdButtonText", thirdButtonText)
        outState.putInt("icon", icon)
        // Records only whether a listener was set, for the check in onCreate.
        outState.putBoolean("hasListener", listener != null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A custom layout is returned as inflated; none of the standard parts are added.
        if (layout != 0) {
            return inflater.inflate(layout, container, false)
        }
        val context = requireContext()
        // 24 dp in pixels, for example 48 px at density 2.0.
        val padding = (24 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)

        // The close mark is added only for closeable sheets and just dismisses, with no button
        // callback.
        if (isCloseable) {
            val close = TextView(context)
            close.text = "✕"
            close.gravity = Gravity.END
            close.setOnClickListener { dismiss() }
            root.addView(close)
        }
        if (icon != -1) {
            val image = ImageView(context)
            image.setImageResource(icon)
            root.addView(image)
        }
        // addText returns null for a hidden text, so the bold style is applied only when the
        // header is shown.
        addText(root, header, 20f)?.setTypeface(null, Typeface.BOLD)
        addText(root, message, 16f)
        addText(root, description, 14f)?.let {
            // Replaces the plain text just set with the Spanned form of the same description.
            it.text = DataUtils.toSpanned(description)   // the terms come as HTML
            // Underlined only when the style contains "LINK"; a null style leaves it plain.
            if (descriptionStyle?.contains("LINK") == true) {
                it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
        addButton(root, firstButtonText) { listener?.onFirstButtonClick() }
        addButton(root, secondButtonText) { listener?.onSecondButtonClick() }
        addButton(root, thirdButtonText) { listener?.onThirdButtonClick() }
        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    /**
     * Null, "" and "DISABLED" all hide their part.
     */
    private fun isShown(text: String?) = !text.isNullOrEmpty() && text != "DISABLED"

    private fun addText(root: LinearLayout, text: String?, size: Float): TextView? {
        if (!isShown(text)) return null
        val view = TextView(root.context)
        view.text = text
        view.textSize = size
        root.addView(view)
        return view
    }

    private fun addButton(root: LinearLayout, text: String?, onClick: () -> Unit) {
        if (!isShown(text)) return
        val button = MaterialButton(root.context)
        button.text = text
        button.setOnClickListener {
            onClick()
            // Dismissing after the callback means onDismiss reaches the listener after the
            // button's own callback.
            dismiss()
        }
        root.addView(button)
    }
}
