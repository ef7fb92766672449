/*
 * Converts java.sql.Date to and from a JSON string for Gson. FACTORY returns a new adapter only
 * when the requested raw type is exactly java.sql.Date, and returns null otherwise so that Gson
 * goes on to its other factories. Null JSON and null values pass through in both directions.
 */
package app.sql;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Date;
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

final class SqlDateAdapter extends TypeAdapter<Date> {
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
        @Override
        public <T> TypeAdapter<T> create(Gson objectDumper, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };

    /**
     * Abbreviated month name, unpadded day, a comma and a four-digit year. Month names follow the
     * default locale, so text written under one locale may not parse under another.
     */
    private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        try {
            java.util.Date utilDate;
            // SimpleDateFormat keeps mutable state while parsing and formatting, so every use of
            // this shared instance is serialized on the adapter.
            synchronized (this) {
                utilDate = format.parse(s);
            }
            // Keeps the parsed epoch milliseconds, which fall at midnight of the parsed day in the
            // default time zone.
            return new Date(utilDate.getTime());
        } catch (ParseException e) {
            // The error names the input and its JSON path so the bad field can be found.
            throw new JsonParseException("Failed parsing '" + s + "' as SQL Date; at path " + in.getPath(), e);
        }
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        String dateString;
        synchronized (this) {
            dateString = format.format(value);
        }
        out.value(dateString);
    }
}
