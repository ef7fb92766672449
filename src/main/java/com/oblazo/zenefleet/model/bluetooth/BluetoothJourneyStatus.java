/*
 * Holds Bluetooth-related status flags, a method string and two lists of device strings as a
 * mutable bean that maps the same keys to and from JSON through Gson and to and from the Firebase
 * Realtime Database. Value equality and hashing cover all five fields, so two instances with equal
 * contents are interchangeable in sets and maps.
 */
package com.oblazo.zenefleet.model.bluetooth;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

/**
 * Lets Firebase skip stored keys that have no matching field, rather than logging warnings about
 * them when mapping a snapshot to this class.
 */
@IgnoreExtraProperties
public class BluetoothJourneyStatus {

  /**
   * Each field carries the same name for both Gson and Firebase, so JSON and database records use
   * identical keys; renaming one annotation without the other splits the two formats.
   */
  @SerializedName("enabled")
  @PropertyName("enabled")
  private Boolean enabled;
  @SerializedName("detected")
  @PropertyName("detected")
  private Boolean detected;
  @SerializedName("method")
  @PropertyName("method")
  private String method;
  @SerializedName("pairedDevices")
  @PropertyName("pairedDevices")
  private List<String> pairedDevices;
  @SerializedName("proximityDevices")
  @PropertyName("proximityDevices")
  private List<String> proximityDevices;

  /**
   * Firebase needs a public no-argument constructor to build instances before filling them through
   * the setters.
   */
  public BluetoothJourneyStatus() {
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Comparing getClass rather than using instanceof keeps a subclass instance from ever
    // equalling a base instance, so equals stays symmetric.
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    BluetoothJourneyStatus otherBJS = (BluetoothJourneyStatus) other;

    // Objects.equals treats two null fields as equal, and the lists compare element by element in
    // order, so [a, b] and [b, a] differ.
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
    // Hashes the same five fields that equals compares, so equal objects always give equal hashes.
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
   * The lists are stored as passed, so later changes the caller makes to them show up in this
   * object and in its hash.
   */
  public BluetoothJourneyStatus(Boolean enabled, Boolean detected, String method, List<String> pairedDevices, List<String> proximityDevices) {
    this.enabled = enabled;
    this.detected = detected;
    this.method = method;
    this.pairedDevices = pairedDevices;
    this.proximityDevices = proximityDevices;
  }
}
