package ui.tripHelp

import app.SessionManager2
import ci.AnalyticsEvents

/**
 * Logs the dashboard help screen on every invoke, with no deduplication here.
 */
internal object TrackDashboardHelpAction : () -> Unit {
    private fun trackDashboardHelpEvent() {
        SessionManager2.getInstance().logScreen(AnalyticsEvents.TRIP_HELP_DASHBOARD)
    }

    override fun invoke() = ::trackDashboardHelpEvent.invoke()
}
