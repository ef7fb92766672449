package app.dao;

import androidx.lifecycle.LiveData;

import com.oblazo.zenefleet.db.entity.TripEntity;
import com.oblazo.zenefleet.db.entity.TripSafeKMsEntity;

import java.util.List;

/**
 * Trip storage. observeTripsBetween and observeTripsWithin take the same bounds but are separate
 * queries, so don't assume they return the same trips.
 */
public interface TripDao {
    long[] insertTrips(TripEntity... trips);

    int updateTrips(TripEntity... trips);

    int deleteTrips(TripEntity... trips);

    TripEntity getTripByKey(String key);

    LiveData<TripEntity> observeTripByName(String name);

    LiveData<List<TripEntity>> observeTripsBetween(long startTime, long endTime);

    LiveData<List<TripEntity>> observeTripsWithin(long startTime, long endTime);

    LiveData<List<TripSafeKMsEntity>> observeSafeKmsBetween(long startTime, long endTime);

    int deleteTripsBetween(long startTime, long endTime);

    int deleteTripById(long id);

    int deleteAll();
}
