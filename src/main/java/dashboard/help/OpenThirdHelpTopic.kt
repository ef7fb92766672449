package dashboard.help

import ci.AnalyticsEvents
import app.SessionManager2

/**
 * A () -> Unit object, so it works as a callback; logs the third topic.
 */
internal object OpenThirdHelpTopic : () -> Unit {
    override fun invoke() {
        SessionManager2
            .getInstance()
            .logScreen(AnalyticsEvents.thirdHelpTopic)
    }
}
