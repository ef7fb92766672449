/*
 * Implements Dagger's MembersInjector for HomeViewModel. It keeps one provider per injectable
 * field, and injectMembers takes one instance from each provider and writes it straight into the
 * view model's package-private fields through the static setters. The view model's constructor
 * calls its component's injectHomeViewModel, so these fields are filled before the constructor
 * uses them.
 */
package app.viewmodel2;

import com.oblazo.zenefleet.controller.GamificationManager;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.SkillsBuilderLocaleHelper;
import com.oblazo.zenefleet.feature.licensing.LicensingController;

import app.notifications2.NotificationsGenerator;
import app.notifications2.NotificationsManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeViewModelInjector implements MembersInjector<HomeViewModel> {
	private final Provider<DrivingSessionController> drivingSessionControllerProvider;
	private final Provider<GamificationManager> gamificationManagerProvider;
	private final Provider<LicensingController> mapInstallManagerProvider;
	private final Provider<NotificationsGenerator> notificationsGeneratorProvider;
	private final Provider<NotificationsManager> notificationsManagerProvider;
	private final Provider<SkillsBuilderLocaleHelper> skillsBuilderLocaleHelperProvider;

/**
 * Stores the six providers. Nothing is fetched until injectMembers runs, so creating the injector
 * creates no controllers.
 */
public HomeViewModelInjector(Provider<DrivingSessionController> drivingSessionControllerProvider,
		Provider<GamificationManager> gamificationManagerProvider,
		Provider<LicensingController> mapInstallManagerProvider,
		Provider<NotificationsGenerator> notificationsGeneratorProvider,
		Provider<NotificationsManager> notificationsManagerProvider,
		Provider<SkillsBuilderLocaleHelper> skillsBuilderLocaleHelperProvider){
	this.drivingSessionControllerProvider=drivingSessionControllerProvider;
	this.gamificationManagerProvider=gamificationManagerProvider;
	this.mapInstallManagerProvider=mapInstallManagerProvider;
	this.notificationsGeneratorProvider=notificationsGeneratorProvider;
	this.notificationsManagerProvider=notificationsManagerProvider;
	this.skillsBuilderLocaleHelperProvider=skillsBuilderLocaleHelperProvider;
}

@Override
public void injectMembers(HomeViewModel target){
	setDrivingSessionController(target, drivingSessionControllerProvider.get());
	setGamificationManager(target, gamificationManagerProvider.get());
	setMapInstallManager(target, mapInstallManagerProvider.get());
	setNotificationsGenerator(target, notificationsGeneratorProvider.get());
	setNotificationsManager(target, notificationsManagerProvider.get());
	setSkillsBuilderLocaleHelper(target, skillsBuilderLocaleHelperProvider.get());
}


/**
 * The static setters let code outside the injector assign a single field of an existing view
 * model. Each one assigns whatever it is given, including null.
 */
public static void setDrivingSessionController(HomeViewModel target, DrivingSessionController drivingSessionController){
	target.drivingSessionController=drivingSessionController;
}
public static void setGamificationManager(HomeViewModel target, GamificationManager gamificationManager){
	target.gamificationManager=gamificationManager;
}
public static void setMapInstallManager(HomeViewModel target, LicensingController mapInstallManager){
	target.mapInstallManager=mapInstallManager;
}
public static void setNotificationsGenerator(HomeViewModel target, NotificationsGenerator notificationsGenerator){
	target.notificationsGenerator=notificationsGenerator;
}
public static void setNotificationsManager(HomeViewModel target, NotificationsManager notificationsManager){
	target.notificationsManager=notificationsManager;
}
public static void setSkillsBuilderLocaleHelper(HomeViewModel target, SkillsBuilderLocaleHelper skillsBuilderLocaleHelper){
	target.skillsBuilderLocaleHelper=skillsBuilderLocaleHelper;
}
}
