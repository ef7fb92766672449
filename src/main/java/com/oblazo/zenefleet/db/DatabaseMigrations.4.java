package com.oblazo.zenefleet.db;

import android.database.SQLException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import util.AppLog;

/**
 * Room migrations for the app database, one per schema version step. Room chains them by start and
 * end version, so each one must leave exactly the schema that the next migration, and Room's own
 * schema check, expects.
 */
public class DatabaseMigrations {
    private static final String TAG = AppLog.tagFor(DatabaseMigrations.class );

    /* Try to keep the migration starts from the top/latest version to bottom/oldest version*/

    static final Migration MIGRATION_58_59 = new Migration( 58, 59 ) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Every migration here wraps its statements in one transaction. If a statement throws,
            // setTransactionSuccessful is never reached and endTransaction rolls back all of them.
            // The exception is only logged, so migrate still returns normally.
            database.beginTransaction();
            try {
                // Nullable column with no default, so existing parameters rows get NULL.
                database.execSQL("ALTER TABLE parameters ADD COLUMN branding_logo TEXT");
                database.setTransactionSuccessful();
            } catch ( SQLException e ) {
                AppLog.logError( getLogTag(), "migrate exception during transaction ", e );
            } finally {
                database.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_57_58 = new Migration( 57, 58 ) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                // Both columns are nullable INTEGERs, so existing trips get NULL in each.
                database.execSQL("ALTER TABLE trips ADD COLUMN purpose_created INTEGER");
                database.execSQL("ALTER TABLE trips ADD COLUMN purpose_edited INTEGER");
                database.setTransactionSuccessful();
            } catch ( SQLException e ) {
                AppLog.logError( getLogTag(), "migrate exception during transaction ", e );
            } finally {
                database.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_56_57 = new Migration( 56, 57 ) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                database.execSQL("ALTER TABLE trips ADD COLUMN purpose_type TEXT");
                database.execSQL("ALTER TABLE trips ADD COLUMN purpose_notes TEXT");
                database.setTransactionSuccessful();
            } catch ( SQLException e ) {
                AppLog.logError( getLogTag(), "migrate exception during transaction ", e );
            } finally {
                database.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_55_56 = new Migration( 55, 56 ) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                // SQLite only accepts a NOT NULL column in ADD COLUMN when it has a non-null
                // default. Existing rows get 0 here.
                String sql1 = "ALTER TABLE parameters ADD COLUMN realtime_alerts_audio_speaker_only INTEGER NOT NULL DEFAULT " + 0;
                database.execSQL( sql1 );
                database.setTransactionSuccessful();
            } catch ( SQLException e ) {
                AppLog.logError( getLogTag(), "migrate exception during transaction ", e );
            } finally {
                database.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_54_55 = new Migration( 54, 55 ) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                // IF NOT EXISTS makes this a no-op when the table is already present. user_id is
                // the primary key, so the table holds at most one row per user.
                String createTableSQL = "CREATE TABLE IF NOT EXISTS map_installation ("+
                        "user_id TEXT NOT NULL, country_code TEXT, maps_mode TEXT, "+
                        "download_id INTEGER NOT NULL, error_code INTEGER NOT NULL, "+
                        "installation_step TEXT, installation_status TEXT, PRIMARY KEY(user_id))";

                database.execSQL( createTableSQL );
                database.setTransactionSuccessful();
            } catch ( SQLException e ) {
                AppLog.logError( getLogTag(), "migrate exception during transaction ", e );
            } finally {
                database.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_53_54 = new Migration( 53, 54 ) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                // SQLite's ALTER TABLE cannot drop columns or change their constraints, so the
                // table is rebuilt in four steps: rename, create with the target schema, copy,
                // then drop the old copy. CREATE TABLE IF NOT EXISTS always creates here, because
                // the rename has just freed the name.
                database.execSQL("ALTER TABLE parameters RENAME TO tmp_parameters");
                AppLog.logIfInitialized( getLogTag(), "Renamed parameters to tmp_parameters" );

                // The three harshAccelerationMinDelta* columns of version 53 are absent from this
                // schema, and their values are discarded. harshAccelerationMinDelta and
                // harshAccelerationWindowLength are new. They carry defaults because the copy
                // below does not supply them and they are NOT NULL.
                database.execSQL( "CREATE TABLE IF NOT EXISTS parameters (id INTEGER NOT NULL, timestamp INTEGER NOT NULL, fatigue_minutes INTEGER NOT NULL, overspeeding_percentage REAL NOT NULL, safetynex_threshold_1 INTEGER NOT NULL, safetynex_threshold_2 INTEGER NOT NULL, distraction_speed_threshold REAL NOT NULL, location_lifetime INTEGER NOT NULL, realtime_alerts INTEGER NOT NULL, realtime_alerts_audio INTEGER NOT NULL, realtime_alerts_visual INTEGER NOT NULL, benchmark_distance INTEGER NOT NULL, android_latest_version TEXT, android_supported_version TEXT, android_playstore_link TEXT, mileage_manager INTEGER NOT NULL, harshAccelerationMinDelta REAL NOT NULL DEFAULT 8, harshAccelerationMaxDelta REAL NOT NULL, harshAccelerationMinSpeed REAL NOT NULL, harshAccelerationLocationThreshold REAL NOT NULL, harshAccelerationStartupDuration REAL NOT NULL, harshAccelerationWindowLength INTEGER NOT NULL DEFAULT 2, harshAccelerationCooldownDuration REAL NOT NULL, locationLifetimeThreshold INTEGER NOT NULL, locationAccuracyThreshold INTEGER NOT NULL, locationSpeedThreshold REAL NOT NULL, locationDistanceThreshold REAL NOT NULL, repeat_crash_time_tolerance INTEGER NOT NULL, drivingSessionMaxDuration INTEGER NOT NULL, maps_mode TEXT, default_expense_code TEXT, default_expense_symbol TEXT, default_expense_num REAL NOT NULL, audioAlertTimeToLive INTEGER NOT NULL, rewardsAvailable INTEGER NOT NULL, drivingValidationThreshold INTEGER NOT NULL, drivingInvalidationThreshold INTEGER NOT NULL, deviceMotionDataCollectorEnabled INTEGER NOT NULL, displayWorkingHoursNotification INTEGER NOT NULL, PRIMARY KEY(id))" );
                AppLog.logIfInitialized( getLogTag(), "created parameters for version 54" );

                // Columns are named on both sides, so the copy does not depend on column order.
                // Every copied row takes the defaults for the two new columns:
                // harshAccelerationMinDelta = 8 and harshAccelerationWindowLength = 2. Each listed
                // source column must exist in tmp_parameters, or the insert fails and the whole
                // migration rolls back.
                database.execSQL( "INSERT INTO parameters(id, timestamp, fatigue_minutes, overspeeding_percentage, safetynex_threshold_1, safetynex_threshold_2, distraction_speed_threshold, location_lifetime, realtime_alerts, realtime_alerts_audio, realtime_alerts_visual, benchmark_distance, android_latest_version, android_supported_version, android_playstore_link, mileage_manager, harshAccelerationMaxDelta, harshAccelerationMinSpeed, harshAccelerationLocationThreshold, harshAccelerationStartupDuration, harshAccelerationCooldownDuration, locationLifetimeThreshold, locationAccuracyThreshold, locationSpeedThreshold, locationDistanceThreshold, repeat_crash_time_tolerance, drivingSessionMaxDuration, maps_mode, default_expense_code, default_expense_symbol, default_expense_num, audioAlertTimeToLive, rewardsAvailable, drivingValidationThreshold, drivingInvalidationThreshold, deviceMotionDataCollectorEnabled, displayWorkingHoursNotification) SELECT id, timestamp, fatigue_minutes, overspeeding_percentage, safetynex_threshold_1, safetynex_threshold_2, distraction_speed_threshold, location_lifetime, realtime_alerts, realtime_alerts_audio, realtime_alerts_visual, benchmark_distance, android_latest_version, android_supported_version, android_playstore_link, mileage_manager, harshAccelerationMaxDelta, harshAccelerationMinSpeed, harshAccelerationLocationThreshold, harshAccelerationStartupDuration, harshAccelerationCooldownDuration, locationLifetimeThreshold, locationAccuracyThreshold, locationSpeedThreshold, locationDistanceThreshold, repeat_crash_time_tolerance, drivingSessionMaxDuration, maps_mode, default_expense_code, default_expense_symbol, default_expense_num, audioAlertTimeToLive, rewardsAvailable, drivingValidationThreshold, drivingInvalidationThreshold, deviceMotionDataCollectorEnabled, displayWorkingHoursNotification from tmp_parameters" );
                AppLog.logIfInitialized( getLogTag(), "inserted data from tmp_parameters to parameters" );

                // Dropped only after the copy, so the old data stays in place until the new table
                // is filled.
                database.execSQL("DROP TABLE tmp_parameters");
                database.setTransactionSuccessful();
            } catch ( SQLException e ) {
                AppLog.logError( getLogTag(), "migrate exception during transaction ", e );
            } finally {
                database.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_52_53 = new Migration( 52, 53 ) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                // Same rename, create, copy and drop rebuild as the parameters table.
                database.execSQL("ALTER TABLE driving_session_log RENAME TO tmp_driving_session_log");
                AppLog.logIfInitialized( getLogTag(), "Renamed driving_session_log to tmp_driving_session_log" );

                // The foreign key cascades deletes from driving_session to its log rows. Copied
                // rows keep their driving_session_id.
                database.execSQL( "CREATE TABLE IF NOT EXISTS driving_session_log (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, timestamp INTEGER NOT NULL, elapsed_timestamp INTEGER NOT NULL, event_type TEXT, event_type_detail TEXT, driving_session_id TEXT, is_synced INTEGER NOT NULL, distance_to_previous_drivingevent REAL NOT NULL, speed_method INTEGER NOT NULL, ehorizon_data BLOB, locationlatitude REAL, locationlongitude REAL, locationprovider TEXT, locationspeed REAL, locationaltitude REAL, locationbearing REAL, locationaccuracy REAL, locationtime INTEGER, locationelapsedRealTime INTEGER, safetyNexEngineSate INTEGER, JourneyState INTEGER, bIsAutoStartDetection INTEGER, bIsAutoStopDetection INTEGER, fRisk REAL, mTalert_iVisualAlert INTEGER, mTalert_iTonesRiskAlert INTEGER, mTalert_TextToSpeech TEXT, mSpeedLimit_Visual INTEGER, mITone_SpeedLimit INTEGER, mTalert_iNxAlertValue INTEGER, mAlertId INTEGER, sensorX REAL, sensorY REAL, sensorZ REAL, sensorgravity_X REAL, sensorgravity_Y REAL, sensorgravity_Z REAL, sensornormalised_X REAL, sensornormalised_Y REAL, sensornormalised_Z REAL, sensoraccuracy INTEGER, sensorsensorName TEXT, locationAvailable INTEGER, timeSinceLastLocation INTEGER, bestProvider TEXT, highAccuracyProviders TEXT, satelliteProviderEnabled INTEGER, networkProviderEnabled INTEGER, satelliteStatus TEXT, satelliteSystem TEXT, satelliteCount INTEGER, satelliteInFixCount INTEGER, FOREIGN KEY(driving_session_id) REFERENCES driving_session(id) ON UPDATE NO ACTION ON DELETE CASCADE )" );
                AppLog.logIfInitialized( getLogTag(), "created driving_session_log for version 53" );

                // Renaming a table carries its indexes along under their old names, so this index
                // now belongs to tmp_driving_session_log. It must be dropped before the same name
                // can be created on the new table, or CREATE INDEX fails.
                database.execSQL( "DROP INDEX IF EXISTS index_driving_session_log_driving_session_id" );
                AppLog.logIfInitialized( getLogTag(), "drop existing driving_session_log index for version 52" );

                database.execSQL( "CREATE INDEX index_driving_session_log_driving_session_id ON driving_session_log (driving_session_id)" );
                AppLog.logIfInitialized( getLogTag(), "created driving_session_log index for version 53" );

                // Copying id explicitly keeps the existing row ids. AUTOINCREMENT then continues
                // above the largest copied id.
                database.execSQL( "INSERT INTO driving_session_log(id, timestamp, elapsed_timestamp, event_type, event_type_detail, driving_session_id, is_synced, distance_to_previous_drivingevent, speed_method, ehorizon_data, locationlatitude, locationlongitude, locationprovider, locationspeed, locationaltitude, locationbearing, locationaccuracy, locationtime, locationelapsedRealTime, safetyNexEngineSate, JourneyState, bIsAutoStartDetection, bIsAutoStopDetection, fRisk, mTalert_iVisualAlert, mTalert_iTonesRiskAlert, mTalert_TextToSpeech, mSpeedLimit_Visual, mITone_SpeedLimit, mTalert_iNxAlertValue, mAlertId, sensorX, sensorY, sensorZ, sensorgravity_X, sensorgravity_Y, sensorgravity_Z, sensornormalised_X, sensornormalised_Y, sensornormalised_Z, sensoraccuracy, sensorsensorName, locationAvailable, timeSinceLastLocation, bestProvider, highAccuracyProviders, satelliteProviderEnabled, networkProviderEnabled, satelliteStatus, satelliteSystem, satelliteCount, satelliteInFixCount) SELECT id, timestamp, elapsed_timestamp, event_type, event_type_detail, driving_session_id, is_synced, distance_to_previous_drivingevent, speed_method, ehorizon_data, locationlatitude, locationlongitude, locationprovider, locationspeed, locationaltitude, locationbearing, locationaccuracy, locationtime, locationelapsedRealTime, safetyNexEngineSate, JourneyState, bIsAutoStartDetection, bIsAutoStopDetection, fRisk, mTalert_iVisualAlert, mTalert_iTonesRiskAlert, mTalert_TextToSpeech, mSpeedLimit_Visual, mITone_SpeedLimit, mTalert_iNxAlertValue, mAlertId, sensorX, sensorY, sensorZ, sensorgravity_X, sensorgravity_Y, sensorgravity_Z, sensornormalised_X, sensornormalised_Y, sensornormalised_Z, sensoraccuracy, sensorsensorName, locationAvailable, timeSinceLastLocation, bestProvider, highAccuracyProviders, satelliteProviderEnabled, networkProviderEnabled, satelliteStatus, satelliteSystem, satelliteCount, satelliteInFixCount from tmp_driving_session_log" );
                AppLog.logIfInitialized( getLogTag(), "inserted data from tmp_driving_session_log to driving_session_log" );

                database.execSQL("DROP TABLE tmp_driving_session_log");
                database.setTransactionSuccessful();
            }catch ( Exception e ){
                AppLog.logError(getLogTag(), "Exception during migration transaction ", e);
            }
            finally {
                database.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_51_52 = new Migration( 51, 52 ) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                // BLOB column with no default, so existing log rows get NULL.
                database.execSQL("ALTER TABLE driving_session_log  ADD COLUMN ehorizon_data BLOB");
                database.setTransactionSuccessful();
            }catch ( Exception e ){
                AppLog.logError(getLogTag(), "Exception during migration transaction ", e);
            }
            finally {
                database.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_50_51 = new Migration( 50, 51 ) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                // Same rebuild pattern. Any version 50 column missing from the schema below is
                // discarded.
                database.execSQL("ALTER TABLE parameters RENAME TO tmp_parameters");
                AppLog.logIfInitialized( getLogTag(), "Renamed parameters to tmp_parameters" );

                database.execSQL( "CREATE TABLE IF NOT EXISTS parameters (id INTEGER NOT NULL, timestamp INTEGER NOT NULL, fatigue_minutes INTEGER NOT NULL, overspeeding_percentage REAL NOT NULL, safetynex_threshold_1 INTEGER NOT NULL, safetynex_threshold_2 INTEGER NOT NULL, distraction_speed_threshold REAL NOT NULL, location_lifetime INTEGER NOT NULL, realtime_alerts INTEGER NOT NULL, realtime_alerts_audio INTEGER NOT NULL, realtime_alerts_visual INTEGER NOT NULL, benchmark_distance INTEGER NOT NULL, android_latest_version TEXT, android_supported_version TEXT, android_playstore_link TEXT, mileage_manager INTEGER NOT NULL, harshAccelerationMaxDelta REAL NOT NULL, harshAccelerationMinSpeed REAL NOT NULL, harshAccelerationLocationThreshold REAL NOT NULL, harshAccelerationStartupDuration REAL NOT NULL, harshAccelerationCooldownDuration REAL NOT NULL, locationLifetimeThreshold INTEGER NOT NULL, locationAccuracyThreshold INTEGER NOT NULL, locationSpeedThreshold REAL NOT NULL, locationDistanceThreshold REAL NOT NULL, repeat_crash_time_tolerance INTEGER NOT NULL, drivingSessionMaxDuration INTEGER NOT NULL, maps_mode TEXT, default_expense_code TEXT, default_expense_symbol TEXT, default_expense_num REAL NOT NULL, audioAlertTimeToLive INTEGER NOT NULL, rewardsAvailable INTEGER NOT NULL, harshAccelerationMinDeltaFromStop REAL NOT NULL, harshAccelerationMinDeltaInJourney REAL NOT NULL, harshAccelerationMinDeltaLimitedSatellites REAL NOT NULL, drivingValidationThreshold INTEGER NOT NULL, drivingInvalidationThreshold INTEGER NOT NULL, deviceMotionDataCollectorEnabled INTEGER NOT NULL, displayWorkingHoursNotification INTEGER NOT NULL, PRIMARY KEY(id))" );
                AppLog.logIfInitialized( getLogTag(), "created parameters for version 51" );

                // Every column in the target list is also read from tmp_parameters, so all of them
                // must already exist at version 50.
                database.execSQL( "INSERT INTO parameters(id, timestamp, fatigue_minutes, overspeeding_percentage, safetynex_threshold_1, safetynex_threshold_2, distraction_speed_threshold, location_lifetime, realtime_alerts, realtime_alerts_audio, realtime_alerts_visual, benchmark_distance, android_latest_version, android_supported_version, android_playstore_link, mileage_manager, harshAccelerationMaxDelta, harshAccelerationMinSpeed, harshAccelerationLocationThreshold, harshAccelerationStartupDuration, harshAccelerationCooldownDuration, locationLifetimeThreshold, locationAccuracyThreshold, locationSpeedThreshold, locationDistanceThreshold, repeat_crash_time_tolerance, drivingSessionMaxDuration, maps_mode, default_expense_code, default_expense_symbol, default_expense_num, audioAlertTimeToLive, rewardsAvailable, harshAccelerationMinDeltaFromStop, harshAccelerationMinDeltaInJourney, harshAccelerationMinDeltaLimitedSatellites, drivingValidationThreshold, drivingInvalidationThreshold, deviceMotionDataCollectorEnabled, displayWorkingHoursNotification) SELECT id, timestamp, fatigue_minutes, overspeeding_percentage, safetynex_threshold_1, safetynex_threshold_2, distraction_speed_threshold, location_lifetime, realtime_alerts, realtime_alerts_audio, realtime_alerts_visual, benchmark_distance, android_latest_version, android_supported_version, android_playstore_link, mileage_manager, harshAccelerationMaxDelta, harshAccelerationMinSpeed, harshAccelerationLocationThreshold, harshAccelerationStartupDuration, harshAccelerationCooldownDuration, locationLifetimeThreshold, locationAccuracyThreshold, locationSpeedThreshold, locationDistanceThreshold, repeat_crash_time_tolerance, drivingSessionMaxDuration, maps_mode, default_expense_code, default_expense_symbol, default_expense_num, audioAlertTimeToLive, rewardsAvailable, harshAccelerationMinDeltaFromStop, harshAccelerationMinDeltaInJourney, harshAccelerationMinDeltaLimitedSatellites, drivingValidationThreshold, drivingInvalidationThreshold, deviceMotionDataCollectorEnabled, displayWorkingHoursNotification from tmp_parameters" );
                AppLog.logIfInitialized( getLogTag(), "inserted data from tmp_parameters to parameters" );

                database.execSQL("DROP TABLE tmp_parameters");
                database.setTransactionSuccessful();
            } catch ( SQLException e ) {
                AppLog.logError( getLogTag(), "migrate exception during transaction ", e );
            } finally {
                database.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_49_50 = new Migration( 49, 50 ) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                // A NOT NULL column needs a default in ADD COLUMN. Existing rows get 0.
                database.execSQL( "ALTER TABLE parameters ADD COLUMN displayWorkingHoursNotification INTEGER NOT NULL DEFAULT 0" );
                database.setTransactionSuccessful();
            } catch ( SQLException e ) {
                AppLog.logError( getLogTag(), "migrate exception during transaction ", e );
            } finally {
                database.endTransaction();
            }
        }
    };

}
