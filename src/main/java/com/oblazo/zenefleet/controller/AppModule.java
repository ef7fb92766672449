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

import onboarding.MessageRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
  private Context context;

  public AppModule(Context context) {
    // Keeps only the application context, so singletons built from it hold no activity.
    this.context = context.getApplicationContext();
  }

  @Provides
  @Singleton
  public AnalyticsEvents provideAuthClient() {
    return new AnalyticsManager(context);
  }

  @Singleton
  public AppSession provideDataFactory() {
    return new AppSession();
  }

  @Singleton
  public AlertSettings provideReportBuilder() {
    return new AlertSettings();
  }

  @Provides
  @Singleton
  public BluetoothSource provideReportRepository() {
    return new BluetoothDeviceRepository(context);
  }

  @Provides
  @Singleton
  public DeviceSettingsTracker provideSyncHelper() {
    return new DeviceSettingsTracker();
  }

  @Singleton
  public LicensingController provideLicensingManager() {
    return new LicensingController(context);
  }

  @Provides
  @Singleton
  public MessageRepository provideTripStore() {
    return new MessageRepository(context);
  }

  @Provides
  @Singleton
  public BasePermissionChecker provideNotifier() {
    return new AndroidPermissionChecker(context);
  }

  @Provides
  @Singleton
  public ScoresFeedManager provideLocationTracker() {
    return new ScoresFeedManager(context);
  }

  /**
   * Both arguments are resolved from the graph rather than built here.
   */
  @Provides
  @Singleton
  public WorkingHoursTracker provideDataSyncManager(
      UserAccountController preferenceController,
      ParametersManager parametersManager) {
    return new WorkingHoursTracker(preferenceController, parametersManager);
  }
}
