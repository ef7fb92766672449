/*
 * Holds one set of user driving statistics: a five-entry risk history, total time with its
 * highway, city and road percentages, total distance with its split, an hour/minute/second triple,
 * start and end time strings and two absolute timestamps. Every field is public and written
 * directly, and instances are passed to the native GetLocalUserStat and GetSIUserStat methods of
 * JNDKSafetyNex. A new instance sets every number to -1, so unset values can be told apart from
 * real zeros. equals, hashCode and toString all cover the same full field list.
 */
package com.valtario.jndksafetynex;

import java.util.Arrays;
import java.util.Objects;

public class CNxUserStat
{

    /**
     * Fixes the risk history length. The array below and the constructor loop both size themselves
     * from it, so a new object always has five history entries.
     */
    public static final int m_iUserHistSize = 5;

    /**
     * Public and replaceable, so its length is only guaranteed for a fresh object; equals and
     * hashCode compare its contents, not the array identity.
     */
    public float m_fRiskHist[] = new float[m_iUserHistSize];

    public float m_fTotaltimeSec; // Time in seconds
    public float m_fTimeHighwayPer; //%
    public float m_fTimeCityPer; //%
    public float m_fTimeRoadPer; //%

    public float m_fTotalDistance; // Distance
    public float m_fDistHighway;
    public float m_fDistCity;
    public float m_fDistRoad;

    public int m_iHour;
    public int m_iMin;
    public int m_iSec;
    public String m_sStartTime;
    public String m_sEndTime;
    public long m_lAbsStartTime;
    public long m_lAbsEndTime;

	//==============================================================
	/**
	 * Constructor, sets every value to -1 and the time strings to empty
	 */
    //==============================================================
    public CNxUserStat()
    {
        // Hist
        for (int i=0; i<m_iUserHistSize; i++)
            m_fRiskHist[i] = -1.f;
        // Time Stats
        m_fTotaltimeSec = -1.f;
        m_fTimeHighwayPer =-1.f;
        m_fTimeCityPer = -1.f;
        m_fTimeRoadPer = -1.f;
        // Distance Stats
        m_fTotalDistance = -1.f;
        m_fDistHighway = -1.f;
        m_fDistCity = -1.f;
        m_fDistRoad = -1.f;
        // Date Stats
        m_iHour = -1;
        m_iMin = -1;
        m_iSec = -1;
        // Empty strings rather than null keep toString free of "null". equals still handles a null
        // assigned later, because it compares these fields with Objects.equals.
        m_sStartTime ="";
        m_sEndTime = "";
        m_lAbsStartTime = -1;
        m_lAbsEndTime = -1;
    }

    //==============================================================
	/**
	 * equals() function for object comparison
	 */
    //==============================================================
    @Override
    public boolean equals(Object o) {

        // If the object is compared with itself then return true
        if (o == this) {
            return true;
        }

        /* Check if o is an instance of CNxUserStat or not
          "null instanceof [type]" also returns false */
        if (!(o instanceof CNxUserStat)) {
            // Subclass instances pass this check as well, and null fails it, so equals(null)
            // returns false instead of throwing.
            return false;
        }

        // typecast o to CNxUserStat so that we can compare data members
        CNxUserStat c = (CNxUserStat) o;

        // Compare the data members and return accordingly
        return (Arrays.equals(m_fRiskHist, c.m_fRiskHist)
            && (m_fTotaltimeSec == c.m_fTotaltimeSec)
            && (m_fTimeHighwayPer == c.m_fTimeHighwayPer)
            && (m_fTimeCityPer == c.m_fTimeCityPer)
            && (m_fTimeRoadPer == c.m_fTimeRoadPer)
            && (m_fTotalDistance == c.m_fTotalDistance)
            && (m_fDistHighway == c.m_fDistHighway)
            && (m_fDistCity == c.m_fDistCity)
            && (m_fDistRoad == c.m_fDistRoad)
            && (m_iHour == c.m_iHour)
            && (m_iMin == c.m_iMin)
            && (m_iSec == c.m_iSec)
            && Objects.equals(m_sStartTime, c.m_sStartTime)
            && Objects.equals(m_sEndTime, c.m_sEndTime)
            && (m_lAbsStartTime == c.m_lAbsStartTime)
            && (m_lAbsEndTime == c.m_lAbsEndTime));

    }

    //==============================================================
    /**
     * hashCode() function for object
     */
    //==============================================================
    @Override
    public int hashCode() {
        // Arrays.hashCode first folds the history contents into one int, so two objects with equal
        // arrays get equal hashes. Any field added to equals must be added here too, or hashed
        // collections will misbehave.
        return Objects.hash(Arrays.hashCode(m_fRiskHist), m_fTotaltimeSec, m_fTimeHighwayPer, m_fTimeCityPer, m_fTimeRoadPer, m_fTotalDistance, m_fDistHighway
            , m_fDistCity, m_fDistRoad, m_iHour, m_iMin, m_iSec, m_sStartTime, m_sEndTime, m_lAbsStartTime, m_lAbsEndTime);
    }

    //==============================================================
    /**
     * toString() function for object
     */
    //==============================================================
    @Override
    public String toString() {
        // A fresh object prints its history as [-1.0, -1.0, -1.0, -1.0, -1.0], followed by each
        // remaining field as a name and its value.
        return "m_fRiskHist:" + Arrays.toString(m_fRiskHist) + ", m_fTotaltimeSec:" + m_fTotaltimeSec + ", m_fTimeHighwayPer:" + m_fTimeHighwayPer
            + ", m_fTimeCityPer:" + m_fTimeCityPer + ", m_fTimeRoadPer:" + m_fTimeRoadPer + ", m_fTotalDistance:" + m_fTotalDistance
            + ", m_fDistHighway:" + m_fDistHighway + ", m_fDistCity:" + m_fDistCity + ", m_fDistRoad:" + m_fDistRoad
            + ", m_iHour:" + m_iHour + ", m_iMin:" + m_iMin + ", m_iSec:" + m_iSec+ ", m_sStartTime:" + m_sStartTime
            + ", m_sEndTime:" + m_sEndTime + ", m_lAbsStartTime" + m_lAbsStartTime + ", m_lAbsEndTime" + m_lAbsEndTime;
    }

}
