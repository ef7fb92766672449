/*
 * Opens the leaderboard sheet dialog under a fixed tag and logs an analytics screen event for team
 * or driver. It attaches a close callback that dismisses the sheet.
 */
package app.leaderboard

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.AppSession
import app.util.AppLog
import ci.AnalyticsEvents
import com.oblazo.zenefleet.model.server.Leaderboard

class LeaderboardDialogs {
    companion object {
        private val TAG = AppLog.tagFor(LeaderboardDialogs::class.java)

        fun show(
            fragmentManager: FragmentManager,
            leaderboards: ArrayList<Leaderboard>,
            team: Boolean,
            showLast: Boolean = false
        ) {
            (fragmentManager.findFragmentByTag(LeaderboardSheetFragment.tag) as? DialogFragment)?.let {
                // If a sheet with this tag is already visible, the call returns early, so repeated
                // taps do not stack dialogs or log duplicate events.
                if (it.dialog?.isShowing == true && !it.isHidden) {
                    AppLog.logIfInitialized(LeaderboardSheetFragment.tag, "CompetitionsFragment already in progress exiting")
                    return
                }
            }
            AppLog.logIfInitialized(LeaderboardSheetFragment.tag, "Showing pref ")

            // showLast is passed through to choose which leaderboard the sheet opens on.
            val fragment = LeaderboardSheetFragment.newInstance(leaderboards, team, showLast)
            fragment.setOnCloseClicked {
                fragment.dismiss()
            }
            fragment.show(fragmentManager, LeaderboardSheetFragment.tag)
            // The event is logged right after show is requested, not when the view is actually
            // drawn.
            if (team) {
                AppSession.getInstance().logScreen(AnalyticsEvents.LEADERBOARD_TEAM_OPENED)
            } else {
                AppSession.getInstance().logScreen(AnalyticsEvents.LEADERBOARD_DRIVER_OPENED)
            }
        }
    }
}
