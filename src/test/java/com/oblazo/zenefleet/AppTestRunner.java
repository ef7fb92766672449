package com.oblazo.zenefleet;

import app.api2.BackendUrl;
import backend.FleetBackendServer;

import java.io.File;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app under Robolectric against the REST backend stand-in: before any app class loads, it
 * starts the stand-in on a free port with the data file named by the system property
 * zenefleet.backend.data, and points the app's one server setting at it.
 */
public class AppTestRunner extends RobolectricTestRunner {
    static final FleetBackendServer BACKEND = startBackend();

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    private static FleetBackendServer startBackend() {
        try {
            FleetBackendServer server = FleetBackendServer.start(0, new File(System.getProperty("zenefleet.backend.data")));
            System.setProperty(BackendUrl.PROPERTY, server.getBaseUrl());
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("cannot start the backend stand-in", e);
        }
    }
}
