/*
 * Mutable snapshot of location-provider and satellite-navigation state with public fields that
 * GnssStatusMonitor writes directly. satelliteStatus holds one of the SAT_NAV constants, assigned
 * either by the GnssStatus callback or by mapping older GpsStatus event codes through
 * setSatNavStatusLegacy. setSatelliteSystem turns constellation codes into a comma-joined label
 * string. The object is Parcelable: writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, or every field after the first mismatch is read wrongly.
 */
package com.oblazo.zenefleet.driving.location;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class SatNavInfo implements Parcelable
{
    public static final String SYSTEM_UNKNOWN = "UNKNOWN";
    public static final String SYSTEM_GPS_OR_UNKNOWN = "GPS_OR_UNKNOWN";
    public static final String SYSTEM_GPS = "GPS";
    public static final String SYSTEM_SBAS = "SBAS";
    public static final String SYSTEM_GLONASS = "GLONASS";
    public static final String SYSTEM_QZSS = "QZSS";
    public static final String SYSTEM_BEIDOU = "BEIDOU";
    public static final String SYSTEM_GALLILEO = "GALLILEO";
    public static final String SAT_NAV_STARTED = "SAT_NAV_STARTED";
    public static final String SAT_NAV_STOPPED = "SAT_NAV_STOPPED";
    public static final String SAT_NAV_FIRST_FIX = "SAT_NAV_FIRST_FIX";
    public static final String SAT_NAV_RECEIVING_SATELLITE_STATUS = "SAT_NAV_RECEIVING_SATELLITE_STATUS";

    public long timeSinceLastLocation;
    public int satelliteCount;
    public int satelliteInFixCount;
    public String bestProvider;
    public List<String> highAccuracyProviders;
    public String satelliteStatus; // Will be set from GnssStatus.Callback
    public String satelliteSystem; // Will be set from GnssStatus.Callback
    public boolean satelliteProviderEnabled;
    public boolean networkProviderEnabled;
    public boolean locationAvailable;

    public SatNavInfo()
    {

    }

    /**
     * Event codes outside the four handled cases leave satelliteStatus unchanged.
     */
    public void setSatNavStatusLegacy(int status)
    {
        switch (status)
        {
            case GpsStatus.GPS_EVENT_STARTED:
                satelliteStatus = SAT_NAV_STARTED;
                break;
            case GpsStatus.GPS_EVENT_STOPPED:
                satelliteStatus = SAT_NAV_STOPPED;
                break;
            case GpsStatus.GPS_EVENT_FIRST_FIX:
                satelliteStatus = SAT_NAV_FIRST_FIX;
                break;
            case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                satelliteStatus = SAT_NAV_RECEIVING_SATELLITE_STATUS;
                break;
            default:
                // Ignore
        }
    }

    /**
     * Builds the label string in list order. For example, [CONSTELLATION_GPS,
     * CONSTELLATION_GALILEO] gives "GPS, GALILEO", and an empty list gives "".
     */
    public void setSatelliteSystem(List<Integer> types)
    {
        StringBuilder builder = new StringBuilder();
        for (int i = 0, len = types.size(); i < len; i++) {
            Integer type = types.get(i);
            if (i > 0) {
                builder.append(", ");
            }
            switch (type) {
                case GnssStatus.CONSTELLATION_BEIDOU:
                    builder.append(SYSTEM_BEIDOU);
                    break;
                case GnssStatus.CONSTELLATION_GALILEO:
                    builder.append(SYSTEM_GALLILEO);
                    break;
                case GnssStatus.CONSTELLATION_GLONASS:
                    builder.append(SYSTEM_GLONASS);
                    break;
                case GnssStatus.CONSTELLATION_GPS:
                    builder.append(SYSTEM_GPS);
                    break;
                case GnssStatus.CONSTELLATION_QZSS:
                    builder.append(SYSTEM_QZSS);
                    break;
                case GnssStatus.CONSTELLATION_SBAS:
                    builder.append(SYSTEM_SBAS);
                    break;
                case GnssStatus.CONSTELLATION_UNKNOWN:
                    builder.append(SYSTEM_UNKNOWN);
                    break;
            }
        }
        satelliteSystem = builder.toString();
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Booleans are written as bytes 1 or 0 because Parcel has no boolean writer here. The
        // field order below is the wire format that the Parcel constructor reads back.
        dest.writeByte(this.locationAvailable ? (byte) 1 : (byte) 0);
        dest.writeLong(this.timeSinceLastLocation);
        dest.writeString(this.bestProvider);
        dest.writeStringList(this.highAccuracyProviders);
        dest.writeByte(this.satelliteProviderEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.networkProviderEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.satelliteStatus);
        dest.writeString(this.satelliteSystem);
        dest.writeInt(this.satelliteCount);
        dest.writeInt(this.satelliteInFixCount);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a nonzero byte becomes true.
     */
    protected SatNavInfo(Parcel in)
    {
        this.locationAvailable = in.readByte() != 0;
        this.timeSinceLastLocation = in.readLong();
        this.bestProvider = in.readString();
        this.highAccuracyProviders = in.createStringArrayList();
        this.satelliteProviderEnabled = in.readByte() != 0;
        this.networkProviderEnabled = in.readByte() != 0;
        this.satelliteStatus = in.readString();
        this.satelliteSystem = in.readString();
        this.satelliteCount = in.readInt();
        this.satelliteInFixCount = in.readInt();
    }

    /**
     * Android's Parcelable contract requires a public static CREATOR to rebuild instances from a
     * Parcel and to allocate typed arrays.
     */
    public static final Creator<SatNavInfo> CREATOR = new Creator<SatNavInfo>()
    {
        @Override
        public SatNavInfo createFromParcel(Parcel source)
        {
            return new SatNavInfo(source);
        }

        @Override
        public SatNavInfo[] newArray(int size)
        {
            return new SatNavInfo[size];
        }
    };
}
