/*
 * Converts stored column values to objects and back, one static pair per type, using one shared
 * Gson for JSON and a raw byte layout for eHorizon data. Most pairs hand the value straight to
 * Gson, and the list pairs pass a TypeToken so element types survive erasure.
 * DrivingSession.Status gets a hand-built JSON object, and its parser still accepts the older
 * plain-string form. eHorizon long arrays are packed eight bytes per value and unpacked in the
 * same order.
 */
package com.oblazo.zenefleet.db.converters;

import com.google.gson.reflect.TypeToken;
import com.oblazo.zenefleet.db.entity.DrivingEventEntity;
import com.oblazo.zenefleet.db.entity.PeriodicLocationEntity;
import com.oblazo.zenefleet.driving.analysis.DrivingSession;
import com.oblazo.zenefleet.driving.detection.DrivingState;
import com.oblazo.zenefleet.driving.detection.DrivingTrigger;
import com.oblazo.zenefleet.feature.licensing.InstallationStatus;
import com.oblazo.zenefleet.model.MissedTrip;
import com.oblazo.zenefleet.model.Pillar;
import com.oblazo.zenefleet.model.bluetooth.BluetoothJourneyStatus;

import app.util.JsonUtils;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Static conversions between stored column values and objects. JSON work goes through one shared
 * Gson. eHorizon data is stored as raw bytes instead.
 */
public class Converters {

    /**
     * Built once and reused by every method below, so all conversions share the same Gson
     * configuration from JsonUtils.
     */
    private static final Gson gson = JsonUtils.createDefaultGson();

    public static List<PeriodicLocationEntity> parsePeriodicLocations(String value) {
        // The anonymous TypeToken subclass keeps the generic List<PeriodicLocationEntity> type, so
        // Gson builds typed elements instead of generic maps.
        return gson.fromJson(value, new TypeToken<List<PeriodicLocationEntity>>() {
        }.getType());
    }

    public static String toJsonPeriodicLocations(List<PeriodicLocationEntity> value) {
        return gson.toJson(value, new TypeToken<List<PeriodicLocationEntity>>() {
        }.getType());
    }

    public static List<Pillar> parsePillars(String value) {
        return gson.fromJson(value, new TypeToken<List<Pillar>>() {
        }.getType());
    }

    public static String toJsonPillars(List<Pillar> value) {
        return gson.toJson(value, new TypeToken<List<Pillar>>() {
        }.getType());
    }

    /**
     * A null column stays null, and a non-null one comes back as an ArrayList because of the token
     * type.
     */
    public static List<String> parseStringList(String value) {
        if (value != null) {
            return gson.fromJson(value, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        else {
            return null;
        }
    }

    /**
     * Null passes through as null, so an absent list and an empty list "[]" stay distinct in
     * storage.
     */
    public static String toJsonStringList(List<String> value) {
        if (value != null) {
            return gson.toJson(value);
        }
        else {
            return null;
        }
    }

    public static DrivingState parseDrivingState(String value) {
        return gson.fromJson(value, DrivingState.class);
    }

    public static String toJsonDrivingState(DrivingState value) {
        return gson.toJson(value);
    }

    public static MissedTrip parseMissedTrip(String value) {
        return gson.fromJson(value, MissedTrip.class);
    }

    public static String toJsonMissedTrip(MissedTrip value) {
        return gson.toJson(value);
    }

    public static BluetoothJourneyStatus parseBluetoothJourneyStatus(String value) {
        return (gson.fromJson(value, BluetoothJourneyStatus.class));
    }

    public static String toJsonBluetoothJourneyStatus(BluetoothJourneyStatus value) {
        return gson.toJson(value);
    }

    public static String toJsonInstallationStatus(InstallationStatus.Status value) {
        return gson.toJson(value);
    }

    public static InstallationStatus.Status parseInstallationStatus(String value) {
        return gson.fromJson(value, InstallationStatus.Status.class);
    }

    public static String toJsonInstallationStep(InstallationStatus.Step value) {
        return gson.toJson(value);
    }

    public static InstallationStatus.Step parseInstallationStep(String value) {
        return gson.fromJson(value, InstallationStatus.Step.class);
    }

    /**
     * Writes an object such as {"Status":"<constant name>","error":...,"trigger":...}; the first
     * key is "Status" because it comes from getSimpleName. A null status is stored as null, not as
     * the text "null".
     */
    public static String toJsonDrivingSessionStatus(DrivingSession.Status value) {
        if (value == null) {
            return null;
        }
        StringWriter writer = new StringWriter();
        try {
            JsonWriter _writer = new JsonWriter(writer);
            _writer.beginObject();
            _writer.name(DrivingSession.Status.class.getSimpleName());
            _writer.value(value.name());

            _writer.name("error");
            _writer.value(value.getError());

            _writer.name("trigger");
            // jsonValue puts in the library's own JSON for the trigger unchanged, so the trigger
            // keeps the library format.
            _writer.jsonValue(gson.toJson(value.getTrigger()));

            _writer.endObject();
            _writer.close();

            return writer.toString();
        } catch (IOException | IllegalStateException e) {
            // If building the object fails, the plain Gson form of the enum is stored instead, and
            // parseDrivingSessionStatus reads that form too.
            return gson.toJson(value);
        }

    }

    /**
     * Reads the object that toJsonDrivingSessionStatus writes by position, not by key, so its
     * three fields must stay in the order name, error, trigger. Only the constant comes back;
     * error and trigger are consumed and dropped.
     */
    public static DrivingSession.Status parseDrivingSessionStatus(String value) {
        if (value == null) {
            return null;
        }
        try {
            JsonReader _reader = new JsonReader(new StringReader(value));
            // Lenient mode lets the reader accept loosely formed JSON rather than failing on it.
            _reader.setLenient(true);

            // peek only inspects the first token, so this check costs nothing before choosing
            // between the two formats.
            if (_reader.peek() == JsonToken.STRING) {
                // a plain string is the older format holding only the enum value
                _reader.close();
                return gson.fromJson(value, DrivingSession.Status.class);
            }

            _reader.beginObject();

            _reader.nextName();
            // valueOf returns the shared enum constant, which also holds the live session status, so
            // the stored error and trigger below are read past, not set on it. An unknown name
            // throws IllegalArgumentException, which is not caught here.
            DrivingSession.Status ret = DrivingSession.Status.valueOf(_reader.nextString());

            // The error entry may be null or a string, and each case needs its own read call to
            // move past it.
            _reader.nextName();
            if (_reader.peek() == JsonToken.NULL) {
                _reader.nextNull();
            }
            else {
                _reader.nextString();
            }

            _reader.nextName();
            if (_reader.peek() == JsonToken.NULL) {
                _reader.nextNull();
            }
            else {
                // Parsing the trigger through Gson consumes its whole nested object, leaving the
                // reader on the closing brace for endObject.
                gson.fromJson(_reader, DrivingTrigger.class);
            }

            _reader.endObject();
            _reader.close();
            return ret;
        } catch (IOException | IllegalStateException e) {
            // JsonReader throws IllegalStateException when a token has an unexpected kind; the
            // code then falls back to the plain enum parse of the full text.
            e.printStackTrace();
        }
        return gson.fromJson(value, DrivingSession.Status.class);
    }


    /**
     * A null entity or a null data array gives a null column. An array of n longs gives 8·n bytes
     * in ByteBuffer's default big-endian order, so {1, 2} becomes 16 bytes, with bytes 7 and 15
     * holding 1 and 2.
     */
    public static byte[] eHorizonToBytes(DrivingEventEntity.EHorizonDataEntity value) {
        byte[] bytes = null;
        if ((value != null) && (value.data != null)) {
            ByteBuffer byteBuffer = ByteBuffer.allocate(value.data.length * Long.BYTES);
            LongBuffer longBuffer = byteBuffer.asLongBuffer();
            // The LongBuffer view writes into the same backing array, so array() already holds the
            // packed values.
            longBuffer.put(value.data);
            bytes = byteBuffer.array();
        }

        return bytes;
    }

    /**
     * Reads back longs in the same big-endian order. The length is divided by 8, so a 17-byte
     * input yields two longs and drops the last byte, and an empty input yields an entity with an
     * empty array.
     */
    public static DrivingEventEntity.EHorizonDataEntity bytesToEHorizon(byte[] bytes) {
        DrivingEventEntity.EHorizonDataEntity value = null;
        if (bytes != null) {
            ByteBuffer buf = ByteBuffer.wrap(bytes);
            long[] longArray = new long[bytes.length / Long.BYTES];
            buf.asLongBuffer().get(longArray);
            value = new DrivingEventEntity.EHorizonDataEntity(longArray);
        }
        return value;
    }

}
