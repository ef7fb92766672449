package analysis;

import javax.inject.Provider;

import com.oblazo.zenefleet.controller.WorkingHoursTracker;

import dagger.MembersInjector;

public final class VisualAssistanceManagerMembersInjector implements MembersInjector<VisualAssistanceManager> {
  private final Provider<WorkingHoursTracker> settingsProviderProvider;

  public VisualAssistanceManagerMembersInjector(Provider<WorkingHoursTracker> settingsProviderProvider) {
    this.settingsProviderProvider = settingsProviderProvider;
  }

  @Override
  public void injectMembers(VisualAssistanceManager instance) {
    injectSettingsProvider(instance, settingsProviderProvider.get());
  }

    /**
     * Sets the package-private field directly. This must run before the visual-assistance checks.
     */
    public static void injectSettingsProvider(VisualAssistanceManager instance, WorkingHoursTracker settingsProvider) {
        instance.settingsProvider = settingsProvider;
    }
}
