/*
 * Logs a screen view for the fourth help topic through the AppSession singleton.
 */
package dashboard.help

import ci.AnalyticsEvents
import app.AppSession

internal object OpenFourthHelpTopic: () -> Unit {
    override fun invoke() {
        AppSession
            .getInstance()
            .logScreen(AnalyticsEvents.fourthHelpTopic)
    }
}
