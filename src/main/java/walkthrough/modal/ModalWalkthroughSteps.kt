package walkthrough.modal

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.AppSession
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.MeasurementSystem

/**
 * One page of the welcome walkthrough. A page without a [number] image shows the sample dashboard
 * score in its upper half instead.
 */
data class ModalWalkthroughStep(
    @DrawableRes val background: Int,
    @DrawableRes val number: Int?,
    @StringRes val title: Int,
    @StringRes val body: Int
)

/**
 * The welcome walkthrough pages, in order: the driving score, the trips list, the trophies and the
 * notification centre. Hardware apps get the hw_ copy where there is one. The list is never empty.
 */
fun walkthroughSteps(
    scoreType: AppSession.AppType,
    measurementSystem: MeasurementSystem
): List<ModalWalkthroughStep> {
    val hwApp = scoreType == AppSession.AppType.HARDWARE
    return listOf(
        ModalWalkthroughStep(
            R.drawable.walkthrough_background,
            null,
            if (hwApp) R.string.hw_dashboard_onboarding2_title else R.string.dashboard_onboarding2_title,
            if (hwApp) R.string.hw_dashboard_onboarding2_copy else R.string.dashboard_onboarding2_copy
        ),
        ModalWalkthroughStep(
            R.drawable.walkthrough_background,
            R.drawable.ic_mileagereport_trips,
            if (hwApp) R.string.hw_walkthrough_trip_details_title else R.string.walkthrough_trip_details_title,
            if (hwApp) R.string.hw_walkthrough_trip_list_message else R.string.walkthrough_trip_list_message
        ),
        ModalWalkthroughStep(
            R.drawable.walkthrough_background,
            R.drawable.ic_trophy_cabinet,
            R.string.trophy_help_title,
            R.string.trophy_help_details
        ),
        ModalWalkthroughStep(
            R.drawable.walkthrough_background,
            R.drawable.ic_notifications_empty,
            R.string.notification_centre_onboarding_title,
            R.string.notification_centre_onboarding_copy
        )
    )
}
