/*
 * Carries an IMEI and country code as an unchangeable request body, set once in the constructor.
 */
package com.oblazo.zenefleet.model.server;

public class LicenseBody {

  private final String imei;
  private final String countryCode;

  public LicenseBody(String imei, String countryCode) {
    this.imei = imei;
    this.countryCode = countryCode;
  }

  public String getCountryCode() {
    return this.countryCode;
  }

  public String getImei() {
    return this.imei;
  }
}
