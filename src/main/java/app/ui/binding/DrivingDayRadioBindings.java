/*
 * Data-binding adapter for a DrivingDayRadioButton: it registers the caller's check listener and,
 * under two-way binding, also notifies the InverseBindingListener on each change.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import com.oblazo.zenefleet.view.legacy.ui.views.CheckableItem;
import com.oblazo.zenefleet.view.legacy.ui.views.DrivingDayRadioButton;

public class DrivingDayRadioBindings {

    private static void dispatchCheckedChange(CheckableItem.ItemCheckListener listener, InverseBindingListener binding, View view, boolean selected) {
        if (listener != null) {
            listener.onCheckedChanged(view, selected);
        }
        // Runs after the listener on every change, even when no listener is given, so the bound
        // value is read back after listener side effects.
        binding.onChange();
    }

    public static void bindCheckedChangeListener(DrivingDayRadioButton button, final CheckableItem.ItemCheckListener listener, final InverseBindingListener binding) {
        // With no inverse binding, the listener is registered directly without the wrapper.
        if (binding == null) {
            button.addCheckedListener(listener);
        } else {
            button.addCheckedListener((view, selected) ->
                    dispatchCheckedChange(listener, binding, view, selected));
        }
    }
}
