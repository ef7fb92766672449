/*
 * Builds the dependency graph when the process starts and exposes it through a static instance.
 * onCreate runs the onPreInit hook, then the framework's own setup, then initComponents.
 * initComponents builds the Dagger component and the module component and takes the AppSession,
 * and onCreate then calls initialize on that session. Until initComponents runs, getInstance,
 * getAppComponent and getModuleComponent return null.
 */
package com.oblazo.zenefleet;

import android.app.Application;
import android.preference.PreferenceManager;

import com.oblazo.zenefleet.controller.AppModule;

import app.CrashReporter;
import app.AppSession;

import app.injection.AppComponent;

import app.util.AppLog;
import app.util.ConnectivityObserver;

import app.walkthrough.WalkthroughManager;

import components.ModuleComponent;

/**
 * The primary singleton instance of the running application
 */
public class ZeneFleetApplication extends Application {
    private static final String logTag = AppLog.tagFor(ZeneFleetApplication.class);
    public static ZeneFleetApplication instance = null;
    private CrashReporter crashReporter;
    private AppComponent appComponent;
    private ModuleComponent moduleComponent;
    protected AppSession appSession;

    public static ZeneFleetApplication getInstance() {
        return instance;
    }

    public ModuleComponent getModuleComponent() {
        return moduleComponent;
    }

    protected void initComponents() {
        instance = this;
        appComponent = DaggerAppComponent
                .builder()
                .appModule(new AppModule(this))
                .build();
        moduleComponent = new ModuleComponent(this);
        appSession = appComponent.getSessionManager();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public CrashReporter getCrashReporter() {
        if (crashReporter == null) {
            crashReporter = CrashReporter.getInstance();
        }
        return crashReporter;
    }

    protected void onPreInit() {}

    public void saveVersionPreference() {
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putInt("com.oblazo.zenefleet", 352)
                .apply();
    }

    @Override
    public void onCreate() {
        AppLog.logIfInitialized(logTag, "onCreate:");
        onPreInit();
        super.onCreate();

        initComponents();
        // Must follow initComponents, the only method here that assigns appSession. Called
        // earlier, this line would dereference null.
        appSession.initialize();
        WalkthroughManager.Companion.clearRequestedFlags();
    }

    @Override
    public void onTerminate() {
        AppLog.logVerbose(logTag, "onTerminate: process is being terminated");
        ConnectivityObserver.disconnect();
        // moduleComponent is assigned only in initComponents, so this line relies on onCreate
        // having run.
        moduleComponent.shutdown();
        super.onTerminate();
    }

}
