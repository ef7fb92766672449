package com.oblazo.zenefleet.db;

import android.database.SQLException;

import logging.AppLog;

import h5.b_2;

import l5.g_2;

/**
 * Holds the schema migration steps as static fields, each built from a start and end version pair.
 */
public class DatabaseMigrations {
    private static final String TAG = AppLog.tagFor(DatabaseMigrations.class);

    // Rebuilds driving_session and trips, renaming the summary location columns and adding trips.hidden.
    static final b_2 MIGRATION_59_60 = new b_2(59, 60){
        // Each table is rebuilt the same way: rename the old table aside, create the new shape
        // under the original name, copy every row across, then drop the renamed copy. Changing a
        // column name or adding a NOT NULL column without a DEFAULT cannot be done with ALTER
        // TABLE ADD COLUMN, and RENAME COLUMN needs SQLite 3.25 or newer, so the tables are
        // rebuilt instead.
        @Override
        public void a(g_2 database) {
            // This call sits outside the try, so the finally call below is reached only if this
            // one returned normally.
            database.m();

            // The statements inside run strictly in order. Any statement that throws skips
            // everything after it, including the later table and the call just before the catch.
            try {
                // ---- driving_session ----
                database.K("ALTER TABLE driving_session RENAME TO tmp_driving_session");

                // After the rename above, the name driving_session is free, so IF NOT EXISTS does
                // not skip this statement in the normal path. Every column named in the INSERT
                // below must exist here, or the INSERT fails. The NOT NULL columns have no
                // DEFAULT, so each one must get a value from the SELECT.
                database.K("CREATE TABLE IF NOT EXISTS driving_session (" +
                        "id TEXT NOT NULL, " +
                        "start_timestamp INTEGER NOT NULL, " +
                        "stop_timestamp INTEGER NOT NULL, " +
                        "device_start_timestamp INTEGER NOT NULL, " +
                        "mode TEXT, " +
                        "type TEXT, " +
                        "maps_mode TEXT, " +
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
                        "origin TEXT, " +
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
                        "scores_riskAlertCount INTEGER, " +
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
                        "summarystartTimestamp INTEGER, " +
                        "summaryendTimestamp INTEGER, " +
                        "summarystartAddress TEXT, " +
                        "summarysafeMiles REAL, " +
                        "summarybrightMilesAwarded INTEGER, " +
                        "summarydisplayStartAddress TEXT, " +
                        "summaryendAddress TEXT, " +
                        "summarydisplayEndAddress TEXT, " +
                        "summarystart_location_latitude REAL, " +
                        "summarystart_location_longitude REAL, " +
                        "summarystart_location_timestamp INTEGER, " +
                        "summaryend_location_latitude REAL, " +
                        "summaryend_location_longitude REAL, " +
                        "summaryend_location_timestamp INTEGER, " +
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
                        "manual_startAddress TEXT, " +
                        "manual_finishAddress TEXT, " +
                        "manual_distance REAL, " +
                        "manual_notes TEXT, " +
                        "manual_startTimestamp INTEGER, " +
                        "manual_finishTimestamp INTEGER, " +
                        "PRIMARY KEY(id))");

                database.K("INSERT INTO driving_session (" +
                        "id, start_timestamp, stop_timestamp, device_start_timestamp, mode, type, maps_mode, sync_status, pending_stop_timestamp, " +
                        "user_id, user_email, user_fleet_id, user_vehicle_id, app_version_code, app_version_name, android_version_release, " +
                        "android_version_number, classificationMethod, origin, fRiskHistogram0020, fRiskHistogram2040, fRiskHistogram4060, " +
                        "fRiskHistogram6080, fRiskHistogram80100, fTotalDistance, fTotaltimeSec, lAbsStartTime, lAbsEndTime, userGrade, " +
                        "scores_riskAlertCount, scores_distractionCount, scores_fatigueDurationMinutes, scores_valtarioGradePercent, " +
                        "scores_timePercentSpeeding, scores_harshAccelerationEventCount, scores_animal_alertCode, scores_animal_count, " +
                        "scores_curve_alertCode, scores_curve_count, scores_hill_alertCode, scores_hill_count, scores_hill_downward_alertCode, " +
                        "scores_hill_downward_count, scores_hill_upward_alertCode, scores_hill_upward_count, scores_intersection_alertCode, " +
                        "scores_intersection_count, scores_lane_merge_alertCode, scores_lane_merge_count, scores_narrow_road_alertCode, " +
                        "scores_narrow_road_count, scores_no_overtaking_alertCode, scores_no_overtaking_count, scores_no_overtaking_trucks_alertCode, " +
                        "scores_no_overtaking_trucks_count, scores_pedestrian_crossing_alertCode, scores_pedestrian_crossing_count, " +
                        "scores_railway_crossing_alertCode, scores_railway_crossing_count, scores_school_zone_alertCode, scores_school_zone_count, " +
                        "scores_stop_sign_alertCode, scores_stop_sign_count, scores_traffic_light_alertCode, scores_traffic_light_count, " +
                        "scores_tramway_crossing_alertCode, scores_tramway_crossing_count, scores_winding_road_alertCode, scores_winding_road_count, " +
                        "scores_yield_alertCode, scores_yield_count, scores_first_alert_alertCode, scores_first_alert_count, " +
                        "scores_second_alert_alertCode, scores_second_alert_count, scores_third_alert_alertCode, scores_third_alert_count, " +
                        "summarydrivingEventCount, summarydistractionEventCount, summaryharshAccelerationEventCount, summaryoverSpeedingEventCount, " +
                        "summarysafetyNexAlertCount, summarysafetyNexGreenAlertCount, summarysafetyNexAmberAlertCount, summarysafetyNexRedAlertCount, " +
                        "summarysafetyNexEventCount, summarytotalDistance, summarystartTimestamp, summaryendTimestamp, summarystartAddress, " +
                        "summarysafeMiles, summarybrightMilesAwarded, summarydisplayStartAddress, summaryendAddress, " +
                        "summarydisplayEndAddress, summarystart_location_latitude, summarystart_location_longitude, summarystart_location_timestamp, " +
                        "summaryend_location_latitude, summaryend_location_longitude, summaryend_location_timestamp, hasLowAccuracy, " +
                        "lowAccuracyGpsEventCount, journeyLocationAccuracyThreshold, journeyLowAccuracyPercentageThreshold, " +
                        "journeyNoGpsPercentageThreshold, gpsTurnedOn, start_driving_trigger_type, start_driving_trigger_confidence, " +
                        "start_driving_trigger_activity, start_driving_trigger_previous_activity, end_driving_trigger_type, " +
                        "end_driving_trigger_confidence, end_driving_trigger_activity, end_driving_trigger_previous_activity, " +
                        "start_battery_info_raw_level, start_battery_info_battery_scale, start_battery_info_battery_level, " +
                        "start_battery_info_status_code, start_battery_info_status_description, end_battery_info_raw_level, " +
                        "end_battery_info_battery_scale, end_battery_info_battery_level, end_battery_info_status_code, " +
                        "end_battery_info_status_description, manual_startAddress, manual_finishAddress, manual_distance, " +
                        "manual_notes, manual_startTimestamp, manual_finishTimestamp) " +
                        "SELECT id, start_timestamp, stop_timestamp, device_start_timestamp, mode, type, maps_mode, sync_status, pending_stop_timestamp, user_id, " +
                        "user_email, user_fleet_id, user_vehicle_id, app_version_code, app_version_name, android_version_release, android_version_number, " +
                        "classificationMethod, origin, fRiskHistogram0020, fRiskHistogram2040, fRiskHistogram4060, fRiskHistogram6080, fRiskHistogram80100, " +
                        "fTotalDistance, fTotaltimeSec, lAbsStartTime, lAbsEndTime, userGrade, scores_riskAlertCount, scores_distractionCount, " +
                        "scores_fatigueDurationMinutes, scores_valtarioGradePercent, scores_timePercentSpeeding, scores_harshAccelerationEventCount, " +
                        "scores_animal_alertCode, scores_animal_count, scores_curve_alertCode, scores_curve_count, scores_hill_alertCode, scores_hill_count, " +
                        "scores_hill_downward_alertCode, scores_hill_downward_count, scores_hill_upward_alertCode, scores_hill_upward_count, " +
                        "scores_intersection_alertCode, scores_intersection_count, scores_lane_merge_alertCode, scores_lane_merge_count, " +
                        "scores_narrow_road_alertCode, scores_narrow_road_count, scores_no_overtaking_alertCode, scores_no_overtaking_count, " +
                        "scores_no_overtaking_trucks_alertCode, scores_no_overtaking_trucks_count, scores_pedestrian_crossing_alertCode, scores_pedestrian_crossing_count, " +
                        "scores_railway_crossing_alertCode, scores_railway_crossing_count, scores_school_zone_alertCode, scores_school_zone_count, " +
                        "scores_stop_sign_alertCode, scores_stop_sign_count, scores_traffic_light_alertCode, scores_traffic_light_count, " +
                        "scores_tramway_crossing_alertCode, scores_tramway_crossing_count, scores_winding_road_alertCode, scores_winding_road_count, " +
                        "scores_yield_alertCode, scores_yield_count, scores_first_alert_alertCode, scores_first_alert_count, scores_second_alert_alertCode, " +
                        "scores_second_alert_count, scores_third_alert_alertCode, scores_third_alert_count, summarydrivingEventCount, " +
                        "summarydistractionEventCount, summaryharshAccelerationEventCount, summaryoverSpeedingEventCount, summarysafetyNexAlertCount, " +
                        "summarysafetyNexGreenAlertCount, summarysafetyNexAmberAlertCount, summarysafetyNexRedAlertCount, summarysafetyNexEventCount, summarytotalDistance, start_timestamp as summarystartTimestamp, stop_timestamp as summaryendTimestamp, summarystartAddress, " +
                        "summarysafeMiles, summarybrightMilesAwarded, summarydisplayStartAddress, summaryendAddress, summarydisplayEndAddress, summarystartlatitude as summarystart_location_latitude, summarystartlongitude as summarystart_location_longitude, summarystarttimestamp as summarystart_location_timestamp, " +
                        "summaryendlatitude as summaryend_location_latitude, summaryendlongitude as summaryend_location_longitude, summaryendtimestamp as summaryend_location_timestamp, hasLowAccuracy, lowAccuracyGpsEventCount, journeyLocationAccuracyThreshold, " +
                        "journeyLowAccuracyPercentageThreshold, journeyNoGpsPercentageThreshold, gpsTurnedOn, start_driving_trigger_type, start_driving_trigger_confidence, start_driving_trigger_activity, " +
                        "start_driving_trigger_previous_activity, end_driving_trigger_type, end_driving_trigger_confidence, end_driving_trigger_activity, end_driving_trigger_previous_activity, " +
                        "start_battery_info_raw_level, start_battery_info_battery_scale, start_battery_info_battery_level, start_battery_info_status_code, " +
                        "start_battery_info_status_description, end_battery_info_raw_level, end_battery_info_battery_scale, end_battery_info_battery_level, end_battery_info_status_code, " +
                        "end_battery_info_status_description, manual_startAddress, manual_finishAddress, manual_distance, manual_notes, manual_startTimestamp, manual_finishTimestamp " +
                        "FROM tmp_driving_session");

                // This must come after the INSERT, or the old rows are gone before they are
                // copied. A tmp_driving_session table left behind would make a later RENAME to
                // that name fail, because SQLite refuses to rename onto an existing table.
                database.K("DROP TABLE tmp_driving_session");

                // ---- trips ----
                database.K("ALTER TABLE trips RENAME TO tmp_trips");

                // The rename just above has freed the name trips, so this statement creates the
                // table. hidden is new, is declared NOT NULL and has no DEFAULT, so the INSERT
                // below has to supply it explicitly. The stat_, summary_ and purpose_ prefixes
                // here differ from the column names used in driving_session. Keep each table's own
                // spelling when editing either list.
                database.K("CREATE TABLE IF NOT EXISTS trips (" +
                        "id TEXT NOT NULL, " +
                        "start_timestamp INTEGER NOT NULL, " +
                        "stop_timestamp INTEGER NOT NULL, " +
                        "type TEXT, " +
                        "mode TEXT, " +
                        "has_low_gps_accuracy INTEGER NOT NULL, " +
                        "gps_turned_on INTEGER NOT NULL, " +
                        "hidden INTEGER NOT NULL, " +
                        "classificationMethod TEXT, " +
                        "origin TEXT, " +
                        "stat_fRiskHistogram0020 REAL, " +
                        "stat_fRiskHistogram2040 REAL, " +
                        "stat_fRiskHistogram4060 REAL, " +
                        "stat_fRiskHistogram6080 REAL, " +
                        "stat_fRiskHistogram80100 REAL, " +
                        "stat_fTotalDistance REAL, " +
                        "stat_fTotaltimeSec REAL, " +
                        "stat_lAbsStartTime INTEGER, " +
                        "stat_lAbsEndTime INTEGER, " +
                        "stat_userGrade REAL, " +
                        "scores_riskAlertCount INTEGER, " +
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
                        "summary_drivingEventCount INTEGER, " +
                        "summary_distractionEventCount INTEGER, " +
                        "summary_harshAccelerationEventCount INTEGER, " +
                        "summary_overSpeedingEventCount INTEGER, " +
                        "summary_safetyNexAlertCount INTEGER, " +
                        "summary_safetyNexGreenAlertCount INTEGER, " +
                        "summary_safetyNexAmberAlertCount INTEGER, " +
                        "summary_safetyNexRedAlertCount INTEGER, " +
                        "summary_safetyNexEventCount INTEGER, " +
                        "summary_totalDistance REAL, " +
                        "summary_startTimestamp INTEGER, " +
                        "summary_endTimestamp INTEGER, " +
                        "summary_startAddress TEXT, " +
                        "summary_safeMiles REAL, " +
                        "summary_brightMilesAwarded INTEGER, " +
                        "summary_displayStartAddress TEXT, " +
                        "summary_endAddress TEXT, " +
                        "summary_displayEndAddress TEXT, " +
                        "summary_start_location_latitude REAL, " +
                        "summary_start_location_longitude REAL, " +
                        "summary_start_location_timestamp INTEGER, " +
                        "summary_end_location_latitude REAL, " +
                        "summary_end_location_longitude REAL, " +
                        "summary_end_location_timestamp INTEGER, " +
                        "manual_startAddress TEXT, " +
                        "manual_finishAddress TEXT, " +
                        "manual_distance REAL, " +
                        "manual_notes TEXT, " +
                        "manual_startTimestamp INTEGER, " +
                        "manual_finishTimestamp INTEGER, " +
                        "purpose_type TEXT, " +
                        "purpose_notes TEXT, " +
                        "purpose_created INTEGER, " +
                        "purpose_edited INTEGER, " +
                        "PRIMARY KEY(id))");

                // As with driving_session, the two column lists are matched by position only. The
                // literal 0 is the value every existing row gets for hidden. Leaving hidden out of
                // both lists would break the NOT NULL constraint for every row copied.
                // summary_startTimestamp and summary_endTimestamp take start_timestamp and
                // stop_timestamp. The old summary_starttimestamp and summary_endtimestamp values
                // move to the _location_ columns. SQLite names ignore case, so the old and new
                // timestamp names would otherwise be the same column. For example, an old trip
                // with stop_timestamp 5000 and summary_endtimestamp 4800 becomes
                // summary_endTimestamp 5000 and summary_end_location_timestamp 4800. A NULL in any
                // column declared NOT NULL above, or a repeated id, makes this INSERT fail.
                database.K("INSERT INTO trips (" +
                        "id, start_timestamp, stop_timestamp, type, mode, has_low_gps_accuracy, gps_turned_on, hidden, classificationMethod, origin, stat_fRiskHistogram0020, stat_fRiskHistogram2040, stat_fRiskHistogram4060, " +
                        "stat_fRiskHistogram6080, stat_fRiskHistogram80100, stat_fTotalDistance, stat_fTotaltimeSec, stat_lAbsStartTime, stat_lAbsEndTime, stat_userGrade, " +
                        "scores_riskAlertCount, scores_distractionCount, scores_fatigueDurationMinutes, scores_valtarioGradePercent, scores_timePercentSpeeding, " +
                        "scores_harshAccelerationEventCount, scores_animal_alertCode, scores_animal_count, scores_curve_alertCode, scores_curve_count, scores_hill_alertCode, " +
                        "scores_hill_count, scores_hill_downward_alertCode, scores_hill_downward_count, scores_hill_upward_alertCode, scores_hill_upward_count, " +
                        "scores_intersection_alertCode, scores_intersection_count, scores_lane_merge_alertCode, scores_lane_merge_count, scores_narrow_road_alertCode, " +
                        "scores_narrow_road_count, scores_no_overtaking_alertCode, scores_no_overtaking_count, scores_no_overtaking_trucks_alertCode, scores_no_overtaking_trucks_count, " +
                        "scores_pedestrian_crossing_alertCode, scores_pedestrian_crossing_count, scores_railway_crossing_alertCode, scores_railway_crossing_count, " +
                        "scores_school_zone_alertCode, scores_school_zone_count, scores_stop_sign_alertCode, scores_stop_sign_count, scores_traffic_light_alertCode, " +
                        "scores_traffic_light_count, scores_tramway_crossing_alertCode, scores_tramway_crossing_count, scores_winding_road_alertCode, scores_winding_road_count, " +
                        "scores_yield_alertCode, scores_yield_count, scores_first_alert_alertCode, scores_first_alert_count, scores_second_alert_alertCode, scores_second_alert_count, " +
                        "scores_third_alert_alertCode, scores_third_alert_count, summary_drivingEventCount, summary_distractionEventCount, " +
                        "summary_harshAccelerationEventCount, summary_overSpeedingEventCount, summary_safetyNexAlertCount, summary_safetyNexGreenAlertCount, " +
                        "summary_safetyNexAmberAlertCount, summary_safetyNexRedAlertCount, summary_safetyNexEventCount, summary_totalDistance, summary_startTimestamp, " +
                        "summary_endTimestamp, summary_startAddress, summary_safeMiles, summary_brightMilesAwarded, summary_displayStartAddress, summary_endAddress, " +
                        "summary_displayEndAddress, summary_start_location_latitude, summary_start_location_longitude, summary_start_location_timestamp, " +
                        "summary_end_location_latitude, summary_end_location_longitude, summary_end_location_timestamp, manual_startAddress, manual_finishAddress, manual_distance, " +
                        "manual_notes, manual_startTimestamp, manual_finishTimestamp, purpose_type, purpose_notes, purpose_created, purpose_edited) " +
                        "SELECT id, start_timestamp, stop_timestamp, type, mode, has_low_gps_accuracy, gps_turned_on, 0 as hidden, classificationMethod, origin, stat_fRiskHistogram0020, stat_fRiskHistogram2040, stat_fRiskHistogram4060, " +
                        "stat_fRiskHistogram6080, stat_fRiskHistogram80100, stat_fTotalDistance, stat_fTotaltimeSec, stat_lAbsStartTime, stat_lAbsEndTime, stat_userGrade, " +
                        "scores_riskAlertCount, scores_distractionCount, scores_fatigueDurationMinutes, scores_valtarioGradePercent, scores_timePercentSpeeding, " +
                        "scores_harshAccelerationEventCount, scores_animal_alertCode, scores_animal_count, scores_curve_alertCode, scores_curve_count, scores_hill_alertCode, " +
                        "scores_hill_count, scores_hill_downward_alertCode, scores_hill_downward_count, scores_hill_upward_alertCode, scores_hill_upward_count, " +
                        "scores_intersection_alertCode, scores_intersection_count, scores_lane_merge_alertCode, scores_lane_merge_count, scores_narrow_road_alertCode, " +
                        "scores_narrow_road_count, scores_no_overtaking_alertCode, scores_no_overtaking_count, scores_no_overtaking_trucks_alertCode, scores_no_overtaking_trucks_count, " +
                        "scores_pedestrian_crossing_alertCode, scores_pedestrian_crossing_count, scores_railway_crossing_alertCode, scores_railway_crossing_count, " +
                        "scores_school_zone_alertCode, scores_school_zone_count, scores_stop_sign_alertCode, scores_stop_sign_count, scores_traffic_light_alertCode, " +
                        "scores_traffic_light_count, scores_tramway_crossing_alertCode, scores_tramway_crossing_count, scores_winding_road_alertCode, scores_winding_road_count, " +
                        "scores_yield_alertCode, scores_yield_count, scores_first_alert_alertCode, scores_first_alert_count, scores_second_alert_alertCode, scores_second_alert_count, " +
                        "scores_third_alert_alertCode, scores_third_alert_count, summary_drivingEventCount, summary_distractionEventCount, " +
                        "summary_harshAccelerationEventCount, summary_overSpeedingEventCount, summary_safetyNexAlertCount, summary_safetyNexGreenAlertCount, " +
                        "summary_safetyNexAmberAlertCount, summary_safetyNexRedAlertCount, summary_safetyNexEventCount, summary_totalDistance, start_timestamp as summary_startTimestamp, " +
                        "stop_timestamp as summary_endTimestamp, summary_startAddress, summary_safeMiles, summary_brightMilesAwarded, summary_displayStartAddress, summary_endAddress, " +
                        "summary_displayEndAddress, summary_startlatitude as summary_start_location_latitude, summary_startlongitude as summary_start_location_longitude, summary_starttimestamp as summary_start_location_timestamp, " +
                        "summary_endlatitude as summary_end_location_latitude, summary_endlongitude as summary_end_location_longitude, summary_endtimestamp as summary_end_location_timestamp, manual_startAddress, manual_finishAddress, manual_distance, " +
                        "manual_notes, manual_startTimestamp, manual_finishTimestamp, purpose_type, purpose_notes, purpose_created, purpose_edited " +
                        "FROM tmp_trips");

                // This runs only after the trips rows are copied. A tmp_trips table left behind
                // would block the RENAME in the trips step on any rerun.
                database.K("DROP TABLE tmp_trips");

                // This call is reached only when every statement above completed without throwing.
                database.s();
            } catch (SQLException e) {
                // Only android.database.SQLException is caught here. It is logged and not
                // rethrown, so the method then returns normally. Any other exception still leaves
                // the method once the finally block has run.
                AppLog.logError(getLogTag(), "migrate exception during transaction ", e);
            } finally {
                // This runs on every path after the try is entered: full success, a caught
                // SQLException, or any other exception thrown from the try.
                database.t();
            }
        }
    };

}
