/*
 * Holds one day's entry for a week row: the day index, two display flags, the date text and that
 * day's trip summary.
 */
package ui.tripHelp

import com.oblazo.zenefleet.view.trips.TripSummary

data class WeekDayItem(
    val dayOfWeek: Int,
    val avoidanceDot: Boolean,
    val showCircle: Boolean,
    val dateNum: String,
    val scoreItem: TripSummary
) {
    override fun toString(): String =
        "FakeWeek(dayOfWeek=$dayOfWeek, avoidanceDot=$avoidanceDot, showCircle=$showCircle, dateNum=$dateNum, scoreItem=$scoreItem)"
}
