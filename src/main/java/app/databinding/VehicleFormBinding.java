/*
 * Abstract base for the vehicle form binding. It holds the sixteen views of the form and two bound
 * values, vehicle and fuelTypeOptions. A subclass's setters store those values, and its listeners
 * and rebind pass read them. The constructor passes the root and the observer count to
 * ViewDataBinding, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.profile.ProfileVehicleFragment;

import com.oblazo.zenefleet.view.legacy.ui.views.BrightmileSpinner;
import com.oblazo.zenefleet.view.profile.Vehicle;

public abstract class VehicleFormBinding extends ViewDataBinding {

    /**
     * These view fields carry no nullness annotations; each holds exactly what the subclass
     * constructor passes in.
     */
    public final LinearLayout container;
    public final EditText engineSizeInput;
    public final TextView engineSizeError;
    public final TextView engineSizeLabel;
    public final TextView fuelTypeLabel;
    public final BrightmileSpinner fuelTypeSpinner;
    public final EditText makeInput;
    public final TextView makeLabel;
    public final EditText modelInput;
    public final TextView modelLabel;
    public final NestedScrollView scrollContainer;
    public final EditText registrationNumberInput;
    public final TextView registrationNumberError;
    public final TextView registrationNumberLabel;
    public final TextView vehicleTypeLabel;
    public final BrightmileSpinner vehicleTypeSpinner;
    /**
     * Null until setVehicle stores one. While it is null, the inverse listeners in
     * VehicleEditBinding skip their writes.
     */
    protected Vehicle vehicle;
    /**
     * Supplies the index and value mappings for both spinners, vehicle type as well as fuel type.
     * While it is null, the spinners fall back to position 0 and their selections are not written
     * back.
     */
    protected ProfileVehicleFragment fuelTypeOptions;

    /**
     * Many of the sixteen view arguments share a type, such as the TextView labels and errors, so
     * their order must match the order the subclass passes them in.
     */
    protected VehicleFormBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , EditText engineSizeInput
            , TextView engineSizeError
            , TextView engineSizeLabel
            , TextView fuelTypeLabel
            , BrightmileSpinner fuelTypeSpinner
            , EditText makeInput
            , TextView makeLabel
            , EditText modelInput
            , TextView modelLabel
            , NestedScrollView scrollContainer
            , EditText registrationNumberInput
            , TextView registrationNumberError
            , TextView registrationNumberLabel
            , TextView vehicleTypeLabel
            , BrightmileSpinner vehicleTypeSpinner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.engineSizeInput = engineSizeInput;
        this.engineSizeError = engineSizeError;
        this.engineSizeLabel = engineSizeLabel;
        this.fuelTypeLabel = fuelTypeLabel;
        this.fuelTypeSpinner = fuelTypeSpinner;
        this.makeInput = makeInput;
        this.makeLabel = makeLabel;
        this.modelInput = modelInput;
        this.modelLabel = modelLabel;
        this.scrollContainer = scrollContainer;
        this.registrationNumberInput = registrationNumberInput;
        this.registrationNumberError = registrationNumberError;
        this.registrationNumberLabel = registrationNumberLabel;
        this.vehicleTypeLabel = vehicleTypeLabel;
        this.vehicleTypeSpinner = vehicleTypeSpinner;
    }

    /**
     * Implementations also re-register the vehicle for change tracking, as VehicleEditBinding does
     * in slot 0.
     */
    public abstract void setVehicle(@Nullable Vehicle vehicle);

    /**
     * The parameter is the fragment that maps type strings to spinner positions and back.
     */
    public abstract void setFuelTypeOptions(@Nullable ProfileVehicleFragment profileVehicleFragment);

}
