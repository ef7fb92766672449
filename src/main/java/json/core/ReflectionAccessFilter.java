package json.core;

/**
 * Gives one FilterResult for each raw class that reflection-based access would touch.
 */
public interface ReflectionAccessFilter {
  /**
   * Result of filtering a {@link Class} for reflection-based access.
   */
  enum FilterResult {
    ALLOW,

    INDECISIVE,

    BLOCK_INACCESSIBLE,

    BLOCK_ALL
  }

  /**
   * Determines how reflection-based access to the given class is treated.
   *
   * @param rawClass class to check
   * @return filter result
   */
  FilterResult filter( Class<?> rawClass);
}
