/*
 * Dagger module that builds the app's shared services, most from the one application context held
 * in a field, and WorkingHoursTracker from two objects resolved out of the graph. Each method
 * constructs a new object whenever it is called. Factories such as AnalyticsEventsFactory call
 * these methods and throw if one returns null.
 */
package com.oblazo.zenefleet.controller;

import android.content.Context;

import ci.AnalyticsEvents;
import ci.AnalyticsManager;

import app.AppSession;
import app.bluetooth.AlertSettings;
import app.bluetooth.BluetoothDeviceRepository;
import app.bluetooth.BluetoothSource;
import app.devsettings.DeviceSettingsTracker;
import app.permissions.AndroidPermissionChecker;
import app.permissions.BasePermissionChecker;

import com.oblazo.zenefleet.feature.licensing.LicensingController;

import onboarding.OnboardingManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
  /**
   * Set once in the constructor and handed to every constructor here that takes a context.
   */
  private Context context;

  public AppModule(Context context) {
    // Keeps only the application context, so singletons built from it hold no activity.
    this.context = context.getApplicationContext();
  }

  @Provides
  @Singleton
  public AnalyticsEvents provideAnalyticsEvents() {
    return new AnalyticsManager(context);
  }

  @Singleton
  public AppSession provideAppSession() {
    return new AppSession();
  }

  @Singleton
  public AlertSettings provideAlertSettings() {
    return new AlertSettings();
  }

  @Provides
  @Singleton
  public BluetoothSource provideBluetoothSource() {
    // Callers receive only the BluetoothSource type, so the repository class can change without
    // touching them.
    return new BluetoothDeviceRepository(context);
  }

  @Provides
  @Singleton
  public DeviceSettingsTracker provideDeviceSettingsTracker() {
    // Unlike most providers here, this tracker is built without the context.
    return new DeviceSettingsTracker();
  }

  @Singleton
  public LicensingController provideLicensingManager() {
    return new LicensingController(context);
  }

  @Provides
  @Singleton
  public OnboardingManager provideOnboardingManager() {
    return new OnboardingManager(context);
  }

  @Provides
  @Singleton
  public BasePermissionChecker providePermissionChecker() {
    return new AndroidPermissionChecker(context);
  }

  @Provides
  @Singleton
  public ScoresFeedManager provideScoresFeedManager() {
    return new ScoresFeedManager(context);
  }

  /**
   * Both arguments are resolved from the graph rather than built here.
   */
  @Provides
  @Singleton
  public WorkingHoursTracker provideWorkingHoursTracker(
      UserAccountController preferenceController,
      ParametersManager parametersManager) {
    return new WorkingHoursTracker(preferenceController, parametersManager);
  }
}
