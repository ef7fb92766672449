/*
 * Shows a CompetitionsView listing leaderboards as a full-screen, frameless dialog. It also logs a
 * team or driver screen event each time its view is built. Data and the close callback live only
 * in fields set before show and are copied into the view in onCreateView. A recreated instance
 * dismisses itself because that state is not saved.
 */
package app.leaderboard

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.AppSession
import app.ui.dialog.BaseDialogFragment
import app.util.AppLog
import ci.AnalyticsEvents
import com.oblazo.zenefleet.model.server.Leaderboard
import androidx.compose.runtime.mutableIntStateOf

class LeaderboardSheetFragment : BaseDialogFragment() {

    private var leaderboards: ArrayList<Leaderboard>? = null
    private var team: Boolean = false
    private var teamView: CompetitionsView? = null
    private var onCloseClicked: (() -> kotlin.Unit)? = null
    /**
     * Selects the second-to-last leaderboard instead of the last one when the view opens.
     */
    private var showLast: Boolean = false

    companion object {
        private val TAG = AppLog.tagFor(LeaderboardSheetFragment::class.java)
        fun newInstance(leaderboards: ArrayList<Leaderboard>, team: Boolean, showLast: Boolean): LeaderboardSheetFragment {
            val fragment = LeaderboardSheetFragment()
            fragment.setData(leaderboards, team, showLast)
            return fragment
        }

        val tag: String
            get() = TAG
    }

    /**
     * Requested here because window features must be set before the dialog gets content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * Must be called before onCreateView; the view reads these values only once.
     */
    fun setData(leaderboards: ArrayList<Leaderboard>, team: Boolean, showLast: Boolean) {
        this.leaderboards = leaderboards
        this.team = team
        this.showLast = showLast
    }

    fun setOnCloseClicked(callback: (() -> Unit)?) {
        onCloseClicked = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates has lost its leaderboards and close callback, so it is closed.
        if (savedInstanceState != null) dismiss()
        // Show the dialog without a frame
        setStyle(STYLE_NO_FRAME, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, so the screen event is logged again if the view is rebuilt.
        when (team) {
            true -> {
                AppSession.getInstance().logScreen(AnalyticsEvents.LEADERBOARD_TEAM_SCREEN)
            }

            else -> {
                AppSession.getInstance().logScreen(AnalyticsEvents.LEADERBOARD_DRIVER_SCREEN)
            }
        }
        teamView = CompetitionsView(requireContext())
        teamView?.leaderboards = leaderboards
        teamView?.team = team
        teamView?.onCloseClicked = onCloseClicked
        // The index counts from the end of the list. For 3 leaderboards, showLast gives index 1
        // and otherwise 2. A null list leaves the view's own default selection.
        leaderboards?.let {
            when (showLast) {
                true -> {
                    teamView?.selectedIndex = mutableIntStateOf(it.size - 2)
                }

                else -> {
                    teamView?.selectedIndex = mutableIntStateOf(it.size - 1)
                }
            }
        }

        return teamView
    }

    override fun onStart() {
        super.onStart()
        // Set the dialog width and height
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // Set in onStart, once the dialog window exists, so the sheet covers the whole screen.
        dialog?.window?.setLayout(width, height)
    }
}
