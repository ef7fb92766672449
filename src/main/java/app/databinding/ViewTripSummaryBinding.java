package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the default (layout/) variant of view_trip_summary. The layout-ldrtl/ variant holds
 * the same views under the same ids, so this variant binds them exactly as
 * TripSummaryBindingLdrtlImpl does.
 */
public class ViewTripSummaryBinding extends TripSummaryBindingLdrtlImpl {

    public ViewTripSummaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
