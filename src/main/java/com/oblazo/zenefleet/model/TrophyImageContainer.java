/*
 * Holds four image references for a trophy: icons for the collected and not-collected states, each
 * with and without a background. The references cannot change after construction. Equality
 * compares all four by value, and Trophy.equals uses this when it compares images.
 */
package com.oblazo.zenefleet.model;

import java.util.Objects;

public class TrophyImageContainer {
    private final String iconNotCollected;
    private final String iconNotCollectedNoBg;
    private final String iconCollected;
    private final String iconCollectedNoBg;

    public TrophyImageContainer(String iconNotCollected, String iconNotCollectedNoBg, String iconCollected, String iconCollectedNoBg) {
        this.iconNotCollected = iconNotCollected;
        this.iconNotCollectedNoBg = iconNotCollectedNoBg;
        this.iconCollected = iconCollected;
        this.iconCollectedNoBg = iconCollectedNoBg;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TrophyImageContainer) {
            TrophyImageContainer other = (TrophyImageContainer) o;

            return Objects.equals(iconNotCollected, other.iconNotCollected) && Objects.equals(iconNotCollectedNoBg, other.iconNotCollectedNoBg) &&
                    Objects.equals(iconCollected, other.iconCollected) && Objects.equals(iconCollectedNoBg, other.iconCollectedNoBg);
        }

        // Anything that is not a TrophyImageContainer falls back to Object.equals, which compares
        // identity, so the result is false.
        return super.equals(o);
    }

    public String getIconCollected() {
        return iconCollected;
    }

    public String getIconCollectedNoBg() {
        return iconCollectedNoBg;
    }

    public String getIconNotCollected() {
        return iconNotCollected;
    }

    public String getIconNotCollectedNoBg() {
        return iconNotCollectedNoBg;
    }
}
