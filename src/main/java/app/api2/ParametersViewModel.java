/*
 * Keeps app-wide parameters current by combining three sources: a one-shot read of the local
 * database, a remote API fetch and a realtime Firebase node that signals changes. A load first
 * reads the stored entity, then requests the remote copy. An offline device, a missing token, a
 * signed-out user or a failed call falls back to the last local copy or to defaults. Every
 * accepted value goes through AppSession, is posted to parametersLiveData and is written back to
 * the database. Remote fetches are throttled through a timestamp in shared preferences, except
 * when a change is expected. A Firebase change that yields unchanged parameters schedules one
 * delayed retry on the main looper.
 */
package app.api2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.ParametersEntity;
import com.oblazo.zenefleet.model.Parameters;

import app.AppSession;
import app.LongIntervals;
import app.auth.TokenData;
import app.auth.TokenObserver;
import app.util.AppLog;
import app.util.ConnectivityObserver;

import java.util.List;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParametersViewModel extends ParametersManager  {

    private static final String logTag = AppLog.tagFor(ParametersViewModel.class);

    private ApiClient apiProvider;

    /**
     * Handler bound to the main looper, so the delayed reload runs on the main thread.
     */
    private Handler handler;
    private Runnable reloadTask;
    /**
     * Most recent parameters from the database or from the server; the fallback prefers this value
     * over defaults.
     */
    private Parameters localParameters;
    private ParametersChangeObserver changeObserver;

    /**
     * Non-null only while a database read is pending, which stops a second load from starting
     * another read.
     */
    private Observer<List<ParametersEntity>> localParametersObserver;

    /**
     * Set by each load. When true, the remote fetch ignores the throttle, and an unchanged result
     * may schedule a reload.
     */
    private boolean expectChanges;
    /**
     * Set by a timer reload so that its own unchanged result does not schedule yet another reload.
     * Only triggerLoad clears it.
     */
    private boolean isReload;

    public ParametersViewModel(AccountController accountController, UserAccountController userAccountController) {
        super(accountController, userAccountController);

        apiProvider = ApiClient.getInstance();
        handler = new Handler(Looper.getMainLooper());
        reloadTask = () -> {this.onReloadTimer();};
    }

    /**
     * Uses only the first stored entity. The observer is removed at once, so the read happens once
     * per load, and clearing the field lets the next load observe again. The remote request
     * follows even when no entity exists.
     */
    private void onLocalParametersLoaded(LiveData<List<ParametersEntity>> liveData, List<ParametersEntity> entities) {
        if (entities != null && entities.size() > 0) {
            localParameters = new Parameters(entities.get(0));

            AppLog.logIfInitialized(logTag, "loadLocalParameters: " + localParameters);
        }

        liveData.removeObserver(localParametersObserver);
        localParametersObserver = null;

        requestRemoteParameters();
    }

    /**
     * Loads again with expectChanges true; isReload stays set, so at most one retry follows each
     * Firebase change.
     */
    private void onReloadTimer() {
        isReload = true;
        loadParameters(true);
    }

    private static void saveLocalParameters(Parameters parameters) {
        AppDatabase database = AppDatabase.getInstance(ZeneFleetApplication.getInstance());
        database.getParametersDao().insert(parameters.asEntity());
    }

    /**
     * Returns false when a read is already pending or when an Error is caught. In both cases
     * loadParameters requests the remote copy directly instead of waiting for the database.
     */
    private boolean observeLocalParameters() {
        if (localParametersObserver != null) {
            // Already observed
            return false;
        }

        AppDatabase database = AppDatabase.getInstance(ZeneFleetApplication.getInstance());

        AppLog.logIfInitialized(logTag, "loadLocalParameters: expect changes " + expectChanges);

        try {
            LiveData<List<ParametersEntity>> liveData = database.getParametersDao().getAll();

            localParametersObserver = (entities) -> {
                onLocalParametersLoaded(liveData, entities);
            };

            liveData.observeForever(localParametersObserver);

            return true;
        } catch(Error ex) {

        }

        return false;
    }

    /**
     * Reads locally and then remotely, and makes sure the Firebase change listener is registered.
     * The ParametersChangeObserver is created once and reused across loads.
     */
    private void loadParameters(boolean expectChanges) {
        AppLog.logIfInitialized(logTag, "loadParameters: expect changes " + expectChanges);
        this.expectChanges = expectChanges;

        boolean didObserve = observeLocalParameters();

        if (!didObserve) {
            requestRemoteParameters();
        }

        if (changeObserver == null) {
            changeObserver = new ParametersChangeObserver();
        }
        changeObserver.observe();
    }

    private void requestRemoteParameters() {
        if (ConnectivityObserver.isNetworkConnected()) {
            TokenObserver.observeTokenOnce(controller, token -> {
                fetchRemoteParameters(token);
            });
        } else {
            useFallbackParameters();
        }
    }

    /**
     * Throttle example: expectChanges is false, the last attempt was 240000 ms ago, that is under
     * LongIntervals.tenMinutesMillis, and the live data already holds a value. The method then
     * returns without posting, and the current value stands. An empty live data or a never-stored
     * timestamp (0) always lets the fetch go through.
     */
    private void fetchRemoteParameters(TokenData token) {
        if (token == null) {
            useFallbackParameters();
            return;
        }

        SharedPreferences preferences = ZeneFleetApplication.getInstance().getSharedPreferences("parameters_file", Context.MODE_PRIVATE);

        Long lastSyncAttemptTime = preferences.getLong("parameters_last_sync_attempt", 0);
        if(!expectChanges && lastSyncAttemptTime != 0 && System.currentTimeMillis() - lastSyncAttemptTime < LongIntervals.tenMinutesMillis && parametersLiveData.getValue() != null) {
            AppLog.logIfInitialized(logTag, "Sync already ran recently, blocking!, Time since last update: " + (System.currentTimeMillis() - lastSyncAttemptTime)/1000 + "second(s)");
            return;
        }


        // The timestamp is stored before the request, so a failed call also starts a new throttle
        // window.
        preferences.edit().putLong("parameters_last_sync_attempt", System.currentTimeMillis()).apply();

        String authToken = token.getToken();

        if (AccountController.isSignedIn(user)) {
            String id = user.user.id;

            apiProvider.getApi().getParameters(authToken, id,
                    "3.0.2", ApiClient.getDeviceLocale(),
                    AppSession.getAppType().toString(), AppSession.hasAppType(), AppSession.getVendor(),
                    AppSession.getDefaultVendor())
                    .enqueue(new Callback<Parameters>() {
                        @Override
                        public void onResponse(Call<Parameters> call, Response<Parameters> response) {
                            AppLog.logIfInitialized(logTag, "loadRemoteParameters: Roadmetric API Response: " + response.toString());

                            // Only a null body triggers the fallback; the HTTP status is not
                            // checked.
                            if (response.body() != null) {
                                acceptParameters(ParametersViewModel.this, response.body());
                            } else {
                                AppLog.logVerbose(logTag, "loadRemoteParameters: notify failure only if the error is not due to an expired token");

                                onRemoteLoadFailed(ParametersViewModel.this);
                            }
                        }

                        @Override
                        public void onFailure(Call<Parameters> call, Throwable t) {
                            AppLog.logWarning(logTag, "loadParameters: Roadmetric API Failed: " + call.request(), t);

                            // A cancelled call leaves the current parameters untouched instead of
                            // falling back.
                            if (call.isCanceled()) return;

                            onRemoteLoadFailed(ParametersViewModel.this);
                        }
                    });
        } else {
            useFallbackParameters();
        }
    }

    private static void acceptParameters(ParametersViewModel viewModel, Parameters parameters) {
        viewModel.onParametersAcquired(parameters);
    }

    private static void onRemoteLoadFailed(ParametersViewModel viewModel) {
        viewModel.useFallbackParameters();
    }

    /**
     * The session's parameters are read back after onParametersReceived, and that value is the one
     * posted, cached and saved. The comparison for the retry decision uses the session value from
     * before the update.
     */
    private void onParametersAcquired(Parameters parameters) {
        AppLog.logIfInitialized(logTag, "parametersAcquired");
        // A change was expected but the parameters are unchanged: retry later.
        if (expectChanges && !isReload && parameters.equals(AppSession.getInstance().getParameters())) scheduleReload();
        AppSession.getInstance().onParametersReceived(parameters);

        parameters = AppSession.getInstance().getParameters();

        // Update the cached value.
        parametersLiveData.postValue(parameters);
        localParameters = parameters;

        // Save the parameters to the db
        Parameters finalParameters = parameters;
        // The database insert runs through AppSession.runInBackground instead of on the calling
        // thread.
        AppSession.runInBackground(() -> {
            saveLocalParameters(finalParameters);
        });
    }

    /**
     * With no local copy, a default Parameters instance is handed to the session. Whatever the
     * session then holds is what observers receive.
     */
    private void useFallbackParameters() {
        AppLog.logInfo(logTag, "Failed to acquire parameters");

        // Fall back to the last known parameters, or to defaults if there are none.
        Parameters fallbackParams = localParameters != null ? localParameters : new Parameters();
        AppSession.getInstance().onParametersReceived(fallbackParams);

        // Post to the live data.
        parametersLiveData.postValue(AppSession.getInstance().getParameters());
    }

    /**
     * Removing any pending reload first keeps at most one reload queued; the delay is 30 * 1000 =
     * 30000 ms, which is 30 s.
     */
    private void scheduleReload() {
        AppLog.logIfInitialized(logTag, "reloadParameters");
        handler.removeCallbacks(reloadTask);
        handler.postDelayed(reloadTask, 30 * 1000);
    }

    @Override
    protected void refreshParameters() {
        loadParameters(false);
    }

    /**
     * Clearing the preferences file also drops the last-attempt timestamp, so the next fetch is
     * not throttled.
     */
    @Override
    protected void clearState() {
        super.clearState();
        localParameters = null;
        SharedPreferences prefs = ZeneFleetApplication.getInstance().getSharedPreferences("parameters_file", Context.MODE_PRIVATE);
        prefs.edit().clear().apply();
    }

    private class ParametersChangeObserver {

        private DatabaseReference parametersRef;

        public void observe() {
            AppLog.logIfInitialized(getLogTag(), "ParametersChangeObserver.observe");
            FirebaseDatabase db = FirebaseDatabase.getInstance();

            // The listener is added only on the first call; later loads reuse the same reference
            // and do not stack listeners. The node path is built from the current user's id.
            if (parametersRef == null) {
                String id = user.user.id;

                String ref = "users/" + id + "/parameters";
                parametersRef = db.getReference(ref);

                parametersRef.addValueEventListener(new ParameterValueEventListener());
            }
        }
    }

    private class ParameterValueEventListener implements ValueEventListener {

        /**
         * Firebase delivers the node's current value as soon as a listener is added. That first
         * delivery is skipped, so only later changes trigger a reload.
         */
        private boolean initialLoadDone;

        @Override
        public final void onDataChange(DataSnapshot dataSnapshot) {
            if (!initialLoadDone) {
                AppLog.logIfInitialized(getLogTag(), "ParameterValueEventListener: ignore initial load for " + dataSnapshot.getKey());
                initialLoadDone = true;
                return;
            }
            AppLog.logIfInitialized(getLogTag(), "ParameterValueEventListener: new parameter change " + dataSnapshot.getKey());
            triggerLoad(ParametersViewModel.this, true);
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            AppLog.logWarning(getLogTag(), "ParameterValueEventListener: error when accessing the parameters " + databaseError, databaseError.toException());
        }
    }

    /**
     * Clears isReload, so a genuine change may again schedule one retry, and then loads with the
     * given expectation.
     */
    private static void triggerLoad(ParametersViewModel viewModel, boolean expectChanges) {
        viewModel.isReload = false;
        viewModel.loadParameters(expectChanges);
    }

    private static String getLogTag() {
        return logTag;
    }
}
