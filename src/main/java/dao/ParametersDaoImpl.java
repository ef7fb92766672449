package dao;

import app.dao.ParametersDao;
import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.oblazo.zenefleet.db.entity.ParametersEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParametersDaoImpl implements ParametersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ParametersEntity> __insertionAdapterOfParametersEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ParametersDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParametersEntity = new EntityInsertionAdapter<ParametersEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `parameters` (`id`,`timestamp`,`branding_logo`,`android_keys_engage_playstore_link`,`android_playstore_link`,`maps_mode`,`training`,`trainingLogo`,`coinStore`,`coinStoreTitle`,`coinStoreColour`,`coinStoreLogo`,`coinStoreVendorName`,`smithTraining`,`rewardsAvailable`,`mileage_manager`,`realtime_alerts`,`realtime_alerts_visual`,`realtime_alerts_audio`,`realtime_alerts_audio_speaker_only`,`audioAlertTimeToLive`,`location_lifetime`,`locationLifetimeThreshold`,`locationAccuracyThreshold`,`locationDistanceThreshold`,`locationSpeedThreshold`,`miscBoxFrequency`,`miscBoxCopy`,`miscBoxIcon`,`miscBoxCtaColor`,`miscBoxCtaCopy`,`miscBoxURL`,`miscBoxURLAuth`,`showMiscBox`,`miscBoxFrequency2`,`miscBoxCopy2`,`miscBoxIcon2`,`miscBoxCtaColor2`,`miscBoxCtaCopy2`,`miscBoxURL2`,`miscBoxURLAuth2`,`showMiscBox2`,`miscBoxFrequency3`,`miscBoxCopy3`,`miscBoxIcon3`,`miscBoxCtaColor3`,`miscBoxCtaCopy3`,`miscBoxURL3`,`miscBoxURLAuth3`,`showMiscBox3`,`showLogout`,`showPrivateMode`,`periodicLocationsOn`,`periodicLocationsOn2`,`periodicLocationsCount`,`periodicLocationsAccuracy`,`periodicLocationsDistance`,`captureSensorLogs`,`captureSensorLogsFrequency`,`deviceMotionDataCollectorEnabled`,`logClearingWindow`,`rawLogRetentionWindow`,`journeySummaryRetentionWindow`,`favouriteLocationMatchBoundry`,`overspeeding_percentage`,`scoringMethod`,`safetynex_threshold_1`,`safetynex_threshold_2`,`benchmark_distance`,`distraction_speed_threshold`,`bluetoothClassifier`,`blockTripsOutsideWorkingHours`,`displayWorkingHoursNotification`,`showAutoClassification`,`useFenceApi`,`demoModeSoftware`,`demoModeHardware`,`hwGeoTabDriveSessionTimeout`,`hwHelpPillarWeb`,`hwHelpDashboardWeb`,`hwHelpTripWeb`,`default_expense_code`,`default_expense_symbol`,`defaultWorkingStartMinute`,`defaultWorkingEndMinute`,`defaultWorkingEndHour`,`defaultWorkingSunday`,`defaultWorkingMonday`,`defaultWorkingTuesday`,`defaultWorkingWednesday`,`defaultWorkingThursday`,`defaultWorkingFriday`,`defaultWorkingSaturday`,`termsUrl`,`showFAQ`,`editableWorkingHours`,`defaultWorkingStartHour`,`editableType`,`editableMode`,`disableTripViewInNavigation`,`incidentReportURL`,`weeklyMinBusinessMileage`,`displayTrendDataTarget`,`harshAccelerationLocationThreshold`,`harshAccelerationMinDelta`,`harshAccelerationMaxDelta`,`harshAccelerationMinSpeed`,`harshAccelerationCooldownDuration`,`harshAccelerationStartupDuration`,`harshAccelerationWindowLength`,`harshBrakingLocationThreshold`,`harshBrakingMinDelta`,`harshBrakingMaxDelta`,`harshBrakingMinSpeed`,`harshBrakingCooldownDuration`,`harshBrakingStartupDuration`,`harshBrakingWindowLength`,`repeat_crash_time_tolerance`,`stopSpeed`,`stopSpeedWorking`,`stopTimeout`,`stopTimeoutWorking`,`currentMapVersion`,`extremeDetection`,`npsDelayStart`,`npsRepeatFrequency`,`safetynexDataExitThresholdCode7`,`safetynexDataExitThresholdCode128`,`default_expense_num`,`driverAppTripViewEnabled`,`driverDocumentsEnabled`,`disableCrashlytics`,`disableMPAnalytics`,`disableFBAnalytics`,`variant`,`android_supported_version`,`android_latest_version`,`odometerCaptureFrequency`,`autoOptimisations`,`fatigue_minutes`,`drivingSessionMaxDuration`,`drivingValidationThreshold`,`drivingInvalidationThreshold`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ParametersEntity entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.timestamp);
        if (entity.brandingLogo == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.brandingLogo);
        }
        if (entity.androidKeysEngagePlayStoreLink == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.androidKeysEngagePlayStoreLink);
        }
        if (entity.androidPlaystoreLink == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.androidPlaystoreLink);
        }
        if (entity.maps_mode == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.maps_mode);
        }
        final int _tmp = entity.training ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (entity.trainingLogo == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.trainingLogo);
        }
        final int _tmp_1 = entity.coinStore ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.coinStoreTitle == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.coinStoreTitle);
        }
        if (entity.coinStoreColour == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.coinStoreColour);
        }
        if (entity.coinStoreLogo == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.coinStoreLogo);
        }
        if (entity.coinStoreVendorName == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.coinStoreVendorName);
        }
        final int _tmp_2 = entity.smithTraining ? 1 : 0;
        statement.bindLong(14, _tmp_2);
        final int _tmp_3 = entity.rewardsAvailable ? 1 : 0;
        statement.bindLong(15, _tmp_3);
        final int _tmp_4 = entity.mileageManager ? 1 : 0;
        statement.bindLong(16, _tmp_4);
        final int _tmp_5 = entity.realtimeAlerts ? 1 : 0;
        statement.bindLong(17, _tmp_5);
        final int _tmp_6 = entity.realtimeAlertsVisual ? 1 : 0;
        statement.bindLong(18, _tmp_6);
        final int _tmp_7 = entity.realtimeAlertsAudio ? 1 : 0;
        statement.bindLong(19, _tmp_7);
        final int _tmp_8 = entity.realtimeAlertsAudioSpeakerOnly ? 1 : 0;
        statement.bindLong(20, _tmp_8);
        statement.bindLong(21, entity.audioAlertTimeToLive);
        statement.bindLong(22, entity.locationLifetime);
        statement.bindLong(23, entity.locationLifetimeThreshold);
        statement.bindLong(24, entity.locationAccuracyThreshold);
        statement.bindDouble(25, entity.locationDistanceThreshold);
        statement.bindDouble(26, entity.locationSpeedThreshold);
        if (entity.miscBoxFrequency == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.miscBoxFrequency);
        }
        if (entity.miscBoxCopy == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.miscBoxCopy);
        }
        if (entity.miscBoxIcon == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.miscBoxIcon);
        }
        if (entity.miscBoxCtaColor == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.miscBoxCtaColor);
        }
        if (entity.miscBoxCtaCopy == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.miscBoxCtaCopy);
        }
        if (entity.miscBoxURL == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.miscBoxURL);
        }
        final int _tmp_9 = entity.miscBoxURLAuth ? 1 : 0;
        statement.bindLong(33, _tmp_9);
        final int _tmp_10 = entity.showMiscBox ? 1 : 0;
        statement.bindLong(34, _tmp_10);
        if (entity.miscBoxFrequency2 == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.miscBoxFrequency2);
        }
        if (entity.miscBoxCopy2 == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.miscBoxCopy2);
        }
        if (entity.miscBoxIcon2 == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.miscBoxIcon2);
        }
        if (entity.miscBoxCtaColor2 == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.miscBoxCtaColor2);
        }
        if (entity.miscBoxCtaCopy2 == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.miscBoxCtaCopy2);
        }
        if (entity.miscBoxURL2 == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.miscBoxURL2);
        }
        final int _tmp_11 = entity.miscBoxURLAuth2 ? 1 : 0;
        statement.bindLong(41, _tmp_11);
        final int _tmp_12 = entity.showMiscBox2 ? 1 : 0;
        statement.bindLong(42, _tmp_12);
        if (entity.miscBoxFrequency3 == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.miscBoxFrequency3);
        }
        if (entity.miscBoxCopy3 == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.miscBoxCopy3);
        }
        if (entity.miscBoxIcon3 == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.miscBoxIcon3);
        }
        if (entity.miscBoxCtaColor3 == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.miscBoxCtaColor3);
        }
        if (entity.miscBoxCtaCopy3 == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.miscBoxCtaCopy3);
        }
        if (entity.miscBoxURL3 == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.miscBoxURL3);
        }
        final int _tmp_13 = entity.miscBoxURLAuth3 ? 1 : 0;
        statement.bindLong(49, _tmp_13);
        final int _tmp_14 = entity.showMiscBox3 ? 1 : 0;
        statement.bindLong(50, _tmp_14);
        final int _tmp_15 = entity.showLogout ? 1 : 0;
        statement.bindLong(51, _tmp_15);
        final int _tmp_16 = entity.showPrivateMode ? 1 : 0;
        statement.bindLong(52, _tmp_16);
        final int _tmp_17 = entity.periodicLocationsOn ? 1 : 0;
        statement.bindLong(53, _tmp_17);
        final int _tmp_18 = entity.periodicLocationsOn2 ? 1 : 0;
        statement.bindLong(54, _tmp_18);
        statement.bindLong(55, entity.periodicLocationsCount);
        statement.bindLong(56, entity.periodicLocationsAccuracy);
        statement.bindLong(57, entity.periodicLocationsDistance);
        final int _tmp_19 = entity.captureSensorLogs ? 1 : 0;
        statement.bindLong(58, _tmp_19);
        statement.bindLong(59, entity.captureSensorLogsFrequency);
        final int _tmp_20 = entity.deviceMotionDataCollectorEnabled ? 1 : 0;
        statement.bindLong(60, _tmp_20);
        statement.bindLong(61, entity.logClearingWindow);
        statement.bindLong(62, entity.rawLogRetentionWindow);
        statement.bindLong(63, entity.journeySummaryRetentionWindow);
        statement.bindLong(64, entity.favouriteLocationMatchBoundry);
        statement.bindDouble(65, entity.overspeedingPercentage);
        if (entity.scoringMethod == null) {
          statement.bindNull(66);
        } else {
          statement.bindString(66, entity.scoringMethod);
        }
        statement.bindLong(67, entity.safetyNexThreshold1);
        statement.bindLong(68, entity.safetyNexThreshold2);
        statement.bindLong(69, entity.benchmarkDistance);
        statement.bindDouble(70, entity.distractionSpeedThreshold);
        final int _tmp_21 = entity.bluetoothClassifier ? 1 : 0;
        statement.bindLong(71, _tmp_21);
        final int _tmp_22 = entity.blockTripsOutsideWorkingHours ? 1 : 0;
        statement.bindLong(72, _tmp_22);
        final int _tmp_23 = entity.displayWorkingHoursNotification ? 1 : 0;
        statement.bindLong(73, _tmp_23);
        final int _tmp_24 = entity.showAutoClassification ? 1 : 0;
        statement.bindLong(74, _tmp_24);
        final int _tmp_25 = entity.useFenceApi ? 1 : 0;
        statement.bindLong(75, _tmp_25);
        final int _tmp_26 = entity.demoModeSoftware ? 1 : 0;
        statement.bindLong(76, _tmp_26);
        final int _tmp_27 = entity.demoModeHardware ? 1 : 0;
        statement.bindLong(77, _tmp_27);
        if (entity.hwGeoTabDriveSessionTimeout == null) {
          statement.bindNull(78);
        } else {
          statement.bindLong(78, entity.hwGeoTabDriveSessionTimeout);
        }
        final int _tmp_28 = entity.hwHelpPillarWeb ? 1 : 0;
        statement.bindLong(79, _tmp_28);
        final int _tmp_29 = entity.hwHelpDashboardWeb ? 1 : 0;
        statement.bindLong(80, _tmp_29);
        final int _tmp_30 = entity.hwHelpTripWeb ? 1 : 0;
        statement.bindLong(81, _tmp_30);
        if (entity.defaultExpenseCode == null) {
          statement.bindNull(82);
        } else {
          statement.bindString(82, entity.defaultExpenseCode);
        }
        if (entity.defaultExpenseSymbol == null) {
          statement.bindNull(83);
        } else {
          statement.bindString(83, entity.defaultExpenseSymbol);
        }
        statement.bindLong(84, entity.defaultWorkingStartMinute);
        statement.bindLong(85, entity.defaultWorkingEndMinute);
        statement.bindLong(86, entity.defaultWorkingEndHour);
        final int _tmp_31 = entity.defaultWorkingSunday ? 1 : 0;
        statement.bindLong(87, _tmp_31);
        final int _tmp_32 = entity.defaultWorkingMonday ? 1 : 0;
        statement.bindLong(88, _tmp_32);
        final int _tmp_33 = entity.defaultWorkingTuesday ? 1 : 0;
        statement.bindLong(89, _tmp_33);
        final int _tmp_34 = entity.defaultWorkingWednesday ? 1 : 0;
        statement.bindLong(90, _tmp_34);
        final int _tmp_35 = entity.defaultWorkingThursday ? 1 : 0;
        statement.bindLong(91, _tmp_35);
        final int _tmp_36 = entity.defaultWorkingFriday ? 1 : 0;
        statement.bindLong(92, _tmp_36);
        final int _tmp_37 = entity.defaultWorkingSaturday ? 1 : 0;
        statement.bindLong(93, _tmp_37);
        if (entity.termsUrl == null) {
          statement.bindNull(94);
        } else {
          statement.bindString(94, entity.termsUrl);
        }
        final int _tmp_38 = entity.showFAQ ? 1 : 0;
        statement.bindLong(95, _tmp_38);
        final int _tmp_39 = entity.editableWorkingHours ? 1 : 0;
        statement.bindLong(96, _tmp_39);
        statement.bindLong(97, entity.defaultWorkingStartHour);
        final int _tmp_40 = entity.editableType ? 1 : 0;
        statement.bindLong(98, _tmp_40);
        final int _tmp_41 = entity.editableMode ? 1 : 0;
        statement.bindLong(99, _tmp_41);
        final int _tmp_42 = entity.disableTripViewInNavigation ? 1 : 0;
        statement.bindLong(100, _tmp_42);
        if (entity.incidentReportURL == null) {
          statement.bindNull(101);
        } else {
          statement.bindString(101, entity.incidentReportURL);
        }
        statement.bindLong(102, entity.weeklyMinBusinessMileage);
        final int _tmp_43 = entity.displayTrendDataTarget ? 1 : 0;
        statement.bindLong(103, _tmp_43);
        statement.bindDouble(104, entity.harshAccelerationLocationThreshold);
        statement.bindDouble(105, entity.harshAccelerationMinDelta);
        statement.bindDouble(106, entity.harshAccelerationMaxDelta);
        statement.bindDouble(107, entity.harshAccelerationMinSpeed);
        statement.bindDouble(108, entity.harshAccelerationCooldownDuration);
        statement.bindDouble(109, entity.harshAccelerationStartupDuration);
        statement.bindLong(110, entity.harshAccelerationWindowLength);
        statement.bindDouble(111, entity.harshBrakingLocationThreshold);
        statement.bindDouble(112, entity.harshBrakingMinDelta);
        statement.bindDouble(113, entity.harshBrakingMaxDelta);
        statement.bindDouble(114, entity.harshBrakingMinSpeed);
        statement.bindDouble(115, entity.harshBrakingCooldownDuration);
        statement.bindDouble(116, entity.harshBrakingStartupDuration);
        statement.bindLong(117, entity.harshBrakingWindowLength);
        statement.bindLong(118, entity.repeatCrashTimeTolerance);
        statement.bindLong(119, entity.stopSpeed);
        statement.bindLong(120, entity.stopSpeedWorking);
        statement.bindLong(121, entity.stopTimeout);
        statement.bindLong(122, entity.stopTimeoutWorking);
        if (entity.currentMapVersion == null) {
          statement.bindNull(123);
        } else {
          statement.bindString(123, entity.currentMapVersion);
        }
        final Integer _tmp_44 = entity.extremeDetection == null ? null : (entity.extremeDetection ? 1 : 0);
        if (_tmp_44 == null) {
          statement.bindNull(124);
        } else {
          statement.bindLong(124, _tmp_44);
        }
        if (entity.npsDelayStart == null) {
          statement.bindNull(125);
        } else {
          statement.bindString(125, entity.npsDelayStart);
        }
        if (entity.npsRepeatFrequency == null) {
          statement.bindNull(126);
        } else {
          statement.bindString(126, entity.npsRepeatFrequency);
        }
        statement.bindLong(127, entity.safetynexDataExitThresholdCode7);
        statement.bindLong(128, entity.safetynexDataExitThresholdCode128);
        statement.bindDouble(129, entity.defaultExpenseNum);
        final Integer _tmp_45 = entity.driverAppTripViewEnabled == null ? null : (entity.driverAppTripViewEnabled ? 1 : 0);
        if (_tmp_45 == null) {
          statement.bindNull(130);
        } else {
          statement.bindLong(130, _tmp_45);
        }
        final Integer _tmp_46 = entity.driverDocumentsEnabled == null ? null : (entity.driverDocumentsEnabled ? 1 : 0);
        if (_tmp_46 == null) {
          statement.bindNull(131);
        } else {
          statement.bindLong(131, _tmp_46);
        }
        final int _tmp_47 = entity.disableCrashlytics ? 1 : 0;
        statement.bindLong(132, _tmp_47);
        final int _tmp_48 = entity.disableMPAnalytics ? 1 : 0;
        statement.bindLong(133, _tmp_48);
        final int _tmp_49 = entity.disableFBAnalytics ? 1 : 0;
        statement.bindLong(134, _tmp_49);
        if (entity.variant == null) {
          statement.bindNull(135);
        } else {
          statement.bindString(135, entity.variant);
        }
        if (entity.androidSupportedVersion == null) {
          statement.bindNull(136);
        } else {
          statement.bindString(136, entity.androidSupportedVersion);
        }
        if (entity.androidLatestVersion == null) {
          statement.bindNull(137);
        } else {
          statement.bindString(137, entity.androidLatestVersion);
        }
        if (entity.odometerCaptureFrequency == null) {
          statement.bindNull(138);
        } else {
          statement.bindString(138, entity.odometerCaptureFrequency);
        }
        if (entity.autoOptimisations == null) {
          statement.bindNull(139);
        } else {
          statement.bindString(139, entity.autoOptimisations);
        }
        statement.bindLong(140, entity.fatigueMinutes);
        statement.bindLong(141, entity.drivingSessionMaxDuration);
        statement.bindLong(142, entity.drivingValidationThreshold);
        statement.bindLong(143, entity.drivingInvalidationThreshold);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM parameters";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ParametersEntity parameters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfParametersEntity.insertAndReturnId(parameters);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ParametersEntity>> getAll() {
    final String _sql = "SELECT * FROM parameters";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"parameters"}, false, new Callable<List<ParametersEntity>>() {
      @Override
      @Nullable
      public List<ParametersEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfBrandingLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "branding_logo");
          final int _cursorIndexOfAndroidKeysEngagePlayStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "android_keys_engage_playstore_link");
          final int _cursorIndexOfAndroidPlaystoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "android_playstore_link");
          final int _cursorIndexOfMapsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "maps_mode");
          final int _cursorIndexOfTraining = CursorUtil.getColumnIndexOrThrow(_cursor, "training");
          final int _cursorIndexOfTrainingLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingLogo");
          final int _cursorIndexOfCoinStore = CursorUtil.getColumnIndexOrThrow(_cursor, "coinStore");
          final int _cursorIndexOfCoinStoreTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "coinStoreTitle");
          final int _cursorIndexOfCoinStoreColour = CursorUtil.getColumnIndexOrThrow(_cursor, "coinStoreColour");
          final int _cursorIndexOfCoinStoreLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "coinStoreLogo");
          final int _cursorIndexOfCoinStoreVendorName = CursorUtil.getColumnIndexOrThrow(_cursor, "coinStoreVendorName");
          final int _cursorIndexOfSmithTraining = CursorUtil.getColumnIndexOrThrow(_cursor, "smithTraining");
          final int _cursorIndexOfRewardsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardsAvailable");
          final int _cursorIndexOfMileageManager = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage_manager");
          final int _cursorIndexOfRealtimeAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "realtime_alerts");
          final int _cursorIndexOfRealtimeAlertsVisual = CursorUtil.getColumnIndexOrThrow(_cursor, "realtime_alerts_visual");
          final int _cursorIndexOfRealtimeAlertsAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "realtime_alerts_audio");
          final int _cursorIndexOfRealtimeAlertsAudioSpeakerOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "realtime_alerts_audio_speaker_only");
          final int _cursorIndexOfAudioAlertTimeToLive = CursorUtil.getColumnIndexOrThrow(_cursor, "audioAlertTimeToLive");
          final int _cursorIndexOfLocationLifetime = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lifetime");
          final int _cursorIndexOfLocationLifetimeThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLifetimeThreshold");
          final int _cursorIndexOfLocationAccuracyThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAccuracyThreshold");
          final int _cursorIndexOfLocationDistanceThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDistanceThreshold");
          final int _cursorIndexOfLocationSpeedThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSpeedThreshold");
          final int _cursorIndexOfMiscBoxFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxFrequency");
          final int _cursorIndexOfMiscBoxCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxCopy");
          final int _cursorIndexOfMiscBoxIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxIcon");
          final int _cursorIndexOfMiscBoxCtaColor = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxCtaColor");
          final int _cursorIndexOfMiscBoxCtaCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxCtaCopy");
          final int _cursorIndexOfMiscBoxURL = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxURL");
          final int _cursorIndexOfMiscBoxURLAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxURLAuth");
          final int _cursorIndexOfShowMiscBox = CursorUtil.getColumnIndexOrThrow(_cursor, "showMiscBox");
          final int _cursorIndexOfMiscBoxFrequency2 = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxFrequency2");
          final int _cursorIndexOfMiscBoxCopy2 = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxCopy2");
          final int _cursorIndexOfMiscBoxIcon2 = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxIcon2");
          final int _cursorIndexOfMiscBoxCtaColor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxCtaColor2");
          final int _cursorIndexOfMiscBoxCtaCopy2 = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxCtaCopy2");
          final int _cursorIndexOfMiscBoxURL2 = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxURL2");
          final int _cursorIndexOfMiscBoxURLAuth2 = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxURLAuth2");
          final int _cursorIndexOfShowMiscBox2 = CursorUtil.getColumnIndexOrThrow(_cursor, "showMiscBox2");
          final int _cursorIndexOfMiscBoxFrequency3 = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxFrequency3");
          final int _cursorIndexOfMiscBoxCopy3 = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxCopy3");
          final int _cursorIndexOfMiscBoxIcon3 = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxIcon3");
          final int _cursorIndexOfMiscBoxCtaColor3 = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxCtaColor3");
          final int _cursorIndexOfMiscBoxCtaCopy3 = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxCtaCopy3");
          final int _cursorIndexOfMiscBoxURL3 = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxURL3");
          final int _cursorIndexOfMiscBoxURLAuth3 = CursorUtil.getColumnIndexOrThrow(_cursor, "miscBoxURLAuth3");
          final int _cursorIndexOfShowMiscBox3 = CursorUtil.getColumnIndexOrThrow(_cursor, "showMiscBox3");
          final int _cursorIndexOfShowLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "showLogout");
          final int _cursorIndexOfShowPrivateMode = CursorUtil.getColumnIndexOrThrow(_cursor, "showPrivateMode");
          final int _cursorIndexOfPeriodicLocationsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicLocationsOn");
          final int _cursorIndexOfPeriodicLocationsOn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicLocationsOn2");
          final int _cursorIndexOfPeriodicLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicLocationsCount");
          final int _cursorIndexOfPeriodicLocationsAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicLocationsAccuracy");
          final int _cursorIndexOfPeriodicLocationsDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicLocationsDistance");
          final int _cursorIndexOfCaptureSensorLogs = CursorUtil.getColumnIndexOrThrow(_cursor, "captureSensorLogs");
          final int _cursorIndexOfCaptureSensorLogsFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "captureSensorLogsFrequency");
          final int _cursorIndexOfDeviceMotionDataCollectorEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMotionDataCollectorEnabled");
          final int _cursorIndexOfLogClearingWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "logClearingWindow");
          final int _cursorIndexOfRawLogRetentionWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "rawLogRetentionWindow");
          final int _cursorIndexOfJourneySummaryRetentionWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "journeySummaryRetentionWindow");
          final int _cursorIndexOfFavouriteLocationMatchBoundry = CursorUtil.getColumnIndexOrThrow(_cursor, "favouriteLocationMatchBoundry");
          final int _cursorIndexOfOverspeedingPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "overspeeding_percentage");
          final int _cursorIndexOfScoringMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringMethod");
          final int _cursorIndexOfSafetyNexThreshold1 = CursorUtil.getColumnIndexOrThrow(_cursor, "safetynex_threshold_1");
          final int _cursorIndexOfSafetyNexThreshold2 = CursorUtil.getColumnIndexOrThrow(_cursor, "safetynex_threshold_2");
          final int _cursorIndexOfBenchmarkDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "benchmark_distance");
          final int _cursorIndexOfDistractionSpeedThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "distraction_speed_threshold");
          final int _cursorIndexOfBluetoothClassifier = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothClassifier");
          final int _cursorIndexOfBlockTripsOutsideWorkingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "blockTripsOutsideWorkingHours");
          final int _cursorIndexOfDisplayWorkingHoursNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "displayWorkingHoursNotification");
          final int _cursorIndexOfShowAutoClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "showAutoClassification");
          final int _cursorIndexOfUseFenceApi = CursorUtil.getColumnIndexOrThrow(_cursor, "useFenceApi");
          final int _cursorIndexOfDemoModeSoftware = CursorUtil.getColumnIndexOrThrow(_cursor, "demoModeSoftware");
          final int _cursorIndexOfDemoModeHardware = CursorUtil.getColumnIndexOrThrow(_cursor, "demoModeHardware");
          final int _cursorIndexOfHwGeoTabDriveSessionTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "hwGeoTabDriveSessionTimeout");
          final int _cursorIndexOfHwHelpPillarWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "hwHelpPillarWeb");
          final int _cursorIndexOfHwHelpDashboardWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "hwHelpDashboardWeb");
          final int _cursorIndexOfHwHelpTripWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "hwHelpTripWeb");
          final int _cursorIndexOfDefaultExpenseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "default_expense_code");
          final int _cursorIndexOfDefaultExpenseSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "default_expense_symbol");
          final int _cursorIndexOfDefaultWorkingStartMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkingStartMinute");
          final int _cursorIndexOfDefaultWorkingEndMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkingEndMinute");
          final int _cursorIndexOfDefaultWorkingEndHour = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkingEndHour");
          final int _cursorIndexOfDefaultWorkingSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkingSunday");
          final int _cursorIndexOfDefaultWorkingMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkingMonday");
          final int _cursorIndexOfDefaultWorkingTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkingTuesday");
          final int _cursorIndexOfDefaultWorkingWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkingWednesday");
          final int _cursorIndexOfDefaultWorkingThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkingThursday");
          final int _cursorIndexOfDefaultWorkingFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkingFriday");
          final int _cursorIndexOfDefaultWorkingSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkingSaturday");
          final int _cursorIndexOfTermsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "termsUrl");
          final int _cursorIndexOfShowFAQ = CursorUtil.getColumnIndexOrThrow(_cursor, "showFAQ");
          final int _cursorIndexOfEditableWorkingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "editableWorkingHours");
          final int _cursorIndexOfDefaultWorkingStartHour = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWorkingStartHour");
          final int _cursorIndexOfEditableType = CursorUtil.getColumnIndexOrThrow(_cursor, "editableType");
          final int _cursorIndexOfEditableMode = CursorUtil.getColumnIndexOrThrow(_cursor, "editableMode");
          final int _cursorIndexOfDisableTripViewInNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "disableTripViewInNavigation");
          final int _cursorIndexOfIncidentReportURL = CursorUtil.getColumnIndexOrThrow(_cursor, "incidentReportURL");
          final int _cursorIndexOfWeeklyMinBusinessMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyMinBusinessMileage");
          final int _cursorIndexOfDisplayTrendDataTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTrendDataTarget");
          final int _cursorIndexOfHarshAccelerationLocationThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "harshAccelerationLocationThreshold");
          final int _cursorIndexOfHarshAccelerationMinDelta = CursorUtil.getColumnIndexOrThrow(_cursor, "harshAccelerationMinDelta");
          final int _cursorIndexOfHarshAccelerationMaxDelta = CursorUtil.getColumnIndexOrThrow(_cursor, "harshAccelerationMaxDelta");
          final int _cursorIndexOfHarshAccelerationMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "harshAccelerationMinSpeed");
          final int _cursorIndexOfHarshAccelerationCooldownDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "harshAccelerationCooldownDuration");
          final int _cursorIndexOfHarshAccelerationStartupDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "harshAccelerationStartupDuration");
          final int _cursorIndexOfHarshAccelerationWindowLength = CursorUtil.getColumnIndexOrThrow(_cursor, "harshAccelerationWindowLength");
          final int _cursorIndexOfHarshBrakingLocationThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "harshBrakingLocationThreshold");
          final int _cursorIndexOfHarshBrakingMinDelta = CursorUtil.getColumnIndexOrThrow(_cursor, "harshBrakingMinDelta");
          final int _cursorIndexOfHarshBrakingMaxDelta = CursorUtil.getColumnIndexOrThrow(_cursor, "harshBrakingMaxDelta");
          final int _cursorIndexOfHarshBrakingMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "harshBrakingMinSpeed");
          final int _cursorIndexOfHarshBrakingCooldownDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "harshBrakingCooldownDuration");
          final int _cursorIndexOfHarshBrakingStartupDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "harshBrakingStartupDuration");
          final int _cursorIndexOfHarshBrakingWindowLength = CursorUtil.getColumnIndexOrThrow(_cursor, "harshBrakingWindowLength");
          final int _cursorIndexOfRepeatCrashTimeTolerance = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_crash_time_tolerance");
          final int _cursorIndexOfStopSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "stopSpeed");
          final int _cursorIndexOfStopSpeedWorking = CursorUtil.getColumnIndexOrThrow(_cursor, "stopSpeedWorking");
          final int _cursorIndexOfStopTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTimeout");
          final int _cursorIndexOfStopTimeoutWorking = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTimeoutWorking");
          final int _cursorIndexOfCurrentMapVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMapVersion");
          final int _cursorIndexOfExtremeDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "extremeDetection");
          final int _cursorIndexOfNpsDelayStart = CursorUtil.getColumnIndexOrThrow(_cursor, "npsDelayStart");
          final int _cursorIndexOfNpsRepeatFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "npsRepeatFrequency");
          final int _cursorIndexOfSafetynexDataExitThresholdCode7 = CursorUtil.getColumnIndexOrThrow(_cursor, "safetynexDataExitThresholdCode7");
          final int _cursorIndexOfSafetynexDataExitThresholdCode128 = CursorUtil.getColumnIndexOrThrow(_cursor, "safetynexDataExitThresholdCode128");
          final int _cursorIndexOfDefaultExpenseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "default_expense_num");
          final int _cursorIndexOfDriverAppTripViewEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "driverAppTripViewEnabled");
          final int _cursorIndexOfDriverDocumentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "driverDocumentsEnabled");
          final int _cursorIndexOfDisableCrashlytics = CursorUtil.getColumnIndexOrThrow(_cursor, "disableCrashlytics");
          final int _cursorIndexOfDisableMPAnalytics = CursorUtil.getColumnIndexOrThrow(_cursor, "disableMPAnalytics");
          final int _cursorIndexOfDisableFBAnalytics = CursorUtil.getColumnIndexOrThrow(_cursor, "disableFBAnalytics");
          final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
          final int _cursorIndexOfAndroidSupportedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "android_supported_version");
          final int _cursorIndexOfAndroidLatestVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "android_latest_version");
          final int _cursorIndexOfOdometerCaptureFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerCaptureFrequency");
          final int _cursorIndexOfAutoOptimisations = CursorUtil.getColumnIndexOrThrow(_cursor, "autoOptimisations");
          final int _cursorIndexOfFatigueMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigue_minutes");
          final int _cursorIndexOfDrivingSessionMaxDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingSessionMaxDuration");
          final int _cursorIndexOfDrivingValidationThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingValidationThreshold");
          final int _cursorIndexOfDrivingInvalidationThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingInvalidationThreshold");
          final List<ParametersEntity> _result = new ArrayList<ParametersEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ParametersEntity _item;
            _item = new ParametersEntity();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            if (_cursor.isNull(_cursorIndexOfBrandingLogo)) {
              _item.brandingLogo = null;
            } else {
              _item.brandingLogo = _cursor.getString(_cursorIndexOfBrandingLogo);
            }
            if (_cursor.isNull(_cursorIndexOfAndroidKeysEngagePlayStoreLink)) {
              _item.androidKeysEngagePlayStoreLink = null;
            } else {
              _item.androidKeysEngagePlayStoreLink = _cursor.getString(_cursorIndexOfAndroidKeysEngagePlayStoreLink);
            }
            if (_cursor.isNull(_cursorIndexOfAndroidPlaystoreLink)) {
              _item.androidPlaystoreLink = null;
            } else {
              _item.androidPlaystoreLink = _cursor.getString(_cursorIndexOfAndroidPlaystoreLink);
            }
            if (_cursor.isNull(_cursorIndexOfMapsMode)) {
              _item.maps_mode = null;
            } else {
              _item.maps_mode = _cursor.getString(_cursorIndexOfMapsMode);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTraining);
            _item.training = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfTrainingLogo)) {
              _item.trainingLogo = null;
            } else {
              _item.trainingLogo = _cursor.getString(_cursorIndexOfTrainingLogo);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCoinStore);
            _item.coinStore = _tmp_1 != 0;
            if (_cursor.isNull(_cursorIndexOfCoinStoreTitle)) {
              _item.coinStoreTitle = null;
            } else {
              _item.coinStoreTitle = _cursor.getString(_cursorIndexOfCoinStoreTitle);
            }
            if (_cursor.isNull(_cursorIndexOfCoinStoreColour)) {
              _item.coinStoreColour = null;
            } else {
              _item.coinStoreColour = _cursor.getString(_cursorIndexOfCoinStoreColour);
            }
            if (_cursor.isNull(_cursorIndexOfCoinStoreLogo)) {
              _item.coinStoreLogo = null;
            } else {
              _item.coinStoreLogo = _cursor.getString(_cursorIndexOfCoinStoreLogo);
            }
            if (_cursor.isNull(_cursorIndexOfCoinStoreVendorName)) {
              _item.coinStoreVendorName = null;
            } else {
              _item.coinStoreVendorName = _cursor.getString(_cursorIndexOfCoinStoreVendorName);
            }
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSmithTraining);
            _item.smithTraining = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRewardsAvailable);
            _item.rewardsAvailable = _tmp_3 != 0;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMileageManager);
            _item.mileageManager = _tmp_4 != 0;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfRealtimeAlerts);
            _item.realtimeAlerts = _tmp_5 != 0;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfRealtimeAlertsVisual);
            _item.realtimeAlertsVisual = _tmp_6 != 0;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfRealtimeAlertsAudio);
            _item.realtimeAlertsAudio = _tmp_7 != 0;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfRealtimeAlertsAudioSpeakerOnly);
            _item.realtimeAlertsAudioSpeakerOnly = _tmp_8 != 0;
            _item.audioAlertTimeToLive = _cursor.getInt(_cursorIndexOfAudioAlertTimeToLive);
            _item.locationLifetime = _cursor.getLong(_cursorIndexOfLocationLifetime);
            _item.locationLifetimeThreshold = _cursor.getLong(_cursorIndexOfLocationLifetimeThreshold);
            _item.locationAccuracyThreshold = _cursor.getInt(_cursorIndexOfLocationAccuracyThreshold);
            _item.locationDistanceThreshold = _cursor.getFloat(_cursorIndexOfLocationDistanceThreshold);
            _item.locationSpeedThreshold = _cursor.getFloat(_cursorIndexOfLocationSpeedThreshold);
            if (_cursor.isNull(_cursorIndexOfMiscBoxFrequency)) {
              _item.miscBoxFrequency = null;
            } else {
              _item.miscBoxFrequency = _cursor.getString(_cursorIndexOfMiscBoxFrequency);
            }
            if (_cursor.isNull(_cursorIndexOfMiscBoxCopy)) {
              _item.miscBoxCopy = null;
            } else {
              _item.miscBoxCopy = _cursor.getString(_cursorIndexOfMiscBoxCopy);
            }
            if (_cursor.isNull(_cursorIndexOfMiscBoxIcon)) {
              _item.miscBoxIcon = null;
            } else {
              _item.miscBoxIcon = _cursor.getString(_cursorIndexOfMiscBoxIcon);
            }
            if (_cursor.isNull(_cursorIndexOfMiscBoxCtaColor)) {
              _item.miscBoxCtaColor = null;
            } else {
              _item.miscBoxCtaColor = _cursor.getString(_cursorIndexOfMiscBoxCtaColor);
            }
            if (_cursor.isNull(_cursorIndexOfMiscBoxCtaCopy)) {
              _item.miscBoxCtaCopy = null;
            } else {
              _item.miscBoxCtaCopy = _cursor.getString(_cursorIndexOfMiscBoxCtaCopy);
            }
            if (_cursor.isNull(_cursorIndexOfMiscBoxURL)) {
              _item.miscBoxURL = null;
            } else {
              _item.miscBoxURL = _cursor.getString(_cursorIndexOfMiscBoxURL);
            }
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfMiscBoxURLAuth);
            _item.miscBoxURLAuth = _tmp_9 != 0;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShowMiscBox);
            _item.showMiscBox = _tmp_10 != 0;
            if (_cursor.isNull(_cursorIndexOfMiscBoxFrequency2)) {
              _item.miscBoxFrequency2 = null;
            } else {
              _item.miscBoxFrequency2 = _cursor.getString(_cursorIndexOfMiscBoxFrequency2);
            }
            if (_cursor.isNull(_cursorIndexOfMiscBoxCopy2)) {
              _item.miscBoxCopy2 = null;
            } else {
              _item.miscBoxCopy2 = _cursor.getString(_cursorIndexOfMiscBoxCopy2);
            }
            if (_cursor.isNull(_cursorIndexOfMiscBoxIcon2)) {
              _item.miscBoxIcon2 = null;
            } else {
              _item.miscBoxIcon2 = _cursor.getString(_cursorIndexOfMiscBoxIcon2);
            }
            if (_cursor.isNull(_cursorIndexOfMiscBoxCtaColor2)) {
              _item.miscBoxCtaColor2 = null;
            } else {
              _item.miscBoxCtaColor2 = _cursor.getString(_cursorIndexOfMiscBoxCtaColor2);
            }
            if (_cursor.isNull(_cursorIndexOfMiscBoxCtaCopy2)) {
              _item.miscBoxCtaCopy2 = null;
            } else {
              _item.miscBoxCtaCopy2 = _cursor.getString(_cursorIndexOfMiscBoxCtaCopy2);
            }
            if (_cursor.isNull(_cursorIndexOfMiscBoxURL2)) {
              _item.miscBoxURL2 = null;
            } else {
              _item.miscBoxURL2 = _cursor.getString(_cursorIndexOfMiscBoxURL2);
            }
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfMiscBoxURLAuth2);
            _item.miscBoxURLAuth2 = _tmp_11 != 0;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfShowMiscBox2);
            _item.showMiscBox2 = _tmp_12 != 0;
            if (_cursor.isNull(_cursorIndexOfMiscBoxFrequency3)) {
              _item.miscBoxFrequency3 = null;
            } else {
              _item.miscBoxFrequency3 = _cursor.getString(_cursorIndexOfMiscBoxFrequency3);
            }
            if (_cursor.isNull(_cursorIndexOfMiscBoxCopy3)) {
              _item.miscBoxCopy3 = null;
            } else {
              _item.miscBoxCopy3 = _cursor.getString(_cursorIndexOfMiscBoxCopy3);
            }
            if (_cursor.isNull(_cursorIndexOfMiscBoxIcon3)) {
              _item.miscBoxIcon3 = null;
            } else {
              _item.miscBoxIcon3 = _cursor.getString(_cursorIndexOfMiscBoxIcon3);
            }
            if (_cursor.isNull(_cursorIndexOfMiscBoxCtaColor3)) {
              _item.miscBoxCtaColor3 = null;
            } else {
              _item.miscBoxCtaColor3 = _cursor.getString(_cursorIndexOfMiscBoxCtaColor3);
            }
            if (_cursor.isNull(_cursorIndexOfMiscBoxCtaCopy3)) {
              _item.miscBoxCtaCopy3 = null;
            } else {
              _item.miscBoxCtaCopy3 = _cursor.getString(_cursorIndexOfMiscBoxCtaCopy3);
            }
            if (_cursor.isNull(_cursorIndexOfMiscBoxURL3)) {
              _item.miscBoxURL3 = null;
            } else {
              _item.miscBoxURL3 = _cursor.getString(_cursorIndexOfMiscBoxURL3);
            }
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfMiscBoxURLAuth3);
            _item.miscBoxURLAuth3 = _tmp_13 != 0;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfShowMiscBox3);
            _item.showMiscBox3 = _tmp_14 != 0;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfShowLogout);
            _item.showLogout = _tmp_15 != 0;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfShowPrivateMode);
            _item.showPrivateMode = _tmp_16 != 0;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfPeriodicLocationsOn);
            _item.periodicLocationsOn = _tmp_17 != 0;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfPeriodicLocationsOn2);
            _item.periodicLocationsOn2 = _tmp_18 != 0;
            _item.periodicLocationsCount = _cursor.getInt(_cursorIndexOfPeriodicLocationsCount);
            _item.periodicLocationsAccuracy = _cursor.getInt(_cursorIndexOfPeriodicLocationsAccuracy);
            _item.periodicLocationsDistance = _cursor.getInt(_cursorIndexOfPeriodicLocationsDistance);
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfCaptureSensorLogs);
            _item.captureSensorLogs = _tmp_19 != 0;
            _item.captureSensorLogsFrequency = _cursor.getInt(_cursorIndexOfCaptureSensorLogsFrequency);
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfDeviceMotionDataCollectorEnabled);
            _item.deviceMotionDataCollectorEnabled = _tmp_20 != 0;
            _item.logClearingWindow = _cursor.getInt(_cursorIndexOfLogClearingWindow);
            _item.rawLogRetentionWindow = _cursor.getInt(_cursorIndexOfRawLogRetentionWindow);
            _item.journeySummaryRetentionWindow = _cursor.getInt(_cursorIndexOfJourneySummaryRetentionWindow);
            _item.favouriteLocationMatchBoundry = _cursor.getInt(_cursorIndexOfFavouriteLocationMatchBoundry);
            _item.overspeedingPercentage = _cursor.getFloat(_cursorIndexOfOverspeedingPercentage);
            if (_cursor.isNull(_cursorIndexOfScoringMethod)) {
              _item.scoringMethod = null;
            } else {
              _item.scoringMethod = _cursor.getString(_cursorIndexOfScoringMethod);
            }
            _item.safetyNexThreshold1 = _cursor.getInt(_cursorIndexOfSafetyNexThreshold1);
            _item.safetyNexThreshold2 = _cursor.getInt(_cursorIndexOfSafetyNexThreshold2);
            _item.benchmarkDistance = _cursor.getLong(_cursorIndexOfBenchmarkDistance);
            _item.distractionSpeedThreshold = _cursor.getFloat(_cursorIndexOfDistractionSpeedThreshold);
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfBluetoothClassifier);
            _item.bluetoothClassifier = _tmp_21 != 0;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfBlockTripsOutsideWorkingHours);
            _item.blockTripsOutsideWorkingHours = _tmp_22 != 0;
            final int _tmp_23;
            _tmp_23 = _cursor.getInt(_cursorIndexOfDisplayWorkingHoursNotification);
            _item.displayWorkingHoursNotification = _tmp_23 != 0;
            final int _tmp_24;
            _tmp_24 = _cursor.getInt(_cursorIndexOfShowAutoClassification);
            _item.showAutoClassification = _tmp_24 != 0;
            final int _tmp_25;
            _tmp_25 = _cursor.getInt(_cursorIndexOfUseFenceApi);
            _item.useFenceApi = _tmp_25 != 0;
            final int _tmp_26;
            _tmp_26 = _cursor.getInt(_cursorIndexOfDemoModeSoftware);
            _item.demoModeSoftware = _tmp_26 != 0;
            final int _tmp_27;
            _tmp_27 = _cursor.getInt(_cursorIndexOfDemoModeHardware);
            _item.demoModeHardware = _tmp_27 != 0;
            if (_cursor.isNull(_cursorIndexOfHwGeoTabDriveSessionTimeout)) {
              _item.hwGeoTabDriveSessionTimeout = null;
            } else {
              _item.hwGeoTabDriveSessionTimeout = _cursor.getLong(_cursorIndexOfHwGeoTabDriveSessionTimeout);
            }
            final int _tmp_28;
            _tmp_28 = _cursor.getInt(_cursorIndexOfHwHelpPillarWeb);
            _item.hwHelpPillarWeb = _tmp_28 != 0;
            final int _tmp_29;
            _tmp_29 = _cursor.getInt(_cursorIndexOfHwHelpDashboardWeb);
            _item.hwHelpDashboardWeb = _tmp_29 != 0;
            final int _tmp_30;
            _tmp_30 = _cursor.getInt(_cursorIndexOfHwHelpTripWeb);
            _item.hwHelpTripWeb = _tmp_30 != 0;
            if (_cursor.isNull(_cursorIndexOfDefaultExpenseCode)) {
              _item.defaultExpenseCode = null;
            } else {
              _item.defaultExpenseCode = _cursor.getString(_cursorIndexOfDefaultExpenseCode);
            }
            if (_cursor.isNull(_cursorIndexOfDefaultExpenseSymbol)) {
              _item.defaultExpenseSymbol = null;
            } else {
              _item.defaultExpenseSymbol = _cursor.getString(_cursorIndexOfDefaultExpenseSymbol);
            }
            _item.defaultWorkingStartMinute = _cursor.getInt(_cursorIndexOfDefaultWorkingStartMinute);
            _item.defaultWorkingEndMinute = _cursor.getInt(_cursorIndexOfDefaultWorkingEndMinute);
            _item.defaultWorkingEndHour = _cursor.getInt(_cursorIndexOfDefaultWorkingEndHour);
            final int _tmp_31;
            _tmp_31 = _cursor.getInt(_cursorIndexOfDefaultWorkingSunday);
            _item.defaultWorkingSunday = _tmp_31 != 0;
            final int _tmp_32;
            _tmp_32 = _cursor.getInt(_cursorIndexOfDefaultWorkingMonday);
            _item.defaultWorkingMonday = _tmp_32 != 0;
            final int _tmp_33;
            _tmp_33 = _cursor.getInt(_cursorIndexOfDefaultWorkingTuesday);
            _item.defaultWorkingTuesday = _tmp_33 != 0;
            final int _tmp_34;
            _tmp_34 = _cursor.getInt(_cursorIndexOfDefaultWorkingWednesday);
            _item.defaultWorkingWednesday = _tmp_34 != 0;
            final int _tmp_35;
            _tmp_35 = _cursor.getInt(_cursorIndexOfDefaultWorkingThursday);
            _item.defaultWorkingThursday = _tmp_35 != 0;
            final int _tmp_36;
            _tmp_36 = _cursor.getInt(_cursorIndexOfDefaultWorkingFriday);
            _item.defaultWorkingFriday = _tmp_36 != 0;
            final int _tmp_37;
            _tmp_37 = _cursor.getInt(_cursorIndexOfDefaultWorkingSaturday);
            _item.defaultWorkingSaturday = _tmp_37 != 0;
            if (_cursor.isNull(_cursorIndexOfTermsUrl)) {
              _item.termsUrl = null;
            } else {
              _item.termsUrl = _cursor.getString(_cursorIndexOfTermsUrl);
            }
            final int _tmp_38;
            _tmp_38 = _cursor.getInt(_cursorIndexOfShowFAQ);
            _item.showFAQ = _tmp_38 != 0;
            final int _tmp_39;
            _tmp_39 = _cursor.getInt(_cursorIndexOfEditableWorkingHours);
            _item.editableWorkingHours = _tmp_39 != 0;
            _item.defaultWorkingStartHour = _cursor.getInt(_cursorIndexOfDefaultWorkingStartHour);
            final int _tmp_40;
            _tmp_40 = _cursor.getInt(_cursorIndexOfEditableType);
            _item.editableType = _tmp_40 != 0;
            final int _tmp_41;
            _tmp_41 = _cursor.getInt(_cursorIndexOfEditableMode);
            _item.editableMode = _tmp_41 != 0;
            final int _tmp_42;
            _tmp_42 = _cursor.getInt(_cursorIndexOfDisableTripViewInNavigation);
            _item.disableTripViewInNavigation = _tmp_42 != 0;
            if (_cursor.isNull(_cursorIndexOfIncidentReportURL)) {
              _item.incidentReportURL = null;
            } else {
              _item.incidentReportURL = _cursor.getString(_cursorIndexOfIncidentReportURL);
            }
            _item.weeklyMinBusinessMileage = _cursor.getInt(_cursorIndexOfWeeklyMinBusinessMileage);
            final int _tmp_43;
            _tmp_43 = _cursor.getInt(_cursorIndexOfDisplayTrendDataTarget);
            _item.displayTrendDataTarget = _tmp_43 != 0;
            _item.harshAccelerationLocationThreshold = _cursor.getDouble(_cursorIndexOfHarshAccelerationLocationThreshold);
            _item.harshAccelerationMinDelta = _cursor.getDouble(_cursorIndexOfHarshAccelerationMinDelta);
            _item.harshAccelerationMaxDelta = _cursor.getDouble(_cursorIndexOfHarshAccelerationMaxDelta);
            _item.harshAccelerationMinSpeed = _cursor.getDouble(_cursorIndexOfHarshAccelerationMinSpeed);
            _item.harshAccelerationCooldownDuration = _cursor.getDouble(_cursorIndexOfHarshAccelerationCooldownDuration);
            _item.harshAccelerationStartupDuration = _cursor.getDouble(_cursorIndexOfHarshAccelerationStartupDuration);
            _item.harshAccelerationWindowLength = _cursor.getInt(_cursorIndexOfHarshAccelerationWindowLength);
            _item.harshBrakingLocationThreshold = _cursor.getDouble(_cursorIndexOfHarshBrakingLocationThreshold);
            _item.harshBrakingMinDelta = _cursor.getDouble(_cursorIndexOfHarshBrakingMinDelta);
            _item.harshBrakingMaxDelta = _cursor.getDouble(_cursorIndexOfHarshBrakingMaxDelta);
            _item.harshBrakingMinSpeed = _cursor.getDouble(_cursorIndexOfHarshBrakingMinSpeed);
            _item.harshBrakingCooldownDuration = _cursor.getDouble(_cursorIndexOfHarshBrakingCooldownDuration);
            _item.harshBrakingStartupDuration = _cursor.getDouble(_cursorIndexOfHarshBrakingStartupDuration);
            _item.harshBrakingWindowLength = _cursor.getInt(_cursorIndexOfHarshBrakingWindowLength);
            _item.repeatCrashTimeTolerance = _cursor.getLong(_cursorIndexOfRepeatCrashTimeTolerance);
            _item.stopSpeed = _cursor.getInt(_cursorIndexOfStopSpeed);
            _item.stopSpeedWorking = _cursor.getInt(_cursorIndexOfStopSpeedWorking);
            _item.stopTimeout = _cursor.getLong(_cursorIndexOfStopTimeout);
            _item.stopTimeoutWorking = _cursor.getLong(_cursorIndexOfStopTimeoutWorking);
            if (_cursor.isNull(_cursorIndexOfCurrentMapVersion)) {
              _item.currentMapVersion = null;
            } else {
              _item.currentMapVersion = _cursor.getString(_cursorIndexOfCurrentMapVersion);
            }
            final Integer _tmp_44;
            if (_cursor.isNull(_cursorIndexOfExtremeDetection)) {
              _tmp_44 = null;
            } else {
              _tmp_44 = _cursor.getInt(_cursorIndexOfExtremeDetection);
            }
            _item.extremeDetection = _tmp_44 == null ? null : _tmp_44 != 0;
            if (_cursor.isNull(_cursorIndexOfNpsDelayStart)) {
              _item.npsDelayStart = null;
            } else {
              _item.npsDelayStart = _cursor.getString(_cursorIndexOfNpsDelayStart);
            }
            if (_cursor.isNull(_cursorIndexOfNpsRepeatFrequency)) {
              _item.npsRepeatFrequency = null;
            } else {
              _item.npsRepeatFrequency = _cursor.getString(_cursorIndexOfNpsRepeatFrequency);
            }
            _item.safetynexDataExitThresholdCode7 = _cursor.getInt(_cursorIndexOfSafetynexDataExitThresholdCode7);
            _item.safetynexDataExitThresholdCode128 = _cursor.getInt(_cursorIndexOfSafetynexDataExitThresholdCode128);
            _item.defaultExpenseNum = _cursor.getDouble(_cursorIndexOfDefaultExpenseNum);
            final Integer _tmp_45;
            if (_cursor.isNull(_cursorIndexOfDriverAppTripViewEnabled)) {
              _tmp_45 = null;
            } else {
              _tmp_45 = _cursor.getInt(_cursorIndexOfDriverAppTripViewEnabled);
            }
            _item.driverAppTripViewEnabled = _tmp_45 == null ? null : _tmp_45 != 0;
            final Integer _tmp_46;
            if (_cursor.isNull(_cursorIndexOfDriverDocumentsEnabled)) {
              _tmp_46 = null;
            } else {
              _tmp_46 = _cursor.getInt(_cursorIndexOfDriverDocumentsEnabled);
            }
            _item.driverDocumentsEnabled = _tmp_46 == null ? null : _tmp_46 != 0;
            final int _tmp_47;
            _tmp_47 = _cursor.getInt(_cursorIndexOfDisableCrashlytics);
            _item.disableCrashlytics = _tmp_47 != 0;
            final int _tmp_48;
            _tmp_48 = _cursor.getInt(_cursorIndexOfDisableMPAnalytics);
            _item.disableMPAnalytics = _tmp_48 != 0;
            final int _tmp_49;
            _tmp_49 = _cursor.getInt(_cursorIndexOfDisableFBAnalytics);
            _item.disableFBAnalytics = _tmp_49 != 0;
            if (_cursor.isNull(_cursorIndexOfVariant)) {
              _item.variant = null;
            } else {
              _item.variant = _cursor.getString(_cursorIndexOfVariant);
            }
            if (_cursor.isNull(_cursorIndexOfAndroidSupportedVersion)) {
              _item.androidSupportedVersion = null;
            } else {
              _item.androidSupportedVersion = _cursor.getString(_cursorIndexOfAndroidSupportedVersion);
            }
            if (_cursor.isNull(_cursorIndexOfAndroidLatestVersion)) {
              _item.androidLatestVersion = null;
            } else {
              _item.androidLatestVersion = _cursor.getString(_cursorIndexOfAndroidLatestVersion);
            }
            if (_cursor.isNull(_cursorIndexOfOdometerCaptureFrequency)) {
              _item.odometerCaptureFrequency = null;
            } else {
              _item.odometerCaptureFrequency = _cursor.getString(_cursorIndexOfOdometerCaptureFrequency);
            }
            if (_cursor.isNull(_cursorIndexOfAutoOptimisations)) {
              _item.autoOptimisations = null;
            } else {
              _item.autoOptimisations = _cursor.getString(_cursorIndexOfAutoOptimisations);
            }
            _item.fatigueMinutes = _cursor.getInt(_cursorIndexOfFatigueMinutes);
            _item.drivingSessionMaxDuration = _cursor.getLong(_cursorIndexOfDrivingSessionMaxDuration);
            _item.drivingValidationThreshold = _cursor.getInt(_cursorIndexOfDrivingValidationThreshold);
            _item.drivingInvalidationThreshold = _cursor.getInt(_cursorIndexOfDrivingInvalidationThreshold);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
