/*
 * Maps NotificationEntity objects to rows of the notifications table and back, flattening the
 * nested NotificationData into columns 9 to 17 of each row. Writes on one id or none reuse shared
 * prepared statements through runShared. Writes on a list build an IN clause sized to that list
 * through runForIds. Every write runs in its own transaction that commits only after the statement
 * succeeds. Reads go through queryIds or queryEntities, which bind at most one timestamp and
 * release their pooled query when done.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblazo.zenefleet.db.entity.NotificationEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of NotificationDao. The NotificationData fields are stored as columns of
 * the same row. All calls are blocking and must run off the main thread.
 */
public final class NotificationDaoImpl implements NotificationDao {
  private final RoomDatabase __db;

  /**
   * Compiled once; INSERT OR ABORT makes a constraint violation abort the statement and throw
   * instead of replacing or skipping the row.
   */
  private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;

  /**
   * Shared statements are built once and handed out by acquire, so each use must be paired with
   * release, as runShared does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfCancel;

  public NotificationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `notifications` (`id`,`itemId`,`timestamp`,`ttl`,`type`,`read`,`updatedReadOnRemote`,`updatedSentOnRemote`,`action`,`notify`,`sent`,`subTitle`,`title`,`showTime`,`notificationType`,`notificationGroup`,`dueDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final NotificationEntity entity) {
        // Bind indexes follow the column order of the INSERT text, and the helpers turn null
        // fields into SQL NULL.
        bindString(statement, 1, entity.id);
        bindString(statement, 2, entity.itemId);
        bindLong(statement, 3, entity.timestamp);
        bindLong(statement, 4, entity.ttl);
        bindString(statement, 5, entity.type);
        // Booleans are stored as 1 or 0, and queryEntities turns any nonzero value back into true.
        statement.bindLong(6, entity.read ? 1 : 0);
        statement.bindLong(7, entity.updatedReadOnRemote ? 1 : 0);
        statement.bindLong(8, entity.updatedSentOnRemote ? 1 : 0);
        // Read once into a local so the null check and the nine binds below all see the same
        // object.
        final NotificationEntity.NotificationData _tmpData = entity.data;
        if (_tmpData != null) {
          statement.bindLong(9, _tmpData.action ? 1 : 0);
          statement.bindLong(10, _tmpData.notify ? 1 : 0);
          statement.bindLong(11, _tmpData.sent ? 1 : 0);
          bindString(statement, 12, _tmpData.subTitle);
          bindString(statement, 13, _tmpData.title);
          bindLong(statement, 14, _tmpData.showTime);
          bindString(statement, 15, _tmpData.notificationType);
          bindString(statement, 16, _tmpData.notificationGroup);
          bindLong(statement, 17, _tmpData.dueDate);
        } else {
          // The NOT NULL flag columns take false; the rest stay NULL.
          statement.bindLong(9, 0);
          statement.bindLong(10, 0);
          statement.bindLong(11, 0);
          // Indexes 12 to 17 are subTitle through dueDate, so a row written without data reads
          // back with null strings and times.
          for (int i = 12; i <= 17; i++) {
            statement.bindNull(i);
          }
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM notifications";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM notifications WHERE id = ?";
      }
    };
    this.__preparedStmtOfCancel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // cancel marks the row read rather than removing it.
        return "UPDATE notifications SET read = 1 WHERE id = ?";
      }
    };
  }

  /**
   * Routes null to bindNull and otherwise binds the text as is.
   */
  private static void bindString(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Checking for null before passing value on avoids the NullPointerException that unboxing a null
   * Long would throw.
   */
  private static void bindLong(final SupportSQLiteStatement statement, final int index, final Long value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  @Override
  public void insert(final NotificationEntity item) {
    // endTransaction in finally rolls the insert back when setTransactionSuccessful was not
    // reached, for example when the adapter throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // A null id leaves the statement without bindings, and the result is the number of deleted
    // rows.
    return runShared(__preparedStmtOfDeleteAll, null);
  }

  @Override
  public void deleteById(final String id) {
    // The row count from runShared is dropped, so callers can't tell whether the id existed.
    runShared(__preparedStmtOfDeleteById, id);
  }

  @Override
  public void cancel(final String id) {
    runShared(__preparedStmtOfCancel, id);
  }

  /** Runs an update or delete that takes at most one id argument. */
  private int runShared(final SharedSQLiteStatement shared, final String id) {
    // The id is bound to placeholder 1 before the transaction starts; a null id binds nothing,
    // which fits only statements without a placeholder.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = shared.acquire();
    if (id != null) {
      _stmt.bindString(1, id);
    }
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns how many rows changed, for example 1 when a single id
        // matches and 0 when none does.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally so the shared statement is handed back even when
      // execution or commit throws.
      shared.release(_stmt);
    }
  }

  @Override
  public void markAsRead(final List<String> ids) {
    // Sets the sent and updatedSentOnRemote flags and leaves read unchanged.
    runForIds("UPDATE notifications SET sent = 1, updatedSentOnRemote = 1 WHERE id IN (", ids);
  }

  @Override
  public int deleteByIds(final List<String> ids) {
    // Same statement as removeAll, but the deleted-row count is returned.
    return runForIds("DELETE FROM notifications WHERE id IN (", ids);
  }

  @Override
  public void removeAll(final List<String> ids) {
    runForIds("DELETE FROM notifications WHERE id IN (", ids);
  }

  /** Appends one placeholder per id to the statement start and binds the ids in order. */
  private int runForIds(final String start, final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(start);
    // Writes one comma-separated placeholder per id, so three ids give "... WHERE id IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    // The text depends on the list size, so the statement is compiled per call and closed in the
    // finally block instead of being shared.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : ids) {
      // Placeholders are 1-based and bound in list order; a null element binds NULL, which matches
      // no row under IN.
      bindString(_stmt, _argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      try {
        // Closing runs after the transaction ends, and an IOException from close is ignored so it
        // can't replace the result or an exception already in flight.
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public List<NotificationEntity> getNotificationsBefore(final long timestamp) {
    // Returns unsent rows due at or before the timestamp; a NULL showTime never satisfies <=, so
    // such rows are left out.
    return queryEntities("SELECT * FROM notifications WHERE sent = 0 AND showTime <= ?", timestamp);
  }

  @Override
  public List<NotificationEntity> getShowTimeNotifications(final long timestamp) {
    // Ignores the sent flag and lists the latest showTime first.
    return queryEntities("SELECT * FROM notifications WHERE showTime <= ? ORDER BY showTime DESC", timestamp);
  }

  @Override
  public List<String> getIdsBefore(final long timestamp) {
    // getIdsBefore uses < and getIdsSince uses >=, so for timestamp 100 a row with showTime 100 is
    // returned only by getIdsSince, and rows with NULL showTime by neither.
    return queryIds("SELECT id FROM notifications WHERE showTime < ?", timestamp);
  }

  @Override
  public List<String> getIdsSince(final long timestamp) {
    return queryIds("SELECT id FROM notifications WHERE showTime >= ?", timestamp);
  }

  @Override
  public List<String> getNotificationIds() {
    // Null marks the query as having no argument, so queryIds binds nothing.
    return queryIds("SELECT id FROM notifications", null);
  }

  private List<String> queryIds(final String _sql, final Long timestamp) {
    // The pooled query is acquired with as many arguments as will be bound, 0 or 1, and released
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, timestamp == null ? 0 : 1);
    if (timestamp != null) {
      _statement.bindLong(1, timestamp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column 0 is the only selected column, id, and a NULL id is kept as a null entry.
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<NotificationEntity> queryEntities(final String _sql, final long timestamp) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop, and getColumnIndexOrThrow
      // throws if the result lacks a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfUpdatedReadOnRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedReadOnRemote");
      final int _cursorIndexOfUpdatedSentOnRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedSentOnRemote");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfNotificationGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationGroup");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A NotificationData is built for every row, so entities read back never have null data
        // even if they were inserted without it.
        final NotificationEntity.NotificationData _tmpData = new NotificationEntity.NotificationData(
            _cursor.getInt(_cursorIndexOfAction) != 0,
            _cursor.getInt(_cursorIndexOfNotify) != 0,
            _cursor.getInt(_cursorIndexOfSent) != 0,
            getString(_cursor, _cursorIndexOfSubTitle),
            getString(_cursor, _cursorIndexOfTitle),
            getLong(_cursor, _cursorIndexOfShowTime),
            getString(_cursor, _cursorIndexOfNotificationType),
            getString(_cursor, _cursorIndexOfNotificationGroup),
            getLong(_cursor, _cursorIndexOfDueDate));
        // Constructor order differs from the column order: id, data, itemId, timestamp, ttl, type,
        // then the three flags.
        _result.add(new NotificationEntity(
            getString(_cursor, _cursorIndexOfId),
            _tmpData,
            getString(_cursor, _cursorIndexOfItemId),
            getLong(_cursor, _cursorIndexOfTimestamp),
            getLong(_cursor, _cursorIndexOfTtl),
            getString(_cursor, _cursorIndexOfType),
            _cursor.getInt(_cursorIndexOfRead) != 0,
            _cursor.getInt(_cursorIndexOfUpdatedReadOnRemote) != 0,
            _cursor.getInt(_cursorIndexOfUpdatedSentOnRemote) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns null for a NULL column and the stored text otherwise.
   */
  private static String getString(final Cursor cursor, final int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  /**
   * Reads NULL as null instead of relying on what getLong returns for a NULL column, which is up
   * to the cursor implementation.
   */
  private static Long getLong(final Cursor cursor, final int index) {
    return cursor.isNull(index) ? null : cursor.getLong(index);
  }

  /**
   * No type converters are needed, since every column is bound and read as text or integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
