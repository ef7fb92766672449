/*
 * Converts a value of type T into a Gson JsonElement, given its declared type and a serialization
 * context.
 */
package json.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

public interface JsonSerializer<T> {
   JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
