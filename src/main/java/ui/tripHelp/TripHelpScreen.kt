/*
 * Builds a help page from a toolbar, three collapsible sections and a support link, all in one
 * scrolling Column. hardwareMode chooses the hardware-variant strings for the first two section
 * titles and for the trip-list message. Each section body is built inside remember, keyed on the
 * values passed to its builder, so a body is rebuilt only when one of those values changes. Each
 * section gets a tracking action as its onClick, and the support link runs its tracker before
 * calling onSupportClick.
 */
package ui.tripHelp

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.AppSession
import app.ui.toolbar.composeTitleToolbar
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.DashboardData
import com.oblazo.zenefleet.model.MeasurementSystem
import dashboard.help.HelpOverallScore
import help.ui.ExpandableButton
import theme.BrightmileTheme

/**
 * The trip help screen: how the trips list works, how the driving score is made, where to find
 * more help, and a link to support. Opening a section logs its screen.
 */
@Composable
fun TripHelpScreen(
    retentionPeriod: Int,
    onBackClick: () -> Unit,
    onSupportClick: () -> Unit,
    hardwareMode: Boolean,
    dashboardData: DashboardData
) {
    // The context is read once here and handed to each section builder. It is also a remember key,
    // so a new context rebuilds all three sections.
    val context = LocalContext.current
    // System back leaves the screen the same way as the toolbar.
    BackHandler(onBack = onBackClick)
    // verticalScroll comes before fillMaxSize, and the toolbar sits inside this Column, so the
    // toolbar scrolls away together with the sections.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
    ) {
        // onBackClick is passed for both callback parameters of the toolbar.
        composeTitleToolbar(stringResource(R.string.help_title_text), onBackClick, onBackClick)

        ExpandableButton(
            title = stringResource(
                if (hardwareMode) R.string.hw_walkthrough_trip_details_title else R.string.walkthrough_trip_details_title
            ),
            icon = R.drawable.ic_mileagereport_trips,
            onClick = TrackTripHelpContentAction,
            hiddenContent = remember(context, retentionPeriod, hardwareMode, dashboardData) {
                // The keys list every argument handed to the builder. A change to retentionPeriod,
                // for example from 0 to 30, therefore produces a new body instead of keeping the
                // old one.
                TripHelpContentLambda(context, retentionPeriod, hardwareMode, dashboardData)
            }
        )
        ExpandableButton(
            title = stringResource(
                if (hardwareMode) R.string.hw_help_driving_score_title else R.string.help_driving_score_title
            ),
            icon = R.drawable.ic_driving_score,
            onClick = TrackDashboardHelpAction,
            hiddenContent = remember(context, hardwareMode, dashboardData) {
                DashboardHelpLambda(context, hardwareMode, dashboardData)
            }
        )
        ExpandableButton(
            title = stringResource(R.string.support_others_faqs),
            icon = R.drawable.helpcenter_foreground,
            onClick = TrackHelpSectionAction,
            hiddenContent = remember(context) { HelpSectionLambda(context) }
        )
        // Unlike the sections, this builder is not wrapped in remember. The function it returns is
        // invoked at once by the trailing ().
        SupportLinkLambda(context) {
            // Tracking runs first, then the caller's support action.
            TrackSupportLinkAction()
            onSupportClick()
        }()
    }
}

/**
 * How the trips list works, and how long trips are kept.
 */
@Composable
fun TripHelpContent(context: Context, retentionPeriod: Int, hardwareMode: Boolean, dashboardData: DashboardData) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(
            stringResource(if (hardwareMode) R.string.hw_walkthrough_trip_list_message else R.string.walkthrough_trip_list_message),
            color = BrightmileTheme.colors.onSurface,
            style = BrightmileTheme.typography.body
        )
        // A retentionPeriod of 0 or below hides the retention line. A value of 30 fills the
        // string's placeholder with 30.
        if (retentionPeriod > 0) {
            Text(
                context.getString(R.string.trip_help_retention, retentionPeriod),
                modifier = Modifier.padding(top = 8.dp),
                color = BrightmileTheme.colors.onSurface,
                style = BrightmileTheme.typography.body
            )
        }
    }
}

/**
 * How the driving score is built, shown with the latest week's score bands.
 */
@Composable
fun DashboardHelp(context: Context, hardwareMode: Boolean, dashboardData: DashboardData) {
    // Any value other than "IMPERIAL" falls back to KM.
    val measurementSystem =
        if (AppSession.getInstance().userProperties?.settings?.measurementSystem == "IMPERIAL") MeasurementSystem.MILE else MeasurementSystem.KM
    // Only the last entry in dashboardData.scores is used. An empty list, or a null at any step of
    // the chain, passes null as the rating.
    HelpOverallScore(
        context,
        measurementSystem,
        rememberScrollState(),
        hardwareMode,
        dashboardData.scores.lastOrNull()?.pillars?.pillarDrivingScore?.rag
    )
}

/**
 * Where to find help elsewhere in the app.
 */
@Composable
fun HelpSection(context: Context) {
    Text(
        context.getString(R.string.dashboard_onboarding_get_help),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = BrightmileTheme.colors.onSurface,
        style = BrightmileTheme.typography.body
    )
}

/**
 * The "chat with us" link; [onClick] opens support.
 */
@Composable
fun SupportLink(context: Context, onClick: () -> Unit) {
    // clickable comes before padding, so the touch area covers the 16.dp padding as well as the
    // text.
    Text(
        context.getString(R.string.support_contact_chat_with_us),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        color = BrightmileTheme.colors.primary,
        style = BrightmileTheme.typography.body
    )
}
