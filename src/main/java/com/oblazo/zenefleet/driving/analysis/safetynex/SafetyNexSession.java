/*
 * Builds the engine through SafetyNexEngineSelector, initialised with paths from
 * OfflineLicenseManager, and destroys it off the calling thread.
 */
package com.oblazo.zenefleet.driving.analysis.safetynex;

import androidx.core.util.Pair;

import app.offline.OfflineLicenseManager;
import analysis.AbstractSafetyNexSession;
import app.AppSession;

import com.oblazo.zenefleet.ZeneFleetApplication;

/**
 * Supplies the concrete engine and its teardown to the AbstractSafetyNexSession base.
 */
public class SafetyNexSession extends AbstractSafetyNexSession {

    @Override
    protected Pair<SafetyAnalyzer, Boolean> createSafetyNex() {
        String licensePath = OfflineLicenseManager.getValtarioLicensePath();
        String models = OfflineLicenseManager.getSyterixLicensePath();
        String model = OfflineLicenseManager.getHybridDataPath();

        SafetyAnalyzer engine = SafetyNexEngineSelector.create(ZeneFleetApplication.getInstance());
        // The engine is returned even when initialize fails, with that result as the Boolean; the
        // two data paths go in as offlineModels and offlineModel, and the license path as
        // licenseKey.
        boolean success = engine.initialize(models, model, "YOUR_SAFETYNEX_DEVELOPER_KEY", licensePath);
        return new Pair<>(engine, success);
    }

    @Override
    protected void shutdownSafetyNex() {
        // Copying the field first means destroy runs on the engine held now, even if the field
        // changes before the background task runs.
        SafetyAnalyzer engine = this.safetyNex;
        if (engine != null) {
            AppSession.runInBackground(engine::destroy);
        }
    }
}
