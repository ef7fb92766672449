/*
 * Shows a configured web page in a WebView and lets that page pick or photograph an image.
 * loadInitialUrl reads the URL from AppContainer config, strips redirect=true, and may append a
 * fresh token and a random bust value. openUrl then resolves the URL through fetchRedirectUrl or
 * loads it directly with loadWebPage, and shows the error page on failure. The chrome client
 * stores the page's filePathCallback and launches a chooser through imagePickerLauncher, which is
 * registered in onCreate. That launcher's result handler answers the stored callback and clears
 * it, and imageUri carries the camera output uri between the two.
 */
package com.oblazo.zenefleet.driver.dashboard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import ui.web.BaseWebFragment
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.oblazo.zenefleet.R
import core.AppContainer
import app.databinding.BrightmileWebviewBinding
import helpers.UrlHelper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import app.util.AppLog
import utils.WebStorageHelper
import webview.ContentController
import webview.CustomWebChromeClient
import webview.CustomWebViewClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class MiscBoxFragment : BaseWebFragment() {
    /**
     * Holds the page's pending file request. Only one is kept at a time, and it is set to null
     * once answered, so a later chooser request doesn't answer it a second time.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * The content uri given to the camera as EXTRA_OUTPUT. It is read back when the camera returns
     * RESULT_OK without data.
     */
    var imageUri: Uri? = null

    var imagePickerLauncher: ActivityResultLauncher<Intent>? = null
        private set

    private var binding: BrightmileWebviewBinding? = null

    private val logTag = AppLog.tagFor(MiscBoxFragment::class.java)

    /**
     * Creates a unique image file path for the image chosen by the user.
     *
     * @return a unique image file.
     * @throws IOException an error occurred while creating the file.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // createTempFile adds random digits after this prefix, so two calls in the same second
        // still get different files in the public Pictures directory.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    override fun getBinding(): BrightmileWebviewBinding {
        return binding ?: mBinding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = BrightmileWebviewBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    /**
     * Whether the given origin is the origin of the page shown in the web view.
     */
    private fun isPageOrigin(origin: String?): Boolean {
        // Origins match only when scheme and host agree, ignoring case, and the ports are equal.
        // Uri.getPort gives -1 when no port is written, so an origin without a port and the same
        // origin with an explicit 443 count as different.
        val pageUrl = mBinding.webView.url
        if (origin == null || pageUrl == null) return false
        val requested = Uri.parse(origin)
        val current = Uri.parse(pageUrl)
        val scheme = requested.scheme ?: return false
        val host = requested.host ?: return false
        return scheme.equals(current.scheme, ignoreCase = true) &&
            host.equals(current.host, ignoreCase = true) &&
            requested.port == current.port
    }

    /**
     * Creates the chrome client that grants geolocation prompts from the shown page and handles file choosing.
     *
     * @return a new chrome client
     */
    private fun createChromeClient(): CustomWebChromeClient {
        return object : CustomWebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback,
            ) {
                // Grants only when the requesting origin matches the page being shown. retain is
                // false, so the decision is not remembered and the next prompt is decided again.
                callback.invoke(origin, isPageOrigin(origin), false)
            }

            /**
             * Used to prompt users to take a picture and upload their picture.
             * @param view featuring contents of the web view.
             * @param filePath called when the filePath is selected
             * @param fileChooserParams includes information about files selected.
             * @return true if the chooser was launched, false otherwise
             */
            override fun onShowFileChooser(
                view: WebView?,
                filePath: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                // Returning here, before the stored callback is touched, leaves any pending
                // request as it was.
                if (context == null) return false
                // Cancels any pending request.
                if (this@MiscBoxFragment.filePathCallback != null) {
                    this@MiscBoxFragment.filePathCallback?.onReceiveValue(null)
                }
                this@MiscBoxFragment.filePathCallback = filePath
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Ensure that there's a camera activity to handle the intent.
                if (takePictureIntent.resolveActivity(context!!.packageManager) != null) {
                    // Create the File where the photo should go.
                    var photoFile: File? = null
                    try {
                        photoFile = createImageFile()
                        takePictureIntent.putExtra("PhotoPath", imageUri)
                    } catch (ex: IOException) {
                        Log.e("ErrorCreatingFile", "Unable to create Image File", ex)
                    }

                    // Continue only if the file was successfully created.
                    if (photoFile == null) {
                        // When the file can't be created, the request is dropped and false is
                        // returned, so the launcher result never sees this callback.
                        this@MiscBoxFragment.filePathCallback = null
                        return false
                    }
                    // getUriForFile throws IllegalArgumentException if no configured FileProvider
                    // has this authority or if the file lies outside its paths.
                    val photoUri = FileProvider.getUriForFile(
                        context!!,
                        "com.example.app.fileprovider",
                        photoFile
                    )
                    // Stored so the result handler in onCreate can report this uri when the camera
                    // returns no data.
                    imageUri = photoUri
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                }

                var infIntent: Intent?
                run {
                    infIntent = Intent(Intent.ACTION_GET_CONTENT)
                    infIntent!!.addCategory(Intent.CATEGORY_OPENABLE)
                    infIntent!!.setType("image/*")
                }
                var intentArray = arrayOf(takePictureIntent)
                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra(Intent.EXTRA_INTENT, infIntent)
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

                // The result arrives in the handler registered in onCreate, which answers
                // filePathCallback.
                imagePickerLauncher?.launch(chooserIntent)
                // return true to indicate that we've handled and presented the chooser
                return true
            }
        }
    }

    /**
     * Opens a url (as redirect or link)
     * @param url the redirect page information
     * @param redirect whether to redirect or link
     */
    private fun openUrl(url: String?, redirect: Boolean) {
        // A null url goes straight to the error page. Only URLs containing brightmile.io are
        // normalized before use.
        if (url != null) {
            var tempUrl: String? = url
            if (url.contains("brightmile.io")) {
                tempUrl = UrlHelper.normalizeUrl(url)
            }
            if (redirect) {
                fetchRedirectUrl(tempUrl!!)
            } else {
                loadWebPage(tempUrl!!)
            }
        } else {
            showErrorPage()
        }
    }

    private fun fetchRedirectUrl(url: String) {
        // OkHttp runs these callbacks on a background thread, so every UI change is posted with
        // runOnUiThread. When the fragment has no activity, the update is dropped.
        val request = Request.Builder().url(url).build()

        FirebasePerfOkHttpClient.enqueue(OkHttpClient().newCall(request), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                activity?.runOnUiThread {
                    showErrorPage()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.body != null) {
                    try {
                        // The body must be a JSON object with a string url field. A body that
                        // isn't JSON, or that lacks url, throws JSONException and shows the error
                        // page.
                        val responseBody = response.body!!.string()
                        val jsonObject = JSONObject(responseBody)
                        val newUrl = jsonObject.getString("url")
                        activity?.runOnUiThread {
                            loadWebPage(newUrl)
                        }
                    } catch (e: JSONException) {
                        activity?.runOnUiThread {
                            showErrorPage()
                        }
                    }
                } else {
                    activity?.runOnUiThread {
                        showErrorPage()
                    }
                }
            }
        })
    }

    /**
     * Loads a web page in the web view with appropriate caching, client, and views configured.
     *
     * @param url the website url to load.
     */
    private fun loadWebPage(url: String) {
        // The JavaScript bridge is created and exposed to page scripts as app only on the first
        // load, so later loads don't add it again.
        val jsInterface = contentController
        if (jsInterface == null) {
            contentController = this.createJsInterface()
            mBinding.webView.addJavascriptInterface(contentController, "app")
        }

        // Clear cache
        mBinding.webView.clearHistory()
        // History, cache, form data and web storage are cleared before every load, so the page
        // starts without data kept from an earlier load.
        mBinding.webView.clearCache(true)
        mBinding.webView.clearFormData()
        WebStorageHelper.clear(context)

        // Ensure that we're allowed to perform file access on the webview.
        mBinding.webView.settings.allowFileAccess = true

        mBinding.webView.settings.setGeolocationEnabled(true)

        // A new client is built for each load, using the URL that was shown before this load.
        webViewClient = this.createWebViewClient()
        mBinding.webView.webViewClient = webViewClient

        // The query is left out so that the auth token does not reach the log.
        AppLog.debug(
            logTag,
            "refreshTokenAndLaunch: Launching Web URL: " + Uri.parse(url).buildUpon().clearQuery().build()
        )

        // The match is a plain substring test on the whole URL, so a query value containing
        // brightmile.io also gets the header.
        if (url.contains("brightmile.io")) {
            // Ask the host to bypass its cache.
            val headers = mapOf("Brightmile-Cache" to "off")
            mBinding.webView.loadUrl(url, headers)
        } else {
            mBinding.webView.loadUrl(url)
        }

        // loadUrl only starts the load, so this reset runs before the new page arrives.
        contentController.reset()
    }

    override fun createJsInterface(): ContentController {
        return ContentController(this, true)
    }

    override fun createWebViewClient(): CustomWebViewClient {
        // Built from getCurrentUrl, which gives an empty string when no page is shown.
        return CustomWebViewClient(getCurrentUrl(), contentController)
    }

    /**
     * Sets the view to support the web page.
     */
    protected override fun setupViews() {
        configureWebSettings(webView.settings)
        webView.webChromeClient = createChromeClient()

        // The camera permission is requested only when not yet granted. onShowFileChooser does not
        // check it and offers the chooser either way.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Ask for the camera permission.
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                113
            )
        }
        mBinding.backButton.setOnClickListener { view ->
            requireActivity().onBackPressed()
        }
        showErrorText()
    }

    override fun loadInitialUrl() {
        setLoadingState(false, true, false)
        prepareWebView()

        val miscBoxURLAuth = AppContainer.get().config.miscBoxURLAuth
        var url = AppContainer.get().config.miscBoxURL
        var redirect = true

        // A missing URL goes to handleMissingUrl before any rewriting is done.
        if (url == null) {
            handleMissingUrl()
            return
        }

        // Together, these replacements remove redirect=true wherever it sits. ?redirect=true&x=1
        // becomes ?x=1, a lone ?redirect=true is removed entirely, and a trailing &redirect=true
        // is dropped, so ?x=1&redirect=true becomes ?x=1.
        url = url?.replace("?redirect=true&", "?")
        url = url?.replace("?redirect=true", "")
        url = url?.replace("&redirect=true", "")

        if (miscBoxURLAuth) {
            val data = AppContainer.get().tokenManager.tokenLiveData(true)
            // Observers are removed on the first value, so the page loads once per call even if
            // the token updates later. A null value shows the error page.
            data.observe(viewLifecycleOwner) { tokenData ->
                data.removeObservers(viewLifecycleOwner)

                if (tokenData != null) {
                    val token = tokenData.token
                    AppLog.debug(logTag, "refreshTokenAndLaunch: Token refreshed")
                    val uriBuilder = Uri.parse(url).buildUpon()
                    uriBuilder.appendQueryParameter("token", token)
                    // The bust value is the first 8 characters of a random UUID, all hex digits,
                    // so each launch gets a different URL.
                    uriBuilder.appendQueryParameter("bust", UUID.randomUUID().toString().substring(0, 8))
                    url = uriBuilder.build().toString()

                    // redirect is never changed from true here, so both branches go through
                    // fetchRedirectUrl.
                    openUrl(url, redirect)
                } else {
                    showErrorPage()
                }
            }
        } else {
            openUrl(url, redirect)
        }
    }

    override fun getCurrentUrl(): String {
        return binding?.webView?.url ?: ""
    }

    override fun getScreenName(): String {
        return "Misc Box Screen"
    }

    override fun onResumeWebView() {
        super.onResumeWebView()
    }

    override fun resetWebView() {
        webView.clearHistory()
        onContentStop()
    }

    override fun onLoadComplete() {
        super.onLoadComplete()
    }

    /**
     * Show the web view due to the page being loaded.
     */
    override fun showWebView() {
        progressView.visibility = View.GONE
        webView.visibility = View.VISIBLE
        errorView.visibility = View.GONE
        webView.alpha = 1.0f
    }

    override fun showErrorText() {
        mBinding.errorText.setText(R.string.error_general)
    }

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, since registerForActivityResult must be called before
        // the fragment reaches STARTED.
        imagePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            var files: Array<Uri>? = null

            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK with no data is taken as a camera capture written to imageUri. Data
                // that has a dataString is a picked content uri.
                if (result.data == null) {
                    if (imageUri != null) {
                        files = arrayOf(imageUri!!)
                    }
                } else {
                    val context = result.data
                    val dataString = context!!.dataString
                    if (dataString != null) {
                        files = arrayOf(Uri.parse(dataString))
                    } else {
                        // An inline-data result carries a Bitmap under the data extra. It is
                        // written as a quality-50 JPEG to a new file and passed on as a file: uri.
                        if (result.data!!.action == "inline-data") {
                            val imageBitmap = result.data?.extras?.get("data") as Bitmap?
                            val imageFile = createImageFile()
                            val fos = FileOutputStream(imageFile)
                            imageBitmap?.compress(Bitmap.CompressFormat.JPEG, 50, fos)
                            imageBitmap?.recycle()
                            fos.close()

                            if (imageFile.absolutePath != null) {
                                files = arrayOf(Uri.parse("file:" + imageFile.absolutePath))
                            }
                        }
                    }
                }
            }

            // Every outcome, including a cancel, answers the stored request, either with the uris
            // found or with null.
            if (files != null) {
                filePathCallback?.onReceiveValue(files)
            } else {
                filePathCallback?.onReceiveValue(null)
            }
            filePathCallback = null
        }

        super.onCreate(savedInstanceState)
    }

    override fun onLoadCancel() {
        super.onLoadCancel()
    }

    override fun onContentStop() {
        super.onContentStop()
    }

    override fun onUrlChanged(url: String?) {
        super.onUrlChanged(url)
    }

    override fun onError(error: String?) {
        // The error text is set before the base class handles the error.
        showErrorText()

        super.onError(error)
    }
}
