/*
 * Runs the map and license installation for the user's country and publishes its progress. install
 * stores the properties and parameters and loads the saved MapInstallationEntity from the database
 * once. checkInstallation then reconciles that entity with the files on disk through
 * checkDataState and computeInstallationStatus, and resumes at the first missing step: download,
 * license download or map extraction. onMapInstallationSuccess, onMapInstallationFailure and
 * retryInstall move the state on after each stage by editing the shared installationEntity and
 * posting its status. An update moves existing files to temp on a background thread, marks the
 * entity UPDATE and RUNNING, and reruns install once the stored row shows that state.
 */
package com.oblazo.zenefleet.feature.licensing;

import static app.AppSession.runInBackground;
import static app.AppSession.runInBackgroundDelayed;
import static app.AppSession.runOnMainThread;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.devsettings.DeviceSettingsTracker;
import app.injection.AppComponent;
import app.notifications2.DrivingNotificationHelper;
import app.offline.OfflineLicenseManager;
import app.util.AppLog;
import app.util.FileUtils;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.MapInstallationEntity;
import com.oblazo.zenefleet.feature.sync.SyncService;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;

import javax.inject.Inject;

/**
 * Drives the map and license installation for one country through IDLE, DOWNLOAD, INSTALLATION,
 * VALTARIO_LICENSE, SYTERIX_LICENSE and COMPLETE, with UPDATE and CANCELLED as side states. The
 * current step and status live in installationEntity, and every change is published through
 * statusData.
 */
public class MapInstaller {

    private static final String TAG = AppLog.tagFor(MapInstaller.class);
    private final MapDetailsStore mapStorage;
    Context context;
    AppDatabase database;
    /**
     * Null until the first database load delivers, and most methods dereference it, so they must
     * run after install has finished that load.
     */
    MapInstallationEntity installationEntity;
    InstallationStatusLiveData statusData;
    DownloadManager downloadManager;
    LicenseDownloader licenseInstaller;
    @Inject
    UserAccountController settingsController;
    @Inject
    DrivingSessionController drivingController;
    @Inject
    AccountController coreController;
    LicensingController licensingManager;
    /**
     * Non-null while a database load is in flight; loadInstallationStatus uses it to refuse a
     * second concurrent load.
     */
    Observer<MapInstallationEntity> pendingEntityData;
    DeviceSettingsTracker appSettings;
    private Parameters parameters;
    private DownloadObserver downloadObserver;
    /**
     * Holds the running extraction task; every success or failure callback sets it back to null.
     */
    MapInstallTask mapInstallTask;
    private UserProperties userProperties;

    public MapInstaller(Context context,
                        LicensingController licensingManager) {
        this.context = context;
        this.licensingManager = licensingManager;
        // Must run first, because it injects the controllers and sets database, which
        // InstallationStatusLiveData receives just below.
        initialize();
        mapStorage = MapDetailsStore.Companion.getInstance(context);
        statusData = new InstallationStatusLiveData(this, database);
        downloadObserver = new DownloadObserver(this);
    }


    /**
     * Runs 250 ms after onMapInstallationSuccess on a background thread, hence postValue. It
     * records the current map version for this country in mapStorage, the same store that
     * computeInstallationStatus checks with isMapUpToDate.
     */
    private void completeInstallation() {
        OfflineLicenseManager.clearTempMaps();
        DrivingNotificationHelper.dismissInstallNotFinishedNotification(context);
        // copy the process flag as it will be cleared
        boolean appInBackround = installationEntity.installationStatus.background;
        mapStorage.saveMapDetails(getCountry(), parameters.getCurrentMapVersion());
        installationEntity.installationStatus = new InstallationStatus(InstallationStatus.Step.COMPLETE);
        // set back the flag to its previous value
        installationEntity.installationStatus.background = appInBackround;
        statusData.postValue(installationEntity.installationStatus);
    }

    /**
     * Runs on the main thread after the files were moved. It returns without action while another
     * status or an update is already running, and otherwise starts the update.
     */
    private void updateAll(String country, UserProperties userProperties, Parameters parameters) {
        if (installationEntity != null && InstallationStatus.isOtherStatus(installationEntity.installationStatus) ||
                InstallationStatus.isUpdateRunning(installationEntity.installationStatus)) {
            AppLog.logIfInitialized(TAG, "updateAll: map update already on-going");
            return;
        }

        startUpdateInstall(country, userProperties, parameters);
    }

    /**
     * Runs on a background thread from installOrUpdateAll. Both maps and licenses are moved aside
     * before switching to the main thread, so the move is done before any update step starts.
     */
    private void scheduleUpdateAll(String country, UserProperties userProperties, Parameters parameters) {
        OfflineLicenseManager.moveMapsToTemp();
        OfflineLicenseManager.moveLicensesToTemp();
        runOnMainThread(() -> updateAll(country, userProperties, parameters));
    }

    /**
     * Same guard as updateAll; only the files moved beforehand differ.
     */
    private void updateLicenses(String country, UserProperties userProperties, Parameters parameters) {
        if (installationEntity != null && InstallationStatus.isOtherStatus(installationEntity.installationStatus) ||
                InstallationStatus.isUpdateRunning(installationEntity.installationStatus)) {
            AppLog.logIfInitialized(TAG, "updateLicenses: map update already on-going");
            return;
        }

        startUpdateInstall(country, userProperties, parameters);
    }

    /**
     * Moves only the licenses aside, and the maps stay in place.
     */
    private void scheduleUpdateLicenses(String country, UserProperties userProperties, Parameters parameters) {
        OfflineLicenseManager.moveLicensesToTemp();
        runOnMainThread(() -> updateLicenses(country, userProperties, parameters));
    }

    private void updateMaps(String country, UserProperties userProperties, Parameters parameters) {
        if (installationEntity != null && InstallationStatus.isOtherStatus(installationEntity.installationStatus) ||
                InstallationStatus.isUpdateRunning(installationEntity.installationStatus)) {
            AppLog.logIfInitialized(TAG, "updaterMaps: map update already on-going");
            return;
        }
        startUpdateInstall(country, userProperties, parameters);
    }

    /**
     * Moves only the maps aside, and the licenses stay in place.
     */
    private void scheduleUpdateMaps(String country, UserProperties userProperties, Parameters parameters) {
        OfflineLicenseManager.moveMapsToTemp();
        runOnMainThread(() -> updateMaps(country, userProperties, parameters));
    }

    /**
     * Synchronized together with the pendingEntityData check, so two calls cannot both register an
     * observer. Example: if install is called twice in quick succession, the second call only logs
     * until the first load has delivered.
     */
    private synchronized void loadInstallationStatus(String countryCode, Parameters parameters) {
        if (pendingEntityData != null) {
            AppLog.logIfInitialized(TAG, "loadInstallationStatus: installation already loading");
        } else if (canStartInstall()) {
            LiveData<MapInstallationEntity> entityLiveData = database.getMapInstallationDao().loadByCountryCode(countryCode);
            entityLiveData.observeForever(pendingEntityData = new Observer<MapInstallationEntity>() {
                @Override
                public void onChanged(MapInstallationEntity mapInstallationEntity) {
                    // Removes itself first, so only the first emitted row is handled and later
                    // database writes do not rerun the check.
                    entityLiveData.removeObserver(this);
                    if (installationEntity != null && installationEntity.equals(mapInstallationEntity)) {
                        AppLog.logIfInitialized(TAG, "loadInstallationStatus: map installation entity updated: " + installationEntity);
                    } else {
                        AppLog.logIfInitialized(TAG, "loadInstallationStatus: set map entity " + installationEntity);
                        // Only on the first load does a stored row that is already COMPLETE get
                        // its map details saved, unless they are present, so that the version
                        // record exists for the later up-to-date check.
                        if (installationEntity == null) {
                            if (mapInstallationEntity != null && InstallationStatus.isComplete(mapInstallationEntity.installationStatus)) {
                                mapStorage.saveMapDetailsUnlessExisting(mapInstallationEntity.countryCode, parameters.getCurrentMapVersion(), true);
                            }
                        }
                        // No stored row means a fresh entity for this country code.
                        installationEntity = mapInstallationEntity != null ? mapInstallationEntity : new MapInstallationEntity(countryCode);
                    }
                    // Runs for both a changed and an unchanged row, using the country from the
                    // licensing controller rather than countryCode.
                    checkInstallation(licensingManager.getCountry(), parameters.getMapsMode(), parameters.getCurrentMapVersion());
                    // Cleared last, so a new load can start only after the check has run.
                    pendingEntityData = null;
                }
            });
        } else {
            AppLog.logIfInitialized(TAG, "loadInstallationStatus: cannot start installation " + installationEntity);
        }
    }

    private void restoreDrivingAnalysis() {
        AppLog.logIfInitialized(TAG, "restoreDrivingAnalysis");
        drivingController.getDrivingSession().restoreSession();
    }

    private void retryInstallationFromDownload() {
        AppLog.logIfInitialized(TAG, "retryInstallationFromDownload the download failed restart it");
        // resetDownload sets the step to IDLE and the id to -1, so retryInstallationFromIdle ends
        // in downloadMap starting a new download instead of reattaching.
        resetDownload();
        // clear the downloaded files
        OfflineLicenseManager.clearMapsFolders(false);
        retryInstallationFromIdle();
    }

    private void retryInstallationFromIdle() {
        // With 50 MB or less free the status becomes FAILED and nothing is downloaded; otherwise
        // it becomes PENDING and a download starts. Either way the status is posted once at the
        // end.
        AppLog.logIfInitialized(TAG, "retryInstallationFromIdle after Lack of storage");
        // retry the download if available storage
        if (hasLowStorage()) {
            installationEntity.installationStatus = installationEntity.installationStatus.copy();
            installationEntity.installationStatus.status = InstallationStatus.Status.FAILED;
        } else {
            installationEntity.installationStatus.status = InstallationStatus.Status.PENDING;
            downloadMap();
        }
        statusData.postValue(installationEntity.installationStatus);
    }

    private void retryInstallationFromMapExtraction() {
        // the extraction failed: remove the downloaded files and restart the download
        AppLog.logIfInitialized(TAG,
                "retryInstallationFromMapExtraction: the file failed clear the downloaded content and restart the download");
        OfflineLicenseManager.clearMapsFolders(false);
        // Same reset as resetDownload, except that no download is cancelled.
        installationEntity.downloadId = -1L;
        installationEntity.installationStatus.step = InstallationStatus.Step.IDLE;
        retryInstallationFromIdle();
    }


    /**
     * Posts UPDATE and RUNNING first, then waits on the stored row for the country. Only when that
     * row reads back an update running does it remove the observer and call install, and
     * canStartInstall lets a running update through.
     */
    private void startUpdateInstall(String country, UserProperties userProperties, Parameters parameters) {
        AppLog.logIfInitialized(TAG, "updateInstall: prepare install");
        // Replaces the status with copy() before editing it, rather than editing the instance that
        // was already posted.
        installationEntity.installationStatus = installationEntity.installationStatus.copy();
        InstallationStatus status = installationEntity.installationStatus;
        status.step = InstallationStatus.Step.UPDATE;
        status.status = InstallationStatus.Status.RUNNING;
        statusData.postValue(status);
        LiveData<MapInstallationEntity> entityLiveData = database.getMapInstallationDao().loadByCountryCode(country);
        entityLiveData.observeForever(new Observer<MapInstallationEntity>() {
            @Override
            public void onChanged(MapInstallationEntity mapInstallationEntity) {
                if (InstallationStatus.isUpdateRunning(mapInstallationEntity.installationStatus)) {
                    entityLiveData.removeObserver(this);
                    AppLog.logIfInitialized(TAG, "updateInstall: start install");
                    install(country, userProperties, parameters);
                } else {
                    AppLog.logIfInitialized(TAG, "updateInstall: " + mapInstallationEntity);
                }
            }
        });
    }

    /**
     * Cancels through the download manager and puts the entity back at IDLE with no download id,
     * so the next downloadMap starts from scratch.
     */
    private void resetDownload() {
        downloadManager.cancelDownload();
        installationEntity.downloadId = -1L;
        installationEntity.installationStatus.step = InstallationStatus.Step.IDLE;
    }

    /**
     * Must run on the main thread because it publishes with setValue; it is called from the
     * database observer. It returns without publishing anything when parameters or the scoring
     * method are missing.
     */
    private void checkInstallation(String country, String mapsMode, String mapVersion) {
        AppLog.logIfInitialized(TAG, "checkInstallation: map of " + country + " using " + mapsMode);
        // check the data integrity and the status
        InstallationStatus status;
        if (parameters == null || parameters.getScoringMethod() == null) {
            return;
        }
        // with the v2 scoring method no maps or licenses are needed: delete any installed ones
        // and report the installation as complete

        if (parameters.getScoringMethod().equals("v2")) {
            // Computing the status may itself delete stale files; here the result only decides
            // whether anything needs clearing.
            boolean isMapsAndLicensesInstalled = InstallationStatus.isComplete(computeInstallationStatus(country, mapVersion));

            if (isMapsAndLicensesInstalled) {
                AppLog.logIfInitialized(TAG, "Scoring method = " + parameters.getScoringMethod() + " has maps and licenses, deleting from device");
                OfflineLicenseManager.clearRequestedMaps();
                OfflineLicenseManager.deleteAllLicenses();
            } else {
                AppLog.logIfInitialized(TAG, "Scoring method = " + parameters.getScoringMethod() + " no maps to delete");
            }
            AppLog.logIfInitialized(TAG, "Scoring method = " + parameters.getScoringMethod() + " skipping installation");
            InstallationStatus installationStatus = new InstallationStatus(InstallationStatus.Step.COMPLETE, InstallationStatus.Status.SUCCESS);
            // Reports COMPLETE and SUCCESS without touching installationEntity, so the entity
            // keeps its earlier status.
            statusData.setValue(installationStatus);

            return;
        }
        // Runs before the file check because it may delete licenses or maps, which changes what
        // computeInstallationStatus finds.
        checkDataState(country, mapsMode);
        // The assignment inside the condition keeps the computed status for the up-to-date branch
        // below.
        if (InstallationStatus.isComplete(status = computeInstallationStatus(country, mapVersion))) {
            // no need to install
            if (InstallationStatus.isUpdatePending(installationEntity.installationStatus)) {
                // skip only if already complete and waiting for update
                AppLog.logIfInitialized(TAG, "checkInstallation: map of " + country + " using " + mapsMode +
                        " awaiting map update or already out of date so skipping");
                SyncService.checkMapUpdate();
            } else if (isMapVersionUpToDate()) {
                AppLog.logIfInitialized(TAG, "checkInstallation: maps version ok, update device infos");
                // maps version up to date
                if (installationEntity.installationStatus == null) {
                    // An existing status is kept as it is; only a missing one is filled with the
                    // computed COMPLETE.
                    installationEntity.installationStatus = status;
                }
                settingsController.pushDeviceInfo();
            } else {
                // older version - check for update
                AppLog.logIfInitialized(TAG, "checkInstallation: maps out of date prepare for update");
                // Marking the entity UPDATE and PENDING means a later check that finds the files
                // complete only calls checkMapUpdate.
                SyncService.scheduleMapUpdate(2);
                installationEntity.installationStatus = installationEntity.installationStatus != null ?
                        installationEntity.installationStatus.copy() : new InstallationStatus();
                installationEntity.installationStatus.step = InstallationStatus.Step.UPDATE;
                installationEntity.installationStatus.status = InstallationStatus.Status.PENDING;

            }
            // publish the data status
            statusData.setValue(installationEntity.installationStatus);
        } else {
            // maps or licenses missing in the filesystem
            AppLog.logIfInitialized(TAG, "checkInstallation: map about to upload");
            // The computed step decides where to resume; any step not listed in the switch does
            // nothing here.
            installationEntity.installationStatus = status;
            statusData.setValue(status);
            switch (installationEntity.installationStatus.step) {
                case DOWNLOAD:
                    // a download already exists so resume it
                    disableDrivingAnalysis();
                    downloadMap();
                    break;
                case INSTALLATION:
                    // map downloaded but not extracted
                    disableDrivingAnalysis();
                    installMap();
                    break;
                case VALTARIO_LICENSE:
                case SYTERIX_LICENSE:
                    disableDrivingAnalysis();
                    licenseInstaller.downloadLicenses();
                    break;
                case CANCELLED:
                    // sync was canceled with nothing done so let's restart from scratch
                    installationEntity.installationStatus.step = InstallationStatus.Step.IDLE;
                case IDLE:
                    // FAILED comes from computeInstallationStatus when 50 MB or less is free, so
                    // the check stops here and waits for a retry.
                    if (installationEntity.installationStatus.status.equals(InstallationStatus.Status.FAILED)) {
                        // the download failed due to a lack of storage
                        AppLog.logDebug(TAG, "checkInstallation: IDLE step is failed meaning we cannot install the maps/licenses due to lack of storage");
                        return;
                    }
                    // all is fine start new download
                    disableDrivingAnalysis();
                    downloadMap();
                    break;
            }
        }

    }

    /**
     * Codes follow the log text: 100 and 101 are map errors, 200 is the VALTARIO license, 300 is
     * Syterix, and 500 is unknown. Any other code, including 0, deletes nothing.
     */
    private void checkMapInstallationError() {
        // Example: errorCode 500, which cancelInstall sets, removes every license and the
        // requested maps.
        switch (installationEntity.errorCode) {
            case 100:
            case 101:
                AppLog.logIfInitialized(TAG, "checkMapInstallationError map error removing the map data");
                OfflineLicenseManager.clearRequestedMaps();
                break;
            case 200:
                AppLog.logIfInitialized(TAG, "checkMapInstallationError valtario license error removing valtario license");
                OfflineLicenseManager.deleteValtarioLicense();
                break;

            case 300:
                AppLog.logIfInitialized(TAG, "checkMapInstallationError syterix license error removing syterix license");
                OfflineLicenseManager.deleteSyterixLicense();
                break;

            case 500:
                AppLog.logIfInitialized(TAG, "checkMapInstallationError unknown error remove all map data");
                OfflineLicenseManager.deleteAllLicenses();
                OfflineLicenseManager.clearRequestedMaps();
                break;
        }
    }

    /**
     * Example: if the server version is present and the user's settings version is null, the
     * result is false and an update is prepared; two equal strings give true.
     */
    private boolean isMapVersionUpToDate() {
        String currentVersion = parameters.getCurrentMapVersion();
        if (TextUtils.isEmpty(currentVersion)) {
            // no info from the server yet so do not update
            AppLog.logIfInitialized(TAG, "checkMapVersion: no parameter yet for the map version, do not update");
            return true;
        }
        String settingsVersion = userProperties.getSettings().getAndroid().getCurrentMapVersion();
        AppLog.logIfInitialized(TAG, "checkMapVersion: user version: " + settingsVersion + " server version " + currentVersion);
        return settingsVersion == null ? false : TextUtils.equals(settingsVersion, currentVersion);
    }

    private void disableDrivingAnalysis() {
        AppLog.logIfInitialized(TAG, "disableDrivingAnalysis");
        drivingController.getDrivingSession().disableSession();
    }

    /**
     * IDLE means there is no download yet, so a new one starts and the step moves to DOWNLOAD. Any
     * other step reattaches the shared observer to the saved downloadId.
     */
    private void downloadMap() {
        if (installationEntity.installationStatus.step == InstallationStatus.Step.IDLE) {
            AppLog.logIfInitialized(TAG, "downloadMap: start new download");
            installationEntity.installationStatus = installationEntity.installationStatus.copy();
            installationEntity.installationStatus.step = InstallationStatus.Step.DOWNLOAD;
            downloadManager.startDownload(installationEntity, downloadObserver);
        } else {
            AppLog.logIfInitialized(TAG, "downloadMap: retrieve existing download");
            downloadManager.observeDownload(installationEntity.downloadId).observeForever(downloadObserver);
        }
    }


    public LiveData<InstallationStatus> getStatus() {
        return statusData;
    }

    public Parameters getParameters() {
        return parameters;
    }

    /**
     * Delegates to the licensing controller's cached device id.
     */
    String getPhoneId() {
        return licensingManager.getPhoneId();
    }

    /**
     * True when the maps archive is present, whether or not it has been extracted.
     */
    boolean hasMapData() {
        return OfflineLicenseManager.hasMapsArchive();
    }

    /**
     * Reports whether the maps are installed; computeInstallationStatus treats it as the
     * installed-map check.
     */
    boolean hasLicenseData() {
        return OfflineLicenseManager.isMapsInstalled();
    }

    /*
        Co-ordinate Install
     */

    public void install(String country, UserProperties userProperties, Parameters parameters) {
        // Set before the load because checkInstallation, which runs later from the database
        // observer, reads both fields.
        this.userProperties = userProperties;
        this.parameters = parameters;
        AppLog.logIfInitialized(TAG, "install: map of " + userProperties + " using " + parameters);
        // load the stored installation status then check the installation
        loadInstallationStatus(country, parameters);
    }

    /**
     * There are three cases. With neither an archive nor installed maps the step fails, installed
     * maps go straight to success, and an archive alone starts the extraction task. The first and
     * last cases post the status here, while the success path posts through
     * onMapInstallationSuccess and returns.
     */
    void installMap() {
        // save the process flag as it will be cleared
        boolean appInBackground = installationEntity.installationStatus.background;
        // reinitialize it as it will be modified directly if all fine
        installationEntity.installationStatus = new InstallationStatus(InstallationStatus.Step.INSTALLATION);
        // set back the process flag to his original value
        installationEntity.installationStatus.background = appInBackground;
        if (!hasMapData() && !hasLicenseData()) {
            // the map data has been deleted
            AppLog.logIfInitialized(TAG, "installMap: maps have been lost");
            installationEntity.installationStatus.status = InstallationStatus.Status.FAILED;
        } else if (hasLicenseData()) {
            // change the status to complete directly
            AppLog.logIfInitialized(TAG, "installMap: map already installed set to complete");
            onMapInstallationSuccess();
            return;
        } else {
            installationEntity.installationStatus.status = InstallationStatus.Status.RUNNING;
            createMapInstallTask().start();
        }
        statusData.postValue(installationEntity.installationStatus);
    }

    // true when 50 MB or less of storage is available
    public boolean hasLowStorage() {
        // The limit is inclusive: exactly 52428800 bytes free counts as low.
        return FileUtils.getAvailableStorageBytes() <= 52428800L;
    }

    /**
     * Protected and called from the constructor before mapStorage and statusData exist. Injection
     * comes first because DownloadManager and LicenseDownloader are given coreController.
     */
    protected void initialize() {
        AppComponent appComponent = ZeneFleetApplication.getInstance().getAppComponent();
        appComponent.inject(this);
        appSettings = appComponent.getSyncStateComponent();
        database = AppDatabase.getInstance(context);
        downloadManager = new DownloadManager(context, coreController);
        licenseInstaller = new LicenseDownloader(coreController, this);
    }

    /**
     * Edits the current status object in place rather than a copy, then deletes the requested maps
     * after posting FAILED.
     */
    void onMapInstallationFailure() {
        AppLog.logIfInitialized(TAG, "onMapInstallationFailure");
        mapInstallTask = null;
        InstallationStatus status = installationEntity.installationStatus;
        status.status = InstallationStatus.Status.FAILED;
        // propagate error event to UI
        statusData.postValue(status);
        OfflineLicenseManager.clearRequestedMaps();
    }

    /**
     * Same as onMapInstallationFailure, except that maps moved to temp for an update are restored
     * on a background thread instead of deleted.
     */
    void onMapInstallationFailureAsync() {
        AppLog.logIfInitialized(TAG, "onMapInstallationFailure");
        mapInstallTask = null;
        InstallationStatus status = installationEntity.installationStatus;
        status.status = InstallationStatus.Status.FAILED;
        // propagate error event to UI
        statusData.postValue(status);
        runInBackground(OfflineLicenseManager::restoreMapsFromTemp);
    }

    /**
     * Observers get SUCCESS first, then COMPLETE about 250 ms later from completeInstallation,
     * while the driving session is restored on the main thread.
     */
    void onMapInstallationSuccess() {
        AppLog.logIfInitialized(TAG, "onMapInstallationSuccess");
        mapInstallTask = null;
        InstallationStatus status = installationEntity.installationStatus;
        status.status = InstallationStatus.Status.SUCCESS;
        // propagate success event to UI
        statusData.postValue(status);
        runInBackgroundDelayed(() -> completeInstallation(), 250L);
        runOnMainThread(() -> restoreDrivingAnalysis());
    }

    /**
     * Picks the retry by the step that failed. IDLE checks storage and downloads, DOWNLOAD
     * restarts the download, a license step fetches the licenses again, and INSTALLATION clears
     * the files and downloads again.
     */
    void retryInstall() {
        AppLog.logIfInitialized(TAG, "retryInstall due to an error " + installationEntity);
        switch (installationEntity.installationStatus.step) {
            case IDLE:
                retryInstallationFromIdle();
                break;
            case DOWNLOAD:
                retryInstallationFromDownload();
                break;
            case VALTARIO_LICENSE:
            case SYTERIX_LICENSE:
                licenseInstaller.downloadLicenses();
                break;
            case INSTALLATION:
                retryInstallationFromMapExtraction();
                break;
            default:
                // nothing to retry
                break;
        }
    }


    /**
     * Returns at once: the work moves to a background thread, and scheduleUpdateAll then switches
     * to the main thread.
     */
    public void installOrUpdateAll(String country, UserProperties userProperties, Parameters parameters) {
        runInBackground(() -> {
            scheduleUpdateAll(country, userProperties, parameters);
        });
    }


    public void installOrUpdateLicenses(String country, UserProperties userProperties, Parameters parameters) {
        runInBackground(() -> {
            scheduleUpdateLicenses(country, userProperties, parameters);
        });
    }

    public void installOrUpdateMaps(String country, UserProperties userProperties, Parameters parameters) {
        runInBackground(() -> {
            scheduleUpdateMaps(country, userProperties, parameters);
        });
    }

    /**
     * True when no entity is loaded yet, when its status is not an other status, or when an update
     * is running, which lets startUpdateInstall call install during its own update.
     */
    boolean canStartInstall() {
        boolean allow = installationEntity == null || !InstallationStatus.isOtherStatus(installationEntity.installationStatus);
        allow = ((installationEntity != null && InstallationStatus.isUpdateRunning(installationEntity.installationStatus)) || allow);
        return allow;
    }

    /**
     * errorCode 500 makes the next checkDataState for the same country and maps mode remove all
     * licenses and the requested maps through checkMapInstallationError, when licenceAuth matches
     * the device.
     */
    public void cancelInstall() {
        AppLog.logIfInitialized(TAG, "cancelInstall");
        // set cancelling status to true
        installationEntity.installationStatus = installationEntity.installationStatus.copy();
        installationEntity.installationStatus.step = InstallationStatus.Step.CANCELLED;
        installationEntity.installationStatus.status = InstallationStatus.Status.PENDING;
        installationEntity.errorCode = 500;
        InstallationStatus status = installationEntity.installationStatus;
        statusData.postValue(status);
    }

    /**
     * errorCode 0 deletes nothing on the next check, and UPDATE with PENDING makes a later
     * complete check only call checkMapUpdate.
     */
    public void cancelUpdate() {
        AppLog.logIfInitialized(TAG, "cancelUpdate");
        installationEntity.installationStatus = installationEntity.installationStatus.copy();
        installationEntity.installationStatus.step = InstallationStatus.Step.UPDATE;
        installationEntity.installationStatus.status = InstallationStatus.Status.PENDING;
        installationEntity.errorCode = 0;
        InstallationStatus status = installationEntity.installationStatus;
        statusData.postValue(status);
    }


    /**
     * Always ends by storing the country and maps mode and resetting errorCode to 0, so a stored
     * error is acted on only once.
     */
    void checkDataState(String country, String mapsMode) {
        AppLog.logIfInitialized(TAG, "checkDataState");
        if (installationEntity.mapsMode == null) {
            // migrate the download id saved by the previous model and drop the old preferences
            SharedPreferences oldSettings = context.getSharedPreferences("licencing_prefs", Context.MODE_PRIVATE);
            // Falls back to -1, the same value used elsewhere for no download, when the old
            // preferences hold no id.
            installationEntity.downloadId = oldSettings.getLong("MAP_DOWNLOAD_ID", -1L);
            oldSettings.edit().clear().apply();
            AppLog.logIfInitialized(TAG, "checkDataState no map data either a fresh install or an update from the previous model or logout");
        } else if (mapsMode.equals(installationEntity.mapsMode) && country.equals(installationEntity.countryCode)) {
            // same country and maps mode - check error to determine if error has happened previously
            if ((installationEntity.licenceAuth == 0 && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) ||
                    installationEntity.licenceAuth == 1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                // the licenses were issued for the other kind of device id so remove them
                AppLog.logIfInitialized(TAG, "checkDataState device runs Android 10 and uses the IMEI licenses");
                // Runs when licenceAuth is 0 on a device above P, or 1 on P and below; getPhoneId
                // reads the IMEI on P and below and the Android id above.
                OfflineLicenseManager.deleteAllLicenses();
            } else {
                checkMapInstallationError();
            }
        } else {
            // A change of country or maps mode clears both the licenses and the requested maps.
            AppLog.logIfInitialized(TAG, "checkDataState country code or maps mode has changed remove all map data");
            // different country or maps mode
            OfflineLicenseManager.deleteAllLicenses();
            OfflineLicenseManager.clearRequestedMaps();
        }
        // update the country of the installation
        installationEntity.countryCode = country;
        // update maps mode
        installationEntity.mapsMode = mapsMode;
        // reset error
        installationEntity.errorCode = 0;
    }

    /**
     * This is not a pure check. It deletes licenses and maps when the stored version is stale, and
     * it resets downloadId when the download manager no longer knows it. The order of the checks
     * sets the order of the steps: download, VALTARIO license, Syterix license, then extraction.
     */
    InstallationStatus computeInstallationStatus(String country, String mapVersion) {
        // Example: installed maps and a valid Valtario license without a Syterix license give
        // SYTERIX_LICENSE with RUNNING. With all three present but mapStorage reporting another
        // version, everything is deleted and the map flags are cleared while the license flags
        // stay true. The result is then the download branch: DOWNLOAD if the manager still knows
        // downloadId, else IDLE.
        boolean hasInstalledMap = hasLicenseData();
        boolean hasValidValtarioLicense = OfflineLicenseManager.hasValtarioLicenseFiles() && !OfflineLicenseManager.isLicenseExpired();
        boolean hasSyterixLicense = OfflineLicenseManager.hasSyterixLicense();
        boolean hasMapFile = hasMapData();
        if (hasInstalledMap && hasValidValtarioLicense && hasSyterixLicense) {
            AppLog.logIfInitialized(TAG, "checkFileSystem: installed map is valid");
            if (!mapStorage.isMapUpToDate(country, mapVersion)) {
                OfflineLicenseManager.deleteAllLicenses();
                OfflineLicenseManager.clearRequestedMaps();
                hasInstalledMap = false;
                hasMapFile = false;
            }

        }
        if (hasInstalledMap && hasValidValtarioLicense && hasSyterixLicense) {
            AppLog.logIfInitialized(TAG, "checkFileSystem: has map and valid license - nothing to do");
            return new InstallationStatus(InstallationStatus.Step.COMPLETE);
        } else {
            // map is not installed or licenses missing
            if (!hasInstalledMap && !hasMapFile) {
                // download
                InstallationStatus status;
                AppLog.logIfInitialized(TAG, "checkFileSystem: has no map download them");
                // An unknown download id is reset to -1 so that downloadMap starts a new download.
                // With 50 MB or less free, the IDLE status is FAILED, and checkInstallation stops
                // on that.
                if (!downloadManager.hasDownload(installationEntity.downloadId)) {
                    installationEntity.downloadId = -1L;
                    status = new InstallationStatus(InstallationStatus.Step.IDLE);
                    if (hasLowStorage()) {
                        status.status = InstallationStatus.Status.FAILED;
                    }
                } else {
                    // a download already exists
                    status = new InstallationStatus(InstallationStatus.Step.DOWNLOAD);
                }
                // background records whether an update is running; installMap and
                // completeInstallation carry this flag over into their fresh statuses.
                status.background = InstallationStatus.isUpdateRunning(installationEntity.installationStatus);
                return status;
            } else if (!hasValidValtarioLicense) {
                // install license
                AppLog.logIfInitialized(TAG, "checkFileSystem: has no valtario license install it");
                return new InstallationStatus(InstallationStatus.Step.VALTARIO_LICENSE, InstallationStatus.Status.RUNNING);
            } else if (!hasSyterixLicense) {
                AppLog.logIfInitialized(TAG, "checkFileSystem: has no Syterix license install it");
                return new InstallationStatus(InstallationStatus.Step.SYTERIX_LICENSE, InstallationStatus.Status.RUNNING);
            } else {
                // no extraction. start installation
                AppLog.logIfInitialized(TAG, "checkFileSystem: map not extracted");
                // Reached only when the archive is present, the maps are not installed and both
                // licenses are valid.
                return new InstallationStatus(InstallationStatus.Step.INSTALLATION);
            }
        }
    }


    Context getContext() {
        return this.context;
    }

    String getCountry() {
        return licensingManager.getCountry();
    }

    public MapInstallTask createMapInstallTask() {
        // Kept in mapInstallTask until a success or failure callback clears it.
        return mapInstallTask = new MapInstallTask(this);
    }

    MapInstallationEntity getInstallationEntity() {
        return installationEntity;
    }


}
