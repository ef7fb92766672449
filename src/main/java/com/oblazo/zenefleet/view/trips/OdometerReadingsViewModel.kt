/*
 * Hands the fragment the odometer readings LiveData from the session's repository, keeping the
 * most recently returned instance. That kept reference lets the fragment remove its observers when
 * its view goes away.
 */
package com.oblazo.zenefleet.view.trips

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.AppSession
import com.oblazo.zenefleet.db.entity.OdometerReadingEntity
import app.odometer.OdometerReadingRepository
import app.viewmodel2.DrivingBaseViewModel

class OdometerReadingsViewModel(application: Application) : DrivingBaseViewModel(application) {

    private var readingsLiveData: LiveData<List<OdometerReadingEntity>>? = null

    /**
     * When this is null, loadReadings returns null, so the fragment never receives readings.
     */
    private var repository: OdometerReadingRepository? = AppSession.getInstance().getOdometerReadingRepository()

    fun loadReadings(): LiveData<List<OdometerReadingEntity>>? {
        // Each call replaces the kept reference, so removeReadingsObserver only affects the
        // LiveData returned last.
        readingsLiveData = repository?.getOdoReadings(true) as LiveData<List<OdometerReadingEntity>>?
        return readingsLiveData
    }

    fun removeReadingsObserver(owner: LifecycleOwner) {
        readingsLiveData?.removeObservers(owner)
    }
}
