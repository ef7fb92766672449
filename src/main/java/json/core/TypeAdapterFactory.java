package json.core;

import com.google.gson.reflect.TypeToken;

/**
 * Creates a TypeAdapter for the given type, with the ObjectDumper passed as gson.
 */
public interface TypeAdapterFactory {
   <T> TypeAdapter<T> create(ObjectDumper gson, TypeToken<T> type);
}
