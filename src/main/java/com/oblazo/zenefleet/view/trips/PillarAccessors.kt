package com.oblazo.zenefleet.view.trips

import com.oblazo.zenefleet.model.Pillar

// Getter-style access to Pillar's Kotlin properties, as the trip event views call them.

fun Pillar.getType(): String? = type

fun Pillar.getScore(): Double? = score

fun Pillar.getEventType(): String? = eventType

fun Pillar.getExtras(): Any? = extras

fun Pillar.isHardware(): Boolean = isHardware

fun Pillar.getAnalyticsKey(): String? = analyticsKey

fun Pillar.getTripDetailsExtraIcon(): Int? = tripDetailsExtraIcon
