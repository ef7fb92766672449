/*
 * Supplies TrainingData for the signed-in user through one LiveData. getTrainingData subscribes
 * forever to the user stream. Signing in subscribes to user properties, and each distinct ok
 * properties value calls the abstract refreshTrainingData. Signing out runs clearState, which
 * removes both observers and resets the cached fields.
 */
package com.oblazo.zenefleet.controller;

import com.oblazo.zenefleet.model.TrainingData;
import com.oblazo.zenefleet.model.UserProperties;

import app.auth.Authentication;
import app.util.AppLog;
import app.util.Resource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

@SuppressWarnings({"deprecation", "RedundantSuppression"})
public abstract class TrainingManager implements AccountController.SessionListener {
  protected Authentication user;
  protected final AccountController controller;
  protected final UserAccountController userPropertiesManager;
  protected Observer<Authentication> userObserver;
  protected Observer<Resource<UserProperties>> userPropertiesObserver;
  protected MutableLiveData<TrainingData> trainingDataLiveData;
  protected UserProperties lastUserProperties;

  protected TrainingManager(
      AccountController controller, UserAccountController userPropertiesManager) {
    this.controller = controller;
    this.userPropertiesManager = userPropertiesManager;
  }

  @Override
  public void onUserChanged(Authentication user) {
    this.user = user;
    if (AccountController.isSignedIn(this.user)) {
      observeUserProperties();
    } else {
      clearState();
    }
  }

  // Replaces the LiveData only if one existed, so earlier holders keep a stale instance. Nulling
  // userObserver forces getTrainingData to resubscribe and hand out a new LiveData.
  protected void clearState() {
    if (trainingDataLiveData != null) {
      trainingDataLiveData = new MutableLiveData<>();
    }

    if (userPropertiesObserver != null) {
      userPropertiesManager.observeUserProperties().removeObserver(userPropertiesObserver);
      userPropertiesObserver = null;
      lastUserProperties = null;
    }

    if (userObserver != null) {
      controller.observeUser().removeObserver(userObserver);
      userObserver = null;
      user = null;
    }
  }

  private void observeUserProperties() {
    if (userPropertiesObserver != null) {
      return;
    }
    userPropertiesObserver = this::onUserPropertiesChanged;
    userPropertiesManager.observeUserProperties().observeForever(userPropertiesObserver);
  }

  protected abstract void refreshTrainingData();

  // Equal properties are skipped. After clearState resets lastUserProperties, the next ok value
  // always triggers refreshTrainingData.
  private void onUserPropertiesChanged(Resource<UserProperties> resource) {
    AppLog.logIfInitialized("TrainingManager", " - onUserPropertiesChanged");
    if (Resource.isOk(resource)) {
      UserProperties props = resource.getData();
      if (props.equals(lastUserProperties)) {
        return;
      }
      lastUserProperties = props;
      refreshTrainingData();
    }
  }

  // The cached LiveData is reused only while the user observer is registered; otherwise a new pair
  // of LiveData and subscription is created.
  public LiveData<TrainingData> getTrainingData() {
    if (trainingDataLiveData != null && userObserver != null) {
      return trainingDataLiveData;
    }
    trainingDataLiveData = new MutableLiveData<>();
    userObserver = this::onUserChanged;
    controller.observeUser().observeForever(userObserver);
    return trainingDataLiveData;
  }
}
