/*
 * Callback object that logs the trip help support screen through the AppSession singleton whenever
 * it is invoked.
 */
package ui.tripHelp

import app.AppSession
import ci.AnalyticsEvents

internal object TrackSupportLinkAction : () -> Unit {
    private fun trackSupportLinkEvent() {
        AppSession.getInstance().logScreen(AnalyticsEvents.TRIP_HELP_SUPPORT)
    }

    override fun invoke() = ::trackSupportLinkEvent.invoke()
}
