/*
 * Wraps top alerts, starting from a default AlertStatsCollection rather than null.
 */
package com.oblazo.zenefleet.model

import androidx.annotation.Keep

@Keep
data class RiskExtra(
    var topAlerts: AlertStatsCollection? = AlertStatsCollection()
)
