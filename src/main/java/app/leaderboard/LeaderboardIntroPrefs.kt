/*
 * Shows the team or driver leaderboard introduction at most once per user. The shown state is
 * recorded as key presence in the "leaderboard.prefs" file. If the introduction was already seen,
 * the caller's onViewLeaderboardClicked runs at once with the team flag. Otherwise the
 * introduction dialog is shown and its view button dismisses it before forwarding to that same
 * callback.
 */
package app.leaderboard

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.AppLog
import com.oblazo.zenefleet.model.server.Leaderboard

class LeaderboardIntroPrefs {
    companion object {
        fun clearPrefs(context: Context) {
            // Removes every stored flag, so all introductions appear again for every user.
            getPrefs(context).edit().clear().apply()
        }

        fun getPrefs(context: Context): SharedPreferences {
            return context.getSharedPreferences(
                "leaderboard.prefs",
                Context.MODE_PRIVATE
            )
        }

        private fun showIntroduction(
            fragmentManager: FragmentManager,
            leaderboards: ArrayList<Leaderboard>,
            team: Boolean,
            onViewLeaderboardClicked: ((Boolean) -> Unit)
        ) {
            val fragment = IndividualLeaderboardFragment.newInstance(leaderboards, team)
            fragment.setOnCloseClicked {
                fragment.dismiss()
            }
            // Dismisses first, then hands the team flag back, so the leaderboard opens without the
            // introduction still on screen.
            fragment.setOnViewLeaderboardClicked {
                fragment.dismiss()
                onViewLeaderboardClicked.invoke(it)
            }
            fragment.show(fragmentManager, IndividualLeaderboardFragment.tag)
        }

        fun show(
            context: Context?,
            fragmentManager: FragmentManager,
            userId: String,
            leaderboards: ArrayList<Leaderboard>,
            team: Boolean,
            onViewLeaderboardClicked: ((Boolean) -> Unit)
        ) {
            (fragmentManager.findFragmentByTag(IndividualLeaderboardFragment.tag) as? DialogFragment)?.let {
                if (it.dialog?.isShowing == true && !it.isHidden) {
                    AppLog.logIfInitialized(
                        IndividualLeaderboardFragment.tag,
                        "LeaderboardIntroductionFragment already in progress exiting"
                    )
                    return
                }
            }
            // With no context, nothing is shown and the callback is not invoked.
            val context = context ?: return
            // The user id is prefixed directly, e.g. userId "42" gives
            // "42leaderboard_team_introduction", so each user and leaderboard kind has its own
            // flag.
            val keyTeam = userId + "leaderboard_team_introduction"
            val keyDriver = userId + "leaderboard_driver_introduction"
            val prefTeam = getPrefs(context).contains(keyTeam)
            val prefDriver = getPrefs(context).contains(keyDriver)
            val edit = getPrefs(context).edit()
            if (team) {
                if (!prefTeam) {
                    showIntroduction(fragmentManager, leaderboards, team, onViewLeaderboardClicked)
                    // The flag is written as soon as the introduction is requested, so closing it
                    // without viewing still counts as seen.
                    edit.putBoolean(keyTeam, true)
                    edit.apply()
                } else {
                    onViewLeaderboardClicked.invoke(team)
                }
            } else {
                if (!prefDriver) {
                    showIntroduction(fragmentManager, leaderboards, team, onViewLeaderboardClicked)
                    edit.putBoolean(keyDriver, true)
                    edit.apply()
                } else {
                    onViewLeaderboardClicked.invoke(team)
                }
            }
        }
    }
}
