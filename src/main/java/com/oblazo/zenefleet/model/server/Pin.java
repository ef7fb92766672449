/*
 * Holds one pin entry for a domain: the domain, an expiry string, a hash algorithm name and the
 * pin value. All four are plain strings stored as given.
 */
package com.oblazo.zenefleet.model.server;

public class Pin {

  private String domain;
  /**
   * Expiry is kept as a raw string; nothing here parses it or compares it with the current time.
   */
  private String expire;
  private String hashAlgorithm;
  private String pin;

  public String getDomain() {
    return this.domain;
  }

  public String getExpire() {
    return this.expire;
  }

  public String getHashAlgorithm() {
    return this.hashAlgorithm;
  }

  public String getPin() {
    return this.pin;
  }

  public void setDomain(String domain) {
    this.domain = domain;
  }

  public void setExpire(String expire) {
    this.expire = expire;
  }

  public void setHashAlgorithm(String hashAlgorithm) {
    this.hashAlgorithm = hashAlgorithm;
  }

  public void setPin(String pin) {
    this.pin = pin;
  }
}
