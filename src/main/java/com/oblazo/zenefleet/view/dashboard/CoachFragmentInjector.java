/*
 * Dagger members injector that sets CoachFragment's package-private journeyController, asking the
 * provider for the value each time injectMembers runs.
 */
package com.oblazo.zenefleet.view.dashboard;

import com.oblazo.zenefleet.controller.SkillsBuilderLocaleHelper;

public final class CoachFragmentInjector implements dagger.MembersInjector<CoachFragment> {
    private final javax.inject.Provider<SkillsBuilderLocaleHelper> journeyControllerProvider;

    public CoachFragmentInjector(javax.inject.Provider<SkillsBuilderLocaleHelper> journeyControllerProvider) {
        this.journeyControllerProvider = journeyControllerProvider;
    }

    @Override
    public void injectMembers(CoachFragment instance) {
        injectController(instance, journeyControllerProvider.get());
    }

    /**
     * The static form lets callers that already hold a SkillsBuilderLocaleHelper assign it without
     * a provider; it must stay in the fragment's package to reach the field.
     */
    public static void injectController
            (CoachFragment fragment, SkillsBuilderLocaleHelper journeyController) {
        fragment.journeyController = journeyController;
    }
}
