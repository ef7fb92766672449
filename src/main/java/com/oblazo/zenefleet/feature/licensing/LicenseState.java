package com.oblazo.zenefleet.feature.licensing;

import androidx.databinding.BaseObservable;

/**
 * What the map installation screen (fragment_map_download) shows for one InstallationStatus:
 * progress while the map downloads and installs, a spinner while the licences are fetched, a
 * check mark when done, and a warning with retry/cancel actions when a step failed.
 */
public class LicenseState extends BaseObservable {

    private InstallationStatus installation;

    public void setInstallation(InstallationStatus installation) {
        this.installation = installation;
        // field id 0: the whole state changed, every bound view is refreshed
        notifyChange();
    }

    public InstallationStatus getInstallation() {
        return installation;
    }

    private InstallationStatus.Step step() {
        return installation != null && installation.step != null ? installation.step : InstallationStatus.Step.IDLE;
    }

    private InstallationStatus.Status status() {
        return installation != null && installation.status != null
                ? installation.status : InstallationStatus.Status.PENDING;
    }

    public boolean isComplete() {
        return InstallationStatus.isComplete(installation);
    }

    public boolean isFailed() {
        return InstallationStatus.isFailed(installation);
    }

    /** Still working: neither complete, cancelled nor failed. */
    public boolean isRunning() {
        return !isComplete() && !isFailed() && !InstallationStatus.isCancelled(installation);
    }

    private boolean isDownloading() {
        InstallationStatus.Step step = step();
        return isRunning() && (step == InstallationStatus.Step.DOWNLOAD
                || step == InstallationStatus.Step.INSTALLATION || step == InstallationStatus.Step.UPDATE);
    }

    private boolean isFetchingLicense() {
        InstallationStatus.Step step = step();
        return isRunning() && (step == InstallationStatus.Step.VALTARIO_LICENSE
                || step == InstallationStatus.Step.SYTERIX_LICENSE || step == InstallationStatus.Step.IDLE);
    }

    public int getProgress() {
        return installation != null && installation.status != null ? status().getProgress() : 0;
    }

    public boolean isTitleVisible() {
        return installation != null;
    }

    public boolean isLogoImageVisible() {
        return isRunning();
    }

    public boolean isStatusImageVisible() {
        return isRunning();
    }

    public boolean isProgressBarVisible() {
        return isDownloading();
    }

    public boolean isLoadingViewVisible() {
        return isFetchingLicense();
    }

    public boolean isLoadingOverlayVisible() {
        return isRunning() && status() == InstallationStatus.Status.PAUSED;
    }

    public boolean isCheckImageVisible() {
        return isComplete();
    }

    public boolean isWarningImageVisible() {
        return isFailed();
    }

    public boolean isRetryLabelVisible() {
        return isFailed();
    }

    /** The close icon: the driver may leave once nothing runs any more. */
    public boolean isCloseImageVisible() {
        return !isRunning();
    }

    /** Continue when complete, retry when failed. */
    public boolean isPrimaryButtonVisible() {
        return isComplete() || isFailed();
    }

    public boolean isSecondaryTextVisible() {
        return isFailed();
    }

    public boolean isActionGroupVisible() {
        return isFailed();
    }

    /** Cancel and "later" actions of a failed installation. */
    public boolean isActionButtonsVisible() {
        return isFailed();
    }

    public boolean isFooterTextThreeVisible() {
        return isDownloading();
    }

    public boolean isFooterIconVisible() {
        return isDownloading();
    }
}
