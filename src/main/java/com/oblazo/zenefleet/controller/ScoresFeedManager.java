/*
 * Builds the dashboard scores feed through a chain of observers ending in one LiveData.
 * getScoresFeed subscribes to the session. A signed-in user subscribes to user properties; a
 * changed properties value subscribes to parameters; each parameters value sets minMileage and
 * runs loadScoresFeed. loadScoresFeed serves the JSON cached in scores_feed.prefs when it is under
 * a day old and its last-changed time matches the user's, and otherwise fetches over the network.
 * Cached reads are padded with empty weeks up to the current ISO week and trimmed to the retention
 * window. Sign-out runs reset, which removes every observer and may wipe the cache.
 */
package com.oblazo.zenefleet.controller;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.AppSession;
import app.api2.ApiClient;
import app.auth.Authentication;
import app.auth.TokenData;
import app.util.AppLog;
import app.util.ConnectivityObserver;
import app.util.Resource;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.model.DashboardData;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.Scores;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.utils.network.NetworkUtils;

import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads score data from the scores feed for the current user.
 */
public class ScoresFeedManager implements AccountController.SessionListener {

    private static final String TAG = AppLog.tagFor(ScoresFeedManager.class);

    /**
     * Package-private so ScoresFeedManagerMembersInjector can assign it. All three source fields
     * are null until the constructor's inject call returns.
     */
    AccountController accountService;

    ParametersManager parametersSource;

    UserAccountController userPropertiesSource;

    protected Context appContext;
    protected SharedPreferences preferences;

    // Current user
    protected UserProperties userProperties;
    /**
     * The last session value; fetchScoresFeed requires it non-null and reads its user id.
     */
    protected Authentication user;

    protected Parameters parameters;

    /**
     * clearScoresFeed sets this to null when it clears, and getScoresFeed and reset replace it, so
     * callers holding an older instance stop receiving values.
     */
    protected MutableLiveData<Resource<DashboardData>> dashboardData;


    protected androidx.lifecycle.Observer<Authentication> userObserver;
    protected androidx.lifecycle.Observer<Resource<UserProperties>> userPropertiesObserver;
    protected androidx.lifecycle.Observer<Parameters> parametersObserver;
    private ApiClient apiClient;

    /**
     * 86,400,000 ms. A cached feed older than this is refetched when the device is online.
     */
    private final long oneDayMillis = 24 * 60 * 60 * 1000;

    /**
     * The default used until parameters arrive. onParametersChanged overwrites it, and both the
     * fetch path and the cache path copy it into the data.
     */
    protected int minMileage = 10000;

    public ScoresFeedManager(Context applicationContext) {
        // Keep context reference
        this.appContext = applicationContext.getApplicationContext();

        this.apiClient = ApiClient.getInstance();

        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    }

    private void clearStaleFeed() {
        // Passes false, so the preferences are cleared only when a cached feed exists.
        this.clearScoresFeed(false);
    }

    private void subscribeParameters() {
        if (parametersObserver == null) {
            // load the user's parameters to verify their minimum mileage
            parameters = null;
            parametersObserver = this::onParametersChanged;
            // observeForever delivers a value already present at once, which can start
            // loadScoresFeed inside this call.
            this.parametersSource.getParameters().observeForever(parametersObserver);
        }
    }

    private void loadScoresFeed() {
        long now = System.currentTimeMillis();
        long scoreFeedChangedLocal = getPreferences().getLong("scores_feed_data_last_changed_local", 0L);
        long lastSyncTimestamp = getPreferences().getLong("scores_feed_data_last_sync", 0L);

        Long userLastSyncTimestamp = 0L;
        if (userProperties != null && userProperties.getScoresLastChanged() != null) {
            userLastSyncTimestamp = userProperties.getScoresLastChanged();
        }

        // Compares the user's last-changed time with the one saved alongside the cache. The Long
        // is unboxed to a number, and a missing value counts as 0, so two missing values count as
        // in sync.
        boolean needsSync = scoreFeedChangedLocal != userLastSyncTimestamp;
        boolean isDataFresh = (now - lastSyncTimestamp) < oneDayMillis;
        boolean dataAvailable = getPreferences().contains("scores_feed_data");

        // Example: a cache saved 20 hours ago with a matching last-changed time is shown without a
        // request. At 25 hours, or with a mismatch, an online device refetches. Offline, any cache
        // is shown regardless of age.
        if (!needsSync && dataAvailable && isDataFresh) {
            loadCachedFeed();
        } else if (ConnectivityObserver.isNetworkConnected()) {
            final LiveData<TokenData> tokenData = this.accountService.getToken();
            // The observer removes itself on its first value, so each load starts at most one
            // fetch even if the token changes later.
            tokenData.observeForever(new Observer<TokenData>() {
                @Override
                public void onChanged(TokenData token) {
                    tokenData.removeObserver(this);
                    fetchScoresFeed(token);
                }
            });
        } else if (dataAvailable) {
            loadCachedFeed();
        } else {
            // No usable cache and no network: the LiveData gets status -1, code -20000 and the
            // no-connectivity message.
            Resource<DashboardData> res = new Resource<DashboardData>(-1);
            res.setStatus(-1);
            res.setErrorCode(-20000);
            res.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_no_connectivity));
            this.dashboardData.setValue(res);
        }
    }

    private void fetchScoresFeed(TokenData profile) {
        AppLog.logIfInitialized(TAG, "load Scores Feed " + profile);

        // A missing session or token skips the request and goes to showLoadError, which prefers
        // the cache.
        if (user != null && profile != null) {
            apiClient.getApi().getScoresFeed(profile.getToken(), user.user.id, ApiClient.getDeviceLocale(), AppSession.getAppType().toString(), AppSession.hasAppType(), AppSession.getVendor(), AppSession.getDefaultVendor()).enqueue(new Callback<DashboardData>() {
                @Override
                public void onFailure(Call<DashboardData> call, Throwable t) {
                    AppLog.logInfo(TAG, "Failed to get Scores Feed. Response: " + call);

                    // A cancelled call posts nothing and keeps the current value.
                    if (call.isCanceled()) {
                        return;
                    }

                    showLoadError(t);
                }

                @Override
                public void onResponse(Call<DashboardData> call, Response<DashboardData> response) {
                    AppLog.logIfInitialized(TAG, "scoresFeed: Northwind API response: " + response.toString());

                    if (NetworkUtils.isSuccessful(response)) {
                        AppLog.logIfInitialized(TAG, "Scores Feed retrieved.");

                        Resource<DashboardData> res = new Resource<DashboardData>(1);
                        DashboardData body = response.body();

                        if (body != null) {
                            SharedPreferences.Editor editor = getPreferences().edit();
                            editor.putString("scores_feed_data", body.toJson());
                            // The sync time is the real fetch time, so the one-day freshness test
                            // counts from this moment.
                            editor.putLong("scores_feed_data_last_sync", System.currentTimeMillis());

                            // Saved only when known. Otherwise the earlier saved value stays, and
                            // the next needsSync check compares it with 0.
                            if (userProperties != null && userProperties.getScoresLastChanged() != null) {
                                editor.putLong("scores_feed_data_last_changed_local", userProperties.getScoresLastChanged());
                            }

                            editor.apply();

                            // The stored JSON keeps the server's order. Sorting and minMileage
                            // apply only to the object in memory, and loadCachedFeed sorts again
                            // when it reads.
                            res.setData(body = response.body());

                            body.setScores(body.getSortedScores());
                            body.setMinMileage(minMileage);

                            dashboardData.setValue(res);
                        } else {
                            showLoadError(null);
                        }
                    } else {
                        showLoadError(null);
                    }
                }
            });
        } else {
            showLoadError(null);
        }
    }

    private void subscribeUserProperties() {
        if (userPropertiesObserver == null) {
            userPropertiesObserver = this::onUserPropertiesChanged;
            userPropertiesSource.observeUserProperties().observeForever(userPropertiesObserver);
        }
    }

    /**
     * Report error to the user, may use cached data for display if available.
     *
     * @param error Error cause
     */
    private void showLoadError(Throwable error) {
        if (loadCachedFeed()) return;

        Resource<DashboardData> res = new Resource<>(-1);
        // -20000 when a throwable came from a failed call; -10000 for a missing session, token or
        // body, or an unsuccessful response.
        res.setErrorCode(error != null ? -20000 : -10000);
        res.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_loading_try_again));

        dashboardData.setValue(res);
    }

    private void onUserPropertiesChanged(Resource<UserProperties> user) {
        AppLog.logIfInitialized(TAG, "ScoresFeedManager - onUserPropertiesChanged");
        if (Resource.isOk(user)) {
            UserProperties newProperties = user.getData();

            // An equal properties value is ignored, so repeated emissions of the same user don't
            // restart the chain.
            if (!newProperties.equals(this.userProperties)) {
                this.userProperties = newProperties;
                subscribeParameters();
            }
        }
    }

    /**
     * Load and display most recent data.
     *
     * @return true when a cached feed was shown
     */
    private boolean loadCachedFeed() {
        if (!getPreferences().contains("scores_feed_data")) {
            return false;
        }

        final DashboardData data = DashboardData.Companion.fromJson(getPreferences().getString("scores_feed_data", null));

        data.setScores(data.getSortedScores());

        // Reads parameters, so this expects them to be set, as they are when a load starts from
        // onParametersChanged or from getScoresFeed.
        int maxJourneySummaryWeeks = parameters.getJourneySummaryRetentionWindow();
        ArrayList<Scores> scores = data.getScores();
        LocalDate dateTime = LocalDate.now();
        // These are the ISO week and week-based year, so days around New Year can fall in week 1
        // of the next year or the last week of the previous one.
        int currentWeek = dateTime.get(WeekFields.ISO.weekOfWeekBasedYear());
        int currentYear = dateTime.get(WeekFields.ISO.weekBasedYear());
        // A feed with no weeks counts as ending last week, so this week's empty entry is added.
        int lastWeekOnDisk = scores.size() == 0 ? currentWeek - 1 : scores.get(scores.size() - 1).getWeekNum();
        int lastYearOnDisk = -1;
        // The year of the last entry comes from its timestamp as a calendar year in the default
        // time zone. An empty list leaves -1.
        Long timestamp = scores.size() == 0 ? null : scores.get(scores.size() - 1).getTimestamp();
        if (timestamp != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp);
            lastYearOnDisk = cal.get(Calendar.YEAR);
        }

        if (scores.size() == 0 || currentWeek != lastWeekOnDisk) {

            AppLog.logIfInitialized(TAG, "Scores are incorrect week, currently: " + currentWeek + " but last week on disk: " + lastWeekOnDisk);

            // If data are not from this week, fill in the blanks:
            if (currentWeek < lastWeekOnDisk) {
                // Year wrap example: now is week 2, the last stored entry is week 51 of the
                // previous year, which has 52 weeks. currentYear steps back and currentWeek
                // becomes 2 + 52 = 54, so 3 weeks are missing and the loop starts at 52.
                if (currentYear > lastYearOnDisk) {
                    currentYear--;
                    currentWeek += weeksInYear(currentYear);
                }
            }

            // Same-year example: current week 10, last stored week 7. Three weeks are missing, so
            // the start moves to 10 − 2 = 8 and the loop adds weeks 8, 9 and 10.
            int weeksMissing = currentWeek - lastWeekOnDisk;
            // The blanks are the weeks after the last one on disk, up to this one.
            currentWeek -= weeksMissing - 1;

            for (int i = 0; i < weeksMissing; i++) {
                // Past the last week of the year, numbering restarts at week 1 of the next year.
                // In the wrap example this adds 52, then 1 and 2.
                if (currentWeek > weeksInYear(currentYear)) {
                    currentYear++;
                    currentWeek = 1;
                }

                AppLog.logIfInitialized(TAG, "Adding empty week: " + currentWeek + ", year: " + currentYear);

                // Uses userProperties for the ids, so padding expects them to be set.
                scores.add(DashboardData.Companion.emptyScore(userProperties.getUserId(), userProperties.getFleetId(), currentWeek, currentYear));
                currentWeek++;
            }
        } else {
            AppLog.logIfInitialized(TAG, "Scores are correct week, currently: " + currentWeek + " but last week on disk: " + lastWeekOnDisk);
        }

        // Integer division already floors before Math.floor sees the value; for example, a window
        // value of 84 gives 12.
        int desiredScoresSize = (int) Math.floor(maxJourneySummaryWeeks / 7);
        int actualScoresSize = scores.size();

        //In some cases, more weeks are returned then we want. We will remove the oldest weeks.
        if (actualScoresSize > desiredScoresSize + 1) {
            //If there are too much weeks in store, cut the list so it does not contain more then desiredScoresSize;
            Integer cutFrom = actualScoresSize - desiredScoresSize;
            AppLog.logIfInitialized(TAG, "Scores are incorrect size should be: " + desiredScoresSize + "weeks, but is: " + actualScoresSize + ", cutting to:[" + cutFrom + "," + actualScoresSize + "]");
            // One week beyond desiredScoresSize is tolerated; above that, the newest
            // desiredScoresSize entries are kept. Example: desired 12, size 15 gives cutFrom 3,
            // which keeps indices 3 to 14.
            scores = new ArrayList<>(scores.subList(cutFrom, actualScoresSize));
        }

        data.setScores(scores);

        Resource<DashboardData> res = new Resource<DashboardData>(1);
        data.setMinMileage(minMileage);
        res.setData(data);

        dashboardData.setValue(res);

        return true;
    }

    /** The ISO week count of a week-based year, 52 or 53: 28 December lies in its last week. */
    private static int weeksInYear(int year) {
        return LocalDate.of(year, 12, 28).get(WeekFields.ISO.weekOfWeekBasedYear());
    }

    private void onParametersChanged(Parameters p) {
        this.parameters = p;
        // p must be non-null here. Its weekly minimum replaces the 10000 default before the load
        // reads it.
        this.minMileage = parameters.getWeeklyMinBusinessMileage();

        loadScoresFeed();
    }

    @Override
    public void onUserChanged(Authentication user) {
        this.user = user;

        // A signed-out value runs reset, which also drops this user observer so the next
        // getScoresFeed subscribes again.
        if (!AccountController.isSignedIn(user)) {
            reset();
        } else {
            subscribeUserProperties();
        }
    }

    /**
     * Clears the cache created by this feed;
     */
    public void clearScoresFeed(Boolean clearSpecifiedData) {
        // Clears every key in scores_feed.prefs, sync times included, and drops the holder so the
        // next getScoresFeed builds a new one. The Boolean is unboxed, so a null argument throws.
        if (getPreferences().contains("scores_feed_data") || clearSpecifiedData) {
            getPreferences().edit().clear().apply();
            dashboardData = null;
        }
    }

    /**
     * Returns most recent data and initiates refresh, if needed.
     *
     * @return Live data instance that holds the most recent scores data, initiates refresh when newer data is needed.
     */
    public LiveData<Resource<DashboardData>> getScoresFeed() {

        // The first call, and the first after a sign-out, subscribes to the user with a new holder.
        // An empty value triggers a load once parameters have arrived (before that, their arrival
        // loads). A present value is returned unchanged.
        if (dashboardData == null || userObserver == null) {
            // Any earlier holder is replaced, so a holder returned before a sign-out receives
            // nothing more.
            dashboardData = new MutableLiveData<>();
            userObserver = this::onUserChanged;
            this.accountService.observeUser().observeForever(userObserver);

        } else if (dashboardData.getValue() == null && parameters != null) {
            loadScoresFeed();
        } else {
            AppLog.logIfInitialized(TAG, "scoresFeed: data is being loaded");
        }

        return dashboardData;
    }

    public SharedPreferences getPreferences() {
        if (preferences == null) {
            // Opened lazily and reused for every key this manager stores.
            preferences = this.appContext.getSharedPreferences("scores_feed.prefs", Context.MODE_PRIVATE);
        }

        return preferences;
    }

    protected void reset() {
        if (dashboardData != null) {
            // This fresh holder survives only when no cached feed exists; otherwise clearStaleFeed
            // below sets dashboardData to null.
            dashboardData = new MutableLiveData<>();
        }

        if (userPropertiesObserver != null) {
            userPropertiesSource.observeUserProperties().removeObserver(userPropertiesObserver);
            userPropertiesObserver = null;
            userProperties = null;
        }

        if (parametersObserver != null) {
            parametersSource.getParameters().removeObserver(parametersObserver);
            parametersObserver = null;
            parameters = null;
        }

        if (userObserver != null) {
            this.accountService.observeUser().removeObserver(userObserver);
            userObserver = null;
            user = null;
        }

        // Runs after all observers are removed, so a cleared cache can't be refilled by a late
        // parameters value through this instance.
        clearStaleFeed();
    }
}
