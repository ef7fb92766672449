/*
 * Wraps a single license string returned by the server.
 */
package com.oblazo.zenefleet.model.server;

public class LicenseResponse {

  public String license;

  public LicenseResponse(String license) {
    this.license = license;
  }

  public String getLicense() {
    return this.license;
  }
}
