/*
 * Carries a code and message from a feedback reply, with a readable toString for logging.
 */
package com.oblazo.zenefleet.model.server;

public class FeedbackResponse {

  public String code;
  public String message;

  @Override
  public String toString() {
    return "FeedbackResponse: code - " + code +  " message - " + message;
  }
}
