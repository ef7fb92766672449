/*
 * Edits the user's vehicle: registration, make, model, vehicle type, fuel type and engine size.
 * inflateContentStub inflates and binds the form; through onStubInflated and disableView it
 * installs the registration validator and the spinner code lists, then starts observing the
 * vehicle from VehicleViewModel. When the view model sends a vehicle that differs from the current
 * one, enableContent copies it into editedVehicle and attaches VehicleChangeCallback. Every
 * property change then re-runs hasUnsavedChanges to enable or disable saving. trySave sends
 * editedVehicle to the view model, and handleSaveResult processes the outcome.
 */
package app.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.AppSession;
import ci.AnalyticsEvents;
import app.screens.SaveableFragment;
import app.databinding.VehicleFormBinding;
import app.locations.ProfileViewModel;
import app.util.AfterTextChangedWatcher;
import app.util.AppLog;
import app.util.Resource;
import app.util.TextFormatUtils;
import app.validation.InputValidator;
import app.viewmodel2.VehicleViewModel;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.profile.Vehicle;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ProfileVehicleFragment extends SaveableFragment {

    private static final String TAG = AppLog.tagFor(ProfileVehicleFragment.class);
    private VehicleFormBinding vehicleBinding;
    private VehicleViewModel vehicleViewModel;
    /**
     * The last vehicle received from the view model, left unedited as the baseline that
     * hasUnsavedChanges compares against. It is null until the first successful emission and is
     * reset for each new view.
     */
    private Vehicle vehicle;
    private InputValidator.FocusValidator focusListener;
    /**
     * Set from each received vehicle and read in handleSaveResult to decide whether a successful
     * save refreshes the view model.
     */
    private boolean vehicleIncomplete;
    /**
     * The working copy bound to the form. enableContent creates it from vehicle, and trySave sends
     * it to saveVehicle.
     */
    private Vehicle editedVehicle;

    private final AfterTextChangedWatcher expenseWatcher = new AfterTextChangedWatcher(this::onExpenseChanged);
    /**
     * Code lists read by index: a spinner position maps to the code at the same index, so they
     * must line up with the display-text arrays given to the adapters.
     */
    private List<String> vehicleTypeValues;
    private List<String> fuelTypeValues;
    private VehicleChangeCallback vehicleChangeCallback;

    /**
     * Called from disableView, before any vehicle arrives, so the index lookups have lists to read
     * by the time enableContent binds the form.
     */
    private void setupSpinnerValues() {
        vehicleTypeValues = Arrays.asList(getResources().getStringArray(R.array.vehicle_type_values));
        fuelTypeValues = Arrays.asList(getResources().getStringArray(R.array.vehicle_fuel_type_values));

    }

    /**
     * Hides the registration error as soon as the user types; showing it again is left to the
     * focus validator.
     */
    private void onExpenseTextChanged(Editable editable) {
        vehicleBinding.registrationNumberError.setVisibility(View.GONE);
    }

    @Override
    protected void inflateContentStub(ViewStub stub) {
        // The listener is set before inflate so that onStubInflated has bound vehicleBinding
        // before the code below needs it.
        stub.setOnInflateListener(this::onStubInflated);
        stub.setLayoutResource(R.layout.fragment_profile_vehicle);
        stub.inflate();

        // The page state is shared at activity scope, while the vehicle view model is scoped to
        // this fragment. observeVehicle casts pageState, so it must be assigned first.
        pageState = new ViewModelProvider(activity).get(ProfileViewModel.class);
        vehicleViewModel = new ViewModelProvider(this).get(VehicleViewModel.class);
        observeVehicle();

    }

    private void onStubInflated(ViewStub stub, View inflated) {
        vehicleBinding = DataBindingUtil.bind(inflated);
        // A new view starts empty, so the next emission must populate it.
        vehicle = null;
        vehicleChangeCallback = new VehicleChangeCallback();
        disableView(inflated);
    }

    private void observeVehicle() {
        // Tied to the view's lifecycle, so each view has a single observer.
        vehicleViewModel.getVehicle((ProfileViewModel) pageState).observe(getViewLifecycleOwner(), this::onVehicleRetrieved);
    }

    /**
     * Stores the expense only when the trimmed text is non-empty, parses as a decimal and a
     * working copy exists; otherwise the previous expense is kept.
     */
    private void onExpenseChanged(Editable text) {
        String numberString = text.toString().trim();
        if (!TextUtils.isEmpty(numberString) && TextFormatUtils.isDecimalNumber(numberString) && editedVehicle != null) {
            Double value = TextFormatUtils.parseDecimal(numberString);
            editedVehicle.setExpenseNum(value);
        }
    }
    /**
     * An emission equal to the current vehicle is skipped, so the same data does not rebuild the
     * form and replace editedVehicle, which would drop edits in progress. An error resource goes
     * to the activity's error handler.
     */
    private void onVehicleRetrieved(Resource<Vehicle> resource) {
        if (Resource.isOk(resource)) {
            Vehicle model = resource.getData();
            if (!Objects.equals(vehicle, model)) {

                vehicleIncomplete =!model.isVehicleIncomplete();
                AppLog.logIfInitialized(TAG, "onVehicleRetrieved vehicle found");
                vehicle = model;
                enableContent();
            } else {
                AppLog.logIfInitialized(TAG, "onVehicleRetrieved no vehicle");
            }
        } else {
            activity.handleError(resource);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setTitle(R.string.profile_vehicle_details);

        return view;
    }

    /**
     * After the base discard, navigates up only once a vehicle has loaded; with none loaded, the
     * fragment stays open.
     */
    @Override
    protected void discardChanges() {
        super.discardChanges();
        if (vehicle == null) {
            return;
        }
        navigateUp();
    }

    @Override
    protected void onCreateContent(ViewGroup container, LayoutInflater inflater,
                                   Bundle savedInstanceState) {

        // The save toolbar is inflated without attaching it, then added to the base layout's
        // toolbar container.
        CollapsingToolbarLayout toolbar = (CollapsingToolbarLayout) inflater.inflate(R.layout.save_toolbar, binding.toolbarContainer, false);
        binding.toolbarContainer.addView(toolbar);
    }

    private void setupFuelTypeSpinner() {

        // The adapter shows display texts, and getFuelTypeValue turns the selected position into
        // the stored code with the same index.
        String[] fuelTypes = getResources().getStringArray(R.array.vehicle_fuel_type_texts);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner_form, fuelTypes);
        adapter.setDropDownViewResource(R.layout.item_spinner_form_dropdown);


        vehicleBinding.fuelTypeSpinner.setAdapter(adapter);
    }

    private void setupVehicleTypeSpinner() {
        String[] vtypes = getResources().getStringArray(R.array.vehicle_type_texts);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner_form, vtypes);
        adapter.setDropDownViewResource(R.layout.item_spinner_form_dropdown);

        vehicleBinding.vehicleTypeSpinner.setAdapter(adapter);

    }

    /**
     * After a successful save, refreshes the view model unless vehicleIncomplete is set. It logs
     * the completion event only when the saved copy is complete with an expense set and the
     * baseline was not complete. On an error it offers a retry that calls trySave again and
     * returns without the base handling.
     */
    @Override
    protected void handleSaveResult(Resource<?> resource) {
        AppLog.logIfInitialized(TAG, "onSaveComplete");
        if(Resource.isOk(resource)&&!vehicleIncomplete){
            vehicleViewModel.refreshData();
        }

        if (Resource.isOk(resource) && editedVehicle.isComplete()&&editedVehicle.hasExpenseSet()&&!vehicle.isComplete()) {
            AppSession.getInstance().logScreen(AnalyticsEvents.VEHICLE_COMPLETED);
        } else if (Resource.isError(resource)) {
            activity.handleErrorWithRetry(resource, this::trySave);
            return;
        }
        super.handleSaveResult(resource);

    }

    /**
     * Returns false without saving when the base check or the registration validation fails.
     * Otherwise it disables the save button while the request runs. The result is observed with
     * this fragment as owner when no unsaved-changes dialog exists, and with the activity
     * otherwise; an activity-owned observer keeps receiving results after this fragment is
     * destroyed.
     */
    @Override
    protected boolean trySave() {
        AppLog.logIfInitialized(TAG, "saveChanges");
        boolean backButton = unsavedDialog == null;
        if (!super.trySave()) {
            return false;
        }
        if (!focusListener.isValid(vehicleBinding.registrationNumberInput)) {
            return false;
        }
        LiveData save = vehicleViewModel.saveVehicle(editedVehicle);
        saveButton.setEnabled(false);
        if (backButton) {
            save.observe(this, (Observer<Resource>) this::handleSaveResult);
        } else {
            save.observe(activity, (Observer<Resource>) this::handleSaveResult);
        }
        return true;
    }
    /**
     * Runs on each freshly inflated view. Besides the base behaviour, it creates the registration
     * focus validator and text watcher and loads the spinner code lists.
     */
    @Override
    protected void disableView(View view) {
        AppLog.logIfInitialized(TAG, "createViews: ");
        super.disableView(view);
        focusListener = new InputValidator.FocusValidator(new ExpenseFocusListener());
        vehicleBinding.registrationNumberInput.setOnFocusChangeListener(focusListener);
        vehicleBinding.registrationNumberInput.addTextChangedListener(new AfterTextChangedWatcher(this::onExpenseTextChanged));
        setupSpinnerValues();
    }
    /**
     * List.get throws for a position outside the code list.
     */
    public String getFuelTypeValue(int pos){
        return fuelTypeValues.get(pos);
    }
    /**
     * Returns -1 for null or an unknown code. That never matches an accepted spinner position (1
     * or more), so hasUnsavedChanges counts such a stored type as changed.
     */
    public int getFuelTypeIndex(String value){
        return (value != null) ? fuelTypeValues.indexOf(value) : -1;
    }
    public int getVehicleTypeIndex(String value){
        return (value != null) ? vehicleTypeValues.indexOf(value) : -1;
    }

    public void onResume() {
        super.onResume();
        AppSession.getInstance().logScreen(AnalyticsEvents.PROFILE_VEHICLE_OPENED);
    }

    public String getVehicleTypeValue(int pos) {
        return vehicleTypeValues.get(pos);
    }

    /**
     * Reports changes only when the form could be saved: the registration passes the validator and
     * is non-empty, a baseline exists, make and model are non-empty, and both spinners are past
     * position 0. Any failed check returns false, which keeps saving disabled. Otherwise each
     * field is compared with the baseline; for example, an unchanged registration with the fuel
     * spinner moved from 2 to 3 returns true.
     */
    protected boolean hasUnsavedChanges() {
        boolean focusValid = focusListener.validate(vehicleBinding.registrationNumberInput, false);
        String registrationNumber = vehicleBinding.registrationNumberInput.getText().toString().trim();
        if (focusValid && !TextUtils.isEmpty(registrationNumber)) {
            if (vehicle == null) {
                return false;
            }
            String make = vehicleBinding.makeInput.getText().toString().trim();
            if (TextUtils.isEmpty(make)) {
                return false;
            }
            String model = vehicleBinding.modelInput.getText().toString().trim();
            if (TextUtils.isEmpty(model)) {
                return false;
            }
            int vehicleTypeIndex = vehicleBinding.vehicleTypeSpinner.getSelectedItemPosition();
            // Position 0 is treated as no type chosen.
            if(vehicleTypeIndex <= 0){
                return false;
            }
            int fuelTypeIndex = vehicleBinding.fuelTypeSpinner.getSelectedItemPosition();
            if (fuelTypeIndex <= 0) {
                return false;
            }

            String engineSize =  vehicleBinding.engineSizeInput.getText().toString().trim();
            // Engine size matches when the baseline is null or empty and the field is empty, or
            // when the strings are equal.
            boolean same = registrationNumber.equals(vehicle.getRegistrationNumber())
                    && make.equals(vehicle.getMake())
                    && model.equals(vehicle.getModel())
                    && vehicleTypeIndex == getVehicleTypeIndex(vehicle.getVehicleType())
                    && fuelTypeIndex == getFuelTypeIndex(vehicle.getFuelType())
                    && ((TextUtils.isEmpty(vehicle.getEngineSize()) && TextUtils.isEmpty(engineSize))||engineSize.equals(vehicle.getEngineSize()));
            return !same;
        } else {
            return false;
        }
    }

    @Override
    public String getScreenName() {
        return "Profile Vehicle Screen";
    }

    /**
     * Rebuilds the form for the current vehicle. The fresh copy replaces any earlier
     * editedVehicle, so unsaved edits are dropped, and the adapters and input filters are applied
     * again.
     */
    protected void enableContent() {
        super.enableContent();
        editedVehicle = new Vehicle(vehicle);
        vehicleBinding.setFuelTypeOptions(this);
        vehicleBinding.setVehicle(editedVehicle);
        setupVehicleTypeSpinner();
        setupFuelTypeSpinner();
        TextFormatUtils.addUppercaseAlphanumericFilter(vehicleBinding.registrationNumberInput);
        TextFormatUtils.addAlphanumericFilter(vehicleBinding.makeInput);
        TextFormatUtils.addAlphanumericFilter(vehicleBinding.modelInput);
        // Removing the callback before adding it keeps a single registration on this copy.
        editedVehicle.removeOnPropertyChangedCallback(vehicleChangeCallback);
        editedVehicle.addOnPropertyChangedCallback(vehicleChangeCallback);
    }

    /**
     * Reacts to each property change of editedVehicle. It refreshes all bindings, checks engine
     * size or toggles the engine-size fields depending on the property, then sets the save button
     * from hasUnsavedChanges.
     */
    private class VehicleChangeCallback extends Observable.OnPropertyChangedCallback {



        /**
         * Non-empty text that is not a double shows the error; empty text hides it. INVISIBLE
         * keeps the error's layout space, so the form does not shift. onPropertyChanged sets the
         * save button again after this runs.
         */
        private void validateEngineSize() {
            String engineSize = vehicleBinding.engineSizeInput.getText().toString();
            if (!engineSize.isEmpty()) {
                try {
                    Double.parseDouble(engineSize);
                    saveButton.setEnabled(true);
                    vehicleBinding.engineSizeError.setVisibility(View.INVISIBLE);
                } catch (NumberFormatException e) {
                    vehicleBinding.engineSizeError.setVisibility(View.VISIBLE);
                    saveButton.setEnabled(false);
                }
            } else {
                vehicleBinding.engineSizeError.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            AppLog.logIfInitialized(TAG, "onVehicleChange " + propertyId);
            vehicleBinding.invalidateAll();
            // engine size property
            if (propertyId == 44) {
                validateEngineSize();
            }
            // fuel type property
            if(propertyId == 57){
                // The EV and HYDROGEN codes hide the engine-size input, label and error. Any other
                // code shows the input and label and leaves the error's visibility to
                // validateEngineSize.
                if(getFuelTypeValue(vehicleBinding.fuelTypeSpinner.getSelectedItemPosition()).equals("EV") ||
                        getFuelTypeValue(vehicleBinding.fuelTypeSpinner.getSelectedItemPosition()).equals("HYDROGEN"))
                {
                   vehicleBinding. engineSizeInput.setVisibility(View.GONE);
                    vehicleBinding. engineSizeLabel.setVisibility(View.GONE);
                    vehicleBinding. engineSizeError.setVisibility(View.GONE);
                }
                else {
                    vehicleBinding. engineSizeInput.setVisibility(View.VISIBLE);
                    vehicleBinding. engineSizeLabel.setVisibility(View.VISIBLE);

                }
            }

            // Runs after every property change, so the button follows whether the form differs
            // from the baseline.
            saveButton.setEnabled(hasUnsavedChanges());
        }


    }

    /**
     * Receives the registration validator's results: a valid value hides the error, and an invalid
     * one shows it and disables saving.
     */
    private class ExpenseFocusListener implements InputValidator.ValidationListener {

        @Override
        public void onValid(EditText editText, Object tag) {
            vehicleBinding.registrationNumberError.setVisibility(View.GONE);
        }

        @Override
        public void onInvalid(EditText editText, Object tag) {
            vehicleBinding.registrationNumberError.setVisibility(View.VISIBLE);
            saveButton.setEnabled(false);
        }


    }
}
