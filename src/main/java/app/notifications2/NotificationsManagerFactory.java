/*
 * Supplies a new NotificationsManager on each get() call. It resolves an AccountController, a
 * UserAccountController and a NotificationsGenerator from the three providers it holds. The static
 * create method wraps the constructor, and newInstance builds a manager from dependencies that are
 * already resolved, which is also how get() assembles its result.
 */
package app.notifications2;

import javax.inject.Provider;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.UserAccountController;

public final class NotificationsManagerFactory implements Provider {
    /**
     * Providers are stored unresolved; each is read only inside get().
     */
    private final Provider<AccountController> accountControllerProvider;

    private final Provider<UserAccountController> userAccountControllerProvider;

    private final Provider<NotificationsGenerator> notificationsGeneratorProvider;

    public NotificationsManagerFactory(Provider<AccountController> accountControllerProvider, Provider<UserAccountController> userAccountControllerProvider, Provider<NotificationsGenerator> notificationsGeneratorProvider) {
        this.accountControllerProvider = accountControllerProvider;
        this.userAccountControllerProvider = userAccountControllerProvider;
        this.notificationsGeneratorProvider = notificationsGeneratorProvider;
    }

    public static NotificationsManagerFactory create(Provider<AccountController> accountControllerProvider, Provider<UserAccountController> userAccountControllerProvider, Provider<NotificationsGenerator> notificationsGeneratorProvider) {
        // Equivalent to calling the constructor with the same three providers.
        return new NotificationsManagerFactory(accountControllerProvider, userAccountControllerProvider, notificationsGeneratorProvider);
    }

    public static NotificationsManager newInstance(AccountController accountController, UserAccountController userAccountController, NotificationsGenerator notificationsGenerator) {
        // Builds a manager directly from resolved dependencies, with no provider involved.
        return new NotificationsManager(accountController, userAccountController, notificationsGenerator);
    }

    @Override
    public NotificationsManager get() {
        // Calls get() on all three held Provider values every time, in the constructor's argument
        // order: account controller, user account controller, then notifications generator.
        return newInstance(this.accountControllerProvider.get(), this.userAccountControllerProvider.get(), this.notificationsGeneratorProvider.get());
    }
}
