/*
 * Pairs a type label with an integer weight.
 */
package com.oblazo.zenefleet.model

data class Weight(val type: String, val weight: Int)
