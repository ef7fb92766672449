/*
 * Holds one trophy collection with its name, goal, reward amounts and two status strings, and
 * works out display and award state from them. getAccentColor and getTrophies read the trophy
 * array from the constructor or setTrophies. needsToBeAwarded reads the received and collected
 * strings, where an empty string means that step has not happened.
 */
package com.oblazo.zenefleet.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Collection {
    private int collectionId;
    private boolean completed;
    private String received;
    private String collected;
    private Goal goal;
    private String name;
    private int brightMiles;
    private int brightCoins;
    private Trophy[] trophies;

    public Collection(int collectionId, boolean completed, String received, String collected, Trophy[] trophies, Goal goal, String name, int brightMiles, int brightCoins) {
        this.collectionId = collectionId;
        this.completed = completed;
        this.received = received;
        this.collected = collected;
        this.trophies = trophies;
        this.goal = goal;
        this.name = name;
        this.brightMiles = brightMiles;
        this.brightCoins = brightCoins;
    }

    /**
     * Takes the colour of the first trophy in the array, or white as a hex string when the array
     * is empty.
     */
    public String getAccentColor() {
        if (trophies.length > 0) {
            return trophies[0].getColor();
        }

        return "#ffffff";
    }

    public int getBrightCoins() {
        return brightCoins;
    }

    public int getBrightMiles() {
        return brightMiles;
    }

    public String getCollected() {
        return collected;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public Goal getGoal() {
        return goal;
    }

    public String getName() {
        return name;
    }

    public String getReceived() {
        return received;
    }

    /**
     * Builds a new list on each call, so adding to or removing from the result leaves the array
     * alone; the Trophy objects themselves are shared.
     */
    public List<Trophy> getTrophies() {
        List<Trophy> trophyList = new ArrayList<>();
        Collections.addAll(trophyList, trophies);
        return trophyList;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * True only when received is non-empty and collected is empty: received "a" with collected ""
     * gives true, and both non-empty gives false.
     */
    public boolean needsToBeAwarded() {
        return !received.isEmpty() && collected.isEmpty();
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setTrophies(Trophy[] trophies) {
        this.trophies = trophies;
    }
}
