/*
 * Shows a bottom sheet listing text rows, each optionally with a leading icon, and reports which
 * row the user taps. The click lambda and the adapter share the chosen position. A tap highlights
 * the row, waits briefly, calls onItemSelected and then dismisses the sheet. onStart connects the
 * views inside the sheet's dialog to the adapter and limits the list height when there are many
 * rows. It scrolls to the previous choice and reports cancellation through onCancel.
 */
package com.android.xanadu.matchbook.uiCustomComponents

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.misc.ui.UiUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BottomUpSpinnerDialog(
    private val dialogContext: Context,
    private val listener: OnDialogClickListener,
    private val title: String,
    rows: List<String>,
    images: List<Int>? = null,
    private val prevPosition: Int,
    forceToOneLine: Boolean = false) : BottomSheetFragment(false, R.layout.dialog_bottom_up_spinner) {

    /**
     * A prevPosition of -1 means nothing was chosen before. The dialog then tracks row 0, but the
     * adapter gets -1 and highlights no row.
     */
    private var selectedPosition: Int = if (prevPosition == -1) 0 else prevPosition

    /**
     * The lambda reads adapter only when a row is tapped, after construction has finished, so
     * declaring adapter below it is fine.
     */
    private val clickHandler: (Int) -> Unit = { position ->
        selectedPosition = position
        adapter.setSelectedPosition(position)
        /*Short delay so the selected item shows its highlight before the dialog is dismissed*/
        lifecycleScope.launch {
            // Running on lifecycleScope means the coroutine is cancelled if the fragment is
            // destroyed during the delay. In that case neither the listener nor dismiss runs.
            delay(100)
            listener.onItemSelected(selectedPosition)
            dismiss()
        }
    }

    private val adapter = DialogListAdapter(rows, images, forceToOneLine, prevPosition, clickHandler)

    interface OnDialogClickListener {
        fun onItemSelected(position: Int)
        // This has an empty default body, so implementers override it only if they care about
        // cancellation.
        fun onCancel() {}
    }

    /**
     * The adapter keeps its own copy of the selected position. A value of -1 matches no row, so no
     * row is highlighted.
     */
    private class DialogListAdapter(
        private val items: List<String>,
        private val imageList: List<Int>?,
        private val forceToOneLine: Boolean,
        private var selectedPosition: Int,
        private val itemClickListener: (Int) -> Unit
    ) : RecyclerView.Adapter<DialogListAdapter.ViewHolder>() {

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
            // Every row is rebound, so the previously selected row loses its highlight as the new
            // one gains it.
            notifyDataSetChanged()
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val selectableRow: LinearLayout = itemView.findViewById(R.id.ll_selectable_row)
            private val titleText: TextView = itemView.findViewById(R.id.tv_title)

            fun bind(position: Int) {
                val item = items[position]
                titleText.setText(item)
                selectableRow.isSelected = selectedPosition == position
                if (forceToOneLine) {
                    titleText.setSingleLine()
                    titleText.ellipsize = TextUtils.TruncateAt.END
                }
                // A null or too-short image list gives 0, which clears any left drawable left over
                // from a recycled row.
                val imageResource = imageList?.getOrNull(position) ?: 0
                titleText.setCompoundDrawablesWithIntrinsicBounds(imageResource, 0, 0, 0)
                // The listener captures the position that was bound.
                itemView.setOnClickListener { itemClickListener(position) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.dialog_list_item, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(position)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val titleView = dialog.findViewById<TextView>(R.id.tv_dialog_title)
            val closeIcon = dialog.findViewById<ImageView>(R.id.ic_close_sip)
            val recyclerView = dialog.findViewById<RecyclerView>(R.id.rv_dialog)
            titleView.text = title
            recyclerView.setLayoutManager(LinearLayoutManager(dialogContext))
            recyclerView.setAdapter(adapter)
            // With more than five rows, the list is fixed at five and a half rows of 40 dp. For
            // example, if dpToPx returns 80 px, the height is 440 px.
            if (adapter.itemCount > 5) {
                val itemHeightPx = UiUtils.dpToPx(dialogContext, 40.0f)
                recyclerView.layoutParams.height = (itemHeightPx * 5.5).toInt()
            }
            if (prevPosition != -1) {
                recyclerView.scrollToPosition(prevPosition)
            }
            closeIcon.setOnClickListener {
                listener.onCancel()
                dismiss()
            }
            // Any dismissal of the dialog is reported to the listener as onCancel.
            dialog.setOnDismissListener {
                listener.onCancel()
                dismiss()
            }
        }
    }
}
