package com.oblazo.zenefleet.model.server;

/**
 * Error body sent by the server with a failed request, for example code "auth/wrong-password".
 * Also the reply type of sendMileageReport.
 */
public class ApiErrorBody {

  private String code;
  private String message;

  public String getCode() {
    return this.code;
  }

  public String getMessage() {
    return this.message;
  }

  @Override
  public String toString() {
    return "ApiErrorBody: code - " + code + " message - " + message;
  }
}
