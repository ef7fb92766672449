/*
 * Shows a help page for the given name inside the shared HelpScreen frame. A view model fetches
 * the page URL, and its NetworkResult state selects what is drawn: error text, a loading
 * animation, or a WebView showing the page. The fetch starts once when the screen enters
 * composition, and only if Pillar yields a type for the name. Otherwise the state keeps its
 * initial value and the area stays empty.
 */
package dashboard.help

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.oblazo.zenefleet.R
import app.viewmodel2.HardwareHelpViewModel
import com.oblazo.zenefleet.model.Pillar
import com.oblazo.zenefleet.model.server.NetworkResult
import ui.loading.LottieLoader

@Composable
fun HardwareHelpScreen(name: String, onBackClicked: () -> Unit)
{
    // remember keeps one view model across recompositions, but it is not held by a ViewModelStore,
    // so it is dropped when this composable leaves composition.
    val viewModel = remember { HardwareHelpViewModel() }
    // Holds null until the LiveData has a value, which falls into the else branch below.
    val helpUrlState by viewModel.helpUrl().observeAsState()
    // The Unit key runs this once on entering composition, so a new name while composed does not
    // refetch.
    LaunchedEffect(Unit) {
        // A null type skips the load entirely, leaving the screen blank rather than showing an
        // error.
        Pillar.getHelpScreenUrlType(name)?.let { type ->
            viewModel.loadHelpUrl(name,type)
        }
    }
    BackHandler(onBack = onBackClicked)
    // noScroll = true gives a plain full-width column with no scroll or padding, so scrolling is
    // left to the WebView.
    HelpScreen(onBackClicked, noScroll = true) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when(val result = helpUrlState) {
                is NetworkResult.Error -> {
                    Text(text = "Error: ${result.message}")
                }
                is NetworkResult.Loading -> {
                    LottieLoader()
                }
                is NetworkResult.Success -> {
                    val data = result.data
                    val url = data.url
                    HardwareHelpContent(url)
                }
                else -> {
                    // initial state or null
                }
            }
        }
    }
}

@Composable
fun HardwareHelpContent(url: String) {
    val context = LocalContext.current
    // remember creates the WebView once, so page state survives recomposition and the AndroidView
    // factory always returns this same instance.
    val webView = remember {
        WebView(context).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {}
                override fun onPageFinished(view: WebView, url: String) {}
                // Returning false lets the WebView load every navigation itself instead of handing
                // links to another app.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    return false
                }
            }
        }
    }
    webView.settings.loadWithOverviewMode = true
    webView.settings.useWideViewPort = true
    webView.settings.builtInZoomControls = true
    webView.settings.javaScriptEnabled = true
    webView.settings.userAgentString = stringResource(R.string.app_useragent_v1)
    // LOAD_NO_CACHE makes each load go to the network instead of reusing cached responses.
    webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    // Comparing URLs avoids reloading on every recomposition; url is null before the first load,
    // so the first pass always loads.
    if (webView.url != url) { webView.loadUrl(url) }
    AndroidView(factory = { webView }, modifier = Modifier.fillMaxSize())
}
