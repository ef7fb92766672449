/*
 * Decides from a space-separated schedule string whether a task should run now, and whether enough
 * time has passed since a given timestamp. matchesNow passes the same string to each private
 * parser: the second and third fields give an interval and unit, which become month or
 * week-of-year numbers; the fourth field gives Calendar weekday numbers; the fifth gives an HH:mm
 * window. The current calendar must match all of them. isIntervalElapsed uses only parseFrequency
 * and counts whole units since a timestamp. No state is kept between calls, and each check reads
 * the clock afresh.
 */
package com.oblazo.zenefleet.controller

import app.util.AppLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class CronSchedule {
    /**
     * MONTH and WEEK are the only units matchesNow can match; isIntervalElapsed handles all five.
     */
    enum class CronUnit {
        MONTH,
        WEEK,
        DAY,
        HOUR,
        MINUTE
    }

    // Function to check if the current time is within a time range
    private fun isTimeInRange(startTime: String, endTime: String): Boolean {
        // The current time is formatted and parsed back so that all three values fall on the same
        // default date with seconds dropped, and comparisons see only hours and minutes.
        val dateFormat = SimpleDateFormat("HH:mm")
        dateFormat.timeZone = TimeZone.getDefault()

        val currentTime = dateFormat.format(Date())
        // SimpleDateFormat.parse throws ParseException for text not in HH:mm form, so a malformed
        // fifth field propagates out of matchesNow.
        val start = dateFormat.parse(startTime)
        val end = dateFormat.parse(endTime)
        val current = dateFormat.parse(currentTime)

        // return if the current time is strictly after the start time and strictly before the end time
        return start != null && end != null && current.after(start) && current.before(end)

    }

    // Function to parse the day-of-week field into Calendar day numbers
    private fun parseDaysOfWeek(cronValue: String): List<Int> {
        val days = mutableListOf<Int>()
        val parts = cronValue.split(" ")

        // Only a five-field string has a weekday field; any other count yields an empty list, so
        // matchesNow returns false.
        if (parts.size == 5) {
            val daysOfWeek = listOf<String>(
                "sunday",
                "monday",
                "tuesday",
                "wednesday",
                "thursday",
                "friday",
                "saturday"
            )
            // Index i of the name list maps to i+1, matching Calendar.SUNDAY (1) through
            // Calendar.SATURDAY (7).
            val daysOfWeekNumeric = listOf(1, 2, 3, 4, 5, 6, 7)

            if (parts[3] == "*") {
                return daysOfWeekNumeric
            } else if (parts[3].contains("-")) {
                val range = parts[3].split("-")
                if (range.size == 2) {
                    val start = daysOfWeek.indexOf(range[0].lowercase())
                    val end = daysOfWeek.indexOf(range[1].lowercase())
                    if (start >= 0 && end >= 0) {
                        // The range is inclusive, in name-list order: monday-friday gives
                        // [2,3,4,5,6], friday-monday gives an empty list, and an unknown name
                        // falls through to the empty list.
                        return daysOfWeekNumeric.slice(start..end)
                    }
                }
            } else {
                // Names match case-insensitively and unknown ones are skipped, so
                // 'Monday,foo,sunday' gives [2,1].
                parts[3].split(",").forEach { dayName ->
                    val dayIndex = daysOfWeek.indexOf(dayName.lowercase())
                    if (dayIndex >= 0) {
                        days.add(daysOfWeekNumeric[dayIndex])
                    }
                }
            }
        }
        return days
    }

    // Function to extract months
    private fun parseMonths(cronValue: String): List<Int> {
        val months = mutableListOf<Int>()

        val frequency = parseFrequency(cronValue)
        val interval = frequency.first
        val unit = frequency.second

        if (interval == null || unit != CronUnit.MONTH) return months
        AppLog.logIfInitialized("CronManager 1", "ACTION: ENTERED")
        var c = 1
        // Collects the multiples of the interval up to 12 as 1-based month numbers: an interval of
        // 3 gives [3,6,9,12], and 5 gives [5,10].
        while (c * interval <= 12) {
            months.add(c * interval)
            c++
        }
        AppLog.logIfInitialized("CronManager 1", "ACTION: EXITED")
        return months

    }

    // Function to extract weeks
    private fun parseWeeks(cronValue: String): List<Int> {
        val weeks = mutableListOf<Int>()

        val frequency = parseFrequency(cronValue)
        val interval = frequency.first
        val unit = frequency.second

        if (interval == null || unit != CronUnit.WEEK) return weeks
        AppLog.logIfInitialized("CronManager 2", "ACTION: ENTERED")
        var c = 1
        // Multiples up to 52, compared later with WEEK_OF_YEAR: an interval of 2 gives
        // [2,4,...,52].
        while (c * interval <= 52) {
            weeks.add(c * interval)
            c++
        }
        AppLog.logIfInitialized("CronManager 2", "ACTION: EXITED")
        return weeks

    }


    private fun parseTimeRange(cronValue: String): Pair<String, String>? {
        val parts = cronValue.split(" ")
        if (parts.size == 5) {

            // Anything but '*' must split on '-' into exactly two parts, or null is returned and
            // matchesNow returns false.
            if (parts[4] == "*") {
                return Pair(
                    "00:00",
                    "23:59"
                )
            } else {
                val min_hour = parts[4].split("-")
                if (min_hour.size == 2) {
                    return Pair(
                        min_hour[0],
                        min_hour[1]
                    )
                }
            }
        }
        return null
    }

    private fun parseIntervalUnit(
        unit: String,
        interval: String
    ): Pair<Int?, CronUnit?> {
        // A non-numeric interval yields (null, null). The unit is matched by substring against
        // lowercase names in the order month, week, day, hour, minute, so 'months' matches but
        // 'Week' does not.
        val intervalValue = interval.toIntOrNull()
        if (intervalValue != null) {
            if (unit.contains("MONTH".lowercase())) {
                return Pair(
                    intervalValue,
                    CronUnit.MONTH
                )
            }
            if (unit.contains("WEEK".lowercase())) {
                return Pair(
                    intervalValue,
                    CronUnit.WEEK
                )
            }
            if (unit.contains("DAY".lowercase())) {
                return Pair(
                    intervalValue,
                    CronUnit.DAY
                )
            }
            if (unit.contains("HOUR".lowercase())) {
                return Pair(
                    intervalValue,
                    CronUnit.HOUR
                )
            }
            if (unit.contains("MINUTE".lowercase())) {
                return Pair(
                    intervalValue,
                    CronUnit.MINUTE
                )
            }
        }
        return Pair(
            null,
            null
        )
    }

    fun matchesNow(cronValue: String): Boolean {
        if (cronValue.isEmpty()) {
            return false
        }

        // Extract present month, weekday, week of year and day of the month
        val calendar = Calendar.getInstance()
        calendar.setTime(Date())
        // Calendar.MONTH is zero-based, so 1 is added to compare with the numbers from
        // parseMonths.
        val cMonth = calendar[Calendar.MONTH] + 1
        val cWeekday = calendar[Calendar.DAY_OF_WEEK]
        val cWeek = calendar[Calendar.WEEK_OF_YEAR]
        val cDayOfTheMonth = calendar[Calendar.DAY_OF_MONTH]

        val months = parseMonths(cronValue)
        val weeks = parseWeeks(cronValue)

        val daysOfWeek = parseDaysOfWeek(cronValue)

        val range = parseTimeRange(cronValue) ?: return false
        val withinRange = isTimeInRange(range.first, range.second)

        // The month rule applies only on days 1 to 7. If the fields after the first are '3 month
        // monday 08:00-09:00', it matches on the first Monday of March, June, September and
        // December, strictly inside that window.
        if (cDayOfTheMonth < 8) {
            if (daysOfWeek.contains(cWeekday) && months.contains(cMonth) && withinRange) {
                return true
            }

        }

        // A MONTH schedule's weeks list is empty, so this never matches it. DAY, HOUR and MINUTE
        // schedules pass neither test.
        if (daysOfWeek.contains(cWeekday) && weeks.contains(cWeek) && withinRange) {
            return true
        }
        return false
    }

    fun isIntervalElapsed(lastTime: Long, cronValue: String): Boolean {

        // Only the interval and unit are read, so a two-field string such as '2 hour' works here.
        val frequency = parseFrequency(cronValue)
        val interval = frequency.first
        val unit = frequency.second
        if (interval == null || unit == null) {
            return false
        }
        val elapsed = elapsedUnits(lastTime, unit)
        // Whole units are compared: with '2 hour', a last time 90 minutes ago gives 1 elapsed hour
        // and false, while 120 minutes gives true.
        if (elapsed >= interval) {
            return true
        }
        return false
    }

    fun parseFrequency(frequency: String): Pair<Int?, CronUnit?> {
        val parts: List<String> = frequency.split(" ")
        // Three to five fields take the interval from the second field and the unit from the
        // third. Two fields take them from the first and second. Any other count gives (null,
        // null).
        if (parts.size == 3 || parts.size == 4 || parts.size == 5) {
            return parseIntervalUnit(parts[2], parts[1])
        }
        if (parts.size == 2) {
            return parseIntervalUnit(parts[1], parts[0])
        }
        return Pair(
            null,
            null
        )
    }

    // Function to count the whole units elapsed since the given timestamp
    private fun elapsedUnits(
        lastTimeStamp: Long,
        cronUnit: CronUnit
    ): Int {
        val now = Date()
        val thenTimeStamp = now.time
        // Each division truncates toward zero, so 119 minutes counts as 1 hour; a lastTimeStamp in
        // the future gives zero or negative counts.
        val elapsedInSeconds = (thenTimeStamp - lastTimeStamp) / 1000
        val elapsedInMinutes = elapsedInSeconds / 60
        val elapsedInHours = elapsedInMinutes / 60
        val elapsedInDays = elapsedInHours / 24
        val elapsedInWeeks = elapsedInDays / 7
        // Months are 30-day blocks of the day count, not calendar months.
        val elapsedInMonths = elapsedInDays / 30

        return when (cronUnit) {
            CronUnit.DAY -> elapsedInDays.toInt()
            CronUnit.HOUR -> elapsedInHours.toInt()
            CronUnit.MINUTE -> elapsedInMinutes.toInt()
            CronUnit.WEEK -> elapsedInWeeks.toInt()
            CronUnit.MONTH -> elapsedInMonths.toInt()
        }


    }


}
