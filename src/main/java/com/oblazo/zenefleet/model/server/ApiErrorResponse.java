/*
 * Carries an error code and message from an API reply, with a helper that detects the
 * account-already-exists code.
 */
package com.oblazo.zenefleet.model.server;

public class ApiErrorResponse {

  public static final String ACCOUNT_ALREADY_EXIST = "auth/account-already-exist";

  public String code;
  public String message;

  public static boolean isAccountAlreadyRegistered(ApiErrorResponse response) {
    // A null response or a null code both give false; calling equals on the constant avoids
    // dereferencing a null code.
    return response != null && ACCOUNT_ALREADY_EXIST.equals(response.code);
  }

  @Override
  public String toString() {
    return "ApiErrorResponse: code - " + code +  " message - " + message;
  }
}
