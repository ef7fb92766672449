/*
 * Holds a speeding magnitude that starts as a fresh default instance.
 */
package com.oblazo.zenefleet.model

import androidx.annotation.Keep

@Keep
data class SpeedingExtra(
    var speedingMagnitude: SpeedingMagnitude? = SpeedingMagnitude()
)
