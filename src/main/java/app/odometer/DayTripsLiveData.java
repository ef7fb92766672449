/*
 * Publishes one time window's trips, newest first, merging stored trips with unsynced driving
 * sessions from the same window. Instances live in a shared LRU cache keyed by the caller and
 * query nothing until loadData attaches a permanent observer to the trip query. Each trip emission
 * refreshes the working list and reads the sessions once. The sessions are merged in, then the
 * list is sorted, trips the TripManager reports deleted are dropped, and the result is published
 * only if it changed.
 */
package app.odometer;

import static app.util.AppLog.logIfInitialized;
import static app.util.AppLog.tagFor;

import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.DateTimeUtils;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.TripManager;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.db.entity.TripEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DayTripsLiveData extends MutableLiveData<List<TripEntity>> implements Comparator<TripEntity> {
    private static final String LOG_TAG = tagFor(DayTripsLiveData.class);
    /**
     * Working list that the merge, sort and prune steps change in place; observers only ever
     * receive copies of it.
     */
    private List<TripEntity> trips = new ArrayList<>();
    private long startMillis, endMillis;
    /**
     * Last list received from the trip query. An equal list skips the rebuild, so session trips
     * merged earlier stay in trips.
     */
    private List<TripEntity> loadedTrips;
    private TripManager controller;
    private LiveData<List<TripEntity>> tripsSource;
    private Observer<List<TripEntity>> tripsObserver;
    private AppDatabase database;
    private String dateText;
    /**
     * Shared by all keys. When the cache is full it drops the least recently used instance, and
     * getInstance later builds a fresh, unloaded one for that key.
     */
    private static LruCache<Long, DayTripsLiveData> instances = new LruCache<>(100);

    public static void clearCache() {
        instances.evictAll();
    }

    /**
     * forceCreate replaces any cached instance; the new one holds no data until its loadData is
     * called.
     */
    public static DayTripsLiveData getInstance(TripManager controller, long key, long start, long end, boolean forceCreate) {
        DayTripsLiveData dayTrips = instances.get(key);
        if (dayTrips == null || forceCreate) {
            dayTrips = new DayTripsLiveData(controller, start, end);
            instances.put(key, dayTrips);
        }
        return dayTrips;
    }

    private DayTripsLiveData(TripManager controller, long start, long end) {
        this.controller = controller;
        this.startMillis = start;
        this.endMillis = end;
        // Kept as one field so the same observer object can later be removed from tripsSource.
        tripsObserver = trips -> onTripLoaded(trips);
    }

    /**
     * Merges one session-derived trip by id. An existing entry is replaced only while it has no
     * scores and was not added manually; otherwise the existing entry is kept. An unknown id is
     * appended.
     */
    private synchronized void insertUnsyncedTrip(TripEntity trip) {
        for (int i = 0; i < trips.size(); i++) {
            TripEntity tripEntity = trips.get(i);
            if (trip.id.equals(tripEntity.id)) {
                if (tripEntity.getScores() == null && !tripEntity.isManuallyAdded()) {
                    logIfInitialized(LOG_TAG, "DayTripsLiveData.insertUnsyncedTrip: replace existing unsynced trip");
                    trips.set(i, trip);
                } else {
                    logIfInitialized(LOG_TAG, "DayTripsLiveData.insertUnsyncedTrip: trip found but already synced");
                }
                return;
            }
        }
        trips.add(trip);
    }

    private synchronized void onTripLoaded(@NonNull List<TripEntity> loadedTrips) {
        logIfInitialized(LOG_TAG, "onTripLoaded: " + dateText + " trips " + loadedTrips.size()  +" object "+this);
        if (!loadedTrips.equals(this.loadedTrips)) {
            logIfInitialized(LOG_TAG, "onTripLoaded: update the trip list has it has changed");
            this.loadedTrips = loadedTrips;
            trips.clear();
            trips.addAll(loadedTrips);
        }
        // onTripLoaded runs only through tripsObserver, which loadData attaches after assigning
        // database, so database is set here. A new session query and observer are created on every
        // trip emission.
        LiveData<List<DrivingSessionEntity>> source = database.getDrivingSessionDao().getSessionsBetween(startMillis, endMillis);
        source.observeForever(new Observer<List<DrivingSessionEntity>>() {
            @Override
            public void onChanged(List<DrivingSessionEntity> entities) {
                // Detaching on first delivery turns this into a single read of the sessions rather
                // than a live subscription.
                source.removeObserver(this);
                if (entities != null) {
                    logIfInitialized(LOG_TAG, "DayTripsLiveData.onTripLoaded: " + dateText + " loaded unsynced journeys " + entities.size());
                    for (DrivingSessionEntity entity : entities) {
                        TripEntity trip = TripEntity.fromDrivingSessionEntity(entity);
                        insertUnsyncedTrip(trip);
                    }
                }
                sortAndNotify();
            }
        });
    }

    private void sortAndNotify() {
        logIfInitialized(LOG_TAG,"DayTripsLiveData.sortAndNotify: total trips " + trips.size()+" for "+dateText);
        // Pruning after the sort keeps the order, because Iterator.remove leaves the remaining
        // elements in place.
        Collections.sort(trips, this);
        Iterator<TripEntity> iterator = trips.iterator();
        logIfInitialized("DayTripsRecursion", "ACTION: ENTERED");

        while (iterator.hasNext()) {
            TripEntity trip = iterator.next();
            if (controller.isTripDeleted(trip.id)) {
                iterator.remove();
            }
        }

        logIfInitialized("DayTripsRecursion", "ACTION: EXITED");
        logIfInitialized(LOG_TAG, "DayTripsLiveData.sortAndNotify: total trips after cleanup " + trips.size());
        // List.equals compares element by element, so an unchanged result does not wake observers.
        // The initial null value never matches, so the first pass always publishes, even an empty
        // list.
        if (trips.equals(getValue())) {
            logIfInitialized(LOG_TAG, "DayTripsLiveData.sortAndNotify: total trips has not changed");
        } else {
            // A copy is published so later merges into trips cannot change a list observers
            // already hold.
            setValue(new ArrayList(trips));
        }
    }

    // Sorts by start time, newest first
    @Override
    public int compare(TripEntity tripEntity, TripEntity otherTrip) {
        // Example: start timestamps 100 and 200 give 1 for (100, 200), placing 200 first. A null
        // entry compares lower than any trip, so nulls sort to the front.
        if (tripEntity != null && otherTrip != null) {
            if (tripEntity.startTimestamp > otherTrip.startTimestamp) return -1;
            else if (tripEntity.startTimestamp < otherTrip.startTimestamp) return 1;
            else return 0;
        }
        if (tripEntity != null) return 1;
        else if (otherTrip != null) return -1;
        else return 0;
    }

    public void loadData() {
        logIfInitialized(LOG_TAG, "DayTripsLiveData: loadData");
        dateText = DateTimeUtils.formatShortDate(startMillis);
        // The database must be assigned before observing, because the observer's first callback
        // uses it.
        database = AppDatabase.getInstance(ZeneFleetApplication.getInstance());
        tripsSource = database.getTripDao().getTripsBetween(startMillis, endMillis);
        tripsSource.observeForever(tripsObserver);
    }

    @Override
    protected void onInactive() {
        logIfInitialized(LOG_TAG, "DayTripsLiveData: onInactive "+dateText);
        super.onInactive();
        // Only the upstream subscription is dropped here; tripsSource keeps its reference, and
        // within this class only loadData attaches it again.
        if (tripsSource != null)
            tripsSource.removeObserver(tripsObserver);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super List<TripEntity>> observer) {
        super.removeObserver(observer);
        // Once no observer of any kind remains, the trip query is detached and forgotten, so the
        // instance stops following database changes until loadData runs again.
        if (!hasObservers()) {
            logIfInitialized(LOG_TAG, "DayTripsLiveData.removeObserver: remove observer");
            if (tripsSource != null) {
                tripsSource.removeObserver(tripsObserver);
                tripsSource = null;
            }
        }
    }

}
