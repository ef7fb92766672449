package com.oblazo.zenefleet.db;

import android.database.SQLException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

import logging.AppLog;

/**
 * Room migrations, one per schema version step. Each step only adds columns or tables, so existing
 * rows keep their data and receive the column defaults.
 */
public class DatabaseMigrations {

	/**
	 * Tag shared by every migration's error log, through getLogTag.
	 */
	private static final String TAG = AppLog.tagFor(DatabaseMigrations.class);

	static String getLogTag()
	{
		return TAG;
	}

	/**
	 * This opens no transaction and catches nothing, so any SQLException reaches the caller. A
	 * caller that wants all-or-nothing must wrap several calls in its own transaction.
	 */
	static void addColumn(SupportSQLiteDatabase pDb, String pTableName, String pColumnName, String pColumnSuffix, String pColumnType,
			String pExtra) {
		executeAddColumn(pDb, pTableName, pColumnName, pColumnSuffix, pColumnType, pExtra);
	}

	private static void executeAddColumn(SupportSQLiteDatabase pDb, String pTableName, String pColumnName,
			String pColumnSuffix, String pColumnType, String pExtra) throws SQLException{
		// Names and type are pasted into the SQL unquoted, so they must be valid SQLite
		// identifiers and type text. The suffix is joined to the name with no separator. For
		// example, ("trips", "speed", "_max", "REAL", "DEFAULT 0") gives "ALTER TABLE trips ADD
		// COLUMN speed_max REAL DEFAULT 0".
		StringBuilder anAlterCmd = new StringBuilder(String.format(Locale.ENGLISH,"ALTER TABLE %s ADD COLUMN %s%s %s",pTableName,pColumnName,pColumnSuffix,pColumnType));
		// With a null extra, the statement ends at the column type and the new column is nullable
		// with no default.
		if(pExtra != null)
		{
			anAlterCmd.append(' ').append(pExtra);
		}

		// The full statement is logged before it runs, so a failing statement can be found in the
		// log.
		AppLog.logIfInitialized(TAG, "addColumns "+anAlterCmd);
		pDb.execSQL(anAlterCmd.toString());
	}

	/**
	 * Room chains these objects by start and end version. Each object covers exactly one version
	 * step, and its statements run only on databases at its start version.
	 */
	static final Migration MIGRATION_5_6 = new Migration(5, 6) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// Each step runs in one transaction. If any statement throws, setTransactionSuccessful
			// is skipped, so endTransaction rolls back every column of this step. The exception is
			// only logged, not rethrown, so migrate still returns normally.
			database.beginTransaction();
			try
			{
				// Room checks the migrated tables against the entities, so each column's type and
				// nullability here must match the entity field. These columns are nullable, and
				// existing rows get NULL.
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

	static final Migration MIGRATION_6_7 = new Migration(6, 7) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				// SQLite rejects ADD COLUMN with NOT NULL unless a non-null DEFAULT is given,
				// because existing rows need a value. Every NOT NULL column in this class
				// therefore carries a DEFAULT.
				database.execSQL("ALTER TABLE driving_session_log  ADD COLUMN distance_to_previous_drivingevent REAL NOT NULL DEFAULT 0");

				// IF NOT EXISTS leaves an existing parameters table untouched, even if its columns
				// differ from this definition.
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

	static final Migration MIGRATION_7_8 = new Migration(7, 8) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				// Existing log rows get -1, not NULL, because the column is NOT NULL.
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

	static final Migration MIGRATION_8_9 = new Migration(8, 9) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				// Only rows that exist during the step get 0. The column stays nullable, so later
				// inserts may still store NULL.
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

	static final Migration MIGRATION_9_10 = new Migration(9, 10) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				// Existing log rows are marked with location available and both providers enabled
				// (1). The provider and satellite text columns stay NULL.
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

	static final Migration MIGRATION_13_14 = new Migration(13, 14) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				// Existing log rows get -1. New rows without a value also get -1, because the
				// column has a default.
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

	static final Migration MIGRATION_15_16 = new Migration(15, 16) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				// Every session that exists during the step, and every later insert without a
				// value, gets 'BUSINESS'.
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

	static final Migration MIGRATION_16_17 = new Migration(16, 17) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.beginTransaction();
			try
			{
				// Existing parameters rows get 161000.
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

    static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try
            {
                // The trips column is NOT NULL and needs its default. The driving_session columns
                // below are nullable with defaults.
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

    static final Migration MIGRATION_21_22 = new Migration(21, 22) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.beginTransaction();
            try
            {
                // Existing sessions are marked with GPS turned on (1).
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
