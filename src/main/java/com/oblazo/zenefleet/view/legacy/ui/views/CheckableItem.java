/*
 * Extends Checkable so a view can register listeners, which it calls with itself and its new
 * checked state.
 */
package com.oblazo.zenefleet.view.legacy.ui.views;

import android.view.View;
import android.widget.Checkable;

public interface CheckableItem extends Checkable {

  void removeCheckedListener(ItemCheckListener listener);

  void addCheckedListener(ItemCheckListener listener);

  interface ItemCheckListener {

    void onCheckedChanged(View buttonView, boolean isChecked);
  }
}
