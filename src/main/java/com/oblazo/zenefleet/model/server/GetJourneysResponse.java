/*
 * Holds a fixed set of driving totals and scores for one entry, set once through the constructor
 * and read only through getters. The date and event count are longs, trip counts are ints and the
 * rest are floats. Nothing is computed or checked here: each value, including the per-100 and
 * percentage fields, is returned exactly as it was passed in.
 */
package com.oblazo.zenefleet.model.server;

public class GetJourneysResponse {

  /**
   * All fields are final, so an instance never changes after it is built.
   */
  private final long date;
  private final int trips;
  private final int personalTrips;
  private final int businessTrips;
  private final float mileage;
  /**
   * Events is a long while the trip counts are ints, so callers that total them must keep the
   * wider type.
   */
  private final long events;
  private final float risk;
  private final float speed;
  private final float distraction;
  private final float fatigue;
  private final float eco;
  /**
   * The per-100 values are stored independently of their base figures; nothing here keeps the two
   * consistent.
   */
  private final float riskPer100;
  private final float distractionPer100;
  private final float ecoPer100;
  private final float percentSpeeding;

  /**
   * Arguments are positional and eight float parameters sit side by side, so swapping two of them
   * compiles without error; the order must match the field list.
   */
  public GetJourneysResponse(long date, int trips, int personalTrips, int businessTrips, float mileage,
                             long events, float risk, float speed, float distraction, float fatigue,
                             float eco, float riskPer100, float distractionPer100, float ecoPer100,
                             float percentSpeeding) {
    this.date = date;
    this.trips = trips;
    this.personalTrips = personalTrips;
    this.businessTrips = businessTrips;
    this.mileage = mileage;
    this.events = events;
    this.risk = risk;
    this.speed = speed;
    this.distraction = distraction;
    this.fatigue = fatigue;
    this.eco = eco;
    this.riskPer100 = riskPer100;
    this.distractionPer100 = distractionPer100;
    this.ecoPer100 = ecoPer100;
    this.percentSpeeding = percentSpeeding;
  }

  public int getBusinessTrips() {
    return businessTrips;
  }

  public long getDate() {
    return date;
  }

  public float getDistraction() {
    return distraction;
  }

  public float getDistractionPer100() {
    return distractionPer100;
  }

  public float getEco() {
    return eco;
  }

  public float getEcoPer100() {
    return ecoPer100;
  }

  public long getEvents() {
    return events;
  }

  public float getFatigue() {
    return fatigue;
  }

  public float getMileage() {
    return mileage;
  }

  public float getPercentSpeeding() {
    return percentSpeeding;
  }

  public int getPersonalTrips() {
    return personalTrips;
  }

  public float getRisk() {
    return risk;
  }

  public float getRiskPer100() {
    return riskPer100;
  }

  public float getSpeed() {
    return speed;
  }

  public int getTrips() {
    return trips;
  }
}
