package dao;

import com.oblazo.zenefleet.db.entity.DrivingSensorDataEntity;

import java.util.List;

/**
 * The raw sensor rows of the driving sessions (table driving_sensor_data), stored by
 * SensorDataCaptor and written to the session file by the sensor workers.
 */
public interface SessionDao {

    /** Stores new rows; an id of 0 gets a generated key. */
    void insertAll(List<DrivingSensorDataEntity> data);

    /** Writes every column of the row with the entity's id. */
    void updateData(DrivingSensorDataEntity data);

    /** All rows of the session. */
    int countItems(String sessionId);

    /** The rows of the session not yet written to its file (status other than 3). */
    int countUnsynced(String sessionId);

    /** The same count as countItems, under the name the upload worker uses. */
    default int countEvents(String sessionId) {
        return countItems(sessionId);
    }

    /** The rows a failed write left unwritten, counted as countUnsynced does. */
    default int countFailures(String sessionId) {
        return countUnsynced(sessionId);
    }

    /** The next batch (at most 200, oldest first) of rows not yet written to the file. */
    List<DrivingSensorDataEntity> getPendingData(String sessionId);

    /** Marks every row of the session as not yet written (status 1); returns the rows changed. */
    int resetEvents(String sessionId);
}
