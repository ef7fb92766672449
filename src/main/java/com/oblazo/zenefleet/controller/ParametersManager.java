/*
 * Supplies Parameters for the signed-in user through a single LiveData. getParameters subscribes
 * forever to the user stream. Signing in subscribes to user properties, and each distinct ok
 * properties value calls the abstract refreshParameters. Signing out runs clearState, which drops
 * both subscriptions, so the next getParameters call starts the chain again.
 */
package com.oblazo.zenefleet.controller;

import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;

import app.auth.Authentication;
import app.util.AppLog;
import app.util.Resource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

@SuppressWarnings({"deprecation", "RedundantSuppression"})
public abstract class ParametersManager implements AccountController.SessionListener {
  protected Authentication user;
  protected final AccountController controller;
  protected final UserAccountController userPropertiesManager;
  protected Observer<Authentication> userObserver;
  protected Observer<Resource<UserProperties>> userPropertiesObserver;
  protected MutableLiveData<Parameters> parametersLiveData;
  protected UserProperties lastUserProperties;

  protected ParametersManager(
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

  // A fresh LiveData replaces the old one only if one existed; holders of the old instance keep it
  // and see nothing set on the new one. With userObserver nulled, the next getParameters call
  // resubscribes instead of returning the cached instance.
  protected void clearState() {
    if (parametersLiveData != null) {
      parametersLiveData = new MutableLiveData<>();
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

  protected abstract void refreshParameters();

  // The equals check skips repeated emissions of the same properties. lastUserProperties is null
  // after clearState, so the first ok value following a sign-in triggers a refresh.
  private void onUserPropertiesChanged(Resource<UserProperties> resource) {
    AppLog.logIfInitialized("ParametersManager", " - onUserPropertiesChanged");
    if (Resource.isOk(resource)) {
      UserProperties props = resource.getData();
      if (props.equals(lastUserProperties)) {
        return;
      }
      lastUserProperties = props;
      refreshParameters();
    }
  }

  // Returns the existing LiveData only while the user subscription is also alive; otherwise it
  // makes a new one and registers a new forever observer.
  public LiveData<Parameters> getParameters() {
    if (parametersLiveData != null && userObserver != null) {
      return parametersLiveData;
    }
    parametersLiveData = new MutableLiveData<>();
    userObserver = this::onUserChanged;
    controller.observeUser().observeForever(userObserver);
    return parametersLiveData;
  }
}
