/*
 * Lists the controller modes; toString returns each mode's fixed label, set once in the
 * constructor.
 */
package com.oblazo.zenefleet.controller;

public enum ControllerMode {
  HOLDING("Holding"),
  BENCHMARKING("Benchmarking"),
  PERFORMANCE("Performance"),
  E_LEARNING("ELearning"),
  E_LEARNING_WITH_DOCUMENTS("ELearningWithDocuments");

  private String label;

  ControllerMode(String label) {
    this.label = label;
  }

  @Override
  public String toString() {
    return label;
  }
}
