package json.core;

/**
 * Policies for serializing Long and long values.
 */
public enum LongSerializationPolicy {
  /**
   * Both constants have empty bodies, so neither overrides any behaviour here.
   */
  DEFAULT {},
  STRING {}
}
