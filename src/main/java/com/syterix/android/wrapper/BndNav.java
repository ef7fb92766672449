/*
 * Feeds Android location and satellite data into a native navigation library through JNI. The
 * constructor picks a hardware identifier (a zero-padded system serial when the manifest allows
 * it, otherwise the wlan0 MAC or null) and passes it to native init once. gpsStart registers
 * status and location listeners and starts a watchdog thread. Each fix in onLocationChanged is
 * turned into UTC time-of-day and date values plus satellite counts and sent to native
 * locationUpdate. When fixes stop arriving, the watchdog resends the last fix with the clock moved
 * on by one second. Both paths lock the same instance, so the shared fix fields are never written
 * concurrently.
 */
package com.syterix.android.wrapper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BndNav implements LocationListener {
    // Passed to the native library, which reads these fields
    private static class Satellite {
        public int a;    // PRN
        public int b;    // elevation
        public int c;    // azimuth
        public int d;    // SNR
    }

    /**
     * UTC is used so the time-of-day and yyyymmdd values do not depend on the device's time zone.
     */
    private static final String _GPS_TIMEZONE = "GMT";
    protected Context context;
    /**
     * True until the first fix or satellite-status event after gpsStart; gpsStop sets it back so
     * the next start repeats the switch-over in the status listener.
     */
    private boolean _startup = true;
    /**
     * Each gpsStart replaces this with a fresh flag, and each watchdog keeps a reference to the
     * flag it was built with, so setting an old flag false stops only that old thread.
     */
    private AtomicBoolean _noGPSThreadIsRunning;
    private GpsStatus.Listener gpsListener;
    private GpsStatus gpsStatus = null;
    private float _bearing;        // GPS bearing in degrees
    private long _gpsTime;        // GPS Time
    private long _gpsDate;        // GPS Date
    private double _latitude;    // reported latitude
    private double _longitude;    // reported longitude
    private double _altitude;    // reported altitude
    private float _speed;        // reported speed
    /**
     * Holds at most 12 entries; slots are created on first use and reused by later fixes.
     */
    private Satellite[] _satellites = null;
    private Calendar _gps_calendarA;
    private Calendar _gps_calendarB;
    private int _nbSatellites;
    /**
     * Written by onLocationChanged and by the watchdog, both while holding this object's lock; the
     * watchdog measures silence against it.
     */
    private long _lastLocationUpdateTime;    // Time of the last location update
    private int _satsUsed;
    /**
     * Passed to locationUpdate on real fixes; forced watchdog updates pass 0 instead.
     */
    private int _delay;
    private long _lastSateliteUpdateTime;

    static {
        // Runs once when the class is initialised, before any native method can be called; if a
        // library cannot be found, loadLibrary throws UnsatisfiedLinkError and the class cannot be
        // used.
        System.loadLibrary("freetype");
        System.loadLibrary("png14");
        System.loadLibrary("sivl3-mt");
    }

    /**
     * Keeps the native side receiving updates while no fix arrives, until the flag captured at
     * construction is set false.
     */
    class NoGpsWatchdog implements Runnable {
        private BndNav nav;
        private long initialGpsTime;
        private AtomicBoolean running;

        public NoGpsWatchdog(BndNav _nav) {
            nav = _nav;
            initialGpsTime = nav._gpsTime;
            running = nav._noGPSThreadIsRunning;
        }

        @Override
        public void run() {
            while (running.get()) {
                try {
                    // With a 600 ms poll and a 1200 ms threshold, a forced update fires between
                    // about 1200 and 1800 ms after the last update.
                    Thread.sleep(600);
                    // Uses the same monitor as the synchronized methods, so a forced update never
                    // interleaves with a real fix.
                    synchronized (nav) {
                        long delta = (System.currentTimeMillis() - nav._lastLocationUpdateTime);
                        if (delta >= 1200) {
                            // Moves the last known time of day forward by one second so the native
                            // side sees time pass, for example 49530000 becomes 49531000.
                            nav._gpsTime += 1000;
                            new StringBuilder().append("No GPS Update forced at ").append(nav._gpsTime);
                            nav.ForceNoGPSlocationUpdate(0);
                            // Restarting the silence timer spaces later forced updates about one
                            // threshold apart instead of firing on every poll.
                            nav._lastLocationUpdateTime = System.currentTimeMillis();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resends the stored fix with hasAccuracy true, accuracy 0 and zero satellites used, and
     * resets _satsUsed to match.
     */
    synchronized void ForceNoGPSlocationUpdate(int delay) {
        _satsUsed = 0;
        locationUpdate(true, 0, _bearing, _latitude, _longitude, _altitude, _speed, _gpsTime, _gpsDate,
                _satellites, _nbSatellites, 0, delay);
    }

    /**
     * Makes up to 15 attempts, 300 ms apart, to find wlan0; an exception skips that attempt's
     * sleep. Returns null if wlan0 has no hardware address or never appears.
     */
    private static String getSecondHwID() {
        String MACAddr = null;
        for (int i = 0; i < 15; i++) { // loop 15 times in case we need to wait for the wifi to be activated
            try {
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface intf : interfaces) {
                    if (intf.getName().equalsIgnoreCase("wlan0")) {
                        byte[] mac = intf.getHardwareAddress();
                        if (mac == null)
                            return null;
                        StringBuilder buf = new StringBuilder();
                        for (byte aMac : mac) {
                            // %02X prints a negative byte as its unsigned value, so byte -1
                            // becomes "FF" and the result reads like "00:1A:FF".
                            buf.append(String.format("%02X:", aMac));
                        }
                        // Drops the colon left after the last byte.
                        if (buf.length() > 0)
                            buf.deleteCharAt(buf.length() - 1);
                        MACAddr = buf.toString();
                        return MACAddr;
                    }
                }
                Thread.sleep(300);
            } catch (Exception ex) {
            }
        }
        return MACAddr;
    }

    private native void init(Context context, int android_version, String MACAddr, String serialno);

    public BndNav(Context _context) {
        context = _context;

        _noGPSThreadIsRunning = new AtomicBoolean(false);
        _gps_calendarA = new GregorianCalendar(TimeZone.getTimeZone(_GPS_TIMEZONE));
        _gps_calendarB = new GregorianCalendar(TimeZone.getTimeZone(_GPS_TIMEZONE));
        _nbSatellites = 0;
        _satsUsed = 0;
        _satellites = new Satellite[12];
        _delay = 800;

        boolean WiFiAccess = false;
        String MACAddr = null;
        // The MAC path is considered only below API 29.
        boolean defaultWiFiAccess = Build.VERSION.SDK_INT < 29;

        String serialno = null;

        /* Check if we have eliot serial available */
        try {
            ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(_context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            if (bundle != null) {
                if (bundle.getBoolean("eliotSerialAvailable", false)) {
                    try {
                        Class<?> c = Class.forName("android.os.SystemProperties");
                        Method get = c.getMethod("get", String.class);
                        serialno = (String) get.invoke(c, "ro.serialno");
                        if (serialno != null && serialno.length() > 0) {
                            // Left-pads to 16 characters, so a 10-character serial gets six
                            // leading zeros. A serial longer than 16 makes substring throw, which
                            // the catch below absorbs, and the MAC path runs instead.
                            serialno = "0000000000000000".substring(0, 16 - serialno.length()) + serialno;
                            init(_context, Build.VERSION.SDK_INT, null, serialno);
                            // Returning here means init is called exactly once on either path.
                            return; // eliot serial available
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (defaultWiFiAccess)
            try {
                ApplicationInfo ai = _context.getPackageManager().getApplicationInfo(_context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                // The manifest key can turn the MAC lookup off; an absent key keeps it on.
                if (bundle != null)
                    defaultWiFiAccess = bundle.getBoolean("wifi_access", true);
            } catch (PackageManager.NameNotFoundException e) {
            }
        if (Build.MANUFACTURER != null && Build.MANUFACTURER.equals("digitax"))
            defaultWiFiAccess = false;

        WiFiAccess = defaultWiFiAccess;

        if ((Build.MODEL == null || (!Build.MODEL.equals("Asteroid Smart") && !Build.MODEL.equals("M515_80S"))) && WiFiAccess && Build.VERSION.SDK_INT < 29) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                boolean isWifiEnabled = wifiManager.isWifiEnabled();
                // Turns WiFi on only when needed to read the MAC, then turns it back off if it was
                // off before.
                if (isWifiEnabled || wifiManager.setWifiEnabled(true)) {
                    MACAddr = getSecondHwID();
                    if (!isWifiEnabled)
                        wifiManager.setWifiEnabled(false);
                }
            }
        }

        // MACAddr stays null when WiFi access is off, the model is excluded or no address was
        // found.
        init(_context, Build.VERSION.SDK_INT, MACAddr, null);
    }

    /**
     * Returns false if GPS is still disabled after the alert hook, or if registration throws; the
     * provider is rechecked right after createGpsDisabledAlert returns.
     */
    public boolean gpsStart() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            createGpsDisabledAlert();
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                return false;
        }

        gpsListener = new GpsStatus.Listener() {
            @Override
            public void onGpsStatusChanged(int event) {

                if (_startup) {
                    if ((event == GpsStatus.GPS_EVENT_FIRST_FIX)
                            || (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS)) {
                        _startup = false;
                        // After the first fix or satellite-status event, drops every registration,
                        // including the network provider, and keeps GPS-only updates at a 1000 ms
                        // interval and 0 m minimum distance.
                        locationManager.removeUpdates(BndNav.this);
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, BndNav.this);
                    }
                }
                // Passing the previous object lets the manager reuse it; onLocationChanged reads
                // the satellite list from it.
                gpsStatus = locationManager.getGpsStatus(gpsStatus);
            }
        };

        try {
            // Start listening for GPS status updates
            locationManager.addGpsStatusListener(gpsListener);

            // Start listening for GPS location updates
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);

            if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER))
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // Resetting the timer stops a new watchdog from forcing an update right away.
        _lastLocationUpdateTime = System.currentTimeMillis();

        if (Build.MODEL == null || !Build.MODEL.equals("M515_80S")) {
            // Stops any earlier watchdog before a new flag and thread are made; no watchdog runs
            // on model M515_80S.
            _noGPSThreadIsRunning.set(false);
            _noGPSThreadIsRunning = new AtomicBoolean(true);
            new Thread(new NoGpsWatchdog(this)).start();
        }
        return true;
    }

    public void gpsStop() {
        // The watchdog notices the cleared flag only after its current sleep, so it may run one
        // more check.
        _noGPSThreadIsRunning.set(false);

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Stop listening for GPS status updates
        locationManager.removeGpsStatusListener(gpsListener);

        // Stop listening for GPS location updates
        locationManager.removeUpdates(this);

        synchronized (this) {
            _nbSatellites = 0;
            _satsUsed = 0;
        }
        _startup = true;
    }

    @Override
    public synchronized void onLocationChanged(Location location) {
        // Time of day is milliseconds since UTC midnight cut to whole seconds, so 13:45:30.750
        // gives 49530000. The date is year*10000 + month*100 + day, with Calendar's zero-based
        // month shifted to one-based.
        _gps_calendarA.setTimeInMillis(location.getTime());
        _gps_calendarB.set(_gps_calendarA.get(Calendar.YEAR), _gps_calendarA.get(Calendar.MONTH), _gps_calendarA.get(Calendar.DATE), 0, 0, 0);
        _gps_calendarB.set(Calendar.MILLISECOND, 0);
        _gpsTime = (location.getTime() - _gps_calendarB.getTimeInMillis()) / 1000 * 1000;
        _gpsDate = _gps_calendarA.get(Calendar.YEAR) * 10000 + (_gps_calendarA.get(Calendar.MONTH) + 1) * 100 + _gps_calendarA.get(Calendar.DATE);
        _latitude = location.getLatitude();
        _longitude = location.getLongitude();
        _altitude = location.getAltitude();
        _speed = location.getSpeed();
        _bearing = location.getBearing();

        int satelliteCount = -1;

        Bundle locBundle = location.getExtras();
        if (null != locBundle) {
            // A "satellites" extra, when present, sets the used count; -1 marks it as absent.
            satelliteCount = locBundle.getInt("satellites", -1);
            if (satelliteCount != -1)
                _satsUsed = satelliteCount;
        }

        // Estimate the number of used satellites from the accuracy
        if (satelliteCount <= 0 && location.hasAccuracy()) {
            float accuracy = location.getAccuracy();
            if (accuracy > 0) {
                if (accuracy < 20) {
                    satelliteCount = 10;
                    _satsUsed = 10;
                } else if (accuracy < 40) {
                    satelliteCount = 7;
                    _satsUsed = 7;
                } else if (accuracy < 100) {
                    satelliteCount = 5;
                    _satsUsed = 5;
                } else if (accuracy < 200) {
                    satelliteCount = 4;
                    _satsUsed = 4;
                } else {
                    satelliteCount = 3;
                    _satsUsed = 3;
                }
            }
        }

        if (gpsStatus != null) {
            int satelliteCountReported = 0;
            int activeSatelliteCount = 0;
            for (GpsSatellite satellite : gpsStatus.getSatellites()) {
                // Counts every listed satellite but copies only the first 12 into the array.
                if (satelliteCountReported < 12) {
                    if (_satellites[satelliteCountReported] == null)
                        _satellites[satelliteCountReported] = new Satellite();

                    _satellites[satelliteCountReported].a = satellite.getPrn();
                    _satellites[satelliteCountReported].b = (int) satellite.getElevation();
                    _satellites[satelliteCountReported].c = (int) satellite.getAzimuth();
                    _satellites[satelliteCountReported].d = (int) satellite.getSnr();
                }
                satelliteCountReported++;
                if (satellite.usedInFix())
                    activeSatelliteCount++;
            }

            // Counts change only when at least one satellite was used in the fix; the used-in-fix
            // tally sets _satsUsed only when neither the extra nor the accuracy gave a count.
            if (activeSatelliteCount != 0) {
                _nbSatellites = satelliteCountReported;
                if (satelliteCount <= 0)
                    _satsUsed = activeSatelliteCount;
            }

        }

        // Runs under this object's lock, like the watchdog's forced call, so the native side gets
        // one consistent set of values.
        locationUpdate(location.hasAccuracy(), location.getAccuracy(), _bearing, _latitude, _longitude, _altitude,
                _speed, _gpsTime, _gpsDate, _satellites, _nbSatellites, _satsUsed, _delay);
        long delay = System.currentTimeMillis() - _lastLocationUpdateTime;
        if (delay > 1100)
            new StringBuilder().append("GPS onLocationChanged not called since ").append(delay);
        // Resetting this timer tells the watchdog a real fix just arrived.
        _lastLocationUpdateTime = System.currentTimeMillis();
    }

    private native void updateSatellitesUsed(int nbSats);

    /**
     * Called from gpsStart when the GPS provider is off; gpsStart checks the provider again as
     * soon as this returns.
     */
    protected abstract void createGpsDisabledAlert();

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    private native void locationUpdate(boolean hasAccuracy, float accuracy, float bearing, double latitude, double longitude, double altitude, float speed,
                                       long time, long date, Satellite[] satellites, int nbSatellites,
                                       int nbSatellitesUsed, int delay);

    public native int hardwareIDUsed();

    /**
     * Not synchronized; the new value takes effect on the next real fix.
     */
    public void setDelay(int delay) {
        _delay = delay;
    }
}
