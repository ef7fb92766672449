/*
 * Empty final class with no fields or methods.
 */
package com.oblazo.zenefleet.driving.location;

public final class LocationSample
{
}
