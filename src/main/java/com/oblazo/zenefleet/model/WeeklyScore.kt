/*
 * Pairs an optional week number with that week's coin totals.
 */
package com.oblazo.zenefleet.model

data class WeeklyScore(var weekNumber: Int? = null, var coins: PillarCoins = PillarCoins())
