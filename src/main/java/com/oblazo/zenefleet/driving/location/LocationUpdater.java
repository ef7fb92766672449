/*
 * Wraps the fused location provider client with builder-style request settings and two delivery
 * paths. requestUpdates registers this object as the callback on a Looper. requestServiceUpdates
 * registers a PendingIntent aimed at DrivingDetectionUpdateService and then listens on a static
 * LiveData that postResult feeds, which routes results back into onLocationResult. On either path,
 * new locations reach the Listener, and the last one is posted into a process-wide
 * LocationLiveData that keeps up to ten recent values for getLocationSince to search. All static
 * LiveData objects are shared across instances and created lazily. Call the stop method that
 * matches the request path that was used.
 */
package com.oblazo.zenefleet.driving.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Task;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionUpdateService;

import app.util.AppLog;

import java.util.ArrayList;
import java.util.List;

public class LocationUpdater extends LocationCallback
{
    private static final String TAG = AppLog.tagFor(LocationUpdater.class);
    /**
     * Created either by getLastLocationLiveData, which also seeds it from the client's last known
     * location, or by onLocationResult, which does not seed it.
     */
    private static LocationLiveData sharedLocationCache = null;
    /**
     * Replaced by getResultLiveData whenever it has no active observers.
     */
    private static MutableLiveData<LocationResult> resultLiveData = null;
    private static MutableLiveData<Boolean> availabilityLiveData = null;

    protected Location location;
    protected Observer<LocationResult> resultObserver;

    // Location Arguments
    private int priority = -1;
    /**
     * -1 means "not set"; buildRequest skips any setting that still holds -1, so the builder keeps
     * its default.
     */
    private int updateCount = -1;
    private long interval = -1;
    private long fastestInterval = -1;
    private long maxWaitTime = -1;
    private float smallestDisplacement = -1;

    protected Listener listener;
    private FusedLocationProviderClient client;

    /**
     * Only the first call creates the cache and starts an asynchronous last-location lookup. The
     * value stays unset until that task completes, then becomes the last location, or null on
     * failure. Later calls return the same object without another lookup.
     */
    public static LiveData<Location> getLastLocationLiveData(Context context)
    {
        if (sharedLocationCache == null)
        {
            sharedLocationCache = new LocationLiveData();
            LocationServices.getFusedLocationProviderClient(context)
                    .getLastLocation()
                    .addOnCompleteListener(LocationUpdater::onLastLocationComplete);
        }
        return sharedLocationCache;
    }

    public static LiveData<Boolean> getAvailabilityLiveData()
    {
        if (availabilityLiveData == null)
        {
            availabilityLiveData = new MutableLiveData<>();
        }
        return availabilityLiveData;
    }

    /**
     * A LiveData replays its latest value to each new observer. Replacing an instance that nobody
     * is observing means observeForever does not immediately receive an old result.
     */
    private static LiveData<LocationResult> getResultLiveData()
    {
        if (resultLiveData == null || !resultLiveData.hasActiveObservers())
        {
            resultLiveData = new MutableLiveData<>();
        }
        return resultLiveData;
    }

    /**
     * ageNanos is compared with each location's elapsed-realtime timestamp, so it acts as a
     * cut-off time. The oldest buffered location at or after it is returned. With buffered times
     * 100, 200 and 300 and a cut-off of 150, the one at 200 is returned. Values sent with
     * postValue enter the buffer only after they are dispatched through setValue on the main
     * thread.
     */
    public static synchronized Location getLocationSince(Context context, long ageNanos)
    {
        if (sharedLocationCache == null)
        {
            getLastLocationLiveData(context);
        }
        return sharedLocationCache.findLocationAfter(ageNanos);
    }

    /**
     * The fixed request code and action give every call the same PendingIntent identity, which
     * lets stopServiceUpdates remove the registration made by requestServiceUpdates. From Android
     * 12 on, a mutability flag is required, and the intent must be mutable so the location result
     * can be added to it.
     */
    private PendingIntent getServicePendingIntent()
    {
        Context app = ZeneFleetApplication.getInstance().getApplicationContext();
        Intent intent = new Intent(app, DrivingDetectionUpdateService.class);
        intent.setAction("com.oblazo.zenefleet.location_request");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            return PendingIntent.getService(app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        else
        {
            return PendingIntent.getService(app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * A failed lookup publishes null, so observers still receive a value.
     */
    private static void onLastLocationComplete(Task<Location> task)
    {
        if (task.isSuccessful())
        {
            Location location = task.getResult();
            sharedLocationCache.postValue(location);
        }
        else
        {
            sharedLocationCache.postValue(null);
        }
    }

    private static void onRequestSuccess(Void aVoid)
    {
        AppLog.logIfInitialized(TAG, "requestLocations: registration success");
    }

    private static void onRequestFailure(Exception e)
    {
        AppLog.logException(TAG, "requestLocations: registration failure", e);
    }

    private static void onServiceRequestSuccess(Void aVoid)
    {
        AppLog.logIfInitialized(TAG, "requestLocationsByService: registration success");
    }

    private static void onServiceRequestFailure(Exception e)
    {
        AppLog.logException(TAG, "requestLocationsByService: registration failure", e);
    }

    /**
     * Results are dropped until requestServiceUpdates has created the LiveData.
     */
    public static void postResult(LocationResult locationResult)
    {
        if (resultLiveData != null)
        {
            resultLiveData.postValue(locationResult);
        }
    }

    /**
     * setValue must run on the main thread, and it also records the location in the recent buffer.
     */
    public static void setLastLocation(Context context, Location location)
    {
        getLastLocationLiveData(context);
        sharedLocationCache.setValue(location);
    }

    /**
     * Uses setValue, so it must run on the main thread with a non-null availability;
     * onLocationAvailability uses postValue instead and can run on any thread.
     */
    public static void postAvailability(LocationAvailability availability)
    {
        getAvailabilityLiveData();
        availabilityLiveData.setValue(availability.isLocationAvailable());
    }

    public LocationUpdater(Context context)
    {
        client = LocationServices.getFusedLocationProviderClient(context);
        // The observer is created once so that stopServiceUpdates can remove the exact instance
        // that requestServiceUpdates added.
        resultObserver = this::onLocationResult;
    }

    public LocationUpdater setFastestInterval(long interval)
    {
        fastestInterval = interval;
        return this;
    }

    public LocationUpdater setInterval(long interval)
    {
        this.interval = interval;
        return this;
    }

    public LocationUpdater setMaxWaitTime(long maxTime)
    {
        maxWaitTime = maxTime;
        return this;
    }

    public LocationUpdater setPriority(int priority)
    {
        this.priority = priority;
        return this;
    }

    public LocationUpdater setSmallestDisplacement(float minDistance)
    {
        smallestDisplacement = minDistance;
        return this;
    }

    private LocationRequest buildRequest()
    {
        // With an interval set, the builder starts from balanced-power priority and that interval;
        // otherwise it copies the defaults of LocationRequest.create(). An explicit priority set
        // later overrides either starting value.
        LocationRequest.Builder locationRequestCreator = interval != -1
                ? new LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, interval)
                : new LocationRequest.Builder(LocationRequest.create());
        if (interval != -1)
        {
            locationRequestCreator.setIntervalMillis(interval);
        }
        if (updateCount != -1)
        {
            locationRequestCreator.setMaxUpdates(updateCount);
        }
        if (fastestInterval != -1)
        {
            locationRequestCreator.setMinUpdateIntervalMillis(fastestInterval);
        }
        if (maxWaitTime != -1)
        {
            locationRequestCreator.setMaxUpdateDelayMillis(maxWaitTime);
        }
        if (smallestDisplacement != -1)
        {
            locationRequestCreator.setMinUpdateDistanceMeters(smallestDisplacement);
        }
        if (priority != -1)
        {
            locationRequestCreator.setPriority(priority);
        }
        AppLog.logIfInitialized(TAG, "buildRequest: Creating location request: \n" +
                "{\n" +
                "\t\tmInterval:" + interval + ",\n" +
                "\t\tmUpdateCount:" + updateCount + ",\n" +
                "\t\tmFastestInterval:" + fastestInterval + ",\n" +
                "\t\tmMaxWaitTime:" + maxWaitTime + ",\n" +
                "\t\tmSmallestDisplacement:" + smallestDisplacement + ",\n" +
                "\t\tmPriority:" + priority + "\n" +
                "}");

        return locationRequestCreator.build();
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability)
    {
        if (listener != null)
        {
            listener.onLocationAvailability(locationAvailability);
        }
        getAvailabilityLiveData();
        // A null availability is published as false.
        availabilityLiveData.postValue(locationAvailability != null && locationAvailability.isLocationAvailable());
    }

    @Override
    public void onLocationResult(LocationResult locationResult)
    {
        // Null or empty batches are ignored. The listener gets the whole batch, but only the
        // batch's last location is stored and cached.
        if (locationResult != null && !locationResult.getLocations().isEmpty())
        {
            AppLog.logIfInitialized(TAG, "onLocationResult: New Location Recieved:" + locationResult.getLocations());
            location = locationResult.getLastLocation();
            if (listener != null)
            {
                listener.onNewLocations(locationResult.getLocations());
            }
            // A cache created here does not load the last known location, and later
            // getLastLocationLiveData calls will not load it either, because the cache is no
            // longer null.
            if (sharedLocationCache == null)
            {
                sharedLocationCache = new LocationLiveData();
            }
            sharedLocationCache.postValue(location);
        }
    }

    /**
     * Clearing the listener stops late callbacks from being forwarded.
     */
    public void stopUpdates()
    {
        client.removeLocationUpdates(this);
        listener = null;
    }

    public void stopServiceUpdates()
    {
        client.removeLocationUpdates(getServicePendingIntent());
        if (resultLiveData != null)
        {
            resultLiveData.removeObserver(resultObserver);
        }
        listener = null;
    }

    public void requestLocationUpdates(Listener listener)
    {
        // Callbacks arrive on the calling thread's Looper.
        requestUpdates(listener, Looper.myLooper());
    }

    public void requestUpdates(Listener listener, Looper looper)
    {
        this.listener = listener;
        LocationRequest request = buildRequest();
        Task<Void> requestResult = client.requestLocationUpdates(request, this, looper);
        requestResult.addOnSuccessListener(LocationUpdater::onRequestSuccess);
        requestResult.addOnFailureListener(LocationUpdater::onRequestFailure);
    }

    public void requestServiceUpdates(Listener listener)
    {
        this.listener = listener;
        // getResultLiveData creates the LiveData here, so postResult has a target while service
        // updates run.
        getResultLiveData().observeForever(resultObserver);
        LocationRequest request = buildRequest();
        Task<Void> requestResult = client.requestLocationUpdates(request, getServicePendingIntent());
        requestResult.addOnSuccessListener(LocationUpdater::onServiceRequestSuccess);
        requestResult.addOnFailureListener(LocationUpdater::onServiceRequestFailure);
    }

    public interface Listener
    {
        void onNewLocations(List<Location> locations);
        void onLocationAvailability(LocationAvailability availability);
    }

    /**
     * Keeps a bounded history alongside the current value. Only setValue records entries, and
     * postValue reaches it through setValue on the main thread.
     */
    public static class LocationLiveData extends MutableLiveData<Location>
    {
        private List<Location> recentLocations = new ArrayList<>();

        private synchronized void addRecent(Location location)
        {
            if (location == null)
            {
                return;
            }
            // Keep only the 10 most recent locations
            if (recentLocations.size() >= 10)
            {
                // The list is in insertion order, so index 0 is the oldest entry.
                recentLocations.remove(0);
            }
            recentLocations.add(location);
        }

        /**
         * Scans from oldest to newest. It shares the monitor with addRecent, so a scan never sees
         * a half-updated list.
         */
        public synchronized Location findLocationAfter(long ageNanos)
        {
            for (Location location : recentLocations)
            {
                if (location.getElapsedRealtimeNanos() >= ageNanos)
                {
                    return location;
                }
            }
            return null;
        }

        @Override
        public void setValue(Location value)
        {
            super.setValue(value);
            addRecent(value);
        }
    }
}
