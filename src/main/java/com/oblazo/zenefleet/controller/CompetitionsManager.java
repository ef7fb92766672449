/*
 * Loads the signed-in user's leaderboard, exposes it as one LiveData and caches it in
 * SharedPreferences. The first getCompetitions call subscribes to the user stream. Signing in
 * starts observation of user properties. The first new properties start observation of parameters,
 * and every parameter emission calls loadCompetitions. loadCompetitions obtains a token and calls
 * fetchLeaderboard, which emits cached data when it is under 24 hours old and goes to the network
 * only when there is no such cache or it is over 6 hours old. Signing out wipes the preference
 * file.
 */
package com.oblazo.zenefleet.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.server.LeaderboardResponse;
import com.oblazo.zenefleet.utils.network.NetworkUtils;

import app.AppSession;
import app.api2.ApiClient;
import app.auth.Authentication;
import app.auth.TokenData;
import app.auth.TokenObserver;
import app.util.AppLog;
import app.util.Resource;
import com.google.gson.Gson;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompetitionsManager implements AccountController.SessionListener {
  private static final String logTag = AppLog.tagFor(CompetitionsManager.class);

  private ApiClient apiClient;
  private Gson jsonParser;

  /**
   * Written only by onUserChanged; fetchLeaderboard sends no request and posts an error while this
   * is null.
   */
  protected Authentication user;
  protected UserProperties userProperties;
  protected Parameters parameters;
  protected SharedPreferences prefs;

  protected Context context;
  protected Observer<Authentication> userObserver;
  protected Observer<Parameters> parametersObserver;
  protected Observer<Resource<UserProperties>> userPropertiesObserver;
  /**
   * Created lazily and then kept, so every getCompetitions caller shares one instance; postError
   * and the network callback write to it directly.
   */
  protected MutableLiveData<Resource<LeaderboardResponse>> leaderboardLiveData;
  @Inject AccountController controller;
  @Inject UserAccountController preferenceController;
  @Inject ParametersManager parametersManager;

  public CompetitionsManager(Context context) {
    this.context = context.getApplicationContext();
    jsonParser = new Gson();
    apiClient = ApiClient.getInstance();
    // Fills controller, preferenceController and parametersManager, which getCompetitions and the
    // observers need, so it must run before any of them are used.
    ZeneFleetApplication.getInstance().getAppComponent().inject(this);
  }

  @Override
  public void
      onUserChanged(Authentication user) {
    this.user = user;
    // observeUserProperties registers only once, so repeated sign-in emissions add no extra
    // observers. Sign-out goes through clearCache(false).
    if (AccountController.isSignedIn(this.user)) {
      observeUserProperties();
    } else {
      onSignedOut();
    }
  }

  /**
   * Returns null when the data is over 24 hours old or absent; otherwise it returns the parsed
   * data and whether a refresh is due. Example: synced 8 hours ago gives (data, true), and synced
   * 2 hours ago gives (data, false). A missing timestamp defaults to 0, so the age equals the
   * current epoch time and the result is null.
   */
  private Pair<LeaderboardResponse, Boolean> getCachedLeaderboard() {
    final long lastSync =
        System.currentTimeMillis() - getPrefs().getLong("leaderboard_data_last_sync", 0);
    // Cached value is no longer valid after 24 hours.
    if (lastSync > TimeUnit.HOURS.toMillis(24)) {
      return null;
    }

    if (!getPrefs().contains("leaderboard_data")) {
      return null;
    }

    boolean shouldLoad = lastSync > TimeUnit.HOURS.toMillis(6);
    String json = getPrefs().getString("leaderboard_data", null);
    LeaderboardResponse leaderboard = jsonParser.fromJson(json, LeaderboardResponse.class);
    return new Pair<>(leaderboard, shouldLoad);
  }

  protected void onSignedOut() {
    clearCache(false);
  }

  public void clearCache(Boolean forceClear) {
    if (getPrefs().contains("leaderboard_data") || forceClear) {
      // clear() removes every key in competitions.prefs, so the timestamp goes along with the
      // data; forceClear wipes the file even when no leaderboard is stored.
      getPrefs().edit().clear().apply();
    }
  }

  /**
   * The first call creates the LiveData and subscribes to the user. Later calls reload only once a
   * value exists. While the first load is pending (value still null), they just return the same
   * instance.
   */
  public LiveData<Resource<LeaderboardResponse>> getCompetitions() {
    if (leaderboardLiveData == null) {
      leaderboardLiveData = new MutableLiveData<>();
      userObserver = this::onUserChanged;
      controller.observeUser().observeForever(userObserver);
    } else if (leaderboardLiveData.getValue() != null) {
      loadCompetitions();
    } else {
      AppLog.logIfInitialized(logTag, "getCompetitions is being loaded");
    }
    return leaderboardLiveData;
  }

  public SharedPreferences getPrefs() {
    if (prefs == null) {
      prefs = context.getSharedPreferences("competitions.prefs", Context.MODE_PRIVATE);
    }
    return prefs;
  }

  public void loadCompetitions() {
    // Uses the controller's current token when one is already held; otherwise it waits for a
    // single token emission before fetching.
    if (controller.getToken() != null && controller.getToken().getValue() != null) {
      fetchLeaderboard(controller.getToken().getValue());
    } else {
      TokenObserver.observeTokenOnce(controller, this::fetchLeaderboard);
    }
  }

  public void fetchLeaderboard(TokenData token) {
    // Non-null cache is emitted first; the network path below runs only when there is no usable
    // cache or the cache is due for refresh.
    Pair<LeaderboardResponse, Boolean> cachedLeaderboardData = getCachedLeaderboard();
    if (cachedLeaderboardData != null) {
      if (leaderboardLiveData == null) {
        leaderboardLiveData = new MutableLiveData<>();
      }

      Resource<LeaderboardResponse> currentState = leaderboardLiveData.getValue();
      // The Objects.equals check stops an unchanged cached leaderboard from being emitted again to
      // observers.
      boolean hasDataChanged =
          currentState == null || !Objects.equals(cachedLeaderboardData.first, currentState.getData());
      if (hasDataChanged) {
        Resource<LeaderboardResponse> state = new Resource<>(1);
        state.setData(cachedLeaderboardData.first);
        leaderboardLiveData.setValue(state);
      }
      AppLog.logDebug(logTag, "has cached Data: hasDataChanged " + hasDataChanged + "needsRefresh: "
              + cachedLeaderboardData.second);

      // No need to refresh the leaderboard
      if (!cachedLeaderboardData.second) {
        return;
      }
    }
    AppLog.logIfInitialized(logTag, "loadCompetitions:");
    // Without a user or token, an error is posted. When stale cached data was just emitted
    // (refresh due), this error replaces it in the LiveData.
    if (user != null && token != null) {
      apiClient
          .getApi()
          .getLeaderboard(
              token.getToken(),
              user.user.id,
              "3.0.2",
              ApiClient.getDeviceLocale(),
              AppSession.getAppType().toString(),
              AppSession.hasAppType(),
              AppSession.getVendor(),
              AppSession.getDefaultVendor())
          .enqueue(
              new Callback<LeaderboardResponse>() {
                @Override
                public void onResponse(
                    Call<LeaderboardResponse> call, Response<LeaderboardResponse> response) {
                  AppLog.logIfInitialized(logTag, "Prize states retrieved.");
                  // Only a successful response with a non-null body is emitted and cached; an
                  // empty body and a non-success response both end in postError(null).
                  if (NetworkUtils.isSuccessful(response)) {
                    LeaderboardResponse leaderboard = null;

                    Resource<LeaderboardResponse> state = new Resource<>(1);
                    leaderboard = response.body();
                    if (leaderboard != null) {
                      state.setData(response.body());
                      leaderboardLiveData.setValue(state);
                      cacheLeaderboard(leaderboard);
                    } else {
                      postError(null);
                    }
                  } else {
                    postError(null);
                  }
                }

                @Override
                public void onFailure(Call<LeaderboardResponse> call, Throwable t) {
                  AppLog.logInfo(logTag, "Failed to get leaderboard. Response: " + call);
                  // A cancelled call is logged but leaves the LiveData untouched.
                  if (call.isCanceled()) return;
                  postError(t);
                }
              });
    } else {
      postError(null);
    }
  }

  private void postError(Throwable t) {
    Resource<LeaderboardResponse> state = new Resource<>(-1);
    // -20000 marks a request that threw; -10000 covers an unsuccessful response, an empty body, or
    // a missing user or token.
    state.setErrorCode(t != null ? -20000 : -10000);
    state.setErrorMessage(
        ZeneFleetApplication.getInstance().getString(R.string.error_loading_try_again));
    leaderboardLiveData.setValue(state);
  }

  /**
   * Saving the timestamp as now restarts both windows: the data is served without refresh for 6
   * hours and discarded after 24.
   */
  private void cacheLeaderboard(LeaderboardResponse leaderboard) {
    SharedPreferences.Editor editor = getPrefs().edit();
    editor.putString("leaderboard_data", leaderboard.toJson());
    editor.putLong("leaderboard_data_last_sync", System.currentTimeMillis());
    editor.apply();
  }

  /**
   * Ignores non-ok resources and properties equal to the stored ones. Because observeParameters
   * subscribes only once, later property changes update userProperties but trigger no reload here.
   */
  private void onUserPropertiesChanged(Resource<UserProperties> resource) {
    AppLog.logIfInitialized(logTag, "CompetitionsManager - onUserPropertiesChanged");
    if (Resource.isOk(resource)) {
      UserProperties props = resource.getData();
      if (props.equals(userProperties)) {
        return;
      }
      userProperties = props;
      observeParameters();
    }
  }

  private void observeUserProperties() {
    if (userPropertiesObserver != null) {
      return;
    }
    userPropertiesObserver = this::onUserPropertiesChanged;
    preferenceController.observeUserProperties().observeForever(userPropertiesObserver);
  }

  private void observeParameters() {
    if (parametersObserver != null) {
      return;
    }

    // Cleared just before subscribing, so the field holds only values delivered by this observer.
    parameters = null;
    parametersObserver = this::onParametersChanged;
    parametersManager.getParameters().observeForever(parametersObserver);
  }

  /**
   * Each parameters emission, including the first one delivered on subscription, goes on to
   * loadCompetitions.
   */
  private void onParametersChanged(Parameters parameters) {
    this.parameters = parameters;
    loadCompetitions();
  }
}
