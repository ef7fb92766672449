package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;

import java.util.List;

/**
 * The recorded driving sessions (table driving_session). sync_status follows
 * DrivingSessionEntity.syncStatus.
 */
@Dao
public interface DrivingSessionDao {

    @Insert
    long insert(DrivingSessionEntity session);

    @Update
    int update(DrivingSessionEntity... sessions);

    @Delete
    int delete(DrivingSessionEntity... sessions);

    @Query("DELETE FROM driving_session")
    int deleteAll();

    @Query("SELECT * FROM driving_session WHERE id = :id")
    DrivingSessionEntity getById(String id);

    @Query("SELECT * FROM driving_session WHERE id = :id")
    LiveData<DrivingSessionEntity> observeById(String id);

    /** The most recently started session. */
    @Query("SELECT * FROM driving_session ORDER BY start_timestamp DESC LIMIT 1")
    LiveData<DrivingSessionEntity> getLatest();

    /** The session being recorded, if any. */
    @Query("SELECT * FROM driving_session WHERE stop_timestamp = 0 ORDER BY start_timestamp DESC LIMIT 1")
    LiveData<DrivingSessionEntity> getCurrentSession();

    @Query("SELECT * FROM driving_session WHERE start_timestamp >= :startTime AND start_timestamp <= :endTime ORDER BY start_timestamp DESC")
    LiveData<List<DrivingSessionEntity>> getSessionsBetween(long startTime, long endTime);

    @Query("SELECT id FROM driving_session WHERE type = :type")
    LiveData<List<String>> findTripIdsByType(String type);

    @Query("SELECT * FROM driving_session ORDER BY start_timestamp ASC")
    List<DrivingSessionEntity> getAllSessions();

    /** All sessions, observed. */
    @Query("SELECT * FROM driving_session ORDER BY start_timestamp DESC")
    LiveData<List<DrivingSessionEntity>> observeAll();

    @Query("SELECT * FROM driving_session WHERE id IN (SELECT DISTINCT driving_session_id FROM driving_session_log WHERE is_synced = 0) ORDER BY start_timestamp ASC")
    List<DrivingSessionEntity> getUnsynced();

    @Query("SELECT * FROM driving_session WHERE sync_status = 2 ORDER BY start_timestamp ASC")
    List<DrivingSessionEntity> getPendingSessions();

    /** Returns how many rows changed, 0 when no session has that id. */
    @Query("UPDATE driving_session SET sync_status = :syncStatus WHERE id = :id")
    int updateSyncStatus(String id, int syncStatus);

    @Query("UPDATE driving_session SET mode = :mode, type = :type, transportType = :transportType WHERE id = :id")
    int updateTripDetails(String id, String mode, String type, String transportType);

    @Query("UPDATE driving_session SET manual_startTimestamp = :startTimestamp, manual_finishTimestamp = :finishTimestamp, manual_distance = :distance, manual_startAddress = :startAddress, manual_finishAddress = :finishAddress, manual_notes = :notes WHERE id = :id")
    int updateSession(String id, long startTimestamp, long finishTimestamp, Double distance,
            String startAddress, String finishAddress, String notes);

    @Query("DELETE FROM driving_session WHERE sync_status = 3 AND start_timestamp < :timestamp")
    int deleteStartedBefore(long timestamp);

    /** Deletes the sessions started within the range, both bounds inclusive, as TripDao.deleteTripsBetween does for trips. */
    @Query("DELETE FROM driving_session WHERE sync_status = 3 AND start_timestamp >= :startTime AND start_timestamp <= :endTime")
    int deleteSessionsBetween(long startTime, long endTime);

    @Query("DELETE FROM driving_session WHERE stop_timestamp > 0 AND stop_timestamp - start_timestamp > :maxDuration")
    int deleteLongerThan(long maxDuration);
}
