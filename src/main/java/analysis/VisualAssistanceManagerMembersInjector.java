package analysis;

import com.oblazo.zenefleet.controller.WorkingHoursTracker;

import dagger.MembersInjector;

public final class VisualAssistanceManagerMembersInjector implements MembersInjector<DrivingSession2> {

    /**
     * Sets the package-private field directly. This must run before the visual-assistance checks.
     */
    public static void injectSettingsProvider(DrivingSession2 instance, WorkingHoursTracker settingsProvider) {
        instance.settingsProvider = settingsProvider;
    }
}
