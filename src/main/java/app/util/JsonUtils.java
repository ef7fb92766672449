package app.util;

import android.location.Location;

import java.io.IOException;
import java.io.Writer;

/**
 * Helpers for writing JSON to a Writer piece by piece. Callers place commas and nesting
 * themselves.
 */
public class JsonUtils {
    private static final String TAG = AppLog.tagFor(JsonUtils.class);

    private static lg.e_2 gson = null;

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

    /**
     * Built lazily with the Location adapter. Synchronized so only one shared instance is created.
     */
    public static synchronized lg.e_2 getGson() {
        if (gson == null) {
            gson = new lg.f_2()
                    .e(Location.class, new LocationTypeAdapter())
                    .f()
                    .d();
        }
        return gson;
    }

    /**
     * Returns a new instance on each call, sharing nothing with getGson.
     */
    public static synchronized lg.e_2 createDefaultGson() {
        return createGson(null, false);
    }

    /**
     * A null strategy registers none. The flag only selects which of the two builder registrations
     * receives the strategy.
     */
    public static synchronized lg.e_2 createGson(lg.a_2 strategy, boolean addDeserializationSkip) {
        lg.f_2 builder = new lg.f_2();
        if (strategy != null) {
            if (!addDeserializationSkip) {
                builder.a(strategy);
            } else {
                builder.b(strategy);
            }
        }
        builder.e(Location.class, new LocationTypeAdapter());
        return builder.d();
    }

    public static void writeName(Writer writer, String name) throws IOException {
        // we write the name in quotes
        String nameFormatted = "\"" + name + "\":";
        writer.write(nameFormatted);
    }

    public static void writeValue(lg.e_2 gson, Writer writer, Object object) throws IOException {
        String value = gson.w(object);
        writer.write(value);
    }

    public static void writeComma(Writer writer) throws IOException {
        writer.write(",");
    }
}
