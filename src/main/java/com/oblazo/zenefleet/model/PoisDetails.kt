/*
 * Speed data at a point of interest, with its speed logs.
 */
package com.oblazo.zenefleet.model

class PoisDetails {
  var speed: Double? = null
  var speedLimit: Double? = null
  var speedLogs: ArrayList<SpeedLogs>? = null
  var disabled: Boolean? = false
}
