/*
 * Maps MapInstallationEntity objects to rows of the map_installation table and back, through Room.
 * Inserts and full-row updates go through entity adapters that bind all nine columns. The
 * error-code update and the delete use shared precompiled statements. The embedded
 * InstallationStatus is stored in three columns, installation_step, installation_status and
 * installation_is_background, and is rebuilt from them on read. Every write runs in its own
 * transaction that is committed only when setTransactionSuccessful is reached. Reads come back as
 * LiveData that re-runs the query whenever the table changes.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.oblazo.zenefleet.db.converters.Converters;
import com.oblazo.zenefleet.db.entity.MapInstallationEntity;
import com.oblazo.zenefleet.feature.licensing.InstallationStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MapInstallationDaoImpl implements MapInstallationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MapInstallationEntity> __insertionAdapterOfMapInstallationEntity;

  private final EntityDeletionOrUpdateAdapter<MapInstallationEntity> __updateAdapterOfMapInstallationEntity;

  /**
   * Compiled once per database and reused: acquire() hands out the statement and release() returns
   * it, so callers must always release it, even after a failure.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateErrorCode;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLicenceAuth;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MapInstallationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds all nine columns in the order of the column list in createQuery; positions 1 to 9 must
    // stay aligned with that list.
    this.__insertionAdapterOfMapInstallationEntity = new EntityInsertionAdapter<MapInstallationEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict abort this statement and throw, so insert() never
        // reaches setTransactionSuccessful and its transaction rolls back.
        return "INSERT OR ABORT INTO `map_installation` (`user_id`,`country_code`,`maps_mode`,`download_id`,`error_code`,`licence_auth`,`installation_step`,`installation_status`,`installation_is_background`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final MapInstallationEntity entity) {
        // Nullable strings need bindNull, because a null string cannot be bound as text.
        if (entity.userId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.userId);
        }
        if (entity.countryCode == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.countryCode);
        }
        if (entity.mapsMode == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.mapsMode);
        }
        // Primitive fields are always bound, so a row never holds null in these three columns from
        // this path.
        statement.bindLong(4, entity.downloadId);
        statement.bindLong(5, entity.errorCode);
        statement.bindLong(6, entity.licenceAuth);
        // A null status writes null to all three of its columns, which is the exact pattern the
        // reader treats as no status.
        final InstallationStatus _tmpInstallationStatus = entity.installationStatus;
        if (_tmpInstallationStatus != null) {
          // Converters may return null for a value, and that value is then stored as SQL NULL.
          final String _tmp = Converters.toJsonInstallationStep(_tmpInstallationStatus.step);
          if (_tmp == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmp);
          }
          final String _tmp_1 = Converters.toJsonInstallationStatus(_tmpInstallationStatus.status);
          if (_tmp_1 == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmp_1);
          }
          // SQLite has no boolean type, so true is stored as 1 and false as 0.
          final int _tmp_2 = _tmpInstallationStatus.background ? 1 : 0;
          statement.bindLong(9, _tmp_2);
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
        }
      }
    };
    // Binds the same nine SET values as the insert adapter, plus the key for the WHERE clause at
    // position 10.
    this.__updateAdapterOfMapInstallationEntity = new EntityDeletionOrUpdateAdapter<MapInstallationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `map_installation` SET `user_id` = ?,`country_code` = ?,`maps_mode` = ?,`download_id` = ?,`error_code` = ?,`licence_auth` = ?,`installation_step` = ?,`installation_status` = ?,`installation_is_background` = ? WHERE `user_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final MapInstallationEntity entity) {
        if (entity.userId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.userId);
        }
        if (entity.countryCode == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.countryCode);
        }
        if (entity.mapsMode == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.mapsMode);
        }
        statement.bindLong(4, entity.downloadId);
        statement.bindLong(5, entity.errorCode);
        statement.bindLong(6, entity.licenceAuth);
        final InstallationStatus _tmpInstallationStatus = entity.installationStatus;
        if (_tmpInstallationStatus != null) {
          final String _tmp = Converters.toJsonInstallationStep(_tmpInstallationStatus.step);
          if (_tmp == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmp);
          }
          final String _tmp_1 = Converters.toJsonInstallationStatus(_tmpInstallationStatus.status);
          if (_tmp_1 == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmp_1);
          }
          final int _tmp_2 = _tmpInstallationStatus.background ? 1 : 0;
          statement.bindLong(9, _tmp_2);
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
        }
        // A null userId binds NULL, and in SQL user_id = NULL matches no row, so such an update
        // changes 0 rows.
        if (entity.userId == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.userId);
        }
      }
    };
    // The inequality lets the statement skip rows that already hold the value, so the returned
    // count includes only rows that actually changed.
    this.__preparedStmtOfUpdateErrorCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE map_installation SET error_code = ? WHERE user_id = ? AND error_code != ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLicenceAuth = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE map_installation SET licence_auth = ? WHERE user_id = ? AND licence_auth != ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM map_installation";
        return _query;
      }
    };
  }

  @Override
  public long insert(final MapInstallationEntity item) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row.
      final long _result = __insertionAdapterOfMapInstallationEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int upsert(final MapInstallationEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows updated. When no row has the entity's user_id it returns 0 and
      // writes nothing.
      final int _total = __updateAdapterOfMapInstallationEntity.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int setErrorCode(final String userId, final int existingErrorCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateErrorCode.acquire();
    // The one value fills both the SET slot and the inequality slot. For example, with
    // existingErrorCode 5, a row with error_code 3 becomes 5 and counts as 1, while a row already
    // at 5 is left alone and the method returns 0.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, existingErrorCode);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, existingErrorCode);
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
      // Runs after endTransaction, even when the update throws, so the shared statement is always
      // returned.
      __preparedStmtOfUpdateErrorCode.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns how many rows were deleted, which is 0 on an empty table.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public androidx.lifecycle.LiveData<MapInstallationEntity> loadByCountryCode(final String userId) {
    // Matches on user_id, whatever the method name suggests. The query is acquired from Room's
    // pool and stays bound for as long as the LiveData lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM map_installation WHERE user_id = ?", 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Observes only map_installation. Every change to that table re-runs call() and posts the new
    // row, or null when none matches. The false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"map_installation"}, false, new Callable<MapInstallationEntity>() {
      @Override
      public MapInstallationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if a column is missing from the result, so renaming a column in SQL without
          // renaming it here fails at read time.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfMapsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "maps_mode");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "error_code");
          final int _cursorIndexOfLicenceAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_auth");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "installation_step");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "installation_status");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "installation_is_background");
          final MapInstallationEntity _result;
          // Only the first matching row is used; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final InstallationStatus _tmpInstallationStatus;
            // The embedded status is absent only when all of its columns are null
            if (_cursor.isNull(_cursorIndexOfStep) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfBackground)) {
              _tmpInstallationStatus = null;
            } else {
              _tmpInstallationStatus = new InstallationStatus();
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfStep)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfStep);
              }
              _tmpInstallationStatus.step = Converters.parseInstallationStep(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
              }
              _tmpInstallationStatus.status = Converters.parseInstallationStatus(_tmp_1);
              // getInt reads a NULL as 0. So a row with a non-null step and a NULL background
              // gives a status with background false.
              final int _alias_tmp = _cursor.getInt(_cursorIndexOfBackground);
              _tmpInstallationStatus.background = _alias_tmp != 0;
            }
            _result = new MapInstallationEntity();
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _result.userId = null;
            } else {
              _result.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _result.countryCode = null;
            } else {
              _result.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            if (_cursor.isNull(_cursorIndexOfMapsMode)) {
              _result.mapsMode = null;
            } else {
              _result.mapsMode = _cursor.getString(_cursorIndexOfMapsMode);
            }
            _result.downloadId = _cursor.getLong(_cursorIndexOfDownloadId);
            // NULL in these numeric columns reads as 0, because the primitive fields cannot hold
            // null.
            _result.errorCode = _cursor.getInt(_cursorIndexOfErrorCode);
            _result.licenceAuth = _cursor.getInt(_cursorIndexOfLicenceAuth);
            _result.installationStatus = _tmpInstallationStatus;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage-collected, since the
      // LiveData may re-run it at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because Converters is called only through static methods, so Room has no converter
   * instance to supply.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
