package com.oblazo.zenefleet.db;

import android.database.SQLException;
import android.os.Build;

import util.AppLog;

import h5.b_2;

import l5.g_2;

/**
 * Holds the schema upgrade steps, each built with a pair of consecutive version numbers (from,
 * to). Every step runs its SQL inside a try. Its catch logs and does not rethrow, and its finally
 * runs even after a failure.
 */
public class DatabaseMigrations {

    private static final String TAG = AppLog.tagFor(DatabaseMigrations.class);


    static final b_2 MIGRATION_28_29 = new b_2(28, 29) {
        @Override
        public void a(g_2 database) {
            database.m();
            try {
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(), "migrate 28-29: start migration");
                // SQLite's ALTER TABLE cannot rename these columns, so the table is rebuilt. The
                // old table is renamed aside, the new shape is created under the old name, the
                // rows are copied across, and the old table is dropped. The rename needs
                // tmp_driving_session not to exist already.
                database.K("ALTER TABLE driving_session RENAME TO tmp_driving_session");
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(), "Renamed driving_session to tmp_driving_session");
                // Every NOT NULL column here must be non-null in all old rows, or the copy fails.
                // app_version_code and android_version_number were given NOT NULL defaults in the
                // 26-27 step, which covers rows from before that step. After a successful rename
                // the name driving_session is free, so IF NOT EXISTS does not skip this create.
                String createTableQuery = "CREATE TABLE IF NOT EXISTS driving_session (" +
                        "id TEXT NOT NULL, " +
                        "start_timestamp INTEGER NOT NULL, " +
                        "stop_timestamp INTEGER NOT NULL, " +
                        "device_start_timestamp INTEGER NOT NULL, " +
                        "mode TEXT, " +
                        "type TEXT, " +
                        "is_synced INTEGER NOT NULL, " +
                        "pending_stop_timestamp INTEGER NOT NULL, " +
                        "user_id TEXT, " +
                        "user_email TEXT, " +
                        "user_fleet_id TEXT, " +
                        "user_vehicle_id TEXT, " +
                        "app_version_code INTEGER NOT NULL, " +
                        "app_version_name TEXT, " +
                        "android_version_release TEXT, " +
                        "android_version_number INTEGER NOT NULL, " +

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

                        "scores_distractionCount INTEGER, " +
                        "scores_fatigueDurationMinutes INTEGER, " +
                        "scores_valtarioGradePercent REAL, " +
                        "scores_timePercentSpeeding REAL, " +
                        "scores_harshAccelerationEventCount INTEGER, " +

                        // from scores alerts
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
                        "summaryendAddress TEXT, " +
                        "summarystartlatitude REAL, " +
                        "summarystartlongitude REAL, " +
                        "summarystarttimestamp INTEGER, " +
                        "summaryendlatitude REAL, " +
                        "summaryendlongitude REAL, " +
                        "summaryendtimestamp INTEGER, " +

                        "ecoHardAccelerationGForceThreshold REAL, " +
                        "ecoHardAccelerationMinDuration INTEGER, " +
                        "fatigueThresholdMinutes INTEGER, " +
                        "speedingThresholdPercent INTEGER, " +
                        "distractionSpeedThreshold REAL, " +
                        "locationLifetime INTEGER, " +

                        "hasLowAccuracy INTEGER, " +
                        "lowAccuracyGpsEventCount INTEGER, " +
                        "journeyLocationAccuracyThreshold REAL, " +
                        "journeyLowAccuracyPercentageThreshold REAL, " +
                        "journeyNoGpsPercentageThreshold REAL, " +

                        "gpsTurnedOn INTEGER, " +
                        "start_driving_trigger_type TEXT, " +
                        "start_driving_trigger_confidence INTEGER, " +
                        "start_driving_trigger_activity TEXT, " +
                        "start_driving_trigger_previous_activity TEXT, " +
                        "end_driving_trigger_type TEXT, " +
                        "end_driving_trigger_confidence INTEGER, " +
                        "end_driving_trigger_activity TEXT, " +
                        "end_driving_trigger_previous_activity TEXT, " +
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

                        // Primary Key
                        "PRIMARY KEY(id)" +
                        ")";
                database.K(createTableQuery);
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(), "created driving_session for version 29");
                // Columns that are in the new table but missing from this list get NULL in every
                // copied row. That covers the 42 scores_*_alertCode/count columns and both
                // *_driving_trigger_previous_activity columns. Any name added here must also
                // appear at the same position in the SELECT below, under the name it has in
                // tmp_driving_session.
                String attachColumns = "id, start_timestamp, stop_timestamp, device_start_timestamp, mode, " +
                        "type, is_synced, pending_stop_timestamp, user_id, user_email, user_fleet_id, " +
                        "user_vehicle_id, app_version_code, app_version_name, android_version_release, " +
                        "android_version_number, fRiskHistogram0020, fRiskHistogram2040, fRiskHistogram4060, " +
                        "fRiskHistogram6080, fRiskHistogram80100, fTotalDistance, fTotaltimeSec, lAbsStartTime, " +
                        "lAbsEndTime, userGrade, scores_distractionCount, scores_fatigueDurationMinutes, " +
                        "scores_valtarioGradePercent, scores_timePercentSpeeding, scores_harshAccelerationEventCount, " +
                        "summarydrivingEventCount, summarydistractionEventCount, summaryharshAccelerationEventCount, " +
                        "summaryoverSpeedingEventCount, summarysafetyNexAlertCount, summarysafetyNexGreenAlertCount, " +
                        "summarysafetyNexAmberAlertCount, summarysafetyNexRedAlertCount, summarysafetyNexEventCount, " +
                        "summarytotalDistance, summarystartAddress, summaryendAddress, summarystartlatitude, " +
                        "summarystartlongitude, summarystarttimestamp, summaryendlatitude, summaryendlongitude, " +
                        "summaryendtimestamp, ecoHardAccelerationGForceThreshold, ecoHardAccelerationMinDuration, " +
                        "fatigueThresholdMinutes, speedingThresholdPercent, distractionSpeedThreshold, " +
                        "locationLifetime, hasLowAccuracy, lowAccuracyGpsEventCount, " +
                        "journeyLocationAccuracyThreshold, journeyLowAccuracyPercentageThreshold, " +
                        "journeyNoGpsPercentageThreshold, gpsTurnedOn, start_driving_trigger_type, " +
                        "start_driving_trigger_confidence, start_driving_trigger_activity, " +
                        "end_driving_trigger_type, end_driving_trigger_confidence, " +
                        "end_driving_trigger_activity, start_battery_info_raw_level, start_battery_info_battery_scale, " +
                        "start_battery_info_battery_level, start_battery_info_status_code, " +
                        "start_battery_info_status_description, end_battery_info_raw_level, " +
                        "end_battery_info_battery_scale, end_battery_info_battery_level, " +
                        "end_battery_info_status_code, end_battery_info_status_description";

                // The INSERT column list and the SELECT list are matched by position, not by name.
                // The two lists must keep the same order and length. The "as" aliases only show
                // which old camel-case column (scoresdistractionCount) feeds which new underscore
                // column (scores_distractionCount).
                String insertQuery = "INSERT INTO driving_session(" + attachColumns + ") SELECT " +
                        "id, start_timestamp, stop_timestamp, device_start_timestamp, mode, " +
                        "type, is_synced, pending_stop_timestamp, user_id, user_email, user_fleet_id, " +
                        "user_vehicle_id, app_version_code, app_version_name, android_version_release, " +
                        "android_version_number, fRiskHistogram0020, fRiskHistogram2040, fRiskHistogram4060, " +
                        "fRiskHistogram6080, fRiskHistogram80100, fTotalDistance, fTotaltimeSec, lAbsStartTime, " +
                        "lAbsEndTime, userGrade, scoresdistractionCount as scores_distractionCount, " +
                        "scoresfatigueDurationMinutes as scores_fatigueDurationMinutes, " +
                        "scoresnexyadGradePercent as scores_valtarioGradePercent, " +
                        "scorestimePercentSpeeding as scores_timePercentSpeeding, " +
                        "scoresharshAccelerationEventCount as scores_harshAccelerationEventCount, " +
                        "summarydrivingEventCount, summarydistractionEventCount, summaryharshAccelerationEventCount, " +
                        "summaryoverSpeedingEventCount, summarysafetyNexAlertCount, summarysafetyNexGreenAlertCount, " +
                        "summarysafetyNexAmberAlertCount, summarysafetyNexRedAlertCount, summarysafetyNexEventCount, " +
                        "summarytotalDistance, summarystartAddress, summaryendAddress, summarystartlatitude, " +
                        "summarystartlongitude, summarystarttimestamp, summaryendlatitude, summaryendlongitude, " +
                        "summaryendtimestamp, ecoHardAccelerationGForceThreshold, ecoHardAccelerationMinDuration, " +
                        "fatigueThresholdMinutes, speedingThresholdPercent, distractionSpeedThreshold, " +
                        "locationLifetime, hasLowAccuracy, lowAccuracyGpsEventCount, " +
                        "journeyLocationAccuracyThreshold, journeyLowAccuracyPercentageThreshold, " +
                        "journeyNoGpsPercentageThreshold, gpsTurnedOn, start_driving_trigger_type, " +
                        "start_driving_trigger_confidence, start_driving_trigger_activity, " +
                        "end_driving_trigger_type, end_driving_trigger_confidence, " +
                        "end_driving_trigger_activity, start_battery_info_raw_level, start_battery_info_battery_scale, " +
                        "start_battery_info_battery_level, start_battery_info_status_code, " +
                        "start_battery_info_status_description, end_battery_info_raw_level, " +
                        "end_battery_info_battery_scale, end_battery_info_battery_level, " +
                        "end_battery_info_status_code, end_battery_info_status_description FROM tmp_driving_session";

                database.K(insertQuery);
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(), "inserted data from tmp_driving_session to driving_session");
                // The drop comes only after the copy, so an exception during the copy leaves the
                // old rows in tmp_driving_session instead of losing them.
                database.K("DROP TABLE tmp_driving_session");
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(), "Deleted tmp_driving_session");
                database.s();
            } catch (Exception e) {
                AppLog.logError(DatabaseMigrations.getLogTag(), "Exception during migration transaction ", e);
            } finally {
                database.t();

            }
            // This second block runs whether or not the first one threw, because the catch above
            // logs and does not rethrow.
            database.m();
            try {
                String[] columnsToAdd = {
                        "scores_animal_alertCode", "scores_animal_count", "scores_curve_alertCode",
                        "scores_curve_count", "scores_hill_alertCode", "scores_hill_count",
                        "scores_hill_downward_alertCode", "scores_hill_downward_count",
                        "scores_hill_upward_alertCode", "scores_hill_upward_count",
                        "scores_intersection_alertCode", "scores_intersection_count",
                        "scores_lane_merge_alertCode", "scores_lane_merge_count",
                        "scores_narrow_road_alertCode", "scores_narrow_road_count",
                        "scores_no_overtaking_alertCode", "scores_no_overtaking_count",
                        "scores_no_overtaking_trucks_alertCode", "scores_no_overtaking_trucks_count",
                        "scores_pedestrian_crossing_alertCode", "scores_pedestrian_crossing_count",
                        "scores_railway_crossing_alertCode", "scores_railway_crossing_count",
                        "scores_school_zone_alertCode", "scores_school_zone_count",
                        "scores_stop_sign_alertCode", "scores_stop_sign_count",
                        "scores_traffic_light_alertCode", "scores_traffic_light_count",
                        "scores_tramway_crossing_alertCode", "scores_tramway_crossing_count",
                        "scores_winding_road_alertCode", "scores_winding_road_count",
                        "scores_yield_alertCode", "scores_yield_count",
                        "scores_first_alert_alertCode", "scores_first_alert_count",
                        "scores_second_alert_alertCode", "scores_second_alert_count",
                        "scores_third_alert_alertCode", "scores_third_alert_count"
                };
                String tableName = "trips";
                for (String column : columnsToAdd) {
                    // DEFAULT 0 makes existing trips rows read 0 in each of the 42 new columns (21
                    // alert kinds, each with an alertCode and a count). The matching
                    // driving_session columns have no default and come out NULL. ADD COLUMN fails
                    // if the column already exists, and that exception ends the loop at that
                    // column.
                    String query = "ALTER TABLE " + tableName + " ADD COLUMN " + column + " INTEGER DEFAULT 0";
                    database.K(query);
                }
                database.s();
            } catch (Exception e) {
                AppLog.logError(DatabaseMigrations.getLogTag(), "Exception during migration transaction ", e);
            } finally {
                database.t();
            }
        }
    };

    static final b_2 MIGRATION_27_28 = new b_2(27, 28) {
        @Override
        public void a(g_2 database) {
            database.m();
            try {
                // Existing log rows get 0, since NOT NULL on an added column needs a non-null
                // default.
                database.K(
                        "ALTER TABLE driving_session_log " +
                                " ADD COLUMN elapsed_timestamp INTEGER NOT NULL DEFAULT 0"
                );
                database.s();
            } catch (Exception e) {
                AppLog.logError(DatabaseMigrations.getLogTag(), "Exception during migration transaction ", e);
            } finally {
                database.t();
            }
        }
    };

    static final b_2 MIGRATION_26_27 = new b_2(26, 27) {
        @Override
        public void a(g_2 database) {
            database.m();
            try {
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN user_id TEXT"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN user_email TEXT"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN user_fleet_id TEXT"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN user_vehicle_id TEXT"
                );
                // SQLite only allows ADD COLUMN with NOT NULL when a non-null default is given.
                // Every row that existed before the upgrade receives 352.
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN app_version_code INTEGER NOT NULL DEFAULT 352"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN app_version_name TEXT"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN android_version_release TEXT"
                );
                // The default is taken from the device's SDK level at the moment the upgrade runs.
                // Existing rows get that number, for example 33 on an Android 13 device, and not
                // the level they were recorded under. The value becomes part of the stored column
                // definition, so it differs from device to device.
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN android_version_number INTEGER NOT NULL DEFAULT " + Build.VERSION.SDK_INT
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN start_driving_trigger_type TEXT"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN start_driving_trigger_confidence INTEGER"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN start_driving_trigger_activity TEXT"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN end_driving_trigger_type TEXT"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN end_driving_trigger_confidence INTEGER"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN end_driving_trigger_activity TEXT"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN start_battery_info_raw_level INTEGER"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN start_battery_info_battery_scale REAL"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN start_battery_info_battery_level REAL"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN start_battery_info_status_code INTEGER"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN start_battery_info_status_description TEXT"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN end_battery_info_raw_level INTEGER"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN end_battery_info_battery_scale REAL"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN end_battery_info_battery_level REAL"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN end_battery_info_status_code INTEGER"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN end_battery_info_status_description TEXT"
                );
                database.s();
            } catch (Exception e) {
                AppLog.logError(DatabaseMigrations.getLogTag(), "Exception during migration transaction ", e);
            } finally {
                database.t();
            }
        }
    };

    static final b_2 MIGRATION_25_26 = new b_2(25, 26) {
        @Override
        public void a(g_2 database) {
            database.m();
            try {
                // The trips column is named gps_turned_on, while driving_session uses gpsTurnedOn.
                // Existing trips get 0.
                database.K(
                        "ALTER TABLE trips " +
                                " ADD COLUMN gps_turned_on INTEGER NOT NULL DEFAULT 0"
                );
                database.s();
            } catch (Exception e) {
                AppLog.logError(DatabaseMigrations.getLogTag(), "Exception during migration transaction ", e);
            } finally {
                database.t();
            }
        }
    };

    static final b_2 MIGRATION_24_25 = new b_2(24, 25) {
        @Override
        public void a(g_2 database) {

            database.m();
            try {
                // Existing parameters rows take 10 and 3000. The driving_session columns added
                // below are nullable and have no default, so existing sessions read NULL in them.
                database.K(
                        "ALTER TABLE parameters " +
                                " ADD COLUMN distraction_speed_threshold REAL NOT NULL DEFAULT 10"
                );
                database.K(
                        "ALTER TABLE parameters " +
                                " ADD COLUMN location_lifetime INTEGER NOT NULL DEFAULT 3000"
                );

                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN distractionSpeedThreshold REAL"
                );
                database.K(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN locationLifetime INTEGER"
                );
                database.s();
            } catch (SQLException e) {
                AppLog.logError(DatabaseMigrations.getLogTag(), "migrate exception during transaction ", e);
            } finally {
                database.t();
            }
        }
    };

}
