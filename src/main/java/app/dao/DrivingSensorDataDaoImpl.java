/*
 * Reads and writes rows of driving_sensor_data for SessionDao. Writes go through Room adapters
 * whose SQL fixes the column order that bindColumns fills, and each write runs in its own
 * transaction. Reads bind the session id, run a raw query and map the cursor by hand. Pending rows
 * are those whose sync_status is not 3, returned 200 at a time in id order, and resetEvents sets a
 * whole session back to status 1.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblazo.zenefleet.db.entity.DrivingSensorDataEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dao.SessionDao;

/**
 * Room implementation of SessionDao over driving_sensor_data.
 */
public final class DrivingSensorDataDaoImpl implements SessionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DrivingSensorDataEntity> __insertionAdapterOfData;

  private final EntityDeletionOrUpdateAdapter<DrivingSensorDataEntity> __updateAdapterOfData;

  public DrivingSensorDataDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfData = new EntityInsertionAdapter<DrivingSensorDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) lets an id of 0 get a generated key. The column order fixes the bind
        // indexes of bindColumns.
        return "INSERT OR ABORT INTO `driving_sensor_data` (`id`,`driving_session_id`,`timestamp`,`latitude`,`longitude`,`accelerometer_x`,`accelerometer_y`,`accelerometer_z`,`accelerometer_timestamp`,`rotation_x`,`rotation_y`,`rotation_z`,`rotation_timestamp`,`sync_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DrivingSensorDataEntity value) {
        bindColumns(stmt, value);
      }
    };
    this.__updateAdapterOfData = new EntityDeletionOrUpdateAdapter<DrivingSensorDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // The first 14 placeholders are the SET values, and the 15th is the WHERE id, bound
        // separately after bindColumns.
        return "UPDATE OR ABORT `driving_sensor_data` SET `id` = ?,`driving_session_id` = ?,`timestamp` = ?,`latitude` = ?,`longitude` = ?,`accelerometer_x` = ?,`accelerometer_y` = ?,`accelerometer_z` = ?,`accelerometer_timestamp` = ?,`rotation_x` = ?,`rotation_y` = ?,`rotation_z` = ?,`rotation_timestamp` = ?,`sync_status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DrivingSensorDataEntity value) {
        bindColumns(stmt, value);
        stmt.bindLong(15, value.getId());
      }
    };
  }

  /**
   * Both adapters use this method, so insert and update bind the same 14 columns at the same
   * indexes; a change to the column list in either query has to be matched here.
   */
  private static void bindColumns(SupportSQLiteStatement stmt, DrivingSensorDataEntity value) {
    stmt.bindLong(1, value.getId());
    stmt.bindString(2, value.getDrivingSessionId());
    stmt.bindLong(3, value.getTimestamp());
    stmt.bindDouble(4, value.getLatitude());
    stmt.bindDouble(5, value.getLongitude());
    stmt.bindDouble(6, value.getAccelerometerX());
    stmt.bindDouble(7, value.getAccelerometerY());
    stmt.bindDouble(8, value.getAccelerometerZ());
    stmt.bindLong(9, value.getAccelerometerTimestamp());
    stmt.bindDouble(10, value.getRotationX());
    stmt.bindDouble(11, value.getRotationY());
    stmt.bindDouble(12, value.getRotationZ());
    stmt.bindLong(13, value.getRotationTimestamp());
    stmt.bindLong(14, value.getSyncStatus());
  }

  @Override
  public void insertAll(final List<DrivingSensorDataEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row conflicts, OR ABORT raises an exception, setTransactionSuccessful is skipped
      // and endTransaction rolls back every row of the list.
      __insertionAdapterOfData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateData(final DrivingSensorDataEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update matches rows by primary key; an entity whose id is not in the table changes
      // nothing and raises no error.
      __updateAdapterOfData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countItems(final String sessionId) {
    return count("SELECT COUNT(id) FROM driving_sensor_data WHERE driving_session_id = ?", sessionId);
  }

  @Override
  public int countUnsynced(final String sessionId) {
    // Status-3 rows are left out, so this counts every row getPendingData would still return,
    // before its limit of 200 is applied.
    return count("SELECT COUNT(id) FROM driving_sensor_data WHERE driving_session_id = ? AND sync_status != 3", sessionId);
  }

  private int count(final String sql, final String sessionId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    // A null id binds SQL NULL, and driving_session_id = NULL is never true, so a null session
    // counts 0 rows.
    if (sessionId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT always yields one row; the 0 fallback only covers an empty cursor.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      // The statement comes from Room's shared pool and must be released once the cursor is
      // closed.
      _statement.release();
    }
  }

  @Override
  public List<DrivingSensorDataEntity> getPendingData(final String sessionId) {
    // Returns at most 200 rows per call, lowest id first. A caller that needs all of them has to
    // change their sync_status before calling again, or it gets the same 200 rows back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM driving_sensor_data WHERE driving_session_id = ? AND sync_status != 3 ORDER BY id ASC LIMIT 200", 1);
    if (sessionId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails with IllegalArgumentException if a column is missing, so a
      // schema change breaks here instead of reading the wrong columns.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _session = CursorUtil.getColumnIndexOrThrow(_cursor, "driving_session_id");
      final int _timestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _ax = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerometer_x");
      final int _ay = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerometer_y");
      final int _az = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerometer_z");
      final int _at = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerometer_timestamp");
      final int _rx = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation_x");
      final int _ry = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation_y");
      final int _rz = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation_z");
      final int _rt = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation_timestamp");
      final int _syncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final List<DrivingSensorDataEntity> _result = new ArrayList<DrivingSensorDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The values are passed by position in the entity constructor's order, from id to
        // sync_status.
        _result.add(new DrivingSensorDataEntity(_cursor.getLong(_id), _cursor.getString(_session),
            _cursor.getLong(_timestamp), _cursor.getDouble(_latitude), _cursor.getDouble(_longitude),
            _cursor.getDouble(_ax), _cursor.getDouble(_ay), _cursor.getDouble(_az), _cursor.getLong(_at),
            _cursor.getDouble(_rx), _cursor.getDouble(_ry), _cursor.getDouble(_rz), _cursor.getLong(_rt),
            _cursor.getInt(_syncStatus)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int resetEvents(final String sessionId) {
    __db.assertNotSuspendingTransaction();
    // Setting status 1 on every row of the session, synced or not, makes them all pending again;
    // the result is the number of rows changed.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE driving_sensor_data SET sync_status = 1 WHERE driving_session_id = ?");
    if (sessionId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, sessionId);
    }
    // The statement is compiled and bound before the transaction starts, then run inside it.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      try {
        // Closing happens after endTransaction, and a failure to close is ignored, so the update
        // count is still returned.
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * No type converters are needed, since every column maps to a long, double, int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
