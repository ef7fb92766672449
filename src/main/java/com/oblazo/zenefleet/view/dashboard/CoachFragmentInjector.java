package com.oblazo.zenefleet.view.dashboard;

import com.oblazo.zenefleet.controller.SkillsBuilderLocaleHelper;

public final class CoachFragmentInjector implements dagger.MembersInjector<CoachFragment> {
    /**
     * Writes the package-visible field directly, so journeyController must not become private.
     */
    public static void injectController
            (CoachFragment fragment, SkillsBuilderLocaleHelper journeyController) {
        fragment.journeyController = journeyController;
    }
}
