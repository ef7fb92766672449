package com.oblazo.zenefleet.controller

import app.AppSession
import app.util.AppLog
import app.util.DateTimeUtils
import app.util.Resource
import com.oblazo.zenefleet.model.Parameters
import com.oblazo.zenefleet.model.UserProperties
import com.oblazo.zenefleet.model.WorkingTime
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Tracks working days and hours for the current user. User property values take priority over
 * parameter defaults. All methods share one Calendar and change it, so a result depends on what
 * the previous call left in it.
 */
class WorkingHoursTracker(userPropertiesRepository: UserAccountController? = null, parametersRepository: ParametersManager? = null) {



    private var workingDays: Map<String?, Boolean>? = null
    private var workingStartTime: WorkingTime? = null
    private var workingEndTime: WorkingTime? = null
    var userProperties: UserProperties? = null

    var parameters: Parameters? = null

    private val calendar= Calendar.getInstance()
    private val defaultWorkingDays = LinkedHashMap<String?, Boolean>()
    /**
     * -1 hour and minute mean no defaults have been applied yet.
     */
    private val defaultStartTime = WorkingTime(-1, -1)
    private val defaultEndTime = WorkingTime(-1, -1)


    companion object {
        private val TAG: String? = AppLog.tagFor(WorkingHoursTracker::class.java)
    }
    init {

        // Only successful, changed user properties replace the schedule. Neither observer is
        // removed by this class.
        userPropertiesRepository?.observeUserProperties()?.observeForever(newUserProps@{ w: Resource<UserProperties>? ->
            if (Resource.isOk(w) && w!!.data != userProperties) {
                userProperties = w.data
                applyUserDefaults()
            }
        })
        parametersRepository?.parameters?.observeForever(newParameters@{ newParameters: Parameters? ->
            if (newParameters != parameters) {
                parameters = newParameters
                applyParameterDefaults()
            }
        })


        // fall back to the session's parameters when no defaults were applied yet
        if(defaultWorkingDays.isEmpty()){
            // Seeds the defaults when neither observer filled them during construction.
            parameters = AppSession.getInstance().parameters
            applyParameterDefaults()
        }

    }

    /**
     * Keys must match getDayName. The start and end objects are updated in place, not replaced.
     * Nothing happens while parameters is null.
     */
    fun applyParameterDefaults() {
        parameters?.let {

            defaultWorkingDays["SUNDAY"] = it.defaultWorkingSunday
            defaultWorkingDays["MONDAY"] = it.defaultWorkingMonday
            defaultWorkingDays["TUESDAY"] = it.defaultWorkingTuesday
            defaultWorkingDays["WEDNESDAY"] = it.defaultWorkingWednesday
            defaultWorkingDays["THURSDAY"] = it.defaultWorkingThursday
            defaultWorkingDays["FRIDAY"] = it.defaultWorkingFriday
            defaultWorkingDays["SATURDAY"] = it.defaultWorkingSaturday

            defaultStartTime.hour = it.defaultWorkingStartHour
            defaultStartTime.minute = it.defaultWorkingStartMinute

            defaultEndTime.hour = it.defaultWorkingEndHour
            defaultEndTime.minute = it.defaultWorkingEndMinute
            AppLog.logIfInitialized(TAG, "Set Default working hours (from Params)")
        }
    }

    /**
     * Null schedule fields fall back to the defaults wherever they are read.
     */
    fun applyUserDefaults() {
        userProperties?.let {
            workingDays = it.workingDays
            workingStartTime = it.workingStartTime
            workingEndTime = it.workingEndTime

            AppLog.logIfInitialized(TAG, "Set Default working hours (from User Props)")
        }

    }


    /**
     * The user's map is used only when at least one day is true. An empty or all-false map falls
     * back to the defaults, which are themselves empty until parameters arrive.
     */
    private val activeWorkingDays: Map<String?, Boolean>
        get() {
            var workingDaysToUse: Map<String?, Boolean>? = null
            if (workingDays != null && !workingDays!!.isEmpty()) {
                // Check if workingDays map is invalid (e.g., all values are false)
                var isValid = false
                for (value in workingDays!!.values) {
                    if (value) {
                        isValid = true
                        break
                    }
                }
                if (isValid) {
                    workingDaysToUse = workingDays
                }
            }

            if (workingDaysToUse == null) {
                workingDaysToUse = defaultWorkingDays
            }
            return workingDaysToUse
        }


    fun getDurationToEndOfWorkingDayNow(): Long {
        return getDurationToEndOfWorkingDayAt(System.currentTimeMillis())
    }

    /**
     * Returns milliseconds from timeOfDay to the end of the current or next shift, or -1 when no
     * working days are known. For 08:00–17:00, Monday to Friday: Friday 10:00 gives 7 h, and
     * Saturday 10:00 gives 55 h (Monday 17:00).
     */
    fun getDurationToEndOfWorkingDayAt(timeOfDay: Long): Long {
        AppLog.logIfInitialized(TAG, "getDurationToEndOfWorkingDay: start " + DateTimeUtils.formatFullTimestamp(timeOfDay))
        val workingDays = activeWorkingDays

        // Check if there are no working days
        if (workingDays.isEmpty() || !workingDays.containsValue(true)) {
            return -1
        }
        calendar.setTimeInMillis(timeOfDay)
        val timeUntilNextWorkingDay = getDurationTillNextWorkingDay(timeOfDay, workingDays)
        calendar.setTimeInMillis(timeOfDay + timeUntilNextWorkingDay)

        val workingStartTime: WorkingTime?
        if (timeUntilNextWorkingDay > 0) {
            workingStartTime = this.workingStartTime ?: defaultStartTime
        } else {
            // When work is already under way, the current time stands in for the start. For a
            // 22:00–06:00 shift at 02:00, the end then lands at 06:00 today, not tomorrow.
            workingStartTime = WorkingTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        }

        val workingEndTime = this.workingEndTime ?: defaultEndTime

        // Only perform the day change if the end time is before the start time
        if (workingEndTime.before(workingStartTime)) {
            // For example, a shift starting at 22:00 and ending at 06:00 ends at 06:00 on the
            // following day.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        setTimeOfDay(calendar, workingEndTime)
        val differenceInMillis = calendar.getTimeInMillis() - timeOfDay
        AppLog.logIfInitialized(TAG, "getDurationToEndOfWorkingDay: end " + DateTimeUtils.formatFullTimestamp(calendar.getTimeInMillis()))
        return differenceInMillis
    }

    fun getDurationTillWorkingDayStartNow(): Long {
        return getDurationTillWorkingDayStartAt(System.currentTimeMillis())
    }

    fun getDurationTillWorkingDayStartAt(timeOfDay: Long): Long {
        val workingDays = activeWorkingDays

        // Check if there are no working days
        if (workingDays.isEmpty() || !workingDays.containsValue(true)) {
            return -1
        }

        calendar.setTimeInMillis(timeOfDay)
        return getDurationTillWorkingDayStart(timeOfDay, workingDays)
    }

    private fun getDurationTillWorkingDayStart(timeOfDay: Long, workingDays: Map<String?, Boolean>): Long {
        AppLog.logIfInitialized("WorkingHours", "getDurationTillStartOfWorkingDay")
        val effectiveWorkingStartTime = this.workingStartTime ?: defaultStartTime

        // Set the time of the calendar *for now*
        setTimeOfDay(calendar, effectiveWorkingStartTime)

        // Only a start time still ahead today counts. Once it has passed, the next working day is
        // used.
        if (isWorkingToday() && (calendar.timeInMillis > timeOfDay)) {
            return calendar.timeInMillis - timeOfDay
        }

        // The calendar is still on today's date here.
        return getDurationToNextWorkingDay(timeOfDay, workingDays)
    }

    private fun getDurationTillNextWorkingDay(timeOfDay: Long, workingDays: Map<String?, Boolean>): Long {
        AppLog.logIfInitialized("WorkingHours", "getDurationTillNextWorkingDay")

        if (isWorkingAtTimeMillis(timeOfDay)) {
            return 0
        } else {
            calendar.setTimeInMillis(timeOfDay)
            return getDurationToNextWorkingDay(timeOfDay, workingDays)
        }
    }


    /**
     * Expects the calendar on the reference date. Today's start counts if today is a working day
     * and the start is still ahead of timeOfDay.
     * Otherwise the date steps forward one day at a time, which only stops once some day maps to
     * true.
     */
    private fun getDurationToNextWorkingDay(timeOfDay: Long, workingDays: Map<String?, Boolean>): Long {
        setTimeOfDay(calendar, workingStartTime ?: defaultStartTime)

        if (workingDays.get(getDayName(calendar.get(Calendar.DAY_OF_WEEK))) == true && calendar.timeInMillis > timeOfDay) {
            return calendar.timeInMillis - timeOfDay
        } else {
            AppLog.logIfInitialized("WorkingHoursRecursion", "ACTION: ENTERED")

            do {
                // Adding to DAY_OF_WEEK advances the date by one day, rolling over month and year.
                calendar.add(Calendar.DAY_OF_WEEK, 1)
            } while (workingDays.get(getDayName(calendar.get(Calendar.DAY_OF_WEEK))) != true)

            AppLog.logIfInitialized("WorkingHoursRecursion", "ACTION: EXITED")

            return calendar.getTimeInMillis() - timeOfDay // Time until the start of the next working day
        }
    }

    /**
     * Returns the end of the working window: the end time on the calendar's day,
     * or one day later when the end time is not after the start time.
     */
    private fun getWindowEndMillis(
        calendar: Calendar,
        startWorkingTime: WorkingTime,
        endWorkingTime: WorkingTime
    ): Long {
        // Equal times mean a 24-hour window: 08:00–08:00 ends at 08:00 the next day. The passed
        // calendar is modified.
        if (endWorkingTime.before(startWorkingTime) || startWorkingTime == endWorkingTime) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            setTimeOfDay(calendar, endWorkingTime)
        } else {
            setTimeOfDay(calendar, endWorkingTime)
        }
        return calendar.getTimeInMillis()
    }

    private fun getEndMillisForDay(
        calendar: Calendar,
        endWorkingTime: WorkingTime,
        day: Int,
        currentUserIsWorkingOnDay: Boolean
    ): Long {
        setDayAndTime(calendar, endWorkingTime, day)

        return calendar.getTimeInMillis()
    }

    private fun getStartMillisForDay(
        calendar: Calendar,
        startWorkingTime: WorkingTime,
        day: Int
    ): Long {
        setDayAndTime(calendar, startWorkingTime, day)

        return calendar.getTimeInMillis()
    }

    private fun setTimeOfDay(calendar: Calendar, workingTime: WorkingTime) {
        calendar.set(Calendar.HOUR_OF_DAY, workingTime.hour)
        calendar.set(Calendar.MINUTE, workingTime.minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    /**
     * Setting DAY_OF_WEEK moves within the calendar's current week, which depends on the locale's
     * first day of the week.
     */
    private fun setDayAndTime(calendar: Calendar, workingTime: WorkingTime, day: Int) {
        calendar.set(Calendar.DAY_OF_WEEK, day)
        calendar.set(Calendar.HOUR_OF_DAY, workingTime.hour)
        calendar.set(Calendar.MINUTE, workingTime.minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    /**
     * Checks if the day before the given day is a working day.
     * @param calendarDay The day of the week as defined by Calendar.DAY_OF_WEEK.
     * @return true if the previous day is a working day, false otherwise.
     */
    private fun isWorkingDay(calendarDay: Int): Boolean {
        var calendarDay = calendarDay
        // Step back one day; Sunday (1) wraps around to Saturday (7).
        calendarDay -= 1
        if(calendarDay == 0){
            calendarDay = 7
        }
        val dayName = getDayName(calendarDay)

        val activeWorkingDays = this.activeWorkingDays
        // A day that is missing from the map counts as not working.
        if (activeWorkingDays.containsKey(dayName)) {
            return activeWorkingDays.get(dayName)!!
        }

        return false
    }

    /**
     * Values outside 1–7 give null, which matches no default key.
     */
    fun getDayName(dayOfWeek: Int): String? {
        return when (dayOfWeek) {
            Calendar.SUNDAY -> "SUNDAY"
            Calendar.MONDAY -> "MONDAY"
            Calendar.TUESDAY -> "TUESDAY"
            Calendar.WEDNESDAY -> "WEDNESDAY"
            Calendar.THURSDAY -> "THURSDAY"
            Calendar.FRIDAY -> "FRIDAY"
            Calendar.SATURDAY -> "SATURDAY"
            else -> null
        }
    }


    /**
     * Uses the working or non-working parameter depending on isWorkingNow, and 10 when there are
     * no parameters.
     */
    val stopSpeed: Float
        get() {
            var stopSpeed = 10f // Default
            if (parameters != null) {
                stopSpeed = if (this.isWorkingNow) {
                    parameters!!.stopSpeedWorking.toFloat()
                } else {
                    parameters!!.stopSpeed.toFloat()
                }
            }
            return stopSpeed
        }

    /**
     * Parameters are in seconds, so the default of 300 s becomes 300000 ms.
     */
    val stopTimeout: Long
        get() {
            var stopTimeout = 300L // Default

            if (parameters != null) {
                stopTimeout = if (this.isWorkingNow) {
                    parameters!!.stopTimeoutWorking.toLong()
                } else {
                    parameters!!.stopTimeout.toLong()
                }
            }

            return TimeUnit.SECONDS.toMillis(stopTimeout)
        }

    val isWorkingNow: Boolean
        get() = isWorkingAtTimeMillis(System.currentTimeMillis())

    /**
     * Returns true inside today's window on a working day. It also checks yesterday's shift, but
     * only if that shift crosses midnight or lasts 24 hours.
     */
    fun isWorkingAtTimeMillis(timeMillis: Long): Boolean {
        val dstartWorkingTime = workingStartTime ?: defaultStartTime
        val dendWorkingTime = workingEndTime ?: defaultEndTime

        // This must run before isWorkingToday(), which reads whatever date the shared calendar
        // holds.
        calendar.setTimeInMillis(timeMillis)
        val currentDay: Int = calendar.get(Calendar.DAY_OF_WEEK)

        val previousDayIsWorking: Boolean = isWorkingDay(currentDay)
        // Check if it's time to work today
        if (isWorkingToday()) {
            var startMillis: Long
            var endMillis: Long

            setTimeOfDay(calendar, dstartWorkingTime)
            startMillis = calendar.timeInMillis
            endMillis = getWindowEndMillis(calendar, dstartWorkingTime, dendWorkingTime)

            // Both ends of the range are inclusive.
            if (timeMillis in startMillis..endMillis) {
                return true
            }
        }
        // Also check whether a shift that started the day before is still running
        if (previousDayIsWorking && (dstartWorkingTime == dendWorkingTime || dstartWorkingTime.after(dendWorkingTime))) {
            calendar.setTimeInMillis(timeMillis)
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            val yesterdayDay = calendar.get(Calendar.DAY_OF_WEEK)
            var startMillis: Long
            var endMillis: Long

            startMillis = getStartMillisForDay(calendar, dstartWorkingTime, yesterdayDay)
            // The calendar is moved back to today before the end is read.
            calendar.setTimeInMillis(timeMillis)
            endMillis = getEndMillisForDay(calendar, dendWorkingTime, currentDay, previousDayIsWorking)

            if (timeMillis in startMillis..endMillis) {
                return true
            }
        }
        return false
    }

    /**
     * Checks the date the shared calendar currently holds, not necessarily today.
     */
    fun isWorkingToday(): Boolean {
        return isWorkingAt(null)
    }

    fun isWorkingAt(time: Long?): Boolean {
        if (time != null) {
            calendar.timeInMillis = time
        }

        val workingDays = this@WorkingHoursTracker.activeWorkingDays
        return (workingDays.get(getDayName(calendar.get(Calendar.DAY_OF_WEEK))) == true)
    }

}
