/*
 * Builds a scrollable Compose help screen that explains the driving score, the pillar scores,
 * rewards and, optionally, a coach section, each inside an ExpandableButton. OverviewHelpScreen
 * takes the last Scores entry of an optional DashboardData and passes its driving-score Rag and
 * hardware pillar list to the Help* composables. Each of those picks hardware or software wording
 * from isHWBright and falls back to fixed software pillar types when the list is null. Fixed
 * sample scores, bar items and a trophy, declared at top level, feed the example widgets drawn
 * inside the text. The sample trophy is one shared mutable object that HelpRewards renames on
 * every composition.
 */
package dashboard.help

import android.content.Context
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale as TextLocale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.TextUtilsCompat
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.DashboardData
import com.oblazo.zenefleet.model.DrivingScore
import com.oblazo.zenefleet.model.DrivingScoreBarItem
import com.oblazo.zenefleet.model.Goal
import com.oblazo.zenefleet.model.HardwareTarget
import com.oblazo.zenefleet.model.MeasurementSystem
import com.oblazo.zenefleet.model.Parameters
import com.oblazo.zenefleet.model.Pillar
import com.oblazo.zenefleet.model.Pillars
import com.oblazo.zenefleet.model.Rag
import com.oblazo.zenefleet.model.Scores
import com.oblazo.zenefleet.model.SingleScoreItem
import com.oblazo.zenefleet.model.Targets
import com.oblazo.zenefleet.model.Trophy
import com.oblazo.zenefleet.view.dashboard.DashboardGraphViewCard
import com.oblazo.zenefleet.view.dashboard.PillarIcon
import help.ui.ExpandableButton
import help.ui.htmlText
import app.AppSession
import theme.BrightmileTheme
import theme.BrightmileTextStyles
import app.ui.toolbar.composeTitleToolbar
import app.trophies.trophyWidgetItem
import app.util.formatCurrency
import dashboard.DashboardSingleScore
import java.util.Locale
import kotlin.math.min

/**
 * Built once, on first access to this top-level property, and getSampleDashboardData hands out
 * this same instance every time. So its timestamp is the time of that first read, and a change one
 * caller makes to its lists is seen by every later caller.
 */
private val sampleDashboardData: DashboardData = run {
    val startTime = System.currentTimeMillis()
    // The thresholds are strings. They match the 60, 75 and 95 that HelpOverallScore falls back to
    // when it gets no Rag.
    val rag = Rag("60", "75", "95")
    val score = DrivingScore(score = 96.0, rag = rag)
    // Four hardware pillars, each scored 10.0, whose types match the four targets of 95 declared
    // below.
    val pillars = Pillars(
        drivingScore = score,
        hardwarePillars = arrayListOf(
            Pillar("hw_acceleration", 10.0, "score", isHardware = true),
            Pillar("hw_braking", 10.0, "score", isHardware = true),
            Pillar("hw_cornering", 10.0, "score", isHardware = true),
            Pillar("hw_excessive_speed", 10.0, "score", isHardware = true)
        )
    )
    // timestamp comes from the startTime read once at initialisation, so it does not advance with
    // later reads.
    val scoreData = Scores(
        timestamp = startTime,
        trips = 10,
        businessMileage = 100.0,
        pillars = pillars
    )

    val targets = Targets(
        hardwarePillars = arrayListOf(
            HardwareTarget("hw_acceleration", 95),
            HardwareTarget("hw_braking", 95),
            HardwareTarget("hw_cornering", 95),
            HardwareTarget("hw_excessive_speed", 95)
        )
    )
    // Holds a single Scores entry, so each lastOrNull lookup in OverviewHelpScreen lands on it.
    DashboardData(
        scores = arrayListOf(scoreData),
        targets = targets,
        minMileage = 100
    )
}

/**
 * Ten bars with a null Rag, drawn by HelpOverallScore's graph only when it has no Rag. The third
 * argument runs from 13 to 22 across the items.
 */
private val sampleBarItems: ArrayList<DrivingScoreBarItem> = arrayListOf(
    DrivingScoreBarItem(0, 92.0, 13, null, null, 200.0, 1),
    DrivingScoreBarItem(1, 92.0, 14, null, null, 200.0, 1),
    DrivingScoreBarItem(2, 92.0, 15, null, null, 200.0, 1),
    DrivingScoreBarItem(3, 75.0, 16, null, null, 200.0, 1),
    DrivingScoreBarItem(4, 92.0, 17, null, null, 200.0, 1),
    DrivingScoreBarItem(5, 75.0, 18, null, null, 200.0, 1),
    DrivingScoreBarItem(6, 45.0, 19, null, null, 200.0, 1),
    DrivingScoreBarItem(7, 10.0, 20, null, null, 200.0, 1),
    DrivingScoreBarItem(8, 45.0, 21, null, null, 200.0, 1),
    DrivingScoreBarItem(9, 92.0, 22, null, null, 200.0, 1)
)

/**
 * Declared var with a mutable name. HelpRewards writes that name during composition, so the single
 * shared object holds whatever the most recently composed HelpRewards set.
 */
private var sampleTrophy = Trophy(
    0,
    "winning_trophy",
    "Type",
    "",
    "Description",
    true,
    5,
    4,
    Goal(300, 300, 1234, "test"),
    2,
    "Detail",
    null,
    null,
    null
)

/**
 * Returns a new list on each call, with the given Rag attached to every bar. The scores 96, 76 and
 * 61 are each one above the default thresholds 95, 75 and 60, and 10 is below all three. The
 * scores stay the same whatever Rag is passed, so with a different Rag they can fall into other
 * bands.
 */
fun barItemsForRag(rag: Rag): ArrayList<DrivingScoreBarItem> {
    return arrayListOf(
        DrivingScoreBarItem(0, 96.0, 13, null, rag, 200.0, 1),
        DrivingScoreBarItem(1, 96.0, 14, null, rag, 200.0, 1),
        DrivingScoreBarItem(2, 96.0, 15, null, rag, 200.0, 1),
        DrivingScoreBarItem(3, 76.0, 16, null, rag, 200.0, 1),
        DrivingScoreBarItem(4, 96.0, 17, null, rag, 200.0, 1),
        DrivingScoreBarItem(5, 76.0, 18, null, rag, 200.0, 1),
        DrivingScoreBarItem(6, 61.0, 19, null, rag, 200.0, 1),
        DrivingScoreBarItem(7, 10.0, 20, null, rag, 200.0, 1),
        DrivingScoreBarItem(8, 61.0, 21, null, rag, 200.0, 1),
        DrivingScoreBarItem(9, 96.0, 22, null, rag, 200.0, 1)
    )
}

/**
 * Returns the shared instance itself, so callers must not change it unless they want every user to
 * see the change.
 */
fun getSampleDashboardData(): DashboardData {
    return sampleDashboardData
}

/**
 * Lays out the help sections in a fixed order: driving score, pillars, rewards and then, if
 * enabled, coach. Every data-driven value comes from the last Scores entry only. With null data,
 * or an empty scores list, the driving-score section gets a null Rag and the pillar and reward
 * sections get null pillars, which sends them to their software defaults.
 */
@Composable
fun OverviewHelpScreen(
    measurementSystem: MeasurementSystem,
    onBackClicked: () -> Unit,
    isCoachEnabled: Boolean = false,
    isHWBright: Boolean = false,
    dashboardData: DashboardData? = null
) {
    // This one scroll state drives the whole column and is also handed to HelpOverallScore.
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // System back calls the same callback that the toolbar receives for both of its actions.
    BackHandler(onBack = onBackClicked)
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxSize()
    ) {
        composeTitleToolbar(stringResource(R.string.help_title_text), onBackClicked, onBackClicked)

        // onClick is a no-op here. The section body is supplied only through hiddenContent.
        ExpandableButton(
            title = stringResource(
                if (isHWBright) R.string.hw_help_driving_score_title
                else R.string.help_driving_score_title
            ),
            icon = R.drawable.ic_driving_score,
            onClick = {},
            hiddenContent = {
                HelpOverallScore(
                    context,
                    measurementSystem,
                    scrollState,
                    isHWBright,
                    dashboardData?.scores?.lastOrNull()?.pillars?.pillarDrivingScore?.rag
                )
            }
        )

        // In hardware mode the pillar section's title and leading icon are built from the live
        // data. Otherwise it uses a fixed title and icon.
        if (isHWBright) {
            // The fallback 5 applies only when some step of the chain is null. An empty hardware
            // list gives 0, not 5.
            val pillarCount = dashboardData?.scores?.lastOrNull()?.pillars?.hardwarePillars?.size ?: 5
            // The count goes through formatCurrency with the current locale's language and region,
            // is capitalised, and then fills the title template.
            val pillarsTitle = String.format(
                stringResource(R.string.hw_help_five_pillar_scores_title),
                formatCurrency(pillarCount.toDouble(), TextLocale.current.language, TextLocale.current.region)
                    .capitalize(TextLocale.current)
            )
            // copy() keeps the score assignment below from touching the pillar held in
            // dashboardData. When there is no data, or the list is empty, a plain "hw_speed"
            // pillar is used.
            val samplePillar = dashboardData?.scores?.lastOrNull()?.pillars?.hardwarePillars?.firstOrNull()?.copy()
                ?: Pillar("hw_speed")
            // The icon always shows 90.0, whatever the real score. The assignment runs again on
            // every recomposition.
            samplePillar.score = 90.0
            // Takes the first target in the list with no match against samplePillar's type. It is
            // null when targets are missing, and PillarIcon then receives null.
            val sampleTarget = dashboardData?.targets?.hardwarePillars?.firstOrNull()?.target?.toDouble()
            ExpandableButton(
                title = pillarsTitle,
                icon = R.drawable.ic_pillar_speed,
                leadingIcon = {
                    PillarIcon(
                        samplePillar,
                        sampleTarget,
                        false,
                        hasNoTrips = false,
                        isInactive = false,
                        dark = true,
                        compact = true
                    )
                },
                onClick = {},
                hiddenContent = {
                    HelpPillarScore(
                        context,
                        measurementSystem,
                        true,
                        dashboardData?.scores?.lastOrNull()?.pillars?.hardwarePillars
                    )
                }
            )
        } else {
            // No pillars are passed here, so HelpPillarScore uses its fixed software pillar types.
            ExpandableButton(
                title = stringResource(R.string.help_five_pillar_scores_title),
                icon = R.drawable.ic_risk_help,
                onClick = {},
                hiddenContent = {
                    HelpPillarScore(context, measurementSystem)
                }
            )
        }

        // The hardware pillar list is passed even when isHWBright is false. HelpRewards builds its
        // score card from that list whenever it is non-null.
        ExpandableButton(
            title = stringResource(
                if (isHWBright) R.string.hw_help_bright_rewards_title
                else R.string.help_bright_rewards_title
            ),
            icon = R.drawable.ic_brightcoin,
            onClick = {},
            hiddenContent = {
                HelpRewards(
                    context,
                    isHWBright,
                    dashboardData?.scores?.lastOrNull()?.pillars?.hardwarePillars
                )
            }
        )

        // The coach section is only composed when isCoachEnabled is true.
        if (isCoachEnabled) {
            // Read from the AppSession singleton on each composition. When parameters are null,
            // SkillsBuilder is off.
            val parameters: Parameters? = AppSession.getInstance().getParameters()
            val isSkillsBuilder = parameters != null && parameters.smithTraining
            // In the title, hardware wording beats SkillsBuilder. The icon depends only on
            // isSkillsBuilder, so in hardware mode with smithTraining set, the hardware title
            // appears beside the SkillsBuilder icon.
            ExpandableButton(
                title = stringResource(
                    if (isHWBright) R.string.hw_help_bright_coach_title
                    else if (isSkillsBuilder) R.string.skillsbuilder_title
                    else R.string.help_bright_coach_title
                ),
                icon = if (isSkillsBuilder) R.drawable.ic_skillsbuilder
                else R.drawable.ic_e_learning,
                onClick = {},
                hiddenContent = {
                    HelpCoach(context, isHWBright, isSkillsBuilder)
                }
            )
        }

        Spacer(modifier = Modifier.height(BrightmileTheme.dimensions.spacingSmall))
    }
}

/**
 * Shows one HTML coach text. The order of precedence is the same as the title in
 * OverviewHelpScreen, so the caller must pass the flags in that order: the hardware flag first,
 * then SkillsBuilder.
 */
@Composable
fun HelpCoach(
    context: Context,
    isBoxBright: Boolean = false,
    isSkillsBuilderBright: Boolean = false
){ Column(
    modifier = Modifier
        .padding(BrightmileTheme.dimensions.spacing)
        .wrapContentHeight()
) {
    // isBoxBright is checked first, so with both flags true the hardware text wins.
    val text = if (isBoxBright) stringResource(R.string.hw_help_bright_coach_details)
    else if (isSkillsBuilderBright) stringResource(R.string.help_skillsbuilder_details)
    else stringResource(R.string.help_bright_coach_details)

    // The !! throws if the font cannot be loaded. Every Help* section repeats this same lookup.
    htmlText(
        text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT),
        textColor = BrightmileTheme.colors.textPrimary.toArgb(),
        typeface = ResourcesCompat.getFont(context, R.font.barlow_regular)!!
    )
}}

/**
 * Explains the driving score in a fixed sequence: intro text, a large sample score, a smaller
 * sample score beside the band text, and then a sample weekly graph. rag changes the sample
 * widgets and the band numbers only in hardware mode, but the graph uses rag whenever it is
 * non-null.
 */
@Composable
fun HelpOverallScore(
    context: Context,
    measurementSystem: MeasurementSystem,
    scrollState: ScrollState,
    isHWBright: Boolean = false,
    rag: Rag? = null
) {
    Column(
        modifier = Modifier
            .padding(BrightmileTheme.dimensions.spacing)
            .fillMaxHeight()
    ) {

            // The unit name is lowercased with Locale.ROOT, so the result does not depend on the
            // device locale's casing rules. It is reused in both templates below.
            val units =
                stringResource(
                    if (measurementSystem == MeasurementSystem.KM)
                        R.string.kilometers
                    else
                        R.string.miles
                )
                    .lowercase(Locale.ROOT)
            // Fills the first template with the unit name alone.
            val text = String.format(
                stringResource(
                    if (isHWBright) R.string.hw_help_driving_score_details1
                    else R.string.help_driving_score_details1
                ),
                units
            )
            // The same modifier is attached to both sample score widgets below, alongside their
            // disabled flag.
            val disabledPointerModifier = Modifier.pointerInput(Unit) {}
            val textColor = BrightmileTheme.colors.textPrimary.toArgb()
            val textFont = ResourcesCompat.getFont(context, R.font.barlow_regular)!!
            htmlText(
                text = HtmlCompat.fromHtml(
                    text,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                ),
                textColor = textColor,
                typeface = textFont
            )

            // In hardware mode the sample shows 76, one above the default amber threshold of 75,
            // and carries the real Rag. In software mode it shows 75 with no Rag. Both use
            // 100000.0 distance in the chosen measurement system and 10 trips.
            DashboardSingleScore(
                weeklyScore = SingleScoreItem(
                    if (isHWBright) 76.0 else 75.0,
                    null,
                    if (isHWBright) rag else null,
                    week = 23,
                    hasNextItem = true,
                    hasPrevItem = true,
                    distanceWithMeasurementSystem = Pair(100000.0, measurementSystem),
                    trips = 10,
                    feedCount = 2,
                    minMileage = 1,
                    mileage = 100000.0
                ),
                modifier = Modifier
                    .padding(BrightmileTheme.dimensions.spacing)
                    .align(Alignment.CenterHorizontally)
                    .then(disabledPointerModifier),
                size = DpSize(145.dp, 120.dp),
                hasHighlight = true,
                disabled = true,
                useVal = false
            )

            // 100 km and 62 miles are roughly the same distance, so the text describes one
            // threshold in either system.
            val measurement =
                if (measurementSystem == MeasurementSystem.KM) 100 else 62

            // Passes five arguments that alternate: units, distance, units, distance, units. The
            // template's placeholders must follow this order.
            val scoreDetailsText = String.format(
                stringResource(
                    if (isHWBright) R.string.hw_help_driving_score_details2
                    else R.string.help_driving_score_details2
                ),
                units,
                measurement,
                units,
                measurement,
                units
            )

            htmlText(
                text = HtmlCompat.fromHtml(
                    scoreDetailsText,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                ),
                textColor = textColor,
                typeface = textFont
            )

        // A 45/55 split row, with a smaller sample score on the left and the band description on
        // the right.
        Row(
            modifier = Modifier.padding(
                top = BrightmileTheme.dimensions.spacingSmall,
                bottom = BrightmileTheme.dimensions.spacing
            )
        ) {
            // The left column is pushed 60dp down from the top of the row.
            Column(
                modifier = Modifier
                    .weight(0.45f)
                    .padding(top = 60.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A second sample at 45 that follows the same Rag rule as the first. Unlike the
                // first, it has hasNextItem and hasPrevItem turned off.
                DashboardSingleScore(
                    weeklyScore = SingleScoreItem(
                        45.0,
                        null,
                        if (isHWBright) rag else null,
                        week = 23,
                        hasNextItem = false,
                        hasPrevItem = false,
                        distanceWithMeasurementSystem = Pair(100000.0, measurementSystem),
                        trips = 10,
                        feedCount = 2,
                        minMileage = 1,
                        mileage = 100000.0
                    ),
                    modifier = Modifier
                        .padding(end = BrightmileTheme.dimensions.spacing)
                        .then(disabledPointerModifier),
                    size = DpSize(150.dp, 120.dp),
                    hasHighlight = true,
                    disabled = true,
                    useVal = false
                )
            }

            // Holds the band text. Only the hardware template is run through String.format. The
            // software text is shown as-is, with no placeholders filled.
            Column(modifier = Modifier.weight(0.55f)) {
                 val dataText =stringResource(
                     if (isHWBright) R.string.hw_help_driving_score_details3
                     else R.string.help_driving_score_details3
                 )
                val scoreBandsText = if (isHWBright) {
                    val red = rag?.red?.toDouble() ?: 60.0
                    val amber = rag?.amber?.toDouble() ?: 75.0
                    val green = rag?.green?.toDouble() ?: 95.0

                    val redInt = red.toInt()
                    val amberInt = amber.toInt()
                    val greenInt = green.toInt()

                    // The eight arguments form four ranges, from high to low: green to 100, amber
                    // to green, red to amber, and 0 to red. With the defaults this gives 95–100,
                    // 75–95, 60–75 and 0–60.
                    String.format(
                        dataText,
                        greenInt, 100, amberInt, greenInt,
                        redInt, amberInt, 0, redInt
                    )
                } else dataText

                htmlText(
                    text = HtmlCompat.fromHtml(
                        scoreBandsText,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    ),
                    textColor = textColor,
                    typeface = textFont
                )
            }
        }

        // The graph title and body text use hardware or software wording. They do not depend on
        // rag.
        Text(
            text = stringResource(
                if (isHWBright) R.string.hw_help_driving_score_graph_title
                else R.string.help_driving_score_graph_title
            ),
            color = BrightmileTheme.colors.primary,
            style = BrightmileTheme.typography.title
        )

        Text(
            text = stringResource(
                if (isHWBright) R.string.hw_help_driving_score_graph_details
                else R.string.help_driving_score_graph_details
            ),
            color = BrightmileTheme.colors.primary,
            textAlign = TextAlign.Start,
            style = BrightmileTheme.typography.body
        )

        // Draws bars built for rag whenever rag is non-null, even when isHWBright is false.
        // Otherwise it draws the fixed sampleBarItems with no Rag.
        rag?.let {
            DashboardGraphViewCard(barItemsForRag(it), 23, 0.dp, 0.dp, true)
        } ?: DashboardGraphViewCard(sampleBarItems, 23, 0.dp, 0.dp, true)
    }
}

/**
 * useHW, meaning the list is non-null and non-empty, decides the icon grid. isHWBright decides the
 * wording. The two are independent: hardware wording with a null list shows a count of 5 above the
 * five fixed software pillars.
 */
@Composable
fun HelpPillarScore(context: Context, measurementSystem: MeasurementSystem, isHWBright: Boolean = false, pillars: ArrayList<Pillar?>? = null) {
    val useHW = pillars != null && pillars.isNotEmpty()
    Column(
        modifier = Modifier
            .padding(BrightmileTheme.dimensions.spacing)
            .wrapContentHeight()
    ) {
        // formatCurrency is called here without locale arguments, unlike OverviewHelpScreen. The
        // count defaults to 5 only when the list is null.
        val text = if (isHWBright) {
            String.format(
                stringResource(R.string.hw_help_five_pillar_details1),
                formatCurrency(pillars?.size?.toDouble() ?: 5.0).capitalize(TextLocale.current)
            )
        }
        else stringResource(R.string.help_five_pillar_details1)
        val textColor = BrightmileTheme.colors.textPrimary.toArgb()
        val textFont = ResourcesCompat.getFont(context, R.font.barlow_regular)!!
        htmlText(
            text = HtmlCompat.fromHtml(
                text,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ),
            textColor = textColor,
            typeface = textFont
        )

        // Two rows of pillar icons with names. In hardware mode the first row holds the first
        // three pillars and the second row holds the rest.
        Column(
            modifier = Modifier
                .padding(top = BrightmileTheme.dimensions.spacingSmall)
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        start = BrightmileTheme.dimensions.spacingSmall,
                        end = BrightmileTheme.dimensions.spacingSmall
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                if (useHW) {

                // subList(0, min(size, 3)) takes the first three entries, or all of them when
                // there are fewer. For example, with four pillars, indices 0 to 2 go here and
                // index 3 goes to the second row. A null entry, or one with a null type, is
                // skipped without filling a slot, so the row can show fewer than three.
                pillars?.subList(0, min(pillars.size, 3))?.let {
                    for (pillar in it) {
                        pillar?.type?.let {
                            HelpPillarGridItem(
                                context,
                                it,
                                Modifier.weight(0.3f)
                            )
                        }
                    }
                }
                }
                else {
                    // Without hardware pillars, three fixed types go here and two more go in the
                    // second row.
                    HelpPillarGridItem(context,
                        "sw_risk",
                        Modifier.weight(0.3f))
                    HelpPillarGridItem(context,
                        "sw_speeding",
                        Modifier.weight(0.3f))
                    HelpPillarGridItem(context,
                        "sw_distraction",
                        Modifier.weight(0.3f))

            } }

            // Without hardware pillars the second row holds fewer items, so it is inset further
            val paddingFactor = if (useHW) 1 else 3
            // This row is inset by spacingSmall times paddingFactor on each side.
            Row(
                modifier = Modifier
                    .padding(
                        start = BrightmileTheme.dimensions.spacingSmall * paddingFactor,
                        end = BrightmileTheme.dimensions.spacingSmall * paddingFactor
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                if (useHW) {
                    // The !! cannot fail, because useHW already requires a non-null list. The
                    // range starts where the first row stopped, so it is empty when there are
                    // three pillars or fewer.
                    pillars!!.subList(min(pillars.size, 3), pillars.size).let {
                        for (pillar in it) {
                            pillar?.type?.let {
                                HelpPillarGridItem(
                                    context,
                                    it,
                                    Modifier.weight(0.3f)
                                )
                            }
                        }
                    }
                }
                else {
                    // These two items take weight 0.5 each, instead of the 0.3 used elsewhere, so
                    // they share the row evenly.
                    HelpPillarGridItem(context,
                        "sw_fatigue",
                        Modifier.weight(0.5f))
                    HelpPillarGridItem(context,
                        "sw_eco",
                        Modifier.weight(0.5f))
                }

            }
        }

        // Both templates take 10 for kilometres or 6 for miles, plus the unit name, which is not
        // lowercased here, unlike in HelpOverallScore. The hardware template also takes the
        // formatted pillar count first, so argument positions differ between the two templates.
        val detailsText = if (isHWBright) String.format(
            stringResource(R.string.hw_help_five_pillar_details2),
            formatCurrency((pillars?.size ?: 5).toDouble()).capitalize(TextLocale.current),
            if (measurementSystem == MeasurementSystem.KM) 10 else 6,
            stringResource(
                if (measurementSystem == MeasurementSystem.KM)
                    R.string.kilometers
                else
                    R.string.miles)
        )
        else String.format(
            stringResource(R.string.help_five_pillar_details2),
            if (measurementSystem == MeasurementSystem.KM) 10 else 6,
            stringResource(
                if (measurementSystem == MeasurementSystem.KM)
                    R.string.kilometers
                else
                    R.string.miles
            )
        )
        // Shares the same colour and font as the intro text above.
        htmlText(
            text = HtmlCompat.fromHtml(
                detailsText,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ),
            textColor = textColor,
            typeface = textFont
        )
    }
}

/**
 * Looks up the icon and the localized name from the type string. Either one is left out when its
 * lookup returns null, so an unknown type still takes its weighted slot but draws nothing.
 */
@Composable
fun HelpPillarGridItem(context: Context, pillarType: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(0.dp, 0.dp, 0.dp, 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Pillar.getIcon(pillarType)?.let {
            Icon(
                imageVector = ImageVector.vectorResource(it),
                contentDescription = "",
                tint = BrightmileTheme.colors.primary
            )
        }
        Pillar.getLocalizedName(context, pillarType)?.let {
            Text(
                text = it,
                color = BrightmileTheme.colors.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Thin,
                fontFamily = BrightmileTextStyles.fontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Explains rewards with text, a bordered sample score card, a caption, more text, a sample trophy
 * and closing text. The card is built from pillars whenever the list is non-null. An empty list
 * therefore gives a card with no pillar items, whereas HelpPillarScore treats an empty list the
 * same as null.
 */
@Composable
fun HelpRewards(context: Context, isHWBright: Boolean = false, pillars: ArrayList<Pillar?>? = null) {
    Column(
        modifier = Modifier
            .padding(BrightmileTheme.dimensions.spacing)
            .wrapContentHeight()
    ) {
        val textColor = BrightmileTheme.colors.textPrimary.toArgb()
        val textFont = ResourcesCompat.getFont(context, R.font.barlow_regular)!!
        htmlText(
            text = HtmlCompat.fromHtml(
                stringResource(
                    if (isHWBright) R.string.hw_help_brightcoins_details_1a
                    else R.string.help_brightcoins_details_1a
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ),
            textColor = textColor,
            typeface = textFont
        )
        // Parsed up front, and shown after a small spacer that separates it from the first
        // paragraph.
        val lastText = HtmlCompat.fromHtml(
            stringResource(
                if (isHWBright) R.string.hw_help_brightcoins_details_1b
                else R.string.help_brightcoins_details_1b
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        Spacer(modifier = Modifier.height(BrightmileTheme.dimensions.spacingSmall))
        htmlText(
            text = lastText,
            textColor = textColor,
            typeface = textFont
        )

        Spacer(modifier = Modifier.height(BrightmileTheme.dimensions.spacing))

        // A bordered box 80% of the width, centred, that holds the sample score card.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(0.8f)
                .align(Alignment.CenterHorizontally)
                .border(1.dp, BrightmileTheme.colors.primary, RoundedCornerShape(5.dp))
        ) {
            // Here the count is a raw Int, defaulting to 5 when the list is null. It is not passed
            // through formatCurrency, unlike the caption below.
            val tableHeader = if (isHWBright)
                String.format(
                    stringResource(R.string.hw_help_brightcoins_details_1b_header),
                    pillars?.size ?: 5
                )
            else
                stringResource(R.string.help_brightcoins_details_1b_header)
            Text(
                text = tableHeader,
                modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                color = BrightmileTheme.colors.primary,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrightmileTextStyles.fontFamily,
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.height(BrightmileTheme.dimensions.spacingSmall))

            // The left cell is a label whose template is filled with 22.
            val tableDetail = String.format(stringResource(R.string.single_score_number_title), 22)
            Row(horizontalArrangement = Arrangement.SpaceAround) {
                Text(
                    text = tableDetail,
                    modifier = Modifier
                        .weight(0.1f)
                        .align(Alignment.Bottom),
                    color = BrightmileTheme.colors.primary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrightmileTextStyles.fontFamily,
                    textAlign = TextAlign.Center
                )

                // Coins alternate by list index: even indices are active and odd ones are
                // desaturated. Skipped nulls still use up an index, so [a, null, c] shows both a
                // and c active.
                if (pillars != null) for ((index, pillar) in pillars.iterator().withIndex()) {
                    pillar?.type?.let { fakeScoreCardItem(it, index % 2 == 0, Modifier.weight(0.1f)) }
                }
                else {
                    // With no list, five fixed software types are shown, with coins on, off, on,
                    // off, on.
                    fakeScoreCardItem("sw_risk", true, Modifier.weight(0.1f))
                    fakeScoreCardItem("sw_speeding", false, Modifier.weight(0.1f))
                    fakeScoreCardItem("sw_distraction", true, Modifier.weight(0.1f))
                    fakeScoreCardItem("sw_fatigue", false, Modifier.weight(0.1f))
                    fakeScoreCardItem("sw_eco", true, Modifier.weight(0.1f))
                }
            }

            Spacer(modifier = Modifier.height(BrightmileTheme.dimensions.spacingSmall))
        }

        // The caption's count goes through formatCurrency with the locale's language and region,
        // as in OverviewHelpScreen's pillar title.
        val resource = if (isHWBright) {
            String.format(
                stringResource(R.string.hw_help_brightcoins_details_1b_image),
                formatCurrency((pillars?.size ?: 5).toDouble(), TextLocale.current.language, TextLocale.current.region)
                    .capitalize(TextLocale.current)
            )
        }
        else stringResource(
            id = R.string.help_brightcoins_details_1b_image,
        )

        // Shown as plain Text, not parsed as HTML, and aligned with the 80%-wide card above.
        Text(
            text = resource,
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .align(Alignment.CenterHorizontally),
            color = BrightmileTheme.colors.primary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = BrightmileTextStyles.fontFamily,
            textAlign = TextAlign.Start
        )

        Spacer(modifier = Modifier.height(BrightmileTheme.dimensions.spacingSmall))
        htmlText(
            text = HtmlCompat.fromHtml(
                stringResource(
                    if (isHWBright) R.string.hw_help_brightcoins_details_2a
                    else R.string.help_brightcoins_details_2a
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ),
            textColor = textColor,
            typeface = textFont
        )

        Spacer(modifier = Modifier.height(BrightmileTheme.dimensions.spacingLarge))
        htmlText(
            text = HtmlCompat.fromHtml(
                stringResource(
                    if (isHWBright) R.string.hw_help_brightcoins_details_2b
                    else R.string.help_brightcoins_details_2b
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ),
            textColor = textColor,
            typeface = textFont
        )

        // This writes into the shared top-level sampleTrophy during composition. Hardware mode
        // sets an empty name, and software mode sets the localized no-distraction-day string.
        sampleTrophy.name = if (isHWBright) "" else stringResource(R.string.no_distraction_day)
        // The icon is replaced by a drawable chosen by mode. The 16dp top padding applies only in
        // hardware mode.
        trophyWidgetItem(
            trophy = sampleTrophy,
            alignment = Alignment.Center,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally)
                .padding(top = if (isHWBright) 16.dp else 0.dp),
            overrideBrightCoins = if (isHWBright) R.drawable.ic_hardware_trophy_generic
            else R.drawable.ic_no_distraction_day
        )

        // The same closing text in both modes. There is no hardware variant.
        htmlText(
            text = HtmlCompat.fromHtml(
                stringResource(
                    R.string.help_brightcoins_details_2c
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ),
            textColor = textColor,
            typeface = textFont
        )
    }
}

/**
 * Draws one column of the sample score card: the pillar icon at 20dp, tinted primary and left out
 * when getIcon returns null, then a large spacer, then a 16dp coin.
 */
@Composable
fun fakeScoreCardItem(pillarType: String, isCoinActive: Boolean, modifier: Modifier) {
    val iconSize = 20.dp
    val coinSize = 16.dp
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Pillar.getIcon(pillarType)?.let {
            Image(
                painter = painterResource(it),
                contentDescription = "",
                modifier = Modifier.size(iconSize, iconSize),
                colorFilter = ColorFilter.tint(BrightmileTheme.colors.primary)
            )
        }
        // The spacer's height is fixed. If an icon is missing, the coin in that column moves up by
        // the icon's height.
        Spacer(modifier = Modifier.height(BrightmileTheme.dimensions.spacingLarge))
        // The coin is mirrored for right-to-left locales
        val scaleX = if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) -1.0f else 1.0f
        // Inactive coins are drawn desaturated
        val coinFilter = if (!isCoinActive) {
            // setToSaturation(0f) maps every colour to its grey value. Active coins get no filter
            // and keep their drawable colours.
            ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
        } else null
        // The x scale follows the default Java Locale, not the Compose layout direction, so the
        // coin's mirroring follows the device locale.
        Image(
            painter = painterResource(R.drawable.ic_brightcoin),
            contentDescription = "",
            modifier = Modifier
                .size(coinSize, coinSize)
                .scale(scaleX, 1.0f),
            colorFilter = coinFilter
        )
    }
}
