/*
 * Declares a final class with no members, so it offers nothing to use.
 */
package com.oblazo.zenefleet.driving.analysis.sensor;

public final class SensorConstants {
}
