/*
 * Injection factory that builds an AppService from the Application supplied by its provider.
 */
package app.provider;

import javax.inject.Provider;

import android.app.Application;

import app.inject.ScopedProvider;

public final class ApplicationFactory implements ScopedProvider<AppService> {
  private final Provider<Application> provider;

  public ApplicationFactory(Provider<Application> provider) {
    this.provider = provider;
  }

  public static ApplicationFactory create(Provider<Application> provider) {
    return new ApplicationFactory(provider);
  }

  public static AppService newInstance(Application application) {
    return new AppService(application);
  }

  @Override
  public AppService get() {
    // Nothing is cached: each call resolves the provider again and constructs a fresh AppService.
    return newInstance(provider.get());
  }
}
