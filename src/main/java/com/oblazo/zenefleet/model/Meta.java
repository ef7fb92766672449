/*
 * Holds a leaderboard's start and end, its name and type, and a rank. All are set in the
 * constructor and read through getters only.
 */
package com.oblazo.zenefleet.model;

public class Meta {

    private final long start;
    private final long end;
    private String leaderboardName;
    private String leaderboardType;
    /**
     * Is a boxed Integer, so a null rank is allowed, and getRank can return null.
     */
    private final Integer rank;

    /**
     * No value is checked, so null strings and a null rank are stored as given.
     */
    public Meta(long start, long end, String leaderboardName, String leaderboardType, Integer rank) {
        this.start = start;
        this.end = end;
        this.leaderboardName = leaderboardName;
        this.leaderboardType = leaderboardType;
        this.rank = rank;
    }

    public long getEnd() {
        return end;
    }

    public String getLeaderboardName() {
        return leaderboardName;
    }

    public String getLeaderboardType() {
        return leaderboardType;
    }

    public Integer getRank() {
        return rank;
    }

    public long getStart() {
        return start;
    }
}
