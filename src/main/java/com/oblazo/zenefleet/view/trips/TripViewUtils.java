/*
 * A final class with no members; it declares nothing to call.
 */
package com.oblazo.zenefleet.view.trips;

public final class TripViewUtils {}
