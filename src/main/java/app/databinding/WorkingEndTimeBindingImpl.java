/*
 * Binds a ProfileSummary item to a title, a switch, a subtitle and a save button. setVariable
 * routes the item variable to setItem, which stores it, sets dirty bit 2, notifies the change and
 * requests a rebind; invalidateAll sets bit 4. When either bit is set, executeBindings reads the
 * item's texts and its Bluetooth classification state. It then checks the switch to match that
 * state and hides the subtitle and save button when it is off.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

import profile.bluetooth.ProfileSummary;

public class WorkingEndTimeBindingImpl extends WorkingEndTimeBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsIdMap = new SparseIntArray();
   private long dirtyFlags = -1L;

   static {
      // Only slots 5 and 6 are found by id. Slots 0 to 4 are found by binding tags, which is why
      // the constructor sets five tags to null.
      viewsIdMap.put(R.id.container, 5);
      viewsIdMap.put(R.id.working_end_time_barrier, 6);
   }

   public WorkingEndTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsIdMap));
   }

   private WorkingEndTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[2], (SwitchCompat)bindings[1], (TextView)bindings[3], (Button)bindings[4], (ConstraintLayout)bindings[5], (NestedScrollView)bindings[0], (Barrier)bindings[6]);
      this.titleText.setTag((Object)null);
      this.workingSwitch.setTag((Object)null);
      this.subtitleText.setTag((Object)null);
      this.saveButton.setTag((Object)null);
      this.scrollView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // The item is read after the flags are copied and cleared. A setItem call that lands after
      // the copy sets bit 2 again, so its item is picked up on the next pass.
      ProfileSummary item = this.mItem;
      CharSequence title = null;
      CharSequence subtitle = null;
      boolean enabled = false;
      int visibility = View.VISIBLE;
      // Bit 2 comes from setItem and bit 4 from invalidateAll, and mask 6 catches either one. With
      // a null item, title and subtitle stay null and enabled stays false. The texts are then
      // cleared, the switch is unchecked, and the subtitle and save button are hidden.
      if ((dirty & 6L) != 0L) {
         if (item != null) {
            subtitle = item.getAssociatedDevicesText(this.getRoot().getContext());
            enabled = item.isBluetoothClassificationActive();
            title = item.getClassificationText(this.getRoot().getContext());
         }
         dirty |= enabled ? 16L : 8L;
         // subtitle and save button are only shown while the switch is on
         if (!enabled) {
            visibility = View.GONE;
         }
      }
      if ((dirty & 6L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
         androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.workingSwitch, enabled);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
         this.subtitleText.setVisibility(visibility);
         this.saveButton.setVisibility(visibility);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller can tell the variable was not
        // handled.
        if (com.oblazo.zenefleet.BR.item == variableId) {
            setItem((ProfileSummary) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public void setItem(ProfileSummary item) {
      // The field is set before the flag. executeBindings reads mItem only after taking the flags,
      // so it sees the new item.
      this.mItem = item;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(15);
      super.requestRebind();
   }
}
