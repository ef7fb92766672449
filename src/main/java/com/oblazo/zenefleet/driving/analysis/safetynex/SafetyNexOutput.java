/*
 * Holds one engine result and carries it across Android Parcels: engine and journey state, risk
 * value, alert levels, text-to-speech text, speed-limit panel and alert id. The int codes a field
 * takes are declared as constants beside it. init marks every field as unset, and writeToParcel
 * and the Parcel constructor must handle the same twelve values in the same order.
 */
package com.oblazo.zenefleet.driving.analysis.safetynex;

import android.os.Parcel;
import android.os.Parcelable;

public class SafetyNexOutput implements Parcelable {
    /**
     * One of the ENGINE_STATE_ codes, or -1 after init.
     */
    public int safetyNexEngineSate;

    public static final int ENGINE_STATE_RISK_STOPPED = 0;
    public static final int ENGINE_STATE_RISK_AVAILABLE = 1;
    public static final int ENGINE_STATE_UPDATING_E_HORIZON = 2;
    public static final int ENGINE_STATE_CAR_STOPPED = 3;
    public static final int ENGINE_STATE_GPS_LOST = 4;
    public static final int ENGINE_STATE_RISK_BUG = 5;
    public static final int ENGINE_STATE_STOP_PROLOG = 6;

    public int JourneyState;
    public static final int JOURNEY_STATE_AUTO = 0;
    public static final int JOURNEY_STATE_MANUEL = 1;
    public static final int JOURNEY_STATE_STOP = 2;

    public boolean bIsAutoStartDetection;
    public boolean bIsAutoStopDetection;
    public float fRisk;

    public int mTalert_iVisualAlert;
    public static final int IVISUAL_ALERT_GREEN = 0;
    public static final int IVISUAL_ALERT_AMBER = 1;
    public static final int IVISUAL_ALERT_RED = 2;

    public int mTalert_iTonesRiskAlert;
    public String mTalert_TextToSpeech;
    public int mTalert_iNxAlertValue;

    public int mSpeedLimit_Visual;
    public int mITone_SpeedLimit;
    public long mAlertId;

    //SpeedLimit
    public static final int PANEL_20 = 0;
    public static final int PANEL_25 = 1;
    public static final int PANEL_30 = 2;
    public static final int PANEL_35 = 3;
    public static final int PANEL_40 = 4;
    public static final int PANEL_45 = 5;
    public static final int PANEL_50 = 6;
    public static final int PANEL_55 = 7;
    public static final int PANEL_60 = 8;
    public static final int PANEL_65 = 9;
    public static final int PANEL_70 = 10;
    public static final int PANEL_75 = 11;
    public static final int PANEL_80 = 12;
    public static final int PANEL_90 = 13;
    public static final int PANEL_100 = 14;
    public static final int PANEL_110 = 15;
    public static final int PANEL_120 = 16;
    public static final int PANEL_130 = 17;
    public static final int PANEL_140 = 18;
    public static final int PANEL_150 = 19;

    /**
     * Maps a PANEL_ code to its limit by index: PANEL_90 is 13, and SPEED_LIMIT_TABLE[13] is 90.
     * After 80 the steps grow to 10, so the order must stay aligned with the PANEL_ constants.
     */
    static final int[] SPEED_LIMIT_TABLE = {20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 90, 100, 110, 120, 130, 140, 150};

    /**
     * The default constructor leaves fields at 0, false and null, and 0 would read as
     * ENGINE_STATE_RISK_STOPPED, JOURNEY_STATE_AUTO or IVISUAL_ALERT_GREEN; init uses -1 and an
     * empty string instead.
     */
    public void init() {
        safetyNexEngineSate = -1;
        JourneyState = -1;
        bIsAutoStartDetection = false;
        bIsAutoStopDetection = false;
        fRisk = -1;
        mTalert_iVisualAlert = -1;
        mTalert_iTonesRiskAlert = -1;
        mTalert_TextToSpeech = "";
        mTalert_iNxAlertValue = -1;
        mSpeedLimit_Visual = -1;
        mITone_SpeedLimit = -1;
        mAlertId = -1;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int arg1) {
        out.writeInt(safetyNexEngineSate);
        out.writeInt(JourneyState);
        // Booleans travel as ints 1 or 0, and the reader treats only 1 as true.
        out.writeInt(bIsAutoStartDetection ? 1 : 0);
        out.writeInt(bIsAutoStopDetection ? 1 : 0);
        out.writeFloat(fRisk);
        out.writeInt(mTalert_iVisualAlert);
        out.writeInt(mTalert_iTonesRiskAlert);
        out.writeString(mTalert_TextToSpeech);
        out.writeInt(mTalert_iNxAlertValue);
        out.writeInt(mSpeedLimit_Visual);
        out.writeInt(mITone_SpeedLimit);
        out.writeLong(mAlertId);
    }

    /**
     * Parcelable requires this public static CREATOR to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<SafetyNexOutput> CREATOR = new Creator<SafetyNexOutput>() {

        @Override
        public SafetyNexOutput createFromParcel(Parcel in) {
            return new SafetyNexOutput(in);
        }

        @Override
        public SafetyNexOutput[] newArray(int size) {
            return new SafetyNexOutput[size];
        }
    };

    public SafetyNexOutput() {
    }

    /**
     * Reads in exactly writeToParcel's order, so adding a field needs matching changes in both
     * places.
     */
    public SafetyNexOutput(Parcel in) {
        safetyNexEngineSate = in.readInt();
        JourneyState = in.readInt();
        bIsAutoStartDetection = (in.readInt() == 1 ? true : false);
        bIsAutoStopDetection = (in.readInt() == 1 ? true : false);
        fRisk = in.readFloat();
        mTalert_iVisualAlert = in.readInt();
        mTalert_iTonesRiskAlert = in.readInt();
        mTalert_TextToSpeech = in.readString();
        mTalert_iNxAlertValue = in.readInt();
        mSpeedLimit_Visual = in.readInt();
        mITone_SpeedLimit = in.readInt();
        mAlertId = in.readLong();
    }
}
