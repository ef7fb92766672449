/*
 * Declares an empty final class with no fields or methods.
 */
package com.oblazo.zenefleet.driving.detection.updaters.driving;

public final class DrivingUpdaterHolder {
}
