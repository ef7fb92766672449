/*
 * Holds trip-level driver signature results as fixed-size arrays, plus an occurrence count and two
 * recognition fields, next to the int codes for each category. Every code group starts at 0 with
 * its unknown entry. Each group ends with an NB entry equal to the number of codes before it; for
 * example, the driving group has codes 0 to 5 and NB is 6.
 */
package com.valtario.jndksafetynex;

public class CNxTripDriverSignature
{
    static public final int NXDRIVERSIGNATURE_TRANSPORT_UNKWN          = 0 ;
    static public final int NXDRIVERSIGNATURE_TRANSPORT_CAR            = 1 ;
    static public final int NXDRIVERSIGNATURE_TRANSPORT_WALK           = 2 ;
    static public final int NXDRIVERSIGNATURE_TRANSPORT_BIKE           = 3 ;
    static public final int NXDRIVERSIGNATURE_TRANSPORT_NB             = 4 ;

    static public final int NXDRIVERSIGNATURE_DRIVERSTATE_UNKWN          = 0 ;
    static public final int NXDRIVERSIGNATURE_DRIVERSTATE_NORMAL         = 1 ;
    static public final int NXDRIVERSIGNATURE_DRIVERSTATE_TIRED          = 2 ;
    static public final int NXDRIVERSIGNATURE_DRIVERSTATE_ANGRY          = 3 ;
    static public final int NXDRIVERSIGNATURE_DRIVERSTATE_NB             = 4 ;
    static public final int NXDRIVERSIGNATURE_TRAFICSCORE_UNKWN         = 0 ;
    static public final int NXDRIVERSIGNATURE_TRAFICSCORE_FLUID         = 1 ;
    static public final int NXDRIVERSIGNATURE_TRAFICSCORE_SLOW          = 2 ;
    static public final int NXDRIVERSIGNATURE_TRAFICSCORE_STOPED        = 3 ;
    static public final int NXDRIVERSIGNATURE_TRAFICSCORE_NB            = 4 ;

    static public final int NXDRIVERSIGNATURE_SEVERE_UNKWN          = 0 ;
    static public final int NXDRIVERSIGNATURE_SEVERE_LOW            = 1 ;
    static public final int NXDRIVERSIGNATURE_SEVERE_MEDIUM         = 2 ;
    static public final int NXDRIVERSIGNATURE_SEVERE_HIGH           = 3 ;
    static public final int NXDRIVERSIGNATURE_SEVERE_NB             = 4 ;

    static public final int NXDRIVERSIGNATURE_RISKSTYLE_UNKNWN          = 0 ;
    static public final int NXDRIVERSIGNATURE_RISKSTYLE_ANTICIPATIVE    = 1 ;
    static public final int NXDRIVERSIGNATURE_RISKSTYLE_EXPERT          = 2 ;
    static public final int NXDRIVERSIGNATURE_RISKSTYLE_RISKY           = 3 ;
    static public final int NXDRIVERSIGNATURE_RISKSTYLE_NB              = 4 ;

    static public final int NXDRIVERSIGNATURE_DRIVING_UNKWN          = 0 ;
    static public final int NXDRIVERSIGNATURE_DRIVING_SPORTIVE       = 1 ;
    static public final int NXDRIVERSIGNATURE_DRIVING_AGRESSIVE      = 2 ;
    static public final int NXDRIVERSIGNATURE_DRIVING_CHAOTIC        = 3 ;
    static public final int NXDRIVERSIGNATURE_DRIVING_NORMAL         = 4 ;
    static public final int NXDRIVERSIGNATURE_DRIVING_ECO            = 5 ;
    static public final int NXDRIVERSIGNATURE_DRIVING_NB             = 6 ;

    /**
     * Each array's length equals the NB value of its group: 4 for traffic, driver state,
     * transport, the three severe arrays and risk style, and 6 for driving style, so any code from
     * 0 to NB-1 fits as an index.
     */
    public int[] m_iTabTrafficScore = new int[4];
    public int[] m_iTabDriverState = new int[4];
    /**
     * This array and the three severe arrays hold floats, while the other four arrays hold ints.
     */
    public float[] m_iTransportId = new float[4];
    public float[] m_iTabSevereBraking = new float[4];
    public float[] m_iTabSevereCornering = new float[4];
    public float[] m_iTabSevereAcceleration = new float[4];
    public int[] m_iTabDrivingStyle = new int[6];
    public int[] m_iTabRiskStyle = new int[4];
    /**
     * With no constructor, these scalars start at 0 and 0.0, and the arrays start filled with
     * zeros.
     */
    public int m_iNbOccurences;
    public int m_iTropDriverRecogId;
    public float m_fTropDriverRecogConf;
}
