package profile.bluetooth

import android.content.Context
import androidx.core.content.ContextCompat
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.view.profile.Profile

class ProfileSummary(val profile: Profile) {

    /**
     * Needs both the classification flag and at least one paired device.
     */
    fun isBluetoothClassificationActive() : Boolean
            = isBluetoothEnabledForClassification && pairedDeviceCount > 0

    /**
     * After clearing, the count is 0, so classification reports inactive.
     */
    fun clearPairedDevices()
            = profile.setPairedBTDevices(emptyList())

    fun getClassificationText(context: Context): String = when {
        isBluetoothClassificationActive() -> context.getString(R.string.profile_bluetooth_trip_classification_information)
        else -> context.getString(R.string.profile_bluetooth_enable_assistant_information)
    }

    fun getAssociatedDevicesText(context: Context): CharSequence = when {
        // Only counts above 1 use the plural text with the number filled in. A count of 0 falls
        // back to the singular text.
        pairedDeviceCount > 1 -> String.format(context.getString(R.string.profile_bluetooth_associated_devices_other), pairedDeviceCount)
        else -> context.getString(R.string.profile_bluetooth_associated_devices_one)
    }

    private val pairedDeviceCount: Int
        get() = profile.pairedBluetoothDevices?.size ?: 0

    fun getWorkingEndTimeText(): String = when {
        // The text and color choose by whether the time is null, not by
        // isUsingDefaultWorkingEndTime, so the two can disagree.
        profile.workingEndTime != null -> profile.workingEndTime!!.formattedTime
        else -> profile.defaultWorkingEndTime.formattedTime
    }
    /**
     * Context must be non-null here; passing null throws.
     */
    fun getWorkingEndColor(context: Context?): Int = when {
        profile.workingEndTime != null -> ContextCompat.getColor(context!!, R.color.dark_teal)
        else -> ContextCompat.getColor(context!!, R.color.grey_03)
    }

    fun getWorkingStartTimeText(): String = when {
        profile.workingStartTime != null -> profile.workingStartTime!!.formattedTime
        else -> profile.defaultWorkingStartTime.formattedTime
    }

    fun getWorkingStartColor(context: Context?): Int = when {
        profile.workingStartTime != null -> ContextCompat.getColor(context!!, R.color.dark_teal)
        else -> ContextCompat.getColor(context!!, R.color.grey_03)
    }

    /**
     * Uses Profile equality and returns true when the given profile differs from the one held.
     */
    fun isProfileChanged(profile: Profile): Boolean
            = this.profile != profile

    val isAutoClassificationDone: Boolean
        get() = profile.isAutoClassificationComplete

    val isBluetoothEnabledForClassification: Boolean
        get() = profile.isBluetoothClassificationEnabled

    /**
     * Check if a default working start time is used or not.
     *
     * @return TRUE if default time is used. FALSE otherwise.
     */
    fun isUsingDefaultWorkingStartTime()
            = profile.isUsingDefaultWorkingStartTime

    /**
     * Check if a default working end time is used or not.
     *
     * @return TRUE if default time is used. FALSE otherwise.
     */
    fun isUsingDefaultWorkingEndTime()
            = profile.isUsingDefaultWorkingEndTime

    /**
     * Check if default working days are used or not.
     *
     * @return TRUE if default working days are used. FALSE otherwise.
     */
    fun isUsingDefaultWorkingDays()
            = profile.isUsingDefaultWorkingDays

    /**
     * Get the hour value of set working start time.
     *
     * @return a value from 0 to 23.
     */
    fun getWorkingStartHour(): Int
            = if (isUsingDefaultWorkingStartTime()) {
                profile.defaultWorkingStartTime.hour
            } else {
                // This branch depends on workingStartTime being non-null whenever the default is
                // not used; otherwise it throws.
                profile.workingStartTime!!.hour
            }

    fun getWorkingStartMinute(): Int
        = if (isUsingDefaultWorkingStartTime()) {
                profile.defaultWorkingStartTime.minute
            } else {
                profile.workingStartTime!!.minute
            }

    /**
     * Get the hour value of set working end time.
     *
     * @return a value from 0 to 23.
     */
    fun getWorkingEndHour(): Int
            = if (isUsingDefaultWorkingEndTime()) {
                profile.defaultWorkingEndTime.hour
            } else {
                // This branch depends on workingEndTime being non-null whenever the default is not
                // used; otherwise it throws.
                profile.workingEndTime!!.hour
            }

    fun getWorkingEndMinute(): Int
            = if (isUsingDefaultWorkingEndTime()) {
                profile.defaultWorkingEndTime.minute
            } else {
                profile.workingEndTime!!.minute
            }

    fun setWorkingStartTime(hour: Int, minute: Int)
            = profile.setWorkingStartTime(hour, minute)

    fun setWorkingEndTime(hour: Int, minute: Int)
            = profile.setWorkingEndTime(hour, minute)

    /**
     * Check if working time settings are valid/correct or not.
     * Working end time should be later than the working start time.
     * At the same time, working start time should be earlier than working end time.
     *
     * @return TRUE if working time is invalid. FALSE otherwise.
     */
    fun isWorkingTimeInvalid(): Boolean {

        return when {

            // If either side uses its default, the pair is not checked at all.
            isUsingDefaultWorkingStartTime() || isUsingDefaultWorkingEndTime() -> false

            else -> {

                val startHour: Int = profile.workingStartTime?.hour ?: 0
                val endHour: Int = profile.workingEndTime?.hour ?: 0

                val startMinute: Int = profile.workingStartTime?.minute ?: 0
                val endMinute: Int = profile.workingEndTime?.minute ?: 0

                // Equal times are invalid, and the end must be at least a minute after the start.
                // For example, 09:30–09:30 and 10:00–09:45 are invalid, while 09:30–09:31 is
                // valid. A missing time counts as hour 0, minute 0.
                endHour < startHour ||
                        (endHour == startHour && endMinute <= startMinute) ||
                        profile.workingEndTime?.before(profile.workingStartTime) ?: false

            }

        }

    }

}
