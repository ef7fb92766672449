package app.viewmodel;

import com.oblazo.zenefleet.controller.AccountController;

import app.message.MessageRepository;

import injector.MembersInjector;

/**
 * Assigns ConfirmationViewModel's package-private fields directly, so it must stay in the same
 * package.
 */
public final class ConfirmationViewModelInjector implements MembersInjector<ConfirmationViewModel> {
    public static void injectController(ConfirmationViewModel instance, AccountController controller) {
        instance.controller = controller;
    }

    public static void injectRepository(ConfirmationViewModel instance, MessageRepository repository) {
        instance.repository = repository;
    }
}
