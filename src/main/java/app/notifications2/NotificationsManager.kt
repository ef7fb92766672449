/*
 * Keeps a local notification table in step with a server feed and shows its due entries as system
 * notifications. sync is the entry point: it compares the server's last-change time from the user
 * properties with a stored sync time. It then either reuses the local rows or fetches the feed and
 * reconciles it into the database. After that it regenerates local notifications and posts the due
 * ones. In parallel it reports stored ids to the server as READ or SENT, and the flags
 * requestInProgress and resetInProgress stop overlapping feed and reset requests.
 */
package app.notifications2

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.Html
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.AppSession
import app.api2.ApiClient
import app.auth.TokenData
import app.util.AppLog
import app.util.ConnectivityObserver
import app.util.Resource
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.ZeneFleetApplication
import com.oblazo.zenefleet.controller.AccountController
import com.oblazo.zenefleet.controller.UserAccountController
import com.oblazo.zenefleet.db.AppDatabase
import com.oblazo.zenefleet.db.entity.NotificationEntity
import com.oblazo.zenefleet.model.UserProperties
import com.oblazo.zenefleet.model.server.GenericResponse
import com.oblazo.zenefleet.model.server.NotificationIdsUpdateBody
import com.oblazo.zenefleet.utils.network.NetworkUtils
import com.oblazo.zenefleet.view.ui.activities.MainActivity
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Needs the account controller for the auth token, the user-account controller for the current
 * user id, and a generator that rebuilds local notifications after each sync or skipped fetch.
 */
class NotificationsManager(val authManager: AccountController, private val userManager: UserAccountController, val notificationsGenerator: NotificationsGenerator) {

    /**
     * Set when sync decides to fetch, and cleared when the feed call is skipped or answered; while
     * it is set, sync returns at once and does not touch canNotify.
     */
    private var requestInProgress = false
    /**
     * Value passed to the last sync that got past the guard; showUnsentNotifications posts nothing
     * while it is false.
     */
    private var canNotify = false
    /**
     * Stops a second reset from starting while a refresh request is still waiting for its
     * callback.
     */
    private var resetInProgress = false
    private val notificationManager = ZeneFleetApplication.getInstance().getSystemService(NotificationManager::class.java)
    private val prefsName = "notifications_sync_prefs"
    private val notificationDao = AppDatabase.getInstance(ZeneFleetApplication.getInstance()).getNotificationsDao()
    private val apiProvider = ApiClient.getInstance()
    /**
     * Holds notifications_data_last_changed, the device time of the last saved feed; 0 means no
     * feed is stored, so any positive server change time forces a fetch.
     */
    private var prefs = ZeneFleetApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    enum class SyncAction { READ, SENT }

    /**
     * Asks the server to refresh the current user's notifications. On success it wipes the local
     * copy and the stored sync time, then runs sync(true) so the fresh feed is fetched and posted.
     * A missing user id or token clears the flag and returns without a request.
     */
    private fun resetNotificationsWithToken(token: TokenData?) {
        if (resetInProgress) {
            return
        }
        resetInProgress = true
        val userId = userManager.observeUserProperties().value?.data?.userId
        if (userId.isNullOrEmpty()) {
            resetInProgress = false
            AppLog.logInfo(TAG, "resetNotificationsWithToken:: No userId")
            return
        }
        if (token == null || token.token.isNullOrEmpty()) {
            resetInProgress = false
            AppLog.logInfo(TAG, "resetNotificationsWithToken:: tokenData is nullOrEmpty")
            return
        }

        val apiResponseCall = apiProvider.api.refreshTestNotifications(token.token, userId, ApiClient.getDeviceLocale(),
                AppSession.getAppType().toString(), AppSession.hasAppType(), AppSession.getVendor(), AppSession.getDefaultVendor())
        apiResponseCall.enqueue(object : Callback<GenericResponse> {
            override fun onFailure(call: Call<GenericResponse>, t: Throwable) {
                resetInProgress = false
                AppLog.logInfo(TAG, "resetNotificationsWithToken:: onFailure - $call")
                if (call.isCanceled) {
                    return
                }
            }

            override fun onResponse(call: Call<GenericResponse>, response: Response<GenericResponse>) {
                if (NetworkUtils.isSuccessful(response)) {
                    AppLog.logIfInitialized(TAG, "resetNotificationsWithToken:: request successful")
                    deleteLocalNotifications()
                    // deleteLocalNotifications has just set the stored time to 0, so this sync
                    // fetches unless the server's change time is also 0 or below, or a feed
                    // request is already outstanding.
                    sync(true) // fetch new data
                } else {
                    AppLog.logIfInitialized(TAG, "resetNotificationsWithToken:: request unsuccessful")
                    reportSyncError(null)
                }
                resetInProgress = false
            }
        })
    }

    private fun hasNotificationPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            true // Permission is automatically granted on versions lower than Android 13
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Reads the token on the calling thread and sends the report from an IO coroutine. Offline,
     * nothing is sent; the rows stay in the table, so the next sync collects and reports their ids
     * again.
     */
    private fun sendNotificationsToServer(syncAction: SyncAction, ids: List<String>) {
        if (ConnectivityObserver.isNetworkConnected()) {
            val token = authManager.getToken()?.value
            GlobalScope.launch(Dispatchers.IO) {
                updateReadNotificationsOnServer(token, syncAction, ids)
            }
        } else {
            AppLog.logInfo(TAG, "sendNotificationsToServer:: no network available")
        }
    }

    /**
     * Sends the ids with the action name in lower case, "read" or "sent". On a successful response
     * an IO coroutine removes READ ids from the table and passes SENT ids to markAsRead. An
     * unsuccessful response goes to reportSyncError, while a transport failure is only logged.
     */
    private fun updateReadNotificationsOnServer(token: TokenData?, syncAction: SyncAction, ids: List<String>) {
        val userId = userManager.observeUserProperties().value?.data?.userId
        if (userId.isNullOrEmpty()) {
            AppLog.logInfo(TAG, "updateReadNotificationsOnServer:: no userId")
            return
        }

        if (token?.token.isNullOrEmpty()) {
            AppLog.logInfo(TAG, "updateReadNotificationsOnServer:: no token ")
            return
        }

        // The non-null assertion holds because the check above returns when the token or its
        // string is null or empty.
        val apiResponseCall = apiProvider.api.updateNotifications(token!!.token, userId, syncAction.name.lowercase(), NotificationIdsUpdateBody(ids))
        apiResponseCall.enqueue(object : Callback<GenericResponse> {
            override fun onFailure(call: Call<GenericResponse>, t: Throwable) {
                AppLog.logInfo(TAG, "Failed to get authenticated getNotificationsFromServer URL. Response: $call")
                if (call.isCanceled) {
                    return
                }
            }

            override fun onResponse(call: Call<GenericResponse>, response: Response<GenericResponse>) {
                AppLog.logIfInitialized(TAG, "getNotificationsFromServer: Acme API response: $response")
                if (NetworkUtils.isSuccessful(response)) {
                    GlobalScope.launch(Dispatchers.IO) {
                        if (syncAction == SyncAction.READ) {
                            notificationDao.removeAll(ids)
                        } else {
                            notificationDao.markAsRead(ids)
                        }
                    }
                } else {
                    reportSyncError(null)
                }
            }
        })
    }

    /**
     * Builds a notification that opens MainActivity in a fresh task with the notification id as an
     * extra. It then deletes the stored row, so a later pass over the table no longer finds it.
     * Without the runtime permission it returns before posting or deleting.
     */
    private fun showNotification(entity: NotificationEntity) {
        val context: Context? = ZeneFleetApplication.getInstance()
        val notificationManagerCompat = NotificationManagerCompat.from(context!!)
        if (!hasNotificationPermission(context)) {
            AppLog.logInfo(TAG, "notifications permissions not granted")
            return
        }

        val notificationId = entity.id
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK is required to start an activity from the application context, and CLEAR_TASK
        // drops any existing task stack under it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("NOTIFICATION_STARTED_ACTIVITY", true)
        intent.putExtra("NOTIFICATION_ID", notificationId)
        // With UPDATE_CURRENT, a pending intent that already exists for the same request code gets
        // the new extras instead of keeping the old ones.
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        // a request code per notification keeps each pending intent's extras apart
        val pendingIntent = PendingIntent.getActivity(context, Math.abs(notificationId.hashCode()), intent, flags)
        // The subtitle may carry HTML markup and is flattened to plain text; a null subtitle
        // leaves the body text empty.
        val message = if (entity.data.subTitle != null) stripHtml(entity.data.subTitle!!) else null
        val builder = NotificationCompat.Builder(context, "NOTIFICATIONS_MANAGER_CHANNEL_ID")
                .setSmallIcon(R.drawable.ic_notification_small_logo)
                .setContentTitle(entity.data.title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setGroup(TAG)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        // dismissNotification derives the same number to cancel this notification; for example, id
        // "a" has hashCode 97 and is posted as 97.
        val safeNotificationId = Math.abs(notificationId.hashCode())
        notificationManagerCompat.notify(safeNotificationId, builder.build())
        deleteNotificationAsync(notificationId)
    }

    /**
     * Posts every stored notification due before now plus three seconds, then reports all of their
     * ids as SENT. Ids are reported even when posting was skipped for lack of permission. Returns
     * without work unless the last sync allowed notifying.
     */
    private fun showUnsentNotifications() {
        if (!canNotify) {
            return
        }
        createNotificationChannel()
        GlobalScope.launch(Dispatchers.IO) { // notify unrelayed notifications
            // The 3000 ms margin also takes in entries due within the next three seconds, so they
            // are not left for a later sync.
            val unsentNotifications = notificationDao.getNotificationsBefore(Date().time + 3000)
            AppLog.logIfInitialized(TAG, "showUnsentNotifications: count ${unsentNotifications.size}")
            for (entity in unsentNotifications) {
                showNotification(entity)
            }
            val ids = unsentNotifications.map { it.id }
            sendNotificationsToServer(SyncAction.SENT, ids)
        }
    }

    private fun stripHtml(html: String): String {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
    }

    /**
     * Creates the channel only when it does not exist yet. On Android 8 and above, the channel's
     * LOW importance, not the builder's HIGH priority, decides how these notifications alert.
     */
    private fun createNotificationChannel() {
        if (notificationManager?.getNotificationChannel("NOTIFICATIONS_MANAGER_CHANNEL_ID") == null) {
            val notificationManager = notificationManager
            notificationManager?.let {
                val mChannel = NotificationChannel("NOTIFICATIONS_MANAGER_CHANNEL_ID", TAG, NotificationManager.IMPORTANCE_LOW)
                mChannel.setShowBadge(false)
                notificationManager.createNotificationChannel(mChannel)
            }
        }
    }

    /**
     * Fetches the feed and reconciles it into the table. Local ids missing from the response are
     * deleted, and only response entries with new ids are inserted, so existing rows keep their
     * local state. For example, local {a, b} and server {b, c} deletes a, inserts c and leaves b
     * untouched.
     */
    private fun getNotificationsFromServer(token: TokenData?) {
        val userId = userManager.observeUserProperties().value?.data?.userId
        if (userId.isNullOrEmpty()) {
            requestInProgress = false
            AppLog.logInfo(TAG, "getNotificationsFromServer:: no userId")
            return
        }
        if (token == null) {
            requestInProgress = false
            AppLog.logInfo(TAG, "getNotificationsFromServer:: no tokenData")
            return
        }

        AppLog.logInfo(TAG, "getNotificationsFromServer::FETCHING")
        val apiResponseCall = apiProvider.api.getNotificationFeed(token.token, userId, AppSession.getAppType().toString(), AppSession.hasAppType(), AppSession.getVendor(), AppSession.getDefaultVendor())
        apiResponseCall.enqueue(object : Callback<List<NotificationEntity>?> {
            override fun onFailure(call: Call<List<NotificationEntity>?>, t: Throwable) {
                requestInProgress = false
                AppLog.logInfo(TAG, "Failed to get authenticated getNotificationsFromServer URL. Response: $call")
                if (call.isCanceled) {
                    return
                }
                reportSyncError(t.localizedMessage)
            }

            override fun onResponse(call: Call<List<NotificationEntity>?>, response: Response<List<NotificationEntity>?>) {
                AppLog.logIfInitialized(TAG, "getNotificationsFromServer: Acme API response: $response")
                if (NetworkUtils.isSuccessful(response)) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        GlobalScope.launch(Dispatchers.IO) { // Save to db
                            val localNotificationIds = notificationDao.getNotificationIds().toSet()
                            val serverNotificationIds = responseBody.map { it.id }.toSet()
                            val notificationsToDelete = localNotificationIds.subtract(serverNotificationIds).toList()
                            if (notificationsToDelete.isNotEmpty()) {
                                notificationDao.deleteByIds(notificationsToDelete)
                            }
                            for (notification in responseBody) {
                                if (!localNotificationIds.contains(notification.id)) { // check for duplicate
                                    notificationDao.insert(notification)
                                }
                            }
                            // Stores the device clock as the sync time; later syncs compare it
                            // with the server's lastNotificationChanged to decide whether to
                            // fetch.
                            prefs.edit().putLong("notifications_data_last_changed", Date().time).apply()
                            // Runs after the deletes and inserts above, so generation and posting
                            // see the reconciled rows.
                            notificationsGenerator.generate()
                            showUnsentNotifications()
                        }
                    } else {
                        reportSyncError(ZeneFleetApplication.getInstance().getString(R.string.error_loading_try_again))
                    }
                } else {
                    reportSyncError(null)
                }
                // Cleared as soon as the save coroutine is launched, not when it finishes writing.
                requestInProgress = false
            }
        })
    }

    /**
     * Records canNotify for this run, then fetches the feed or reuses the local rows. Separately,
     * it reports ids timed before now as READ and ids from now on as SENT. While a feed request is
     * outstanding it returns at once, with no reporting either.
     */
    fun sync(canNotify: Boolean) {
        if (requestInProgress) {
            AppLog.logIfInitialized(TAG, "sync:: requestInProgress - true")
            return
        }
        AppLog.logIfInitialized(TAG, "sync:: canNotify - $canNotify")
        this.canNotify = canNotify

        // check if update is required
        val userProperties = AppSession.getInstance().userRepository.getUserProperties()
        if (userProperties != null) {
            requestInProgress = true
            syncServerNotifications(userProperties)
        } else {
            AppLog.logIfInitialized(TAG, "sync:: no user properties")
            requestInProgress = false
        }

        // Runs whether or not a fetch was started, so pending status reports go out on every sync
        // that passes the guard.
        GlobalScope.launch(Dispatchers.IO) {
            val pastIds = notificationDao.getIdsBefore(Date().time)
            if (pastIds.isNotEmpty()) {
                sendNotificationsToServer(SyncAction.READ, pastIds)
            }
            val futureIds = notificationDao.getIdsSince(Date().time)
            if (futureIds.isNotEmpty()) {
                sendNotificationsToServer(SyncAction.SENT, futureIds)
            }
        }
    }

    /**
     * Skips the fetch when the server's change time is not newer than the stored sync time. For
     * example, server 1000 against stored 1500 skips, and server 2000 fetches. A null server time
     * always fetches. On a skip it still generates and posts from the local rows.
     */
    private fun syncServerNotifications(userProperties: UserProperties) {
        val lastSyncTime = prefs.getLong("notifications_data_last_changed", 0)
        if (userProperties.lastNotificationChanged != null && userProperties.lastNotificationChanged!! <= lastSyncTime) {
            AppLog.logIfInitialized(TAG, "syncServerNotifications:: notifications have not changed from server")
            notificationsGenerator.generate()
            showUnsentNotifications()
            requestInProgress = false
            return
        }

        if (ConnectivityObserver.isNetworkConnected()) {
            // The token is read and the feed call enqueued on the main thread; requestInProgress
            // stays set until that call answers.
            GlobalScope.launch { // fetch notifications
                withContext(Dispatchers.Main) {
                    val token = authManager.getToken()?.value
                    getNotificationsFromServer(token)
                }
            }
        } else {
            AppLog.logIfInitialized(TAG, "syncServerNotifications:: No internet connectivity, generate local notifications")
            requestInProgress = false
            // Offline, local notifications are still generated and posted from the stored rows
            // before the error is reported.
            notificationsGenerator.generate()
            showUnsentNotifications()
            reportSyncError(ZeneFleetApplication.getInstance().getString(R.string.error_no_connectivity))
        }
    }

    private fun reportSyncError(message: String?) {
        AppLog.logInfo(TAG, "onNotificationsFailure:: $message")
        val resource = Resource<Any>(-1)
        // A message selects -20000, and a null message selects -10000.
        resource.errorCode = if (message != null) -20000 else -10000
        resource.errorMessage = message
    }

    /**
     * Clears the table on an IO coroutine but resets the stored sync time at once, so the next
     * sync fetches the whole feed.
     */
    fun deleteLocalNotifications() {
        AppLog.logIfInitialized(TAG, "deleteLocalNotifications")
        GlobalScope.launch(Dispatchers.IO) {
            notificationDao.deleteAll()
        }
        prefs.edit().putLong("notifications_data_last_changed", 0).apply()
    }

    /**
     * Removes the generated item and reports the id as READ. It then cancels the system
     * notification by the same absolute hashCode that showNotification posted it under.
     */
    fun dismissNotification(id: String) {
        notificationsGenerator.removeItemWithId(id)
        sendNotificationsToServer(SyncAction.READ, listOf(id))
        val safeNotificationId = Math.abs(id.hashCode())
        notificationManager?.cancel(safeNotificationId)
    }

    fun deleteNotificationAsync(id: String) {
        GlobalScope.launch(Dispatchers.IO) { notificationDao.deleteById(id) }
    }

    /**
     * Offline, no request is made and only the reset flag is cleared.
     */
    fun resetServerNotifications() {
        if (ConnectivityObserver.isNetworkConnected()) {
            resetNotificationsWithToken(authManager.getToken().value)
        } else {
            resetInProgress = false
            AppLog.logIfInitialized(TAG, "resetServerNotifications:: No internet connectivity")
        }
    }

    companion object {
        private val TAG = AppLog.Tag(NotificationsManager::class.java)
    }
}
