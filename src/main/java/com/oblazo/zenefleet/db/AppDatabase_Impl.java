/*
 * Backs the app's Room database by building a SQLite schema of fourteen tables, checking an
 * existing file against that schema when it opens, and handing out one lazily built DAO object per
 * DAO type. Room calls createOpenHelper, whose RoomOpenHelper callback creates, drops, opens and
 * validates the tables. The DAO getters share one lock on this object and cache each DAO in a
 * volatile field. clearAllTables empties the same fourteen tables in one transaction. The CREATE
 * statements and the expected tables in onValidateSchema must agree column for column, or a newly
 * created file fails validation on its next check.
 */
package com.oblazo.zenefleet.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.BlockedTimelineDao;
import dao.BlockedDisabledTimelineDao;
import app.dao.CollectibleTrophyDao;
import app.dao.CollectibleTrophyDaoImpl;
import app.dao.DistractionDataCounter;
import app.dao.DistractionDataDao;
import app.dao.DistractionSessionDao;
import app.dao.DistractionSessionDaoImpl;
import app.dao.DrivingDetectionLogDao;
import app.dao.DrivingDetectionLogDaoImpl;
import app.dao.DrivingEventDao;
import app.dao.DrivingEventDaoImpl;
import app.dao.DrivingSensorDataDaoImpl;
import app.dao.DrivingSensorSessionDaoImpl;
import app.dao.DrivingSessionDao;
import app.dao.DrivingSessionDao_Impl;
import app.dao.MapInstallationDao;
import app.dao.MapInstallationDaoImpl;
import dao.MetadataDao;
import app.dao.NotificationDao;
import app.dao.NotificationDaoImpl;
import app.dao.OdometerReadingDao;
import app.dao.OdometerReadingDaoImpl;
import app.dao.ParametersDao;
import dao.ParametersDaoImpl;
import dao.SessionDao;
import app.dao.TripDao;
import dao.TripDaoImpl;

/**
 * Concrete Room subclass of AppDatabase, declared final so none of its overrides can be replaced
 * further. Apart from what RoomDatabase keeps (mDatabase and mCallbacks are used below), its only
 * state is the fourteen cached DAO fields. Each field starts null, is set once by its getter, and
 * is never cleared, because no other code in this class writes to it.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache for getDrivingSessionDao, null until that getter first runs and then holding its
   * DrivingSessionDao_Impl. Because the field is volatile, a thread that reads it outside the lock
   * sees a fully constructed object and not a reference published before the constructor finished.
   * Without volatile, the unlocked fast path in the getter could return a half-built DAO.
   */
  private volatile DrivingSessionDao _drivingSessionDao;

  /**
   * Declared as DistractionDataCounter but filled by getDistractionDataDao with a
   * DistractionDataDao. getRequiredTypeConverters pairs the same key and class, so if the class
   * built here changes, that map entry has to change as well.
   */
  private volatile DistractionDataCounter _distractionDataDao;

  /**
   * Holds the DrivingDetectionLogDaoImpl that getDrivingDetectionLogDao builds. Once set it is
   * never replaced, so every caller shares this one instance for as long as the database object
   * lives.
   */
  private volatile DrivingDetectionLogDao _drivingDetectionLogDao;

  /**
   * Declared as MapInstallationDao and filled by getMapInstallationDao with a
   * MapInstallationDaoImpl.
   */
  private volatile MapInstallationDao _mapInstallationDao;

  /**
   * Typed as MetadataDao and filled by getMetadataDao with a DrivingSensorSessionDaoImpl. The
   * converter map registers that same class under the MetadataDao key, so the field type, the
   * built class and the map entry form one set.
   */
  private volatile MetadataDao _metadataDao;

  /**
   * Cache for getOdometerReadingDao, holding an OdometerReadingDaoImpl after the first call and
   * null before it.
   */
  private volatile OdometerReadingDao _odometerReadingDao;

  /**
   * Filled by getDistractionDataSessionDao with a DistractionSessionDaoImpl. The field and getter
   * names say DistractionData while the type says DistractionSession; both refer to this one
   * object, which is separate from the one in _distractionDataDao.
   */
  private volatile DistractionSessionDao _distractionDataSessionDao;

  /**
   * Typed as SessionDao and filled by getSessionDao with a DrivingSensorDataDaoImpl. In
   * getRequiredTypeConverters, the SessionDao key likewise takes its converter list from
   * DrivingSensorDataDaoImpl.
   */
  private volatile SessionDao _sessionDao;

  /**
   * Cache for getParametersDao, holding the ParametersDaoImpl built on the first call.
   */
  private volatile ParametersDao _parametersDao;

  /**
   * Cache for getCollectibleTrophyDao, holding the CollectibleTrophyDaoImpl built on the first
   * call.
   */
  private volatile CollectibleTrophyDao _collectibleTrophyDao;

  /**
   * Cache for getTripDao, holding the TripDaoImpl built on the first call. It is unrelated to the
   * driving-session DAO even though both tables carry similar score columns.
   */
  private volatile TripDao _tripDao;

  /**
   * Filled by getBlockedDisabledTimelineDao with a BlockedTimelineDao.
   */
  private volatile BlockedDisabledTimelineDao _blockedDisabledTimelineDao;

  /**
   * Cache for getDrivingEventDao, holding a DrivingEventDaoImpl. In the converter map that class
   * is registered under the DrivingEventDao key.
   */
  private volatile DrivingEventDao _drivingEventDao;

  /**
   * Cache for getNotificationsDao, holding the NotificationDaoImpl built on the first call.
   */
  private volatile NotificationDao _notificationsDao;

  /**
   * Lazily builds the DistractionDataDao and returns it typed as DistractionDataCounter. The first
   * null test skips the lock once the field is set. The second test, inside synchronized(this),
   * keeps two threads that both saw null from each building an instance. Example: threads A and B
   * both read null; A takes the lock and assigns; B then takes the lock, finds the field set, and
   * returns A's object.
   */
  @Override
  public DistractionDataCounter getDistractionDataDao() {
    // Fast path: a non-null read of the volatile field needs no lock, and it stays valid because
    // the field is never reset.
    if (_distractionDataDao != null) {
      return _distractionDataDao;
    } else {
      // Locks on this database object, the same monitor every DAO getter here uses. Building one
      // DAO for the first time therefore briefly blocks first-time calls to all the others.
      synchronized(this) {
        if(_distractionDataDao == null) {
          // Passes this database to the DAO's constructor, so the DAO belongs to this instance and
          // is built at most once for it.
          _distractionDataDao = new DistractionDataDao(this);
        }
        // Returns from inside the lock, so the value handed back is the one just checked or
        // assigned.
        return _distractionDataDao;
      }
    }
  }

  /**
   * Returns the single BlockedTimelineDao for this database, typed as BlockedDisabledTimelineDao. It uses
   * the same double-checked pattern and the same lock as the other getters.
   */
  @Override
  public BlockedDisabledTimelineDao getBlockedDisabledTimelineDao() {
    // Fast path outside the lock. Because the field is only ever set once, a non-null value read
    // here is final.
    if (_blockedDisabledTimelineDao != null) {
      return _blockedDisabledTimelineDao;
    } else {
      synchronized(this) {
        if(_blockedDisabledTimelineDao == null) {
          // If a class other than BlockedTimelineDao were built here, the
          // BlockedDisabledTimelineDao entry in getRequiredTypeConverters would have to name that
          // class too, or the DAO would be checked against the wrong converter list.
          _blockedDisabledTimelineDao = new BlockedTimelineDao(this);
        }
        return _blockedDisabledTimelineDao;
      }
    }
  }

  /**
   * Gives Room's InvalidationTracker the names of the tables it watches for writes, so observers
   * of a table are told when rows in it change. A table left out of this list cannot be observed,
   * so the list has to follow the tables built in createAllTables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow-table map would link an FTS table to its content table. No table here is FTS, so
    // the map stays empty, and its 0 is only a starting capacity.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // The view map would list the tables behind each database view. The schema declares no views,
    // so it is empty too.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table order here matches createAllTables, clearAllTables and dropAllTables, which makes
    // it easy to check that all four lists name the same fourteen tables. room_master_table is
    // Room's own table and is deliberately not watched.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "driving_session",
        "driving_session_log","parameters","trips","map_installation","driving_detection_logs","collectible_trophies","distraction_session","distraction_data","driving_sensor_session","driving_sensor_data","timelines","odometer_readings","notifications");
  }

  /**
   * Empties every table of the schema in one transaction. Foreign keys are deferred so rows can be
   * removed in any order.
   */
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the database was built to allow main-thread
    // queries. The deletes, the checkpoint and the VACUUM below can take long, so callers must run
    // this on a background thread.
    super.assertNotMainThread();
    // getWritableDatabase opens the file if it is not open yet. That runs the open callback,
    // including schema validation and onOpen, before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Chooses how foreign keys are handled by API level. From LOLLIPOP on, checks are deferred
    // inside the transaction. Below it, enforcement is switched off for the whole clear and
    // switched back on afterwards.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // One transaction covers all fourteen deletes, so either every table is emptied or, if any
      // statement throws, none is.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // While foreign keys are enforced, deleting driving_session rows cascades to
      // driving_session_log. The explicit delete that follows still matters: it empties
      // driving_session_log on devices where enforcement was switched off, and it removes rows
      // whose driving_session_id is null and so have no parent.
      _db.execSQL("DELETE FROM `driving_session`");
      _db.execSQL("DELETE FROM `driving_session_log`");
      // parameters, trips, map_installation, driving_detection_logs and collectible_trophies have
      // no foreign keys, so their place in this sequence does not affect the result.
      _db.execSQL("DELETE FROM `parameters`");
      _db.execSQL("DELETE FROM `trips`");
      _db.execSQL("DELETE FROM `map_installation`");
      _db.execSQL("DELETE FROM `driving_detection_logs`");
      _db.execSQL("DELETE FROM `collectible_trophies`");
      // Each parent is deleted before its child: distraction_session before distraction_data, and
      // driving_sensor_session before driving_sensor_data. With cascades active, the child deletes
      // find the linked rows already gone; with checks deferred or disabled, the order does not
      // matter.
      _db.execSQL("DELETE FROM `distraction_session`");
      _db.execSQL("DELETE FROM `distraction_data`");
      _db.execSQL("DELETE FROM `driving_sensor_session`");
      _db.execSQL("DELETE FROM `driving_sensor_data`");
      // timelines, odometer_readings and notifications have no foreign keys. room_master_table is
      // not in the list, so the stored identity hash survives and the next open still passes the
      // identity check.
      _db.execSQL("DELETE FROM `timelines`");
      _db.execSQL("DELETE FROM `odometer_readings`");
      _db.execSQL("DELETE FROM `notifications`");
      // Marks the transaction for commit only after every delete has succeeded. An exception
      // before this line leaves it unmarked, so endTransaction rolls all the deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If the caller already held an outer transaction, the
      // nested endTransaction leaves it open, inTransaction stays true, and VACUUM is skipped
      // instead of throwing.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes are released and the file can
        // shrink.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the SupportSQLiteOpenHelper that Room opens connections through. A RoomOpenHelper
   * callback carries all the schema logic below, and the factory from the builder's configuration
   * wraps it. The callback's methods run when the file is created, upgraded or opened, not when
   * this method returns.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate constructor takes the schema version, here 114, which the open helper compares
    // with the version stored in the file to choose between create, upgrade or a plain open. The
    // two strings passed at the end are the identity hash and the legacy hash. On open,
    // RoomOpenHelper accepts a file whose room_master_table holds either one and fails the open
    // otherwise.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(114) {
      // Creates the full current schema on a new file. Each statement uses IF NOT EXISTS, so a
      // table already present is skipped and not rebuilt. The types, NOT NULL flags and keys here
      // must match onValidateSchema exactly, or the next validation of this file fails.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Parent table for driving_session_log, keyed by a text id. The summary columns have no
        // separator (summarytotalDistance), while trips uses summary_ and stat_. Only id,
        // start_timestamp, stop_timestamp, device_start_timestamp, sync_status,
        // pending_stop_timestamp, app_version_code and android_version_number are NOT NULL, so any
        // other column can read back as null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `driving_session` (`id` TEXT NOT NULL, `start_timestamp` INTEGER NOT NULL, `stop_timestamp` INTEGER NOT NULL, `device_start_timestamp` INTEGER NOT NULL, `mode` TEXT, `type` TEXT, `transportType` TEXT, `maps_mode` TEXT, `sync_status` INTEGER NOT NULL, `pending_stop_timestamp` INTEGER NOT NULL, `user_id` TEXT, `user_email` TEXT, `user_fleet_id` TEXT, `user_vehicle_id` TEXT, `app_version_code` INTEGER NOT NULL, `app_version_name` TEXT, `android_version_release` TEXT, `android_version_number` INTEGER NOT NULL, `deviceName` TEXT, `timezone` TEXT, `classificationMethod` TEXT, `origin` TEXT, `bluetooth_status` TEXT, `missedTrip` TEXT, `periodic_locations` TEXT, `fRiskHistogram0020` REAL, `fRiskHistogram2040` REAL, `fRiskHistogram4060` REAL, `fRiskHistogram6080` REAL, `fRiskHistogram80100` REAL, `fTotalDistance` REAL, `fTotaltimeSec` REAL, `lAbsStartTime` INTEGER, `lAbsEndTime` INTEGER, `userGrade` REAL, `scores_riskAlertCount` INTEGER, `scores_distractionCount` INTEGER, `scores_fatigueDurationMinutes` INTEGER, `scores_valtarioGradePercent` REAL, `scores_timePercentSpeeding` REAL, `scores_harshAccelerationEventCount` INTEGER, `scores_harshBrakeEventCount` INTEGER, `scores_ecoEvents` INTEGER, `scores_hardware_pillars` TEXT, `scores_smithSingleScore` REAL, `scores_harsh_events_harshAccelerationEvents` INTEGER, `scores_harsh_events_harshBrakeEvents` INTEGER, `scores_harsh_events_harshCorneringEvents` INTEGER, `scores_animal_alertCode` INTEGER, `scores_animal_count` INTEGER, `scores_curve_alertCode` INTEGER, `scores_curve_count` INTEGER, `scores_hill_alertCode` INTEGER, `scores_hill_count` INTEGER, `scores_hill_downward_alertCode` INTEGER, `scores_hill_downward_count` INTEGER, `scores_hill_upward_alertCode` INTEGER, `scores_hill_upward_count` INTEGER, `scores_intersection_alertCode` INTEGER, `scores_intersection_count` INTEGER, `scores_lane_merge_alertCode` INTEGER, `scores_lane_merge_count` INTEGER, `scores_narrow_road_alertCode` INTEGER, `scores_narrow_road_count` INTEGER, `scores_no_overtaking_alertCode` INTEGER, `scores_no_overtaking_count` INTEGER, `scores_no_overtaking_trucks_alertCode` INTEGER, `scores_no_overtaking_trucks_count` INTEGER, `scores_pedestrian_crossing_alertCode` INTEGER, `scores_pedestrian_crossing_count` INTEGER, `scores_railway_crossing_alertCode` INTEGER, `scores_railway_crossing_count` INTEGER, `scores_school_zone_alertCode` INTEGER, `scores_school_zone_count` INTEGER, `scores_stop_sign_alertCode` INTEGER, `scores_stop_sign_count` INTEGER, `scores_traffic_light_alertCode` INTEGER, `scores_traffic_light_count` INTEGER, `scores_tramway_crossing_alertCode` INTEGER, `scores_tramway_crossing_count` INTEGER, `scores_winding_road_alertCode` INTEGER, `scores_winding_road_count` INTEGER, `scores_yield_alertCode` INTEGER, `scores_yield_count` INTEGER, `scores_first_alert_alertCode` INTEGER, `scores_first_alert_count` INTEGER, `scores_second_alert_alertCode` INTEGER, `scores_second_alert_count` INTEGER, `scores_third_alert_alertCode` INTEGER, `scores_third_alert_count` INTEGER, `scores_hardware_single_score_value` REAL, `scores_hardware_single_score_eventType` TEXT, `summarydrivingEventCount` INTEGER, `summarydistractionEventCount` INTEGER, `summaryharshAccelerationEventCount` INTEGER, `summaryoverSpeedingEventCount` INTEGER, `summarysafetyNexAlertCount` INTEGER, `summarysafetyNexGreenAlertCount` INTEGER, `summarysafetyNexAmberAlertCount` INTEGER, `summarysafetyNexRedAlertCount` INTEGER, `summarysafetyNexEventCount` INTEGER, `summarytotalDistance` REAL, `summarystartTimestamp` INTEGER, `summaryendTimestamp` INTEGER, `summarystartAddress` TEXT, `summarysafeMiles` REAL, `summarysafeKMs` REAL, `summarybrightMilesAwarded` INTEGER, `summarydisplayStartAddress` TEXT, `summaryendAddress` TEXT, `summarydisplayEndAddress` TEXT, `summarystart_location_latitude` REAL, `summarystart_location_longitude` REAL, `summarystart_location_timestamp` INTEGER, `summaryend_location_latitude` REAL, `summaryend_location_longitude` REAL, `summaryend_location_timestamp` INTEGER, `summaryenvironment_overall` TEXT, `summaryenvironment_urban_duration` INTEGER, `summaryenvironment_urban_speeding_magnitude_low` REAL, `summaryenvironment_urban_speeding_magnitude_medium` REAL, `summaryenvironment_urban_speeding_magnitude_high` REAL, `summaryenvironment_extra_urban_duration` INTEGER, `summaryenvironment_extra_urban_speeding_magnitude_low` REAL, `summaryenvironment_extra_urban_speeding_magnitude_medium` REAL, `summaryenvironment_extra_urban_speeding_magnitude_high` REAL, `summaryenvironment_motorway_duration` INTEGER, `summaryenvironment_motorway_speeding_magnitude_low` REAL, `summaryenvironment_motorway_speeding_magnitude_medium` REAL, `summaryenvironment_motorway_speeding_magnitude_high` REAL, `hasLowAccuracy` INTEGER, `lowAccuracyGpsEventCount` INTEGER, `journeyLocationAccuracyThreshold` REAL, `journeyLowAccuracyPercentageThreshold` REAL, `journeyNoGpsPercentageThreshold` REAL, `gpsTurnedOn` INTEGER, `start_driving_trigger_type` TEXT, `start_driving_trigger_confidence` INTEGER, `start_driving_trigger_activity` TEXT, `start_driving_trigger_previous_activity` TEXT, `end_driving_trigger_type` TEXT, `end_driving_trigger_confidence` INTEGER, `end_driving_trigger_activity` TEXT, `end_driving_trigger_previous_activity` TEXT, `start_battery_info_raw_level` INTEGER, `start_battery_info_battery_scale` REAL, `start_battery_info_battery_level` REAL, `start_battery_info_status_code` INTEGER, `start_battery_info_status_description` TEXT, `end_battery_info_raw_level` INTEGER, `end_battery_info_battery_scale` REAL, `end_battery_info_battery_level` REAL, `end_battery_info_status_code` INTEGER, `end_battery_info_status_description` TEXT, `manual_startAddress` TEXT, `manual_finishAddress` TEXT, `manual_distance` REAL, `manual_notes` TEXT, `manual_startTimestamp` INTEGER, `manual_finishTimestamp` INTEGER, `purpose_type` TEXT, `purpose_notes` TEXT, `purpose_created` INTEGER, `purpose_edited` INTEGER, PRIMARY KEY(`id`))");
        // Child of driving_session through driving_session_id with ON DELETE CASCADE, so deleting
        // a session removes its log rows once onOpen has enabled foreign keys. The id is
        // AUTOINCREMENT, so SQLite never reuses an id, even after the highest row is deleted.
        // driving_session_id is nullable, and a row with null there has no parent and is kept when
        // sessions are deleted. ehorizon_data is the schema's only BLOB column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `driving_session_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `elapsed_timestamp` INTEGER NOT NULL, `event_type` TEXT, `event_type_detail` TEXT, `driving_session_id` TEXT, `is_synced` INTEGER NOT NULL, `distance_to_previous_drivingevent` REAL NOT NULL, `speed_method` INTEGER NOT NULL, `ehorizon_data` BLOB, `locationlatitude` REAL, `locationlongitude` REAL, `locationprovider` TEXT, `locationspeed` REAL, `locationaltitude` REAL, `locationbearing` REAL, `locationaccuracy` REAL, `locationspeedAccuracy` REAL, `locationtime` INTEGER, `locationelapsedRealTime` INTEGER, `safetyNexEngineSate` INTEGER, `JourneyState` INTEGER, `bIsAutoStartDetection` INTEGER, `bIsAutoStopDetection` INTEGER, `fRisk` REAL, `mTalert_iVisualAlert` INTEGER, `mTalert_iTonesRiskAlert` INTEGER, `mTalert_TextToSpeech` TEXT, `mSpeedLimit_Visual` INTEGER, `mITone_SpeedLimit` INTEGER, `mTalert_iNxAlertValue` INTEGER, `mAlertId` INTEGER, `sensorX` REAL, `sensorY` REAL, `sensorZ` REAL, `sensorgravity_X` REAL, `sensorgravity_Y` REAL, `sensorgravity_Z` REAL, `sensornormalised_X` REAL, `sensornormalised_Y` REAL, `sensornormalised_Z` REAL, `sensoraccuracy` INTEGER, `sensorsensorName` TEXT, `locationAvailable` INTEGER, `timeSinceLastLocation` INTEGER, `bestProvider` TEXT, `highAccuracyProviders` TEXT, `satelliteProviderEnabled` INTEGER, `networkProviderEnabled` INTEGER, `satelliteStatus` TEXT, `satelliteSystem` TEXT, `satelliteCount` INTEGER, `satelliteInFixCount` INTEGER, `device_brightness` REAL, FOREIGN KEY(`driving_session_id`) REFERENCES `driving_session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign-key column, so cascade deletes and lookups by session avoid scanning
        // the whole log. Validation expects exactly this name, as a non-unique, single-column,
        // ascending index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_driving_session_log_driving_session_id` ON `driving_session_log` (`driving_session_id`)");
        // Keyed by id INTEGER without AUTOINCREMENT. As a single-column INTEGER primary key it
        // still aliases the rowid, so an insert without an id gets the next free one. Every
        // INTEGER and REAL column is NOT NULL except the last column, and every TEXT column is
        // nullable, so an insert must supply each numeric flag and threshold.
        db.execSQL("CREATE TABLE IF NOT EXISTS `parameters` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `fatigue_minutes` INTEGER NOT NULL, `overspeeding_percentage` REAL NOT NULL, `safetynex_threshold_1` INTEGER NOT NULL, `safetynex_threshold_2` INTEGER NOT NULL, `distraction_speed_threshold` REAL NOT NULL, `location_lifetime` INTEGER NOT NULL, `realtime_alerts` INTEGER NOT NULL, `realtime_alerts_audio` INTEGER NOT NULL, `realtime_alerts_audio_speaker_only` INTEGER NOT NULL, `realtime_alerts_visual` INTEGER NOT NULL, `benchmark_distance` INTEGER NOT NULL, `android_latest_version` TEXT, `android_supported_version` TEXT, `android_playstore_link` TEXT, `android_keys_engage_playstore_link` TEXT, `mileage_manager` INTEGER NOT NULL, `harshAccelerationMinDelta` REAL NOT NULL, `harshAccelerationMaxDelta` REAL NOT NULL, `harshAccelerationMinSpeed` REAL NOT NULL, `harshAccelerationLocationThreshold` REAL NOT NULL, `harshAccelerationStartupDuration` REAL NOT NULL, `harshAccelerationWindowLength` INTEGER NOT NULL, `harshAccelerationCooldownDuration` REAL NOT NULL, `harshBrakingMinDelta` REAL NOT NULL, `harshBrakingMaxDelta` REAL NOT NULL, `harshBrakingMinSpeed` REAL NOT NULL, `harshBrakingLocationThreshold` REAL NOT NULL, `harshBrakingStartupDuration` REAL NOT NULL, `harshBrakingWindowLength` INTEGER NOT NULL, `harshBrakingCooldownDuration` REAL NOT NULL, `locationLifetimeThreshold` INTEGER NOT NULL, `locationAccuracyThreshold` INTEGER NOT NULL, `locationSpeedThreshold` REAL NOT NULL, `locationDistanceThreshold` REAL NOT NULL, `repeat_crash_time_tolerance` INTEGER NOT NULL, `drivingSessionMaxDuration` INTEGER NOT NULL, `maps_mode` TEXT, `default_expense_code` TEXT, `default_expense_symbol` TEXT, `default_expense_num` REAL NOT NULL, `audioAlertTimeToLive` INTEGER NOT NULL, `rewardsAvailable` INTEGER NOT NULL, `drivingValidationThreshold` INTEGER NOT NULL, `drivingInvalidationThreshold` INTEGER NOT NULL, `deviceMotionDataCollectorEnabled` INTEGER NOT NULL, `displayWorkingHoursNotification` INTEGER NOT NULL, `branding_logo` TEXT, `displayTrendDataTarget` INTEGER NOT NULL, `logClearingWindow` INTEGER NOT NULL, `currentMapVersion` TEXT, `training` INTEGER NOT NULL, `trainingLogo` TEXT, `safetynexDataExitThresholdCode7` INTEGER NOT NULL, `safetynexDataExitThresholdCode128` INTEGER NOT NULL, `stopSpeed` INTEGER NOT NULL, `stopSpeedWorking` INTEGER NOT NULL, `stopTimeout` INTEGER NOT NULL, `stopTimeoutWorking` INTEGER NOT NULL, `defaultWorkingMonday` INTEGER NOT NULL, `defaultWorkingTuesday` INTEGER NOT NULL, `defaultWorkingWednesday` INTEGER NOT NULL, `defaultWorkingThursday` INTEGER NOT NULL, `defaultWorkingFriday` INTEGER NOT NULL, `defaultWorkingSaturday` INTEGER NOT NULL, `defaultWorkingSunday` INTEGER NOT NULL, `defaultWorkingStartHour` INTEGER NOT NULL, `defaultWorkingStartMinute` INTEGER NOT NULL, `defaultWorkingEndHour` INTEGER NOT NULL, `defaultWorkingEndMinute` INTEGER NOT NULL, `bluetoothClassifier` INTEGER NOT NULL, `captureSensorLogs` INTEGER NOT NULL, `captureSensorLogsFrequency` INTEGER NOT NULL, `disableCrashlytics` INTEGER NOT NULL, `disableFBAnalytics` INTEGER NOT NULL, `disableMPAnalytics` INTEGER NOT NULL, `coinStore` INTEGER NOT NULL, `coinStoreLogo` TEXT, `coinStoreColour` TEXT, `coinStoreTitle` TEXT, `coinStoreVendorName` TEXT, `odometerCaptureFrequency` TEXT, `journeySummaryRetentionWindow` INTEGER NOT NULL, `rawLogRetentionWindow` INTEGER NOT NULL, `blockTripsOutsideWorkingHours` INTEGER NOT NULL, `editableWorkingHours` INTEGER NOT NULL, `showMiscBox` INTEGER NOT NULL, `miscBoxCtaColor` TEXT, `miscBoxCtaCopy` TEXT, `miscBoxCopy` TEXT, `miscBoxURL` TEXT, `miscBoxURLAuth` INTEGER NOT NULL, `miscBoxIcon` TEXT, `miscBoxFrequency` TEXT, `showMiscBox2` INTEGER NOT NULL, `miscBoxCtaColor2` TEXT, `miscBoxCtaCopy2` TEXT, `miscBoxCopy2` TEXT, `miscBoxURL2` TEXT, `miscBoxURLAuth2` INTEGER NOT NULL, `miscBoxIcon2` TEXT, `miscBoxFrequency2` TEXT, `showMiscBox3` INTEGER NOT NULL, `miscBoxCtaColor3` TEXT, `miscBoxCtaCopy3` TEXT, `miscBoxCopy3` TEXT, `miscBoxURL3` TEXT, `miscBoxURLAuth3` INTEGER NOT NULL, `miscBoxIcon3` TEXT, `miscBoxFrequency3` TEXT, `periodicLocationsOn` INTEGER NOT NULL, `periodicLocationsOn2` INTEGER NOT NULL, `periodicLocationsDistance` INTEGER NOT NULL, `periodicLocationsCount` INTEGER NOT NULL, `periodicLocationsAccuracy` INTEGER NOT NULL, `favouriteLocationMatchBoundry` INTEGER NOT NULL, `scoringMethod` TEXT, `incidentReportURL` TEXT, `driverDocumentsEnabled` INTEGER NOT NULL, `weeklyMinBusinessMileage` INTEGER NOT NULL, `editableType` INTEGER NOT NULL, `editableMode` INTEGER NOT NULL, `showFAQ` INTEGER NOT NULL, `termsUrl` TEXT, `showLogout` INTEGER NOT NULL, `showPrivateMode` INTEGER NOT NULL, `smithTraining` INTEGER NOT NULL, `variant` TEXT, `showAutoClassification` INTEGER NOT NULL, `npsDelayStart` TEXT, `npsRepeatFrequency` TEXT, `autoOptimisations` TEXT, `demoModeHardware` INTEGER NOT NULL, `demoModeSoftware` INTEGER NOT NULL, `extremeDetection` INTEGER NOT NULL, `hwHelpDashboardWeb` INTEGER NOT NULL, `hwHelpTripWeb` INTEGER NOT NULL, `hwHelpPillarWeb` INTEGER NOT NULL, `driverAppTripViewEnabled` INTEGER NOT NULL, `useFenceApi` INTEGER NOT NULL, `disableTripViewInNavigation` INTEGER NOT NULL, `hwGeoTabDriveSessionTimeout` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by a text id, with no foreign key to driving_session, so deleting a session does
        // not touch any trip row. has_low_gps_accuracy, gps_turned_on, hidden and validated are
        // NOT NULL here. driving_session keeps similar values as nullable columns under other
        // names, hasLowAccuracy and gpsTurnedOn.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trips` (`id` TEXT NOT NULL, `start_timestamp` INTEGER NOT NULL, `stop_timestamp` INTEGER NOT NULL, `type` TEXT, `mode` TEXT, `transportType` TEXT, `has_low_gps_accuracy` INTEGER NOT NULL, `gps_turned_on` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `classificationMethod` TEXT, `origin` TEXT, `validated` INTEGER NOT NULL, `bluetooth_status` TEXT, `missedTrip` TEXT, `stat_fRiskHistogram0020` REAL, `stat_fRiskHistogram2040` REAL, `stat_fRiskHistogram4060` REAL, `stat_fRiskHistogram6080` REAL, `stat_fRiskHistogram80100` REAL, `stat_fTotalDistance` REAL, `stat_fTotaltimeSec` REAL, `stat_lAbsStartTime` INTEGER, `stat_lAbsEndTime` INTEGER, `stat_userGrade` REAL, `scores_riskAlertCount` INTEGER, `scores_distractionCount` INTEGER, `scores_fatigueDurationMinutes` INTEGER, `scores_valtarioGradePercent` REAL, `scores_timePercentSpeeding` REAL, `scores_harshAccelerationEventCount` INTEGER, `scores_harshBrakeEventCount` INTEGER, `scores_ecoEvents` INTEGER, `scores_hardware_pillars` TEXT, `scores_smithSingleScore` REAL, `scores_harsh_events_harshAccelerationEvents` INTEGER, `scores_harsh_events_harshBrakeEvents` INTEGER, `scores_harsh_events_harshCorneringEvents` INTEGER, `scores_animal_alertCode` INTEGER, `scores_animal_count` INTEGER, `scores_curve_alertCode` INTEGER, `scores_curve_count` INTEGER, `scores_hill_alertCode` INTEGER, `scores_hill_count` INTEGER, `scores_hill_downward_alertCode` INTEGER, `scores_hill_downward_count` INTEGER, `scores_hill_upward_alertCode` INTEGER, `scores_hill_upward_count` INTEGER, `scores_intersection_alertCode` INTEGER, `scores_intersection_count` INTEGER, `scores_lane_merge_alertCode` INTEGER, `scores_lane_merge_count` INTEGER, `scores_narrow_road_alertCode` INTEGER, `scores_narrow_road_count` INTEGER, `scores_no_overtaking_alertCode` INTEGER, `scores_no_overtaking_count` INTEGER, `scores_no_overtaking_trucks_alertCode` INTEGER, `scores_no_overtaking_trucks_count` INTEGER, `scores_pedestrian_crossing_alertCode` INTEGER, `scores_pedestrian_crossing_count` INTEGER, `scores_railway_crossing_alertCode` INTEGER, `scores_railway_crossing_count` INTEGER, `scores_school_zone_alertCode` INTEGER, `scores_school_zone_count` INTEGER, `scores_stop_sign_alertCode` INTEGER, `scores_stop_sign_count` INTEGER, `scores_traffic_light_alertCode` INTEGER, `scores_traffic_light_count` INTEGER, `scores_tramway_crossing_alertCode` INTEGER, `scores_tramway_crossing_count` INTEGER, `scores_winding_road_alertCode` INTEGER, `scores_winding_road_count` INTEGER, `scores_yield_alertCode` INTEGER, `scores_yield_count` INTEGER, `scores_first_alert_alertCode` INTEGER, `scores_first_alert_count` INTEGER, `scores_second_alert_alertCode` INTEGER, `scores_second_alert_count` INTEGER, `scores_third_alert_alertCode` INTEGER, `scores_third_alert_count` INTEGER, `scores_hardware_single_score_value` REAL, `scores_hardware_single_score_eventType` TEXT, `summary_drivingEventCount` INTEGER, `summary_distractionEventCount` INTEGER, `summary_harshAccelerationEventCount` INTEGER, `summary_overSpeedingEventCount` INTEGER, `summary_safetyNexAlertCount` INTEGER, `summary_safetyNexGreenAlertCount` INTEGER, `summary_safetyNexAmberAlertCount` INTEGER, `summary_safetyNexRedAlertCount` INTEGER, `summary_safetyNexEventCount` INTEGER, `summary_totalDistance` REAL, `summary_startTimestamp` INTEGER, `summary_endTimestamp` INTEGER, `summary_startAddress` TEXT, `summary_safeMiles` REAL, `summary_safeKMs` REAL, `summary_brightMilesAwarded` INTEGER, `summary_displayStartAddress` TEXT, `summary_endAddress` TEXT, `summary_displayEndAddress` TEXT, `summary_start_location_latitude` REAL, `summary_start_location_longitude` REAL, `summary_start_location_timestamp` INTEGER, `summary_end_location_latitude` REAL, `summary_end_location_longitude` REAL, `summary_end_location_timestamp` INTEGER, `summary_environment_overall` TEXT, `summary_environment_urban_duration` INTEGER, `summary_environment_urban_speeding_magnitude_low` REAL, `summary_environment_urban_speeding_magnitude_medium` REAL, `summary_environment_urban_speeding_magnitude_high` REAL, `summary_environment_extra_urban_duration` INTEGER, `summary_environment_extra_urban_speeding_magnitude_low` REAL, `summary_environment_extra_urban_speeding_magnitude_medium` REAL, `summary_environment_extra_urban_speeding_magnitude_high` REAL, `summary_environment_motorway_duration` INTEGER, `summary_environment_motorway_speeding_magnitude_low` REAL, `summary_environment_motorway_speeding_magnitude_medium` REAL, `summary_environment_motorway_speeding_magnitude_high` REAL, `manual_startAddress` TEXT, `manual_finishAddress` TEXT, `manual_distance` REAL, `manual_notes` TEXT, `manual_startTimestamp` INTEGER, `manual_finishTimestamp` INTEGER, `purpose_type` TEXT, `purpose_notes` TEXT, `purpose_created` INTEGER, `purpose_edited` INTEGER, PRIMARY KEY(`id`))");
        // One row per user_id, the text primary key, so writing a second row for the same user
        // needs a replace or update. download_id, error_code and licence_auth are NOT NULL.
        // installation_is_background is a nullable INTEGER, so readers must allow for null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `map_installation` (`user_id` TEXT NOT NULL, `country_code` TEXT, `maps_mode` TEXT, `download_id` INTEGER NOT NULL, `error_code` INTEGER NOT NULL, `licence_auth` INTEGER NOT NULL, `installation_step` TEXT, `installation_status` TEXT, `installation_is_background` INTEGER, PRIMARY KEY(`user_id`))");
        // AUTOINCREMENT id and no foreign key. Its driving_session column is plain nullable TEXT,
        // so these rows are not removed when sessions are deleted. Apart from id, only timestamp
        // and saved_to_file are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `driving_detection_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `action` TEXT, `state` TEXT, `driving_session` TEXT, `updater` TEXT, `update_details` TEXT, `driving_validation_event` TEXT, `saved_to_file` INTEGER NOT NULL)");
        // AUTOINCREMENT id, with trophy_id and collection_id as plain NOT NULL integers. No unique
        // constraint or index covers them, so the same trophy and collection pair can be stored
        // more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `collectible_trophies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trophy_id` INTEGER NOT NULL, `collection_id` INTEGER NOT NULL, `received` INTEGER NOT NULL)");
        // Parent of distraction_data, holding only a text id and a NOT NULL sync_status.
        db.execSQL("CREATE TABLE IF NOT EXISTS `distraction_session` (`id` TEXT NOT NULL, `sync_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Child of distraction_session, not of driving_session, although its foreign-key column is
        // named driving_session_id. Deleting a distraction_session row cascades to its rows here.
        // The column is nullable, and a null value is never checked against the parent. Apart from
        // id, only timestamp, sync_status and created_date are NOT NULL, so every touch and sensor
        // field can read back as null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `distraction_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `driving_session_id` TEXT, `timestamp` INTEGER NOT NULL, `data_type` TEXT, `sync_status` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `start_touch_timestamp` INTEGER, `stop_touch_timestamp` INTEGER, `sensor_ax` REAL, `sensor_ay` REAL, `sensor_az` REAL, `sensor_at` INTEGER, `sensor_rx` REAL, `sensor_ry` REAL, `sensor_rz` REAL, `sensor_tr` INTEGER, FOREIGN KEY(`driving_session_id`) REFERENCES `distraction_session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on distraction_data's foreign-key column, which the cascade from
        // distraction_session and per-session reads can use. Validation expects this name and
        // shape.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_distraction_data_driving_session_id` ON `distraction_data` (`driving_session_id`)");
        // Parent of driving_sensor_data, with the same two-column shape as distraction_session: a
        // text id and a NOT NULL sync_status.
        db.execSQL("CREATE TABLE IF NOT EXISTS `driving_sensor_session` (`id` TEXT NOT NULL, `sync_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Child of driving_sensor_session. Here driving_session_id is NOT NULL, so each row must
        // name a parent that exists while foreign keys are on, and deleting that parent cascades.
        // All fourteen columns are NOT NULL, so a reading with no fix still needs numeric latitude
        // and longitude values to be inserted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `driving_sensor_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `driving_session_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accelerometer_x` REAL NOT NULL, `accelerometer_y` REAL NOT NULL, `accelerometer_z` REAL NOT NULL, `accelerometer_timestamp` INTEGER NOT NULL, `rotation_x` REAL NOT NULL, `rotation_y` REAL NOT NULL, `rotation_z` REAL NOT NULL, `rotation_timestamp` INTEGER NOT NULL, `sync_status` INTEGER NOT NULL, FOREIGN KEY(`driving_session_id`) REFERENCES `driving_sensor_session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on driving_sensor_data's foreign-key column, matching the expected index in
        // onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_driving_sensor_data_driving_session_id` ON `driving_sensor_data` (`driving_session_id`)");
        // Integer id without AUTOINCREMENT, plus start, end, duration and a NOT NULL text type.
        // Nothing in the schema ties duration to endTimestamp minus startTimestamp, so the table
        // accepts rows where they disagree.
        db.execSQL("CREATE TABLE IF NOT EXISTS `timelines` (`id` INTEGER NOT NULL, `startTimestamp` INTEGER NOT NULL, `endTimestamp` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT id, with key, source and measurementSystem as NOT NULL text and value as a
        // NOT NULL integer. No unique constraint covers key, so several readings can share one
        // key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `odometer_readings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `source` TEXT NOT NULL, `measurementSystem` TEXT NOT NULL, `value` INTEGER NOT NULL)");
        // Text id primary key. read, updatedReadOnRemote, updatedSentOnRemote, action, notify and
        // sent are NOT NULL integers, while timestamp, ttl, showTime and dueDate are nullable
        // integers that readers must be ready to find null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `itemId` TEXT, `timestamp` INTEGER, `ttl` INTEGER, `type` TEXT, `read` INTEGER NOT NULL, `updatedReadOnRemote` INTEGER NOT NULL, `updatedSentOnRemote` INTEGER NOT NULL, `action` INTEGER NOT NULL, `notify` INTEGER NOT NULL, `sent` INTEGER NOT NULL, `subTitle` TEXT, `title` TEXT, `showTime` INTEGER, `notificationType` TEXT, `notificationGroup` TEXT, `dueDate` INTEGER, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table, created alongside the app tables. It is not in the
        // tracker, clear or drop lists, so its row outlives clearAllTables and dropAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into room_master_table. INSERT OR REPLACE on a fixed id keeps a
        // single row even if this runs again. The stored string must equal the hash given to
        // RoomOpenHelper at the end of createOpenHelper, or the next open fails its identity
        // check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '08bc770f9d54afc8c462909aafbc54f6')");
      }

      // Removes every app table and then tells each registered callback about the destructive
      // migration. IF EXISTS lets this run on a file that lacks some of the tables.
      // room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Dropping a table also removes its indexes, so the three CREATE INDEX entries need no
        // drop statements of their own.
        db.execSQL("DROP TABLE IF EXISTS `driving_session`");
        db.execSQL("DROP TABLE IF EXISTS `driving_session_log`");
        db.execSQL("DROP TABLE IF EXISTS `parameters`");
        db.execSQL("DROP TABLE IF EXISTS `trips`");
        db.execSQL("DROP TABLE IF EXISTS `map_installation`");
        db.execSQL("DROP TABLE IF EXISTS `driving_detection_logs`");
        db.execSQL("DROP TABLE IF EXISTS `collectible_trophies`");
        db.execSQL("DROP TABLE IF EXISTS `distraction_session`");
        db.execSQL("DROP TABLE IF EXISTS `distraction_data`");
        db.execSQL("DROP TABLE IF EXISTS `driving_sensor_session`");
        db.execSQL("DROP TABLE IF EXISTS `driving_sensor_data`");
        db.execSQL("DROP TABLE IF EXISTS `timelines`");
        db.execSQL("DROP TABLE IF EXISTS `odometer_readings`");
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        // mCallbacks is read once into a local and may be null when the builder registered no
        // callbacks, hence the null check before the loop.
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // The callbacks run after every app table is gone and before the open helper creates
            // the tables again.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once, when the file is first created, after createAllTables has built the schema. It
      // forwards the new database to each registered callback's onCreate and does no schema work
      // itself.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, whether the file was just created, upgraded or already current. It
      // stores the connection, enables foreign keys and starts invalidation tracking before the
      // callbacks see the database.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the open connection in RoomDatabase's mDatabase before the tracker setup below,
        // which works on the same database.
        mDatabase = db;
        // SQLite starts each connection with foreign keys off and the setting is per connection,
        // so it is enabled on every open. Without it, the ON DELETE CASCADE clauses on the three
        // child tables do nothing.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection, so writes to the tables named in
        // createInvalidationTracker can notify observers.
        internalInitInvalidationTracker(db);
        // Callbacks run last, so each one sees foreign keys enforced and tracking in place.
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // No step runs before migrations, so each Migration starts from the file exactly as it is
      // stored.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      // Removes the FTS sync triggers Room keeps for FTS tables once migrations finish. No table
      // created here is FTS, so this only affects such triggers if a migrated file contains them.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the expected schema of every table with the one found on disk.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected driving_session columns. Each Column gets the name, the declared
        // type, a NOT NULL flag, its position in the primary key (1 for the first key column, 0
        // for none) and no default value. The constructor argument of the map is only a starting
        // capacity; its contents come from the put calls.
        final HashMap<String, TableInfo.Column> _columnsDrivingSession = new HashMap<String, TableInfo.Column>(164);
        // id is the only column with key position 1, matching PRIMARY KEY(`id`). A composite key
        // would number its columns 1, 2 and so on.
        _columnsDrivingSession.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("start_timestamp", new TableInfo.Column("start_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("stop_timestamp", new TableInfo.Column("stop_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("device_start_timestamp", new TableInfo.Column("device_start_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From mode onward most flags are false, mirroring the missing NOT NULL in the CREATE
        // statement. A column made NOT NULL in one place and not the other fails validation.
        _columnsDrivingSession.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("transportType", new TableInfo.Column("transportType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("maps_mode", new TableInfo.Column("maps_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("pending_stop_timestamp", new TableInfo.Column("pending_stop_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("user_email", new TableInfo.Column("user_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("user_fleet_id", new TableInfo.Column("user_fleet_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("user_vehicle_id", new TableInfo.Column("user_vehicle_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("app_version_code", new TableInfo.Column("app_version_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("app_version_name", new TableInfo.Column("app_version_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("android_version_release", new TableInfo.Column("android_version_release", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("android_version_number", new TableInfo.Column("android_version_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("classificationMethod", new TableInfo.Column("classificationMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("origin", new TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("bluetooth_status", new TableInfo.Column("bluetooth_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("missedTrip", new TableInfo.Column("missedTrip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("periodic_locations", new TableInfo.Column("periodic_locations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("fRiskHistogram0020", new TableInfo.Column("fRiskHistogram0020", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("fRiskHistogram2040", new TableInfo.Column("fRiskHistogram2040", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("fRiskHistogram4060", new TableInfo.Column("fRiskHistogram4060", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("fRiskHistogram6080", new TableInfo.Column("fRiskHistogram6080", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("fRiskHistogram80100", new TableInfo.Column("fRiskHistogram80100", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("fTotalDistance", new TableInfo.Column("fTotalDistance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("fTotaltimeSec", new TableInfo.Column("fTotaltimeSec", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("lAbsStartTime", new TableInfo.Column("lAbsStartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("lAbsEndTime", new TableInfo.Column("lAbsEndTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("userGrade", new TableInfo.Column("userGrade", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_riskAlertCount", new TableInfo.Column("scores_riskAlertCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_distractionCount", new TableInfo.Column("scores_distractionCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_fatigueDurationMinutes", new TableInfo.Column("scores_fatigueDurationMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_valtarioGradePercent", new TableInfo.Column("scores_valtarioGradePercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_timePercentSpeeding", new TableInfo.Column("scores_timePercentSpeeding", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_harshAccelerationEventCount", new TableInfo.Column("scores_harshAccelerationEventCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_harshBrakeEventCount", new TableInfo.Column("scores_harshBrakeEventCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_ecoEvents", new TableInfo.Column("scores_ecoEvents", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_hardware_pillars", new TableInfo.Column("scores_hardware_pillars", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_smithSingleScore", new TableInfo.Column("scores_smithSingleScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_harsh_events_harshAccelerationEvents", new TableInfo.Column("scores_harsh_events_harshAccelerationEvents", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_harsh_events_harshBrakeEvents", new TableInfo.Column("scores_harsh_events_harshBrakeEvents", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_harsh_events_harshCorneringEvents", new TableInfo.Column("scores_harsh_events_harshCorneringEvents", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_animal_alertCode", new TableInfo.Column("scores_animal_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_animal_count", new TableInfo.Column("scores_animal_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_curve_alertCode", new TableInfo.Column("scores_curve_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_curve_count", new TableInfo.Column("scores_curve_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_hill_alertCode", new TableInfo.Column("scores_hill_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_hill_count", new TableInfo.Column("scores_hill_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_hill_downward_alertCode", new TableInfo.Column("scores_hill_downward_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_hill_downward_count", new TableInfo.Column("scores_hill_downward_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_hill_upward_alertCode", new TableInfo.Column("scores_hill_upward_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_hill_upward_count", new TableInfo.Column("scores_hill_upward_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_intersection_alertCode", new TableInfo.Column("scores_intersection_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_intersection_count", new TableInfo.Column("scores_intersection_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_lane_merge_alertCode", new TableInfo.Column("scores_lane_merge_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_lane_merge_count", new TableInfo.Column("scores_lane_merge_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_narrow_road_alertCode", new TableInfo.Column("scores_narrow_road_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_narrow_road_count", new TableInfo.Column("scores_narrow_road_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_no_overtaking_alertCode", new TableInfo.Column("scores_no_overtaking_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_no_overtaking_count", new TableInfo.Column("scores_no_overtaking_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_no_overtaking_trucks_alertCode", new TableInfo.Column("scores_no_overtaking_trucks_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_no_overtaking_trucks_count", new TableInfo.Column("scores_no_overtaking_trucks_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_pedestrian_crossing_alertCode", new TableInfo.Column("scores_pedestrian_crossing_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_pedestrian_crossing_count", new TableInfo.Column("scores_pedestrian_crossing_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_railway_crossing_alertCode", new TableInfo.Column("scores_railway_crossing_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_railway_crossing_count", new TableInfo.Column("scores_railway_crossing_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_school_zone_alertCode", new TableInfo.Column("scores_school_zone_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_school_zone_count", new TableInfo.Column("scores_school_zone_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_stop_sign_alertCode", new TableInfo.Column("scores_stop_sign_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_stop_sign_count", new TableInfo.Column("scores_stop_sign_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_traffic_light_alertCode", new TableInfo.Column("scores_traffic_light_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_traffic_light_count", new TableInfo.Column("scores_traffic_light_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_tramway_crossing_alertCode", new TableInfo.Column("scores_tramway_crossing_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_tramway_crossing_count", new TableInfo.Column("scores_tramway_crossing_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_winding_road_alertCode", new TableInfo.Column("scores_winding_road_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_winding_road_count", new TableInfo.Column("scores_winding_road_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_yield_alertCode", new TableInfo.Column("scores_yield_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_yield_count", new TableInfo.Column("scores_yield_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_first_alert_alertCode", new TableInfo.Column("scores_first_alert_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_first_alert_count", new TableInfo.Column("scores_first_alert_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_second_alert_alertCode", new TableInfo.Column("scores_second_alert_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_second_alert_count", new TableInfo.Column("scores_second_alert_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_third_alert_alertCode", new TableInfo.Column("scores_third_alert_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_third_alert_count", new TableInfo.Column("scores_third_alert_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_hardware_single_score_value", new TableInfo.Column("scores_hardware_single_score_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("scores_hardware_single_score_eventType", new TableInfo.Column("scores_hardware_single_score_eventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summarydrivingEventCount", new TableInfo.Column("summarydrivingEventCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summarydistractionEventCount", new TableInfo.Column("summarydistractionEventCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryharshAccelerationEventCount", new TableInfo.Column("summaryharshAccelerationEventCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryoverSpeedingEventCount", new TableInfo.Column("summaryoverSpeedingEventCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summarysafetyNexAlertCount", new TableInfo.Column("summarysafetyNexAlertCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summarysafetyNexGreenAlertCount", new TableInfo.Column("summarysafetyNexGreenAlertCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summarysafetyNexAmberAlertCount", new TableInfo.Column("summarysafetyNexAmberAlertCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summarysafetyNexRedAlertCount", new TableInfo.Column("summarysafetyNexRedAlertCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summarysafetyNexEventCount", new TableInfo.Column("summarysafetyNexEventCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summarytotalDistance", new TableInfo.Column("summarytotalDistance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summarystartTimestamp", new TableInfo.Column("summarystartTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryendTimestamp", new TableInfo.Column("summaryendTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summarystartAddress", new TableInfo.Column("summarystartAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summarysafeMiles", new TableInfo.Column("summarysafeMiles", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summarysafeKMs", new TableInfo.Column("summarysafeKMs", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summarybrightMilesAwarded", new TableInfo.Column("summarybrightMilesAwarded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summarydisplayStartAddress", new TableInfo.Column("summarydisplayStartAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryendAddress", new TableInfo.Column("summaryendAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summarydisplayEndAddress", new TableInfo.Column("summarydisplayEndAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summarystart_location_latitude", new TableInfo.Column("summarystart_location_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summarystart_location_longitude", new TableInfo.Column("summarystart_location_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summarystart_location_timestamp", new TableInfo.Column("summarystart_location_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryend_location_latitude", new TableInfo.Column("summaryend_location_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryend_location_longitude", new TableInfo.Column("summaryend_location_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryend_location_timestamp", new TableInfo.Column("summaryend_location_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryenvironment_overall", new TableInfo.Column("summaryenvironment_overall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryenvironment_urban_duration", new TableInfo.Column("summaryenvironment_urban_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryenvironment_urban_speeding_magnitude_low", new TableInfo.Column("summaryenvironment_urban_speeding_magnitude_low", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryenvironment_urban_speeding_magnitude_medium", new TableInfo.Column("summaryenvironment_urban_speeding_magnitude_medium", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryenvironment_urban_speeding_magnitude_high", new TableInfo.Column("summaryenvironment_urban_speeding_magnitude_high", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryenvironment_extra_urban_duration", new TableInfo.Column("summaryenvironment_extra_urban_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryenvironment_extra_urban_speeding_magnitude_low", new TableInfo.Column("summaryenvironment_extra_urban_speeding_magnitude_low", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryenvironment_extra_urban_speeding_magnitude_medium", new TableInfo.Column("summaryenvironment_extra_urban_speeding_magnitude_medium", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryenvironment_extra_urban_speeding_magnitude_high", new TableInfo.Column("summaryenvironment_extra_urban_speeding_magnitude_high", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryenvironment_motorway_duration", new TableInfo.Column("summaryenvironment_motorway_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryenvironment_motorway_speeding_magnitude_low", new TableInfo.Column("summaryenvironment_motorway_speeding_magnitude_low", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryenvironment_motorway_speeding_magnitude_medium", new TableInfo.Column("summaryenvironment_motorway_speeding_magnitude_medium", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("summaryenvironment_motorway_speeding_magnitude_high", new TableInfo.Column("summaryenvironment_motorway_speeding_magnitude_high", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("hasLowAccuracy", new TableInfo.Column("hasLowAccuracy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("lowAccuracyGpsEventCount", new TableInfo.Column("lowAccuracyGpsEventCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("journeyLocationAccuracyThreshold", new TableInfo.Column("journeyLocationAccuracyThreshold", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("journeyLowAccuracyPercentageThreshold", new TableInfo.Column("journeyLowAccuracyPercentageThreshold", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("journeyNoGpsPercentageThreshold", new TableInfo.Column("journeyNoGpsPercentageThreshold", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("gpsTurnedOn", new TableInfo.Column("gpsTurnedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("start_driving_trigger_type", new TableInfo.Column("start_driving_trigger_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("start_driving_trigger_confidence", new TableInfo.Column("start_driving_trigger_confidence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("start_driving_trigger_activity", new TableInfo.Column("start_driving_trigger_activity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("start_driving_trigger_previous_activity", new TableInfo.Column("start_driving_trigger_previous_activity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("end_driving_trigger_type", new TableInfo.Column("end_driving_trigger_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("end_driving_trigger_confidence", new TableInfo.Column("end_driving_trigger_confidence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("end_driving_trigger_activity", new TableInfo.Column("end_driving_trigger_activity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("end_driving_trigger_previous_activity", new TableInfo.Column("end_driving_trigger_previous_activity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("start_battery_info_raw_level", new TableInfo.Column("start_battery_info_raw_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("start_battery_info_battery_scale", new TableInfo.Column("start_battery_info_battery_scale", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("start_battery_info_battery_level", new TableInfo.Column("start_battery_info_battery_level", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("start_battery_info_status_code", new TableInfo.Column("start_battery_info_status_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("start_battery_info_status_description", new TableInfo.Column("start_battery_info_status_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("end_battery_info_raw_level", new TableInfo.Column("end_battery_info_raw_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("end_battery_info_battery_scale", new TableInfo.Column("end_battery_info_battery_scale", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("end_battery_info_battery_level", new TableInfo.Column("end_battery_info_battery_level", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("end_battery_info_status_code", new TableInfo.Column("end_battery_info_status_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("end_battery_info_status_description", new TableInfo.Column("end_battery_info_status_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("manual_startAddress", new TableInfo.Column("manual_startAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("manual_finishAddress", new TableInfo.Column("manual_finishAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("manual_distance", new TableInfo.Column("manual_distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("manual_notes", new TableInfo.Column("manual_notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("manual_startTimestamp", new TableInfo.Column("manual_startTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("manual_finishTimestamp", new TableInfo.Column("manual_finishTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("purpose_type", new TableInfo.Column("purpose_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("purpose_notes", new TableInfo.Column("purpose_notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("purpose_created", new TableInfo.Column("purpose_created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSession.put("purpose_edited", new TableInfo.Column("purpose_edited", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // driving_session declares no foreign keys and no indexes, so both expected sets are
        // empty. An index added to this table would have to appear here and as a CREATE INDEX in
        // createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrivingSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrivingSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrivingSession = new TableInfo("driving_session", _columnsDrivingSession, _foreignKeysDrivingSession, _indicesDrivingSession);
        // TableInfo.read loads this table's columns, foreign keys and indexes from the open file.
        // A table missing from the file reads back with no columns, so it never equals the
        // expected form.
        final TableInfo _existingDrivingSession = TableInfo.read(db, "driving_session");
        // The first table that does not match ends validation, and later tables go unchecked. A
        // failure message therefore names one table even when several differ. Example: if the
        // file's driving_session lacked purpose_edited, the read map would hold one column fewer,
        // equals would be false, and the result would quote both forms.
        if (! _infoDrivingSession.equals(_existingDrivingSession)) {
          // A false result makes RoomOpenHelper refuse to open the file. The message gives the
          // table, the entity class and both schema dumps, so the mismatching column can be found
          // by comparing the two.
          return new RoomOpenHelper.ValidationResult(false, "driving_session(com.oblazo.zenefleet.db.entity.DrivingSessionEntity).\n"
                  + " Expected:\n" + _infoDrivingSession + "\n"
                  + " Found:\n" + _existingDrivingSession);
        }
        // Builds the expected columns for driving_session_log. Its one foreign key and one index
        // are declared after the column map and are compared as well.
        final HashMap<String, TableInfo.Column> _columnsDrivingSessionLog = new HashMap<String, TableInfo.Column>(54);
        // id is INTEGER with key position 1. AUTOINCREMENT in the CREATE statement is not part of
        // this comparison.
        _columnsDrivingSessionLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("elapsed_timestamp", new TableInfo.Column("elapsed_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("event_type", new TableInfo.Column("event_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("event_type_detail", new TableInfo.Column("event_type_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // driving_session_id is nullable here, as in the CREATE statement. This matches the
        // foreign key, which lets a null value skip the parent check.
        _columnsDrivingSessionLog.put("driving_session_id", new TableInfo.Column("driving_session_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("distance_to_previous_drivingevent", new TableInfo.Column("distance_to_previous_drivingevent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("speed_method", new TableInfo.Column("speed_method", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ehorizon_data is expected as BLOB; declaring it as any other type in the CREATE
        // statement would fail the comparison.
        _columnsDrivingSessionLog.put("ehorizon_data", new TableInfo.Column("ehorizon_data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("locationlatitude", new TableInfo.Column("locationlatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("locationlongitude", new TableInfo.Column("locationlongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("locationprovider", new TableInfo.Column("locationprovider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("locationspeed", new TableInfo.Column("locationspeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("locationaltitude", new TableInfo.Column("locationaltitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("locationbearing", new TableInfo.Column("locationbearing", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("locationaccuracy", new TableInfo.Column("locationaccuracy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("locationspeedAccuracy", new TableInfo.Column("locationspeedAccuracy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("locationtime", new TableInfo.Column("locationtime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("locationelapsedRealTime", new TableInfo.Column("locationelapsedRealTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("safetyNexEngineSate", new TableInfo.Column("safetyNexEngineSate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("JourneyState", new TableInfo.Column("JourneyState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("bIsAutoStartDetection", new TableInfo.Column("bIsAutoStartDetection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("bIsAutoStopDetection", new TableInfo.Column("bIsAutoStopDetection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("fRisk", new TableInfo.Column("fRisk", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("mTalert_iVisualAlert", new TableInfo.Column("mTalert_iVisualAlert", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("mTalert_iTonesRiskAlert", new TableInfo.Column("mTalert_iTonesRiskAlert", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("mTalert_TextToSpeech", new TableInfo.Column("mTalert_TextToSpeech", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("mSpeedLimit_Visual", new TableInfo.Column("mSpeedLimit_Visual", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("mITone_SpeedLimit", new TableInfo.Column("mITone_SpeedLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("mTalert_iNxAlertValue", new TableInfo.Column("mTalert_iNxAlertValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("mAlertId", new TableInfo.Column("mAlertId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("sensorX", new TableInfo.Column("sensorX", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("sensorY", new TableInfo.Column("sensorY", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("sensorZ", new TableInfo.Column("sensorZ", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("sensorgravity_X", new TableInfo.Column("sensorgravity_X", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("sensorgravity_Y", new TableInfo.Column("sensorgravity_Y", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("sensorgravity_Z", new TableInfo.Column("sensorgravity_Z", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("sensornormalised_X", new TableInfo.Column("sensornormalised_X", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("sensornormalised_Y", new TableInfo.Column("sensornormalised_Y", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("sensornormalised_Z", new TableInfo.Column("sensornormalised_Z", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("sensoraccuracy", new TableInfo.Column("sensoraccuracy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("sensorsensorName", new TableInfo.Column("sensorsensorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("locationAvailable", new TableInfo.Column("locationAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("timeSinceLastLocation", new TableInfo.Column("timeSinceLastLocation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("bestProvider", new TableInfo.Column("bestProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("highAccuracyProviders", new TableInfo.Column("highAccuracyProviders", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("satelliteProviderEnabled", new TableInfo.Column("satelliteProviderEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("networkProviderEnabled", new TableInfo.Column("networkProviderEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("satelliteStatus", new TableInfo.Column("satelliteStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("satelliteSystem", new TableInfo.Column("satelliteSystem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("satelliteCount", new TableInfo.Column("satelliteCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("satelliteInFixCount", new TableInfo.Column("satelliteInFixCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSessionLog.put("device_brightness", new TableInfo.Column("device_brightness", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Exactly one foreign key is expected; an extra or missing foreign key in the file makes
        // the sets unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrivingSessionLog = new HashSet<TableInfo.ForeignKey>(1);
        // Expected foreign key: the referenced table, ON DELETE CASCADE, ON UPDATE NO ACTION, then
        // the child column and the parent column. These strings must match the clause in the
        // CREATE statement.
        _foreignKeysDrivingSessionLog.add(new TableInfo.ForeignKey("driving_session", "CASCADE", "NO ACTION", Arrays.asList("driving_session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDrivingSessionLog = new HashSet<TableInfo.Index>(1);
        // Expected index: the name from the CREATE INDEX, not unique, one column, ascending order.
        _indicesDrivingSessionLog.add(new TableInfo.Index("index_driving_session_log_driving_session_id", false, Arrays.asList("driving_session_id"), Arrays.asList("ASC")));
        final TableInfo _infoDrivingSessionLog = new TableInfo("driving_session_log", _columnsDrivingSessionLog, _foreignKeysDrivingSessionLog, _indicesDrivingSessionLog);
        final TableInfo _existingDrivingSessionLog = TableInfo.read(db, "driving_session_log");
        if (! _infoDrivingSessionLog.equals(_existingDrivingSessionLog)) {
          // The message names DrivingEventEntity for the driving_session_log table, so that is the
          // class to inspect when this table fails validation.
          return new RoomOpenHelper.ValidationResult(false, "driving_session_log(com.oblazo.zenefleet.db.entity.DrivingEventEntity).\n"
                  + " Expected:\n" + _infoDrivingSessionLog + "\n"
                  + " Found:\n" + _existingDrivingSessionLog);
        }
        // Builds the expected parameters columns. notNull is true for every INTEGER and REAL
        // column except the last and false for every TEXT column, matching the CREATE statement
        // flag for flag.
        final HashMap<String, TableInfo.Column> _columnsParameters = new HashMap<String, TableInfo.Column>(143);
        // id has key position 1 and is INTEGER, so it aliases the rowid, as noted for the CREATE
        // statement.
        _columnsParameters.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("fatigue_minutes", new TableInfo.Column("fatigue_minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("overspeeding_percentage", new TableInfo.Column("overspeeding_percentage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("safetynex_threshold_1", new TableInfo.Column("safetynex_threshold_1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("safetynex_threshold_2", new TableInfo.Column("safetynex_threshold_2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("distraction_speed_threshold", new TableInfo.Column("distraction_speed_threshold", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("location_lifetime", new TableInfo.Column("location_lifetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("realtime_alerts", new TableInfo.Column("realtime_alerts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("realtime_alerts_audio", new TableInfo.Column("realtime_alerts_audio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("realtime_alerts_audio_speaker_only", new TableInfo.Column("realtime_alerts_audio_speaker_only", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("realtime_alerts_visual", new TableInfo.Column("realtime_alerts_visual", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("benchmark_distance", new TableInfo.Column("benchmark_distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("android_latest_version", new TableInfo.Column("android_latest_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("android_supported_version", new TableInfo.Column("android_supported_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("android_playstore_link", new TableInfo.Column("android_playstore_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("android_keys_engage_playstore_link", new TableInfo.Column("android_keys_engage_playstore_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("mileage_manager", new TableInfo.Column("mileage_manager", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("harshAccelerationMinDelta", new TableInfo.Column("harshAccelerationMinDelta", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("harshAccelerationMaxDelta", new TableInfo.Column("harshAccelerationMaxDelta", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("harshAccelerationMinSpeed", new TableInfo.Column("harshAccelerationMinSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("harshAccelerationLocationThreshold", new TableInfo.Column("harshAccelerationLocationThreshold", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("harshAccelerationStartupDuration", new TableInfo.Column("harshAccelerationStartupDuration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("harshAccelerationWindowLength", new TableInfo.Column("harshAccelerationWindowLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("harshAccelerationCooldownDuration", new TableInfo.Column("harshAccelerationCooldownDuration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("harshBrakingMinDelta", new TableInfo.Column("harshBrakingMinDelta", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("harshBrakingMaxDelta", new TableInfo.Column("harshBrakingMaxDelta", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("harshBrakingMinSpeed", new TableInfo.Column("harshBrakingMinSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("harshBrakingLocationThreshold", new TableInfo.Column("harshBrakingLocationThreshold", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("harshBrakingStartupDuration", new TableInfo.Column("harshBrakingStartupDuration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("harshBrakingWindowLength", new TableInfo.Column("harshBrakingWindowLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("harshBrakingCooldownDuration", new TableInfo.Column("harshBrakingCooldownDuration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("locationLifetimeThreshold", new TableInfo.Column("locationLifetimeThreshold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("locationAccuracyThreshold", new TableInfo.Column("locationAccuracyThreshold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("locationSpeedThreshold", new TableInfo.Column("locationSpeedThreshold", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("locationDistanceThreshold", new TableInfo.Column("locationDistanceThreshold", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("repeat_crash_time_tolerance", new TableInfo.Column("repeat_crash_time_tolerance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("drivingSessionMaxDuration", new TableInfo.Column("drivingSessionMaxDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("maps_mode", new TableInfo.Column("maps_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("default_expense_code", new TableInfo.Column("default_expense_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("default_expense_symbol", new TableInfo.Column("default_expense_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("default_expense_num", new TableInfo.Column("default_expense_num", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("audioAlertTimeToLive", new TableInfo.Column("audioAlertTimeToLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("rewardsAvailable", new TableInfo.Column("rewardsAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("drivingValidationThreshold", new TableInfo.Column("drivingValidationThreshold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("drivingInvalidationThreshold", new TableInfo.Column("drivingInvalidationThreshold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("deviceMotionDataCollectorEnabled", new TableInfo.Column("deviceMotionDataCollectorEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("displayWorkingHoursNotification", new TableInfo.Column("displayWorkingHoursNotification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("branding_logo", new TableInfo.Column("branding_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("displayTrendDataTarget", new TableInfo.Column("displayTrendDataTarget", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("logClearingWindow", new TableInfo.Column("logClearingWindow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("currentMapVersion", new TableInfo.Column("currentMapVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("training", new TableInfo.Column("training", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("trainingLogo", new TableInfo.Column("trainingLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("safetynexDataExitThresholdCode7", new TableInfo.Column("safetynexDataExitThresholdCode7", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("safetynexDataExitThresholdCode128", new TableInfo.Column("safetynexDataExitThresholdCode128", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("stopSpeed", new TableInfo.Column("stopSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("stopSpeedWorking", new TableInfo.Column("stopSpeedWorking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("stopTimeout", new TableInfo.Column("stopTimeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("stopTimeoutWorking", new TableInfo.Column("stopTimeoutWorking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("defaultWorkingMonday", new TableInfo.Column("defaultWorkingMonday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("defaultWorkingTuesday", new TableInfo.Column("defaultWorkingTuesday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("defaultWorkingWednesday", new TableInfo.Column("defaultWorkingWednesday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("defaultWorkingThursday", new TableInfo.Column("defaultWorkingThursday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("defaultWorkingFriday", new TableInfo.Column("defaultWorkingFriday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("defaultWorkingSaturday", new TableInfo.Column("defaultWorkingSaturday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("defaultWorkingSunday", new TableInfo.Column("defaultWorkingSunday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("defaultWorkingStartHour", new TableInfo.Column("defaultWorkingStartHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("defaultWorkingStartMinute", new TableInfo.Column("defaultWorkingStartMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("defaultWorkingEndHour", new TableInfo.Column("defaultWorkingEndHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("defaultWorkingEndMinute", new TableInfo.Column("defaultWorkingEndMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("bluetoothClassifier", new TableInfo.Column("bluetoothClassifier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("captureSensorLogs", new TableInfo.Column("captureSensorLogs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("captureSensorLogsFrequency", new TableInfo.Column("captureSensorLogsFrequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("disableCrashlytics", new TableInfo.Column("disableCrashlytics", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("disableFBAnalytics", new TableInfo.Column("disableFBAnalytics", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("disableMPAnalytics", new TableInfo.Column("disableMPAnalytics", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("coinStore", new TableInfo.Column("coinStore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("coinStoreLogo", new TableInfo.Column("coinStoreLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("coinStoreColour", new TableInfo.Column("coinStoreColour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("coinStoreTitle", new TableInfo.Column("coinStoreTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("coinStoreVendorName", new TableInfo.Column("coinStoreVendorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("odometerCaptureFrequency", new TableInfo.Column("odometerCaptureFrequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("journeySummaryRetentionWindow", new TableInfo.Column("journeySummaryRetentionWindow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("rawLogRetentionWindow", new TableInfo.Column("rawLogRetentionWindow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("blockTripsOutsideWorkingHours", new TableInfo.Column("blockTripsOutsideWorkingHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("editableWorkingHours", new TableInfo.Column("editableWorkingHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("showMiscBox", new TableInfo.Column("showMiscBox", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxCtaColor", new TableInfo.Column("miscBoxCtaColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxCtaCopy", new TableInfo.Column("miscBoxCtaCopy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxCopy", new TableInfo.Column("miscBoxCopy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxURL", new TableInfo.Column("miscBoxURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxURLAuth", new TableInfo.Column("miscBoxURLAuth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxIcon", new TableInfo.Column("miscBoxIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxFrequency", new TableInfo.Column("miscBoxFrequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("showMiscBox2", new TableInfo.Column("showMiscBox2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxCtaColor2", new TableInfo.Column("miscBoxCtaColor2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxCtaCopy2", new TableInfo.Column("miscBoxCtaCopy2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxCopy2", new TableInfo.Column("miscBoxCopy2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxURL2", new TableInfo.Column("miscBoxURL2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxURLAuth2", new TableInfo.Column("miscBoxURLAuth2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxIcon2", new TableInfo.Column("miscBoxIcon2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxFrequency2", new TableInfo.Column("miscBoxFrequency2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("showMiscBox3", new TableInfo.Column("showMiscBox3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxCtaColor3", new TableInfo.Column("miscBoxCtaColor3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxCtaCopy3", new TableInfo.Column("miscBoxCtaCopy3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxCopy3", new TableInfo.Column("miscBoxCopy3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxURL3", new TableInfo.Column("miscBoxURL3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxURLAuth3", new TableInfo.Column("miscBoxURLAuth3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxIcon3", new TableInfo.Column("miscBoxIcon3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("miscBoxFrequency3", new TableInfo.Column("miscBoxFrequency3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("periodicLocationsOn", new TableInfo.Column("periodicLocationsOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("periodicLocationsOn2", new TableInfo.Column("periodicLocationsOn2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("periodicLocationsDistance", new TableInfo.Column("periodicLocationsDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("periodicLocationsCount", new TableInfo.Column("periodicLocationsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("periodicLocationsAccuracy", new TableInfo.Column("periodicLocationsAccuracy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("favouriteLocationMatchBoundry", new TableInfo.Column("favouriteLocationMatchBoundry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("scoringMethod", new TableInfo.Column("scoringMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("incidentReportURL", new TableInfo.Column("incidentReportURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("driverDocumentsEnabled", new TableInfo.Column("driverDocumentsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("weeklyMinBusinessMileage", new TableInfo.Column("weeklyMinBusinessMileage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("editableType", new TableInfo.Column("editableType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("editableMode", new TableInfo.Column("editableMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("showFAQ", new TableInfo.Column("showFAQ", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("termsUrl", new TableInfo.Column("termsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("showLogout", new TableInfo.Column("showLogout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("showPrivateMode", new TableInfo.Column("showPrivateMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("smithTraining", new TableInfo.Column("smithTraining", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("variant", new TableInfo.Column("variant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("showAutoClassification", new TableInfo.Column("showAutoClassification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("npsDelayStart", new TableInfo.Column("npsDelayStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("npsRepeatFrequency", new TableInfo.Column("npsRepeatFrequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("autoOptimisations", new TableInfo.Column("autoOptimisations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("demoModeHardware", new TableInfo.Column("demoModeHardware", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("demoModeSoftware", new TableInfo.Column("demoModeSoftware", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("extremeDetection", new TableInfo.Column("extremeDetection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("hwHelpDashboardWeb", new TableInfo.Column("hwHelpDashboardWeb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("hwHelpTripWeb", new TableInfo.Column("hwHelpTripWeb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("hwHelpPillarWeb", new TableInfo.Column("hwHelpPillarWeb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("driverAppTripViewEnabled", new TableInfo.Column("driverAppTripViewEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("useFenceApi", new TableInfo.Column("useFenceApi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameters.put("disableTripViewInNavigation", new TableInfo.Column("disableTripViewInNavigation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The single nullable INTEGER in parameters. Its false flag must stay in step with the
        // missing NOT NULL in the CREATE statement, or every open fails validation.
        _columnsParameters.put("hwGeoTabDriveSessionTimeout", new TableInfo.Column("hwGeoTabDriveSessionTimeout", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // parameters has no foreign keys or indexes to compare.
        final HashSet<TableInfo.ForeignKey> _foreignKeysParameters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParameters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParameters = new TableInfo("parameters", _columnsParameters, _foreignKeysParameters, _indicesParameters);
        final TableInfo _existingParameters = TableInfo.read(db, "parameters");
        // A mismatch in any of the parameters columns fails the whole open, even if all the other
        // tables are fine.
        if (! _infoParameters.equals(_existingParameters)) {
          return new RoomOpenHelper.ValidationResult(false, "parameters(com.oblazo.zenefleet.db.entity.ParametersEntity).\n"
                  + " Expected:\n" + _infoParameters + "\n"
                  + " Found:\n" + _existingParameters);
        }
        // Builds the expected trips columns. Validation compares each table only with its own
        // expected form, so nothing here relates trips to driving_session.
        final HashMap<String, TableInfo.Column> _columnsTrips = new HashMap<String, TableInfo.Column>(129);
        // Text id with key position 1, the same key shape as driving_session.
        _columnsTrips.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("start_timestamp", new TableInfo.Column("start_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("stop_timestamp", new TableInfo.Column("stop_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("transportType", new TableInfo.Column("transportType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // has_low_gps_accuracy, gps_turned_on, hidden and validated are the NOT NULL flags, so
        // inserts into trips must always set them.
        _columnsTrips.put("has_low_gps_accuracy", new TableInfo.Column("has_low_gps_accuracy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("gps_turned_on", new TableInfo.Column("gps_turned_on", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("classificationMethod", new TableInfo.Column("classificationMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("origin", new TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("validated", new TableInfo.Column("validated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("bluetooth_status", new TableInfo.Column("bluetooth_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("missedTrip", new TableInfo.Column("missedTrip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Uses the stat_ prefix, while driving_session stores the same histogram names with no
        // prefix. Each map must use its own table's spelling, or that table fails validation.
        _columnsTrips.put("stat_fRiskHistogram0020", new TableInfo.Column("stat_fRiskHistogram0020", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("stat_fRiskHistogram2040", new TableInfo.Column("stat_fRiskHistogram2040", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("stat_fRiskHistogram4060", new TableInfo.Column("stat_fRiskHistogram4060", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("stat_fRiskHistogram6080", new TableInfo.Column("stat_fRiskHistogram6080", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("stat_fRiskHistogram80100", new TableInfo.Column("stat_fRiskHistogram80100", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("stat_fTotalDistance", new TableInfo.Column("stat_fTotalDistance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("stat_fTotaltimeSec", new TableInfo.Column("stat_fTotaltimeSec", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("stat_lAbsStartTime", new TableInfo.Column("stat_lAbsStartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("stat_lAbsEndTime", new TableInfo.Column("stat_lAbsEndTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("stat_userGrade", new TableInfo.Column("stat_userGrade", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_riskAlertCount", new TableInfo.Column("scores_riskAlertCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_distractionCount", new TableInfo.Column("scores_distractionCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_fatigueDurationMinutes", new TableInfo.Column("scores_fatigueDurationMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_valtarioGradePercent", new TableInfo.Column("scores_valtarioGradePercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_timePercentSpeeding", new TableInfo.Column("scores_timePercentSpeeding", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_harshAccelerationEventCount", new TableInfo.Column("scores_harshAccelerationEventCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_harshBrakeEventCount", new TableInfo.Column("scores_harshBrakeEventCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_ecoEvents", new TableInfo.Column("scores_ecoEvents", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_hardware_pillars", new TableInfo.Column("scores_hardware_pillars", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_smithSingleScore", new TableInfo.Column("scores_smithSingleScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_harsh_events_harshAccelerationEvents", new TableInfo.Column("scores_harsh_events_harshAccelerationEvents", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_harsh_events_harshBrakeEvents", new TableInfo.Column("scores_harsh_events_harshBrakeEvents", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_harsh_events_harshCorneringEvents", new TableInfo.Column("scores_harsh_events_harshCorneringEvents", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_animal_alertCode", new TableInfo.Column("scores_animal_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_animal_count", new TableInfo.Column("scores_animal_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_curve_alertCode", new TableInfo.Column("scores_curve_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_curve_count", new TableInfo.Column("scores_curve_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_hill_alertCode", new TableInfo.Column("scores_hill_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_hill_count", new TableInfo.Column("scores_hill_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_hill_downward_alertCode", new TableInfo.Column("scores_hill_downward_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_hill_downward_count", new TableInfo.Column("scores_hill_downward_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_hill_upward_alertCode", new TableInfo.Column("scores_hill_upward_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_hill_upward_count", new TableInfo.Column("scores_hill_upward_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_intersection_alertCode", new TableInfo.Column("scores_intersection_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_intersection_count", new TableInfo.Column("scores_intersection_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_lane_merge_alertCode", new TableInfo.Column("scores_lane_merge_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_lane_merge_count", new TableInfo.Column("scores_lane_merge_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_narrow_road_alertCode", new TableInfo.Column("scores_narrow_road_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_narrow_road_count", new TableInfo.Column("scores_narrow_road_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_no_overtaking_alertCode", new TableInfo.Column("scores_no_overtaking_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_no_overtaking_count", new TableInfo.Column("scores_no_overtaking_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_no_overtaking_trucks_alertCode", new TableInfo.Column("scores_no_overtaking_trucks_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_no_overtaking_trucks_count", new TableInfo.Column("scores_no_overtaking_trucks_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_pedestrian_crossing_alertCode", new TableInfo.Column("scores_pedestrian_crossing_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_pedestrian_crossing_count", new TableInfo.Column("scores_pedestrian_crossing_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_railway_crossing_alertCode", new TableInfo.Column("scores_railway_crossing_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_railway_crossing_count", new TableInfo.Column("scores_railway_crossing_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_school_zone_alertCode", new TableInfo.Column("scores_school_zone_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_school_zone_count", new TableInfo.Column("scores_school_zone_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_stop_sign_alertCode", new TableInfo.Column("scores_stop_sign_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_stop_sign_count", new TableInfo.Column("scores_stop_sign_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_traffic_light_alertCode", new TableInfo.Column("scores_traffic_light_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_traffic_light_count", new TableInfo.Column("scores_traffic_light_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_tramway_crossing_alertCode", new TableInfo.Column("scores_tramway_crossing_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_tramway_crossing_count", new TableInfo.Column("scores_tramway_crossing_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_winding_road_alertCode", new TableInfo.Column("scores_winding_road_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_winding_road_count", new TableInfo.Column("scores_winding_road_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_yield_alertCode", new TableInfo.Column("scores_yield_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_yield_count", new TableInfo.Column("scores_yield_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_first_alert_alertCode", new TableInfo.Column("scores_first_alert_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_first_alert_count", new TableInfo.Column("scores_first_alert_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_second_alert_alertCode", new TableInfo.Column("scores_second_alert_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_second_alert_count", new TableInfo.Column("scores_second_alert_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_third_alert_alertCode", new TableInfo.Column("scores_third_alert_alertCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_third_alert_count", new TableInfo.Column("scores_third_alert_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_hardware_single_score_value", new TableInfo.Column("scores_hardware_single_score_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("scores_hardware_single_score_eventType", new TableInfo.Column("scores_hardware_single_score_eventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // summary_ with an underscore here, while driving_session's summary columns have none. The
        // two spellings are not interchangeable in queries or in these maps.
        _columnsTrips.put("summary_drivingEventCount", new TableInfo.Column("summary_drivingEventCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_distractionEventCount", new TableInfo.Column("summary_distractionEventCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_harshAccelerationEventCount", new TableInfo.Column("summary_harshAccelerationEventCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_overSpeedingEventCount", new TableInfo.Column("summary_overSpeedingEventCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_safetyNexAlertCount", new TableInfo.Column("summary_safetyNexAlertCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_safetyNexGreenAlertCount", new TableInfo.Column("summary_safetyNexGreenAlertCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_safetyNexAmberAlertCount", new TableInfo.Column("summary_safetyNexAmberAlertCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_safetyNexRedAlertCount", new TableInfo.Column("summary_safetyNexRedAlertCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_safetyNexEventCount", new TableInfo.Column("summary_safetyNexEventCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_totalDistance", new TableInfo.Column("summary_totalDistance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_startTimestamp", new TableInfo.Column("summary_startTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_endTimestamp", new TableInfo.Column("summary_endTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_startAddress", new TableInfo.Column("summary_startAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_safeMiles", new TableInfo.Column("summary_safeMiles", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_safeKMs", new TableInfo.Column("summary_safeKMs", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_brightMilesAwarded", new TableInfo.Column("summary_brightMilesAwarded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_displayStartAddress", new TableInfo.Column("summary_displayStartAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_endAddress", new TableInfo.Column("summary_endAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_displayEndAddress", new TableInfo.Column("summary_displayEndAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_start_location_latitude", new TableInfo.Column("summary_start_location_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_start_location_longitude", new TableInfo.Column("summary_start_location_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_start_location_timestamp", new TableInfo.Column("summary_start_location_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_end_location_latitude", new TableInfo.Column("summary_end_location_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_end_location_longitude", new TableInfo.Column("summary_end_location_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_end_location_timestamp", new TableInfo.Column("summary_end_location_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_environment_overall", new TableInfo.Column("summary_environment_overall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_environment_urban_duration", new TableInfo.Column("summary_environment_urban_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_environment_urban_speeding_magnitude_low", new TableInfo.Column("summary_environment_urban_speeding_magnitude_low", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_environment_urban_speeding_magnitude_medium", new TableInfo.Column("summary_environment_urban_speeding_magnitude_medium", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_environment_urban_speeding_magnitude_high", new TableInfo.Column("summary_environment_urban_speeding_magnitude_high", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_environment_extra_urban_duration", new TableInfo.Column("summary_environment_extra_urban_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_environment_extra_urban_speeding_magnitude_low", new TableInfo.Column("summary_environment_extra_urban_speeding_magnitude_low", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_environment_extra_urban_speeding_magnitude_medium", new TableInfo.Column("summary_environment_extra_urban_speeding_magnitude_medium", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_environment_extra_urban_speeding_magnitude_high", new TableInfo.Column("summary_environment_extra_urban_speeding_magnitude_high", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_environment_motorway_duration", new TableInfo.Column("summary_environment_motorway_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_environment_motorway_speeding_magnitude_low", new TableInfo.Column("summary_environment_motorway_speeding_magnitude_low", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_environment_motorway_speeding_magnitude_medium", new TableInfo.Column("summary_environment_motorway_speeding_magnitude_medium", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("summary_environment_motorway_speeding_magnitude_high", new TableInfo.Column("summary_environment_motorway_speeding_magnitude_high", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("manual_startAddress", new TableInfo.Column("manual_startAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("manual_finishAddress", new TableInfo.Column("manual_finishAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("manual_distance", new TableInfo.Column("manual_distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("manual_notes", new TableInfo.Column("manual_notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("manual_startTimestamp", new TableInfo.Column("manual_startTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("manual_finishTimestamp", new TableInfo.Column("manual_finishTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("purpose_type", new TableInfo.Column("purpose_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("purpose_notes", new TableInfo.Column("purpose_notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("purpose_created", new TableInfo.Column("purpose_created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put("purpose_edited", new TableInfo.Column("purpose_edited", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // trips declares no foreign keys or indexes, so it can be cleared or dropped in any order
        // relative to driving_session.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrips = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrips = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrips = new TableInfo("trips", _columnsTrips, _foreignKeysTrips, _indicesTrips);
        final TableInfo _existingTrips = TableInfo.read(db, "trips");
        if (! _infoTrips.equals(_existingTrips)) {
          return new RoomOpenHelper.ValidationResult(false, "trips(com.oblazo.zenefleet.db.entity.TripEntity).\n"
                  + " Expected:\n" + _infoTrips + "\n"
                  + " Found:\n" + _existingTrips);
        }
        // Builds the expected map_installation columns; there are nine, with user_id as the only
        // key column.
        final HashMap<String, TableInfo.Column> _columnsMapInstallation = new HashMap<String, TableInfo.Column>(9);
        // user_id is TEXT with key position 1, matching PRIMARY KEY(`user_id`). It is the key even
        // though the name suggests a reference to another table.
        _columnsMapInstallation.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapInstallation.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapInstallation.put("maps_mode", new TableInfo.Column("maps_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapInstallation.put("download_id", new TableInfo.Column("download_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapInstallation.put("error_code", new TableInfo.Column("error_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapInstallation.put("licence_auth", new TableInfo.Column("licence_auth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapInstallation.put("installation_step", new TableInfo.Column("installation_step", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapInstallation.put("installation_status", new TableInfo.Column("installation_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // installation_is_background is the only nullable INTEGER in this table.
        _columnsMapInstallation.put("installation_is_background", new TableInfo.Column("installation_is_background", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapInstallation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMapInstallation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMapInstallation = new TableInfo("map_installation", _columnsMapInstallation, _foreignKeysMapInstallation, _indicesMapInstallation);
        final TableInfo _existingMapInstallation = TableInfo.read(db, "map_installation");
        if (! _infoMapInstallation.equals(_existingMapInstallation)) {
          return new RoomOpenHelper.ValidationResult(false, "map_installation(com.oblazo.zenefleet.db.entity.MapInstallationEntity).\n"
                  + " Expected:\n" + _infoMapInstallation + "\n"
                  + " Found:\n" + _existingMapInstallation);
        }
        // Builds the expected driving_detection_logs columns; no foreign key is expected.
        final HashMap<String, TableInfo.Column> _columnsDrivingDetectionLogs = new HashMap<String, TableInfo.Column>(9);
        _columnsDrivingDetectionLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingDetectionLogs.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingDetectionLogs.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingDetectionLogs.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected as nullable TEXT with no foreign key, so the file's driving_session column must
        // not gain a constraint either.
        _columnsDrivingDetectionLogs.put("driving_session", new TableInfo.Column("driving_session", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingDetectionLogs.put("updater", new TableInfo.Column("updater", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingDetectionLogs.put("update_details", new TableInfo.Column("update_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingDetectionLogs.put("driving_validation_event", new TableInfo.Column("driving_validation_event", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingDetectionLogs.put("saved_to_file", new TableInfo.Column("saved_to_file", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrivingDetectionLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrivingDetectionLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrivingDetectionLogs = new TableInfo("driving_detection_logs", _columnsDrivingDetectionLogs, _foreignKeysDrivingDetectionLogs, _indicesDrivingDetectionLogs);
        final TableInfo _existingDrivingDetectionLogs = TableInfo.read(db, "driving_detection_logs");
        if (! _infoDrivingDetectionLogs.equals(_existingDrivingDetectionLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "driving_detection_logs(com.oblazo.zenefleet.db.entity.DrivingDetectionLogsEntity).\n"
                  + " Expected:\n" + _infoDrivingDetectionLogs + "\n"
                  + " Found:\n" + _existingDrivingDetectionLogs);
        }
        // Builds the expected collectible_trophies columns: four, all NOT NULL, with id as key
        // column 1 and no indexes.
        final HashMap<String, TableInfo.Column> _columnsCollectibleTrophies = new HashMap<String, TableInfo.Column>(4);
        _columnsCollectibleTrophies.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectibleTrophies.put("trophy_id", new TableInfo.Column("trophy_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectibleTrophies.put("collection_id", new TableInfo.Column("collection_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectibleTrophies.put("received", new TableInfo.Column("received", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectibleTrophies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectibleTrophies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectibleTrophies = new TableInfo("collectible_trophies", _columnsCollectibleTrophies, _foreignKeysCollectibleTrophies, _indicesCollectibleTrophies);
        final TableInfo _existingCollectibleTrophies = TableInfo.read(db, "collectible_trophies");
        if (! _infoCollectibleTrophies.equals(_existingCollectibleTrophies)) {
          return new RoomOpenHelper.ValidationResult(false, "collectible_trophies(com.oblazo.zenefleet.db.entity.CollectibleTrophyEntity).\n"
                  + " Expected:\n" + _infoCollectibleTrophies + "\n"
                  + " Found:\n" + _existingCollectibleTrophies);
        }
        // Builds the expected distraction_session columns: a text key and a NOT NULL sync_status.
        final HashMap<String, TableInfo.Column> _columnsDistractionSession = new HashMap<String, TableInfo.Column>(2);
        _columnsDistractionSession.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistractionSession.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistractionSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDistractionSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistractionSession = new TableInfo("distraction_session", _columnsDistractionSession, _foreignKeysDistractionSession, _indicesDistractionSession);
        final TableInfo _existingDistractionSession = TableInfo.read(db, "distraction_session");
        if (! _infoDistractionSession.equals(_existingDistractionSession)) {
          return new RoomOpenHelper.ValidationResult(false, "distraction_session(com.oblazo.zenefleet.db.entity.DistractionSessionEntity).\n"
                  + " Expected:\n" + _infoDistractionSession + "\n"
                  + " Found:\n" + _existingDistractionSession);
        }
        // Builds the expected distraction_data columns; the foreign key points to
        // distraction_session.
        final HashMap<String, TableInfo.Column> _columnsDistractionData = new HashMap<String, TableInfo.Column>(16);
        _columnsDistractionData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // driving_session_id is nullable here, unlike the matching column in driving_sensor_data,
        // so the two child tables must not be given the same flag.
        _columnsDistractionData.put("driving_session_id", new TableInfo.Column("driving_session_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistractionData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistractionData.put("data_type", new TableInfo.Column("data_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistractionData.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistractionData.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistractionData.put("start_touch_timestamp", new TableInfo.Column("start_touch_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistractionData.put("stop_touch_timestamp", new TableInfo.Column("stop_touch_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistractionData.put("sensor_ax", new TableInfo.Column("sensor_ax", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistractionData.put("sensor_ay", new TableInfo.Column("sensor_ay", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistractionData.put("sensor_az", new TableInfo.Column("sensor_az", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistractionData.put("sensor_at", new TableInfo.Column("sensor_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistractionData.put("sensor_rx", new TableInfo.Column("sensor_rx", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistractionData.put("sensor_ry", new TableInfo.Column("sensor_ry", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistractionData.put("sensor_rz", new TableInfo.Column("sensor_rz", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistractionData.put("sensor_tr", new TableInfo.Column("sensor_tr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistractionData = new HashSet<TableInfo.ForeignKey>(1);
        // Expected foreign key from distraction_data to distraction_session. The referenced table
        // is distraction_session, not driving_session, despite the column name.
        _foreignKeysDistractionData.add(new TableInfo.ForeignKey("distraction_session", "CASCADE", "NO ACTION", Arrays.asList("driving_session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDistractionData = new HashSet<TableInfo.Index>(1);
        // Expected index on distraction_data's foreign-key column, matching the CREATE INDEX by
        // name, uniqueness, column and order.
        _indicesDistractionData.add(new TableInfo.Index("index_distraction_data_driving_session_id", false, Arrays.asList("driving_session_id"), Arrays.asList("ASC")));
        final TableInfo _infoDistractionData = new TableInfo("distraction_data", _columnsDistractionData, _foreignKeysDistractionData, _indicesDistractionData);
        final TableInfo _existingDistractionData = TableInfo.read(db, "distraction_data");
        if (! _infoDistractionData.equals(_existingDistractionData)) {
          return new RoomOpenHelper.ValidationResult(false, "distraction_data(com.oblazo.zenefleet.db.entity.DistractionDataEntity).\n"
                  + " Expected:\n" + _infoDistractionData + "\n"
                  + " Found:\n" + _existingDistractionData);
        }
        // Builds the expected driving_sensor_session columns, the same shape as
        // distraction_session.
        final HashMap<String, TableInfo.Column> _columnsDrivingSensorSession = new HashMap<String, TableInfo.Column>(2);
        _columnsDrivingSensorSession.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSensorSession.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrivingSensorSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrivingSensorSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrivingSensorSession = new TableInfo("driving_sensor_session", _columnsDrivingSensorSession, _foreignKeysDrivingSensorSession, _indicesDrivingSensorSession);
        final TableInfo _existingDrivingSensorSession = TableInfo.read(db, "driving_sensor_session");
        if (! _infoDrivingSensorSession.equals(_existingDrivingSensorSession)) {
          return new RoomOpenHelper.ValidationResult(false, "driving_sensor_session(com.oblazo.zenefleet.db.entity.DrivingSensorSessionEntity).\n"
                  + " Expected:\n" + _infoDrivingSensorSession + "\n"
                  + " Found:\n" + _existingDrivingSensorSession);
        }
        // Builds the expected driving_sensor_data columns. All fourteen pass true for notNull,
        // matching the CREATE statement where every column is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDrivingSensorData = new HashMap<String, TableInfo.Column>(14);
        _columnsDrivingSensorData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike distraction_data, this foreign-key column is NOT NULL, so a row can never skip
        // the parent check while foreign keys are on.
        _columnsDrivingSensorData.put("driving_session_id", new TableInfo.Column("driving_session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSensorData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSensorData.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSensorData.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSensorData.put("accelerometer_x", new TableInfo.Column("accelerometer_x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSensorData.put("accelerometer_y", new TableInfo.Column("accelerometer_y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSensorData.put("accelerometer_z", new TableInfo.Column("accelerometer_z", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSensorData.put("accelerometer_timestamp", new TableInfo.Column("accelerometer_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSensorData.put("rotation_x", new TableInfo.Column("rotation_x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSensorData.put("rotation_y", new TableInfo.Column("rotation_y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSensorData.put("rotation_z", new TableInfo.Column("rotation_z", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSensorData.put("rotation_timestamp", new TableInfo.Column("rotation_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivingSensorData.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrivingSensorData = new HashSet<TableInfo.ForeignKey>(1);
        // Expected foreign key to driving_sensor_session, with CASCADE on delete and NO ACTION on
        // update, as in the CREATE statement.
        _foreignKeysDrivingSensorData.add(new TableInfo.ForeignKey("driving_sensor_session", "CASCADE", "NO ACTION", Arrays.asList("driving_session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDrivingSensorData = new HashSet<TableInfo.Index>(1);
        // Expected index on driving_sensor_data's foreign-key column.
        _indicesDrivingSensorData.add(new TableInfo.Index("index_driving_sensor_data_driving_session_id", false, Arrays.asList("driving_session_id"), Arrays.asList("ASC")));
        final TableInfo _infoDrivingSensorData = new TableInfo("driving_sensor_data", _columnsDrivingSensorData, _foreignKeysDrivingSensorData, _indicesDrivingSensorData);
        final TableInfo _existingDrivingSensorData = TableInfo.read(db, "driving_sensor_data");
        if (! _infoDrivingSensorData.equals(_existingDrivingSensorData)) {
          return new RoomOpenHelper.ValidationResult(false, "driving_sensor_data(com.oblazo.zenefleet.db.entity.DrivingSensorDataEntity).\n"
                  + " Expected:\n" + _infoDrivingSensorData + "\n"
                  + " Found:\n" + _existingDrivingSensorData);
        }
        // Builds the expected timelines columns: five, all NOT NULL, with id as key column 1.
        final HashMap<String, TableInfo.Column> _columnsTimelines = new HashMap<String, TableInfo.Column>(5);
        _columnsTimelines.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelines.put("startTimestamp", new TableInfo.Column("startTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelines.put("endTimestamp", new TableInfo.Column("endTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelines.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // type is the only TEXT column in timelines and it is NOT NULL, so every row must carry
        // one.
        _columnsTimelines.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimelines = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimelines = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimelines = new TableInfo("timelines", _columnsTimelines, _foreignKeysTimelines, _indicesTimelines);
        final TableInfo _existingTimelines = TableInfo.read(db, "timelines");
        if (! _infoTimelines.equals(_existingTimelines)) {
          // The message names BlockedDisabledTimelineEntity for the timelines table, the same name
          // used in the DAO getter for this table's DAO.
          return new RoomOpenHelper.ValidationResult(false, "timelines(com.oblazo.zenefleet.db.entity.BlockedDisabledTimelineEntity).\n"
                  + " Expected:\n" + _infoTimelines + "\n"
                  + " Found:\n" + _existingTimelines);
        }
        // Builds the expected odometer_readings columns: six, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsOdometerReadings = new HashMap<String, TableInfo.Column>(6);
        _columnsOdometerReadings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOdometerReadings.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOdometerReadings.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOdometerReadings.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOdometerReadings.put("measurementSystem", new TableInfo.Column("measurementSystem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOdometerReadings.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOdometerReadings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOdometerReadings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOdometerReadings = new TableInfo("odometer_readings", _columnsOdometerReadings, _foreignKeysOdometerReadings, _indicesOdometerReadings);
        final TableInfo _existingOdometerReadings = TableInfo.read(db, "odometer_readings");
        if (! _infoOdometerReadings.equals(_existingOdometerReadings)) {
          return new RoomOpenHelper.ValidationResult(false, "odometer_readings(com.oblazo.zenefleet.db.entity.OdometerReadingEntity).\n"
                  + " Expected:\n" + _infoOdometerReadings + "\n"
                  + " Found:\n" + _existingOdometerReadings);
        }
        // Builds the expected notifications columns: seventeen, with a text id as key column 1.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(17);
        _columnsNotifications.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("itemId", new TableInfo.Column("itemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("ttl", new TableInfo.Column("ttl", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // read and the two updated...OnRemote flags are NOT NULL, while timestamp, ttl, showTime
        // and dueDate below are nullable.
        _columnsNotifications.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("updatedReadOnRemote", new TableInfo.Column("updatedReadOnRemote", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("updatedSentOnRemote", new TableInfo.Column("updatedSentOnRemote", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notify", new TableInfo.Column("notify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("showTime", new TableInfo.Column("showTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notificationType", new TableInfo.Column("notificationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notificationGroup", new TableInfo.Column("notificationGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("dueDate", new TableInfo.Column("dueDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.oblazo.zenefleet.db.entity.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // Reached only when all fourteen tables match. A true result with no message lets the open
        // continue to the identity check and onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "08bc770f9d54afc8c462909aafbc54f6", "6c7b11f5c910abb4f4549e369c75a2c3");
    // Passes the database name from the builder and the RoomOpenHelper callback. A null name gives
    // an in-memory database that disappears when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory also comes from the configuration, so the same callback works whichever
    // SupportSQLite implementation the builder chose.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // Room keeps this helper and opens every connection through it, which is what makes the
    // callback above run.
    return _helper;
  }

  /**
   * No auto-migrations are declared, so the spec map Room passes in is not read and an empty list
   * is returned. Schema changes must therefore come from Migration objects given to the builder or
   * from a destructive rebuild.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A new mutable list on every call; this class keeps no reference to it.
    return new ArrayList<Migration>();
  }

  /**
   * No AutoMigrationSpec classes are required, so Room has no specs here to match against the ones
   * supplied at build time.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty new set on every call, consistent with the empty auto-migration list above.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Maps each DAO type to the type converters its implementation needs.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Built fresh on each call. Each key is a DAO type a getter returns, and each value is the
    // converter list reported by the class that getter builds. If a getter starts building a
    // different class, its entry here has to change with it.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // DrivingSessionDao_Impl is spelled with an underscore, unlike the other classes in this map;
    // the name is used exactly as getDrivingSessionDao uses it.
    _typeConvertersMap.put(DrivingSessionDao.class, DrivingSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DrivingEventDao.class, DrivingEventDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ParametersDao.class, ParametersDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TripDao.class, TripDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OdometerReadingDao.class, OdometerReadingDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DistractionSessionDao.class, DistractionSessionDaoImpl.getRequiredConverters());
    // The DrivingDetectionLogDao entry is paired with DrivingDetectionLogDaoImpl, the class its
    // getter builds.
    _typeConvertersMap.put(DrivingDetectionLogDao.class, DrivingDetectionLogDaoImpl.getRequiredConverters());
    // MapInstallationDao is the type returned by getMapInstallationDao, which builds
    // MapInstallationDaoImpl, so that class supplies the converters.
    _typeConvertersMap.put(MapInstallationDao.class, MapInstallationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CollectibleTrophyDao.class, CollectibleTrophyDaoImpl.getRequiredConverters());
    // MetadataDao's converter list comes from DrivingSensorSessionDaoImpl, the class
    // getMetadataDao builds.
    _typeConvertersMap.put(MetadataDao.class, DrivingSensorSessionDaoImpl.getRequiredConverters());
    // SessionDao's converter list comes from DrivingSensorDataDaoImpl, the class getSessionDao
    // builds.
    _typeConvertersMap.put(SessionDao.class, DrivingSensorDataDaoImpl.getRequiredConverters());
    // The DistractionDataCounter key takes DistractionDataDao's list, matching what
    // getDistractionDataDao builds.
    _typeConvertersMap.put(DistractionDataCounter.class, DistractionDataDao.getRequiredConverters());
    // BlockedDisabledTimelineDao is the type returned by getBlockedDisabledTimelineDao, which builds
    // BlockedTimelineDao, so its converters are registered under BlockedDisabledTimelineDao.
    _typeConvertersMap.put(BlockedDisabledTimelineDao.class, BlockedTimelineDao.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
    // Holds fourteen entries, one per DAO field and getter in this class; a new DAO needs a field,
    // a getter and an entry here.
    return _typeConvertersMap;
  }

  /**
   * Returns the cached DrivingSessionDao_Impl, building it under the lock on first use. Every
   * later call returns the same object, so any state it holds is shared by all callers.
   */
  @Override
  public DrivingSessionDao getDrivingSessionDao() {
    if (_drivingSessionDao != null) {
      return _drivingSessionDao;
    } else {
      // The null test is repeated inside the lock for two threads that both passed the first test:
      // only the first to enter builds the DAO, and the second returns that instance.
      synchronized(this) {
        if(_drivingSessionDao == null) {
          _drivingSessionDao = new DrivingSessionDao_Impl(this);
        }
        return _drivingSessionDao;
      }
    }
  }

  /**
   * Returns the single DrivingEventDaoImpl typed as DrivingEventDao, building it on first use.
   */
  @Override
  public DrivingEventDao getDrivingEventDao() {
    if (_drivingEventDao != null) {
      return _drivingEventDao;
    } else {
      synchronized(this) {
        if(_drivingEventDao == null) {
          // Construction happens while holding the database lock, so a slow DAO constructor also
          // delays first-time calls to every other getter.
          _drivingEventDao = new DrivingEventDaoImpl(this);
        }
        return _drivingEventDao;
      }
    }
  }

  /**
   * Returns the single ParametersDaoImpl, building it on first use.
   */
  @Override
  public ParametersDao getParametersDao() {
    if (_parametersDao != null) {
      return _parametersDao;
    } else {
      synchronized(this) {
        if(_parametersDao == null) {
          // The volatile write publishes the finished object, so later fast-path reads outside the
          // lock never see a partly built DAO.
          _parametersDao = new ParametersDaoImpl(this);
        }
        return _parametersDao;
      }
    }
  }

  /**
   * Returns the single TripDaoImpl, building it on first use.
   */
  @Override
  public TripDao getTripDao() {
    if (_tripDao != null) {
      return _tripDao;
    } else {
      synchronized(this) {
        if(_tripDao == null) {
          // Built with this database, so it shares the connection and foreign-key setting that
          // onOpen established.
          _tripDao = new TripDaoImpl(this);
        }
        return _tripDao;
      }
    }
  }

  /**
   * Returns the single OdometerReadingDaoImpl, building it on first use.
   */
  @Override
  public OdometerReadingDao getOdometerReadingDao() {
    if (_odometerReadingDao != null) {
      return _odometerReadingDao;
    } else {
      synchronized(this) {
        if(_odometerReadingDao == null) {
          _odometerReadingDao = new OdometerReadingDaoImpl(this);
        }
        return _odometerReadingDao;
      }
    }
  }

  /**
   * Despite the getter's name, this builds DistractionSessionDaoImpl and returns it as
   * DistractionSessionDao. It is a separate object from the one getDistractionDataDao returns.
   */
  @Override
  public DistractionSessionDao getDistractionDataSessionDao() {
    if (_distractionDataSessionDao != null) {
      return _distractionDataSessionDao;
    } else {
      synchronized(this) {
        if(_distractionDataSessionDao == null) {
          _distractionDataSessionDao = new DistractionSessionDaoImpl(this);
        }
        return _distractionDataSessionDao;
      }
    }
  }

  /**
   * Returns the single DrivingDetectionLogDaoImpl, building it on first use.
   */
  @Override
  public DrivingDetectionLogDao getDrivingDetectionLogDao() {
    if (_drivingDetectionLogDao != null) {
      return _drivingDetectionLogDao;
    } else {
      synchronized(this) {
        if(_drivingDetectionLogDao == null) {
          _drivingDetectionLogDao = new DrivingDetectionLogDaoImpl(this);
        }
        return _drivingDetectionLogDao;
      }
    }
  }

  /**
   * Returns the single MapInstallationDaoImpl, typed as MapInstallationDao. It is a different
   * object and type from the one returned by getBlockedDisabledTimelineDao.
   */
  @Override
  public MapInstallationDao getMapInstallationDao() {
    // Fast path without the lock; the field is never reset, so a non-null read stays valid for the
    // life of the object.
    if (_mapInstallationDao != null) {
      return _mapInstallationDao;
    } else {
      synchronized(this) {
        if(_mapInstallationDao == null) {
          _mapInstallationDao = new MapInstallationDaoImpl(this);
        }
        return _mapInstallationDao;
      }
    }
  }

  /**
   * Returns the single CollectibleTrophyDaoImpl, building it on first use.
   */
  @Override
  public CollectibleTrophyDao getCollectibleTrophyDao() {
    if (_collectibleTrophyDao != null) {
      return _collectibleTrophyDao;
    } else {
      synchronized(this) {
        if(_collectibleTrophyDao == null) {
          _collectibleTrophyDao = new CollectibleTrophyDaoImpl(this);
        }
        return _collectibleTrophyDao;
      }
    }
  }

  /**
   * Returns a DrivingSensorSessionDaoImpl typed as MetadataDao, so callers only reach
   * MetadataDao's methods on it.
   */
  @Override
  public MetadataDao getMetadataDao() {
    if (_metadataDao != null) {
      return _metadataDao;
    } else {
      synchronized(this) {
        if(_metadataDao == null) {
          // The class built here is the one whose converters are registered under MetadataDao.
          _metadataDao = new DrivingSensorSessionDaoImpl(this);
        }
        return _metadataDao;
      }
    }
  }

  /**
   * Returns a DrivingSensorDataDaoImpl typed as SessionDao, building it on first use under the
   * shared lock.
   */
  @Override
  public SessionDao getSessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          // The class built here is the one whose converters are registered under SessionDao.
          _sessionDao = new DrivingSensorDataDaoImpl(this);
        }
        return _sessionDao;
      }
    }
  }

  /**
   * Returns the single NotificationDaoImpl, building it on first use.
   */
  @Override
  public NotificationDao getNotificationsDao() {
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      synchronized(this) {
        if(_notificationsDao == null) {
          // This is the last of the fourteen lazily built DAOs. Like the others, it is created at
          // most once per database object.
          _notificationsDao = new NotificationDaoImpl(this);
        }
        return _notificationsDao;
      }
    }
  }
}
