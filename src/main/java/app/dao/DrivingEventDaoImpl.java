/*
 * Stores driving events in the driving_session_log table and reads them back, using Room's
 * statement adapters for writes and cursor loops for reads. The constructor creates every adapter
 * and shared statement once: an insert and an update that bind 54 columns (five embedded groups
 * flattened into prefixed columns plus the brightness column), and four fixed SQL statements
 * scoped to a session, a cutoff or the whole table. Each write runs between beginTransaction and
 * endTransaction and marks success only after the statement returns. Each read binds a pooled
 * query, walks the cursor into an array or a scalar, and closes the cursor and releases the query
 * in finally. Bind indexes, SQL column lists and cursor column names must stay in the same order
 * and spelling for a round trip to work.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.oblazo.zenefleet.db.converters.Converters;
import com.oblazo.zenefleet.db.entity.DrivingEventEntity;
import com.oblazo.zenefleet.model.Device;

import java.util.Collections;
import java.util.List;

/**
 * Every method queries or writes one table, and every method that takes a String session id binds
 * it to driving_session_id with a plain equality test. In SQL, NULL = NULL is not true, so a null
 * session id matches no rows: reads return empty arrays or zero counts, and writes change nothing.
 */
public final class DrivingEventDaoImpl implements DrivingEventDao {
  /**
   * The handle that all adapters, shared statements and queries are tied to, and the object each
   * write method brackets with beginTransaction and endTransaction.
   */
  private final RoomDatabase database;

  /**
   * Used by both insertAll overloads. Its bind method fixes the parameter layout that the cursor
   * readers must mirror when they rebuild entities.
   */
  private final EntityInsertionAdapter<DrivingEventEntity> insertAdapter;

  /**
   * Deletes a single row by its id column and binds nothing else, so the rest of the entity's
   * state plays no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<DrivingEventEntity> deleteAdapter;

  /**
   * Used by updateAll. It rewrites all 54 columns of the row whose id matches, so a field left at
   * its default on the entity is written as that default, not skipped.
   */
  private final EntityDeletionOrUpdateAdapter<DrivingEventEntity> updateAdapter;

  /**
   * Backs markUnsynced. As a SharedSQLiteStatement it is compiled once and handed out through
   * acquire and release, so each caller must release it in finally or later callers get a new
   * statement instead of the shared one.
   */
  private final SharedSQLiteStatement clearSyncedStatement;

  /**
   * Backs deleteBySessionId and removes every log row of one session regardless of its is_synced
   * value.
   */
  private final SharedSQLiteStatement deleteSessionStatement;

  /**
   * Backs deleteBefore. The statement reaches into the driving_session table through a subquery,
   * so its result depends on the sync_status and start_timestamp values stored there.
   */
  private final SharedSQLiteStatement deleteOldSessionStatement;

  /**
   * Backs deleteAll and takes no arguments, so the statement is reused as is on every call.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Only wires the anonymous adapter classes to the database. No SQL runs here; each createQuery
   * string is asked for when its statement is first needed.
   */
  public DrivingEventDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<DrivingEventEntity>(__db) {
      @Override
      protected String createQuery() {
        // Lists 54 columns with 54 placeholders. nullif(?, 0) turns a bound id of 0 into NULL, so
        // an entity whose id is still 0 does not write 0 as its key and the stored id is left to
        // the table's own key handling. Any other id, such as 17, is written as given. The OR
        // ABORT clause makes a constraint failure throw instead of replacing or ignoring the row.
        return "INSERT OR ABORT INTO `driving_session_log` (`id`,`timestamp`,`elapsed_timestamp`,`event_type`,`event_type_detail`,`driving_session_id`,`is_synced`,`distance_to_previous_drivingevent`,`speed_method`,`ehorizon_data`,`locationlatitude`,`locationlongitude`,`locationprovider`,`locationspeed`,`locationaltitude`,`locationbearing`,`locationaccuracy`,`locationspeedAccuracy`,`locationtime`,`locationelapsedRealTime`,`safetyNexEngineSate`,`JourneyState`,`bIsAutoStartDetection`,`bIsAutoStopDetection`,`fRisk`,`mTalert_iVisualAlert`,`mTalert_iTonesRiskAlert`,`mTalert_TextToSpeech`,`mSpeedLimit_Visual`,`mITone_SpeedLimit`,`mTalert_iNxAlertValue`,`mAlertId`,`sensorX`,`sensorY`,`sensorZ`,`sensorgravity_X`,`sensorgravity_Y`,`sensorgravity_Z`,`sensornormalised_X`,`sensornormalised_Y`,`sensornormalised_Z`,`sensoraccuracy`,`sensorsensorName`,`locationAvailable`,`timeSinceLastLocation`,`bestProvider`,`highAccuracyProviders`,`satelliteProviderEnabled`,`networkProviderEnabled`,`satelliteStatus`,`satelliteSystem`,`satelliteCount`,`satelliteInFixCount`,`device_brightness`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DrivingEventEntity entity) {
        // Bind indexes are 1-based and follow the column list above exactly: 1 to 10 are top-level
        // fields, 11 to 20 location, 21 to 32 the engine output group, 33 to 43 sensor, 44 to 53
        // location quality, 54 brightness. Adding or moving a column means shifting every later
        // index here, in the update adapter, and in the cursor readers.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.timestamp);
        statement.bindLong(3, entity.elapsedTimestamp);
        // A nullable String needs an explicit bindNull. The null branch keeps bindString from
        // being handed null and stores SQL NULL, which the readers turn back into a null field by
        // checking isNull before getString.
        if (entity.eventType == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.eventType);
        }
        if (entity.eventTypeDetails == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.eventTypeDetails);
        }
        // The session id written here is what every session-scoped query in this class filters on.
        // A row stored with a NULL session id can never be reached by those queries, because
        // equality with NULL is never true.
        if (entity.drivingSessionId == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.drivingSessionId);
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The readers turn it back
        // with a != 0 test, so 1 gives true and any other nonzero value stored by other code would
        // also read as true.
        final int _tmp = entity.isSynced ? 1 : 0;
        statement.bindLong(7, _tmp);
        // The distance is widened to double for binding and read back with getFloat. If the field
        // is a float, widening to double and narrowing back gives the same float, so the round
        // trip keeps the value.
        statement.bindDouble(8, entity.distanceToPreviousDrivingEvent);
        statement.bindLong(9, entity.speedMethod);
        // The eHorizon object is stored as a blob produced by Converters.eHorizonToBytes. A null
        // byte array becomes a NULL column, and the readers pass null back into
        // Converters.bytesToEHorizon for that case, so both converters must agree on how null is
        // handled.
        final byte[] _tmp_1 = Converters.eHorizonToBytes(entity.eHorizon);
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindBlob(10, _tmp_1);
        }
        // An embedded group is written as all of its columns or none of them. A null
        // locationEntity writes NULL into all ten columns 11 to 20, and the readers rebuild the
        // group only when at least one of those columns is non-NULL, so a null group comes back as
        // null. A non-null group always binds latitude, longitude and the other primitives, so it
        // always comes back as an object.
        if (entity.locationEntity != null) {
          statement.bindDouble(11, entity.locationEntity.latitude);
          statement.bindDouble(12, entity.locationEntity.longitude);
          if (entity.locationEntity.provider == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, entity.locationEntity.provider);
          }
          // speed, bearing, accuracy and speedAccuracy are bound as doubles but read back with
          // getFloat, while latitude, longitude and altitude are read with getDouble. Changing a
          // field's type means matching the getter in both cursor readers.
          statement.bindDouble(14, entity.locationEntity.speed);
          statement.bindDouble(15, entity.locationEntity.altitude);
          statement.bindDouble(16, entity.locationEntity.bearing);
          statement.bindDouble(17, entity.locationEntity.accuracy);
          statement.bindDouble(18, entity.locationEntity.speedAccuracy);
          // Both time values are bound with bindLong and read back with getLong, so they are kept
          // at full 64-bit width.
          statement.bindLong(19, entity.locationEntity.time);
          statement.bindLong(20, entity.locationEntity.elapsedRealTime);
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
        }
        // The engine output group covers columns 21 to 32. The same all-or-nothing rule as the
        // location group applies: a null group nulls all twelve columns, and a non-null group
        // always fills the primitive ones.
        if (entity.safetyNexOutputEntity != null) {
          statement.bindLong(21, entity.safetyNexOutputEntity.safetyNexEngineSate);
          statement.bindLong(22, entity.safetyNexOutputEntity.JourneyState);
          // Both detection flags use the 1/0 encoding, and the readers map them back with != 0
          // after getInt.
          final int _tmp_2 = entity.safetyNexOutputEntity.bIsAutoStartDetection ? 1 : 0;
          statement.bindLong(23, _tmp_2);
          final int _tmp_3 = entity.safetyNexOutputEntity.bIsAutoStopDetection ? 1 : 0;
          statement.bindLong(24, _tmp_3);
          statement.bindDouble(25, entity.safetyNexOutputEntity.fRisk);
          statement.bindLong(26, entity.safetyNexOutputEntity.mTalert_iVisualAlert);
          statement.bindLong(27, entity.safetyNexOutputEntity.mTalert_iTonesRiskAlert);
          // mTalert_TextToSpeech is the only String in this group and the only one of its columns
          // that can be NULL while the group itself is non-null.
          if (entity.safetyNexOutputEntity.mTalert_TextToSpeech == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, entity.safetyNexOutputEntity.mTalert_TextToSpeech);
          }
          statement.bindLong(29, entity.safetyNexOutputEntity.mSpeedLimit_Visual);
          statement.bindLong(30, entity.safetyNexOutputEntity.mITone_SpeedLimit);
          statement.bindLong(31, entity.safetyNexOutputEntity.mTalert_iNxAlertValue);
          // mAlertId is bound with bindLong and read back with getLong, unlike the other alert
          // fields, which are read with getInt.
          statement.bindLong(32, entity.safetyNexOutputEntity.mAlertId);
        } else {
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
        }
        // The sensor group covers columns 33 to 43. Nine axis values go in as doubles and are read
        // back with getFloat. accuracy goes in with bindLong and is read with getInt.
        if (entity.sensorEventEntity != null) {
          statement.bindDouble(33, entity.sensorEventEntity.X);
          statement.bindDouble(34, entity.sensorEventEntity.Y);
          statement.bindDouble(35, entity.sensorEventEntity.Z);
          statement.bindDouble(36, entity.sensorEventEntity.gravity_X);
          statement.bindDouble(37, entity.sensorEventEntity.gravity_Y);
          statement.bindDouble(38, entity.sensorEventEntity.gravity_Z);
          statement.bindDouble(39, entity.sensorEventEntity.normalised_X);
          statement.bindDouble(40, entity.sensorEventEntity.normalised_Y);
          statement.bindDouble(41, entity.sensorEventEntity.normalised_Z);
          statement.bindLong(42, entity.sensorEventEntity.accuracy);
          // sensorName is the only nullable column in the sensor group. With a non-null group the
          // other ten columns are always set, so on read the group is rebuilt even when the name
          // is NULL.
          if (entity.sensorEventEntity.sensorName == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, entity.sensorEventEntity.sensorName);
          }
        } else {
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
        }
        // The location quality group covers columns 44 to 53. Its three booleans use the same 1/0
        // encoding as the top-level flag.
        if (entity.locationQoSInfoEntity != null) {
          final int _tmp_4 = entity.locationQoSInfoEntity.locationAvailable ? 1 : 0;
          statement.bindLong(44, _tmp_4);
          statement.bindLong(45, entity.locationQoSInfoEntity.timeSinceLastLocation);
          if (entity.locationQoSInfoEntity.bestProvider == null) {
            statement.bindNull(46);
          } else {
            statement.bindString(46, entity.locationQoSInfoEntity.bestProvider);
          }
          // The provider list is stored as text produced by Converters.toJsonStringList and read
          // back through Converters.parseStringList. A null result here becomes a NULL column, and
          // on read a NULL column is passed to parseStringList as null.
          final String _tmp_5 = Converters.toJsonStringList(entity.locationQoSInfoEntity.highAccuracyProviders);
          if (_tmp_5 == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmp_5);
          }
          final int _tmp_6 = entity.locationQoSInfoEntity.satelliteProviderEnabled ? 1 : 0;
          statement.bindLong(48, _tmp_6);
          final int _tmp_7 = entity.locationQoSInfoEntity.networkProviderEnabled ? 1 : 0;
          statement.bindLong(49, _tmp_7);
          if (entity.locationQoSInfoEntity.satelliteStatus == null) {
            statement.bindNull(50);
          } else {
            statement.bindString(50, entity.locationQoSInfoEntity.satelliteStatus);
          }
          if (entity.locationQoSInfoEntity.satelliteSystem == null) {
            statement.bindNull(51);
          } else {
            statement.bindString(51, entity.locationQoSInfoEntity.satelliteSystem);
          }
          // Both satellite counts are bound with bindLong and read back with getInt, so stored
          // values must fit an int to read back unchanged.
          statement.bindLong(52, entity.locationQoSInfoEntity.satelliteCount);
          statement.bindLong(53, entity.locationQoSInfoEntity.satelliteInFixCount);
        } else {
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
        }
        // Device contributes only its brightness, so column 54 alone decides on read whether a
        // Device object is created: NULL gives a null device, any number gives a Device carrying
        // that value.
        if (entity.device != null) {
          statement.bindDouble(54, entity.device.brightness);
        } else {
          statement.bindNull(54);
        }
      }
    };
    // Room's delete helper for this entity. Only id is bound, so two entities with equal ids
    // delete the same row.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DrivingEventEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `driving_session_log` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DrivingEventEntity entity) {
        statement.bindLong(1, entity.id);
      }
    };
    // Update counterpart of the insert adapter, using the same bind layout plus a trailing key
    // parameter.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DrivingEventEntity>(__db) {
      @Override
      protected String createQuery() {
        // The SET list repeats the insert's 54 columns in the same order, followed by a 55th
        // placeholder for the WHERE clause. Unlike the insert, id is bound without nullif, so an
        // entity with id 0 targets the row whose id is 0 and, if no such row exists, matches
        // nothing.
        return "UPDATE OR ABORT `driving_session_log` SET `id` = ?,`timestamp` = ?,`elapsed_timestamp` = ?,`event_type` = ?,`event_type_detail` = ?,`driving_session_id` = ?,`is_synced` = ?,`distance_to_previous_drivingevent` = ?,`speed_method` = ?,`ehorizon_data` = ?,`locationlatitude` = ?,`locationlongitude` = ?,`locationprovider` = ?,`locationspeed` = ?,`locationaltitude` = ?,`locationbearing` = ?,`locationaccuracy` = ?,`locationspeedAccuracy` = ?,`locationtime` = ?,`locationelapsedRealTime` = ?,`safetyNexEngineSate` = ?,`JourneyState` = ?,`bIsAutoStartDetection` = ?,`bIsAutoStopDetection` = ?,`fRisk` = ?,`mTalert_iVisualAlert` = ?,`mTalert_iTonesRiskAlert` = ?,`mTalert_TextToSpeech` = ?,`mSpeedLimit_Visual` = ?,`mITone_SpeedLimit` = ?,`mTalert_iNxAlertValue` = ?,`mAlertId` = ?,`sensorX` = ?,`sensorY` = ?,`sensorZ` = ?,`sensorgravity_X` = ?,`sensorgravity_Y` = ?,`sensorgravity_Z` = ?,`sensornormalised_X` = ?,`sensornormalised_Y` = ?,`sensornormalised_Z` = ?,`sensoraccuracy` = ?,`sensorsensorName` = ?,`locationAvailable` = ?,`timeSinceLastLocation` = ?,`bestProvider` = ?,`highAccuracyProviders` = ?,`satelliteProviderEnabled` = ?,`networkProviderEnabled` = ?,`satelliteStatus` = ?,`satelliteSystem` = ?,`satelliteCount` = ?,`satelliteInFixCount` = ?,`device_brightness` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DrivingEventEntity entity) {
        // Indexes 1 to 54 follow the insert adapter's layout. Any column change must be made in
        // both bind methods at the same index, or values land in the wrong columns.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.timestamp);
        statement.bindLong(3, entity.elapsedTimestamp);
        if (entity.eventType == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.eventType);
        }
        if (entity.eventTypeDetails == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.eventTypeDetails);
        }
        if (entity.drivingSessionId == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.drivingSessionId);
        }
        final int _tmp = entity.isSynced ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindDouble(8, entity.distanceToPreviousDrivingEvent);
        statement.bindLong(9, entity.speedMethod);
        final byte[] _tmp_1 = Converters.eHorizonToBytes(entity.eHorizon);
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindBlob(10, _tmp_1);
        }
        // The same group rule as insert applies on update: a null group overwrites all of its
        // columns with NULL, so updating an entity that was read without a location clears any
        // location columns the row held.
        if (entity.locationEntity != null) {
          statement.bindDouble(11, entity.locationEntity.latitude);
          statement.bindDouble(12, entity.locationEntity.longitude);
          if (entity.locationEntity.provider == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, entity.locationEntity.provider);
          }
          statement.bindDouble(14, entity.locationEntity.speed);
          statement.bindDouble(15, entity.locationEntity.altitude);
          statement.bindDouble(16, entity.locationEntity.bearing);
          statement.bindDouble(17, entity.locationEntity.accuracy);
          statement.bindDouble(18, entity.locationEntity.speedAccuracy);
          statement.bindLong(19, entity.locationEntity.time);
          statement.bindLong(20, entity.locationEntity.elapsedRealTime);
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
        }
        if (entity.safetyNexOutputEntity != null) {
          statement.bindLong(21, entity.safetyNexOutputEntity.safetyNexEngineSate);
          statement.bindLong(22, entity.safetyNexOutputEntity.JourneyState);
          final int _tmp_2 = entity.safetyNexOutputEntity.bIsAutoStartDetection ? 1 : 0;
          statement.bindLong(23, _tmp_2);
          final int _tmp_3 = entity.safetyNexOutputEntity.bIsAutoStopDetection ? 1 : 0;
          statement.bindLong(24, _tmp_3);
          statement.bindDouble(25, entity.safetyNexOutputEntity.fRisk);
          statement.bindLong(26, entity.safetyNexOutputEntity.mTalert_iVisualAlert);
          statement.bindLong(27, entity.safetyNexOutputEntity.mTalert_iTonesRiskAlert);
          if (entity.safetyNexOutputEntity.mTalert_TextToSpeech == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, entity.safetyNexOutputEntity.mTalert_TextToSpeech);
          }
          statement.bindLong(29, entity.safetyNexOutputEntity.mSpeedLimit_Visual);
          statement.bindLong(30, entity.safetyNexOutputEntity.mITone_SpeedLimit);
          statement.bindLong(31, entity.safetyNexOutputEntity.mTalert_iNxAlertValue);
          statement.bindLong(32, entity.safetyNexOutputEntity.mAlertId);
        } else {
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
        }
        if (entity.sensorEventEntity != null) {
          statement.bindDouble(33, entity.sensorEventEntity.X);
          statement.bindDouble(34, entity.sensorEventEntity.Y);
          statement.bindDouble(35, entity.sensorEventEntity.Z);
          statement.bindDouble(36, entity.sensorEventEntity.gravity_X);
          statement.bindDouble(37, entity.sensorEventEntity.gravity_Y);
          statement.bindDouble(38, entity.sensorEventEntity.gravity_Z);
          statement.bindDouble(39, entity.sensorEventEntity.normalised_X);
          statement.bindDouble(40, entity.sensorEventEntity.normalised_Y);
          statement.bindDouble(41, entity.sensorEventEntity.normalised_Z);
          statement.bindLong(42, entity.sensorEventEntity.accuracy);
          if (entity.sensorEventEntity.sensorName == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, entity.sensorEventEntity.sensorName);
          }
        } else {
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
        }
        if (entity.locationQoSInfoEntity != null) {
          final int _tmp_4 = entity.locationQoSInfoEntity.locationAvailable ? 1 : 0;
          statement.bindLong(44, _tmp_4);
          statement.bindLong(45, entity.locationQoSInfoEntity.timeSinceLastLocation);
          if (entity.locationQoSInfoEntity.bestProvider == null) {
            statement.bindNull(46);
          } else {
            statement.bindString(46, entity.locationQoSInfoEntity.bestProvider);
          }
          final String _tmp_5 = Converters.toJsonStringList(entity.locationQoSInfoEntity.highAccuracyProviders);
          if (_tmp_5 == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmp_5);
          }
          final int _tmp_6 = entity.locationQoSInfoEntity.satelliteProviderEnabled ? 1 : 0;
          statement.bindLong(48, _tmp_6);
          final int _tmp_7 = entity.locationQoSInfoEntity.networkProviderEnabled ? 1 : 0;
          statement.bindLong(49, _tmp_7);
          if (entity.locationQoSInfoEntity.satelliteStatus == null) {
            statement.bindNull(50);
          } else {
            statement.bindString(50, entity.locationQoSInfoEntity.satelliteStatus);
          }
          if (entity.locationQoSInfoEntity.satelliteSystem == null) {
            statement.bindNull(51);
          } else {
            statement.bindString(51, entity.locationQoSInfoEntity.satelliteSystem);
          }
          statement.bindLong(52, entity.locationQoSInfoEntity.satelliteCount);
          statement.bindLong(53, entity.locationQoSInfoEntity.satelliteInFixCount);
        } else {
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
        }
        // As on insert, a null device writes NULL into device_brightness, so the row reads back
        // with a null device.
        if (entity.device != null) {
          statement.bindDouble(54, entity.device.brightness);
        } else {
          statement.bindNull(54);
        }
        // Index 55 feeds WHERE id = ?. The same id also feeds SET id = ? at index 1, so an update
        // rewrites the key with its current value and never moves the row to another id.
        statement.bindLong(55, entity.id);
      }
    };
    // Forces is_synced back to 0 for every row of one session. getEvents selects only rows with
    // is_synced = 0, so after this runs, all of that session's rows are returned by getEvents
    // again.
    this.clearSyncedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE driving_session_log SET is_synced = 0 WHERE driving_session_id = ?";
      }
    };
    // Deletes by session id only, with no is_synced or age condition.
    this.deleteSessionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM driving_session_log WHERE driving_session_id = ?";
      }
    };
    // The bound value is compared with driving_session.start_timestamp, not with a log row id. For
    // an argument of 1000, log rows of sessions with sync_status = 3 and start_timestamp 999 are
    // deleted, while those starting at 1000 or later, or with any other sync_status, are kept.
    this.deleteOldSessionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM driving_session_log WHERE driving_session_id IN (SELECT id FROM driving_session WHERE sync_status = 3 AND start_timestamp < ? )";
      }
    };
    // No WHERE clause, so every row of driving_session_log is removed, whatever its session.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM driving_session_log";
      }
    };
  }

  /**
   * Returns an empty list because this class calls the Converters methods statically and needs no
   * converter instance handed to it.
   */
  public static List<Class<?>> getRequiredConverters() { return Collections.emptyList(); }


  /**
   * Runs the unfiltered delete, so every row of driving_session_log is removed. The returned int
   * is the value executeUpdateDelete() gives for that statement, not a count taken beforehand.
   */
  @Override
  public int deleteAll() {
    // Room's check against running this blocking call while a suspending transaction holds the
    // database on another path. It throws before any statement is acquired.
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and given back in the outer
    // finally, so it returns to the pool even when beginTransaction itself throws.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        // setTransactionSuccessful() is reached only if executeUpdateDelete() returns normally. The inner finally runs endTransaction() on both the
        // success and the failure path.
        final int _result = _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        this.database.endTransaction();
      }
    } finally {
      // Release is the last step on every path, so the next call can reuse the compiled statement.
      this.deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Returns the unsynced events of one session in ascending timestamp order, at most limit of
   * them. With 250 unsynced rows and a limit of 100, the 100 oldest come back. Rows marked synced
   * elsewhere drop out of later calls, so repeated calls walk forward through the session.
   */
  @Override
  public DrivingEventEntity[] getEvents(final String drivingSession, final int limit) {
    // timeStamp in ORDER BY resolves to the timestamp column because SQLite column names are not
    // case-sensitive. The second argument tells the pooled query how many parameters to expect.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM driving_session_log WHERE driving_session_id = ? AND is_synced = 0 ORDER BY timeStamp ASC LIMIT ?", 2);
    int _argIndex = 1;
    // A null session binds NULL, which matches no row, so the result is an empty array.
    if (drivingSession == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, drivingSession);
    }
    _argIndex = 2;
    // The limit is bound as a long. SQLite treats a negative LIMIT as no upper bound, so -1
    // returns every unsynced row of the session.
    _sql.bindLong(_argIndex, limit);
    this.database.assertNotSuspendingTransaction();
    // DBUtil.query is called with false, so the cursor is used directly instead of being copied,
    // and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(this.database, _sql, false, null);
    try {
      // Column indexes are looked up by name once per call, before the row loop.
      // getColumnIndexOrThrow throws if a name is missing, so renaming a column in the schema
      // without changing these strings fails here, not with silently wrong values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfElapsedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_timestamp");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfEventTypeDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type_detail");
      final int _cursorIndexOfDrivingSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "driving_session_id");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
      final int _cursorIndexOfDistanceToPreviousDrivingEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_to_previous_drivingevent");
      final int _cursorIndexOfSpeedMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_method");
      final int _cursorIndexOfEHorizon = CursorUtil.getColumnIndexOrThrow(_cursor, "ehorizon_data");
      final int _cursorIndexOfLocationEntityLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationlatitude");
      final int _cursorIndexOfLocationEntityLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationlongitude");
      final int _cursorIndexOfLocationEntityProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "locationprovider");
      final int _cursorIndexOfLocationEntitySpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "locationspeed");
      final int _cursorIndexOfLocationEntityAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationaltitude");
      final int _cursorIndexOfLocationEntityBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "locationbearing");
      final int _cursorIndexOfLocationEntityAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "locationaccuracy");
      final int _cursorIndexOfLocationEntitySpeedAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "locationspeedAccuracy");
      final int _cursorIndexOfLocationEntityTime = CursorUtil.getColumnIndexOrThrow(_cursor, "locationtime");
      final int _cursorIndexOfLocationEntityElapsedRealTime = CursorUtil.getColumnIndexOrThrow(_cursor, "locationelapsedRealTime");
      final int _cursorIndexOfCNxOutputApiEntitySafetyNexEngineSate = CursorUtil.getColumnIndexOrThrow(_cursor, "safetyNexEngineSate");
      final int _cursorIndexOfCNxOutputApiEntityJourneyState = CursorUtil.getColumnIndexOrThrow(_cursor, "JourneyState");
      final int _cursorIndexOfCNxOutputApiEntityBIsAutoStartDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "bIsAutoStartDetection");
      final int _cursorIndexOfCNxOutputApiEntityBIsAutoStopDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "bIsAutoStopDetection");
      final int _cursorIndexOfCNxOutputApiEntityFRisk = CursorUtil.getColumnIndexOrThrow(_cursor, "fRisk");
      final int _cursorIndexOfCNxOutputApiEntityMTalertIVisualAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mTalert_iVisualAlert");
      final int _cursorIndexOfCNxOutputApiEntityMTalertITonesRiskAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mTalert_iTonesRiskAlert");
      final int _cursorIndexOfCNxOutputApiEntityMTalertTextToSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "mTalert_TextToSpeech");
      final int _cursorIndexOfCNxOutputApiEntityMSpeedLimitVisual = CursorUtil.getColumnIndexOrThrow(_cursor, "mSpeedLimit_Visual");
      final int _cursorIndexOfCNxOutputApiEntityMIToneSpeedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "mITone_SpeedLimit");
      final int _cursorIndexOfCNxOutputApiEntityMTalertINxAlertValue = CursorUtil.getColumnIndexOrThrow(_cursor, "mTalert_iNxAlertValue");
      final int _cursorIndexOfCNxOutputApiEntityMAlertId = CursorUtil.getColumnIndexOrThrow(_cursor, "mAlertId");
      final int _cursorIndexOfSensorEventEntityX = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorX");
      final int _cursorIndexOfSensorEventEntityY = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorY");
      final int _cursorIndexOfSensorEventEntityZ = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorZ");
      final int _cursorIndexOfSensorEventEntityGravityX = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorgravity_X");
      final int _cursorIndexOfSensorEventEntityGravityY = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorgravity_Y");
      final int _cursorIndexOfSensorEventEntityGravityZ = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorgravity_Z");
      final int _cursorIndexOfSensorEventEntityNormalisedX = CursorUtil.getColumnIndexOrThrow(_cursor, "sensornormalised_X");
      final int _cursorIndexOfSensorEventEntityNormalisedY = CursorUtil.getColumnIndexOrThrow(_cursor, "sensornormalised_Y");
      final int _cursorIndexOfSensorEventEntityNormalisedZ = CursorUtil.getColumnIndexOrThrow(_cursor, "sensornormalised_Z");
      final int _cursorIndexOfSensorEventEntityAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "sensoraccuracy");
      final int _cursorIndexOfSensorEventEntitySensorName = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorsensorName");
      final int _cursorIndexOfLocationQoSInfoEntityLocationAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAvailable");
      final int _cursorIndexOfLocationQoSInfoEntityTimeSinceLastLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSinceLastLocation");
      final int _cursorIndexOfLocationQoSInfoEntityBestProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "bestProvider");
      final int _cursorIndexOfLocationQoSInfoEntityHighAccuracyProviders = CursorUtil.getColumnIndexOrThrow(_cursor, "highAccuracyProviders");
      final int _cursorIndexOfLocationQoSInfoEntitySatelliteProviderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteProviderEnabled");
      final int _cursorIndexOfLocationQoSInfoEntityNetworkProviderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "networkProviderEnabled");
      final int _cursorIndexOfLocationQoSInfoEntitySatelliteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteStatus");
      final int _cursorIndexOfLocationQoSInfoEntitySatelliteSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteSystem");
      final int _cursorIndexOfLocationQoSInfoEntitySatelliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfLocationQoSInfoEntitySatelliteInFixCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteInFixCount");
      final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "device_brightness");
      // The array is sized from getCount before iterating, and each row fills the next slot in
      // cursor order. After the loop _index equals the array length, so the array holds no null
      // gaps.
      final DrivingEventEntity[] _result = new DrivingEventEntity[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final DrivingEventEntity.LocationEntity _tmpLocationEntity;
        // The location group is created unless all ten of its columns are NULL. A row written with
        // a null locationEntity has all ten NULL and yields null here. If any one column holds a
        // value, the object is created and every field is read.
        if (!(_cursor.isNull(_cursorIndexOfLocationEntityLatitude) && _cursor.isNull(_cursorIndexOfLocationEntityLongitude) && _cursor.isNull(_cursorIndexOfLocationEntityProvider) && _cursor.isNull(_cursorIndexOfLocationEntitySpeed) && _cursor.isNull(_cursorIndexOfLocationEntityAltitude) && _cursor.isNull(_cursorIndexOfLocationEntityBearing) && _cursor.isNull(_cursorIndexOfLocationEntityAccuracy) && _cursor.isNull(_cursorIndexOfLocationEntitySpeedAccuracy) && _cursor.isNull(_cursorIndexOfLocationEntityTime) && _cursor.isNull(_cursorIndexOfLocationEntityElapsedRealTime))) {
          _tmpLocationEntity = new DrivingEventEntity.LocationEntity();
          _tmpLocationEntity.latitude = _cursor.getDouble(_cursorIndexOfLocationEntityLatitude);
          _tmpLocationEntity.longitude = _cursor.getDouble(_cursorIndexOfLocationEntityLongitude);
          if (_cursor.isNull(_cursorIndexOfLocationEntityProvider)) {
            _tmpLocationEntity.provider = null;
          } else {
            _tmpLocationEntity.provider = _cursor.getString(_cursorIndexOfLocationEntityProvider);
          }
          _tmpLocationEntity.speed = _cursor.getFloat(_cursorIndexOfLocationEntitySpeed);
          _tmpLocationEntity.altitude = _cursor.getDouble(_cursorIndexOfLocationEntityAltitude);
          _tmpLocationEntity.bearing = _cursor.getFloat(_cursorIndexOfLocationEntityBearing);
          _tmpLocationEntity.accuracy = _cursor.getFloat(_cursorIndexOfLocationEntityAccuracy);
          _tmpLocationEntity.speedAccuracy = _cursor.getFloat(_cursorIndexOfLocationEntitySpeedAccuracy);
          _tmpLocationEntity.time = _cursor.getLong(_cursorIndexOfLocationEntityTime);
          _tmpLocationEntity.elapsedRealTime = _cursor.getLong(_cursorIndexOfLocationEntityElapsedRealTime);
        }  else  {
          _tmpLocationEntity = null;
        }
        final DrivingEventEntity.CNxOutputAPIEntity _tmpSafetyNexOutputEntity;
        // The same all-columns-NULL test decides whether the engine output group exists, here over
        // twelve columns. A row written with a null group yields null.
        if (!(_cursor.isNull(_cursorIndexOfCNxOutputApiEntitySafetyNexEngineSate) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityJourneyState) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityBIsAutoStartDetection) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityBIsAutoStopDetection) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityFRisk) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityMTalertIVisualAlert) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityMTalertITonesRiskAlert) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityMTalertTextToSpeech) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityMSpeedLimitVisual) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityMIToneSpeedLimit) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityMTalertINxAlertValue) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityMAlertId))) {
          _tmpSafetyNexOutputEntity = new DrivingEventEntity.CNxOutputAPIEntity();
          _tmpSafetyNexOutputEntity.safetyNexEngineSate = _cursor.getInt(_cursorIndexOfCNxOutputApiEntitySafetyNexEngineSate);
          _tmpSafetyNexOutputEntity.JourneyState = _cursor.getInt(_cursorIndexOfCNxOutputApiEntityJourneyState);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCNxOutputApiEntityBIsAutoStartDetection);
          // Each boolean column is read as an int and compared with 0, the inverse of the 1/0
          // encoding used when binding.
          _tmpSafetyNexOutputEntity.bIsAutoStartDetection = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfCNxOutputApiEntityBIsAutoStopDetection);
          _tmpSafetyNexOutputEntity.bIsAutoStopDetection = _tmp_1 != 0;
          _tmpSafetyNexOutputEntity.fRisk = _cursor.getFloat(_cursorIndexOfCNxOutputApiEntityFRisk);
          _tmpSafetyNexOutputEntity.mTalert_iVisualAlert = _cursor.getInt(_cursorIndexOfCNxOutputApiEntityMTalertIVisualAlert);
          _tmpSafetyNexOutputEntity.mTalert_iTonesRiskAlert = _cursor.getInt(_cursorIndexOfCNxOutputApiEntityMTalertITonesRiskAlert);
          if (_cursor.isNull(_cursorIndexOfCNxOutputApiEntityMTalertTextToSpeech)) {
            _tmpSafetyNexOutputEntity.mTalert_TextToSpeech = null;
          } else {
            _tmpSafetyNexOutputEntity.mTalert_TextToSpeech = _cursor.getString(_cursorIndexOfCNxOutputApiEntityMTalertTextToSpeech);
          }
          _tmpSafetyNexOutputEntity.mSpeedLimit_Visual = _cursor.getInt(_cursorIndexOfCNxOutputApiEntityMSpeedLimitVisual);
          _tmpSafetyNexOutputEntity.mITone_SpeedLimit = _cursor.getInt(_cursorIndexOfCNxOutputApiEntityMIToneSpeedLimit);
          _tmpSafetyNexOutputEntity.mTalert_iNxAlertValue = _cursor.getInt(_cursorIndexOfCNxOutputApiEntityMTalertINxAlertValue);
          // mAlertId is read with getLong to match its bindLong, while the other alert integers in
          // this group are read with getInt.
          _tmpSafetyNexOutputEntity.mAlertId = _cursor.getLong(_cursorIndexOfCNxOutputApiEntityMAlertId);
        }  else  {
          _tmpSafetyNexOutputEntity = null;
        }
        final DrivingEventEntity.ZFSensorEntity _tmpSensorEventEntity;
        // The sensor group is rebuilt only if one of its eleven columns is non-NULL. sensorName is
        // then checked on its own, so a group with a NULL name still gets its numeric fields.
        if (!(_cursor.isNull(_cursorIndexOfSensorEventEntityX) && _cursor.isNull(_cursorIndexOfSensorEventEntityY) && _cursor.isNull(_cursorIndexOfSensorEventEntityZ) && _cursor.isNull(_cursorIndexOfSensorEventEntityGravityX) && _cursor.isNull(_cursorIndexOfSensorEventEntityGravityY) && _cursor.isNull(_cursorIndexOfSensorEventEntityGravityZ) && _cursor.isNull(_cursorIndexOfSensorEventEntityNormalisedX) && _cursor.isNull(_cursorIndexOfSensorEventEntityNormalisedY) && _cursor.isNull(_cursorIndexOfSensorEventEntityNormalisedZ) && _cursor.isNull(_cursorIndexOfSensorEventEntityAccuracy) && _cursor.isNull(_cursorIndexOfSensorEventEntitySensorName))) {
          _tmpSensorEventEntity = new DrivingEventEntity.ZFSensorEntity();
          _tmpSensorEventEntity.X = _cursor.getFloat(_cursorIndexOfSensorEventEntityX);
          _tmpSensorEventEntity.Y = _cursor.getFloat(_cursorIndexOfSensorEventEntityY);
          _tmpSensorEventEntity.Z = _cursor.getFloat(_cursorIndexOfSensorEventEntityZ);
          _tmpSensorEventEntity.gravity_X = _cursor.getFloat(_cursorIndexOfSensorEventEntityGravityX);
          _tmpSensorEventEntity.gravity_Y = _cursor.getFloat(_cursorIndexOfSensorEventEntityGravityY);
          _tmpSensorEventEntity.gravity_Z = _cursor.getFloat(_cursorIndexOfSensorEventEntityGravityZ);
          _tmpSensorEventEntity.normalised_X = _cursor.getFloat(_cursorIndexOfSensorEventEntityNormalisedX);
          _tmpSensorEventEntity.normalised_Y = _cursor.getFloat(_cursorIndexOfSensorEventEntityNormalisedY);
          _tmpSensorEventEntity.normalised_Z = _cursor.getFloat(_cursorIndexOfSensorEventEntityNormalisedZ);
          _tmpSensorEventEntity.accuracy = _cursor.getInt(_cursorIndexOfSensorEventEntityAccuracy);
          if (_cursor.isNull(_cursorIndexOfSensorEventEntitySensorName)) {
            _tmpSensorEventEntity.sensorName = null;
          } else {
            _tmpSensorEventEntity.sensorName = _cursor.getString(_cursorIndexOfSensorEventEntitySensorName);
          }
        }  else  {
          _tmpSensorEventEntity = null;
        }
        final DrivingEventEntity.LocationQoSInfoEntity _tmpLocationQoSInfoEntity;
        // The location quality group is rebuilt under the same rule, over ten columns.
        if (!(_cursor.isNull(_cursorIndexOfLocationQoSInfoEntityLocationAvailable) && _cursor.isNull(_cursorIndexOfLocationQoSInfoEntityTimeSinceLastLocation) && _cursor.isNull(_cursorIndexOfLocationQoSInfoEntityBestProvider) && _cursor.isNull(_cursorIndexOfLocationQoSInfoEntityHighAccuracyProviders) && _cursor.isNull(_cursorIndexOfLocationQoSInfoEntitySatelliteProviderEnabled) && _cursor.isNull(_cursorIndexOfLocationQoSInfoEntityNetworkProviderEnabled) && _cursor.isNull(_cursorIndexOfLocationQoSInfoEntitySatelliteStatus) && _cursor.isNull(_cursorIndexOfLocationQoSInfoEntitySatelliteSystem) && _cursor.isNull(_cursorIndexOfLocationQoSInfoEntitySatelliteCount) && _cursor.isNull(_cursorIndexOfLocationQoSInfoEntitySatelliteInFixCount))) {
          _tmpLocationQoSInfoEntity = new DrivingEventEntity.LocationQoSInfoEntity();
          final boolean _tmpLocationAvailable;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfLocationQoSInfoEntityLocationAvailable);
          _tmpLocationAvailable = _tmp_2 != 0;
          _tmpLocationQoSInfoEntity.locationAvailable = _tmpLocationAvailable;
          _tmpLocationQoSInfoEntity.timeSinceLastLocation = _cursor.getLong(_cursorIndexOfLocationQoSInfoEntityTimeSinceLastLocation);
          if (_cursor.isNull(_cursorIndexOfLocationQoSInfoEntityBestProvider)) {
            _tmpLocationQoSInfoEntity.bestProvider = null;
          } else {
            _tmpLocationQoSInfoEntity.bestProvider = _cursor.getString(_cursorIndexOfLocationQoSInfoEntityBestProvider);
          }
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLocationQoSInfoEntityHighAccuracyProviders)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfLocationQoSInfoEntityHighAccuracyProviders);
          }
          // parseStringList receives null when the column is NULL, so any null handling for the
          // provider list lives in that converter.
          _tmpLocationQoSInfoEntity.highAccuracyProviders = Converters.parseStringList(_tmp_3);
          final boolean _tmpSatelliteProviderEnabled;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfLocationQoSInfoEntitySatelliteProviderEnabled);
          _tmpSatelliteProviderEnabled = _tmp_4 != 0;
          _tmpLocationQoSInfoEntity.satelliteProviderEnabled = _tmpSatelliteProviderEnabled;
          final boolean _tmpNetworkProviderEnabled;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfLocationQoSInfoEntityNetworkProviderEnabled);
          _tmpNetworkProviderEnabled = _tmp_5 != 0;
          _tmpLocationQoSInfoEntity.networkProviderEnabled = _tmpNetworkProviderEnabled;
          if (_cursor.isNull(_cursorIndexOfLocationQoSInfoEntitySatelliteStatus)) {
            _tmpLocationQoSInfoEntity.satelliteStatus = null;
          } else {
            _tmpLocationQoSInfoEntity.satelliteStatus = _cursor.getString(_cursorIndexOfLocationQoSInfoEntitySatelliteStatus);
          }
          if (_cursor.isNull(_cursorIndexOfLocationQoSInfoEntitySatelliteSystem)) {
            _tmpLocationQoSInfoEntity.satelliteSystem = null;
          } else {
            _tmpLocationQoSInfoEntity.satelliteSystem = _cursor.getString(_cursorIndexOfLocationQoSInfoEntitySatelliteSystem);
          }
          _tmpLocationQoSInfoEntity.satelliteCount = _cursor.getInt(_cursorIndexOfLocationQoSInfoEntitySatelliteCount);
          _tmpLocationQoSInfoEntity.satelliteInFixCount = _cursor.getInt(_cursorIndexOfLocationQoSInfoEntitySatelliteInFixCount);
        }  else  {
          _tmpLocationQoSInfoEntity = null;
        }
        final Device _tmpDevice;
        // Device has one column, so a single isNull test decides between a Device holding the
        // brightness and a null device.
        if (!_cursor.isNull(_cursorIndexOfBrightness)) {
          _tmpDevice = new Device();
          final float _tmpBrightness;
          _tmpBrightness = _cursor.getFloat(_cursorIndexOfBrightness);
          _tmpDevice.brightness = _tmpBrightness;
        }  else  {
          _tmpDevice = null;
        }
        final DrivingEventEntity _item;
        // The top-level fields are read after the embedded groups are built, and the groups are
        // attached to the entity afterwards. The order does not matter for correctness because
        // every value is read from the same cursor row.
        _item = new DrivingEventEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.timestamp = _tmpTimestamp;
        final long _tmpElapsedTimestamp;
        _tmpElapsedTimestamp = _cursor.getLong(_cursorIndexOfElapsedTimestamp);
        _item.elapsedTimestamp = _tmpElapsedTimestamp;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _item.eventType = null;
        } else {
          _item.eventType = _cursor.getString(_cursorIndexOfEventType);
        }
        if (_cursor.isNull(_cursorIndexOfEventTypeDetails)) {
          _item.eventTypeDetails = null;
        } else {
          _item.eventTypeDetails = _cursor.getString(_cursorIndexOfEventTypeDetails);
        }
        if (_cursor.isNull(_cursorIndexOfDrivingSessionId)) {
          _item.drivingSessionId = null;
        } else {
          _item.drivingSessionId = _cursor.getString(_cursorIndexOfDrivingSessionId);
        }
        final boolean _tmpIsSynced;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
        // The top-level is_synced flag follows the same != 0 rule. This query filters on is_synced
        // = 0, so every row read here comes back with isSynced false.
        _tmpIsSynced = _tmp_6 != 0;
        _item.isSynced = _tmpIsSynced;
        final float _tmpDistanceToPreviousDrivingEvent;
        _tmpDistanceToPreviousDrivingEvent = _cursor.getFloat(_cursorIndexOfDistanceToPreviousDrivingEvent);
        _item.distanceToPreviousDrivingEvent = _tmpDistanceToPreviousDrivingEvent;
        final int _tmpSpeedMethod;
        _tmpSpeedMethod = _cursor.getInt(_cursorIndexOfSpeedMethod);
        _item.speedMethod = _tmpSpeedMethod;
        final byte[] _tmp_7;
        if (_cursor.isNull(_cursorIndexOfEHorizon)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getBlob(_cursorIndexOfEHorizon);
        }
        // The blob goes through bytesToEHorizon, and a NULL column is passed in as null, mirroring
        // eHorizonToBytes on the write side.
        _item.eHorizon = Converters.bytesToEHorizon(_tmp_7);
        _item.locationEntity = _tmpLocationEntity;
        _item.safetyNexOutputEntity = _tmpSafetyNexOutputEntity;
        _item.sensorEventEntity = _tmpSensorEventEntity;
        _item.locationQoSInfoEntity = _tmpLocationQoSInfoEntity;
        _item.device = _tmpDevice;
        _result[_index] = _item;
        _index++;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released to Room's pool. Both happen on the
      // normal return and when a column lookup throws.
      _cursor.close();
      _sql.release();
    }
  }

  /**
   * Returns a light projection of every event in the session, synced or not, in ascending
   * timestamp order: timestamp, event type, coordinates and the distance to the previous event. No
   * LIMIT applies, so the array grows with the session.
   */
  @Override
  public DrivingEventEntity.DistanceEntity[] getDistanceEntities(final String drivingSession) {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT timestamp, event_type, locationlatitude, locationlongitude, distance_to_previous_drivingevent FROM driving_session_log WHERE driving_session_id = ? ORDER BY timeStamp ASC", 1);
    int _argIndex = 1;
    if (drivingSession == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, drivingSession);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _sql, false, null);
    try {
      // The SELECT names five columns, so the cursor positions are fixed: 0 timestamp, 1
      // event_type, 2 latitude, 3 longitude, 4 distance. Reordering the SELECT list shifts every
      // getter below.
      final DrivingEventEntity.DistanceEntity[] _result = new DrivingEventEntity.DistanceEntity[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final DrivingEventEntity.DistanceEntity _item;
        _item = new DrivingEventEntity.DistanceEntity();
        final long _tmpTimestamp;
        // Positional reads skip the name lookup used by the full-row readers. This works only
        // because the column order is written into this method's own SQL.
        _tmpTimestamp = _cursor.getLong(0);
        _item.timestamp = _tmpTimestamp;
        if (_cursor.isNull(1)) {
          _item.eventType = null;
        } else {
          _item.eventType = _cursor.getString(1);
        }
        // The coordinates are assigned null on NULL instead of a default number. A row stored
        // without a location keeps null latitude and longitude here, where the full-row readers
        // would return a null locationEntity.
        if (_cursor.isNull(2)) {
          _item.locationlatitude = null;
        } else {
          _item.locationlatitude = _cursor.getDouble(2);
        }
        if (_cursor.isNull(3)) {
          _item.locationlongitude = null;
        } else {
          _item.locationlongitude = _cursor.getDouble(3);
        }
        final float _tmpDistanceToPreviousDrivingEvent;
        // The distance is read with getFloat and has no NULL check. The insert always binds it
        // from a primitive, so rows written by this class hold a number in this column.
        _tmpDistanceToPreviousDrivingEvent = _cursor.getFloat(4);
        _item.distanceToPreviousDrivingEvent = _tmpDistanceToPreviousDrivingEvent;
        _result[_index] = _item;
        _index++;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  /**
   * Inserts all given events inside one bracket. setTransactionSuccessful() is reached only if the adapter finishes every
   * row, so a failure on any row skips it for the whole batch.
   */
  @Override
  public long[] insertAll(final DrivingEventEntity... events) {
    // The guard runs before the transaction opens, so a misplaced call throws without starting
    // one.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // insertAndReturnIdsArray runs the insert once per entity and returns the new row ids in
      // input order, so _result[i] belongs to events[i]. With OR ABORT, a failing row throws out
      // of this call, setTransactionSuccessful is skipped, and endTransaction rolls back the rows
      // already inserted in this batch.
      final long[] _result = this.insertAdapter.insertAndReturnIdsArray(events);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Runs the statement that resets is_synced to 0 for every row of the session. It returns the
   * value executeUpdateDelete() gives for that update, not a count of unsynced rows.
   */
  @Override
  public int markUnsynced(final String drivingSession) {
    // As in deleteAll, the guard runs first and the shared statement is acquired before binding,
    // so the bound session id is set on the statement this call will run.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.clearSyncedStatement.acquire();
    int _argIndex = 1;
    // A null session binds NULL, the WHERE clause matches nothing, and the call returns 0 without
    // changing any row.
    if (drivingSession == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, drivingSession);
    }
    try {
      this.database.beginTransaction();
      try {
        // setTransactionSuccessful() follows executeUpdateDelete() only on success. The statement is handed back in the outer finally
        // either way.
        final int _result = _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.clearSyncedStatement.release(_stmt);
    }
  }

  /**
   * Returns the largest timestamp stored for the session, computed in SQLite with MAX.
   */
  @Override
  public long getLastEventTimestamp(final String drivingSession) {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT MAX(timestamp) FROM driving_session_log WHERE driving_session_id = ?", 1);
    int _argIndex = 1;
    if (drivingSession == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, drivingSession);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _sql, false, null);
    try {
      final long _result;
      // An aggregate without GROUP BY always yields exactly one row, so moveToFirst succeeds even
      // for a session with no events. That row then holds NULL rather than a number, and the value
      // comes from getLong on that NULL column, not from the 0L fallback below.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  /**
   * Reads one page of a session's events by position: all rows of the session, synced or not,
   * ordered by timestamp, skipping offset rows and returning at most limit. With limit 100 and
   * offset 200, the result holds the 201st to the 300th events.
   */
  @Override
  public DrivingEventEntity[] getEventsPage(final String drivingSessionId, final int limit,
      final int offset) {
    // Three parameters are declared: session id, limit and offset, bound at indexes 1, 2 and 3.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM driving_session_log WHERE driving_session_id = ? ORDER BY timeStamp ASC LIMIT ? OFFSET ?", 3);
    int _argIndex = 1;
    // As in getEvents, a null session id binds NULL and the page comes back empty.
    if (drivingSessionId == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, drivingSessionId);
    }
    _argIndex = 2;
    _sql.bindLong(_argIndex, limit);
    _argIndex = 3;
    // OFFSET counts rows after ordering, so pages are consistent only while no row is inserted or
    // deleted ahead of the current position between calls.
    _sql.bindLong(_argIndex, offset);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _sql, false, null);
    try {
      // The column lookups, the group rules and the row mapping below match getEvents one for one.
      // A schema change has to be applied to both readers.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfElapsedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_timestamp");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfEventTypeDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type_detail");
      final int _cursorIndexOfDrivingSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "driving_session_id");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
      final int _cursorIndexOfDistanceToPreviousDrivingEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_to_previous_drivingevent");
      final int _cursorIndexOfSpeedMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_method");
      final int _cursorIndexOfEHorizon = CursorUtil.getColumnIndexOrThrow(_cursor, "ehorizon_data");
      final int _cursorIndexOfLocationEntityLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationlatitude");
      final int _cursorIndexOfLocationEntityLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationlongitude");
      final int _cursorIndexOfLocationEntityProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "locationprovider");
      final int _cursorIndexOfLocationEntitySpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "locationspeed");
      final int _cursorIndexOfLocationEntityAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "locationaltitude");
      final int _cursorIndexOfLocationEntityBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "locationbearing");
      final int _cursorIndexOfLocationEntityAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "locationaccuracy");
      final int _cursorIndexOfLocationEntitySpeedAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "locationspeedAccuracy");
      final int _cursorIndexOfLocationEntityTime = CursorUtil.getColumnIndexOrThrow(_cursor, "locationtime");
      final int _cursorIndexOfLocationEntityElapsedRealTime = CursorUtil.getColumnIndexOrThrow(_cursor, "locationelapsedRealTime");
      final int _cursorIndexOfCNxOutputApiEntitySafetyNexEngineSate = CursorUtil.getColumnIndexOrThrow(_cursor, "safetyNexEngineSate");
      final int _cursorIndexOfCNxOutputApiEntityJourneyState = CursorUtil.getColumnIndexOrThrow(_cursor, "JourneyState");
      final int _cursorIndexOfCNxOutputApiEntityBIsAutoStartDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "bIsAutoStartDetection");
      final int _cursorIndexOfCNxOutputApiEntityBIsAutoStopDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "bIsAutoStopDetection");
      final int _cursorIndexOfCNxOutputApiEntityFRisk = CursorUtil.getColumnIndexOrThrow(_cursor, "fRisk");
      final int _cursorIndexOfCNxOutputApiEntityMTalertIVisualAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mTalert_iVisualAlert");
      final int _cursorIndexOfCNxOutputApiEntityMTalertITonesRiskAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "mTalert_iTonesRiskAlert");
      final int _cursorIndexOfCNxOutputApiEntityMTalertTextToSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "mTalert_TextToSpeech");
      final int _cursorIndexOfCNxOutputApiEntityMSpeedLimitVisual = CursorUtil.getColumnIndexOrThrow(_cursor, "mSpeedLimit_Visual");
      final int _cursorIndexOfCNxOutputApiEntityMIToneSpeedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "mITone_SpeedLimit");
      final int _cursorIndexOfCNxOutputApiEntityMTalertINxAlertValue = CursorUtil.getColumnIndexOrThrow(_cursor, "mTalert_iNxAlertValue");
      final int _cursorIndexOfCNxOutputApiEntityMAlertId = CursorUtil.getColumnIndexOrThrow(_cursor, "mAlertId");
      final int _cursorIndexOfSensorEventEntityX = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorX");
      final int _cursorIndexOfSensorEventEntityY = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorY");
      final int _cursorIndexOfSensorEventEntityZ = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorZ");
      final int _cursorIndexOfSensorEventEntityGravityX = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorgravity_X");
      final int _cursorIndexOfSensorEventEntityGravityY = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorgravity_Y");
      final int _cursorIndexOfSensorEventEntityGravityZ = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorgravity_Z");
      final int _cursorIndexOfSensorEventEntityNormalisedX = CursorUtil.getColumnIndexOrThrow(_cursor, "sensornormalised_X");
      final int _cursorIndexOfSensorEventEntityNormalisedY = CursorUtil.getColumnIndexOrThrow(_cursor, "sensornormalised_Y");
      final int _cursorIndexOfSensorEventEntityNormalisedZ = CursorUtil.getColumnIndexOrThrow(_cursor, "sensornormalised_Z");
      final int _cursorIndexOfSensorEventEntityAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "sensoraccuracy");
      final int _cursorIndexOfSensorEventEntitySensorName = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorsensorName");
      final int _cursorIndexOfLocationQoSInfoEntityLocationAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAvailable");
      final int _cursorIndexOfLocationQoSInfoEntityTimeSinceLastLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSinceLastLocation");
      final int _cursorIndexOfLocationQoSInfoEntityBestProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "bestProvider");
      final int _cursorIndexOfLocationQoSInfoEntityHighAccuracyProviders = CursorUtil.getColumnIndexOrThrow(_cursor, "highAccuracyProviders");
      final int _cursorIndexOfLocationQoSInfoEntitySatelliteProviderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteProviderEnabled");
      final int _cursorIndexOfLocationQoSInfoEntityNetworkProviderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "networkProviderEnabled");
      final int _cursorIndexOfLocationQoSInfoEntitySatelliteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteStatus");
      final int _cursorIndexOfLocationQoSInfoEntitySatelliteSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteSystem");
      final int _cursorIndexOfLocationQoSInfoEntitySatelliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfLocationQoSInfoEntitySatelliteInFixCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteInFixCount");
      final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "device_brightness");
      // The result is sized from the cursor's count, which is at most limit when limit is
      // non-negative.
      final DrivingEventEntity[] _result = new DrivingEventEntity[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final DrivingEventEntity.LocationEntity _tmpLocationEntity;
        // The location group is null only when all ten of its columns are NULL, as in getEvents.
        if (!(_cursor.isNull(_cursorIndexOfLocationEntityLatitude) && _cursor.isNull(_cursorIndexOfLocationEntityLongitude) && _cursor.isNull(_cursorIndexOfLocationEntityProvider) && _cursor.isNull(_cursorIndexOfLocationEntitySpeed) && _cursor.isNull(_cursorIndexOfLocationEntityAltitude) && _cursor.isNull(_cursorIndexOfLocationEntityBearing) && _cursor.isNull(_cursorIndexOfLocationEntityAccuracy) && _cursor.isNull(_cursorIndexOfLocationEntitySpeedAccuracy) && _cursor.isNull(_cursorIndexOfLocationEntityTime) && _cursor.isNull(_cursorIndexOfLocationEntityElapsedRealTime))) {
          _tmpLocationEntity = new DrivingEventEntity.LocationEntity();
          _tmpLocationEntity.latitude = _cursor.getDouble(_cursorIndexOfLocationEntityLatitude);
          _tmpLocationEntity.longitude = _cursor.getDouble(_cursorIndexOfLocationEntityLongitude);
          if (_cursor.isNull(_cursorIndexOfLocationEntityProvider)) {
            _tmpLocationEntity.provider = null;
          } else {
            _tmpLocationEntity.provider = _cursor.getString(_cursorIndexOfLocationEntityProvider);
          }
          _tmpLocationEntity.speed = _cursor.getFloat(_cursorIndexOfLocationEntitySpeed);
          _tmpLocationEntity.altitude = _cursor.getDouble(_cursorIndexOfLocationEntityAltitude);
          _tmpLocationEntity.bearing = _cursor.getFloat(_cursorIndexOfLocationEntityBearing);
          _tmpLocationEntity.accuracy = _cursor.getFloat(_cursorIndexOfLocationEntityAccuracy);
          _tmpLocationEntity.speedAccuracy = _cursor.getFloat(_cursorIndexOfLocationEntitySpeedAccuracy);
          _tmpLocationEntity.time = _cursor.getLong(_cursorIndexOfLocationEntityTime);
          _tmpLocationEntity.elapsedRealTime = _cursor.getLong(_cursorIndexOfLocationEntityElapsedRealTime);
        }  else  {
          _tmpLocationEntity = null;
        }
        final DrivingEventEntity.CNxOutputAPIEntity _tmpSafetyNexOutputEntity;
        if (!(_cursor.isNull(_cursorIndexOfCNxOutputApiEntitySafetyNexEngineSate) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityJourneyState) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityBIsAutoStartDetection) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityBIsAutoStopDetection) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityFRisk) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityMTalertIVisualAlert) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityMTalertITonesRiskAlert) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityMTalertTextToSpeech) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityMSpeedLimitVisual) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityMIToneSpeedLimit) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityMTalertINxAlertValue) && _cursor.isNull(_cursorIndexOfCNxOutputApiEntityMAlertId))) {
          _tmpSafetyNexOutputEntity = new DrivingEventEntity.CNxOutputAPIEntity();
          _tmpSafetyNexOutputEntity.safetyNexEngineSate = _cursor.getInt(_cursorIndexOfCNxOutputApiEntitySafetyNexEngineSate);
          _tmpSafetyNexOutputEntity.JourneyState = _cursor.getInt(_cursorIndexOfCNxOutputApiEntityJourneyState);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCNxOutputApiEntityBIsAutoStartDetection);
          _tmpSafetyNexOutputEntity.bIsAutoStartDetection = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfCNxOutputApiEntityBIsAutoStopDetection);
          _tmpSafetyNexOutputEntity.bIsAutoStopDetection = _tmp_1 != 0;
          _tmpSafetyNexOutputEntity.fRisk = _cursor.getFloat(_cursorIndexOfCNxOutputApiEntityFRisk);
          _tmpSafetyNexOutputEntity.mTalert_iVisualAlert = _cursor.getInt(_cursorIndexOfCNxOutputApiEntityMTalertIVisualAlert);
          _tmpSafetyNexOutputEntity.mTalert_iTonesRiskAlert = _cursor.getInt(_cursorIndexOfCNxOutputApiEntityMTalertITonesRiskAlert);
          if (_cursor.isNull(_cursorIndexOfCNxOutputApiEntityMTalertTextToSpeech)) {
            _tmpSafetyNexOutputEntity.mTalert_TextToSpeech = null;
          } else {
            _tmpSafetyNexOutputEntity.mTalert_TextToSpeech = _cursor.getString(_cursorIndexOfCNxOutputApiEntityMTalertTextToSpeech);
          }
          _tmpSafetyNexOutputEntity.mSpeedLimit_Visual = _cursor.getInt(_cursorIndexOfCNxOutputApiEntityMSpeedLimitVisual);
          _tmpSafetyNexOutputEntity.mITone_SpeedLimit = _cursor.getInt(_cursorIndexOfCNxOutputApiEntityMIToneSpeedLimit);
          _tmpSafetyNexOutputEntity.mTalert_iNxAlertValue = _cursor.getInt(_cursorIndexOfCNxOutputApiEntityMTalertINxAlertValue);
          _tmpSafetyNexOutputEntity.mAlertId = _cursor.getLong(_cursorIndexOfCNxOutputApiEntityMAlertId);
        }  else  {
          _tmpSafetyNexOutputEntity = null;
        }
        final DrivingEventEntity.ZFSensorEntity _tmpSensorEventEntity;
        if (!(_cursor.isNull(_cursorIndexOfSensorEventEntityX) && _cursor.isNull(_cursorIndexOfSensorEventEntityY) && _cursor.isNull(_cursorIndexOfSensorEventEntityZ) && _cursor.isNull(_cursorIndexOfSensorEventEntityGravityX) && _cursor.isNull(_cursorIndexOfSensorEventEntityGravityY) && _cursor.isNull(_cursorIndexOfSensorEventEntityGravityZ) && _cursor.isNull(_cursorIndexOfSensorEventEntityNormalisedX) && _cursor.isNull(_cursorIndexOfSensorEventEntityNormalisedY) && _cursor.isNull(_cursorIndexOfSensorEventEntityNormalisedZ) && _cursor.isNull(_cursorIndexOfSensorEventEntityAccuracy) && _cursor.isNull(_cursorIndexOfSensorEventEntitySensorName))) {
          _tmpSensorEventEntity = new DrivingEventEntity.ZFSensorEntity();
          _tmpSensorEventEntity.X = _cursor.getFloat(_cursorIndexOfSensorEventEntityX);
          _tmpSensorEventEntity.Y = _cursor.getFloat(_cursorIndexOfSensorEventEntityY);
          _tmpSensorEventEntity.Z = _cursor.getFloat(_cursorIndexOfSensorEventEntityZ);
          _tmpSensorEventEntity.gravity_X = _cursor.getFloat(_cursorIndexOfSensorEventEntityGravityX);
          _tmpSensorEventEntity.gravity_Y = _cursor.getFloat(_cursorIndexOfSensorEventEntityGravityY);
          _tmpSensorEventEntity.gravity_Z = _cursor.getFloat(_cursorIndexOfSensorEventEntityGravityZ);
          _tmpSensorEventEntity.normalised_X = _cursor.getFloat(_cursorIndexOfSensorEventEntityNormalisedX);
          _tmpSensorEventEntity.normalised_Y = _cursor.getFloat(_cursorIndexOfSensorEventEntityNormalisedY);
          _tmpSensorEventEntity.normalised_Z = _cursor.getFloat(_cursorIndexOfSensorEventEntityNormalisedZ);
          _tmpSensorEventEntity.accuracy = _cursor.getInt(_cursorIndexOfSensorEventEntityAccuracy);
          if (_cursor.isNull(_cursorIndexOfSensorEventEntitySensorName)) {
            _tmpSensorEventEntity.sensorName = null;
          } else {
            _tmpSensorEventEntity.sensorName = _cursor.getString(_cursorIndexOfSensorEventEntitySensorName);
          }
        }  else  {
          _tmpSensorEventEntity = null;
        }
        final DrivingEventEntity.LocationQoSInfoEntity _tmpLocationQoSInfoEntity;
        if (!(_cursor.isNull(_cursorIndexOfLocationQoSInfoEntityLocationAvailable) && _cursor.isNull(_cursorIndexOfLocationQoSInfoEntityTimeSinceLastLocation) && _cursor.isNull(_cursorIndexOfLocationQoSInfoEntityBestProvider) && _cursor.isNull(_cursorIndexOfLocationQoSInfoEntityHighAccuracyProviders) && _cursor.isNull(_cursorIndexOfLocationQoSInfoEntitySatelliteProviderEnabled) && _cursor.isNull(_cursorIndexOfLocationQoSInfoEntityNetworkProviderEnabled) && _cursor.isNull(_cursorIndexOfLocationQoSInfoEntitySatelliteStatus) && _cursor.isNull(_cursorIndexOfLocationQoSInfoEntitySatelliteSystem) && _cursor.isNull(_cursorIndexOfLocationQoSInfoEntitySatelliteCount) && _cursor.isNull(_cursorIndexOfLocationQoSInfoEntitySatelliteInFixCount))) {
          _tmpLocationQoSInfoEntity = new DrivingEventEntity.LocationQoSInfoEntity();
          final boolean _tmpLocationAvailable;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfLocationQoSInfoEntityLocationAvailable);
          _tmpLocationAvailable = _tmp_2 != 0;
          _tmpLocationQoSInfoEntity.locationAvailable = _tmpLocationAvailable;
          _tmpLocationQoSInfoEntity.timeSinceLastLocation = _cursor.getLong(_cursorIndexOfLocationQoSInfoEntityTimeSinceLastLocation);
          if (_cursor.isNull(_cursorIndexOfLocationQoSInfoEntityBestProvider)) {
            _tmpLocationQoSInfoEntity.bestProvider = null;
          } else {
            _tmpLocationQoSInfoEntity.bestProvider = _cursor.getString(_cursorIndexOfLocationQoSInfoEntityBestProvider);
          }
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLocationQoSInfoEntityHighAccuracyProviders)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfLocationQoSInfoEntityHighAccuracyProviders);
          }
          _tmpLocationQoSInfoEntity.highAccuracyProviders = Converters.parseStringList(_tmp_3);
          final boolean _tmpSatelliteProviderEnabled;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfLocationQoSInfoEntitySatelliteProviderEnabled);
          _tmpSatelliteProviderEnabled = _tmp_4 != 0;
          _tmpLocationQoSInfoEntity.satelliteProviderEnabled = _tmpSatelliteProviderEnabled;
          final boolean _tmpNetworkProviderEnabled;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfLocationQoSInfoEntityNetworkProviderEnabled);
          _tmpNetworkProviderEnabled = _tmp_5 != 0;
          _tmpLocationQoSInfoEntity.networkProviderEnabled = _tmpNetworkProviderEnabled;
          if (_cursor.isNull(_cursorIndexOfLocationQoSInfoEntitySatelliteStatus)) {
            _tmpLocationQoSInfoEntity.satelliteStatus = null;
          } else {
            _tmpLocationQoSInfoEntity.satelliteStatus = _cursor.getString(_cursorIndexOfLocationQoSInfoEntitySatelliteStatus);
          }
          if (_cursor.isNull(_cursorIndexOfLocationQoSInfoEntitySatelliteSystem)) {
            _tmpLocationQoSInfoEntity.satelliteSystem = null;
          } else {
            _tmpLocationQoSInfoEntity.satelliteSystem = _cursor.getString(_cursorIndexOfLocationQoSInfoEntitySatelliteSystem);
          }
          _tmpLocationQoSInfoEntity.satelliteCount = _cursor.getInt(_cursorIndexOfLocationQoSInfoEntitySatelliteCount);
          _tmpLocationQoSInfoEntity.satelliteInFixCount = _cursor.getInt(_cursorIndexOfLocationQoSInfoEntitySatelliteInFixCount);
        }  else  {
          _tmpLocationQoSInfoEntity = null;
        }
        final Device _tmpDevice;
        if (!_cursor.isNull(_cursorIndexOfBrightness)) {
          _tmpDevice = new Device();
          final float _tmpBrightness;
          _tmpBrightness = _cursor.getFloat(_cursorIndexOfBrightness);
          _tmpDevice.brightness = _tmpBrightness;
        }  else  {
          _tmpDevice = null;
        }
        final DrivingEventEntity _item;
        _item = new DrivingEventEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.timestamp = _tmpTimestamp;
        final long _tmpElapsedTimestamp;
        _tmpElapsedTimestamp = _cursor.getLong(_cursorIndexOfElapsedTimestamp);
        _item.elapsedTimestamp = _tmpElapsedTimestamp;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _item.eventType = null;
        } else {
          _item.eventType = _cursor.getString(_cursorIndexOfEventType);
        }
        if (_cursor.isNull(_cursorIndexOfEventTypeDetails)) {
          _item.eventTypeDetails = null;
        } else {
          _item.eventTypeDetails = _cursor.getString(_cursorIndexOfEventTypeDetails);
        }
        if (_cursor.isNull(_cursorIndexOfDrivingSessionId)) {
          _item.drivingSessionId = null;
        } else {
          _item.drivingSessionId = _cursor.getString(_cursorIndexOfDrivingSessionId);
        }
        final boolean _tmpIsSynced;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_6 != 0;
        // Unlike getEvents, this query does not filter on is_synced, so both true and false come
        // back here.
        _item.isSynced = _tmpIsSynced;
        final float _tmpDistanceToPreviousDrivingEvent;
        _tmpDistanceToPreviousDrivingEvent = _cursor.getFloat(_cursorIndexOfDistanceToPreviousDrivingEvent);
        _item.distanceToPreviousDrivingEvent = _tmpDistanceToPreviousDrivingEvent;
        final int _tmpSpeedMethod;
        _tmpSpeedMethod = _cursor.getInt(_cursorIndexOfSpeedMethod);
        _item.speedMethod = _tmpSpeedMethod;
        final byte[] _tmp_7;
        if (_cursor.isNull(_cursorIndexOfEHorizon)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getBlob(_cursorIndexOfEHorizon);
        }
        _item.eHorizon = Converters.bytesToEHorizon(_tmp_7);
        _item.locationEntity = _tmpLocationEntity;
        _item.safetyNexOutputEntity = _tmpSafetyNexOutputEntity;
        _item.sensorEventEntity = _tmpSensorEventEntity;
        _item.locationQoSInfoEntity = _tmpLocationQoSInfoEntity;
        _item.device = _tmpDevice;
        _result[_index] = _item;
        _index++;
      }
      // The array holds the page in timestamp order. An offset at or beyond the session's row
      // count gives a zero-length array.
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public int deleteBefore(final long sessionId) {
    // The guard runs before acquiring the shared statement, so a misplaced call leaves the pool
    // untouched.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteOldSessionStatement.acquire();
    int _argIndex = 1;
    // The sessionId parameter is bound as the start_timestamp cutoff of the subquery, not as a
    // session id. Rows are removed for every driving_session row with sync_status 3 that started
    // before this value.
    _stmt.bindLong(_argIndex, sessionId);
    try {
      this.database.beginTransaction();
      try {
        // The result counts deleted log rows, not sessions. Two qualifying sessions with 40 and 60
        // events give 100.
        final int _result = _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteOldSessionStatement.release(_stmt);
    }
  }

  /**
   * List form of insertAll, with the same bracket: setTransactionSuccessful() is skipped if any insert in the list
   * throws.
   */
  @Override
  public int deleteBySessionId(final String drivingSession) {
    // Removes every log row of one session, synced or unsynced, in its own transaction, and
    // returns the number of rows deleted.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteSessionStatement.acquire();
    // A null session binds NULL, so nothing is deleted and the call returns 0.
    if (drivingSession == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, drivingSession);
    }
    try {
      this.database.beginTransaction();
      try {
        // setTransactionSuccessful runs only after the delete returns, so a failure leaves the
        // transaction unmarked and endTransaction rolls it back.
        final int _result = _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteSessionStatement.release(_stmt);
    }
  }

  /**
   * Same path as the varargs insertAll, taking a List. The adapter returns ids in iteration order,
   * so ids[i] belongs to events.get(i), and a failing row rolls back the whole list.
   */
  @Override
  public long[] insertAll(final List<DrivingEventEntity> events) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Uses the same insert adapter, so nullif on id and OR ABORT apply here too.
      final long[] _result = this.insertAdapter.insertAndReturnIdsArray(events);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Counts the rows of one session whose id is not NULL. COUNT(id) skips NULL ids, and the ORDER
   * BY has no effect on a single aggregate row.
   */
  @Override
  public int countForSession(final String drivingSession) {
    final String _sql = "SELECT COUNT(id) FROM driving_session_log WHERE driving_session_id = ? ORDER BY timeStamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (drivingSession == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, drivingSession);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT always returns one row, so this branch is taken even for an empty or unknown
      // session, which reads 0 from that row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns MAX(elapsed_timestamp) for the session, the elapsed-clock counterpart of
   * getLastEventTimestamp, and reads it the same way.
   */
  @Override
  public long getLastEventDeviceTime(final String drivingSession) {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT MAX(elapsed_timestamp) FROM driving_session_log WHERE driving_session_id = ?", 1);
    int _argIndex = 1;
    if (drivingSession == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, drivingSession);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _sql, false, null);
    try {
      final long _result;
      // As in getLastEventTimestamp, the aggregate yields one row. For a session with no events
      // that row holds NULL, and the value comes from getLong on it.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  /**
   * Updates all given events inside one transaction and returns the number of rows changed.
   */
  @Override
  public int updateAll(final DrivingEventEntity... events) {
    // The guard runs before the transaction begins, as in every write method here.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handleMultiple binds and runs the update once per entity and adds up the rows each one
      // changed. For three events whose ids are 5, 6 and 99 when only 5 and 6 exist, the result is
      // 2, because the WHERE for 99 matches nothing. An exception on any entity skips
      // setTransactionSuccessful and rolls back the updates already applied.
      final int _result = this.updateAdapter.handleMultiple(events);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }
}
