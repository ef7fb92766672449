/*
 * Holds optional red, amber and green strings, each null by default.
 */
package com.oblazo.zenefleet.model

import androidx.annotation.Keep

@Keep
data class Rag(
    var red: String? = null,
    var amber: String? = null,
    var green: String? = null
)
