package com.oblazo.zenefleet.feature.notifications;

import com.oblazo.zenefleet.controller.UserAccountController;

public final class BrightmileMessagingServiceMembersInjector implements dagger.MembersInjector<BrightmileMessagingService> {
    /**
     * Assigns the field directly, which is why tokenController is package-private.
     */
    public static void injectTokenController(BrightmileMessagingService instance, UserAccountController controller) {
        instance.tokenController = controller;
    }
}
