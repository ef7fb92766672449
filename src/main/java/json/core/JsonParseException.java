/*
 * Unchecked exception for JSON parse failures, built from a message, a message with a cause, or a
 * cause alone.
 */
package json.core;

public final class JsonParseException extends RuntimeException {
   public JsonParseException(String message) {
      super(message);
   }

   public JsonParseException(String message, Throwable cause) {
      super(message, cause);
   }

   public JsonParseException(Throwable cause) {
      super(cause);
   }
}
