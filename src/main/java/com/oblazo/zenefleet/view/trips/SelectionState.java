/*
 * Holds one boolean selection flag on a BaseObservable so a binding layout can read it through
 * isSelected.
 */
package com.oblazo.zenefleet.view.trips;

import androidx.databinding.BaseObservable;

public class SelectionState extends BaseObservable {

  
  private boolean selected;

  
  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
  
}
