/*
 * Maps distraction samples to the distraction_data table through Room. Its interface operation is
 * deleteAll, which clears the table inside a transaction and returns the removed count. The
 * constructor also prepares an insert adapter, an update adapter and two statements keyed by
 * driving_session_id, all on the same RoomDatabase. Both adapters flatten the nested touch and
 * sensor objects into columns 7 to 16 with identical bindings.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblazo.zenefleet.db.entity.DistractionDataEntity;
import app.sensor.touch.SensorSample;
import app.sensor.touch.TouchTimestamps;

import java.util.Collections;
import java.util.List;

public final class DistractionDataDao implements DistractionDataCounter {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public DistractionDataDao(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<DistractionDataEntity>(__db) {
            @Override
            protected String createQuery() {
                // Sixteen columns take sixteen placeholders: id, session, timestamp, type, sync
                // status, creation date, two touch times and eight sensor values. nullif binds an
                // id of 0 as NULL so that a new entity can get a database-assigned key. OR ABORT
                // throws on a constraint conflict.
                return "INSERT OR ABORT INTO `distraction_data` (`id`,`driving_session_id`,`timestamp`,`data_type`,`sync_status`,`created_date`,`start_touch_timestamp`,`stop_touch_timestamp`,`sensor_ax`,`sensor_ay`,`sensor_az`,`sensor_at`,`sensor_rx`,`sensor_ry`,`sensor_rz`,`sensor_tr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    DistractionDataEntity value) {
                statement.bindLong(1, value.id);
                // Text fields take bindNull when they are null, because the platform's bindString
                // rejects a null value.
                if (value.drivingSessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.drivingSessionId);
                }
                statement.bindLong(3, value.timestamp);
                if (value.dataType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.dataType);
                }
                statement.bindLong(5, value.syncStatus);
                statement.bindLong(6, value.creationDate);
                // The touch object is read once into a local so both getters use the same
                // instance. When it is null, both touch columns become NULL rather than 0.
                final TouchTimestamps _tmpDistractionTouch = value.distractionTouch;
                if (_tmpDistractionTouch != null) {
                    statement.bindLong(7, _tmpDistractionTouch.getStartTouchTimestamp());
                    statement.bindLong(8, _tmpDistractionTouch.getStopTouchTimestamp());
                } else {
                    statement.bindNull(7);
                    statement.bindNull(8);
                }
                // sensor_at receives getTimestamp and sensor_tr receives getRotationTimestamp; the
                // other six are double readings. A null sample sets all eight sensor columns to
                // NULL, so a row never holds a partial sample.
                final SensorSample _tmpDistractionSensor = value.distractionSensor;
                if (_tmpDistractionSensor != null) {
                    statement.bindDouble(9, _tmpDistractionSensor.getAccelX());
                    statement.bindDouble(10, _tmpDistractionSensor.getAccelY());
                    statement.bindDouble(11, _tmpDistractionSensor.getAccelZ());
                    statement.bindLong(12, _tmpDistractionSensor.getTimestamp());
                    statement.bindDouble(13, _tmpDistractionSensor.getRotX());
                    statement.bindDouble(14, _tmpDistractionSensor.getRotY());
                    statement.bindDouble(15, _tmpDistractionSensor.getRotZ());
                    statement.bindLong(16, _tmpDistractionSensor.getRotationTimestamp());
                } else {
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                }
            }
        };
        // Parameters 1 to 16 are bound exactly as in the insert adapter. Because SET id and WHERE
        // id take the same value, an update never moves a row to another id, and an entity whose
        // id is not stored changes nothing.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DistractionDataEntity>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `distraction_data` SET `id` = ?,`driving_session_id` = ?,`timestamp` = ?,`data_type` = ?,`sync_status` = ?,`created_date` = ?,`start_touch_timestamp` = ?,`stop_touch_timestamp` = ?,`sensor_ax` = ?,`sensor_ay` = ?,`sensor_az` = ?,`sensor_at` = ?,`sensor_rx` = ?,`sensor_ry` = ?,`sensor_rz` = ?,`sensor_tr` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    DistractionDataEntity value) {
                statement.bindLong(1, value.id);
                if (value.drivingSessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.drivingSessionId);
                }
                statement.bindLong(3, value.timestamp);
                if (value.dataType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.dataType);
                }
                statement.bindLong(5, value.syncStatus);
                statement.bindLong(6, value.creationDate);
                final TouchTimestamps _tmpDistractionTouch = value.distractionTouch;
                if (_tmpDistractionTouch != null) {
                    statement.bindLong(7, _tmpDistractionTouch.getStartTouchTimestamp());
                    statement.bindLong(8, _tmpDistractionTouch.getStopTouchTimestamp());
                } else {
                    statement.bindNull(7);
                    statement.bindNull(8);
                }
                final SensorSample _tmpDistractionSensor = value.distractionSensor;
                if (_tmpDistractionSensor != null) {
                    statement.bindDouble(9, _tmpDistractionSensor.getAccelX());
                    statement.bindDouble(10, _tmpDistractionSensor.getAccelY());
                    statement.bindDouble(11, _tmpDistractionSensor.getAccelZ());
                    statement.bindLong(12, _tmpDistractionSensor.getTimestamp());
                    statement.bindDouble(13, _tmpDistractionSensor.getRotX());
                    statement.bindDouble(14, _tmpDistractionSensor.getRotY());
                    statement.bindDouble(15, _tmpDistractionSensor.getRotZ());
                    statement.bindLong(16, _tmpDistractionSensor.getRotationTimestamp());
                } else {
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                }
                // The WHERE key must stay the last bind to line up with the trailing placeholder
                // in createQuery.
                statement.bindLong(17, value.id);
            }
        };
        // Resets sync_status to 0 for every row of one session at once and leaves other sessions
        // untouched. A NULL session argument would match no row, because = NULL is never true in
        // SQL.
        this.resetSyncStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE distraction_data SET sync_status = 0 where driving_session_id = ?";
                return _query;
            }
        };
        // Removes only the rows of the bound session, unlike deleteAllStatement.
        this.deleteBySessionStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM distraction_data WHERE driving_session_id = ?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM distraction_data";
                return _query;
            }
        };
    }

    private final RoomDatabase database;

    private final EntityInsertionAdapter<DistractionDataEntity> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DistractionDataEntity> updateAdapter;

    private final SharedSQLiteStatement resetSyncStatusStatement;

    private final SharedSQLiteStatement deleteBySessionStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    @Override
    public int deleteAll() {
        // Room throws here if this blocking path is reached from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        try {
            // The transaction rolls back if the delete fails, and the outer finally releases the
            // statement either way.
            this.database.beginTransaction();
            try {
                // The number of rows removed, which is 0 when the table is already empty.
                int _result = _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(_stmt);
        }
    }
}
