package com.oblazo.zenefleet.db;

import android.database.SQLException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import logging.AppLog;

/**
 * Room migrations for the local database, one per version step. Room picks each by its start and
 * end version, not by the order the fields are declared in, and runs them one after another to
 * upgrade across several versions.
 */
public class DatabaseMigrations {
    private static final String TAG = AppLog.tagFor(DatabaseMigrations.class);

    /**
     * Rebuilds driving_session with a sync_status column in place of is_synced. The table is
     * renamed, recreated and refilled because a plain ALTER TABLE cannot replace one column with
     * another here. The steps have to run in the order rename, create, copy, drop.
     */
    static final Migration MIGRATION_34_35 = new Migration(34, 35) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // All four statements share one transaction. A failure at any step leaves the table as
            // it was at version 34 rather than renamed or half copied.
            db.beginTransaction();
            try {
                String oldTableName = "driving_session";
                String tmpTableName = "tmp_driving_session";

                // The rename frees the name driving_session for the new table and keeps the old
                // rows readable under tmp_driving_session until the copy is done.
                String sql = "ALTER TABLE " + oldTableName + " RENAME TO " + tmpTableName;
                db.execSQL(sql);
                AppLog.logIfInitialized(getLogTag(), "Renamed " + oldTableName + " to " + tmpTableName);

                // The name was just freed by the rename, so IF NOT EXISTS never skips this create
                // inside this migration. Column names, types, NOT NULL flags and the primary key
                // need to match the version 35 entity exactly, or Room will reject the schema once
                // the migration has run.
                sql = "CREATE TABLE IF NOT EXISTS " + oldTableName + " " +
                        "(" +
                        "id TEXT NOT NULL, " +
                        "start_timestamp INTEGER NOT NULL, " +
                        "stop_timestamp INTEGER NOT NULL, " +
                        "device_start_timestamp INTEGER NOT NULL, " +
                        "mode TEXT, " +
                        "type TEXT, " +
                        "sync_status INTEGER NOT NULL, " +
                        "pending_stop_timestamp INTEGER NOT NULL, " +
                        "user_id TEXT, " +
                        "user_email TEXT, " +
                        "user_fleet_id TEXT, " +
                        "user_vehicle_id TEXT, " +
                        "app_version_code INTEGER NOT NULL, " +
                        "app_version_name TEXT, " +
                        "android_version_release TEXT, " +
                        "android_version_number INTEGER NOT NULL, " +
                        "classificationMethod TEXT, " +
                        "fRiskHistogram0020 REAL, " +
                        "fRiskHistogram2040 REAL, " +
                        "fRiskHistogram4060 REAL, " +
                        "fRiskHistogram6080 REAL, " +
                        "fRiskHistogram80100 REAL, " +
                        "fTotalDistance REAL, " +
                        "fTotaltimeSec REAL, " +
                        "lAbsStartTime INTEGER, " +
                        "lAbsEndTime INTEGER, " +
                        "userGrade REAL, " +

                        // Event counts
                        "scores_distractionCount INTEGER, " +
                        "scores_fatigueDurationMinutes INTEGER, " +
                        "scores_valtarioGradePercent REAL, " +
                        "scores_timePercentSpeeding REAL, " +
                        "scores_harshAccelerationEventCount INTEGER, " +
                        "scores_animal_alertCode INTEGER, " +
                        "scores_animal_count INTEGER, " +
                        "scores_curve_alertCode INTEGER, " +
                        "scores_curve_count INTEGER, " +
                        "scores_hill_alertCode INTEGER, " +
                        "scores_hill_count INTEGER, " +
                        "scores_hill_downward_alertCode INTEGER, " +
                        "scores_hill_downward_count INTEGER, " +
                        "scores_hill_upward_alertCode INTEGER, " +
                        "scores_hill_upward_count INTEGER, " +
                        "scores_intersection_alertCode INTEGER, " +
                        "scores_intersection_count INTEGER, " +
                        "scores_lane_merge_alertCode INTEGER, " +
                        "scores_lane_merge_count INTEGER, " +
                        "scores_narrow_road_alertCode INTEGER, " +
                        "scores_narrow_road_count INTEGER, " +
                        "scores_no_overtaking_alertCode INTEGER, " +
                        "scores_no_overtaking_count INTEGER, " +
                        "scores_no_overtaking_trucks_alertCode INTEGER, " +
                        "scores_no_overtaking_trucks_count INTEGER, " +
                        "scores_pedestrian_crossing_alertCode INTEGER, " +
                        "scores_pedestrian_crossing_count INTEGER, " +
                        "scores_railway_crossing_alertCode INTEGER, " +
                        "scores_railway_crossing_count INTEGER, " +
                        "scores_school_zone_alertCode INTEGER, " +
                        "scores_school_zone_count INTEGER, " +
                        "scores_stop_sign_alertCode INTEGER, " +
                        "scores_stop_sign_count INTEGER, " +
                        "scores_traffic_light_alertCode INTEGER, " +
                        "scores_traffic_light_count INTEGER, " +
                        "scores_tramway_crossing_alertCode INTEGER, " +
                        "scores_tramway_crossing_count INTEGER, " +
                        "scores_winding_road_alertCode INTEGER, " +
                        "scores_winding_road_count INTEGER, " +
                        "scores_yield_alertCode INTEGER, " +
                        "scores_yield_count INTEGER, " +
                        "scores_first_alert_alertCode INTEGER, " +
                        "scores_first_alert_count INTEGER, " +
                        "scores_second_alert_alertCode INTEGER, " +
                        "scores_second_alert_count INTEGER, " +
                        "scores_third_alert_alertCode INTEGER, " +
                        "scores_third_alert_count INTEGER, " +

                        // Drive data summary
                        "summarydrivingEventCount INTEGER, " +
                        "summarydistractionEventCount INTEGER, " +
                        "summaryharshAccelerationEventCount INTEGER, " +
                        "summaryoverSpeedingEventCount INTEGER, " +
                        "summarysafetyNexAlertCount INTEGER, " +
                        "summarysafetyNexGreenAlertCount INTEGER, " +
                        "summarysafetyNexAmberAlertCount INTEGER, " +
                        "summarysafetyNexRedAlertCount INTEGER, " +
                        "summarysafetyNexEventCount INTEGER, " +
                        "summarytotalDistance REAL, " +
                        "summarystartAddress TEXT, " +
                        "summarydisplayStartAddress TEXT, " +
                        "summaryendAddress TEXT, " +
                        "summarydisplayEndAddress TEXT, " +
                        "summarystartlatitude REAL, " +
                        "summarystartlongitude REAL, " +
                        "summarystarttimestamp INTEGER, " +
                        "summaryendlatitude REAL, " +
                        "summaryendlongitude REAL, " +
                        "summaryendtimestamp INTEGER, " +

                        // GPS fields
                        "hasLowAccuracy INTEGER, " +
                        "lowAccuracyGpsEventCount INTEGER, " +
                        "journeyLocationAccuracyThreshold REAL, " +
                        "journeyLowAccuracyPercentageThreshold REAL, " +
                        "journeyNoGpsPercentageThreshold REAL, " +
                        "gpsTurnedOn INTEGER, " +

                        // Driving Trigger details
                        "start_driving_trigger_type TEXT, " +
                        "start_driving_trigger_confidence INTEGER, " +
                        "start_driving_trigger_activity TEXT, " +
                        "start_driving_trigger_previous_activity TEXT, " +
                        "end_driving_trigger_type TEXT, " +
                        "end_driving_trigger_confidence INTEGER, " +
                        "end_driving_trigger_activity TEXT, " +
                        "end_driving_trigger_previous_activity TEXT, " +

                        // Battery Info
                        "start_battery_info_raw_level INTEGER, " +
                        "start_battery_info_battery_scale REAL, " +
                        "start_battery_info_battery_level REAL, " +
                        "start_battery_info_status_code INTEGER, " +
                        "start_battery_info_status_description TEXT, " +
                        "end_battery_info_raw_level INTEGER, " +
                        "end_battery_info_battery_scale REAL, " +
                        "end_battery_info_battery_level REAL, " +
                        "end_battery_info_status_code INTEGER, " +
                        "end_battery_info_status_description TEXT, " +

                        // PRIMARY KEY
                        "PRIMARY KEY(id)" +
                        ")";
                db.execSQL(sql);
                AppLog.logIfInitialized(getLogTag(), "created " + oldTableName + " for version 35");

                // The insert list and the SELECT list are matched by position, so both must keep
                // the same columns in the same order. sync_status comes last in each. It is
                // derived from is_synced: 0 stays 0, and any other value, NULL included, becomes
                // 3. For example, rows with is_synced 0, 1 and NULL get sync_status 0, 3 and 3.
                // Every column named in the SELECT must exist in tmp_driving_session.
                sql = "INSERT INTO " + oldTableName + " (id, start_timestamp, stop_timestamp, device_start_timestamp, mode, type, pending_stop_timestamp, user_id, " +
                        "user_email, user_fleet_id, user_vehicle_id, app_version_code, app_version_name, android_version_release, android_version_number, classificationMethod, " +
                        "fRiskHistogram0020, fRiskHistogram2040, fRiskHistogram4060, fRiskHistogram6080, fRiskHistogram80100, fTotalDistance, fTotaltimeSec, lAbsStartTime, " +
                        "lAbsEndTime, userGrade, scores_distractionCount, scores_fatigueDurationMinutes, scores_valtarioGradePercent, scores_timePercentSpeeding, " +
                        "scores_harshAccelerationEventCount, scores_animal_alertCode, scores_animal_count, scores_curve_alertCode, scores_curve_count, scores_hill_alertCode, " +
                        "scores_hill_count, scores_hill_downward_alertCode, scores_hill_downward_count, scores_hill_upward_alertCode, scores_hill_upward_count, " +
                        "scores_intersection_alertCode, scores_intersection_count, scores_lane_merge_alertCode, scores_lane_merge_count, scores_narrow_road_alertCode, " +
                        "scores_narrow_road_count, scores_no_overtaking_alertCode, scores_no_overtaking_count, scores_no_overtaking_trucks_alertCode, scores_no_overtaking_trucks_count, " +
                        "scores_pedestrian_crossing_alertCode, scores_pedestrian_crossing_count, scores_railway_crossing_alertCode, scores_railway_crossing_count, " +
                        "scores_school_zone_alertCode, scores_school_zone_count, scores_stop_sign_alertCode, scores_stop_sign_count, scores_traffic_light_alertCode, scores_traffic_light_count, " +
                        "scores_tramway_crossing_alertCode, scores_tramway_crossing_count, scores_winding_road_alertCode, scores_winding_road_count, scores_yield_alertCode, " +
                        "scores_yield_count, scores_first_alert_alertCode, scores_first_alert_count, scores_second_alert_alertCode, scores_second_alert_count, scores_third_alert_alertCode, " +
                        "scores_third_alert_count, summarydrivingEventCount, summarydistractionEventCount, summaryharshAccelerationEventCount, summaryoverSpeedingEventCount, " +
                        "summarysafetyNexAlertCount, summarysafetyNexGreenAlertCount, summarysafetyNexAmberAlertCount, summarysafetyNexRedAlertCount, summarysafetyNexEventCount, summarytotalDistance, " +
                        "summarystartAddress, summarydisplayStartAddress, summaryendAddress, summarydisplayEndAddress, summarystartlatitude, summarystartlongitude, summarystarttimestamp, " +
                        "summaryendlatitude, summaryendlongitude, summaryendtimestamp, hasLowAccuracy, lowAccuracyGpsEventCount, journeyLocationAccuracyThreshold, " +
                        "journeyLowAccuracyPercentageThreshold, journeyNoGpsPercentageThreshold, gpsTurnedOn, start_driving_trigger_type, start_driving_trigger_confidence, " +
                        "start_driving_trigger_activity, start_driving_trigger_previous_activity, end_driving_trigger_type, end_driving_trigger_confidence, end_driving_trigger_activity, " +
                        "end_driving_trigger_previous_activity, start_battery_info_raw_level, start_battery_info_battery_scale, start_battery_info_battery_level, " +
                        "start_battery_info_status_code, start_battery_info_status_description, end_battery_info_raw_level, end_battery_info_battery_scale, end_battery_info_battery_level, " +
                        "end_battery_info_status_code, end_battery_info_status_description, sync_status) " +

                        "SELECT id, start_timestamp, stop_timestamp, device_start_timestamp, mode, type, pending_stop_timestamp, user_id, " +
                        "user_email, user_fleet_id, user_vehicle_id, app_version_code, app_version_name, android_version_release, android_version_number, classificationMethod, " +
                        "fRiskHistogram0020, fRiskHistogram2040, fRiskHistogram4060, fRiskHistogram6080, fRiskHistogram80100, fTotalDistance, fTotaltimeSec, lAbsStartTime, " +
                        "lAbsEndTime, userGrade, scores_distractionCount, scores_fatigueDurationMinutes, scores_valtarioGradePercent, scores_timePercentSpeeding, " +
                        "scores_harshAccelerationEventCount, scores_animal_alertCode, scores_animal_count, scores_curve_alertCode, scores_curve_count, scores_hill_alertCode, " +
                        "scores_hill_count, scores_hill_downward_alertCode, scores_hill_downward_count, scores_hill_upward_alertCode, scores_hill_upward_count, " +
                        "scores_intersection_alertCode, scores_intersection_count, scores_lane_merge_alertCode, scores_lane_merge_count, scores_narrow_road_alertCode, " +
                        "scores_narrow_road_count, scores_no_overtaking_alertCode, scores_no_overtaking_count, scores_no_overtaking_trucks_alertCode, scores_no_overtaking_trucks_count, " +
                        "scores_pedestrian_crossing_alertCode, scores_pedestrian_crossing_count, scores_railway_crossing_alertCode, scores_railway_crossing_count, " +
                        "scores_school_zone_alertCode, scores_school_zone_count, scores_stop_sign_alertCode, scores_stop_sign_count, scores_traffic_light_alertCode, scores_traffic_light_count, " +
                        "scores_tramway_crossing_alertCode, scores_tramway_crossing_count, scores_winding_road_alertCode, scores_winding_road_count, scores_yield_alertCode, " +
                        "scores_yield_count, scores_first_alert_alertCode, scores_first_alert_count, scores_second_alert_alertCode, scores_second_alert_count, scores_third_alert_alertCode, " +
                        "scores_third_alert_count, summarydrivingEventCount, summarydistractionEventCount, summaryharshAccelerationEventCount, summaryoverSpeedingEventCount, " +
                        "summarysafetyNexAlertCount, summarysafetyNexGreenAlertCount, summarysafetyNexAmberAlertCount, summarysafetyNexRedAlertCount, summarysafetyNexEventCount, summarytotalDistance, " +
                        "summarystartAddress, summarydisplayStartAddress, summaryendAddress, summarydisplayEndAddress, summarystartlatitude, summarystartlongitude, summarystarttimestamp, " +
                        "summaryendlatitude, summaryendlongitude, summaryendtimestamp, hasLowAccuracy, lowAccuracyGpsEventCount, journeyLocationAccuracyThreshold, " +
                        "journeyLowAccuracyPercentageThreshold, journeyNoGpsPercentageThreshold, gpsTurnedOn, start_driving_trigger_type, start_driving_trigger_confidence, " +
                        "start_driving_trigger_activity, start_driving_trigger_previous_activity, end_driving_trigger_type, end_driving_trigger_confidence, end_driving_trigger_activity, " +
                        "end_driving_trigger_previous_activity, start_battery_info_raw_level, start_battery_info_battery_scale, start_battery_info_battery_level, " +
                        "start_battery_info_status_code, start_battery_info_status_description, end_battery_info_raw_level, end_battery_info_battery_scale, end_battery_info_battery_level, " +
                        "end_battery_info_status_code, end_battery_info_status_description, " +
                        "CASE " +
                        "is_synced " +
                        "WHEN 0 THEN 0 " +
                        "ELSE 3 " +
                        "END " +
                        "sync_status FROM " + tmpTableName;
                // A NULL in any column copied into a NOT NULL column, or a repeated id, makes this
                // whole statement fail. No rows are copied in that case.
                db.execSQL(sql);
                AppLog.logIfInitialized(getLogTag(), "inserted data from " + tmpTableName + " to " + oldTableName);

                // The temporary table is dropped only after the copy has succeeded inside the same
                // transaction. If the drop were missed, tmp_driving_session would stay behind as
                // an extra table.
                sql = "DROP TABLE " + tmpTableName;
                db.execSQL(sql);

                // Without this mark, endTransaction rolls back every step above.
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                // The error is logged and not rethrown, so migrate returns normally after the
                // rollback. Only android.database.SQLException is caught here. Any other exception
                // type still propagates after the finally block ends the transaction.
                AppLog.logError(getLogTag(), "migrate exception during transaction ", e);
            } finally {
                // The transaction is ended on every path: committed if marked successful, rolled
                // back otherwise.
                db.endTransaction();
            }
        }
    };

    /**
     * Adds the harsh acceleration and location settings to parameters. Each ADD COLUMN fills
     * existing rows with its DEFAULT.
     */
    static final Migration MIGRATION_33_34 = new Migration(33, 34) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // All ten columns are added in one transaction, so either all of them appear or none
            // do.
            db.beginTransaction();
            try {
                // SQLite accepts ADD COLUMN with NOT NULL only when a non-null DEFAULT is given.
                // The defaults here must match the ones the version 34 entity declares, or Room's
                // schema check will not accept the table.
                String sql = "ALTER TABLE parameters  ADD COLUMN harshAccelerationMinDelta INTEGER NOT NULL DEFAULT 8";
                db.execSQL(sql);

                sql = "ALTER TABLE parameters  ADD COLUMN harshAccelerationMaxDelta INTEGER NOT NULL DEFAULT 25";
                db.execSQL(sql);

                sql = "ALTER TABLE parameters  ADD COLUMN harshAccelerationLocationThreshold INTEGER NOT NULL DEFAULT 15";
                db.execSQL(sql);

                sql = "ALTER TABLE parameters  ADD COLUMN harshAccelerationStartupDuration INTEGER NOT NULL DEFAULT 5";
                db.execSQL(sql);

                sql = "ALTER TABLE parameters  ADD COLUMN harshAccelerationCooldownDuration INTEGER NOT NULL DEFAULT 5";
                db.execSQL(sql);

                sql = "ALTER TABLE parameters  ADD COLUMN harshAccelerationMinSpeed INTEGER NOT NULL DEFAULT 20";
                db.execSQL(sql);

                // Note that this column and locationSpeedThreshold are REAL, while the other
                // columns added here are INTEGER.
                sql = "ALTER TABLE parameters  ADD COLUMN locationDistanceThreshold REAL NOT NULL DEFAULT 1000.0";
                db.execSQL(sql);

                sql = "ALTER TABLE parameters  ADD COLUMN locationSpeedThreshold REAL NOT NULL DEFAULT 1000.0";
                db.execSQL(sql);

                sql = "ALTER TABLE parameters  ADD COLUMN locationAccuracyThreshold INTEGER NOT NULL DEFAULT 50";
                db.execSQL(sql);

                sql = "ALTER TABLE parameters  ADD COLUMN locationLifetimeThreshold INTEGER NOT NULL DEFAULT 600000";
                db.execSQL(sql);

                // Reached only if all ten ALTER statements succeed.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // This catch covers every Exception, not only SQLException. Any failure is
                // therefore logged, the columns are rolled back, and migrate still returns
                // normally.
                AppLog.logError(getLogTag(), "Exception during migration transaction ", e);
            } finally {
                // Ends the transaction on every path, whether or not an exception was caught.
                db.endTransaction();
            }
        }
    };

    /**
     * Adds repeat_crash_time_tolerance to parameters. Existing rows take the DEFAULT of 10000.
     */
    static final Migration MIGRATION_32_33 = new Migration(32, 33) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                // NOT NULL needs the DEFAULT here, because existing rows have no value for the new
                // column.
                String sql = "ALTER TABLE parameters  ADD COLUMN repeat_crash_time_tolerance INTEGER NOT NULL DEFAULT 10000";
                db.execSQL(sql);

                db.setTransactionSuccessful();
            } catch (SQLException e) {
                // Logged and not rethrown, so the rollback leaves parameters without the new
                // column.
                AppLog.logError(getLogTag(), "migrate exception during transaction ", e);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Adds display address columns to both driving_session and trips. Both tables change together
     * in one transaction.
     */
    static final Migration MIGRATION_31_32 = new Migration(31, 32) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                // In driving_session the columns have no underscore after summary, matching its
                // other summary columns. Migration 34 to 35 copies them by these exact names.
                String sql = "ALTER TABLE driving_session  ADD COLUMN summarydisplayStartAddress TEXT";
                db.execSQL(sql);

                sql = "ALTER TABLE driving_session  ADD COLUMN summarydisplayEndAddress TEXT";
                db.execSQL(sql);

                // In trips the same fields use summary_ with an underscore. These names must not
                // be aligned with the driving_session ones, since each has to match its own
                // table's entity.
                sql = "ALTER TABLE trips  ADD COLUMN summary_displayStartAddress TEXT";
                db.execSQL(sql);

                sql = "ALTER TABLE trips  ADD COLUMN summary_displayEndAddress TEXT";
                db.execSQL(sql);

                db.setTransactionSuccessful();
            } catch (SQLException e) {
                // Logged and not rethrown. If any of the four ALTER statements fails, none of the
                // columns are kept.
                AppLog.logError(getLogTag(), "migrate exception during transaction ", e);
            } finally {
                db.endTransaction();
            }
        }
    };

}
