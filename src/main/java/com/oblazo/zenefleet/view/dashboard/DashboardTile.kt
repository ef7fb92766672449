/*
 * Declares seven internal tile constants whose ordinals follow declaration order, REWARDS being 0.
 */
package com.oblazo.zenefleet.view.dashboard

internal enum class DashboardTile {
    REWARDS,
    COACH,
    CUSTOMER_STORE,
    MISC_BOX_1,
    MISC_BOX_2,
    MISC_BOX_3,
    INCIDENT_REPORT
}
