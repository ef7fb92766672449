/*
 * Sends a journey's GPS locations to the server and reports the outcome through a callback.
 * pushLocations checks connectivity, waits for credentials, reads the current user from the stored
 * AccountController, and enqueues the Retrofit call only once a user id is present. Being offline,
 * missing credentials, a missing user id and failed requests all end with complete(null), while
 * cancelled requests produce no callback.
 */
package app.repository

import app.AppSession
import app.api2.ApiClient
import app.auth.TokenObserver
import app.livedata.OneShotObservers
import app.util.AppLog
import app.util.ConnectivityObserver
import com.oblazo.zenefleet.controller.AccountController
import com.oblazo.zenefleet.model.server.GenericResponse
import com.oblazo.zenefleet.model.server.HardwareGeoLocationsBody
import com.oblazo.zenefleet.utils.network.NetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the ApiClient whose api service issues the push request.
 */
class LocationApi(private val apiManager: ApiClient) {

    private val tag = AppLog.tagFor(LocationApi::class.java)
    /**
     * Set on every pushLocations call and read inside the token callback, so the user lookup uses
     * whichever controller was stored last.
     */
    private var authManager: AccountController? = null

    /**
     * gpsLocations and fingerprintId go into HardwareGeoLocationsBody as given, null included.
     */
    fun pushLocations(
        authManager: AccountController,
        journeyId: String,
        gpsLocations: String?,
        fingerprintId: String?,
        complete: (GenericResponse
        ?) -> Unit
    ) {
        this.authManager = authManager
        if (ConnectivityObserver.isNetworkConnected()) {
            // Everything after this point runs inside the credentials callback, and
            // credentials.token authenticates the request below.
            TokenObserver.observeTokenOnce(authManager) { credentials ->

                if (credentials == null) {
                    complete.invoke(null)
                    return@observeTokenOnce
                }
                // If observeUser returns null, this block is skipped, so no user lookup or request
                // happens.
                this.authManager?.observeUser()?.let { liveData ->
                    OneShotObservers.observe(liveData) { userData ->

                        if (userData.user.id == null) {
                            complete.invoke(null)
                        } else {
                            // Besides the token and body, the request carries a fixed string, the
                            // device locale, and the app-type and vendor values from AppSession.
                            apiManager.api.pushHardwareLocations(
                                credentials.token,
                                HardwareGeoLocationsBody(journeyId, gpsLocations, fingerprintId),
                                "3.0.2",
                                ApiClient.getDeviceLocale(), AppSession.getAppType().toString(), AppSession.hasAppType(),
                                AppSession.getVendor(), AppSession.getDefaultVendor()
                            )
                                ?.enqueue(object : Callback<GenericResponse> {
                                    override fun onFailure(
                                        call: Call<GenericResponse>,
                                        t: Throwable
                                    ) {
                                        AppLog.logInfo(tag, "pushLocations: Failed to get authenticated Hardware Push Location API. Response: $call")

                                        // A cancelled call returns before complete, so only other
                                        // failures report null.
                                        if (call.isCanceled) {
                                            return
                                        }

                                        complete.invoke(null)
                                    }

                                    override fun onResponse(
                                        call: Call<GenericResponse>,
                                        response: Response<GenericResponse>
                                    ) {
                                        AppLog.logIfInitialized(tag, "pushLocations: Hardware Push Location API response: $response")
                                        // NetworkUtils.isSuccessful picks the branch, and on
                                        // success the body goes straight to complete.
                                        if (NetworkUtils.isSuccessful(response)) {
                                            AppLog.logIfInitialized(tag, "pushLocations: Hardware Push Location API response Success")

                                            // complete receives the body, or null when there is none.
                                            complete.invoke(response.body())

                                        } else {
                                            // A response rejected by isSuccessful still forwards
                                            // its body if Retrofit parsed one, and null otherwise.
                                            val genericResponse = response.body()
                                            if (genericResponse != null) {
                                                complete(genericResponse)
                                            } else {
                                                complete.invoke(null)
                                            }

                                        }
                                    }
                                })
                        }
                    }
                }
            }
        } else {
            AppLog.logIfInitialized(tag, "getOdos: Can't push odo, no network")
            // When offline, no request is made and complete gets null at once.
            complete.invoke(null)
        }
    }

}
