package com.oblazo.zenefleet.db;

import util.AppLog;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migrations between schema versions. Each one applies its statements in a single
 * transaction.
 */
public class DatabaseMigrations {

  private static final String TAG = AppLog.tagFor(DatabaseMigrations.class);

  /**
   * Adds classificationMethod to driving_session and trips. Existing rows read as 'DEFAULT'
   * through the column default.
   */
  static final Migration MIGRATION_29_30 =
      new Migration(29, 30) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
          // Both ALTERs run in one transaction, so the two tables gain the column together or not
          // at all. If either table already has classificationMethod, ADD COLUMN fails and the
          // other change is undone as well.
          db.beginTransaction();
          try {
            db.execSQL(
                "ALTER TABLE driving_session "
                    + " ADD COLUMN classificationMethod TEXT DEFAULT 'DEFAULT'");
            db.execSQL(
                "ALTER TABLE trips "
                    + " ADD COLUMN classificationMethod TEXT DEFAULT 'DEFAULT'");
            // This is reached only when both ALTERs succeeded. Without this mark, endTransaction
            // rolls back.
            db.setTransactionSuccessful();
          } catch (Exception e) {
            // The exception is logged and not rethrown, so migrate returns normally. The finally
            // block still ends the transaction without it being marked successful, so neither
            // ALTER is kept.
            AppLog.logError(getLogTag(), "Exception during migration transaction ", e);
          } finally {
            // This always runs. It commits if the transaction was marked successful and rolls back
            // otherwise.
            db.endTransaction();
          }
        }
      };

  // Rebuilds driving_session with the version 31 schema and drops driving_session_parameters.
  static final Migration MIGRATION_30_31 =
      new Migration(30, 31) {
        // SQLite's ALTER TABLE cannot change the definition of an existing column. So the table is
        // rebuilt: rename the old one, create the new one, copy the rows, then drop the old one.
        @Override
        public void migrate(SupportSQLiteDatabase db) {
          // All steps share one transaction. A failure part way never leaves the data only in
          // tmp_driving_session or driving_session half filled.
          db.beginTransaction();
          try {
            AppLog.logIfInitialized(getLogTag(), "migrate 30-31: start migration");
            // Renaming first frees the name driving_session for the new definition, while the old
            // rows stay readable as tmp_driving_session until they are copied.
            db.execSQL("ALTER TABLE driving_session RENAME TO tmp_driving_session");
            AppLog.logIfInitialized(
                getLogTag(), "Renamed driving_session to tmp_driving_session");
            // The name is free after the rename, so IF NOT EXISTS always creates the table here.
            // Copied rows must satisfy these constraints. A NULL in any NOT NULL column, or two
            // rows with the same id under PRIMARY KEY(id), makes the INSERT below fail. The whole
            // migration is then rolled back.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS driving_session (id TEXT NOT NULL, start_timestamp"
                    + " INTEGER NOT NULL, stop_timestamp INTEGER NOT NULL,"
                    + " device_start_timestamp INTEGER NOT NULL, mode TEXT, type TEXT, is_synced"
                    + " INTEGER NOT NULL, pending_stop_timestamp INTEGER NOT NULL, user_id TEXT,"
                    + " user_email TEXT, user_fleet_id TEXT, user_vehicle_id TEXT,"
                    + " app_version_code INTEGER NOT NULL, app_version_name TEXT,"
                    + " android_version_release TEXT, android_version_number INTEGER NOT NULL,"
                    + " classificationMethod TEXT,"
                    + " fRiskHistogram0020 REAL, fRiskHistogram2040 REAL, fRiskHistogram4060 REAL,"
                    + " fRiskHistogram6080 REAL, fRiskHistogram80100 REAL, fTotalDistance REAL,"
                    + " fTotaltimeSec REAL, lAbsStartTime INTEGER, lAbsEndTime INTEGER,"
                    + " userGrade REAL, scores_distractionCount INTEGER,"
                    + " scores_fatigueDurationMinutes INTEGER, scores_valtarioGradePercent REAL,"
                    + " scores_timePercentSpeeding REAL, scores_harshAccelerationEventCount"
                    + " INTEGER, scores_animal_alertCode INTEGER, scores_animal_count INTEGER,"
                    + " scores_curve_alertCode INTEGER, scores_curve_count INTEGER,"
                    + " scores_hill_alertCode INTEGER, scores_hill_count INTEGER,"
                    + " scores_hill_downward_alertCode INTEGER, scores_hill_downward_count"
                    + " INTEGER, scores_hill_upward_alertCode INTEGER, scores_hill_upward_count"
                    + " INTEGER, scores_intersection_alertCode INTEGER, scores_intersection_count"
                    + " INTEGER, scores_lane_merge_alertCode INTEGER, scores_lane_merge_count"
                    + " INTEGER, scores_narrow_road_alertCode INTEGER, scores_narrow_road_count"
                    + " INTEGER, scores_no_overtaking_alertCode INTEGER,"
                    + " scores_no_overtaking_count INTEGER, scores_no_overtaking_trucks_alertCode"
                    + " INTEGER, scores_no_overtaking_trucks_count INTEGER,"
                    + " scores_pedestrian_crossing_alertCode INTEGER,"
                    + " scores_pedestrian_crossing_count INTEGER,"
                    + " scores_railway_crossing_alertCode INTEGER, scores_railway_crossing_count"
                    + " INTEGER, scores_school_zone_alertCode INTEGER, scores_school_zone_count"
                    + " INTEGER, scores_stop_sign_alertCode INTEGER, scores_stop_sign_count"
                    + " INTEGER, scores_traffic_light_alertCode INTEGER,"
                    + " scores_traffic_light_count INTEGER, scores_tramway_crossing_alertCode"
                    + " INTEGER, scores_tramway_crossing_count INTEGER,"
                    + " scores_winding_road_alertCode INTEGER, scores_winding_road_count INTEGER,"
                    + " scores_yield_alertCode INTEGER, scores_yield_count INTEGER,"
                    + " scores_first_alert_alertCode INTEGER, scores_first_alert_count INTEGER,"
                    + " scores_second_alert_alertCode INTEGER, scores_second_alert_count INTEGER,"
                    + " scores_third_alert_alertCode INTEGER, scores_third_alert_count INTEGER,"
                    + " summarydrivingEventCount INTEGER, summarydistractionEventCount INTEGER,"
                    + " summaryharshAccelerationEventCount INTEGER, summaryoverSpeedingEventCount"
                    + " INTEGER, summarysafetyNexAlertCount INTEGER,"
                    + " summarysafetyNexGreenAlertCount INTEGER, summarysafetyNexAmberAlertCount"
                    + " INTEGER, summarysafetyNexRedAlertCount INTEGER,"
                    + " summarysafetyNexEventCount INTEGER, summarytotalDistance REAL,"
                    + " summarystartAddress TEXT, summaryendAddress TEXT, summarystartlatitude"
                    + " REAL, summarystartlongitude REAL, summarystarttimestamp INTEGER,"
                    + " summaryendlatitude REAL, summaryendlongitude REAL, summaryendtimestamp"
                    + " INTEGER, hasLowAccuracy INTEGER, lowAccuracyGpsEventCount INTEGER,"
                    + " journeyLocationAccuracyThreshold REAL,"
                    + " journeyLowAccuracyPercentageThreshold REAL,"
                    + " journeyNoGpsPercentageThreshold REAL, gpsTurnedOn INTEGER,"
                    + " start_driving_trigger_type TEXT, start_driving_trigger_confidence INTEGER,"
                    + " start_driving_trigger_activity TEXT,"
                    + " start_driving_trigger_previous_activity TEXT, end_driving_trigger_type"
                    + " TEXT, end_driving_trigger_confidence INTEGER,"
                    + " end_driving_trigger_activity TEXT, end_driving_trigger_previous_activity"
                    + " TEXT, start_battery_info_raw_level INTEGER, start_battery_info_battery_scale"
                    + " REAL, start_battery_info_battery_level REAL,"
                    + " start_battery_info_status_code INTEGER, start_battery_info_status_description"
                    + " TEXT, end_battery_info_raw_level INTEGER, end_battery_info_battery_scale"
                    + " REAL, end_battery_info_battery_level REAL, end_battery_info_status_code"
                    + " INTEGER, end_battery_info_status_description TEXT, PRIMARY KEY(id))");
            AppLog.logIfInitialized(getLogTag(), "created driving_session for version 31");
            // The INSERT and SELECT column lists pair up by position, not by name, so both lists
            // must keep the same order and count. Every selected column must exist in
            // tmp_driving_session. A column of the new table left out of both lists is filled with
            // NULL on copied rows.
            db.execSQL(
                "INSERT INTO driving_session (id, start_timestamp, stop_timestamp,"
                    + " device_start_timestamp,mode, type, is_synced, pending_stop_timestamp,"
                    + " user_id, user_email,user_fleet_id, user_vehicle_id, app_version_code, app_version_name,"
                    + " android_version_release,android_version_number, classificationMethod,"
                    + " fRiskHistogram0020, fRiskHistogram2040, "
                    + "fRiskHistogram4060,fRiskHistogram6080,"
                    + " fRiskHistogram80100, fTotalDistance, "
                    + "fTotaltimeSec, lAbsStartTime, lAbsEndTime,userGrade,"
                    + " scores_distractionCount, scores_fatigueDurationMinutes, "
                    + "scores_valtarioGradePercent,scores_timePercentSpeeding,"
                    + " scores_harshAccelerationEventCount, scores_animal_alertCode, "
                    + "scores_animal_count,scores_curve_alertCode, scores_curve_count, scores_hill_alertCode,"
                    + " scores_hill_count,scores_hill_downward_alertCode, scores_hill_downward_count,"
                    + " scores_hill_upward_alertCode, scores_hill_upward_count,scores_intersection_alertCode,"
                    + " scores_intersection_count, scores_lane_merge_alertCode, scores_lane_merge_count,"
                    + "scores_narrow_road_alertCode, scores_narrow_road_count, scores_no_overtaking_alertCode,"
                    + " scores_no_overtaking_count,scores_no_overtaking_trucks_alertCode,"
                    + " scores_no_overtaking_trucks_count, scores_pedestrian_crossing_alertCode,"
                    + "scores_pedestrian_crossing_count, scores_railway_crossing_alertCode,"
                    + " scores_railway_crossing_count,scores_school_zone_alertCode,"
                    + " scores_school_zone_count, scores_stop_sign_alertCode, scores_stop_sign_count,"
                    + " scores_traffic_light_alertCode, scores_traffic_light_count, "
                    + "scores_tramway_crossing_alertCode, "
                    + "scores_tramway_crossing_count, scores_winding_road_alertCode,"
                    + " scores_winding_road_count, scores_yield_alertCode,scores_yield_count,"
                    + " scores_first_alert_alertCode, scores_first_alert_count, "
                    + "scores_second_alert_alertCode,"
                    + "scores_second_alert_count, scores_third_alert_alertCode,"
                    + " scores_third_alert_count, summarydrivingEventCount,"
                    + "summarydistractionEventCount, summaryharshAccelerationEventCount,"
                    + " summaryoverSpeedingEventCount,"
                    + "summarysafetyNexAlertCount, summarysafetyNexGreenAlertCount,"
                    + " summarysafetyNexAmberAlertCount,"
                    + "summarysafetyNexRedAlertCount, summarysafetyNexEventCount,"
                    + " summarytotalDistance, summarystartAddress,"
                    + "summaryendAddress, summarystartlatitude, summarystartlongitude,"
                    + " summarystarttimestamp, summaryendlatitude,"
                    + "summaryendlongitude, summaryendtimestamp, hasLowAccuracy,"
                    + " lowAccuracyGpsEventCount,"
                    + "journeyLocationAccuracyThreshold, journeyLowAccuracyPercentageThreshold,"
                    + " journeyNoGpsPercentageThreshold,"
                    + "gpsTurnedOn, start_driving_trigger_type, start_driving_trigger_confidence,"
                    + " start_driving_trigger_activity,"
                    + "start_driving_trigger_previous_activity, end_driving_trigger_type,"
                    + " end_driving_trigger_confidence,"
                    + "end_driving_trigger_activity, end_driving_trigger_previous_activity,"
                    + " start_battery_info_raw_level,"
                    + "start_battery_info_battery_scale, start_battery_info_battery_level,"
                    + " start_battery_info_status_code,"
                    + "start_battery_info_status_description, end_battery_info_raw_level,"
                    + " end_battery_info_battery_scale,"
                    + " end_battery_info_battery_level,end_battery_info_status_code,"
                    + " end_battery_info_status_description)"
                    + " SELECT id, start_timestamp, stop_timestamp,"
                    + " device_start_timestamp,mode, type, is_synced, pending_stop_timestamp,"
                    + " user_id, user_email,user_fleet_id, user_vehicle_id, app_version_code, app_version_name,"
                    + " android_version_release,android_version_number, classificationMethod,"
                    + " fRiskHistogram0020, fRiskHistogram2040, "
                    + "fRiskHistogram4060,fRiskHistogram6080,"
                    + " fRiskHistogram80100, fTotalDistance, "
                    + "fTotaltimeSec, lAbsStartTime, lAbsEndTime,userGrade,"
                    + " scores_distractionCount, scores_fatigueDurationMinutes, "
                    + "scores_valtarioGradePercent,scores_timePercentSpeeding,"
                    + " scores_harshAccelerationEventCount, scores_animal_alertCode, "
                    + "scores_animal_count,scores_curve_alertCode, scores_curve_count, scores_hill_alertCode,"
                    + " scores_hill_count,scores_hill_downward_alertCode, scores_hill_downward_count,"
                    + " scores_hill_upward_alertCode, scores_hill_upward_count,scores_intersection_alertCode,"
                    + " scores_intersection_count, scores_lane_merge_alertCode, scores_lane_merge_count,"
                    + "scores_narrow_road_alertCode, scores_narrow_road_count, scores_no_overtaking_alertCode,"
                    + " scores_no_overtaking_count,scores_no_overtaking_trucks_alertCode,"
                    + " scores_no_overtaking_trucks_count, scores_pedestrian_crossing_alertCode,"
                    + "scores_pedestrian_crossing_count, scores_railway_crossing_alertCode,"
                    + " scores_railway_crossing_count,scores_school_zone_alertCode,"
                    + " scores_school_zone_count, scores_stop_sign_alertCode, scores_stop_sign_count,"
                    + " scores_traffic_light_alertCode, scores_traffic_light_count, "
                    + "scores_tramway_crossing_alertCode, "
                    + "scores_tramway_crossing_count, scores_winding_road_alertCode,"
                    + " scores_winding_road_count, scores_yield_alertCode,scores_yield_count,"
                    + " scores_first_alert_alertCode, scores_first_alert_count, "
                    + "scores_second_alert_alertCode,"
                    + "scores_second_alert_count, scores_third_alert_alertCode,"
                    + " scores_third_alert_count, summarydrivingEventCount,"
                    + "summarydistractionEventCount, summaryharshAccelerationEventCount,"
                    + " summaryoverSpeedingEventCount,"
                    + "summarysafetyNexAlertCount, summarysafetyNexGreenAlertCount,"
                    + " summarysafetyNexAmberAlertCount,"
                    + "summarysafetyNexRedAlertCount, summarysafetyNexEventCount,"
                    + " summarytotalDistance, summarystartAddress,"
                    + "summaryendAddress, summarystartlatitude, summarystartlongitude,"
                    + " summarystarttimestamp, summaryendlatitude,"
                    + "summaryendlongitude, summaryendtimestamp, hasLowAccuracy,"
                    + " lowAccuracyGpsEventCount,"
                    + "journeyLocationAccuracyThreshold, journeyLowAccuracyPercentageThreshold,"
                    + " journeyNoGpsPercentageThreshold,"
                    + "gpsTurnedOn, start_driving_trigger_type, start_driving_trigger_confidence,"
                    + " start_driving_trigger_activity,"
                    + "start_driving_trigger_previous_activity, end_driving_trigger_type,"
                    + " end_driving_trigger_confidence,"
                    + "end_driving_trigger_activity, end_driving_trigger_previous_activity,"
                    + " start_battery_info_raw_level,"
                    + "start_battery_info_battery_scale, start_battery_info_battery_level,"
                    + " start_battery_info_status_code,"
                    + "start_battery_info_status_description, end_battery_info_raw_level,"
                    + " end_battery_info_battery_scale,"
                    + " end_battery_info_battery_level,end_battery_info_status_code,"
                    + " end_battery_info_status_description FROM tmp_driving_session");
            AppLog.logIfInitialized(
                getLogTag(), "inserted data from tmp_driving_session to driving_session");
            // Drop the old table only after the copy has run, since it is the only source of the
            // rows.
            db.execSQL("DROP TABLE tmp_driving_session");
            AppLog.logIfInitialized(getLogTag(), "Deleted tmp_driving_session");
            // DROP TABLE has no IF EXISTS, so if driving_session_parameters is absent this
            // statement throws. That rolls back the whole migration, including the rebuilt
            // driving_session.
            db.execSQL("DROP TABLE driving_session_parameters");
            AppLog.logIfInitialized(getLogTag(), "Deleted driving_session_parameters");
            // This is reached only if every statement above succeeded, so the commit covers the
            // full rebuild and both drops.
            db.setTransactionSuccessful();
          } catch (Exception e) {
            // Any failure is logged and not rethrown. Because setTransactionSuccessful was not
            // reached, endTransaction rolls back the rename, create, copy and drops together. The
            // version 30 driving_session is left as it was.
            AppLog.logError(getLogTag(), "Exception during migration transaction ", e);
          } finally {
            // This always runs, so the transaction begun above is never left open, whether the
            // steps succeeded or failed.
            db.endTransaction();
          }
        }
      };
}
