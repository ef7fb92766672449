/*
 * Deprecated record of a distraction session id and its sync stage, one of four int constants.
 */
package com.oblazo.zenefleet.db.entity;

@SuppressWarnings("WeakerAccess")
@Deprecated
public class DistractionSessionEntity {

    // 0 - not finished
    // 1 - no sync
    // 2 - saved
    // 3 - synced

    public static final int UNFINISHED = 0;
    public static final int NO_SYNC = 1;
    public static final int SAVED = 2;
    public static final int SYNCED = 3;

    public String id;

    public int syncStatus;

    /**
     * An empty id rather than null lets equals and hashCode dereference id safely for entities
     * built this way.
     */
    public DistractionSessionEntity() {
        this.id = "";
    }

    public DistractionSessionEntity(String newId) {
        this.id = newId;
        // 0 is UNFINISHED, the first stage.
        this.syncStatus = 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DistractionSessionEntity) {
            DistractionSessionEntity distractionSession = (DistractionSessionEntity) obj;
            // Matching needs both id and stage; hashCode uses only id, which still agrees because
            // equal entities share an id.
            return (this.id.equals(distractionSession.id) && distractionSession.syncStatus == this.syncStatus);
        } else {
            // obj is not this type here, so identity comparison returns false.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

}
