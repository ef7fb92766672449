/*
 * Binds a vehicle form to a Vehicle in both directions. setVehicle registers the vehicle in
 * observer slot 0, so its property changes reach onFieldChange and onChangeVehicle, which set one
 * dirty bit per property. setFuelTypeOptions stores the fragment that turns type strings into
 * spinner positions and back. executeBindings copies each property into its input or spinner,
 * shows the engine views only when the vehicle says so, and on a full refresh attaches six inverse
 * listeners. Those listeners write edits back into the vehicle, and skip the write while no
 * vehicle, or for the spinners no options fragment, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import app.profile.ProfileVehicleFragment;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.legacy.ui.views.BrightmileSpinner;
import com.oblazo.zenefleet.view.profile.Vehicle;

public class VehicleEditBinding extends VehicleFormBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Views with no bound expressions take slots 8 to 15 by id. Slots 1 to 7 hold the bound
        // inputs, spinners and engine size label, and slot 0 holds the scroll container root.
        viewIdMap.put(R.id.container, 8);
        viewIdMap.put(R.id.registration_number_label, 9);
        viewIdMap.put(R.id.registration_number_error, 10);
        viewIdMap.put(R.id.make_label, 11);
        viewIdMap.put(R.id.model_label, 12);
        viewIdMap.put(R.id.vehicle_type_label, 13);
        viewIdMap.put(R.id.fuel_type_label, 14);
        viewIdMap.put(R.id.engine_size_error, 15);
    }

    @NonNull
    private InverseBindingListener engineSizeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vehicle.engineSize
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(engineSizeInput);
            Vehicle vehicle = VehicleEditBinding.this.vehicle;

            if (vehicle != null) {
                vehicle.setEngineSize(callbackArg_0);
            }
        }
    };
    @NonNull
    private InverseBindingListener fuelTypeListener = new InverseBindingListener() {
        // Converts the selected position into a fuel type value through the options fragment. Both
        // the vehicle and the fragment must be set, or the selection is not written back.
        @Override
        public void onChange() {
            // Inverse of vehicle.fuelType
            int callbackArg_0 = fuelTypeSpinner.getSelectedItemPosition();
            ProfileVehicleFragment fuelTypeOptions = VehicleEditBinding.this.fuelTypeOptions;
            Vehicle vehicle = VehicleEditBinding.this.vehicle;

            if (vehicle != null && fuelTypeOptions != null) {
                vehicle.setFuelType(fuelTypeOptions.getFuelTypeValue(callbackArg_0));
            }
        }
    };
    @NonNull
    private InverseBindingListener makeWatcher = new InverseBindingListener() {
        // Copies the make text into the vehicle on each change, once executeBindings has attached
        // it.
        @Override
        public void onChange() {
            // Inverse of vehicle.make
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(makeInput);
            Vehicle vehicle = VehicleEditBinding.this.vehicle;

            if (vehicle != null) {
                vehicle.setMake(callbackArg_0);
            }
        }
    };
    @NonNull
    private InverseBindingListener modelWatcher = new InverseBindingListener() {
        // Copies the model text into the vehicle on each change; nothing is written while the
        // vehicle is null.
        @Override
        public void onChange() {
            // Inverse of vehicle.model
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(modelInput);
            Vehicle vehicle = VehicleEditBinding.this.vehicle;

            if (vehicle != null) {
                vehicle.setModel(callbackArg_0);
            }
        }
    };
    @NonNull
    private InverseBindingListener registrationWatcher = new InverseBindingListener() {
        // Copies the registration number text into the vehicle on each change; nothing is written
        // while the vehicle is null.
        @Override
        public void onChange() {
            // Inverse of vehicle.registrationNumber
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(registrationNumberInput);
            Vehicle vehicle = VehicleEditBinding.this.vehicle;

            if (vehicle != null) {
                vehicle.setRegistrationNumber(callbackArg_0);
            }
        }
    };
    @NonNull
    private InverseBindingListener vehicleTypeListener = new InverseBindingListener() {
        // The vehicle type mapping also comes from the fuelTypeOptions fragment, through
        // getVehicleTypeValue, so this listener also needs that fragment to be set.
        @Override
        public void onChange() {
            // Inverse of vehicle.vehicleType
            int callbackArg_0 = vehicleTypeSpinner.getSelectedItemPosition();
            ProfileVehicleFragment fuelTypeOptions = VehicleEditBinding.this.fuelTypeOptions;
            Vehicle vehicle = VehicleEditBinding.this.vehicle;

            if (vehicle != null && fuelTypeOptions != null) {
                vehicle.setVehicleType(fuelTypeOptions.getVehicleTypeValue(callbackArg_0));
            }
        }
    };

    public VehicleEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 to 7 for the root and bound views, 8 to 15 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdMap));
    }

    private VehicleEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives a single observer slot, which setVehicle uses for the vehicle.
        // The arguments are not in slot order, so each cast must match the view at its slot.
        super(bindingComponent, root, 1, (LinearLayout) bindings[8]
                , (EditText) bindings[7], (TextView) bindings[15]
                , (TextView) bindings[6], (TextView) bindings[14]
                , (BrightmileSpinner) bindings[5]
                , (EditText) bindings[2], (TextView) bindings[11]
                , (EditText) bindings[3], (TextView) bindings[12]
                , (NestedScrollView) bindings[0], (EditText) bindings[1]
                , (TextView) bindings[10], (TextView) bindings[9]
                , (TextView) bindings[13], (BrightmileSpinner) bindings[4]
        );
        this.engineSizeInput.setTag(null);
        this.engineSizeLabel.setTag(null);
        this.fuelTypeSpinner.setTag(null);
        this.makeInput.setTag(null);
        this.modelInput.setTag(null);
        this.scrollContainer.setTag(null);
        this.registrationNumberInput.setTag(null);
        this.vehicleTypeSpinner.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x100, which is part of every mask, so the first pass fills every
        // view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 is the only bit that attaches the inverse listeners, so they are attached
            // on each full refresh and not on single property changes.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVehicle(@Nullable Vehicle Vehicle) {
        // updateRegistration swaps the object observed in slot 0: the previous vehicle stops
        // reporting to this binding, and the new one, if not null, starts.
        updateRegistration(0, Vehicle);
        this.vehicle = Vehicle;
        synchronized (this) {
            // Bit 0x1 is in every vehicle mask, so a new vehicle refreshes all text fields, the
            // engine visibility and both spinners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setFuelTypeOptions(@Nullable ProfileVehicleFragment FuelTypeOptions) {
        this.fuelTypeOptions = FuelTypeOptions;
        synchronized (this) {
            // Bit 0x2 only reaches masks 0x143 and 0x123, so new options re-select both spinners
            // without rewriting any text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // An id matching neither variable returns false. A value of the wrong type throws at the
        // cast.
        boolean variableSet = true;
        if (com.oblazo.zenefleet.BR.vehicle == variableId) {
            setVehicle((Vehicle) variable);
        }
        else if (com.oblazo.zenefleet.BR.fuelTypeOptions == variableId) {
            setFuelTypeOptions((ProfileVehicleFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the vehicle from setVehicle; any other slot reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeVehicle((Vehicle) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit that belongs to the changed property of the bound vehicle
    private boolean onChangeVehicle(Vehicle Vehicle, int fieldId) {
        // Field id 0 maps to bit 0x1, the same bit setVehicle sets, so it refreshes every field of
        // the form.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 87) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 182) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other field id returns false and schedules nothing. Engine visibility is recomputed
        // only under bits 0x1 or 0x100.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means a change that arrives during
            // this pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        boolean vehicleShowingEngine = false;
        int vehicleShowingEngineViewVISIBLEViewGONE = 0;
        String vehicleFuelType = null;
        Vehicle vehicle = this.vehicle;
        String vehicleVehicleType = null;
        String vehicleRegistrationNumber = null;
        ProfileVehicleFragment fuelTypeOptions = this.fuelTypeOptions;
        String vehicleModel = null;
        int fuelTypeOptionsGetVehicleTypeIndexVehicleVehicleType = 0;
        int fuelTypeOptionsGetFuelTypeIndexVehicleFuelType = 0;
        String vehicleEngineSize = null;
        String vehicleMake = null;

        // 0x1ff covers every vehicle and options bit plus 0x100. When none of them is set, no
        // getter is called.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each property mask is its own bit plus 0x1 for a new vehicle and 0x100 for a full
            // refresh. For example, make uses 0x8 | 0x1 | 0x100 = 0x109.
            if ((dirtyFlags & 0x109L) != 0) {
                // read vehicle.make
                if (vehicle != null) {
                    vehicleMake = vehicle.getMake();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                // read vehicle.engineSize
                if (vehicle != null) {
                    vehicleEngineSize = vehicle.getEngineSize();
                }
            }
            // The two type masks also include 0x2, because new options need the current type
            // strings to compute spinner positions.
            if ((dirtyFlags & 0x143L) != 0) {
                // read vehicle.fuelType
                if (vehicle != null) {
                    vehicleFuelType = vehicle.getFuelType();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                // read vehicle.registrationNumber
                if (vehicle != null) {
                    vehicleRegistrationNumber = vehicle.getRegistrationNumber();
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {

                // read vehicle.showingEngine
                if (vehicle != null) {
                    // With no vehicle the flag stays false, so the engine label and input are
                    // hidden.
                    vehicleShowingEngine = vehicle.isShowingEngine();
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if (vehicleShowingEngine) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read vehicle.showingEngine ? View.VISIBLE : View.GONE
                vehicleShowingEngineViewVISIBLEViewGONE = ((vehicleShowingEngine) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x123L) != 0) {
                // read vehicle.vehicleType
                if (vehicle != null) {
                    vehicleVehicleType = vehicle.getVehicleType();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                // read vehicle.model
                if (vehicle != null) {
                    vehicleModel = vehicle.getModel();
                }
            }
        }
        if ((dirtyFlags & 0x163L) != 0) {

            // Without an options fragment both indices stay 0, so each spinner is set to its first
            // position.
            if ((dirtyFlags & 0x123L) != 0) {
                // read fuelTypeOptions.getVehicleTypeIndex(vehicle.vehicleType)
                if (fuelTypeOptions != null) {
                    fuelTypeOptionsGetVehicleTypeIndexVehicleVehicleType = fuelTypeOptions.getVehicleTypeIndex(vehicleVehicleType);
                }
            }
            if ((dirtyFlags & 0x143L) != 0) {
                // read fuelTypeOptions.getFuelTypeIndex(vehicle.fuelType)
                if (fuelTypeOptions != null) {
                    fuelTypeOptionsGetFuelTypeIndexVehicleFuelType = fuelTypeOptions.getFuelTypeIndex(vehicleFuelType);
                }
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The setText adapter leaves the view untouched when the text is unchanged, so
            // rebinding the value a watcher just wrote does not rewrite the input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.engineSizeInput, vehicleEngineSize);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // Label and input hide and show together; engineSizeError is not changed here.
            this.engineSizeInput.setVisibility(vehicleShowingEngineViewVISIBLEViewGONE);
            this.engineSizeLabel.setVisibility(vehicleShowingEngineViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Only the inverse listener is passed to each input; the before, on and after text
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.engineSizeInput, null, null, null, engineSizeWatcher);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.fuelTypeSpinner, null, null, fuelTypeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.makeInput, null, null, null, makeWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.modelInput, null, null, null, modelWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registrationNumberInput, null, null, null, registrationWatcher);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.vehicleTypeSpinner, null, null, vehicleTypeListener);
        }
        if ((dirtyFlags & 0x143L) != 0) {

            // The spinner position comes from getFuelTypeIndex of the vehicle's fuel type, or 0
            // when either the vehicle or the options fragment is missing.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelection(this.fuelTypeSpinner, fuelTypeOptionsGetFuelTypeIndexVehicleFuelType);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.makeInput, vehicleMake);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelInput, vehicleModel);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationNumberInput, vehicleRegistrationNumber);
        }
        if ((dirtyFlags & 0x123L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelection(this.vehicleTypeSpinner, fuelTypeOptionsGetVehicleTypeIndexVehicleVehicleType);
        }
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
