/*
 * Builds a Compose notification centre that splits a list of NotificationWidgetItem into a tasks
 * section and a notifications section, each with a header, a count badge and an empty-state
 * illustration when it has no items. NotificationsListView groups the list by type, orders the
 * notifications and draws each item as a NotificationsWidget card. Each card turns its type string
 * into a NotificationCategory through toNotificationCategory, which supplies the icon, label and
 * colour. It also shows the item's age through getElapsedTime and an optional due-date box. Taps,
 * swipes and long presses are reported to one caller callback as a NotificationAction paired with
 * the item; swiping is only possible when a swipe callback is passed.
 */
package app.notifications

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.ZeneFleetApplication
import com.oblazo.zenefleet.model.NotificationWidgetItem
import com.oblazo.zenefleet.view.dashboard.OverdueBox
import app.AppSession
import theme.BrightmileTheme
import app.util.DateTimeUtils
import app.util.StyledText
import help.ui.htmlText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Draws a bold title with an optional circular count badge, and a divider across the full width
 * beneath it.
 */
@Composable
fun Header(
    title: String,
    count: Int,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is chained after the 16dp horizontal padding, so any padding the
    // caller adds sits inside that padding; NotificationsHeader uses this to add its top gap.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The column centres its children, so the title row is pinned to the start on its own
        // while the divider still spans the full width.
        Row(modifier = Modifier.align(Alignment.Start)) {
            Text(
                text = title,
                modifier = Modifier.padding(end = 2.dp),
                color = BrightmileTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                style = BrightmileTheme.typography.titleMedium
            )
            // Zero or negative counts show no badge. Two-digit counts widen the circle from 16dp
            // to 18dp, so 9 gets 16dp and 10 gets 18dp; any count above 9 stays at 18dp.
            if (count > 0) {
                val size = if (count > 9) 18.dp else 16.dp
                Box(
                    modifier = Modifier
                        .size(size)
                        .background(
                            color = BrightmileTheme.colors.accent,
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "$count",
                        modifier = Modifier.align(Alignment.Center),
                        color = BrightmileTheme.colors.onAccent,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 11.sp
                    )
                }
            }
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            color = BrightmileTheme.colors.divider,
            thickness = 2.dp
        )
    }
}

/**
 * Shows an empty-state section: a 120dp illustration loaded from the drawable resource id `icon`,
 * with the message centred below it and 16dp of space above and below.
 */
@Composable
fun NoItemsSection(message: String, icon: Int, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        Text(
            text = message,
            color = BrightmileTheme.colors.textPrimary,
            style = BrightmileTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun NoNotificationsEmptyScreen(modifier: Modifier = Modifier) {
    NoItemsSection(
        stringResource(R.string.notification_centre_no_notifications),
        R.drawable.ic_notifications_empty,
        modifier
    )
}

@Composable
fun NoTasksEmptyScreen(modifier: Modifier = Modifier) {
    NoItemsSection(
        stringResource(R.string.notification_centre_no_tasks),
        R.drawable.ic_notifications_no_tasks,
        modifier
    )
}

/**
 * Shown when there are no tasks and no notifications. Each half has weight 1f, so the tasks and
 * notifications empty states split the screen height equally; both headers get a count of 0, so
 * neither shows a badge.
 */
@Composable
fun NotificationsEmptyScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BrightmileTheme.colors.background)
            .padding(24.dp)
    ) {

        Column(modifier = Modifier.weight(1f)) {
            TasksHeader(0)
            Spacer(modifier = Modifier.height(24.dp))
            NoTasksEmptyScreen()
        }

        Column(modifier = Modifier.weight(1f)) {
            NotificationsHeader(0)
            Spacer(modifier = Modifier.height(24.dp))
            NoNotificationsEmptyScreen()
        }
    }
}

@Composable
fun NotificationsHeader(notificationCount: Int) {
    // The 16dp top padding separates this header from the tasks section above it; TasksHeader
    // passes no extra modifier.
    Header(
        stringResource(R.string.notification_centre_notification_title),
        notificationCount,
        Modifier.padding(top = 16.dp)
    )
}

/**
 * Lays out both sections in one scrolling column and routes every card interaction to
 * onNotificationItemAction, paired with the item it came from.
 */
@Composable
fun NotificationsListView(
    notifications: List<NotificationWidgetItem>,
    onNotificationItemAction: (NotificationAction, NotificationWidgetItem) -> Unit
) {

    // Only the exact type values "TASK" and "NOTIFICATION" are rendered; items with any other type
    // value fall into groups that are never read. A missing group becomes an empty list.
    val groupedItems = notifications.groupBy { it.type }
    val tasks = groupedItems["TASK"] ?: emptyList()
    val notificationItems = groupedItems["NOTIFICATION"] ?: emptyList()
    val scrollState = rememberScrollState()

    // The all-empty case uses the non-scrolling, weighted layout of NotificationsEmptyScreen
    // instead of the scrolling column below.
    if (tasks.isEmpty() && notificationItems.isEmpty()) {
        NotificationsEmptyScreen()
    } else {
        val emptySectionModifier = if (tasks.isNotEmpty() && notificationItems.isNotEmpty()) {
            Modifier.fillMaxHeight(0.4f)
        } else {
            Modifier
        }
        // Both sections share one vertical scroll state, so a long task list pushes the
        // notifications section further down.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(scrollState)
        ) {
            TasksHeader(tasks.size)
            if (tasks.isNotEmpty()) {
                Column(modifier = Modifier.padding(top = 16.dp)) {
                    // key(item.itemId) ties each card's remembered state, including its dismiss
                    // state, to the item instead of its position. Without it, removing one item
                    // could hand its swiped state to the next card. Task cards get only onClick,
                    // so they have no swipe directions, and a long press on them only triggers
                    // haptic feedback.
                    tasks.map { item ->
                        key(item.itemId) {
                            NotificationsWidget(item.notificationType, item.title, item.message, timestamp = item.timestamp, dueDate = item.dueDate, onClick = {
                                onNotificationItemAction(
                                    NotificationAction.CLICK, item
                                )
                            })
                        }
                    }
                }
            } else {
                NoTasksEmptyScreen(emptySectionModifier)
            }

            NotificationsHeader(notificationItems.size)
            if (notificationItems.isNotEmpty()) {
                // Sorts welcomeMessage first (index 0) and customMessage second (index 1). Every
                // other type gets Int.MAX_VALUE, and ties are broken by the item's position in the
                // unsorted list. Example: [alert, customMessage, welcomeMessage, raffleWin]
                // becomes [welcomeMessage, customMessage, alert, raffleWin].
                val priorityOrder = listOf("welcomeMessage", "customMessage")
                // Sort notifications based on priority
                val sortedNotifications = notificationItems.sortedWith(
                    compareBy(
                        { priorityOrder.indexOf(it.notificationType).takeIf { index -> index != -1 } ?: Int.MAX_VALUE },
                        { notificationItems.indexOf(it) } // Preserve original order
                    )
                )
              Column(modifier = Modifier.padding(top = 16.dp)) {
                sortedNotifications.map { item ->
                    key(item.itemId) {
                        // Notification cards, unlike task cards, report all three actions, so they
                        // can be swiped away and long-pressed.
                        NotificationsWidget(
                            item.notificationType,
                            item.title,
                            item.message,
                            timestamp = item.timestamp,
                            dueDate = item.dueDate,
                            onClick = {
                                onNotificationItemAction(
                                    NotificationAction.CLICK, item
                                )
                            },
                            onSwipe = { onNotificationItemAction(NotificationAction.SWIPE, item) },
                            onLongPress = {
                                onNotificationItemAction(
                                    NotificationAction.LONG_PRESS,
                                    item
                                )
                            })
                    }
                }
            }
            } else {
                NoNotificationsEmptyScreen(emptySectionModifier)
            }
            
        }
    }
}

/**
 * Draws one swipeable card: a category icon and label, relative age, an optional due box, a title
 * and an HTML-formatted message. The callbacks decide which gestures do anything.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun NotificationsWidget(
    type: String?,
    title: String,
    message: String,
    timestamp: Long? = 0,
    dueDate: Long?=0,
    onClick: () -> Unit, onSwipe: (() -> Unit)? = null,
    onLongPress: (() -> Unit)? = null
) {
    val coroutineScope = rememberCoroutineScope()
    // Every state change is accepted (returns true). When either dismissed value is reached,
    // onSwipe runs in a coroutine 200 ms later, not inside the state-change callback. The dismiss
    // state is remembered and never reset here, so the card stays dismissed until the caller
    // removes the item.
    val dismissState = rememberDismissState(confirmStateChange = {
        if (it == DismissValue.DismissedToStart || it == DismissValue.DismissedToEnd) {
            coroutineScope.launch {
                delay(200)
                onSwipe?.invoke()
            }
        }
        true
    })
    // With no onSwipe the set is empty, which disables dragging in both directions; task cards
    // rely on this.
    val dismissDirections = if (onSwipe != null) {
        setOf(DismissDirection.EndToStart, DismissDirection.StartToEnd)
    } else {
        setOf()
    }
        // The card must be dragged past half its width to count as dismissed. The empty background
        // means nothing is revealed behind it while dragging.
        SwipeToDismiss(
            state = dismissState,
            modifier = Modifier.animateContentSize(),
            directions = dismissDirections,
            dismissThresholds = { FractionalThreshold(0.5f) },
            background = { },
            dismissContent = {
                val swipeWidth = if (dueDate != null) 140.dp else 0.dp
                val haptic = LocalHapticFeedback.current

                Surface(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .padding(bottom = BrightmileTheme.spacing.small)
                        .clip(RoundedCornerShape(BrightmileTheme.corners.medium))
                        .background(Color.White)
                        .combinedClickable(
                            onLongClick = {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                onLongPress?.invoke()
                            },
                            onClick = onClick
                        ),
                    color = Color.Transparent,
                    tonalElevation = 4.dp
                ) {
                // swipeWidth, set just above, is 140dp whenever dueDate is non-null; it sizes the
                // due box below and feeds cardContentWidth.
                Column(modifier = Modifier.padding(start = 16.dp)) {
                    val configuration = LocalConfiguration.current
                    val screenWidthDp = configuration.screenWidthDp.dp
                    // Screen width minus swipe offset and card padding; not applied to any layout
                    val cardContentWidth = (screenWidthDp - swipeWidth - 32.dp)
                    Row(modifier = Modifier.padding(bottom = 2.dp)) {
                        Row(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .weight(1f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The category decides the icon, the label string and the label
                            // colour, so unknown types fall back to the GENERIC look.
                            val notificationCategory = toNotificationCategory(type)
                            Image(
                                painter = painterResource(id = notificationCategory.iconRes),
                                contentDescription = "Widget Icon",
                                modifier = Modifier
                                    .heightIn(min = 18.dp, max = 30.dp)
                                    .width(18.dp)
                                    .align(Alignment.CenterVertically)
                            )
                            // weight(1f, fill = false) lets the label shrink, not stretch, so a
                            // long label still leaves room for the age text beside it.
                            StyledText(
                                text = stringResource(notificationCategory.titleRes).uppercase(),
                                modifier = Modifier
                                    .padding(horizontal = 7.dp)
                                    .weight(1f, fill = false)
                                    .align(Alignment.CenterVertically)
                                    .wrapContentWidth(),
                                color = colorResource(notificationCategory.colorRes),
                                textAlign = TextAlign.Start,
                                style = BrightmileTheme.typography.labelLarge
                            )
                            // No age is shown for a null timestamp. getElapsedTime also returns an
                            // empty string for timestamps in the future, which hides the text.
                            timestamp?.let {
                                val elapsedTimeText = getElapsedTime(it)
                                if (elapsedTimeText.isNotEmpty()) {
                                    // The fixed 40dp width means longer localised age strings wrap
                                    // inside the 80dp-high box and do not widen the row.
                                    Text(
                                        text = elapsedTimeText,
                                        modifier = Modifier
                                            .align(Alignment.CenterVertically)
                                            .size(width = 40.dp, height = 80.dp),
                                        fontSize = 12.sp,
                                        textAlign = TextAlign.Start,
                                        lineHeight = 14.sp,
                                        style = BrightmileTheme.typography.labelSmall
                                    )
                                }
                            }
                        }
                        // dueDate is compared with System.currentTimeMillis(), so it must be epoch
                        // milliseconds. A due time earlier than now shows the overdue text.
                        // Otherwise the text is the dotted date, whose non-null assertion is only
                        // reached in that branch.
                        dueDate?.let {
                            val isOverdue = System.currentTimeMillis() > it
                            val formattedDueDate = DateTimeUtils.formatDateDotted(it)
                            val overdueText = if (isOverdue) stringResource(id = R.string.brightcoach_card_overdue)
                                             else stringResource(id = R.string.brightcoach_card_due, formattedDueDate!!)
                            // The box is aligned to the top of the row and given swipeWidth,
                            // 140dp, since this branch only runs with a non-null dueDate.
                            OverdueBox(isOverdue, overdueText, modifier = Modifier.align(Alignment.Top).width(swipeWidth))
                        }
                    }
                    // When a due box is present, the body row is pulled up 5dp so it sits closer
                    // to the header row.
                    Row(
                        modifier = Modifier
                            .padding(start = 26.dp, end = 16.dp, bottom = 16.dp)
                            .offset(y = (if (dueDate != null) -5 else 0).dp)
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .align(Alignment.CenterVertically)
                        ) {
                            Text(
                                text = title,
                                fontSize = 18.sp,
                                style = BrightmileTheme.typography.titleMedium
                            )
                            // htmlText receives an ARGB int and a font loaded through
                            // ResourcesCompat with the application instance, not Compose theme
                            // values. The !! throws if the font resource cannot be loaded. The
                            // lookup repeats on every recomposition.
                            val messageColor = BrightmileTheme.colors.textSecondary.toArgb()
                            val messageFont = ResourcesCompat.getFont(
                                ZeneFleetApplication.getInstance(),
                                R.font.barlow_regular
                            )!!
                            // The message is treated as HTML in compact mode, so markup such as
                            // bold tags or anchors becomes styled spans; plain text passes through
                            // as it is.
                            val parsedMessage = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT)
                            // The handler only reacts to an empty link target, which it treats as
                            // a tap on the card. Non-empty link targets trigger no action from
                            // this lambda.
                            htmlText(parsedMessage, messageColor, messageFont, onLinkClick = { link ->
                                if (link.isEmpty()) {
                                    onClick()
                                }
                            })
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        // The arrow is shown only for a non-null type that is not one of the two
                        // message types; cards with a null type get no arrow.
                        if (type != null && type != "customMessage" && type != "welcomeMessage"){
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_right_arrow),
                                contentDescription = "Right Arrow Icon",
                                modifier = Modifier
                                    .size(16.dp)
                                    .align(Alignment.CenterVertically)
                            )
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun TasksHeader(taskCount: Int) {

    Header(
        stringResource(R.string.notification_centre_task_title), taskCount
    )
}

/**
 * Returns the largest whole unit of time since the timestamp, so a card shows "days" before
 * "hours" and so on. It is composable only because it reads string resources. Both times are
 * truncated to whole seconds before subtracting.
 */
@Composable
fun getElapsedTime(timestamp: Long?): String {
    if (timestamp == null) return ""
    // Difference in seconds
    val elapsedSeconds = (System.currentTimeMillis() / 1000).toInt() - (timestamp / 1000).toInt()
    // A timestamp later than now gives a negative difference and returns "", which the card uses
    // to hide the label.
    if (elapsedSeconds < 0) return ""

    // Example: 90,061 seconds gives 1 day, so the days string is returned with 1 and the remaining
    // hours are ignored.
    val elapsedDays = elapsedSeconds / 86400            // 60*60*24
    if (elapsedDays > 0) {
        return stringResource(R.string.notification_centre_days_ago, elapsedDays)
    }

    // Example: 7,322 seconds has 0 days, and 7,322 / 3600 gives 2 hours.
    val elapsedHours = elapsedSeconds % 86400 / 3600    // 60*60
    if (elapsedHours > 0) {
        return stringResource(R.string.notification_centre_hours_ago, elapsedHours)
    }

    // Example: 125 seconds gives 2 minutes. Anything under 60 seconds falls through to the seconds
    // string, so 0 seconds still yields a seconds label.
    val elapsedMins = elapsedSeconds % 86400 % 3600 / 60        // 60
    if (elapsedMins > 0) {
        return stringResource(R.string.notification_centre_mins_ago, elapsedMins)
    }

    return stringResource(R.string.notification_centre_secs_ago, elapsedSeconds)
}

/**
 * First tries the type as an enum constant name by turning spaces into underscores and uppercasing
 * it, so "vehicle check" maps to VEHICLE_CHECK if that constant exists. valueOf throws
 * IllegalArgumentException for names that are not constants. That exception is caught, and the
 * camelCase server types are then matched against the fixed table below.
 */
fun toNotificationCategory(type: String?): NotificationCategory {
    try {
        // A null or empty type returns GENERIC straight away, without going through valueOf or the
        // exception path.
        if (type.isNullOrEmpty()) return NotificationCategory.GENERIC
        return NotificationCategory.valueOf(type!!.replace(" ", "_").uppercase())
    } catch (e: IllegalArgumentException) {
        // Several type strings share a category, for example all raffle and coin types map to
        // BRIGHTREWARDS. newModuleAssigned reads the AppSession smithTraining flag each time it is
        // mapped, so the category follows the session value when the card is composed. Unlisted
        // types map to GENERIC.
        when (type) {
            "milageReportDue" -> return NotificationCategory.MILEAGE_MANAGER
            "mileageReportSubmitted" -> return NotificationCategory.MILEAGE_MANAGER
            "addVehicleDetails" -> return NotificationCategory.ONBOARDING
            "newRaffleStarted" -> return NotificationCategory.BRIGHTREWARDS
            "raffleWin" -> return NotificationCategory.BRIGHTREWARDS
            "raffleRunnerUp" -> return NotificationCategory.BRIGHTREWARDS
            "trophyWon" -> return NotificationCategory.BRIGHTREWARDS
            "brightCoinEarnings" -> return NotificationCategory.BRIGHTREWARDS
            "raffleLose" -> return NotificationCategory.BRIGHTREWARDS
            "addProfileDetails" -> return NotificationCategory.ONBOARDING
            "newAppVersion" -> return NotificationCategory.OPTIMISATION
            "teamLeaderboardStarted" -> return NotificationCategory.LEADERBOARDS
            "teamLeaderboardWin" -> return NotificationCategory.LEADERBOARDS
            "teamLeaderboardRunnerUp" -> return NotificationCategory.LEADERBOARDS
            "teamLeaderboardRunnerOther" -> return NotificationCategory.LEADERBOARDS
            "driverLeaderboardStarted" -> return NotificationCategory.LEADERBOARDS
            "driverLeaderboardRunnerUp" -> return NotificationCategory.LEADERBOARDS
            "driverLeaderboardRunnerOther" -> return NotificationCategory.LEADERBOARDS
            "driverLeaderboardWin" -> return NotificationCategory.LEADERBOARDS
            "setTripAutoClassification" -> return NotificationCategory.ONBOARDING
            "odometerReadingDue" -> return NotificationCategory.ODOMETER
            "vehicleCheckDue" -> return NotificationCategory.VEHICLE_CHECK
            "newModuleAssigned" -> if (AppSession.getInstance()
                    .parameters.smithTraining
            ) return NotificationCategory.SKILLSBUILDER else return NotificationCategory.BRIGHTCOACH

            "pinionModuleAssigned" -> return NotificationCategory.SKILLSBUILDER
            "welcomeMessage" -> return NotificationCategory.CUSTOMMESSAGE
            "customMessage" -> return NotificationCategory.CUSTOMMESSAGE

            else -> return NotificationCategory.GENERIC
        }
    }
}
