/*
 * Fills FeedbackViewModel's two controller fields from providers. injectMembers takes one value
 * from each provider per call and assigns it through the static helpers. Those helpers write the
 * package-private fields directly, so the fields must stay visible within app.api2.
 */
package app.api2;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.UserAccountController;

import dagger.MembersInjector;

public final class FeedbackViewModel_MembersInjector implements MembersInjector<FeedbackViewModel> {
    private final javax.inject.Provider<AccountController> authControllerProvider;

    private final javax.inject.Provider<UserAccountController> profileControllerProvider;

    public FeedbackViewModel_MembersInjector(javax.inject.Provider<AccountController> authControllerProvider, javax.inject.Provider<UserAccountController> profileControllerProvider) {
        this.authControllerProvider = authControllerProvider;
        this.profileControllerProvider = profileControllerProvider;
    }

    @Override
    public void injectMembers(FeedbackViewModel instance) {
        // Each call asks the provider again, so whether the same controller instance is reused
        // depends on how the provider is scoped.
        injectAuthController(instance, authControllerProvider.get());
        injectProfileController(instance, profileControllerProvider.get());
    }


    public static void injectAuthController(FeedbackViewModel instance, AccountController authController) {
        instance.authController = authController;
    }

    public static void injectProfileController(FeedbackViewModel instance, UserAccountController profileController) {
        instance.profileController = profileController;
    }
}
