/*
 * Abstract binding for a screen with a bottom navigation bar, a bottom sheet, a coordinator, a
 * loading overlay and a background layout, plus three nested ActionSnackbarBinding instances used
 * as warnings. A subclass constructor supplies every view and nested binding exactly once, and
 * screen code reads the final public fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends androidx.databinding.ViewDataBinding {

    public final BottomNavigationView bottomNavigation;
    public final LinearLayout bottomSheet;
    public final CoordinatorLayout coordinator;
    /**
     * The three ActionSnackbarBinding fields hold whole bindings of included layouts, not views;
     * BottomNavBindingImpl registers each one as a contained binding and runs their passes from
     * its own.
     */
    public final ActionSnackbarBinding optimisationWarning;
    public final ConstraintLayout loadingOverlay;
    public final ActionSnackbarBinding permissionWarning;
    public final ActionSnackbarBinding privacyWarning;
    public final ConstraintLayout background;

    protected BottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigation, LinearLayout bottomSheet,
            CoordinatorLayout coordinator, ActionSnackbarBinding optimisationWarning,
            ConstraintLayout loadingOverlay, ActionSnackbarBinding permissionWarning,
            ActionSnackbarBinding privacyWarning, ConstraintLayout background) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.bottomSheet = bottomSheet;
        this.coordinator = coordinator;
        this.optimisationWarning = optimisationWarning;
        this.loadingOverlay = loadingOverlay;
        this.permissionWarning = permissionWarning;
        this.privacyWarning = privacyWarning;
        this.background = background;
    }
}
