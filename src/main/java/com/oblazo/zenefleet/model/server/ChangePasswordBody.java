package com.oblazo.zenefleet.model.server;

/**
 * Body of v1/auth/change-password. Values are stored without any check; the server compares
 * newPassword with confirmPassword.
 */
public class ChangePasswordBody {

  public String currentPassword;
  public String newPassword;
  public String confirmPassword;

  public ChangePasswordBody(String currentPassword, String newPassword, String confirmPassword) {
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
    this.confirmPassword = confirmPassword;
  }
}
