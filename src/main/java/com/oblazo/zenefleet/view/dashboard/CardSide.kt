package com.oblazo.zenefleet.view.dashboard

/**
 * Where an expandable card opens its hidden content: above (TOP) or below (BOTTOM) its header.
 */
enum class CardSide {
    TOP,
    BOTTOM,
}
