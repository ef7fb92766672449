package com.oblazo.zenefleet.model

import androidx.annotation.Keep

/**
 * A user's overall driving score.
 *
 * [score] - double value representing the score.
 * [quants] - the quants that drive the score.
 * [rag] - the rag rating of the score.
 * [components] - parts of the score that make up the final value.
 * */
@Keep
data class DrivingScore(
    var score: Double? = null,
    var quants: Quants? = Quants(),
    var rag: Rag? = Rag(),
    var components: Components? = null
)
