/*
 * Flattens an array of trophy collections into one list and stamps each trophy with its
 * collection's id along the way.
 */
package com.oblazo.zenefleet.model;

import java.util.ArrayList;
import java.util.List;

public class TrophyData {
    private int level;
    private Collection[] collections;

    private List<Trophy> trophies;

    /**
     * Null collections give an empty list, and null trophies are skipped. The list holds the same
     * objects as the collections, so setCollectionId changes them in place.
     */
    public TrophyData(int level, Collection[] collections) {
        this.level = level;
        this.collections = collections;

        trophies = new ArrayList<>();

        if (collections != null) {
            for (Collection collection : collections) {
                for (Trophy trophy : collection.getTrophies()) {
                    if (trophy == null) continue;
                    trophy.setCollectionId(collection.getCollectionId());
                    trophies.add(trophy);
                }
            }
        }
    }

    public Collection[] getCollections() {
        return collections;
    }

    public int getLevel() {
        return level;
    }

    public List<Trophy> getTrophies() {
        return trophies;
    }
}
