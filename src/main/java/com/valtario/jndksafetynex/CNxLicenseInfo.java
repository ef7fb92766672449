/*
 * Carries the outcome of a license check: a result code from the constants below, a day count
 * until expiry and two device identifiers. A new object starts in a non-success state. assign
 * copies another result into this one, and equals, hashCode and toString all work on the same four
 * fields.
 */
package com.valtario.jndksafetynex;

import java.util.Objects;

public class CNxLicenseInfo
{
    /**
     * Default for m_lDaysToExpiration, set by the constructor.
     */
    static public final int NX_LICENSE_DAY_IF_ERROR = -1  ;

    /**
     * Result codes for m_iNxLicenseError, declared out of numeric order; together they cover every
     * value from 0 to 15, and only NX_LICENSE_SUCCESS is 0.
     */
    static public final int NX_LICENSE_DECRYPT_ERR = 8 ;
    static public final int NX_LICENSE_EXPIRED = 12 ;
    static public final int NX_LICENSE_WRONG_DEVICE_ID = 13 ;
    static public final int NX_LICENSE_WRONG_ORDER_ID = 14 ;
    static public final int NX_LICENSE_WRONG_PRODUCT = 15 ;
    static public final int NX_LICENSE_SUCCESS = 0 ;
    static public final int NX_LICENSE_NULL_FILE = 1 ;
    static public final int NX_LICENSE_FILE_NOT_FOUND = 2 ;
    static public final int NX_LICENSE_FILE_NOT_XML = 3 ;
    static public final int NX_LICENSE_FILE_BAD_XML = 4 ;
    static public final int NX_LICENSE_FILE_NO_KEY_CONTENT = 5 ;
    static public final int NX_LICENSE_CER_NOT_FOUND = 6 ;
    static public final int NX_LICENSE_CER_BAD_FORMAT = 7 ;
    static public final int NX_LICENSE_NULL_KEY = 9 ;
    static public final int NX_LICENSE_KEY_BAD_FORMAT = 10 ;
    static public final int NX_LICENSE_KEY_NOT_FOUND = 11 ;

    public int m_iNxLicenseError ;

    public long m_lDaysToExpiration;

    public String m_sRunningDeviceId;

    public String m_sLicensedDeviceId;

    public CNxLicenseInfo()
    {
        // Defaults to NX_LICENSE_NULL_FILE, which is 1 rather than the success code 0, so an
        // object not yet filled does not report success; the ids start as empty strings, not null.
        m_iNxLicenseError = NX_LICENSE_NULL_FILE         ;
        m_lDaysToExpiration = NX_LICENSE_DAY_IF_ERROR    ;
        m_sRunningDeviceId = ""            ;
        m_sLicensedDeviceId = ""           ;
    }
    /**
     * Copies all four fields from othr, with the string references copied as they are; othr must
     * be non-null.
     */
    public void assign( CNxLicenseInfo othr )
    {
        m_iNxLicenseError       = othr.m_iNxLicenseError ;
        m_lDaysToExpiration     = othr.m_lDaysToExpiration ;
        m_sRunningDeviceId      = othr.m_sRunningDeviceId ;
        m_sLicensedDeviceId     = othr.m_sLicensedDeviceId ;
    }
    public boolean equals( Object o )
    {
        if( o == this )
        {
            return true;
        }
        if( !(o instanceof CNxLicenseInfo) )
        {
            return false;
        }
        CNxLicenseInfo NxLicLevelInfo = (CNxLicenseInfo)o;
        // Compares the day count as a long and the ids through Objects.equals, which treats two
        // nulls as equal.
        return m_iNxLicenseError == NxLicLevelInfo.m_iNxLicenseError &&
                m_lDaysToExpiration == NxLicLevelInfo.m_lDaysToExpiration &&
                Objects.equals( m_sRunningDeviceId, NxLicLevelInfo.m_sRunningDeviceId ) &&
                Objects.equals( m_sLicensedDeviceId, NxLicLevelInfo.m_sLicensedDeviceId ) ;
    }

    public int hashCode()
    {
        return Objects.hash( m_iNxLicenseError, m_lDaysToExpiration, m_sRunningDeviceId, m_sLicensedDeviceId ) ;
    }
    public String toString()
    {
        return "m_iNxLicenseError:" + m_iNxLicenseError + ", " +
                "m_lDaysToExpiration:" + m_lDaysToExpiration + ", " +
                "m_sRunningDeviceId:" + m_sRunningDeviceId + ", "+
                "m_sLicensedDeviceId:" + m_sLicensedDeviceId ;
    }
}
