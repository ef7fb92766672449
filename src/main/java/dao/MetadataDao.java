package dao;

import androidx.lifecycle.LiveData;

import com.oblazo.zenefleet.db.entity.DrivingSensorSessionEntity;

import java.util.List;

/**
 * The sensor-data sessions (table driving_sensor_session), one per trip.
 */
public interface MetadataDao {

    LiveData<List<DrivingSensorSessionEntity>> getAllSessions();

    /** Deletes the sensor session of the trip. */
    int deleteByTripId(String tripId);
}
