/*
 * Builds the list of notification widget items for the UI and publishes it through two LiveData
 * fields. generate() reads the session's user properties and, when a vehicleId exists, observes
 * that vehicle through the vehicle controller before calling generateNotifications with a flag
 * saying whether vehicle details are missing. generateNotifications reads session parameters and
 * the account's verified state on the calling thread. It then loads active stored notifications on
 * the IO dispatcher, maps them to widget items and puts task items for an app update, vehicle
 * details and auto-classification in front. removeItemWithId cancels a stored notification and
 * posts the list without it, and every post updates the list and its count together.
 */
package app.notifications2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.AppSession
import app.dao.NotificationDao
import app.util.AppLog
import app.util.Resource
import app.util.UpdateHelper
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.ZeneFleetApplication
import com.oblazo.zenefleet.controller.AccountController
import com.oblazo.zenefleet.controller.VehicleController
import com.oblazo.zenefleet.db.AppDatabase
import com.oblazo.zenefleet.db.entity.NotificationEntity
import com.oblazo.zenefleet.model.NotificationWidgetItem
import com.oblazo.zenefleet.model.Parameters
import com.oblazo.zenefleet.model.UserProperties
import com.oblazo.zenefleet.model.VehicleProperties
import com.oblazo.zenefleet.view.profile.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date

class NotificationsGenerator(
        val mVehicleManager: VehicleController,
        private val mAuthManager: AccountController
) {
    private val notificationDao: NotificationDao =
            AppDatabase.getInstance(ZeneFleetApplication.getInstance()).getNotificationsDao()
    /**
     * Posted right after notificationItems in both places that post, so it matches the size of the
     * list last posted.
     */
    val itemCount = MutableLiveData<Int>()
    /**
     * Starts as null until the first generation posts a list; removeItemWithId treats null as an
     * empty list.
     */
    val notificationItems = MutableLiveData<List<NotificationWidgetItem>?>(null)

    /**
     * Each read builds a new TASK item with localized title and subtitle, and the three task
     * getters below follow the same pattern.
     */
    private val vehicleDetailsItem: NotificationWidgetItem
        get() {
            val title = ZeneFleetApplication.getInstance().getString(R.string.profile_vehicle_details)
            val subtitle = ZeneFleetApplication.getInstance()
                    .getString(R.string.vehicle_details_card_details)
            return NotificationWidgetItem("addVehicleDetails", "addVehicleDetails", "addVehicleDetails", "TASK",
                    "addVehicleDetails", title, subtitle)
        }
    private val newAppVersionItem: NotificationWidgetItem
        get() {
            val title = ZeneFleetApplication.getInstance().getString(R.string.optimisation_newAppVersion_title)
            val subtitle = ZeneFleetApplication.getInstance()
                    .getString(R.string.optimisation_newAppVersion_subTitle)
            return NotificationWidgetItem("newAppVersion", "newAppVersion", "newAppVersion", "TASK",
                    "newAppVersion", title, subtitle)
        }
    private val autoClassificationItem: NotificationWidgetItem
        get() {
            val title = ZeneFleetApplication.getInstance().getString(R.string.profile_trip_auto_classification)
            val subtitle = ZeneFleetApplication.getInstance()
                    .getString(R.string.trip_classification_card_details)
            return NotificationWidgetItem("setTripAutoClassification", "setTripAutoClassification",
                    "setTripAutoClassification", "TASK", "setTripAutoClassification", title, subtitle)
        }

    /**
     * Read from the session on every access, so it can be null and can change between calls.
     */
    private val userProperties: UserProperties?
        get() = AppSession.getInstance().userRepository.userProperties

    /**
     * Observes the vehicle once; if its details are incomplete and the user has no hardware,
     * the add-vehicle-details task is shown.
     */
    private fun observeVehicle(vehicleId: String) {
        mVehicleManager.fetchVehicleProperties(vehicleId)
                .observeForever(object: Observer<Resource<VehicleProperties?>> {
                    override fun onChanged(resource: Resource<VehicleProperties?>) {
                        mVehicleManager.fetchVehicleProperties(vehicleId).removeObserver(this)
                        var showAddVehicleDetails = false
                        if (Resource.isOk(resource)) {
                            val properties: VehicleProperties? = resource.data
                            // A null properties object, or any of make, model, type or plate
                            // number being null or empty, counts as incomplete; for example make
                            // "X" with an empty plate number still sets the flag.
                            if (properties?.make.isNullOrEmpty() || properties?.model.isNullOrEmpty() || properties?.type.isNullOrEmpty() ||
                                    properties?.plateNumber.isNullOrEmpty()) {
                                // Users with a hardware app type never get the vehicle-details
                                // task.
                                showAddVehicleDetails = !userProperties!!.isHardwareAppType
                            }
                        }
                        // Runs even when the resource is not OK, in which case the flag stays
                        // false; the !! throws if the session has lost its user properties.
                        generateNotifications(showAddVehicleDetails, userProperties!!)
                    }
                })
    }

    fun generate() {
        // Main dispatcher because LiveData.observeForever must be called on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            userProperties?.vehicleId?.let {
                observeVehicle(it)
            } ?: run {
                AppLog.logIfInitialized(TAG, "generate: no vehicleId")
                userProperties?.let { generateNotifications(true, it) }
            }
        }
    }

    fun generateNotifications(showAddVehicleDetails: Boolean, user: UserProperties) {
        // The !! on the next line throws if the session holds no parameters.
        val params: Parameters? = AppSession.getInstance().parameters
        // Check is App need update(Block)
        val updateStatus = UpdateHelper.checkUpdateStatus(params!!)
        val editableProfile: Boolean = params.editableWorkingHours
        // Check Hardware Model
        val isHardwareApp: Boolean = user.isHardwareAppType
        // Check Verified status
        var _isUserVerified = false
        // Verified state comes from the user LiveData's current value; a null user counts as not
        // verified.
        val _user = mAuthManager.observeUser().getValue()
        if (_user != null) {
            _isUserVerified = _user.verified
        }
        // Check Trip Classification
        val profile = Profile(user, params, _isUserVerified)
        GlobalScope.launch(Dispatchers.IO) {
            var items = getActiveNotifications()
                    .filter {
                        // Entries without a title are dropped, and a missing entity type becomes
                        // "NOTIFICATION".
                        it.data.title != null
                    }
                    .map { item ->
                        NotificationWidgetItem(item.id, item.itemId, item.data.notificationType,
                                item.type ?: "NOTIFICATION",
                                item.data.notificationGroup, item.data.title, item.data.subTitle,
                                item.data.dueDate, item.timestamp)
                    }
                    .toMutableList()

            // Every task is inserted at index 0, so the final order is update, vehicle details,
            // auto-classification, then stored notifications.
            if (!profile.isAutoClassificationComplete && editableProfile && !isHardwareApp) {
                items.add(0, autoClassificationItem)
            }
            // If there is no vehicle, and user has no hardware, user must add vehicle details
            if (showAddVehicleDetails && !isHardwareApp) {
                items.add(0, vehicleDetailsItem)
            }
            // The update item is left out only when both parts of the pair are false; a true first
            // part adds it regardless of the second.
            if (!updateStatus.first) {
                if (updateStatus.second) {
                    items.add(0, newAppVersionItem)
                }
            } else {
                items.add(0, newAppVersionItem)
            }
            // postValue because this runs on an IO thread.
            notificationItems.postValue(items)
            itemCount.postValue(items.size)
        }
    }

    fun getActiveNotifications(): List<NotificationEntity> {
        // The DAO query gets a time 5000 ms ahead of now; results are then kept only if ttl is
        // set, ttl is still in the future and the entry is unread, so a null ttl always excludes
        // it.
        val nowTime: Long = Date().time + 5000
        return notificationDao.getShowTimeNotifications(nowTime).filter {
            val ttl = it.ttl
            ttl != null && Date().time < ttl && !it.read
        }
    }

    fun removeItemWithId(id: String) {
        // The cancel runs asynchronously, while the in-memory list is filtered right away from its
        // current value, so the UI does not wait for the database.
        GlobalScope.launch(Dispatchers.IO) {
            notificationDao.cancel(id)
        }
        val items: List<NotificationWidgetItem> = notificationItems.value ?: emptyList()
        val filteredItems = items.filter {
            it.widgetId != id
        }
        notificationItems.postValue(filteredItems)
        itemCount.postValue(filteredItems.size)
    }

    companion object {
        private val TAG = AppLog.tagFor(NotificationsGenerator::class.java)
    }
}
