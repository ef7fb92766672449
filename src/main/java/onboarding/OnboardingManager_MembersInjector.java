/*
 * Fills the four package-visible fields of OnboardingManager that have no constructor argument. A
 * factory call keeps one provider per field. Each injectMembers call then asks every provider for
 * a value and stores it through the static inject methods. Those methods can also be called alone
 * to set a single field, for example from a component that already holds the value.
 */
package onboarding;

import app.permissions.BasePermissionChecker;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.feature.licensing.LicensingController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the four injected fields of OnboardingManager from their providers.
 */
public final class OnboardingManager_MembersInjector implements MembersInjector<OnboardingManager> {
  private final Provider<AccountController> accountControllerProvider;

  private final Provider<UserAccountController> userAccountControllerProvider;

  private final Provider<BasePermissionChecker> permissionCheckerProvider;

  private final Provider<LicensingController> licensingControllerProvider;

  /**
   * Only keeps the providers; no value is fetched until injectMembers runs.
   */
  public OnboardingManager_MembersInjector(Provider<AccountController> accountControllerProvider,
      Provider<UserAccountController> userAccountControllerProvider,
      Provider<BasePermissionChecker> permissionCheckerProvider,
      Provider<LicensingController> licensingControllerProvider) {
    this.accountControllerProvider = accountControllerProvider;
    this.userAccountControllerProvider = userAccountControllerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.licensingControllerProvider = licensingControllerProvider;
  }

  public static MembersInjector<OnboardingManager> create(Provider<AccountController> accountControllerProvider,
      Provider<UserAccountController> userAccountControllerProvider,
      Provider<BasePermissionChecker> permissionCheckerProvider,
      Provider<LicensingController> licensingControllerProvider) {
    return new OnboardingManager_MembersInjector(accountControllerProvider, userAccountControllerProvider, permissionCheckerProvider, licensingControllerProvider);
  }

  @Override
  public void injectMembers(OnboardingManager instance) {
    // Each call fetches from every provider again, in this field order. Whether a provider hands
    // back a new or a shared instance depends on how it is bound, not on this class.
    injectAccountController(instance, accountControllerProvider.get());
    injectUserAccountController(instance, userAccountControllerProvider.get());
    injectPermissionChecker(instance, permissionCheckerProvider.get());
    injectLicensingController(instance, licensingControllerProvider.get());
  }

  /**
   * A plain field assignment: it replaces any earlier value and stores null without a check. The
   * same holds for the three methods below.
   */
  public static void injectAccountController(OnboardingManager instance, AccountController accountController) {
    instance.accountController = accountController;
  }

  public static void injectUserAccountController(OnboardingManager instance, UserAccountController userAccountController) {
    instance.userAccountController = userAccountController;
  }

  public static void injectPermissionChecker(OnboardingManager instance, BasePermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  public static void injectLicensingController(OnboardingManager instance, LicensingController licensingController) {
    instance.licensingController = licensingController;
  }
}
