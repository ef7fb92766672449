/*
 * Turns controller streams into screen state. The constructor hooks MediatorLiveData objects to
 * user properties, driving session status, licensing status and the signed-in user, and the
 * handlers derive coin counts, fleet eligibility, a four-state drive status, an installation flag
 * and a detection flag. toggleDriveStatus sets a requested state and asks the session controller
 * to start or stop; the controller's next IDLE or RUNNING report then settles it. Parameters are
 * observed forever and lazily, for the branding logo and for a first-value snapshot, and onCleared
 * detaches those observers and the mediator sources.
 */
package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.AppSession;
import app.util.AppLog;
import app.util.Resource;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.GamificationManager;
import com.oblazo.zenefleet.driving.analysis.DrivingSession;
import com.oblazo.zenefleet.driving.detection.DrivingTrigger;
import com.oblazo.zenefleet.feature.licensing.InstallationStatus;
import com.oblazo.zenefleet.feature.licensing.LicensingController;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.TrophyData;
import com.oblazo.zenefleet.model.UserProperties;

// -------------------------------------------------------------------------------------------------
// Derived ViewModels.
// -------------------------------------------------------------------------------------------------

public class DrivingViewModel extends DrivingBaseViewModel {

    private static final String TAG = AppLog.tagFor(DrivingViewModel.class);

    public enum DriveStatus {
        STOPPED,
        START_REQUESTED,
        STARTED,
        STOP_REQUESTED,
    }

    /**
     * Last data from the user properties resource; while it is null, both coin values keep
     * whatever they held before.
     */
    protected UserProperties userProperties;

    protected MutableLiveData<Integer> brightCoins;
    protected MutableLiveData<Integer> customerCoins;

    protected MediatorLiveData<Boolean> fleetEligible;
    protected MediatorLiveData<DriveStatus> driveStatus;
    protected MediatorLiveData<Boolean> trophyAvailable;
    protected MediatorLiveData<Boolean> installationComplete;
    protected MediatorLiveData<Boolean> detectionState;

    DrivingSessionController drivingController;
    GamificationManager trophyRepository;

    LicensingController licensingManager;

    /**
     * Registered lazily by refreshCustomerCoins and removed in onCleared; null means not
     * registered.
     */
    protected Observer<Parameters> parametersObserver;

    private MutableLiveData<String> brandingLogo;

    /**
     * Same pattern, but registered by getBrandingLogo.
     */
    protected Observer<Parameters> brandingLogoObserver;

    @Override
    protected void onCleared() {

        super.onCleared();

        // removeSource matches by instance, so these detach only if the controllers return the
        // same LiveData objects they returned in the constructor.
        fleetEligible.removeSource(userAccountController.observeUserProperties());
        driveStatus.removeSource(drivingController.getStatusLiveData());

        installationComplete.removeSource(licensingManager.getStatusData());

        // Removing the observer to stop receiving updates
        if (brandingLogoObserver != null) {
            // observeForever has no lifecycle owner, so these observers stay registered until
            // removed here; clearing the field lets the lazy getters register again.
            AppSession.getInstance().getParametersRepository().getParameters().removeObserver(brandingLogoObserver);
            brandingLogoObserver = null;
        }

        // Removing the observer to stop receiving updates
        if (parametersObserver != null) {
            AppSession.getInstance().getParametersRepository().getParameters().removeObserver(parametersObserver);
            parametersObserver = null;
        }
    }

    private MutableLiveData<Parameters> parametersLiveData;

    /**
     * Holds the first non-null Parameters seen, and stays null until user properties have loaded
     * once, because that is when its observer is registered.
     */
    public MutableLiveData<Parameters> getParameters() {
        return parametersLiveData;
    }

    public DrivingViewModel(Application application) {

        super(application);

        // Must run before the addSource calls below, which use the injected controllers. super()
        // has already injected userAccountController and driverController.
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);

        brightCoins = new MutableLiveData<>();
        customerCoins = new MutableLiveData<>();

        fleetEligible = new MediatorLiveData<>();
        // Stays false until the first user properties arrive.
        fleetEligible.setValue(false);
        fleetEligible.addSource(userAccountController.observeUserProperties(), this::onUserPropertiesLoaded);

        driveStatus = new MediatorLiveData<>();
        // STOP_REQUESTED is ignored by toggleDriveStatus, so toggling does nothing until the
        // controller first reports IDLE or RUNNING.
        driveStatus.setValue(DriveStatus.STOP_REQUESTED);
        driveStatus.addSource(drivingController.getStatusLiveData(), this::onDrivingStatusChanged);

        trophyAvailable = new MediatorLiveData<>();

        installationComplete = new MediatorLiveData<>();
        installationComplete.addSource(licensingManager.getStatusData(), this::onInstallationUpdate);

        detectionState = new MediatorLiveData<>();
        detectionState.addSource(driverController.observeUser(), this::onDetectionUpdate);

        brandingLogo = new MutableLiveData<>();

        parametersLiveData = new MutableLiveData<>();
    }

    private void refreshCustomerCoins() {

        // Attached on the first properties load and kept; later loads skip this.
        if (parametersObserver == null) {
            parametersObserver = parameters -> storeParameters(parameters);
            AppSession.getInstance().getParametersRepository().getParameters().observeForever(parametersObserver);
        }

        if (userProperties != null) {
            // Missing coins count as 0.
            if (userProperties.getCoins() != null) {
                customerCoins.setValue(userProperties.getCoins().getCustomerCoins());

            } else {

                customerCoins.setValue(0);
            }
        }
    }

    private void updateFleetEligibility() {

        // Reads properties from AppSession, not from the field just set, and is true only for the
        // two listed fleet ids; null properties give false.
        final UserProperties properties = AppSession.getInstance().getUserProperties();

        final boolean isEligible = (properties != null)
                                   && ("zenefleet".equals(properties.getFleetId())
                                       || "brightmile-geo-tab".equals(properties.getFleetId()));

        fleetEligible.setValue(isEligible);
    }

    private void onDetectionUpdate(final app.auth.Authentication user) {
        detectionState.setValue(AccountController.isSignedIn(user));
    }

    private void onDrivingStatusChanged(final DrivingSession.Status status) {
        // Only IDLE and RUNNING change the status; any other value leaves a requested state in
        // place.
        switch (status) {
            case IDLE:
                driveStatus.setValue(DriveStatus.STOPPED);
                break;

            case RUNNING:
                driveStatus.setValue(DriveStatus.STARTED);
                break;

            default:
        }
    }

    private void updateBrandingLogo(final Parameters parameter) {

        if (parameter == null) {
            return;
        }

        // Posts only when the logo differs, so repeated Parameters with the same logo cause no
        // update.
        if ((this.brandingLogo.getValue() == null) || !this.brandingLogo.getValue().equals(parameter.getBrandingLogo())) {
            this.brandingLogo.postValue(parameter.getBrandingLogo());
        }

    }

    private void storeParameters(Parameters parameter) {

        if (parameter == null)
            return;

        // Keeps only the first value; later Parameters emissions are ignored.
        if (parametersLiveData.getValue() == null)
            parametersLiveData.setValue(parameter);
    }

    private void updateBrightCoins() {
        if (userProperties != null) {

            if (userProperties.getCoins() != null) {

                brightCoins.setValue(userProperties.getCoins().getBrightCoins());

            } else {

                brightCoins.setValue(0);
            }
        }
    }

    public MutableLiveData<Integer> getBrightCoins() {
        return brightCoins;
    }

    public LiveData<Boolean> getTrophyAvailable() {
        return trophyAvailable;
    }

    public MutableLiveData<Boolean> getFleetEligible() {
        return fleetEligible;
    }

    public MutableLiveData<DriveStatus> getDriveStatus() {
        return driveStatus;
    }

    public LiveData<Boolean> getInstallationComplete() {
        return installationComplete;
    }

    public LiveData<Boolean> getDetectionState() {
        return detectionState;
    }

    public LiveData<Resource<TrophyData>> getTrophies() {
        return trophyRepository.getTrophyData();
    }

    protected void onInstallationUpdate(final InstallationStatus status) {

        // Complete when there is a status and isOtherStatus is false for it or its background flag
        // is set; a null status counts as incomplete.
        boolean isComplete = (status != null) && (!InstallationStatus.isOtherStatus(status) || status.background);

        AppLog.logIfInitialized(TAG, "onInstallationUpdate: isComplete " + isComplete + " status " + status);

        installationComplete.setValue(isComplete);
    }

    protected void onUserPropertiesLoaded(final Resource<UserProperties> userPropertyResource) {

        // When getData is null, the coin updates below keep their earlier values, while fleet
        // eligibility is still recomputed from AppSession.
        userProperties = userPropertyResource.getData();
        updateBrightCoins();
        refreshCustomerCoins();
        updateFleetEligibility();
    }

    public void toggleDriveStatus() {

        if (driveStatus.getValue() == null) {
            AppLog.logDebug(TAG, "toggleDriveStatus ignored");
            return;
        }

        AppLog.logDebug(TAG, "toggleDriveStatus");

        // postValue defers the change to the main thread, so getValue returns the old state until
        // it is dispatched. START_REQUESTED and STOP_REQUESTED fall to the default branch and are
        // ignored.
        final DriveStatus status = driveStatus.getValue();
        switch (status) {

            case STOPPED:
                driveStatus.postValue(DriveStatus.START_REQUESTED);
                drivingController.startDrivingSession(DrivingTrigger.getManualStartInstance());
                break;

            case STARTED:
                driveStatus.postValue(DriveStatus.STOP_REQUESTED);
                drivingController.stopDrivingSession(DrivingTrigger.getManualStopInstance());
                break;

            default:
                AppLog.logDebug(TAG, "toggleDriveStatus: unexpected status " + status + " ignore");
        }
    }

    public LiveData<String> getBrandingLogo() {

        // The first call registers a forever observer; the returned value stays null until
        // Parameters are emitted.
        if (brandingLogoObserver == null) {
            brandingLogoObserver = parameters -> updateBrandingLogo(parameters);
            AppSession.getInstance().getParametersRepository().getParameters().observeForever(brandingLogoObserver);
        }
        return this.brandingLogo;
    }
}
