package com.oblazo.zenefleet.model.server;

/**
 * URL of the map download (v1/license/map), as sent by the server. On failure the repository posts
 * an instance holding null.
 */
public class MapUrlResponse {

  public String url;

  public MapUrlResponse(String url) {
    this.url = url;
  }
}
