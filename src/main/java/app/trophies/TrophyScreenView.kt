/*
 * Shows a trophy screen as an Android view whose content is drawn with Compose. The host sets the
 * public state (coins, parameters, leaderboards and trophyDataUI), and the private list fields are
 * refilled from the presenter by loadTrophies. Setting trophyDataUI to SUCCESS resets the
 * presenter's filters and reloads the lists through AppSession.runOnMainThread. Content crossfades
 * between a loader, the help overlay and the trophy list. The help, filter and sort toggles only
 * flip state fields, and sort, filter-change and clear-filter actions also reload the lists.
 */
package app.trophies

import android.content.Context
import android.util.AttributeSet
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import ci.AnalyticsEvents
import app.AppSession
import app.model.TrophyCabinetPresenter
import app.util.AppLog
import com.oblazo.zenefleet.model.Collection
import com.oblazo.zenefleet.model.Parameters
import com.oblazo.zenefleet.model.Trophy
import com.oblazo.zenefleet.model.TrophyFilter
import com.oblazo.zenefleet.model.server.Leaderboard
import com.oblazo.zenefleet.model.server.LeaderboardResponse
import com.oblazo.zenefleet.view.dashboard.DashboardBackground
import com.oblazo.zenefleet.view.dashboard.DashboardHeader
import com.oblazo.zenefleet.view.dashboard.DashboardLoader
import theme.BrightmileTheme
import java.util.Locale

class TrophyScreenView(
    context: Context,
    private val mPresenter: TrophyCabinetPresenter,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val tag = AppLog.tagFor(TrophyScreenView::class.java)

    /**
     * These callbacks are lateinit, so reading one before the host assigns it throws;
     * onTrophyClicked is read as soon as a SUCCESS state is composed.
     */
    lateinit var onTrophyClicked: (collectedTab: Boolean, trophy: Trophy) -> Unit
    lateinit var onLoadErrorRetryClicked: () -> Unit
    lateinit var onRewardsClick: () -> Unit
    lateinit var onLeaderboardClick: (leaderboardList: ArrayList<Leaderboard>, showOverallLeaderboardFirst: Boolean) -> Unit

    /**
     * Host-set balance that is passed straight into the header on every composition.
     */
    var brightCoins: Int by mutableStateOf(0)
    /**
     * Stays null until the first loadTrophies, so TrophyCount can be handed a null count.
     */
    private var trophiesCount: Int? by mutableStateOf(null)

    private var showFilteredScreen: Boolean by mutableStateOf(false)
    private var showHelpScreen: Boolean by mutableStateOf(false)
    private var isUnderFilter: Boolean by mutableStateOf(false)
    /**
     * Starts true and is passed to getFilteredTrophies; each sort toggle flips it and reloads.
     */
    private var sortDescending: Boolean by mutableStateOf(true)

    /**
     * Every value other than SUCCESS shows the loader, and only ERROR puts it into its error form.
     */
    private var uiState: TrophyUiState by mutableStateOf(TrophyUiState.LOADING)
    private var collectionsList: List<Collection> by mutableStateOf(emptyList())
    /**
     * One pair per entry from getCollectionTrophies, stored as returned.
     */
    private var trophiesList: List<Pair<Int, List<Trophy>>> by mutableStateOf(emptyList())
    private var trophyFilters: List<TrophyFilter> by mutableStateOf(emptyList())
    private var filteredTrophiesList: List<Trophy> by mutableStateOf(emptyList())
    var parameters: Parameters? by mutableStateOf(null)
    var leaderboards: LeaderboardResponse? by mutableStateOf(null)

    /**
     * The analytics event is logged on every toggle, both when opening and when closing help.
     */
    private val helpToggleAction: () -> Unit = {
        AppSession.getInstance().logScreen(AnalyticsEvents.HELP_SCREEN_TOGGLED)
        showHelpScreen = !showHelpScreen
    }
    private val filterToggleAction: () -> Unit = { showFilteredScreen = !showFilteredScreen }
    /**
     * The flip happens before the reload, so getFilteredTrophies receives the new direction.
     */
    private val sortToggleAction: () -> Unit = {
        sortDescending = !sortDescending
        loadTrophies()
    }

    /**
     * Refreshes all screen lists and counters from the presenter's current filter state. Each list
     * field is first set to empty and then to the presenter's result, so the value it ends with is
     * always the presenter's.
     */
    private fun loadTrophies() {
        trophiesCount = mPresenter.getCompletedCount()
        // isUnderFilter takes whatever isAllFilterDeselected returns, with no inversion.
        isUnderFilter = mPresenter.isAllFilterDeselected()
        filteredTrophiesList = emptyList()
        // toList copies the presenter's result into a list the view holds on its own.
        filteredTrophiesList = mPresenter.getFilteredTrophies(sortDescending).toList()
        trophiesList = emptyList()
        trophiesList = mPresenter.getCollectionTrophies()
        collectionsList = emptyList()
        collectionsList = mPresenter.getCollections().toList()
        trophyFilters = emptyList()
        trophyFilters = mPresenter.getFilters()
    }

    @Composable
    override fun Content() {
        // Back closes the help or filter overlay while one of them is shown
        val goBackOverride = showHelpScreen || showFilteredScreen
        // The handler is enabled only while an overlay is open. Because help is checked first, if
        // both flags are true one back press closes help and a second press closes the filter
        // screen.
        BackHandler(goBackOverride) {
            (if (showHelpScreen) helpToggleAction else filterToggleAction).invoke()
        }

        // Reads the direction from the default locale, not from this view's layout direction, and
        // recomputes it on each composition.
        val isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL

        BrightmileTheme {
            DashboardBackground()
            // The animation is keyed on uiState, so only a change of state triggers a crossfade,
            // not a change in the lists.
            Crossfade(
                uiState,
                label = "trophiesViewAnimation"
            ) { targetState ->
                when (targetState) {
                    TrophyUiState.SUCCESS -> {
                        if (showHelpScreen) {
                            // Inside SUCCESS the help overlay replaces the whole trophy list
                            // rather than sitting on top of it.
                            TrophiesHelpScreen(
                                helpToggleAction,
                                collectionsList,
                                leaderboards,
                                onTrophyClicked
                            )
                        } else {
                            showMyTrophies(
                                parameters, isRTL, helpToggleAction, onTrophyClicked,
                                onRewardsClick, onLeaderboardClick
                            )
                        }
                    }

                    else -> {
                        Column(modifier = Modifier.fillMaxSize()) {
                            // Reads uiState rather than targetState, so while the crossfade
                            // animates, the outgoing content already reflects the new state.
                            DashboardLoader(uiState == TrophyUiState.ERROR) { onLoadErrorRetryClicked() }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun showMyTrophies(
        parameters: Parameters?,
        isRTL: Boolean,
        onToggleHelpScreen: () -> Unit,
        onTrophyClicked: (collectedTab: Boolean, trophy: Trophy) -> Unit,
        onRewardsClick: () -> Unit,
        onLeaderboardClick: (leaderboardList: ArrayList<Leaderboard>, showOverallLeaderboardFirst: Boolean) -> Unit
    ) {
        DashboardBackground()
        Column(modifier = Modifier.fillMaxSize()) {
            DashboardHeader(
                true, brightCoins, parameters,
                onRewardsClick = onRewardsClick,
                onHelpClicked = {
                    onToggleHelpScreen.invoke()
                },
                showDevSettings = false,
                onDevSettingsClick = {},
            )
            LazyColumn {
                item {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        TrophyCount(Modifier.align(Alignment.CenterHorizontally), count = trophiesCount)
                    }
                    // The leaderboard section appears only when leaderboards is non-null and
                    // hasAtLeastOneLeaderboard returns true.
                    leaderboards?.apply {
                        if (hasAtLeastOneLeaderboard()) {
                            YourLeaderboards(
                                leaderboards = this,
                                onLeaderboardClick = onLeaderboardClick
                            )
                        }
                    }
                    // The clear and filter-change callbacks update the presenter first and then
                    // call loadTrophies, which is what makes the state lists show the change.
                    MyTrophiesContent(
                        isUnderFilter,
                        showFilteredScreen, trophyFilters, onClearFilters = {
                            mPresenter.resetFilters()
                            loadTrophies()
                        }, filterToggleAction, sortToggleAction,
                        onFilterSelectChanged = { name, value ->
                            mPresenter.onFilterChanged(name, value)
                            loadTrophies()
                        }, onTrophyClicked, trophiesList, filteredTrophiesList
                    )
                }
            }
        }
    }

    /**
     * Assigns uiState at once, which starts the crossfade. On SUCCESS it then resets the
     * presenter's filters and reloads through AppSession.runOnMainThread, so any filter selection
     * is lost each time SUCCESS is set.
     */
    var trophyDataUI: TrophyUiState
        get() = uiState
        set(state) {
        uiState = state
        AppSession.runOnMainThread {
            if (state == TrophyUiState.SUCCESS) {
                mPresenter.resetFilters()
                loadTrophies()
            }
        }
    }
}
