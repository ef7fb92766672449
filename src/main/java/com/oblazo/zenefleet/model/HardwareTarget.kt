package com.oblazo.zenefleet.model

import androidx.annotation.Keep

/**
 * Encapsulates a hardware target value and its [type].
 * */
@Keep
data class HardwareTarget(var type: String? = null, var target: Int? = null)
