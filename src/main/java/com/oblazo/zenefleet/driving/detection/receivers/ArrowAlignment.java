/*
 * Declares an empty final class with no fields or methods.
 */
package com.oblazo.zenefleet.driving.detection.receivers;

public final class ArrowAlignment {

}
