/*
 * Shows the feedback view in a full-screen, frameless dialog and hands it the rate, dismiss and
 * send-feedback callbacks. create() or setCallbacks() stores the callbacks in fields before any
 * view exists. onCreateView then copies them onto the new FeedbackView, so they must be set before
 * the view is created. The callbacks are not saved in the state bundle, so an instance the system
 * recreates closes itself in onCreate.
 */
package app.feedback

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import app.ui.dialog.BaseDialogFragment
import app.util.AppLog
import com.oblazo.zenefleet.model.server.FeedbackRequest

class FeedbackDialogFragment : BaseDialogFragment() {
	private var onRateCallback: (() -> Unit)? = null
	private var onDismissCallback: (() -> Unit)? = null
	private var onSendFeedbackCallback: ((request: FeedbackRequest) -> Unit)? = null

	private var feedbackView: FeedbackView? = null

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return (super.onCreateDialog(savedInstanceState)).apply {
			// Android accepts requestFeature only before the dialog's content is set, so the title
			// is removed right after the dialog is built.
			window?.requestFeature(Window.FEATURE_NO_TITLE)
		}
	}

	fun setCallbacks(
		onDismissCallback: (() -> Unit)?,
		onRateCallback: (() -> Unit)?,
		onSendFeedbackCallback: ((request: FeedbackRequest) -> Unit)?
	) {
		this.onDismissCallback = onDismissCallback
		this.onRateCallback = onRateCallback
		this.onSendFeedbackCallback = onSendFeedbackCallback
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// A fragment the system recreates has lost its callbacks, so it is closed.
		if (savedInstanceState != null) dismiss()
		// STYLE_NO_FRAME removes the dialog's frame while keeping the current theme.
		setStyle(STYLE_NO_FRAME, getTheme())
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		feedbackView = FeedbackView(requireContext())

		// Copies whatever callbacks the fields hold now, so a callback set after this point does
		// not reach the view.
		feedbackView?.onRateBrightmileCallback = onRateCallback
		feedbackView?.onDismissCallback = onDismissCallback
		feedbackView?.onSendFeedbackCallback = onSendFeedbackCallback

		return feedbackView
	}

	override fun onStart() {
		super.onStart()
		// The size is set in onStart because the dialog's window exists by then, and MATCH_PARENT
		// in both directions makes it fill the screen.
		getDialog()?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
	}

	companion object {
		private val TAG = AppLog.tagFor(FeedbackDialogFragment::class.java)

		fun create(
			onDismissCallback: (() -> Unit)?,
			onRateCallback: (() -> Unit)?,
			onSendFeedbackCallback: ((request: FeedbackRequest) -> Unit)?
		): FeedbackDialogFragment =
			FeedbackDialogFragment().apply {
				setCallbacks(
					onDismissCallback = onDismissCallback,
					onRateCallback = onRateCallback,
					onSendFeedbackCallback = onSendFeedbackCallback
				)

		}

		val tag: String
			get() = TAG
	}
}
