package com.oblazo.zenefleet.model

import androidx.annotation.Keep

/**
 * Aggregated container for historical eco data, namely 'acceleration' and 'braking'.
 * */
@Keep
data class EcoHistoricalData(
    val acceleration: List<PillarScoreGraphItem>,
    val braking: List<PillarScoreGraphItem>,
)
