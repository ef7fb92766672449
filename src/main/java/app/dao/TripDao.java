/*
 * Declares Room queries over the trips table, and Room generates the implementation from the
 * annotations. Blocking methods return counts, row ids or entities directly, while the LiveData
 * methods rerun when trips changes.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.oblazo.zenefleet.db.entity.TripEntity;
import com.oblazo.zenefleet.db.entity.TripSafeKMsEntity;

import java.util.List;

/**
 * Trip storage. getTripsBetween and observeTripsWithin take the same bounds but are separate
 * queries, so don't assume they return the same trips.
 */
@Dao
public interface TripDao {
    /**
     * REPLACE removes a conflicting stored row and inserts the new one. The result holds one rowid
     * per trip, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(TripEntity... trips);

    /** Inserts the trip, or replaces the stored trip with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrUpdate(TripEntity trip);

    /**
     * Matches each trip by primary key and returns how many rows changed; trips that are not
     * stored count 0.
     */
    @Update
    int update(TripEntity... trips);

    @Delete
    int delete(TripEntity... trips);

    /**
     * A blocking lookup that returns null when no trip has this id; getTripById is the observable
     * form of the same query.
     */
    @Query("SELECT * FROM trips WHERE id = :id")
    TripEntity getById(String id);

    @Query("SELECT * FROM trips WHERE id = :id")
    LiveData<TripEntity> getTripById(String id);

    @Query("SELECT * FROM trips WHERE start_timestamp >= :startTime AND start_timestamp <= :endTime ORDER BY start_timestamp DESC")
    LiveData<List<TripEntity>> getTripsBetween(long startTime, long endTime);

    /**
     * This is an overlap test rather than a start-time test. Example: for the range 100 to 200, a
     * trip from 50 to 150 is returned here but not by getTripsBetween, while a trip from 150 to
     * 300 is returned by both.
     */
    @Query("SELECT * FROM trips WHERE stop_timestamp >= :startTime AND start_timestamp <= :endTime ORDER BY start_timestamp DESC")
    LiveData<List<TripEntity>> observeTripsWithin(long startTime, long endTime);

    /**
     * Columns are aliased to the field names of TripSafeKMsEntity, and results come oldest first,
     * unlike the descending trip lists.
     */
    @Query("SELECT id, mode, type, origin, summary_safeKMs AS safeKMs, start_timestamp AS startTimestamp, summary_totalDistance AS totalDistance, scores_riskAlertCount AS riskAlertCount, scores_distractionCount AS distractionCount, scores_harshAccelerationEventCount AS harshAccelerationCount, scores_harshBrakeEventCount AS harshBrakeCount, scores_fatigueDurationMinutes AS fatigueDurationMinutes, summary_overSpeedingEventCount AS overspeedingEventCount, summary_drivingEventCount AS drivingEventCount, missedTrip, scores_hardware_single_score_eventType AS hardwareEventType, scores_hardware_single_score_value AS hardwareValue FROM trips WHERE start_timestamp >= :startTime AND start_timestamp <= :endTime ORDER BY start_timestamp ASC")
    LiveData<List<TripSafeKMsEntity>> getSafeKmsBetween(long startTime, long endTime);

    /**
     * Uses the same inclusive start-time bounds as getTripsBetween, so it removes exactly the
     * trips that query would list at that moment.
     */
    @Query("DELETE FROM trips WHERE start_timestamp >= :startTime AND start_timestamp <= :endTime")
    int deleteTripsBetween(long startTime, long endTime);

    /** Deletes the trips that started before the given time. */
    @Query("DELETE FROM trips WHERE start_timestamp < :timestamp")
    int deleteBefore(long timestamp);

    @Query("DELETE FROM trips")
    int deleteAll();
}
