/*
 * Handles java.sql.Timestamp by delegating to whatever adapter the same Gson instance uses for
 * java.util.Date, so timestamps take the same JSON form as plain dates.
 */
package app.sql;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

class SqlTimestampAdapter extends TypeAdapter<Timestamp> {

    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
        @Override
        public <T> TypeAdapter<T> create(Gson objectDumper, TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Timestamp.class) {
                // Looked up each time the factory creates an adapter, so a custom Date adapter
                // registered on this Gson also applies here.
                TypeAdapter<Date> dateAdapter = objectDumper.getAdapter(Date.class);
                return (TypeAdapter<T>) new SqlTimestampAdapter(dateAdapter);
            } else {
                return null;
            }
        }
    };

    private final TypeAdapter<Date> dateAdapter;

    private SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override public Timestamp read(JsonReader in) throws IOException {
        java.util.Date date = dateAdapter.read(in);
        // A null from the delegate stays null; otherwise the epoch milliseconds are copied into a
        // new Timestamp.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override public void write(JsonWriter out, Timestamp value) throws IOException {
        // A Timestamp is a java.util.Date, so it goes to the delegate unchanged.
        dateAdapter.write(out, value);
    }
}
