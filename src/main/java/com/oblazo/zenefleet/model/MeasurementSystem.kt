/*
 * Two distance units to choose between: miles or kilometres.
 */
package com.oblazo.zenefleet.model

enum class MeasurementSystem {
    MILE,
    KM
}
