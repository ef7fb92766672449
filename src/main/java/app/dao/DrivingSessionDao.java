package app.dao;

import androidx.lifecycle.LiveData;

import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;

import java.util.List;

/**
 * The recorded driving sessions (table driving_session). sync_status follows
 * DrivingSessionEntity.syncStatus.
 */
public interface DrivingSessionDao {

    long insert(DrivingSessionEntity session);

    int update(DrivingSessionEntity... sessions);

    int delete(DrivingSessionEntity... sessions);

    int deleteAll();

    DrivingSessionEntity getById(String id);

    LiveData<DrivingSessionEntity> observeById(String id);

    /** The most recently started session. */
    LiveData<DrivingSessionEntity> getLatest();

    /** The session being recorded, if any. */
    LiveData<DrivingSessionEntity> getCurrentSession();

    LiveData<List<DrivingSessionEntity>> getSessionsBetween(long startTime, long endTime);

    LiveData<List<String>> findTripIdsByType(String type);

    List<DrivingSessionEntity> getAllSessions();

    List<DrivingSessionEntity> getUnsynced();

    List<DrivingSessionEntity> getPendingSessions();

    /** Returns how many rows changed, 0 when no session has that id. */
    int updateSyncStatus(String id, int syncStatus);

    int updateTripDetails(String id, String mode, String type, String transportType);

    int updateSession(String id, long startTimestamp, long finishTimestamp, Double distance,
            String startAddress, String finishAddress, String notes);

    int deleteStartedBefore(long timestamp);

    int deleteLongerThan(long maxDuration);
}
