/*
 * Binds an observable Profile's first and last names to two EditTexts in both directions.
 * setProfile, reached directly or through setVariable, registers the profile in observed slot 0
 * and sets bit 0x1. Property changes then reach onProfileChanged, which sets 0x1, 0x4 or 0x8,
 * while invalidateAll sets 0x10. executeBindings takes and clears the flags under the lock and
 * copies the names into the fields. On a full rebind it also installs text watchers whose inverse
 * listeners push edits back into the profile.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.profile.Profile;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProfileDetailsBinding extends EditProfileBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10, the
   * full-rebind bit, before any pass runs.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.profile_details_container, 3);
    sViewsWithIds.put(R.id.first_name_label, 4);
    sViewsWithIds.put(R.id.last_name_label, 5);
  }

  public ProfileDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
        sIncludes, sViewsWithIds));
  }
  private ProfileDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The observed-field count of 1 gives the single slot that setProfile's updateRegistration(0,
    // ...) uses. Slots 1 and 2 are not in sViewsWithIds, so mapBindings finds the two EditTexts
    // through their binding tags.
    super(bindingComponent, root, 1
        , (EditText) bindings[1]
        , (TextView) bindings[4]
        , (EditText) bindings[2]
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[3]
        );
    this.firstNameInput.setTag(null);
    this.lastNameInput.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  /**
   * Writes text from firstNameInput back into profile.firstName. When profile is null, the edit is
   * dropped.
   */
  private InverseBindingListener firstNameListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of profile.firstName
      String firstName = TextViewBindingAdapter.getTextString(firstNameInput);
      Profile profile = ProfileDetailsBinding.this.profile;
      boolean profileJavaLangObjectNull = profile != null;
      if (profileJavaLangObjectNull) {
        profile.setFirstName(firstName);
      }
    }
  };
  /**
   * Writes text from lastNameInput back into profile.lastName. When profile is null, the edit is
   * dropped.
   */
  private InverseBindingListener lastNameListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of profile.lastName
      String lastName = TextViewBindingAdapter.getTextString(lastNameInput);
      Profile profile = ProfileDetailsBinding.this.profile;
      boolean profileJavaLangObjectNull = profile != null;
      if (profileJavaLangObjectNull) {
        profile.setLastName(lastName);
      }
    }
  };
  @Override
  public void setProfile(Profile profile) {
    // Moves the observed registration to the new profile and drops any listener on the previous
    // one. A null profile leaves nothing observed.
    updateRegistration(0, profile);
    this.profile = profile;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(105);
    // requestRebind schedules executeBindings rather than running it, so several setter calls
    // before the next frame share one pass.
    super.requestRebind();
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the flags under the lock means any bit set while this pass runs stays
      // in the field and triggers the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String firstName = null;
    String lastName = null;
    // variable declarations
    Profile profile = this.profile;

    // 0x1d = 0x1|0x4|0x8|0x10. 0x15 leaves out the last-name bit and 0x19 leaves out the
    // first-name bit. So a first-name change (0x4) touches only firstNameInput.
    if ((dirtyFlags & 0x1dL) != 0) {
      // With a null profile both names stay null, so setText empties the fields.
      if (((dirtyFlags & 0x15L) != 0) && (profile != null)) {
        firstName = profile.getFirstName();
      }
      if (((dirtyFlags & 0x19L) != 0) && (profile != null)) {
        lastName = profile.getLastName();
      }
    }
    if ((dirtyFlags & 0x15L) != 0) {
      TextViewBindingAdapter.setText(this.firstNameInput, firstName);
    }
    // two-way listeners are attached only on a full rebind
    if ((dirtyFlags & 0x10L) != 0) {
      // Null before, on and after callbacks leave the inverse listener as the watcher's only
      // action. Since only bit 0x10 installs it, the watcher stays in place through later partial
      // rebinds.
      TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, this.firstNameListener);
      TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, this.lastNameListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.lastNameInput, lastName);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.profile is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (com.oblazo.zenefleet.BR.profile == variableId) {
            setProfile((Profile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Only observed slot 0, the profile, exists; a change reported for any other slot returns
    // false and causes no rebind.
    switch (localFieldId) {
        case 0 :
            return onProfileChanged((Profile) variable, fieldId);
    }
    return false;
  }
  /**
   * Returning true makes the base class request a rebind. An unrecognised field id sets no bit and
   * returns false, so that change is not shown.
   */
  private boolean onProfileChanged(Profile profile, int fieldId) {
    // whole profile changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // first name changed
    else if (fieldId == 51) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // last name changed
    else if (fieldId == 69) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

}
