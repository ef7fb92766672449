package json.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Creates a TypeAdapter for the given type, with the Gson passed as gson.
 */
public interface TypeAdapterFactory {
   <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
