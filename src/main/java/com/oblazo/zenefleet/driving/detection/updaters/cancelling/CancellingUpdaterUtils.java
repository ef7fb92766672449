/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.oblazo.zenefleet.driving.detection.updaters.cancelling;

public final class CancellingUpdaterUtils {
}
