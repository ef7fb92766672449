/*
 * Declares session inserts, sync-status updates by id, and clearing all sessions.
 */
package app.dao;

import com.oblazo.zenefleet.db.entity.DistractionSessionEntity;

public interface DistractionSessionDao {

    long[] insertSessions(DistractionSessionEntity... session);

    int updateSyncStatus(String sessionId, int syncStatus);

    int deleteAll();
}
