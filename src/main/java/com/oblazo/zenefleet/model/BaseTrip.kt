/*
 * Open base class that gives subclasses such as BlockedDisabledPeriod a nullable timestamp.
 */
package com.oblazo.zenefleet.model

open class BaseTrip {
    var timestamp: Long? = null
}
