/*
 * Injects ConfirmationViewModel. injectMembers delegates to the app component, and the static
 * helpers assign controller and repository directly, relying on those fields being package-private
 * in this package.
 */
package app.viewmodel;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;

import onboarding.OnboardingManager;

import dagger.MembersInjector;

public final class ConfirmationViewModelInjector implements MembersInjector<ConfirmationViewModel> {
    /**
     * Sets both fields from the application's component.
     */
    @Override
    public void injectMembers(ConfirmationViewModel instance) {
        ZeneFleetApplication.getInstance().getAppComponent().inject(instance);
    }

    public static void injectController(ConfirmationViewModel instance, AccountController controller) {
        instance.controller = controller;
    }

    /**
     * Must run before any onboarding method is called, since they all dereference repository.
     */
    public static void injectRepository(ConfirmationViewModel instance, OnboardingManager repository) {
        instance.repository = repository;
    }
}
