/*
 * Callback object that logs the trip help section screen through the AppSession singleton each
 * time it is invoked.
 */
package ui.tripHelp

import app.AppSession
import ci.AnalyticsEvents

internal object TrackHelpSectionAction : () -> Unit {
    private fun trackHelpSectionEvent() {
        AppSession.getInstance().logScreen(AnalyticsEvents.TRIP_HELP_SECTION)
    }

    override fun invoke() = ::trackHelpSectionEvent.invoke()
}
