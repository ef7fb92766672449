/*
 * Keeps one process-wide Room database named "drivelog-db", built lazily under a lock with a long
 * list of schema migrations and a destructive fallback, and hands its DAOs to the rest of the app.
 * Clearing, exporting and importing each pass their work to AppSession.runInBackground. Export and
 * import copy the database file between the app's internal database path and a "drivelog-db.db"
 * file in the app-specific external Documents directory. Import and the builder share the same
 * lock and the static instance field: import closes and nulls the instance, so the next
 * getInstance call opens a fresh one over the copied file.
 */
package com.oblazo.zenefleet.db;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dao.BlockedDisabledTimelineDao;
import app.dao.CollectibleTrophyDao;
import app.dao.DistractionDataCounter;
import app.dao.DistractionSessionDao;
import app.dao.DrivingDetectionLogDao;
import app.dao.DrivingEventDao;
import app.dao.DrivingSessionDao;
import app.dao.MapInstallationDao;
import dao.MetadataDao;
import app.dao.NotificationDao;
import app.dao.OdometerReadingDao;
import app.dao.ParametersDao;
import dao.SessionDao;
import app.dao.TripDao;

import app.AppSession;

import app.util.AppLog;
import app.util.FileUtils;

import java.io.File;
import java.util.Locale;

/**
 * Abstract because Room generates the concrete subclass, including the bodies of the DAO getters,
 * from this class.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Log tag derived from this class, used by the open and create callbacks and by every logging
     * call below.
     */
    private static final String tag = AppLog.tagFor(AppDatabase.class);

    /**
     * Read only during the first build, so it must be set before the first getInstance call; once
     * an instance exists, changing it has no effect until an import resets the instance.
     */
    public static boolean clearOnCreate = false;
    /**
     * Null until the first build and again after importDatabaseFile closes it; every read and
     * write of it in this class happens while holding lock.
     */
    protected static AppDatabase instance;

    // For Singleton instantiation
    private static final Object lock = new Object();

    /**
     * The name is fixed here, matching the literal that exportDatabaseFile and importDatabaseFile
     * use to find the same file.
     */
    public static AppDatabase getInstance(final Context context) {
        String name = "drivelog-db";
        return buildDatabase(context, name);
    }

    /**
     * The lock makes the null check and the build one step, so two threads calling at once still
     * get a single instance. The name only matters on the first build; after that the existing
     * instance is returned whatever name is passed. The application context is used so the
     * database does not hold on to a short-lived Activity.
     */
    protected static AppDatabase buildDatabase(final Context context, String name) {
        synchronized (lock) {
            if (instance == null) {
                Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(),
                        AppDatabase.class, name);

                // The array length must equal the number of slots filled below, indexes 0 to 106;
                // an unfilled slot would stay null and be passed to addMigrations. Position in the
                // array does not set the run order: Room chains migrations by the start and end
                // versions each Migration carries.
                Migration[] migrations = new Migration[107];
                migrations[0] = DatabaseMigrations.MIGRATION_5_6;
                migrations[1] = DatabaseMigrations.MIGRATION_6_7;
                migrations[2] = DatabaseMigrations.MIGRATION_7_8;
                migrations[3] = DatabaseMigrations.MIGRATION_8_9;
                migrations[4] = DatabaseMigrations.MIGRATION_9_10;
                migrations[5] = DatabaseMigrations.MIGRATION_11_12;
                migrations[6] = DatabaseMigrations.MIGRATION_13_14;
                migrations[7] = DatabaseMigrations.MIGRATION_14_15;
                migrations[8] = DatabaseMigrations.MIGRATION_15_16;
                migrations[9] = DatabaseMigrations.MIGRATION_16_17;
                migrations[10] = DatabaseMigrations.MIGRATION_17_18;
                migrations[11] = DatabaseMigrations.MIGRATION_18_19;
                migrations[12] = DatabaseMigrations.MIGRATION_19_20;
                migrations[13] = DatabaseMigrations.MIGRATION_20_21;
                migrations[14] = DatabaseMigrations.MIGRATION_21_22;
                migrations[15] = DatabaseMigrations.MIGRATION_22_23;
                migrations[16] = DatabaseMigrations.MIGRATION_23_24;
                migrations[17] = DatabaseMigrations.MIGRATION_24_25;
                migrations[18] = DatabaseMigrations.MIGRATION_25_26;
                migrations[19] = DatabaseMigrations.MIGRATION_26_27;
                migrations[20] = DatabaseMigrations.MIGRATION_27_28;
                migrations[21] = DatabaseMigrations.MIGRATION_28_29;
                migrations[22] = DatabaseMigrations.MIGRATION_29_30;
                migrations[23] = DatabaseMigrations.MIGRATION_30_31;
                migrations[24] = DatabaseMigrations.MIGRATION_31_32;
                migrations[25] = DatabaseMigrations.MIGRATION_32_33;
                migrations[26] = DatabaseMigrations.MIGRATION_33_34;
                migrations[27] = DatabaseMigrations.MIGRATION_34_35;
                migrations[28] = DatabaseMigrations.migration35To36;
                migrations[29] = DatabaseMigrations.migration36To37;
                migrations[30] = DatabaseMigrations.migration37To38;
                migrations[31] = DatabaseMigrations.migration38To39;
                migrations[32] = DatabaseMigrations.migration39To40;
                migrations[33] = DatabaseMigrations.migration40To41;
                migrations[34] = DatabaseMigrations.migration41To42;
                migrations[35] = DatabaseMigrations.migration42To43;
                migrations[36] = DatabaseMigrations.migration43To44;
                migrations[37] = DatabaseMigrations.migration44To45;
                migrations[38] = DatabaseMigrations.migration45To46;
                migrations[39] = DatabaseMigrations.migration46To47;
                migrations[40] = DatabaseMigrations.migration47To48;
                migrations[41] = DatabaseMigrations.migration48To49;
                migrations[42] = DatabaseMigrations.MIGRATION_49_50;
                migrations[43] = DatabaseMigrations.MIGRATION_50_51;

                migrations[44] = DatabaseMigrations.MIGRATION_51_52;

                migrations[45] = DatabaseMigrations.MIGRATION_52_53;
                migrations[46] = DatabaseMigrations.MIGRATION_53_54;
                migrations[47] = DatabaseMigrations.MIGRATION_54_55;
                migrations[48] = DatabaseMigrations.MIGRATION_55_56;
                migrations[49] = DatabaseMigrations.MIGRATION_56_57;
                migrations[50] = DatabaseMigrations.MIGRATION_57_58;
                migrations[51] = DatabaseMigrations.MIGRATION_58_59;
                migrations[52] = DatabaseMigrations.MIGRATION_59_60;
                migrations[53] = DatabaseMigrations.MIGRATION_60_61;
                migrations[54] = DatabaseMigrations.MIGRATION_62_63;
                migrations[55] = DatabaseMigrations.MIGRATION_63_64;
                migrations[56] = DatabaseMigrations.MIGRATION_64_65;
                migrations[57] = DatabaseMigrations.MIGRATION_65_66;
                migrations[58] = DatabaseMigrations.MIGRATION_66_67;
                migrations[59] = DatabaseMigrations.MIGRATION_67_68;
                migrations[60] = DatabaseMigrations.MIGRATION_68_69;
                migrations[61] = DatabaseMigrations.MIGRATION_69_70;
                migrations[62] = DatabaseMigrations.MIGRATION_70_71;
                migrations[63] = DatabaseMigrations.MIGRATION_71_72;
                migrations[64] = DatabaseMigrations.MIGRATION_72_73;
                migrations[65] = DatabaseMigrations.MIGRATION_73_74;
                migrations[66] = DatabaseMigrations.MIGRATION_74_75;
                migrations[67] = DatabaseMigrations.MIGRATION_75_76;
                migrations[68] = DatabaseMigrations.MIGRATION_76_77;
                migrations[69] = DatabaseMigrations.MIGRATION_77_78;
                migrations[70] = DatabaseMigrations.MIGRATION_78_79;
                migrations[71] = DatabaseMigrations.MIGRATION_79_80;
                migrations[72] = DatabaseMigrations.MIGRATION_80_81;
                migrations[73] = DatabaseMigrations.MIGRATION_81_82;
                migrations[74] = DatabaseMigrations.MIGRATION_82_83;
                migrations[75] = DatabaseMigrations.MIGRATION_83_84;
                migrations[76] = DatabaseMigrations.MIGRATION_84_85;
                migrations[77] = DatabaseMigrations.MIGRATION_85_86;
                // From here on the fields are named by the change they make rather than by
                // version, so the versions they cover are set where DatabaseMigrations constructs
                // them.
                migrations[78] = DatabaseMigrations.timelinesTableMigration;
                migrations[79] = DatabaseMigrations.scoringMethodColumnMigration;
                migrations[80] = DatabaseMigrations.odometerReadingsTableMigration;
                migrations[81] = DatabaseMigrations.safeKmsColumnsMigration;
                migrations[82] = DatabaseMigrations.coinStoreVendorColumnsMigration;
                migrations[83] = DatabaseMigrations.ecoHarshEventColumnsMigration;
                migrations[84] = DatabaseMigrations.purposeColumnsMigration;
                migrations[85] = DatabaseMigrations.editableColumnsMigration;
                migrations[86] = DatabaseMigrations.faqColumnMigration;
                migrations[87] = DatabaseMigrations.periodicLocationsOn2ColumnMigration;
                migrations[88] = DatabaseMigrations.miscBoxColumns2Migration;
                migrations[89] = DatabaseMigrations.termsUrlColumnMigration;
                migrations[90] = DatabaseMigrations.logoutPrivateModeColumnsMigration;
                migrations[91] = DatabaseMigrations.optimisationColumnsMigration;
                migrations[92] = DatabaseMigrations.npsAndScoreColumnsMigration;
                migrations[93] = DatabaseMigrations.helpWebColumnsMigration;
                migrations[94] = DatabaseMigrations.tripViewFenceColumnsMigration;
                migrations[95] = DatabaseMigrations.tripViewNavigationColumnMigration;
                migrations[96] = DatabaseMigrations.hwGeoTabTimeoutColumnMigration;
                migrations[97] = DatabaseMigrations.autoClassificationColumnMigration;
                migrations[98] = DatabaseMigrations.incidentReportColumnsMigration;
                migrations[99] = DatabaseMigrations.notificationsTableMigration;
                migrations[100] = DatabaseMigrations.smithTrainingColumnMigration;
                migrations[101] = DatabaseMigrations.variantColumnMigration;
                migrations[102] = DatabaseMigrations.tripScoreColumnsMigration;
                migrations[103] = DatabaseMigrations.playstoreLinkColumnMigration;
                migrations[104] = DatabaseMigrations.demoModeColumnsMigration;
                migrations[105] = DatabaseMigrations.weeklyMinBusinessMileageColumnMigration;
                // Placed last, but like every entry it runs according to its version numbers, not
                // its position.
                migrations[106] = DatabaseMigrations.MIGRATION_61_62;

                // When Room finds no chain of migrations from the installed version to the current
                // one, fallbackToDestructiveMigration makes it drop and recreate the tables,
                // losing stored data, instead of failing to open.
                builder.addMigrations(
                        migrations).fallbackToDestructiveMigration().addCallback(new Callback() {

                    // Called by Room only when the database file is first created, not on later
                    // opens.
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        AppLog.logDebug(tag, "onCreate: database has been created - " + name + " - " + db.getPath());
                    }

                    // Called each time Room opens the database, not at build time.
                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        AppLog.logIfInitialized(tag, "onOpen: database has been opened - " + name + " - " + db.getPath());
                    }
                });

                // Main-thread queries are allowed only when clearOnCreate is set; otherwise Room
                // throws if a query runs on the main thread.
                if (clearOnCreate) {
                    builder.allowMainThreadQueries();
                }

                instance = builder.build();
            }
            // Returned from inside the synchronized block, so a caller never sees an instance that
            // another thread is halfway through building or closing.
            return instance;
        }
    }

    /**
     * Same as clearDbWithToast, without the confirmation toast.
     */
    public void clearDb(Context context) {
        clearDbWithToast(context, false);
    }

    /**
     * The rows are deleted inside the task passed to AppSession.runInBackground rather than inline
     * in this method.
     */
    public void clearDbWithToast(Context context, boolean showToast) {
        AppLog.logIfInitialized(tag, "clearDb:");
        // Captures this object, so the task clears the database it was called on even if an import
        // later replaces the static instance.
        AppDatabase db = this;
        AppSession.runInBackground(() -> db.logClearResult(showToast, context));
    }

    /** exports the app DB */
    public void exportDb(Context context) {
        // Copies the database file while it may still be open; unlike importDb, the instance is
        // not closed first.
        AppLog.logIfInitialized(tag, "exportDb:");
        Context appContext = context.getApplicationContext();
        // Only the application context goes into the task; it both locates the files and shows the
        // toast.
        AppSession.runInBackground(() -> exportDatabaseFile(appContext));
    }

    /**
     * Returns RoomDatabase's protected mDatabase field, the handle to the underlying SQLite
     * database, giving raw SQL access alongside the DAOs.
     */
    public SupportSQLiteDatabase getDb() {
        return mDatabase;
    }

    /** imports the db file and overrides existing */
    public void importDb(Context context) {
        AppLog.logIfInitialized(tag, "importDb:");
        Context appContext = context.getApplicationContext();
        // Both contexts are captured: the application context locates the files, while the toast
        // is shown on the caller's context.
        AppSession.runInBackground(() -> importDatabaseFile(appContext, context));
    }

    /**
     * Room generates each of these getters, and every DAO they return runs its queries against
     * this same database.
     */
    public abstract SessionDao getSessionDao();

    public abstract DrivingSessionDao getDrivingSessionDao();

    public abstract DrivingEventDao getDrivingEventDao();

    public abstract TripDao getTripDao();

    public abstract ParametersDao getParametersDao();

    public abstract MetadataDao getMetadataDao();

    /**
     * Getter names differ from the DAO type names here (getDistractionDataDao returns
     * DistractionDataCounter, getNotificationsDao returns NotificationDao), so search by type when
     * tracing calls.
     */
    public abstract DistractionDataCounter getDistractionDataDao();

    public abstract DistractionSessionDao getDistractionDataSessionDao();

    public abstract DrivingDetectionLogDao getDrivingDetectionLogDao();

    public abstract CollectibleTrophyDao getCollectibleTrophyDao();

    public abstract MapInstallationDao getMapInstallationDao();

    public abstract OdometerReadingDao getOdometerReadingDao();

    public abstract BlockedDisabledTimelineDao getBlockedDisabledTimelineDao();

    public abstract NotificationDao getNotificationsDao();

    //region database actions

    private void logClearResult(boolean showToast, Context context) {
        // Deletes rows through twelve DAOs one after another; SessionDao and MetadataDao are not
        // among them, so their data survives a clear. The int each deleteAll returns is logged as
        // that DAO's count. The calls are not wrapped in a transaction, so an exception part way
        // through leaves the earlier tables already emptied.
        int drivingSessionDaoDeleteAll = getDrivingSessionDao().deleteAll();
        int drivingEventDaoDeleteAll = getDrivingEventDao().deleteAll();
        int parametersDaoDeleteAll = getParametersDao().deleteAll();
        int notificationsDaoDeleteAll = getNotificationsDao().deleteAll();
        int tripDaoDeleteAll = getTripDao().deleteAll();
        int distractionDataDaoDeleteAll = getDistractionDataDao().deleteAll();
        int distractionDataSessionDaoDeleteAll = getDistractionDataSessionDao().deleteAll();
        int drivingDetectionLogDaoDeleteAll = getDrivingDetectionLogDao().deleteAll();
        int collectibleTrophyDaoDeleteAll = getCollectibleTrophyDao().deleteAll();
        int mapInstallationDaoDeleteAll = getMapInstallationDao().deleteAll();
        int odometerReadingDaoDeleteAll = getOdometerReadingDao().deleteAll();
        int blockedDisabledTimelineDaoDeleteAll = getBlockedDisabledTimelineDao().deleteAll();
        // Placeholders and arguments line up one to one; notifications is cleared fourth but its
        // count is the last argument, matching its last place in the format string. Locale.ENGLISH
        // keeps the digits ASCII whatever the device locale.
        AppLog.logIfInitialized(tag, String.format(Locale.ENGLISH,
                "clearDb: drivingSessionDao %d drivingEventDao %d parametersDao %d tripDao %d distractionDataDao %d " +
                        "distractionDataSessionDao %d drivingDetectionLogs %d collectibleTrophyDao %d mapInstallationDao %d " +
                        "odometerReadingDao %d blockedDisabledTimelineDao %d notificationsDao %d", drivingSessionDaoDeleteAll,
                drivingEventDaoDeleteAll, parametersDaoDeleteAll, tripDaoDeleteAll, distractionDataDaoDeleteAll,
                distractionDataSessionDaoDeleteAll, drivingDetectionLogDaoDeleteAll, collectibleTrophyDaoDeleteAll,
                mapInstallationDaoDeleteAll, odometerReadingDaoDeleteAll, blockedDisabledTimelineDaoDeleteAll, notificationsDaoDeleteAll));

        // The toast comes after the log, so it appears only once all twelve deletions have
        // returned.
        if (showToast) {
            Toast.makeText(context, "DB Cleared!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The source is Room's internal path for "drivelog-db", the name getInstance uses; the
     * destination has a fixed name in the app-specific external Documents folder, so every export
     * targets the same file.
     */
    private static void exportDatabaseFile(Context context) {
        File dbFile = context.getDatabasePath("drivelog-db");
        File extFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "drivelog-db.db");

        boolean dbSaved = FileUtils.copyFile(dbFile, extFile, true);

        // Only a successful copy produces a toast, and that toast shows the full destination path.
        if (dbSaved) {
            Toast.makeText(context, "DB Exported! to " + extFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }

    private static void importDatabaseFile(Context appContext, Context context) {
        // Reads the exact file that exportDatabaseFile writes, so an export followed by an import
        // returns the same copy. The open instance is closed first, and the copy replaces the
        // database file by path; the next getInstance call builds a new instance.
        File source = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "drivelog-db.db");
        File target = appContext.getDatabasePath("drivelog-db");

        AppLog.logIfInitialized(tag, "importDb: " + target.getAbsolutePath());
        boolean dbImported;
        // Holding lock here keeps buildDatabase from creating a new instance on the old file while
        // it is being closed and overwritten; a getInstance call made meanwhile waits until the
        // copy is done.
        synchronized (lock) {
            if (instance != null) {
                instance.close();
                instance = null;
            }
            // DAO references taken from the old instance before this point belong to a database
            // that is now closed.
            dbImported = FileUtils.copyFile(source, target, true);
        }
        // If the copy fails no toast appears, but the instance has still been closed; the next
        // getInstance call reopens whatever file is at the target path.
        if (dbImported) {
            Toast.makeText(context, "DB Imported!", Toast.LENGTH_LONG).show();
        }
    }

    //endregion
}
