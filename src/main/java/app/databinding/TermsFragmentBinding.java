/*
 * Binds a terms screen made of a root ConstraintLayout, an AppBarLayout hosting an included
 * terms_toolbar layout, a WebView, a CheckBox, a FrameLayout, a FloatingActionButton, a
 * LinearLayout with a TextView, a Button and an ImageButton, and a LoaderAnimationView. The
 * included toolbar has its own TermsToolbarBinding, registered as a contained binding, so the
 * pending check, invalidation and execution on this binding also reach the toolbar's. Change
 * notices from the toolbar set a local dirty bit, but executeBindings has no view of its own to
 * update and only clears flags before running the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

public class TermsFragmentBinding extends ContentScreenBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the AppBarLayout hosting the include, slot 2 the included
        // toolbar binding and slots 3 to 11 the views listed below by id; setIncludes marks slot 1
        // as the parent of a terms_toolbar include whose binding goes into slot 2.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(
            1
            , new String[] {"terms_toolbar"}
            , new int[] {2}
            , new int[] {R.layout.terms_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.terms_checked_layout, 3);
        viewsWithIds.put(R.id.terms_checked, 4);
        viewsWithIds.put(R.id.terms_fab, 5);
        viewsWithIds.put(R.id.terms_view, 6);
        viewsWithIds.put(R.id.error_view, 7);
        viewsWithIds.put(R.id.error_message, 8);
        viewsWithIds.put(R.id.error_button, 9);
        viewsWithIds.put(R.id.loading_view, 10);
        viewsWithIds.put(R.id.error_close_button, 11);
    }
    // views
    private final ConstraintLayout rootLayout;

    public TermsFragmentBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Both counts are 12, covering slot indices 0 to 11 used in the constructor below.
        this(component, root, mapBindings(component, root, 12, includedLayouts, viewsWithIds));
    }
    private TermsFragmentBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for observing the included toolbar binding,
        // which onFieldChange handles.
        super(component, root, 1
            , (AppBarLayout) bindings[1]
            , (Button) bindings[9]
            , (ImageButton) bindings[11]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (LoaderAnimationView) bindings[10]
            , (CheckBox) bindings[4]
            , (FrameLayout) bindings[3]
            , (FloatingActionButton) bindings[5]
            , (WebView) bindings[6]
            , (TermsToolbarBinding) bindings[2]
            );
        this.appBarLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar binding as a child of this one so the two are tied together for
        // later binding passes.
        setContainedBinding(includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags starts with all bits set, so a freshly built binding reports pending work
        // until its first pass.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change inside the toolbar alone leaves this binding's flags at zero, so the child is
        // asked as well.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; bit 0x1 is left for toolbar change notices.
                dirtyFlags = 0x2L;
        }
        // The child is invalidated too so the next pass also refreshes the toolbar's own
        // expressions.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged(((TermsToolbarBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is handled: it sets bit 0x1 and returns true, which makes the base class
     * request a rebind; any other id returns false and schedules nothing.
     */
    private boolean onToolbarChanged(TermsToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass, after this binding's flags are
        // cleared.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
