package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblazo.zenefleet.db.entity.DrivingSensorSessionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import dao.MetadataDao;

/**
 * Room implementation of MetadataDao over driving_sensor_session. A sensor session has the id of
 * its trip.
 */
public final class DrivingSensorSessionDaoImpl implements MetadataDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTripId;

  private final EntityInsertionAdapter<DrivingSensorSessionEntity> __insertionAdapterOfSession;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldSessions;

  public DrivingSensorSessionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteByTripId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM driving_sensor_session WHERE id = ?";
      }
    };
    this.__insertionAdapterOfSession = new EntityInsertionAdapter<DrivingSensorSessionEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `driving_sensor_session` (`id`,`sync_status`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DrivingSensorSessionEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getSyncStatus());
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE driving_sensor_session SET sync_status = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteOldSessions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM driving_sensor_session WHERE sync_status = 3";
      }
    };
  }

  @Override
  public int deleteByTripId(final String tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTripId.acquire();
    if (tripId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, tripId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByTripId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DrivingSensorSessionEntity>> getAllSessions() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM driving_sensor_session", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"driving_sensor_session"}, false, new Callable<List<DrivingSensorSessionEntity>>() {
      @Override
      public List<DrivingSensorSessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final List<DrivingSensorSessionEntity> _result = new ArrayList<DrivingSensorSessionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new DrivingSensorSessionEntity(_cursor.getString(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfSyncStatus)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DrivingSensorSessionEntity getSession(final String sessionId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM driving_sensor_session WHERE id = ?", 1);
    if (sessionId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      if (_cursor.moveToFirst()) {
        return new DrivingSensorSessionEntity(_cursor.getString(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfSyncStatus));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final DrivingSensorSessionEntity session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSession.insert(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSession(final DrivingSensorSessionEntity session) {
    updateStatus(session.getId(), session.getSyncStatus());
  }

  @Override
  public int updateStatus(final String sessionId, final int syncStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    _stmt.bindLong(1, syncStatus);
    if (sessionId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, sessionId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public int deleteOldSessions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldSessions.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOldSessions.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
