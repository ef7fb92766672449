package com.oblazo.zenefleet.model.server;

/**
 * Body of v1/auth/resetpassword and v1/auth/send-verify-email.
 */
public class EmailBody {

  public String email;

  public EmailBody(String email) {
    this.email = email;
  }
}
