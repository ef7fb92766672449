/*
 * Dagger members injector for FaqsActivity: injectMembers takes one AccountController from the
 * provider per call and hands it to the static method, which writes the package-private
 * faqUrlController field.
 */
package com.oblazo.zenefleet.feature.faqs;

import javax.inject.Provider;

import com.oblazo.zenefleet.controller.AccountController;
import dagger.MembersInjector;

public final class FaqsActivityMembersInjector implements MembersInjector<FaqsActivity> {
  private final Provider<AccountController> faqUrlControllerProvider;

  public FaqsActivityMembersInjector(Provider<AccountController> faqUrlControllerProvider) {
    this.faqUrlControllerProvider = faqUrlControllerProvider;
  }

  @Override
  public void injectMembers(FaqsActivity instance) {
    injectFaqUrlController(instance, faqUrlControllerProvider.get());
  }

  public static void injectFaqUrlController(FaqsActivity instance, AccountController faqUrlController) {
    instance.faqUrlController = faqUrlController;
  }
}
