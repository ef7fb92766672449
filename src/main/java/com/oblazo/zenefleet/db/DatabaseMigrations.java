package com.oblazo.zenefleet.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import util.AppLog;

/**
 * Holds the Room Migration objects that take the database from version 86 to 114, one step per
 * version. Each step's end version must equal the next step's start version. A new step would
 * therefore be Migration(114, 115). A gap in the chain leaves installs below the gap with no
 * upgrade path.
 */
public class DatabaseMigrations {
    /**
     * Tag under which a failed step is logged.
     */
    private static final String TAG = AppLog.tagFor(DatabaseMigrations.class);

    /**
     * Schema migrations, each moving the database up one version.
     * A step that fails is logged and its transaction is rolled back.
     **/
    static final Migration odometerReadingsTableMigration = new Migration(86, 87) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // All statements of a step run in one transaction, so either every schema change in
            // the step lands or none does.
            db.beginTransaction();

            try {
                // IF NOT EXISTS lets this pass when the table is already present, but that
                // existing table keeps whatever columns it had. AUTOINCREMENT stops SQLite from
                // handing out the id of a deleted row again.
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `odometer_readings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL , `source` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `measurementSystem` TEXT NOT NULL , `value` INTEGER NOT NULL)"
                );

                // This comes after the last statement on purpose. If any earlier statement throws,
                // control skips this line and endTransaction rolls the whole step back.
                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                // Only android.database.SQLException is caught. It is logged and not rethrown, so
                // migrate returns normally. Any other exception type still leaves through finally
                // with the transaction rolled back.
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                // Placed in finally so the transaction is closed on every path. It commits only
                // when setTransactionSuccessful ran before it.
                db.endTransaction();
            }
        }
    };

    static final Migration scoringMethodColumnMigration = new Migration(87, 88) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // A nullable column with no default, so existing parameters rows read NULL here
                // until something writes a value.
                db.execSQL("ALTER TABLE parameters ADD COLUMN scoringMethod TEXT");
                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * This step touches three existing tables and creates a fourth inside one transaction. Every
     * statement must stay inside the try for the all-or-nothing rollback to cover it.
     */
    static final Migration timelinesTableMigration = new Migration(88, 89) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `timelines` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTimestamp` INTEGER NOT NULL, `endTimestamp` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `type` TEXT NOT NULL)"
                );

                // SQLite accepts ADD COLUMN with NOT NULL only when a non-null DEFAULT is given.
                // That default also fills the existing rows: an existing parameters row reads 250
                // here, then 0, 500, 30 and 500 in the next four columns.
                db.execSQL("ALTER TABLE parameters ADD COLUMN favouriteLocationMatchBoundry INTEGER NOT NULL DEFAULT 250");
                db.execSQL("ALTER TABLE parameters ADD COLUMN periodicLocationsOn INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN periodicLocationsDistance INTEGER NOT NULL DEFAULT 500");
                db.execSQL("ALTER TABLE parameters ADD COLUMN periodicLocationsCount INTEGER NOT NULL DEFAULT 30");
                db.execSQL("ALTER TABLE parameters ADD COLUMN periodicLocationsAccuracy INTEGER NOT NULL DEFAULT 500");

                // ADD COLUMN fails if the column already exists. A failure here also undoes the
                // timelines table and the parameters columns above, because they share this
                // transaction.
                db.execSQL("ALTER TABLE driving_session ADD COLUMN missedTrip TEXT");
                db.execSQL("ALTER TABLE trips ADD COLUMN missedTrip TEXT");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN `periodic_locations` TEXT");

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration safeKmsColumnsMigration = new Migration(89, 90) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // The two tables get differently written column names, summarysafeKMs and
                // summary_safeKMs. Once installs have run this step the names are fixed, so any
                // change needs a later migration rather than an edit here. Existing rows in both
                // tables read 0.0.
                db.execSQL("ALTER TABLE driving_session ADD COLUMN summarysafeKMs REAL NOT NULL DEFAULT 0.0");
                db.execSQL("ALTER TABLE trips ADD COLUMN summary_safeKMs REAL NOT NULL DEFAULT 0.0");
                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration coinStoreVendorColumnsMigration = new Migration(90, 91) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // Both columns are nullable text, so existing rows read NULL.
                db.execSQL("ALTER TABLE parameters ADD COLUMN coinStoreVendorName TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxIcon TEXT");
                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration weeklyMinBusinessMileageColumnMigration = new Migration(91, 92) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // The existing parameters row reads 10000 after this step.
                db.execSQL("ALTER TABLE parameters ADD COLUMN weeklyMinBusinessMileage INTEGER NOT NULL DEFAULT 10000");
                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration ecoHarshEventColumnsMigration = new Migration(92, 93) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // These counters are nullable with no default. Sessions and trips stored before
                // this version hold NULL rather than 0, which keeps them distinct from a recorded
                // count of zero.
                db.execSQL("ALTER TABLE driving_session ADD COLUMN scores_ecoEvents INTEGER");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN scores_harsh_events_harshAccelerationEvents INTEGER");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN scores_harsh_events_harshBrakeEvents INTEGER");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN scores_harsh_events_harshCorneringEvents INTEGER");

                // The same four columns are added to trips, so both tables carry matching event
                // counts from this version on.
                db.execSQL("ALTER TABLE trips ADD COLUMN scores_ecoEvents INTEGER");
                db.execSQL("ALTER TABLE trips ADD COLUMN scores_harsh_events_harshAccelerationEvents INTEGER");
                db.execSQL("ALTER TABLE trips ADD COLUMN scores_harsh_events_harshBrakeEvents INTEGER");
                db.execSQL("ALTER TABLE trips ADD COLUMN scores_harsh_events_harshCorneringEvents INTEGER");

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration purposeColumnsMigration = new Migration(93, 94) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // Only driving_session gets the purpose columns. Existing sessions read NULL in
                // all four.
                db.execSQL("ALTER TABLE driving_session ADD COLUMN purpose_type TEXT");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN purpose_notes TEXT");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN purpose_created INTEGER");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN purpose_edited INTEGER");

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration editableColumnsMigration = new Migration(94, 95) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // Both defaults are 1, so the existing parameters row reads 1 in editableType and
                // editableMode.
                db.execSQL("ALTER TABLE parameters ADD COLUMN editableType INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE parameters ADD COLUMN editableMode INTEGER NOT NULL DEFAULT 1");

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration faqColumnMigration = new Migration(95, 96) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // Unlike most flags in this file, the default here is 1 rather than 0.
                db.execSQL("ALTER TABLE parameters ADD COLUMN showFAQ INTEGER NOT NULL DEFAULT 1");
                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration periodicLocationsOn2ColumnMigration = new Migration(96, 97) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // A separate column named periodicLocationsOn2 is added. The periodicLocationsOn
                // column from the 88 to 89 step is left as it is.
                db.execSQL("ALTER TABLE parameters ADD COLUMN periodicLocationsOn2 INTEGER NOT NULL DEFAULT 0");
                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration miscBoxColumns2Migration = new Migration(97, 98) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // Two groups of seven columns, suffixed 2 and 3, are added. The integer flags
                // default to 0 and the text columns start as NULL. If any one of the fourteen
                // ALTERs fails, none of them is kept.
                db.execSQL("ALTER TABLE parameters ADD COLUMN showMiscBox2 INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxCtaColor2 TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxCtaCopy2 TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxCopy2 TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxURL2 TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxURLAuth2 INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxIcon2 TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN showMiscBox3 INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxCtaColor3 TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxCtaCopy3 TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxCopy3 TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxURL3 TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxURLAuth3 INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxIcon3 TEXT");

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration termsUrlColumnMigration = new Migration(98, 99) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                db.execSQL("ALTER TABLE parameters ADD COLUMN termsUrl TEXT");
                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration logoutPrivateModeColumnsMigration = new Migration(99, 100) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // Both defaults are 1, so the existing parameters row reads 1 in showLogout and
                // showPrivateMode.
                db.execSQL("ALTER TABLE parameters ADD COLUMN showLogout INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE parameters ADD COLUMN showPrivateMode INTEGER NOT NULL DEFAULT 1");
                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration optimisationColumnsMigration = new Migration(100, 101) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                db.execSQL("ALTER TABLE parameters ADD COLUMN autoOptimisations TEXT");
                // autoOptimisations is nullable text and starts as NULL. extremeDetection reads 0
                // on the existing row.
                db.execSQL("ALTER TABLE parameters ADD COLUMN extremeDetection INTEGER NOT NULL DEFAULT 0");
                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration npsAndScoreColumnsMigration = new Migration(101, 102) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // These frequency and delay values are stored as TEXT, not INTEGER, and start as
                // NULL.
                db.execSQL("ALTER TABLE parameters ADD COLUMN npsDelayStart TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN npsRepeatFrequency TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxFrequency TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxFrequency2 TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxFrequency3 TEXT");

                // The score value is REAL and the event type is TEXT. Rows in both tables read
                // NULL until written.
                db.execSQL("ALTER TABLE driving_session ADD COLUMN scores_hardware_single_score_value REAL");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN scores_hardware_single_score_eventType TEXT");
                db.execSQL("ALTER TABLE trips ADD COLUMN scores_hardware_single_score_value REAL");
                db.execSQL("ALTER TABLE trips ADD COLUMN scores_hardware_single_score_eventType TEXT");

                // pillars is a single TEXT column per table, so any structure inside it is not
                // visible to SQLite.
                db.execSQL("ALTER TABLE driving_session ADD COLUMN scores_hardware_pillars TEXT");
                db.execSQL("ALTER TABLE trips ADD COLUMN scores_hardware_pillars TEXT");

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration helpWebColumnsMigration = new Migration(102, 103) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // Three integer flags are added, each reading 0 on the existing row.
                db.execSQL("ALTER TABLE parameters ADD COLUMN hwHelpDashboardWeb INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN hwHelpTripWeb INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN hwHelpPillarWeb INTEGER NOT NULL DEFAULT 0");

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration tripViewFenceColumnsMigration = new Migration(103, 104) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // Two integer flags are added, both reading 0 on the existing row.
                db.execSQL("ALTER TABLE parameters ADD COLUMN driverAppTripViewEnabled INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN useFenceApi INTEGER NOT NULL DEFAULT 0");

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration tripViewNavigationColumnMigration = new Migration(104, 105) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                db.execSQL("ALTER TABLE parameters ADD COLUMN disableTripViewInNavigation INTEGER NOT NULL DEFAULT 0");

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration hwGeoTabTimeoutColumnMigration = new Migration(105, 106) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // This column is nullable with no default, so it holds NULL rather than a number
                // until something sets it.
                db.execSQL("ALTER TABLE parameters ADD COLUMN hwGeoTabDriveSessionTimeout INTEGER");

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration autoClassificationColumnMigration = new Migration(106, 107) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // The default is 1, so the existing parameters row reads 1 in
                // showAutoClassification.
                db.execSQL("ALTER TABLE parameters ADD COLUMN showAutoClassification INTEGER NOT NULL DEFAULT 1");

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration incidentReportColumnsMigration = new Migration(107, 108) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                db.execSQL("ALTER TABLE parameters ADD COLUMN incidentReportURL TEXT");
                // incidentReportURL starts as NULL. driverDocumentsEnabled reads 0 on the existing
                // row.
                db.execSQL("ALTER TABLE parameters ADD COLUMN driverDocumentsEnabled INTEGER NOT NULL DEFAULT 0");

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration notificationsTableMigration = new Migration(108, 109) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // The id column is TEXT with no AUTOINCREMENT, so every row needs an id supplied
                // on insert, and a second row with the same id conflicts. The integer flags
                // action, notify, sent, read, updatedReadOnRemote and updatedSentOnRemote start at
                // 0. The trailing semicolon is harmless because this is a single statement.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notifications`" +
                        " (`id` TEXT PRIMARY KEY NOT NULL," +
                        " `action` INTEGER NOT NULL DEFAULT 0," +
                        " `notify` INTEGER NOT NULL DEFAULT 0," +
                        " `subTitle` TEXT," +
                        " `title` TEXT," +
                        " `notificationType` TEXT," +
                        " `notificationGroup` TEXT," +
                        " `dueDate` INTEGER DEFAULT NULL," +
                        " `itemId` TEXT DEFAULT NULL," +
                        " `timestamp` INTEGER DEFAULT NULL," +
                        " `ttl` INTEGER DEFAULT NULL," +
                        " `type` TEXT DEFAULT NULL," +
                        " `sent` INTEGER NOT NULL DEFAULT 0," +
                        " `showTime` INTEGER DEFAULT NULL," +
                        " `read` INTEGER NOT NULL DEFAULT 0," +
                        " `updatedReadOnRemote` INTEGER NOT NULL DEFAULT 0," +
                        " `updatedSentOnRemote` INTEGER NOT NULL DEFAULT 0" +
                        ");");

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration smithTrainingColumnMigration = new Migration(109, 110) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // The existing parameters row reads 0 in smithTraining after this step.
                db.execSQL("ALTER TABLE parameters ADD COLUMN smithTraining INTEGER NOT NULL DEFAULT 0");

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration variantColumnMigration = new Migration(110, 111) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                db.execSQL("ALTER TABLE parameters ADD COLUMN variant TEXT");

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration tripScoreColumnsMigration = new Migration(111, 112) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // Both columns are nullable. Existing sessions and trips read NULL, not 0.
                db.execSQL("ALTER TABLE driving_session ADD COLUMN scores_smithSingleScore REAL");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN scores_harshBrakeEventCount INTEGER");

                db.execSQL("ALTER TABLE trips ADD COLUMN scores_smithSingleScore REAL");
                db.execSQL("ALTER TABLE trips ADD COLUMN scores_harshBrakeEventCount INTEGER");

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration playstoreLinkColumnMigration = new Migration(112, 113) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // This column name uses underscores, unlike the camelCase names in the rest of
                // parameters. It must stay spelled exactly as shown.
                db.execSQL("ALTER TABLE parameters ADD COLUMN android_keys_engage_playstore_link TEXT");

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };

    static final Migration demoModeColumnsMigration = new Migration(113, 114) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // Two integer flags are added, both reading 0 on the existing parameters row.
                db.execSQL("ALTER TABLE parameters ADD COLUMN demoModeHardware INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN demoModeSoftware INTEGER NOT NULL DEFAULT 0");

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                AppLog.logError(
                        TAG,
                        "migrate exception during transaction ",
                        e);
            } finally {
                db.endTransaction();
            }
        }
    };
}
