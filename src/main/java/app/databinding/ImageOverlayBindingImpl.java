/*
 * Binds a layout made of a ConstraintLayout root and one ImageView: mapBindings fills two slots,
 * the ImageView goes to the AddSavedLocationBinding constructor, and the root is kept in this
 * class's own rootLayout field. There are no variables or observed fields, so a binding pass only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblazo.zenefleet.R;

public class ImageOverlayBindingImpl extends AddSavedLocationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image view is found by id in slot 1; slot 0 is the root, reached through its binding
        // tag.
        sViewsWithIds.put(R.id.imageView2, 1);
    }
    private final ConstraintLayout rootLayout;

    // db flag for conditional binding
    private long mDirtyFlags = -1L;

    public ImageOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and the image view at 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImageOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // The parent constructor takes no root parameter, so the root is read from slot 0 after
        // super returns and its binding tag cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
