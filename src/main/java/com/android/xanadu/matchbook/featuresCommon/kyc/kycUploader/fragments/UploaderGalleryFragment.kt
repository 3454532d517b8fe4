/*
 * Lists the user's KYC documents in a three-column grid, lets them mark items for removal, and
 * then uploads what remains one file at a time through KycViewModel. The files arrive in the
 * navigation arguments grouped by category and are merged into the single `files` list once. Each
 * upload result observed from `uploadResult` updates `currentFile` and counts it as processed.
 * uploadNextFile then drops uploaded items and either shows the success dialog, shows the failure
 * dialog once every file has a result, or starts the next upload.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.kycUploader.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.android.sdk.model.MBError
import com.android.sdk.model.Status
import com.android.sdk.model.UploadFile
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentUploaderGalleryBinding
import com.android.xanadu.matchbook.featuresCommon.kyc.UploaderFragment
import com.android.xanadu.matchbook.featuresCommon.kyc.kycUploader.adapters.GridRecycleUploaderAdapter
import com.android.xanadu.matchbook.featuresCommon.kyc.kycUploader.viewModels.KycViewModel
import com.android.xanadu.matchbook.misc.ui.DialogManager
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploaderGalleryFragment : UploaderFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so each `binding!!` here relies on
     * being called while the view exists.
     */
    private var binding: FragmentUploaderGalleryBinding? = null

    private var title: String? = null
    private var subtitle: String? = null
    /**
     * Category name mapped to the files chosen for it; it is flattened into `files` in onStart.
     */
    private var filesByCategory: HashMap<String, List<UploadFile>>? = null
    private var adapter: GridRecycleUploaderAdapter? = null
    /**
     * The file whose upload is in flight; the result observer uses it to know which item to
     * update.
     */
    private var currentFile: UploadFile? = null

    /**
     * Set to the adapter's item count when done is pressed; once processedCount reaches it, every
     * file in the batch has a result.
     */
    private var uploadCount: Int = 0
    /**
     * Incremented once per observed upload result, whether it failed or succeeded.
     */
    private var processedCount: Int = 0

    override val screenTitle: String
        get() = getString(R.string.uploader_other_docs)

    override val isRootScreen: Boolean
        get() = isUploadEnabled

    private val viewModel: KycViewModel by viewModels()
    private val files = mutableListOf<UploadFile>()

    /**
     * Cleared by the cancel action so uploadNextFile stops before starting another upload.
     */
    private var isUploadActive = true
    private var isUploadEnabled = false
    /**
     * Guards the one-time building of `files` and the status reset, because onStart runs again
     * each time the fragment returns to the foreground.
     */
    private var filesLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            title = UploaderGalleryFragmentArgs.fromBundle(requireArguments()).title
            subtitle = UploaderGalleryFragmentArgs.fromBundle(requireArguments()).text
            // The `as` cast throws if the argument is a map type other than HashMap.
            filesByCategory = UploaderGalleryFragmentArgs.fromBundle(requireArguments()).upMap as HashMap<String, List<UploadFile>>
        }
        UiUtils.hideKeyboard(requireActivity())
        binding = FragmentUploaderGalleryBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        binding!!.apply {
            countText.text = title
            titleText.text = subtitle
            galleryList.layoutManager = GridLayoutManager(context, 3)
            if (!filesLoaded) {
                files.clear()

                // Categories are appended in the map's key order, so that order is the grid order.
                filesByCategory!!.keys.forEach { k ->
                    filesByCategory!![k]?.let { list ->
                        files.addAll(list)
                    }
                }
            }

            // A new adapter is built on every start but over the same `files` list, so earlier
            // deletions and statuses are kept.
            adapter = GridRecycleUploaderAdapter(context, files)
            galleryList.adapter = adapter

            if (!filesLoaded) {
                // Files that are not already in error are made PENDING so they can be submitted;
                // error items keep their state and stay flagged.
                files.forEach { item ->
                    if (item.status != Status.ERROR) {
                        item.status = Status.PENDING
                    }
                }
                filesLoaded = true
            }

            // Tapping toggles the mark: PENDING becomes TO_DELETE and ERROR becomes
            // ERROR_TO_DELETE, with the delete icon shown; tapping again reverses it and hides the
            // icon.
            adapter!!.setItemClickListener { view, position ->
                if (files[position].status == Status.PENDING || files[position].status == Status.ERROR) {
                    if (files[position].status == Status.PENDING){
                        files[position].status = Status.TO_DELETE
                    } else {
                        files[position].status = Status.ERROR_TO_DELETE
                    }
                    view.findViewById<ImageView>(R.id.delete_icon).visibility = View.VISIBLE
                } else {
                    if (files[position].status == Status.TO_DELETE){
                        files[position].status = Status.PENDING
                    } else {
                        files[position].status = Status.ERROR
                    }
                    view.findViewById<ImageView>(R.id.delete_icon).visibility = View.GONE
                }
                refreshDeleteButton(files)
            }
            refreshDeleteButton(files)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission is the result for `currentFile`; both branches count it before moving on.
        viewModel.uploadResult.observe(viewLifecycleOwner) {
            it!!.fold({ err ->
                processedCount++
                currentFile?.let { cf ->
                    processApiError(cf, err)
                    adapter?.notifyItemChanged(files.indexOf(cf))
                    uploadNextFile(files)
                }
            }, { _ ->
                processedCount++
                currentFile?.let { cf ->
                    val position = files.indexOf(cf)
                    uploadSuccess(cf)
                    adapter?.notifyItemRemoved(position)
                    uploadNextFile(files)
                }
            })
        }
    }

    /**
     * Marks the file as ERROR and stores a message on it. An API error takes its text from
     * UiErrorUtils and returns early; a plain failure gets the generic unknown-error text.
     */
    private fun processApiError(cf: UploadFile, res: MBError) {
        val dialogManager = UiErrorUtils
        dialogManager.showError(requireActivity(), res)
        cf.status = Status.ERROR
        res.apiError?.let { apiError ->
            cf.error = dialogManager.getErrorMessage(res)
            return
        }
        res.failure?.let {
            cf.status = Status.ERROR
            cf.error = getString(R.string.all_unknown_error)
        }
    }

    /**
     * Changes the headings to the submit texts and turns the title view into a cancel-all action,
     * replacing its delete listener.
     */
    private fun setupUploadButtons() {
        context?.let { context ->
            binding!!.countText.text = context.getString(R.string.uploader_doc_submit)
            binding!!.titleText.text = context.getString(R.string.uploader_doc_upload)

            titleView.visibility = View.VISIBLE
            titleView.setText(R.string.move_cancel_all_button)

            titleView.setOnClickListener { _ ->
                isUploadActive = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun updateSubmitButton(files: List<UploadFile>) {
        binding!!.apply {
            // Submitting is possible only when there are files and all of them are pending
            doneButton.isEnabled = files.isNotEmpty() && files.all { (_, _, status) ->
                status == Status.PENDING
            }
            doneButton.setOnClickListener {
                isUploadActive = true
                setupUploadButtons()
                if (isUploadActive) {

                    // Statuses are set to LOADING before the first upload so the grid shows
                    // progress for the whole batch.
                    uploadCount = adapter!!.itemCount
                    processedCount = 0
                    for (index in 0 until uploadCount) {
                        adapter!!.getItem(index).status = Status.LOADING
                        adapter!!.notifyItemChanged(index)
                    }
                    // The button is enabled only for a non-empty list, so `files[0]` exists here.
                    uploadFile(files)
                }
            }
        }
    }

    /**
     * Shows the title view as a delete action if any file is marked; if none is, it is hidden, and
     * an empty list leaves it unchanged.
     */
    private fun refreshDeleteButton(files: MutableList<UploadFile>) {
        context?.let { context ->
            for ((_, _, status) in files) {
                if (status == Status.TO_DELETE || status == Status.ERROR_TO_DELETE) {
                    titleView.visibility = View.VISIBLE
                    titleView.setText(getString(R.string.click_to_delete))
                    break
                } else {
                    titleView.visibility = View.GONE
                }
            }
            titleView.setOnClickListener {
                // Removes marked items from `files` in place; the adapter holds the same list, so
                // it only needs a refresh.
                files.retainAll { (_, _, status) -> status != Status.TO_DELETE && status != Status.ERROR_TO_DELETE }
                adapter?.apply {
                    notifyDataSetChanged()
                }
                titleView.visibility = View.GONE
                updateSubmitButton(files)
            }
        }
        updateSubmitButton(files)
    }

    private fun uploadNextFile(allList: MutableList<UploadFile>) {
        context?.let {
            if (!isUploadActive) {
                return
            }
            // `allList` is `files`, so uploaded items leave the grid's list itself.
            allList.retainAll { (_, _, status) -> status != Status.UPLOADED }
            if (allList.isEmpty()) {
                val doc = requireActivity() as AppCompatActivity
                DialogManager.showDocUploadedDialog(doc)
            } else if (uploadCount == processedCount) {
                titleView.visibility = View.GONE
                showUploadFailedDialog(allList)
            } else {
                // Failed files are skipped, so the next upload is the first file without an error.
                val internalList = allList.filter { item ->
                    item.status != Status.ERROR
                }
                uploadFile(internalList)

            }
        }
    }

    /**
     * Sends only the first file of the list; the next one is started from the result observer.
     */
    private fun uploadFile(allList: List<UploadFile>) {
        currentFile = allList[0]
        currentFile?.let {
            with(it) {
                // The file's `uri` is used as a local file path.
                val pf = File(uri)
                val mediaType = mimeType.toMediaTypeOrNull()
                val reqFile = pf.asRequestBody(mediaType)
                // The form field name comes from matching `area` against the three category
                // labels; any other area gives an empty name.
                val type = when (area) {
                    getString(R.string.uploader_id_docs) -> "id-docs"
                    getString(R.string.uploader_address_docs) -> "address-docs"
                    getString(R.string.uploader_other_docs) -> "other-docs"
                    else -> ""
                }
                val body = MultipartBody.Part.createFormData(type, fileName, reqFile)
                viewModel.upload(body)
            }
        }
    }

    private fun uploadSuccess(cf: UploadFile) {
        cf.status = Status.UPLOADED
    }

    private fun showUploadFailedDialog(allList: List<UploadFile>) {
        context?.let {

            val desc = getString(R.string.common_error_body).trim()
            val errorDialog = BottomSheetFragment(
                false,
                getString(R.string.common_error_title),
                desc,
                "",
                "",
                getString(R.string.common_error_retry),
                getString(R.string.common_error_close),
                "DISABLED",
                -1,
                object : BottomSheetFragment.OnDialogClickListener {

                    override fun onDismiss() {
                    }

                    override fun onThirdButtonClick() {
                        binding?.let {
                            adapter?.notifyDataSetChanged()
                        }
                    }

                    // Returns every file that did not fail to PENDING, so the submit state can be
                    // rebuilt from them.
                    override fun onFirstButtonClick() {
                        allList.forEach {
                            if (it.status != Status.ERROR) {
                                it.status = Status.PENDING
                            }
                        }
                    }

                    // Leaves the screen through the back dispatcher, like the cancel-all action.
                    override fun onSecondButtonClick() {
                        context?.let {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
            )
            errorDialog.show(
                requireActivity().supportFragmentManager,
                errorDialog.tag
            )
        }
    }

    interface OnFragmentInteractionListener
}
