package com.oblazo.zenefleet.feature.faqs;

import com.oblazo.zenefleet.controller.AccountController;
import dagger.MembersInjector;

/**
 * Assigns the field directly, so faqUrlController must stay visible to this package.
 */
public final class FaqsActivityMembersInjector implements MembersInjector<FaqsActivity> {
  public static void injectFaqUrlController(FaqsActivity instance, AccountController faqUrlController) {
    instance.faqUrlController = faqUrlController;
  }
}
