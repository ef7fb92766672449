package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.oblazo.zenefleet.db.AppDatabase;

import com.oblazo.zenefleet.db.entity.DrivingEventEntity;

import java.util.List;

/**
 * The events of the driving sessions (table driving_session_log); DrivingEventDaoImpl is the Room
 * implementation.
 */
@Dao
public interface DrivingEventDao {

    @Query("DELETE FROM driving_session_log")
    int deleteAll();

    /** The session's events not yet synced, oldest first; a negative limit means all. */
    @Query("SELECT * FROM driving_session_log WHERE driving_session_id = :drivingSession AND is_synced = 0 ORDER BY timeStamp ASC LIMIT :limit")
    DrivingEventEntity[] getEvents(String drivingSession, int limit);

    @Query("SELECT timestamp, event_type, locationlatitude, locationlongitude, distance_to_previous_drivingevent FROM driving_session_log WHERE driving_session_id = :drivingSession ORDER BY timeStamp ASC")
    DrivingEventEntity.DistanceEntity[] getDistanceEntities(String drivingSession);

    @Insert
    long[] insertAll(DrivingEventEntity... events);

    @Insert
    long[] insertAll(List<DrivingEventEntity> events);

    /** Marks every event of the session as not synced. */
    @Query("UPDATE driving_session_log SET is_synced = 0 WHERE driving_session_id = :drivingSession")
    int markUnsynced(String drivingSession);

    @Query("SELECT MAX(timestamp) FROM driving_session_log WHERE driving_session_id = :drivingSession")
    long getLastEventTimestamp(String drivingSession);

    @Query("SELECT MAX(elapsed_timestamp) FROM driving_session_log WHERE driving_session_id = :drivingSession")
    long getLastEventDeviceTime(String drivingSession);

    @Query("SELECT * FROM driving_session_log WHERE driving_session_id = :drivingSessionId ORDER BY timeStamp ASC LIMIT :limit OFFSET :offset")
    DrivingEventEntity[] getEventsPage(String drivingSessionId, int limit, int offset);

    @Query("DELETE FROM driving_session_log WHERE driving_session_id = :drivingSession")
    int deleteBySessionId(String drivingSession);

    /** Deletes the events of synced sessions that started before the given time. */
    @Query("DELETE FROM driving_session_log WHERE driving_session_id IN (SELECT id FROM driving_session WHERE sync_status = 3 AND start_timestamp < :timestamp)")
    int deleteBefore(long timestamp);

    @Query("SELECT COUNT(id) FROM driving_session_log WHERE driving_session_id = :drivingSession")
    int countForSession(String drivingSession);

    @Update
    int updateAll(DrivingEventEntity... events);

    /**
     * Stores the entities' is_synced flags. Returns true only when every entity's row was updated.
     */
    static boolean markEventsSynced(AppDatabase database, DrivingEventEntity[] events) {
        return database.getDrivingEventDao().updateAll(events) == events.length;
    }
}
