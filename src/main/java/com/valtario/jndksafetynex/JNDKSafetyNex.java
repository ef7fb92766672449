package com.valtario.jndksafetynex;

import android.content.Context;

import com.syterix.android.wrapper.BndNav;

/**
 * Java front of the native JNDKSafetyNex library. Every native method here is implemented there
 * and only works once the static block below has loaded the library.
 */
public class JNDKSafetyNex
{

    /**
     * KM and MILLES are codes for SetUnit, and the language codes are for SetLanguage. MILLES and
     * FRENCH share the value 1, so pass each code only to its own setter.
     */
    public static final int KM = 0;
    public static final int MILLES = 1;
    public static final int FRENCH = 1;
    public static final int ENGLISH = 2;
    public static final int GERMAN = 3;

	/**
	 *  Singleton
	 */
    protected static JNDKSafetyNex SharedJNDK;

	/**
	 *  Returns the singleton instance, creating it on first use
	 */
    public static JNDKSafetyNex GetInstance(Context context)
    {
        // Only the first call builds the instance and runs InitBND. The context passed on later
        // calls is ignored.
        if(SharedJNDK == null)
        {
            SharedJNDK = new JNDKSafetyNex();
            SharedJNDK.InitBND(context);
        }
        return SharedJNDK;
    }

    protected void InitBND(Context context)
    {
        // The application context is used instead of the one passed in, so the navigation object
        // does not keep a shorter-lived context such as an activity.
        Context appContext =  context.getApplicationContext();
        // We use this custom class to suppress Gps Disabled alerts from BND lib
        GpsAlertSuppressingNav bndNav = new GpsAlertSuppressingNav(appContext);
        // This resolves to the empty override in GpsAlertSuppressingNav, so no GPS-disabled alert
        // is built here.
        bndNav.createGpsDisabledAlert();
    }

    static // load native library
    {
        // Runs once, when the class is first loaded and before any native method can be called. If
        // the library cannot be found, UnsatisfiedLinkError is thrown at this point.
        System.loadLibrary("JNDKSafetyNex");
    }

    //==============================================================
    /**
     * protected constructor, use GetInstance
     */
    //==============================================================
    protected JNDKSafetyNex()
    {
    }
    //==============================================================

    // Builds the cloud stat table from the native buffer
    public CNxFullStat[] GetCloudStat()
    {
        int stat_size = GetCloudStatTabSize();
        CNxFullStat[] CloudStatTab = new CNxFullStat[stat_size];

        // With a size of 0 the loop body never runs, and an empty array is returned.
        if (stat_size == 0)
        {
            for (int i=0; i!= stat_size; i++)
                CloudStatTab[i] = new CNxFullStat();
        }
        else
        {
            // Every entry is created before reading, so the native side fills existing objects. If
            // a read stops early, the remaining entries keep their default values and are never
            // null.
            for (int i = 0; i < stat_size; i++)
                CloudStatTab[i] = new CNxFullStat();

            for (int i = 0; i < stat_size; i++) {
                // Stops at the first line that the native side reports as not read.
                if (!GetCloudStatbyLine(CloudStatTab[i], stat_size))
                    break;
            }
        }

        return CloudStatTab;
    }

    //==============================================================
    // Obligatory functions
    //==============================================================

    /* A function to send the application relatives data */
    public native boolean Birth( String CompanyKey, String AppSecretKey, String DeviceId, int UserId, String VersionPrefix, CNxLicenseInfo LicenseInfo, CNxTruckProfile TruckProfile);
    /**
     * The shorter overloads pass null for the options they omit, so the native Birth receives null
     * for the license info and truck profile.
     */
    public boolean Birth( String CompanyKey, String AppSecretKey, String DeviceId, int UserId, String VersionPrefix )
    {
        return Birth(CompanyKey,  AppSecretKey,  DeviceId,  UserId,  VersionPrefix, null, null);
    }
    public boolean Birth( String CompanyKey, String AppSecretKey, String DeviceId, int UserId, String VersionPrefix, CNxLicenseInfo LicenseInfo)
    {
        return Birth(CompanyKey,  AppSecretKey,  DeviceId,  UserId,  VersionPrefix, LicenseInfo, null);
    };

    /* A function to retrieve the library version */
    public native String GetVersion();

    /* A function to retrieve the device Id */
    public native String GetDeviceId();

    /* A function to retrieve the matched user position on road */
    public native void GetMatchedGPSpos( CNxMatchedPos MatchedPos );

    /* A function to send GPS data from the app layer */
    public native void SetGPSData( double Longitude, double Latitude, int Nbsatelite, double Altitude, double Bearing, float Speed );

    /* A function to send accelerometer data and retrieve the risk */
    private native void GetAccelDataWithRisk( float ax, float ay, float az, CNxRisk Risk, CNxRisk.CNxAlert AlertBuffer, CNxRisk.CNxSpeedAlert SpeedAlert );
    public void GetAccelDataWithRisk( float ax, float ay, float az, CNxRisk Risk)
    {
        // Passes the alert objects held by Risk so the native side can fill them in as well. Risk
        // must not be null.
        GetAccelDataWithRisk(ax, ay, az, Risk, Risk.m_TAlert, Risk.m_SpeedAlert );
    }

    /* A function to get a LinkId array for the e-Horizon */
    public native long[] GetCurrEHorizon();

    /* A function to retrieve the car position */
    public native float GetCarPosition();

    /* A function to get the instant driver signature */
    public native void GetInstantDriverSignature(CNxInstantDriverSignature Data);

    /* A function to call on userStart*/
    public native void UserStart();

    /* A function to call on userStop*/
    public native void UserStop();

    /* A function to get the last trip driver signature */
    public native void GetTripDriverSignature(CNxTripDriverSignature Data);

    /* A function to cancel pending downloads */
    public native void CancelPendingDownloads();

    /* A function to get the user Auto Level */
    public native float GetUserAnticipationCapacity();
    public native float GetUserSelfConfidance();
    public native float GetUserGrade();
    public native float GetUserExpertiseLevel();

    /* A function to get the user historical stats */
    public native void GetLocalUserStat(CNxUserStat CurrentUserStat, CNxUserStat LastUserStat);

    /* A function to release the native side */
    public native void Death();

    //==============================================================
    // Optional functions
    //==============================================================

    // to be used if you want to identify the user of this device
    public native void SetUserName(String name);

    // to be used if you want to modify the language
    public native void SetLanguage(int language);

    //to be used if you want to modify the unit
    public native void SetUnit(int unit);

    //to be used if you want to change Low threshold
    public native void SetTreshMin(int tresh);

    //to be used if you want to change highRisk threshold
    public native void SetTreshMax(int tresh);

    //to be used if you want to change the alert speed sensitivity
    public native void SetSpeedAlertSensitivity(float fallSens);

    //To be used if you want to modify the version prefix
    public native void SetVersionPrefix(String VersionPrefix);

    //To get the current stat from JNI internal Buffer
    private native boolean GetCloudStatbyLine(CNxFullStat CurrentUserStat, int iCloudStatSize);

    //To get the Size of the current stat from JNI internal Buffer
    private native int  GetCloudStatTabSize();

    //To get the safety index data
    public native void GetSIUserStat(CNxUserStat SI);

    public native void StoreCloudStatToMemory(String fileName);


    /**
     * Exists only to replace createGpsDisabledAlert with a method that does nothing.
     */
    protected static class GpsAlertSuppressingNav extends BndNav {
        private boolean _optionsShown = false;
        public GpsAlertSuppressingNav(Context c)
        {
            super(c);
        }

        @Override
        protected void createGpsDisabledAlert()
        {
            return;
        }

    }

}
