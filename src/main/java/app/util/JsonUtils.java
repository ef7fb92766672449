/*
 * Provides Gson instances that handle android.location.Location, plus small helpers for writing
 * JSON by hand to a Writer. The hand-written helpers emit only punctuation, names and single
 * values, so callers must order them: start, name, value, comma between members, end. getGson
 * returns one shared instance that writes nulls, while createGson builds a new instance on every
 * call.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ExclusionStrategy;

import android.location.Location;

import java.io.IOException;
import java.io.Writer;

public class JsonUtils {
    private static final String TAG = AppLog.tagFor(JsonUtils.class);

    private static Gson gson = null;

    public static void writeArrayStart(Writer writer) throws IOException {
        writer.write("[");
    }

    public static void writeObjectStart(Writer writer) throws IOException {
        writer.write("{");
    }

    public static void writeArrayEnd(Writer writer) throws IOException {
        writer.write("]");
    }

    public static void writeObjectEnd(Writer writer) throws IOException {
        writer.write("}");
    }

    public static synchronized Gson getGson() {
        if (gson == null) {
            // Built on first use under the class lock. serializeNulls makes null fields appear as
            // null instead of being left out.
            gson = new GsonBuilder()
                    .registerTypeAdapter(Location.class, new LocationTypeAdapter())
                    .serializeNulls()
                    .create();
        }
        return gson;
    }

    public static synchronized Gson createDefaultGson() {
        return createGson(null, false);
    }

    /**
     * The strategy applies in one direction only: serialization when the flag is false,
     * deserialization when it is true. Instances from here leave null fields out.
     */
    public static synchronized Gson createGson(ExclusionStrategy strategy, boolean addDeserializationSkip) {
        GsonBuilder builder = new GsonBuilder();
        if (strategy != null) {
            if (!addDeserializationSkip) {
                builder.addSerializationExclusionStrategy(strategy);
            } else {
                builder.addDeserializationExclusionStrategy(strategy);
            }
        }
        builder.registerTypeAdapter(Location.class, new LocationTypeAdapter());
        return builder.create();
    }

    public static void writeName(Writer writer, String name) throws IOException {
        // we write the name in quotes
        String nameFormatted = "\"" + name + "\":";
        writer.write(nameFormatted);
    }

    public static void writeValue(Gson gson, Writer writer, Object object) throws IOException {
        // Serializes with the instance passed in, so its adapters and exclusion rules apply to
        // this value.
        String value = gson.toJson(object);
        writer.write(value);
    }

    public static void writeComma(Writer writer) throws IOException {
        writer.write(",");
    }
}
