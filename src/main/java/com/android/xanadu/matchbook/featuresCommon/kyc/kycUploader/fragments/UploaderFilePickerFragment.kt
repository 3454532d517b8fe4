/*
 * Lets the user add image files for one key, either by picking up to five images in the system
 * photo picker or by taking a photo with the camera into a FileProvider-backed temp file.
 * Navigation arguments supply the key, the dialog text, a map from key to file list and the list
 * itself. Each picked or captured item becomes an UploadFile that is appended to that list. The
 * list is then stored in the map under the key, and the fragment navigates up. Camera capture
 * needs the CAMERA permission, a prepared temp file and the capture launcher registered in
 * onAttach. The capture URI and path are kept across recreation through the saved instance state.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.kycUploader.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import androidx.navigation.fragment.NavHostFragment

import com.android.sdk.model.Status
import com.android.sdk.model.UploadFile
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentUploaderFilePickerBinding
import com.android.xanadu.matchbook.featuresCommon.kyc.UploaderFragment
import com.android.xanadu.matchbook.featuresCommon.kyc.kycUploader.utils.RealFilePath
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.misc.ui.applyLinkSpans

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class UploaderFilePickerFragment : UploaderFragment() {

    interface OnFragmentInteractionListener {}

    private var binding: FragmentUploaderFilePickerBinding? = null
    /**
     * Comes from the title argument and is used as the hint text, as the area of every UploadFile
     * and as the map key.
     */
    private var key: String? = null
    private var dialogText: String? = null
    /**
     * The map and the list come from navigation arguments, and the result callbacks dereference
     * both with !!, so they must be present before any file is picked.
     */
    private var uploadsByKey: HashMap<String?, List<UploadFile>?>? = null
    private var uploadedFiles: MutableList<UploadFile>? = null

    private var captureLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The content URI is handed to the camera and used for resolver queries (name, size, MIME
     * type), while capturePath is the absolute path of the same temp file and becomes
     * UploadFile.uri; both are saved in onSaveInstanceState so they survive recreation while the
     * camera is open.
     */
    private var captureUri: Uri? = null
    private var capturePath: String? = null

    /**
     * Backs isRootScreen; it stays false because nothing in this class assigns it.
     */
    private var canSkip = false

    /* ====================================
     * Launcher Result
     * Register must be invoked before it's STARTED, best in onCreate
     * ==================================== */
    private val pickerLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(5)) { uris ->
        onFilesPicked(uris)
    }

    /* ====================================
     * Permission launcher
     * Register must be invoked before it's STARTED, best in onCreate
     * ==================================== */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        onCameraPermissionResult(result)
    }

    /* ====================================
     * Permission Result
     * ==================================== */
    private fun onCameraPermissionResult(granted: Boolean) {
        // When the permission is denied, nothing happens and the camera is not opened.
        if(granted) launchCamera()
    }

    /* ====================================
     * Camera capture
     * ==================================== */
    @Throws(IOException::class)
    private fun createImageFile(): File? {
        // Returns null when the fragment is detached.
        var image: File? = null
        if (activity != null) {
            val timeStamp = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(Date())
            val name = "JPEG_" + timeStamp + "_"
            // This is the app-specific external pictures directory; if it is null, createTempFile
            // falls back to the default temp directory.
            val storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // createTempFile adds a random part after the JPEG_<timestamp>_ prefix, so two
            // captures in the same second still get distinct files.
            image = File.createTempFile(name, ".jpg", storageDir)
            // This is recorded so onCaptureResult can store the plain file path, because the
            // capture result itself is not read for a location.
            capturePath = image.absolutePath
        }
        return image
    }

    private fun launchCamera() {
        try {
            if (activity == null) return
            // 1. Open the camera app
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // 2. Check if a camera app exists to handle the intent
            if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
                // 3. Prepare a file for the image to be saved
                var file: File? = null
                // If this throws an IOException, file stays null and the camera is not launched.
                try {
                    file = createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                }
                // 4. If a file was successfully created, get a URI for it
                if (file != null) {
                    // The authority must match a FileProvider declared for the app, otherwise
                    // getUriForFile throws and the outer catch handles it.
                    val authority = getString(R.string.file_provider)
                    captureUri = FileProvider.getUriForFile(requireActivity(), authority, file)
                    // 5. Tell the camera what file to write the image to
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)

                    // 6. Launch the intent
                    captureLauncher!!.launch(takePictureIntent)
                }
            }
        } catch (e: Exception) {
            Log.d("EXC", e.message!!)
        }
    }

    /**
     * Reads DISPLAY_NAME from the first row of a resolver query. Any failure, such as a detached
     * fragment, a null cursor or a missing column (index -1), yields n/a.
     */
    private fun queryDisplayName(uri: Uri?): String {
        return try {
            var name = "n/a"
            if (activity != null) {
                val resolver = requireActivity().contentResolver
                val cursor = resolver.query(uri!!, null, null, null, null)

                val nameIndex = cursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                cursor.moveToFirst()
                name = cursor.getString(nameIndex)
                cursor.close()
            }
            name
        } catch (ex: Exception) {
            "n/a"
        }
    }

    /**
     * Reads SIZE from the first row as a string and parses it to a Long, and returns 0 when
     * detached. There is no catch here, so a null cursor or an unparsable size throws to the
     * caller.
     */
    private fun getFileSize(uri: Uri?): Long {
        if (activity != null) {
            val resolver = requireActivity().contentResolver
            val cursor = resolver.query(uri!!, null, null, null, null)

            val sizeIndex = cursor!!.getColumnIndex(OpenableColumns.SIZE)
            cursor.moveToFirst()
            val size = cursor.getString(sizeIndex).toLong()
            cursor.close()
            return size
        }
        return 0
    }

    /* ====================================
     * Event Listeners*
     * ==================================== */
    private fun onCaptureClick(view: View) {
        // If the permission is already granted, the camera opens directly; otherwise the request
        // result goes to onCameraPermissionResult.
        if (PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED) {
            launchCamera()
        } else {
            // When you need to request a permission
            // REGISTER FOR RESULT must always be called at the top!
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun onGalleryClick(view: View) {
        if (activity != null) {
            // This limits the picker to images; the launcher's contract caps the selection at five
            // items.
            val request = PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build()
            pickerLauncher.launch(request)
        }
    }

    /* ====================================
     * Result Callbacks*
     * ==================================== */
    private fun onFilesPicked(uris: List<Uri>) {
        // An empty list, for example when the picker is cancelled, skips the loop but still stores
        // the list under the key and navigates up.
        for (uri in uris) {
            val uploadFile = UploadFile()

            // Since we're dealing with URI and not file we also have to pass the file name and size
            uploadFile.fileName = queryDisplayName(uri)

            // Validate file size (<25MB)
            val MB = 1000000
            // This uses integer division by 1,000,000: a file of 25,999,999 bytes gives 25 and
            // passes, while 26,000,000 gives 26 and is flagged. Oversized files are still added,
            // with ERROR status and the error label, not dropped.
            if (getFileSize(uri) / MB > 25) {
                uploadFile.status = Status.ERROR
                uploadFile.error = requireActivity().getString(R.string.label_error_big_file)
            } else {
                uploadFile.status = Status.PENDING
                uploadFile.error = ""
            }

            // The resolver must report a MIME type for the URI, or the !! throws.
            uploadFile.mimeType = requireActivity().contentResolver.getType(uri)!!
            uploadFile.area = key!!
            uploadFile.uri = RealFilePath. getFilePath(activity, uri)
            uploadFile.fileSize = getFileSize(uri)
            uploadedFiles!!.add(uploadFile)
        }
        // The list already held the items passed in as an argument, so new files are appended to
        // the earlier ones, not put in their place.
        uploadsByKey!![key] = uploadedFiles
        // Pass the back the data to the parent fragment
        val navController = NavHostFragment.findNavController(this)
        navController.navigateUp()
    }

    private fun registerCaptureLauncher() {
        // This runs from onAttach, before the fragment is created, which meets the rule that
        // registration happens before STARTED; launchCamera depends on it through
        // captureLauncher!!.
        captureLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {onCaptureResult(it)}
    }

    private fun onCaptureResult(result: ActivityResult) {
        // If the result is not RESULT_OK, for example because the capture was cancelled, the list
        // is left unchanged and the fragment stays on this screen.
        if (activity != null && result.resultCode == Activity.RESULT_OK) {
            val uploadFile = UploadFile()

            // Since we're dealing with URI and not file we also have to pass the file name and size
            uploadFile.fileName = queryDisplayName(captureUri)

            // Validate file size (<25MB)
            val MB = 1000000
            // The same decimal 25 MB rule as for picked files applies, measured on the file behind
            // captureUri.
            if (getFileSize(captureUri) / MB > 25) {
                uploadFile.status = Status.ERROR
                uploadFile.error = requireActivity().getString(R.string.label_error_big_file)
            } else {
                uploadFile.status = Status.PENDING
                uploadFile.error = ""
            }

            uploadFile.mimeType = requireActivity().contentResolver.getType(captureUri!!)!!
            uploadFile.area = key!!
            uploadFile.fileSize = getFileSize(captureUri)
            // This stores the absolute path recorded by createImageFile, not the content URI.
            uploadFile.uri = capturePath!!
            // Pass the back the data to the parent fragment
            uploadedFiles!!.add(uploadFile)

            uploadsByKey!![key] = uploadedFiles
            val navController = NavHostFragment.findNavController(this)
            navController.navigateUp()
        }
    }

    /* ====================================
     * Fragment Lifecycle
     * ==================================== */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Without arguments these four fields stay null. The map and list casts are unchecked for
        // their generic types.
        if (arguments != null) {
            key = UploaderFilePickerFragmentArgs.fromBundle(requireArguments()).title
            dialogText = UploaderFilePickerFragmentArgs.fromBundle(requireArguments()).text
            uploadsByKey = UploaderFilePickerFragmentArgs.fromBundle(requireArguments()).uploadMap as HashMap<String?, List<UploadFile>?>
            uploadedFiles = UploaderFilePickerFragmentArgs.fromBundle(requireArguments()).list as MutableList<UploadFile>
        }
        // Restores the camera target after recreation so that a pending capture result can still
        // find its file.
        if (savedInstanceState != null) {
            savedInstanceState.getString("captureUri")?.let { captureUri = Uri.parse(it) }
            savedInstanceState.getString("capturePath")?.let { capturePath = it }
        }
        UiUtils.hideKeyboard(requireActivity())
        binding = FragmentUploaderFilePickerBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null values are stored as null, and the ?.let calls on restore skip them.
        outState.putString("captureUri", captureUri?.toString())
        outState.putString("capturePath", capturePath)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone while the fragment instance may live on, so the binding reference is
        // dropped.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Hides the inherited title view every time the screen resumes.
        titleView.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Texts and listeners are set in onStart, so they are applied again on every start; the
        // binding exists then because onStart falls between onCreateView and onDestroyView.
        binding!!.hintText.text = key
        applyLinkSpans(requireContext(), binding!!.dialogText, dialogText)

        // Tapping the bottom layout starts camera capture, and the pick button opens the photo
        // picker.
        binding!!.bottomLayout.setOnClickListener { view: View -> onCaptureClick(view) }
        binding!!.pickButton.setOnClickListener { view: View -> onGalleryClick(view) }
    }

    override val screenTitle: String
        get() = getString(R.string.label_uploader_title)

    override val isRootScreen: Boolean get() {
        return canSkip
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerCaptureLauncher()
    }
}
