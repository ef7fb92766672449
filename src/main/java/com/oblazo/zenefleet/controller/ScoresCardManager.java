/*
 * Supplies the scores card to the UI through one LiveData, fed by a chain of observers.
 * getScoresCard registers a session observer. A signed-in value registers a user-properties
 * observer; a changed properties value registers a parameters observer; each parameters value runs
 * syncScoresCard(false). syncScoresCard picks between a network fetch, the JSON cached in
 * scores_card.prefs, or an error resource, and every path ends in setValue on that LiveData. A
 * signed-out value calls clearScoresCard, which removes all observers and wipes the preference
 * file so the chain starts over on the next getScoresCard.
 */
package com.oblazo.zenefleet.controller;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.ScoresCardData;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.utils.network.NetworkUtils;

import app.AppSession;
import app.api2.ApiClient;
import app.auth.Authentication;
import app.auth.TokenData;
import app.auth.TokenObserver;
import app.util.AppLog;
import app.util.ConnectivityObserver;
import app.util.Resource;

import java.util.Calendar;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScoresCardManager implements AccountController.SessionListener {
    private static final String TAG = AppLog.tagFor(ScoresCardManager.class);

    /**
     * 7 × 24 × 3600 × 1000 = 604,800,000 ms. It is computed in int arithmetic, which it fits
     * within.
     */
    private final static long ONE_WEEK_MILLIS = 7 * 24 * 3600 * 1000;
    protected Observer<Parameters> parametersObserver;
    protected Observer<Resource<UserProperties>> userPropertiesObserver;
    protected Observer<Authentication> sessionObserver;
    /**
     * This is the last session value given to onUserChanged. fetchScoresCard reads its user id, so
     * a fetch needs a session value to have arrived first.
     */
    protected Authentication sessionState;
    protected Parameters parameters;
    protected UserProperties userProperties;
    protected SharedPreferences preferences;
    protected Context context;
    /**
     * These fields are package-private, which lets the static setters in
     * ScoresCardManagerMembersInjector assign them. They stay null until the constructor's inject
     * call returns.
     */
    @Inject
    ParametersManager parametersProvider;
    @Inject
    AccountController session;
    @Inject
    UserAccountController repository;
    /**
     * Created by the first getScoresCard call. Fresh data, cached data and errors are all
     * delivered here with setValue, which LiveData allows only on the main thread.
     */
    protected MutableLiveData<Resource<ScoresCardData>> scoresCardLiveData;
    private ApiClient apiClient;

    public ScoresCardManager(Context context) {
        // The application context is stored, not the caller's, so an activity passed in is not
        // retained by this object.
        this.context = context.getApplicationContext();
        apiClient = ApiClient.getInstance();
        // Injection runs after apiClient is set. Any use of session, repository or
        // parametersProvider before this line would see null.
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Moves the current time to Monday of the current week at 2am.
     *
     * @return the time stored as the scores card last sync
     */
    private long computeWeekStart() {
        // Only day, hour, AM/PM and minute are overwritten, so seconds and milliseconds keep the
        // current clock values. The Monday chosen is that of the calendar's current week under the
        // default locale's week rules.
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());

        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.HOUR, 2);
        c.set(Calendar.AM_PM, Calendar.AM);
        c.set(Calendar.MINUTE, 0);

        return c.getTimeInMillis();
    }

    private void observeParameters() {
        // Registers at most once. clearScoresCard sets this field back to null so that a later
        // sign-in can register again.
        if (parametersObserver != null) {
            return;
        }

        parameters = null;
        parametersObserver = parameters -> onParametersChanged(parameters);

        // observeForever delivers a value already held by the LiveData at once, so a sync can
        // start inside this call.
        parametersProvider.getParameters().observeForever(parametersObserver);
    }

    private void refreshScoresCard() {
        syncScoresCard(false);
    }

    private void observeUserProperties() {

        if (userPropertiesObserver != null) {
            return;
        }

        userPropertiesObserver = resource -> onUserPropertiesChanged(resource);
        repository.observeUserProperties().observeForever(userPropertiesObserver);
    }

    private void onParametersChanged(Parameters parameters) {
        this.parameters = parameters;
        refreshScoresCard();
    }

    private void onUserPropertiesChanged(Resource<UserProperties> resource) {
        AppLog.logIfInitialized(TAG, "ScoresCardManager - onUserPropertiesChanged");
        // Non-OK resources are ignored. An equal properties value also does nothing, so only a
        // real change reaches observeParameters, and that registers only once.
        if (Resource.isOk(resource)) {
            UserProperties userProperties = resource.getData();
            if (!userProperties.equals(this.userProperties)) {
                this.userProperties = userProperties;
                observeParameters();
            }
        }
    }

    @Override
    public void onUserChanged(Authentication state) {
        this.sessionState = state;
        if (!AccountController.isSignedIn(state)) {
            clearScoresCard();
        } else {
            observeUserProperties();
        }
    }

    public SharedPreferences getPreferences() {

        if (preferences == null) {
            // The file is opened lazily and reused. Every key this manager writes lives in it, and
            // clearScoresCard empties it whole.
            preferences = context.getSharedPreferences("scores_card.prefs", Context.MODE_PRIVATE);
        }

        return preferences;
    }

    public LiveData<Resource<ScoresCardData>> getScoresCard() {
        // A call with no session observer registered only registers it, and data arrives through
        // that chain. Later calls refresh once a value is present.
        if (scoresCardLiveData == null || sessionObserver == null) {
            if (scoresCardLiveData == null) {
                scoresCardLiveData = new MutableLiveData<>();
            }
            sessionObserver = state -> onUserChanged(state);
            session.observeUser().observeForever(sessionObserver);
        } else if (scoresCardLiveData.getValue() != null) {
            // Runs syncScoresCard(false), which may show the cache, start a fetch or post the
            // no-connectivity error, depending on the stored times.
            refreshScoresCard();
        } else {
            AppLog.logIfInitialized(TAG, "scoresCard: data is being loaded");
        }
        return scoresCardLiveData;
    }

    public void syncScoresCard(boolean force) {


        long now = System.currentTimeMillis();
        long scoresCardLastUpdate = getPreferences().getLong("scores_card_data_last_sync", 0);

        // The flag defaults to true when the key is absent, so the first sync after install, or
        // after the file is cleared, forces a fetch. It is written false right away so later calls
        // are not forced.
        boolean scoresCardNeedsSync = getPreferences().getBoolean("scores_card_data_needs_sync", true);

        if (scoresCardNeedsSync) {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putBoolean("scores_card_data_needs_sync", false);
            editor.apply();
        }

        boolean hasCache = getPreferences().contains("scores_card_data");

        // A forced fetch does not end the method; the time check below still runs in the same call
        // and can start its own fetch or show the cache.
        if (force || scoresCardNeedsSync) {
            AppLog.logIfInitialized(TAG, "Forcing scoreCards sync, force: " + force + ", scoresCardNeedsSync: " + scoresCardNeedsSync);
            TokenObserver.observeTokenOnce(session, tokenData -> {
                fetchScoresCard(tokenData);
            });
        }
        // Example: the stored week start is a Monday 02:00. By the following Tuesday more than
        // 604,800,000 ms have passed, so a connected device fetches; before that, the cache is
        // shown. A missing timestamp reads as 0, which always counts as older than a week.
        if (now - scoresCardLastUpdate > ONE_WEEK_MILLIS && ConnectivityObserver.isNetworkConnected()) {

            AppLog.logIfInitialized(TAG, "scoreCards fetch due to time diff");
            TokenObserver.observeTokenOnce(session, tokenData -> fetchScoresCard(tokenData));
        } else if (hasCache) {
            loadCachedScoresCard();
        } else {
            // Reached when the stored time is recent or the device is offline, and no cached data
            // exists. It posts status -1, code -20000 and the no-connectivity message.
            Resource<ScoresCardData> resource = new Resource<>(-1);
            resource.setStatus(-1);
            resource.setErrorCode(-20000);
            resource.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_no_connectivity));
            scoresCardLiveData.setValue(resource);
        }


    }

    private void fetchScoresCard(TokenData tokenData) {
        AppLog.logIfInitialized(TAG, "load Scores Card, token present: " + (tokenData != null));
        // Without a token the request is skipped. postError shows the cache if there is one,
        // otherwise it posts code -10000.
        if (tokenData == null) {
            postError(null);
            return;
        }

        Call<ScoresCardData> scoresCardCall = apiClient.getApi().getScoresCard(
                tokenData.getToken(),
                sessionState.user.id,
                ApiClient.getDeviceLocale(),
                AppSession.getAppType().toString(),
                AppSession.hasAppType(),
                AppSession.getVendor(),
                AppSession.getDefaultVendor()
        );

        scoresCardCall.enqueue(new Callback<ScoresCardData>() {
            @Override
            public void onResponse(Call<ScoresCardData> call, Response<ScoresCardData> response) {
                AppLog.logIfInitialized(TAG, "scoresCard: Acme API response: " + response.toString());
                if (NetworkUtils.isSuccessful(response)) {
                    AppLog.logIfInitialized(TAG, "Scores Card retrieved.");

                    Resource<ScoresCardData> resource = new Resource<>(1);
                    ScoresCardData data = response.body();

                    if (data != null) {
                        SharedPreferences.Editor editor = getPreferences().edit();
                        editor.putString("scores_card_data", data.toJson());
                        // The stored sync time is this week's Monday 02:00, not the moment of the
                        // fetch, so the one-week test in syncScoresCard counts from the start of
                        // the week.
                        editor.putLong("scores_card_data_last_sync", computeWeekStart());
                        editor.apply();
                        data.setWeeklyScores(response.body().getWeeklyScores());
                        resource.setData(data);
                        scoresCardLiveData.setValue(resource);
                    } else {
                        postError(null);
                    }
                } else {
                    postError(null);
                }
            }

            @Override
            public void onFailure(Call<ScoresCardData> call, Throwable t) {
                AppLog.logInfo(TAG, "Failed to get Scores Card. Response: " + call);

                // A cancelled call posts nothing, leaving the current LiveData value in place.
                if (call.isCanceled()) {
                    return;
                }
                postError(t);
            }
        });
    }

    /**
     * Returns false without touching the LiveData when no JSON is stored. Otherwise it posts the
     * parsed data in a Resource built with 1, the same form a fresh fetch uses.
     */
    private boolean loadCachedScoresCard() {
        if (!getPreferences().contains("scores_card_data")) {
            return false;
        }

        ScoresCardData cachedWeeklyScores = ScoresCardData.Companion.fromJson(getPreferences().getString("scores_card_data", null));

        cachedWeeklyScores.setWeeklyScores(cachedWeeklyScores.getWeeklyScores());
        Resource<ScoresCardData> data = new Resource<>(1);
        data.setData(cachedWeeklyScores);
        scoresCardLiveData.setValue(data);
        return true;
    }

    private void postError(Throwable t) {
        int errorCode;
        // Cached data takes precedence over any error. An error resource is posted only when there
        // is no cache: -20000 when a throwable was given, -10000 otherwise.
        if (!loadCachedScoresCard()) {
            Resource<ScoresCardData> resource = new Resource<>(-1);
            errorCode = t != null ? -20000 : -10000;
            resource.setErrorCode(errorCode);
            resource.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_loading_try_again));
            scoresCardLiveData.setValue(resource);
        }
    }

    protected void clearScoresCard() {

        // Only an existing holder is replaced. Observers still attached to the old holder receive
        // nothing more.
        if (scoresCardLiveData != null) {
            scoresCardLiveData = new MutableLiveData<>();
        }
        if (parametersObserver != null) {
            parametersProvider.getParameters().removeObserver(parametersObserver);
            parametersObserver = null;
            parameters = null;
        }
        if (userPropertiesObserver != null) {
            repository.observeUserProperties().removeObserver(userPropertiesObserver);
            userPropertiesObserver = null;
            userProperties = null;
        }

        // Removing the session observer here means the next getScoresCard call takes its
        // registering branch again.
        if (sessionObserver != null) {
            session.observeUser().removeObserver(sessionObserver);
            sessionObserver = null;
            sessionState = null;
        }

        if (getPreferences().contains("scores_card_data")) {
            // clear() removes every key in the file, including the sync time and the needs-sync
            // flag, so the next sync is forced. It runs only when cached data exists.
            getPreferences().edit().clear().apply();
        }
    }
}
