/*
 * Copies two provider results into NotificationsViewModel's package-private fields. The providers
 * are stored when the injector is built, through the constructor or create(). injectMembers later
 * asks each provider for a value and stores it through the static inject methods. A caller that
 * already holds a generator or a manager can call those static methods directly.
 */
package app.notifications;

import app.notifications2.NotificationsGenerator;
import app.notifications2.NotificationsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns NotificationsViewModel's own injected fields; the base fields are set by DrivingBaseViewModel_MembersInjector.
 */
public final class NotificationsViewModel_MembersInjector implements MembersInjector<NotificationsViewModel> {
  private final Provider<NotificationsGenerator> notificationsGeneratorProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  public NotificationsViewModel_MembersInjector(Provider<NotificationsGenerator> notificationsGeneratorProvider,
      Provider<NotificationsManager> notificationsManagerProvider) {
    this.notificationsGeneratorProvider = notificationsGeneratorProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
  }

  public static MembersInjector<NotificationsViewModel> create(Provider<NotificationsGenerator> notificationsGeneratorProvider,
      Provider<NotificationsManager> notificationsManagerProvider) {
    return new NotificationsViewModel_MembersInjector(notificationsGeneratorProvider, notificationsManagerProvider);
  }

  @Override
  public void injectMembers(NotificationsViewModel instance) {
    injectNotificationsGenerator(instance, notificationsGeneratorProvider.get());
    injectNotificationsManager(instance, notificationsManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectNotificationsGenerator(NotificationsViewModel instance, NotificationsGenerator notificationsGenerator) {
    instance.notificationsGenerator = notificationsGenerator;
  }

  public static void injectNotificationsManager(NotificationsViewModel instance, NotificationsManager notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }
}
