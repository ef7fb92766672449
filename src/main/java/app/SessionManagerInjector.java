/*
 * Member injector for AppSession: injectMembers hands the session to the application component,
 * and the static setters write AppSession's package-private fields one by one.
 */
package app;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.GamificationManager;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.PillarDataManager;
import com.oblazo.zenefleet.controller.WorkingHoursTracker;
import com.oblazo.zenefleet.controller.TrainingManager;
import com.oblazo.zenefleet.controller.TripManager;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.feature.licensing.LicensingController;

import ci.AnalyticsEvents;

import app.notifications2.NotificationsManager;
import app.odometer.OdometerReadingRepository;

import dagger.MembersInjector;

/**
 * Each setter overwrites a package-private AppSession field directly, so those fields must stay
 * package-visible. AppSession uses analytics, authController, userRepository, tripManager and
 * drivingController without null checks, so all of these must be set before initialize or
 * startAppSession runs. userRepository is also needed in the constructor, right after
 * initDependencies.
 */
public final class SessionManagerInjector implements MembersInjector<AppSession> {
    /**
     * Sets every field below from the application's component.
     */
    @Override
    public void injectMembers(AppSession instance) {
        // The same component call initDependencies makes, so either route fills the fields.
        ZeneFleetApplication.getInstance().getAppComponent().inject(instance);
    }

    public static void setAnalytics(AppSession instance, AnalyticsEvents analytics) {
        instance.analytics = analytics;
    }

    /**
     * initialize subscribes to this controller's user stream.
     */
    public static void setAuthController(AppSession instance, AccountController authController) {
        instance.authController = authController;
    }

    public static void setDrivingController(AppSession instance, DrivingSessionController drivingController) {
        instance.drivingController = drivingController;
    }

    public static void setGamificationManager(AppSession instance, GamificationManager gamificationManager) {
        instance.gamificationManager = gamificationManager;
    }

    public static void setLicensingController(AppSession instance, LicensingController licensingController) {
        instance.licensingController = licensingController;
    }

    public static void setNotificationsManager(AppSession instance, NotificationsManager notificationsManager) {
        // stopAppSession deletes local notifications through this manager.
        instance.notificationsManager = notificationsManager;
    }

    public static void setOdometerReadingRepository(AppSession instance, OdometerReadingRepository odometerReadingRepository) {
        instance.odometerReadingRepository = odometerReadingRepository;
    }

    /**
     * loadParameters returns this repository's stream.
     */
    public static void setParametersRepository(AppSession instance, ParametersManager parametersRepository) {
        instance.parametersRepository = parametersRepository;
    }

    public static void setPillarDataManager(AppSession instance, PillarDataManager pillarDataManager) {
        instance.pillarDataManager = pillarDataManager;
    }

    public static void setTrainingManager(AppSession instance, TrainingManager trainingManager) {
        instance.trainingManager = trainingManager;
    }

    /**
     * startDrivingModules uses this even in hardware mode.
     */
    public static void setTripManager(AppSession instance, TripManager tripManager) {
        instance.tripManager = tripManager;
    }

    public static void setUserRepository(AppSession instance, UserAccountController userRepository) {
        instance.userRepository = userRepository;
    }

    public static void setWorkingHoursTracker(AppSession instance, WorkingHoursTracker workingHoursTracker) {
        // Receives both user properties and parameters, with their defaults applied after each.
        instance.workingHoursTracker = workingHoursTracker;
    }
}
