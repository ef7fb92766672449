/*
 * Injection factory that builds a MainDataManager around the DataSource obtained from its
 * provider.
 */
package app.provider;

import javax.inject.Provider;

import app.inject.ScopedProvider;

public final class ProviderFactory implements ScopedProvider<MainDataManager> {  private final Provider<DataSource> provider;

  public ProviderFactory(Provider<DataSource> provider) {
    this.provider = provider;
  }

  public static ProviderFactory create(Provider<DataSource> provider) {
    return new ProviderFactory(provider);
  }

  public static MainDataManager newInstance(DataSource dataSource) {
    return new MainDataManager(dataSource);
  }

  @Override
  public MainDataManager get() {
    // Each get resolves the provider and wraps the result in a new MainDataManager.
    return newInstance(provider.get());
  }
}
