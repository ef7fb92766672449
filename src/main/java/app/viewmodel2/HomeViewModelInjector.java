package app.viewmodel2;

import com.oblazo.zenefleet.controller.GamificationManager;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.SkillsBuilderLocaleHelper;
import com.oblazo.zenefleet.feature.licensing.LicensingController;

import app.notifications2.NotificationsGenerator;
import app.notifications2.NotificationsManager;

import dagger.MembersInjector;

/**
 * One static setter per package-private HomeViewModel field. Each assigns the value as given, with
 * no null check, so a null argument leaves that dependency null.
 */
public final class HomeViewModelInjector implements MembersInjector<HomeViewModel> {

public static void setSessionRepository(HomeViewModel target, DrivingSessionController sessionRepository){
	target.sessionRepository=sessionRepository;
}
public static void setDataRepository(HomeViewModel target, GamificationManager dataRepository){
	target.dataRepository=dataRepository;
}
public static void setMapInstallManager(HomeViewModel target, LicensingController mapInstallManager){
	target.mapInstallManager=mapInstallManager;
}
public static void setTrophyController(HomeViewModel target, NotificationsGenerator trophyController){
	target.trophyController=trophyController;
}
public static void setDrivingController(HomeViewModel target, NotificationsManager drivingController){
	target.drivingController=drivingController;
}
public static void setSettingsRepository(HomeViewModel target, SkillsBuilderLocaleHelper settingsRepository){
	target.settingsRepository=settingsRepository;
}
}
