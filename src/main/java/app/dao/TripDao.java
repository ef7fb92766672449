package app.dao;

import androidx.lifecycle.LiveData;

import com.oblazo.zenefleet.db.entity.TripEntity;
import com.oblazo.zenefleet.db.entity.TripSafeKMsEntity;

import java.util.List;

/**
 * Trip storage. getTripsBetween and observeTripsWithin take the same bounds but are separate
 * queries, so don't assume they return the same trips.
 */
public interface TripDao {
    long[] insert(TripEntity... trips);

    /** Inserts the trip, or replaces the stored trip with the same id. */
    long insertOrUpdate(TripEntity trip);

    int update(TripEntity... trips);

    int delete(TripEntity... trips);

    TripEntity getById(String id);

    LiveData<TripEntity> getTripById(String id);

    LiveData<List<TripEntity>> getTripsBetween(long startTime, long endTime);

    LiveData<List<TripEntity>> observeTripsWithin(long startTime, long endTime);

    LiveData<List<TripSafeKMsEntity>> getSafeKmsBetween(long startTime, long endTime);

    int deleteTripsBetween(long startTime, long endTime);

    /** Deletes the trips that started before the given time. */
    int deleteBefore(long timestamp);

    int deleteAll();
}
