package app.version;

import android.content.Context;

import yc.Component;
import yc.ComponentContainer;
import yc.Dependency;

/**
 * Utility factory methods to {@link Component} of {@link AppSession}.
 *
 */
public class LibraryVersionComponents {

  /**
   * Derives a version string from a dependency, such as a Context.
   */
  public interface VersionExtractor<T> {
    String extract(T t);
  }

  /** Creates a {@link AppSession} with the given name and version. */
  public static Component<?> createVersionComponent(String name, String version) {
    // The version is fixed at the moment the component is defined.
    return Component.intoSet(AppSession.create(name, version), AppSession.class);
  }

  /** Creates a {@link AppSession} using the {@link Context} and its {@link VersionExtractor}. */
  public static Component<?> createContextComponent(
      String name, VersionExtractor<Context> versionExtractor) {
    // Context is declared as a required dependency. The version is read from it each time the
    // container runs this factory, not when the component is defined.
    return Component.intoSetBuilder(AppSession.class)
        .add(Dependency.required(Context.class))
        .factory(
            c ->
                createVersion(
                    name, versionExtractor, c))
        .build();
  }

  private static AppSession createVersion(
      String name, VersionExtractor<Context> extractor, ComponentContainer container) {
    return AppSession.create(name, extractor.extract((Context) container.get(Context.class)));
  }
}
