/*
 * Supplies one version string to the component container. The AppSession set injected through
 * getComponent is joined into name/version pairs once, at construction. getVersion appends the
 * sessions held by the WalkthroughPopUpState singleton, reading them afresh on every call.
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

import yc.Component;
import yc.ComponentContainer;
import yc.Dependency;

public class LibraryVersionRegistrar implements VersionInfo {

  private final String versions;
  private final WalkthroughPopUpState info;

  LibraryVersionRegistrar(
      Set<AppSession> libraryVersions, WalkthroughPopUpState info) {
    this.versions = joinVersions(libraryVersions);
    this.info = info;
  }

  public static Component<VersionInfo> getComponent() {
    return Component.builder(VersionInfo.class)
        .add(Dependency.setOf(AppSession.class))
        .factory(LibraryVersionRegistrar::create)
        .build();
  }

  /**
   * Both the injected set and the singleton are fetched here, when the container builds the
   * component.
   */
  private static VersionInfo create(ComponentContainer container) {
    Set<AppSession> libraryVersions =
        container.setOf(AppSession.class);
    WalkthroughPopUpState info = WalkthroughPopUpState.getInstance();
    return new LibraryVersionRegistrar(libraryVersions, info);
  }

  /**
   * Pairs are space-separated with no trailing space, in the set's iteration order; sessions (a,1)
   * and (b,2) give "a/1 b/2", and an empty set gives an empty string.
   */
  private static String joinVersions(Set<AppSession> libraryVersions) {
    StringBuilder builder = new StringBuilder();
    for (Iterator<AppSession> iterator = libraryVersions.iterator();
        iterator.hasNext(); ) {
      AppSession libraryVersion = iterator.next();
      builder.append(libraryVersion.getLibraryName());
      builder.append('/');
      builder.append(libraryVersion.getVersion());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  @Override
  public String getVersion() {
    // Skipping the join when there are no extra sessions avoids a trailing space.
    if (info.getSessions().isEmpty()) {
      return versions;
    }
    return versions + ' ' + joinVersions(info.getSessions());
  }
}
