package app.injection.sensor;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.feature.scheduler.sensor.SensorDataUploadWorker;
import dagger.MembersInjector;

public final class SensorDataUploadWorkerInjector implements MembersInjector<SensorDataUploadWorker> {
  /**
   * Sets the field from the application's component.
   */
  @Override
  public void injectMembers(SensorDataUploadWorker instance) {
    ZeneFleetApplication.getInstance().getAppComponent().inject(instance);
  }

  /**
   * Assigns the field directly, so authManager must stay accessible from this package.
   */
  public static void injectController(SensorDataUploadWorker instance, AccountController controller) {
    instance.authManager = controller;
  }
}
