package json.core;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

/**
 * Strategy that decides which {@link Number} type a JSON number is read as.
 */
public interface ToNumberStrategy {
  /**
   * Reads a JSON number as a {@link Number}. The actual data type of the returned object is determined
   * by the implementation of this interface.
   *
   * @param in JSON reader to read a number from
   * @return the number in the subtype determined by the specific {@link ToNumberStrategy} implementation
   * @throws IOException if something went wrong reading from the JSON stream
   */
  Number readNumber(JsonReader in) throws IOException;
}
