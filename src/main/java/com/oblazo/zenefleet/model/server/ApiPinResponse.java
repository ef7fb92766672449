/*
 * Holds a list of Pin entries together with an update timestamp string from a server reply.
 */
package com.oblazo.zenefleet.model.server;

import java.util.List;

public class ApiPinResponse {

  private List<Pin> pins;
  /**
   * The stored field is snake_case while the accessors use camelCase, so mapping by field name
   * expects the key updated_at.
   */
  private String updated_at;

  public List<Pin> getPins() {
    return this.pins;
  }

  public String getUpdatedAt() {
    return this.updated_at;
  }

  public void setPins(List<Pin> pins) {
    this.pins = pins;
  }

  public void setUpdatedAt(String updatedAt) {
    this.updated_at = updatedAt;
  }
}
