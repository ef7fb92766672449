/*
 * Shows the notification list as Compose content that is the fragment's whole view. onCreate
 * creates the view model before onCreateView reads the generator's LiveData. The list recomposes
 * on each new value and stays empty until the first one arrives. Generation runs from
 * onViewCreated, and again whenever onSetupComplete is called. Row gestures come back through
 * onNotificationItemAction: a click becomes a category passed to the activity, and a swipe becomes
 * a dismissal by widget id.
 */
package app.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import app.screens.BaseFragment
import app.util.AppLog
import com.oblazo.zenefleet.view.ui.activities.MainActivity
import com.oblazo.zenefleet.model.NotificationWidgetItem

/**
 * The notifications tab: tasks and notifications from the notifications generator, listed by
 * NotificationsListView. A tap is routed by MainActivity, a swipe dismisses the notification.
 */
class NotificationsFragment : BaseFragment() {

    private lateinit var viewModel: NotificationsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes and re-creation of the view.
        viewModel = ViewModelProvider(this)[NotificationsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle ends, so a recreated
            // view starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val items by viewModel.notificationsGenerator.notificationItems.observeAsState()
                NotificationsListView(items ?: emptyList(), ::onNotificationItemAction)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because generate runs on every view creation, returning to this fragment from the back
        // stack rebuilds the list.
        onSetupComplete()
    }

    /**
     * Rebuilds the list; MainActivity calls this when the tab is shown again.
     */
    override fun onSetupComplete() {
        AppLog.logIfInitialized(LOG_TAG, "onSetupComplete: generating notifications")
        viewModel.notificationsGenerator.generate()
    }

    private fun onNotificationItemAction(action: NotificationAction, item: NotificationWidgetItem) {
        when (action) {
            NotificationAction.CLICK ->
                (requireActivity() as? MainActivity)?.handleNotificationClick(toNotificationCategory(item.notificationType), item)
            NotificationAction.SWIPE ->
                viewModel.notificationsManager.dismissNotification(item.widgetId)
            // Long presses are deliberately ignored.
            NotificationAction.LONG_PRESS -> Unit
        }
    }

    override fun getScreenName(): String = "Notifications Screen"

    companion object {
        private val LOG_TAG = AppLog.tagFor(NotificationsFragment::class.java)
    }
}
