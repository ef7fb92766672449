package com.oblazo.zenefleet;

import android.Manifest;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Environment;

import app.api2.BackendUrl;
import backend.FleetBackendServer;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The app's Application as Robolectric hosts it. Before the app starts (onPreInit) it does what the
 * device and the outside world would have done: the REST backend stand-in is running (started once per
 * sandbox on a free port, with the data file named by the system property zenefleet.backend.data) and
 * the app's server setting points at it; the Auth stand-in holds the backend's accounts and nobody is
 * signed in; the Realtime Database stand-in holds the data's "realtimeDatabase" tree; and the content providers of the manifest are installed, as the platform installs them
 * before Application.onCreate (Robolectric leaves that out); the manifest's install-time permissions are
 * granted, as the platform grants them on install, while runtime ones wait for the user.
 */
public class HostedApplication extends ZeneFleetApplication {
    static final List<String> INSTALL_TIME = Arrays.asList(Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.HIDE_OVERLAY_WINDOWS, Manifest.permission.FOREGROUND_SERVICE,
            Manifest.permission.FOREGROUND_SERVICE_LOCATION, Manifest.permission.BLUETOOTH);
    public static FleetBackendServer backend;

    @Override
    protected void onPreInit() {
        try {
            if (backend == null) {
                backend = FleetBackendServer.start(0, new File(System.getProperty("zenefleet.backend.data")));
                System.setProperty(BackendUrl.PROPERTY, backend.getBaseUrl());
            }
            // Retrofit picks its platform once, from java.vm.name: as on the device (Dalvik), its
            // callbacks then run on the main looper.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, getClassLoader());
            System.setProperty("java.vm.name", vm);
            // The platform names the app's main process after its package (the manifest names no other
            // process); WorkManager runs work only in that process.
            getApplicationInfo().processName = getPackageName();
            // The device is on a working Wi-Fi network (internet reachable, validated).
            ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
            NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
            Shadows.shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            Shadows.shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            Shadows.shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
            // The data partition has room (16 GB, 8 GB of it free).
            ShadowStatFs.registerStats(Environment.getDataDirectory(), 4 * 1024 * 1024, 2 * 1024 * 1024, 2 * 1024 * 1024);
            FirebaseAuth.resetForTests();
            backend.seedAuthAccounts();
            backend.seedRealtimeDatabase();
            // The platform always holds the sticky battery state (here: 80 %, on battery).
            sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                    .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, 0)
                    .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_PERMISSIONS);
            for (String permission : info.requestedPermissions) {
                if (INSTALL_TIME.contains(permission)) {
                    Shadows.shadowOf(this).grantPermissions(permission);
                }
            }
            // Each start is a fresh process: ML Kit's context from an earlier start in this JVM goes.
            for (Field field : MlKitContext.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == MlKitContext.class) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
            // The Firebase project's Realtime Database answers its REST reads at the backend stand-in.
            if (FirebaseApp.getApps(this).isEmpty()) {
                FirebaseApp.initializeApp(this, new FirebaseOptions.Builder(FirebaseOptions.fromResource(this))
                        .setDatabaseUrl(backend.getBaseUrl()).build());
            }
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    ((ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance())
                            .attachInfo(this, provider);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot prepare the app's host", e);
        }
    }
}
