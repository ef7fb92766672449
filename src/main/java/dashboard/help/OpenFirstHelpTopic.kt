/*
 * Logs a screen view for the first help topic through the AppSession singleton.
 */
package dashboard.help

import ci.AnalyticsEvents
import app.AppSession

internal object OpenFirstHelpTopic : () -> Unit {
    override fun invoke() {
        AppSession
            .getInstance()
            .logScreen(AnalyticsEvents.firstHelpTopic)
    }
}
