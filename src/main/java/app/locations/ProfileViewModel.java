/*
 * Builds the profile shown to the user from three live sources and republishes it through one
 * LiveData. getProfile creates that LiveData and subscribes to user properties. A changed,
 * successful user result triggers loadParameters, whose first call subscribes to parameters.
 * onParametersLoaded then builds the Profile and drives loadVehicle, which subscribes to vehicle
 * properties when the user has a vehicle. Each path ends in updateProfile, which attaches the
 * vehicle and publishes a status-1 resource; the observers use observeForever, so onCleared
 * removes them.
 */
package app.locations;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.CompetitionsManager;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.ScoresFeedManager;
import com.oblazo.zenefleet.controller.VehicleController;
import com.oblazo.zenefleet.feature.sync.SyncService;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.VehicleProperties;
import com.oblazo.zenefleet.model.server.LeaderboardResponse;
import com.oblazo.zenefleet.view.profile.Profile;
import com.oblazo.zenefleet.view.profile.Vehicle;

import app.util.AppLog;
import app.util.Resource;
import app.viewmodel2.DrivingBaseViewModel;

import java.util.Map;

import javax.inject.Inject;

/**
 * Controller to manage profile
 */
public class ProfileViewModel extends DrivingBaseViewModel {
  private static final String tag = AppLog.tagFor(ProfileViewModel.class);

  /**
   * Scores feed manager
   */
  @Inject
  ScoresFeedManager scoresFeedManager;

  /**
   * Parameters controller
   */
  @Inject
  ParametersManager parametersController;

  /**
   * Vehicle controller
   */
  @Inject
  VehicleController vehicleController;

  private CompetitionsManager leaderboardController;

  // Profile live data
  private MutableLiveData<Resource<Profile>> profileLiveData;

  // User properties
  private UserProperties userProperties;

  // Parameters
  protected Parameters parameters;
  /**
   * Non-null once loadParameters has subscribed, and loadParameters uses null here to tell its
   * first call from later ones; onCleared resets it.
   */
  private LiveData<Parameters> parametersSource;

  // Vehicle properties
  private LiveData<Resource<VehicleProperties>> vehicleSource;
  /**
   * Stays null until a successful vehicle resource arrives; while null, setVehicleToProfile
   * attaches an empty Vehicle.
   */
  private VehicleProperties vehicleProperties;

  // Profile
  protected Profile profile;

  // Branding
  private String brandingLogo = "";

  /**
   * Constructor
   *
   * @param application App context
   */
  public ProfileViewModel(Application application) {
    // Members are injected after super, so the injected managers are null until this line
    // finishes; the competitions manager is built here directly.
    super(application);
    // Dependency injection
    ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    leaderboardController = new CompetitionsManager(application.getApplicationContext());
  }

  // Observers

  /**
   * User properties observer
   */
  private Observer<Resource<UserProperties>> userObserver = this::onUserRetrieved;

  /**
   * Parameters observer
   */
  private Observer<Parameters> parametersObserver = this::onParametersLoaded;

  /**
   * Vehicle properties observer
   */
  private Observer<Resource<VehicleProperties>> vehicleObserver = this::onVehicleLoaded;

  // Observer callbacks for loading data

  private void loadParameters() {
    // The first call only subscribes; the observer later calls back into this method through
    // onParametersLoaded and takes the else branch.
    if (parametersSource == null) {
      parametersSource = parametersController.getParameters();
      parametersSource.observeForever(parametersObserver);
    } else {
      if (parameters == null) {
        AppLog.logDebug(tag, "loadParameters: loading data");
      } else {
        // Get vehicle details too if user has vehicle
        if (userProperties.hasVehicle() && (vehicleProperties == null)) {
          loadVehicle();
        } else {
          updateProfile();
        }
      }
    }
  }

  private void loadVehicle() {
    if (userProperties.hasVehicle()) {
      if (vehicleSource == null) {
        // The vehicle id is read only when the user has a vehicle, and the fetch happens once per
        // source; later calls reuse the cached source.
        vehicleSource = vehicleController.fetchVehicleProperties(userProperties.getVehicleId());
        vehicleSource.observeForever(vehicleObserver);
      } else {
        // Status 1 is a successful load
        if ((vehicleSource.getValue() != null) && (vehicleSource.getValue().getStatus() == 1)) {
          onVehicleLoaded(vehicleSource.getValue());
        }
        if (vehicleProperties == null) {
          AppLog.logDebug(tag, "loadVehicle: loading data");
        } else {
          updateProfile();
        }
      }
    } else {
      updateProfile();
    }
  }

  private void onParametersLoaded(Parameters parameters) {
    this.parameters = parameters;
    // Treated as verified when the driver controller has no user value yet; a present user
    // supplies its own verified flag.
    boolean verified = (driverController.observeUser().getValue() == null) || driverController.observeUser().getValue().verified;
    // Relies on userProperties having been set by onUserRetrieved before the parameters
    // subscription was made.
    profile = new Profile(userProperties, this.parameters, verified);
    brandingLogo = parameters.getBrandingLogo();
    // With the source cached and parameters set, loadParameters now takes its second branch and
    // may publish the profile; loadVehicle then starts or reuses the vehicle fetch.
    loadParameters();
    loadVehicle();
  }

  private void onUserRetrieved(Resource<UserProperties> resource) {
    AppLog.logIfInitialized(tag, "onUserRetrieved:" + resource);
    if (resource != null) {
      if (Resource.isOk(resource)) {
        UserProperties userProperties = resource.getData();
        // Uses equals, so an equal re-emission does not restart the parameters and vehicle chain.
        if (!userProperties.equals(this.userProperties)) {
          this.userProperties = userProperties;
          loadParameters();
        }
      } else {
        // A result that is not ok passes its state on through copyFrom instead of building a
        // profile.
        Resource<Profile> profileResource = new Resource<>();
        profileResource.copyFrom(resource);
        profileLiveData.setValue(profileResource);
      }
    }
  }

  private void onVehicleLoaded(Resource<VehicleProperties> vehicleResource) {
    AppLog.logDebug(tag, "onVehicleLoaded: " + vehicleResource);
    // A result that is not ok keeps the previous vehicle properties but still republishes the
    // profile.
    if (Resource.isOk(vehicleResource)) {
      vehicleProperties = vehicleResource.getData();
    }
    updateProfile();
  }

  private void setVehicleToProfile() {
    if ((profile != null) && (parameters != null) && (userProperties != null)) {
      Vehicle vehicle;
      if (vehicleProperties != null) {
        AppLog.logDebug(tag, "setVehicleToProfile: set updated vehicle");
        vehicle = new Vehicle(vehicleProperties, parameters, userProperties);
      } else {
        AppLog.logDebug(tag, "setVehicleToProfile: set empty vehicle");
        vehicle = new Vehicle();
        vehicle.setUserProperties(userProperties);
        vehicle.setParametersProperties(parameters);
      }
      profile.setVehicle(vehicle);

      // Claimed only when the vehicle exists, its expense-claimed flag is exactly TRUE (null
      // counts as false) and it has a plate number.
      boolean claimed = vehicleProperties != null && Boolean.TRUE.equals(vehicleProperties.isExpenseClaimed()) && vehicleProperties.hasPlateNumber();

      // Notifications run only with the mileage manager parameter on, a claimed vehicle and at
      // least one journey; any other combination cancels them, so each profile update resyncs the
      // schedule.
      if (parameters.getMileageManager() && claimed && userProperties.getJourneys() > 0) {
        // Schedule mileage report notifications
        SyncService.scheduleMileageReportNotifications();
      } else {
        // Stop existing notifications
        SyncService.cancelMileageReportNotifications();
      }
    }
  }

  /**
   * Changes password
   *
   * @param oldPassword
   * @param newPassword
   */
  public LiveData<Resource<Void>> changePassword(String oldPassword, String newPassword) {
    // Returns null until the user properties have loaded; callers must handle that.
    // The backend's change-password request (current, new, confirmation), which also updates the sign-in.
    return userProperties != null ? driverController.changePassword(oldPassword, newPassword, newPassword) : null;
  }

  /**
   * Requests a refresh of the scores feed
   */
  public void requestRefresh() {
    scoresFeedManager.clearScoresFeed(true);
  }

  /**
   * Returns the white-label branding logo
   *
   * @return Branding logo
   */
  public String getBrandingLogo() {
    return brandingLogo;
  }

  public LiveData<Resource<LeaderboardResponse>> getLeaderboard() {
    return leaderboardController.getCompetitions();
  }

  // The following methods present other controller data

  /**
   * Returns live data for user profile;
   */
  public LiveData<Resource<Profile>> getProfile() {
    // A profile built before the vehicle arrived gets another vehicle load on each call, as long
    // as the user has a vehicle.
    if (profile != null && userProperties != null && profile.getVehicle() == null && userProperties.hasVehicle()) {
      loadVehicle();
    }
    if (profileLiveData == null) {
      profileLiveData = new MutableLiveData<>();
      // Subscribes once, together with creating the LiveData; onCleared sets profileLiveData back
      // to null, so a later call subscribes again.
      getUserPropertiesLiveData().observeForever(userObserver);
    }
    return profileLiveData;
  }

  /**
   * Returns whether a password change is allowed
   *
   * @return Password change allowed
   */
  public LiveData<Boolean> isPasswordChangeAllowed() {
    return driverController.isPasswordChangeAllowed();
  }

  /**
   * Clean up; clear all observers
   */
  @Override
  protected void onCleared() {
    super.onCleared();
    // Clear all Live Data sources
    getUserPropertiesLiveData().removeObserver(userObserver);
    // Resetting the cached sources makes the next loadParameters and loadVehicle subscribe again
    // instead of reusing detached LiveData.
    if (parametersSource != null) {
      parametersSource.removeObserver(parametersObserver);
      parametersSource = null;
    }
    if (vehicleSource != null) {
      vehicleSource.removeObserver(vehicleObserver);
      vehicleSource = null;
      vehicleProperties = null;
    }
    profileLiveData = null;
  }

  /**
   * Updates profile based on user properties and parameters
   */
  protected void updateProfile() {
    // Status 1 is a successful load
    Resource<Profile> profileResource = new Resource<>(1);
    // Compares by reference: a new UserProperties instance rebuilds the profile, carrying over
    // isFederated from the old one as the third argument. Requires profile and profileLiveData to
    // be non-null, which onParametersLoaded and getProfile provide.
    if (userProperties != profile.getUserProperties()) {
      profile = new Profile(userProperties, parameters, profile.isFederated());
    }
    setVehicleToProfile();
    profileResource.setData(profile);
    profileLiveData.setValue(profileResource);
  }

  /**
   * Saves profile
   *
   * @param profile Profile
   * @return Live Data
   */
  public LiveData<Resource<Void>> saveProfile(Profile profile) {
    // Only the fields the profile reports as changed are sent.
    Map<String, Object> properties = profile.getChanges();
    return userAccountController.setUserProperties(properties);
  }

}
