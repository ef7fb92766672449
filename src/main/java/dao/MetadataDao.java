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

    /** The session with this id, or null when none is stored. */
    DrivingSensorSessionEntity getSession(String sessionId);

    /** The same lookup as getSession, under the name SensorDataCaptor uses. */
    default DrivingSensorSessionEntity findById(String sessionId) {
        return getSession(sessionId);
    }

    /** Stores a new session; a session already stored under the id is kept as it is. */
    void insert(DrivingSensorSessionEntity session);

    /** Writes the session's sync status. */
    void updateSession(DrivingSensorSessionEntity session);

    /** Sets the sync status of one session and returns the number of rows changed. */
    int updateStatus(String sessionId, int syncStatus);

    /**
     * Deletes the sessions whose file was uploaded (status 3). Their driving_sensor_data rows go
     * with them through the foreign key's ON DELETE CASCADE.
     */
    int deleteOldSessions();
}
