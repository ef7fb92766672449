/*
 * Abstract base for user account state. Subclasses supply reloading, LiveData streams of terms,
 * user properties and the property map, and writes for device info, timezone, messaging token and
 * individual flags, with each write reporting through a LiveData of Resource<Void>. The
 * constructor subscribes this::onUserChanged to the session's user, so subclasses receive user
 * changes from construction onward.
 */
package com.oblazo.zenefleet.controller;

import androidx.lifecycle.LiveData;

import com.oblazo.zenefleet.model.MessagingToken;
import com.oblazo.zenefleet.model.TermsConditions;
import com.oblazo.zenefleet.model.UserProperties;

import java.util.Map;

import app.util.Resource;

public abstract class UserAccountController implements AccountController.SessionListener {
  protected final AccountController session;

  public UserAccountController(AccountController session) {
    this.session = session;
    // observeForever must be called on the main thread and has no lifecycle owner to end it. If
    // the user LiveData already holds a value, onUserChanged runs inside this constructor, before
    // subclass fields are initialized.
    this.session.observeUser().observeForever(this::onUserChanged);

  }

  public abstract void reload();

  public abstract LiveData<Resource<TermsConditions>> observeTermsConditions();
  public abstract LiveData<Resource<UserProperties>> observeUserProperties();

  public abstract LiveData<Resource<Map<String, Object>>> observeUserPropertyMap();

  public abstract UserProperties getUserProperties();
  public abstract void pushDeviceInfo();
  public abstract void pushTimezone();
  public abstract void updateMessagingToken(MessagingToken token);

  public abstract LiveData<Resource<Void>> setUserProperty(String key, Object value);
  public abstract LiveData<Resource<Void>> setUserProperties(Map<String, Object> properties);
  public abstract LiveData<Resource<Void>> updateLastAlive(String source);

  public abstract LiveData<Resource<Void>> updateLastDetected();
  public abstract LiveData<Resource<Void>> setMapDownloadComplete();
  public abstract LiveData<Resource<Void>> setMapExtractionComplete();
  public abstract LiveData<Resource<Void>> setPrivateMode(boolean value);
  public abstract LiveData<Resource<Void>> updateWalkthroughs(Map<String, Object> map);

}
