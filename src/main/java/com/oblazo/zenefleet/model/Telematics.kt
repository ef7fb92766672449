/*
 * Pairs a score with its integer weight; both are required.
 */
package com.oblazo.zenefleet.model

data class Telematics(val score:Double,val weight: Int)
