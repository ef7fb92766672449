/*
 * Concrete binding for the sign-in layout: the public constructor locates the eleven views with
 * mapBindings, and the private one casts each array slot into the fields of FragmentSigninBinding.
 * No variables or observed fields exist. invalidateAll, hasPendingBindings and executeBindings
 * therefore only set, test and clear one dirty bit, and never touch the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;

public class FragmentSigninBindingImpl extends FragmentSigninBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids here map to slots 1 to 10 of the bindings array; slot 0 is the root ConstraintLayout,
    // which needs no entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.email_address_label, 2);
    sViewsWithIds.put(R.id.email_address_edit, 3);
    sViewsWithIds.put(R.id.email_address_error, 4);
    sViewsWithIds.put(R.id.password_label, 5);
    sViewsWithIds.put(R.id.password_edit, 6);
    sViewsWithIds.put(R.id.password_visibility, 7);
    sViewsWithIds.put(R.id.password_error, 8);
    sViewsWithIds.put(R.id.forgot_password, 9);
    sViewsWithIds.put(R.id.password_group, 10);
  }

  public FragmentSigninBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 11 equals the highest slot, 10, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentSigninBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: emailAddressEdit takes slot
    // 3 and passwordGroup slot 10, for example. A wrong index either fails the cast or binds a
    // different view of the same type.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // The root's tag is cleared before setRootTag stores this binding on root.
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Queues the first pass, so the dirty bit is set from creation.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x1 is the single bit this layout has.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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

    /**
     * Answers true for any id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
