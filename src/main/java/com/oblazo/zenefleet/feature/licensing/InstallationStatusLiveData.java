package com.oblazo.zenefleet.feature.licensing;

import androidx.lifecycle.MutableLiveData;

import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.MapInstallationEntity;

import app.AppSession;

/**
 * Publishes the installation status and stores the installer's entity with it, so the step
 * reached survives the process. postValue ends in setValue, so each value is stored once.
 */
class InstallationStatusLiveData extends MutableLiveData<InstallationStatus> {
    private final MapInstaller installer;
    private final AppDatabase database;

    InstallationStatusLiveData(MapInstaller installer, AppDatabase database) {
        this.installer = installer;
        this.database = database;
    }

    @Override
    public void setValue(InstallationStatus status) {
        super.setValue(status);
        MapInstallationEntity entity = installer.getInstallationEntity();
        if (entity != null) {
            AppSession.runInBackground(() -> {
                if (database.getMapInstallationDao().upsert(entity) == 0) {
                    database.getMapInstallationDao().insert(entity);
                }
            });
        }
    }
}
