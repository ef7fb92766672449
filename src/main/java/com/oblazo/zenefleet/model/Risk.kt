/*
 * Pairs an optional score with extras that start as a default RiskExtra.
 */
package com.oblazo.zenefleet.model

import androidx.annotation.Keep

@Keep
data class Risk(
    var score: Double? = null,
    var extras: RiskExtra? = RiskExtra()
)
