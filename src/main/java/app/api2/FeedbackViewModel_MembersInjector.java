package app.api2;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.UserAccountController;

import dagger.MembersInjector;

/**
 * Static setters that write the package-private fields of FeedbackViewModel. They depend on both
 * classes sharing a package.
 */
public final class FeedbackViewModel_MembersInjector implements MembersInjector<FeedbackViewModel> {

    public static void injectAuthController(FeedbackViewModel instance, AccountController authController) {
        instance.authController = authController;
    }

    public static void injectProfileController(FeedbackViewModel instance, UserAccountController profileController) {
        instance.profileController = profileController;
    }
}
