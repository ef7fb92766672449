/*
 * Logs a screen view for the second help topic through the AppSession singleton.
 */
package dashboard.help

import ci.AnalyticsEvents
import app.AppSession

internal object OpenSecondHelpTopic : () -> Unit
{
    override fun invoke() {
        AppSession
            .getInstance()
            .logScreen(AnalyticsEvents.secondHelpTopic)
    }
}
