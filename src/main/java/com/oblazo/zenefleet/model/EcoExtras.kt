package com.oblazo.zenefleet.model

import androidx.annotation.Keep

/**
 * Eco extras are key aspects that the eco score is composed of: acceleration and braking.
 * */
@Keep
data class EcoExtras(var acceleration: Double? = null, var braking: Double? = null)
