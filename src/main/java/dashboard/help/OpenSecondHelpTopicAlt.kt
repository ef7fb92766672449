/*
 * Logs the same second help topic screen event as OpenSecondHelpTopic when invoked.
 */
package dashboard.help

import ci.AnalyticsEvents
import app.AppSession

internal object OpenSecondHelpTopicAlt : () -> Unit {
    override fun invoke() {
        AppSession
            .getInstance()
            .logScreen(AnalyticsEvents.secondHelpTopic)
    }
}
