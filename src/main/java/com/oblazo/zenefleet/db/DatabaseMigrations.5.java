package com.oblazo.zenefleet.db;

import android.database.SQLException;

import app.LongIntervals;

import util.AppLog;

import h5.b_2;

import l5.g_2;

@SuppressWarnings("HardCodedStringLiteral")
public class DatabaseMigrations {

    private static final String TAG = AppLog.tagFor(DatabaseMigrations.class);

    static final b_2 migration48To49 = new b_2(48, 49) {

        @Override
        public void a(final g_2 db) {
            // Every migration here follows the same pattern. db.s() is reached only when every
            // statement before it succeeded, and db.t() runs in all cases. A failing statement
            // throws SQLException, which is logged and not rethrown.
            db.m();
            try {
                db.K("ALTER TABLE parameters RENAME TO tmp_parameters");
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(),"Renamed parameters to tmp_parameters");

                // The old table was renamed away first, so this CREATE really builds a new table.
                // Without the rename, IF NOT EXISTS would silently keep the old version-48 table
                // with all its columns.
                db.K("CREATE TABLE IF NOT EXISTS parameters (id INTEGER NOT NULL, timestamp INTEGER NOT NULL, fatigue_minutes INTEGER NOT NULL, overspeeding_percentage REAL NOT NULL, safetynex_threshold_1 INTEGER NOT NULL, safetynex_threshold_2 INTEGER NOT NULL, distraction_speed_threshold REAL NOT NULL, location_lifetime INTEGER NOT NULL, realtime_alerts INTEGER NOT NULL, realtime_alerts_audio INTEGER NOT NULL, realtime_alerts_visual INTEGER NOT NULL, benchmark_distance INTEGER NOT NULL, has_beacons INTEGER NOT NULL, use_activity_transition INTEGER NOT NULL, android_latest_version TEXT, android_supported_version TEXT, android_playstore_link TEXT, mileage_manager INTEGER NOT NULL, harshAccelerationMaxDelta REAL NOT NULL, harshAccelerationMinSpeed REAL NOT NULL, harshAccelerationLocationThreshold REAL NOT NULL, harshAccelerationStartupDuration REAL NOT NULL, harshAccelerationCooldownDuration REAL NOT NULL, locationLifetimeThreshold INTEGER NOT NULL, locationAccuracyThreshold INTEGER NOT NULL, locationSpeedThreshold REAL NOT NULL, locationDistanceThreshold REAL NOT NULL, repeat_crash_time_tolerance INTEGER NOT NULL, drivingSessionMaxDuration INTEGER NOT NULL, maps_mode TEXT, default_expense_code TEXT, default_expense_symbol TEXT, default_expense_num REAL NOT NULL, audioAlertTimeToLive INTEGER NOT NULL, rewardsAvailable INTEGER NOT NULL, harshAccelerationMinDeltaFromStop REAL NOT NULL, harshAccelerationMinDeltaInJourney REAL NOT NULL, harshAccelerationMinDeltaLimitedSatellites REAL NOT NULL, drivingValidationThreshold INTEGER NOT NULL, drivingInvalidationThreshold INTEGER NOT NULL, deviceMotionDataCollectorEnabled INTEGER NOT NULL, PRIMARY KEY(id))");
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(),"created parameters for version 49");

                // The columns are listed on both sides because this table has fewer columns than
                // tmp_parameters. harsh_acceleration_g_force, harsh_acceleration_duration,
                // benchmark_end, voice_assist and harshAccelerationMinDelta are left out, and
                // copying into the fresh table is what drops them. A SELECT * here would not match
                // the column count.
                db.K("INSERT INTO parameters(id, timestamp, fatigue_minutes, overspeeding_percentage, safetynex_threshold_1, safetynex_threshold_2, distraction_speed_threshold, location_lifetime, realtime_alerts, realtime_alerts_audio, realtime_alerts_visual, benchmark_distance, has_beacons, use_activity_transition, android_latest_version, android_supported_version, android_playstore_link, mileage_manager, harshAccelerationMaxDelta, harshAccelerationMinSpeed, harshAccelerationLocationThreshold, harshAccelerationStartupDuration, harshAccelerationCooldownDuration, locationLifetimeThreshold, locationAccuracyThreshold, locationSpeedThreshold, locationDistanceThreshold, repeat_crash_time_tolerance, drivingSessionMaxDuration, maps_mode, default_expense_code, default_expense_symbol, default_expense_num, audioAlertTimeToLive, rewardsAvailable, harshAccelerationMinDeltaFromStop, harshAccelerationMinDeltaInJourney, harshAccelerationMinDeltaLimitedSatellites, drivingValidationThreshold, drivingInvalidationThreshold, deviceMotionDataCollectorEnabled) SELECT id, timestamp, fatigue_minutes, overspeeding_percentage, safetynex_threshold_1, safetynex_threshold_2, distraction_speed_threshold, location_lifetime, realtime_alerts, realtime_alerts_audio, realtime_alerts_visual, benchmark_distance, has_beacons, use_activity_transition, android_latest_version, android_supported_version, android_playstore_link, mileage_manager, harshAccelerationMaxDelta, harshAccelerationMinSpeed, harshAccelerationLocationThreshold, harshAccelerationStartupDuration, harshAccelerationCooldownDuration, locationLifetimeThreshold, locationAccuracyThreshold, locationSpeedThreshold, locationDistanceThreshold, repeat_crash_time_tolerance, drivingSessionMaxDuration, maps_mode, default_expense_code, default_expense_symbol, default_expense_num, audioAlertTimeToLive, rewardsAvailable, harshAccelerationMinDeltaFromStop, harshAccelerationMinDeltaInJourney, harshAccelerationMinDeltaLimitedSatellites, drivingValidationThreshold, drivingInvalidationThreshold, deviceMotionDataCollectorEnabled from tmp_parameters");
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(),"inserted data from tmp_parameters to parameters");

                // The temporary table is dropped only after the copy, so its rows still exist if
                // any earlier statement throws.
                db.K("DROP TABLE tmp_parameters");
                db.s();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.t();
            }
        }
    };

    static final b_2 migration47To48 = new b_2(47, 48) {

        @Override
        public void a(final g_2 db) {
            db.m();
            try {
                // SQLite requires a non-null default when ADD COLUMN declares NOT NULL. Existing
                // rows get created_date 0. This needs distraction_data, which the 46-to-47 step
                // creates.
                db.K("ALTER TABLE distraction_data ADD COLUMN created_date INTEGER NOT NULL DEFAULT 0");

                // Concatenating 0 yields the literal text "DEFAULT 0", so existing parameters rows
                // get deviceMotionDataCollectorEnabled 0.
                db.K("ALTER TABLE parameters ADD COLUMN deviceMotionDataCollectorEnabled INTEGER NOT NULL DEFAULT " + 0);
                db.s();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.t();
            }
        }
    };

    static final b_2 migration46To47 = new b_2(46, 47) {

        @Override
        public void a(final g_2 db) {
            db.m();
            try {
                // The session table is created before distraction_data because that table's
                // foreign key references distraction_session(id).
                db.K("CREATE TABLE IF NOT EXISTS distraction_session (id TEXT NOT NULL, sync_status INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(id))");

                db.K("CREATE TABLE IF NOT EXISTS distraction_data (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, driving_session_id TEXT, timestamp INTEGER NOT NULL, data_type TEXT, sync_status INTEGER NOT NULL, start_touch_timestamp INTEGER, stop_touch_timestamp INTEGER, sensor_ax REAL, sensor_ay REAL, sensor_az REAL, sensor_at INTEGER, sensor_rx REAL, sensor_ry REAL, sensor_rz REAL, sensor_tr INTEGER," +
                        " FOREIGN KEY(driving_session_id) REFERENCES distraction_session(id) ON UPDATE NO ACTION ON DELETE CASCADE )");

                // This indexes the foreign-key column so lookups and cascading deletes by session
                // do not scan the whole table.
                db.K("CREATE INDEX index_distraction_data_driving_session_id ON distraction_data (driving_session_id)");
                db.s();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.t();
            }
        }
    };

    static final b_2 migration45To46 = new b_2(45, 46) {

        @Override
        public void a(final g_2 db) {
            db.m();
            try {
                // Existing parameters rows get 3 for both the validation and the invalidation
                // threshold.
                db.K("ALTER TABLE parameters ADD COLUMN drivingValidationThreshold INTEGER NOT NULL DEFAULT 3");
                db.K("ALTER TABLE parameters ADD COLUMN drivingInvalidationThreshold INTEGER NOT NULL DEFAULT 3");
                db.s();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.t();
            }
        }
    };

    static final b_2 migration44To45 = new b_2(44, 45) {

        @Override
        public void a(final g_2 db) {
            db.m();
            try {
                // These columns are nullable with no default, so existing trips rows read NULL for
                // each of them. The same seven columns are added to driving_session below.
                db.K("ALTER TABLE trips ADD COLUMN manual_startAddress TEXT");
                db.K("ALTER TABLE trips ADD COLUMN manual_finishAddress TEXT");
                db.K("ALTER TABLE trips ADD COLUMN manual_distance REAL");
                db.K("ALTER TABLE trips ADD COLUMN manual_notes TEXT");
                db.K("ALTER TABLE trips ADD COLUMN origin TEXT");
                db.K("ALTER TABLE trips ADD COLUMN manual_startTimestamp INTEGER");
                db.K("ALTER TABLE trips ADD COLUMN manual_finishTimestamp INTEGER");

                db.K("ALTER TABLE driving_session ADD COLUMN manual_startAddress TEXT");
                db.K("ALTER TABLE driving_session ADD COLUMN manual_finishAddress TEXT");
                db.K("ALTER TABLE driving_session ADD COLUMN manual_distance REAL");
                db.K("ALTER TABLE driving_session ADD COLUMN manual_notes TEXT");
                db.K("ALTER TABLE driving_session ADD COLUMN origin TEXT");
                db.K("ALTER TABLE driving_session ADD COLUMN manual_startTimestamp INTEGER");
                db.K("ALTER TABLE driving_session ADD COLUMN manual_finishTimestamp INTEGER");
                db.s();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.t();
            }
        }
    };

    static final b_2 migration43To44 = new b_2(43, 44) {

        @Override
        public void a(final g_2 db) {
            db.m();
            try {
                // Existing rows take these defaults: 12.0 from a stop, 10.0 in a journey, and 16.5
                // with limited satellites. The 48-to-49 rebuild keeps all three columns.
                db.K("ALTER TABLE parameters ADD COLUMN harshAccelerationMinDeltaFromStop REAL NOT NULL DEFAULT 12.0");
                db.K("ALTER TABLE parameters ADD COLUMN harshAccelerationMinDeltaInJourney REAL NOT NULL DEFAULT 10.0");
                db.K("ALTER TABLE parameters ADD COLUMN harshAccelerationMinDeltaLimitedSatellites REAL NOT NULL DEFAULT 16.5");
                db.s();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.t();
            }
        }
    };

    static final b_2 migration42To43 = new b_2(42, 43) {

        @Override
        public void a(final g_2 db) {
            db.m();
            try {
                /**SAFE-DRIVE AND BRIGHT MILES*/
                db.K("ALTER TABLE driving_session ADD COLUMN summarysafeMiles REAL");
                db.K("ALTER TABLE driving_session ADD COLUMN summarybrightMilesAwarded INTEGER");

                db.K("ALTER TABLE trips ADD COLUMN summary_safeMiles REAL");
                db.K("ALTER TABLE trips ADD COLUMN summary_brightMilesAwarded INTEGER");

                db.s();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.t();
            }
        }
    };

    static final b_2 migration41To42 = new b_2(41, 42) {

        @Override
        public void a(final g_2 db) {
            db.m();
            try {
                // Existing parameters rows get rewardsAvailable 0.
                db.K("ALTER TABLE parameters ADD COLUMN rewardsAvailable INTEGER NOT NULL DEFAULT 0");
                db.s();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.t();
            }
        }
    };

    static final b_2 migration40To41 = new b_2(40, 41) {

        @Override
        public void a(final g_2 db) {
            db.m();
            try {
                // The rename must come before the CREATE, as in the 48-to-49 step, so that IF NOT
                // EXISTS does not reuse the old table.
                db.K("ALTER TABLE parameters RENAME TO tmp_parameters");
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(),"Renamed parameters to tmp_parameters");

                db.K("CREATE TABLE IF NOT EXISTS parameters (id INTEGER NOT NULL, timestamp INTEGER NOT NULL, harsh_acceleration_g_force REAL NOT NULL, harsh_acceleration_duration INTEGER NOT NULL, fatigue_minutes INTEGER NOT NULL, overspeeding_percentage REAL NOT NULL, safetynex_threshold_1 INTEGER NOT NULL, safetynex_threshold_2 INTEGER NOT NULL, distraction_speed_threshold REAL NOT NULL, location_lifetime INTEGER NOT NULL, benchmark_end INTEGER NOT NULL, realtime_alerts INTEGER NOT NULL, realtime_alerts_audio INTEGER NOT NULL, realtime_alerts_visual INTEGER NOT NULL, voice_assist INTEGER NOT NULL, benchmark_distance INTEGER NOT NULL, has_beacons INTEGER NOT NULL, use_activity_transition INTEGER NOT NULL, android_latest_version TEXT, android_supported_version TEXT, android_playstore_link TEXT, mileage_manager INTEGER NOT NULL, harshAccelerationMinDelta REAL NOT NULL, harshAccelerationMaxDelta REAL NOT NULL, harshAccelerationMinSpeed REAL NOT NULL, harshAccelerationLocationThreshold REAL NOT NULL, harshAccelerationStartupDuration REAL NOT NULL, harshAccelerationCooldownDuration REAL NOT NULL, locationLifetimeThreshold INTEGER NOT NULL, locationAccuracyThreshold INTEGER NOT NULL, locationSpeedThreshold REAL NOT NULL, locationDistanceThreshold REAL NOT NULL, repeat_crash_time_tolerance INTEGER NOT NULL, drivingSessionMaxDuration INTEGER NOT NULL, maps_mode TEXT, default_expense_code TEXT, default_expense_symbol TEXT, default_expense_num REAL NOT NULL, audioAlertTimeToLive INTEGER NOT NULL, PRIMARY KEY(id))");
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(),"created parameters for version 41");

                // SELECT * copies by position. The table created above must keep the same number
                // and order of columns as the renamed table, or values land in the wrong columns
                // or the insert fails.
                db.K("INSERT INTO parameters SELECT * FROM tmp_parameters");
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(),"inserted data from tmp_parameters to parameters");

                db.K("DROP TABLE tmp_parameters");
                db.s();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.t();
            }
        }
    };

    static final b_2 migration39To40 = new b_2(39, 40) {

        @Override
        public void a(final g_2 db) {
            db.m();
            try {
                // Existing parameters rows get audioAlertTimeToLive 3000.
                db.K("ALTER TABLE parameters  ADD COLUMN audioAlertTimeToLive INTEGER NOT NULL DEFAULT 3000");
                db.s();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.t();
            }
        }
    };

    static final b_2 migration38To39 = new b_2(38, 39) {

        @Override
        public void a(final g_2 db) {
            db.m();
            try {
                /************* drivingScores *******************/
                db.K("ALTER TABLE driving_session  ADD COLUMN scores_riskAlertCount INTEGER");
                db.K("ALTER TABLE trips  ADD COLUMN scores_riskAlertCount INTEGER");
                db.s();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.t();
            }
        }
    };

    static final b_2 migration37To38 = new b_2(37, 38) {

        @Override
        public void a(final g_2 db) {
            db.m();
            try {
                /*************Currency*******************/
                db.K("ALTER TABLE parameters  ADD COLUMN default_expense_code TEXT");
                db.K("ALTER TABLE parameters  ADD COLUMN default_expense_symbol TEXT");
                db.K("ALTER TABLE parameters  ADD COLUMN default_expense_num REAL NOT NULL DEFAULT 0");
                db.s();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.t();
            }
        }
    };

    static final b_2 migration36To37 = new b_2(36, 37) {

        @Override
        public void a(final g_2 db) {
            db.m();
            try {
                /*************MAP*******************/
                db.K("ALTER TABLE parameters  ADD COLUMN maps_mode TEXT DEFAULT 'HYBRID'");
                db.K("ALTER TABLE driving_session  ADD COLUMN maps_mode TEXT DEFAULT 'HYBRID'");
                db.s();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.t();
            }
        }
    };

    static final b_2 migration35To36 = new b_2(35, 36) {

        @Override
        public void a(final g_2 db) {
            db.m();
            try {
                /*************DRIVING SESSION*******************/
                db.K("ALTER TABLE parameters  ADD COLUMN drivingSessionMaxDuration INTEGER NOT NULL DEFAULT " + LongIntervals.eightHoursMillis);
                db.s();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.t();
            }
        }
    };

}
