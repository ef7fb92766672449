/*
 * Shows the trophy cabinet by building a TrophyScreenView around a TrophyCabinetPresenter and
 * feeding it profile, trophy and leaderboard data observed from TrophyCabinetViewModel. onCreate
 * must run before onCreateView, because the view is only built once a presenter exists.
 * onCreateView seeds the presenter with any trophy data the ViewModel already holds and wires the
 * view's click and retry callbacks. Every onResume, and every retry, calls onSetupComplete, which
 * re-registers the three observers. Each leaderboard emission starts a walkthrough chain: the
 * trophies walkthrough first, then the leaderboards walkthrough.
 */
package app.trophies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import ci.AnalyticsEvents
import app.AppSession
import app.leaderboard.LeaderboardDialogs
import app.model.TrophyCabinetPresenter
import app.model.TrophyProgressFragment
import app.screens.BaseFragment
import app.util.AppLog
import app.util.Resource
import app.walkthrough.WalkthroughManager
import app.walkthrough.WalkthroughManager.WalkthroughArgKey
import app.walkthrough.WalkthroughType
import com.oblazo.zenefleet.model.Collection
import com.oblazo.zenefleet.model.Trophy
import com.oblazo.zenefleet.model.TrophyData
import com.oblazo.zenefleet.model.server.Leaderboard
import com.oblazo.zenefleet.view.dashboard.RewardsFragment
import com.oblazo.zenefleet.view.profile.Profile

class TrophyCabinetFragment : BaseFragment() {
    private var trophyView: TrophyScreenView? = null
    private var presenter: TrophyCabinetPresenter? = null
    private var viewModel: TrophyCabinetViewModel? = null
    private val logTag: String = AppLog.tagFor(TrophyCabinetFragment::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = TrophyCabinetPresenter(requireActivity())
        viewModel = ViewModelProvider(this).get(TrophyCabinetViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        AppLog.logIfInitialized(logTag, "onCreateView::")
        // A status of 1 is treated as loaded data, which a ViewModel kept across view recreation
        // may still hold. The presenter is seeded with it before the view is constructed around
        // that presenter.
        if (viewModel?.trophies?.value?.status == 1) {
            viewModel?.trophies?.value?.let {
                AppLog.logIfInitialized(
                    logTag,
                    "onCreateView::Presetting Trophy Data as we already have it"
                )
                presenter?.setTrophyData(it)
            }
        }
        // The view is created only when a presenter exists; otherwise trophyView stays null and
        // the assertion on return throws.
        presenter?.let {
            AppLog.logIfInitialized(logTag, "onCreateView::Creating the screen view")
            trophyView =
                TrophyScreenView(requireContext(), it)
        }
        // Only a status -1 result that also has null data forces ERROR. A failed result that still
        // carries data leaves the view's own initial state.
        if (viewModel?.trophies?.value?.status == -1) {
            if (viewModel?.trophies?.value?.data == null) {
                AppLog.logIfInitialized(
                    logTag,
                    "onCreateView::Setting UI state to error as the last call failed"
                )
                trophyView?.trophyDataUI = TrophyUiState.ERROR
            }
        }
        trophyView?.parameters = AppSession.getInstance().getParameters()
        trophyView?.onTrophyClicked = { isUnlocked, trophy ->
            openTrophyDetails(isUnlocked, trophy)
        }
        // Retry shows LOADING and then re-registers the observers. A newly active LiveData
        // observer is sent the current value, which then passes through onTrophyLoaded.
        trophyView?.onLoadErrorRetryClicked = {
            trophyView?.trophyDataUI = (TrophyUiState.LOADING)

            onSetupComplete()
        }
        trophyView?.onRewardsClick = {
            if (view != null) {
                AppSession.getInstance().logScreen(AnalyticsEvents.REWARDS_CLICK)
                mainActivity.showFragment(RewardsFragment.newInstance())

            }
        }
        trophyView?.onLeaderboardClick = { leaderboards, isGroupLeaderboard ->
            showLeaderboardList(leaderboards, isGroupLeaderboard)
        }
        return trophyView!!
    }

    override fun onDestroyView() {
        AppLog.logIfInitialized(logTag, "onDestroyView::")
        super.onDestroyView()

        // Observers are registered with the fragment as owner rather than its view lifecycle, so
        // they are detached here to stop updates reaching a destroyed view.
        viewModel?.profile?.removeObservers(this)
        viewModel?.trophies?.removeObservers(this)
    }

    override fun onResume() {
        AppLog.logIfInitialized(logTag, "onResume::")
        super.onResume()
        onSetupComplete()
    }

    /**
     * This may run many times per fragment instance (each resume, each retry), so every observe
     * below first removes this fragment's earlier observers.
     */
    override fun onSetupComplete() {
        AppLog.logIfInitialized(logTag, "loadData::")
        observeProfile()
        observeTrophyData()
        observeLeaderboards()
    }

    private fun observeLeaderboards() {
        // Removing before observing keeps one observer per LiveData. Each emission stores non-null
        // leaderboards on the view and then calls showTrophiesDialog, even when the data is null.
        viewModel?.getLeaderboards()?.apply { removeObservers(this@TrophyCabinetFragment) }?.observe(this) { resource ->
            resource?.data?.let {
                trophyView?.leaderboards = it
            }
            showTrophiesDialog()
        }
    }

    private fun observeProfile() {
        viewModel?.getProfile()?.apply { removeObservers(this@TrophyCabinetFragment) }?.observe(this) { profileResource: Resource<Profile?> -> bindBrightCoins(profileResource) }
    }

    private fun observeTrophyData() {
        // Null resources are dropped; every other resource goes to onTrophyLoaded.
        viewModel?.getTrophies()?.apply { removeObservers(this@TrophyCabinetFragment) }?.observe(this) { trophyResource: Resource<TrophyData?>? ->
            if (trophyResource != null) onTrophyLoaded(trophyResource)
        }
    }

    private fun openTrophyDetails(isUnlocked: Boolean, trophy: Trophy) {
        val presenter = presenter ?: return
        // The presenter must know the trophy's collection; a trophy it cannot place makes the
        // assertion throw.
        val parent: Collection = presenter.findCollection(trophy)!!
        val details = TrophyProgressFragment.newInstance(
            parent,
            trophy,
            false,
            true,
            false
        )
        details.show(
            parentFragmentManager,
            null
        )

        // Trophies typed "LEADERBOARD" (case-insensitive) log a leaderboard screen view; all
        // others log a collected or not-collected event.
        if (trophy.type.equals("LEADERBOARD", ignoreCase = true)) {
            logLeaderboardEvent()
        } else {
            logTrophyEvent(trophy, isUnlocked)
        }
    }

    private fun bindBrightCoins(profileResource: Resource<Profile?>) {
        // Only status 1 updates the balance. The value is converted to Int and clamped, so a
        // negative balance shows as 0.
        if (profileResource.status == 1) {
            trophyView?.brightCoins = profileResource.data!!.getBrightCoinsValue()
                .toInt().coerceAtLeast(0)
        }
    }

    /**
     * The outcomes are: unchanged data gives SUCCESS; changed data on a non-initial load leaves
     * the state alone; changed data that the presenter now holds gives SUCCESS and reset filters;
     * anything else gives ERROR.
     */
    private fun onTrophyLoaded(trophyResource: Resource<TrophyData?>) {
        AppLog.logIfInitialized(logTag, "onTrophyLoaded")
        if (presenter == null) {
            AppLog.logIfInitialized(logTag, "onTrophyLoaded::Returning not mTrophyCabinetPresenter")
            return
        }
        // setTrophyData reports whether the stored data changed; the presenter is non-null here
        // because of the check above.
        val dataChanged = presenter?.setTrophyData(trophyResource)
        if (!dataChanged!!) {
            AppLog.logIfInitialized(
                logTag,
                "onTrophyLoaded::Setting state to UIState.SUCCESS (Data has not changed)"
            )

            trophyView?.trophyDataUI = (TrophyUiState.SUCCESS)
            return
        }
        // A change that arrives after the initial load is not shown, and the UI state stays as it
        // was.
        if (presenter?.isInitialLoad == false) {
            AppLog.logIfInitialized(
                logTag,
                "onTrophyLoaded::Refresh requested but current pillar does not display trophies. Blocking refresh."
            )
            return
        }
        if (presenter!!.hasData()) {
            AppLog.logIfInitialized(
                logTag,
                "onTrophyLoaded::Presenter is active and data is loaded, setting UI State to success"
            )
            trophyView?.trophyDataUI = TrophyUiState.SUCCESS
            presenter?.resetFilters()
        } else {
            AppLog.logIfInitialized(
                logTag,
                "onTrophyLoaded::Presenter is active but error setting UI State to error"
            )
            trophyView?.trophyDataUI = (TrophyUiState.ERROR)
        }
    }

    /**
     * A null list shows nothing. An IllegalStateException from showing the dialog is caught and
     * logged, not rethrown.
     */
    private fun showLeaderboardList(list: ArrayList<Leaderboard>?, isGroupLeaderboard: Boolean) {
        list?.let {
            try {
                LeaderboardDialogs.show(parentFragmentManager, it, isGroupLeaderboard)
            } catch (e: IllegalStateException) {
                AppLog.logInfo(
                    logTag,
                    "Illegal state when getting fragment manager (view probably off the stack)"
                )
            }
        }
    }

    /**
     * The leaderboards walkthrough is shown only when the group or user leaderboard list is
     * non-empty.
     */
    private fun showLeaderboardsDialog() {
        val leaderboards = trophyView?.leaderboards ?: return
        val group = (leaderboards.group?.isNotEmpty() == true)
        val user = (leaderboards.user?.isNotEmpty() == true)
        if (!group && !user) {
            return
        }
        try {
            WalkthroughManager.showWalkthrough(
                this,
                WalkthroughType.LEADERBOARDS
            )
        } catch (e: IllegalStateException) {
            AppLog.logInfo(
                logTag,
                "Illegal state when getting fragment manager (view probably off the stack)"
            )
        }
    }

    /**
     * If trophy data or the presenter is missing, or showing the walkthrough throws, control falls
     * through to the leaderboards walkthrough. Otherwise that walkthrough runs from the trophies
     * walkthrough's callback, so the two are shown in sequence.
     */
    private fun showTrophiesDialog() {
        if (viewModel?.trophyData == null) {
            showLeaderboardsDialog()
            return
        }
        val pres = presenter ?: run {
            showLeaderboardsDialog()
            return
        }
        // The completed-trophy count is passed to the walkthrough as its TROPHY_COUNT argument.
        val count = pres.getCompletedCount()
        try {
            WalkthroughManager.showWalkthrough(
                this,
                WalkthroughType.TROPHIES,
                mutableMapOf(
                    WalkthroughArgKey.TROPHY_COUNT to count
                ),
                callback = { showLeaderboardsDialog() }
            )
        } catch (e: IllegalStateException) {
            showLeaderboardsDialog()
            AppLog.logInfo(
                logTag,
                "Illegal state when getting fragment manager (view probably off the stack)"
            )
        }

    }

    private fun logTrophyEvent(trophy: Trophy, isUnlocked: Boolean) {
        val bundle = Bundle().apply {
            putString(AnalyticsEvents.TROPHY_NAME, trophy.name)
        }
        // The event name depends on unlock state; the bundle carries the trophy name in both
        // cases.
        val eventName =
            if (isUnlocked) AnalyticsEvents.TROPHY_COLLECTED else AnalyticsEvents.TROPHY_NOT_COLLECTED
        AppSession.getInstance()
            .logEvent(eventName, bundle)
    }

    private fun logLeaderboardEvent() {
        AppSession.getInstance()
            .logScreen(AnalyticsEvents.LEADERBOARD_SCREEN)
    }
}
