/*
 * Converts between coordinates and readable addresses through the platform Geocoder, and formats
 * distances for display. Reverse lookups go through reverseGeocodeInternal, which is synchronized
 * on the singleton and keeps an ArrayMap cache keyed by coordinates. The async variant runs the
 * same path on a background task and posts the Resource into LiveData. Forward lookups from a
 * place name always run in the background and post the chosen coordinate. The static distance
 * helpers share one lazily created DecimalFormat, and each caller sets the fraction digits before
 * formatting.
 */
package app.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.oblazo.zenefleet.R;

import app.AppSession;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GeocodingHelper {

    private final static String TAG = AppLog.tagFor(GeocodingHelper.class);
    /**
     * Two minutes in milliseconds, compared against SystemClock.elapsedRealtime, so changes to the
     * wall clock do not affect it.
     */
    private static final long CACHE_TIMEOUT = TimeUnit.MINUTES.toMillis(2);
    private static GeocodingHelper instance = null;
    private static DecimalFormat decimalFormat = null;
    /**
     * Keyed by exact coordinate equality. The stored key object carries the expiry, which equals
     * and hashCode ignore.
     */
    protected ArrayMap<LocationKey, Resource<String>> cache = new ArrayMap<>();
    private Geocoder geocoder;

    protected GeocodingHelper(final Context context) {
        // Only the application context reaches the Geocoder, so the singleton does not keep an
        // activity alive.
        this.geocoder = new Geocoder(context.getApplicationContext());
    }

    /**
     * Strip part of the string by subtracting the subsets from the main string
     */
    private String stripAddressParts(Address address, String dest) {

        // Example: dest "Tower A, 5 Main St" with feature name "Tower A" matches at 0 and ends at
        // 7, where a comma follows, so 0..8 is deleted. A street number "5" is then removed too,
        // and trimming leaves "Main St".
        StringBuilder builder = new StringBuilder();
        builder.append(dest);

        String subString = address.getFeatureName();
        if (!TextUtils.isEmpty(subString) && builder.length() > subString.length()) {
            // removes the subString if it is not taking the whole length of the dest string
            final int index = builder.indexOf(subString);
            if (index != -1) {
                int endPos = index + subString.length();
                // in case parts of the address are separated by a comma we want to
                // skip it as well
                if (builder.length() > endPos && builder.charAt(endPos) == ',') {
                    endPos++;
                }
                builder.delete(index, endPos);
            }
        }
        subString = address.getSubThoroughfare();
        if (!TextUtils.isEmpty(subString) && builder.length() > subString.length()) {
            // removes the subString if it is not taking the whole length of the dest string
            final int index = builder.indexOf(subString);
            if (index != -1) {
                // Unlike the feature name, the street number is removed without skipping a
                // following comma.
                builder.delete(index, index + subString.length());
            }
        }
        String newVal = builder.toString().trim();
        // Collapses the ", ," left when a removed part sat between commas: "X, 5, Y" minus "5"
        // becomes "X, , Y" and then "X, Y".
        newVal = newVal.replaceAll(", ,", ",");
        return newVal;
    }

    private String buildShortAddress(Address address) {

        // Joins the street, the first present of locality, sub-locality and sub-admin area, the
        // postal code and the country, separated by ", ". Null parts are skipped, giving for
        // example "Main St, Town, 12345, Country".
        StringBuilder builder = new StringBuilder();
        if (address.getThoroughfare() != null) {
            builder.append(address.getThoroughfare());
        }
        if (address.getLocality() != null) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(address.getLocality());
        } else if (address.getSubLocality() != null) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(address.getSubLocality());
        } else if (address.getSubAdminArea() != null) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(address.getSubAdminArea());
        }
        if (address.getPostalCode() != null) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(address.getPostalCode());
        }
        if (address.getCountryName() != null) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(address.getCountryName());
        }
        return builder.toString();
    }

    private static void ensureFormatter() {
        // Created once and shared by every distance formatter. With integer-only parsing and no
        // forced separator, a whole value prints without a trailing point.
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat();
            decimalFormat.setParseIntegerOnly(true);
            decimalFormat.setDecimalSeparatorAlwaysShown(false);
        }
    }

    public static String formatLatLon(Context context, double lat, double lon) {
        return context.getString(R.string.trips_address_lat_lon_label, lat, lon);
    }

    public static String formatDistance(Context context, double meters, boolean useMiles) {
        return formatDistanceWithPrecision(context, meters, useMiles, false);
    }

    public static String formatDistanceWithPrecision(Context context, double meters, boolean useMiles, boolean precise) {
        ensureFormatter();
        // Set on every call because the shared formatter keeps whatever the previous caller chose.
        // Example: 1234 m in km gives 1.234, which at one digit prints "1.2".
        decimalFormat.setMaximumFractionDigits(precise ? 2 : 1);

        double distanceValue;
        int format;
        if (useMiles) {
            // Precise output uses the abbreviated miles label; kilometers use the same label
            // either way.
            format = precise ? R.string.mileage_miles_abbrev : R.string.mileage_miles;
            distanceValue = metersToMiles(meters);
        } else {
            format = R.string.mileage_kilometer;
            distanceValue = metersToKm(meters);
        }

        return context.getString(format,
                decimalFormat.format(distanceValue));
    }

    public static String formatDistanceNumber(double meters, boolean useMiles) {
        ensureFormatter();
        double distanceValue =
                useMiles ? metersToMiles(meters) : metersToKm(meters);
        // Always two fraction digits. Example: 1609.344 m in miles is about 0.99999, which prints
        // "1".
        decimalFormat.setMaximumFractionDigits(2);
        return decimalFormat.format(distanceValue);
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; the context passed on
     * later calls is ignored.
     */
    public static synchronized GeocodingHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GeocodingHelper(context);
        }
        return instance;
    }

    public static double kmToMeters(double kmValue) {
        return kmValue * 1000.0;
    }

    private void geocodeNameInto(String name, MutableLiveData<LatLng> ret) {
        try {
            // Asks for up to three matches and keeps the one that has coordinates and the highest
            // address line index. If none has coordinates, null is posted.
            List<Address> addressList = geocoder.getFromLocationName(name, 3);
            if (addressList != null && !addressList.isEmpty()) {
                int maxLines = -1;
                Address selectedAddress = null;

                for (Address address : addressList) {

                    if (address.hasLatitude() && address.hasLongitude() &&
                            address.getMaxAddressLineIndex() > maxLines) {
                        selectedAddress = address;
                        maxLines = address.getMaxAddressLineIndex();
                    }
                }
                LatLng result =
                        selectedAddress != null ? new LatLng(selectedAddress.getLatitude(), selectedAddress.getLongitude()) : null;
                // postValue is used because this runs on a background thread.
                ret.postValue(result);
            } else {
                ret.postValue(null);
            }
        } catch (IOException e) {
            // On an IOException nothing is posted, so the LiveData keeps no value and observers
            // are not called.
            AppLog.logException(TAG, "geoCoding: error for" + name, e);
        }
    }

    public static double metersToKm(double meters) {
        return meters * 0.001;
    }

    public static double metersToMiles(double meters) {
        return meters * 0.000621371;
    }

    public static double milesToMeters(double miles) {
        return miles * 1609.344;
    }

    protected String formatAddress(Address address) {
        // Joins every address line with the system line separator. Text over 160 characters is
        // replaced by the short form; shorter text only has the feature name and street number
        // removed.
        ArrayList<String> addressFragments = new ArrayList<>();

        // Fetch the address lines using getAddressLine and join them
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            addressFragments.add(address.getAddressLine(i));
        }

        String addressText =
                TextUtils.join(System.getProperty("line.separator"), addressFragments);

        if (addressText.length() > 160) {
            // trip line contains a lot of things, let's just reduce it to few parts
            addressText = buildShortAddress(address);
        } else {
            // strip the long obvious from the formatted address
            addressText = stripAddressParts(address, addressText);
        }
        return addressText;
    }

    public LiveData<LatLng> geocodeLocationName(String name) {
        AppLog.logIfInitialized(TAG, "geoCoding: " + name);

        // make sure that we don't return data associated to a previous value
        MutableLiveData<LatLng> ret = new MutableLiveData<>();
        // The Geocoder call blocks, so it runs off the calling thread and the result arrives later
        // through the returned LiveData.
        AppSession.runInBackground(() -> {
            geocodeNameInto(name, ret);
        });

        return ret;
    }

    public Resource<String> reverseGeocode(double latitude, double longitude) {
        AppLog.logIfInitialized(TAG, "reverseGeocoding: " + latitude + ", " + longitude);

        // Runs on the calling thread and may block on both the cache lock and the Geocoder.
        LocationKey key = new LocationKey(latitude, longitude);
        return reverseGeocodeInternal(geocoder, key);
    }

    public LiveData<Resource<String>> reverseGeocodeAsync(double latitude, double longitude) {
        AppLog.logIfInitialized(TAG, "reverseGeocodingAsync: " + latitude + ", " + longitude);


        // The task owns its LiveData, which is returned before the lookup starts. Its value is
        // posted once reverseGeocodeInternal finishes.
        ReverseGeocodeTask task = new ReverseGeocodeTask(latitude, longitude);
        AppSession.runInBackground(task);
        return task.result;
    }

    /**
     * A cached entry inside its expiry is returned as is. An expired entry is dropped and queried
     * again. Calls are serialized, so a request for the same key arriving meanwhile waits and then
     * gets the finished cached entry rather than a second query.
     */
    protected synchronized Resource<String> reverseGeocodeInternal(Geocoder geocoderObj, LocationKey key) {

        Address result = null;
        Resource<String> data = null;
        // Lookup uses coordinate equality, so a fresh key finds an entry stored under an earlier
        // key object. The expiry is then read from that stored key, not from the caller's.
        boolean foundData = cache.containsKey(key);
        if (foundData) {
            AppLog.logIfInitialized(TAG, "reverseGeocodingInternal: found existing request");
            // load data from cache
            int index = cache.indexOfKey(key);
            LocationKey cachedKey = cache.keyAt(index);

            long currentTime = SystemClock.elapsedRealtime();
            if (currentTime <= cachedKey.expiresAt) {
                AppLog.logIfInitialized(TAG, "reverseGeocodingInternal: existing request is still valid return: " + cachedKey.expiresAt + " > " + currentTime);
                data = cache.get(key);
            } else {
                AppLog.logIfInitialized(TAG, "reverseGeocodingInternal: existing request is old retry " + cachedKey.expiresAt + " < " + currentTime);
                cache.remove(cachedKey);
                data = null;
            }
        }

        if (data == null) {
            // The placeholder starts as an error (status -1, code -30001) with a two-minute
            // expiry. It stays an error unless the lookup below succeeds.
            key.expiresAt = SystemClock.elapsedRealtime() + CACHE_TIMEOUT;
            data = new Resource<>(-1);
            data.setErrorCode(-30001);
            cache.put(key, data);

            int maxLines = -1;

            if (Geocoder.isPresent()) {
                try {
                    List<Address> addresses = geocoderObj.getFromLocation(
                            key.latitude,
                            key.longitude,
                            3);

                    if (addresses != null && addresses.size() > 0) {

                        for (Address addressMaybe : addresses) {
                            // The first address is always taken, so result is never null here.
                            // Later ones replace it only when they have more address lines.
                            if (result == null || addressMaybe.getMaxAddressLineIndex() > maxLines) {
                                result = addressMaybe;
                                maxLines = addressMaybe.getMaxAddressLineIndex();
                            }
                        }
                        AppLog.logVerbose(TAG, "reverseGeocodingInternal: address found " + result);
                        data.setStatus(1);
                        data.setErrorCode(0);
                        // format the address lines into a single string
                        final String addressInfo = formatAddress(result);
                        data.setData(addressInfo);
                        // extend key to prevent it from being cleaned up
                        key.expiresAt = Long.MAX_VALUE;
                        AppLog.logIfInitialized(TAG, "reverseGeocodingInternal: found address " + data);
                    } else {
                        // No match leaves status -1 with code -30000, so the entry is removed
                        // below.
                        data.setErrorCode(-30000);
                        AppLog.logIfInitialized(TAG, "reverseGeocodingInternal: no address found " + data);
                    }
                } catch (IOException ioException) {
                    // Catch network or other I/O problems
                    AppLog.logWarning(TAG, "reverseGeocodingInternal: Network issue", ioException);
                    // I/O failures, invalid coordinates and illegal state all map to code -30002,
                    // with the exception's message kept.
                    data.setErrorCode(-30002);
                    data.setErrorMessage(ioException.getMessage());
                } catch (IllegalArgumentException illegalArgumentException) {
                    // Catch invalid latitude or longitude values.
                    AppLog.logWarning(TAG, "reverseGeocodingInternal: Invalid location Latitude = " +
                            key.latitude +
                            ", Longitude = " +
                            key.longitude, illegalArgumentException);
                    data.setErrorCode(-30002);
                    data.setErrorMessage(illegalArgumentException.getMessage());
                } catch (IllegalStateException illegalStateException) {
                    AppLog.logWarning(TAG, "reverseGeocodingInternal: Invalid location Latitude = " +
                            key.latitude +
                            ", Longitude = " +
                            key.longitude, illegalStateException);
                    data.setErrorCode(-30002);
                    data.setErrorMessage(illegalStateException.getMessage());
                }
            } else {
                // Without a Geocoder service, the placeholder error -30001 is what callers get.
                AppLog.logIfInitialized(TAG, "reverseGeocodingInternal: geocoding failure " + data);
            }

            // Every error outcome is removed before the lock is released, so only successful
            // entries stay cached. The next call for these coordinates therefore queries again.
            if (Resource.isError(data)) {
                AppLog.logIfInitialized(TAG, "reverseGeocodingInternal: remove request from cache due to error");
                cache.remove(key);
            }
        }
        return data;
    }

    /**
     * Equality is an exact double comparison of latitude and longitude. expiresAt is mutable and
     * is left out of equals and hashCode, so changing it does not move the entry in the map.
     */
    protected static class LocationKey {
        public double latitude;
        public double longitude;
        public long expiresAt;

        protected LocationKey(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof LocationKey && this.latitude == ((LocationKey) obj).latitude &&
                    this.longitude == ((LocationKey) obj).longitude;
        }

        @Override
        public int hashCode() {
            // Hashes the sum, so (1, 2) and (2, 1) land in the same bucket and are told apart by
            // equals.
            long hash = Double.doubleToLongBits(this.latitude + this.longitude);
            return (int) (hash ^ (hash >>> 32));
        }
    }

    private class ReverseGeocodeTask implements Runnable {
        LocationKey key;
        MutableLiveData<Resource<String>> result;

        ReverseGeocodeTask(double latitude, double longitude) {
            key = new LocationKey(latitude, longitude);
            result = new MutableLiveData<>();
        }

        @Override
        public void run() {
            // Goes through the same synchronized cache path as the blocking call, so async and
            // sync requests for a coordinate share results.
            Resource<String> data = reverseGeocodeInternal(geocoder, key);
            result.postValue(data);
        }
    }
}
