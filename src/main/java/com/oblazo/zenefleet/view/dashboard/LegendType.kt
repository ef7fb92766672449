/*
 * Names three legend kinds: target, speed and dashboard.
 */
package com.oblazo.zenefleet.view.dashboard

enum class LegendType { TARGET, SPEED, DASHBOARD }
