/*
 * Describes one trophy: its id, texts, goal progress, coin reward, image set, colour and received
 * and collected timestamps. Most fields are fixed at construction; only key, name and collectionId
 * can change. collectionId is assigned after construction by TrophyData from the collection that
 * holds the trophy. Display helpers pick the description by completion, default the colour and
 * turn goal counts into a progress fraction.
 */
package com.oblazo.zenefleet.model;

import android.text.TextUtils;

import java.util.Objects;

public class Trophy {
    private final int trophyId;
    private String key;
    private final String type;
    private String name;
    private final String description;
    private boolean completed;
    private final long received;
    private long collected;
    private final Goal goal;
    /**
     * Always 0, because it is initialised here and never assigned by the constructor; it is still
     * included in equals and toString.
     */
    private final int brightMiles = 0;
    private final int brightCoins;
    private final String detail;
    private final TrophyImageContainer image;
    private final String color;
    private final Meta meta;
    private int collectionId;

    public Trophy(int trophyId, String key, String type, String name, String description, boolean completed, long received, long collected, Goal goal, int brightCoins, String detail, TrophyImageContainer image, String color, Meta meta) {
        this.trophyId = trophyId;
        this.key = key;
        this.type = type;
        this.name = name;
        this.description = description;
        this.completed = completed;
        this.received = received;
        this.collected = collected;
        this.goal = goal;
        this.brightCoins = brightCoins;
        this.detail = detail;
        this.image = image;
        this.color = color;
        this.meta = meta;
    }

    @Override
    public boolean equals(Object o) {
        boolean equals = false;

        if (o instanceof Trophy) {
            Trophy other = (Trophy) o;

            // key and meta are not compared. collectionId is compared, so the same trophy in two
            // collections is not equal.
            if (trophyId == other.trophyId && collectionId == other.collectionId && Objects.equals(type, other.type) && Objects.equals(name, other.name) &&
                    Objects.equals(description, other.description) && completed == other.completed && received == other.received &&
                    collected == other.collected && Objects.equals(goal, other.goal) && brightMiles == other.brightMiles &&
                    brightCoins == other.brightCoins && Objects.equals(detail, other.detail) && Objects.equals(image, other.image) &&
                    Objects.equals(color, other.color)) {
                equals = true;
            }
        }

        return equals;
    }

    public int getBrightCoins() {
        return brightCoins;
    }

    public int getBrightMiles() {
        return brightMiles;
    }

    public long getCollected() {
        return collected;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public String getColor() {
        // A null or empty colour falls back to white "#FFFFFF", so callers always receive a colour
        // string.
        if (TextUtils.isEmpty(color)) {
            return "#FFFFFF";
        } else {
            return color;
        }
    }

    @Deprecated
    public String getDescription() {
        return description;
    }

    @Deprecated
    public String getDetail() {
        return detail;
    }

    public String getDisplayDescription() {
        // A completed trophy shows its detail text; any other trophy shows its description.
        if (completed) {
            return detail;
        } else {
            return description;
        }
    }

    public Goal getGoal() {
        return goal;
    }

    public TrophyImageContainer getImage() {
        return image;
    }

    public String getKey() {
        return key;
    }

    public Meta getMeta() {
        return meta;
    }

    public String getName() {
        return name;
    }

    public Float getProgress() {
        // A completed trophy reports full progress whatever its goal counts. Otherwise progress is
        // current over required as a float, for example 3 of 4 gives 0.75, and a trophy without a
        // goal gives 0.
        if (isCompleted()) {
            return 1.0f;
        } else {
            return goal != null ? ((float) goal.getCurrent()) / goal.getRequired() : 0.0f;
        }
    }

    public long getReceived() {
        return received;
    }

    public int getTrophyId() {
        return trophyId;
    }

    public String getType() {
        return type;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * @return true if the trophy has been received, but it hasn't been collected
     */
    public boolean needsToBeAwarded() {
        // A received time above zero marks receipt, and a collected value of exactly 0 means the
        // trophy was never collected.
        return received > 0 && collected == 0;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return String.format("Trophy %s %s %d %s - collected %d  - received %d", name, description, brightMiles, goal, collected, received);
    }
}
