/*
 * Holds Room migrations for a SQLite database. Each is a static Migration whose two constructor
 * numbers name the schema version it starts from and the one it leaves, and those numbers, not the
 * field's position, decide where it runs on an upgrade path. Most steps append columns with ALTER
 * TABLE ADD COLUMN, so existing rows take the declared DEFAULT or NULL. A few rebuild a table:
 * they rename it, create the new shape, copy rows with INSERT … SELECT and drop the renamed copy.
 * Every step except 61 to 62 runs in its own transaction and logs failures under the one tag that
 * getLogTag returns.
 */
package com.oblazo.zenefleet.db;

import android.database.SQLException;
import android.os.Build;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

import app.LongIntervals;
import app.util.AppLog;

/**
 * Silences the lint check for hard-coded strings, which would otherwise flag every SQL statement
 * and log message in the migrations below; it has no effect at run time.
 */
@SuppressWarnings("HardCodedStringLiteral")
public class DatabaseMigrations {
    /**
     * Computed once when the class loads, by AppLog.tagFor applied to this class. Some migrations
     * pass TAG to AppLog directly and others call getLogTag, which returns this same field, so
     * every message from this class goes under one tag whichever form a step uses.
     */
    private static final String TAG = AppLog.tagFor(DatabaseMigrations.class);

    /**
     * Schema migrations, each moving the database up one version.
     * A step that fails is logged and its transaction is rolled back.
     **/
    static final Migration odometerReadingsTableMigration = new Migration(86, 87) {
        // Version 86 to 87 creates odometer_readings with an autoincrement integer id and five NOT
        // NULL columns. IF NOT EXISTS makes the CREATE a no-op when a table of that name is
        // already present; in that case the existing table's columns are neither checked nor
        // changed, and the step still reports success.
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `odometer_readings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL , `source` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `measurementSystem` TEXT NOT NULL , `value` INTEGER NOT NULL)"
                );

                db.setTransactionSuccessful();
            } catch (android.database.SQLException e) {
                // Only android.database.SQLException is caught in this step, the same class as the
                // imported SQLException. Any other exception thrown in the try still runs the
                // finally block, but it then leaves migrate and reaches Room.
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
     * Version 87 to 88 adds scoringMethod as nullable TEXT with no DEFAULT. Every parameters row
     * present at upgrade time reads NULL for it until the app stores a value; SQLite needs no
     * default because the column allows NULL.
     */
    static final Migration scoringMethodColumnMigration = new Migration(87, 88) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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
     * Version 88 to 89 groups one new table and eight added columns, across parameters,
     * driving_session and trips, into a single transaction. If any statement throws, for example
     * the sixth ALTER, setTransactionSuccessful is skipped and the earlier CREATE and ALTERs are
     * not kept either, so the schema does not end up half upgraded.
     */
    static final Migration timelinesTableMigration = new Migration(88, 89) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // timelines stores each entry's start, end and duration as NOT NULL integers,
                // beside a NOT NULL type string. id uses AUTOINCREMENT, so the id of a deleted row
                // is not handed out again.
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `timelines` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTimestamp` INTEGER NOT NULL, `endTimestamp` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `type` TEXT NOT NULL)"
                );

                // SQLite refuses to add a NOT NULL column without a non-null DEFAULT, and that
                // default is also what each existing parameters row receives: 250 for this
                // boundary, then 0, 500, 30 and 500 for the four periodicLocations columns that
                // follow.
                db.execSQL("ALTER TABLE parameters ADD COLUMN favouriteLocationMatchBoundry INTEGER NOT NULL DEFAULT 250");
                db.execSQL("ALTER TABLE parameters ADD COLUMN periodicLocationsOn INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN periodicLocationsDistance INTEGER NOT NULL DEFAULT 500");
                db.execSQL("ALTER TABLE parameters ADD COLUMN periodicLocationsCount INTEGER NOT NULL DEFAULT 30");
                db.execSQL("ALTER TABLE parameters ADD COLUMN periodicLocationsAccuracy INTEGER NOT NULL DEFAULT 500");

                // The next three columns are nullable TEXT, so driving_session and trips rows
                // recorded before version 89 read NULL. The same missedTrip name goes onto both
                // tables; periodic_locations goes onto driving_session only, and its backquotes
                // change nothing for a plain identifier.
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

    /**
     * Version 89 to 90 adds a safe-distance REAL to each journey table. The names follow each
     * table's other summary columns: driving_session uses summary with no separator
     * (summarysafeKMs, like summarysafeMiles), and trips uses summary_ (summary_safeKMs, like
     * summary_safeMiles). Both default to 0.0, which old rows receive.
     */
    static final Migration safeKmsColumnsMigration = new Migration(89, 90) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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

    /**
     * Version 90 to 91 adds two nullable TEXT columns to parameters. Without NOT NULL there is no
     * DEFAULT, so both read NULL in existing rows. miscBoxIcon joins the unsuffixed miscBox set
     * added at 85 to 86, and 97 to 98 later adds numbered copies of it.
     */
    static final Migration coinStoreVendorColumnsMigration = new Migration(90, 91) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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

    /**
     * Version 91 to 92 gives every existing parameters row 10000 for weeklyMinBusinessMileage. The
     * value is a literal in the SQL, so editing it here changes only databases that have not yet
     * passed version 92; databases already upgraded keep what they stored.
     */
    static final Migration weeklyMinBusinessMileageColumnMigration = new Migration(91, 92) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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

    /**
     * Version 92 to 93 adds the same four nullable INTEGER counts, one eco event count and three
     * harsh event counts, to driving_session and then to trips: eight ALTERs in one transaction.
     * With no DEFAULT, journeys stored before this step read NULL, not 0, for all four.
     */
    static final Migration ecoHarshEventColumnsMigration = new Migration(92, 93) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                db.execSQL("ALTER TABLE driving_session ADD COLUMN scores_ecoEvents INTEGER");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN scores_harsh_events_harshAccelerationEvents INTEGER");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN scores_harsh_events_harshBrakeEvents INTEGER");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN scores_harsh_events_harshCorneringEvents INTEGER");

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

    /**
     * Version 93 to 94 brings the four purpose_* columns to driving_session. trips already has
     * them: purpose_type and purpose_notes from 56 to 57, purpose_created and purpose_edited from
     * 57 to 58, all carried through the 59 to 60 rebuild. Types match across the two tables: TEXT
     * for type and notes, INTEGER for the two stamps.
     */
    static final Migration purposeColumnsMigration = new Migration(93, 94) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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

    /**
     * Version 94 to 95: editableType and editableMode are NOT NULL, so SQLite requires the DEFAULT
     * 1, and every existing parameters row then holds 1 for both.
     */
    static final Migration editableColumnsMigration = new Migration(94, 95) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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

    /**
     * Version 95 to 96 adds showFAQ as a NOT NULL flag defaulting to 1, so the flag is set in
     * parameters rows that existed before the upgrade.
     */
    static final Migration faqColumnMigration = new Migration(95, 96) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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

    /**
     * Version 96 to 97 adds periodicLocationsOn2 beside the periodicLocationsOn column from 88 to
     * 89. Both are NOT NULL with default 0, so an upgraded row starts with each flag at 0.
     */
    static final Migration periodicLocationsOn2ColumnMigration = new Migration(96, 97) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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

    /**
     * Version 97 to 98 adds fourteen columns, two sets of seven with suffixes 2 and 3. Each set
     * matches the unsuffixed miscBox fields: showMiscBox, miscBoxCtaColor, miscBoxCtaCopy,
     * miscBoxCopy, miscBoxURL and miscBoxURLAuth from 85 to 86, plus miscBoxIcon from 90 to 91. In
     * each set the show and URLAuth flags are NOT NULL DEFAULT 0 and the other five are nullable
     * TEXT. The frequency column for each set arrives at 101 to 102.
     */
    static final Migration miscBoxColumns2Migration = new Migration(97, 98) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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

    /**
     * Version 98 to 99 adds termsUrl as nullable TEXT, so parameters rows from before the upgrade
     * read NULL for it.
     */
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

    /**
     * Version 99 to 100 adds two NOT NULL flags defaulting to 1, so existing parameters rows start
     * with both showLogout and showPrivateMode set.
     */
    static final Migration logoutPrivateModeColumnsMigration = new Migration(99, 100) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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

    /**
     * Version 100 to 101: autoOptimisations is nullable TEXT and stays NULL in old rows, while
     * extremeDetection is a NOT NULL flag that old rows receive as 0.
     */
    static final Migration optimisationColumnsMigration = new Migration(100, 101) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                db.execSQL("ALTER TABLE parameters ADD COLUMN autoOptimisations TEXT");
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

    /**
     * Version 101 to 102 runs eleven ALTERs over three tables. Five nullable TEXT scheduling
     * columns go onto parameters, including one frequency per miscBox set. Then a REAL value, a
     * TEXT event type and a TEXT pillars column go onto both driving_session and trips. None is
     * NOT NULL, so no defaults are given and all eleven read NULL in existing rows.
     */
    static final Migration npsAndScoreColumnsMigration = new Migration(101, 102) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                db.execSQL("ALTER TABLE parameters ADD COLUMN npsDelayStart TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN npsRepeatFrequency TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxFrequency TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxFrequency2 TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxFrequency3 TEXT");

                db.execSQL("ALTER TABLE driving_session ADD COLUMN scores_hardware_single_score_value REAL");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN scores_hardware_single_score_eventType TEXT");
                db.execSQL("ALTER TABLE trips ADD COLUMN scores_hardware_single_score_value REAL");
                db.execSQL("ALTER TABLE trips ADD COLUMN scores_hardware_single_score_eventType TEXT");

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

    /**
     * Version 102 to 103 adds three NOT NULL web flags, each 0 in existing parameters rows.
     */
    static final Migration helpWebColumnsMigration = new Migration(102, 103) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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

    /**
     * Version 103 to 104 adds driverAppTripViewEnabled and useFenceApi as NOT NULL flags that
     * existing rows receive as 0.
     */
    static final Migration tripViewFenceColumnsMigration = new Migration(103, 104) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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

    /**
     * Version 104 to 105 adds one NOT NULL flag, 0 in every parameters row present at upgrade
     * time.
     */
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

    /**
     * Version 105 to 106 adds hwGeoTabDriveSessionTimeout as nullable INTEGER with no default.
     * Existing rows therefore hold NULL rather than any timeout number, and code reading the
     * column must allow for the missing value.
     */
    static final Migration hwGeoTabTimeoutColumnMigration = new Migration(105, 106) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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

    /**
     * Version 106 to 107 adds showAutoClassification as a NOT NULL flag whose default 1 is written
     * into each existing parameters row.
     */
    static final Migration autoClassificationColumnMigration = new Migration(106, 107) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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

    /**
     * Version 107 to 108: incidentReportURL is nullable TEXT and reads NULL in old rows, while
     * driverDocumentsEnabled is NOT NULL and reads 0.
     */
    static final Migration incidentReportColumnsMigration = new Migration(107, 108) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                db.execSQL("ALTER TABLE parameters ADD COLUMN incidentReportURL TEXT");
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

    /**
     * Version 108 to 109 creates notifications keyed by a TEXT id, so ids are supplied by whoever
     * inserts rather than generated. The six flags (action, notify, sent, read and the two
     * updated…OnRemote columns) are NOT NULL DEFAULT 0, while dueDate, itemId, timestamp, ttl,
     * type and showTime default to NULL. Backquotes let names that SQLite also knows as keywords,
     * such as action, serve as column names.
     */
    static final Migration notificationsTableMigration = new Migration(108, 109) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // The statement is joined from string pieces and ends in a semicolon inside the
                // literal, which execSQL accepts as the end of its one statement. Each piece must
                // keep its leading space and trailing comma, or the joined text stops being valid
                // SQL.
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

    /**
     * Version 109 to 110 adds smithTraining as a NOT NULL flag, 0 in rows that already exist.
     */
    static final Migration smithTrainingColumnMigration = new Migration(109, 110) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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

    /**
     * Version 110 to 111 adds variant as nullable TEXT, NULL in existing parameters rows.
     */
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

    /**
     * Version 111 to 112 adds the same pair to both journey tables: a REAL single score and an
     * INTEGER harsh brake count. Neither has a default, so sessions and trips recorded before
     * version 112 read NULL for both.
     */
    static final Migration tripScoreColumnsMigration = new Migration(111, 112) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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

    /**
     * Version 112 to 113 adds one nullable TEXT column, its long name used exactly as written;
     * existing rows read NULL.
     */
    static final Migration playstoreLinkColumnMigration = new Migration(112, 113) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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

    /**
     * Version 113 to 114 adds two NOT NULL flags, demoModeHardware and demoModeSoftware, both 0 in
     * existing rows.
     */
    static final Migration demoModeColumnsMigration = new Migration(113, 114) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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

    // ---- steps formerly in DatabaseMigrations.2.java ----

    static final Migration MIGRATION_85_86 = new Migration(85, 86) {
        // Version 85 to 86 adds fifteen parameters columns in one transaction. The NOT NULL ones
        // carry defaults that existing rows receive: coinStore 0, journeySummaryRetentionWindow
        // 70, rawLogRetentionWindow 7, blockTripsOutsideWorkingHours 0, editableWorkingHours 1,
        // showMiscBox 0 and miscBoxURLAuth 0. The eight TEXT columns stay NULL.
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                db.execSQL("ALTER TABLE parameters ADD COLUMN coinStore INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN coinStoreLogo TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN coinStoreColour TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN coinStoreTitle TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN odometerCaptureFrequency TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN journeySummaryRetentionWindow INTEGER NOT NULL DEFAULT 70");
                db.execSQL("ALTER TABLE parameters ADD COLUMN rawLogRetentionWindow INTEGER NOT NULL DEFAULT 7");
                db.execSQL("ALTER TABLE parameters ADD COLUMN blockTripsOutsideWorkingHours INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN editableWorkingHours INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE parameters ADD COLUMN showMiscBox INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxCtaColor TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxCtaCopy TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxCopy TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxURL TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN miscBoxURLAuth INTEGER NOT NULL DEFAULT 0");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                // The remaining migrations call getLogTag() instead of naming TAG. The logged tag
                // is the same, since getLogTag returns TAG.
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 84 to 85 adds bluetooth_status to trips as nullable TEXT; driving_session received a
     * column of the same name at 78 to 79.
     */
    static final Migration MIGRATION_84_85 = new Migration(84, 85) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                db.execSQL("ALTER TABLE trips ADD COLUMN bluetooth_status TEXT");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 83 to 84 adds three NOT NULL analytics flags, each 0 in the parameters rows present
     * at upgrade time.
     */
    static final Migration MIGRATION_83_84 = new Migration(83, 84) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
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

    /**
     * Version 82 to 83 creates a sensor session table and a sensor data table, then indexes the
     * data table's link column. The CREATEs use IF NOT EXISTS, and the index is dropped before it
     * is recreated, so every statement here can run even where these objects were made before.
     */
    static final Migration MIGRATION_82_83 = new Migration(82, 83) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // Create new tables
                db.execSQL("CREATE TABLE IF NOT EXISTS `driving_sensor_session` (`id` TEXT NOT NULL, `sync_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // driving_session_id in each data row must match an id in driving_sensor_session.
                // ON DELETE CASCADE removes a session's data rows when the session row is deleted,
                // which takes effect only while SQLite foreign key enforcement is on. id
                // autoincrements, and every sensor and location field is NOT NULL with no default,
                // so each insert must supply them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `driving_sensor_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `driving_session_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accelerometer_x` REAL NOT NULL, `accelerometer_y` REAL NOT NULL, `accelerometer_z` REAL NOT NULL, `accelerometer_timestamp` INTEGER NOT NULL, `rotation_x` REAL NOT NULL, `rotation_y` REAL NOT NULL, `rotation_z` REAL NOT NULL, `rotation_timestamp` INTEGER NOT NULL, `sync_status` INTEGER NOT NULL, FOREIGN KEY(`driving_session_id`) REFERENCES `driving_sensor_session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The CREATE INDEX on the next line has no IF NOT EXISTS, so an index of this name
                // left from before would make it throw. Dropping it first, with IF EXISTS so that
                // a missing index is not an error, lets the create always run.
                db.execSQL("DROP INDEX IF EXISTS index_driving_sensor_data_driving_session_id");
                // Indexes the foreign key column, so that reading one session's data, and
                // cascading a session delete, need not scan the whole data table.
                db.execSQL("CREATE INDEX index_driving_sensor_data_driving_session_id ON driving_sensor_data (driving_session_id)");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 81 to 82 adds two NOT NULL parameters columns: captureSensorLogs defaults to 0 and
     * captureSensorLogsFrequency to 10 in existing rows.
     */
    static final Migration MIGRATION_81_82 = new Migration(81, 82) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                db.execSQL("ALTER TABLE parameters ADD COLUMN captureSensorLogs INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN captureSensorLogsFrequency INTEGER NOT NULL DEFAULT 10");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 80 to 81 is the one step that adds a parameters column through addColumn rather than
     * a literal ALTER statement.
     */
    static final Migration MIGRATION_80_81 = new Migration(80, 81) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                // addColumn turns this into ALTER TABLE parameters ADD COLUMN bluetoothClassifier
                // INTEGER NOT NULL DEFAULT 0. The sixth argument goes after the type, and its
                // DEFAULT is what lets SQLite accept the NOT NULL column and fill existing rows
                // with 0.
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

    /**
     * Version 79 to 80 gives existing parameters rows a default working week. Monday to Friday are
     * set to 1 and Saturday and Sunday to 0, and the hours run from 9:00 to 17:00 as start hour 9,
     * start minute 0, end hour 17 and end minute 0. All eleven columns are NOT NULL, so each needs
     * the default shown.
     */
    static final Migration MIGRATION_79_80 = new Migration(79, 80) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                db.execSQL("ALTER TABLE parameters ADD COLUMN defaultWorkingMonday INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE parameters ADD COLUMN defaultWorkingTuesday INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE parameters ADD COLUMN defaultWorkingWednesday INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE parameters ADD COLUMN defaultWorkingThursday INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE parameters ADD COLUMN defaultWorkingFriday INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE parameters ADD COLUMN defaultWorkingSaturday INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN defaultWorkingSunday INTEGER NOT NULL DEFAULT 0");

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

    /**
     * Version 78 to 79 adds bluetooth_status to driving_session as nullable TEXT, NULL in sessions
     * recorded earlier; trips gets the same column at 84 to 85.
     */
    static final Migration MIGRATION_78_79 = new Migration(78, 79) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();

            try {
                db.execSQL("ALTER TABLE driving_session ADD COLUMN bluetooth_status TEXT");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 77 to 78: DEFAULT 1 writes 1 into validated for every trip stored before the
     * upgrade, so old trips hold the same value as trips that later pass validation.
     */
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

    /**
     * Version 76 to 77: each stop setting has a plain and a Working variant, and both start from
     * the same defaults, 10 for speed and 300 for timeout. Upgraded rows therefore hold identical
     * values in both until new ones are written.
     */
    static final Migration MIGRATION_76_77 = new Migration(76, 77) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                //Columns added for journey stop tracking
                db.execSQL("ALTER TABLE parameters ADD COLUMN stopSpeed INTEGER NOT NULL DEFAULT 10");
                db.execSQL("ALTER TABLE parameters ADD COLUMN stopSpeedWorking INTEGER NOT NULL DEFAULT 10");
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

    /**
     * Version 75 to 76 adds two NOT NULL integers whose defaults, 540 and 10, are written into
     * every existing parameters row.
     */
    static final Migration MIGRATION_75_76 = new Migration(75, 76) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                // Data upload thresholds for the exit codes 7 and 128
                db.execSQL("ALTER TABLE parameters ADD COLUMN safetynexDataExitThresholdCode7 INTEGER NOT NULL DEFAULT 540");
                db.execSQL("ALTER TABLE parameters ADD COLUMN safetynexDataExitThresholdCode128 INTEGER NOT NULL DEFAULT 10");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 74 to 75 adds seven NOT NULL columns, six REAL and one INTEGER, whose defaults
     * existing rows receive: min delta -35, max delta -16, min speed -1, location threshold 15,
     * startup and cooldown durations 5 each, and window length 1.
     */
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
                db.execSQL("ALTER TABLE parameters ADD COLUMN harshBrakingWindowLength INTEGER NOT NULL DEFAULT 1");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 73 to 74: trainingLogo is nullable TEXT and reads NULL in old rows, while training
     * is a NOT NULL flag that reads 0.
     */
    static final Migration MIGRATION_73_74 = new Migration(73, 74) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
                // New columns added for driver training mode
                db.execSQL("ALTER TABLE parameters ADD COLUMN trainingLogo TEXT");
                db.execSQL("ALTER TABLE parameters ADD COLUMN training INTEGER NOT NULL DEFAULT 0");

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 72 to 73 adds twenty-six nullable columns through addColumn, the same thirteen
     * suffixes on each journey table. Passing null as the last argument appends nothing after the
     * type, so there is no DEFAULT and old rows read NULL. The thirteen are an overall TEXT value
     * and, for each of urban, extra urban and motorway, one INTEGER duration and three REAL
     * speeding magnitudes.
     */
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

                // trips uses summary_environment_ instead, in line with its summary_ naming, so
                // the same suffix gives summary_environment_overall here. The two prefixes must
                // stay distinct per table to match each table's other summary columns.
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

    /**
     * Version 71 to 72 adds installation_is_background to map_installation as nullable INTEGER
     * with no default, so installations stored earlier read NULL rather than 0.
     */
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

    /**
     * Version 70 to 71 adds currentMapVersion as nullable TEXT; rows read NULL until a version
     * string is stored.
     */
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

    /**
     * Version 69 to 70 creates collectible_trophies, one row per trophy within a collection plus a
     * received value. All three data columns are NOT NULL with no default. The table declares no
     * unique constraint, so the same trophy and collection pair can be inserted more than once.
     */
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

    /**
     * Version 68 to 69 adds locationspeedAccuracy to driving_session_log as nullable REAL, so log
     * rows written earlier read NULL.
     */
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

    /**
     * Version 67 to 68 adds device_brightness to driving_session_log as nullable REAL, NULL in
     * existing log rows.
     */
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

    /**
     * Version 66 to 67 adds transportType to both journey tables in one transaction. Neither has a
     * default, so old rows in both tables read NULL.
     */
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

    /**
     * Version 65 to 66 adds licence_auth to map_installation as a NOT NULL flag, 0 in rows that
     * already exist.
     */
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

    /**
     * Version 64 to 65 adds logClearingWindow as NOT NULL with default 10, which existing
     * parameters rows receive.
     */
    static final Migration MIGRATION_64_65 = new Migration(64, 65) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.beginTransaction();

            try {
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
                // Version 63 to 64: the int 0 is appended by string concatenation, giving the SQL
                // text DEFAULT 0, so existing parameters rows receive 0 for
                // displayTrendDataTarget.
                db.execSQL("ALTER TABLE parameters ADD COLUMN displayTrendDataTarget INTEGER NOT NULL DEFAULT " + 0);

                db.setTransactionSuccessful();
            } catch (SQLException exc) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", exc);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 62 to 63 adds timezone as nullable TEXT, so sessions stored before the upgrade read
     * NULL and carry no recorded zone.
     */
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

    /**
     * Version 61 to 62 runs its single CREATE with no transaction or catch of its own, so an
     * SQLException from it is not logged here but leaves migrate and reaches the caller. IF NOT
     * EXISTS makes it a no-op when the table already exists. Besides id and timestamp,
     * saved_to_file is the only NOT NULL column, and it has no default.
     */
    static final Migration MIGRATION_61_62 = new Migration(61, 62) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // New table added for storing logs about driving session detection and validation
            db.execSQL("CREATE TABLE IF NOT EXISTS `driving_detection_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `action` TEXT, `state` TEXT, `driving_session` TEXT, `updater` TEXT, `update_details` TEXT, `driving_validation_event` TEXT, `saved_to_file` INTEGER NOT NULL)");
        }
    };

    /**
     * Version 60 to 61 adds deviceName to driving_session as nullable TEXT, NULL for sessions
     * recorded earlier.
     */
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

    // ---- steps formerly in DatabaseMigrations.3.java ----

    // Rebuilds driving_session and trips, renaming the summary location columns and adding trips.hidden.
    static final Migration MIGRATION_59_60 = new Migration(59, 60){
        // Each table goes through rename, create, copy and drop. The driving_session half,
        // including the drop of its copy, finishes before trips is renamed. One
        // setTransactionSuccessful at the end covers both halves, so a throw in either half leaves
        // both unmarked.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();

            try {
                // ---- driving_session ----
                database.execSQL("ALTER TABLE driving_session RENAME TO tmp_driving_session");

                // After the rename no driving_session table exists, so IF NOT EXISTS does not skip
                // this create. The new shape keeps the version 59 columns, carries
                // summarystartTimestamp and summaryendTimestamp, which the copy fills from the
                // session's own timestamps, and moves the location fields to
                // summarystart_location_* and summaryend_location_* names.
                database.execSQL("CREATE TABLE IF NOT EXISTS driving_session (" +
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

                // INSERT … SELECT pairs values by position: the Nth expression in the SELECT goes
                // to the Nth target in the list, and the AS aliases are labels only.
                // summarystartTimestamp and summaryendTimestamp take start_timestamp and
                // stop_timestamp. The old summarystartlatitude, summarystartlongitude and
                // summarystarttimestamp, with their end counterparts, fill the six
                // summary…_location_* targets. Every other value is copied under its own name.
                database.execSQL("INSERT INTO driving_session (" +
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

                // Reached only once the copy has returned. If the INSERT throws, control moves to
                // the catch and tmp_driving_session is left in place, with nothing marked
                // successful.
                database.execSQL("DROP TABLE tmp_driving_session");

                // ---- trips ----
                database.execSQL("ALTER TABLE trips RENAME TO tmp_trips");

                // The new trips table adds hidden as NOT NULL with no default, so the copy below
                // must supply it. The rest mirrors the version 59 columns with summary_ names, and
                // the location fields move to summary_start_location_* and summary_end_location_*.
                database.execSQL("CREATE TABLE IF NOT EXISTS trips (" +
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

                // Mapped by position like the driving_session copy. The constant 0 gives every
                // copied trip hidden equal to 0. summary_startTimestamp and summary_endTimestamp
                // take start_timestamp and stop_timestamp, and the summary_startlatitude-style
                // columns feed the summary_…_location_* targets.
                database.execSQL("INSERT INTO trips (" +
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

                // Removes the renamed trips table once its rows are in the new one; a throw from
                // any earlier statement skips this drop.
                database.execSQL("DROP TABLE tmp_trips");

                database.setTransactionSuccessful();
            } catch (SQLException e) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", e);
            } finally {
                database.endTransaction();
            }
        }
    };

    // ---- steps formerly in DatabaseMigrations.4.java ----

    /* Try to keep the migration starts from the top/latest version to bottom/oldest version*/

    static final Migration MIGRATION_58_59 = new Migration( 58, 59 ) {
        // Version 58 to 59 adds branding_logo as nullable TEXT, NULL for existing parameters rows.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                database.execSQL("ALTER TABLE parameters ADD COLUMN branding_logo TEXT");
                database.setTransactionSuccessful();
            } catch ( SQLException e ) {
                AppLog.logError( getLogTag(), "migrate exception during transaction ", e );
            } finally {
                database.endTransaction();
            }
        }
    };

    /**
     * Version 57 to 58 adds purpose_created and purpose_edited to trips as nullable INTEGER, so
     * trips recorded earlier read NULL for both.
     */
    static final Migration MIGRATION_57_58 = new Migration( 57, 58 ) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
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

    /**
     * Version 56 to 57 adds purpose_type and purpose_notes to trips as nullable TEXT; the matching
     * driving_session columns arrive only at 93 to 94.
     */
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
                // Version 55 to 56: concatenating the int 0 yields the SQL text DEFAULT 0, which
                // every existing parameters row receives for this NOT NULL speaker-only flag.
                String sql = "ALTER TABLE parameters ADD COLUMN realtime_alerts_audio_speaker_only INTEGER NOT NULL DEFAULT " + 0;
                database.execSQL( sql );
                database.setTransactionSuccessful();
            } catch ( SQLException e ) {
                AppLog.logError( getLogTag(), "migrate exception during transaction ", e );
            } finally {
                database.endTransaction();
            }
        }
    };

    /**
     * Version 54 to 55 creates map_installation keyed by user_id, so the table holds at most one
     * row per user, and a second insert for the same user conflicts with the primary key.
     * download_id and error_code are NOT NULL with no default and must be given on every insert;
     * the other four columns are nullable TEXT.
     */
    static final Migration MIGRATION_54_55 = new Migration( 54, 55 ) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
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

    /**
     * Version 53 to 54 rebuilds parameters without the three harshAccelerationMinDelta variants
     * added at 43 to 44, and with a single harshAccelerationMinDelta plus
     * harshAccelerationWindowLength. Neither new column is in the INSERT list, so each copied row
     * takes their defaults, 8 and 2. The values in the dropped variants are discarded with
     * tmp_parameters.
     */
    static final Migration MIGRATION_53_54 = new Migration( 53, 54 ) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                // Renaming first frees the name parameters for the new table while the current
                // rows stay readable as tmp_parameters for the copy two statements later.
                database.execSQL("ALTER TABLE parameters RENAME TO tmp_parameters");
                AppLog.logIfInitialized( getLogTag(), "Renamed parameters to tmp_parameters" );

                database.execSQL( "CREATE TABLE IF NOT EXISTS parameters (id INTEGER NOT NULL, timestamp INTEGER NOT NULL, fatigue_minutes INTEGER NOT NULL, overspeeding_percentage REAL NOT NULL, safetynex_threshold_1 INTEGER NOT NULL, safetynex_threshold_2 INTEGER NOT NULL, distraction_speed_threshold REAL NOT NULL, location_lifetime INTEGER NOT NULL, realtime_alerts INTEGER NOT NULL, realtime_alerts_audio INTEGER NOT NULL, realtime_alerts_visual INTEGER NOT NULL, benchmark_distance INTEGER NOT NULL, android_latest_version TEXT, android_supported_version TEXT, android_playstore_link TEXT, mileage_manager INTEGER NOT NULL, harshAccelerationMinDelta REAL NOT NULL DEFAULT 8, harshAccelerationMaxDelta REAL NOT NULL, harshAccelerationMinSpeed REAL NOT NULL, harshAccelerationLocationThreshold REAL NOT NULL, harshAccelerationStartupDuration REAL NOT NULL, harshAccelerationWindowLength INTEGER NOT NULL DEFAULT 2, harshAccelerationCooldownDuration REAL NOT NULL, locationLifetimeThreshold INTEGER NOT NULL, locationAccuracyThreshold INTEGER NOT NULL, locationSpeedThreshold REAL NOT NULL, locationDistanceThreshold REAL NOT NULL, repeat_crash_time_tolerance INTEGER NOT NULL, drivingSessionMaxDuration INTEGER NOT NULL, maps_mode TEXT, default_expense_code TEXT, default_expense_symbol TEXT, default_expense_num REAL NOT NULL, audioAlertTimeToLive INTEGER NOT NULL, rewardsAvailable INTEGER NOT NULL, drivingValidationThreshold INTEGER NOT NULL, drivingInvalidationThreshold INTEGER NOT NULL, deviceMotionDataCollectorEnabled INTEGER NOT NULL, displayWorkingHoursNotification INTEGER NOT NULL, PRIMARY KEY(id))" );
                AppLog.logIfInitialized( getLogTag(), "created parameters for version 54" );

                // Both lists name the same columns in the same order, so each old value lands in
                // the column of the same name. Columns of the new table not named here start at
                // their declared defaults.
                database.execSQL( "INSERT INTO parameters(id, timestamp, fatigue_minutes, overspeeding_percentage, safetynex_threshold_1, safetynex_threshold_2, distraction_speed_threshold, location_lifetime, realtime_alerts, realtime_alerts_audio, realtime_alerts_visual, benchmark_distance, android_latest_version, android_supported_version, android_playstore_link, mileage_manager, harshAccelerationMaxDelta, harshAccelerationMinSpeed, harshAccelerationLocationThreshold, harshAccelerationStartupDuration, harshAccelerationCooldownDuration, locationLifetimeThreshold, locationAccuracyThreshold, locationSpeedThreshold, locationDistanceThreshold, repeat_crash_time_tolerance, drivingSessionMaxDuration, maps_mode, default_expense_code, default_expense_symbol, default_expense_num, audioAlertTimeToLive, rewardsAvailable, drivingValidationThreshold, drivingInvalidationThreshold, deviceMotionDataCollectorEnabled, displayWorkingHoursNotification) SELECT id, timestamp, fatigue_minutes, overspeeding_percentage, safetynex_threshold_1, safetynex_threshold_2, distraction_speed_threshold, location_lifetime, realtime_alerts, realtime_alerts_audio, realtime_alerts_visual, benchmark_distance, android_latest_version, android_supported_version, android_playstore_link, mileage_manager, harshAccelerationMaxDelta, harshAccelerationMinSpeed, harshAccelerationLocationThreshold, harshAccelerationStartupDuration, harshAccelerationCooldownDuration, locationLifetimeThreshold, locationAccuracyThreshold, locationSpeedThreshold, locationDistanceThreshold, repeat_crash_time_tolerance, drivingSessionMaxDuration, maps_mode, default_expense_code, default_expense_symbol, default_expense_num, audioAlertTimeToLive, rewardsAvailable, drivingValidationThreshold, drivingInvalidationThreshold, deviceMotionDataCollectorEnabled, displayWorkingHoursNotification from tmp_parameters" );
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

    /**
     * Version 52 to 53 rebuilds driving_session_log so that it carries a foreign key to
     * driving_session(id) with ON DELETE CASCADE. SQLite cannot attach a foreign key to an
     * existing column with ALTER TABLE, hence the rename, create and copy. This step catches
     * Exception rather than only SQLException, so any exception from the body is logged and not
     * rethrown.
     */
    static final Migration MIGRATION_52_53 = new Migration( 52, 53 ) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                database.execSQL("ALTER TABLE driving_session_log RENAME TO tmp_driving_session_log");
                AppLog.logIfInitialized( getLogTag(), "Renamed driving_session_log to tmp_driving_session_log" );

                database.execSQL( "CREATE TABLE IF NOT EXISTS driving_session_log (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, timestamp INTEGER NOT NULL, elapsed_timestamp INTEGER NOT NULL, event_type TEXT, event_type_detail TEXT, driving_session_id TEXT, is_synced INTEGER NOT NULL, distance_to_previous_drivingevent REAL NOT NULL, speed_method INTEGER NOT NULL, ehorizon_data BLOB, locationlatitude REAL, locationlongitude REAL, locationprovider TEXT, locationspeed REAL, locationaltitude REAL, locationbearing REAL, locationaccuracy REAL, locationtime INTEGER, locationelapsedRealTime INTEGER, safetyNexEngineSate INTEGER, JourneyState INTEGER, bIsAutoStartDetection INTEGER, bIsAutoStopDetection INTEGER, fRisk REAL, mTalert_iVisualAlert INTEGER, mTalert_iTonesRiskAlert INTEGER, mTalert_TextToSpeech TEXT, mSpeedLimit_Visual INTEGER, mITone_SpeedLimit INTEGER, mTalert_iNxAlertValue INTEGER, mAlertId INTEGER, sensorX REAL, sensorY REAL, sensorZ REAL, sensorgravity_X REAL, sensorgravity_Y REAL, sensorgravity_Z REAL, sensornormalised_X REAL, sensornormalised_Y REAL, sensornormalised_Z REAL, sensoraccuracy INTEGER, sensorsensorName TEXT, locationAvailable INTEGER, timeSinceLastLocation INTEGER, bestProvider TEXT, highAccuracyProviders TEXT, satelliteProviderEnabled INTEGER, networkProviderEnabled INTEGER, satelliteStatus TEXT, satelliteSystem TEXT, satelliteCount INTEGER, satelliteInFixCount INTEGER, FOREIGN KEY(driving_session_id) REFERENCES driving_session(id) ON UPDATE NO ACTION ON DELETE CASCADE )" );
                AppLog.logIfInitialized( getLogTag(), "created driving_session_log for version 53" );

                // Renaming a table keeps its indexes under their old names, now attached to
                // tmp_driving_session. Dropping this one frees the name, so the CREATE INDEX below
                // does not collide with it; the old index would go with tmp_driving_session
                // anyway.
                database.execSQL( "DROP INDEX IF EXISTS index_driving_session_log_driving_session_id" );
                AppLog.logIfInitialized( getLogTag(), "drop existing driving_session_log index for version 52" );

                // Created before the copy, so the index is filled as the rows are inserted rather
                // than built afterwards.
                database.execSQL( "CREATE INDEX index_driving_session_log_driving_session_id ON driving_session_log (driving_session_id)" );
                AppLog.logIfInitialized( getLogTag(), "created driving_session_log index for version 53" );

                // Each listed column sits in the same position on both sides, so values move one
                // to one. Ids are included, so existing log rows keep their ids.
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

    /**
     * Version 51 to 52 adds ehorizon_data as a nullable BLOB with no default, so log rows written
     * earlier read NULL. Exception, not only SQLException, is caught here.
     */
    static final Migration MIGRATION_51_52 = new Migration( 51, 52 ) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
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

    /**
     * Version 50 to 51 rebuilds parameters without has_beacons and use_activity_transition. Every
     * other column of the version 50 table, displayWorkingHoursNotification from 49 to 50
     * included, is created again and copied. The two dropped columns' values go away with
     * tmp_parameters.
     */
    static final Migration MIGRATION_50_51 = new Migration( 50, 51 ) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                database.execSQL("ALTER TABLE parameters RENAME TO tmp_parameters");
                AppLog.logIfInitialized( getLogTag(), "Renamed parameters to tmp_parameters" );

                database.execSQL( "CREATE TABLE IF NOT EXISTS parameters (id INTEGER NOT NULL, timestamp INTEGER NOT NULL, fatigue_minutes INTEGER NOT NULL, overspeeding_percentage REAL NOT NULL, safetynex_threshold_1 INTEGER NOT NULL, safetynex_threshold_2 INTEGER NOT NULL, distraction_speed_threshold REAL NOT NULL, location_lifetime INTEGER NOT NULL, realtime_alerts INTEGER NOT NULL, realtime_alerts_audio INTEGER NOT NULL, realtime_alerts_visual INTEGER NOT NULL, benchmark_distance INTEGER NOT NULL, android_latest_version TEXT, android_supported_version TEXT, android_playstore_link TEXT, mileage_manager INTEGER NOT NULL, harshAccelerationMaxDelta REAL NOT NULL, harshAccelerationMinSpeed REAL NOT NULL, harshAccelerationLocationThreshold REAL NOT NULL, harshAccelerationStartupDuration REAL NOT NULL, harshAccelerationCooldownDuration REAL NOT NULL, locationLifetimeThreshold INTEGER NOT NULL, locationAccuracyThreshold INTEGER NOT NULL, locationSpeedThreshold REAL NOT NULL, locationDistanceThreshold REAL NOT NULL, repeat_crash_time_tolerance INTEGER NOT NULL, drivingSessionMaxDuration INTEGER NOT NULL, maps_mode TEXT, default_expense_code TEXT, default_expense_symbol TEXT, default_expense_num REAL NOT NULL, audioAlertTimeToLive INTEGER NOT NULL, rewardsAvailable INTEGER NOT NULL, harshAccelerationMinDeltaFromStop REAL NOT NULL, harshAccelerationMinDeltaInJourney REAL NOT NULL, harshAccelerationMinDeltaLimitedSatellites REAL NOT NULL, drivingValidationThreshold INTEGER NOT NULL, drivingInvalidationThreshold INTEGER NOT NULL, deviceMotionDataCollectorEnabled INTEGER NOT NULL, displayWorkingHoursNotification INTEGER NOT NULL, PRIMARY KEY(id))" );
                AppLog.logIfInitialized( getLogTag(), "created parameters for version 51" );

                // Same column list on both sides in the same order, so each value is copied to the
                // column of the same name; the two dropped columns are simply not read.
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

    /**
     * Version 49 to 50 adds displayWorkingHoursNotification as a NOT NULL flag, 0 in existing
     * parameters rows; the later rebuilds at 50 to 51 and 53 to 54 carry it forward.
     */
    static final Migration MIGRATION_49_50 = new Migration( 49, 50 ) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                database.execSQL( "ALTER TABLE parameters ADD COLUMN displayWorkingHoursNotification INTEGER NOT NULL DEFAULT 0" );
                database.setTransactionSuccessful();
            } catch ( SQLException e ) {
                AppLog.logError( getLogTag(), "migrate exception during transaction ", e );
            } finally {
                database.endTransaction();
            }
        }
    };

    // ---- steps formerly in DatabaseMigrations.5.java ----


    static final Migration migration48To49 = new Migration(48, 49) {

        // Version 48 to 49 rebuilds parameters without harsh_acceleration_g_force,
        // harsh_acceleration_duration, benchmark_end, voice_assist and harshAccelerationMinDelta,
        // all present in the version 48 table. Their values are not copied and are gone once
        // tmp_parameters is dropped.
        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            // Every migration here follows the same pattern. db.setTransactionSuccessful() is reached only when every
            // statement before it succeeded, and db.endTransaction() runs in all cases. A failing statement
            // throws SQLException, which is logged and not rethrown.
            db.beginTransaction();
            try {
                db.execSQL("ALTER TABLE parameters RENAME TO tmp_parameters");
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(),"Renamed parameters to tmp_parameters");

                db.execSQL("CREATE TABLE IF NOT EXISTS parameters (id INTEGER NOT NULL, timestamp INTEGER NOT NULL, fatigue_minutes INTEGER NOT NULL, overspeeding_percentage REAL NOT NULL, safetynex_threshold_1 INTEGER NOT NULL, safetynex_threshold_2 INTEGER NOT NULL, distraction_speed_threshold REAL NOT NULL, location_lifetime INTEGER NOT NULL, realtime_alerts INTEGER NOT NULL, realtime_alerts_audio INTEGER NOT NULL, realtime_alerts_visual INTEGER NOT NULL, benchmark_distance INTEGER NOT NULL, has_beacons INTEGER NOT NULL, use_activity_transition INTEGER NOT NULL, android_latest_version TEXT, android_supported_version TEXT, android_playstore_link TEXT, mileage_manager INTEGER NOT NULL, harshAccelerationMaxDelta REAL NOT NULL, harshAccelerationMinSpeed REAL NOT NULL, harshAccelerationLocationThreshold REAL NOT NULL, harshAccelerationStartupDuration REAL NOT NULL, harshAccelerationCooldownDuration REAL NOT NULL, locationLifetimeThreshold INTEGER NOT NULL, locationAccuracyThreshold INTEGER NOT NULL, locationSpeedThreshold REAL NOT NULL, locationDistanceThreshold REAL NOT NULL, repeat_crash_time_tolerance INTEGER NOT NULL, drivingSessionMaxDuration INTEGER NOT NULL, maps_mode TEXT, default_expense_code TEXT, default_expense_symbol TEXT, default_expense_num REAL NOT NULL, audioAlertTimeToLive INTEGER NOT NULL, rewardsAvailable INTEGER NOT NULL, harshAccelerationMinDeltaFromStop REAL NOT NULL, harshAccelerationMinDeltaInJourney REAL NOT NULL, harshAccelerationMinDeltaLimitedSatellites REAL NOT NULL, drivingValidationThreshold INTEGER NOT NULL, drivingInvalidationThreshold INTEGER NOT NULL, deviceMotionDataCollectorEnabled INTEGER NOT NULL, PRIMARY KEY(id))");
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(),"created parameters for version 49");

                // Every column of the new table is listed on both sides in the same order, so no
                // column relies on a default here; the five removed columns are left unread in
                // tmp_parameters.
                db.execSQL("INSERT INTO parameters(id, timestamp, fatigue_minutes, overspeeding_percentage, safetynex_threshold_1, safetynex_threshold_2, distraction_speed_threshold, location_lifetime, realtime_alerts, realtime_alerts_audio, realtime_alerts_visual, benchmark_distance, has_beacons, use_activity_transition, android_latest_version, android_supported_version, android_playstore_link, mileage_manager, harshAccelerationMaxDelta, harshAccelerationMinSpeed, harshAccelerationLocationThreshold, harshAccelerationStartupDuration, harshAccelerationCooldownDuration, locationLifetimeThreshold, locationAccuracyThreshold, locationSpeedThreshold, locationDistanceThreshold, repeat_crash_time_tolerance, drivingSessionMaxDuration, maps_mode, default_expense_code, default_expense_symbol, default_expense_num, audioAlertTimeToLive, rewardsAvailable, harshAccelerationMinDeltaFromStop, harshAccelerationMinDeltaInJourney, harshAccelerationMinDeltaLimitedSatellites, drivingValidationThreshold, drivingInvalidationThreshold, deviceMotionDataCollectorEnabled) SELECT id, timestamp, fatigue_minutes, overspeeding_percentage, safetynex_threshold_1, safetynex_threshold_2, distraction_speed_threshold, location_lifetime, realtime_alerts, realtime_alerts_audio, realtime_alerts_visual, benchmark_distance, has_beacons, use_activity_transition, android_latest_version, android_supported_version, android_playstore_link, mileage_manager, harshAccelerationMaxDelta, harshAccelerationMinSpeed, harshAccelerationLocationThreshold, harshAccelerationStartupDuration, harshAccelerationCooldownDuration, locationLifetimeThreshold, locationAccuracyThreshold, locationSpeedThreshold, locationDistanceThreshold, repeat_crash_time_tolerance, drivingSessionMaxDuration, maps_mode, default_expense_code, default_expense_symbol, default_expense_num, audioAlertTimeToLive, rewardsAvailable, harshAccelerationMinDeltaFromStop, harshAccelerationMinDeltaInJourney, harshAccelerationMinDeltaLimitedSatellites, drivingValidationThreshold, drivingInvalidationThreshold, deviceMotionDataCollectorEnabled from tmp_parameters");
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(),"inserted data from tmp_parameters to parameters");

                db.execSQL("DROP TABLE tmp_parameters");
                db.setTransactionSuccessful();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 47 to 48 adds one column to each of two tables. Both are NOT NULL with default 0;
     * the parameters one is built by concatenating the int 0 onto the string.
     */
    static final Migration migration47To48 = new Migration(47, 48) {

        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                // Distraction rows already stored get created_date 0 rather than a time of
                // creation.
                db.execSQL("ALTER TABLE distraction_data ADD COLUMN created_date INTEGER NOT NULL DEFAULT 0");

                db.execSQL("ALTER TABLE parameters ADD COLUMN deviceMotionDataCollectorEnabled INTEGER NOT NULL DEFAULT " + 0);
                db.setTransactionSuccessful();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 46 to 47 creates distraction_session and distraction_data.
     * distraction_data.driving_session_id references distraction_session(id), not driving_session,
     * with ON DELETE CASCADE, and it may be NULL. The session table's sync_status defaults to 1,
     * while the data table's sync_status has no default and must be given on insert.
     */
    static final Migration migration46To47 = new Migration(46, 47) {

        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                db.execSQL("CREATE TABLE IF NOT EXISTS distraction_session (id TEXT NOT NULL, sync_status INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(id))");

                db.execSQL("CREATE TABLE IF NOT EXISTS distraction_data (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, driving_session_id TEXT, timestamp INTEGER NOT NULL, data_type TEXT, sync_status INTEGER NOT NULL, start_touch_timestamp INTEGER, stop_touch_timestamp INTEGER, sensor_ax REAL, sensor_ay REAL, sensor_az REAL, sensor_at INTEGER, sensor_rx REAL, sensor_ry REAL, sensor_rz REAL, sensor_tr INTEGER," +
                        " FOREIGN KEY(driving_session_id) REFERENCES distraction_session(id) ON UPDATE NO ACTION ON DELETE CASCADE )");

                // This CREATE INDEX has neither IF NOT EXISTS nor a DROP before it, so if an index
                // of this name already exists the statement throws and the step ends without being
                // marked successful.
                db.execSQL("CREATE INDEX index_distraction_data_driving_session_id ON distraction_data (driving_session_id)");
                db.setTransactionSuccessful();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 45 to 46 adds two NOT NULL thresholds, drivingValidationThreshold and
     * drivingInvalidationThreshold, both 3 in existing parameters rows.
     */
    static final Migration migration45To46 = new Migration(45, 46) {

        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                db.execSQL("ALTER TABLE parameters ADD COLUMN drivingValidationThreshold INTEGER NOT NULL DEFAULT 3");
                db.execSQL("ALTER TABLE parameters ADD COLUMN drivingInvalidationThreshold INTEGER NOT NULL DEFAULT 3");
                db.setTransactionSuccessful();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 44 to 45 adds the same seven nullable columns, six manual_* fields and origin, to
     * trips and then to driving_session: fourteen ALTERs in one transaction. Journeys stored
     * earlier read NULL for all seven.
     */
    static final Migration migration44To45 = new Migration(44, 45) {

        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                db.execSQL("ALTER TABLE trips ADD COLUMN manual_startAddress TEXT");
                db.execSQL("ALTER TABLE trips ADD COLUMN manual_finishAddress TEXT");
                db.execSQL("ALTER TABLE trips ADD COLUMN manual_distance REAL");
                db.execSQL("ALTER TABLE trips ADD COLUMN manual_notes TEXT");
                db.execSQL("ALTER TABLE trips ADD COLUMN origin TEXT");
                db.execSQL("ALTER TABLE trips ADD COLUMN manual_startTimestamp INTEGER");
                db.execSQL("ALTER TABLE trips ADD COLUMN manual_finishTimestamp INTEGER");

                db.execSQL("ALTER TABLE driving_session ADD COLUMN manual_startAddress TEXT");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN manual_finishAddress TEXT");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN manual_distance REAL");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN manual_notes TEXT");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN origin TEXT");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN manual_startTimestamp INTEGER");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN manual_finishTimestamp INTEGER");
                db.setTransactionSuccessful();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 43 to 44 adds three NOT NULL REAL thresholds whose defaults, 12.0, 10.0 and 16.5,
     * existing parameters rows receive; the 53 to 54 rebuild removes all three.
     */
    static final Migration migration43To44 = new Migration(43, 44) {

        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                db.execSQL("ALTER TABLE parameters ADD COLUMN harshAccelerationMinDeltaFromStop REAL NOT NULL DEFAULT 12.0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN harshAccelerationMinDeltaInJourney REAL NOT NULL DEFAULT 10.0");
                db.execSQL("ALTER TABLE parameters ADD COLUMN harshAccelerationMinDeltaLimitedSatellites REAL NOT NULL DEFAULT 16.5");
                db.setTransactionSuccessful();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 42 to 43 adds a REAL safe-distance and an INTEGER award count to each journey table,
     * nullable with no default. driving_session uses the summary prefix and trips uses summary_,
     * as with those tables' other summary columns.
     */
    static final Migration migration42To43 = new Migration(42, 43) {

        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                /**SAFE-DRIVE AND BRIGHT MILES*/
                db.execSQL("ALTER TABLE driving_session ADD COLUMN summarysafeMiles REAL");
                db.execSQL("ALTER TABLE driving_session ADD COLUMN summarybrightMilesAwarded INTEGER");

                db.execSQL("ALTER TABLE trips ADD COLUMN summary_safeMiles REAL");
                db.execSQL("ALTER TABLE trips ADD COLUMN summary_brightMilesAwarded INTEGER");

                db.setTransactionSuccessful();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 41 to 42 adds rewardsAvailable as a NOT NULL flag, 0 in existing rows; the later
     * parameters rebuilds keep it.
     */
    static final Migration migration41To42 = new Migration(41, 42) {

        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                db.execSQL("ALTER TABLE parameters ADD COLUMN rewardsAvailable INTEGER NOT NULL DEFAULT 0");
                db.setTransactionSuccessful();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 40 to 41 recreates parameters with the columns it already had, but redeclares as
     * REAL the six harshAcceleration* thresholds that 33 to 34 added as INTEGER; a copied 25 is
     * therefore stored as 25.0. The new table declares no DEFAULT clauses, so maps_mode loses its
     * 'HYBRID' default from 36 to 37, and later inserts must supply every NOT NULL column.
     */
    static final Migration migration40To41 = new Migration(40, 41) {

        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                db.execSQL("ALTER TABLE parameters RENAME TO tmp_parameters");
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(),"Renamed parameters to tmp_parameters");

                db.execSQL("CREATE TABLE IF NOT EXISTS parameters (id INTEGER NOT NULL, timestamp INTEGER NOT NULL, harsh_acceleration_g_force REAL NOT NULL, harsh_acceleration_duration INTEGER NOT NULL, fatigue_minutes INTEGER NOT NULL, overspeeding_percentage REAL NOT NULL, safetynex_threshold_1 INTEGER NOT NULL, safetynex_threshold_2 INTEGER NOT NULL, distraction_speed_threshold REAL NOT NULL, location_lifetime INTEGER NOT NULL, benchmark_end INTEGER NOT NULL, realtime_alerts INTEGER NOT NULL, realtime_alerts_audio INTEGER NOT NULL, realtime_alerts_visual INTEGER NOT NULL, voice_assist INTEGER NOT NULL, benchmark_distance INTEGER NOT NULL, has_beacons INTEGER NOT NULL, use_activity_transition INTEGER NOT NULL, android_latest_version TEXT, android_supported_version TEXT, android_playstore_link TEXT, mileage_manager INTEGER NOT NULL, harshAccelerationMinDelta REAL NOT NULL, harshAccelerationMaxDelta REAL NOT NULL, harshAccelerationMinSpeed REAL NOT NULL, harshAccelerationLocationThreshold REAL NOT NULL, harshAccelerationStartupDuration REAL NOT NULL, harshAccelerationCooldownDuration REAL NOT NULL, locationLifetimeThreshold INTEGER NOT NULL, locationAccuracyThreshold INTEGER NOT NULL, locationSpeedThreshold REAL NOT NULL, locationDistanceThreshold REAL NOT NULL, repeat_crash_time_tolerance INTEGER NOT NULL, drivingSessionMaxDuration INTEGER NOT NULL, maps_mode TEXT, default_expense_code TEXT, default_expense_symbol TEXT, default_expense_num REAL NOT NULL, audioAlertTimeToLive INTEGER NOT NULL, PRIMARY KEY(id))");
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(),"created parameters for version 41");

                // The columns are named on both sides, because the renamed table holds them in the
                // order the earlier ADD COLUMN steps appended them, not in the order created above.
                db.execSQL("INSERT INTO parameters(id, timestamp, harsh_acceleration_g_force, harsh_acceleration_duration, fatigue_minutes, overspeeding_percentage, safetynex_threshold_1, safetynex_threshold_2, distraction_speed_threshold, location_lifetime, benchmark_end, realtime_alerts, realtime_alerts_audio, realtime_alerts_visual, voice_assist, benchmark_distance, has_beacons, use_activity_transition, android_latest_version, android_supported_version, android_playstore_link, mileage_manager, harshAccelerationMinDelta, harshAccelerationMaxDelta, harshAccelerationMinSpeed, harshAccelerationLocationThreshold, harshAccelerationStartupDuration, harshAccelerationCooldownDuration, locationLifetimeThreshold, locationAccuracyThreshold, locationSpeedThreshold, locationDistanceThreshold, repeat_crash_time_tolerance, drivingSessionMaxDuration, maps_mode, default_expense_code, default_expense_symbol, default_expense_num, audioAlertTimeToLive) SELECT id, timestamp, harsh_acceleration_g_force, harsh_acceleration_duration, fatigue_minutes, overspeeding_percentage, safetynex_threshold_1, safetynex_threshold_2, distraction_speed_threshold, location_lifetime, benchmark_end, realtime_alerts, realtime_alerts_audio, realtime_alerts_visual, voice_assist, benchmark_distance, has_beacons, use_activity_transition, android_latest_version, android_supported_version, android_playstore_link, mileage_manager, harshAccelerationMinDelta, harshAccelerationMaxDelta, harshAccelerationMinSpeed, harshAccelerationLocationThreshold, harshAccelerationStartupDuration, harshAccelerationCooldownDuration, locationLifetimeThreshold, locationAccuracyThreshold, locationSpeedThreshold, locationDistanceThreshold, repeat_crash_time_tolerance, drivingSessionMaxDuration, maps_mode, default_expense_code, default_expense_symbol, default_expense_num, audioAlertTimeToLive FROM tmp_parameters");
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(),"inserted data from tmp_parameters to parameters");

                db.execSQL("DROP TABLE tmp_parameters");
                db.setTransactionSuccessful();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 39 to 40 adds audioAlertTimeToLive as NOT NULL with default 3000, which every
     * existing parameters row receives.
     */
    static final Migration migration39To40 = new Migration(39, 40) {

        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                db.execSQL("ALTER TABLE parameters  ADD COLUMN audioAlertTimeToLive INTEGER NOT NULL DEFAULT 3000");
                db.setTransactionSuccessful();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 38 to 39 adds scores_riskAlertCount to both journey tables as nullable INTEGER, so
     * earlier journeys read NULL.
     */
    static final Migration migration38To39 = new Migration(38, 39) {

        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                /************* drivingScores *******************/
                db.execSQL("ALTER TABLE driving_session  ADD COLUMN scores_riskAlertCount INTEGER");
                db.execSQL("ALTER TABLE trips  ADD COLUMN scores_riskAlertCount INTEGER");
                db.setTransactionSuccessful();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 37 to 38 adds the default expense code and symbol as nullable TEXT, and
     * default_expense_num as NOT NULL REAL with default 0, which existing rows receive.
     */
    static final Migration migration37To38 = new Migration(37, 38) {

        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                /*************Currency*******************/
                db.execSQL("ALTER TABLE parameters  ADD COLUMN default_expense_code TEXT");
                db.execSQL("ALTER TABLE parameters  ADD COLUMN default_expense_symbol TEXT");
                db.execSQL("ALTER TABLE parameters  ADD COLUMN default_expense_num REAL NOT NULL DEFAULT 0");
                db.setTransactionSuccessful();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 36 to 37 adds maps_mode to parameters and driving_session. The columns are nullable
     * but carry DEFAULT 'HYBRID', and SQLite gives existing rows the default, so every old row
     * reads 'HYBRID' rather than NULL.
     */
    static final Migration migration36To37 = new Migration(36, 37) {

        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                /*************MAP*******************/
                db.execSQL("ALTER TABLE parameters  ADD COLUMN maps_mode TEXT DEFAULT 'HYBRID'");
                db.execSQL("ALTER TABLE driving_session  ADD COLUMN maps_mode TEXT DEFAULT 'HYBRID'");
                db.setTransactionSuccessful();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 35 to 36: the default is built by appending LongIntervals.eightHoursMillis to the
     * string when migrate runs. Existing parameters rows therefore receive whatever that constant
     * holds at that moment, written into the SQL as a literal.
     */
    static final Migration migration35To36 = new Migration(35, 36) {

        @Override
        public void migrate(final SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                /*************DRIVING SESSION*******************/
                db.execSQL("ALTER TABLE parameters  ADD COLUMN drivingSessionMaxDuration INTEGER NOT NULL DEFAULT " + LongIntervals.eightHoursMillis);
                db.setTransactionSuccessful();
            } catch (final SQLException exception) {
                AppLog.logError(DatabaseMigrations.getLogTag(),"migrate exception during transaction ", exception);
            } finally {
                db.endTransaction();
            }
        }
    };

    // ---- steps formerly in DatabaseMigrations.6.java ----

    static final Migration MIGRATION_34_35 = new Migration(34, 35) {
        // Version 34 to 35 rebuilds driving_session, replacing the is_synced column with
        // sync_status. Every other column of version 34 is kept, the display address columns from
        // 31 to 32 included.
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                // Held in locals, so the rename, create, insert and drop statements below are all
                // assembled from the same two names.
                String oldTableName = "driving_session";
                String tmpTableName = "tmp_driving_session";

                // Renaming moves the current rows to tmp_driving_session and frees driving_session
                // for the create below.
                String sql = "ALTER TABLE " + oldTableName + " RENAME TO " + tmpTableName;
                db.execSQL(sql);
                AppLog.logIfInitialized(getLogTag(), "Renamed " + oldTableName + " to " + tmpTableName);

                // Same columns as the renamed table except that sync_status stands where is_synced
                // did. It is NOT NULL with no default, so the copy must produce a value for every
                // row.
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

                // sync_status is named last in the target list although it sits near the top of
                // the table. The list, not the table's column order, decides where each selected
                // value goes, and the final selected expression is the CASE that computes it.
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
                // The CASE converts the old flag: is_synced 0 gives sync_status 0, and any other
                // value, for example 1, gives 3. A NULL would also fall to ELSE and give 3, though
                // the version 34 table declares is_synced NOT NULL.
                db.execSQL(sql);
                AppLog.logIfInitialized(getLogTag(), "inserted data from " + tmpTableName + " to " + oldTableName);

                sql = "DROP TABLE " + tmpTableName;
                db.execSQL(sql);

                db.setTransactionSuccessful();
            } catch (SQLException e) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", e);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 33 to 34 adds ten NOT NULL parameters columns. The six harshAcceleration* thresholds
     * are INTEGER here with defaults 8, 25, 15, 5, 5 and 20; the 40 to 41 rebuild later retypes
     * them to REAL. The location thresholds default to 1000.0, 1000.0, 50 and 600000. This step
     * catches Exception, not only SQLException.
     */
    static final Migration MIGRATION_33_34 = new Migration(33, 34) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                // sql is reassigned before each execSQL. A throw from any of the ten statements
                // skips the rest, so the columns after the failing one are never attempted.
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

                sql = "ALTER TABLE parameters  ADD COLUMN locationDistanceThreshold REAL NOT NULL DEFAULT 1000.0";
                db.execSQL(sql);

                sql = "ALTER TABLE parameters  ADD COLUMN locationSpeedThreshold REAL NOT NULL DEFAULT 1000.0";
                db.execSQL(sql);

                sql = "ALTER TABLE parameters  ADD COLUMN locationAccuracyThreshold INTEGER NOT NULL DEFAULT 50";
                db.execSQL(sql);

                sql = "ALTER TABLE parameters  ADD COLUMN locationLifetimeThreshold INTEGER NOT NULL DEFAULT 600000";
                db.execSQL(sql);

                db.setTransactionSuccessful();
            } catch (Exception e) {
                AppLog.logError(getLogTag(), "Exception during migration transaction ", e);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 32 to 33 adds repeat_crash_time_tolerance as NOT NULL with default 10000, which
     * every existing parameters row receives.
     */
    static final Migration MIGRATION_32_33 = new Migration(32, 33) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                String sql = "ALTER TABLE parameters  ADD COLUMN repeat_crash_time_tolerance INTEGER NOT NULL DEFAULT 10000";
                db.execSQL(sql);

                db.setTransactionSuccessful();
            } catch (SQLException e) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", e);
            } finally {
                db.endTransaction();
            }
        }
    };

    /**
     * Version 31 to 32 adds display start and end address columns as nullable TEXT. They are
     * spelled summarydisplay… on driving_session and summary_display… on trips, to match each
     * table's existing summary names.
     */
    static final Migration MIGRATION_31_32 = new Migration(31, 32) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();
            try {
                String sql = "ALTER TABLE driving_session  ADD COLUMN summarydisplayStartAddress TEXT";
                db.execSQL(sql);

                sql = "ALTER TABLE driving_session  ADD COLUMN summarydisplayEndAddress TEXT";
                db.execSQL(sql);

                sql = "ALTER TABLE trips  ADD COLUMN summary_displayStartAddress TEXT";
                db.execSQL(sql);

                sql = "ALTER TABLE trips  ADD COLUMN summary_displayEndAddress TEXT";
                db.execSQL(sql);

                db.setTransactionSuccessful();
            } catch (SQLException e) {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", e);
            } finally {
                db.endTransaction();
            }
        }
    };

    // ---- steps formerly in DatabaseMigrations.7.java ----


  static final Migration MIGRATION_29_30 =
      new Migration(29, 30) {
        // Version 29 to 30 adds classificationMethod to both journey tables as nullable TEXT with
        // DEFAULT 'DEFAULT'. SQLite fills existing rows with that string, so no old row reads
        // NULL. This step catches Exception rather than only SQLException.
        @Override
        public void migrate(SupportSQLiteDatabase db) {
          db.beginTransaction();
          try {
            db.execSQL(
                "ALTER TABLE driving_session "
                    + " ADD COLUMN classificationMethod TEXT DEFAULT 'DEFAULT'");
            db.execSQL(
                "ALTER TABLE trips "
                    + " ADD COLUMN classificationMethod TEXT DEFAULT 'DEFAULT'");
            db.setTransactionSuccessful();
          } catch (Exception e) {
            AppLog.logError(getLogTag(), "Exception during migration transaction ", e);
          } finally {
            db.endTransaction();
          }
        }
      };

  // Rebuilds driving_session with the version 31 schema and drops driving_session_parameters.
  static final Migration MIGRATION_30_31 =
      new Migration(30, 31) {
        // Removes six per-session copies of settings from driving_session by leaving them out of
        // the new table: ecoHardAccelerationGForceThreshold, ecoHardAccelerationMinDuration,
        // fatigueThresholdMinutes, speedingThresholdPercent, distractionSpeedThreshold and
        // locationLifetime. Their values are discarded with tmp_driving_session. The step then
        // drops driving_session_parameters in the same transaction.
        @Override
        public void migrate(SupportSQLiteDatabase db) {
          db.beginTransaction();
          try {
            AppLog.logIfInitialized(getLogTag(), "migrate 30-31: start migration");
            db.execSQL("ALTER TABLE driving_session RENAME TO tmp_driving_session");
            AppLog.logIfInitialized(
                getLogTag(), "Renamed driving_session to tmp_driving_session");
            // is_synced stays NOT NULL with no default, so it has to be among the copied columns;
            // 34 to 35 later replaces it with sync_status.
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
            // Both lists name the same columns in the same order, the start and end
            // previous-activity columns included, so each value lands in the column of the same
            // name.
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
            db.execSQL("DROP TABLE tmp_driving_session");
            AppLog.logIfInitialized(getLogTag(), "Deleted tmp_driving_session");
            // DROP TABLE without IF EXISTS needs driving_session_parameters to be present. If it
            // is missing the statement throws, setTransactionSuccessful is skipped, and the
            // driving_session rebuild above is not kept either.
            db.execSQL("DROP TABLE driving_session_parameters");
            AppLog.logIfInitialized(getLogTag(), "Deleted driving_session_parameters");
            db.setTransactionSuccessful();
          } catch (Exception e) {
            AppLog.logError(getLogTag(), "Exception during migration transaction ", e);
          } finally {
            db.endTransaction();
          }
        }
      };

    // ---- steps formerly in DatabaseMigrations.8.java ----



    static final Migration MIGRATION_28_29 = new Migration(28, 29) {
        // Version 28 to 29 runs two independent transactions: the first rebuilds driving_session
        // with renamed score columns, and the second adds alert columns to trips. Both catch
        // Exception, and the second starts whether or not the first was marked successful.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(), "migrate 28-29: start migration");
                database.execSQL("ALTER TABLE driving_session RENAME TO tmp_driving_session");
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(), "Renamed driving_session to tmp_driving_session");
                // The new shape adds forty-two scores_* alert columns and the start and end
                // previous-activity trigger columns, none of which are read from the old table. It
                // also renames five score columns by putting an underscore after scores.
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
                database.execSQL(createTableQuery);
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(), "created driving_session for version 29");
                // Target list for the copy. It leaves out the forty-two scores_* alert columns and
                // both previous-activity columns, so these start as NULL in every copied session.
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

                // Values match attachColumns by position. Five source columns are read under their
                // version 28 names: scoresdistractionCount, scoresfatigueDurationMinutes,
                // scorestimePercentSpeeding and scoresharshAccelerationEventCount gain an
                // underscore, and scoresnexyadGradePercent feeds scores_valtarioGradePercent. The
                // AS aliases only document that pairing.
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

                database.execSQL(insertQuery);
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(), "inserted data from tmp_driving_session to driving_session");
                database.execSQL("DROP TABLE tmp_driving_session");
                AppLog.logIfInitialized(DatabaseMigrations.getLogTag(), "Deleted tmp_driving_session");
                database.setTransactionSuccessful();
            } catch (Exception e) {
                AppLog.logError(DatabaseMigrations.getLogTag(), "Exception during migration transaction ", e);
            } finally {
                database.endTransaction();

            }
            // Begins after the first transaction has fully ended, marked or not, so a failed
            // driving_session rebuild does not stop the trips columns below from being attempted.
            database.beginTransaction();
            try {
                // Forty-two names, an alertCode and a count for each of twenty-one alert kinds. It
                // is the same set that the rebuilt driving_session table declares.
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
                // One ALTER per name, forty-two in all; the first runs ALTER TABLE trips ADD
                // COLUMN scores_animal_alertCode INTEGER DEFAULT 0. Because each column carries
                // DEFAULT 0, existing trips read 0 for every alert column, while the matching
                // driving_session columns read NULL in copied sessions.
                for (String column : columnsToAdd) {
                    String query = "ALTER TABLE " + tableName + " ADD COLUMN " + column + " INTEGER DEFAULT 0";
                    database.execSQL(query);
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                AppLog.logError(DatabaseMigrations.getLogTag(), "Exception during migration transaction ", e);
            } finally {
                database.endTransaction();
            }
        }
    };

    /**
     * Version 27 to 28 adds elapsed_timestamp to driving_session_log as NOT NULL with default 0,
     * so existing log rows read 0 rather than a measured elapsed time. This step catches
     * Exception.
     */
    static final Migration MIGRATION_27_28 = new Migration(27, 28) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                database.execSQL(
                        "ALTER TABLE driving_session_log " +
                                " ADD COLUMN elapsed_timestamp INTEGER NOT NULL DEFAULT 0"
                );
                database.setTransactionSuccessful();
            } catch (Exception e) {
                AppLog.logError(DatabaseMigrations.getLogTag(), "Exception during migration transaction ", e);
            } finally {
                database.endTransaction();
            }
        }
    };

    /**
     * Version 26 to 27 adds twenty-four columns to driving_session, one ALTER each, all in one
     * transaction. They are four user fields, four app and Android version fields, three start and
     * three end trigger fields, and five battery fields each for start and end. Only the two
     * version numbers are NOT NULL, so only they carry defaults.
     */
    static final Migration MIGRATION_26_27 = new Migration(26, 27) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN user_id TEXT"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN user_email TEXT"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN user_fleet_id TEXT"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN user_vehicle_id TEXT"
                );
                // Sessions already stored receive app_version_code 352, a fixed literal, not the
                // version of the app performing the upgrade.
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN app_version_code INTEGER NOT NULL DEFAULT 352"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN app_version_name TEXT"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN android_version_release TEXT"
                );
                // The default is the device's Build.VERSION.SDK_INT, concatenated into the SQL
                // when migrate runs. Every existing session therefore gets the Android API level
                // at upgrade time, which can differ from the level when that session was recorded.
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN android_version_number INTEGER NOT NULL DEFAULT " + Build.VERSION.SDK_INT
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN start_driving_trigger_type TEXT"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN start_driving_trigger_confidence INTEGER"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN start_driving_trigger_activity TEXT"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN end_driving_trigger_type TEXT"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN end_driving_trigger_confidence INTEGER"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN end_driving_trigger_activity TEXT"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN start_battery_info_raw_level INTEGER"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN start_battery_info_battery_scale REAL"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN start_battery_info_battery_level REAL"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN start_battery_info_status_code INTEGER"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN start_battery_info_status_description TEXT"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN end_battery_info_raw_level INTEGER"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN end_battery_info_battery_scale REAL"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN end_battery_info_battery_level REAL"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN end_battery_info_status_code INTEGER"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN end_battery_info_status_description TEXT"
                );
                database.setTransactionSuccessful();
            } catch (Exception e) {
                AppLog.logError(DatabaseMigrations.getLogTag(), "Exception during migration transaction ", e);
            } finally {
                database.endTransaction();
            }
        }
    };

    /**
     * Version 25 to 26 adds gps_turned_on to trips as NOT NULL with default 0, so existing trips
     * read 0. The catch here takes Exception.
     */
    static final Migration MIGRATION_25_26 = new Migration(25, 26) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try {
                database.execSQL(
                        "ALTER TABLE trips " +
                                " ADD COLUMN gps_turned_on INTEGER NOT NULL DEFAULT 0"
                );
                database.setTransactionSuccessful();
            } catch (Exception e) {
                AppLog.logError(DatabaseMigrations.getLogTag(), "Exception during migration transaction ", e);
            } finally {
                database.endTransaction();
            }
        }
    };

    /**
     * Version 24 to 25 adds two NOT NULL settings to parameters, distraction_speed_threshold 10
     * and location_lifetime 3000. It then adds nullable per-session copies of them to
     * driving_session, which read NULL for existing sessions; 30 to 31 later removes those two
     * driving_session columns.
     */
    static final Migration MIGRATION_24_25 = new Migration(24, 25) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            database.beginTransaction();
            try {
                database.execSQL(
                        "ALTER TABLE parameters " +
                                " ADD COLUMN distraction_speed_threshold REAL NOT NULL DEFAULT 10"
                );
                database.execSQL(
                        "ALTER TABLE parameters " +
                                " ADD COLUMN location_lifetime INTEGER NOT NULL DEFAULT 3000"
                );

                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN distractionSpeedThreshold REAL"
                );
                database.execSQL(
                        "ALTER TABLE driving_session " +
                                " ADD COLUMN locationLifetime INTEGER"
                );
                database.setTransactionSuccessful();
            } catch (SQLException e) {
                AppLog.logError(DatabaseMigrations.getLogTag(), "migrate exception during transaction ", e);
            } finally {
                database.endTransaction();
            }
        }
    };

    // ---- steps formerly in DatabaseMigrations.9.java ----


	static String getLogTag()
	{
		// Package-private accessor that reads the static TAG on each call, so migration bodies
		// logging through it use the same tag as code naming TAG directly.
		return TAG;
	}

	/**
	 * Passes its arguments unchanged to executeAddColumn. The column name is pColumnName followed
	 * directly by pColumnSuffix, with no separator, so callers pass a prefix in pColumnName:
	 * summary_environment_ with overall gives summary_environment_overall. Any SQLException from
	 * the ALTER propagates to the caller's catch.
	 */
	static void addColumn(SupportSQLiteDatabase pDb, String pTableName, String pColumnName, String pColumnSuffix, String pColumnType,
			String pExtra) {
		executeAddColumn(pDb, pTableName, pColumnName, pColumnSuffix, pColumnType, pExtra);
	}

	/**
	 * Builds ALTER TABLE table ADD COLUMN prefixsuffix type, appends a space and pExtra when it is
	 * non-null, logs the command, then executes it. Because logging comes first, a failing ALTER
	 * still shows in the log before its exception propagates. For example, trips,
	 * summary_environment_, motorway_duration, INTEGER and null run ALTER TABLE trips ADD COLUMN
	 * summary_environment_motorway_duration INTEGER.
	 */
	private static void executeAddColumn(SupportSQLiteDatabase pDb, String pTableName, String pColumnName,
			String pColumnSuffix, String pColumnType, String pExtra) throws SQLException{
		// Locale.ENGLISH fixes the formatting locale, so the statement does not depend on the
		// device's default locale. A StringBuilder holds the result so that the optional extra can
		// be appended.
		StringBuilder anAlterCmd = new StringBuilder(String.format(Locale.ENGLISH,"ALTER TABLE %s ADD COLUMN %s%s %s",pTableName,pColumnName,pColumnSuffix,pColumnType));
		// A null pExtra adds nothing, which leaves a nullable column with no default. A non-null
		// one, such as NOT NULL DEFAULT 0, follows the type after a single space.
		if(pExtra != null)
		{
			anAlterCmd.append(' ').append(pExtra);
		}

		AppLog.logIfInitialized(TAG, "addColumns "+anAlterCmd);
		pDb.execSQL(anAlterCmd.toString());
	}

	/**
	 * Version 5 to 6 adds four nullable INTEGER alert counts to driving_session and
	 * mTalert_iNxAlertValue to driving_session_log. None has a default, so earlier rows read NULL.
	 */
	static final Migration MIGRATION_5_6 = new Migration(5, 6) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				database.execSQL("ALTER TABLE driving_session ADD COLUMN summarysafetyNexAlertCount INTEGER");
				database.execSQL("ALTER TABLE driving_session ADD COLUMN summarysafetyNexGreenAlertCount INTEGER");
				database.execSQL("ALTER TABLE driving_session ADD COLUMN summarysafetyNexAmberAlertCount INTEGER");
				database.execSQL("ALTER TABLE driving_session ADD COLUMN summarysafetyNexRedAlertCount INTEGER");

				database.execSQL("ALTER TABLE driving_session_log  ADD COLUMN mTalert_iNxAlertValue INTEGER");

				database.setTransactionSuccessful();
			} catch (SQLException pException)
			{
				AppLog.logError(getLogTag(), "migrate exception during transaction ", pException);
			} finally
			{
				database.endTransaction();
			}
		}
	};

	/**
	 * Version 6 to 7 adds distance_to_previous_drivingevent as NOT NULL with default 0, and
	 * creates parameters with eight NOT NULL columns. Those eight come first in the table's
	 * physical order, and later ADD COLUMN steps append after them in version order.
	 */
	static final Migration MIGRATION_6_7 = new Migration(6, 7) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				database.execSQL("ALTER TABLE driving_session_log  ADD COLUMN distance_to_previous_drivingevent REAL NOT NULL DEFAULT 0");

				database.execSQL("CREATE TABLE IF NOT EXISTS parameters (id INTEGER NOT NULL, timestamp INTEGER NOT NULL, harsh_acceleration_g_force REAL NOT NULL, harsh_acceleration_duration INTEGER NOT NULL, fatigue_minutes INTEGER NOT NULL, overspeeding_percentage REAL NOT NULL, safetynex_threshold_1 INTEGER NOT NULL, safetynex_threshold_2 INTEGER NOT NULL, PRIMARY KEY(id))");
				database.setTransactionSuccessful();
			} catch (SQLException pException)
			{
				AppLog.logError(getLogTag(), "migrate exception during transaction ", pException);
			} finally
			{
				database.endTransaction();
			}
		}
	};

	/**
	 * Version 7 to 8 adds speed_method as NOT NULL with default -1, so log rows written earlier
	 * hold -1 rather than a method number.
	 */
	static final Migration MIGRATION_7_8 = new Migration(7, 8) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				database.execSQL("ALTER TABLE driving_session_log  ADD COLUMN speed_method INTEGER NOT NULL DEFAULT -1 ");

				database.setTransactionSuccessful();
			} catch (SQLException pException)
			{
				AppLog.logError(getLogTag(), "migrate exception during transaction ", pException);
			} finally
			{
				database.endTransaction();
			}
		}
	};

	/**
	 * Version 8 to 9 adds summarytotalDistance as nullable REAL with DEFAULT 0. SQLite gives
	 * existing sessions the default, 0, rather than NULL.
	 */
	static final Migration MIGRATION_8_9 = new Migration(8, 9) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				database.execSQL("ALTER TABLE driving_session  ADD COLUMN summarytotalDistance REAL DEFAULT 0 ");

				database.setTransactionSuccessful();
			} catch (SQLException pException)
			{
				AppLog.logError(getLogTag(), "migrate exception during transaction ", pException);
			} finally
			{
				database.endTransaction();
			}
		}
	};

	/**
	 * Version 9 to 10 adds ten provider and satellite columns to driving_session_log, all
	 * nullable. The six INTEGER ones carry defaults that old rows receive: 1 for locationAvailable
	 * and both provider-enabled flags, and 0 for timeSinceLastLocation, satelliteCount and
	 * satelliteInFixCount. The four TEXT columns read NULL.
	 */
	static final Migration MIGRATION_9_10 = new Migration(9, 10) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				database.execSQL("ALTER TABLE driving_session_log  ADD COLUMN locationAvailable INTEGER DEFAULT 1 ");
				database.execSQL("ALTER TABLE driving_session_log  ADD COLUMN timeSinceLastLocation INTEGER DEFAULT 0 ");
				database.execSQL("ALTER TABLE driving_session_log  ADD COLUMN bestProvider TEXT ");
				database.execSQL("ALTER TABLE driving_session_log  ADD COLUMN highAccuracyProviders TEXT ");
				database.execSQL("ALTER TABLE driving_session_log  ADD COLUMN satelliteProviderEnabled INTEGER DEFAULT 1 ");
				database.execSQL("ALTER TABLE driving_session_log  ADD COLUMN networkProviderEnabled INTEGER DEFAULT 1 ");
				database.execSQL("ALTER TABLE driving_session_log  ADD COLUMN satelliteStatus TEXT");
				database.execSQL("ALTER TABLE driving_session_log  ADD COLUMN satelliteSystem TEXT");
				database.execSQL("ALTER TABLE driving_session_log  ADD COLUMN satelliteCount INTEGER DEFAULT 0");
				database.execSQL("ALTER TABLE driving_session_log  ADD COLUMN satelliteInFixCount INTEGER DEFAULT 0");

				database.setTransactionSuccessful();
			} catch (SQLException pException)
			{
				AppLog.logError(getLogTag(), "migrate exception during transaction ", pException);
			} finally
			{
				database.endTransaction();
			}
		}
	};

	/**
	 * Version 11 to 12 adds mode to driving_session as nullable TEXT, so sessions recorded earlier
	 * read NULL.
	 */
	static final Migration MIGRATION_11_12 = new Migration(11, 12) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				database.execSQL("ALTER TABLE driving_session  ADD COLUMN mode TEXT");

				database.setTransactionSuccessful();
			} catch (SQLException pException)
			{
				AppLog.logError(getLogTag(), "migrate exception during transaction ", pException);
			} finally
			{
				database.endTransaction();
			}
		}
	};

	/**
	 * Version 13 to 14 adds mAlertId as nullable INTEGER with DEFAULT -1, which SQLite gives
	 * existing log rows instead of NULL.
	 */
	static final Migration MIGRATION_13_14 = new Migration(13, 14) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				database.execSQL("ALTER TABLE driving_session_log  ADD COLUMN mAlertId INTEGER DEFAULT -1");

				database.setTransactionSuccessful();
			} catch (SQLException pException)
			{
				AppLog.logError(getLogTag(), "migrate exception during transaction ", pException);
			} finally
			{
				database.endTransaction();
			}
		}
	};

	/**
	 * Version 14 to 15 adds three NOT NULL parameters flags, benchmark_end, realtime_alerts and
	 * voice_assist, each 0 in existing rows. The 48 to 49 rebuild later removes benchmark_end and
	 * voice_assist.
	 */
	static final Migration MIGRATION_14_15 = new Migration(14, 15) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				database.execSQL("ALTER TABLE parameters  ADD COLUMN benchmark_end INTEGER NOT NULL DEFAULT 0");
				database.execSQL("ALTER TABLE parameters  ADD COLUMN realtime_alerts INTEGER NOT NULL DEFAULT 0");
				database.execSQL("ALTER TABLE parameters  ADD COLUMN voice_assist INTEGER NOT NULL DEFAULT 0");
				database.setTransactionSuccessful();
				
			} catch (SQLException pException)
			{
				AppLog.logError(getLogTag(), "migrate exception during transaction ", pException);
			} finally
			{
				database.endTransaction();
			}
		}
	};

	/**
	 * Version 15 to 16 adds type to driving_session with DEFAULT 'BUSINESS', so every session
	 * stored before the upgrade reads 'BUSINESS' rather than NULL.
	 */
	static final Migration MIGRATION_15_16 = new Migration(15, 16) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				database.execSQL("ALTER TABLE driving_session  ADD COLUMN type TEXT DEFAULT 'BUSINESS'");
				database.setTransactionSuccessful();
			} catch (SQLException pException)
			{
				AppLog.logError(getLogTag(), "migrate exception during transaction ", pException);
			} finally
			{
				database.endTransaction();
			}
		}
	};

	/**
	 * Version 16 to 17 adds benchmark_distance as NOT NULL with default 161000, which every
	 * existing parameters row receives.
	 */
	static final Migration MIGRATION_16_17 = new Migration(16, 17) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				database.execSQL("ALTER TABLE parameters  ADD COLUMN benchmark_distance INTEGER NOT NULL DEFAULT 161000");
				
				database.setTransactionSuccessful();
			} catch (SQLException pException)
			{
				AppLog.logError(getLogTag(), "migrate exception during transaction ", pException);
			} finally
			{
				database.endTransaction();
			}
		}
	};

	/**
	 * Version 17 to 18 adds has_beacons as a NOT NULL flag, 0 in existing rows; the 50 to 51
	 * rebuild later drops it.
	 */
	static final Migration MIGRATION_17_18 = new Migration(17, 18) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				database.execSQL("ALTER TABLE parameters  ADD COLUMN has_beacons INTEGER NOT NULL DEFAULT 0");

				database.setTransactionSuccessful();
			} catch (SQLException pException)
			{
				AppLog.logError(getLogTag(), "migrate exception during transaction ", pException);
			} finally
			{
				database.endTransaction();
			}
		}
	};

	/**
	 * Version 18 to 19 adds three NOT NULL flags, each 0 in existing rows.
	 * use_activity_transition, one of them, is dropped again by the 50 to 51 rebuild.
	 */
	static final Migration MIGRATION_18_19 = new Migration(18, 19) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				database.execSQL("ALTER TABLE parameters  ADD COLUMN realtime_alerts_audio INTEGER NOT NULL DEFAULT 0");
				database.execSQL("ALTER TABLE parameters  ADD COLUMN realtime_alerts_visual INTEGER NOT NULL DEFAULT 0");
				database.execSQL("ALTER TABLE parameters  ADD COLUMN use_activity_transition INTEGER NOT NULL DEFAULT 0");
				database.setTransactionSuccessful();
			} catch (SQLException pException)
			{
				AppLog.logError(getLogTag(), "migrate exception during transaction ", pException);
			} finally
			{
				database.endTransaction();
			}
		}
	};

	/**
	 * Version 19 to 20 adds pending_stop_timestamp as NOT NULL with default 0, so sessions stored
	 * earlier read 0 rather than a stop time.
	 */
	static final Migration MIGRATION_19_20 = new Migration(19, 20) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				database.execSQL("ALTER TABLE driving_session  ADD COLUMN pending_stop_timestamp INTEGER NOT NULL DEFAULT 0");
				database.setTransactionSuccessful();
			} catch (SQLException pException)
			{
				AppLog.logError(getLogTag(), "migrate exception during transaction ", pException);
			} finally
			{
				database.endTransaction();
			}
		}
	};

    /**
     * Version 20 to 21: trips gets has_low_gps_accuracy as NOT NULL with default 0.
     * driving_session gets four nullable GPS accuracy columns whose DEFAULT 0 still fills existing
     * sessions, so none of them read NULL.
     */
    static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try
            {
                database.execSQL("ALTER TABLE trips  ADD COLUMN has_low_gps_accuracy INTEGER NOT NULL DEFAULT 0");

                database.execSQL("ALTER TABLE driving_session  ADD COLUMN hasLowAccuracy INTEGER DEFAULT 0");
                database.execSQL("ALTER TABLE driving_session  ADD COLUMN lowAccuracyGpsEventCount INTEGER DEFAULT 0");
                database.execSQL("ALTER TABLE driving_session  ADD COLUMN journeyLocationAccuracyThreshold REAL DEFAULT 0");
                database.execSQL("ALTER TABLE driving_session  ADD COLUMN journeyLowAccuracyPercentageThreshold REAL DEFAULT 0");
                database.setTransactionSuccessful();
            } catch (SQLException pException)
            {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", pException);
            } finally
            {
                database.endTransaction();
            }
        }
    };

    /**
     * Version 21 to 22 adds gpsTurnedOn, nullable with default 1, and
     * journeyNoGpsPercentageThreshold, nullable with default 0, so existing sessions receive 1 and
     * 0.
     */
    static final Migration MIGRATION_21_22 = new Migration(21, 22) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try
            {
                database.execSQL("ALTER TABLE driving_session  ADD COLUMN gpsTurnedOn INTEGER DEFAULT 1");
                database.execSQL("ALTER TABLE driving_session  ADD COLUMN journeyNoGpsPercentageThreshold REAL DEFAULT 0");
                database.setTransactionSuccessful();
            } catch (SQLException pException)
            {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", pException);
            } finally
            {
                database.endTransaction();
            }
        }
    };

    /**
     * Version 22 to 23 adds three nullable TEXT columns, for the latest and supported Android
     * versions and a store link; existing parameters rows read NULL for each.
     */
    static final Migration MIGRATION_22_23 = new Migration(22, 23) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try
            {
                database.execSQL("ALTER TABLE parameters  ADD COLUMN android_latest_version TEXT");
                database.execSQL("ALTER TABLE parameters  ADD COLUMN android_supported_version TEXT");
                database.execSQL("ALTER TABLE parameters  ADD COLUMN android_playstore_link TEXT");
                database.setTransactionSuccessful();
            } catch (SQLException pException)
            {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", pException);
            } finally
            {
                database.endTransaction();
            }
        }
    };

    /**
     * Version 23 to 24 adds mileage_manager as a NOT NULL flag, 0 in every parameters row present
     * at upgrade time.
     */
    static final Migration MIGRATION_23_24 = new Migration(23, 24) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try
            {
                database.execSQL("ALTER TABLE parameters  ADD COLUMN mileage_manager INTEGER NOT NULL DEFAULT 0");
                database.setTransactionSuccessful();
            } catch (SQLException pException)
            {
                AppLog.logError(getLogTag(), "migrate exception during transaction ", pException);
            } finally
            {
                database.endTransaction();
            }
        }
    };
}
