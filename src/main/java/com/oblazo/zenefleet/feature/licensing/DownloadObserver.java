package com.oblazo.zenefleet.feature.licensing;

import androidx.lifecycle.Observer;

import app.util.AppLog;

/**
 * Follows the map download. Progress is published as the DOWNLOAD step; a finished download goes
 * on to the licences (and from there to the extraction), a failed one is published as FAILED for
 * retryInstall.
 */
class DownloadObserver implements Observer<InstallationStatus.Status> {
    private static final String TAG = AppLog.tagFor(DownloadObserver.class);

    private final MapInstaller installer;

    DownloadObserver(MapInstaller installer) {
        this.installer = installer;
    }

    @Override
    public void onChanged(InstallationStatus.Status status) {
        if (status == null || installer.getInstallationEntity() == null) {
            return;
        }
        AppLog.logIfInitialized(TAG, "onChanged: download " + status + " " + status.getProgress() + "%");
        InstallationStatus current = installer.installationEntity.installationStatus;
        InstallationStatus next = current != null ? current.copy() : new InstallationStatus();
        next.step = InstallationStatus.Step.DOWNLOAD;
        next.status = status;
        installer.installationEntity.installationStatus = next;
        switch (status) {
            case SUCCESS:
                installer.downloadManager.observeDownload(installer.installationEntity.downloadId).removeObserver(this);
                installer.statusData.setValue(next);
                installer.licenseInstaller.downloadLicenses();
                break;
            case FAILED:
                installer.downloadManager.observeDownload(installer.installationEntity.downloadId).removeObserver(this);
                installer.statusData.setValue(next);
                break;
            default:
                installer.statusData.setValue(next);
                break;
        }
    }
}
