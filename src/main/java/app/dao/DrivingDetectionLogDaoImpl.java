/*
 * Persists driving-detection log entries in the driving_detection_logs table through Room and uses
 * the saved_to_file flag to track which entries are marked saved. getUnsavedLogs reads rows whose
 * flag is 0, oldest first. updateLogs writes changed entities back by id, and deleteSavedBetween
 * removes rows whose flag is 1 within a time range. A log therefore becomes deletable by range
 * only after an update sets its flag to 1. State and session status pass through Converters to
 * text on write and back on read, and every method runs synchronously on the calling thread.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblazo.zenefleet.db.converters.Converters;
import com.oblazo.zenefleet.db.entity.DrivingDetectionLogsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DrivingDetectionLogDaoImpl implements DrivingDetectionLogDao {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public DrivingDetectionLogDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<DrivingDetectionLogsEntity>(__db) {
            @Override
            protected String createQuery() {
                // nullif binds an id of 0 as NULL so the database can assign a key to a new log.
                // OR ABORT makes any constraint conflict throw, which rolls back the whole
                // insertLogs batch.
                return "INSERT OR ABORT INTO `driving_detection_logs` (`id`,`timestamp`,`action`,`state`,`driving_session`,`updater`,`update_details`,`driving_validation_event`,`saved_to_file`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    DrivingDetectionLogsEntity value) {
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.timestamp);
                if (value.action == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.action);
                }
                // Converters turns the state into a string, and a null result is stored as NULL.
                // getUnsavedLogs reverses this with parseDrivingState.
                final String _tmp = Converters.toJsonDrivingState(value.state);
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                // drivingSessionStatus is stored in the driving_session column, and getUnsavedLogs
                // reads it back from that column.
                final String _tmp_1 = Converters.toJsonDrivingSessionStatus(value.drivingSessionStatus);
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                if (value.updater == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.updater);
                }
                if (value.updateDetails == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.updateDetails);
                }
                if (value.drivingValidationEvent == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.drivingValidationEvent);
                }
                // savedToFile is bound as a long and read back with getInt. A value of 0 is what
                // getUnsavedLogs selects, and 1 is what deleteSavedBetween removes.
                statement.bindLong(9, value.savedToFile);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DrivingDetectionLogsEntity>(__db) {
            @Override
            protected String createQuery() {
                // Sets the same nine values as the insert, with the id repeated as parameter 10
                // for the WHERE clause, so an update cannot change a log's id.
                return "UPDATE OR ABORT `driving_detection_logs` SET `id` = ?,`timestamp` = ?,`action` = ?,`state` = ?,`driving_session` = ?,`updater` = ?,`update_details` = ?,`driving_validation_event` = ?,`saved_to_file` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    DrivingDetectionLogsEntity value) {
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.timestamp);
                if (value.action == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.action);
                }
                final String _tmp = Converters.toJsonDrivingState(value.state);
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                final String _tmp_1 = Converters.toJsonDrivingSessionStatus(value.drivingSessionStatus);
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                if (value.updater == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.updater);
                }
                if (value.updateDetails == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.updateDetails);
                }
                if (value.drivingValidationEvent == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.drivingValidationEvent);
                }
                statement.bindLong(9, value.savedToFile);
                // This must remain the last bind to line up with the trailing WHERE placeholder.
                statement.bindLong(10, value.id);
            }
        };
        this.deleteSavedBetweenStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only rows already flagged 1 are deleted, and both bounds are inclusive. Example:
                // with 1000 and 2000, a saved log at 2000 is removed, while an unsaved log at 1500
                // and a saved log at 2001 are kept. A flag other than 0 or 1 leaves a row outside
                // both this delete and getUnsavedLogs.
                final String _query = "DELETE FROM driving_detection_logs WHERE saved_to_file == 1 AND timestamp >= ? AND timestamp <= ?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM driving_detection_logs";
                return _query;
            }
        };
    }

    private final RoomDatabase database;

    private final EntityInsertionAdapter<DrivingDetectionLogsEntity> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DrivingDetectionLogsEntity> updateAdapter;

    private final SharedSQLiteStatement deleteSavedBetweenStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    @Override
    public int deleteAll() {
        // This is a blocking path, so Room throws here when it is called from a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                int _result = _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Released in the outer finally so the shared slot is freed even if the transaction
            // fails.
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<DrivingDetectionLogsEntity> getUnsavedLogs() {
        // Rows come back in ascending timestamp order; rows with equal timestamps have no fixed
        // order between them.
        final String _sql = "SELECT * FROM driving_detection_logs WHERE saved_to_file == 0 ORDER BY timestamp ASC";
        // Unlike the LiveData queries, this query object is released in the finally below, right
        // after the single read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are looked up by name once. getColumnIndexOrThrow throws before any
            // row is read if the table lacks a column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfDrivingSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "driving_session");
            final int _cursorIndexOfUpdater = CursorUtil.getColumnIndexOrThrow(_cursor, "updater");
            final int _cursorIndexOfUpdateDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "update_details");
            final int _cursorIndexOfDrivingValidationEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "driving_validation_event");
            final int _cursorIndexOfSavedToFile = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_to_file");
            // Sized from getCount, so no unsaved logs gives an empty list.
            final List<DrivingDetectionLogsEntity> _result = new ArrayList<DrivingDetectionLogsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DrivingDetectionLogsEntity _item;
                _item = new DrivingDetectionLogsEntity();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                if (_cursor.isNull(_cursorIndexOfAction)) {
                    _item.action = null;
                } else {
                    _item.action = _cursor.getString(_cursorIndexOfAction);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfState);
                }
                // parseDrivingState receives null for a NULL column, and Converters decides what
                // that becomes.
                _item.state = Converters.parseDrivingState(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfDrivingSessionStatus)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfDrivingSessionStatus);
                }
                _item.drivingSessionStatus = Converters.parseDrivingSessionStatus(_tmp_1);
                if (_cursor.isNull(_cursorIndexOfUpdater)) {
                    _item.updater = null;
                } else {
                    _item.updater = _cursor.getString(_cursorIndexOfUpdater);
                }
                if (_cursor.isNull(_cursorIndexOfUpdateDetails)) {
                    _item.updateDetails = null;
                } else {
                    _item.updateDetails = _cursor.getString(_cursorIndexOfUpdateDetails);
                }
                if (_cursor.isNull(_cursorIndexOfDrivingValidationEvent)) {
                    _item.drivingValidationEvent = null;
                } else {
                    _item.drivingValidationEvent = _cursor.getString(_cursorIndexOfDrivingValidationEvent);
                }
                _item.savedToFile = _cursor.getInt(_cursorIndexOfSavedToFile);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing after close returns the query object to Room's pool; it must not be used
            // after this.
            _statement.release();
        }
    }

    @Override
    public long[] insertLogs(DrivingDetectionLogsEntity... logs) {
        this.database.assertNotSuspendingTransaction();
        // The whole array is inserted in one transaction, so if any log aborts, none are kept.
        this.database.beginTransaction();
        try {
            // The row ids, one per log, in argument order.
            long[] _result = this.insertionAdapter.insertAndReturnIdsArray(logs);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteSavedBetween(long startDate, long endDate) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteSavedBetweenStatement.acquire();
        int _argIndex = 1;
        // startDate is the lower bound and endDate the upper. If they are passed reversed, no row
        // matches and 0 is returned.
        _stmt.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, endDate);
        try {
            this.database.beginTransaction();
            try {
                int _result = _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteSavedBetweenStatement.release(_stmt);
        }
    }

    @Override
    public int updateLogs(DrivingDetectionLogsEntity... logs) {
        // Room throws here if this is called from a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the update once per log and sums the changed rows. A log whose
            // id is not stored adds 0, so the result can be smaller than logs.length.
            int _result = this.updateAdapter.handleMultiple(logs);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }
}
