/*
 * Holds the views of a working-end-time setting together with the ProfileSummary item they show.
 * setItem is abstract; the subclass in this package stores the item in mItem and marks itself
 * dirty, and getItem reads that field back. The constructor stores the views a subclass passes:
 * title, switch, subtitle, save button, container, scroll view and barrier.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import profile.bluetooth.ProfileSummary;

public abstract class WorkingEndTimeBinding extends ViewDataBinding {
   public final ConstraintLayout container;
   /**
    * Null until setItem is called; getItem returns it as is.
    */
   protected ProfileSummary mItem;
   public final NestedScrollView scrollView;
   public final Button saveButton;
   public final TextView subtitleText;
   public final TextView titleText;
   public final Barrier workingEndTimeBarrier;
   public final SwitchCompat workingSwitch;

   protected WorkingEndTimeBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, SwitchCompat workingSwitch, TextView subtitleText, Button saveButton, ConstraintLayout container, NestedScrollView scrollView, Barrier workingEndTimeBarrier) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.workingSwitch = workingSwitch;
      this.subtitleText = subtitleText;
      this.saveButton = saveButton;
      this.container = container;
      this.scrollView = scrollView;
      this.workingEndTimeBarrier = workingEndTimeBarrier;
   }

   public abstract void setItem(ProfileSummary item);

   public ProfileSummary getItem() {
      return mItem;
   }
}
