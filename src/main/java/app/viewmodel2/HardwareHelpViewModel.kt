/*
 * Runs a single hardware-help URL request and publishes its progress. loadHelpUrl sets Loading
 * straight away. It stops with Error when there is no network. Otherwise it waits once for the
 * auth token and then enqueues the Retrofit call, whose callback posts Success or Error. The first
 * two states are set with value, which LiveData only allows on the main thread, so loadHelpUrl
 * must be called there. Every later state uses postValue, which works from any thread.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.AppSession
import app.api2.ApiClient
import app.auth.TokenObserver
import app.util.AppLog
import app.util.ConnectivityObserver
import com.oblazo.zenefleet.model.server.HelpUrlResponse
import com.oblazo.zenefleet.model.server.NetworkResult
import com.oblazo.zenefleet.utils.network.NetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the URL of a hardware help page (v1/misc/hw-help-page) with the user's token and exposes
 * it as Loading, then Success or Error.
 */
class HardwareHelpViewModel : ViewModel() {
    /**
     * Mutable backing state; observers only get the read-only view that helpUrl() returns.
     */
    private val helpUrl = MutableLiveData<NetworkResult<HelpUrlResponse>>()

    fun helpUrl(): LiveData<NetworkResult<HelpUrlResponse>> = helpUrl

    /** Requests the help page [page] of the given [type] (page or pillar). */
    fun loadHelpUrl(page: String, type: String) {
        // Loading is set before the connectivity check, so an observer always sees Loading
        // followed by a final state. When offline, Error replaces Loading at once.
        helpUrl.value = NetworkResult.Loading
        if (!ConnectivityObserver.isNetworkConnected()) {
            helpUrl.value = NetworkResult.Error("No network connection")
            return
        }
        // A null token posts Error and returns without sending a request.
        TokenObserver.observeTokenOnce(AppSession.getInstance().authController) { tokenData ->
            if (tokenData == null) {
                helpUrl.postValue(NetworkResult.Error("No authentication token"))
                return@observeTokenOnce
            }
            ApiClient.getInstance().api.getHelpUrl(
                tokenData.token, "3.0.2", page, type,
                ApiClient.getDeviceLocale(), AppSession.getAppType().toString(), AppSession.hasAppType(),
                AppSession.getVendor(), AppSession.getDefaultVendor()
            ).enqueue(object : Callback<HelpUrlResponse> {
                override fun onResponse(call: Call<HelpUrlResponse>, response: Response<HelpUrlResponse>) {
                    val body = response.body()
                    // A non-null body is required even when NetworkUtils.isSuccessful accepts the
                    // response. A response with no body therefore ends as Error "HTTP 204" (taking
                    // 204 as an example).
                    if (NetworkUtils.isSuccessful(response) && body != null) {
                        helpUrl.postValue(NetworkResult.Success(body))
                    } else {
                        helpUrl.postValue(NetworkResult.Error("HTTP ${response.code()}"))
                    }
                }

                override fun onFailure(call: Call<HelpUrlResponse>, t: Throwable) {
                    AppLog.logInfo(TAG, "Failed to get hardware help URL: $t")
                    // A canceled call posts nothing, as in HelpUrlRepository.
                    if (!call.isCanceled) {
                        // A throwable with a null message falls back to its toString, so the Error
                        // text is never null.
                        helpUrl.postValue(NetworkResult.Error(t.message ?: t.toString()))
                    }
                }
            })
        }
    }

    private companion object {
        val TAG: String = AppLog.tagFor(HardwareHelpViewModel::class.java)
    }
}
