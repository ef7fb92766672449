/*
 * Resolves which skills-builder locale fits the device language and publishes it, or null, through
 * a LiveData. getLocale waits for one token, the API returns a locale map, and findMatchingLocale
 * picks an entry; any failure posts null. getLocale starts a new fetch when there is no LiveData
 * yet or the last one holds a non-null value. A pending fetch or a null result is returned as it
 * stands, without refetching.
 */
package com.oblazo.zenefleet.controller;

import com.oblazo.zenefleet.model.SkillsBuilderLocale;
import com.oblazo.zenefleet.utils.network.NetworkUtils;

import app.api2.ApiClient;
import app.auth.TokenData;
import app.auth.TokenObserver;
import app.util.AppLog;
import app.util.ConnectivityObserver;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SkillsBuilderLocaleHelper {
  private MutableLiveData<String> skillsLocale;
  /**
   * Set by the constructor and can be overwritten afterwards by SkillsBuilderLocaleHelperInjector.
   */
  @Inject AccountController controller;

  public SkillsBuilderLocaleHelper(AccountController controller) {
    this.controller = controller;
  }

  public LiveData<String> getLocale() {
    // Example: after a successful "fr-CA" result, the next call creates a new LiveData and fetches
    // again. After a null result, the same LiveData is returned with no new request.
    if (skillsLocale == null || skillsLocale.getValue() != null) {
      skillsLocale = new MutableLiveData<>();
      if (ConnectivityObserver.isNetworkConnected()) {
        // Offline, the result is posted as null at once, without waiting for a token.
        TokenObserver.observeTokenOnce(controller, this::onProfileLoaded);
      } else {
        onFetchFailure();
      }
    }

    return skillsLocale;
  }

  private void onProfileLoaded(TokenData tokenData) {
    if (tokenData == null) {
      onFetchFailure();
    } else {
      fetchLocale(tokenData);
    }
  }

  private void fetchLocale(TokenData tokenData) {
    ApiClient.getInstance()
        .getApi()
        .getSkillsBuilderLocale(tokenData.getToken())
        .enqueue(
            new Callback<SkillsBuilderLocale>() {
              @Override
              public void onResponse(
                  Call<SkillsBuilderLocale> call, Response<SkillsBuilderLocale> response) {
                AppLog.logIfInitialized(
                    "SkillsBuilderLocaleHelper", "getSkillsBuilderLocale: Brightmile API response: " + response.toString());
                // A successful response with a null body or an empty map still reaches
                // findMatchingLocale, which returns null.
                if (NetworkUtils.isSuccessful(response)) {
                  SkillsBuilderLocale locale = response.body();

                  String matchingLocale = findMatchingLocale(locale);

                  skillsLocale.postValue(matchingLocale);
                } else {
                  AppLog.logInfo(
                      "SkillsBuilderLocaleHelper", "getSkillsBuilderLocale: Brightmile API failure: " + response.toString());
                  onFetchFailure();
                }
              }

              @Override
              public void onFailure(Call<SkillsBuilderLocale> call, Throwable t) {
                AppLog.logInfo("SkillsBuilderLocaleHelper", "Failed to get SkillsBuilderLocale. Response: " + call);
                onFetchFailure();
              }
            });
  }

  // Finds the first locale in the SkillsBuilderLocale map matching
  // with the current device locale.
  private String findMatchingLocale(SkillsBuilderLocale locale) {
    String localematch = null;

    if (locale != null && !locale.getLocales().isEmpty()) {
      Map<String, String> localeMap = locale.getLocales();

      // Gets only 2 characters language code.
      final String deviceLanguageCode = Locale.getDefault().toString().substring(0, 2);

      // Assigns full locale string containing
      // region and script in addition to language code.
      for (String localString : localeMap.keySet()) {
        // The map's values are matched, not its keys. An exact value equal to the language code
        // wins, and otherwise the first value whose first two characters match does. With device
        // "fr" and a value "fr-CA", the prefix "fr" matches and "fr-CA" is returned. With several
        // matches, the map's iteration order decides.
        String candidate = localeMap.get(localString);
        if (deviceLanguageCode.equals(candidate)) {
          localematch = candidate;
          break;
        } else if (candidate != null
            && deviceLanguageCode.equals(
                candidate.length() >= 2 ? candidate.substring(0, 2) : candidate)) { // Checks only language
          localematch = candidate;
          break;
        }
      }
    }

    return localematch;
  }

  private void onFetchFailure() {
    // send a null string
    AppLog.logInfo("SkillsBuilderLocaleHelper", "onSkillsBuilderLocaleFetchFailure: send a null string");
    // postValue can be called from any thread and delivers on the main thread.
    skillsLocale.postValue(null);
  }
}
