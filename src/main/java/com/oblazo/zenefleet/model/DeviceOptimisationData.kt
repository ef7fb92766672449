/*
 * Holds either a loaded list of battery optimisation responses or a nullable error message.
 */
package com.oblazo.zenefleet.model

import com.oblazo.zenefleet.model.server.BatteryOptimisationResponse

sealed class DeviceOptimisationData {
    data class Success(val list: List<BatteryOptimisationResponse>) : DeviceOptimisationData()
    data class Error(val error: String?) : DeviceOptimisationData()
}
