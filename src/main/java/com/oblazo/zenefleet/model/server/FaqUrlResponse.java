package com.oblazo.zenefleet.model.server;

/**
 * URL of the FAQ page (v1/misc/faq), as sent by the server. On failure the repository posts an
 * instance holding "FAQ_URL_FAILURE" instead of a URL.
 */
public class FaqUrlResponse {

  public String url;

  public FaqUrlResponse(String url) {
    this.url = url;
  }
}
