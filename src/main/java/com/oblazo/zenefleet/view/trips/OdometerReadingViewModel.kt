/*
 * Holds the state of one odometer entry, then builds the entity and hands it to the repository for
 * saving. newReading and source are set by the fragment's input handling, and the newReading
 * setter notifies the single listener only on a real change. The unit flag is created lazily from
 * the user's properties and also fills measurementSystem. The fragment may overwrite that value
 * from the latest stored reading before save copies it into the entity.
 */
package com.oblazo.zenefleet.view.trips

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import app.AppSession
import app.livedata.then
import app.odometer.OdometerReadingRepository
import app.util.Resource
import app.viewmodel2.DrivingBaseViewModel
import com.oblazo.zenefleet.db.entity.OdometerReadingEntity
import com.oblazo.zenefleet.model.UserProperties
import kotlin.properties.Delegates

class OdometerReadingViewModel(application: Application
) : DrivingBaseViewModel(application) {

  private var latestReadingLiveData: LiveData<OdometerReadingEntity>? = null
  private var imperialLiveData: MutableLiveData<Boolean>? = null
  private var newReadingLiveData: MutableLiveData<String>? = null
  private var readingsLiveData: LiveData<List<OdometerReadingEntity>>? = null
  private var repository: OdometerReadingRepository? = null
  var listener: OnValueChangedListener? = null
  private var source = "manual"
  var selectedReading: OdometerReadingEntity? = null
  var measurementSystem = ""

  /**
   * Assigning the same string again does not call the listener.
   */
  var newReading: String by Delegates.observable("") { property, oldValue, newValue ->
    if (oldValue != newValue) {
      listener?.onValueChanged(newValue)
    }
  }

  init {
    repository = AppSession.getInstance().odometerReadingRepository
  }

  /**
   * The returned LiveData is kept so that removeObservers can detach from it.
   */
  fun getLatestReadingLiveData(): LiveData<OdometerReadingEntity>? {
    latestReadingLiveData = repository?.observeLastReading()
    return latestReadingLiveData
  }

  val imperialMeasure: LiveData<Boolean>?
    get() {
      // The subscription to user properties happens once, on first access; later reads return the
      // same LiveData.
      if (imperialLiveData == null) {
        imperialLiveData = MutableLiveData()
        userAccountController.observeUserProperties().then { resource: Resource<UserProperties> ->
          measurementSystem = if (resource.data.useImperialMeasure()) {
            "mi"
          } else {
            "km"
          }
          imperialLiveData?.postValue(resource.data.useImperialMeasure())
        }
      }
      return imperialLiveData
    }

  fun removeObservers(lifecycleOwner: LifecycleOwner) {
    latestReadingLiveData?.removeObservers(lifecycleOwner)
    readingsLiveData?.removeObservers(lifecycleOwner)
    imperialLiveData?.removeObservers(lifecycleOwner)
    newReadingLiveData?.removeObservers(lifecycleOwner)
  }

  /**
   * newReading must parse as an Int; Integer.parseInt throws NumberFormatException otherwise, for
   * example on an empty string. The key is left empty and the timestamp is the current time in
   * milliseconds.
   */
  fun save(complete: () -> Unit) {
    val value = OdometerReadingEntity()
    value.key = ""
    value.timestamp = System.currentTimeMillis()
    value.value = Integer.parseInt(newReading)
    value.source = source
    value.measurementSystem = measurementSystem
    repository?.saveOdoReading(value, complete)
  }

  fun setSource(source: String) {
    this.source = source
  }


  interface OnValueChangedListener {
    fun onValueChanged(input: String)
  }
}
