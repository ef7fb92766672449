/*
 * Lists four general grades, four HW_-prefixed risk levels, and NONE.
 */
package com.oblazo.zenefleet.model

enum class ScoreGrade{
    POOR, AVERAGE, GOOD, EXCELLENT,
    HW_LOW_RISK, HW_MILD_RISK, HW_MEDIUM_RISK,
    HW_HIGH_RISK, NONE
}
