/*
 * Pairs an email with an activation code in public fields, for sending as a request body.
 */
package com.oblazo.zenefleet.model.server;

public class ActivationCodeBody {

  public String email;
  public String code;

  public ActivationCodeBody(String email, String code) {
    this.email = email;
    this.code = code;
  }
}
