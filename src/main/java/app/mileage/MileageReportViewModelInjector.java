/*
 * Dagger members injector for MileageReportViewModel: injectMembers asks each of the four
 * providers for an instance and writes it into the matching package-private field through a static
 * helper. The helpers are public and static, so they can be called without an injector instance;
 * they can reach those fields only because this class shares the view model's package.
 */
package app.mileage;

import com.oblazo.zenefleet.controller.MileageReportController;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.TripManager;
import com.oblazo.zenefleet.controller.VehicleController;

/**
 * Injects dependencies into instances of {@link MileageReportViewModel}.
 */
public final class MileageReportViewModelInjector implements dagger.MembersInjector<MileageReportViewModel> {
    private final javax.inject.Provider<MileageReportController> mileageRepositoryProvider;

    private final javax.inject.Provider<ParametersManager> parametersRepositoryProvider;

    private final javax.inject.Provider<TripManager> tripRepositoryProvider;

    private final javax.inject.Provider<VehicleController> vehicleControllerProvider;

    /**
     * Providers are stored, not resolved; nothing is fetched until injectMembers runs.
     */
    public MileageReportViewModelInjector(javax.inject.Provider<MileageReportController> mileageRepositoryProvider, javax.inject.Provider<ParametersManager> parametersRepositoryProvider, javax.inject.Provider<TripManager> tripRepositoryProvider, javax.inject.Provider<VehicleController> vehicleControllerProvider) {
        this.mileageRepositoryProvider = mileageRepositoryProvider;
        this.parametersRepositoryProvider = parametersRepositoryProvider;
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.vehicleControllerProvider = vehicleControllerProvider;
    }

    @Override
    public void injectMembers(MileageReportViewModel instance) {
        // Each injection calls get() on every provider, so whether instances are shared between
        // view models depends on how those providers are scoped.
        injectMileageRepository(instance, mileageRepositoryProvider.get());
        injectParametersRepository(instance, parametersRepositoryProvider.get());
        injectTripRepository(instance, tripRepositoryProvider.get());
        injectVehicleController(instance, vehicleControllerProvider.get());
    }


  /**
   * Writes straight into the field, replacing any earlier value; a null argument is stored as is.
   */
  public static void injectMileageRepository(MileageReportViewModel instance, MileageReportController mileageRepository) {
    instance.mileageRepository = mileageRepository;
  }

  public static void injectParametersRepository(MileageReportViewModel instance, ParametersManager parametersRepository) {
    instance.parametersRepository = parametersRepository;
  }

  public static void injectTripRepository(MileageReportViewModel instance, TripManager tripRepository) {
    instance.tripRepository = tripRepository;
  }

  public static void injectVehicleController(MileageReportViewModel instance, VehicleController vehicleController) {
    instance.vehicleController = vehicleController;
  }
}
