package dashboard.help

import ci.AnalyticsEvents
import app.SessionManager2

/**
 * A () -> Unit object; logs the same event as OpenSecondHelpTopic.
 */
internal object OpenSecondHelpTopicAlt : () -> Unit {
    override fun invoke() {
        SessionManager2
            .getInstance()
            .logScreen(AnalyticsEvents.secondHelpTopic)
    }
}
