/*
 * Holds two device identifier strings, with value equality over both so instances can be compared
 * or used as map keys.
 */
package com.oblazo.zenefleet.model.server;

import android.text.TextUtils;

public class AndroidDeviceId {

  private String syterixDeviceId;
  private String deviceId;

  @Override
  public boolean equals(Object o) {

    // instanceof is false for null, so a null argument returns false without a separate check.
    if (!(o instanceof AndroidDeviceId)) {
      return false;
    }

    AndroidDeviceId other = (AndroidDeviceId) o;

    // TextUtils.equals counts two nulls as equal, so two instances with all fields unset compare
    // equal.
    return (TextUtils.equals(this.deviceId, other.deviceId) &&
        TextUtils.equals(this.syterixDeviceId, other.syterixDeviceId));
  }

  @Override
  public int hashCode() {
    // A null field hashes as 0, and the first hash is multiplied by 31 before the second is added,
    // so swapping the two values usually changes the hash.
    int result = this.deviceId != null ? this.deviceId.hashCode() : 0;
    result = 31 * result + (this.syterixDeviceId != null ? this.syterixDeviceId.hashCode() : 0);
    return result;
  }

  public String getSyterixDeviceId() {
    return this.syterixDeviceId;
  }

  public String getDeviceId() {
    return this.deviceId;
  }

  public void setSyterixDeviceId(String syterixDeviceId) {
    this.syterixDeviceId = syterixDeviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }
}
