/*
 * Abstract binding for a layout that holds nine view references and two bindable variables: an
 * action handler of type PermissionItem and a PermissionActivity.PermissionMode. A subclass passes
 * the views in through the constructor and implements the two setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.PermissionItem;
import com.oblazo.zenefleet.feature.permissions.activities.PermissionActivity;
import com.oblazo.zenefleet.view.legacy.ui.views.OnboardingViewGroup;

public abstract class PermissionBinding extends ViewDataBinding {

    /**
     * These hold the current variable values and stay null until they are assigned.
     */
    protected PermissionItem mActionHandler;
    protected PermissionActivity.PermissionMode mPermissionHandler;
    @androidx.annotation.NonNull
    public final android.widget.Button continueButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @androidx.annotation.NonNull
    public final View dividerView;
    @androidx.annotation.NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @androidx.annotation.NonNull
    public final android.widget.ImageView logoImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final OnboardingViewGroup onboardingGroup;
    @androidx.annotation.NonNull
    public final View footerDivider;

    /**
     * Passes the binding component, the root view and the count of observed local fields to
     * ViewDataBinding, then stores each view in its final field. None of these references can
     * change after construction.
     */
    protected PermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button continueButton
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , View dividerView
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , android.widget.ImageView logoImage
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , OnboardingViewGroup onboardingGroup
        , View footerDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.appBarLayout = appBarLayout;
        this.dividerView = dividerView;
        this.fab = fab;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.onboardingGroup = onboardingGroup;
        this.footerDivider = footerDivider;
    }

    /**
     * Both setters accept null, and the subclass decides what a null variable does to the views.
     */
    public abstract void setPermissionHandler(@androidx.annotation.Nullable PermissionActivity.PermissionMode permissionHandler);
    public abstract void setActionHandler(@androidx.annotation.Nullable PermissionItem actionHandler);

}
