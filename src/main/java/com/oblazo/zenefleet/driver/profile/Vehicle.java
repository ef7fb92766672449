/*
 * Holds a vehicle profile as an observable data-binding model, filled from vehicle, parameter and
 * user property objects or copied from another Vehicle. Most setters compare the new value with
 * the stored one and, only on a real change, store it, record it in a pending-change map and
 * notify bound views. getChanges drains that map so each recorded edit is handed out once, while
 * getAll first adds every non-empty current value. Static helpers build localized mileage-rate
 * labels from the company rate, currency symbol and the mile or km unit.
 */
package com.oblazo.zenefleet.driver.profile;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.databinding.BaseObservable;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.VehicleProperties;

import java.util.Locale;
import java.util.Objects;

import util.NumberFormatter;

public class Vehicle extends BaseObservable {

    /**
     * Formatted with Locale.ENGLISH so the hint always shows "4.00" with a dot, whatever the
     * device locale; it is public, static and not final.
     */
    public static String sMaxExpenseRate = String.format(Locale.ENGLISH, "%.02f", 4f);

    private String make;
    private String model;
    private String vehicleType;
    private String fuelType;
    private String engineSize;
    private String registrationNumber;
    private boolean useMileageManager;
    private boolean useImperialMeasure;
    private double defaultExpenseNum;
    private String defaultExpenseSymbol;
    private Double expenseNum;
    private Double previousExpenseNum;
    private Boolean expenseClaimed;
    private Boolean usingCustomRate;
    private float vehicleCompletion;
    /**
     * Pending edits keyed by outgoing names, which differ from field names for "type" and
     * "plateNumber"; it starts empty, so values loaded by a constructor or copy are not counted as
     * edits.
     */
    private ArrayMap<String, Object> mChanges = new ArrayMap<>();

    public int getVehicleCompletionBrightmiles() {
        return vehicleCompletionBrightmiles;
    }

    /**
     * Fixed at 50 here; this class has no setter for it and does not recompute it.
     */
    private int vehicleCompletionBrightmiles = 50;

    public Vehicle() {
    }

    public Vehicle(Vehicle vehicle) {
        this();
        copy(vehicle);
    }

    /**
     * previousExpenseNum keeps the loaded rate as a baseline, and completion is computed last,
     * once all fields are set.
     */
    public Vehicle(VehicleProperties properties, Parameters parameters, UserProperties userProperties) {
        this();
        registrationNumber = properties.getPlateNumber();
        make = properties.getMake();
        model = properties.getModel();

        vehicleType = properties.getType();
        fuelType = properties.getFuelType();

        engineSize = properties.getEngineSize();
        expenseNum = properties.getExpenseNum();
        previousExpenseNum = expenseNum;
        expenseClaimed = properties.isExpenseClaimed();
        usingCustomRate = properties.isUsingCustomRate();

        setUserProperties(userProperties);
        setParametersProperties(parameters);
        buildCompletionData();
    }

    // Completion percentage counts only make, model and type.
    private void buildCompletionData() {
        float count = 0;

        if (!TextUtils.isEmpty(make)) count++;
        if (!TextUtils.isEmpty(model)) count++;
        if (!TextUtils.isEmpty(vehicleType)) count++;

        vehicleCompletion = (100 * count) / 3;
    }

    /**
     * Example output combines the company rate formatted with its currency symbol and the unit
     * string, such as a rate per mile when imperial measure is on.
     */
    public static String getMileageManagerCompanyRateLabel(Context context, Vehicle vehicle) {
        String formattedAmount = NumberFormatter.formatCurrency(context, vehicle.defaultExpenseNum, vehicle.defaultExpenseSymbol);
        String formattedMeasure = context.getString(vehicle.useImperialMeasure ? R.string.mile
                : R.string.km);
        return context.getString(R.string.vehicle_mileage_rate_default_label, formattedAmount,
                formattedMeasure);
    }

    /**
     * Unlike the company label, this shows only the currency symbol and unit, since the driver
     * types the amount.
     */
    public static String getMileageManagerCustomRateLabel(Context context, Vehicle vehicle) {
        String formattedMeasure = context.getString(vehicle.useImperialMeasure ? R.string.mile
                : R.string.km);
        return context.getString(R.string.vehicle_mileage_rate_custom_label,
                vehicle.defaultExpenseSymbol, formattedMeasure);
    }

    public static String getMileageManagerHint(Context context) {
        return context.getString(R.string.vehicle_mileage_rate_custom_hint, sMaxExpenseRate);
    }

    /**
     * Drops the pending expenseNum edit too, so a rate the driver entered is not sent after the
     * option it belongs to is turned off.
     */
    private void resetExpenseNum() {
        expenseNum = null;
        mChanges.remove("expenseNum");
    }

    /**
     * previousExpenseNum is reset to the copied expenseNum, not the source's previousExpenseNum;
     * mChanges and vehicleCompletion are not copied.
     */
    public void copy(Vehicle vehicle) {
        registrationNumber = vehicle.registrationNumber;
        make = vehicle.make;
        model = vehicle.model;
        vehicleType = vehicle.vehicleType;
        fuelType = vehicle.fuelType;
        engineSize = vehicle.engineSize;
        expenseNum = vehicle.expenseNum;
        previousExpenseNum = expenseNum;
        expenseClaimed = vehicle.expenseClaimed;
        usingCustomRate = vehicle.usingCustomRate;
        defaultExpenseNum = vehicle.defaultExpenseNum;
        defaultExpenseSymbol = vehicle.defaultExpenseSymbol;
        useImperialMeasure = vehicle.useImperialMeasure;
        useMileageManager = vehicle.useMileageManager;
    }

    /**
     * Compares the same thirteen fields as hashCode; previousExpenseNum, vehicleCompletion,
     * mChanges and vehicleCompletionBrightmiles are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Vehicle vehicle = (Vehicle) o;
        // Double.compare matches the boxed Double.equals used by Objects.hash, so NaN equals NaN
        // while 0.0 and -0.0 differ.
        return useMileageManager == vehicle.useMileageManager && useImperialMeasure == vehicle.useImperialMeasure &&
                Double.compare(vehicle.defaultExpenseNum, defaultExpenseNum) == 0 &&
                Objects.equals(make, vehicle.make) &&
                Objects.equals(model, vehicle.model) &&
                Objects.equals(vehicleType, vehicle.vehicleType) &&
                Objects.equals(fuelType, vehicle.fuelType) &&
                Objects.equals(engineSize, vehicle.engineSize) &&
                Objects.equals(registrationNumber, vehicle.registrationNumber) &&
                Objects.equals(defaultExpenseSymbol, vehicle.defaultExpenseSymbol) &&
                Objects.equals(expenseClaimed, vehicle.expenseClaimed) &&
                Objects.equals(usingCustomRate, vehicle.usingCustomRate) &&
                Objects.equals(expenseNum, vehicle.expenseNum);
    }

    /**
     * Merges every non-empty current value over the pending edits, then drains them. A pending
     * null, such as after setMake(null), stays in the result as null because an empty field is
     * never written over it.
     */
    public ArrayMap<String, Object> getAll() {
        if (!TextUtils.isEmpty(make)) {
            mChanges.put("make", make);
        }
        if (!TextUtils.isEmpty(model)) {
            mChanges.put("model", model);
        }
        if (!TextUtils.isEmpty(vehicleType)) {
            mChanges.put("type", vehicleType);
        }
        if (!TextUtils.isEmpty(fuelType)) {
            mChanges.put("fuelType", fuelType);
        }
        if (!TextUtils.isEmpty(engineSize)) {
            mChanges.put("engineSize", engineSize);
        }
        if (!TextUtils.isEmpty(registrationNumber)) {
            mChanges.put("plateNumber", registrationNumber);
        }
        if (expenseNum != null) {
            mChanges.put("expenseNum", expenseNum);
        }
        if (expenseClaimed != null) {
            mChanges.put("expenseClaimed", expenseClaimed);
        }
        if (usingCustomRate != null) {
            mChanges.put("usingCustomRate", usingCustomRate);
        }
        return getChanges();
    }

    /**
     * Returns a copy and clears the original, so a second call with no edits in between returns an
     * empty map.
     */
    public ArrayMap<String, Object> getChanges() {
        ArrayMap<String, Object> toReturn = new ArrayMap<>(mChanges);
        mChanges.clear();
        return toReturn;
    }

    public String getEngineSize() {
        return engineSize;
    }

    public Boolean getExpenseClaimedActual() {
        return expenseClaimed;
    }

    /**
     * Maps an unset rate to 0; use getExpenseNumActual to tell "unset" from a real zero.
     */
    public double getExpenseNum() {
        return expenseNum == null ? 0 : expenseNum;
    }

    public Double getExpenseNumActual() {
        return expenseNum;
    }

    public String getExpenseNumText() {
        return expenseNum == null ? "" : NumberFormatter.formatNumber(expenseNum);
    }

    public String getFuelType() {
        return fuelType;
    }

    public Boolean getIsUsingCustomRateActual() {
        return usingCustomRate;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public Double getPreviousExpenseNum() {
        return previousExpenseNum;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    /**
     * Rounds the stored percentage, so 66.67 becomes 67.
     */
    public int getVehicleCompletion() {
        return Math.round(vehicleCompletion);
    }

    public String getVehicleType() {
        return vehicleType;
    }

    /**
     * True for a claimed or a declined expense; only the never-answered null state gives false.
     */
    public boolean hasExpenseSet() {
        return expenseClaimed != null;
    }

    @Override
    public int hashCode() {
        return Objects.hash(make, model, vehicleType, fuelType, engineSize, registrationNumber,
                useMileageManager, useImperialMeasure, defaultExpenseNum, defaultExpenseSymbol, expenseClaimed,
                usingCustomRate, expenseNum);
    }

    /**
     * Stricter than the completion percentage: fuel type and registration are also required, while
     * engine size is not.
     */
    public boolean isComplete() {
        return !TextUtils.isEmpty(make) && !TextUtils.isEmpty(model) && !TextUtils.isEmpty(vehicleType) && !TextUtils.isEmpty(fuelType) && !TextUtils.isEmpty(registrationNumber);
    }

    public boolean isEngineSizeSet() {
        return !TextUtils.isEmpty(engineSize);
    }

    /**
     * This and isExpenseNotClaimed are both false while expenseClaimed is null, giving three
     * states.
     */
    public boolean isExpenseClaimed() {
        return expenseClaimed != null && expenseClaimed;
    }

    public boolean isExpenseNotClaimed() {
        return expenseClaimed != null && !expenseClaimed;
    }

    public boolean isFuelTypeSet() {
        return !TextUtils.isEmpty(fuelType);
    }

    public boolean isMakeSet() {
        return !TextUtils.isEmpty(make);
    }

    public boolean isModelSet() {
        return !TextUtils.isEmpty(model);
    }

    public boolean isRegistrationNumberSet() {
        return !TextUtils.isEmpty(registrationNumber);
    }

    /**
     * Hides the engine field when the fuel type is empty or is HYDROGEN or EV, matched
     * case-insensitively.
     */
    public boolean isShowingEngine() {
        return isFuelTypeSet() && !"HYDROGEN".equalsIgnoreCase(fuelType) && !"EV".equalsIgnoreCase(fuelType);
    }

    /**
     * This and isShowingEngineEmpty are never both true, and both are false when the engine is not
     * shown.
     */
    public boolean isShowingEngineEdit() {
        return isShowingEngine() && isEngineSizeSet();
    }

    public boolean isShowingEngineEmpty() {
        return isShowingEngine() && !isEngineSizeSet();
    }

    public boolean isTypeSet() {
        return !TextUtils.isEmpty(vehicleType);
    }

    public boolean isUsingCustomRate() {
        return usingCustomRate == null ? false : usingCustomRate;
    }

    public boolean isUsingMileageManager() {
        return useMileageManager;
    }

    /**
     * Example: two of three completion fields gives 67, so the vehicle counts as incomplete.
     */
    public boolean isVehicleIncomplete() {
        return getVehicleCompletion() < 100;
    }

    public void setEngineSize(String engineSize) {
        // Trimming first means input that differs only by outer spaces is compared, and stored, in
        // trimmed form.
        if (engineSize != null)
            engineSize = engineSize.trim();
        if (NumberFormatter.isDifferent(engineSize, this.engineSize)) {
            this.engineSize = engineSize;
            mChanges.put("engineSize", engineSize);
            notifyPropertyChanged(45);
        }
    }

    /**
     * A null state counts as different from any value, so the first answer is always recorded.
     */
    public void setExpenseClaimed(boolean expenseClaimed) {
        if (this.expenseClaimed != null && this.expenseClaimed == expenseClaimed) {
            return;
        }
        this.expenseClaimed = expenseClaimed;
        mChanges.put("expenseClaimed", expenseClaimed);
        // A rate is discarded only if it is a pending edit; a rate loaded from the server stays in
        // the field.
        if (!expenseClaimed && mChanges.containsKey("expenseNum")) {
            resetExpenseNum();
        }
        notifyPropertyChanged(47);
    }

    /**
     * The primitive argument is boxed for Double.equals, and a null current value always counts as
     * a change.
     */
    public void setExpenseNum(double expenseNum) {
        if (this.expenseNum == null || !this.expenseNum.equals(expenseNum)) {
            this.expenseNum = expenseNum;
            mChanges.put("expenseNum", expenseNum);
            notifyPropertyChanged(49);
        }
    }

    /**
     * Unlike make and model, fuel type is not trimmed; TextUtils.equals treats two nulls as equal,
     * so null to null records nothing.
     */
    public void setFuelType(String fuelType) {
        if (!TextUtils.equals(fuelType, this.fuelType)) {
            this.fuelType = fuelType;
            mChanges.put("fuelType", this.fuelType);
            notifyPropertyChanged(60);
        }
    }

    public void setMake(String make) {
        if (make != null)
            make = make.trim();
        if (NumberFormatter.isDifferent(make, this.make)) {
            this.make = make;
            mChanges.put("make", this.make);
            notifyPropertyChanged(80);
        }
    }

    public void setModel(String model) {
        if (model != null)
            model = model.trim();
        if (NumberFormatter.isDifferent(model, this.model)) {
            this.model = model;
            mChanges.put("model", this.model);
            notifyPropertyChanged(93);
        }
    }

    /**
     * Company settings are local context: they are neither recorded in mChanges nor notified, but
     * they still take part in equals.
     */
    public void setParametersProperties(Parameters parameters) {
        useMileageManager = parameters.getMileageManager();
        defaultExpenseNum = parameters.getDefaultExpenseNum();
        defaultExpenseSymbol = parameters.getDefaultExpenseSymbol();
    }

    public void setRegistrationNumber(String registrationNumber) {
        if (registrationNumber != null)
            registrationNumber = registrationNumber.trim();
        if (NumberFormatter.isDifferent(registrationNumber, this.registrationNumber)) {
            this.registrationNumber = registrationNumber;
            mChanges.put("plateNumber", this.registrationNumber);
            notifyPropertyChanged(126);
        }
    }

    /**
     * Like the parameter settings, the unit choice is neither recorded nor notified.
     */
    public void setUserProperties(UserProperties userProperties) {
        useImperialMeasure = userProperties.useImperialMeasure();
    }

    /**
     * Turning the custom rate off always clears expenseNum, even a value loaded from the server,
     * and drops any pending rate edit before this flag is recorded.
     */
    public void setUsingCustomRate(boolean usingCustomRate) {
        if (this.usingCustomRate != null && this.usingCustomRate == usingCustomRate) {
            return;
        }
        this.usingCustomRate = usingCustomRate;
        if (!usingCustomRate) {
            resetExpenseNum();
        }
        mChanges.put("usingCustomRate", usingCustomRate);
        notifyPropertyChanged(195);
    }

    /**
     * Recorded under the key "type", the same key getAll uses, so a later getAll overwrites it
     * with the current value.
     */
    public void setVehicleType(String type) {
        if (!TextUtils.equals(type, this.vehicleType)) {
            this.vehicleType = type;
            mChanges.put("type", this.vehicleType);
            notifyPropertyChanged(208);
        }
    }
}
