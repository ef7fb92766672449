/*
 * Training results with score, weight, corrective-action counts and five-keys data, all required.
 */
package com.oblazo.zenefleet.model

data class Training(
    val score:Int,
    val weight:Int,
    val correctiveAction:Int,
    val overdueCorrectiveAction:Int,
    val fiveKeys:FiveKeys
)
