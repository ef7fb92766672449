/*
 * Holds the driving scores and the individual pillars, and builds the pillar list the rest of the
 * app reads. The list comes from hardware pillars when there are any, otherwise from the software
 * pillar fields. The theme flag decides both which pillars are listed and which driving score is
 * exposed.
 */
package com.oblazo.zenefleet.model

import androidx.annotation.Keep
import theme.ThemeFlags

@Keep
data class Pillars(
    var drivingScore: DrivingScore? = DrivingScore(),
    var fiveKeysScore: DrivingScore? = DrivingScore(),
    var risk: Pillar? = Pillar(),
    var speeding: Pillar? = Pillar(),
    var distraction: Pillar? = Pillar(),
    var fatigue: Pillar? = Pillar(),
    var eco: Pillar? = Pillar(),
    var acceleration: Pillar? = Pillar(),
    var braking: Pillar? = Pillar(),
    var hardwarePillars: ArrayList<Pillar?>? = null
) {

  private fun setupPillars(): ArrayList<Pillar?> {
    // A non-empty hardware list is marked as hardware and returned as is, so the software fields
    // are skipped.
    hardwarePillars?.let {
      if (it.isNotEmpty()) {
        PillarsHelper.mapPillars(hardwarePillars)
        return it
      }
    }
    // These calls set fields on the stored Pillar objects, so each read of all rewrites the same
    // instances. A null pillar is skipped here but still appears as a null entry.
    risk?.type = "sw_risk"
    risk?.eventType = "events"
    speeding?.type = "sw_speeding"
    speeding?.eventType = "percentage"
    distraction?.type = "sw_distraction"
    distraction?.eventType = "events"
    fatigue?.type = "sw_fatigue"
    fatigue?.eventType = "duration"
    eco?.type = "sw_eco"
    eco?.eventType = "events"
    acceleration?.type = "sw_acceleration"
    acceleration?.eventType = "events"
    braking?.type = "sw_braking"
    braking?.eventType = "events"

    // Five-keys mode swaps eco for acceleration and braking
    return if (ThemeFlags.isFiveKeysEnabled())
      arrayListOf(risk, speeding, distraction, fatigue, acceleration, braking)
    else
      arrayListOf(risk, speeding, distraction, fatigue, eco)
  }

  /**
   * The list is rebuilt on every access rather than cached.
   */
  val all: ArrayList<Pillar?>
    get() = setupPillars()

  val pillarDrivingScore: DrivingScore?
    get() =
        if (ThemeFlags.isFiveKeysEnabled()) {
          fiveKeysScore
        } else {
          drivingScore
        }
}
