/*
 * Stores which trophy of which collection was received and when, filled from a Trophy through set.
 */
package com.oblazo.zenefleet.db.entity;

import com.oblazo.zenefleet.model.Trophy;

public class CollectibleTrophyEntity {

    public long id;

    public int trophyId;
    public int collectionId;
    public long received;

    @SuppressWarnings("WeakerAccess")
    public CollectibleTrophyEntity() {
    }

    /**
     * Copies through set, so trophy must not be null.
     */
    public CollectibleTrophyEntity(Trophy trophy) {
        set(trophy);
    }

    public long getId() {
        return id;
    }

    public long getReceived() {
        return received;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public int getTrophyId() {
        return trophyId;
    }

    @SuppressWarnings("WeakerAccess")
    public void setReceived(long received) {
        this.received = received;
    }

    @SuppressWarnings("WeakerAccess")
    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    @SuppressWarnings("WeakerAccess")
    public void setTrophyId(int trophyId) {
        this.trophyId = trophyId;
    }

    /**
     * Overwrites only the three trophy fields and leaves id untouched, so an existing row can be
     * refreshed in place.
     */
    public void set(Trophy trophy) {
        this.trophyId = trophy.getTrophyId();
        this.collectionId = trophy.getCollectionId();
        this.received = trophy.getReceived();
    }

    @Override
    public boolean equals(Object obj) {
        // Two entries are equal when trophyId and collectionId match, whatever their id or
        // received time.
        return obj instanceof CollectibleTrophyEntity
                && ((CollectibleTrophyEntity) obj).trophyId == trophyId
                && ((CollectibleTrophyEntity) obj).collectionId == collectionId
        ;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals; trophy 2 in collection 5 hashes to 31·2+5 = 67.
        return 31 * trophyId + collectionId;
    }
}
