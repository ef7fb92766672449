package onboarding;

import app.permissions.BasePermissionChecker;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.feature.licensing.LicensingController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the four injected fields of MessageRepository from their providers.
 */
public final class MessageRepository_MembersInjector implements MembersInjector<MessageRepository> {
  private final Provider<AccountController> accountControllerProvider;

  private final Provider<UserAccountController> userAccountControllerProvider;

  private final Provider<BasePermissionChecker> permissionCheckerProvider;

  private final Provider<LicensingController> licensingControllerProvider;

  public MessageRepository_MembersInjector(Provider<AccountController> accountControllerProvider,
      Provider<UserAccountController> userAccountControllerProvider,
      Provider<BasePermissionChecker> permissionCheckerProvider,
      Provider<LicensingController> licensingControllerProvider) {
    this.accountControllerProvider = accountControllerProvider;
    this.userAccountControllerProvider = userAccountControllerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.licensingControllerProvider = licensingControllerProvider;
  }

  public static MembersInjector<MessageRepository> create(Provider<AccountController> accountControllerProvider,
      Provider<UserAccountController> userAccountControllerProvider,
      Provider<BasePermissionChecker> permissionCheckerProvider,
      Provider<LicensingController> licensingControllerProvider) {
    return new MessageRepository_MembersInjector(accountControllerProvider, userAccountControllerProvider, permissionCheckerProvider, licensingControllerProvider);
  }

  @Override
  public void injectMembers(MessageRepository instance) {
    injectAccountController(instance, accountControllerProvider.get());
    injectUserAccountController(instance, userAccountControllerProvider.get());
    injectPermissionChecker(instance, permissionCheckerProvider.get());
    injectLicensingController(instance, licensingControllerProvider.get());
  }

  public static void injectAccountController(MessageRepository instance, AccountController accountController) {
    instance.accountController = accountController;
  }

  public static void injectUserAccountController(MessageRepository instance, UserAccountController userAccountController) {
    instance.userAccountController = userAccountController;
  }

  public static void injectPermissionChecker(MessageRepository instance, BasePermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  public static void injectLicensingController(MessageRepository instance, LicensingController licensingController) {
    instance.licensingController = licensingController;
  }
}
