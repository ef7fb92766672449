package app.version;

import kotlin.KotlinVersion;

/** Provides access to the Kotlin runtime version. */
public final class VersionReader {

  /**
   * Returns the Kotlin runtime version.
   *
   * @return the version, or {@code null} when the Kotlin classes are not available.
   */
  public static String readVersion() {
    try {
      return KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }
}
