/*
 * Holds one statistics record of six integer codes, two float measures and four text fields.
 * equals, hashCode and toString all work over the same ten of those twelve fields.
 */
package com.valtario.jndksafetynex;

import java.util.Objects;

public class CNxFullStat
{
    public int m_iRoadType;
    public int m_iGeoZone;
    public int m_iTimeSlice;
    public int m_iEnvConf;
    public int m_iOccurrence;
    public int m_iRiskSlice;

    // Float
    public float m_fDuration;
    public float m_fDistance;

    // Strings
    public String m_sName;
    public String m_sVersion;
    public String m_sCountry;
    public String m_sZipCode;

    /**
     * Integer and float fields start at -1 and strings start empty rather than null; m_iRiskSlice
     * is not set here, so it stays at 0.
     */
    public CNxFullStat()
    {
        m_iRoadType             = -1 ;
        m_iGeoZone              = -1 ;
        m_iTimeSlice            = -1 ;
        m_iEnvConf              = -1 ;
        m_iOccurrence           = -1 ;

        // Float
        m_fDuration             = -1 ;
        m_fDistance             = -1 ;

        // Strings
        m_sName                 = "" ;
        m_sVersion              = "" ;
        m_sCountry              = "" ;
        m_sZipCode              = "" ;
    }

    /**
     * Compares every field except m_iRiskSlice and m_fDistance, so two records that differ only in
     * those are equal. The float is compared with ==, and strings go through Objects.equals, which
     * matches two nulls.
     */
    public boolean equals( Object o )
    {
        if( o == this )
        {
            return true;
        }
        if( !(o instanceof CNxFullStat) )
        {
            return false;
        }
        CNxFullStat NxFullStat = (CNxFullStat)o;
        return m_iRoadType == NxFullStat.m_iRoadType &&
                m_iGeoZone == NxFullStat.m_iGeoZone &&
                m_iTimeSlice == NxFullStat.m_iTimeSlice &&
                m_iEnvConf == NxFullStat.m_iEnvConf &&
                m_iOccurrence == NxFullStat.m_iOccurrence &&
                m_fDuration == NxFullStat.m_fDuration &&
                Objects.equals( m_sName, NxFullStat.m_sName ) &&
                Objects.equals( m_sVersion, NxFullStat.m_sVersion ) &&
                Objects.equals( m_sCountry, NxFullStat.m_sCountry ) &&
                Objects.equals( m_sZipCode, NxFullStat.m_sZipCode ) ;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same ten fields that equals compares.
        return Objects.hash( m_iRoadType, m_iGeoZone, m_iTimeSlice, m_iEnvConf, m_iOccurrence,
                m_fDuration, m_sName, m_sVersion, m_sCountry, m_sZipCode ) ;
    }

    @Override
    public String toString()
    {
        // Prints those same ten fields as name:value pairs separated by commas; a null string
        // prints as null.
        return "m_iRoadType:"+ m_iRoadType + ", "+
                "m_iGeoZone:"+ m_iGeoZone + ", "+
                "m_iTimeSlice:"+ m_iTimeSlice + ", "+
                "m_iEnvConf:"+ m_iEnvConf + ", "+
                "m_iOccurrence:"+ m_iOccurrence + ", "+
                "m_fDuration:"+ m_fDuration + ", "+
                "m_sName:"+ m_sName + ", "+
                "m_sVersion:"+ m_sVersion + ", "+
                "m_sCountry:"+ m_sCountry + ", "+
                "m_sZipCode:"+ m_sZipCode ;
    }
}
