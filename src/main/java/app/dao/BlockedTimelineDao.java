/*
 * Stores and reads time intervals in the timelines table through Room. The constructor prepares an
 * insert adapter and a shared DELETE statement on the same RoomDatabase. insertAll and deleteAll
 * run them inside a transaction on the calling thread. loadBetween returns LiveData that reruns
 * its SELECT whenever Room's invalidation tracker reports a change to timelines, so writes made
 * through insertAll or deleteAll reach its observers without any further call.
 */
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

import dao.BlockedDisabledTimelineDao;

import com.oblazo.zenefleet.db.entity.BlockedDisabledTimelineEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BlockedTimelineDao implements BlockedDisabledTimelineDao {
    /**
     * Room asks for the type converters this DAO depends on; none are listed because every column
     * is bound directly as a long or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * The adapter and statement compile their SQL lazily on first use and are reused afterwards,
     * so all calls on one instance share them.
     */
    public BlockedTimelineDao(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<BlockedDisabledTimelineEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT: a row that breaks a table constraint, such as a repeated key, makes
                // the statement throw instead of overwriting the stored interval.
                return "INSERT OR ABORT INTO `timelines` (`id`,`startTimestamp`,`endTimestamp`,`duration`,`type`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    BlockedDisabledTimelineEntity value) {
                // Parameters 1 to 5 follow the column order in createQuery, so changing one
                // requires changing the other.
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.startTimestamp);
                statement.bindLong(3, value.endTimestamp);
                statement.bindLong(4, value.duration);
                // A null type must be bound with bindNull. A NULL column is read back as a null
                // type in loadBetween.
                if (value.type == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.type);
                }
            }
        };
        // Shared so that repeated deleteAll calls reuse one compiled statement while no other
        // caller holds it. It has no WHERE clause and empties the whole table.
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM timelines";
                return _query;
            }
        };
    }

    private final RoomDatabase database;

    private final EntityInsertionAdapter<BlockedDisabledTimelineEntity> insertionAdapter;

    private final SharedSQLiteStatement clearStatement;

    @Override
    public int deleteAll() {
        // Room throws here if the call happens inside a suspending transaction, which this
        // blocking code cannot join.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.clearStatement.acquire();
        try {
            // The delete runs in its own transaction; if executeUpdateDelete throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back.
            this.database.beginTransaction();
            try {
                // The number of rows removed, which is 0 on an already empty table.
                int _result = _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Release sits in the outer finally so the statement returns to the shared slot even
            // when beginTransaction or the delete throws.
            this.clearStatement.release(_stmt);
        }
    }

    @Override
    public void insertAll(List<? extends BlockedDisabledTimelineEntity> timelines) {
        this.database.assertNotSuspendingTransaction();
        // One transaction covers the whole list: if any row aborts, none of the list is kept. An
        // empty list commits with no rows written.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(timelines);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<BlockedDisabledTimelineEntity>> loadBetween(long startTime,
            long endTime) {
        // Both bounds are inclusive on startTimestamp, and rows with an endTimestamp of 0 or less
        // are dropped. Example: with 100 and 200, a row starting at 200 and ending at 260 is
        // returned. A row starting at 150 with endTimestamp 0 is not returned, and neither is one
        // starting at 99, even if it ends inside the range.
        final String _sql = "SELECT * FROM timelines where startTimestamp >= ? AND startTimestamp <= ? AND endTimestamp > 0";
        // Two bind slots. The query object lives as long as the LiveData and is released only in
        // finalize below, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        // false means the query runs outside a transaction. The callable reruns on Room's
        // background executor each time timelines changes while the LiveData is active.
        return this.database.getInvalidationTracker().createLiveData(new String[] {"timelines"}, false, new Callable<List<BlockedDisabledTimelineEntity>>() {
            @Override
            public List<BlockedDisabledTimelineEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(BlockedTimelineDao.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
                    final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // The list is sized from getCount; a range with no matching rows yields an
                    // empty list, not null.
                    final List<BlockedDisabledTimelineEntity> _result = new ArrayList<BlockedDisabledTimelineEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BlockedDisabledTimelineEntity _item;
                        _item = new BlockedDisabledTimelineEntity();
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                        _item.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
                        _item.endTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
                        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _item.type = null;
                        } else {
                            _item.type = _cursor.getString(_cursorIndexOfType);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query object only once the callable is garbage collected,
                // because every rerun needs the bound statement.
                _statement.release();
            }
        });
    }
}
