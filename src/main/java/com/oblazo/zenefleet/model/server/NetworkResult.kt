/*
 * Tracks one network call as Success with data, Error with a message, or Loading; covariance lets
 * Error and Loading fit any T.
 */
package com.oblazo.zenefleet.model.server

sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()
    data class Error(val message: String) : NetworkResult<Nothing>()
    object Loading : NetworkResult<Nothing>()
}
