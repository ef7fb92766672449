/*
 * Holds optional low, medium and high string values, each null by default.
 */
package com.oblazo.zenefleet.model

import androidx.annotation.Keep

@Keep
data class Quants(
    var low: String? = null,
    var medium: String? = null,
    var high: String? = null
)
