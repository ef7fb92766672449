package com.oblazo.zenefleet.db;

import android.database.SQLException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import util.AppLog;

/**
 * This class holds Room migration steps, one per schema version increment, from version 60 up to
 * 86.
 */
public class DatabaseMigrations {
    private static final String TAG = AppLog.tagFor(DatabaseMigrations.class);

    /**
     * Room chains migrations by their start and end version numbers, not by the order the fields
     * are declared here. Each new step must begin at the previous end version, and the schema it
     * leaves must match the entities Room validates after migrating.
     */
    static final Migration MIGRATION_85_86 = new Migration(85, 86) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Every statement of this step runs in one transaction, so either all columns are
            // added or, after an error, none are.
            db.beginTransaction();

            try {
                // SQLite adds only one column per ALTER TABLE statement, hence one statement per
                // column. A NOT NULL column can only be added with a non-null DEFAULT, and
                // existing rows take that default.
                db.execSQL("ALTER TABLE parameters ADD COLUMN coinStore INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN coinStoreLogo TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN coinStoreColour TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN coinStoreTitle TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN odometerCaptureFrequency TEXT");
                // Existing rows receive 70 and 7 for the two retention windows. The units are
                // whatever the code reading these columns assumes.
                db.execSQL("ALTER TABLE parameters ADD COLUMN journeySummaryRetentionWindow INTEGER NOT NULL DEFAULT 70");
                db.execSQL("ALTER TABLE parameters ADD COLUMN rawLogRetentionWindow INTEGER NOT NULL DEFAULT 7");
                db.execSQL("ALTER TABLE parameters ADD COLUMN blockTripsOutsideWorkingHours INTEGER NOT NULL DEFAULT 0");
                // Existing rows start with editable working hours on (1), while blocking trips
                // outside working hours and the misc box start off (0).
                db.execSQL("ALTER TABLE parameters ADD COLUMN editableWorkingHours INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE parameters ADD COLUMN showMiscBox INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxCtaColor TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxCtaCopy TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxCopy TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxURL TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxURLAuth INTEGER NOT NULL DEFAULT 0");

                // Success is only marked once every statement has run. Any exception skips this
                // line, and endTransaction then rolls the whole step back.
                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                // Only android.database.SQLException is caught here. Any other runtime exception
                // passes through the finally block and still ends the transaction.
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                // This sits in finally so each beginTransaction is always paired with an end,
                // whether or not an exception was thrown.
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_84_85 = new Migration(84, 85) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // This is the trips counterpart of the bluetooth_status column added to
                // driving_session in MIGRATION_78_79.
                db.execSQL("ALTER TABLE trips ADD COLUMN bluetooth_status TEXT");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_83_84 = new Migration(83, 84) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // Existing rows keep all three disable flags at 0.
                db.execSQL("ALTER TABLE parameters ADD COLUMN disableCrashlytics INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN disableFBAnalytics INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN disableMPAnalytics INTEGER NOT NULL DEFAULT 0");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_82_83 = new Migration(82, 83) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // Create new tables
                db.execSQL("CREATE TABLE IF NOT EXISTS `driving_sensor_session` (`id` TEXT NOT NULL, `sync_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Child rows point at driving_sensor_session through driving_session_id. When
                // foreign key enforcement is on, deleting a session deletes its sensor rows
                // through ON DELETE CASCADE.
                db.execSQL("CREATE TABLE IF NOT EXISTS `driving_sensor_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `driving_session_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accelerometer_x` REAL NOT NULL, `accelerometer_y` REAL NOT NULL, `accelerometer_z` REAL NOT NULL, `accelerometer_timestamp` INTEGER NOT NULL, `rotation_x` REAL NOT NULL, `rotation_y` REAL NOT NULL, `rotation_z` REAL NOT NULL, `rotation_timestamp` INTEGER NOT NULL, `sync_status` INTEGER NOT NULL, FOREIGN KEY(`driving_session_id`) REFERENCES `driving_sensor_session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // CREATE INDEX below has no IF NOT EXISTS, so any existing index of the same name
                // is dropped first. Without that, rerunning this step on a database that already
                // has the index would throw.
                db.execSQL("DROP INDEX IF EXISTS index_driving_sensor_data_driving_session_id");
                // The name follows Room's index_<table>_<column> form, which schema validation
                // compares against the entity. The index also serves lookups and cascade deletes
                // by session id.
                db.execSQL("CREATE INDEX index_driving_sensor_data_driving_session_id ON driving_sensor_data (driving_session_id)");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_81_82 = new Migration(81, 82) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                db.execSQL("ALTER TABLE parameters ADD COLUMN captureSensorLogs INTEGER NOT NULL DEFAULT 0");
                // Existing rows start with sensor log capture off (0) and a frequency of 10.
                db.execSQL("ALTER TABLE parameters ADD COLUMN captureSensorLogsFrequency INTEGER NOT NULL DEFAULT 10");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_80_81 = new Migration(80, 81) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // addColumn takes the table, a column name prefix, the column name, its type and
                // an extra constraint clause. Here the constraint adds a NOT NULL column with
                // default 0.
                addColumn(db, "parameters", "", "bluetoothClassifier", "INTEGER",
                        "NOT NULL DEFAULT 0");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_79_80 = new Migration(79, 80) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // Existing rows default to working Monday to Friday (1) and not Saturday or Sunday
                // (0).
                db.execSQL("ALTER TABLE parameters ADD COLUMN defaultWorkingMonday INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE parameters ADD COLUMN defaultWorkingTuesday INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE parameters ADD COLUMN defaultWorkingWednesday INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE parameters ADD COLUMN defaultWorkingThursday INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE parameters ADD COLUMN defaultWorkingFriday INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE parameters ADD COLUMN defaultWorkingSaturday INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN defaultWorkingSunday INTEGER NOT NULL DEFAULT 0");

                // Combined with the three minute and end columns below, existing rows default to a
                // working window from 09:00 to 17:00.
                db.execSQL("ALTER TABLE parameters ADD COLUMN defaultWorkingStartHour INTEGER NOT NULL DEFAULT 9");
                db.execSQL("ALTER TABLE parameters ADD COLUMN defaultWorkingStartMinute INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN defaultWorkingEndHour INTEGER NOT NULL DEFAULT 17");
                db.execSQL("ALTER TABLE parameters ADD COLUMN defaultWorkingEndMinute INTEGER NOT NULL DEFAULT 0");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_78_79 = new Migration(78, 79) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // bluetooth_status is added to driving_session here and to trips only in
                // MIGRATION_84_85.
                db.execSQL("ALTER TABLE driving_session ADD COLUMN bluetooth_status TEXT");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_77_78 = new Migration(77, 78) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                // New column added for if validation succeeded
                db.execSQL("ALTER TABLE trips ADD COLUMN validated INTEGER NOT NULL DEFAULT 1");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_76_77 = new Migration(76, 77) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                //Columns added for journey stop tracking
                db.execSQL("ALTER TABLE parameters ADD COLUMN stopSpeed INTEGER NOT NULL DEFAULT 10");
                db.execSQL("ALTER TABLE parameters ADD COLUMN stopSpeedWorking INTEGER NOT NULL DEFAULT 10");
                // Existing rows get 300 for both stop timeouts and 10 for both stop speeds.
                db.execSQL("ALTER TABLE parameters ADD COLUMN stopTimeout INTEGER NOT NULL DEFAULT 300");
                db.execSQL("ALTER TABLE parameters ADD COLUMN stopTimeoutWorking INTEGER NOT NULL DEFAULT 300");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_75_76 = new Migration(75, 76) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                // Data upload thresholds for the exit codes 7 and 128
                db.execSQL("ALTER TABLE parameters ADD COLUMN safetynexDataExitThresholdCode7 INTEGER NOT NULL DEFAULT 540");
                // Existing rows get 540 for the code 7 threshold and 10 for the code 128
                // threshold.
                db.execSQL("ALTER TABLE parameters ADD COLUMN safetynexDataExitThresholdCode128 INTEGER NOT NULL DEFAULT 10");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_74_75 = new Migration(74, 75) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                // New columns added for explicit control over harsh braking algorithm parameters
                db.execSQL("ALTER TABLE parameters ADD COLUMN harshBrakingMinDelta REAL NOT NULL DEFAULT -35");
                db.execSQL("ALTER TABLE parameters ADD COLUMN harshBrakingMaxDelta REAL NOT NULL DEFAULT -16");
                db.execSQL("ALTER TABLE parameters ADD COLUMN harshBrakingMinSpeed REAL NOT NULL DEFAULT -1");
                db.execSQL("ALTER TABLE parameters ADD COLUMN harshBrakingLocationThreshold REAL NOT NULL DEFAULT 15");
                db.execSQL("ALTER TABLE parameters ADD COLUMN harshBrakingStartupDuration REAL NOT NULL DEFAULT 5");
                db.execSQL("ALTER TABLE parameters ADD COLUMN harshBrakingCooldownDuration REAL NOT NULL DEFAULT 5");
                // This is the only INTEGER among the harsh braking columns; the rest are REAL.
                db.execSQL("ALTER TABLE parameters ADD COLUMN harshBrakingWindowLength INTEGER NOT NULL DEFAULT 1");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_73_74 = new Migration(73, 74) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                // New columns added for driver training mode
                db.execSQL("ALTER TABLE parameters ADD COLUMN trainingLogo TEXT");
                // training is NOT NULL with default 0, while trainingLogo stays NULL on existing
                // rows.
                db.execSQL("ALTER TABLE parameters ADD COLUMN training INTEGER NOT NULL DEFAULT 0");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_72_73 = new Migration(72, 73) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                // New environment summary columns for driving sessions and trips
                addColumn(db, "driving_session", "summaryenvironment_", "overall", "TEXT", null);
                addColumn(db, "driving_session", "summaryenvironment_", "urban_duration", "INTEGER", null);
                addColumn(db, "driving_session", "summaryenvironment_", "urban_speeding_magnitude_low", "REAL", null);
                addColumn(db, "driving_session", "summaryenvironment_", "urban_speeding_magnitude_medium", "REAL", null);
                addColumn(db, "driving_session", "summaryenvironment_", "urban_speeding_magnitude_high", "REAL", null);
                addColumn(db, "driving_session", "summaryenvironment_", "extra_urban_duration", "INTEGER", null);
                addColumn(db, "driving_session", "summaryenvironment_", "extra_urban_speeding_magnitude_low", "REAL", null);
                addColumn(db, "driving_session", "summaryenvironment_", "extra_urban_speeding_magnitude_medium", "REAL", null);
                addColumn(db, "driving_session", "summaryenvironment_", "extra_urban_speeding_magnitude_high", "REAL", null);
                addColumn(db, "driving_session", "summaryenvironment_", "motorway_duration", "INTEGER", null);
                addColumn(db, "driving_session", "summaryenvironment_", "motorway_speeding_magnitude_low", "REAL", null);
                addColumn(db, "driving_session", "summaryenvironment_", "motorway_speeding_magnitude_medium", "REAL", null);
                addColumn(db, "driving_session", "summaryenvironment_", "motorway_speeding_magnitude_high", "REAL", null);

                // These calls pass null as the constraint, where MIGRATION_80_81 passes a NOT NULL
                // DEFAULT clause.
                addColumn(db, "trips", "summary_environment_", "overall", "TEXT", null);
                addColumn(db, "trips", "summary_environment_", "urban_duration", "INTEGER", null);
                addColumn(db, "trips", "summary_environment_", "urban_speeding_magnitude_low", "REAL", null);
                addColumn(db, "trips", "summary_environment_", "urban_speeding_magnitude_medium", "REAL", null);
                addColumn(db, "trips", "summary_environment_", "urban_speeding_magnitude_high", "REAL", null);
                addColumn(db, "trips", "summary_environment_", "extra_urban_duration", "INTEGER", null);
                addColumn(db, "trips", "summary_environment_", "extra_urban_speeding_magnitude_low", "REAL", null);
                addColumn(db, "trips", "summary_environment_", "extra_urban_speeding_magnitude_medium", "REAL", null);
                addColumn(db, "trips", "summary_environment_", "extra_urban_speeding_magnitude_high", "REAL", null);
                addColumn(db, "trips", "summary_environment_", "motorway_duration", "INTEGER", null);
                addColumn(db, "trips", "summary_environment_", "motorway_speeding_magnitude_low", "REAL", null);
                addColumn(db, "trips", "summary_environment_", "motorway_speeding_magnitude_medium", "REAL", null);
                addColumn(db, "trips", "summary_environment_", "motorway_speeding_magnitude_high", "REAL", null);

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_71_72 = new Migration(71, 72) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                // New column added - is_background flag for map install in background
                db.execSQL("ALTER TABLE map_installation ADD COLUMN installation_is_background INTEGER");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_70_71 = new Migration(70, 71) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                // New column added for the currently installed map version
                db.execSQL("ALTER TABLE parameters ADD COLUMN currentMapVersion TEXT");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_69_70 = new Migration(69, 70) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                // New table added for trophies received in each collection
                db.execSQL("CREATE TABLE IF NOT EXISTS `collectible_trophies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trophy_id` INTEGER NOT NULL, `collection_id` INTEGER NOT NULL, `received` INTEGER NOT NULL)");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_68_69 = new Migration(68, 69) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                // New column added for geolocation speed accuracy value
                db.execSQL("ALTER TABLE driving_session_log ADD COLUMN locationspeedAccuracy REAL");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_67_68 = new Migration(67, 68) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                // New column added for device brightness
                db.execSQL("ALTER TABLE driving_session_log ADD COLUMN device_brightness REAL");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_66_67 = new Migration(66, 67) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                // New column added for the transport type of driving sessions
                db.execSQL("ALTER TABLE driving_session ADD COLUMN transportType TEXT");

                // New column added for the transport type of trips
                db.execSQL("ALTER TABLE trips ADD COLUMN transportType TEXT");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_65_66 = new Migration(65, 66) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                // New column added for auth on map installation
                db.execSQL("ALTER TABLE map_installation ADD COLUMN licence_auth INTEGER NOT NULL DEFAULT 0");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_64_65 = new Migration(64, 65) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                // Existing rows get a log clearing window of 10.
                db.execSQL("ALTER TABLE parameters ADD COLUMN logClearingWindow INTEGER NOT NULL DEFAULT 10");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_63_64 = new Migration(63, 64) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                // The string concatenation yields "... DEFAULT 0".
                db.execSQL("ALTER TABLE parameters ADD COLUMN displayTrendDataTarget INTEGER NOT NULL DEFAULT " + 0);

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_62_63 = new Migration(62, 63) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                // The timezone value needs to be stored with each driving_session
                db.execSQL("ALTER TABLE driving_session ADD COLUMN timezone TEXT");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration MIGRATION_61_62 = new Migration(61, 62) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // New table added for storing logs about driving session detection and validation
            db.execSQL("CREATE TABLE IF NOT EXISTS `driving_detection_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `action` TEXT, `state` TEXT, `driving_session` TEXT, `updater` TEXT, `update_details` TEXT, `driving_validation_event` TEXT, `saved_to_file` INTEGER NOT NULL)");
        }
    };

    static final Migration MIGRATION_60_61 = new Migration(60, 61) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                // New column added for the device name
                db.execSQL("ALTER TABLE driving_session ADD COLUMN deviceName TEXT");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

}
