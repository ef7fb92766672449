/*
 * Downloads a user's journeys for a time range from the backend and stores them locally.
 * loadJourneyStats builds the request URL, waits for an auth token and enqueues an OkHttp call,
 * which is tracked in activeCalls by URL. ApiTripLoaderCallback writes the body to a temp file,
 * unzips it when needed and parses it with a Gson configured with three custom deserializers.
 * writeTripsToDb clears the requested range, then saves each parsed trip through the TripManager
 * and the inherited saveTripEntitySync, geocoding event addresses for the SOFTWARE app type.
 * Outcomes reach the TripManager as onSyncComplete, or as clearCache with a status code, posted to
 * the main thread.
 */
package com.oblazo.zenefleet.controller.trips.api;

import android.net.Uri;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;

import app.AppSession;
import app.auth.TokenData;
import app.auth.TokenObserver;
import app.auth.User;
import app.odometer.TripSaver;
import app.util.AppLog;
import app.util.ConnectivityObserver;
import app.util.FileUtils;
import app.util.Resource;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.reflect.TypeToken;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.TripManager;
import com.oblazo.zenefleet.db.entity.TripEntity;
import com.oblazo.zenefleet.model.CustomEventSummary;
import com.oblazo.zenefleet.model.EventLocation;
import com.oblazo.zenefleet.model.EventSummary;
import com.oblazo.zenefleet.model.GpsProfile;
import com.oblazo.zenefleet.model.bluetooth.BluetoothJourneyStatus;
import com.oblazo.zenefleet.utils.network.NetworkUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads journeys from the backend. The request started in loadJourneyStats is received
 * by the okhttp library then passed to ApiTripLoaderCallback
 */
public class ApiTripLoader extends TripSaver {
    private static final String TAG = AppLog.tagFor(ApiTripLoader.class);
    /**
     * Set once in the constructor. It supplies the auth state, saves trips and receives every sync
     * outcome.
     */
    private TripManager tripStore;

    /**
     * TripDeserializer calls this same instance for nested objects, so those objects also go
     * through the registered EventLocation and BluetoothJourneyStatus adapters.
     */
    private Gson gson;

    private OkHttpClient httpClient;

    /**
     * Rejects unvalidated cached responses and keeps responses out of OkHttp's cache, so each load
     * reflects the server.
     */
    private CacheControl cacheControl;
    /**
     * Calls in flight, keyed by url, so that a repeated request cancels the previous one
     */
    private ArrayMap<String, Call> activeCalls;

    /**
     * Converts the json for a trip from our backend into a TripEntity
     */
    private class TripDeserializer implements JsonDeserializer<TripResponse> {

        /**
         * Called by Gson for each trip in the list returned by the backend
         */
        @Override
        public TripResponse deserialize(JsonElement json, Type typeOfT,
                                        JsonDeserializationContext context) throws JsonParseException {
            try {
                // The plain TripEntity mapping comes first; the later steps overwrite or merge
                // specific fields from nested objects.
                TripEntity ret = gson.fromJson(json, TripEntity.class);
                JsonObject jsonObject = json.getAsJsonObject();
                JsonElement gpsProfileElement = jsonObject.get("gpsProfile");
                // gpsProfile is optional; when it is absent, the two GPS flags keep whatever the
                // base mapping gave them.
                if (gpsProfileElement != null) {
                    GpsProfile gpsProfile = gson.fromJson(gpsProfileElement, GpsProfile.class);
                    ret.hasLowGpsAccuracy = gpsProfile.hasLowAccuracy;
                    ret.gpsTurnedOn = gpsProfile.gpsTurnedOn;
                }
                // A hidden trip also stops the driving controller's tracking as a side effect of
                // parsing, and the trip is still returned.
                if (ret.hidden) {
                    AppLog.logIfInitialized(TAG, "deserialize trip is hidden " + ret.id);
                    AppSession.getInstance().getDrivingController().stopTracking();
                } else {
                    AppLog.logIfInitialized(TAG, "deserialize trip is visible " + ret.id);
                }

                // Each trip that reaches this line is marked validated, whether or not the nested
                // parts below are present.
                ret.validated = true;
                JsonElement phoneJson = jsonObject.get("phone");
                // Only the event_summary inside phone is read. If that key is missing, Gson maps
                // the null element to null, and that null is what generateSummary receives.
                if (phoneJson != null) {
                    JsonElement eventSummaryElement = phoneJson.getAsJsonObject().get("event_summary");
                    EventSummary es = gson.fromJson(eventSummaryElement, EventSummary.class);
                    ret.eventSummary = EventSummary.generateSummary(ret.eventSummary, es);
                }

                JsonElement customEventSummaryJson = jsonObject.get("custom_event_summary");
                if(customEventSummaryJson != null) {
                    CustomEventSummary customEventSummary = gson.fromJson(customEventSummaryJson, CustomEventSummary.class);
                    // A new summary is used as it is; an existing one from the base mapping is
                    // updated in place through deepCopy.
                    if (ret.customEventSummary == null) {
                        ret.customEventSummary = customEventSummary;
                    } else {
                        ret.customEventSummary.deepCopy(customEventSummary);
                    }
                }

                // Top alerts are completed only when both scores and topAlerts exist.
                if (ret.scores != null && ret.scores.topAlerts != null) {
                    ret.scores.topAlerts.ensureTopAlertsPopulated();
                }
                JsonElement bluetoothStatusJson = jsonObject.get("bluetooth");
                // Parsed by BluetoothStatusDeserializer, which can yield null; that null then
                // replaces any value from the base mapping.
                if (bluetoothStatusJson != null) {
                    ret.bluetoothJourneyStatus = gson.fromJson(bluetoothStatusJson, BluetoothJourneyStatus.class);
                }
                return new TripResponse(ret);
            } catch (Exception e) {
                AppLog.logWarning(TAG, "deserialize: Exception caught " + json, e);
                return new TripResponse(null);
            }
        }

    }

    /**
     * Custom type adapter for the EventLocation, the time may come
     * either as "timestamp" or as "time"
     */
    private class EventLocationDeserializer implements JsonDeserializer<EventLocation> {

        @Override
        public EventLocation deserialize(JsonElement json, Type typeOfT,
                                         JsonDeserializationContext context) throws JsonParseException {
            // Input that is not a JSON object maps to null.
            if (json.isJsonObject()) {
                JsonObject jsonObject = json.getAsJsonObject();
                EventLocation eventLocation = new EventLocation();
                // latitude and longitude are required; a missing key makes get return null, and
                // getAsDouble then throws a NullPointerException.
                eventLocation.latitude = jsonObject.get("latitude").getAsDouble();
                eventLocation.longitude = jsonObject.get("longitude").getAsDouble();
                // timestamp wins when both keys exist, and with neither key the time lookup
                // throws. For example, {"latitude":1.5,"longitude":2.0,"time":1000} gives
                // timestamp 1000.
                if (jsonObject.get("timestamp") != null) {
                    eventLocation.timestamp = jsonObject.get("timestamp").getAsLong();
                } else {
                    eventLocation.timestamp = jsonObject.get("time").getAsLong();
                }
                return eventLocation;
            }
            return null;
        }
    }

    private class BluetoothStatusDeserializer implements JsonDeserializer<BluetoothJourneyStatus> {

        @Override
        public BluetoothJourneyStatus deserialize(JsonElement json, Type typeOfT,
                                                  JsonDeserializationContext context) throws JsonParseException {
            // Yields null for a non-object, or for an object lacking enabled or detected. method
            // is optional and stays unset when absent.
            BluetoothJourneyStatus status = null;
            if (json.isJsonObject()) {
                JsonObject jsonObject = json.getAsJsonObject();
                status = new BluetoothJourneyStatus();
                JsonElement enabledElement = jsonObject.get("enabled");
                if (enabledElement != null) {
                    status.setEnabled(enabledElement.getAsBoolean());
                } else {
                    return null;
                }
                JsonElement detectedElement = jsonObject.get("detected");
                if (detectedElement != null) {
                    status.setDetected(detectedElement.getAsBoolean());
                } else {
                    return null;
                }
                JsonElement methodElement = jsonObject.get("method");
                if (methodElement != null) {
                    status.setMethod(methodElement.getAsString());
                }
            }
            return status;
        }
    }

    /**
     * One instance is created per request and carries that request's range. OkHttp invokes it on a
     * background thread, and the three outcome reports to tripStore are posted to the main thread.
     */
    private class ApiTripLoaderCallback implements Callback {
        /**
         * These bounds are the requested range. writeTripsToDb uses them to delete local sessions
         * and trips before saving.
         */
        private long fromMillis;
        private long toMillis;

        public ApiTripLoaderCallback(long fromMillis, long toMillis) {
            this.fromMillis = fromMillis;
            this.toMillis = toMillis;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            AppLog.logWarning(TAG, "onFailure", e);
            // The entry is removed only if it still maps to this call, because a newer request for
            // the same URL may already have replaced it.
            String url = call.request().url().toString();
            Call removedCall;
            synchronized (activeCalls) {
                removedCall = activeCalls.get(url);
                if (removedCall == call) {
                    activeCalls.remove(url);
                }
            }
            AppLog.logDebug(TAG, "onFailure check removed request " + (removedCall == call));
            // A cancelled call reports nothing, such as one that enqueueRequest cancelled because
            // the same URL was requested again.
            if (call.isCanceled()) {
                return;
            }
            AppSession.runOnMainThread(() -> reportNetworkError(url));
        }

        @Override
        public void onResponse(Call call, Response response) {
            AppLog.logDebug(TAG, "onResponse " + Thread.currentThread().getName());

            final String url = call.request().url().toString();
            Call removedCall;
            synchronized (activeCalls) {
                removedCall = activeCalls.get(url);
                if (removedCall == call) {
                    activeCalls.remove(url);
                }
            }
            AppLog.logDebug(TAG, "onResponse check removed request " + (removedCall == call));

            // Parsing and the database writes finish on this thread before success is posted. An
            // IOException inside saveTrips is only logged, so reportSuccess still follows it.
            if (response.isSuccessful()) {
                saveTrips(response);
                AppSession.runOnMainThread(() -> reportSuccess(url));
            } else {
                AppLog.logDebug(TAG, "onResponse failure " + response.code());
                // The body is closed before the lambda runs; the lambda reads only the status
                // code.
                response.close();
                AppSession.runOnMainThread(() -> reportHttpError(url, response));
            }
        }

        /**
         * If the gzip header cannot be read, the file channel is rewound to the start and the raw
         * stream is parsed instead, so a body labelled as zipped but stored plain still loads.
         */
        private InputStream decompressIfNeeded(FileInputStream stream, boolean decompressionNeeded) {
            if (decompressionNeeded) {
                try {
                    return new GZIPInputStream(stream);
                } catch (IOException e) {
                    AppLog.logWarning(TAG, "getInputStream IOException exception reading the compressed content, trying uncompressed", e);
                    try {
                        stream.getChannel().position(0);
                    } catch (IOException rewindException) {
                        AppLog.logWarning(TAG, "getInputStream could not rewind the content", rewindException);
                    }
                    return stream;
                }
            } else {
                return stream;
            }
        }

        private void reportNetworkError(String url) {
            // -1 is the code used here when the call failed without an HTTP response.
            tripStore.clearCache(url, -1);
        }

        private void reportSuccess(String url) {
            tripStore.onSyncComplete(url);
        }

        private void reportHttpError(String url, Response response) {
            tripStore.clearCache(url, response.code());
        }

        /**
         * Runs on the okhttp callback thread
         */
        private void saveTrips(Response response) {
            AppLog.logIfInitialized(TAG, "saveTrips");
            String contentEncoding = response.header("content-encoding");
            final boolean decompressionNeeded;
            // Any content-encoding containing zip, in any letter case, turns on decompression. For
            // example, "GZIP" becomes "gzip", which contains "zip". A missing or empty header
            // leaves it off.
            if (contentEncoding != null && !contentEncoding.isEmpty()) {
                decompressionNeeded = contentEncoding.toLowerCase().contains("zip");
            } else {
                decompressionNeeded = false;
            }

            File file = null;
            FileInputStream fileInputStream = null;
            InputStream inputStream = null;
            try {
                // The body is first written to a temp file in the app cache, so parsing reads from
                // disk rather than the open connection. The finally block deletes the file.
                file = File.createTempFile("trips", ".tmp", ZeneFleetApplication.getInstance().getCacheDir());
                // When writing fails or FileUtils treats the file as trivial, nothing is parsed,
                // and nothing in the range is deleted.
                if (NetworkUtils.saveBodyToFile(response.body(), file) && !FileUtils.isTrivialFile(file)) {
                    fileInputStream = new FileInputStream(file);
                    inputStream = decompressIfNeeded(fileInputStream, decompressionNeeded);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    Type listType = new TypeToken<List<TripResponse>>() {
                    }.getType();
                    // Each array element goes through TripDeserializer, so a bad trip becomes an
                    // entry with a null trip rather than an exception.
                    List<TripResponse> trips = gson.fromJson(reader, listType);
                    writeTripsToDb(trips);
                }
            } catch (IOException e) {
                AppLog.logWarning(TAG, "saveTrips exception ", e);
            } finally {
                if (file != null && file.exists()) {
                    file.delete();
                }
                NetworkUtils.closeQuietly(inputStream);
                NetworkUtils.closeQuietly(fileInputStream);
            }
        }

        private void writeTripsToDb(List<TripResponse> trips) {
            // Runs once before the whole list is saved, with the requested range, so the range holds
            // just the trips the backend sent.
            int sessionsDeleted = database.getDrivingSessionDao().deleteSessionsBetween(fromMillis, toMillis);
            int tripsDeleted = database.getTripDao().deleteTripsBetween(fromMillis, toMillis);
            AppLog.logDebug(TAG, "writeTripsToDb: deleted trips " + tripsDeleted + " deleted sensor session " + sessionsDeleted);
            Iterator<TripResponse> iterator = trips.iterator();
            AppLog.logIfInitialized("ApiTripLoader", "ACTION: ENTERED");
            // Counts down only for trips whose geocoding produced a result. Once ten have, the
            // remaining trips are saved without geocoding.
            int maxNumberOfAttempts = 10;
            while (iterator.hasNext()) {
                TripEntity te = iterator.next().trip;
                te = tripStore.saveTrip(te);
                // When saveTrip returns null, for example for an entry whose trip failed to parse,
                // the entry is removed from the list and is neither geocoded nor saved.
                if (te == null) {
                    AppLog.logDebug(TAG, "writeTripsToDb ignore erroneous trip");
                    iterator.remove();
                } else {
                    // Geocoding runs only for the SOFTWARE app type.
                    if (maxNumberOfAttempts > 0 && AppSession.getAppType() == AppSession.AppType.SOFTWARE) {
                        AppLog.logDebug(TAG, String.format(Locale.ENGLISH, "writeTripsToDb: geocode %s attempts left %d", te.id, maxNumberOfAttempts));
                        Pair<?, ?> geocodeResult =
                                ApiTripLoader.this.storeEventAddresses(te.id, te.eventSummary);
                        // One side is done when its Resource is OK or an error; any other state
                        // leaves it not done. For example, a start that is OK with an end still
                        // pending makes startDone true, so the counter drops from 10 to 9.
                        boolean startDone = Resource.isOk((Resource<?>) geocodeResult.first)
                                || Resource.isError((Resource<?>) geocodeResult.first);
                        boolean endDone = Resource.isOk((Resource<?>) geocodeResult.second)
                                || Resource.isError((Resource<?>) geocodeResult.second);
                        // an attempt counts once either address got a result
                        if (startDone || endDone) {
                            maxNumberOfAttempts--;
                        }
                        AppLog.logDebug(TAG, String.format(Locale.ENGLISH, "writeTripsToDb: geocode results start: %s end:%s",
                                geocodeResult.first, geocodeResult.second));
                    }
                    // save the trip
                    ApiTripLoader.this.saveTripEntitySync(te, null, false);
                }
            }
            AppLog.logIfInitialized("ApiTripLoader", "ACTION: EXITED");
        }
    }

    /**
     * Gson targets this wrapper rather than TripEntity, so TripDeserializer handles each list
     * element while its own TripEntity parse uses the default mapping. trip is null when parsing
     * failed.
     */
    private class TripResponse {
        TripEntity trip;

        TripResponse(TripEntity trip) {
            this.trip = trip;
        }
    }

    /**
     * When instantiated we also need a Class that will act on the results
     * of the API call
     */
    public ApiTripLoader(TripManager tripStore) {
        this.tripStore = tripStore;
        this.httpClient = NetworkUtils.createDefaultClient(ZeneFleetApplication.getInstance());
        cacheControl = new CacheControl.Builder().noCache().noStore().build();


        // ArrayMap is not thread-safe, and the callbacks reach it from OkHttp threads, so each
        // access in this class synchronizes on it.
        activeCalls = new ArrayMap<>();
        // The inner deserializers read this.gson when they run, so parsing works only after this
        // assignment completes.
        this.gson = new GsonBuilder()
                .registerTypeAdapter(TripResponse.class, new TripDeserializer())
                .registerTypeAdapter(EventLocation.class, new EventLocationDeserializer())
                .registerTypeAdapter(BluetoothJourneyStatus.class, new BluetoothStatusDeserializer()).create();
    }

    /**
     * Cancels any call still in flight for the same URL before issuing a new one. The cancelled
     * call's onFailure then sees isCanceled and reports nothing.
     */
    private void enqueueRequest(final String url, final long fromMillis, final long toMillis,
                                  String authHeader) {
        Call activeCall;
        synchronized (activeCalls) {
            activeCall = activeCalls.get(url);
        }
        if (activeCall != null) {
            activeCall.cancel();
        }

        Request.Builder builder = new Request.Builder().url(url);

        // The headers need to include the user's authHeader
        Headers.Builder headerBuilder = new Headers.Builder();
        // The headers built here replace the request's headers, so these two are the only headers
        // set explicitly.
        headerBuilder.set("Authorization", authHeader);
        // Because Accept-Encoding is set by hand, OkHttp leaves gzip bodies compressed, which is
        // why saveTrips checks content-encoding and unzips the body itself.
        headerBuilder.set("Accept-Encoding", "gzip");
        builder.headers(headerBuilder.build());
        builder.cacheControl(cacheControl);
        Request request = builder.build();
        Call call = httpClient.newCall(request);
        synchronized (activeCalls) {
            activeCalls.put(url, call);
        }
        // Enqueued through the Firebase Performance wrapper so the call is traced. The callback
        // carries the range that writeTripsToDb deletes.
        FirebasePerfOkHttpClient.enqueue(call, new ApiTripLoaderCallback(fromMillis, toMillis));
    }

    private void requestWithAuth(String url, long fromMillis, long toMillis, TokenData token) {
        // Without a token the store is told with a 401 response code
        if (token == null) {
            tripStore.clearCache(url, 401);
        } else {
            enqueueRequest(url, fromMillis, toMillis, token.getToken());
        }
    }

    /**
     * Returns the URL it requests, or null when there is no signed-in user. The download's outcome
     * arrives later through the tripStore callbacks.
     */
    public String loadJourneyStats(final long fromMillis, final long toMillis) {
        AppLog.logVerbose(TAG, "loadJourneyStats from " + fromMillis + " to " + toMillis);

        // We first build the url,then get the authHeader token, then make the web call
        if (tripStore.getAuthState() == null || tripStore.getAuthState().user == null) {
            // With no user there is no URL yet, so the store receives null with 401.
            tripStore.clearCache(null, 401);
            return null;
        } else {
            User u = tripStore.getAuthState().user;
            // The [USER_ID] placeholder is left in place while the query is built and is swapped
            // for the user id in the final string. For example, from=1000 and to=2000 add
            // from=1000&to=2000 to the query.
            Uri.Builder builder = Uri.parse(app.api2.BackendUrl.resolve("https://api.fleet-backend.example/v1/user/[USER_ID]/journeys"))
                    .buildUpon()
                    .appendQueryParameter("from", Long.toString(fromMillis))
                    .appendQueryParameter("to", Long.toString(toMillis))
                    .appendQueryParameter("appType", AppSession.getAppType().toString())
                    .appendQueryParameter("vendor", AppSession.getVendor())
                    .appendQueryParameter("androidAppVersion", "3.0.2");
            if (AppSession.hasAppType()) {
                builder.appendQueryParameter("demoMode", "true");
            }

            String url = builder
                    .build()
                    .toString()
                    .replace("[USER_ID]", u.id);
            // Without a network connection the store is told right away
            if (ConnectivityObserver.isNetworkConnected()) {
                // The request is sent from the token callback, so the returned URL may come back
                // before the call is enqueued.
                TokenObserver.observeTokenOnce(tripStore.getAuthProvider(), (token) -> requestWithAuth(url, fromMillis, toMillis, token));
            } else {
                // -1000 is the code used for being offline, and the URL is still returned.
                tripStore.clearCache(url, -1000);
            }
            return url;
        }
    }

}
