/*
 * Shows the upload files as grid cells and reports taps on them. The list is held as given and
 * read again on every bind. On a tap, the listener from setItemClickListener runs first and then
 * the tapped cell is rebound, so a status the listener set is drawn at once.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.kycUploader.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.Status
import com.android.sdk.model.UploadFile
import com.android.xanadu.matchbook.R
import com.bumptech.glide.Glide
import java.io.File

/**
 * The files picked for upload, shown as a grid: an image preview (or the file name), the delete mark on
 * the files marked for deletion, and a progress wheel while a file is being uploaded.
 */
class GridRecycleUploaderAdapter(
    context: Context?,
    private val files: List<UploadFile>
) : RecyclerView.Adapter<GridRecycleUploaderAdapter.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Null until setItemClickListener is called; a tap before then still rebinds the cell but
     * tells no one.
     */
    private var itemClickListener: ((View, Int) -> Unit)? = null

    fun setItemClickListener(listener: (View, Int) -> Unit) {
        itemClickListener = listener
    }

    fun getItem(position: Int): UploadFile = files[position]

    override fun getItemCount(): Int = files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.row_grid_uploader, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(files[position])
    }

    /**
     * Inner so its click handler can reach the adapter's listener and notifyItemChanged.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.findViewById(R.id.image)
        private val name: TextView = view.findViewById(R.id.nameText)
        private val deleteIcon: ImageView = view.findViewById(R.id.delete_icon)
        private val progress: ProgressBar = view.findViewById(R.id.progressBar)

        init {
            view.setOnClickListener { v ->
                val position = bindingAdapterPosition
                // NO_POSITION (-1) means the holder no longer stands for an item, for example
                // while its row is being removed, so the tap is dropped instead of reaching the
                // listener with -1.
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener?.invoke(v, position)
                    // Rebinding after the listener lets a status change made for this file, such
                    // as to TO_DELETE, show its delete mark straight away.
                    notifyItemChanged(position)
                }
            }
        }

        fun bind(file: UploadFile) {
            name.text = file.fileName
            if (file.mimeType.startsWith("image")) {
                image.visibility = View.VISIBLE
                Glide.with(image).load(File(file.uri)).into(image)
            } else {
                image.visibility = View.GONE
            }
            // Both TO_DELETE and ERROR_TO_DELETE show the mark; every other status hides it. Both
            // branches set visibility because holders are reused for other files.
            deleteIcon.visibility =
                if (file.status == Status.TO_DELETE || file.status == Status.ERROR_TO_DELETE) View.VISIBLE else View.GONE
            progress.visibility = if (file.status == Status.LOADING) View.VISIBLE else View.GONE
        }
    }
}
