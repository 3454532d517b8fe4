/*
 * A custom on-screen numeric keypad that writes digits, a decimal point, an all-in value and
 * preset money amounts into whichever EditText was last attached. Callers attach a field with
 * attachEditText and can switch between two preset lists with setSideAndMultiples. Every tap goes
 * through onClick, which edits the field and updates the shared replace and accumulate flags. It
 * then refreshes the preset labels, which gain a "+ " prefix once further preset taps would add to
 * the value. Each refresh also recomputes whether the preset bar shows, from the preset mode and
 * the keypad panel's own visibility.
 */
package com.android.xanadu.matchbook.uiCustomComponents

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.utils.FormatUtils
import java.math.BigDecimal

/**
 * The view is its own click listener, so every key and preset label shares the single onClick
 * dispatcher below.
 */
class KeyboardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), View.OnClickListener {

   /**
    * This is the field that receives all input. Many methods dereference it with !!, so
    * attachEditText must run before any tap reaches onClick.
    */
   private var targetEditText: EditText? = null
   /**
    * When true, the next digit or point replaces the field's text instead of appending to it. It
    * is set when a field with a different id is attached and cleared by any input.
    */
   private var replaceCurrentInput: Boolean = false
   /**
    * When true, preset amounts are added to the current value instead of replacing it, and the
    * labels carry a "+ " prefix.
    */
   private var accumulateAmounts: Boolean = false
   /**
    * onClick checks this first; while it is false every tap is ignored.
    */
   private var inputEnabled: Boolean = true
   private var side: String = "back"
   private var showRecommendedAmounts: Boolean = true
   private var useMultiplesRecommendedAmounts: Boolean = false

   /**
    * These are the default presets; useMultiplesRecommendedAmounts swaps them for quickAmounts.
    */
   private val recommendedAmounts = listOf(5, 10, 20, 50)
   private lateinit var currentAmounts: List<Int>

   /**
    * Keys are currency-formatted labels in list order, so a tapped label's text maps back to its
    * integer amount. The currency is read once, when the view is built. Four distinct labels are
    * needed, because updateRecommendedLabels reads keys at indexes 0 to 3.
    */
   private val recommendedAmountsLabelsToValues = recommendedAmounts.associateBy { value -> FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), value) }
   private val addRecommendedAmountsLabelsToValues = recommendedAmounts.associateBy { value -> "+ " + FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), value) }
   /**
    * This is the label map currently on screen. onClick looks up tapped label text here, so it
    * must be the same map that last wrote the labels.
    */
   private lateinit var recommendedAmountsLabels2Values: Map<String, Int>

   private val quickAmounts = listOf(1, 2, 5, 10)
   private val quickAmountsLabelsToValues = quickAmounts.associateBy { value -> FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), value) }
   private val addQuickAmountsLabelsToValues = quickAmounts.associateBy { value -> "+ " + FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), value) }

   /**
    * Typed wrapper, so each call site picks the view type it expects.
    */
   private fun <T : View> findView(id: Int): T {
      return super.findViewById(id)
   }

   init {
      initViews()
   }

   /**
    * Inflates the keypad layout into this FrameLayout and wires every key to onClick. Preset
    * labels are wired later, per field, in attachEditText.
    */
   private fun initViews() {
      val layoutResId = R.layout.keyboard_layout
      inflate(context, layoutResId, this)

      findView<View>(R.id.key_0).setOnClickListener(this)
      findView<View>(R.id.key_1).setOnClickListener(this)
      findView<View>(R.id.key_2).setOnClickListener(this)
      findView<View>(R.id.key_3).setOnClickListener(this)
      findView<View>(R.id.key_4).setOnClickListener(this)
      findView<View>(R.id.key_5).setOnClickListener(this)
      findView<View>(R.id.key_6).setOnClickListener(this)
      findView<View>(R.id.key_7).setOnClickListener(this)
      findView<View>(R.id.key_8).setOnClickListener(this)
      findView<View>(R.id.key_9).setOnClickListener(this)
      findView<View>(R.id.key_delete).setOnClickListener(this)
      findView<View>(R.id.key_point).setOnClickListener(this)
      findView<View>(R.id.key_all_in).setOnClickListener(this)

      // This runs before any field is attached, so it only fills the labels and hides the preset
      // bar.
      updateRecommendedLabels()
   }

   // Current input as a number; incomplete or unparsable input counts as 0
   private val currentInputValueAsDouble: Double
      get() {
         // Example: "12.5" gives 12.5, while "", "." or "-" give 0.0. It throws if no field is
         // attached.
         return if (targetEditText!!.text.toString() != ".") {
            if (targetEditText!!.text.toString() != "-") {
               if (targetEditText!!.text.toString().isNotEmpty()) {
                  try {
                     targetEditText!!.text.toString().toDouble()
                  } catch (e: Exception) {
                     0.0
                  }
               } else
                  0.0
            } else
               0.0
         } else
            0.0
      }

   /**
    * Picks one of four label maps from the multiples and accumulate flags, then writes its keys in
    * order to both rows of preset labels. Example: multiples on and accumulating picks the "+ "
    * labels for 1, 2, 5 and 10.
    */
   private fun updateRecommendedLabels() {
      val quickAmountsLayout = findViewById<LinearLayout>(R.id.quick_amounts_layout)

      val visibility = if (showRecommendedAmounts) {
         currentAmounts = if (useMultiplesRecommendedAmounts) quickAmounts else recommendedAmounts

         recommendedAmountsLabels2Values = if (useMultiplesRecommendedAmounts) if (accumulateAmounts) addQuickAmountsLabelsToValues else quickAmountsLabelsToValues else if (accumulateAmounts) addRecommendedAmountsLabelsToValues else recommendedAmountsLabelsToValues

         findView<TextView>(R.id.label_amount_1).text = recommendedAmountsLabels2Values.keys.toList()[0]
         findView<TextView>(R.id.label_amount_2).text = recommendedAmountsLabels2Values.keys.toList()[1]
         findView<TextView>(R.id.label_amount_3).text = recommendedAmountsLabels2Values.keys.toList()[2]
         findView<TextView>(R.id.label_amount_4).text = recommendedAmountsLabels2Values.keys.toList()[3]

         findView<TextView>(R.id.tvQuickMoneyLabel1).visibility = View.VISIBLE
         findView<TextView>(R.id.tvQuickMoneyLabel2).visibility = View.VISIBLE
         findView<TextView>(R.id.tvQuickMoneyLabel3).visibility = View.VISIBLE
         findView<TextView>(R.id.tvQuickMoneyLabel4).visibility = View.VISIBLE

         findView<TextView>(R.id.tvQuickMoneyLabel1).text = recommendedAmountsLabels2Values.keys.toList()[0]
         findView<TextView>(R.id.tvQuickMoneyLabel2).text = recommendedAmountsLabels2Values.keys.toList()[1]
         findView<TextView>(R.id.tvQuickMoneyLabel3).text = recommendedAmountsLabels2Values.keys.toList()[2]
         findView<TextView>(R.id.tvQuickMoneyLabel4).text = recommendedAmountsLabels2Values.keys.toList()[3]

         View.VISIBLE
      } else {
         findView<TextView>(R.id.tvQuickMoneyLabel1).visibility = View.GONE
         findView<TextView>(R.id.tvQuickMoneyLabel2).visibility = View.GONE
         findView<TextView>(R.id.tvQuickMoneyLabel3).visibility = View.GONE
         findView<TextView>(R.id.tvQuickMoneyLabel4).visibility = View.GONE

         View.GONE
      }

      // The check just below may override this.
      quickAmountsLayout.visibility = visibility

      // The bar stays visible only when multiples are in use and the keypad panel is not visible.
      // With multiples off it is always hidden here, and only showAmountBar can bring it back.
      if (!useMultiplesRecommendedAmounts) {
         hideAmountBar()
      } else {
         if (keyboardVisibility == View.VISIBLE) {
            hideAmountBar()
         }
      }
   }

   /**
    * Binds the keypad to a field. Re-attaching a field with the same id lets digits append to its
    * text, while a field with another id makes the next key replace its text.
    */
   fun attachEditText(editText: EditText, isCurrencyField: Boolean, showRecommendedAmounts: Boolean, resetSumCustomAmounts: Boolean = false) {
      replaceCurrentInput = targetEditText == null || targetEditText!!.id != editText.id
      targetEditText = editText
      // This equals accumulateAmounts && !resetSumCustomAmounts && !replaceCurrentInput, so adding
      // carries over only when the same field is re-attached without a reset. Example: same id,
      // accumulating and no reset keeps true; any new field gives false.
      accumulateAmounts = !(resetSumCustomAmounts || !accumulateAmounts || replaceCurrentInput)

      this.showRecommendedAmounts = showRecommendedAmounts
      updateRecommendedLabels()

      // Preset labels respond to taps only for currency fields; for other fields their listeners
      // are cleared, so taps do nothing.
      if (isCurrencyField) {
         findView<View>(R.id.label_amount_1).setOnClickListener(this)
         findView<View>(R.id.label_amount_2).setOnClickListener(this)
         findView<View>(R.id.label_amount_3).setOnClickListener(this)
         findView<View>(R.id.label_amount_4).setOnClickListener(this)

         findView<View>(R.id.tvQuickMoneyLabel1).setOnClickListener(this)
         findView<View>(R.id.tvQuickMoneyLabel2).setOnClickListener(this)
         findView<View>(R.id.tvQuickMoneyLabel3).setOnClickListener(this)
         findView<View>(R.id.tvQuickMoneyLabel4).setOnClickListener(this)
      } else {
         findView<View>(R.id.label_amount_1).setOnClickListener(null)
         findView<View>(R.id.label_amount_2).setOnClickListener(null)
         findView<View>(R.id.label_amount_3).setOnClickListener(null)
         findView<View>(R.id.label_amount_4).setOnClickListener(null)

         findView<View>(R.id.tvQuickMoneyLabel1).setOnClickListener(null)
         findView<View>(R.id.tvQuickMoneyLabel2).setOnClickListener(null)
         findView<View>(R.id.tvQuickMoneyLabel3).setOnClickListener(null)
         findView<View>(R.id.tvQuickMoneyLabel4).setOnClickListener(null)
      }

      // Non-currency fields swap the point key for the all-in key only when the session odds type
      // is "US". Currency fields always get the point key.
      if (!isCurrencyField) {
          if (SessionManager.getInstance().getOddsType() ==  "US") {
              findView<View>(R.id.key_all_in).visibility = View.VISIBLE
              findView<View>(R.id.key_point).visibility = View.GONE
          } else {
              findView<View>(R.id.key_all_in).visibility = View.GONE
              findView<View>(R.id.key_point).visibility = View.VISIBLE
          }
      } else {
         findView<View>(R.id.key_all_in).visibility = View.GONE
          findView<View>(R.id.key_point).visibility = View.VISIBLE
      }
   }

   fun hideKeyboard() {
      findView<View>(R.id.keyboard).visibility = View.GONE
   }

   fun showKeyboard() {
      findView<View>(R.id.keyboard).visibility = View.VISIBLE
   }

   fun hideAmountBar() {
      findView<View>(R.id.quick_amounts_layout).visibility = View.GONE
   }

   /**
    * Reads the keypad panel's visibility, not this whole view's; updateRecommendedLabels uses it
    * to decide whether the preset bar shows.
    */
   val keyboardVisibility: Int
      get() = findView<View>(R.id.keyboard).visibility

   fun showAmountBar() {
      findView<View>(R.id.quick_amounts_layout).visibility = View.VISIBLE
   }

   /**
    * The side is only stored here, but the new multiples setting reaches the labels immediately.
    */
   fun setSideAndMultiples(side: String, useMultiplesRecommendedAmounts: Boolean) {
      this.side = side

      this.useMultiplesRecommendedAmounts = useMultiplesRecommendedAmounts
      updateRecommendedLabels()
   }

   fun setInputEnabled(isEnabled: Boolean) {
      inputEnabled = isEnabled
   }



   /**
    * Dispatches on the tapped view's tag, then always refreshes the labels so their prefix follows
    * the accumulate flag.
    */
   override fun onClick(buttonView: View) {
      if (!inputEnabled) return

      val key = buttonView.tag

      if (key == "custom_amount_button") {
         // The tapped label's text is the map key; the lookup finds it because the labels were
         // written from this same map.
         val customAmount = recommendedAmountsLabels2Values[(buttonView as TextView).text.toString()] as Int
         if (!accumulateAmounts)
            targetEditText!!.setText(String.format("%s", customAmount.toString()))
         else {
            // Example: with "10" in the field, tapping the label for 5 gives BigDecimal("10.0") +
            // 5, so the field shows "15.0". BigDecimal keeps the sum free of binary rounding.
            val numericValue = BigDecimal(currentInputValueAsDouble.toString())
            val adValue = BigDecimal.valueOf(customAmount.toLong())
            val newValue = numericValue + adValue
            targetEditText!!.setText(String.format("%s", newValue.toString()))
         }

         // Any later preset tap now adds to this value.
         replaceCurrentInput = false
         accumulateAmounts = true
      } else if (key == "number_button") {
         val text = (buttonView as TextView).text.toString()
         // Buttons whose text does not start with a digit are ignored.
         if (text[0].isDigit()) {
            if (replaceCurrentInput) {
               targetEditText!!.setText(text)
               replaceCurrentInput = false
               accumulateAmounts = true
            } else {
               val editText = targetEditText!!.text
               // Digits are appended only while the text is under 10 characters. Example: "12.3"
               // accepts one more digit, giving "12.34", which then accepts none.
               if (editText.length < 10)
                  // At most two digits after the decimal point
                  if (editText.contains(".")) {
                     if (editText.split(".")[1].length < 2) {
                        targetEditText!!.append(text)
                        replaceCurrentInput = false
                        accumulateAmounts = true
                     }
                  } else {
                     targetEditText!!.append(text)
                     replaceCurrentInput = false
                     accumulateAmounts = true
                  }
            }
         }
      } else if (key == "non_number_button") {
         when (buttonView.id) {
            R.id.key_point -> {
               // A point is added only once and only under 10 characters. When replacing, the
               // field is reset to the zero_point string instead of a bare point.
               if (targetEditText!!.text.length < 10)
                  if (!targetEditText!!.text.toString().contains(".")) {
                     if (replaceCurrentInput) {
                        targetEditText!!.setText(context.getString(R.string.zero_point))
                     } else {
                        targetEditText!!.append(".")
                     }
                     replaceCurrentInput = false
                     accumulateAmounts = true
                  }
            }
            R.id.key_all_in -> {
               // Replaces the text with the max_amount resource; later preset taps then add to the
               // parsed value.
               targetEditText!!.setText(context.getString(R.string.max_amount))
               replaceCurrentInput = false
               accumulateAmounts = true
            }
            // Removes only the last character and leaves both flags as they were. After a new
            // field is attached, the next digit still replaces the text.
            R.id.key_delete -> {
               val editable = targetEditText!!.text
               val length = editable.length
               if (length > 0) {
                  editable.delete(length - 1, length)
               }
            }
         }
      }
      updateRecommendedLabels()
   }

}
