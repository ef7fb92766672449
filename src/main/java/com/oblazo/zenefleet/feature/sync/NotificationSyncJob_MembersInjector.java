/*
 * Dagger members injector that fills NotificationSyncJob's package-visible notificationsManager
 * field from a provider.
 */
package com.oblazo.zenefleet.feature.sync;

import javax.inject.Provider;

import app.notifications2.NotificationsManager;

import dagger.MembersInjector;

public final class NotificationSyncJob_MembersInjector implements MembersInjector<NotificationSyncJob> {
  private final Provider<NotificationsManager> notificationsManagerProvider;

  public NotificationSyncJob_MembersInjector(Provider<NotificationsManager> notificationsManagerProvider) {
    this.notificationsManagerProvider = notificationsManagerProvider;
  }

  @Override
  public void injectMembers(NotificationSyncJob instance) {
    // Asks the provider for an instance on each injection; whether that instance is shared depends
    // on the provider's binding.
    injectNotificationsManager(instance, notificationsManagerProvider.get());
  }

  public static void injectNotificationsManager(NotificationSyncJob instance,
      NotificationsManager notificationsManager) {
    // Direct field assignment works because the field is not private and both classes share a
    // package.
    instance.notificationsManager = notificationsManager;
  }
}
