/*
 * Abstract binding whose only view is an OnboardingViewGroup; a subclass passes that view in and
 * it is stored as given.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.view.legacy.ui.views.OnboardingViewGroup;

public abstract class OnboardingBinding extends ViewDataBinding {
    public final OnboardingViewGroup onboardingView;

    protected OnboardingBinding(Object obj, View view, int localFieldCount, OnboardingViewGroup onboardingViewGroup) {
        super(obj, view, localFieldCount);
        this.onboardingView = onboardingViewGroup;
    }
}
