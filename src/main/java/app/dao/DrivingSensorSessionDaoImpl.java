package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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

  public DrivingSensorSessionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteByTripId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM driving_sensor_session WHERE id = ?";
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
