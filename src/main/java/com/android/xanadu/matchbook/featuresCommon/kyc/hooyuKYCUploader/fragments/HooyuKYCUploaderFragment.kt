/*
 * Runs a web-based identity verification flow inside a WebView and connects the page's camera,
 * permission and file upload requests to Android. Once the view exists, the WebView is configured
 * and the view model is asked for the verification URL. The observed result either loads that URL
 * and records its origin, or shows an error and navigates to another upload screen. When the page
 * opens a file chooser, its callback is stored and camera permission is requested; once granted, a
 * chooser with a camera option is launched and its pick is passed back through the stored
 * callback.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.hooyuKYCUploader.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment

import com.android.sdk.model.HooyuURL
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentHooyukycuploaderBinding
import com.android.xanadu.matchbook.featuresCommon.kyc.UploaderFragment
import com.android.xanadu.matchbook.featuresCommon.kyc.hooyuKYCUploader.viewmodels.HooyuKYCUploaderViewModel
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.session.SessionManager

import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.util.Date

class HooyuKYCUploaderFragment : UploaderFragment() {

    /**
     * Launched from onShowFileChooser with the camera permission; its result goes to
     * onPermissionResult, which opens the chooser or finishes the activity.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    // For file upload
    private lateinit var imageSelectionResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Callback from the WebView file chooser. onShowFileChooser answers any pending one with null
     * before replacing it, and onFileSelectorResult clears it after answering, so at most one is
     * ever open.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * A "file:" URI of the temp image made for a camera capture, used when the chooser result
     * carries no data string.
     */
    private var photoFileUri: String? = null

    // Origin of the verification page, the only one allowed to use camera and microphone
    private var hooyuOrigin: Uri? = null

    /**
     * Nulled in onDestroyView; the web clients reach the views through ?. so they do nothing once
     * the view is gone.
     */
    private var binding: FragmentHooyukycuploaderBinding? = null
    private val viewModel: HooyuKYCUploaderViewModel by viewModels()

    override val screenTitle: String
        get() = getString(R.string.upload_kyc_title)
    override val isRootScreen: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentHooyukycuploaderBinding: FragmentHooyukycuploaderBinding =
            FragmentHooyukycuploaderBinding.inflate(inflater, container, false)

        binding = fragmentHooyukycuploaderBinding
        return fragmentHooyukycuploaderBinding.root
    }

    /**
     * Both launchers are registered here because registerForActivityResult must be called before
     * the fragment is created, and onAttach runs before onCreate.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Permissions handling
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            onPermissionResult(it)
        }

        // Image be it picture or document selection
        imageSelectionResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            onFileSelectorResult(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * On every resume with no logged-in session, the exchange activity is started with NEW_TASK
     * and CLEAR_TOP; this fragment does not finish itself here.
     */
    override fun onResume() {
        super.onResume()

        val sm = SessionManager.getInstance()
        if (!sm.isLoggedIn()) {
            val launcherIntent = Intent(requireContext(), VerticalExchangeActivity::class.java)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            startActivity(launcherIntent)
        }
    }

    /**
     * The WebView clients and the observer are set up before the URL is requested, so the page
     * never loads without them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initWebView()
        viewModel.loadHooyuURL()
    }

    private fun onFileSelectorResult(result: ActivityResult) {
        if (filePathCallback == null) return

        var results: Array<Uri>? = null

        // Check that the response is a good one
        val resultCode = result.resultCode
        if (resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            // If there is not data, then we may have taken a photo
            if (data == null) {
                if (photoFileUri != null) {
                    results = arrayOf(Uri.parse(photoFileUri))
                }
            } else {
                val dataString = data.dataString
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                } else if (photoFileUri != null) {
                    results = arrayOf(Uri.parse(photoFileUri))
                }
            }
        }

        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    /**
     * When granted, builds a system chooser around a GET_CONTENT request for openable files,
     * limited to images and PDFs by EXTRA_MIME_TYPES, with the camera capture offered as an extra
     * initial option. When denied, the whole activity is finished.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            Toast.makeText(activity, "Camera rights granted", Toast.LENGTH_LONG).show()
            val source = Intent(Intent.ACTION_CHOOSER)
            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            contentSelectionIntent.type = "*/*" // Any type of file
            // newCaptureIntent can return null, in which case this array holds a single null
            // entry.
            val intentArray = arrayOf<Parcelable?>(newCaptureIntent())
            source.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            source.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
            source.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
            source.putExtra(Intent.EXTRA_TITLE, "Choose file")
            imageSelectionResultLauncher.launch(source)
        } else {
            Toast.makeText(activity, "Camera rights not granted", Toast.LENGTH_LONG).show()
            activity?.finish()
        }
    }

    /**
     * Returns one of three things: with a camera app and a created file, the capture intent with
     * EXTRA_OUTPUT set to a FileProvider content URI for that file, also recording photoFileUri;
     * null if creating the file throws IOException; the bare capture intent if no activity can
     * handle it.
     */
    private fun newCaptureIntent(): Intent? {
        val cIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (cIntent.resolveActivity(requireActivity().packageManager) != null) {
            // Create the File where the photo should go
            var intent: Intent? = null
            try {
                val photoFile: File? = createImageFile()
                // Continue only if the File was successfully created
                photoFile?.also {
                    // Kept as a file-scheme string for the chooser result, while the camera app
                    // writes through the content URI of the same file.
                    photoFileUri = "file:" + it.absolutePath
                    intent = cIntent.apply {
                        putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(
                                requireContext(),
                                getString(R.string.provider_urls),
                                it
                            )
                        )
                    }
                }
                return intent
            } catch (ex: IOException) {

                ex.printStackTrace()
                return null
            }
        }

        return cIntent
    }

    /**
     * createTempFile puts random characters between prefix and suffix, so several photos on the
     * same date get distinct names; a null external directory makes it fall back to the default
     * temp directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File =
        File.createTempFile(
            "JPEG_${DateFormat.getDateInstance().format(Date())}_",
            ".jpg",
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )

    /**
     * JavaScript and DOM storage are on for the page's scripts, media may start without a user
     * gesture, and zoom works by gestures with the on-screen buttons hidden.
     */
    @Suppress("DEPRECATION")
    private fun initWebView() {
        // Web view related stuff
        binding?.run {
            with(webView) {
                with(settings) {
                    userAgentString = "Android"
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    domStorageEnabled = true
                    allowContentAccess = true
                    mediaPlaybackRequiresUserGesture = false
                    useWideViewPort = true
                    builtInZoomControls = true
                    displayZoomControls = false
                    allowFileAccess = true
                    javaScriptCanOpenWindowsAutomatically = true
                    setSupportZoom(true)
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }

                // The close action handed to the client simply finishes the hosting activity.
                webViewClient = HooyuWebClient { activity?.finish() }
                webChromeClient = HooyuWebChromeClient()
            }
        }

        //Observing viewmodel
        viewModel.getLiveData().observe(
            viewLifecycleOwner,
        ) { result ->
            result.fold(::onURLLoadError, ::onSuccessURLProvider)
        }
    }

    /**
     * The error is always shown; navigation happens only while the fragment is still attached to
     * an activity.
     */
    private fun onURLLoadError(mbError: MBError) {
        UiErrorUtils.showError(requireContext(), mbError)

        if (activity != null) {
            val navController = NavHostFragment.findNavController(this)
            val action = HooyuKYCUploaderFragmentDirections.actionToKycUpload()

            navController.navigate(action)
        }
    }

    /**
     * The origin is stored before loading so permission requests from the first page can be
     * matched; only its scheme, host and port are compared later.
     */
    private fun onSuccessURLProvider(url: HooyuURL) {
        hooyuOrigin = Uri.parse(url.value)
        binding?.run {
            with(webView) {
                loadUrl(url.value)
            }
        }
    }

    inner class HooyuWebClient(
        private val onClose: () -> Unit
    ): WebViewClient() {
        /**
         * Only on the results page, a click listener is added to the close button that navigates
         * to the custom close URL, which shouldOverrideUrlLoading turns into onClose. Script
         * errors are logged, not rethrown.
         */
        override fun onPageFinished(view: WebView, url: String) {
            if (url.contains("kyc-results.html")) {
                try {
                    view.evaluateJavascript(
                        "buttonClose = document.getElementById('close-button');" +
                                "if (buttonClose) buttonClose.addEventListener('click', function() {" +
                                "   window.location.href = 'exampleapp://exchange';" +
                                "})", null
                    )
                } catch (e: Exception) {
                    Log.d("HOOYU", "problems injecting the JS into the web view")
                }
            }
        }

        /**
         * Shows the progress bar for each new page; onProgressChanged hides it again at 100.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {

            binding?.progressBar?.visibility = View.VISIBLE
        }

        /**
         * Every navigation passes through here and true is always returned: the custom close URL
         * runs onClose, the two legal pages open in an external viewer, and anything else is
         * loaded again in this same WebView.
         */
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val clickUrl = request.url.toString()
            when (clickUrl) {
                "exampleapp://exchange" -> {
                    onClose.invoke()
                    return true
                }

                "https://www.hooyu.com/legal/terms-and-conditions",
                "https://www.hooyu.com/legal/privacy-policy" -> {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)))
                    return true
                }
            }

            view.loadUrl(request.url.toString())
            return true
        }


        /**
         * Intentionally empty override that ignores resource loads.
         */
        override fun onLoadResource(view: WebView, url: String) {
        }
    }

    inner class HooyuWebChromeClient: WebChromeClient() {
        /**
         * Only logs; the window is not removed or closed here.
         */
        override fun onCloseWindow(window: WebView?) {
            Log.d("HOOYU", "onCloseWindow called")
        }

        /**
         * Requests from a matching origin get every resource they ask for; all others are denied.
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            if (!isHooyuOrigin(request.origin)) {
                request.deny()
                return
            }
            request.grant(request.resources)
            Toast.makeText(activity, "Camera rights requested by webview", Toast.LENGTH_LONG).show()
        }

        private fun isHooyuOrigin(origin: Uri?): Boolean {
            val expected = hooyuOrigin ?: return false
            if (origin == null || expected.host.isNullOrEmpty()) return false
            return origin.scheme.equals(expected.scheme, ignoreCase = true) &&
                    origin.host.equals(expected.host, ignoreCase = true) &&
                    origin.port == expected.port
        }

        /**
         * Any exception while updating the bar is swallowed.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            try {
                binding?.progressBar?.visibility =
                    if (newProgress < 100) View.VISIBLE else View.GONE
            } catch (e: Exception) {
            }
        }

        /**
         * Returning true tells the WebView the app will answer filePath; the chooser itself opens
         * only after the camera permission result arrives.
         */
        override fun onShowFileChooser(
            view: WebView?,
            filePath: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            filePathCallback?.run {
                onReceiveValue(null)
            }
            filePathCallback = null

            filePathCallback = filePath
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)

            return true
        }
    }

    companion object
}
