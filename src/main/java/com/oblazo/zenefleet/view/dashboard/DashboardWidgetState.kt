/*
 * Lists the dashboard widget states: normal, no trips, not enough mileage.
 */
package com.oblazo.zenefleet.view.dashboard

enum class DashboardWidgetState {
    NORMAL, NO_TRIPS, NOT_ENOUGH_MILEAGE
}
