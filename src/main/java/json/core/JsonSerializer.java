package json.core;

import java.lang.reflect.Type;

/**
 * Converts src, declared as typeOfSrc, into a JsonElement tree.
 */
public interface JsonSerializer<T> {
   JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
