/*
 * Keeps a timed, cached LiveData of the signed-in user's trophy data and stores trophies that
 * still need collecting in the local database. The first getTrophyData call starts observing the
 * account user. A signed-in user leads to observing user properties, and each new properties value
 * calls fetchTrophies, which reads the pending trophy count before calling the subclass's
 * requestTrophies. The subclass hands the server reply to onTrophiesRetrieved; a good reply is
 * saved on a background thread with saveTrophies, together with awards migrated from a legacy
 * preferences file, and only then posted. A signed-out user triggers reset, which drops both
 * observers and all cached state.
 */
package com.oblazo.zenefleet.controller;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.AppSession;
import app.auth.Authentication;
import app.livedata.TimedLiveData;
import app.util.AppLog;
import app.util.Resource;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.CollectibleTrophyEntity;
import com.oblazo.zenefleet.model.Trophy;
import com.oblazo.zenefleet.model.TrophyData;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.server.GetTrophiesResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class GamificationManager implements AccountController.SessionListener {

    private static final String TAG = AppLog.tagFor(GamificationManager.class);

    protected final AccountController accountService;
    protected final UserAccountController userPropertiesSource;

    protected AppDatabase database;

    /**
     * Given a five-minute stale time in the constructor; getTrophyData reloads once isFresh
     * reports false or the value has no data.
     */
    protected TimedLiveData<Resource<TrophyData>> trophyData = new TimedLiveData<>();
    /**
     * Set by the first getTrophyData call so the user observer is registered only once; reset
     * clears it, so the next call subscribes again.
     */
    private boolean dataRequested = false;

    /**
     * True from a successful onTrophiesRetrieved until saveTrophies has posted its result; while
     * it is set, fetchTrophies skips new requests if data is already cached.
     */
    protected boolean savingTrophies;

    // Current user
    protected UserProperties userProperties;
    protected Authentication user;

    protected androidx.lifecycle.Observer<Authentication> userObserver;
    protected androidx.lifecycle.Observer<Resource<UserProperties>> userPropertiesObserver;

    abstract protected void requestTrophies();

    public GamificationManager(AccountController accountService, UserAccountController userPropertiesSource) {
        this.accountService = accountService;
        this.userPropertiesSource = userPropertiesSource;
        // 5 minutes is 300000 ms.
        trophyData.setStaleTime(TimeUnit.MINUTES.toMillis(5));
        initDatabase();
    }

    static String getTag() {
        return TAG;
    }

    protected void initDatabase() {
        database = AppDatabase.getInstance(ZeneFleetApplication.getInstance());
    }

    /**
     * Reads the number of uncollected trophies once, then decides whether to ask the server again.
     */
    private void fetchTrophies() {
        AppLog.logIfInitialized(TAG, "getTrophies ");

        final LiveData<Integer> countLiveData = database.getCollectibleTrophyDao().observeTrophyCount();

        countLiveData.observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer collectibleTrophies) {
                // Removing the observer on the first value turns the observation into a one-shot
                // read of the count.
                countLiveData.removeObserver(this);

                // The guards apply only when a value is cached; with no value (first load or after
                // getTrophyData cleared it) the request always goes out. Example: count 2 with
                // cached data returns early, count 0 with savingTrophies false requests.
                if (trophyData.getValue() != null) {
                    if (collectibleTrophies != null && collectibleTrophies > 0) {
                        AppLog.logIfInitialized(TAG, "getTrophies: need to collect trophy first");
                        return;
                    }

                    if (savingTrophies) {
                        AppLog.logIfInitialized(TAG, "getTrophies: saving trophies");
                        return;
                    }
                }

                requestTrophies();
            }
        });
    }

    /**
     * Runs on a background thread, so the result is posted with postValue; newly awarded trophies
     * and legacy awards are inserted before the data is published.
     */
    private void saveTrophies(final Resource result) {

        List<CollectibleTrophyEntity> trophyEntityList = new ArrayList<>();
        TrophyData trophyData = (TrophyData) result.getData();

        final SharedPreferences pref = ZeneFleetApplication.getInstance().getSharedPreferences("trophies_v2_file", Context.MODE_PRIVATE);
        final Map<String, ?> legacyTrophies = pref.getAll();

        // Migration runs only while the legacy file still holds entries; each handled trophy's key
        // is removed, so later saves skip this work.
        boolean removeLegacyTrophies = (legacyTrophies != null && !legacyTrophies.isEmpty());

        for (Trophy trophy : trophyData.getTrophies()) {

            boolean needsToBeAwarded = trophy.needsToBeAwarded();

            if (needsToBeAwarded) {
                AppLog.logIfInitialized(TAG, "saveAndNotifyResult new trophy to collect " + trophy);
                trophyEntityList.add(new CollectibleTrophyEntity(trophy));
            }

            if (removeLegacyTrophies) {
                removeLegacyTrophy(pref, trophyEntityList, trophy, needsToBeAwarded);
            }
        }

        AppLog.logIfInitialized(TAG, "saveAndNotifyResult number trophy to collect " + trophyEntityList.size());

        // Runs even when the list is empty.
        database.getCollectibleTrophyDao().insertAll(trophyEntityList);

        postTrophyData(result);

        // Cleared only after posting, so fetchTrophies keeps skipping requests until the saved
        // data is visible.
        savingTrophies = false;
    }

    private void subscribeUserProperties() {
        // The guard keeps repeated signed-in emissions from registering a second observer.
        if (userPropertiesObserver == null) {
            userPropertiesObserver = this::onUserPropertiesChanged;
            userPropertiesSource.observeUserProperties().observeForever(userPropertiesObserver);
        }
    }

    private void postTrophyData(final Resource<TrophyData> result) {
        if (trophyData != null) {
            trophyData.postValue(result);
        }
    }

    private void onUserPropertiesChanged(Resource<UserProperties> userProperties) {
        AppLog.logIfInitialized(TAG, "GamificationManager - onUserPropertiesChanged");
        if (Resource.isOk(userProperties)) {
            UserProperties newProperties = userProperties.getData();

            // Only a different properties value triggers a fetch, so a repeated emission of equal
            // properties sends no new request.
            if (!newProperties.equals(this.userProperties)) {
                this.userProperties = newProperties;
                fetchTrophies();
            }
        }
    }

    private void saveTrophiesInBackground(final Resource<TrophyData> result) {
        AppLog.logIfInitialized(TAG, "saveAndNotifyResult ");
        AppSession.runInBackground(() -> saveTrophies(result));
    }

    /**
     * Key format is "trophy_awarded_<collectionId>-<trophyId>", e.g. collection 3 and trophy 7
     * give "trophy_awarded_3-7"; commit writes synchronously, which is acceptable on the
     * background thread.
     */
    private void removeLegacyTrophy(SharedPreferences pref, List<CollectibleTrophyEntity> trophyEntityList, Trophy trophy, boolean needsToBeAwarded) {
        final SharedPreferences.Editor prefEditor = pref.edit();
        final String trophyAwardedKey = "trophy_awarded_" + trophy.getCollectionId() + "-" + trophy.getTrophyId();

        // A trophy with needsToBeAwarded set was already added by saveTrophies, so only legacy
        // awards without it are added here, which avoids a duplicate entity.
        if (pref.getBoolean(trophyAwardedKey, false) && !needsToBeAwarded) {
            AppLog.logIfInitialized(TAG, "saveAndRemoveLegacyTrophies existing trophy to collect " + trophy);
            trophyEntityList.add(new CollectibleTrophyEntity(trophy));
        }

        prefEditor.remove(trophyAwardedKey).commit();
    }

    @Override
    public void onUserChanged(Authentication user) {

        this.user = user;

        // Sign-out goes through reset, which also removes the user observer and clears
        // dataRequested.
        if (AccountController.isSignedIn(user)) {
            subscribeUserProperties();
        } else {
            reset();
        }

    }

    public LiveData<Resource<TrophyData>> getTrophyData() {
        // True when nothing is cached or the cached value is an error or cleared result without
        // data.
        boolean errorData = (trophyData.getValue() == null || trophyData.getValue().getData() == null);
        boolean isTrophyDataFresh = trophyData.isFresh();
        // On the first call only the user subscription starts; the fetch follows from user to
        // properties to fetchTrophies. Later calls reload when the data is stale or empty, and
        // setting null first lets fetchTrophies skip its guards.
        if (!dataRequested) {
            dataRequested = true;
            userObserver = this::onUserChanged;
            accountService.observeUser().observeForever(userObserver);
        } else if (!isTrophyDataFresh || errorData) {
            AppLog.logIfInitialized(TAG, "getTrophyData reload");
            trophyData.setValue(null);
            fetchTrophies();
        }

        return trophyData;
    }

    protected void onTrophiesRetrieved(Resource<GetTrophiesResponse> response) {
        AppLog.logIfInitialized(TAG, "onTrophyRetrieved " + response);

        // res takes its resource fields from the response through copyFrom; its data is then
        // replaced with a TrophyData or with null.
        Resource<TrophyData> res = new Resource<TrophyData>();
        res.copyFrom(response);

        if (Resource.isOk(response)) {
            // Set before the background save starts, so a fetchTrophies run during the save skips
            // its request.
            savingTrophies = true;
            GetTrophiesResponse trophiesResponse = response.getData();

            res.setData(new TrophyData(trophiesResponse.getCurrentLevel(), trophiesResponse.getProgress()));

            saveTrophiesInBackground(res);
        } else {
            // Failed replies are posted straight away, without touching the database.
            res.setData(null);
            postTrophyData(res);
        }
    }

    /**
     * Clears the data first, then unregisters both observers, so no callback from the old user can
     * start a fetch after reset.
     */
    protected void reset() {
        clearTrophyData();

        if (userPropertiesObserver != null) {
            userPropertiesSource.observeUserProperties().removeObserver(userPropertiesObserver);
            userPropertiesObserver = null;
        }
        userProperties = null;

        if (userObserver != null) {
            accountService.observeUser().removeObserver(userObserver);
            userObserver = null;
        }
        user = null;

        dataRequested = false;
    }

    public void clearTrophyData() {
        if (trophyData != null) {
            trophyData.setValue(null);
        }
    }

}
