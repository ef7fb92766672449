package app.injection.sensor;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.feature.scheduler.sensor.SensorDataUploadWorker;
import inject.MembersInjector;

public final class SensorDataUploadWorkerInjector implements MembersInjector<SensorDataUploadWorker> {
  /**
   * Assigns the field directly, so authManager must stay accessible from this package.
   */
  public static void injectController(SensorDataUploadWorker instance, AccountController controller) {
    instance.authManager = controller;
  }
}
