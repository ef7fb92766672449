package app.feedback

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.AppLog
import com.oblazo.zenefleet.model.server.FeedbackRequest

class FeedbackDialogHelper {
    companion object {
        private val TAG = AppLog.tagFor(FeedbackDialogHelper::class.java)

        fun show(
          fragmentManager: FragmentManager,
          onRateCallback: (() -> Unit)?,
          onSendFeedbackCallback: ((request: FeedbackRequest) -> Unit)?
        ) {
            // The callbacks read this variable when invoked, so they also reach a fragment created below
            var feedbackFragment =
              fragmentManager.findFragmentByTag(FeedbackDialogFragment.tag) as? DialogFragment

            // A found fragment that is being removed is replaced by a new one below.
            if (feedbackFragment != null && feedbackFragment.isRemoving) {
                feedbackFragment = null
            }

            // Stops when a found fragment is still added, whether or not its dialog is currently showing; any
            // other found fragment is shown again below.
            if (feedbackFragment != null && (feedbackFragment.isAdded || feedbackFragment.dialog?.isShowing == true)) {
                 AppLog.logIfInitialized(TAG,"Feedback already in progress exiting")
                return
            }

            val onDismissCallback: () -> Unit = {
                AppLog.logIfInitialized(TAG, "on dismiss callback")
                feedbackFragment?.dismiss()
            }

            val dismissWithRate: () -> Unit = {
                feedbackFragment?.dismiss()
                onRateCallback?.invoke()
            }

            // A positive request keeps the fragment and only forwards; any other request calls
            // dismiss() on it first.
            val sendFeedbackCallback: (request: FeedbackRequest) -> Unit = {
                if(!it.isPositive()) feedbackFragment?.dismiss()

                onSendFeedbackCallback?.invoke(it)
            }

            // A fragment found by tag keeps the callbacks it was created with; the callbacks built
            // above reach only a newly created fragment.
            if (feedbackFragment == null) {
                feedbackFragment = FeedbackDialogFragment.create(
                    onDismissCallback = onDismissCallback,
                    onRateCallback = dismissWithRate,
                    onSendFeedbackCallback = sendFeedbackCallback
                )
            }

            feedbackFragment?.show(fragmentManager, FeedbackDialogFragment.tag)
        }
    }
}
