/*
 * Loads a federated sign-in page in a WebView inside the authentication activity and passes the
 * code the page returns to that activity. A single TimedWebInterface is both the JS bridge and the
 * web view client's callback target. A non-null message goes to signInFederated together with the
 * email and provider arguments, while a null message only changes the view states. onAttach stores
 * the activity before any view step calls it.
 */
package app.onboarding.screens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.api2.ApiClient
import app.databinding.FederatedSignInBinding
import app.util.AppLog
import app.util.WebCookies
import app.webauth.FederatedWebViewClient
import app.webauth.TimedWebInterface
import app.webview.BaseWebViewClient
import app.webview.JsBridge
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity
import ui.web.BaseWebFragment

class FederatedSignInFragment : BaseWebFragment() {

    private lateinit var binding: app.databinding.FederatedSignInBinding

    private lateinit var authActivity: AuthenticationActivity
    /**
     * The back button sets this before it asks the activity to go back. The next handleBackPress
     * then returns false once and clears the flag, instead of running the base handling.
     */
    private var ignoreBackPress = false

    /**
     * Read lazily from the arguments and null if missing, which makes the later non-null
     * assertions throw.
     */
    private val email: String? by lazy { arguments?.getString("EMAIL") }
    private val provider: String? by lazy { arguments?.getString("PROVIDER") }

    private val webClient = TimedWebInterface(this)

    private fun checkFederatedLogin(code: String) {
        AppLog.logIfInitialized(TAG, "checkFederatedLogin")
        authActivity.signInFederated(email!!, provider!!, code)
    }

    override fun getScreenName(): String = "Federated Sign In Screen"
    override fun getContentView(): View = binding.errorLayout
    override fun getLoaderView(): View = binding.loadingView
    override fun getUrl(): String = ApiClient.appendDefaultParams(URL_BASE)
    override fun getWebView(): WebView = binding.webView

    override fun createJsBridge(): JsBridge = webClient

    /**
     * Needs the email argument, and it is given the same interface instance that serves as the JS
     * bridge.
     */
    override fun createWebViewClient(): BaseWebViewClient =
            FederatedWebViewClient(email!!, provider, getUrl(), webClient)

    private fun onBackClicked(v: View) {
        ignoreBackPress = true

        authActivity.onBackPressed()
    }

    private fun onCloseClicked(v: View) {
        launchWebPage()
    }

    override fun goBackIfPossible() = false
    override fun handleBackPress(): Boolean {
        return if (ignoreBackPress) {
            ignoreBackPress = false

            false
        } else {
            super.handleBackPress()
        }
    }

    override fun setupViews() {
        binding.errorTitle.setText(R.string.error_general)
        binding.backButton.setText(R.string.quit)
    }

    override fun onAttach(context: Context) {
        // The activity is stored here because the view setup and incoming messages call it later,
        // and the cast throws if the host is any other type.
        super<BaseWebFragment>.onAttach(context)

        authActivity = requireActivity() as AuthenticationActivity
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FederatedSignInBinding.inflate(inflater, container, false)

        binding.backButton.setOnClickListener(::onBackClicked)
        binding.retryButton.setOnClickListener(::onCloseClicked)

        // Clears cached pages, form data, history and cookies, so each sign-in starts without
        // state left from an earlier session.
        binding.webView.apply {
            clearCache(true)
            clearFormData()
            clearHistory()
        }
        WebCookies.clearCookies(requireContext())

        return binding.root
    }

    override fun onHide() {
        // Runs the base back step, then sets all three view states to false.
        super<BaseWebFragment>.onBack()

        updateViewStates(false, false, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseWebFragment>.onViewCreated(view, savedInstanceState)

        hideActivityChrome()
    }

    override fun onMessage(string: String?) {
        super<BaseWebFragment>.onMessage(string)

        AppLog.logIfInitialized(TAG, "onEvent")

        // A non-null message is the code from the page, while null means no code and shows a
        // different view state.
        if (string != null) {
            updateViewStates(false, true, false)
            checkFederatedLogin(string)
        } else {
            updateViewStates(false, false, true)
        }
    }

    private fun hideActivityChrome() {
        // the container the sign-in's loading hid shows this page, as each sign-in screen shows it
        authActivity.showContent()
        // Hides the title, banner and progress indicator, and shows the back and action controls.
        authActivity.setTitleVisible(false)
        authActivity.setBackVisible(true)
        authActivity.setActionVisible(true)
        authActivity.setBannerVisible(false)
        authActivity.setProgressVisible(false)
    }

    companion object {

        private val TAG = AppLog.tagFor(FederatedSignInFragment::class.java)

        private val URL_BASE = app.api2.BackendUrl.resolve("https://auth.example")
    }
}
