/*
 * Pairs a float score with a long total for one pillar, compared by value; StatCollection relies
 * on this equals when comparing its pillars.
 */
package com.oblazo.zenefleet.model;

public class PillarStats {
    private float score;
    private long total;
    
    public PillarStats(float score, long total) {
        super();
        this.score = score;
        this.total = total;
    }
    
    /**
     * Float == means a NaN score never matches, not even itself.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof PillarStats) {
            PillarStats other = (PillarStats) o;
            return score == other.score &&
                   total == other.total;
        }
        return false;
    }
    
    public float getScore() {
        return score;
    }

    public long getTotal() {
        return total;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setTotal(long total) {
        this.total = total;
    }
    
    public PillarStats() {
        super();
    }
}
