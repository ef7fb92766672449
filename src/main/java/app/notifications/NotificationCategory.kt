/*
 * Maps each notification group to three resource ids that a row uses for its icon, its label and
 * the label's colour. Several groups share resources. ODOMETER and VEHICLE_CHECK share one title.
 * ONBOARDING, OPTIMISATION, CUSTOMMESSAGE and GENERIC share the small logo icon.
 */
package app.notifications

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.oblazo.zenefleet.R

/**
 * The group a notification belongs to; it picks the row's icon, label and label colour, and
 * MainActivity routes taps by it. Names match the feed's category strings in upper case.
 */
enum class NotificationCategory(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @ColorRes val colorRes: Int
) {
    /**
     * The first three groups share the accent colour. LEADERBOARDS, MILEAGE_MANAGER, ODOMETER and
     * VEHICLE_CHECK use the positive colour instead.
     */
    BRIGHTCOACH(R.drawable.ic_brightcoach, R.string.brightcoach_title, R.color.brightmile_accent_color),
    SKILLSBUILDER(R.drawable.ic_skillsbuilder, R.string.skillsbuilder_title, R.color.brightmile_accent_color),
    BRIGHTREWARDS(R.drawable.ic_brightcoin, R.string.help_bright_rewards_title, R.color.brightmile_accent_color),
    LEADERBOARDS(R.drawable.trophy_leaderboard_help_icon, R.string.leaderboard_help_title, R.color.brightmile_positive),
    MILEAGE_MANAGER(R.drawable.ic_mileagereport_mileage, R.string.mileage_report_title, R.color.brightmile_positive),
    ODOMETER(R.drawable.ic_mileagereport_trips, R.string.notification_centre_task_title, R.color.brightmile_positive),
    VEHICLE_CHECK(R.drawable.ic_vehicle_check, R.string.notification_centre_task_title, R.color.brightmile_positive),
    /**
     * ONBOARDING differs from CUSTOMMESSAGE and GENERIC only in its title.
     */
    ONBOARDING(R.drawable.ic_notification_small_logo, R.string.notification_centre_onboarding_title, R.color.brightmile_notification_default),
    /**
     * OPTIMISATION is the only group that uses the negative colour.
     */
    OPTIMISATION(R.drawable.ic_notification_small_logo, R.string.notification_device_optimisation_title, R.color.brightmile_negative),
    /**
     * CUSTOMMESSAGE and GENERIC have identical icon, title and colour, so their rows look the
     * same.
     */
    CUSTOMMESSAGE(R.drawable.ic_notification_small_logo, R.string.notification_centre_notification_title, R.color.brightmile_notification_default),
    GENERIC(R.drawable.ic_notification_small_logo, R.string.notification_centre_notification_title, R.color.brightmile_notification_default)
}
