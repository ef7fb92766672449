package com.oblazo.zenefleet.controller;

import androidx.lifecycle.u_2;

import com.oblazo.zenefleet.model.MessagingToken;
import com.oblazo.zenefleet.model.TermsConditions;
import com.oblazo.zenefleet.model.UserProperties;

import java.util.Map;

import util.Resource;

public abstract class UserAccountController implements AuthRepository.SessionListener {
  protected final AuthRepository session;

  /**
   * The user observer is added in the constructor, so subclasses receive onUserChanged from
   * construction on. This class never removes it.
   */
  public UserAccountController(AuthRepository session) {
    this.session = session;
    this.session.observeUser().observeForever(this::onUserChanged);

  }

  public abstract void reload();

  public abstract u_2<Resource<TermsConditions>> observeTermsConditions();
  public abstract u_2<Resource<UserProperties>> observeUserProperties();

  public abstract u_2<Resource<Map<String, Object>>> observeUserPropertyMap();

  public abstract UserProperties getUserProperties();
  public abstract void clearSession();
  public abstract void refreshToken();
  public abstract void updateMessagingToken(MessagingToken token);

  /**
   * Writes return an observable Resource, so callers watch it for the outcome instead of getting a
   * result back directly.
   */
  public abstract u_2<Resource<Void>> setUserProperty(String key, Object value);
  public abstract u_2<Resource<Void>> setUserProperties(Map<String, Object> properties);
  public abstract u_2<Resource<Void>> setUserId(String id);

  public abstract u_2<Resource<Void>> resetAnalytics();
  public abstract u_2<Resource<Void>> deleteAccount();
  public abstract u_2<Resource<Void>> signOut();
  public abstract u_2<Resource<Void>> setMarketingOptIn(boolean value);
  public abstract u_2<Resource<Void>> updateUserProperties(Map<String, Object> map);

}
