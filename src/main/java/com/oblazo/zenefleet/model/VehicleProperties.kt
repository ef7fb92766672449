/*
 * Holds one vehicle's identity and expense-claim settings as mutable nullable fields, and compares
 * two such snapshots field by field. getChanges uses equals through Objects.deepEquals as a
 * shortcut for the no-difference case, then collects the differing fields. isSameVehicle is looser
 * and looks only at plate number and fleet id.
 */
package com.oblazo.zenefleet.model

import java.util.Objects

class VehicleProperties(
    var plateNumber: String? = null
) {
    var fleetId: String? = null
    var type: String? = null
    var make: String? = null
    var model: String? = null
    var engineSize: String? = null
    var fuelType: String? = null
    //For Claiming Expense
    var expenseNum: Double? = null
    var isExpenseClaimed: Boolean? = null
    var isUsingCustomRate: Boolean? = null

    /**
     * All ten fields must match; an argument of any other type falls through to the inherited
     * identity check, which then gives false.
     */
    override fun equals(other: Any?): Boolean {
        val objectMatched = other is VehicleProperties
        if (objectMatched) {
            val properties = other as VehicleProperties
            return plateNumber == properties.plateNumber
                && fleetId == properties.fleetId
                && make == properties.make
                && model == properties.model
                && type == properties.type
                && fuelType == properties.fuelType
                && engineSize == properties.engineSize
                && expenseNum == properties.expenseNum
                && isExpenseClaimed == properties.isExpenseClaimed
                && isUsingCustomRate == properties.isUsingCustomRate
        }
        return super.equals(other)
    }

    /**
     * Returns null when equals holds, otherwise a non-empty map of field name to the value in
     * others; the boolean keys drop the "is" prefix. Example: only make differs, "A" here and "B"
     * there, giving {"make" to "B"}.
     */
    fun getChanges(others: VehicleProperties) : MutableMap<String, Any?>? {
        if (Objects.deepEquals(this, others)) return null
        val map = hashMapOf<String, Any?>()
        if (this.fleetId != others.fleetId) map["fleetId"] = others.fleetId
        if (this.plateNumber != others.plateNumber) map["plateNumber"] = others.plateNumber
        if (this.make != others.make) map["make"] = others.make
        if (this.model != others.model) map["model"] = others.model
        if (this.type != others.type) map["type"] = others.type
        if (this.engineSize != others.engineSize) map["engineSize"] = others.engineSize
        if (this.fuelType != others.fuelType) map["fuelType"] = others.fuelType
        if (this.expenseNum != others.expenseNum) map["expenseNum"] = others.expenseNum
        if (this.isExpenseClaimed != others.isExpenseClaimed) map["expenseClaimed"] = others.isExpenseClaimed
        if (this.isUsingCustomRate != others.isUsingCustomRate) map["usingCustomRate"] = others.isUsingCustomRate
        return map
    }

    fun hasFleet() = !fleetId.isNullOrEmpty()

    fun hasPlateNumber() = !plateNumber.isNullOrEmpty()

    /**
     * Fleet id is not required here, only plate, model and make.
     */
    fun hasMandatoryFields() = !plateNumber.isNullOrEmpty() && !model.isNullOrEmpty() && !make.isNullOrEmpty()

    /**
     * This instance must have a plate and fleet of its own, so two vehicles that both lack a fleet
     * id never count as the same.
     */
    fun isSameVehicle(properties: VehicleProperties?): Boolean {
        return properties != null && this.hasPlateNumber() && this.hasFleet() && plateNumber == properties.plateNumber && fleetId == properties.fleetId
    }
}
