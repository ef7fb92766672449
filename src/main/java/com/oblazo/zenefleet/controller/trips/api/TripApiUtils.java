/*
 * An empty final class; it declares nothing and runs no code.
 */
package com.oblazo.zenefleet.controller.trips.api;

public final class TripApiUtils {}
