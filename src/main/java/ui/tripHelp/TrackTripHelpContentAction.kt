/*
 * Callback object that logs the trip help content screen through the AppSession singleton each
 * time it is invoked.
 */
package ui.tripHelp

import app.AppSession
import ci.AnalyticsEvents

internal object TrackTripHelpContentAction : () -> Unit {
    private fun trackTripHelpContentEvent() {
        AppSession.getInstance().logScreen(AnalyticsEvents.TRIP_HELP_CONTENT)
    }

    override fun invoke() = ::trackTripHelpContentEvent.invoke()
}
