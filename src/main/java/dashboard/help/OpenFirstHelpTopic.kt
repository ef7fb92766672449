package dashboard.help

import ci.AnalyticsEvents
import app.SessionManager2

/**
 * A () -> Unit object, so it works as a callback; logs the first topic.
 */
internal object OpenFirstHelpTopic : () -> Unit {
    override fun invoke() {
        SessionManager2
            .getInstance()
            .logScreen(AnalyticsEvents.firstHelpTopic)
    }
}
