/*
 * Gson adapter that reads and writes java.sql.Time as a 12-hour clock string. FACTORY hands it out
 * only for that exact raw type and returns null for every other type. The single SimpleDateFormat
 * is locked on the adapter for both reading and writing, because the formatter is not safe to
 * share between threads.
 */
package app.sql;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

final class SqlTimeAdapter extends TypeAdapter<Time> {
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
        @Override
        public <T> TypeAdapter<T> create(Gson objectDumper, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    };

    /**
     * Hour on a 1 to 12 clock, minutes, seconds and an AM/PM marker. No date part is written, so a
     * Time that is read back carries the formatter's default day plus the parsed clock time.
     */
    private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    @Override
    public Time read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        try {
            synchronized (this) {
                java.util.Date date = format.parse(s);
                return new Time(date.getTime());
            }
        } catch (ParseException e) {
            // The error names the input and its JSON path so the bad field can be found.
            throw new JsonParseException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPath(), e);
        }
    }

    @Override
    public void write(JsonWriter out, Time value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        String timeString;
        synchronized (this) {
            timeString = format.format(value);
        }
        out.value(timeString);
    }
}
