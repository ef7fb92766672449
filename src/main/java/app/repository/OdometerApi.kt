/*
 * Reads and submits odometer readings for the signed-in user through the Retrofit api on
 * ApiClient. getOdos and pushOdo follow the same sequence: check connectivity, wait for
 * credentials from TokenObserver, read the user from the AccountController, then enqueue the call
 * with the token and user id. getOdos reports trouble with an empty
 * OdometerReadingsResultResponse, so its callback type never takes null, while pushOdo reports
 * trouble with null. Cancelled calls skip the callback in both.
 */
package app.repository

import app.AppSession
import app.api2.ApiClient
import app.auth.TokenObserver
import app.livedata.OneShotObservers
import app.util.AppLog
import app.util.ConnectivityObserver
import com.oblazo.zenefleet.controller.AccountController
import com.oblazo.zenefleet.db.entity.OdometerReadingEntity
import com.oblazo.zenefleet.model.OdometerReadingResponse
import com.oblazo.zenefleet.model.OdometerReadingsResultResponse
import com.oblazo.zenefleet.utils.network.NetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no per-request state, and each method receives its AccountController as an argument.
 */
class OdometerApi(private val apiManager: ApiClient) {

    private val tag = AppLog.tagFor(OdometerApi::class.java)

    /**
     * Delivers either the server's readings or a freshly constructed empty result, so callers need
     * no null check.
     */
    fun getOdos(authManager: AccountController, complete: (OdometerReadingsResultResponse) -> Unit) {
        if (ConnectivityObserver.isNetworkConnected()) {
            // The user lookup below runs inside this callback, and credentials.token authenticates
            // the fetch.
            TokenObserver.observeTokenOnce(authManager) { credentials ->

                if (credentials == null) {
                    complete.invoke(OdometerReadingsResultResponse())
                    return@observeTokenOnce
                }
                // If observeUser returns null, the let block is skipped and no request is made.
                authManager.observeUser()?.let { liveData ->
                    OneShotObservers.observe(liveData) { userData ->

                        val userId = userData?.user?.id
                        // The safe calls above mean a null userData or user also falls into the
                        // empty-result branch.
                        if (userId == null) {
                            complete.invoke(OdometerReadingsResultResponse())
                        } else {
                            // userId selects whose readings are fetched, followed by a fixed
                            // string, the device locale, and the AppSession app-type and vendor
                            // values.
                            apiManager.api.getOdoReadings(
                                credentials.token,
                                userId,
                                "3.0.2",
                                ApiClient.getDeviceLocale(), AppSession.getAppType().toString(), AppSession.hasAppType(),
                                AppSession.getVendor(), AppSession.getDefaultVendor()
                            )
                                .enqueue(object : Callback<OdometerReadingsResultResponse> {
                                    override fun onFailure(
                                        call: Call<OdometerReadingsResultResponse>,
                                        t: Throwable
                                    ) {
                                        AppLog.logInfo(tag, "getOdos: Failed to get authenticated odo API. Response: $call")

                                        // Cancellation returns before complete, so a cancelled
                                        // fetch produces no empty result.
                                        if (call.isCanceled) {
                                            return
                                        }

                                        // Network or conversion failures, which Retrofit reports
                                        // here, map to the empty result.
                                        complete.invoke(OdometerReadingsResultResponse())
                                    }

                                    override fun onResponse(
                                        call: Call<OdometerReadingsResultResponse>,
                                        response: Response<OdometerReadingsResultResponse>
                                    ) {
                                        AppLog.logIfInitialized(tag, "getOdos: Odo API response: $response")
                                        // NetworkUtils.isSuccessful decides the branch; anything it
                                        // rejects becomes the empty result.
                                        if (NetworkUtils.isSuccessful(response)) {
                                            AppLog.logIfInitialized(tag, "Odo API response Success")

                                            // Only a non-null body is passed on, and a successful
                                            // response without a body invokes nothing.
                                            response.body()?.let(complete)

                                        } else {
                                            complete.invoke(OdometerReadingsResultResponse())
                                        }
                                    }
                                })
                        }
                    }
                }
            }
        } else {
            AppLog.logIfInitialized(tag, "getOdos: Can't get odos, no network")
            // When offline, the empty result is delivered immediately without touching
            // credentials.
            complete.invoke(OdometerReadingsResultResponse())
        }
    }

    /**
     * Sends one reading for the current user and returns the server's OdometerReadingResponse, or
     * null when the request is not made or not accepted.
     */
    fun pushOdo(
        authManager: AccountController,
        odometerReadingEntity: OdometerReadingEntity,
        complete: (OdometerReadingResponse
        ?) -> Unit
    ) {
        if (ConnectivityObserver.isNetworkConnected()) {
            // As in getOdos, credentials must arrive before the user is read, and a null
            // credential ends with null.
            TokenObserver.observeTokenOnce(authManager) { credentials ->

                if (credentials == null) {
                    complete.invoke(null)
                    return@observeTokenOnce
                }
                authManager.observeUser()?.let { liveData ->
                    OneShotObservers.observe(liveData) { userData ->

                        if (userData.user.id == null) {
                            complete.invoke(null)
                        } else {
                            // toOdoReadingBody converts the stored entity into the request body,
                            // and the user id goes as a separate argument next to the token.
                            apiManager.api.pushOdoReading(
                                credentials.token,
                                userData.user.id,
                                odometerReadingEntity.toOdoReadingBody(),
                                "3.0.2",
                                ApiClient.getDeviceLocale(), AppSession.getAppType().toString(), AppSession.hasAppType(),
                                AppSession.getVendor(), AppSession.getDefaultVendor()
                            )
                                ?.enqueue(object : Callback<OdometerReadingResponse> {
                                    // Retrofit reports network and conversion errors here;
                                    // cancelled calls return without a callback, and others give
                                    // null.
                                    override fun onFailure(
                                        call: Call<OdometerReadingResponse>,
                                        t: Throwable
                                    ) {
                                        AppLog.logInfo(tag, "pushOdo: Failed to get authenticated odo API. Response: $call")

                                        if (call.isCanceled) {
                                            return
                                        }

                                        complete.invoke(null)
                                    }

                                    override fun onResponse(
                                        call: Call<OdometerReadingResponse>,
                                        response: Response<OdometerReadingResponse>
                                    ) {
                                        AppLog.logIfInitialized(tag, "pushOdo: Odo API response: $response")
                                        // Unlike pushLocations, a rejected response discards any
                                        // body and reports null.
                                        if (NetworkUtils.isSuccessful(response)) {
                                            AppLog.logIfInitialized(tag, "pushOdo: Odo API response Success")

                                            // A successful response with no body invokes nothing.
                                            response.body()?.let { complete.invoke(it) }

                                        } else {
                                            complete.invoke(null)
                                        }
                                    }
                                })
                        }
                    }
                }
            }
        } else {
            AppLog.logIfInitialized(tag, "getOdos: Can't push odo, no network")
            // When offline, complete gets null immediately.
            complete.invoke(null)
        }
    }

}
