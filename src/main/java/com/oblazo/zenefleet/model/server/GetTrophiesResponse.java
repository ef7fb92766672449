/*
 * Holds a trophy snapshot as a version, a current level, an array of progress entries and a
 * last-updated long, all fixed at construction.
 */
package com.oblazo.zenefleet.model.server;

import com.oblazo.zenefleet.model.Collection;

public class GetTrophiesResponse {

  private final int version;
  private final int currentLevel;
  /**
   * Collection here is the model's own type, not java.util; the array is kept and returned by
   * reference, so callers can change its elements.
   */
  private final Collection[] progress;
  private final long lastUpdated;

  public GetTrophiesResponse(int version, int currentLevel, Collection[] progress, long lastUpdated) {
    this.version = version;
    this.currentLevel = currentLevel;
    this.progress = progress;
    this.lastUpdated = lastUpdated;
  }

  public int getCurrentLevel() {
    return currentLevel;
  }

  public long getLastUpdated() {
    return lastUpdated;
  }

  public Collection[] getProgress() {
    return progress;
  }

  public int getVersion() {
    return version;
  }
}
