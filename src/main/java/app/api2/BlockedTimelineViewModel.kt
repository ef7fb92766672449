/*
 * Fetches blocked and disabled timeline data from the remote API and publishes it, or an error
 * resource, into the inherited cachedTimelines. fetchRemoteTimelines checks connectivity and waits
 * for a token; loadBlockedDisabledTimelines then waits for the user and enqueues the Retrofit
 * call. Only the call held in pendingCall may publish, and its callbacks clear that field when
 * they finish. A successful body is passed through splitAcrossDays, stored with storeTimelines,
 * and published in a resource built with status 1.
 */
package app.api2

import app.AppSession
import app.auth.TokenData
import app.auth.TokenObserver
import app.livedata.OneShotObservers
import app.util.AppLog
import app.util.ConnectivityObserver
import app.util.Resource
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.ZeneFleetApplication
import com.oblazo.zenefleet.controller.AccountController
import com.oblazo.zenefleet.controller.DetectionAvoidance
import com.oblazo.zenefleet.controller.UserAccountController
import com.oblazo.zenefleet.model.BlockedDisabledTimelineData
import com.oblazo.zenefleet.utils.network.NetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlockedTimelineViewModel(authManager: AccountController, userManager: UserAccountController) : DetectionAvoidance(authManager, userManager) {

    private val tag = AppLog.tagFor(BlockedTimelineViewModel::class.java)

    /**
     * The request currently in flight. A new load replaces it without cancelling the old call, so
     * callbacks compare their call to this field and drop any call that has been replaced.
     */
    private var pendingCall: Call<List<BlockedDisabledTimelineData>>? = null

    /**
     * Nullable: if it or its api is null, no request is built.
     */
    private var apiClient: ApiClient? =
        ApiClient.getInstance()

    private fun loadBlockedDisabledTimelines(tokenData: TokenData?) {

        AppLog.logIfInitialized(tag, "loadBlockedDisabledTimelines $tokenData")

        // A missing token goes to postLoadError(null), which publishes error code -10000 without
        // contacting the server.
        if (tokenData == null) {
            postLoadError(null)
        } else {

            // The request is built inside the user observer because it needs the user id as well
            // as the token.
            OneShotObservers.observe(
                authManager.observeUser()
            ) { user ->
                if (user?.user == null) return@observe // signed out: no timeline to load
                // Sends the token, the user id, the device locale and the AppSession app type and
                // vendor values with the request.
                pendingCall =
                    apiClient?.api?.getBlockedDisabledTimeline(
                            tokenData.token,
                            user.user.id,
                            "3.0.2",
                            ApiClient.getDeviceLocale(),
                            AppSession.getAppType().toString(),
                            AppSession.hasAppType(),
                            AppSession.getVendor(),
                            AppSession.getDefaultVendor()
                    )


                // When apiClient or its api is null, pendingCall stays null. Nothing is sent
                // and no result is posted.
                pendingCall?.enqueue(object : Callback<List<BlockedDisabledTimelineData>> {

                    override fun onResponse(
                        call: Call<List<BlockedDisabledTimelineData>>,
                        response: Response<List<BlockedDisabledTimelineData>>
                    ) {

                        try {

                            // A response for a replaced call publishes nothing, so a newer load's
                            // result cannot be overwritten by an older one.
                            if (pendingCall != call) {
                                AppLog.logIfInitialized(
                                    tag,
                                    "loadOdometerReadings.onResponse: unknown call"
                                )
                                return
                            }

                            if (NetworkUtils.isSuccessful(response)) {
                                AppLog.logIfInitialized(
                                    tag,
                                    "loadBlockedDisabledTimelines.onResponse: getting blocked disabled timelines"
                                )
                                // The resource is created before the body is read, so a successful
                                // response with a null body still publishes status 1, but its data
                                // is never assigned.
                                val resource = Resource<List<BlockedDisabledTimelineData>>(
                                    1
                                )

                                response.body()?.let { bodyItems ->
                                    val mappedItems = splitAcrossDays(bodyItems)
                                    resource.data = mappedItems
                                    storeTimelines(mappedItems)
                                }
                                cachedTimelines?.value = resource
                            } else
                                postLoadError(null)
                        } finally {
                            // Cleared only while this call is still current, so an early return
                            // for a replaced call leaves the newer call in place.
                            if (pendingCall == call) pendingCall = null
                        }
                    }

                    override fun onFailure(
                        call: Call<List<BlockedDisabledTimelineData>>,
                        t: Throwable
                    ) {

                        try {

                            if (pendingCall != call) {
                                AppLog.logIfInitialized(
                                    tag,
                                    "loadOdometerReadings.onFailure unknown call"
                                )
                                return
                            }

                            // A cancelled call is not reported as an error.
                            if (call.isCanceled) {
                                AppLog.logIfInitialized(
                                    tag,
                                    "loadOdometerReadings.onFailure cancelled"
                                )
                                return
                            }

                            postLoadError(t)
                        } finally {
                            if (pendingCall == call) pendingCall = null
                        }
                    }
                })
            }
        }
    }

    /**
     * Publishes a status -1 resource with the generic retry message. The error code depends on the
     * cause: a Throwable from onFailure gives -20000, while a null argument (missing token or
     * unsuccessful HTTP response) gives -10000.
     */
    private fun postLoadError(e: Throwable?) {
        AppLog.logError(tag, "Failed to acquire detection timelines data", e)
        val resource = Resource<List<BlockedDisabledTimelineData>>(
            -1
        )
        resource.errorCode =
            if (e != null) -20000 else -10000
        resource.errorMessage =
            ZeneFleetApplication.getInstance()
                .getString(R.string.error_loading_try_again)
        // Uses !!, so this throws if cachedTimelines is null, whereas the other paths skip
        // publishing in that case.
        cachedTimelines!!.value = resource
    }

    /**
     * Entry point. When offline, it publishes error code -20000 with the no-connectivity message
     * and never reads the token or calls the API. It uses postValue here, whereas the load paths
     * assign value directly.
     */
    override fun fetchRemoteTimelines() {
        if (ConnectivityObserver.isNetworkConnected())
            TokenObserver.observeTokenOnce(authManager) { tokenState ->
                loadBlockedDisabledTimelines(tokenState)
            }
        else {
            val resource = Resource<List<BlockedDisabledTimelineData>>(
                -1
            )
            resource.errorCode =
                -20000
            resource.errorMessage =
                ZeneFleetApplication.getInstance()
                    .getString(R.string.error_no_connectivity)
            cachedTimelines?.postValue(resource)
        }
    }
}
