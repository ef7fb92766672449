/*
 * Callback object that logs the trip help dashboard screen through the shared AppSession instance
 * on each invocation.
 */
package ui.tripHelp

import app.AppSession
import ci.AnalyticsEvents

internal object TrackDashboardHelpAction : () -> Unit {
    private fun trackDashboardHelpEvent() {
        AppSession.getInstance().logScreen(AnalyticsEvents.TRIP_HELP_DASHBOARD)
    }

    override fun invoke() = ::trackDashboardHelpEvent.invoke()
}
