/*
 * Injects AccountViewModel's two dependencies. injectMembers hands the whole object to the app
 * component, while the static helpers set controller and userRepository directly; that works
 * because those fields are package-private in this same package.
 */
package app.viewmodel;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.UserAccountController;

import dagger.MembersInjector;

public final class AccountViewModelInjector implements MembersInjector<AccountViewModel> {
    /**
     * Sets both fields from the application's component.
     */
    @Override
    public void injectMembers(AccountViewModel instance) {
        ZeneFleetApplication.getInstance().getAppComponent().inject(instance);
    }

    public static void injectUserController(AccountViewModel instance, AccountController userController) {
        instance.controller = userController;
    }

    public static void injectUserRepository(AccountViewModel instance, UserAccountController userRepository) {
        instance.userRepository = userRepository;
    }
}
