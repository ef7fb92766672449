package com.oblazo.zenefleet.model.bluetooth;

import java.util.List;
import java.util.Objects;

import mg.c_2;

import od.e_2;
import od.g_2;

@e_2
public class BluetoothJourneyStatus {

  @c_2("enabled")
  @g_2("enabled")
  private Boolean enabled;
  @c_2("detected")
  @g_2("detected")
  private Boolean detected;
  @c_2("method")
  @g_2("method")
  private String method;
  @c_2("pairedDevices")
  @g_2("pairedDevices")
  private List<String> pairedDevices;
  @c_2("proximityDevices")
  @g_2("proximityDevices")
  private List<String> proximityDevices;

  public BluetoothJourneyStatus() {
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Comparing classes means a subclass instance never equals a base instance, which keeps equals
    // symmetric.
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    BluetoothJourneyStatus otherBJS = (BluetoothJourneyStatus) other;

    // Two null fields count as equal. Lists compare element by element in order, so the same
    // devices in another order are unequal.
    return (Objects.equals(this.enabled, otherBJS.enabled) &&
        Objects.equals(this.detected, otherBJS.detected) &&
        Objects.equals(this.method, otherBJS.method) &&
        Objects.equals(this.pairedDevices, otherBJS.pairedDevices) &&
        Objects.equals(this.proximityDevices, otherBJS.proximityDevices));

  }

  public Boolean getDetected() {
    return this.detected;
  }

  public Boolean getEnabled() {
    return this.enabled;
  }

  public String getMethod() {
    return this.method;
  }

  public List<String> getPairedDevices() {
    return this.pairedDevices;
  }

  public List<String> getProximityDevices() {
    return this.proximityDevices;
  }

  @Override
  public int hashCode() {
    return Objects.hash(enabled, detected, method, pairedDevices, proximityDevices);
  }

  public void setDetected(Boolean detected) {
    this.detected = detected;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  public void setMethod(String method) {
    this.method = method;
  }

  public void setPairedDevices(List<String> pairedDevices) {
    this.pairedDevices = pairedDevices;
  }

  public void setProximityDevices(List<String> proximityDevices) {
    this.proximityDevices = proximityDevices;
  }

  @Override
  public String toString() {
    return "BluetoothJourneyStatus{" +
        "enabled=" + enabled +
        ", detected=" + detected +
        ", method='" + method + '\'' +
        ", pairedDevices=" + pairedDevices +
        ", proximityDevices=" + proximityDevices +
        '}';
  }

  /**
   * Lists are stored as passed, so later changes by the caller show up here and alter hashCode.
   */
  public BluetoothJourneyStatus(Boolean enabled, Boolean detected, String method, List<String> pairedDevices, List<String> proximityDevices) {
    this.enabled = enabled;
    this.detected = detected;
    this.method = method;
    this.pairedDevices = pairedDevices;
    this.proximityDevices = proximityDevices;
  }
}
