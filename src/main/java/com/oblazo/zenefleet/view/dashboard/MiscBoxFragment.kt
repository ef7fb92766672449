/*
 * Shows a configured web page in a WebView, on top of RewardsFragment. launchWebPage picks a URL
 * and an auth flag by the widget id in the host activity's intent and strips redirect=true from
 * the URL. When auth is needed, it appends a fresh token and a random cache-bust value. handleUrl
 * then either fetches a JSON redirect target over OkHttp or loads the URL directly. loadUrl
 * installs the JS bridge once, clears history, cache and form data, sets cookies and a new web
 * view client, then loads. The chrome client answers file-chooser requests with a
 * camera-or-gallery chooser, and the launcher registered in onCreate returns the picked URIs
 * through filePathCallback, which holds at most one pending request.
 */
package com.oblazo.zenefleet.view.dashboard

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.AppSession
import app.api2.ApiClient
import app.databinding.BrightmileWebviewBinding
import app.util.AppLog
import app.util.WebCookies
import app.webview.BaseWebViewClient
import app.webview.DebugWebChromeClient
import app.webview.JsBridge
import com.oblazo.zenefleet.R
import ui.web.RewardsFragment
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class MiscBoxFragment : RewardsFragment(), JsBridge.BridgeListener {
    /**
     * Read by getUrl and createBinding. When it is null, getUrl returns an empty string and
     * createBinding falls back to mBinding.
     */
    private var binding2: BrightmileWebviewBinding? = null

    // The binding lives in RewardsFragment.binding; onViewCreated reads it back through createBinding.
    private var mBinding: BrightmileWebviewBinding
        get() = binding
        set(value) {
            binding = value
        }

    /**
     * The WebView's pending file-chooser callback. It is answered (with null on cancel) and
     * cleared before a new one is stored or once a result arrives.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Content URI of the file the camera was told to write into. It is used as the result when a
     * capture returns no data.
     */
    var cameraImageUri: Uri? = null

    /**
     * Registered in onCreate and launched from onShowFileChooser.
     */
    var fileChooserLauncher: ActivityResultLauncher<Intent>? = null

    private val LOG_TAG = AppLog.tagFor(MiscBoxFragment::class.java)

    /**
     * Creates a new empty .jpg in the shared Pictures directory, named JPEG_ plus a
     * second-resolution timestamp. createTempFile adds random characters, so two calls in the same
     * second still get distinct files. It throws IOException if the file cannot be created.
     */
    private fun createImageFile(): File {
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    private fun createChromeClient(): DebugWebChromeClient {
        return object : DebugWebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback
            ) {
                // Grants geolocation to every origin that asks, without retaining the decision
                // (third argument false).
                callback.invoke(origin, true, false)
            }

            override fun onShowFileChooser(
                view: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                params: WebChromeClient.FileChooserParams?
            ): Boolean {
                // Returning false means this callback will not be invoked.
                if (context == null) {
                    return false
                }

                // Double check that we don't have any existing callbacks
                if (filePathCallback != null) {
                    // A previous chooser that never got an answer is cancelled with null so the
                    // page is not left waiting.
                    filePathCallback?.onReceiveValue(null)
                }
                filePathCallback = callback
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                // Camera.
                if (takePictureIntent.resolveActivity(context!!.getPackageManager()) != null) {
                    // Create the File where the photo should go
                    var photoFile: File? = null
                    try {
                        photoFile = createImageFile()
                        takePictureIntent.putExtra("PhotoPath", cameraImageUri)
                    } catch (ex: IOException) {
                    }
                    // Continue only if the File was successfully created
                    if (photoFile == null) {
                        // Without a file the request is abandoned. The stored callback is dropped,
                        // because returning false means it will not be called.
                        filePathCallback = null
                        return false
                    }
                    // FileProvider turns the file into a content URI under this authority, which
                    // has to match a provider declared for the app. The camera app writes to it
                    // through EXTRA_OUTPUT.
                    val photoUri = FileProvider.getUriForFile(
                        context!!, "com.oblazo.zenefleet.fileprovider", photoFile
                    )
                    cameraImageUri = photoUri
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                }

                // Filesystem.
                val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                contentSelectionIntent.setType("image/*")

                // Chooser of filesystem options.
                val intentArray: Array<Intent?> = arrayOf(takePictureIntent)
                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

                // The outcome arrives in the result callback registered in onCreate.
                fileChooserLauncher?.launch(chooserIntent)
                return true
            }
        }
    }

    override fun getUrl(): String {
        return binding2?.webView?.getUrl() ?: ""
    }

    override fun createJsBridge(): JsBridge {
        return JsBridge(this, true)
    }

    override fun createWebViewClient(): BaseWebViewClient {
        // getUrl() is read at call time, so the client gets whatever URL binding2's WebView
        // reports at that moment.
        return BaseWebViewClient(getUrl(), jsBridge)
    }

    override fun setupWebView() {
        configureWebSettings(getWebView().getSettings())
        getWebView().setWebChromeClient(createChromeClient())

        val context = context
        if (context != null) {
            // first_run defaults to false. The first setup sets clearCacheOnLoad and stores true
            // synchronously with commit. Later setups skip the cache clear until clearPrefs
            // empties the file.
            val firstRun = getPrefs(context).getBoolean("first_run", false)
            if (!firstRun) {
                clearCacheOnLoad = true

                getPrefs(context).edit().putBoolean("first_run", true).commit()
            }
        }
        val cameraPermission =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            // Request code 113. Setup continues without waiting for the user's answer.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 113)
        }

        mBinding.errorButtonBack.setOnClickListener { requireActivity().onBackPressed() }

        setupViews()
    }

    /**
     * Null blocks access. URLs containing the checked host get ApiClient's default params first.
     * Then redirect chooses between resolving a JSON redirect and loading directly.
     */
    private fun handleUrl(url: String?, redirect: Boolean) {
        if (url != null) {
            var url = url
            // Append default query params.
            if (url.contains("brightmile.io")) {
                url = ApiClient.appendDefaultParams(url)
            }

            if (redirect) {
                resolveRedirect(url)
            } else {
                loadUrl(url)
            }
        } else {
            blockAccess()
        }
    }

    /**
     * Sends a GET with a new OkHttpClient and expects a JSON body such as {"url": "..."}, whose
     * url is then loaded. A network failure, a missing body, or JSON without a string url blocks
     * access. OkHttp callbacks run off the main thread, so each outcome is posted to the UI
     * thread, and it is skipped when the fragment has no activity.
     */
    private fun resolveRedirect(mInitialUrl: String) {
        var request: Request = Request.Builder()
            .url(mInitialUrl)
            .build()

        var call: okhttp3.Call? = OkHttpClient().newCall(request)

        call?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                getActivity()?.runOnUiThread(Runnable { blockAccess() })
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body
                if (body != null) {
                    try {
                        val pydio =
                            JSONObject(body.string()).getString("url")
                        getActivity()?.runOnUiThread(Runnable { loadUrl(pydio) })
                    } catch (je: JSONException) {
                        getActivity()?.runOnUiThread(Runnable { blockAccess() })
                    }
                } else {
                    getActivity()?.runOnUiThread(Runnable { blockAccess() })
                }
            }
        })
    }

    /**
     * Creates the bridge and adds it as the "app" interface only once. An added interface becomes
     * visible to pages from the next load onward, so it is added before loadUrl.
     */
    private fun loadUrl(url: String) {
        if (jsBridge == null) {
            jsBridge = createJsBridge()
            mBinding.webView.addJavascriptInterface(jsBridge!!, "app")
        }

        // Clear history/cache/etc.
        mBinding.webView.clearHistory()
        mBinding.webView.clearCache(true)
        mBinding.webView.clearFormData()

        // Ensure cookies are set.
        WebCookies.setCookies(context)
        mBinding.webView.getSettings().setAllowFileAccess(true)
        mBinding.webView.getSettings().setGeolocationEnabled(true)

        val client: BaseWebViewClient = createWebViewClient()
        // A new client is built for every load and stored in webViewClient as well as set on the
        // view, so both refer to the same instance.
        webViewClient = client

        mBinding.webView.setWebViewClient(client)

        // Load the page; the query (which may carry the token) is left out of the log.
        AppLog.logIfInitialized(
            LOG_TAG,
            "refreshTokenAndLaunch: Launching Web URL: " + url.substringBefore('?')
        )
        // Pages on the checked host get an extra header that turns their cache off. Other URLs
        // load without extra headers.
        if (url.contains("brightmile.io")) {
            mBinding.webView.loadUrl(
                url, mapOf(
                    "Brightmile-Cache" to "off"
                )
            )
        } else {
            mBinding.webView.loadUrl(url)
        }
        // The bridge timeout starts only after the load has been issued.
        jsBridge?.startTimeout()
    }

    /**
     * Shows only the WebView, hiding the loader and content views, and makes it fully opaque
     * again.
     */
    override fun onShow() {
        loaderView.visibility = View.GONE
        webView.visibility = View.VISIBLE
        contentView.visibility = View.GONE

        webView.alpha = 1f
    }

    override fun onReload() {
        super.onReload()
    }

    override fun onBack() {
        super.onBack()
    }

    override fun onHide() {
        webView.clearHistory()

        super.onBack()
    }

    override fun onLoading() {
        super.onLoading()
    }

    override fun onTimeout() {
        super.onTimeout()
    }


    override fun onMessage(message: String?) {
        super.onMessage(message)
    }

    override fun launchWebPage() {
        // Puts the views into the loading state first, because the URL may load only later, after
        // a token fetch or a redirect lookup.
        updateViewStates(false, true, false)
        beginLoading()

        // getActivity(): in Kotlin `activity` names BaseFragment's MainActivity field, null in MiscBoxActivity.
        val extras = getActivity()?.intent?.extras
        // A missing extra yields MISC_BOX_1. widgetId is null only when the activity or its extras
        // are absent, and then the defaults below are kept.
        val widgetId = extras?.getString(MiscBoxActivity.widgetIdKey, "MISC_BOX_1")

        var auth = AppSession.getInstance().parameters.miscBoxURLAuth
        var url = AppSession.getInstance().parameters.miscBoxURL

        if (widgetId != null) {
            // Each id maps to its own URL and auth pair. For example, MISC_BOX_2 uses miscBoxURL2
            // with miscBoxURLAuth2, INCIDENT_REPORT always authenticates, and unknown ids use the
            // MISC_BOX_1 values.
            auth = when (widgetId) {
                "MISC_BOX_1" -> AppSession.getInstance().parameters.miscBoxURLAuth
                "MISC_BOX_2" -> AppSession.getInstance().parameters.miscBoxURLAuth2
                "MISC_BOX_3" -> AppSession.getInstance().parameters.miscBoxURLAuth3
                "INCIDENT_REPORT" -> true
                else -> {
                    AppSession.getInstance().parameters.miscBoxURLAuth
                }
            }

            url = when (widgetId) {
                "MISC_BOX_1" -> AppSession.getInstance().parameters.miscBoxURL
                "MISC_BOX_2" -> AppSession.getInstance().parameters.miscBoxURL2
                "MISC_BOX_3" -> AppSession.getInstance().parameters.miscBoxURL3
                "INCIDENT_REPORT" -> AppSession.getInstance().parameters.incidentReportURL
                else -> {
                    AppSession.getInstance().parameters.miscBoxURL
                }
            }
        }

        var redirect = true
        if (url == null) {
            goBackIfPossible()
        }

        // Removes redirect=true while keeping the query valid: "a?redirect=true&x=1" becomes
        // "a?x=1", "a?redirect=true" becomes "a", and "a?x=1&redirect=true" becomes "a?x=1".
        url = url?.replace("?redirect=true&", "?")?.replace("?redirect=true", "")
            ?.replace("&redirect=true", "")

        if (auth && url != null) {
            // The observer removes itself on the first emission, so a later token update does not
            // reload the page. Binding it to viewLifecycleOwner stops callbacks after the view is
            // destroyed.
            val observer =
                AppSession.getInstance().authController.getToken(true)
            observer.observe(viewLifecycleOwner, { token ->
                observer.removeObservers(viewLifecycleOwner)

                if (token != null) {
                    val auth: String = token.token
                    AppLog.logIfInitialized(
                        LOG_TAG,
                        "refreshTokenAndLaunch: Token refreshed"
                    )

                    val uri = Uri.parse(url)

                    // Append token and cache bust.
                    val builder = uri.buildUpon()

                    builder.appendQueryParameter("token", auth)
                    builder.appendQueryParameter("bust", UUID.randomUUID().toString().substring(0, 8))

                    url = builder.build().toString()
                    handleUrl(url, redirect)
                } else {
                    blockAccess()
                }
            })
        } else {
            // Without auth, or when the URL is null, the URL goes straight to handleUrl, which
            // blocks access on null.
            handleUrl(url, redirect)
        }
    }

    override fun setupViews() {
        // Resets the error title to the generic message. onError calls this before the superclass
        // shows the error.
        mBinding.errorTitle.setText(R.string.error_general)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The setter stores the inflated binding in the parent's binding field, and createBinding
        // later hands that same instance back.
        mBinding = BrightmileWebviewBinding.inflate(inflater, container, false)
        return mBinding.getRoot()
    }

    override fun createBinding(): BrightmileWebviewBinding {
        return binding2 ?: mBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Result launchers must be registered before the fragment is started. Doing it at the top
        // of onCreate meets that.
        fileChooserLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            object : ActivityResultCallback<ActivityResult?> {
                override fun onActivityResult(result: ActivityResult?) {
                    // results stays null unless the result code is RESULT_OK, so a cancelled
                    // chooser answers the page with null.
                    var results: Array<Uri>? = null
                    // Check that the response is a good one.
                    val originalImageUri: Uri? = cameraImageUri
                    if (result!!.resultCode == Activity.RESULT_OK) {
                        val data = result.data
                        // With no data, the camera is assumed to have written to the EXTRA_OUTPUT
                        // file, and that file's URI is returned.
                        if (data == null) {
                            // If there is not data, then we may have taken a photo
                            if (originalImageUri != null) {
                                results = arrayOf(originalImageUri)
                            }
                        } else {
                            val dataString = data.dataString
                            if (dataString != null) {
                                // A picked file arrives as the intent's data URI.
                                results = arrayOf(Uri.parse(dataString))
                            } else if (data.action == "inline-data") {
                                // This is the case when the user takes a picture, but we don't
                                // receive the uri as data, we just get a bitmap.
                                val image = data.extras?.get("data") as Bitmap?

                                val photoFile: File? = createImageFile()

                                val out: FileOutputStream = FileOutputStream(photoFile)
                                image?.compress(Bitmap.CompressFormat.JPEG, 50, out)
                                image?.recycle()
                                out.close()

                                if (photoFile?.absolutePath != null) {
                                    results = arrayOf(Uri.parse("file:" + photoFile.absolutePath))
                                }
                            } else if (originalImageUri != null) {
                                // Otherwise the camera output URI is used, if one was prepared.
                                results = arrayOf(originalImageUri)
                            }
                        }
                    }
                    // Send the URI's to the file chooser.
                    filePathCallback?.onReceiveValue(results)
                    // The callback is answered once and cleared, so the next onShowFileChooser
                    // starts with nothing pending.
                    filePathCallback = null
                }
            })
        super.onCreate(savedInstanceState)
    }

    override fun onError(error: String?) {
        setupViews()
        super.onError(error)
    }

    companion object {
        /**
         * Private preferences file that holds the first_run flag read in setupWebView.
         */
        private fun getPrefs(context: Context): SharedPreferences {
            return context.getSharedPreferences("misc_box_prefs_file", Context.MODE_PRIVATE)
        }

        fun clearPrefs(context: Context) {
            getPrefs(context).edit().clear().commit()
        }
    }

    override fun getScreenName(): String {
        return "Misc Box Screen"
    }
}
