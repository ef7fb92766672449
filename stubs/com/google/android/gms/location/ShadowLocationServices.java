// Stand-in for Google Play services' location entry points (LocationServices: the fused location
// provider, the location settings and the geofencing clients), which need the Play services app that
// this host does not have. A Robolectric shadow (registered in src/test/resources/robolectric.properties):
// the clients answer from the device's state as Robolectric's LocationManager holds it. Fixes are the
// device's (ShadowLocationManager.simulateLocation); each goes to every LocationCallback on its looper and
// every PendingIntent (as EXTRA_LOCATION_RESULT) that asked for updates, and the last location is the
// latest fix (null before any). The settings check succeeds while the device's location is on, and while
// it is off fails with a resolvable RESOLUTION_REQUIRED status. Geofences are kept by the app's
// PendingIntent, for the start command or a test to send their transitions through it.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return standIn(FusedLocationProviderClient.class, new FusedLocation(context));
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return standIn(SettingsClient.class, new LocationSettings(context));
    }

    @Implementation
    protected static GeofencingClient getGeofencingClient(Context context) {
        return standIn(GeofencingClient.class, new Geofencing());
    }

    /** The client interface over a stand-in that has only the members the app calls (same names and parameters). */
    static <T> T standIn(Class<T> type, Object target) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            try {
                return target.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }));
    }

    private static LocationManager device(Context context) {
        return context.getApplicationContext().getSystemService(LocationManager.class);
    }

    /** The fused location provider: the device's fixes, as they come. */
    public static class FusedLocation {
        /** The device's listener of each LocationCallback or PendingIntent that asked for updates. */
        private static final Map<Object, LocationListener> REQUESTS = new ConcurrentHashMap<>();
        private final Context context;

        FusedLocation(Context context) {
            this.context = context.getApplicationContext();
        }

        public Task<Location> getLastLocation() {
            return Tasks.forResult(device(context).getLastKnownLocation(LocationManager.PASSIVE_PROVIDER));
        }

        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            return request(callback, looper, fix -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix))));
        }

        public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) {
            return request(intent, Looper.getMainLooper(), fix -> {
                try {
                    intent.send(context, 0, new Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
                            LocationResult.create(Collections.singletonList(fix))));
                } catch (PendingIntent.CanceledException e) {
                    removeLocationUpdates(intent);
                }
            });
        }

        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            return remove(callback);
        }

        public Task<Void> removeLocationUpdates(PendingIntent intent) {
            return remove(intent);
        }

        /** A new request of the same callback or PendingIntent replaces its earlier one. */
        private Task<Void> request(Object key, Looper looper, Consumer<Location> deliver) {
            remove(key);
            LocationListener listener = deliver::accept;
            REQUESTS.put(key, listener);
            // the passive provider hears every fix the device gets, from whichever provider
            device(context).requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, listener, looper);
            return Tasks.forResult(null);
        }

        private Task<Void> remove(Object key) {
            LocationListener listener = REQUESTS.remove(key);
            if (listener != null) {
                device(context).removeUpdates(listener);
            }
            return Tasks.forResult(null);
        }
    }

    /** The location settings check: the device's location on or off. */
    public static class LocationSettings {
        private final Context context;

        LocationSettings(Context context) {
            this.context = context.getApplicationContext();
        }

        public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            if (device(context).isLocationEnabled()) {
                // the app reads no settings states from the response
                return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)));
            }
            // the resolution opens the system's location settings, where the user turns location on
            PendingIntent resolution = PendingIntent.getActivity(context, 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            return Tasks.forException(new ResolvableApiException(
                    new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", resolution)));
        }
    }

    /** The geofencing client: it keeps the geofences of each PendingIntent. */
    public static class Geofencing {
        /** The geofences added, by the PendingIntent that their transitions go to. */
        public static final Map<PendingIntent, List<Geofence>> GEOFENCES = new ConcurrentHashMap<>();

        public Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
            GEOFENCES.computeIfAbsent(intent, key -> new CopyOnWriteArrayList<>()).addAll(request.getGeofences());
            return Tasks.forResult(null);
        }

        public Task<Void> removeGeofences(PendingIntent intent) {
            GEOFENCES.remove(intent);
            return Tasks.forResult(null);
        }
    }
}
