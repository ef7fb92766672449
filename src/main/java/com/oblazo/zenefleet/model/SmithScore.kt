/*
 * Groups optional scoring parts, each defaulting to null when absent.
 */
package com.oblazo.zenefleet.model

data class SmithScore(
    val rag: Rag? = null,
    val log10: Log10? = null,
    val fiveKeysScore: FiveKeysScore? = null,
    val weights: List<Weight>? = null
)
