/*
 * Wraps an optional list of Weight values, null unless one is given.
 */
package com.oblazo.zenefleet.model

data class FiveKeysScore(
    val weights: List<Weight>? = null
)
