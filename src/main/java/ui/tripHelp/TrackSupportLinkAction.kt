package ui.tripHelp

import app.SessionManager2
import ci.AnalyticsEvents

/**
 * Logs the support screen on every invoke, with no deduplication here.
 */
internal object TrackSupportLinkAction : () -> Unit {
    private fun trackSupportLinkEvent() {
        SessionManager2.getInstance().logScreen(AnalyticsEvents.TRIP_HELP_SUPPORT)
    }

    override fun invoke() = ::trackSupportLinkEvent.invoke()
}
