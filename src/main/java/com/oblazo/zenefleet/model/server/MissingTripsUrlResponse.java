package com.oblazo.zenefleet.model.server;

/**
 * URL of the missing trips page (v1/misc/missing-trips), as sent by the server. On failure the
 * repository posts an instance holding "MISSING_TRIPS_URL_FAILURE" instead of a URL.
 */
public class MissingTripsUrlResponse {

  public String url;

  public MissingTripsUrlResponse(String url) {
    this.url = url;
  }
}
