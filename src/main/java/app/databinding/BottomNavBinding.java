package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Exposes the bottom navigation screen's views. The top, middle and bottom snackbars are included
 * layouts.
 */
public abstract class BottomNavBinding extends androidx.databinding.ViewDataBinding {

    public final BottomNavigationView bottomNavigation;
    public final LinearLayout topBar;
    public final CoordinatorLayout contentContainer;
    /**
     * Included layouts arrive as their own bindings, not as plain views. Their child views are
     * reached through them.
     */
    public final ActionSnackbarBinding snackbarTop;
    public final ConstraintLayout overlay;
    public final ActionSnackbarBinding snackbarMiddle;
    public final ActionSnackbarBinding snackbarBottom;
    public final ConstraintLayout rootLayout;

    /**
     * Argument order has to match the subclass call, which passes views by slot index. Swapping
     * two same-typed arguments still compiles.
     */
    protected BottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigation, LinearLayout topBar,
            CoordinatorLayout contentContainer, ActionSnackbarBinding snackbarTop,
            ConstraintLayout overlay, ActionSnackbarBinding snackbarMiddle,
            ActionSnackbarBinding snackbarBottom, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.topBar = topBar;
        this.contentContainer = contentContainer;
        this.snackbarTop = snackbarTop;
        this.overlay = overlay;
        this.snackbarMiddle = snackbarMiddle;
        this.snackbarBottom = snackbarBottom;
        this.rootLayout = rootLayout;
    }
}
