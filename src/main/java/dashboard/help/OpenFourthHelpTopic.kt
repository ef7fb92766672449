package dashboard.help

import ci.AnalyticsEvents
import app.SessionManager2

/**
 * A () -> Unit object, so it works as a callback; logs the fourth topic.
 */
internal object OpenFourthHelpTopic: () -> Unit {
    override fun invoke() {
        SessionManager2
            .getInstance()
            .logScreen(AnalyticsEvents.fourthHelpTopic)
    }
}
