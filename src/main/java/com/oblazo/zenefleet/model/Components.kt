/*
 * Immutable holder that pairs Telematics and Training values with a flag saying whether training
 * is assigned.
 */
package com.oblazo.zenefleet.model

data class Components (
    val telematics : Telematics,
    val hasTrainingAssigned : Boolean,
    val training : Training
)
