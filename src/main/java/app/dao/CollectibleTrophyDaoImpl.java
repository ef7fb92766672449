/*
 * Implements CollectibleTrophyDao over the collectible_trophies table with Room. insertAll and
 * deleteAll run prepared statements inside a transaction on the calling thread. observeTrophyCount
 * returns LiveData that recounts the rows whenever the table is invalidated, so inserts and
 * deletes made here show up in the count.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblazo.zenefleet.db.entity.CollectibleTrophyEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CollectibleTrophyDaoImpl implements CollectibleTrophyDao {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public CollectibleTrophyDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<CollectibleTrophyEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `collectible_trophies` (`id`,`trophy_id`,`collection_id`,`received`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    CollectibleTrophyEntity value) {
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.trophyId);
                statement.bindLong(3, value.collectionId);
                statement.bindLong(4, value.received);
            }
        };
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM collectible_trophies";
                return _query;
            }
        };
    }

    private final RoomDatabase database;

    private final EntityInsertionAdapter<CollectibleTrophyEntity> insertionAdapter;

    private final SharedSQLiteStatement clearStatement;

    @Override
    public int deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.clearStatement.acquire();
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
            this.clearStatement.release(_stmt);
        }
    }

    /**
     * All rows go in one transaction. Ignored rows do not fail it, but any other exception rolls
     * back the whole list.
     */
    @Override
    public void insertAll(List<CollectibleTrophyEntity> milestones) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(milestones);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<Integer> observeTrophyCount() {
        // COUNT(id) counts rows with a non-null id and returns one row even for an empty table,
        // giving 0 then; three stored trophies give 3.
        final String _sql = "SELECT COUNT(id) FROM collectible_trophies";
        // There are no arguments to bind. The query object is kept until finalize below releases
        // it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this.database.getInvalidationTracker().createLiveData(new String[] {"collectible_trophies"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(CollectibleTrophyDaoImpl.this.database, _statement, false, null);
                try {
                    final Integer _result;
                    // If moveToFirst finds no row at all, the LiveData value is null rather than
                    // 0.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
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
}
