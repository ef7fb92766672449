/*
 * Decides once, when the class loads, whether the java.sql types exist, and publishes the matching
 * Gson date hooks. When they exist, all five hook fields are set. When they don't, all five are
 * null and only SQL_AVAILABLE is meaningful, so callers must check that flag before registering
 * any of them.
 */
package app.sql;

import java.sql.Timestamp;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.TypeAdapterFactory;

public final class SqlTypeAdapters {
    public static final boolean SQL_AVAILABLE;

    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> SQL_DATE_FACTORY;
    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> SQL_TIMESTAMP_FACTORY;

    public static TypeAdapterFactory DATE_ADAPTER;
    public static TypeAdapterFactory TIME_ADAPTER;
    public static TypeAdapterFactory TIMESTAMP_ADAPTER;

    static {
        boolean sqlTypesSupported;
        try {
            // Loading succeeds only if the runtime ships the java.sql classes; a
            // ClassNotFoundException marks them as absent.
            Class.forName("java.sql.Date");
            sqlTypesSupported = true;
        } catch (ClassNotFoundException classNotFound) {
            sqlTypesSupported = false;
        }
        SQL_AVAILABLE = sqlTypesSupported;

        if (SQL_AVAILABLE) {
            // Each DateType tells DefaultDateTypeAdapter how to turn a parsed java.util.Date into
            // the SQL subtype, by copying its epoch milliseconds.
            SQL_DATE_FACTORY = new DefaultDateTypeAdapter.DateType<java.sql.Date>(java.sql.Date.class) {
                @Override protected java.sql.Date deserialize(java.util.Date date) {
                    return new java.sql.Date(date.getTime());
                }
            };
            SQL_TIMESTAMP_FACTORY = new DefaultDateTypeAdapter.DateType<Timestamp>(Timestamp.class) {
                @Override protected Timestamp deserialize(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };

            DATE_ADAPTER = SqlDateAdapter.FACTORY;
            TIME_ADAPTER = SqlTimeAdapter.FACTORY;
            TIMESTAMP_ADAPTER = SqlTimestampAdapter.FACTORY;
        } else {
            SQL_DATE_FACTORY = null;
            SQL_TIMESTAMP_FACTORY = null;
            DATE_ADAPTER = null;
            TIME_ADAPTER = null;
            TIMESTAMP_ADAPTER = null;
        }
    }
}
