/*
 * Holds one risk result made of two nested alert records plus engine state, journey state, auto
 * start and stop flags, a risk value, an alert id and an alert timestamp. The alert record carries
 * visual, tone, spoken text and value fields, and the speed alert carries panel and tone limits.
 * Status, error and journey codes are declared as int constants. The constructor builds fresh
 * nested alerts owned by this object, and assign copies another result into them field by field.
 * equals, hashCode and toString cover every field, including the nested ones.
 */
package com.valtario.jndksafetynex;

import java.util.Objects;

public class CNxRisk
{
    /**
     * Journey codes: the two stop values are 2 and 3 and the two ON_JOURNEY values are 0 and 1, so
     * all four are distinct.
     */
    static public final int JOURNEY_STOP = 2;
    static public final int JOURNEY_STOP_AUTO = 3;

    static public final int ON_JOURNEY_MANUEL = 1 ;
    static public final int ON_JOURNEY_AUTO = 0    ;


    /**
     * Non-static inner class, so an instance needs an enclosing CNxRisk, as in risk.new
     * CNxSpeedAlert(); its static fields are compile-time constants.
     */
    public class  CNxSpeedAlert
    {
        // Speed limit tone
        static public final int NO_SPEED_TONE = 0 ;
        static public final int SPEED_TONE = 1 ;

        public int m_iSpeedLimitPanel;
        public int m_iSpeedLimitTone;


        /**
         * Both limits start at -1, a value that neither tone constant uses.
         */
        public CNxSpeedAlert()
        {
            m_iSpeedLimitPanel = -1; // Speed limit for speed panel
            m_iSpeedLimitTone = -1;  // Speed limit tone
        }
        /**
         * Copies both limits from othr, which must be non-null.
         */
        public void assign( CNxSpeedAlert othr )
        {
            m_iSpeedLimitPanel = othr.m_iSpeedLimitPanel ;
            m_iSpeedLimitTone = othr.m_iSpeedLimitTone ;
        }

        public boolean equals( Object o )
        {
            if( o == this )
            {
                return true;
            }
            if( !(o instanceof CNxSpeedAlert) )
            {
                return false;
            }
            CNxSpeedAlert NxSpAlert = (CNxSpeedAlert)o;
            return m_iSpeedLimitPanel == NxSpAlert.m_iSpeedLimitPanel &&
                    m_iSpeedLimitTone == NxSpAlert.m_iSpeedLimitTone ;
        }
        public int hashCode()
        {
            return Objects.hash( m_iSpeedLimitPanel, m_iSpeedLimitTone ) ;
        }
        public String toString()
        {
            return "m_iSpeedLimitPanel:" + m_iSpeedLimitPanel + ", " +
                    "m_iSpeedLimitTone:" + m_iSpeedLimitTone ;
        }
    };

    /**
     * Also an inner class; visual alert codes run from -1 to 2 and tone codes from -1 to 0, and
     * the NO_ constants hold -1 in both groups.
     */
    public class CNxAlert
    {
        static public final int NO_VISUAL_ALERT = -1 ;

        // Visual alert
        static public final int VISUAL_ALERT_1 = 0 ;
        static public final int VISUAL_ALERT_2 = 1 ;
        static public final int VISUAL_ALERT_3 = 2 ;

        // Risk alert tone
        static public final int NO_TONE = -1 ;
        static public final int TONE_ALERT = 0;

        public int m_iVisualAlert;
        public int m_iTonesRiskAlert;
        public String m_sTextToSpeech;
        public int m_iNxAlertValue;

        /**
         * Starts with no visual alert, no tone, empty text rather than null, and a value of -1.
         */
        public CNxAlert()
        {
            m_iVisualAlert = NO_VISUAL_ALERT; // Visual alert
            m_iTonesRiskAlert = NO_TONE;      // Risk alert tone
            m_sTextToSpeech = "";
            m_iNxAlertValue = -1;
        }

        public void assign( CNxAlert othr )
        {
            m_iVisualAlert   = othr.m_iVisualAlert   ;
            m_iTonesRiskAlert= othr.m_iTonesRiskAlert;
            m_sTextToSpeech  = othr.m_sTextToSpeech  ;
            m_iNxAlertValue  = othr.m_iNxAlertValue  ;
        }

        public boolean equals( Object o )
        {
            if( o == this )
            {
                return true;
            }
            if( !(o instanceof CNxAlert) )
            {
                return false;
            }
            CNxAlert NxAlert = (CNxAlert)o;
            // The text is compared through Objects.equals, so null matches null; the three ints
            // are compared with ==.
            return m_iVisualAlert == NxAlert.m_iVisualAlert &&
                    m_iTonesRiskAlert == NxAlert.m_iTonesRiskAlert &&
                    Objects.equals( m_sTextToSpeech, NxAlert.m_sTextToSpeech ) &&
                    m_iNxAlertValue == NxAlert.m_iNxAlertValue ;
        }

        public int hashCode()
        {
            return Objects.hash( m_iVisualAlert, m_iTonesRiskAlert, m_sTextToSpeech, m_iNxAlertValue ) ;
        }
        public String toString()
        {
            return "m_iVisualAlert:" + m_iVisualAlert + ", "+
                    "m_iTonesRiskAlert:" + m_iTonesRiskAlert + ", "+
                    "m_sTextToSpeech:" + m_sTextToSpeech + ", "+
                    "m_iNxAlertValue:" + m_iNxAlertValue ;
        }
    };

    /**
     * Status and error codes: 0 to 8 run consecutively, and the rest go up in steps of five from
     * 13 to 148 with 93 unused. They are declared out of numeric order, so compare them by value.
     */
    static public final int RISK_STOPPED = 0 ;
    static public final int RISK_AVAILABLE = 1 ;
    static public final int UPDATING_HORIZ = 2 ;
    static public final int CAR_STOPPED = 3 ;
    static public final int GPS_LOST = 4 ;
    static public final int RISK_BUG = 5 ;
    static public final int STOP_PROLOG = 6 ;
    static public final int DOWNLOAD_IN_PROGRESS = 7 ;
    static public final int HSUID_INACCESSIBLE = 8 ;
    static public final int INVALID_LICENSE      =  13 ;
    static public final int EXPIRED_LICENSE      =  18 ;
    static public final int INVALID_LIC_FILE     =  23 ;
    static public final int INVALID_LIC_KEY      =  28 ;
    static public final int LIC_NO_EXPIRATION_DAY        =  33 ;
    static public final int LIC_PARAM_ERROR      =  38 ;
    static public final int LIC_NO_MACHINE_ID        =  43 ;
    static public final int LIC_UNSUPPORTED_VER  =  48 ;
    static public final int LIC_INTERNAL_ERROR      =  53   ;
    static public final int LIC_NO_MAP_AUTHZ          =  58 ;
    static public final int MAPDIR_NOT_FOUND     =  63 ;
    static public final int MAPDIR_NOT_OPENING       =  68 ;
    static public final int NO_TRUCK_ATTRIBUTS      =  148 ;
    static public final int INVALID_SVS              =   88 ;
    static public final int SVS_INVALID              =   73 ;
    static public final int SVS_NOT_OPENING          =   78 ;
    static public final int SVS_ALREADY_EXISTS =   83   ;
    static public final int SVS_NOT_FOUND             =  108 ;
    static public final int EXPIRED_SVS_FILE =   118 ;
    static public final int VALIDATION_FAILED =  103 ;
    static public final int INVALID_UNLOCK_KEY =  98 ;
    static public final int LIC_ERROR       =  123 ;
    static public final int UNKNOWN_LICENSING_ERROR = 138 ;
    static public final int NOT_ENOUGH_MEM           =  113 ;
    static public final int UNKNOWN_OPENING_SVS_ERROR  =  143 ;
    static public final int GRAPHIC_CHART_ERROR      =  133 ;
    static public final int DOWNLOAD_ERROR     =  128 ;

    /**
     * The constructor creates the nested alerts, and assign writes into them instead of replacing
     * them, so a reference already taken to one reflects later assigns.
     */
    public com.valtario.jndksafetynex.CNxRisk.CNxAlert m_TAlert;
    public com.valtario.jndksafetynex.CNxRisk.CNxSpeedAlert m_SpeedAlert;
    public int m_iSafetyNexEngineState      ;
    public int m_iJourneyState              ;
    public boolean m_bAutoStartDetection    ;
    public boolean m_bAutoStopDetection     ;
    public float m_fRisk                    ;
    public long m_lAlertId                ;
    public long m_lAlertTS               ;

    /**
     * Engine state, journey state and risk start at -1, outside every status and journey code
     * above; the flags start false, and the alert id and timestamp start at 0.
     */
    public CNxRisk()
    {
        m_TAlert = new CNxAlert() ;
        m_SpeedAlert = new CNxSpeedAlert() ;
        m_iSafetyNexEngineState = -1        ;
        m_iJourneyState = -1       ;
        m_bAutoStartDetection = false    ;
        m_bAutoStopDetection = false     ;
        m_fRisk = -1                 ;
        m_lAlertId = 0               ;
        m_lAlertTS = 0               ;
    }
    /**
     * Nested alerts are copied field by field, so this object never shares othr's alert instances;
     * both objects need non-null nested alerts.
     */
    public void assign( CNxRisk othr )
    {
        m_TAlert.assign( othr.m_TAlert ) ;
        m_SpeedAlert.assign( othr.m_SpeedAlert ) ;
        m_iSafetyNexEngineState = othr.m_iSafetyNexEngineState ;
        m_iJourneyState = othr.m_iJourneyState ;
        m_bAutoStartDetection = othr.m_bAutoStartDetection ;
        m_bAutoStopDetection = othr.m_bAutoStopDetection ;
        m_fRisk = othr.m_fRisk ;
        m_lAlertId = othr.m_lAlertId ;
        m_lAlertTS = othr.m_lAlertTS ;
    }
    public boolean equals( Object o )
    {
        if( o == this )
        {
            return true;
        }
        if( !(o instanceof CNxRisk) )
        {
            return false;
        }
        CNxRisk NxRisk = (CNxRisk)o;
        // Written as the negation of "any field differs", which is the same as "all fields are
        // equal"; the nested alerts decide through their own equals, so neither may be null.
        return !( !m_TAlert.equals( NxRisk.m_TAlert ) ||
            !m_SpeedAlert.equals( NxRisk.m_SpeedAlert ) ||
            m_iSafetyNexEngineState != NxRisk.m_iSafetyNexEngineState ||
            m_iJourneyState != NxRisk.m_iJourneyState ||
            m_bAutoStartDetection != NxRisk.m_bAutoStartDetection ||
            m_bAutoStopDetection != NxRisk.m_bAutoStopDetection ||
            m_fRisk != NxRisk.m_fRisk ||
            m_lAlertId != NxRisk.m_lAlertId ||
            m_lAlertTS != NxRisk.m_lAlertTS ) ;
    }
    public int hashCode()
    {
        // Folds the nested alerts' own hash codes in with the seven other fields.
        return Objects.hash( m_TAlert.hashCode(), m_SpeedAlert.hashCode(),
            m_iSafetyNexEngineState, m_iJourneyState,
            m_bAutoStartDetection, m_bAutoStopDetection,
            m_fRisk, m_lAlertId, m_lAlertTS ) ;
    }
    public String toString()
    {
        // Starts with both nested alerts' strings, then prints the remaining fields as name:value
        // pairs.
        return m_TAlert.toString() + "," +
                m_SpeedAlert.toString() + ", " +
                "m_iSafetyNexEngineState:" + m_iSafetyNexEngineState + ", " +
                "m_iJourneyState:" + m_iJourneyState + ", " +
                "m_bAutoStartDetection:" + m_bAutoStartDetection + ", " +
                "m_bAutoStopDetection:" + m_bAutoStopDetection + ", " +
                "m_fRisk:" + m_fRisk + ", " +
                "m_lAlertId:" + m_lAlertId + ", " +
                "m_lAlertTS:" + m_lAlertTS ;
    }
}
