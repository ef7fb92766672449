/*
 * Holds the outcome of an activation code check, plus constant code and message text describing a
 * check that could not be completed.
 */
package com.oblazo.zenefleet.model.server;

public class ActivationCodeResponse {

  public static final String ERROR_CODE = "ERROR_CHECKING_ACTIVATION_CODE";
  public static final String ERROR_MESSAGE = "Activation code cannot be verified, check connectivity or try again";

  public String code;
  public String message;
  public boolean valid;

}
