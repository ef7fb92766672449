/*
 * Shows a LeaderboardIntroductionView as a full-screen, frameless dialog. Leaderboards, the team
 * flag and both callbacks are held only in fields. They are set through newInstance and the
 * setters before show, and copied into the view in onCreateView. Because none of this is saved to
 * the Bundle, a recreated instance dismisses itself instead of showing an empty view.
 */
package app.leaderboard

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.ui.dialog.BaseDialogFragment
import app.util.AppLog
import com.oblazo.zenefleet.model.server.Leaderboard

class IndividualLeaderboardFragment : BaseDialogFragment() {

    private var leaderboards: ArrayList<Leaderboard>? = null
    private var team: Boolean = false
    /**
     * Set by the caller after newInstance; a null callback leaves the view's close action unset.
     */
    private var onCloseClicked: (() -> kotlin.Unit)? = null
    private var onViewLeaderboardClicked: ((Boolean) -> kotlin.Unit)? = null

    private var individualView: LeaderboardIntroductionView? = null

    companion object {
        private val TAG = AppLog.tagFor(IndividualLeaderboardFragment::class.java)
        fun newInstance(leaderboards: ArrayList<Leaderboard>?, team: Boolean): IndividualLeaderboardFragment {
            val fragment = IndividualLeaderboardFragment()
            fragment.setData(leaderboards, team)
            return fragment
        }

        val tag: String
            get() = TAG
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is added, which is why this runs while
        // the dialog is created and not in onCreateView.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * Must run before onCreateView, because the view reads these fields only once when it is
     * built.
     */
    fun setData(leaderboards: ArrayList<Leaderboard>?, team: Boolean) {
        this.leaderboards = leaderboards
        this.team = team
    }

    fun setOnCloseClicked(callback: (() -> Unit)?) {
        onCloseClicked = callback
    }

    fun setOnViewLeaderboardClicked(callback: ((Boolean) -> Unit)?) {
        onViewLeaderboardClicked = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates has lost its leaderboards and callbacks, so it is closed.
        if (savedInstanceState != null) dismiss()
        // Show the dialog without a frame
        setStyle(STYLE_NO_FRAME, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new view is built on each onCreateView and receives whatever data and callbacks are
        // set at that moment.
        individualView = LeaderboardIntroductionView(requireContext())
        individualView?.team = team
        individualView?.leaderboard = leaderboards
        individualView?.onCloseClicked = onCloseClicked
        individualView?.onViewLeaderboardClicked = onViewLeaderboardClicked
        return individualView
    }

    override fun onStart() {
        super.onStart()
        // Set the dialog width and height
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // Applied in onStart, after the dialog window exists, so the dialog fills the screen
        // instead of wrapping its content.
        dialog?.window?.setLayout(width, height)
    }

}
