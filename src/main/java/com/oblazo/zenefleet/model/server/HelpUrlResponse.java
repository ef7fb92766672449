package com.oblazo.zenefleet.model.server;

/**
 * URL of a hardware help page (v1/misc/hw-help-page), as sent by the server. On failure the
 * repository posts an instance holding "HELP_URL_FAILURE" instead of a URL.
 */
public class HelpUrlResponse {

  public String url;

  public HelpUrlResponse(String url) {
    this.url = url;
  }
}
