/*
 * Stores distraction sessions, keyed by a string id, in the distraction_session table through
 * Room. Each write method runs one prepared statement or adapter inside a transaction on the
 * calling thread. Inserts return row ids and the update and delete return affected-row counts. An
 * update adapter that rewrites a whole entity by id is also prepared.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblazo.zenefleet.db.entity.DistractionSessionEntity;

import java.util.Collections;
import java.util.List;

public final class DistractionSessionDaoImpl implements DistractionSessionDao {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public DistractionSessionDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<DistractionSessionEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR IGNORE skips a conflicting session without an error. The string id is bound
                // as given, with no nullif, so no key is generated for it.
                return "INSERT OR IGNORE INTO `distraction_session` (`id`,`sync_status`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    DistractionSessionEntity value) {
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
                statement.bindLong(2, value.syncStatus);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DistractionSessionEntity>(__db) {
            @Override
            protected String createQuery() {
                // The id is bound to both SET and WHERE, so a row keeps its id and only
                // sync_status can change.
                return "UPDATE OR ABORT `distraction_session` SET `id` = ?,`sync_status` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    DistractionSessionEntity value) {
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
                statement.bindLong(2, value.syncStatus);
                if (value.id == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.id);
                }
            }
        };
        this.updateSyncStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE distraction_session SET sync_status = ? WHERE id = ?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM distraction_session";
                return _query;
            }
        };
    }

    private final RoomDatabase database;

    private final EntityInsertionAdapter<DistractionSessionEntity> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DistractionSessionEntity> updateAdapter;

    private final SharedSQLiteStatement updateSyncStatusStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    @Override
    public long[] insertSessions(DistractionSessionEntity... session) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns one SQLite rowid per session in argument order, not the string id, and a
            // skipped session gives -1. For example, a new session followed by a conflicting one
            // returns something like [7, -1].
            long[] _result = this.insertionAdapter.insertAndReturnIdsArray(session);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updateSyncStatus(String sessionId, int syncStatus) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateSyncStatusStatement.acquire();
        int _argIndex = 1;
        // Parameter 1 is the new status and parameter 2 the id, matching the placeholder order in
        // the SQL.
        _stmt.bindLong(_argIndex, syncStatus);
        _argIndex = 2;
        // A null id binds NULL, and id = NULL matches no row, so the call returns 0.
        if (sessionId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sessionId);
        }
        try {
            this.database.beginTransaction();
            try {
                // The number of rows changed; 0 when no session has that id.
                int _result = _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateSyncStatusStatement.release(_stmt);
        }
    }

    @Override
    public int deleteAll() {
        // Follows the same transaction and release pattern as updateSyncStatus with nothing to
        // bind, and returns the number of sessions removed.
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
            this.deleteAllStatement.release(_stmt);
        }
    }
}
