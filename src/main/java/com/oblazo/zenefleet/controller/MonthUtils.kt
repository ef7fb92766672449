package com.oblazo.zenefleet.controller

import java.util.Calendar
import java.util.Date

class MonthUtils {
    /**
     * Calendar months are zero-based, and the current time in the default time zone is used.
     */
    fun isQuarterStartMonth(): Boolean {
        val calendar = Calendar.getInstance()
        val month = calendar.get(Calendar.MONTH)
        return (month == Calendar.JANUARY) || (month == Calendar.APRIL) || (month == Calendar.JULY) || (month == Calendar.OCTOBER)
    }

    /**
     * Check if the given timestamp falls in a different calendar month than the current date.
     *
     * @param timestamp The timestamp to check, in milliseconds since January 1, 1970.
     * @return True if the month of the timestamp differs from the current month, false otherwise.
     */
    fun isInDifferentMonth(timestamp: Long): Boolean {
        // Get the current date
        val currentDate = Calendar.getInstance()
        currentDate.setTime(Date())

        // Convert the timestamp to a Date object
        val date = Date()
        date.setTime(timestamp)

        // Get the month from the timestamp
        val calendar = Calendar.getInstance()
        calendar.setTime(date)

        // Both the year and the month are compared
        return currentDate.get(Calendar.YEAR) != calendar.get(Calendar.YEAR) ||
            currentDate.get(Calendar.MONTH) != calendar.get(Calendar.MONTH)
    }
}
