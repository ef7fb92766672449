package app.notifications2;

import an.a_2;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.UserAccountController;

/**
 * Each get() builds a new NotificationsManager; this class caches nothing and performs no checks
 * on the held values.
 */
public final class ControllerFactory implements a_2 {
    private final a_2<AccountController> accountControllerProvider;

    private final a_2<UserAccountController> userAccountControllerProvider;

    private final a_2<NotificationsGenerator> notificationsGeneratorProvider;

    public ControllerFactory(a_2<AccountController> accountControllerProvider, a_2<UserAccountController> userAccountControllerProvider, a_2<NotificationsGenerator> notificationsGeneratorProvider) {
        this.accountControllerProvider = accountControllerProvider;
        this.userAccountControllerProvider = userAccountControllerProvider;
        this.notificationsGeneratorProvider = notificationsGeneratorProvider;
    }

    public static ControllerFactory create(a_2<AccountController> accountControllerProvider, a_2<UserAccountController> userAccountControllerProvider, a_2<NotificationsGenerator> notificationsGeneratorProvider) {
        return new ControllerFactory(accountControllerProvider, userAccountControllerProvider, notificationsGeneratorProvider);
    }

    public static NotificationsManager newInstance(AccountController accountController, UserAccountController userAccountController, NotificationsGenerator notificationsGenerator) {
        return new NotificationsManager(accountController, userAccountController, notificationsGenerator);
    }

    @Override
    public NotificationsManager get() {
        // Calls get() on all three held a_2 values every time, in the constructor's argument
        // order: account controller, user account controller, then notifications generator.
        return newInstance(this.accountControllerProvider.get(), this.userAccountControllerProvider.get(), this.notificationsGeneratorProvider.get());
    }
}
