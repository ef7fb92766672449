/*
 * Logs a screen view for the third help topic through the AppSession singleton.
 */
package dashboard.help

import ci.AnalyticsEvents
import app.AppSession

internal object OpenThirdHelpTopic : () -> Unit {
    override fun invoke() {
        AppSession
            .getInstance()
            .logScreen(AnalyticsEvents.thirdHelpTopic)
    }
}
