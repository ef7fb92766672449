package app.walkthrough

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.AppSession
import ci.AnalyticsEvents
import app.livedata.OneShotObservers
import app.util.AppLog
import app.util.Resource
import app.walkthrough.WalkthroughManager.WalkthroughArgKey.DASHBOARD_CHART_DATA
import app.walkthrough.WalkthroughManager.WalkthroughArgKey.HAS_TRIPS
import app.walkthrough.WalkthroughType.*
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.ZeneFleetApplication
import com.oblazo.zenefleet.view.ui.activities.MainActivity

/**
 * Holds only a companion object, so every walkthrough call goes through shared process-wide state:
 * the in-memory session map, the private preferences file and the user repository.
 */
class WalkthroughManager {

    /**
     * Keys of the argument map passed to WalkthroughFragment.create; within this file only
     * DASHBOARD_CHART_DATA and HAS_TRIPS are read, to decide whether a chained walkthrough is
     * skipped.
     */
    enum class WalkthroughArgKey {
        TROPHY_COUNT,
        PILLAR_TYPE,
        SCORES,
        TARGETS,
        DASHBOARD_CHART_DATA,
        HAS_TRIPS
    }

    companion object {
        /**
         * The user repository is both where seen flags are read, via observeUserProperties, and
         * where they are written under the settings/android/walkthroughs path.
         */
        fun getUserSettings() = AppSession.getInstance().userRepository

        /**
         * One private preferences file holds two kinds of boolean keys: legacy seen flags keyed by
         * the bare type name, and request flags keyed by the type name plus "_requested"; clearing
         * the file wipes both.
         */
        fun getMigrationPrefs() =
            ZeneFleetApplication.getInstance()
                .getSharedPreferences("walkthrough_file", Context.MODE_PRIVATE)

        fun isELearning(): Boolean = AppSession.getAppType() == AppSession.AppType.E_LEARNING

        /**
         * Retrieves the chain links.
         *
         * This function returns a map that defines which walkthrough comes next.
         * The e-learning app has no chained walkthroughs.
         *
         * @return A Map<WalkthroughType, WalkthroughType> where the keys are the current
         * `WalkthroughType` and the values are the `WalkthroughType` that should follow.
         */
        fun getChainLinks(): Map<WalkthroughType, WalkthroughType> {
            // An empty map means showLinked and findNextValidType find no link, so in the
            // e-learning app a walkthrough never chains into another.
            return if (isELearning()) {
                mutableMapOf()
            } else {
                // Two chains exist: WELCOME to DASHBOARD to DASHBOARD_SINGLESCORE_CHART, and
                // TRIP_WELCOME to TRIP_HAS_TRIPS; a type that is not a key ends its chain.
                mapOf(
                    Pair(WELCOME, DASHBOARD),
                    Pair(DASHBOARD, DASHBOARD_SINGLESCORE_CHART),
                    Pair(TRIP_WELCOME, TRIP_HAS_TRIPS)
                )
            }
        }

        /**
         * The navigation item that must already be selected in MainActivity for the walkthrough to
         * appear; the when is exhaustive, so a new WalkthroughType will not compile until it gets
         * a branch here and in checkShown.
         */
        private fun getMenuItemId(type: WalkthroughType): Int {
            return when (type) {
                WELCOME, DASHBOARD, DASHBOARD_SINGLESCORE_CHART, PILLAR_RISK, PILLAR_SPEEDING, PILLAR_DISTRACTIONS, PILLAR_FATIGUE, PILLAR_ACCELERATION, PILLAR_BRAKING, PILLAR_ECO -> if(isELearning()) R.id.item_elearning else R.id.item_dashboard
                TROPHIES, LEADERBOARDS -> R.id.item_trophies
                TRIP_WELCOME, TRIP_HAS_TRIPS -> R.id.item_journeys
                NOTIFICATIONS -> R.id.item_notifications
            }
        }

        /**
         * Writes one child of the walkthroughs property; if the repository is null nothing is
         * stored and the server keeps reporting the walkthrough as unseen.
         */
        private fun markWalkthroughSettings(type: WalkthroughType) {
            // once a walkthrough is done, we save it on the user
            // and trigger a reload of the user
            val userRepo = AppSession.getInstance().userRepository
            userRepo?.let {
                AppLog.dLogIfInitialized(logTag, "settings ${type.name} walkthrough updating the user to force a reload")
                // welcome is stored as a timestamp, the others as flags
                val value = if (type == WalkthroughType.WELCOME) System.currentTimeMillis() else true
                // WELCOME gets the current time in milliseconds because checkShown treats welcome
                // > 0 as seen; every other type gets true.
                userRepo.setUserProperty("settings/android/walkthroughs/${type.name}", value )
            }
        }

        fun getPrefKeys(): Map<WalkthroughType, String> {
            return walkthroughPrefKeys
        }

        /**
         * Called with the walkthrough that just finished or was already seen; its request flag is
         * reset only when it has a successor, and the successor goes back through
         * showWalkthroughInternal, so every gate applies to it again.
         */
        private fun showLinked(fragment: Fragment, nextType: WalkthroughType, prefs: SharedPreferences, walkthroughArgs: Map<WalkthroughArgKey, Any>,
                               callback: (() -> Unit)?,
                               actionCallback: ((Int, String) -> Unit)?) {
            val links = getChainLinks()
            if (links.containsKey(nextType)) {
                prefs.edit().putBoolean(nextType.name + "_requested", false).apply()

                val nextPrefType = findNextValidType(nextType, walkthroughArgs, 0)

                if (nextPrefType != null) {
                    AppLog.dLogIfInitialized(logTag, "Showing linked pref " + nextPrefType.name + " from " + nextType.name)
                    showWalkthroughInternal(fragment, nextPrefType, walkthroughArgs, callback, actionCallback)
                }
            }
        }

        /**
         * Returns the first successor of nextType whose arguments allow it. Example: from
         * DASHBOARD with chart data of one week, DASHBOARD_SINGLESCORE_CHART is skipped, and since
         * it is not itself a key, null is returned and the chain stops.
         */
        private fun findNextValidType(nextType: WalkthroughType, walkthroughArgs: Map<WalkthroughArgKey, Any>, counter: Int): WalkthroughType? {
            AppLog.dLogIfInitialized(logTag, "entered getNextValidNextType with counter: " + counter + " and type " + nextType)

            // A depth cap that ends the recursion with null should the link map ever contain a
            // cycle.
            if (counter > 20) {
                return null
            }

            val links = getChainLinks()
            if (!links.containsKey(nextType)) {
                return null
            }

            val next = links.getValue(nextType)

            var skipTripWalkthrough = false
            var skipScoreWalkthrough = false

            if (next == DASHBOARD_SINGLESCORE_CHART) {

                // The chart data must be a List; a missing value or any other type gives a null
                // count and is skipped the same way as fewer than two entries, while a list of
                // three weeks lets the chart walkthrough show.
                val weekCount: Int? = (walkthroughArgs[DASHBOARD_CHART_DATA] as? List<*>)?.size

                if (weekCount == null || weekCount < 2) {
                    skipScoreWalkthrough = true
                    AppLog.dLogIfInitialized(logTag, "Skipping " + next.name + " as not weeks")
                }

            }

            if (next == TRIP_HAS_TRIPS) {

                // Only a Boolean true counts; a missing key or a value of another type skips
                // TRIP_HAS_TRIPS.
                val hasTrips = walkthroughArgs[HAS_TRIPS] as? Boolean
                if (hasTrips == null || !hasTrips) {
                    skipTripWalkthrough = true
                    AppLog.dLogIfInitialized(logTag, "Skipping " + next.name + " as no trips in view")
                }
            }

            if (!skipTripWalkthrough && !skipScoreWalkthrough) {
                AppLog.dLogIfInitialized(logTag, "Returning " + next.name + " as next valid type")
                return next
            }
            else {
                // A skipped type is passed over, and the search continues with its own successor,
                // one level deeper.
                if (links.containsKey(next)) {
                    AppLog.dLogIfInitialized(logTag, "entered recursion with counter: " + (counter + 1))

                    return findNextValidType(next, walkthroughArgs, counter + 1) // Recursive call
                }
            }

            return null
        }

        /**
         * Only bare type-name keys match, so request flags with the "_requested" suffix never make
         * this true.
         */
        private fun hasStoredWalkthroughs(): Boolean {
            val keys = WalkthroughType.values().map { it.name }
            val allPrefs = getMigrationPrefs().all

            return allPrefs.any { keys.contains(it.key) }
        }

        /**
         * dismisses the walkthrough dialog if one is showing
         */
        fun dismissInProgress(fragmentManager: FragmentManager) {
            // Dismisses only a dialog that is visible and not already being removed; a fragment
            // found by tag with no dialog is left alone.
            val dialogFragment = fragmentManager.findFragmentByTag(WalkthroughFragment.TAG) as? DialogFragment

            if (dialogFragment?.dialog != null && dialogFragment.dialog!!.isShowing && !dialogFragment.isRemoving) {
                AppLog.dLogIfInitialized(logTag, "Walkthough in progress, dismissing")
                dialogFragment.dismiss()
            }
        }

        /**
         * Removes the request flag of every type, so each can be requested again; the legacy seen
         * flags in the same file are kept.
         */
        fun clearRequestedFlags() {
            val keysToRemove = WalkthroughType.values().map { it.name + "_requested" }.toList()
            val editor = getMigrationPrefs().edit()
            keysToRemove.forEach { key ->
                editor.remove(key)
            }
            editor.apply()
        }

        /**
         * check whether we've shown the walkthrough on the server
         */
        fun checkShown(type: WalkthroughType, callback: (Boolean) -> Unit) {
            // Observe the user just once
            val userProperties = getUserSettings().observeUserProperties()

            // The callback receives true when the walkthrough should be shown, that is, when the
            // server does not record it as seen.
            OneShotObservers.observeOnce(userProperties) { profileResource ->
                // Ensure the resource is OK
                if (Resource.isOk(profileResource)) {
                    // Getting the walkthroughs from the user properties
                    val walkthroughs = profileResource.data?.settings?.android?.walkthroughs

                    // If there are no walkthroughs on the user, fall back to the flags stored locally
                    if (walkthroughs == null) {
                        // If there are flags saved in preferences, we return false
                        callback(!hasStoredWalkthroughs())
                    } else {
                        // WELCOME is stored as a timestamp, so any positive value means seen;
                        // every other type is a stored boolean.
                        val seen = when (type) {
                            WELCOME -> walkthroughs.welcome > 0
                            DASHBOARD -> walkthroughs.dashboard
                            DASHBOARD_SINGLESCORE_CHART -> walkthroughs.dashboardSingleScoreChart
                            TROPHIES -> walkthroughs.trophies
                            LEADERBOARDS -> walkthroughs.leaderboards
                            PILLAR_RISK -> walkthroughs.pillarRisk
                            PILLAR_SPEEDING -> walkthroughs.pillarSpeeding
                            PILLAR_DISTRACTIONS -> walkthroughs.pillarDistractions
                            PILLAR_ACCELERATION -> walkthroughs.pillarAcceleration
                            PILLAR_BRAKING -> walkthroughs.pillarBraking
                            PILLAR_FATIGUE -> walkthroughs.pillarFatigue
                            PILLAR_ECO -> walkthroughs.pillarEco
                            TRIP_WELCOME -> walkthroughs.tripWelcome
                            TRIP_HAS_TRIPS -> walkthroughs.tripHasTrips
                            NOTIFICATIONS -> walkthroughs.notifications
                        }
                        callback(!seen)
                    }
                } else {
                    // A failed or loading resource gives false, so the walkthrough is neither
                    // shown nor marked, and showWalkthroughInternal does not chain on.
                    callback(false) // If the resource is not OK, we don't show the walkthrough
                }
            }
        }

        /**
         * Runs only while legacy flags remain in the preferences file; once the server write
         * succeeds the file is cleared and later calls return at once.
         */
        fun migrateWalkthroughs() {
            if (!hasStoredWalkthroughs()) {
                return
            }

            // copy the walkthrough flags stored locally onto the user, welcome as a timestamp
            var walkthroughs = WalkthroughType.values()
                .associate { it.name to (getMigrationPrefs().getBoolean(it.name, false) as Any) }.plus(
                    Pair(WELCOME.name, System.currentTimeMillis())
                )

            AppLog.dLogIfInitialized(logTag, "migrating walkthroughs")
            // Writes the whole walkthroughs subtree in one call, replacing any per-type children
            // already stored there.
            val result = getUserSettings().setUserProperty("settings/android/walkthroughs", walkthroughs)
            OneShotObservers.observeOnce(result) { result ->
                if (!Resource.isOk(result)) return@observeOnce
                AppLog.dLogIfInitialized(logTag, "Successfully migrated walkthroughs")

                // Clearing happens only after a successful write; on failure the legacy flags
                // stay, so a later call migrates again.
                getMigrationPrefs().edit().clear().apply()
            }
        }

        /**
         * Resets the session map, removes the walkthroughs property from the user and, when the
         * write result emits, ends the process whatever that result is; if the repository is null
         * nothing is written and the process keeps running.
         */
        fun resetWalkthroughs() {
            clearShownWalkthroughs()
            // kill the app once the walkthroughs are cleared on the user
            getUserSettings()?.setUserProperty("settings/android/walkthroughs/", null)?.let { result ->

                OneShotObservers.observeOnce(result) { _ ->
                    android.os.Process.killProcess(android.os.Process.myPid());
                }

            }
        }

        /**
         * A fresh map lets every type pass the session check in showWalkthroughInternal again.
         */
        fun clearShownWalkthroughs() {
            shownWalkthroughs = mutableMapOf()
        }

        fun setSessionShown(value: Boolean) {
            sessionFlag = value
        }

        /**
         * Public entry point with no action callback; a null argument map is replaced by an empty
         * one before the fragment is created or links are checked.
         */
        fun showWalkthrough(callerFragment: Fragment,
                            type: WalkthroughType,
                            walkthroughArgs: Map<WalkthroughArgKey, Any>? = mapOf(),
                            callback: (() -> Unit)? = null) {
            showWalkthroughInternal(callerFragment, type, walkthroughArgs, callback, null)
        }

        /**
         * check if we've shown this walkthrough before using a local flag tied to the session
         */
        fun showWalkthroughInternal(callerFragment: Fragment,
                                    type: WalkthroughType,
                                    walkthroughArgs: Map<WalkthroughArgKey, Any>?,
                                    callback: (() -> Unit)?,
                                    actionCallback: ((Int, String) -> Unit)?) {

            // The session entry is set on the first attempt, before any other gate, so a
            // walkthrough stopped later by an open dialog, a request flag or the wrong tab is not
            // tried again until clearShownWalkthroughs.
            val isShown = shownWalkthroughs.getOrElse(type.name) { false }
            if (isShown) {
                callback?.let { it() }
                AppLog.dLogIfInitialized(logTag, "Ignoring walkthrough for ${type.name} as user has seen this walkthrough in the session")
                return
            } else {
                shownWalkthroughs[type.name] = true
            }

            // only one WalkthroughFragment can be presented at any one time
            // ... we ensure this by asking if a fragment is already displaying
            val dialogFragment = callerFragment.parentFragmentManager.findFragmentByTag(WalkthroughFragment.TAG) as? DialogFragment

            // Only one walkthrough dialog can be on screen; a second request returns here without
            // touching the request flag.
            if (dialogFragment?.dialog != null && dialogFragment.dialog!!.isShowing && !dialogFragment.isRemoving) {
                AppLog.dLogIfInitialized(logTag, "Walkthrough already in progress exiting")
                return
            }


            // The request flag persists across restarts, so a type is requested once until
            // showLinked, clearRequestedFlags or the migration clear removes it.
            val hasRequested = getMigrationPrefs().getBoolean(type.name + "_requested", false)
            if (hasRequested) {
                AppLog.dLogIfInitialized(logTag, "Walkthrough already requested exiting")
                return
            }

            // Set before the asynchronous server check, so repeated calls made while that check is
            // pending stop at the test above.
            getMigrationPrefs().edit().putBoolean(type.name + "_requested", true).apply()

            // Runs after a dialog closes or when the server reports the walkthrough as seen:
            // clears the session flag, tries the linked walkthrough, then invokes the caller's
            // callback.
            val nextFlow = { walkthroughType: WalkthroughType ->
                setSessionShown(false)
                val prefs = getMigrationPrefs()
                showLinked(callerFragment, walkthroughType, prefs, walkthroughArgs ?: mapOf(), callback, actionCallback)
                callback?.let { it() }
            }

            // marks the walkthrough as seen on the user, then carries on with the linked one
            val closeCallback: (WalkthroughType) -> Unit = { completedType: WalkthroughType ->
                markWalkthroughSettings(type)
                nextFlow(completedType)
            }


            // The server answer arrives asynchronously, so all showing and chaining happens inside
            // this callback.
            checkShown(type) { show -> // check the server
                if (show) { // if not shown on the server

                    AppLog.dLogIfInitialized(logTag, "Showing pref " + type.name)


                    // before actually showing anything, ensure that the walkthrough's view is selected first
                    val mainActivity = callerFragment.activity as? MainActivity

                    // The dialog shows only when the activity's selected navigation item matches
                    // the walkthrough; otherwise it returns silently, leaving both the session
                    // entry and the request flag set.
                    val mainActivityReselected = mainActivity != null && getMenuItemId(type) == mainActivity?.selectedItemId

                    if (mainActivity == null || !mainActivityReselected) {
                        return@checkShown
                    }

                    // The close callback passed here marks the walkthrough on the user and then
                    // starts nextFlow.
                    val dialog = WalkthroughFragment.create(type, walkthroughArgs ?: mapOf(), closeCallback, actionCallback)

                    // Logs an analytics screen name for the type before the dialog appears; a type
                    // without an entry is shown without logging.
                    getPrefKeys()[type]?.let {
                        AppSession.getInstance().logScreen(it)
                    }

                    dialog.show(callerFragment.parentFragmentManager, WalkthroughFragment.TAG)

                    setSessionShown(true)
                } else {


                    // Already seen on the server, so nothing is marked again; the chain goes
                    // straight on to the linked walkthrough.
                    AppLog.dLogIfInitialized(logTag, "Already shown pref " + type.name)
                    nextFlow(type)
                }
            }
        }

        /**
         * Keyed by type name and held only in memory, so every type is eligible again after the
         * process restarts.
         */
        private var shownWalkthroughs = mutableMapOf<String, Boolean>()

        /**
         * Set true when a dialog is shown and false when nextFlow runs after one closes or is
         * skipped.
         */
        private var sessionFlag = false

        /**
         * Analytics screen name for each walkthrough type; showWalkthroughInternal logs the
         * matching entry before showing the dialog.
         */
        private val walkthroughPrefKeys = mapOf(
            WELCOME to AnalyticsEvents.WALKTHROUGH_WELCOME,
            DASHBOARD to AnalyticsEvents.WALKTHROUGH_DASHBOARD,
            DASHBOARD_SINGLESCORE_CHART to AnalyticsEvents.WALKTHROUGH_DASHBOARD_SINGLESCORE_CHART,
            TROPHIES to AnalyticsEvents.WALKTHROUGH_TROPHIES,
            LEADERBOARDS to AnalyticsEvents.WALKTHROUGH_LEADERBOARDS,
            NOTIFICATIONS to AnalyticsEvents.WALKTHROUGH_NOTIFICATIONS,
            PILLAR_RISK to AnalyticsEvents.WALKTHROUGH_PILLAR_RISK,
            PILLAR_SPEEDING to AnalyticsEvents.WALKTHROUGH_PILLAR_SPEEDING,
            PILLAR_DISTRACTIONS to AnalyticsEvents.WALKTHROUGH_PILLAR_DISTRACTIONS,
            PILLAR_FATIGUE to AnalyticsEvents.WALKTHROUGH_PILLAR_FATIGUE,
            PILLAR_ECO to AnalyticsEvents.WALKTHROUGH_PILLAR_ECO,
            TRIP_WELCOME to AnalyticsEvents.WALKTHROUGH_TRIP_WELCOME,
            TRIP_HAS_TRIPS to AnalyticsEvents.WALKTHROUGH_TRIP_HAS_TRIPS,
            PILLAR_ACCELERATION to AnalyticsEvents.WALKTHROUGH_PILLAR_ACCELERATION,
            PILLAR_BRAKING to AnalyticsEvents.WALKTHROUGH_PILLAR_BRAKING

        )

        /**
         * Tag used for every debug log line in this class.
         */
        private val logTag = AppLog.tagFor(WalkthroughManager::class.java)
    }
}
