/*
 * Holds an editable vehicle profile for Android data binding, filled from VehicleProperties,
 * Parameters and UserProperties, and records each user edit in a pending-change map. Setters trim
 * or compare the new value, store it, put it in mChanges under a key such as "type" or
 * "plateNumber", then fire a binding notification. getChanges hands out a snapshot of the pending
 * map and empties it, and getAll first loads every set field before doing the same. The expense
 * flags interact: switching off the custom rate, or unclaiming while a rate edit is pending, drops
 * the pending expenseNum.
 */
package com.oblazo.zenefleet.view.profile;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.databinding.BaseObservable;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.VehicleProperties;

import app.util.TextFormatUtils;

import java.util.Locale;
import java.util.Objects;

public class Vehicle extends BaseObservable {
    /**
     * Formatted with Locale.ENGLISH so the decimal separator is always a dot, giving "4.00" for
     * the custom-rate hint.
     */
    public static String sMaxExpenseRate = String.format(Locale.ENGLISH, "%.02f", 4f);
    /**
     * Pending edits keyed by output name; filled by setters and getAll, drained by getChanges.
     */
    private ArrayMap<String, Object> mChanges = new ArrayMap<>();
    private float vehicleCompletion;
    /**
     * Not assigned anywhere in this class, so its getter returns 50 unless a subclass changes it.
     */
    private int vehicleCompletionBrightmiles = 50;
    private String engineSize;
    private String fuelType;
    private String make;
    private String model;
    private String vehicleType;
    private String registrationNumber;
    /**
     * previousExpenseNum is set only by the constructor and copy, so it keeps the rate the vehicle
     * started with while setExpenseNum changes expenseNum.
     */
    private Double expenseNum, previousExpenseNum;
    /**
     * Nullable flags: null means the user has not chosen yet, which hasExpenseSet and the is...
     * getters tell apart from false.
     */
    private Boolean expenseClaimed, usingCustomRate;
    private double defaultExpenseNum;
    private String defaultExpenseSymbol;
    private boolean useMileageManager, useImperialMeasure;

    public Vehicle() {
    }

    public Vehicle(VehicleProperties vehicleProperties, Parameters parametersProperties,
            UserProperties userProperties) {
        this();
        registrationNumber = vehicleProperties.getPlateNumber();
        make = vehicleProperties.getMake();
        model = vehicleProperties.getModel();
        vehicleType = vehicleProperties.getType();
        fuelType = vehicleProperties.getFuelType();
        engineSize = vehicleProperties.getEngineSize();

        previousExpenseNum = expenseNum = vehicleProperties.getExpenseNum();
        expenseClaimed = vehicleProperties.isExpenseClaimed();
        usingCustomRate = vehicleProperties.isUsingCustomRate();

        // The properties objects are dereferenced, so none of the three arguments may be null;
        // completion is computed last, after make, model and type are set.
        setUserProperties(userProperties);
        setParametersProperties(parametersProperties);
        buildCompletionData();
    }

    /**
     * copy leaves mChanges untouched, so a copy starts with no pending changes.
     */
    public Vehicle(Vehicle vehicle) {
        this();
        copy(vehicle);
    }

    /**
     * Counts make, model and type only; with make and model set and type empty, count is 2 and
     * completion is 66.67, which getVehicleCompletion rounds to 67.
     */
    private void buildCompletionData() {
        int count = 0;
        if (!TextUtils.isEmpty(make)) {
            count += 1;
        }
        if (!TextUtils.isEmpty(model)) {
            count += 1;
        }
        if (!TextUtils.isEmpty(vehicleType)) {
            count += 1;
        }

        vehicleCompletion = (count * 100f) / 3;
    }

    /**
     * Shows the company default rate with its currency symbol and a mile or km unit chosen by
     * useImperialMeasure.
     */
    public static String getMileageManagerCompanyRateLabel(Context context, Vehicle vehicle) {
        return context.getString(R.string.vehicle_mileage_rate_default_label,
                TextFormatUtils.formatCurrencyWithSymbol(context, vehicle.defaultExpenseNum,
                        vehicle.defaultExpenseSymbol),
                context.getString(vehicle.useImperialMeasure ? R.string.mile : R.string.km));
    }

    /**
     * Unlike the company label, only the symbol and unit are filled in here, since the user types
     * the custom amount.
     */
    public static String getMileageManagerCustomRateLabel(Context context, Vehicle vehicle) {
        return context.getString(R.string.vehicle_mileage_rate_custom_label,
                vehicle.defaultExpenseSymbol, context.getString(vehicle.useImperialMeasure ?
                        R.string.mile : R.string.km));
    }

    public static String getMileageManagerHint(Context context) {
        return context.getString(R.string.vehicle_mileage_rate_custom_hint, sMaxExpenseRate);
    }

    /**
     * Removing the key stops a pending rate edit from reaching getChanges; getAll will not re-add
     * it because expenseNum is now null.
     */
    private void resetExpenseNum() {
        expenseNum = null;
        mChanges.remove("expenseNum");
    }

    /**
     * Overwrites every field except vehicleCompletion and mChanges; previousExpenseNum takes the
     * source's current expenseNum, not its previous one.
     */
    public void copy(Vehicle vehicle) {
        registrationNumber = vehicle.registrationNumber;
        make = vehicle.make;
        model = vehicle.model;
        vehicleType = vehicle.vehicleType;
        fuelType = vehicle.fuelType;
        engineSize = vehicle.engineSize;

        previousExpenseNum = expenseNum = vehicle.expenseNum;
        expenseClaimed = vehicle.expenseClaimed;
        usingCustomRate = vehicle.usingCustomRate;
        defaultExpenseNum = vehicle.defaultExpenseNum;
        defaultExpenseSymbol = vehicle.defaultExpenseSymbol;
        useImperialMeasure = vehicle.useImperialMeasure;
        useMileageManager = vehicle.useMileageManager;
    }

    /**
     * Compares every profile field but ignores mChanges, vehicleCompletion, previousExpenseNum and
     * vehicleCompletionBrightmiles; hashCode uses the same field set, keeping the two consistent.
     */
    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Vehicle vehicle = (Vehicle) o;
        return useMileageManager == vehicle.useMileageManager &&
                useImperialMeasure == vehicle.useImperialMeasure &&
                Double.compare(vehicle.defaultExpenseNum, defaultExpenseNum) == 0 &&
                Objects.equals(make, vehicle.make) && Objects.equals(model,
                vehicle.model) && Objects.equals(vehicleType, vehicle.vehicleType) &&
                Objects.equals(fuelType, vehicle.fuelType) &&
                Objects.equals(engineSize, vehicle.engineSize) &&
                Objects.equals(registrationNumber, vehicle.registrationNumber) &&
                Objects.equals(defaultExpenseSymbol, vehicle.defaultExpenseSymbol) &&
                Objects.equals(expenseClaimed, vehicle.expenseClaimed) &&
                Objects.equals(usingCustomRate, vehicle.usingCustomRate) &&
                Objects.equals(expenseNum, vehicle.expenseNum);
    }

    @Override public int hashCode() {
        return Objects.hash(make, model, vehicleType,
                fuelType, engineSize, registrationNumber, useMileageManager, useImperialMeasure,
                defaultExpenseNum, defaultExpenseSymbol, expenseClaimed, usingCustomRate,
                expenseNum);
    }

    /**
     * Entries already pending survive: after setEngineSize(null) the map holds "engineSize" mapped
     * to null, and getAll does not overwrite it because the field is empty.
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
     * The caller owns the returned copy; a second call with no edits in between returns an empty
     * map.
     */
    public ArrayMap<String, Object> getChanges() {
        ArrayMap<String, Object> temp = new ArrayMap<>(mChanges);
        mChanges.clear();
        return temp;
    }

    public String getEngineSize() {
        return engineSize;
    }

    public Boolean getExpenseClaimedActual() {
        return expenseClaimed;
    }

    /**
     * Returns 0 when unset; use getExpenseNumActual to tell an unset rate from a zero rate.
     */
    public double getExpenseNum() {
        return expenseNum == null ? 0 : expenseNum;
    }

    public Double getExpenseNumActual() {
        return expenseNum;
    }

    /**
     * Blank text when unset, so a bound input shows nothing instead of "0".
     */
    public String getExpenseNumText() {
        return expenseNum == null ? "" : TextFormatUtils.formatAmount(expenseNum);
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

    public int getVehicleCompletion() {
        return Math.round(vehicleCompletion);
    }

    public int getVehicleCompletionBrightmiles() {
        return vehicleCompletionBrightmiles;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public boolean hasExpenseSet() {
        return expenseClaimed != null;
    }

    /**
     * Stricter than the completion percentage: fuel type and registration number are also
     * required, while engine size is not.
     */
    public boolean isComplete() {
        return !TextUtils.isEmpty(make) && !TextUtils.isEmpty(model) &&
                !TextUtils.isEmpty(vehicleType) &&
                !TextUtils.isEmpty(fuelType) &&
                !TextUtils.isEmpty(registrationNumber);
    }

    public boolean isEngineSizeSet() {
        return !TextUtils.isEmpty(engineSize);
    }

    /**
     * Both this and isExpenseNotClaimed return false while the flag is still null.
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
     * Engine size is hidden for hydrogen and EV fuel types, compared case-insensitively, and also
     * while no fuel type is set.
     */
    public boolean isShowingEngine() {
        return isFuelTypeSet() && !"HYDROGEN".equalsIgnoreCase(fuelType)
                && !"EV".equalsIgnoreCase(fuelType);
    }

    /**
     * The edit and empty variants split the shown engine row by whether a size is already entered.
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
        // Treats an unset flag as false.
        return usingCustomRate == null ? false : usingCustomRate;
    }

    public boolean isUsingMileageManager() {
        return useMileageManager;
    }

    public boolean isVehicleIncomplete() {
        return getVehicleCompletion() < 100;
    }

    /**
     * Trimming before the comparison means " 1.6 " over a stored "1.6" is not recorded as an edit.
     */
    public void setEngineSize(String engineSize) {
        if (engineSize != null) {
            engineSize = engineSize.trim();
        }
        if (TextFormatUtils.isTextChanged(engineSize, this.engineSize)) {
            this.engineSize = engineSize;
            mChanges.put("engineSize", engineSize);
            // data-binding property id
            notifyPropertyChanged(44);
        }
    }

    /**
     * The first call always records, even for false, because the stored flag starts null; only a
     * repeat of the same value returns early.
     */
    public void setExpenseClaimed(boolean expenseClaimed) {
        if (this.expenseClaimed != null && this.expenseClaimed == expenseClaimed) {
            return;
        }
        this.expenseClaimed = expenseClaimed;
        mChanges.put("expenseClaimed", expenseClaimed);
        // Unclaiming drops a pending rate edit, and expenseNum becomes null only in that case.
        if (!expenseClaimed && mChanges.containsKey("expenseNum")) {
            resetExpenseNum();
        }
        notifyPropertyChanged(46);
    }

    /**
     * The boxed comparison only skips when the rate is already set to the same value; the first
     * call from null always records.
     */
    public void setExpenseNum(double expenseNum) {
        if (this.expenseNum != null && this.expenseNum.equals(expenseNum)) {
            return;
        }
        this.expenseNum = expenseNum;
        mChanges.put("expenseNum", expenseNum);
        notifyPropertyChanged(48);
    }

    /**
     * Fuel type is compared exactly and not trimmed, unlike the free-text setters.
     */
    public void setFuelType(String fuelType) {
        if (!TextUtils.equals(fuelType, this.fuelType)) {
            this.fuelType = fuelType;
            mChanges.put("fuelType", fuelType);
            notifyPropertyChanged(57);
        }
    }

    public void setMake(String make) {
        if (make != null) {
            make = make.trim();
        }
        if (TextFormatUtils.isTextChanged(make, this.make)) {
            this.make = make;
            mChanges.put("make", make);
            notifyPropertyChanged(75);
        }
    }

    public void setModel(String model) {
        if (model != null) {
            model = model.trim();
        }
        if (TextFormatUtils.isTextChanged(model, this.model)) {
            this.model = model;
            mChanges.put("model", model);
            notifyPropertyChanged(87);
        }
    }

    /**
     * Only copies settings and fires no binding notification, so bound views update on their next
     * refresh.
     */
    public void setParametersProperties(Parameters parametersProperties) {
        useMileageManager = parametersProperties.getMileageManager();
        defaultExpenseNum = parametersProperties.getDefaultExpenseNum();
        defaultExpenseSymbol = parametersProperties.getDefaultExpenseSymbol();
    }

    public void setRegistrationNumber(String registrationNumber) {
        if (registrationNumber != null) {
            registrationNumber = registrationNumber.trim();
        }
        if (TextFormatUtils.isTextChanged(registrationNumber, this.registrationNumber)) {
            this.registrationNumber = registrationNumber;
            mChanges.put("plateNumber", registrationNumber);
            notifyPropertyChanged(115);
        }
    }

    public void setUserProperties(UserProperties userProperties) {
        useImperialMeasure = userProperties.useImperialMeasure();
    }

    /**
     * The reset runs before the flag is recorded, so switching off the custom rate always clears
     * expenseNum and its pending edit while the flag change itself stays pending.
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
        notifyPropertyChanged(169);
    }

    /**
     * Recorded under "type", the same key getAll uses for this field.
     */
    public void setVehicleType(String vehicleType) {
        if (!TextUtils.equals(vehicleType, this.vehicleType)) {
            this.vehicleType = vehicleType;
            mChanges.put("type", vehicleType);
            notifyPropertyChanged(182);
        }
    }
}
