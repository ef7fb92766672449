package com.oblazo.zenefleet.feature.sync;

import app.notifications2.NotificationsManager;

import dagger.MembersInjector;

public final class NotificationSyncJob_MembersInjector implements MembersInjector<NotificationSyncJob> {
  /**
   * Writes the field directly, so notificationsManager must stay visible within the package.
   */
  public static void injectNotificationsManager(NotificationSyncJob instance,
      NotificationsManager notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }
}
