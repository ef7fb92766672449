package dashboard.help

import ci.AnalyticsEvents
import app.SessionManager2

/**
 * A () -> Unit object; logs the second topic, the same event as OpenSecondHelpTopicAlt.
 */
internal object OpenSecondHelpTopic : () -> Unit
{
    override fun invoke() {
        SessionManager2
            .getInstance()
            .logScreen(AnalyticsEvents.secondHelpTopic)
    }
}
