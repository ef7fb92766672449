/*
 * Dagger members injector for VisualAssistanceManager: it takes a WorkingHoursTracker from its
 * provider and assigns it to the manager's field.
 */
package analysis;

import javax.inject.Provider;

import com.oblazo.zenefleet.controller.WorkingHoursTracker;

import dagger.MembersInjector;

public final class VisualAssistanceManagerMembersInjector implements MembersInjector<VisualAssistanceManager> {
  private final Provider<WorkingHoursTracker> workingHoursTrackerProvider;

  public VisualAssistanceManagerMembersInjector(Provider<WorkingHoursTracker> workingHoursTrackerProvider) {
    this.workingHoursTrackerProvider = workingHoursTrackerProvider;
  }

  @Override
  public void injectMembers(VisualAssistanceManager instance) {
    // Asks the provider for a tracker on each injection.
    injectWorkingHoursTracker(instance, workingHoursTrackerProvider.get());
  }

    public static void injectWorkingHoursTracker(VisualAssistanceManager instance, WorkingHoursTracker workingHoursTracker) {
        instance.workingHoursTracker = workingHoursTracker;
    }
}
