/*
 * Marks each pillar in a list, and each Pillar among its extras, as hardware; a null list does
 * nothing.
 */
package com.oblazo.zenefleet.model

open class PillarsHelper {
  companion object {
    fun mapPillars(pillars: ArrayList<Pillar?>? = null) {
      pillars?.forEach {
        it?.isHardware = true
        (it?.extras as ArrayList<*>).forEach { x ->
          val pillar = x as? Pillar
          pillar?.isHardware = true
        }
      }
    }
  }
}
