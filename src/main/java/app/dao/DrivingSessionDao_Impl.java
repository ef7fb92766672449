package app.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.power.BatteryInfo;
import com.oblazo.zenefleet.db.converters.Converters;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.driving.analysis.safetynex.TripStatistics;
import com.oblazo.zenefleet.driving.detection.DrivingTrigger;
import com.oblazo.zenefleet.model.AlertStats;
import com.oblazo.zenefleet.model.AlertStatsCollection;
import com.oblazo.zenefleet.model.CustomEventSummary;
import com.oblazo.zenefleet.model.EventLocation;
import com.oblazo.zenefleet.model.EventSummary;
import com.oblazo.zenefleet.model.EventSummaryEnvironment;
import com.oblazo.zenefleet.model.EventSummaryEnvironmentItem;
import com.oblazo.zenefleet.model.GpsProfile;
import com.oblazo.zenefleet.model.HardwareSingleScore;
import com.oblazo.zenefleet.model.HarshEventsCollection;
import com.oblazo.zenefleet.model.Score;
import com.oblazo.zenefleet.model.SpeedingMagnitudeItem;
import com.oblazo.zenefleet.model.TripPurpose;
import java.lang.Class;
import java.lang.Double;
import java.lang.Exception;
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
public final class DrivingSessionDao_Impl implements DrivingSessionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DrivingSessionEntity> __insertionAdapterOfDrivingSessionEntity;

  private final EntityDeletionOrUpdateAdapter<DrivingSessionEntity> __deletionAdapterOfDrivingSessionEntity;

  private final EntityDeletionOrUpdateAdapter<DrivingSessionEntity> __updateAdapterOfDrivingSessionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTripDetails;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSession;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStartedBefore;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSessionsBetween;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLongerThan;

  public DrivingSessionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDrivingSessionEntity = new EntityInsertionAdapter<DrivingSessionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `driving_session` (`id`,`user_id`,`user_fleet_id`,`user_vehicle_id`,`user_email`,`app_version_code`,`app_version_name`,`android_version_release`,`android_version_number`,`deviceName`,`periodic_locations`,`maps_mode`,`start_timestamp`,`stop_timestamp`,`timezone`,`transportType`,`type`,`mode`,`origin`,`classificationMethod`,`device_start_timestamp`,`pending_stop_timestamp`,`sync_status`,`bluetooth_status`,`missedTrip`,`start_driving_trigger_type`,`start_driving_trigger_confidence`,`start_driving_trigger_activity`,`start_driving_trigger_previous_activity`,`end_driving_trigger_type`,`end_driving_trigger_confidence`,`end_driving_trigger_activity`,`end_driving_trigger_previous_activity`,`purpose_created`,`purpose_edited`,`purpose_type`,`purpose_notes`,`start_battery_info_raw_level`,`start_battery_info_battery_scale`,`start_battery_info_battery_level`,`start_battery_info_status_code`,`start_battery_info_status_description`,`end_battery_info_raw_level`,`end_battery_info_battery_scale`,`end_battery_info_battery_level`,`end_battery_info_status_code`,`end_battery_info_status_description`,`fRiskHistogram0020`,`fRiskHistogram2040`,`fRiskHistogram4060`,`fRiskHistogram6080`,`fRiskHistogram80100`,`fTotalDistance`,`fTotaltimeSec`,`lAbsStartTime`,`lAbsEndTime`,`userGrade`,`scores_riskAlertCount`,`scores_distractionCount`,`scores_fatigueDurationMinutes`,`scores_valtarioGradePercent`,`scores_timePercentSpeeding`,`scores_harshAccelerationEventCount`,`scores_harshBrakeEventCount`,`scores_ecoEvents`,`scores_hardware_pillars`,`scores_smithSingleScore`,`scores_intersection_alertCode`,`scores_intersection_count`,`scores_pedestrian_crossing_alertCode`,`scores_pedestrian_crossing_count`,`scores_winding_road_alertCode`,`scores_winding_road_count`,`scores_school_zone_alertCode`,`scores_school_zone_count`,`scores_lane_merge_alertCode`,`scores_lane_merge_count`,`scores_animal_alertCode`,`scores_animal_count`,`scores_traffic_light_alertCode`,`scores_traffic_light_count`,`scores_railway_crossing_alertCode`,`scores_railway_crossing_count`,`scores_tramway_crossing_alertCode`,`scores_tramway_crossing_count`,`scores_narrow_road_alertCode`,`scores_narrow_road_count`,`scores_curve_alertCode`,`scores_curve_count`,`scores_stop_sign_alertCode`,`scores_stop_sign_count`,`scores_no_overtaking_trucks_alertCode`,`scores_no_overtaking_trucks_count`,`scores_no_overtaking_alertCode`,`scores_no_overtaking_count`,`scores_hill_downward_alertCode`,`scores_hill_downward_count`,`scores_hill_alertCode`,`scores_hill_count`,`scores_hill_upward_alertCode`,`scores_hill_upward_count`,`scores_yield_alertCode`,`scores_yield_count`,`scores_first_alert_alertCode`,`scores_first_alert_count`,`scores_second_alert_alertCode`,`scores_second_alert_count`,`scores_third_alert_alertCode`,`scores_third_alert_count`,`scores_harsh_events_harshAccelerationEvents`,`scores_harsh_events_harshBrakeEvents`,`scores_harsh_events_harshCorneringEvents`,`scores_hardware_single_score_eventType`,`scores_hardware_single_score_value`,`summarystartTimestamp`,`summaryendTimestamp`,`summarytotalDistance`,`summarysafeMiles`,`summarysafeKMs`,`summarybrightMilesAwarded`,`summarystartAddress`,`summaryendAddress`,`summarydisplayStartAddress`,`summarydisplayEndAddress`,`summarydrivingEventCount`,`summarydistractionEventCount`,`summaryharshAccelerationEventCount`,`summaryoverSpeedingEventCount`,`summarysafetyNexEventCount`,`summarysafetyNexAlertCount`,`summarysafetyNexGreenAlertCount`,`summarysafetyNexAmberAlertCount`,`summarysafetyNexRedAlertCount`,`summaryenvironment_overall`,`summaryenvironment_urban_duration`,`summaryenvironment_urban_speeding_magnitude_low`,`summaryenvironment_urban_speeding_magnitude_medium`,`summaryenvironment_urban_speeding_magnitude_high`,`summaryenvironment_extra_urban_duration`,`summaryenvironment_extra_urban_speeding_magnitude_low`,`summaryenvironment_extra_urban_speeding_magnitude_medium`,`summaryenvironment_extra_urban_speeding_magnitude_high`,`summaryenvironment_motorway_duration`,`summaryenvironment_motorway_speeding_magnitude_low`,`summaryenvironment_motorway_speeding_magnitude_medium`,`summaryenvironment_motorway_speeding_magnitude_high`,`summarystart_location_latitude`,`summarystart_location_longitude`,`summarystart_location_timestamp`,`summaryend_location_latitude`,`summaryend_location_longitude`,`summaryend_location_timestamp`,`hasLowAccuracy`,`lowAccuracyGpsEventCount`,`journeyLocationAccuracyThreshold`,`journeyLowAccuracyPercentageThreshold`,`journeyNoGpsPercentageThreshold`,`gpsTurnedOn`,`manual_distance`,`manual_finishAddress`,`manual_finishTimestamp`,`manual_notes`,`manual_startAddress`,`manual_startTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DrivingSessionEntity entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.userId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.userId);
        }
        if (entity.userFleetId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.userFleetId);
        }
        if (entity.userVehicleId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.userVehicleId);
        }
        if (entity.userEmail == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.userEmail);
        }
        statement.bindLong(6, entity.appVersionCode);
        if (entity.appVersionName == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.appVersionName);
        }
        if (entity.androidVersionRelease == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.androidVersionRelease);
        }
        statement.bindLong(9, entity.androidVersionNumber);
        if (entity.deviceName == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.deviceName);
        }
        final String _tmp = Converters.toJsonPeriodicLocations(entity.periodicLocations);
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp);
        }
        if (entity.mapsMode == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.mapsMode);
        }
        statement.bindLong(13, entity.startTimestamp);
        statement.bindLong(14, entity.stopTimestamp);
        if (entity.timezone == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.timezone);
        }
        if (entity.transportType == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.transportType);
        }
        if (entity.type == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.type);
        }
        if (entity.mode == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.mode);
        }
        if (entity.origin == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.origin);
        }
        if (entity.classificationMethod == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.classificationMethod);
        }
        statement.bindLong(21, entity.deviceStartTimestamp);
        statement.bindLong(22, entity.pendingStopTimestamp);
        statement.bindLong(23, entity.syncStatus);
        final String _tmp_1 = Converters.toJsonBluetoothJourneyStatus(entity.bluetoothJourneyStatus);
        if (_tmp_1 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_1);
        }
        final String _tmp_2 = Converters.toJsonMissedTrip(entity.missedTrip);
        if (_tmp_2 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_2);
        }
        final DrivingTrigger _tmpStartTrigger = entity.startTrigger;
        if (_tmpStartTrigger != null) {
          if (_tmpStartTrigger.getType() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpStartTrigger.getType());
          }
          statement.bindLong(27, _tmpStartTrigger.getConfidence());
          if (_tmpStartTrigger.getActivity() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpStartTrigger.getActivity());
          }
          if (_tmpStartTrigger.getPreviousActivity() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpStartTrigger.getPreviousActivity());
          }
        } else {
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
        }
        final DrivingTrigger _tmpEndTrigger = entity.endTrigger;
        if (_tmpEndTrigger != null) {
          if (_tmpEndTrigger.getType() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpEndTrigger.getType());
          }
          statement.bindLong(31, _tmpEndTrigger.getConfidence());
          if (_tmpEndTrigger.getActivity() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpEndTrigger.getActivity());
          }
          if (_tmpEndTrigger.getPreviousActivity() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpEndTrigger.getPreviousActivity());
          }
        } else {
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
        }
        final TripPurpose _tmpPurpose = entity.purpose;
        if (_tmpPurpose != null) {
          statement.bindLong(34, _tmpPurpose.getCreated());
          statement.bindLong(35, _tmpPurpose.getEdited());
          if (_tmpPurpose.getType() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpPurpose.getType());
          }
          if (_tmpPurpose.getNotes() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpPurpose.getNotes());
          }
        } else {
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        final BatteryInfo _tmpStartBatteryInfo = entity.startBatteryInfo;
        if (_tmpStartBatteryInfo != null) {
          statement.bindLong(38, _tmpStartBatteryInfo.rawLevel);
          statement.bindDouble(39, _tmpStartBatteryInfo.batteryScale);
          statement.bindDouble(40, _tmpStartBatteryInfo.batteryLevel);
          statement.bindLong(41, _tmpStartBatteryInfo.statusCode);
          if (_tmpStartBatteryInfo.statusDescription == null) {
            statement.bindNull(42);
          } else {
            statement.bindString(42, _tmpStartBatteryInfo.statusDescription);
          }
        } else {
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
        }
        final BatteryInfo _tmpEndBatteryInfo = entity.endBatteryInfo;
        if (_tmpEndBatteryInfo != null) {
          statement.bindLong(43, _tmpEndBatteryInfo.rawLevel);
          statement.bindDouble(44, _tmpEndBatteryInfo.batteryScale);
          statement.bindDouble(45, _tmpEndBatteryInfo.batteryLevel);
          statement.bindLong(46, _tmpEndBatteryInfo.statusCode);
          if (_tmpEndBatteryInfo.statusDescription == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmpEndBatteryInfo.statusDescription);
          }
        } else {
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
        }
        final TripStatistics _tmpStatDisplay = entity.statDisplay;
        if (_tmpStatDisplay != null) {
          statement.bindDouble(48, _tmpStatDisplay.fRiskHistogram0020);
          statement.bindDouble(49, _tmpStatDisplay.fRiskHistogram2040);
          statement.bindDouble(50, _tmpStatDisplay.fRiskHistogram4060);
          statement.bindDouble(51, _tmpStatDisplay.fRiskHistogram6080);
          statement.bindDouble(52, _tmpStatDisplay.fRiskHistogram80100);
          statement.bindDouble(53, _tmpStatDisplay.fTotalDistance);
          statement.bindDouble(54, _tmpStatDisplay.fTotaltimeSec);
          statement.bindLong(55, _tmpStatDisplay.lAbsStartTime);
          statement.bindLong(56, _tmpStatDisplay.lAbsEndTime);
          statement.bindDouble(57, _tmpStatDisplay.userGrade);
        } else {
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
        }
        final Score _tmpScores = entity.scores;
        if (_tmpScores != null) {
          statement.bindLong(58, _tmpScores.riskAlertCount);
          statement.bindLong(59, _tmpScores.distractionCount);
          statement.bindLong(60, _tmpScores.fatigueDurationMinutes);
          statement.bindDouble(61, _tmpScores.valtarioGradePercent);
          statement.bindDouble(62, _tmpScores.timePercentSpeeding);
          statement.bindLong(63, _tmpScores.harshAccelerationEventCount);
          statement.bindLong(64, _tmpScores.harshBrakeEventCount);
          statement.bindLong(65, _tmpScores.ecoEvents);
          final String _tmp_3 = Converters.toJsonPillars(_tmpScores.hardwarePillars);
          if (_tmp_3 == null) {
            statement.bindNull(66);
          } else {
            statement.bindString(66, _tmp_3);
          }
          if (_tmpScores.smithSingleScore == null) {
            statement.bindNull(67);
          } else {
            statement.bindDouble(67, _tmpScores.smithSingleScore);
          }
          final AlertStatsCollection _tmpTopAlerts = _tmpScores.topAlerts;
          if (_tmpTopAlerts != null) {
            final AlertStats _tmpIntersectionStats = _tmpTopAlerts.getIntersectionStats();
            if (_tmpIntersectionStats != null) {
              statement.bindLong(68, _tmpIntersectionStats.getAlertCode());
              statement.bindLong(69, _tmpIntersectionStats.getCount());
            } else {
              statement.bindNull(68);
              statement.bindNull(69);
            }
            final AlertStats _tmpPedestrianCrossingStats = _tmpTopAlerts.getPedestrianCrossingStats();
            if (_tmpPedestrianCrossingStats != null) {
              statement.bindLong(70, _tmpPedestrianCrossingStats.getAlertCode());
              statement.bindLong(71, _tmpPedestrianCrossingStats.getCount());
            } else {
              statement.bindNull(70);
              statement.bindNull(71);
            }
            final AlertStats _tmpWindingRoadStats = _tmpTopAlerts.getWindingRoadStats();
            if (_tmpWindingRoadStats != null) {
              statement.bindLong(72, _tmpWindingRoadStats.getAlertCode());
              statement.bindLong(73, _tmpWindingRoadStats.getCount());
            } else {
              statement.bindNull(72);
              statement.bindNull(73);
            }
            final AlertStats _tmpSchoolZoneStats = _tmpTopAlerts.getSchoolZoneStats();
            if (_tmpSchoolZoneStats != null) {
              statement.bindLong(74, _tmpSchoolZoneStats.getAlertCode());
              statement.bindLong(75, _tmpSchoolZoneStats.getCount());
            } else {
              statement.bindNull(74);
              statement.bindNull(75);
            }
            final AlertStats _tmpLaneMergeStats = _tmpTopAlerts.getLaneMergeStats();
            if (_tmpLaneMergeStats != null) {
              statement.bindLong(76, _tmpLaneMergeStats.getAlertCode());
              statement.bindLong(77, _tmpLaneMergeStats.getCount());
            } else {
              statement.bindNull(76);
              statement.bindNull(77);
            }
            final AlertStats _tmpAnimalStats = _tmpTopAlerts.getAnimalStats();
            if (_tmpAnimalStats != null) {
              statement.bindLong(78, _tmpAnimalStats.getAlertCode());
              statement.bindLong(79, _tmpAnimalStats.getCount());
            } else {
              statement.bindNull(78);
              statement.bindNull(79);
            }
            final AlertStats _tmpTrafficLightStats = _tmpTopAlerts.getTrafficLightStats();
            if (_tmpTrafficLightStats != null) {
              statement.bindLong(80, _tmpTrafficLightStats.getAlertCode());
              statement.bindLong(81, _tmpTrafficLightStats.getCount());
            } else {
              statement.bindNull(80);
              statement.bindNull(81);
            }
            final AlertStats _tmpRailwayCrossingStats = _tmpTopAlerts.getRailwayCrossingStats();
            if (_tmpRailwayCrossingStats != null) {
              statement.bindLong(82, _tmpRailwayCrossingStats.getAlertCode());
              statement.bindLong(83, _tmpRailwayCrossingStats.getCount());
            } else {
              statement.bindNull(82);
              statement.bindNull(83);
            }
            final AlertStats _tmpTramwayCrossingStats = _tmpTopAlerts.getTramwayCrossingStats();
            if (_tmpTramwayCrossingStats != null) {
              statement.bindLong(84, _tmpTramwayCrossingStats.getAlertCode());
              statement.bindLong(85, _tmpTramwayCrossingStats.getCount());
            } else {
              statement.bindNull(84);
              statement.bindNull(85);
            }
            final AlertStats _tmpNarrowRoadStats = _tmpTopAlerts.getNarrowRoadStats();
            if (_tmpNarrowRoadStats != null) {
              statement.bindLong(86, _tmpNarrowRoadStats.getAlertCode());
              statement.bindLong(87, _tmpNarrowRoadStats.getCount());
            } else {
              statement.bindNull(86);
              statement.bindNull(87);
            }
            final AlertStats _tmpCurveStats = _tmpTopAlerts.getCurveStats();
            if (_tmpCurveStats != null) {
              statement.bindLong(88, _tmpCurveStats.getAlertCode());
              statement.bindLong(89, _tmpCurveStats.getCount());
            } else {
              statement.bindNull(88);
              statement.bindNull(89);
            }
            final AlertStats _tmpStopSignStats = _tmpTopAlerts.getStopSignStats();
            if (_tmpStopSignStats != null) {
              statement.bindLong(90, _tmpStopSignStats.getAlertCode());
              statement.bindLong(91, _tmpStopSignStats.getCount());
            } else {
              statement.bindNull(90);
              statement.bindNull(91);
            }
            final AlertStats _tmpNoOvertakingTrucksStats = _tmpTopAlerts.getNoOvertakingTrucksStats();
            if (_tmpNoOvertakingTrucksStats != null) {
              statement.bindLong(92, _tmpNoOvertakingTrucksStats.getAlertCode());
              statement.bindLong(93, _tmpNoOvertakingTrucksStats.getCount());
            } else {
              statement.bindNull(92);
              statement.bindNull(93);
            }
            final AlertStats _tmpNoOvertakingStats = _tmpTopAlerts.getNoOvertakingStats();
            if (_tmpNoOvertakingStats != null) {
              statement.bindLong(94, _tmpNoOvertakingStats.getAlertCode());
              statement.bindLong(95, _tmpNoOvertakingStats.getCount());
            } else {
              statement.bindNull(94);
              statement.bindNull(95);
            }
            final AlertStats _tmpHillDownwardsStats = _tmpTopAlerts.getHillDownwardsStats();
            if (_tmpHillDownwardsStats != null) {
              statement.bindLong(96, _tmpHillDownwardsStats.getAlertCode());
              statement.bindLong(97, _tmpHillDownwardsStats.getCount());
            } else {
              statement.bindNull(96);
              statement.bindNull(97);
            }
            final AlertStats _tmpHillStats = _tmpTopAlerts.getHillStats();
            if (_tmpHillStats != null) {
              statement.bindLong(98, _tmpHillStats.getAlertCode());
              statement.bindLong(99, _tmpHillStats.getCount());
            } else {
              statement.bindNull(98);
              statement.bindNull(99);
            }
            final AlertStats _tmpHillUpwardsStats = _tmpTopAlerts.getHillUpwardsStats();
            if (_tmpHillUpwardsStats != null) {
              statement.bindLong(100, _tmpHillUpwardsStats.getAlertCode());
              statement.bindLong(101, _tmpHillUpwardsStats.getCount());
            } else {
              statement.bindNull(100);
              statement.bindNull(101);
            }
            final AlertStats _tmpYieldStats = _tmpTopAlerts.getYieldStats();
            if (_tmpYieldStats != null) {
              statement.bindLong(102, _tmpYieldStats.getAlertCode());
              statement.bindLong(103, _tmpYieldStats.getCount());
            } else {
              statement.bindNull(102);
              statement.bindNull(103);
            }
            final AlertStats _tmpFirstAlert = _tmpTopAlerts.getFirstAlert();
            if (_tmpFirstAlert != null) {
              statement.bindLong(104, _tmpFirstAlert.getAlertCode());
              statement.bindLong(105, _tmpFirstAlert.getCount());
            } else {
              statement.bindNull(104);
              statement.bindNull(105);
            }
            final AlertStats _tmpSecondAlert = _tmpTopAlerts.getSecondAlert();
            if (_tmpSecondAlert != null) {
              statement.bindLong(106, _tmpSecondAlert.getAlertCode());
              statement.bindLong(107, _tmpSecondAlert.getCount());
            } else {
              statement.bindNull(106);
              statement.bindNull(107);
            }
            final AlertStats _tmpThirdAlert = _tmpTopAlerts.getThirdAlert();
            if (_tmpThirdAlert != null) {
              statement.bindLong(108, _tmpThirdAlert.getAlertCode());
              statement.bindLong(109, _tmpThirdAlert.getCount());
            } else {
              statement.bindNull(108);
              statement.bindNull(109);
            }
          } else {
            statement.bindNull(68);
            statement.bindNull(69);
            statement.bindNull(70);
            statement.bindNull(71);
            statement.bindNull(72);
            statement.bindNull(73);
            statement.bindNull(74);
            statement.bindNull(75);
            statement.bindNull(76);
            statement.bindNull(77);
            statement.bindNull(78);
            statement.bindNull(79);
            statement.bindNull(80);
            statement.bindNull(81);
            statement.bindNull(82);
            statement.bindNull(83);
            statement.bindNull(84);
            statement.bindNull(85);
            statement.bindNull(86);
            statement.bindNull(87);
            statement.bindNull(88);
            statement.bindNull(89);
            statement.bindNull(90);
            statement.bindNull(91);
            statement.bindNull(92);
            statement.bindNull(93);
            statement.bindNull(94);
            statement.bindNull(95);
            statement.bindNull(96);
            statement.bindNull(97);
            statement.bindNull(98);
            statement.bindNull(99);
            statement.bindNull(100);
            statement.bindNull(101);
            statement.bindNull(102);
            statement.bindNull(103);
            statement.bindNull(104);
            statement.bindNull(105);
            statement.bindNull(106);
            statement.bindNull(107);
            statement.bindNull(108);
            statement.bindNull(109);
          }
          final HarshEventsCollection _tmpHarshEvents = _tmpScores.harshEvents;
          if (_tmpHarshEvents != null) {
            statement.bindLong(110, _tmpHarshEvents.harshAccelerationEvents);
            statement.bindLong(111, _tmpHarshEvents.harshBrakeEvents);
            statement.bindLong(112, _tmpHarshEvents.harshCorneringEvents);
          } else {
            statement.bindNull(110);
            statement.bindNull(111);
            statement.bindNull(112);
          }
          final HardwareSingleScore _tmpHardwareSingleScore = _tmpScores.hardwareSingleScore;
          if (_tmpHardwareSingleScore != null) {
            if (_tmpHardwareSingleScore.eventType == null) {
              statement.bindNull(113);
            } else {
              statement.bindString(113, _tmpHardwareSingleScore.eventType);
            }
            statement.bindDouble(114, _tmpHardwareSingleScore.value);
          } else {
            statement.bindNull(113);
            statement.bindNull(114);
          }
        } else {
          statement.bindNull(58);
          statement.bindNull(59);
          statement.bindNull(60);
          statement.bindNull(61);
          statement.bindNull(62);
          statement.bindNull(63);
          statement.bindNull(64);
          statement.bindNull(65);
          statement.bindNull(66);
          statement.bindNull(67);
          statement.bindNull(68);
          statement.bindNull(69);
          statement.bindNull(70);
          statement.bindNull(71);
          statement.bindNull(72);
          statement.bindNull(73);
          statement.bindNull(74);
          statement.bindNull(75);
          statement.bindNull(76);
          statement.bindNull(77);
          statement.bindNull(78);
          statement.bindNull(79);
          statement.bindNull(80);
          statement.bindNull(81);
          statement.bindNull(82);
          statement.bindNull(83);
          statement.bindNull(84);
          statement.bindNull(85);
          statement.bindNull(86);
          statement.bindNull(87);
          statement.bindNull(88);
          statement.bindNull(89);
          statement.bindNull(90);
          statement.bindNull(91);
          statement.bindNull(92);
          statement.bindNull(93);
          statement.bindNull(94);
          statement.bindNull(95);
          statement.bindNull(96);
          statement.bindNull(97);
          statement.bindNull(98);
          statement.bindNull(99);
          statement.bindNull(100);
          statement.bindNull(101);
          statement.bindNull(102);
          statement.bindNull(103);
          statement.bindNull(104);
          statement.bindNull(105);
          statement.bindNull(106);
          statement.bindNull(107);
          statement.bindNull(108);
          statement.bindNull(109);
          statement.bindNull(110);
          statement.bindNull(111);
          statement.bindNull(112);
          statement.bindNull(113);
          statement.bindNull(114);
        }
        final EventSummary _tmpEventSummary = entity.eventSummary;
        if (_tmpEventSummary != null) {
          statement.bindLong(115, _tmpEventSummary.startTimestamp);
          statement.bindLong(116, _tmpEventSummary.endTimestamp);
          statement.bindDouble(117, _tmpEventSummary.totalDistance);
          statement.bindDouble(118, _tmpEventSummary.safeMiles);
          statement.bindDouble(119, _tmpEventSummary.safeKMs);
          statement.bindLong(120, _tmpEventSummary.brightMilesAwarded);
          if (_tmpEventSummary.startAddress == null) {
            statement.bindNull(121);
          } else {
            statement.bindString(121, _tmpEventSummary.startAddress);
          }
          if (_tmpEventSummary.endAddress == null) {
            statement.bindNull(122);
          } else {
            statement.bindString(122, _tmpEventSummary.endAddress);
          }
          if (_tmpEventSummary.displayStartAddress == null) {
            statement.bindNull(123);
          } else {
            statement.bindString(123, _tmpEventSummary.displayStartAddress);
          }
          if (_tmpEventSummary.displayEndAddress == null) {
            statement.bindNull(124);
          } else {
            statement.bindString(124, _tmpEventSummary.displayEndAddress);
          }
          statement.bindLong(125, _tmpEventSummary.drivingEventCount);
          statement.bindLong(126, _tmpEventSummary.distractionEventCount);
          statement.bindLong(127, _tmpEventSummary.harshAccelerationEventCount);
          statement.bindLong(128, _tmpEventSummary.overSpeedingEventCount);
          statement.bindLong(129, _tmpEventSummary.safetyNexEventCount);
          statement.bindLong(130, _tmpEventSummary.safetyNexAlertCount);
          statement.bindLong(131, _tmpEventSummary.safetyNexGreenAlertCount);
          statement.bindLong(132, _tmpEventSummary.safetyNexAmberAlertCount);
          statement.bindLong(133, _tmpEventSummary.safetyNexRedAlertCount);
          final EventSummaryEnvironment _tmpEnvironment = _tmpEventSummary.environment;
          if (_tmpEnvironment != null) {
            if (_tmpEnvironment.overall == null) {
              statement.bindNull(134);
            } else {
              statement.bindString(134, _tmpEnvironment.overall);
            }
            final EventSummaryEnvironmentItem _tmpUrban = _tmpEnvironment.urban;
            if (_tmpUrban != null) {
              statement.bindLong(135, _tmpUrban.duration);
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem = _tmpUrban.speedingMagnitudeItem;
              if (_tmpSpeedingMagnitudeItem != null) {
                statement.bindDouble(136, _tmpSpeedingMagnitudeItem.low);
                statement.bindDouble(137, _tmpSpeedingMagnitudeItem.medium);
                statement.bindDouble(138, _tmpSpeedingMagnitudeItem.high);
              } else {
                statement.bindNull(136);
                statement.bindNull(137);
                statement.bindNull(138);
              }
            } else {
              statement.bindNull(135);
              statement.bindNull(136);
              statement.bindNull(137);
              statement.bindNull(138);
            }
            final EventSummaryEnvironmentItem _tmpExtraUrban = _tmpEnvironment.extraUrban;
            if (_tmpExtraUrban != null) {
              statement.bindLong(139, _tmpExtraUrban.duration);
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_1 = _tmpExtraUrban.speedingMagnitudeItem;
              if (_tmpSpeedingMagnitudeItem_1 != null) {
                statement.bindDouble(140, _tmpSpeedingMagnitudeItem_1.low);
                statement.bindDouble(141, _tmpSpeedingMagnitudeItem_1.medium);
                statement.bindDouble(142, _tmpSpeedingMagnitudeItem_1.high);
              } else {
                statement.bindNull(140);
                statement.bindNull(141);
                statement.bindNull(142);
              }
            } else {
              statement.bindNull(139);
              statement.bindNull(140);
              statement.bindNull(141);
              statement.bindNull(142);
            }
            final EventSummaryEnvironmentItem _tmpMotorway = _tmpEnvironment.motorway;
            if (_tmpMotorway != null) {
              statement.bindLong(143, _tmpMotorway.duration);
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_2 = _tmpMotorway.speedingMagnitudeItem;
              if (_tmpSpeedingMagnitudeItem_2 != null) {
                statement.bindDouble(144, _tmpSpeedingMagnitudeItem_2.low);
                statement.bindDouble(145, _tmpSpeedingMagnitudeItem_2.medium);
                statement.bindDouble(146, _tmpSpeedingMagnitudeItem_2.high);
              } else {
                statement.bindNull(144);
                statement.bindNull(145);
                statement.bindNull(146);
              }
            } else {
              statement.bindNull(143);
              statement.bindNull(144);
              statement.bindNull(145);
              statement.bindNull(146);
            }
          } else {
            statement.bindNull(134);
            statement.bindNull(135);
            statement.bindNull(136);
            statement.bindNull(137);
            statement.bindNull(138);
            statement.bindNull(139);
            statement.bindNull(140);
            statement.bindNull(141);
            statement.bindNull(142);
            statement.bindNull(143);
            statement.bindNull(144);
            statement.bindNull(145);
            statement.bindNull(146);
          }
          final EventLocation _tmpStartLocation = _tmpEventSummary.startLocation;
          if (_tmpStartLocation != null) {
            statement.bindDouble(147, _tmpStartLocation.latitude);
            statement.bindDouble(148, _tmpStartLocation.longitude);
            statement.bindLong(149, _tmpStartLocation.timestamp);
          } else {
            statement.bindNull(147);
            statement.bindNull(148);
            statement.bindNull(149);
          }
          final EventLocation _tmpFinishLocation = _tmpEventSummary.finishLocation;
          if (_tmpFinishLocation != null) {
            statement.bindDouble(150, _tmpFinishLocation.latitude);
            statement.bindDouble(151, _tmpFinishLocation.longitude);
            statement.bindLong(152, _tmpFinishLocation.timestamp);
          } else {
            statement.bindNull(150);
            statement.bindNull(151);
            statement.bindNull(152);
          }
        } else {
          statement.bindNull(115);
          statement.bindNull(116);
          statement.bindNull(117);
          statement.bindNull(118);
          statement.bindNull(119);
          statement.bindNull(120);
          statement.bindNull(121);
          statement.bindNull(122);
          statement.bindNull(123);
          statement.bindNull(124);
          statement.bindNull(125);
          statement.bindNull(126);
          statement.bindNull(127);
          statement.bindNull(128);
          statement.bindNull(129);
          statement.bindNull(130);
          statement.bindNull(131);
          statement.bindNull(132);
          statement.bindNull(133);
          statement.bindNull(134);
          statement.bindNull(135);
          statement.bindNull(136);
          statement.bindNull(137);
          statement.bindNull(138);
          statement.bindNull(139);
          statement.bindNull(140);
          statement.bindNull(141);
          statement.bindNull(142);
          statement.bindNull(143);
          statement.bindNull(144);
          statement.bindNull(145);
          statement.bindNull(146);
          statement.bindNull(147);
          statement.bindNull(148);
          statement.bindNull(149);
          statement.bindNull(150);
          statement.bindNull(151);
          statement.bindNull(152);
        }
        final GpsProfile _tmpGpsProfile = entity.gpsProfile;
        if (_tmpGpsProfile != null) {
          final int _tmp_4 = _tmpGpsProfile.hasLowAccuracy ? 1 : 0;
          statement.bindLong(153, _tmp_4);
          statement.bindLong(154, _tmpGpsProfile.lowAccuracyGpsEventCount);
          statement.bindDouble(155, _tmpGpsProfile.journeyLocationAccuracyThreshold);
          statement.bindDouble(156, _tmpGpsProfile.journeyLowAccuracyPercentageThreshold);
          statement.bindDouble(157, _tmpGpsProfile.journeyNoGpsPercentageThreshold);
          final int _tmp_5 = _tmpGpsProfile.gpsTurnedOn ? 1 : 0;
          statement.bindLong(158, _tmp_5);
        } else {
          statement.bindNull(153);
          statement.bindNull(154);
          statement.bindNull(155);
          statement.bindNull(156);
          statement.bindNull(157);
          statement.bindNull(158);
        }
        final CustomEventSummary _tmpCustomEventSummary = entity.customEventSummary;
        if (_tmpCustomEventSummary != null) {
          if (_tmpCustomEventSummary.distance == null) {
            statement.bindNull(159);
          } else {
            statement.bindDouble(159, _tmpCustomEventSummary.distance);
          }
          if (_tmpCustomEventSummary.finishAddress == null) {
            statement.bindNull(160);
          } else {
            statement.bindString(160, _tmpCustomEventSummary.finishAddress);
          }
          statement.bindLong(161, _tmpCustomEventSummary.finishTimestamp);
          if (_tmpCustomEventSummary.notes == null) {
            statement.bindNull(162);
          } else {
            statement.bindString(162, _tmpCustomEventSummary.notes);
          }
          if (_tmpCustomEventSummary.startAddress == null) {
            statement.bindNull(163);
          } else {
            statement.bindString(163, _tmpCustomEventSummary.startAddress);
          }
          statement.bindLong(164, _tmpCustomEventSummary.startTimestamp);
        } else {
          statement.bindNull(159);
          statement.bindNull(160);
          statement.bindNull(161);
          statement.bindNull(162);
          statement.bindNull(163);
          statement.bindNull(164);
        }
      }
    };
    this.__deletionAdapterOfDrivingSessionEntity = new EntityDeletionOrUpdateAdapter<DrivingSessionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `driving_session` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DrivingSessionEntity entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
      }
    };
    this.__updateAdapterOfDrivingSessionEntity = new EntityDeletionOrUpdateAdapter<DrivingSessionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `driving_session` SET `id` = ?,`user_id` = ?,`user_fleet_id` = ?,`user_vehicle_id` = ?,`user_email` = ?,`app_version_code` = ?,`app_version_name` = ?,`android_version_release` = ?,`android_version_number` = ?,`deviceName` = ?,`periodic_locations` = ?,`maps_mode` = ?,`start_timestamp` = ?,`stop_timestamp` = ?,`timezone` = ?,`transportType` = ?,`type` = ?,`mode` = ?,`origin` = ?,`classificationMethod` = ?,`device_start_timestamp` = ?,`pending_stop_timestamp` = ?,`sync_status` = ?,`bluetooth_status` = ?,`missedTrip` = ?,`start_driving_trigger_type` = ?,`start_driving_trigger_confidence` = ?,`start_driving_trigger_activity` = ?,`start_driving_trigger_previous_activity` = ?,`end_driving_trigger_type` = ?,`end_driving_trigger_confidence` = ?,`end_driving_trigger_activity` = ?,`end_driving_trigger_previous_activity` = ?,`purpose_created` = ?,`purpose_edited` = ?,`purpose_type` = ?,`purpose_notes` = ?,`start_battery_info_raw_level` = ?,`start_battery_info_battery_scale` = ?,`start_battery_info_battery_level` = ?,`start_battery_info_status_code` = ?,`start_battery_info_status_description` = ?,`end_battery_info_raw_level` = ?,`end_battery_info_battery_scale` = ?,`end_battery_info_battery_level` = ?,`end_battery_info_status_code` = ?,`end_battery_info_status_description` = ?,`fRiskHistogram0020` = ?,`fRiskHistogram2040` = ?,`fRiskHistogram4060` = ?,`fRiskHistogram6080` = ?,`fRiskHistogram80100` = ?,`fTotalDistance` = ?,`fTotaltimeSec` = ?,`lAbsStartTime` = ?,`lAbsEndTime` = ?,`userGrade` = ?,`scores_riskAlertCount` = ?,`scores_distractionCount` = ?,`scores_fatigueDurationMinutes` = ?,`scores_valtarioGradePercent` = ?,`scores_timePercentSpeeding` = ?,`scores_harshAccelerationEventCount` = ?,`scores_harshBrakeEventCount` = ?,`scores_ecoEvents` = ?,`scores_hardware_pillars` = ?,`scores_smithSingleScore` = ?,`scores_intersection_alertCode` = ?,`scores_intersection_count` = ?,`scores_pedestrian_crossing_alertCode` = ?,`scores_pedestrian_crossing_count` = ?,`scores_winding_road_alertCode` = ?,`scores_winding_road_count` = ?,`scores_school_zone_alertCode` = ?,`scores_school_zone_count` = ?,`scores_lane_merge_alertCode` = ?,`scores_lane_merge_count` = ?,`scores_animal_alertCode` = ?,`scores_animal_count` = ?,`scores_traffic_light_alertCode` = ?,`scores_traffic_light_count` = ?,`scores_railway_crossing_alertCode` = ?,`scores_railway_crossing_count` = ?,`scores_tramway_crossing_alertCode` = ?,`scores_tramway_crossing_count` = ?,`scores_narrow_road_alertCode` = ?,`scores_narrow_road_count` = ?,`scores_curve_alertCode` = ?,`scores_curve_count` = ?,`scores_stop_sign_alertCode` = ?,`scores_stop_sign_count` = ?,`scores_no_overtaking_trucks_alertCode` = ?,`scores_no_overtaking_trucks_count` = ?,`scores_no_overtaking_alertCode` = ?,`scores_no_overtaking_count` = ?,`scores_hill_downward_alertCode` = ?,`scores_hill_downward_count` = ?,`scores_hill_alertCode` = ?,`scores_hill_count` = ?,`scores_hill_upward_alertCode` = ?,`scores_hill_upward_count` = ?,`scores_yield_alertCode` = ?,`scores_yield_count` = ?,`scores_first_alert_alertCode` = ?,`scores_first_alert_count` = ?,`scores_second_alert_alertCode` = ?,`scores_second_alert_count` = ?,`scores_third_alert_alertCode` = ?,`scores_third_alert_count` = ?,`scores_harsh_events_harshAccelerationEvents` = ?,`scores_harsh_events_harshBrakeEvents` = ?,`scores_harsh_events_harshCorneringEvents` = ?,`scores_hardware_single_score_eventType` = ?,`scores_hardware_single_score_value` = ?,`summarystartTimestamp` = ?,`summaryendTimestamp` = ?,`summarytotalDistance` = ?,`summarysafeMiles` = ?,`summarysafeKMs` = ?,`summarybrightMilesAwarded` = ?,`summarystartAddress` = ?,`summaryendAddress` = ?,`summarydisplayStartAddress` = ?,`summarydisplayEndAddress` = ?,`summarydrivingEventCount` = ?,`summarydistractionEventCount` = ?,`summaryharshAccelerationEventCount` = ?,`summaryoverSpeedingEventCount` = ?,`summarysafetyNexEventCount` = ?,`summarysafetyNexAlertCount` = ?,`summarysafetyNexGreenAlertCount` = ?,`summarysafetyNexAmberAlertCount` = ?,`summarysafetyNexRedAlertCount` = ?,`summaryenvironment_overall` = ?,`summaryenvironment_urban_duration` = ?,`summaryenvironment_urban_speeding_magnitude_low` = ?,`summaryenvironment_urban_speeding_magnitude_medium` = ?,`summaryenvironment_urban_speeding_magnitude_high` = ?,`summaryenvironment_extra_urban_duration` = ?,`summaryenvironment_extra_urban_speeding_magnitude_low` = ?,`summaryenvironment_extra_urban_speeding_magnitude_medium` = ?,`summaryenvironment_extra_urban_speeding_magnitude_high` = ?,`summaryenvironment_motorway_duration` = ?,`summaryenvironment_motorway_speeding_magnitude_low` = ?,`summaryenvironment_motorway_speeding_magnitude_medium` = ?,`summaryenvironment_motorway_speeding_magnitude_high` = ?,`summarystart_location_latitude` = ?,`summarystart_location_longitude` = ?,`summarystart_location_timestamp` = ?,`summaryend_location_latitude` = ?,`summaryend_location_longitude` = ?,`summaryend_location_timestamp` = ?,`hasLowAccuracy` = ?,`lowAccuracyGpsEventCount` = ?,`journeyLocationAccuracyThreshold` = ?,`journeyLowAccuracyPercentageThreshold` = ?,`journeyNoGpsPercentageThreshold` = ?,`gpsTurnedOn` = ?,`manual_distance` = ?,`manual_finishAddress` = ?,`manual_finishTimestamp` = ?,`manual_notes` = ?,`manual_startAddress` = ?,`manual_startTimestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DrivingSessionEntity entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.userId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.userId);
        }
        if (entity.userFleetId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.userFleetId);
        }
        if (entity.userVehicleId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.userVehicleId);
        }
        if (entity.userEmail == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.userEmail);
        }
        statement.bindLong(6, entity.appVersionCode);
        if (entity.appVersionName == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.appVersionName);
        }
        if (entity.androidVersionRelease == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.androidVersionRelease);
        }
        statement.bindLong(9, entity.androidVersionNumber);
        if (entity.deviceName == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.deviceName);
        }
        final String _tmp = Converters.toJsonPeriodicLocations(entity.periodicLocations);
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp);
        }
        if (entity.mapsMode == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.mapsMode);
        }
        statement.bindLong(13, entity.startTimestamp);
        statement.bindLong(14, entity.stopTimestamp);
        if (entity.timezone == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.timezone);
        }
        if (entity.transportType == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.transportType);
        }
        if (entity.type == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.type);
        }
        if (entity.mode == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.mode);
        }
        if (entity.origin == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.origin);
        }
        if (entity.classificationMethod == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.classificationMethod);
        }
        statement.bindLong(21, entity.deviceStartTimestamp);
        statement.bindLong(22, entity.pendingStopTimestamp);
        statement.bindLong(23, entity.syncStatus);
        final String _tmp_1 = Converters.toJsonBluetoothJourneyStatus(entity.bluetoothJourneyStatus);
        if (_tmp_1 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_1);
        }
        final String _tmp_2 = Converters.toJsonMissedTrip(entity.missedTrip);
        if (_tmp_2 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_2);
        }
        final DrivingTrigger _tmpStartTrigger = entity.startTrigger;
        if (_tmpStartTrigger != null) {
          if (_tmpStartTrigger.getType() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpStartTrigger.getType());
          }
          statement.bindLong(27, _tmpStartTrigger.getConfidence());
          if (_tmpStartTrigger.getActivity() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpStartTrigger.getActivity());
          }
          if (_tmpStartTrigger.getPreviousActivity() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpStartTrigger.getPreviousActivity());
          }
        } else {
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
        }
        final DrivingTrigger _tmpEndTrigger = entity.endTrigger;
        if (_tmpEndTrigger != null) {
          if (_tmpEndTrigger.getType() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpEndTrigger.getType());
          }
          statement.bindLong(31, _tmpEndTrigger.getConfidence());
          if (_tmpEndTrigger.getActivity() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpEndTrigger.getActivity());
          }
          if (_tmpEndTrigger.getPreviousActivity() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpEndTrigger.getPreviousActivity());
          }
        } else {
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
        }
        final TripPurpose _tmpPurpose = entity.purpose;
        if (_tmpPurpose != null) {
          statement.bindLong(34, _tmpPurpose.getCreated());
          statement.bindLong(35, _tmpPurpose.getEdited());
          if (_tmpPurpose.getType() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpPurpose.getType());
          }
          if (_tmpPurpose.getNotes() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpPurpose.getNotes());
          }
        } else {
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        final BatteryInfo _tmpStartBatteryInfo = entity.startBatteryInfo;
        if (_tmpStartBatteryInfo != null) {
          statement.bindLong(38, _tmpStartBatteryInfo.rawLevel);
          statement.bindDouble(39, _tmpStartBatteryInfo.batteryScale);
          statement.bindDouble(40, _tmpStartBatteryInfo.batteryLevel);
          statement.bindLong(41, _tmpStartBatteryInfo.statusCode);
          if (_tmpStartBatteryInfo.statusDescription == null) {
            statement.bindNull(42);
          } else {
            statement.bindString(42, _tmpStartBatteryInfo.statusDescription);
          }
        } else {
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
        }
        final BatteryInfo _tmpEndBatteryInfo = entity.endBatteryInfo;
        if (_tmpEndBatteryInfo != null) {
          statement.bindLong(43, _tmpEndBatteryInfo.rawLevel);
          statement.bindDouble(44, _tmpEndBatteryInfo.batteryScale);
          statement.bindDouble(45, _tmpEndBatteryInfo.batteryLevel);
          statement.bindLong(46, _tmpEndBatteryInfo.statusCode);
          if (_tmpEndBatteryInfo.statusDescription == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmpEndBatteryInfo.statusDescription);
          }
        } else {
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
        }
        final TripStatistics _tmpStatDisplay = entity.statDisplay;
        if (_tmpStatDisplay != null) {
          statement.bindDouble(48, _tmpStatDisplay.fRiskHistogram0020);
          statement.bindDouble(49, _tmpStatDisplay.fRiskHistogram2040);
          statement.bindDouble(50, _tmpStatDisplay.fRiskHistogram4060);
          statement.bindDouble(51, _tmpStatDisplay.fRiskHistogram6080);
          statement.bindDouble(52, _tmpStatDisplay.fRiskHistogram80100);
          statement.bindDouble(53, _tmpStatDisplay.fTotalDistance);
          statement.bindDouble(54, _tmpStatDisplay.fTotaltimeSec);
          statement.bindLong(55, _tmpStatDisplay.lAbsStartTime);
          statement.bindLong(56, _tmpStatDisplay.lAbsEndTime);
          statement.bindDouble(57, _tmpStatDisplay.userGrade);
        } else {
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
        }
        final Score _tmpScores = entity.scores;
        if (_tmpScores != null) {
          statement.bindLong(58, _tmpScores.riskAlertCount);
          statement.bindLong(59, _tmpScores.distractionCount);
          statement.bindLong(60, _tmpScores.fatigueDurationMinutes);
          statement.bindDouble(61, _tmpScores.valtarioGradePercent);
          statement.bindDouble(62, _tmpScores.timePercentSpeeding);
          statement.bindLong(63, _tmpScores.harshAccelerationEventCount);
          statement.bindLong(64, _tmpScores.harshBrakeEventCount);
          statement.bindLong(65, _tmpScores.ecoEvents);
          final String _tmp_3 = Converters.toJsonPillars(_tmpScores.hardwarePillars);
          if (_tmp_3 == null) {
            statement.bindNull(66);
          } else {
            statement.bindString(66, _tmp_3);
          }
          if (_tmpScores.smithSingleScore == null) {
            statement.bindNull(67);
          } else {
            statement.bindDouble(67, _tmpScores.smithSingleScore);
          }
          final AlertStatsCollection _tmpTopAlerts = _tmpScores.topAlerts;
          if (_tmpTopAlerts != null) {
            final AlertStats _tmpIntersectionStats = _tmpTopAlerts.getIntersectionStats();
            if (_tmpIntersectionStats != null) {
              statement.bindLong(68, _tmpIntersectionStats.getAlertCode());
              statement.bindLong(69, _tmpIntersectionStats.getCount());
            } else {
              statement.bindNull(68);
              statement.bindNull(69);
            }
            final AlertStats _tmpPedestrianCrossingStats = _tmpTopAlerts.getPedestrianCrossingStats();
            if (_tmpPedestrianCrossingStats != null) {
              statement.bindLong(70, _tmpPedestrianCrossingStats.getAlertCode());
              statement.bindLong(71, _tmpPedestrianCrossingStats.getCount());
            } else {
              statement.bindNull(70);
              statement.bindNull(71);
            }
            final AlertStats _tmpWindingRoadStats = _tmpTopAlerts.getWindingRoadStats();
            if (_tmpWindingRoadStats != null) {
              statement.bindLong(72, _tmpWindingRoadStats.getAlertCode());
              statement.bindLong(73, _tmpWindingRoadStats.getCount());
            } else {
              statement.bindNull(72);
              statement.bindNull(73);
            }
            final AlertStats _tmpSchoolZoneStats = _tmpTopAlerts.getSchoolZoneStats();
            if (_tmpSchoolZoneStats != null) {
              statement.bindLong(74, _tmpSchoolZoneStats.getAlertCode());
              statement.bindLong(75, _tmpSchoolZoneStats.getCount());
            } else {
              statement.bindNull(74);
              statement.bindNull(75);
            }
            final AlertStats _tmpLaneMergeStats = _tmpTopAlerts.getLaneMergeStats();
            if (_tmpLaneMergeStats != null) {
              statement.bindLong(76, _tmpLaneMergeStats.getAlertCode());
              statement.bindLong(77, _tmpLaneMergeStats.getCount());
            } else {
              statement.bindNull(76);
              statement.bindNull(77);
            }
            final AlertStats _tmpAnimalStats = _tmpTopAlerts.getAnimalStats();
            if (_tmpAnimalStats != null) {
              statement.bindLong(78, _tmpAnimalStats.getAlertCode());
              statement.bindLong(79, _tmpAnimalStats.getCount());
            } else {
              statement.bindNull(78);
              statement.bindNull(79);
            }
            final AlertStats _tmpTrafficLightStats = _tmpTopAlerts.getTrafficLightStats();
            if (_tmpTrafficLightStats != null) {
              statement.bindLong(80, _tmpTrafficLightStats.getAlertCode());
              statement.bindLong(81, _tmpTrafficLightStats.getCount());
            } else {
              statement.bindNull(80);
              statement.bindNull(81);
            }
            final AlertStats _tmpRailwayCrossingStats = _tmpTopAlerts.getRailwayCrossingStats();
            if (_tmpRailwayCrossingStats != null) {
              statement.bindLong(82, _tmpRailwayCrossingStats.getAlertCode());
              statement.bindLong(83, _tmpRailwayCrossingStats.getCount());
            } else {
              statement.bindNull(82);
              statement.bindNull(83);
            }
            final AlertStats _tmpTramwayCrossingStats = _tmpTopAlerts.getTramwayCrossingStats();
            if (_tmpTramwayCrossingStats != null) {
              statement.bindLong(84, _tmpTramwayCrossingStats.getAlertCode());
              statement.bindLong(85, _tmpTramwayCrossingStats.getCount());
            } else {
              statement.bindNull(84);
              statement.bindNull(85);
            }
            final AlertStats _tmpNarrowRoadStats = _tmpTopAlerts.getNarrowRoadStats();
            if (_tmpNarrowRoadStats != null) {
              statement.bindLong(86, _tmpNarrowRoadStats.getAlertCode());
              statement.bindLong(87, _tmpNarrowRoadStats.getCount());
            } else {
              statement.bindNull(86);
              statement.bindNull(87);
            }
            final AlertStats _tmpCurveStats = _tmpTopAlerts.getCurveStats();
            if (_tmpCurveStats != null) {
              statement.bindLong(88, _tmpCurveStats.getAlertCode());
              statement.bindLong(89, _tmpCurveStats.getCount());
            } else {
              statement.bindNull(88);
              statement.bindNull(89);
            }
            final AlertStats _tmpStopSignStats = _tmpTopAlerts.getStopSignStats();
            if (_tmpStopSignStats != null) {
              statement.bindLong(90, _tmpStopSignStats.getAlertCode());
              statement.bindLong(91, _tmpStopSignStats.getCount());
            } else {
              statement.bindNull(90);
              statement.bindNull(91);
            }
            final AlertStats _tmpNoOvertakingTrucksStats = _tmpTopAlerts.getNoOvertakingTrucksStats();
            if (_tmpNoOvertakingTrucksStats != null) {
              statement.bindLong(92, _tmpNoOvertakingTrucksStats.getAlertCode());
              statement.bindLong(93, _tmpNoOvertakingTrucksStats.getCount());
            } else {
              statement.bindNull(92);
              statement.bindNull(93);
            }
            final AlertStats _tmpNoOvertakingStats = _tmpTopAlerts.getNoOvertakingStats();
            if (_tmpNoOvertakingStats != null) {
              statement.bindLong(94, _tmpNoOvertakingStats.getAlertCode());
              statement.bindLong(95, _tmpNoOvertakingStats.getCount());
            } else {
              statement.bindNull(94);
              statement.bindNull(95);
            }
            final AlertStats _tmpHillDownwardsStats = _tmpTopAlerts.getHillDownwardsStats();
            if (_tmpHillDownwardsStats != null) {
              statement.bindLong(96, _tmpHillDownwardsStats.getAlertCode());
              statement.bindLong(97, _tmpHillDownwardsStats.getCount());
            } else {
              statement.bindNull(96);
              statement.bindNull(97);
            }
            final AlertStats _tmpHillStats = _tmpTopAlerts.getHillStats();
            if (_tmpHillStats != null) {
              statement.bindLong(98, _tmpHillStats.getAlertCode());
              statement.bindLong(99, _tmpHillStats.getCount());
            } else {
              statement.bindNull(98);
              statement.bindNull(99);
            }
            final AlertStats _tmpHillUpwardsStats = _tmpTopAlerts.getHillUpwardsStats();
            if (_tmpHillUpwardsStats != null) {
              statement.bindLong(100, _tmpHillUpwardsStats.getAlertCode());
              statement.bindLong(101, _tmpHillUpwardsStats.getCount());
            } else {
              statement.bindNull(100);
              statement.bindNull(101);
            }
            final AlertStats _tmpYieldStats = _tmpTopAlerts.getYieldStats();
            if (_tmpYieldStats != null) {
              statement.bindLong(102, _tmpYieldStats.getAlertCode());
              statement.bindLong(103, _tmpYieldStats.getCount());
            } else {
              statement.bindNull(102);
              statement.bindNull(103);
            }
            final AlertStats _tmpFirstAlert = _tmpTopAlerts.getFirstAlert();
            if (_tmpFirstAlert != null) {
              statement.bindLong(104, _tmpFirstAlert.getAlertCode());
              statement.bindLong(105, _tmpFirstAlert.getCount());
            } else {
              statement.bindNull(104);
              statement.bindNull(105);
            }
            final AlertStats _tmpSecondAlert = _tmpTopAlerts.getSecondAlert();
            if (_tmpSecondAlert != null) {
              statement.bindLong(106, _tmpSecondAlert.getAlertCode());
              statement.bindLong(107, _tmpSecondAlert.getCount());
            } else {
              statement.bindNull(106);
              statement.bindNull(107);
            }
            final AlertStats _tmpThirdAlert = _tmpTopAlerts.getThirdAlert();
            if (_tmpThirdAlert != null) {
              statement.bindLong(108, _tmpThirdAlert.getAlertCode());
              statement.bindLong(109, _tmpThirdAlert.getCount());
            } else {
              statement.bindNull(108);
              statement.bindNull(109);
            }
          } else {
            statement.bindNull(68);
            statement.bindNull(69);
            statement.bindNull(70);
            statement.bindNull(71);
            statement.bindNull(72);
            statement.bindNull(73);
            statement.bindNull(74);
            statement.bindNull(75);
            statement.bindNull(76);
            statement.bindNull(77);
            statement.bindNull(78);
            statement.bindNull(79);
            statement.bindNull(80);
            statement.bindNull(81);
            statement.bindNull(82);
            statement.bindNull(83);
            statement.bindNull(84);
            statement.bindNull(85);
            statement.bindNull(86);
            statement.bindNull(87);
            statement.bindNull(88);
            statement.bindNull(89);
            statement.bindNull(90);
            statement.bindNull(91);
            statement.bindNull(92);
            statement.bindNull(93);
            statement.bindNull(94);
            statement.bindNull(95);
            statement.bindNull(96);
            statement.bindNull(97);
            statement.bindNull(98);
            statement.bindNull(99);
            statement.bindNull(100);
            statement.bindNull(101);
            statement.bindNull(102);
            statement.bindNull(103);
            statement.bindNull(104);
            statement.bindNull(105);
            statement.bindNull(106);
            statement.bindNull(107);
            statement.bindNull(108);
            statement.bindNull(109);
          }
          final HarshEventsCollection _tmpHarshEvents = _tmpScores.harshEvents;
          if (_tmpHarshEvents != null) {
            statement.bindLong(110, _tmpHarshEvents.harshAccelerationEvents);
            statement.bindLong(111, _tmpHarshEvents.harshBrakeEvents);
            statement.bindLong(112, _tmpHarshEvents.harshCorneringEvents);
          } else {
            statement.bindNull(110);
            statement.bindNull(111);
            statement.bindNull(112);
          }
          final HardwareSingleScore _tmpHardwareSingleScore = _tmpScores.hardwareSingleScore;
          if (_tmpHardwareSingleScore != null) {
            if (_tmpHardwareSingleScore.eventType == null) {
              statement.bindNull(113);
            } else {
              statement.bindString(113, _tmpHardwareSingleScore.eventType);
            }
            statement.bindDouble(114, _tmpHardwareSingleScore.value);
          } else {
            statement.bindNull(113);
            statement.bindNull(114);
          }
        } else {
          statement.bindNull(58);
          statement.bindNull(59);
          statement.bindNull(60);
          statement.bindNull(61);
          statement.bindNull(62);
          statement.bindNull(63);
          statement.bindNull(64);
          statement.bindNull(65);
          statement.bindNull(66);
          statement.bindNull(67);
          statement.bindNull(68);
          statement.bindNull(69);
          statement.bindNull(70);
          statement.bindNull(71);
          statement.bindNull(72);
          statement.bindNull(73);
          statement.bindNull(74);
          statement.bindNull(75);
          statement.bindNull(76);
          statement.bindNull(77);
          statement.bindNull(78);
          statement.bindNull(79);
          statement.bindNull(80);
          statement.bindNull(81);
          statement.bindNull(82);
          statement.bindNull(83);
          statement.bindNull(84);
          statement.bindNull(85);
          statement.bindNull(86);
          statement.bindNull(87);
          statement.bindNull(88);
          statement.bindNull(89);
          statement.bindNull(90);
          statement.bindNull(91);
          statement.bindNull(92);
          statement.bindNull(93);
          statement.bindNull(94);
          statement.bindNull(95);
          statement.bindNull(96);
          statement.bindNull(97);
          statement.bindNull(98);
          statement.bindNull(99);
          statement.bindNull(100);
          statement.bindNull(101);
          statement.bindNull(102);
          statement.bindNull(103);
          statement.bindNull(104);
          statement.bindNull(105);
          statement.bindNull(106);
          statement.bindNull(107);
          statement.bindNull(108);
          statement.bindNull(109);
          statement.bindNull(110);
          statement.bindNull(111);
          statement.bindNull(112);
          statement.bindNull(113);
          statement.bindNull(114);
        }
        final EventSummary _tmpEventSummary = entity.eventSummary;
        if (_tmpEventSummary != null) {
          statement.bindLong(115, _tmpEventSummary.startTimestamp);
          statement.bindLong(116, _tmpEventSummary.endTimestamp);
          statement.bindDouble(117, _tmpEventSummary.totalDistance);
          statement.bindDouble(118, _tmpEventSummary.safeMiles);
          statement.bindDouble(119, _tmpEventSummary.safeKMs);
          statement.bindLong(120, _tmpEventSummary.brightMilesAwarded);
          if (_tmpEventSummary.startAddress == null) {
            statement.bindNull(121);
          } else {
            statement.bindString(121, _tmpEventSummary.startAddress);
          }
          if (_tmpEventSummary.endAddress == null) {
            statement.bindNull(122);
          } else {
            statement.bindString(122, _tmpEventSummary.endAddress);
          }
          if (_tmpEventSummary.displayStartAddress == null) {
            statement.bindNull(123);
          } else {
            statement.bindString(123, _tmpEventSummary.displayStartAddress);
          }
          if (_tmpEventSummary.displayEndAddress == null) {
            statement.bindNull(124);
          } else {
            statement.bindString(124, _tmpEventSummary.displayEndAddress);
          }
          statement.bindLong(125, _tmpEventSummary.drivingEventCount);
          statement.bindLong(126, _tmpEventSummary.distractionEventCount);
          statement.bindLong(127, _tmpEventSummary.harshAccelerationEventCount);
          statement.bindLong(128, _tmpEventSummary.overSpeedingEventCount);
          statement.bindLong(129, _tmpEventSummary.safetyNexEventCount);
          statement.bindLong(130, _tmpEventSummary.safetyNexAlertCount);
          statement.bindLong(131, _tmpEventSummary.safetyNexGreenAlertCount);
          statement.bindLong(132, _tmpEventSummary.safetyNexAmberAlertCount);
          statement.bindLong(133, _tmpEventSummary.safetyNexRedAlertCount);
          final EventSummaryEnvironment _tmpEnvironment = _tmpEventSummary.environment;
          if (_tmpEnvironment != null) {
            if (_tmpEnvironment.overall == null) {
              statement.bindNull(134);
            } else {
              statement.bindString(134, _tmpEnvironment.overall);
            }
            final EventSummaryEnvironmentItem _tmpUrban = _tmpEnvironment.urban;
            if (_tmpUrban != null) {
              statement.bindLong(135, _tmpUrban.duration);
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem = _tmpUrban.speedingMagnitudeItem;
              if (_tmpSpeedingMagnitudeItem != null) {
                statement.bindDouble(136, _tmpSpeedingMagnitudeItem.low);
                statement.bindDouble(137, _tmpSpeedingMagnitudeItem.medium);
                statement.bindDouble(138, _tmpSpeedingMagnitudeItem.high);
              } else {
                statement.bindNull(136);
                statement.bindNull(137);
                statement.bindNull(138);
              }
            } else {
              statement.bindNull(135);
              statement.bindNull(136);
              statement.bindNull(137);
              statement.bindNull(138);
            }
            final EventSummaryEnvironmentItem _tmpExtraUrban = _tmpEnvironment.extraUrban;
            if (_tmpExtraUrban != null) {
              statement.bindLong(139, _tmpExtraUrban.duration);
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_1 = _tmpExtraUrban.speedingMagnitudeItem;
              if (_tmpSpeedingMagnitudeItem_1 != null) {
                statement.bindDouble(140, _tmpSpeedingMagnitudeItem_1.low);
                statement.bindDouble(141, _tmpSpeedingMagnitudeItem_1.medium);
                statement.bindDouble(142, _tmpSpeedingMagnitudeItem_1.high);
              } else {
                statement.bindNull(140);
                statement.bindNull(141);
                statement.bindNull(142);
              }
            } else {
              statement.bindNull(139);
              statement.bindNull(140);
              statement.bindNull(141);
              statement.bindNull(142);
            }
            final EventSummaryEnvironmentItem _tmpMotorway = _tmpEnvironment.motorway;
            if (_tmpMotorway != null) {
              statement.bindLong(143, _tmpMotorway.duration);
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_2 = _tmpMotorway.speedingMagnitudeItem;
              if (_tmpSpeedingMagnitudeItem_2 != null) {
                statement.bindDouble(144, _tmpSpeedingMagnitudeItem_2.low);
                statement.bindDouble(145, _tmpSpeedingMagnitudeItem_2.medium);
                statement.bindDouble(146, _tmpSpeedingMagnitudeItem_2.high);
              } else {
                statement.bindNull(144);
                statement.bindNull(145);
                statement.bindNull(146);
              }
            } else {
              statement.bindNull(143);
              statement.bindNull(144);
              statement.bindNull(145);
              statement.bindNull(146);
            }
          } else {
            statement.bindNull(134);
            statement.bindNull(135);
            statement.bindNull(136);
            statement.bindNull(137);
            statement.bindNull(138);
            statement.bindNull(139);
            statement.bindNull(140);
            statement.bindNull(141);
            statement.bindNull(142);
            statement.bindNull(143);
            statement.bindNull(144);
            statement.bindNull(145);
            statement.bindNull(146);
          }
          final EventLocation _tmpStartLocation = _tmpEventSummary.startLocation;
          if (_tmpStartLocation != null) {
            statement.bindDouble(147, _tmpStartLocation.latitude);
            statement.bindDouble(148, _tmpStartLocation.longitude);
            statement.bindLong(149, _tmpStartLocation.timestamp);
          } else {
            statement.bindNull(147);
            statement.bindNull(148);
            statement.bindNull(149);
          }
          final EventLocation _tmpFinishLocation = _tmpEventSummary.finishLocation;
          if (_tmpFinishLocation != null) {
            statement.bindDouble(150, _tmpFinishLocation.latitude);
            statement.bindDouble(151, _tmpFinishLocation.longitude);
            statement.bindLong(152, _tmpFinishLocation.timestamp);
          } else {
            statement.bindNull(150);
            statement.bindNull(151);
            statement.bindNull(152);
          }
        } else {
          statement.bindNull(115);
          statement.bindNull(116);
          statement.bindNull(117);
          statement.bindNull(118);
          statement.bindNull(119);
          statement.bindNull(120);
          statement.bindNull(121);
          statement.bindNull(122);
          statement.bindNull(123);
          statement.bindNull(124);
          statement.bindNull(125);
          statement.bindNull(126);
          statement.bindNull(127);
          statement.bindNull(128);
          statement.bindNull(129);
          statement.bindNull(130);
          statement.bindNull(131);
          statement.bindNull(132);
          statement.bindNull(133);
          statement.bindNull(134);
          statement.bindNull(135);
          statement.bindNull(136);
          statement.bindNull(137);
          statement.bindNull(138);
          statement.bindNull(139);
          statement.bindNull(140);
          statement.bindNull(141);
          statement.bindNull(142);
          statement.bindNull(143);
          statement.bindNull(144);
          statement.bindNull(145);
          statement.bindNull(146);
          statement.bindNull(147);
          statement.bindNull(148);
          statement.bindNull(149);
          statement.bindNull(150);
          statement.bindNull(151);
          statement.bindNull(152);
        }
        final GpsProfile _tmpGpsProfile = entity.gpsProfile;
        if (_tmpGpsProfile != null) {
          final int _tmp_4 = _tmpGpsProfile.hasLowAccuracy ? 1 : 0;
          statement.bindLong(153, _tmp_4);
          statement.bindLong(154, _tmpGpsProfile.lowAccuracyGpsEventCount);
          statement.bindDouble(155, _tmpGpsProfile.journeyLocationAccuracyThreshold);
          statement.bindDouble(156, _tmpGpsProfile.journeyLowAccuracyPercentageThreshold);
          statement.bindDouble(157, _tmpGpsProfile.journeyNoGpsPercentageThreshold);
          final int _tmp_5 = _tmpGpsProfile.gpsTurnedOn ? 1 : 0;
          statement.bindLong(158, _tmp_5);
        } else {
          statement.bindNull(153);
          statement.bindNull(154);
          statement.bindNull(155);
          statement.bindNull(156);
          statement.bindNull(157);
          statement.bindNull(158);
        }
        final CustomEventSummary _tmpCustomEventSummary = entity.customEventSummary;
        if (_tmpCustomEventSummary != null) {
          if (_tmpCustomEventSummary.distance == null) {
            statement.bindNull(159);
          } else {
            statement.bindDouble(159, _tmpCustomEventSummary.distance);
          }
          if (_tmpCustomEventSummary.finishAddress == null) {
            statement.bindNull(160);
          } else {
            statement.bindString(160, _tmpCustomEventSummary.finishAddress);
          }
          statement.bindLong(161, _tmpCustomEventSummary.finishTimestamp);
          if (_tmpCustomEventSummary.notes == null) {
            statement.bindNull(162);
          } else {
            statement.bindString(162, _tmpCustomEventSummary.notes);
          }
          if (_tmpCustomEventSummary.startAddress == null) {
            statement.bindNull(163);
          } else {
            statement.bindString(163, _tmpCustomEventSummary.startAddress);
          }
          statement.bindLong(164, _tmpCustomEventSummary.startTimestamp);
        } else {
          statement.bindNull(159);
          statement.bindNull(160);
          statement.bindNull(161);
          statement.bindNull(162);
          statement.bindNull(163);
          statement.bindNull(164);
        }
        if (entity.id == null) {
          statement.bindNull(165);
        } else {
          statement.bindString(165, entity.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM driving_session";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE driving_session SET sync_status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTripDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE driving_session SET mode = ?, type = ?, transportType = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSession = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE driving_session SET manual_startTimestamp = ?, manual_finishTimestamp = ?, manual_distance = ?, manual_startAddress = ?, manual_finishAddress = ?, manual_notes = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStartedBefore = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM driving_session WHERE sync_status = 3 AND start_timestamp < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSessionsBetween = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM driving_session WHERE sync_status = 3 AND start_timestamp >= ? AND start_timestamp <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLongerThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM driving_session WHERE stop_timestamp > 0 AND stop_timestamp - start_timestamp > ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DrivingSessionEntity session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDrivingSessionEntity.insertAndReturnId(session);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final DrivingSessionEntity... sessions) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfDrivingSessionEntity.handleMultiple(sessions);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final DrivingSessionEntity... sessions) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfDrivingSessionEntity.handleMultiple(sessions);
      __db.setTransactionSuccessful();
      return _total;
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
  public int updateSyncStatus(final String id, final int syncStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, syncStatus);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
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
      __preparedStmtOfUpdateSyncStatus.release(_stmt);
    }
  }

  @Override
  public int updateTripDetails(final String id, final String mode, final String type,
      final String transportType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTripDetails.acquire();
    int _argIndex = 1;
    if (mode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mode);
    }
    _argIndex = 2;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (transportType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, transportType);
    }
    _argIndex = 4;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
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
      __preparedStmtOfUpdateTripDetails.release(_stmt);
    }
  }

  @Override
  public int updateSession(final String id, final long startTimestamp, final long finishTimestamp,
      final Double distance, final String startAddress, final String finishAddress,
      final String notes) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSession.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, startTimestamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, finishTimestamp);
    _argIndex = 3;
    if (distance == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, distance);
    }
    _argIndex = 4;
    if (startAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, startAddress);
    }
    _argIndex = 5;
    if (finishAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, finishAddress);
    }
    _argIndex = 6;
    if (notes == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notes);
    }
    _argIndex = 7;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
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
      __preparedStmtOfUpdateSession.release(_stmt);
    }
  }

  @Override
  public int deleteStartedBefore(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStartedBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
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
      __preparedStmtOfDeleteStartedBefore.release(_stmt);
    }
  }

  @Override
  public int deleteSessionsBetween(final long startTime, final long endTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSessionsBetween.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, endTime);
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
      __preparedStmtOfDeleteSessionsBetween.release(_stmt);
    }
  }

  @Override
  public int deleteLongerThan(final long maxDuration) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLongerThan.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, maxDuration);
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
      __preparedStmtOfDeleteLongerThan.release(_stmt);
    }
  }

  @Override
  public DrivingSessionEntity getById(final String id) {
    final String _sql = "SELECT * FROM driving_session WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserFleetId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_fleet_id");
      final int _cursorIndexOfUserVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_vehicle_id");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
      final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_name");
      final int _cursorIndexOfAndroidVersionRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_release");
      final int _cursorIndexOfAndroidVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_number");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfPeriodicLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "periodic_locations");
      final int _cursorIndexOfMapsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "maps_mode");
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
      final int _cursorIndexOfStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_timestamp");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfClassificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationMethod");
      final int _cursorIndexOfDeviceStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_start_timestamp");
      final int _cursorIndexOfPendingStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_stop_timestamp");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfBluetoothJourneyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_status");
      final int _cursorIndexOfMissedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "missedTrip");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_type");
      final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_confidence");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_activity");
      final int _cursorIndexOfPreviousActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_previous_activity");
      final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_type");
      final int _cursorIndexOfConfidence_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_confidence");
      final int _cursorIndexOfActivity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_activity");
      final int _cursorIndexOfPreviousActivity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_previous_activity");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_created");
      final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_edited");
      final int _cursorIndexOfType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_type");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_notes");
      final int _cursorIndexOfRawLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_raw_level");
      final int _cursorIndexOfBatteryScale = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_battery_scale");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_battery_level");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_status_code");
      final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_status_description");
      final int _cursorIndexOfRawLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_raw_level");
      final int _cursorIndexOfBatteryScale_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_battery_scale");
      final int _cursorIndexOfBatteryLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_battery_level");
      final int _cursorIndexOfStatusCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_status_code");
      final int _cursorIndexOfStatusDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_status_description");
      final int _cursorIndexOfFRiskHistogram0020 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram0020");
      final int _cursorIndexOfFRiskHistogram2040 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram2040");
      final int _cursorIndexOfFRiskHistogram4060 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram4060");
      final int _cursorIndexOfFRiskHistogram6080 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram6080");
      final int _cursorIndexOfFRiskHistogram80100 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram80100");
      final int _cursorIndexOfFTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "fTotalDistance");
      final int _cursorIndexOfFTotaltimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "fTotaltimeSec");
      final int _cursorIndexOfLAbsStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lAbsStartTime");
      final int _cursorIndexOfLAbsEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lAbsEndTime");
      final int _cursorIndexOfUserGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "userGrade");
      final int _cursorIndexOfRiskAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_riskAlertCount");
      final int _cursorIndexOfDistractionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_distractionCount");
      final int _cursorIndexOfFatigueDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_fatigueDurationMinutes");
      final int _cursorIndexOfValtarioGradePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_valtarioGradePercent");
      final int _cursorIndexOfTimePercentSpeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_timePercentSpeeding");
      final int _cursorIndexOfHarshAccelerationEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshAccelerationEventCount");
      final int _cursorIndexOfHarshBrakeEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshBrakeEventCount");
      final int _cursorIndexOfEcoEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_ecoEvents");
      final int _cursorIndexOfHardwarePillars = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_pillars");
      final int _cursorIndexOfSmithSingleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_smithSingleScore");
      final int _cursorIndexOfAlertCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_intersection_alertCode");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_intersection_count");
      final int _cursorIndexOfAlertCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_pedestrian_crossing_alertCode");
      final int _cursorIndexOfCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_pedestrian_crossing_count");
      final int _cursorIndexOfAlertCode_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_winding_road_alertCode");
      final int _cursorIndexOfCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_winding_road_count");
      final int _cursorIndexOfAlertCode_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_school_zone_alertCode");
      final int _cursorIndexOfCount_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_school_zone_count");
      final int _cursorIndexOfAlertCode_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_lane_merge_alertCode");
      final int _cursorIndexOfCount_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_lane_merge_count");
      final int _cursorIndexOfAlertCode_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_animal_alertCode");
      final int _cursorIndexOfCount_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_animal_count");
      final int _cursorIndexOfAlertCode_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_traffic_light_alertCode");
      final int _cursorIndexOfCount_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_traffic_light_count");
      final int _cursorIndexOfAlertCode_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_railway_crossing_alertCode");
      final int _cursorIndexOfCount_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_railway_crossing_count");
      final int _cursorIndexOfAlertCode_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_tramway_crossing_alertCode");
      final int _cursorIndexOfCount_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_tramway_crossing_count");
      final int _cursorIndexOfAlertCode_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_narrow_road_alertCode");
      final int _cursorIndexOfCount_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_narrow_road_count");
      final int _cursorIndexOfAlertCode_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_curve_alertCode");
      final int _cursorIndexOfCount_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_curve_count");
      final int _cursorIndexOfAlertCode_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_stop_sign_alertCode");
      final int _cursorIndexOfCount_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_stop_sign_count");
      final int _cursorIndexOfAlertCode_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_trucks_alertCode");
      final int _cursorIndexOfCount_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_trucks_count");
      final int _cursorIndexOfAlertCode_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_alertCode");
      final int _cursorIndexOfCount_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_count");
      final int _cursorIndexOfAlertCode_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_downward_alertCode");
      final int _cursorIndexOfCount_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_downward_count");
      final int _cursorIndexOfAlertCode_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_alertCode");
      final int _cursorIndexOfCount_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_count");
      final int _cursorIndexOfAlertCode_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_upward_alertCode");
      final int _cursorIndexOfCount_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_upward_count");
      final int _cursorIndexOfAlertCode_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_yield_alertCode");
      final int _cursorIndexOfCount_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_yield_count");
      final int _cursorIndexOfAlertCode_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_first_alert_alertCode");
      final int _cursorIndexOfCount_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_first_alert_count");
      final int _cursorIndexOfAlertCode_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_second_alert_alertCode");
      final int _cursorIndexOfCount_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_second_alert_count");
      final int _cursorIndexOfAlertCode_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_third_alert_alertCode");
      final int _cursorIndexOfCount_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_third_alert_count");
      final int _cursorIndexOfHarshAccelerationEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshAccelerationEvents");
      final int _cursorIndexOfHarshBrakeEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshBrakeEvents");
      final int _cursorIndexOfHarshCorneringEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshCorneringEvents");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_single_score_eventType");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_single_score_value");
      final int _cursorIndexOfStartTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystartTimestamp");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryendTimestamp");
      final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "summarytotalDistance");
      final int _cursorIndexOfSafeMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafeMiles");
      final int _cursorIndexOfSafeKMs = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafeKMs");
      final int _cursorIndexOfBrightMilesAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "summarybrightMilesAwarded");
      final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystartAddress");
      final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryendAddress");
      final int _cursorIndexOfDisplayStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydisplayStartAddress");
      final int _cursorIndexOfDisplayEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydisplayEndAddress");
      final int _cursorIndexOfDrivingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydrivingEventCount");
      final int _cursorIndexOfDistractionEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydistractionEventCount");
      final int _cursorIndexOfHarshAccelerationEventCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryharshAccelerationEventCount");
      final int _cursorIndexOfOverSpeedingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryoverSpeedingEventCount");
      final int _cursorIndexOfSafetyNexEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexEventCount");
      final int _cursorIndexOfSafetyNexAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexAlertCount");
      final int _cursorIndexOfSafetyNexGreenAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexGreenAlertCount");
      final int _cursorIndexOfSafetyNexAmberAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexAmberAlertCount");
      final int _cursorIndexOfSafetyNexRedAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexRedAlertCount");
      final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_overall");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_duration");
      final int _cursorIndexOfLow = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_low");
      final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_medium");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_high");
      final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_duration");
      final int _cursorIndexOfLow_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_low");
      final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_medium");
      final int _cursorIndexOfHigh_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_high");
      final int _cursorIndexOfDuration_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_duration");
      final int _cursorIndexOfLow_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_low");
      final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_medium");
      final int _cursorIndexOfHigh_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_high");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_longitude");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_timestamp");
      final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_latitude");
      final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_longitude");
      final int _cursorIndexOfTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_timestamp");
      final int _cursorIndexOfHasLowAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLowAccuracy");
      final int _cursorIndexOfLowAccuracyGpsEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lowAccuracyGpsEventCount");
      final int _cursorIndexOfJourneyLocationAccuracyThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyLocationAccuracyThreshold");
      final int _cursorIndexOfJourneyLowAccuracyPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyLowAccuracyPercentageThreshold");
      final int _cursorIndexOfJourneyNoGpsPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyNoGpsPercentageThreshold");
      final int _cursorIndexOfGpsTurnedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTurnedOn");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_distance");
      final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishAddress");
      final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishTimestamp");
      final int _cursorIndexOfNotes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_notes");
      final int _cursorIndexOfStartAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startAddress");
      final int _cursorIndexOfStartTimestamp_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startTimestamp");
      final DrivingSessionEntity _result;
      if (_cursor.moveToFirst()) {
        final DrivingTrigger _tmpStartTrigger;
        if (!(_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfConfidence) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfPreviousActivity))) {
          _tmpStartTrigger = new DrivingTrigger();
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType_1)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType_1);
          }
          _tmpStartTrigger.setType(_tmpType);
          final int _tmpConfidence;
          _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
          _tmpStartTrigger.setConfidence(_tmpConfidence);
          final String _tmpActivity;
          if (_cursor.isNull(_cursorIndexOfActivity)) {
            _tmpActivity = null;
          } else {
            _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
          }
          _tmpStartTrigger.setActivity(_tmpActivity);
          final String _tmpPreviousActivity;
          if (_cursor.isNull(_cursorIndexOfPreviousActivity)) {
            _tmpPreviousActivity = null;
          } else {
            _tmpPreviousActivity = _cursor.getString(_cursorIndexOfPreviousActivity);
          }
          _tmpStartTrigger.setPreviousActivity(_tmpPreviousActivity);
        } else {
          _tmpStartTrigger = null;
        }
        final DrivingTrigger _tmpEndTrigger;
        if (!(_cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfConfidence_1) && _cursor.isNull(_cursorIndexOfActivity_1) && _cursor.isNull(_cursorIndexOfPreviousActivity_1))) {
          _tmpEndTrigger = new DrivingTrigger();
          final String _tmpType_1;
          if (_cursor.isNull(_cursorIndexOfType_2)) {
            _tmpType_1 = null;
          } else {
            _tmpType_1 = _cursor.getString(_cursorIndexOfType_2);
          }
          _tmpEndTrigger.setType(_tmpType_1);
          final int _tmpConfidence_1;
          _tmpConfidence_1 = _cursor.getInt(_cursorIndexOfConfidence_1);
          _tmpEndTrigger.setConfidence(_tmpConfidence_1);
          final String _tmpActivity_1;
          if (_cursor.isNull(_cursorIndexOfActivity_1)) {
            _tmpActivity_1 = null;
          } else {
            _tmpActivity_1 = _cursor.getString(_cursorIndexOfActivity_1);
          }
          _tmpEndTrigger.setActivity(_tmpActivity_1);
          final String _tmpPreviousActivity_1;
          if (_cursor.isNull(_cursorIndexOfPreviousActivity_1)) {
            _tmpPreviousActivity_1 = null;
          } else {
            _tmpPreviousActivity_1 = _cursor.getString(_cursorIndexOfPreviousActivity_1);
          }
          _tmpEndTrigger.setPreviousActivity(_tmpPreviousActivity_1);
        } else {
          _tmpEndTrigger = null;
        }
        final TripPurpose _tmpPurpose;
        if (!(_cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfEdited) && _cursor.isNull(_cursorIndexOfType_3) && _cursor.isNull(_cursorIndexOfNotes))) {
          _tmpPurpose = new TripPurpose();
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          _tmpPurpose.setCreated(_tmpCreated);
          final long _tmpEdited;
          _tmpEdited = _cursor.getLong(_cursorIndexOfEdited);
          _tmpPurpose.setEdited(_tmpEdited);
          final String _tmpType_2;
          if (_cursor.isNull(_cursorIndexOfType_3)) {
            _tmpType_2 = null;
          } else {
            _tmpType_2 = _cursor.getString(_cursorIndexOfType_3);
          }
          _tmpPurpose.setType(_tmpType_2);
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
          _tmpPurpose.setNotes(_tmpNotes);
        } else {
          _tmpPurpose = null;
        }
        final BatteryInfo _tmpStartBatteryInfo;
        if (!(_cursor.isNull(_cursorIndexOfRawLevel) && _cursor.isNull(_cursorIndexOfBatteryScale) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfStatusDescription))) {
          _tmpStartBatteryInfo = new BatteryInfo();
          _tmpStartBatteryInfo.rawLevel = _cursor.getInt(_cursorIndexOfRawLevel);
          _tmpStartBatteryInfo.batteryScale = _cursor.getDouble(_cursorIndexOfBatteryScale);
          _tmpStartBatteryInfo.batteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel);
          _tmpStartBatteryInfo.statusCode = _cursor.getInt(_cursorIndexOfStatusCode);
          if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
            _tmpStartBatteryInfo.statusDescription = null;
          } else {
            _tmpStartBatteryInfo.statusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
          }
        } else {
          _tmpStartBatteryInfo = null;
        }
        final BatteryInfo _tmpEndBatteryInfo;
        if (!(_cursor.isNull(_cursorIndexOfRawLevel_1) && _cursor.isNull(_cursorIndexOfBatteryScale_1) && _cursor.isNull(_cursorIndexOfBatteryLevel_1) && _cursor.isNull(_cursorIndexOfStatusCode_1) && _cursor.isNull(_cursorIndexOfStatusDescription_1))) {
          _tmpEndBatteryInfo = new BatteryInfo();
          _tmpEndBatteryInfo.rawLevel = _cursor.getInt(_cursorIndexOfRawLevel_1);
          _tmpEndBatteryInfo.batteryScale = _cursor.getDouble(_cursorIndexOfBatteryScale_1);
          _tmpEndBatteryInfo.batteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel_1);
          _tmpEndBatteryInfo.statusCode = _cursor.getInt(_cursorIndexOfStatusCode_1);
          if (_cursor.isNull(_cursorIndexOfStatusDescription_1)) {
            _tmpEndBatteryInfo.statusDescription = null;
          } else {
            _tmpEndBatteryInfo.statusDescription = _cursor.getString(_cursorIndexOfStatusDescription_1);
          }
        } else {
          _tmpEndBatteryInfo = null;
        }
        final TripStatistics _tmpStatDisplay;
        if (!(_cursor.isNull(_cursorIndexOfFRiskHistogram0020) && _cursor.isNull(_cursorIndexOfFRiskHistogram2040) && _cursor.isNull(_cursorIndexOfFRiskHistogram4060) && _cursor.isNull(_cursorIndexOfFRiskHistogram6080) && _cursor.isNull(_cursorIndexOfFRiskHistogram80100) && _cursor.isNull(_cursorIndexOfFTotalDistance) && _cursor.isNull(_cursorIndexOfFTotaltimeSec) && _cursor.isNull(_cursorIndexOfLAbsStartTime) && _cursor.isNull(_cursorIndexOfLAbsEndTime) && _cursor.isNull(_cursorIndexOfUserGrade))) {
          _tmpStatDisplay = new TripStatistics();
          _tmpStatDisplay.fRiskHistogram0020 = _cursor.getFloat(_cursorIndexOfFRiskHistogram0020);
          _tmpStatDisplay.fRiskHistogram2040 = _cursor.getFloat(_cursorIndexOfFRiskHistogram2040);
          _tmpStatDisplay.fRiskHistogram4060 = _cursor.getFloat(_cursorIndexOfFRiskHistogram4060);
          _tmpStatDisplay.fRiskHistogram6080 = _cursor.getFloat(_cursorIndexOfFRiskHistogram6080);
          _tmpStatDisplay.fRiskHistogram80100 = _cursor.getFloat(_cursorIndexOfFRiskHistogram80100);
          _tmpStatDisplay.fTotalDistance = _cursor.getFloat(_cursorIndexOfFTotalDistance);
          _tmpStatDisplay.fTotaltimeSec = _cursor.getFloat(_cursorIndexOfFTotaltimeSec);
          _tmpStatDisplay.lAbsStartTime = _cursor.getLong(_cursorIndexOfLAbsStartTime);
          _tmpStatDisplay.lAbsEndTime = _cursor.getLong(_cursorIndexOfLAbsEndTime);
          _tmpStatDisplay.userGrade = _cursor.getFloat(_cursorIndexOfUserGrade);
        } else {
          _tmpStatDisplay = null;
        }
        final Score _tmpScores;
        if (!(_cursor.isNull(_cursorIndexOfRiskAlertCount) && _cursor.isNull(_cursorIndexOfDistractionCount) && _cursor.isNull(_cursorIndexOfFatigueDurationMinutes) && _cursor.isNull(_cursorIndexOfValtarioGradePercent) && _cursor.isNull(_cursorIndexOfTimePercentSpeeding) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount) && _cursor.isNull(_cursorIndexOfHarshBrakeEventCount) && _cursor.isNull(_cursorIndexOfEcoEvents) && _cursor.isNull(_cursorIndexOfHardwarePillars) && _cursor.isNull(_cursorIndexOfSmithSingleScore) && _cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20) && _cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
          final AlertStatsCollection _tmpTopAlerts;
          if (!(_cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20))) {
            final AlertStats _tmpIntersectionStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount))) {
              _tmpIntersectionStats = new AlertStats();
              final int _tmpAlertCode;
              _tmpAlertCode = _cursor.getInt(_cursorIndexOfAlertCode);
              _tmpIntersectionStats.setAlertCode(_tmpAlertCode);
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              _tmpIntersectionStats.setCount(_tmpCount);
            } else {
              _tmpIntersectionStats = null;
            }
            final AlertStats _tmpPedestrianCrossingStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1))) {
              _tmpPedestrianCrossingStats = new AlertStats();
              final int _tmpAlertCode_1;
              _tmpAlertCode_1 = _cursor.getInt(_cursorIndexOfAlertCode_1);
              _tmpPedestrianCrossingStats.setAlertCode(_tmpAlertCode_1);
              final int _tmpCount_1;
              _tmpCount_1 = _cursor.getInt(_cursorIndexOfCount_1);
              _tmpPedestrianCrossingStats.setCount(_tmpCount_1);
            } else {
              _tmpPedestrianCrossingStats = null;
            }
            final AlertStats _tmpWindingRoadStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2))) {
              _tmpWindingRoadStats = new AlertStats();
              final int _tmpAlertCode_2;
              _tmpAlertCode_2 = _cursor.getInt(_cursorIndexOfAlertCode_2);
              _tmpWindingRoadStats.setAlertCode(_tmpAlertCode_2);
              final int _tmpCount_2;
              _tmpCount_2 = _cursor.getInt(_cursorIndexOfCount_2);
              _tmpWindingRoadStats.setCount(_tmpCount_2);
            } else {
              _tmpWindingRoadStats = null;
            }
            final AlertStats _tmpSchoolZoneStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3))) {
              _tmpSchoolZoneStats = new AlertStats();
              final int _tmpAlertCode_3;
              _tmpAlertCode_3 = _cursor.getInt(_cursorIndexOfAlertCode_3);
              _tmpSchoolZoneStats.setAlertCode(_tmpAlertCode_3);
              final int _tmpCount_3;
              _tmpCount_3 = _cursor.getInt(_cursorIndexOfCount_3);
              _tmpSchoolZoneStats.setCount(_tmpCount_3);
            } else {
              _tmpSchoolZoneStats = null;
            }
            final AlertStats _tmpLaneMergeStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4))) {
              _tmpLaneMergeStats = new AlertStats();
              final int _tmpAlertCode_4;
              _tmpAlertCode_4 = _cursor.getInt(_cursorIndexOfAlertCode_4);
              _tmpLaneMergeStats.setAlertCode(_tmpAlertCode_4);
              final int _tmpCount_4;
              _tmpCount_4 = _cursor.getInt(_cursorIndexOfCount_4);
              _tmpLaneMergeStats.setCount(_tmpCount_4);
            } else {
              _tmpLaneMergeStats = null;
            }
            final AlertStats _tmpAnimalStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5))) {
              _tmpAnimalStats = new AlertStats();
              final int _tmpAlertCode_5;
              _tmpAlertCode_5 = _cursor.getInt(_cursorIndexOfAlertCode_5);
              _tmpAnimalStats.setAlertCode(_tmpAlertCode_5);
              final int _tmpCount_5;
              _tmpCount_5 = _cursor.getInt(_cursorIndexOfCount_5);
              _tmpAnimalStats.setCount(_tmpCount_5);
            } else {
              _tmpAnimalStats = null;
            }
            final AlertStats _tmpTrafficLightStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6))) {
              _tmpTrafficLightStats = new AlertStats();
              final int _tmpAlertCode_6;
              _tmpAlertCode_6 = _cursor.getInt(_cursorIndexOfAlertCode_6);
              _tmpTrafficLightStats.setAlertCode(_tmpAlertCode_6);
              final int _tmpCount_6;
              _tmpCount_6 = _cursor.getInt(_cursorIndexOfCount_6);
              _tmpTrafficLightStats.setCount(_tmpCount_6);
            } else {
              _tmpTrafficLightStats = null;
            }
            final AlertStats _tmpRailwayCrossingStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7))) {
              _tmpRailwayCrossingStats = new AlertStats();
              final int _tmpAlertCode_7;
              _tmpAlertCode_7 = _cursor.getInt(_cursorIndexOfAlertCode_7);
              _tmpRailwayCrossingStats.setAlertCode(_tmpAlertCode_7);
              final int _tmpCount_7;
              _tmpCount_7 = _cursor.getInt(_cursorIndexOfCount_7);
              _tmpRailwayCrossingStats.setCount(_tmpCount_7);
            } else {
              _tmpRailwayCrossingStats = null;
            }
            final AlertStats _tmpTramwayCrossingStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8))) {
              _tmpTramwayCrossingStats = new AlertStats();
              final int _tmpAlertCode_8;
              _tmpAlertCode_8 = _cursor.getInt(_cursorIndexOfAlertCode_8);
              _tmpTramwayCrossingStats.setAlertCode(_tmpAlertCode_8);
              final int _tmpCount_8;
              _tmpCount_8 = _cursor.getInt(_cursorIndexOfCount_8);
              _tmpTramwayCrossingStats.setCount(_tmpCount_8);
            } else {
              _tmpTramwayCrossingStats = null;
            }
            final AlertStats _tmpNarrowRoadStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9))) {
              _tmpNarrowRoadStats = new AlertStats();
              final int _tmpAlertCode_9;
              _tmpAlertCode_9 = _cursor.getInt(_cursorIndexOfAlertCode_9);
              _tmpNarrowRoadStats.setAlertCode(_tmpAlertCode_9);
              final int _tmpCount_9;
              _tmpCount_9 = _cursor.getInt(_cursorIndexOfCount_9);
              _tmpNarrowRoadStats.setCount(_tmpCount_9);
            } else {
              _tmpNarrowRoadStats = null;
            }
            final AlertStats _tmpCurveStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10))) {
              _tmpCurveStats = new AlertStats();
              final int _tmpAlertCode_10;
              _tmpAlertCode_10 = _cursor.getInt(_cursorIndexOfAlertCode_10);
              _tmpCurveStats.setAlertCode(_tmpAlertCode_10);
              final int _tmpCount_10;
              _tmpCount_10 = _cursor.getInt(_cursorIndexOfCount_10);
              _tmpCurveStats.setCount(_tmpCount_10);
            } else {
              _tmpCurveStats = null;
            }
            final AlertStats _tmpStopSignStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11))) {
              _tmpStopSignStats = new AlertStats();
              final int _tmpAlertCode_11;
              _tmpAlertCode_11 = _cursor.getInt(_cursorIndexOfAlertCode_11);
              _tmpStopSignStats.setAlertCode(_tmpAlertCode_11);
              final int _tmpCount_11;
              _tmpCount_11 = _cursor.getInt(_cursorIndexOfCount_11);
              _tmpStopSignStats.setCount(_tmpCount_11);
            } else {
              _tmpStopSignStats = null;
            }
            final AlertStats _tmpNoOvertakingTrucksStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12))) {
              _tmpNoOvertakingTrucksStats = new AlertStats();
              final int _tmpAlertCode_12;
              _tmpAlertCode_12 = _cursor.getInt(_cursorIndexOfAlertCode_12);
              _tmpNoOvertakingTrucksStats.setAlertCode(_tmpAlertCode_12);
              final int _tmpCount_12;
              _tmpCount_12 = _cursor.getInt(_cursorIndexOfCount_12);
              _tmpNoOvertakingTrucksStats.setCount(_tmpCount_12);
            } else {
              _tmpNoOvertakingTrucksStats = null;
            }
            final AlertStats _tmpNoOvertakingStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13))) {
              _tmpNoOvertakingStats = new AlertStats();
              final int _tmpAlertCode_13;
              _tmpAlertCode_13 = _cursor.getInt(_cursorIndexOfAlertCode_13);
              _tmpNoOvertakingStats.setAlertCode(_tmpAlertCode_13);
              final int _tmpCount_13;
              _tmpCount_13 = _cursor.getInt(_cursorIndexOfCount_13);
              _tmpNoOvertakingStats.setCount(_tmpCount_13);
            } else {
              _tmpNoOvertakingStats = null;
            }
            final AlertStats _tmpHillDownwardsStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14))) {
              _tmpHillDownwardsStats = new AlertStats();
              final int _tmpAlertCode_14;
              _tmpAlertCode_14 = _cursor.getInt(_cursorIndexOfAlertCode_14);
              _tmpHillDownwardsStats.setAlertCode(_tmpAlertCode_14);
              final int _tmpCount_14;
              _tmpCount_14 = _cursor.getInt(_cursorIndexOfCount_14);
              _tmpHillDownwardsStats.setCount(_tmpCount_14);
            } else {
              _tmpHillDownwardsStats = null;
            }
            final AlertStats _tmpHillStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15))) {
              _tmpHillStats = new AlertStats();
              final int _tmpAlertCode_15;
              _tmpAlertCode_15 = _cursor.getInt(_cursorIndexOfAlertCode_15);
              _tmpHillStats.setAlertCode(_tmpAlertCode_15);
              final int _tmpCount_15;
              _tmpCount_15 = _cursor.getInt(_cursorIndexOfCount_15);
              _tmpHillStats.setCount(_tmpCount_15);
            } else {
              _tmpHillStats = null;
            }
            final AlertStats _tmpHillUpwardsStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16))) {
              _tmpHillUpwardsStats = new AlertStats();
              final int _tmpAlertCode_16;
              _tmpAlertCode_16 = _cursor.getInt(_cursorIndexOfAlertCode_16);
              _tmpHillUpwardsStats.setAlertCode(_tmpAlertCode_16);
              final int _tmpCount_16;
              _tmpCount_16 = _cursor.getInt(_cursorIndexOfCount_16);
              _tmpHillUpwardsStats.setCount(_tmpCount_16);
            } else {
              _tmpHillUpwardsStats = null;
            }
            final AlertStats _tmpYieldStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17))) {
              _tmpYieldStats = new AlertStats();
              final int _tmpAlertCode_17;
              _tmpAlertCode_17 = _cursor.getInt(_cursorIndexOfAlertCode_17);
              _tmpYieldStats.setAlertCode(_tmpAlertCode_17);
              final int _tmpCount_17;
              _tmpCount_17 = _cursor.getInt(_cursorIndexOfCount_17);
              _tmpYieldStats.setCount(_tmpCount_17);
            } else {
              _tmpYieldStats = null;
            }
            final AlertStats _tmpFirstAlert;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18))) {
              _tmpFirstAlert = new AlertStats();
              final int _tmpAlertCode_18;
              _tmpAlertCode_18 = _cursor.getInt(_cursorIndexOfAlertCode_18);
              _tmpFirstAlert.setAlertCode(_tmpAlertCode_18);
              final int _tmpCount_18;
              _tmpCount_18 = _cursor.getInt(_cursorIndexOfCount_18);
              _tmpFirstAlert.setCount(_tmpCount_18);
            } else {
              _tmpFirstAlert = null;
            }
            final AlertStats _tmpSecondAlert;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19))) {
              _tmpSecondAlert = new AlertStats();
              final int _tmpAlertCode_19;
              _tmpAlertCode_19 = _cursor.getInt(_cursorIndexOfAlertCode_19);
              _tmpSecondAlert.setAlertCode(_tmpAlertCode_19);
              final int _tmpCount_19;
              _tmpCount_19 = _cursor.getInt(_cursorIndexOfCount_19);
              _tmpSecondAlert.setCount(_tmpCount_19);
            } else {
              _tmpSecondAlert = null;
            }
            final AlertStats _tmpThirdAlert;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20))) {
              _tmpThirdAlert = new AlertStats();
              final int _tmpAlertCode_20;
              _tmpAlertCode_20 = _cursor.getInt(_cursorIndexOfAlertCode_20);
              _tmpThirdAlert.setAlertCode(_tmpAlertCode_20);
              final int _tmpCount_20;
              _tmpCount_20 = _cursor.getInt(_cursorIndexOfCount_20);
              _tmpThirdAlert.setCount(_tmpCount_20);
            } else {
              _tmpThirdAlert = null;
            }
            _tmpTopAlerts = new AlertStatsCollection();
            _tmpTopAlerts.setIntersectionStats(_tmpIntersectionStats);
            _tmpTopAlerts.setPedestrianCrossingStats(_tmpPedestrianCrossingStats);
            _tmpTopAlerts.setWindingRoadStats(_tmpWindingRoadStats);
            _tmpTopAlerts.setSchoolZoneStats(_tmpSchoolZoneStats);
            _tmpTopAlerts.setLaneMergeStats(_tmpLaneMergeStats);
            _tmpTopAlerts.setAnimalStats(_tmpAnimalStats);
            _tmpTopAlerts.setTrafficLightStats(_tmpTrafficLightStats);
            _tmpTopAlerts.setRailwayCrossingStats(_tmpRailwayCrossingStats);
            _tmpTopAlerts.setTramwayCrossingStats(_tmpTramwayCrossingStats);
            _tmpTopAlerts.setNarrowRoadStats(_tmpNarrowRoadStats);
            _tmpTopAlerts.setCurveStats(_tmpCurveStats);
            _tmpTopAlerts.setStopSignStats(_tmpStopSignStats);
            _tmpTopAlerts.setNoOvertakingTrucksStats(_tmpNoOvertakingTrucksStats);
            _tmpTopAlerts.setNoOvertakingStats(_tmpNoOvertakingStats);
            _tmpTopAlerts.setHillDownwardsStats(_tmpHillDownwardsStats);
            _tmpTopAlerts.setHillStats(_tmpHillStats);
            _tmpTopAlerts.setHillUpwardsStats(_tmpHillUpwardsStats);
            _tmpTopAlerts.setYieldStats(_tmpYieldStats);
            _tmpTopAlerts.setFirstAlert(_tmpFirstAlert);
            _tmpTopAlerts.setSecondAlert(_tmpSecondAlert);
            _tmpTopAlerts.setThirdAlert(_tmpThirdAlert);
          } else {
            _tmpTopAlerts = null;
          }
          final HarshEventsCollection _tmpHarshEvents;
          if (!(_cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents))) {
            _tmpHarshEvents = new HarshEventsCollection();
            _tmpHarshEvents.harshAccelerationEvents = _cursor.getInt(_cursorIndexOfHarshAccelerationEvents);
            _tmpHarshEvents.harshBrakeEvents = _cursor.getInt(_cursorIndexOfHarshBrakeEvents);
            _tmpHarshEvents.harshCorneringEvents = _cursor.getInt(_cursorIndexOfHarshCorneringEvents);
          } else {
            _tmpHarshEvents = null;
          }
          final HardwareSingleScore _tmpHardwareSingleScore;
          if (!(_cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
            _tmpHardwareSingleScore = new HardwareSingleScore();
            if (_cursor.isNull(_cursorIndexOfEventType)) {
              _tmpHardwareSingleScore.eventType = null;
            } else {
              _tmpHardwareSingleScore.eventType = _cursor.getString(_cursorIndexOfEventType);
            }
            _tmpHardwareSingleScore.value = _cursor.getDouble(_cursorIndexOfValue);
          } else {
            _tmpHardwareSingleScore = null;
          }
          _tmpScores = new Score();
          _tmpScores.riskAlertCount = _cursor.getInt(_cursorIndexOfRiskAlertCount);
          _tmpScores.distractionCount = _cursor.getInt(_cursorIndexOfDistractionCount);
          _tmpScores.fatigueDurationMinutes = _cursor.getInt(_cursorIndexOfFatigueDurationMinutes);
          _tmpScores.valtarioGradePercent = _cursor.getFloat(_cursorIndexOfValtarioGradePercent);
          _tmpScores.timePercentSpeeding = _cursor.getFloat(_cursorIndexOfTimePercentSpeeding);
          _tmpScores.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount);
          _tmpScores.harshBrakeEventCount = _cursor.getInt(_cursorIndexOfHarshBrakeEventCount);
          _tmpScores.ecoEvents = _cursor.getInt(_cursorIndexOfEcoEvents);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfHardwarePillars)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfHardwarePillars);
          }
          _tmpScores.hardwarePillars = Converters.parsePillars(_tmp);
          if (_cursor.isNull(_cursorIndexOfSmithSingleScore)) {
            _tmpScores.smithSingleScore = null;
          } else {
            _tmpScores.smithSingleScore = _cursor.getDouble(_cursorIndexOfSmithSingleScore);
          }
          _tmpScores.topAlerts = _tmpTopAlerts;
          _tmpScores.harshEvents = _tmpHarshEvents;
          _tmpScores.hardwareSingleScore = _tmpHardwareSingleScore;
        } else {
          _tmpScores = null;
        }
        final EventSummary _tmpEventSummary;
        if (!(_cursor.isNull(_cursorIndexOfStartTimestamp_1) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfSafeMiles) && _cursor.isNull(_cursorIndexOfSafeKMs) && _cursor.isNull(_cursorIndexOfBrightMilesAwarded) && _cursor.isNull(_cursorIndexOfStartAddress) && _cursor.isNull(_cursorIndexOfEndAddress) && _cursor.isNull(_cursorIndexOfDisplayStartAddress) && _cursor.isNull(_cursorIndexOfDisplayEndAddress) && _cursor.isNull(_cursorIndexOfDrivingEventCount) && _cursor.isNull(_cursorIndexOfDistractionEventCount) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount_1) && _cursor.isNull(_cursorIndexOfOverSpeedingEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexGreenAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexAmberAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexRedAlertCount) && _cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
          final EventSummaryEnvironment _tmpEnvironment;
          if (!(_cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
            final EventSummaryEnvironmentItem _tmpUrban;
            if (!(_cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh))) {
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem;
              if (!(_cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh))) {
                _tmpSpeedingMagnitudeItem = new SpeedingMagnitudeItem();
                _tmpSpeedingMagnitudeItem.low = _cursor.getFloat(_cursorIndexOfLow);
                _tmpSpeedingMagnitudeItem.medium = _cursor.getFloat(_cursorIndexOfMedium);
                _tmpSpeedingMagnitudeItem.high = _cursor.getFloat(_cursorIndexOfHigh);
              } else {
                _tmpSpeedingMagnitudeItem = null;
              }
              _tmpUrban = new EventSummaryEnvironmentItem();
              _tmpUrban.duration = _cursor.getLong(_cursorIndexOfDuration);
              _tmpUrban.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem;
            } else {
              _tmpUrban = null;
            }
            final EventSummaryEnvironmentItem _tmpExtraUrban;
            if (!(_cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1))) {
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_1;
              if (!(_cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1))) {
                _tmpSpeedingMagnitudeItem_1 = new SpeedingMagnitudeItem();
                _tmpSpeedingMagnitudeItem_1.low = _cursor.getFloat(_cursorIndexOfLow_1);
                _tmpSpeedingMagnitudeItem_1.medium = _cursor.getFloat(_cursorIndexOfMedium_1);
                _tmpSpeedingMagnitudeItem_1.high = _cursor.getFloat(_cursorIndexOfHigh_1);
              } else {
                _tmpSpeedingMagnitudeItem_1 = null;
              }
              _tmpExtraUrban = new EventSummaryEnvironmentItem();
              _tmpExtraUrban.duration = _cursor.getLong(_cursorIndexOfDuration_1);
              _tmpExtraUrban.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem_1;
            } else {
              _tmpExtraUrban = null;
            }
            final EventSummaryEnvironmentItem _tmpMotorway;
            if (!(_cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_2;
              if (!(_cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                _tmpSpeedingMagnitudeItem_2 = new SpeedingMagnitudeItem();
                _tmpSpeedingMagnitudeItem_2.low = _cursor.getFloat(_cursorIndexOfLow_2);
                _tmpSpeedingMagnitudeItem_2.medium = _cursor.getFloat(_cursorIndexOfMedium_2);
                _tmpSpeedingMagnitudeItem_2.high = _cursor.getFloat(_cursorIndexOfHigh_2);
              } else {
                _tmpSpeedingMagnitudeItem_2 = null;
              }
              _tmpMotorway = new EventSummaryEnvironmentItem();
              _tmpMotorway.duration = _cursor.getLong(_cursorIndexOfDuration_2);
              _tmpMotorway.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem_2;
            } else {
              _tmpMotorway = null;
            }
            _tmpEnvironment = new EventSummaryEnvironment();
            if (_cursor.isNull(_cursorIndexOfOverall)) {
              _tmpEnvironment.overall = null;
            } else {
              _tmpEnvironment.overall = _cursor.getString(_cursorIndexOfOverall);
            }
            _tmpEnvironment.urban = _tmpUrban;
            _tmpEnvironment.extraUrban = _tmpExtraUrban;
            _tmpEnvironment.motorway = _tmpMotorway;
          } else {
            _tmpEnvironment = null;
          }
          final EventLocation _tmpStartLocation;
          if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp))) {
            _tmpStartLocation = new EventLocation();
            _tmpStartLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _tmpStartLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _tmpStartLocation.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          } else {
            _tmpStartLocation = null;
          }
          final EventLocation _tmpFinishLocation;
          if (!(_cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
            _tmpFinishLocation = new EventLocation();
            _tmpFinishLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude_1);
            _tmpFinishLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude_1);
            _tmpFinishLocation.timestamp = _cursor.getLong(_cursorIndexOfTimestamp_1);
          } else {
            _tmpFinishLocation = null;
          }
          _tmpEventSummary = new EventSummary();
          _tmpEventSummary.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp_1);
          _tmpEventSummary.endTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
          _tmpEventSummary.totalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
          _tmpEventSummary.safeMiles = _cursor.getDouble(_cursorIndexOfSafeMiles);
          _tmpEventSummary.safeKMs = _cursor.getDouble(_cursorIndexOfSafeKMs);
          _tmpEventSummary.brightMilesAwarded = _cursor.getLong(_cursorIndexOfBrightMilesAwarded);
          if (_cursor.isNull(_cursorIndexOfStartAddress)) {
            _tmpEventSummary.startAddress = null;
          } else {
            _tmpEventSummary.startAddress = _cursor.getString(_cursorIndexOfStartAddress);
          }
          if (_cursor.isNull(_cursorIndexOfEndAddress)) {
            _tmpEventSummary.endAddress = null;
          } else {
            _tmpEventSummary.endAddress = _cursor.getString(_cursorIndexOfEndAddress);
          }
          if (_cursor.isNull(_cursorIndexOfDisplayStartAddress)) {
            _tmpEventSummary.displayStartAddress = null;
          } else {
            _tmpEventSummary.displayStartAddress = _cursor.getString(_cursorIndexOfDisplayStartAddress);
          }
          if (_cursor.isNull(_cursorIndexOfDisplayEndAddress)) {
            _tmpEventSummary.displayEndAddress = null;
          } else {
            _tmpEventSummary.displayEndAddress = _cursor.getString(_cursorIndexOfDisplayEndAddress);
          }
          _tmpEventSummary.drivingEventCount = _cursor.getInt(_cursorIndexOfDrivingEventCount);
          _tmpEventSummary.distractionEventCount = _cursor.getInt(_cursorIndexOfDistractionEventCount);
          _tmpEventSummary.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount_1);
          _tmpEventSummary.overSpeedingEventCount = _cursor.getInt(_cursorIndexOfOverSpeedingEventCount);
          _tmpEventSummary.safetyNexEventCount = _cursor.getInt(_cursorIndexOfSafetyNexEventCount);
          _tmpEventSummary.safetyNexAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexAlertCount);
          _tmpEventSummary.safetyNexGreenAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexGreenAlertCount);
          _tmpEventSummary.safetyNexAmberAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexAmberAlertCount);
          _tmpEventSummary.safetyNexRedAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexRedAlertCount);
          _tmpEventSummary.environment = _tmpEnvironment;
          _tmpEventSummary.startLocation = _tmpStartLocation;
          _tmpEventSummary.finishLocation = _tmpFinishLocation;
        } else {
          _tmpEventSummary = null;
        }
        final GpsProfile _tmpGpsProfile;
        if (!(_cursor.isNull(_cursorIndexOfHasLowAccuracy) && _cursor.isNull(_cursorIndexOfLowAccuracyGpsEventCount) && _cursor.isNull(_cursorIndexOfJourneyLocationAccuracyThreshold) && _cursor.isNull(_cursorIndexOfJourneyLowAccuracyPercentageThreshold) && _cursor.isNull(_cursorIndexOfJourneyNoGpsPercentageThreshold) && _cursor.isNull(_cursorIndexOfGpsTurnedOn))) {
          _tmpGpsProfile = new GpsProfile();
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasLowAccuracy);
          _tmpGpsProfile.hasLowAccuracy = _tmp_1 != 0;
          _tmpGpsProfile.lowAccuracyGpsEventCount = _cursor.getInt(_cursorIndexOfLowAccuracyGpsEventCount);
          _tmpGpsProfile.journeyLocationAccuracyThreshold = _cursor.getFloat(_cursorIndexOfJourneyLocationAccuracyThreshold);
          _tmpGpsProfile.journeyLowAccuracyPercentageThreshold = _cursor.getFloat(_cursorIndexOfJourneyLowAccuracyPercentageThreshold);
          _tmpGpsProfile.journeyNoGpsPercentageThreshold = _cursor.getFloat(_cursorIndexOfJourneyNoGpsPercentageThreshold);
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfGpsTurnedOn);
          _tmpGpsProfile.gpsTurnedOn = _tmp_2 != 0;
        } else {
          _tmpGpsProfile = null;
        }
        final CustomEventSummary _tmpCustomEventSummary;
        if (!(_cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfFinishAddress) && _cursor.isNull(_cursorIndexOfFinishTimestamp) && _cursor.isNull(_cursorIndexOfNotes_1) && _cursor.isNull(_cursorIndexOfStartAddress_1) && _cursor.isNull(_cursorIndexOfStartTimestamp_2))) {
          _tmpCustomEventSummary = new CustomEventSummary();
          if (_cursor.isNull(_cursorIndexOfDistance)) {
            _tmpCustomEventSummary.distance = null;
          } else {
            _tmpCustomEventSummary.distance = _cursor.getDouble(_cursorIndexOfDistance);
          }
          if (_cursor.isNull(_cursorIndexOfFinishAddress)) {
            _tmpCustomEventSummary.finishAddress = null;
          } else {
            _tmpCustomEventSummary.finishAddress = _cursor.getString(_cursorIndexOfFinishAddress);
          }
          _tmpCustomEventSummary.finishTimestamp = _cursor.getLong(_cursorIndexOfFinishTimestamp);
          if (_cursor.isNull(_cursorIndexOfNotes_1)) {
            _tmpCustomEventSummary.notes = null;
          } else {
            _tmpCustomEventSummary.notes = _cursor.getString(_cursorIndexOfNotes_1);
          }
          if (_cursor.isNull(_cursorIndexOfStartAddress_1)) {
            _tmpCustomEventSummary.startAddress = null;
          } else {
            _tmpCustomEventSummary.startAddress = _cursor.getString(_cursorIndexOfStartAddress_1);
          }
          _tmpCustomEventSummary.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp_2);
        } else {
          _tmpCustomEventSummary = null;
        }
        _result = new DrivingSessionEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfUserFleetId)) {
          _result.userFleetId = null;
        } else {
          _result.userFleetId = _cursor.getString(_cursorIndexOfUserFleetId);
        }
        if (_cursor.isNull(_cursorIndexOfUserVehicleId)) {
          _result.userVehicleId = null;
        } else {
          _result.userVehicleId = _cursor.getString(_cursorIndexOfUserVehicleId);
        }
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _result.userEmail = null;
        } else {
          _result.userEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _result.appVersionCode = _cursor.getInt(_cursorIndexOfAppVersionCode);
        if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
          _result.appVersionName = null;
        } else {
          _result.appVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
        }
        if (_cursor.isNull(_cursorIndexOfAndroidVersionRelease)) {
          _result.androidVersionRelease = null;
        } else {
          _result.androidVersionRelease = _cursor.getString(_cursorIndexOfAndroidVersionRelease);
        }
        _result.androidVersionNumber = _cursor.getInt(_cursorIndexOfAndroidVersionNumber);
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _result.deviceName = null;
        } else {
          _result.deviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPeriodicLocations)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPeriodicLocations);
        }
        _result.periodicLocations = Converters.parsePeriodicLocations(_tmp_3);
        if (_cursor.isNull(_cursorIndexOfMapsMode)) {
          _result.mapsMode = null;
        } else {
          _result.mapsMode = _cursor.getString(_cursorIndexOfMapsMode);
        }
        _result.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        _result.stopTimestamp = _cursor.getLong(_cursorIndexOfStopTimestamp);
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _result.timezone = null;
        } else {
          _result.timezone = _cursor.getString(_cursorIndexOfTimezone);
        }
        if (_cursor.isNull(_cursorIndexOfTransportType)) {
          _result.transportType = null;
        } else {
          _result.transportType = _cursor.getString(_cursorIndexOfTransportType);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _result.mode = null;
        } else {
          _result.mode = _cursor.getString(_cursorIndexOfMode);
        }
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _result.origin = null;
        } else {
          _result.origin = _cursor.getString(_cursorIndexOfOrigin);
        }
        if (_cursor.isNull(_cursorIndexOfClassificationMethod)) {
          _result.classificationMethod = null;
        } else {
          _result.classificationMethod = _cursor.getString(_cursorIndexOfClassificationMethod);
        }
        _result.deviceStartTimestamp = _cursor.getLong(_cursorIndexOfDeviceStartTimestamp);
        _result.pendingStopTimestamp = _cursor.getLong(_cursorIndexOfPendingStopTimestamp);
        _result.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBluetoothJourneyStatus)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfBluetoothJourneyStatus);
        }
        _result.bluetoothJourneyStatus = Converters.parseBluetoothJourneyStatus(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMissedTrip)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMissedTrip);
        }
        _result.missedTrip = Converters.parseMissedTrip(_tmp_5);
        _result.startTrigger = _tmpStartTrigger;
        _result.endTrigger = _tmpEndTrigger;
        _result.purpose = _tmpPurpose;
        _result.startBatteryInfo = _tmpStartBatteryInfo;
        _result.endBatteryInfo = _tmpEndBatteryInfo;
        _result.statDisplay = _tmpStatDisplay;
        _result.scores = _tmpScores;
        _result.eventSummary = _tmpEventSummary;
        _result.gpsProfile = _tmpGpsProfile;
        _result.customEventSummary = _tmpCustomEventSummary;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<DrivingSessionEntity> observeById(final String id) {
    final String _sql = "SELECT * FROM driving_session WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"driving_session"}, false, new Callable<DrivingSessionEntity>() {
      @Override
      @Nullable
      public DrivingSessionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUserFleetId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_fleet_id");
          final int _cursorIndexOfUserVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_vehicle_id");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
          final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_name");
          final int _cursorIndexOfAndroidVersionRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_release");
          final int _cursorIndexOfAndroidVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_number");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfPeriodicLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "periodic_locations");
          final int _cursorIndexOfMapsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "maps_mode");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
          final int _cursorIndexOfStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_timestamp");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfClassificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationMethod");
          final int _cursorIndexOfDeviceStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_start_timestamp");
          final int _cursorIndexOfPendingStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_stop_timestamp");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfBluetoothJourneyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_status");
          final int _cursorIndexOfMissedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "missedTrip");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_type");
          final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_confidence");
          final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_activity");
          final int _cursorIndexOfPreviousActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_previous_activity");
          final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_type");
          final int _cursorIndexOfConfidence_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_confidence");
          final int _cursorIndexOfActivity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_activity");
          final int _cursorIndexOfPreviousActivity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_previous_activity");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_created");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_edited");
          final int _cursorIndexOfType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_type");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_notes");
          final int _cursorIndexOfRawLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_raw_level");
          final int _cursorIndexOfBatteryScale = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_battery_scale");
          final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_battery_level");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_status_code");
          final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_status_description");
          final int _cursorIndexOfRawLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_raw_level");
          final int _cursorIndexOfBatteryScale_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_battery_scale");
          final int _cursorIndexOfBatteryLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_battery_level");
          final int _cursorIndexOfStatusCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_status_code");
          final int _cursorIndexOfStatusDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_status_description");
          final int _cursorIndexOfFRiskHistogram0020 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram0020");
          final int _cursorIndexOfFRiskHistogram2040 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram2040");
          final int _cursorIndexOfFRiskHistogram4060 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram4060");
          final int _cursorIndexOfFRiskHistogram6080 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram6080");
          final int _cursorIndexOfFRiskHistogram80100 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram80100");
          final int _cursorIndexOfFTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "fTotalDistance");
          final int _cursorIndexOfFTotaltimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "fTotaltimeSec");
          final int _cursorIndexOfLAbsStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lAbsStartTime");
          final int _cursorIndexOfLAbsEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lAbsEndTime");
          final int _cursorIndexOfUserGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "userGrade");
          final int _cursorIndexOfRiskAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_riskAlertCount");
          final int _cursorIndexOfDistractionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_distractionCount");
          final int _cursorIndexOfFatigueDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_fatigueDurationMinutes");
          final int _cursorIndexOfValtarioGradePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_valtarioGradePercent");
          final int _cursorIndexOfTimePercentSpeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_timePercentSpeeding");
          final int _cursorIndexOfHarshAccelerationEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshAccelerationEventCount");
          final int _cursorIndexOfHarshBrakeEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshBrakeEventCount");
          final int _cursorIndexOfEcoEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_ecoEvents");
          final int _cursorIndexOfHardwarePillars = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_pillars");
          final int _cursorIndexOfSmithSingleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_smithSingleScore");
          final int _cursorIndexOfAlertCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_intersection_alertCode");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_intersection_count");
          final int _cursorIndexOfAlertCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_pedestrian_crossing_alertCode");
          final int _cursorIndexOfCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_pedestrian_crossing_count");
          final int _cursorIndexOfAlertCode_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_winding_road_alertCode");
          final int _cursorIndexOfCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_winding_road_count");
          final int _cursorIndexOfAlertCode_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_school_zone_alertCode");
          final int _cursorIndexOfCount_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_school_zone_count");
          final int _cursorIndexOfAlertCode_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_lane_merge_alertCode");
          final int _cursorIndexOfCount_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_lane_merge_count");
          final int _cursorIndexOfAlertCode_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_animal_alertCode");
          final int _cursorIndexOfCount_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_animal_count");
          final int _cursorIndexOfAlertCode_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_traffic_light_alertCode");
          final int _cursorIndexOfCount_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_traffic_light_count");
          final int _cursorIndexOfAlertCode_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_railway_crossing_alertCode");
          final int _cursorIndexOfCount_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_railway_crossing_count");
          final int _cursorIndexOfAlertCode_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_tramway_crossing_alertCode");
          final int _cursorIndexOfCount_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_tramway_crossing_count");
          final int _cursorIndexOfAlertCode_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_narrow_road_alertCode");
          final int _cursorIndexOfCount_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_narrow_road_count");
          final int _cursorIndexOfAlertCode_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_curve_alertCode");
          final int _cursorIndexOfCount_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_curve_count");
          final int _cursorIndexOfAlertCode_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_stop_sign_alertCode");
          final int _cursorIndexOfCount_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_stop_sign_count");
          final int _cursorIndexOfAlertCode_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_trucks_alertCode");
          final int _cursorIndexOfCount_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_trucks_count");
          final int _cursorIndexOfAlertCode_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_alertCode");
          final int _cursorIndexOfCount_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_count");
          final int _cursorIndexOfAlertCode_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_downward_alertCode");
          final int _cursorIndexOfCount_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_downward_count");
          final int _cursorIndexOfAlertCode_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_alertCode");
          final int _cursorIndexOfCount_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_count");
          final int _cursorIndexOfAlertCode_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_upward_alertCode");
          final int _cursorIndexOfCount_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_upward_count");
          final int _cursorIndexOfAlertCode_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_yield_alertCode");
          final int _cursorIndexOfCount_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_yield_count");
          final int _cursorIndexOfAlertCode_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_first_alert_alertCode");
          final int _cursorIndexOfCount_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_first_alert_count");
          final int _cursorIndexOfAlertCode_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_second_alert_alertCode");
          final int _cursorIndexOfCount_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_second_alert_count");
          final int _cursorIndexOfAlertCode_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_third_alert_alertCode");
          final int _cursorIndexOfCount_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_third_alert_count");
          final int _cursorIndexOfHarshAccelerationEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshAccelerationEvents");
          final int _cursorIndexOfHarshBrakeEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshBrakeEvents");
          final int _cursorIndexOfHarshCorneringEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshCorneringEvents");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_single_score_eventType");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_single_score_value");
          final int _cursorIndexOfStartTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystartTimestamp");
          final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryendTimestamp");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "summarytotalDistance");
          final int _cursorIndexOfSafeMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafeMiles");
          final int _cursorIndexOfSafeKMs = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafeKMs");
          final int _cursorIndexOfBrightMilesAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "summarybrightMilesAwarded");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystartAddress");
          final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryendAddress");
          final int _cursorIndexOfDisplayStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydisplayStartAddress");
          final int _cursorIndexOfDisplayEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydisplayEndAddress");
          final int _cursorIndexOfDrivingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydrivingEventCount");
          final int _cursorIndexOfDistractionEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydistractionEventCount");
          final int _cursorIndexOfHarshAccelerationEventCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryharshAccelerationEventCount");
          final int _cursorIndexOfOverSpeedingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryoverSpeedingEventCount");
          final int _cursorIndexOfSafetyNexEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexEventCount");
          final int _cursorIndexOfSafetyNexAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexAlertCount");
          final int _cursorIndexOfSafetyNexGreenAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexGreenAlertCount");
          final int _cursorIndexOfSafetyNexAmberAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexAmberAlertCount");
          final int _cursorIndexOfSafetyNexRedAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexRedAlertCount");
          final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_overall");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_duration");
          final int _cursorIndexOfLow = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_low");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_medium");
          final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_high");
          final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_duration");
          final int _cursorIndexOfLow_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_low");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_medium");
          final int _cursorIndexOfHigh_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_high");
          final int _cursorIndexOfDuration_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_duration");
          final int _cursorIndexOfLow_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_low");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_medium");
          final int _cursorIndexOfHigh_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_high");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_longitude");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_timestamp");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_latitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_longitude");
          final int _cursorIndexOfTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_timestamp");
          final int _cursorIndexOfHasLowAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLowAccuracy");
          final int _cursorIndexOfLowAccuracyGpsEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lowAccuracyGpsEventCount");
          final int _cursorIndexOfJourneyLocationAccuracyThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyLocationAccuracyThreshold");
          final int _cursorIndexOfJourneyLowAccuracyPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyLowAccuracyPercentageThreshold");
          final int _cursorIndexOfJourneyNoGpsPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyNoGpsPercentageThreshold");
          final int _cursorIndexOfGpsTurnedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTurnedOn");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_distance");
          final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishAddress");
          final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishTimestamp");
          final int _cursorIndexOfNotes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_notes");
          final int _cursorIndexOfStartAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startAddress");
          final int _cursorIndexOfStartTimestamp_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startTimestamp");
          final DrivingSessionEntity _result;
          if (_cursor.moveToFirst()) {
            final DrivingTrigger _tmpStartTrigger;
            if (!(_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfConfidence) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfPreviousActivity))) {
              _tmpStartTrigger = new DrivingTrigger();
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType_1)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType_1);
              }
              _tmpStartTrigger.setType(_tmpType);
              final int _tmpConfidence;
              _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
              _tmpStartTrigger.setConfidence(_tmpConfidence);
              final String _tmpActivity;
              if (_cursor.isNull(_cursorIndexOfActivity)) {
                _tmpActivity = null;
              } else {
                _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
              }
              _tmpStartTrigger.setActivity(_tmpActivity);
              final String _tmpPreviousActivity;
              if (_cursor.isNull(_cursorIndexOfPreviousActivity)) {
                _tmpPreviousActivity = null;
              } else {
                _tmpPreviousActivity = _cursor.getString(_cursorIndexOfPreviousActivity);
              }
              _tmpStartTrigger.setPreviousActivity(_tmpPreviousActivity);
            } else {
              _tmpStartTrigger = null;
            }
            final DrivingTrigger _tmpEndTrigger;
            if (!(_cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfConfidence_1) && _cursor.isNull(_cursorIndexOfActivity_1) && _cursor.isNull(_cursorIndexOfPreviousActivity_1))) {
              _tmpEndTrigger = new DrivingTrigger();
              final String _tmpType_1;
              if (_cursor.isNull(_cursorIndexOfType_2)) {
                _tmpType_1 = null;
              } else {
                _tmpType_1 = _cursor.getString(_cursorIndexOfType_2);
              }
              _tmpEndTrigger.setType(_tmpType_1);
              final int _tmpConfidence_1;
              _tmpConfidence_1 = _cursor.getInt(_cursorIndexOfConfidence_1);
              _tmpEndTrigger.setConfidence(_tmpConfidence_1);
              final String _tmpActivity_1;
              if (_cursor.isNull(_cursorIndexOfActivity_1)) {
                _tmpActivity_1 = null;
              } else {
                _tmpActivity_1 = _cursor.getString(_cursorIndexOfActivity_1);
              }
              _tmpEndTrigger.setActivity(_tmpActivity_1);
              final String _tmpPreviousActivity_1;
              if (_cursor.isNull(_cursorIndexOfPreviousActivity_1)) {
                _tmpPreviousActivity_1 = null;
              } else {
                _tmpPreviousActivity_1 = _cursor.getString(_cursorIndexOfPreviousActivity_1);
              }
              _tmpEndTrigger.setPreviousActivity(_tmpPreviousActivity_1);
            } else {
              _tmpEndTrigger = null;
            }
            final TripPurpose _tmpPurpose;
            if (!(_cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfEdited) && _cursor.isNull(_cursorIndexOfType_3) && _cursor.isNull(_cursorIndexOfNotes))) {
              _tmpPurpose = new TripPurpose();
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              _tmpPurpose.setCreated(_tmpCreated);
              final long _tmpEdited;
              _tmpEdited = _cursor.getLong(_cursorIndexOfEdited);
              _tmpPurpose.setEdited(_tmpEdited);
              final String _tmpType_2;
              if (_cursor.isNull(_cursorIndexOfType_3)) {
                _tmpType_2 = null;
              } else {
                _tmpType_2 = _cursor.getString(_cursorIndexOfType_3);
              }
              _tmpPurpose.setType(_tmpType_2);
              final String _tmpNotes;
              if (_cursor.isNull(_cursorIndexOfNotes)) {
                _tmpNotes = null;
              } else {
                _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
              }
              _tmpPurpose.setNotes(_tmpNotes);
            } else {
              _tmpPurpose = null;
            }
            final BatteryInfo _tmpStartBatteryInfo;
            if (!(_cursor.isNull(_cursorIndexOfRawLevel) && _cursor.isNull(_cursorIndexOfBatteryScale) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfStatusDescription))) {
              _tmpStartBatteryInfo = new BatteryInfo();
              _tmpStartBatteryInfo.rawLevel = _cursor.getInt(_cursorIndexOfRawLevel);
              _tmpStartBatteryInfo.batteryScale = _cursor.getDouble(_cursorIndexOfBatteryScale);
              _tmpStartBatteryInfo.batteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel);
              _tmpStartBatteryInfo.statusCode = _cursor.getInt(_cursorIndexOfStatusCode);
              if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
                _tmpStartBatteryInfo.statusDescription = null;
              } else {
                _tmpStartBatteryInfo.statusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
              }
            } else {
              _tmpStartBatteryInfo = null;
            }
            final BatteryInfo _tmpEndBatteryInfo;
            if (!(_cursor.isNull(_cursorIndexOfRawLevel_1) && _cursor.isNull(_cursorIndexOfBatteryScale_1) && _cursor.isNull(_cursorIndexOfBatteryLevel_1) && _cursor.isNull(_cursorIndexOfStatusCode_1) && _cursor.isNull(_cursorIndexOfStatusDescription_1))) {
              _tmpEndBatteryInfo = new BatteryInfo();
              _tmpEndBatteryInfo.rawLevel = _cursor.getInt(_cursorIndexOfRawLevel_1);
              _tmpEndBatteryInfo.batteryScale = _cursor.getDouble(_cursorIndexOfBatteryScale_1);
              _tmpEndBatteryInfo.batteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel_1);
              _tmpEndBatteryInfo.statusCode = _cursor.getInt(_cursorIndexOfStatusCode_1);
              if (_cursor.isNull(_cursorIndexOfStatusDescription_1)) {
                _tmpEndBatteryInfo.statusDescription = null;
              } else {
                _tmpEndBatteryInfo.statusDescription = _cursor.getString(_cursorIndexOfStatusDescription_1);
              }
            } else {
              _tmpEndBatteryInfo = null;
            }
            final TripStatistics _tmpStatDisplay;
            if (!(_cursor.isNull(_cursorIndexOfFRiskHistogram0020) && _cursor.isNull(_cursorIndexOfFRiskHistogram2040) && _cursor.isNull(_cursorIndexOfFRiskHistogram4060) && _cursor.isNull(_cursorIndexOfFRiskHistogram6080) && _cursor.isNull(_cursorIndexOfFRiskHistogram80100) && _cursor.isNull(_cursorIndexOfFTotalDistance) && _cursor.isNull(_cursorIndexOfFTotaltimeSec) && _cursor.isNull(_cursorIndexOfLAbsStartTime) && _cursor.isNull(_cursorIndexOfLAbsEndTime) && _cursor.isNull(_cursorIndexOfUserGrade))) {
              _tmpStatDisplay = new TripStatistics();
              _tmpStatDisplay.fRiskHistogram0020 = _cursor.getFloat(_cursorIndexOfFRiskHistogram0020);
              _tmpStatDisplay.fRiskHistogram2040 = _cursor.getFloat(_cursorIndexOfFRiskHistogram2040);
              _tmpStatDisplay.fRiskHistogram4060 = _cursor.getFloat(_cursorIndexOfFRiskHistogram4060);
              _tmpStatDisplay.fRiskHistogram6080 = _cursor.getFloat(_cursorIndexOfFRiskHistogram6080);
              _tmpStatDisplay.fRiskHistogram80100 = _cursor.getFloat(_cursorIndexOfFRiskHistogram80100);
              _tmpStatDisplay.fTotalDistance = _cursor.getFloat(_cursorIndexOfFTotalDistance);
              _tmpStatDisplay.fTotaltimeSec = _cursor.getFloat(_cursorIndexOfFTotaltimeSec);
              _tmpStatDisplay.lAbsStartTime = _cursor.getLong(_cursorIndexOfLAbsStartTime);
              _tmpStatDisplay.lAbsEndTime = _cursor.getLong(_cursorIndexOfLAbsEndTime);
              _tmpStatDisplay.userGrade = _cursor.getFloat(_cursorIndexOfUserGrade);
            } else {
              _tmpStatDisplay = null;
            }
            final Score _tmpScores;
            if (!(_cursor.isNull(_cursorIndexOfRiskAlertCount) && _cursor.isNull(_cursorIndexOfDistractionCount) && _cursor.isNull(_cursorIndexOfFatigueDurationMinutes) && _cursor.isNull(_cursorIndexOfValtarioGradePercent) && _cursor.isNull(_cursorIndexOfTimePercentSpeeding) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount) && _cursor.isNull(_cursorIndexOfHarshBrakeEventCount) && _cursor.isNull(_cursorIndexOfEcoEvents) && _cursor.isNull(_cursorIndexOfHardwarePillars) && _cursor.isNull(_cursorIndexOfSmithSingleScore) && _cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20) && _cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
              final AlertStatsCollection _tmpTopAlerts;
              if (!(_cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20))) {
                final AlertStats _tmpIntersectionStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount))) {
                  _tmpIntersectionStats = new AlertStats();
                  final int _tmpAlertCode;
                  _tmpAlertCode = _cursor.getInt(_cursorIndexOfAlertCode);
                  _tmpIntersectionStats.setAlertCode(_tmpAlertCode);
                  final int _tmpCount;
                  _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                  _tmpIntersectionStats.setCount(_tmpCount);
                } else {
                  _tmpIntersectionStats = null;
                }
                final AlertStats _tmpPedestrianCrossingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1))) {
                  _tmpPedestrianCrossingStats = new AlertStats();
                  final int _tmpAlertCode_1;
                  _tmpAlertCode_1 = _cursor.getInt(_cursorIndexOfAlertCode_1);
                  _tmpPedestrianCrossingStats.setAlertCode(_tmpAlertCode_1);
                  final int _tmpCount_1;
                  _tmpCount_1 = _cursor.getInt(_cursorIndexOfCount_1);
                  _tmpPedestrianCrossingStats.setCount(_tmpCount_1);
                } else {
                  _tmpPedestrianCrossingStats = null;
                }
                final AlertStats _tmpWindingRoadStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2))) {
                  _tmpWindingRoadStats = new AlertStats();
                  final int _tmpAlertCode_2;
                  _tmpAlertCode_2 = _cursor.getInt(_cursorIndexOfAlertCode_2);
                  _tmpWindingRoadStats.setAlertCode(_tmpAlertCode_2);
                  final int _tmpCount_2;
                  _tmpCount_2 = _cursor.getInt(_cursorIndexOfCount_2);
                  _tmpWindingRoadStats.setCount(_tmpCount_2);
                } else {
                  _tmpWindingRoadStats = null;
                }
                final AlertStats _tmpSchoolZoneStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3))) {
                  _tmpSchoolZoneStats = new AlertStats();
                  final int _tmpAlertCode_3;
                  _tmpAlertCode_3 = _cursor.getInt(_cursorIndexOfAlertCode_3);
                  _tmpSchoolZoneStats.setAlertCode(_tmpAlertCode_3);
                  final int _tmpCount_3;
                  _tmpCount_3 = _cursor.getInt(_cursorIndexOfCount_3);
                  _tmpSchoolZoneStats.setCount(_tmpCount_3);
                } else {
                  _tmpSchoolZoneStats = null;
                }
                final AlertStats _tmpLaneMergeStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4))) {
                  _tmpLaneMergeStats = new AlertStats();
                  final int _tmpAlertCode_4;
                  _tmpAlertCode_4 = _cursor.getInt(_cursorIndexOfAlertCode_4);
                  _tmpLaneMergeStats.setAlertCode(_tmpAlertCode_4);
                  final int _tmpCount_4;
                  _tmpCount_4 = _cursor.getInt(_cursorIndexOfCount_4);
                  _tmpLaneMergeStats.setCount(_tmpCount_4);
                } else {
                  _tmpLaneMergeStats = null;
                }
                final AlertStats _tmpAnimalStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5))) {
                  _tmpAnimalStats = new AlertStats();
                  final int _tmpAlertCode_5;
                  _tmpAlertCode_5 = _cursor.getInt(_cursorIndexOfAlertCode_5);
                  _tmpAnimalStats.setAlertCode(_tmpAlertCode_5);
                  final int _tmpCount_5;
                  _tmpCount_5 = _cursor.getInt(_cursorIndexOfCount_5);
                  _tmpAnimalStats.setCount(_tmpCount_5);
                } else {
                  _tmpAnimalStats = null;
                }
                final AlertStats _tmpTrafficLightStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6))) {
                  _tmpTrafficLightStats = new AlertStats();
                  final int _tmpAlertCode_6;
                  _tmpAlertCode_6 = _cursor.getInt(_cursorIndexOfAlertCode_6);
                  _tmpTrafficLightStats.setAlertCode(_tmpAlertCode_6);
                  final int _tmpCount_6;
                  _tmpCount_6 = _cursor.getInt(_cursorIndexOfCount_6);
                  _tmpTrafficLightStats.setCount(_tmpCount_6);
                } else {
                  _tmpTrafficLightStats = null;
                }
                final AlertStats _tmpRailwayCrossingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7))) {
                  _tmpRailwayCrossingStats = new AlertStats();
                  final int _tmpAlertCode_7;
                  _tmpAlertCode_7 = _cursor.getInt(_cursorIndexOfAlertCode_7);
                  _tmpRailwayCrossingStats.setAlertCode(_tmpAlertCode_7);
                  final int _tmpCount_7;
                  _tmpCount_7 = _cursor.getInt(_cursorIndexOfCount_7);
                  _tmpRailwayCrossingStats.setCount(_tmpCount_7);
                } else {
                  _tmpRailwayCrossingStats = null;
                }
                final AlertStats _tmpTramwayCrossingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8))) {
                  _tmpTramwayCrossingStats = new AlertStats();
                  final int _tmpAlertCode_8;
                  _tmpAlertCode_8 = _cursor.getInt(_cursorIndexOfAlertCode_8);
                  _tmpTramwayCrossingStats.setAlertCode(_tmpAlertCode_8);
                  final int _tmpCount_8;
                  _tmpCount_8 = _cursor.getInt(_cursorIndexOfCount_8);
                  _tmpTramwayCrossingStats.setCount(_tmpCount_8);
                } else {
                  _tmpTramwayCrossingStats = null;
                }
                final AlertStats _tmpNarrowRoadStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9))) {
                  _tmpNarrowRoadStats = new AlertStats();
                  final int _tmpAlertCode_9;
                  _tmpAlertCode_9 = _cursor.getInt(_cursorIndexOfAlertCode_9);
                  _tmpNarrowRoadStats.setAlertCode(_tmpAlertCode_9);
                  final int _tmpCount_9;
                  _tmpCount_9 = _cursor.getInt(_cursorIndexOfCount_9);
                  _tmpNarrowRoadStats.setCount(_tmpCount_9);
                } else {
                  _tmpNarrowRoadStats = null;
                }
                final AlertStats _tmpCurveStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10))) {
                  _tmpCurveStats = new AlertStats();
                  final int _tmpAlertCode_10;
                  _tmpAlertCode_10 = _cursor.getInt(_cursorIndexOfAlertCode_10);
                  _tmpCurveStats.setAlertCode(_tmpAlertCode_10);
                  final int _tmpCount_10;
                  _tmpCount_10 = _cursor.getInt(_cursorIndexOfCount_10);
                  _tmpCurveStats.setCount(_tmpCount_10);
                } else {
                  _tmpCurveStats = null;
                }
                final AlertStats _tmpStopSignStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11))) {
                  _tmpStopSignStats = new AlertStats();
                  final int _tmpAlertCode_11;
                  _tmpAlertCode_11 = _cursor.getInt(_cursorIndexOfAlertCode_11);
                  _tmpStopSignStats.setAlertCode(_tmpAlertCode_11);
                  final int _tmpCount_11;
                  _tmpCount_11 = _cursor.getInt(_cursorIndexOfCount_11);
                  _tmpStopSignStats.setCount(_tmpCount_11);
                } else {
                  _tmpStopSignStats = null;
                }
                final AlertStats _tmpNoOvertakingTrucksStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12))) {
                  _tmpNoOvertakingTrucksStats = new AlertStats();
                  final int _tmpAlertCode_12;
                  _tmpAlertCode_12 = _cursor.getInt(_cursorIndexOfAlertCode_12);
                  _tmpNoOvertakingTrucksStats.setAlertCode(_tmpAlertCode_12);
                  final int _tmpCount_12;
                  _tmpCount_12 = _cursor.getInt(_cursorIndexOfCount_12);
                  _tmpNoOvertakingTrucksStats.setCount(_tmpCount_12);
                } else {
                  _tmpNoOvertakingTrucksStats = null;
                }
                final AlertStats _tmpNoOvertakingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13))) {
                  _tmpNoOvertakingStats = new AlertStats();
                  final int _tmpAlertCode_13;
                  _tmpAlertCode_13 = _cursor.getInt(_cursorIndexOfAlertCode_13);
                  _tmpNoOvertakingStats.setAlertCode(_tmpAlertCode_13);
                  final int _tmpCount_13;
                  _tmpCount_13 = _cursor.getInt(_cursorIndexOfCount_13);
                  _tmpNoOvertakingStats.setCount(_tmpCount_13);
                } else {
                  _tmpNoOvertakingStats = null;
                }
                final AlertStats _tmpHillDownwardsStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14))) {
                  _tmpHillDownwardsStats = new AlertStats();
                  final int _tmpAlertCode_14;
                  _tmpAlertCode_14 = _cursor.getInt(_cursorIndexOfAlertCode_14);
                  _tmpHillDownwardsStats.setAlertCode(_tmpAlertCode_14);
                  final int _tmpCount_14;
                  _tmpCount_14 = _cursor.getInt(_cursorIndexOfCount_14);
                  _tmpHillDownwardsStats.setCount(_tmpCount_14);
                } else {
                  _tmpHillDownwardsStats = null;
                }
                final AlertStats _tmpHillStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15))) {
                  _tmpHillStats = new AlertStats();
                  final int _tmpAlertCode_15;
                  _tmpAlertCode_15 = _cursor.getInt(_cursorIndexOfAlertCode_15);
                  _tmpHillStats.setAlertCode(_tmpAlertCode_15);
                  final int _tmpCount_15;
                  _tmpCount_15 = _cursor.getInt(_cursorIndexOfCount_15);
                  _tmpHillStats.setCount(_tmpCount_15);
                } else {
                  _tmpHillStats = null;
                }
                final AlertStats _tmpHillUpwardsStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16))) {
                  _tmpHillUpwardsStats = new AlertStats();
                  final int _tmpAlertCode_16;
                  _tmpAlertCode_16 = _cursor.getInt(_cursorIndexOfAlertCode_16);
                  _tmpHillUpwardsStats.setAlertCode(_tmpAlertCode_16);
                  final int _tmpCount_16;
                  _tmpCount_16 = _cursor.getInt(_cursorIndexOfCount_16);
                  _tmpHillUpwardsStats.setCount(_tmpCount_16);
                } else {
                  _tmpHillUpwardsStats = null;
                }
                final AlertStats _tmpYieldStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17))) {
                  _tmpYieldStats = new AlertStats();
                  final int _tmpAlertCode_17;
                  _tmpAlertCode_17 = _cursor.getInt(_cursorIndexOfAlertCode_17);
                  _tmpYieldStats.setAlertCode(_tmpAlertCode_17);
                  final int _tmpCount_17;
                  _tmpCount_17 = _cursor.getInt(_cursorIndexOfCount_17);
                  _tmpYieldStats.setCount(_tmpCount_17);
                } else {
                  _tmpYieldStats = null;
                }
                final AlertStats _tmpFirstAlert;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18))) {
                  _tmpFirstAlert = new AlertStats();
                  final int _tmpAlertCode_18;
                  _tmpAlertCode_18 = _cursor.getInt(_cursorIndexOfAlertCode_18);
                  _tmpFirstAlert.setAlertCode(_tmpAlertCode_18);
                  final int _tmpCount_18;
                  _tmpCount_18 = _cursor.getInt(_cursorIndexOfCount_18);
                  _tmpFirstAlert.setCount(_tmpCount_18);
                } else {
                  _tmpFirstAlert = null;
                }
                final AlertStats _tmpSecondAlert;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19))) {
                  _tmpSecondAlert = new AlertStats();
                  final int _tmpAlertCode_19;
                  _tmpAlertCode_19 = _cursor.getInt(_cursorIndexOfAlertCode_19);
                  _tmpSecondAlert.setAlertCode(_tmpAlertCode_19);
                  final int _tmpCount_19;
                  _tmpCount_19 = _cursor.getInt(_cursorIndexOfCount_19);
                  _tmpSecondAlert.setCount(_tmpCount_19);
                } else {
                  _tmpSecondAlert = null;
                }
                final AlertStats _tmpThirdAlert;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20))) {
                  _tmpThirdAlert = new AlertStats();
                  final int _tmpAlertCode_20;
                  _tmpAlertCode_20 = _cursor.getInt(_cursorIndexOfAlertCode_20);
                  _tmpThirdAlert.setAlertCode(_tmpAlertCode_20);
                  final int _tmpCount_20;
                  _tmpCount_20 = _cursor.getInt(_cursorIndexOfCount_20);
                  _tmpThirdAlert.setCount(_tmpCount_20);
                } else {
                  _tmpThirdAlert = null;
                }
                _tmpTopAlerts = new AlertStatsCollection();
                _tmpTopAlerts.setIntersectionStats(_tmpIntersectionStats);
                _tmpTopAlerts.setPedestrianCrossingStats(_tmpPedestrianCrossingStats);
                _tmpTopAlerts.setWindingRoadStats(_tmpWindingRoadStats);
                _tmpTopAlerts.setSchoolZoneStats(_tmpSchoolZoneStats);
                _tmpTopAlerts.setLaneMergeStats(_tmpLaneMergeStats);
                _tmpTopAlerts.setAnimalStats(_tmpAnimalStats);
                _tmpTopAlerts.setTrafficLightStats(_tmpTrafficLightStats);
                _tmpTopAlerts.setRailwayCrossingStats(_tmpRailwayCrossingStats);
                _tmpTopAlerts.setTramwayCrossingStats(_tmpTramwayCrossingStats);
                _tmpTopAlerts.setNarrowRoadStats(_tmpNarrowRoadStats);
                _tmpTopAlerts.setCurveStats(_tmpCurveStats);
                _tmpTopAlerts.setStopSignStats(_tmpStopSignStats);
                _tmpTopAlerts.setNoOvertakingTrucksStats(_tmpNoOvertakingTrucksStats);
                _tmpTopAlerts.setNoOvertakingStats(_tmpNoOvertakingStats);
                _tmpTopAlerts.setHillDownwardsStats(_tmpHillDownwardsStats);
                _tmpTopAlerts.setHillStats(_tmpHillStats);
                _tmpTopAlerts.setHillUpwardsStats(_tmpHillUpwardsStats);
                _tmpTopAlerts.setYieldStats(_tmpYieldStats);
                _tmpTopAlerts.setFirstAlert(_tmpFirstAlert);
                _tmpTopAlerts.setSecondAlert(_tmpSecondAlert);
                _tmpTopAlerts.setThirdAlert(_tmpThirdAlert);
              } else {
                _tmpTopAlerts = null;
              }
              final HarshEventsCollection _tmpHarshEvents;
              if (!(_cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents))) {
                _tmpHarshEvents = new HarshEventsCollection();
                _tmpHarshEvents.harshAccelerationEvents = _cursor.getInt(_cursorIndexOfHarshAccelerationEvents);
                _tmpHarshEvents.harshBrakeEvents = _cursor.getInt(_cursorIndexOfHarshBrakeEvents);
                _tmpHarshEvents.harshCorneringEvents = _cursor.getInt(_cursorIndexOfHarshCorneringEvents);
              } else {
                _tmpHarshEvents = null;
              }
              final HardwareSingleScore _tmpHardwareSingleScore;
              if (!(_cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
                _tmpHardwareSingleScore = new HardwareSingleScore();
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                  _tmpHardwareSingleScore.eventType = null;
                } else {
                  _tmpHardwareSingleScore.eventType = _cursor.getString(_cursorIndexOfEventType);
                }
                _tmpHardwareSingleScore.value = _cursor.getDouble(_cursorIndexOfValue);
              } else {
                _tmpHardwareSingleScore = null;
              }
              _tmpScores = new Score();
              _tmpScores.riskAlertCount = _cursor.getInt(_cursorIndexOfRiskAlertCount);
              _tmpScores.distractionCount = _cursor.getInt(_cursorIndexOfDistractionCount);
              _tmpScores.fatigueDurationMinutes = _cursor.getInt(_cursorIndexOfFatigueDurationMinutes);
              _tmpScores.valtarioGradePercent = _cursor.getFloat(_cursorIndexOfValtarioGradePercent);
              _tmpScores.timePercentSpeeding = _cursor.getFloat(_cursorIndexOfTimePercentSpeeding);
              _tmpScores.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount);
              _tmpScores.harshBrakeEventCount = _cursor.getInt(_cursorIndexOfHarshBrakeEventCount);
              _tmpScores.ecoEvents = _cursor.getInt(_cursorIndexOfEcoEvents);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfHardwarePillars)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfHardwarePillars);
              }
              _tmpScores.hardwarePillars = Converters.parsePillars(_tmp);
              if (_cursor.isNull(_cursorIndexOfSmithSingleScore)) {
                _tmpScores.smithSingleScore = null;
              } else {
                _tmpScores.smithSingleScore = _cursor.getDouble(_cursorIndexOfSmithSingleScore);
              }
              _tmpScores.topAlerts = _tmpTopAlerts;
              _tmpScores.harshEvents = _tmpHarshEvents;
              _tmpScores.hardwareSingleScore = _tmpHardwareSingleScore;
            } else {
              _tmpScores = null;
            }
            final EventSummary _tmpEventSummary;
            if (!(_cursor.isNull(_cursorIndexOfStartTimestamp_1) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfSafeMiles) && _cursor.isNull(_cursorIndexOfSafeKMs) && _cursor.isNull(_cursorIndexOfBrightMilesAwarded) && _cursor.isNull(_cursorIndexOfStartAddress) && _cursor.isNull(_cursorIndexOfEndAddress) && _cursor.isNull(_cursorIndexOfDisplayStartAddress) && _cursor.isNull(_cursorIndexOfDisplayEndAddress) && _cursor.isNull(_cursorIndexOfDrivingEventCount) && _cursor.isNull(_cursorIndexOfDistractionEventCount) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount_1) && _cursor.isNull(_cursorIndexOfOverSpeedingEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexGreenAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexAmberAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexRedAlertCount) && _cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
              final EventSummaryEnvironment _tmpEnvironment;
              if (!(_cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                final EventSummaryEnvironmentItem _tmpUrban;
                if (!(_cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh))) {
                  final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem;
                  if (!(_cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh))) {
                    _tmpSpeedingMagnitudeItem = new SpeedingMagnitudeItem();
                    _tmpSpeedingMagnitudeItem.low = _cursor.getFloat(_cursorIndexOfLow);
                    _tmpSpeedingMagnitudeItem.medium = _cursor.getFloat(_cursorIndexOfMedium);
                    _tmpSpeedingMagnitudeItem.high = _cursor.getFloat(_cursorIndexOfHigh);
                  } else {
                    _tmpSpeedingMagnitudeItem = null;
                  }
                  _tmpUrban = new EventSummaryEnvironmentItem();
                  _tmpUrban.duration = _cursor.getLong(_cursorIndexOfDuration);
                  _tmpUrban.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem;
                } else {
                  _tmpUrban = null;
                }
                final EventSummaryEnvironmentItem _tmpExtraUrban;
                if (!(_cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1))) {
                  final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_1;
                  if (!(_cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1))) {
                    _tmpSpeedingMagnitudeItem_1 = new SpeedingMagnitudeItem();
                    _tmpSpeedingMagnitudeItem_1.low = _cursor.getFloat(_cursorIndexOfLow_1);
                    _tmpSpeedingMagnitudeItem_1.medium = _cursor.getFloat(_cursorIndexOfMedium_1);
                    _tmpSpeedingMagnitudeItem_1.high = _cursor.getFloat(_cursorIndexOfHigh_1);
                  } else {
                    _tmpSpeedingMagnitudeItem_1 = null;
                  }
                  _tmpExtraUrban = new EventSummaryEnvironmentItem();
                  _tmpExtraUrban.duration = _cursor.getLong(_cursorIndexOfDuration_1);
                  _tmpExtraUrban.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem_1;
                } else {
                  _tmpExtraUrban = null;
                }
                final EventSummaryEnvironmentItem _tmpMotorway;
                if (!(_cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                  final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_2;
                  if (!(_cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                    _tmpSpeedingMagnitudeItem_2 = new SpeedingMagnitudeItem();
                    _tmpSpeedingMagnitudeItem_2.low = _cursor.getFloat(_cursorIndexOfLow_2);
                    _tmpSpeedingMagnitudeItem_2.medium = _cursor.getFloat(_cursorIndexOfMedium_2);
                    _tmpSpeedingMagnitudeItem_2.high = _cursor.getFloat(_cursorIndexOfHigh_2);
                  } else {
                    _tmpSpeedingMagnitudeItem_2 = null;
                  }
                  _tmpMotorway = new EventSummaryEnvironmentItem();
                  _tmpMotorway.duration = _cursor.getLong(_cursorIndexOfDuration_2);
                  _tmpMotorway.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem_2;
                } else {
                  _tmpMotorway = null;
                }
                _tmpEnvironment = new EventSummaryEnvironment();
                if (_cursor.isNull(_cursorIndexOfOverall)) {
                  _tmpEnvironment.overall = null;
                } else {
                  _tmpEnvironment.overall = _cursor.getString(_cursorIndexOfOverall);
                }
                _tmpEnvironment.urban = _tmpUrban;
                _tmpEnvironment.extraUrban = _tmpExtraUrban;
                _tmpEnvironment.motorway = _tmpMotorway;
              } else {
                _tmpEnvironment = null;
              }
              final EventLocation _tmpStartLocation;
              if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp))) {
                _tmpStartLocation = new EventLocation();
                _tmpStartLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _tmpStartLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
                _tmpStartLocation.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              } else {
                _tmpStartLocation = null;
              }
              final EventLocation _tmpFinishLocation;
              if (!(_cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
                _tmpFinishLocation = new EventLocation();
                _tmpFinishLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude_1);
                _tmpFinishLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude_1);
                _tmpFinishLocation.timestamp = _cursor.getLong(_cursorIndexOfTimestamp_1);
              } else {
                _tmpFinishLocation = null;
              }
              _tmpEventSummary = new EventSummary();
              _tmpEventSummary.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp_1);
              _tmpEventSummary.endTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
              _tmpEventSummary.totalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
              _tmpEventSummary.safeMiles = _cursor.getDouble(_cursorIndexOfSafeMiles);
              _tmpEventSummary.safeKMs = _cursor.getDouble(_cursorIndexOfSafeKMs);
              _tmpEventSummary.brightMilesAwarded = _cursor.getLong(_cursorIndexOfBrightMilesAwarded);
              if (_cursor.isNull(_cursorIndexOfStartAddress)) {
                _tmpEventSummary.startAddress = null;
              } else {
                _tmpEventSummary.startAddress = _cursor.getString(_cursorIndexOfStartAddress);
              }
              if (_cursor.isNull(_cursorIndexOfEndAddress)) {
                _tmpEventSummary.endAddress = null;
              } else {
                _tmpEventSummary.endAddress = _cursor.getString(_cursorIndexOfEndAddress);
              }
              if (_cursor.isNull(_cursorIndexOfDisplayStartAddress)) {
                _tmpEventSummary.displayStartAddress = null;
              } else {
                _tmpEventSummary.displayStartAddress = _cursor.getString(_cursorIndexOfDisplayStartAddress);
              }
              if (_cursor.isNull(_cursorIndexOfDisplayEndAddress)) {
                _tmpEventSummary.displayEndAddress = null;
              } else {
                _tmpEventSummary.displayEndAddress = _cursor.getString(_cursorIndexOfDisplayEndAddress);
              }
              _tmpEventSummary.drivingEventCount = _cursor.getInt(_cursorIndexOfDrivingEventCount);
              _tmpEventSummary.distractionEventCount = _cursor.getInt(_cursorIndexOfDistractionEventCount);
              _tmpEventSummary.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount_1);
              _tmpEventSummary.overSpeedingEventCount = _cursor.getInt(_cursorIndexOfOverSpeedingEventCount);
              _tmpEventSummary.safetyNexEventCount = _cursor.getInt(_cursorIndexOfSafetyNexEventCount);
              _tmpEventSummary.safetyNexAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexAlertCount);
              _tmpEventSummary.safetyNexGreenAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexGreenAlertCount);
              _tmpEventSummary.safetyNexAmberAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexAmberAlertCount);
              _tmpEventSummary.safetyNexRedAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexRedAlertCount);
              _tmpEventSummary.environment = _tmpEnvironment;
              _tmpEventSummary.startLocation = _tmpStartLocation;
              _tmpEventSummary.finishLocation = _tmpFinishLocation;
            } else {
              _tmpEventSummary = null;
            }
            final GpsProfile _tmpGpsProfile;
            if (!(_cursor.isNull(_cursorIndexOfHasLowAccuracy) && _cursor.isNull(_cursorIndexOfLowAccuracyGpsEventCount) && _cursor.isNull(_cursorIndexOfJourneyLocationAccuracyThreshold) && _cursor.isNull(_cursorIndexOfJourneyLowAccuracyPercentageThreshold) && _cursor.isNull(_cursorIndexOfJourneyNoGpsPercentageThreshold) && _cursor.isNull(_cursorIndexOfGpsTurnedOn))) {
              _tmpGpsProfile = new GpsProfile();
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasLowAccuracy);
              _tmpGpsProfile.hasLowAccuracy = _tmp_1 != 0;
              _tmpGpsProfile.lowAccuracyGpsEventCount = _cursor.getInt(_cursorIndexOfLowAccuracyGpsEventCount);
              _tmpGpsProfile.journeyLocationAccuracyThreshold = _cursor.getFloat(_cursorIndexOfJourneyLocationAccuracyThreshold);
              _tmpGpsProfile.journeyLowAccuracyPercentageThreshold = _cursor.getFloat(_cursorIndexOfJourneyLowAccuracyPercentageThreshold);
              _tmpGpsProfile.journeyNoGpsPercentageThreshold = _cursor.getFloat(_cursorIndexOfJourneyNoGpsPercentageThreshold);
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfGpsTurnedOn);
              _tmpGpsProfile.gpsTurnedOn = _tmp_2 != 0;
            } else {
              _tmpGpsProfile = null;
            }
            final CustomEventSummary _tmpCustomEventSummary;
            if (!(_cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfFinishAddress) && _cursor.isNull(_cursorIndexOfFinishTimestamp) && _cursor.isNull(_cursorIndexOfNotes_1) && _cursor.isNull(_cursorIndexOfStartAddress_1) && _cursor.isNull(_cursorIndexOfStartTimestamp_2))) {
              _tmpCustomEventSummary = new CustomEventSummary();
              if (_cursor.isNull(_cursorIndexOfDistance)) {
                _tmpCustomEventSummary.distance = null;
              } else {
                _tmpCustomEventSummary.distance = _cursor.getDouble(_cursorIndexOfDistance);
              }
              if (_cursor.isNull(_cursorIndexOfFinishAddress)) {
                _tmpCustomEventSummary.finishAddress = null;
              } else {
                _tmpCustomEventSummary.finishAddress = _cursor.getString(_cursorIndexOfFinishAddress);
              }
              _tmpCustomEventSummary.finishTimestamp = _cursor.getLong(_cursorIndexOfFinishTimestamp);
              if (_cursor.isNull(_cursorIndexOfNotes_1)) {
                _tmpCustomEventSummary.notes = null;
              } else {
                _tmpCustomEventSummary.notes = _cursor.getString(_cursorIndexOfNotes_1);
              }
              if (_cursor.isNull(_cursorIndexOfStartAddress_1)) {
                _tmpCustomEventSummary.startAddress = null;
              } else {
                _tmpCustomEventSummary.startAddress = _cursor.getString(_cursorIndexOfStartAddress_1);
              }
              _tmpCustomEventSummary.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp_2);
            } else {
              _tmpCustomEventSummary = null;
            }
            _result = new DrivingSessionEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _result.userId = null;
            } else {
              _result.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfUserFleetId)) {
              _result.userFleetId = null;
            } else {
              _result.userFleetId = _cursor.getString(_cursorIndexOfUserFleetId);
            }
            if (_cursor.isNull(_cursorIndexOfUserVehicleId)) {
              _result.userVehicleId = null;
            } else {
              _result.userVehicleId = _cursor.getString(_cursorIndexOfUserVehicleId);
            }
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _result.userEmail = null;
            } else {
              _result.userEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            _result.appVersionCode = _cursor.getInt(_cursorIndexOfAppVersionCode);
            if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
              _result.appVersionName = null;
            } else {
              _result.appVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
            }
            if (_cursor.isNull(_cursorIndexOfAndroidVersionRelease)) {
              _result.androidVersionRelease = null;
            } else {
              _result.androidVersionRelease = _cursor.getString(_cursorIndexOfAndroidVersionRelease);
            }
            _result.androidVersionNumber = _cursor.getInt(_cursorIndexOfAndroidVersionNumber);
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _result.deviceName = null;
            } else {
              _result.deviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPeriodicLocations)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPeriodicLocations);
            }
            _result.periodicLocations = Converters.parsePeriodicLocations(_tmp_3);
            if (_cursor.isNull(_cursorIndexOfMapsMode)) {
              _result.mapsMode = null;
            } else {
              _result.mapsMode = _cursor.getString(_cursorIndexOfMapsMode);
            }
            _result.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            _result.stopTimestamp = _cursor.getLong(_cursorIndexOfStopTimestamp);
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _result.timezone = null;
            } else {
              _result.timezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            if (_cursor.isNull(_cursorIndexOfTransportType)) {
              _result.transportType = null;
            } else {
              _result.transportType = _cursor.getString(_cursorIndexOfTransportType);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _result.type = null;
            } else {
              _result.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _result.mode = null;
            } else {
              _result.mode = _cursor.getString(_cursorIndexOfMode);
            }
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _result.origin = null;
            } else {
              _result.origin = _cursor.getString(_cursorIndexOfOrigin);
            }
            if (_cursor.isNull(_cursorIndexOfClassificationMethod)) {
              _result.classificationMethod = null;
            } else {
              _result.classificationMethod = _cursor.getString(_cursorIndexOfClassificationMethod);
            }
            _result.deviceStartTimestamp = _cursor.getLong(_cursorIndexOfDeviceStartTimestamp);
            _result.pendingStopTimestamp = _cursor.getLong(_cursorIndexOfPendingStopTimestamp);
            _result.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBluetoothJourneyStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfBluetoothJourneyStatus);
            }
            _result.bluetoothJourneyStatus = Converters.parseBluetoothJourneyStatus(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfMissedTrip)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMissedTrip);
            }
            _result.missedTrip = Converters.parseMissedTrip(_tmp_5);
            _result.startTrigger = _tmpStartTrigger;
            _result.endTrigger = _tmpEndTrigger;
            _result.purpose = _tmpPurpose;
            _result.startBatteryInfo = _tmpStartBatteryInfo;
            _result.endBatteryInfo = _tmpEndBatteryInfo;
            _result.statDisplay = _tmpStatDisplay;
            _result.scores = _tmpScores;
            _result.eventSummary = _tmpEventSummary;
            _result.gpsProfile = _tmpGpsProfile;
            _result.customEventSummary = _tmpCustomEventSummary;
          } else {
            _result = null;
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

  @Override
  public LiveData<DrivingSessionEntity> getLatest() {
    final String _sql = "SELECT * FROM driving_session ORDER BY start_timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"driving_session"}, false, new Callable<DrivingSessionEntity>() {
      @Override
      @Nullable
      public DrivingSessionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUserFleetId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_fleet_id");
          final int _cursorIndexOfUserVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_vehicle_id");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
          final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_name");
          final int _cursorIndexOfAndroidVersionRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_release");
          final int _cursorIndexOfAndroidVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_number");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfPeriodicLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "periodic_locations");
          final int _cursorIndexOfMapsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "maps_mode");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
          final int _cursorIndexOfStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_timestamp");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfClassificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationMethod");
          final int _cursorIndexOfDeviceStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_start_timestamp");
          final int _cursorIndexOfPendingStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_stop_timestamp");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfBluetoothJourneyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_status");
          final int _cursorIndexOfMissedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "missedTrip");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_type");
          final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_confidence");
          final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_activity");
          final int _cursorIndexOfPreviousActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_previous_activity");
          final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_type");
          final int _cursorIndexOfConfidence_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_confidence");
          final int _cursorIndexOfActivity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_activity");
          final int _cursorIndexOfPreviousActivity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_previous_activity");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_created");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_edited");
          final int _cursorIndexOfType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_type");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_notes");
          final int _cursorIndexOfRawLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_raw_level");
          final int _cursorIndexOfBatteryScale = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_battery_scale");
          final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_battery_level");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_status_code");
          final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_status_description");
          final int _cursorIndexOfRawLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_raw_level");
          final int _cursorIndexOfBatteryScale_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_battery_scale");
          final int _cursorIndexOfBatteryLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_battery_level");
          final int _cursorIndexOfStatusCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_status_code");
          final int _cursorIndexOfStatusDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_status_description");
          final int _cursorIndexOfFRiskHistogram0020 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram0020");
          final int _cursorIndexOfFRiskHistogram2040 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram2040");
          final int _cursorIndexOfFRiskHistogram4060 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram4060");
          final int _cursorIndexOfFRiskHistogram6080 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram6080");
          final int _cursorIndexOfFRiskHistogram80100 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram80100");
          final int _cursorIndexOfFTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "fTotalDistance");
          final int _cursorIndexOfFTotaltimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "fTotaltimeSec");
          final int _cursorIndexOfLAbsStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lAbsStartTime");
          final int _cursorIndexOfLAbsEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lAbsEndTime");
          final int _cursorIndexOfUserGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "userGrade");
          final int _cursorIndexOfRiskAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_riskAlertCount");
          final int _cursorIndexOfDistractionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_distractionCount");
          final int _cursorIndexOfFatigueDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_fatigueDurationMinutes");
          final int _cursorIndexOfValtarioGradePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_valtarioGradePercent");
          final int _cursorIndexOfTimePercentSpeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_timePercentSpeeding");
          final int _cursorIndexOfHarshAccelerationEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshAccelerationEventCount");
          final int _cursorIndexOfHarshBrakeEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshBrakeEventCount");
          final int _cursorIndexOfEcoEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_ecoEvents");
          final int _cursorIndexOfHardwarePillars = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_pillars");
          final int _cursorIndexOfSmithSingleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_smithSingleScore");
          final int _cursorIndexOfAlertCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_intersection_alertCode");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_intersection_count");
          final int _cursorIndexOfAlertCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_pedestrian_crossing_alertCode");
          final int _cursorIndexOfCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_pedestrian_crossing_count");
          final int _cursorIndexOfAlertCode_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_winding_road_alertCode");
          final int _cursorIndexOfCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_winding_road_count");
          final int _cursorIndexOfAlertCode_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_school_zone_alertCode");
          final int _cursorIndexOfCount_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_school_zone_count");
          final int _cursorIndexOfAlertCode_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_lane_merge_alertCode");
          final int _cursorIndexOfCount_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_lane_merge_count");
          final int _cursorIndexOfAlertCode_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_animal_alertCode");
          final int _cursorIndexOfCount_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_animal_count");
          final int _cursorIndexOfAlertCode_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_traffic_light_alertCode");
          final int _cursorIndexOfCount_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_traffic_light_count");
          final int _cursorIndexOfAlertCode_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_railway_crossing_alertCode");
          final int _cursorIndexOfCount_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_railway_crossing_count");
          final int _cursorIndexOfAlertCode_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_tramway_crossing_alertCode");
          final int _cursorIndexOfCount_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_tramway_crossing_count");
          final int _cursorIndexOfAlertCode_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_narrow_road_alertCode");
          final int _cursorIndexOfCount_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_narrow_road_count");
          final int _cursorIndexOfAlertCode_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_curve_alertCode");
          final int _cursorIndexOfCount_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_curve_count");
          final int _cursorIndexOfAlertCode_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_stop_sign_alertCode");
          final int _cursorIndexOfCount_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_stop_sign_count");
          final int _cursorIndexOfAlertCode_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_trucks_alertCode");
          final int _cursorIndexOfCount_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_trucks_count");
          final int _cursorIndexOfAlertCode_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_alertCode");
          final int _cursorIndexOfCount_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_count");
          final int _cursorIndexOfAlertCode_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_downward_alertCode");
          final int _cursorIndexOfCount_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_downward_count");
          final int _cursorIndexOfAlertCode_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_alertCode");
          final int _cursorIndexOfCount_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_count");
          final int _cursorIndexOfAlertCode_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_upward_alertCode");
          final int _cursorIndexOfCount_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_upward_count");
          final int _cursorIndexOfAlertCode_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_yield_alertCode");
          final int _cursorIndexOfCount_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_yield_count");
          final int _cursorIndexOfAlertCode_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_first_alert_alertCode");
          final int _cursorIndexOfCount_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_first_alert_count");
          final int _cursorIndexOfAlertCode_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_second_alert_alertCode");
          final int _cursorIndexOfCount_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_second_alert_count");
          final int _cursorIndexOfAlertCode_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_third_alert_alertCode");
          final int _cursorIndexOfCount_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_third_alert_count");
          final int _cursorIndexOfHarshAccelerationEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshAccelerationEvents");
          final int _cursorIndexOfHarshBrakeEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshBrakeEvents");
          final int _cursorIndexOfHarshCorneringEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshCorneringEvents");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_single_score_eventType");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_single_score_value");
          final int _cursorIndexOfStartTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystartTimestamp");
          final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryendTimestamp");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "summarytotalDistance");
          final int _cursorIndexOfSafeMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafeMiles");
          final int _cursorIndexOfSafeKMs = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafeKMs");
          final int _cursorIndexOfBrightMilesAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "summarybrightMilesAwarded");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystartAddress");
          final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryendAddress");
          final int _cursorIndexOfDisplayStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydisplayStartAddress");
          final int _cursorIndexOfDisplayEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydisplayEndAddress");
          final int _cursorIndexOfDrivingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydrivingEventCount");
          final int _cursorIndexOfDistractionEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydistractionEventCount");
          final int _cursorIndexOfHarshAccelerationEventCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryharshAccelerationEventCount");
          final int _cursorIndexOfOverSpeedingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryoverSpeedingEventCount");
          final int _cursorIndexOfSafetyNexEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexEventCount");
          final int _cursorIndexOfSafetyNexAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexAlertCount");
          final int _cursorIndexOfSafetyNexGreenAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexGreenAlertCount");
          final int _cursorIndexOfSafetyNexAmberAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexAmberAlertCount");
          final int _cursorIndexOfSafetyNexRedAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexRedAlertCount");
          final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_overall");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_duration");
          final int _cursorIndexOfLow = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_low");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_medium");
          final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_high");
          final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_duration");
          final int _cursorIndexOfLow_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_low");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_medium");
          final int _cursorIndexOfHigh_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_high");
          final int _cursorIndexOfDuration_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_duration");
          final int _cursorIndexOfLow_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_low");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_medium");
          final int _cursorIndexOfHigh_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_high");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_longitude");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_timestamp");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_latitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_longitude");
          final int _cursorIndexOfTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_timestamp");
          final int _cursorIndexOfHasLowAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLowAccuracy");
          final int _cursorIndexOfLowAccuracyGpsEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lowAccuracyGpsEventCount");
          final int _cursorIndexOfJourneyLocationAccuracyThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyLocationAccuracyThreshold");
          final int _cursorIndexOfJourneyLowAccuracyPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyLowAccuracyPercentageThreshold");
          final int _cursorIndexOfJourneyNoGpsPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyNoGpsPercentageThreshold");
          final int _cursorIndexOfGpsTurnedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTurnedOn");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_distance");
          final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishAddress");
          final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishTimestamp");
          final int _cursorIndexOfNotes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_notes");
          final int _cursorIndexOfStartAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startAddress");
          final int _cursorIndexOfStartTimestamp_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startTimestamp");
          final DrivingSessionEntity _result;
          if (_cursor.moveToFirst()) {
            final DrivingTrigger _tmpStartTrigger;
            if (!(_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfConfidence) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfPreviousActivity))) {
              _tmpStartTrigger = new DrivingTrigger();
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType_1)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType_1);
              }
              _tmpStartTrigger.setType(_tmpType);
              final int _tmpConfidence;
              _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
              _tmpStartTrigger.setConfidence(_tmpConfidence);
              final String _tmpActivity;
              if (_cursor.isNull(_cursorIndexOfActivity)) {
                _tmpActivity = null;
              } else {
                _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
              }
              _tmpStartTrigger.setActivity(_tmpActivity);
              final String _tmpPreviousActivity;
              if (_cursor.isNull(_cursorIndexOfPreviousActivity)) {
                _tmpPreviousActivity = null;
              } else {
                _tmpPreviousActivity = _cursor.getString(_cursorIndexOfPreviousActivity);
              }
              _tmpStartTrigger.setPreviousActivity(_tmpPreviousActivity);
            } else {
              _tmpStartTrigger = null;
            }
            final DrivingTrigger _tmpEndTrigger;
            if (!(_cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfConfidence_1) && _cursor.isNull(_cursorIndexOfActivity_1) && _cursor.isNull(_cursorIndexOfPreviousActivity_1))) {
              _tmpEndTrigger = new DrivingTrigger();
              final String _tmpType_1;
              if (_cursor.isNull(_cursorIndexOfType_2)) {
                _tmpType_1 = null;
              } else {
                _tmpType_1 = _cursor.getString(_cursorIndexOfType_2);
              }
              _tmpEndTrigger.setType(_tmpType_1);
              final int _tmpConfidence_1;
              _tmpConfidence_1 = _cursor.getInt(_cursorIndexOfConfidence_1);
              _tmpEndTrigger.setConfidence(_tmpConfidence_1);
              final String _tmpActivity_1;
              if (_cursor.isNull(_cursorIndexOfActivity_1)) {
                _tmpActivity_1 = null;
              } else {
                _tmpActivity_1 = _cursor.getString(_cursorIndexOfActivity_1);
              }
              _tmpEndTrigger.setActivity(_tmpActivity_1);
              final String _tmpPreviousActivity_1;
              if (_cursor.isNull(_cursorIndexOfPreviousActivity_1)) {
                _tmpPreviousActivity_1 = null;
              } else {
                _tmpPreviousActivity_1 = _cursor.getString(_cursorIndexOfPreviousActivity_1);
              }
              _tmpEndTrigger.setPreviousActivity(_tmpPreviousActivity_1);
            } else {
              _tmpEndTrigger = null;
            }
            final TripPurpose _tmpPurpose;
            if (!(_cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfEdited) && _cursor.isNull(_cursorIndexOfType_3) && _cursor.isNull(_cursorIndexOfNotes))) {
              _tmpPurpose = new TripPurpose();
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              _tmpPurpose.setCreated(_tmpCreated);
              final long _tmpEdited;
              _tmpEdited = _cursor.getLong(_cursorIndexOfEdited);
              _tmpPurpose.setEdited(_tmpEdited);
              final String _tmpType_2;
              if (_cursor.isNull(_cursorIndexOfType_3)) {
                _tmpType_2 = null;
              } else {
                _tmpType_2 = _cursor.getString(_cursorIndexOfType_3);
              }
              _tmpPurpose.setType(_tmpType_2);
              final String _tmpNotes;
              if (_cursor.isNull(_cursorIndexOfNotes)) {
                _tmpNotes = null;
              } else {
                _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
              }
              _tmpPurpose.setNotes(_tmpNotes);
            } else {
              _tmpPurpose = null;
            }
            final BatteryInfo _tmpStartBatteryInfo;
            if (!(_cursor.isNull(_cursorIndexOfRawLevel) && _cursor.isNull(_cursorIndexOfBatteryScale) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfStatusDescription))) {
              _tmpStartBatteryInfo = new BatteryInfo();
              _tmpStartBatteryInfo.rawLevel = _cursor.getInt(_cursorIndexOfRawLevel);
              _tmpStartBatteryInfo.batteryScale = _cursor.getDouble(_cursorIndexOfBatteryScale);
              _tmpStartBatteryInfo.batteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel);
              _tmpStartBatteryInfo.statusCode = _cursor.getInt(_cursorIndexOfStatusCode);
              if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
                _tmpStartBatteryInfo.statusDescription = null;
              } else {
                _tmpStartBatteryInfo.statusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
              }
            } else {
              _tmpStartBatteryInfo = null;
            }
            final BatteryInfo _tmpEndBatteryInfo;
            if (!(_cursor.isNull(_cursorIndexOfRawLevel_1) && _cursor.isNull(_cursorIndexOfBatteryScale_1) && _cursor.isNull(_cursorIndexOfBatteryLevel_1) && _cursor.isNull(_cursorIndexOfStatusCode_1) && _cursor.isNull(_cursorIndexOfStatusDescription_1))) {
              _tmpEndBatteryInfo = new BatteryInfo();
              _tmpEndBatteryInfo.rawLevel = _cursor.getInt(_cursorIndexOfRawLevel_1);
              _tmpEndBatteryInfo.batteryScale = _cursor.getDouble(_cursorIndexOfBatteryScale_1);
              _tmpEndBatteryInfo.batteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel_1);
              _tmpEndBatteryInfo.statusCode = _cursor.getInt(_cursorIndexOfStatusCode_1);
              if (_cursor.isNull(_cursorIndexOfStatusDescription_1)) {
                _tmpEndBatteryInfo.statusDescription = null;
              } else {
                _tmpEndBatteryInfo.statusDescription = _cursor.getString(_cursorIndexOfStatusDescription_1);
              }
            } else {
              _tmpEndBatteryInfo = null;
            }
            final TripStatistics _tmpStatDisplay;
            if (!(_cursor.isNull(_cursorIndexOfFRiskHistogram0020) && _cursor.isNull(_cursorIndexOfFRiskHistogram2040) && _cursor.isNull(_cursorIndexOfFRiskHistogram4060) && _cursor.isNull(_cursorIndexOfFRiskHistogram6080) && _cursor.isNull(_cursorIndexOfFRiskHistogram80100) && _cursor.isNull(_cursorIndexOfFTotalDistance) && _cursor.isNull(_cursorIndexOfFTotaltimeSec) && _cursor.isNull(_cursorIndexOfLAbsStartTime) && _cursor.isNull(_cursorIndexOfLAbsEndTime) && _cursor.isNull(_cursorIndexOfUserGrade))) {
              _tmpStatDisplay = new TripStatistics();
              _tmpStatDisplay.fRiskHistogram0020 = _cursor.getFloat(_cursorIndexOfFRiskHistogram0020);
              _tmpStatDisplay.fRiskHistogram2040 = _cursor.getFloat(_cursorIndexOfFRiskHistogram2040);
              _tmpStatDisplay.fRiskHistogram4060 = _cursor.getFloat(_cursorIndexOfFRiskHistogram4060);
              _tmpStatDisplay.fRiskHistogram6080 = _cursor.getFloat(_cursorIndexOfFRiskHistogram6080);
              _tmpStatDisplay.fRiskHistogram80100 = _cursor.getFloat(_cursorIndexOfFRiskHistogram80100);
              _tmpStatDisplay.fTotalDistance = _cursor.getFloat(_cursorIndexOfFTotalDistance);
              _tmpStatDisplay.fTotaltimeSec = _cursor.getFloat(_cursorIndexOfFTotaltimeSec);
              _tmpStatDisplay.lAbsStartTime = _cursor.getLong(_cursorIndexOfLAbsStartTime);
              _tmpStatDisplay.lAbsEndTime = _cursor.getLong(_cursorIndexOfLAbsEndTime);
              _tmpStatDisplay.userGrade = _cursor.getFloat(_cursorIndexOfUserGrade);
            } else {
              _tmpStatDisplay = null;
            }
            final Score _tmpScores;
            if (!(_cursor.isNull(_cursorIndexOfRiskAlertCount) && _cursor.isNull(_cursorIndexOfDistractionCount) && _cursor.isNull(_cursorIndexOfFatigueDurationMinutes) && _cursor.isNull(_cursorIndexOfValtarioGradePercent) && _cursor.isNull(_cursorIndexOfTimePercentSpeeding) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount) && _cursor.isNull(_cursorIndexOfHarshBrakeEventCount) && _cursor.isNull(_cursorIndexOfEcoEvents) && _cursor.isNull(_cursorIndexOfHardwarePillars) && _cursor.isNull(_cursorIndexOfSmithSingleScore) && _cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20) && _cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
              final AlertStatsCollection _tmpTopAlerts;
              if (!(_cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20))) {
                final AlertStats _tmpIntersectionStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount))) {
                  _tmpIntersectionStats = new AlertStats();
                  final int _tmpAlertCode;
                  _tmpAlertCode = _cursor.getInt(_cursorIndexOfAlertCode);
                  _tmpIntersectionStats.setAlertCode(_tmpAlertCode);
                  final int _tmpCount;
                  _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                  _tmpIntersectionStats.setCount(_tmpCount);
                } else {
                  _tmpIntersectionStats = null;
                }
                final AlertStats _tmpPedestrianCrossingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1))) {
                  _tmpPedestrianCrossingStats = new AlertStats();
                  final int _tmpAlertCode_1;
                  _tmpAlertCode_1 = _cursor.getInt(_cursorIndexOfAlertCode_1);
                  _tmpPedestrianCrossingStats.setAlertCode(_tmpAlertCode_1);
                  final int _tmpCount_1;
                  _tmpCount_1 = _cursor.getInt(_cursorIndexOfCount_1);
                  _tmpPedestrianCrossingStats.setCount(_tmpCount_1);
                } else {
                  _tmpPedestrianCrossingStats = null;
                }
                final AlertStats _tmpWindingRoadStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2))) {
                  _tmpWindingRoadStats = new AlertStats();
                  final int _tmpAlertCode_2;
                  _tmpAlertCode_2 = _cursor.getInt(_cursorIndexOfAlertCode_2);
                  _tmpWindingRoadStats.setAlertCode(_tmpAlertCode_2);
                  final int _tmpCount_2;
                  _tmpCount_2 = _cursor.getInt(_cursorIndexOfCount_2);
                  _tmpWindingRoadStats.setCount(_tmpCount_2);
                } else {
                  _tmpWindingRoadStats = null;
                }
                final AlertStats _tmpSchoolZoneStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3))) {
                  _tmpSchoolZoneStats = new AlertStats();
                  final int _tmpAlertCode_3;
                  _tmpAlertCode_3 = _cursor.getInt(_cursorIndexOfAlertCode_3);
                  _tmpSchoolZoneStats.setAlertCode(_tmpAlertCode_3);
                  final int _tmpCount_3;
                  _tmpCount_3 = _cursor.getInt(_cursorIndexOfCount_3);
                  _tmpSchoolZoneStats.setCount(_tmpCount_3);
                } else {
                  _tmpSchoolZoneStats = null;
                }
                final AlertStats _tmpLaneMergeStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4))) {
                  _tmpLaneMergeStats = new AlertStats();
                  final int _tmpAlertCode_4;
                  _tmpAlertCode_4 = _cursor.getInt(_cursorIndexOfAlertCode_4);
                  _tmpLaneMergeStats.setAlertCode(_tmpAlertCode_4);
                  final int _tmpCount_4;
                  _tmpCount_4 = _cursor.getInt(_cursorIndexOfCount_4);
                  _tmpLaneMergeStats.setCount(_tmpCount_4);
                } else {
                  _tmpLaneMergeStats = null;
                }
                final AlertStats _tmpAnimalStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5))) {
                  _tmpAnimalStats = new AlertStats();
                  final int _tmpAlertCode_5;
                  _tmpAlertCode_5 = _cursor.getInt(_cursorIndexOfAlertCode_5);
                  _tmpAnimalStats.setAlertCode(_tmpAlertCode_5);
                  final int _tmpCount_5;
                  _tmpCount_5 = _cursor.getInt(_cursorIndexOfCount_5);
                  _tmpAnimalStats.setCount(_tmpCount_5);
                } else {
                  _tmpAnimalStats = null;
                }
                final AlertStats _tmpTrafficLightStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6))) {
                  _tmpTrafficLightStats = new AlertStats();
                  final int _tmpAlertCode_6;
                  _tmpAlertCode_6 = _cursor.getInt(_cursorIndexOfAlertCode_6);
                  _tmpTrafficLightStats.setAlertCode(_tmpAlertCode_6);
                  final int _tmpCount_6;
                  _tmpCount_6 = _cursor.getInt(_cursorIndexOfCount_6);
                  _tmpTrafficLightStats.setCount(_tmpCount_6);
                } else {
                  _tmpTrafficLightStats = null;
                }
                final AlertStats _tmpRailwayCrossingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7))) {
                  _tmpRailwayCrossingStats = new AlertStats();
                  final int _tmpAlertCode_7;
                  _tmpAlertCode_7 = _cursor.getInt(_cursorIndexOfAlertCode_7);
                  _tmpRailwayCrossingStats.setAlertCode(_tmpAlertCode_7);
                  final int _tmpCount_7;
                  _tmpCount_7 = _cursor.getInt(_cursorIndexOfCount_7);
                  _tmpRailwayCrossingStats.setCount(_tmpCount_7);
                } else {
                  _tmpRailwayCrossingStats = null;
                }
                final AlertStats _tmpTramwayCrossingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8))) {
                  _tmpTramwayCrossingStats = new AlertStats();
                  final int _tmpAlertCode_8;
                  _tmpAlertCode_8 = _cursor.getInt(_cursorIndexOfAlertCode_8);
                  _tmpTramwayCrossingStats.setAlertCode(_tmpAlertCode_8);
                  final int _tmpCount_8;
                  _tmpCount_8 = _cursor.getInt(_cursorIndexOfCount_8);
                  _tmpTramwayCrossingStats.setCount(_tmpCount_8);
                } else {
                  _tmpTramwayCrossingStats = null;
                }
                final AlertStats _tmpNarrowRoadStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9))) {
                  _tmpNarrowRoadStats = new AlertStats();
                  final int _tmpAlertCode_9;
                  _tmpAlertCode_9 = _cursor.getInt(_cursorIndexOfAlertCode_9);
                  _tmpNarrowRoadStats.setAlertCode(_tmpAlertCode_9);
                  final int _tmpCount_9;
                  _tmpCount_9 = _cursor.getInt(_cursorIndexOfCount_9);
                  _tmpNarrowRoadStats.setCount(_tmpCount_9);
                } else {
                  _tmpNarrowRoadStats = null;
                }
                final AlertStats _tmpCurveStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10))) {
                  _tmpCurveStats = new AlertStats();
                  final int _tmpAlertCode_10;
                  _tmpAlertCode_10 = _cursor.getInt(_cursorIndexOfAlertCode_10);
                  _tmpCurveStats.setAlertCode(_tmpAlertCode_10);
                  final int _tmpCount_10;
                  _tmpCount_10 = _cursor.getInt(_cursorIndexOfCount_10);
                  _tmpCurveStats.setCount(_tmpCount_10);
                } else {
                  _tmpCurveStats = null;
                }
                final AlertStats _tmpStopSignStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11))) {
                  _tmpStopSignStats = new AlertStats();
                  final int _tmpAlertCode_11;
                  _tmpAlertCode_11 = _cursor.getInt(_cursorIndexOfAlertCode_11);
                  _tmpStopSignStats.setAlertCode(_tmpAlertCode_11);
                  final int _tmpCount_11;
                  _tmpCount_11 = _cursor.getInt(_cursorIndexOfCount_11);
                  _tmpStopSignStats.setCount(_tmpCount_11);
                } else {
                  _tmpStopSignStats = null;
                }
                final AlertStats _tmpNoOvertakingTrucksStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12))) {
                  _tmpNoOvertakingTrucksStats = new AlertStats();
                  final int _tmpAlertCode_12;
                  _tmpAlertCode_12 = _cursor.getInt(_cursorIndexOfAlertCode_12);
                  _tmpNoOvertakingTrucksStats.setAlertCode(_tmpAlertCode_12);
                  final int _tmpCount_12;
                  _tmpCount_12 = _cursor.getInt(_cursorIndexOfCount_12);
                  _tmpNoOvertakingTrucksStats.setCount(_tmpCount_12);
                } else {
                  _tmpNoOvertakingTrucksStats = null;
                }
                final AlertStats _tmpNoOvertakingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13))) {
                  _tmpNoOvertakingStats = new AlertStats();
                  final int _tmpAlertCode_13;
                  _tmpAlertCode_13 = _cursor.getInt(_cursorIndexOfAlertCode_13);
                  _tmpNoOvertakingStats.setAlertCode(_tmpAlertCode_13);
                  final int _tmpCount_13;
                  _tmpCount_13 = _cursor.getInt(_cursorIndexOfCount_13);
                  _tmpNoOvertakingStats.setCount(_tmpCount_13);
                } else {
                  _tmpNoOvertakingStats = null;
                }
                final AlertStats _tmpHillDownwardsStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14))) {
                  _tmpHillDownwardsStats = new AlertStats();
                  final int _tmpAlertCode_14;
                  _tmpAlertCode_14 = _cursor.getInt(_cursorIndexOfAlertCode_14);
                  _tmpHillDownwardsStats.setAlertCode(_tmpAlertCode_14);
                  final int _tmpCount_14;
                  _tmpCount_14 = _cursor.getInt(_cursorIndexOfCount_14);
                  _tmpHillDownwardsStats.setCount(_tmpCount_14);
                } else {
                  _tmpHillDownwardsStats = null;
                }
                final AlertStats _tmpHillStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15))) {
                  _tmpHillStats = new AlertStats();
                  final int _tmpAlertCode_15;
                  _tmpAlertCode_15 = _cursor.getInt(_cursorIndexOfAlertCode_15);
                  _tmpHillStats.setAlertCode(_tmpAlertCode_15);
                  final int _tmpCount_15;
                  _tmpCount_15 = _cursor.getInt(_cursorIndexOfCount_15);
                  _tmpHillStats.setCount(_tmpCount_15);
                } else {
                  _tmpHillStats = null;
                }
                final AlertStats _tmpHillUpwardsStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16))) {
                  _tmpHillUpwardsStats = new AlertStats();
                  final int _tmpAlertCode_16;
                  _tmpAlertCode_16 = _cursor.getInt(_cursorIndexOfAlertCode_16);
                  _tmpHillUpwardsStats.setAlertCode(_tmpAlertCode_16);
                  final int _tmpCount_16;
                  _tmpCount_16 = _cursor.getInt(_cursorIndexOfCount_16);
                  _tmpHillUpwardsStats.setCount(_tmpCount_16);
                } else {
                  _tmpHillUpwardsStats = null;
                }
                final AlertStats _tmpYieldStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17))) {
                  _tmpYieldStats = new AlertStats();
                  final int _tmpAlertCode_17;
                  _tmpAlertCode_17 = _cursor.getInt(_cursorIndexOfAlertCode_17);
                  _tmpYieldStats.setAlertCode(_tmpAlertCode_17);
                  final int _tmpCount_17;
                  _tmpCount_17 = _cursor.getInt(_cursorIndexOfCount_17);
                  _tmpYieldStats.setCount(_tmpCount_17);
                } else {
                  _tmpYieldStats = null;
                }
                final AlertStats _tmpFirstAlert;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18))) {
                  _tmpFirstAlert = new AlertStats();
                  final int _tmpAlertCode_18;
                  _tmpAlertCode_18 = _cursor.getInt(_cursorIndexOfAlertCode_18);
                  _tmpFirstAlert.setAlertCode(_tmpAlertCode_18);
                  final int _tmpCount_18;
                  _tmpCount_18 = _cursor.getInt(_cursorIndexOfCount_18);
                  _tmpFirstAlert.setCount(_tmpCount_18);
                } else {
                  _tmpFirstAlert = null;
                }
                final AlertStats _tmpSecondAlert;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19))) {
                  _tmpSecondAlert = new AlertStats();
                  final int _tmpAlertCode_19;
                  _tmpAlertCode_19 = _cursor.getInt(_cursorIndexOfAlertCode_19);
                  _tmpSecondAlert.setAlertCode(_tmpAlertCode_19);
                  final int _tmpCount_19;
                  _tmpCount_19 = _cursor.getInt(_cursorIndexOfCount_19);
                  _tmpSecondAlert.setCount(_tmpCount_19);
                } else {
                  _tmpSecondAlert = null;
                }
                final AlertStats _tmpThirdAlert;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20))) {
                  _tmpThirdAlert = new AlertStats();
                  final int _tmpAlertCode_20;
                  _tmpAlertCode_20 = _cursor.getInt(_cursorIndexOfAlertCode_20);
                  _tmpThirdAlert.setAlertCode(_tmpAlertCode_20);
                  final int _tmpCount_20;
                  _tmpCount_20 = _cursor.getInt(_cursorIndexOfCount_20);
                  _tmpThirdAlert.setCount(_tmpCount_20);
                } else {
                  _tmpThirdAlert = null;
                }
                _tmpTopAlerts = new AlertStatsCollection();
                _tmpTopAlerts.setIntersectionStats(_tmpIntersectionStats);
                _tmpTopAlerts.setPedestrianCrossingStats(_tmpPedestrianCrossingStats);
                _tmpTopAlerts.setWindingRoadStats(_tmpWindingRoadStats);
                _tmpTopAlerts.setSchoolZoneStats(_tmpSchoolZoneStats);
                _tmpTopAlerts.setLaneMergeStats(_tmpLaneMergeStats);
                _tmpTopAlerts.setAnimalStats(_tmpAnimalStats);
                _tmpTopAlerts.setTrafficLightStats(_tmpTrafficLightStats);
                _tmpTopAlerts.setRailwayCrossingStats(_tmpRailwayCrossingStats);
                _tmpTopAlerts.setTramwayCrossingStats(_tmpTramwayCrossingStats);
                _tmpTopAlerts.setNarrowRoadStats(_tmpNarrowRoadStats);
                _tmpTopAlerts.setCurveStats(_tmpCurveStats);
                _tmpTopAlerts.setStopSignStats(_tmpStopSignStats);
                _tmpTopAlerts.setNoOvertakingTrucksStats(_tmpNoOvertakingTrucksStats);
                _tmpTopAlerts.setNoOvertakingStats(_tmpNoOvertakingStats);
                _tmpTopAlerts.setHillDownwardsStats(_tmpHillDownwardsStats);
                _tmpTopAlerts.setHillStats(_tmpHillStats);
                _tmpTopAlerts.setHillUpwardsStats(_tmpHillUpwardsStats);
                _tmpTopAlerts.setYieldStats(_tmpYieldStats);
                _tmpTopAlerts.setFirstAlert(_tmpFirstAlert);
                _tmpTopAlerts.setSecondAlert(_tmpSecondAlert);
                _tmpTopAlerts.setThirdAlert(_tmpThirdAlert);
              } else {
                _tmpTopAlerts = null;
              }
              final HarshEventsCollection _tmpHarshEvents;
              if (!(_cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents))) {
                _tmpHarshEvents = new HarshEventsCollection();
                _tmpHarshEvents.harshAccelerationEvents = _cursor.getInt(_cursorIndexOfHarshAccelerationEvents);
                _tmpHarshEvents.harshBrakeEvents = _cursor.getInt(_cursorIndexOfHarshBrakeEvents);
                _tmpHarshEvents.harshCorneringEvents = _cursor.getInt(_cursorIndexOfHarshCorneringEvents);
              } else {
                _tmpHarshEvents = null;
              }
              final HardwareSingleScore _tmpHardwareSingleScore;
              if (!(_cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
                _tmpHardwareSingleScore = new HardwareSingleScore();
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                  _tmpHardwareSingleScore.eventType = null;
                } else {
                  _tmpHardwareSingleScore.eventType = _cursor.getString(_cursorIndexOfEventType);
                }
                _tmpHardwareSingleScore.value = _cursor.getDouble(_cursorIndexOfValue);
              } else {
                _tmpHardwareSingleScore = null;
              }
              _tmpScores = new Score();
              _tmpScores.riskAlertCount = _cursor.getInt(_cursorIndexOfRiskAlertCount);
              _tmpScores.distractionCount = _cursor.getInt(_cursorIndexOfDistractionCount);
              _tmpScores.fatigueDurationMinutes = _cursor.getInt(_cursorIndexOfFatigueDurationMinutes);
              _tmpScores.valtarioGradePercent = _cursor.getFloat(_cursorIndexOfValtarioGradePercent);
              _tmpScores.timePercentSpeeding = _cursor.getFloat(_cursorIndexOfTimePercentSpeeding);
              _tmpScores.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount);
              _tmpScores.harshBrakeEventCount = _cursor.getInt(_cursorIndexOfHarshBrakeEventCount);
              _tmpScores.ecoEvents = _cursor.getInt(_cursorIndexOfEcoEvents);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfHardwarePillars)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfHardwarePillars);
              }
              _tmpScores.hardwarePillars = Converters.parsePillars(_tmp);
              if (_cursor.isNull(_cursorIndexOfSmithSingleScore)) {
                _tmpScores.smithSingleScore = null;
              } else {
                _tmpScores.smithSingleScore = _cursor.getDouble(_cursorIndexOfSmithSingleScore);
              }
              _tmpScores.topAlerts = _tmpTopAlerts;
              _tmpScores.harshEvents = _tmpHarshEvents;
              _tmpScores.hardwareSingleScore = _tmpHardwareSingleScore;
            } else {
              _tmpScores = null;
            }
            final EventSummary _tmpEventSummary;
            if (!(_cursor.isNull(_cursorIndexOfStartTimestamp_1) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfSafeMiles) && _cursor.isNull(_cursorIndexOfSafeKMs) && _cursor.isNull(_cursorIndexOfBrightMilesAwarded) && _cursor.isNull(_cursorIndexOfStartAddress) && _cursor.isNull(_cursorIndexOfEndAddress) && _cursor.isNull(_cursorIndexOfDisplayStartAddress) && _cursor.isNull(_cursorIndexOfDisplayEndAddress) && _cursor.isNull(_cursorIndexOfDrivingEventCount) && _cursor.isNull(_cursorIndexOfDistractionEventCount) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount_1) && _cursor.isNull(_cursorIndexOfOverSpeedingEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexGreenAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexAmberAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexRedAlertCount) && _cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
              final EventSummaryEnvironment _tmpEnvironment;
              if (!(_cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                final EventSummaryEnvironmentItem _tmpUrban;
                if (!(_cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh))) {
                  final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem;
                  if (!(_cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh))) {
                    _tmpSpeedingMagnitudeItem = new SpeedingMagnitudeItem();
                    _tmpSpeedingMagnitudeItem.low = _cursor.getFloat(_cursorIndexOfLow);
                    _tmpSpeedingMagnitudeItem.medium = _cursor.getFloat(_cursorIndexOfMedium);
                    _tmpSpeedingMagnitudeItem.high = _cursor.getFloat(_cursorIndexOfHigh);
                  } else {
                    _tmpSpeedingMagnitudeItem = null;
                  }
                  _tmpUrban = new EventSummaryEnvironmentItem();
                  _tmpUrban.duration = _cursor.getLong(_cursorIndexOfDuration);
                  _tmpUrban.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem;
                } else {
                  _tmpUrban = null;
                }
                final EventSummaryEnvironmentItem _tmpExtraUrban;
                if (!(_cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1))) {
                  final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_1;
                  if (!(_cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1))) {
                    _tmpSpeedingMagnitudeItem_1 = new SpeedingMagnitudeItem();
                    _tmpSpeedingMagnitudeItem_1.low = _cursor.getFloat(_cursorIndexOfLow_1);
                    _tmpSpeedingMagnitudeItem_1.medium = _cursor.getFloat(_cursorIndexOfMedium_1);
                    _tmpSpeedingMagnitudeItem_1.high = _cursor.getFloat(_cursorIndexOfHigh_1);
                  } else {
                    _tmpSpeedingMagnitudeItem_1 = null;
                  }
                  _tmpExtraUrban = new EventSummaryEnvironmentItem();
                  _tmpExtraUrban.duration = _cursor.getLong(_cursorIndexOfDuration_1);
                  _tmpExtraUrban.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem_1;
                } else {
                  _tmpExtraUrban = null;
                }
                final EventSummaryEnvironmentItem _tmpMotorway;
                if (!(_cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                  final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_2;
                  if (!(_cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                    _tmpSpeedingMagnitudeItem_2 = new SpeedingMagnitudeItem();
                    _tmpSpeedingMagnitudeItem_2.low = _cursor.getFloat(_cursorIndexOfLow_2);
                    _tmpSpeedingMagnitudeItem_2.medium = _cursor.getFloat(_cursorIndexOfMedium_2);
                    _tmpSpeedingMagnitudeItem_2.high = _cursor.getFloat(_cursorIndexOfHigh_2);
                  } else {
                    _tmpSpeedingMagnitudeItem_2 = null;
                  }
                  _tmpMotorway = new EventSummaryEnvironmentItem();
                  _tmpMotorway.duration = _cursor.getLong(_cursorIndexOfDuration_2);
                  _tmpMotorway.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem_2;
                } else {
                  _tmpMotorway = null;
                }
                _tmpEnvironment = new EventSummaryEnvironment();
                if (_cursor.isNull(_cursorIndexOfOverall)) {
                  _tmpEnvironment.overall = null;
                } else {
                  _tmpEnvironment.overall = _cursor.getString(_cursorIndexOfOverall);
                }
                _tmpEnvironment.urban = _tmpUrban;
                _tmpEnvironment.extraUrban = _tmpExtraUrban;
                _tmpEnvironment.motorway = _tmpMotorway;
              } else {
                _tmpEnvironment = null;
              }
              final EventLocation _tmpStartLocation;
              if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp))) {
                _tmpStartLocation = new EventLocation();
                _tmpStartLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _tmpStartLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
                _tmpStartLocation.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              } else {
                _tmpStartLocation = null;
              }
              final EventLocation _tmpFinishLocation;
              if (!(_cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
                _tmpFinishLocation = new EventLocation();
                _tmpFinishLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude_1);
                _tmpFinishLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude_1);
                _tmpFinishLocation.timestamp = _cursor.getLong(_cursorIndexOfTimestamp_1);
              } else {
                _tmpFinishLocation = null;
              }
              _tmpEventSummary = new EventSummary();
              _tmpEventSummary.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp_1);
              _tmpEventSummary.endTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
              _tmpEventSummary.totalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
              _tmpEventSummary.safeMiles = _cursor.getDouble(_cursorIndexOfSafeMiles);
              _tmpEventSummary.safeKMs = _cursor.getDouble(_cursorIndexOfSafeKMs);
              _tmpEventSummary.brightMilesAwarded = _cursor.getLong(_cursorIndexOfBrightMilesAwarded);
              if (_cursor.isNull(_cursorIndexOfStartAddress)) {
                _tmpEventSummary.startAddress = null;
              } else {
                _tmpEventSummary.startAddress = _cursor.getString(_cursorIndexOfStartAddress);
              }
              if (_cursor.isNull(_cursorIndexOfEndAddress)) {
                _tmpEventSummary.endAddress = null;
              } else {
                _tmpEventSummary.endAddress = _cursor.getString(_cursorIndexOfEndAddress);
              }
              if (_cursor.isNull(_cursorIndexOfDisplayStartAddress)) {
                _tmpEventSummary.displayStartAddress = null;
              } else {
                _tmpEventSummary.displayStartAddress = _cursor.getString(_cursorIndexOfDisplayStartAddress);
              }
              if (_cursor.isNull(_cursorIndexOfDisplayEndAddress)) {
                _tmpEventSummary.displayEndAddress = null;
              } else {
                _tmpEventSummary.displayEndAddress = _cursor.getString(_cursorIndexOfDisplayEndAddress);
              }
              _tmpEventSummary.drivingEventCount = _cursor.getInt(_cursorIndexOfDrivingEventCount);
              _tmpEventSummary.distractionEventCount = _cursor.getInt(_cursorIndexOfDistractionEventCount);
              _tmpEventSummary.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount_1);
              _tmpEventSummary.overSpeedingEventCount = _cursor.getInt(_cursorIndexOfOverSpeedingEventCount);
              _tmpEventSummary.safetyNexEventCount = _cursor.getInt(_cursorIndexOfSafetyNexEventCount);
              _tmpEventSummary.safetyNexAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexAlertCount);
              _tmpEventSummary.safetyNexGreenAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexGreenAlertCount);
              _tmpEventSummary.safetyNexAmberAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexAmberAlertCount);
              _tmpEventSummary.safetyNexRedAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexRedAlertCount);
              _tmpEventSummary.environment = _tmpEnvironment;
              _tmpEventSummary.startLocation = _tmpStartLocation;
              _tmpEventSummary.finishLocation = _tmpFinishLocation;
            } else {
              _tmpEventSummary = null;
            }
            final GpsProfile _tmpGpsProfile;
            if (!(_cursor.isNull(_cursorIndexOfHasLowAccuracy) && _cursor.isNull(_cursorIndexOfLowAccuracyGpsEventCount) && _cursor.isNull(_cursorIndexOfJourneyLocationAccuracyThreshold) && _cursor.isNull(_cursorIndexOfJourneyLowAccuracyPercentageThreshold) && _cursor.isNull(_cursorIndexOfJourneyNoGpsPercentageThreshold) && _cursor.isNull(_cursorIndexOfGpsTurnedOn))) {
              _tmpGpsProfile = new GpsProfile();
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasLowAccuracy);
              _tmpGpsProfile.hasLowAccuracy = _tmp_1 != 0;
              _tmpGpsProfile.lowAccuracyGpsEventCount = _cursor.getInt(_cursorIndexOfLowAccuracyGpsEventCount);
              _tmpGpsProfile.journeyLocationAccuracyThreshold = _cursor.getFloat(_cursorIndexOfJourneyLocationAccuracyThreshold);
              _tmpGpsProfile.journeyLowAccuracyPercentageThreshold = _cursor.getFloat(_cursorIndexOfJourneyLowAccuracyPercentageThreshold);
              _tmpGpsProfile.journeyNoGpsPercentageThreshold = _cursor.getFloat(_cursorIndexOfJourneyNoGpsPercentageThreshold);
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfGpsTurnedOn);
              _tmpGpsProfile.gpsTurnedOn = _tmp_2 != 0;
            } else {
              _tmpGpsProfile = null;
            }
            final CustomEventSummary _tmpCustomEventSummary;
            if (!(_cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfFinishAddress) && _cursor.isNull(_cursorIndexOfFinishTimestamp) && _cursor.isNull(_cursorIndexOfNotes_1) && _cursor.isNull(_cursorIndexOfStartAddress_1) && _cursor.isNull(_cursorIndexOfStartTimestamp_2))) {
              _tmpCustomEventSummary = new CustomEventSummary();
              if (_cursor.isNull(_cursorIndexOfDistance)) {
                _tmpCustomEventSummary.distance = null;
              } else {
                _tmpCustomEventSummary.distance = _cursor.getDouble(_cursorIndexOfDistance);
              }
              if (_cursor.isNull(_cursorIndexOfFinishAddress)) {
                _tmpCustomEventSummary.finishAddress = null;
              } else {
                _tmpCustomEventSummary.finishAddress = _cursor.getString(_cursorIndexOfFinishAddress);
              }
              _tmpCustomEventSummary.finishTimestamp = _cursor.getLong(_cursorIndexOfFinishTimestamp);
              if (_cursor.isNull(_cursorIndexOfNotes_1)) {
                _tmpCustomEventSummary.notes = null;
              } else {
                _tmpCustomEventSummary.notes = _cursor.getString(_cursorIndexOfNotes_1);
              }
              if (_cursor.isNull(_cursorIndexOfStartAddress_1)) {
                _tmpCustomEventSummary.startAddress = null;
              } else {
                _tmpCustomEventSummary.startAddress = _cursor.getString(_cursorIndexOfStartAddress_1);
              }
              _tmpCustomEventSummary.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp_2);
            } else {
              _tmpCustomEventSummary = null;
            }
            _result = new DrivingSessionEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _result.userId = null;
            } else {
              _result.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfUserFleetId)) {
              _result.userFleetId = null;
            } else {
              _result.userFleetId = _cursor.getString(_cursorIndexOfUserFleetId);
            }
            if (_cursor.isNull(_cursorIndexOfUserVehicleId)) {
              _result.userVehicleId = null;
            } else {
              _result.userVehicleId = _cursor.getString(_cursorIndexOfUserVehicleId);
            }
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _result.userEmail = null;
            } else {
              _result.userEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            _result.appVersionCode = _cursor.getInt(_cursorIndexOfAppVersionCode);
            if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
              _result.appVersionName = null;
            } else {
              _result.appVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
            }
            if (_cursor.isNull(_cursorIndexOfAndroidVersionRelease)) {
              _result.androidVersionRelease = null;
            } else {
              _result.androidVersionRelease = _cursor.getString(_cursorIndexOfAndroidVersionRelease);
            }
            _result.androidVersionNumber = _cursor.getInt(_cursorIndexOfAndroidVersionNumber);
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _result.deviceName = null;
            } else {
              _result.deviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPeriodicLocations)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPeriodicLocations);
            }
            _result.periodicLocations = Converters.parsePeriodicLocations(_tmp_3);
            if (_cursor.isNull(_cursorIndexOfMapsMode)) {
              _result.mapsMode = null;
            } else {
              _result.mapsMode = _cursor.getString(_cursorIndexOfMapsMode);
            }
            _result.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            _result.stopTimestamp = _cursor.getLong(_cursorIndexOfStopTimestamp);
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _result.timezone = null;
            } else {
              _result.timezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            if (_cursor.isNull(_cursorIndexOfTransportType)) {
              _result.transportType = null;
            } else {
              _result.transportType = _cursor.getString(_cursorIndexOfTransportType);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _result.type = null;
            } else {
              _result.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _result.mode = null;
            } else {
              _result.mode = _cursor.getString(_cursorIndexOfMode);
            }
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _result.origin = null;
            } else {
              _result.origin = _cursor.getString(_cursorIndexOfOrigin);
            }
            if (_cursor.isNull(_cursorIndexOfClassificationMethod)) {
              _result.classificationMethod = null;
            } else {
              _result.classificationMethod = _cursor.getString(_cursorIndexOfClassificationMethod);
            }
            _result.deviceStartTimestamp = _cursor.getLong(_cursorIndexOfDeviceStartTimestamp);
            _result.pendingStopTimestamp = _cursor.getLong(_cursorIndexOfPendingStopTimestamp);
            _result.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBluetoothJourneyStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfBluetoothJourneyStatus);
            }
            _result.bluetoothJourneyStatus = Converters.parseBluetoothJourneyStatus(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfMissedTrip)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMissedTrip);
            }
            _result.missedTrip = Converters.parseMissedTrip(_tmp_5);
            _result.startTrigger = _tmpStartTrigger;
            _result.endTrigger = _tmpEndTrigger;
            _result.purpose = _tmpPurpose;
            _result.startBatteryInfo = _tmpStartBatteryInfo;
            _result.endBatteryInfo = _tmpEndBatteryInfo;
            _result.statDisplay = _tmpStatDisplay;
            _result.scores = _tmpScores;
            _result.eventSummary = _tmpEventSummary;
            _result.gpsProfile = _tmpGpsProfile;
            _result.customEventSummary = _tmpCustomEventSummary;
          } else {
            _result = null;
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

  @Override
  public LiveData<DrivingSessionEntity> getCurrentSession() {
    final String _sql = "SELECT * FROM driving_session WHERE stop_timestamp = 0 ORDER BY start_timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"driving_session"}, false, new Callable<DrivingSessionEntity>() {
      @Override
      @Nullable
      public DrivingSessionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUserFleetId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_fleet_id");
          final int _cursorIndexOfUserVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_vehicle_id");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
          final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_name");
          final int _cursorIndexOfAndroidVersionRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_release");
          final int _cursorIndexOfAndroidVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_number");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfPeriodicLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "periodic_locations");
          final int _cursorIndexOfMapsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "maps_mode");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
          final int _cursorIndexOfStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_timestamp");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfClassificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationMethod");
          final int _cursorIndexOfDeviceStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_start_timestamp");
          final int _cursorIndexOfPendingStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_stop_timestamp");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfBluetoothJourneyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_status");
          final int _cursorIndexOfMissedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "missedTrip");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_type");
          final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_confidence");
          final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_activity");
          final int _cursorIndexOfPreviousActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_previous_activity");
          final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_type");
          final int _cursorIndexOfConfidence_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_confidence");
          final int _cursorIndexOfActivity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_activity");
          final int _cursorIndexOfPreviousActivity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_previous_activity");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_created");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_edited");
          final int _cursorIndexOfType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_type");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_notes");
          final int _cursorIndexOfRawLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_raw_level");
          final int _cursorIndexOfBatteryScale = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_battery_scale");
          final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_battery_level");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_status_code");
          final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_status_description");
          final int _cursorIndexOfRawLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_raw_level");
          final int _cursorIndexOfBatteryScale_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_battery_scale");
          final int _cursorIndexOfBatteryLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_battery_level");
          final int _cursorIndexOfStatusCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_status_code");
          final int _cursorIndexOfStatusDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_status_description");
          final int _cursorIndexOfFRiskHistogram0020 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram0020");
          final int _cursorIndexOfFRiskHistogram2040 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram2040");
          final int _cursorIndexOfFRiskHistogram4060 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram4060");
          final int _cursorIndexOfFRiskHistogram6080 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram6080");
          final int _cursorIndexOfFRiskHistogram80100 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram80100");
          final int _cursorIndexOfFTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "fTotalDistance");
          final int _cursorIndexOfFTotaltimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "fTotaltimeSec");
          final int _cursorIndexOfLAbsStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lAbsStartTime");
          final int _cursorIndexOfLAbsEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lAbsEndTime");
          final int _cursorIndexOfUserGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "userGrade");
          final int _cursorIndexOfRiskAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_riskAlertCount");
          final int _cursorIndexOfDistractionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_distractionCount");
          final int _cursorIndexOfFatigueDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_fatigueDurationMinutes");
          final int _cursorIndexOfValtarioGradePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_valtarioGradePercent");
          final int _cursorIndexOfTimePercentSpeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_timePercentSpeeding");
          final int _cursorIndexOfHarshAccelerationEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshAccelerationEventCount");
          final int _cursorIndexOfHarshBrakeEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshBrakeEventCount");
          final int _cursorIndexOfEcoEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_ecoEvents");
          final int _cursorIndexOfHardwarePillars = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_pillars");
          final int _cursorIndexOfSmithSingleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_smithSingleScore");
          final int _cursorIndexOfAlertCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_intersection_alertCode");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_intersection_count");
          final int _cursorIndexOfAlertCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_pedestrian_crossing_alertCode");
          final int _cursorIndexOfCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_pedestrian_crossing_count");
          final int _cursorIndexOfAlertCode_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_winding_road_alertCode");
          final int _cursorIndexOfCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_winding_road_count");
          final int _cursorIndexOfAlertCode_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_school_zone_alertCode");
          final int _cursorIndexOfCount_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_school_zone_count");
          final int _cursorIndexOfAlertCode_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_lane_merge_alertCode");
          final int _cursorIndexOfCount_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_lane_merge_count");
          final int _cursorIndexOfAlertCode_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_animal_alertCode");
          final int _cursorIndexOfCount_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_animal_count");
          final int _cursorIndexOfAlertCode_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_traffic_light_alertCode");
          final int _cursorIndexOfCount_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_traffic_light_count");
          final int _cursorIndexOfAlertCode_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_railway_crossing_alertCode");
          final int _cursorIndexOfCount_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_railway_crossing_count");
          final int _cursorIndexOfAlertCode_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_tramway_crossing_alertCode");
          final int _cursorIndexOfCount_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_tramway_crossing_count");
          final int _cursorIndexOfAlertCode_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_narrow_road_alertCode");
          final int _cursorIndexOfCount_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_narrow_road_count");
          final int _cursorIndexOfAlertCode_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_curve_alertCode");
          final int _cursorIndexOfCount_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_curve_count");
          final int _cursorIndexOfAlertCode_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_stop_sign_alertCode");
          final int _cursorIndexOfCount_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_stop_sign_count");
          final int _cursorIndexOfAlertCode_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_trucks_alertCode");
          final int _cursorIndexOfCount_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_trucks_count");
          final int _cursorIndexOfAlertCode_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_alertCode");
          final int _cursorIndexOfCount_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_count");
          final int _cursorIndexOfAlertCode_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_downward_alertCode");
          final int _cursorIndexOfCount_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_downward_count");
          final int _cursorIndexOfAlertCode_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_alertCode");
          final int _cursorIndexOfCount_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_count");
          final int _cursorIndexOfAlertCode_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_upward_alertCode");
          final int _cursorIndexOfCount_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_upward_count");
          final int _cursorIndexOfAlertCode_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_yield_alertCode");
          final int _cursorIndexOfCount_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_yield_count");
          final int _cursorIndexOfAlertCode_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_first_alert_alertCode");
          final int _cursorIndexOfCount_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_first_alert_count");
          final int _cursorIndexOfAlertCode_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_second_alert_alertCode");
          final int _cursorIndexOfCount_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_second_alert_count");
          final int _cursorIndexOfAlertCode_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_third_alert_alertCode");
          final int _cursorIndexOfCount_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_third_alert_count");
          final int _cursorIndexOfHarshAccelerationEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshAccelerationEvents");
          final int _cursorIndexOfHarshBrakeEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshBrakeEvents");
          final int _cursorIndexOfHarshCorneringEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshCorneringEvents");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_single_score_eventType");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_single_score_value");
          final int _cursorIndexOfStartTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystartTimestamp");
          final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryendTimestamp");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "summarytotalDistance");
          final int _cursorIndexOfSafeMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafeMiles");
          final int _cursorIndexOfSafeKMs = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafeKMs");
          final int _cursorIndexOfBrightMilesAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "summarybrightMilesAwarded");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystartAddress");
          final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryendAddress");
          final int _cursorIndexOfDisplayStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydisplayStartAddress");
          final int _cursorIndexOfDisplayEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydisplayEndAddress");
          final int _cursorIndexOfDrivingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydrivingEventCount");
          final int _cursorIndexOfDistractionEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydistractionEventCount");
          final int _cursorIndexOfHarshAccelerationEventCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryharshAccelerationEventCount");
          final int _cursorIndexOfOverSpeedingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryoverSpeedingEventCount");
          final int _cursorIndexOfSafetyNexEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexEventCount");
          final int _cursorIndexOfSafetyNexAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexAlertCount");
          final int _cursorIndexOfSafetyNexGreenAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexGreenAlertCount");
          final int _cursorIndexOfSafetyNexAmberAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexAmberAlertCount");
          final int _cursorIndexOfSafetyNexRedAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexRedAlertCount");
          final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_overall");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_duration");
          final int _cursorIndexOfLow = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_low");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_medium");
          final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_high");
          final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_duration");
          final int _cursorIndexOfLow_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_low");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_medium");
          final int _cursorIndexOfHigh_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_high");
          final int _cursorIndexOfDuration_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_duration");
          final int _cursorIndexOfLow_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_low");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_medium");
          final int _cursorIndexOfHigh_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_high");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_longitude");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_timestamp");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_latitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_longitude");
          final int _cursorIndexOfTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_timestamp");
          final int _cursorIndexOfHasLowAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLowAccuracy");
          final int _cursorIndexOfLowAccuracyGpsEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lowAccuracyGpsEventCount");
          final int _cursorIndexOfJourneyLocationAccuracyThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyLocationAccuracyThreshold");
          final int _cursorIndexOfJourneyLowAccuracyPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyLowAccuracyPercentageThreshold");
          final int _cursorIndexOfJourneyNoGpsPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyNoGpsPercentageThreshold");
          final int _cursorIndexOfGpsTurnedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTurnedOn");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_distance");
          final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishAddress");
          final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishTimestamp");
          final int _cursorIndexOfNotes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_notes");
          final int _cursorIndexOfStartAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startAddress");
          final int _cursorIndexOfStartTimestamp_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startTimestamp");
          final DrivingSessionEntity _result;
          if (_cursor.moveToFirst()) {
            final DrivingTrigger _tmpStartTrigger;
            if (!(_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfConfidence) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfPreviousActivity))) {
              _tmpStartTrigger = new DrivingTrigger();
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType_1)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType_1);
              }
              _tmpStartTrigger.setType(_tmpType);
              final int _tmpConfidence;
              _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
              _tmpStartTrigger.setConfidence(_tmpConfidence);
              final String _tmpActivity;
              if (_cursor.isNull(_cursorIndexOfActivity)) {
                _tmpActivity = null;
              } else {
                _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
              }
              _tmpStartTrigger.setActivity(_tmpActivity);
              final String _tmpPreviousActivity;
              if (_cursor.isNull(_cursorIndexOfPreviousActivity)) {
                _tmpPreviousActivity = null;
              } else {
                _tmpPreviousActivity = _cursor.getString(_cursorIndexOfPreviousActivity);
              }
              _tmpStartTrigger.setPreviousActivity(_tmpPreviousActivity);
            } else {
              _tmpStartTrigger = null;
            }
            final DrivingTrigger _tmpEndTrigger;
            if (!(_cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfConfidence_1) && _cursor.isNull(_cursorIndexOfActivity_1) && _cursor.isNull(_cursorIndexOfPreviousActivity_1))) {
              _tmpEndTrigger = new DrivingTrigger();
              final String _tmpType_1;
              if (_cursor.isNull(_cursorIndexOfType_2)) {
                _tmpType_1 = null;
              } else {
                _tmpType_1 = _cursor.getString(_cursorIndexOfType_2);
              }
              _tmpEndTrigger.setType(_tmpType_1);
              final int _tmpConfidence_1;
              _tmpConfidence_1 = _cursor.getInt(_cursorIndexOfConfidence_1);
              _tmpEndTrigger.setConfidence(_tmpConfidence_1);
              final String _tmpActivity_1;
              if (_cursor.isNull(_cursorIndexOfActivity_1)) {
                _tmpActivity_1 = null;
              } else {
                _tmpActivity_1 = _cursor.getString(_cursorIndexOfActivity_1);
              }
              _tmpEndTrigger.setActivity(_tmpActivity_1);
              final String _tmpPreviousActivity_1;
              if (_cursor.isNull(_cursorIndexOfPreviousActivity_1)) {
                _tmpPreviousActivity_1 = null;
              } else {
                _tmpPreviousActivity_1 = _cursor.getString(_cursorIndexOfPreviousActivity_1);
              }
              _tmpEndTrigger.setPreviousActivity(_tmpPreviousActivity_1);
            } else {
              _tmpEndTrigger = null;
            }
            final TripPurpose _tmpPurpose;
            if (!(_cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfEdited) && _cursor.isNull(_cursorIndexOfType_3) && _cursor.isNull(_cursorIndexOfNotes))) {
              _tmpPurpose = new TripPurpose();
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              _tmpPurpose.setCreated(_tmpCreated);
              final long _tmpEdited;
              _tmpEdited = _cursor.getLong(_cursorIndexOfEdited);
              _tmpPurpose.setEdited(_tmpEdited);
              final String _tmpType_2;
              if (_cursor.isNull(_cursorIndexOfType_3)) {
                _tmpType_2 = null;
              } else {
                _tmpType_2 = _cursor.getString(_cursorIndexOfType_3);
              }
              _tmpPurpose.setType(_tmpType_2);
              final String _tmpNotes;
              if (_cursor.isNull(_cursorIndexOfNotes)) {
                _tmpNotes = null;
              } else {
                _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
              }
              _tmpPurpose.setNotes(_tmpNotes);
            } else {
              _tmpPurpose = null;
            }
            final BatteryInfo _tmpStartBatteryInfo;
            if (!(_cursor.isNull(_cursorIndexOfRawLevel) && _cursor.isNull(_cursorIndexOfBatteryScale) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfStatusDescription))) {
              _tmpStartBatteryInfo = new BatteryInfo();
              _tmpStartBatteryInfo.rawLevel = _cursor.getInt(_cursorIndexOfRawLevel);
              _tmpStartBatteryInfo.batteryScale = _cursor.getDouble(_cursorIndexOfBatteryScale);
              _tmpStartBatteryInfo.batteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel);
              _tmpStartBatteryInfo.statusCode = _cursor.getInt(_cursorIndexOfStatusCode);
              if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
                _tmpStartBatteryInfo.statusDescription = null;
              } else {
                _tmpStartBatteryInfo.statusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
              }
            } else {
              _tmpStartBatteryInfo = null;
            }
            final BatteryInfo _tmpEndBatteryInfo;
            if (!(_cursor.isNull(_cursorIndexOfRawLevel_1) && _cursor.isNull(_cursorIndexOfBatteryScale_1) && _cursor.isNull(_cursorIndexOfBatteryLevel_1) && _cursor.isNull(_cursorIndexOfStatusCode_1) && _cursor.isNull(_cursorIndexOfStatusDescription_1))) {
              _tmpEndBatteryInfo = new BatteryInfo();
              _tmpEndBatteryInfo.rawLevel = _cursor.getInt(_cursorIndexOfRawLevel_1);
              _tmpEndBatteryInfo.batteryScale = _cursor.getDouble(_cursorIndexOfBatteryScale_1);
              _tmpEndBatteryInfo.batteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel_1);
              _tmpEndBatteryInfo.statusCode = _cursor.getInt(_cursorIndexOfStatusCode_1);
              if (_cursor.isNull(_cursorIndexOfStatusDescription_1)) {
                _tmpEndBatteryInfo.statusDescription = null;
              } else {
                _tmpEndBatteryInfo.statusDescription = _cursor.getString(_cursorIndexOfStatusDescription_1);
              }
            } else {
              _tmpEndBatteryInfo = null;
            }
            final TripStatistics _tmpStatDisplay;
            if (!(_cursor.isNull(_cursorIndexOfFRiskHistogram0020) && _cursor.isNull(_cursorIndexOfFRiskHistogram2040) && _cursor.isNull(_cursorIndexOfFRiskHistogram4060) && _cursor.isNull(_cursorIndexOfFRiskHistogram6080) && _cursor.isNull(_cursorIndexOfFRiskHistogram80100) && _cursor.isNull(_cursorIndexOfFTotalDistance) && _cursor.isNull(_cursorIndexOfFTotaltimeSec) && _cursor.isNull(_cursorIndexOfLAbsStartTime) && _cursor.isNull(_cursorIndexOfLAbsEndTime) && _cursor.isNull(_cursorIndexOfUserGrade))) {
              _tmpStatDisplay = new TripStatistics();
              _tmpStatDisplay.fRiskHistogram0020 = _cursor.getFloat(_cursorIndexOfFRiskHistogram0020);
              _tmpStatDisplay.fRiskHistogram2040 = _cursor.getFloat(_cursorIndexOfFRiskHistogram2040);
              _tmpStatDisplay.fRiskHistogram4060 = _cursor.getFloat(_cursorIndexOfFRiskHistogram4060);
              _tmpStatDisplay.fRiskHistogram6080 = _cursor.getFloat(_cursorIndexOfFRiskHistogram6080);
              _tmpStatDisplay.fRiskHistogram80100 = _cursor.getFloat(_cursorIndexOfFRiskHistogram80100);
              _tmpStatDisplay.fTotalDistance = _cursor.getFloat(_cursorIndexOfFTotalDistance);
              _tmpStatDisplay.fTotaltimeSec = _cursor.getFloat(_cursorIndexOfFTotaltimeSec);
              _tmpStatDisplay.lAbsStartTime = _cursor.getLong(_cursorIndexOfLAbsStartTime);
              _tmpStatDisplay.lAbsEndTime = _cursor.getLong(_cursorIndexOfLAbsEndTime);
              _tmpStatDisplay.userGrade = _cursor.getFloat(_cursorIndexOfUserGrade);
            } else {
              _tmpStatDisplay = null;
            }
            final Score _tmpScores;
            if (!(_cursor.isNull(_cursorIndexOfRiskAlertCount) && _cursor.isNull(_cursorIndexOfDistractionCount) && _cursor.isNull(_cursorIndexOfFatigueDurationMinutes) && _cursor.isNull(_cursorIndexOfValtarioGradePercent) && _cursor.isNull(_cursorIndexOfTimePercentSpeeding) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount) && _cursor.isNull(_cursorIndexOfHarshBrakeEventCount) && _cursor.isNull(_cursorIndexOfEcoEvents) && _cursor.isNull(_cursorIndexOfHardwarePillars) && _cursor.isNull(_cursorIndexOfSmithSingleScore) && _cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20) && _cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
              final AlertStatsCollection _tmpTopAlerts;
              if (!(_cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20))) {
                final AlertStats _tmpIntersectionStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount))) {
                  _tmpIntersectionStats = new AlertStats();
                  final int _tmpAlertCode;
                  _tmpAlertCode = _cursor.getInt(_cursorIndexOfAlertCode);
                  _tmpIntersectionStats.setAlertCode(_tmpAlertCode);
                  final int _tmpCount;
                  _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                  _tmpIntersectionStats.setCount(_tmpCount);
                } else {
                  _tmpIntersectionStats = null;
                }
                final AlertStats _tmpPedestrianCrossingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1))) {
                  _tmpPedestrianCrossingStats = new AlertStats();
                  final int _tmpAlertCode_1;
                  _tmpAlertCode_1 = _cursor.getInt(_cursorIndexOfAlertCode_1);
                  _tmpPedestrianCrossingStats.setAlertCode(_tmpAlertCode_1);
                  final int _tmpCount_1;
                  _tmpCount_1 = _cursor.getInt(_cursorIndexOfCount_1);
                  _tmpPedestrianCrossingStats.setCount(_tmpCount_1);
                } else {
                  _tmpPedestrianCrossingStats = null;
                }
                final AlertStats _tmpWindingRoadStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2))) {
                  _tmpWindingRoadStats = new AlertStats();
                  final int _tmpAlertCode_2;
                  _tmpAlertCode_2 = _cursor.getInt(_cursorIndexOfAlertCode_2);
                  _tmpWindingRoadStats.setAlertCode(_tmpAlertCode_2);
                  final int _tmpCount_2;
                  _tmpCount_2 = _cursor.getInt(_cursorIndexOfCount_2);
                  _tmpWindingRoadStats.setCount(_tmpCount_2);
                } else {
                  _tmpWindingRoadStats = null;
                }
                final AlertStats _tmpSchoolZoneStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3))) {
                  _tmpSchoolZoneStats = new AlertStats();
                  final int _tmpAlertCode_3;
                  _tmpAlertCode_3 = _cursor.getInt(_cursorIndexOfAlertCode_3);
                  _tmpSchoolZoneStats.setAlertCode(_tmpAlertCode_3);
                  final int _tmpCount_3;
                  _tmpCount_3 = _cursor.getInt(_cursorIndexOfCount_3);
                  _tmpSchoolZoneStats.setCount(_tmpCount_3);
                } else {
                  _tmpSchoolZoneStats = null;
                }
                final AlertStats _tmpLaneMergeStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4))) {
                  _tmpLaneMergeStats = new AlertStats();
                  final int _tmpAlertCode_4;
                  _tmpAlertCode_4 = _cursor.getInt(_cursorIndexOfAlertCode_4);
                  _tmpLaneMergeStats.setAlertCode(_tmpAlertCode_4);
                  final int _tmpCount_4;
                  _tmpCount_4 = _cursor.getInt(_cursorIndexOfCount_4);
                  _tmpLaneMergeStats.setCount(_tmpCount_4);
                } else {
                  _tmpLaneMergeStats = null;
                }
                final AlertStats _tmpAnimalStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5))) {
                  _tmpAnimalStats = new AlertStats();
                  final int _tmpAlertCode_5;
                  _tmpAlertCode_5 = _cursor.getInt(_cursorIndexOfAlertCode_5);
                  _tmpAnimalStats.setAlertCode(_tmpAlertCode_5);
                  final int _tmpCount_5;
                  _tmpCount_5 = _cursor.getInt(_cursorIndexOfCount_5);
                  _tmpAnimalStats.setCount(_tmpCount_5);
                } else {
                  _tmpAnimalStats = null;
                }
                final AlertStats _tmpTrafficLightStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6))) {
                  _tmpTrafficLightStats = new AlertStats();
                  final int _tmpAlertCode_6;
                  _tmpAlertCode_6 = _cursor.getInt(_cursorIndexOfAlertCode_6);
                  _tmpTrafficLightStats.setAlertCode(_tmpAlertCode_6);
                  final int _tmpCount_6;
                  _tmpCount_6 = _cursor.getInt(_cursorIndexOfCount_6);
                  _tmpTrafficLightStats.setCount(_tmpCount_6);
                } else {
                  _tmpTrafficLightStats = null;
                }
                final AlertStats _tmpRailwayCrossingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7))) {
                  _tmpRailwayCrossingStats = new AlertStats();
                  final int _tmpAlertCode_7;
                  _tmpAlertCode_7 = _cursor.getInt(_cursorIndexOfAlertCode_7);
                  _tmpRailwayCrossingStats.setAlertCode(_tmpAlertCode_7);
                  final int _tmpCount_7;
                  _tmpCount_7 = _cursor.getInt(_cursorIndexOfCount_7);
                  _tmpRailwayCrossingStats.setCount(_tmpCount_7);
                } else {
                  _tmpRailwayCrossingStats = null;
                }
                final AlertStats _tmpTramwayCrossingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8))) {
                  _tmpTramwayCrossingStats = new AlertStats();
                  final int _tmpAlertCode_8;
                  _tmpAlertCode_8 = _cursor.getInt(_cursorIndexOfAlertCode_8);
                  _tmpTramwayCrossingStats.setAlertCode(_tmpAlertCode_8);
                  final int _tmpCount_8;
                  _tmpCount_8 = _cursor.getInt(_cursorIndexOfCount_8);
                  _tmpTramwayCrossingStats.setCount(_tmpCount_8);
                } else {
                  _tmpTramwayCrossingStats = null;
                }
                final AlertStats _tmpNarrowRoadStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9))) {
                  _tmpNarrowRoadStats = new AlertStats();
                  final int _tmpAlertCode_9;
                  _tmpAlertCode_9 = _cursor.getInt(_cursorIndexOfAlertCode_9);
                  _tmpNarrowRoadStats.setAlertCode(_tmpAlertCode_9);
                  final int _tmpCount_9;
                  _tmpCount_9 = _cursor.getInt(_cursorIndexOfCount_9);
                  _tmpNarrowRoadStats.setCount(_tmpCount_9);
                } else {
                  _tmpNarrowRoadStats = null;
                }
                final AlertStats _tmpCurveStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10))) {
                  _tmpCurveStats = new AlertStats();
                  final int _tmpAlertCode_10;
                  _tmpAlertCode_10 = _cursor.getInt(_cursorIndexOfAlertCode_10);
                  _tmpCurveStats.setAlertCode(_tmpAlertCode_10);
                  final int _tmpCount_10;
                  _tmpCount_10 = _cursor.getInt(_cursorIndexOfCount_10);
                  _tmpCurveStats.setCount(_tmpCount_10);
                } else {
                  _tmpCurveStats = null;
                }
                final AlertStats _tmpStopSignStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11))) {
                  _tmpStopSignStats = new AlertStats();
                  final int _tmpAlertCode_11;
                  _tmpAlertCode_11 = _cursor.getInt(_cursorIndexOfAlertCode_11);
                  _tmpStopSignStats.setAlertCode(_tmpAlertCode_11);
                  final int _tmpCount_11;
                  _tmpCount_11 = _cursor.getInt(_cursorIndexOfCount_11);
                  _tmpStopSignStats.setCount(_tmpCount_11);
                } else {
                  _tmpStopSignStats = null;
                }
                final AlertStats _tmpNoOvertakingTrucksStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12))) {
                  _tmpNoOvertakingTrucksStats = new AlertStats();
                  final int _tmpAlertCode_12;
                  _tmpAlertCode_12 = _cursor.getInt(_cursorIndexOfAlertCode_12);
                  _tmpNoOvertakingTrucksStats.setAlertCode(_tmpAlertCode_12);
                  final int _tmpCount_12;
                  _tmpCount_12 = _cursor.getInt(_cursorIndexOfCount_12);
                  _tmpNoOvertakingTrucksStats.setCount(_tmpCount_12);
                } else {
                  _tmpNoOvertakingTrucksStats = null;
                }
                final AlertStats _tmpNoOvertakingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13))) {
                  _tmpNoOvertakingStats = new AlertStats();
                  final int _tmpAlertCode_13;
                  _tmpAlertCode_13 = _cursor.getInt(_cursorIndexOfAlertCode_13);
                  _tmpNoOvertakingStats.setAlertCode(_tmpAlertCode_13);
                  final int _tmpCount_13;
                  _tmpCount_13 = _cursor.getInt(_cursorIndexOfCount_13);
                  _tmpNoOvertakingStats.setCount(_tmpCount_13);
                } else {
                  _tmpNoOvertakingStats = null;
                }
                final AlertStats _tmpHillDownwardsStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14))) {
                  _tmpHillDownwardsStats = new AlertStats();
                  final int _tmpAlertCode_14;
                  _tmpAlertCode_14 = _cursor.getInt(_cursorIndexOfAlertCode_14);
                  _tmpHillDownwardsStats.setAlertCode(_tmpAlertCode_14);
                  final int _tmpCount_14;
                  _tmpCount_14 = _cursor.getInt(_cursorIndexOfCount_14);
                  _tmpHillDownwardsStats.setCount(_tmpCount_14);
                } else {
                  _tmpHillDownwardsStats = null;
                }
                final AlertStats _tmpHillStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15))) {
                  _tmpHillStats = new AlertStats();
                  final int _tmpAlertCode_15;
                  _tmpAlertCode_15 = _cursor.getInt(_cursorIndexOfAlertCode_15);
                  _tmpHillStats.setAlertCode(_tmpAlertCode_15);
                  final int _tmpCount_15;
                  _tmpCount_15 = _cursor.getInt(_cursorIndexOfCount_15);
                  _tmpHillStats.setCount(_tmpCount_15);
                } else {
                  _tmpHillStats = null;
                }
                final AlertStats _tmpHillUpwardsStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16))) {
                  _tmpHillUpwardsStats = new AlertStats();
                  final int _tmpAlertCode_16;
                  _tmpAlertCode_16 = _cursor.getInt(_cursorIndexOfAlertCode_16);
                  _tmpHillUpwardsStats.setAlertCode(_tmpAlertCode_16);
                  final int _tmpCount_16;
                  _tmpCount_16 = _cursor.getInt(_cursorIndexOfCount_16);
                  _tmpHillUpwardsStats.setCount(_tmpCount_16);
                } else {
                  _tmpHillUpwardsStats = null;
                }
                final AlertStats _tmpYieldStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17))) {
                  _tmpYieldStats = new AlertStats();
                  final int _tmpAlertCode_17;
                  _tmpAlertCode_17 = _cursor.getInt(_cursorIndexOfAlertCode_17);
                  _tmpYieldStats.setAlertCode(_tmpAlertCode_17);
                  final int _tmpCount_17;
                  _tmpCount_17 = _cursor.getInt(_cursorIndexOfCount_17);
                  _tmpYieldStats.setCount(_tmpCount_17);
                } else {
                  _tmpYieldStats = null;
                }
                final AlertStats _tmpFirstAlert;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18))) {
                  _tmpFirstAlert = new AlertStats();
                  final int _tmpAlertCode_18;
                  _tmpAlertCode_18 = _cursor.getInt(_cursorIndexOfAlertCode_18);
                  _tmpFirstAlert.setAlertCode(_tmpAlertCode_18);
                  final int _tmpCount_18;
                  _tmpCount_18 = _cursor.getInt(_cursorIndexOfCount_18);
                  _tmpFirstAlert.setCount(_tmpCount_18);
                } else {
                  _tmpFirstAlert = null;
                }
                final AlertStats _tmpSecondAlert;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19))) {
                  _tmpSecondAlert = new AlertStats();
                  final int _tmpAlertCode_19;
                  _tmpAlertCode_19 = _cursor.getInt(_cursorIndexOfAlertCode_19);
                  _tmpSecondAlert.setAlertCode(_tmpAlertCode_19);
                  final int _tmpCount_19;
                  _tmpCount_19 = _cursor.getInt(_cursorIndexOfCount_19);
                  _tmpSecondAlert.setCount(_tmpCount_19);
                } else {
                  _tmpSecondAlert = null;
                }
                final AlertStats _tmpThirdAlert;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20))) {
                  _tmpThirdAlert = new AlertStats();
                  final int _tmpAlertCode_20;
                  _tmpAlertCode_20 = _cursor.getInt(_cursorIndexOfAlertCode_20);
                  _tmpThirdAlert.setAlertCode(_tmpAlertCode_20);
                  final int _tmpCount_20;
                  _tmpCount_20 = _cursor.getInt(_cursorIndexOfCount_20);
                  _tmpThirdAlert.setCount(_tmpCount_20);
                } else {
                  _tmpThirdAlert = null;
                }
                _tmpTopAlerts = new AlertStatsCollection();
                _tmpTopAlerts.setIntersectionStats(_tmpIntersectionStats);
                _tmpTopAlerts.setPedestrianCrossingStats(_tmpPedestrianCrossingStats);
                _tmpTopAlerts.setWindingRoadStats(_tmpWindingRoadStats);
                _tmpTopAlerts.setSchoolZoneStats(_tmpSchoolZoneStats);
                _tmpTopAlerts.setLaneMergeStats(_tmpLaneMergeStats);
                _tmpTopAlerts.setAnimalStats(_tmpAnimalStats);
                _tmpTopAlerts.setTrafficLightStats(_tmpTrafficLightStats);
                _tmpTopAlerts.setRailwayCrossingStats(_tmpRailwayCrossingStats);
                _tmpTopAlerts.setTramwayCrossingStats(_tmpTramwayCrossingStats);
                _tmpTopAlerts.setNarrowRoadStats(_tmpNarrowRoadStats);
                _tmpTopAlerts.setCurveStats(_tmpCurveStats);
                _tmpTopAlerts.setStopSignStats(_tmpStopSignStats);
                _tmpTopAlerts.setNoOvertakingTrucksStats(_tmpNoOvertakingTrucksStats);
                _tmpTopAlerts.setNoOvertakingStats(_tmpNoOvertakingStats);
                _tmpTopAlerts.setHillDownwardsStats(_tmpHillDownwardsStats);
                _tmpTopAlerts.setHillStats(_tmpHillStats);
                _tmpTopAlerts.setHillUpwardsStats(_tmpHillUpwardsStats);
                _tmpTopAlerts.setYieldStats(_tmpYieldStats);
                _tmpTopAlerts.setFirstAlert(_tmpFirstAlert);
                _tmpTopAlerts.setSecondAlert(_tmpSecondAlert);
                _tmpTopAlerts.setThirdAlert(_tmpThirdAlert);
              } else {
                _tmpTopAlerts = null;
              }
              final HarshEventsCollection _tmpHarshEvents;
              if (!(_cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents))) {
                _tmpHarshEvents = new HarshEventsCollection();
                _tmpHarshEvents.harshAccelerationEvents = _cursor.getInt(_cursorIndexOfHarshAccelerationEvents);
                _tmpHarshEvents.harshBrakeEvents = _cursor.getInt(_cursorIndexOfHarshBrakeEvents);
                _tmpHarshEvents.harshCorneringEvents = _cursor.getInt(_cursorIndexOfHarshCorneringEvents);
              } else {
                _tmpHarshEvents = null;
              }
              final HardwareSingleScore _tmpHardwareSingleScore;
              if (!(_cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
                _tmpHardwareSingleScore = new HardwareSingleScore();
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                  _tmpHardwareSingleScore.eventType = null;
                } else {
                  _tmpHardwareSingleScore.eventType = _cursor.getString(_cursorIndexOfEventType);
                }
                _tmpHardwareSingleScore.value = _cursor.getDouble(_cursorIndexOfValue);
              } else {
                _tmpHardwareSingleScore = null;
              }
              _tmpScores = new Score();
              _tmpScores.riskAlertCount = _cursor.getInt(_cursorIndexOfRiskAlertCount);
              _tmpScores.distractionCount = _cursor.getInt(_cursorIndexOfDistractionCount);
              _tmpScores.fatigueDurationMinutes = _cursor.getInt(_cursorIndexOfFatigueDurationMinutes);
              _tmpScores.valtarioGradePercent = _cursor.getFloat(_cursorIndexOfValtarioGradePercent);
              _tmpScores.timePercentSpeeding = _cursor.getFloat(_cursorIndexOfTimePercentSpeeding);
              _tmpScores.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount);
              _tmpScores.harshBrakeEventCount = _cursor.getInt(_cursorIndexOfHarshBrakeEventCount);
              _tmpScores.ecoEvents = _cursor.getInt(_cursorIndexOfEcoEvents);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfHardwarePillars)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfHardwarePillars);
              }
              _tmpScores.hardwarePillars = Converters.parsePillars(_tmp);
              if (_cursor.isNull(_cursorIndexOfSmithSingleScore)) {
                _tmpScores.smithSingleScore = null;
              } else {
                _tmpScores.smithSingleScore = _cursor.getDouble(_cursorIndexOfSmithSingleScore);
              }
              _tmpScores.topAlerts = _tmpTopAlerts;
              _tmpScores.harshEvents = _tmpHarshEvents;
              _tmpScores.hardwareSingleScore = _tmpHardwareSingleScore;
            } else {
              _tmpScores = null;
            }
            final EventSummary _tmpEventSummary;
            if (!(_cursor.isNull(_cursorIndexOfStartTimestamp_1) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfSafeMiles) && _cursor.isNull(_cursorIndexOfSafeKMs) && _cursor.isNull(_cursorIndexOfBrightMilesAwarded) && _cursor.isNull(_cursorIndexOfStartAddress) && _cursor.isNull(_cursorIndexOfEndAddress) && _cursor.isNull(_cursorIndexOfDisplayStartAddress) && _cursor.isNull(_cursorIndexOfDisplayEndAddress) && _cursor.isNull(_cursorIndexOfDrivingEventCount) && _cursor.isNull(_cursorIndexOfDistractionEventCount) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount_1) && _cursor.isNull(_cursorIndexOfOverSpeedingEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexGreenAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexAmberAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexRedAlertCount) && _cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
              final EventSummaryEnvironment _tmpEnvironment;
              if (!(_cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                final EventSummaryEnvironmentItem _tmpUrban;
                if (!(_cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh))) {
                  final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem;
                  if (!(_cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh))) {
                    _tmpSpeedingMagnitudeItem = new SpeedingMagnitudeItem();
                    _tmpSpeedingMagnitudeItem.low = _cursor.getFloat(_cursorIndexOfLow);
                    _tmpSpeedingMagnitudeItem.medium = _cursor.getFloat(_cursorIndexOfMedium);
                    _tmpSpeedingMagnitudeItem.high = _cursor.getFloat(_cursorIndexOfHigh);
                  } else {
                    _tmpSpeedingMagnitudeItem = null;
                  }
                  _tmpUrban = new EventSummaryEnvironmentItem();
                  _tmpUrban.duration = _cursor.getLong(_cursorIndexOfDuration);
                  _tmpUrban.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem;
                } else {
                  _tmpUrban = null;
                }
                final EventSummaryEnvironmentItem _tmpExtraUrban;
                if (!(_cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1))) {
                  final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_1;
                  if (!(_cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1))) {
                    _tmpSpeedingMagnitudeItem_1 = new SpeedingMagnitudeItem();
                    _tmpSpeedingMagnitudeItem_1.low = _cursor.getFloat(_cursorIndexOfLow_1);
                    _tmpSpeedingMagnitudeItem_1.medium = _cursor.getFloat(_cursorIndexOfMedium_1);
                    _tmpSpeedingMagnitudeItem_1.high = _cursor.getFloat(_cursorIndexOfHigh_1);
                  } else {
                    _tmpSpeedingMagnitudeItem_1 = null;
                  }
                  _tmpExtraUrban = new EventSummaryEnvironmentItem();
                  _tmpExtraUrban.duration = _cursor.getLong(_cursorIndexOfDuration_1);
                  _tmpExtraUrban.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem_1;
                } else {
                  _tmpExtraUrban = null;
                }
                final EventSummaryEnvironmentItem _tmpMotorway;
                if (!(_cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                  final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_2;
                  if (!(_cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                    _tmpSpeedingMagnitudeItem_2 = new SpeedingMagnitudeItem();
                    _tmpSpeedingMagnitudeItem_2.low = _cursor.getFloat(_cursorIndexOfLow_2);
                    _tmpSpeedingMagnitudeItem_2.medium = _cursor.getFloat(_cursorIndexOfMedium_2);
                    _tmpSpeedingMagnitudeItem_2.high = _cursor.getFloat(_cursorIndexOfHigh_2);
                  } else {
                    _tmpSpeedingMagnitudeItem_2 = null;
                  }
                  _tmpMotorway = new EventSummaryEnvironmentItem();
                  _tmpMotorway.duration = _cursor.getLong(_cursorIndexOfDuration_2);
                  _tmpMotorway.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem_2;
                } else {
                  _tmpMotorway = null;
                }
                _tmpEnvironment = new EventSummaryEnvironment();
                if (_cursor.isNull(_cursorIndexOfOverall)) {
                  _tmpEnvironment.overall = null;
                } else {
                  _tmpEnvironment.overall = _cursor.getString(_cursorIndexOfOverall);
                }
                _tmpEnvironment.urban = _tmpUrban;
                _tmpEnvironment.extraUrban = _tmpExtraUrban;
                _tmpEnvironment.motorway = _tmpMotorway;
              } else {
                _tmpEnvironment = null;
              }
              final EventLocation _tmpStartLocation;
              if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp))) {
                _tmpStartLocation = new EventLocation();
                _tmpStartLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _tmpStartLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
                _tmpStartLocation.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              } else {
                _tmpStartLocation = null;
              }
              final EventLocation _tmpFinishLocation;
              if (!(_cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
                _tmpFinishLocation = new EventLocation();
                _tmpFinishLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude_1);
                _tmpFinishLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude_1);
                _tmpFinishLocation.timestamp = _cursor.getLong(_cursorIndexOfTimestamp_1);
              } else {
                _tmpFinishLocation = null;
              }
              _tmpEventSummary = new EventSummary();
              _tmpEventSummary.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp_1);
              _tmpEventSummary.endTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
              _tmpEventSummary.totalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
              _tmpEventSummary.safeMiles = _cursor.getDouble(_cursorIndexOfSafeMiles);
              _tmpEventSummary.safeKMs = _cursor.getDouble(_cursorIndexOfSafeKMs);
              _tmpEventSummary.brightMilesAwarded = _cursor.getLong(_cursorIndexOfBrightMilesAwarded);
              if (_cursor.isNull(_cursorIndexOfStartAddress)) {
                _tmpEventSummary.startAddress = null;
              } else {
                _tmpEventSummary.startAddress = _cursor.getString(_cursorIndexOfStartAddress);
              }
              if (_cursor.isNull(_cursorIndexOfEndAddress)) {
                _tmpEventSummary.endAddress = null;
              } else {
                _tmpEventSummary.endAddress = _cursor.getString(_cursorIndexOfEndAddress);
              }
              if (_cursor.isNull(_cursorIndexOfDisplayStartAddress)) {
                _tmpEventSummary.displayStartAddress = null;
              } else {
                _tmpEventSummary.displayStartAddress = _cursor.getString(_cursorIndexOfDisplayStartAddress);
              }
              if (_cursor.isNull(_cursorIndexOfDisplayEndAddress)) {
                _tmpEventSummary.displayEndAddress = null;
              } else {
                _tmpEventSummary.displayEndAddress = _cursor.getString(_cursorIndexOfDisplayEndAddress);
              }
              _tmpEventSummary.drivingEventCount = _cursor.getInt(_cursorIndexOfDrivingEventCount);
              _tmpEventSummary.distractionEventCount = _cursor.getInt(_cursorIndexOfDistractionEventCount);
              _tmpEventSummary.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount_1);
              _tmpEventSummary.overSpeedingEventCount = _cursor.getInt(_cursorIndexOfOverSpeedingEventCount);
              _tmpEventSummary.safetyNexEventCount = _cursor.getInt(_cursorIndexOfSafetyNexEventCount);
              _tmpEventSummary.safetyNexAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexAlertCount);
              _tmpEventSummary.safetyNexGreenAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexGreenAlertCount);
              _tmpEventSummary.safetyNexAmberAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexAmberAlertCount);
              _tmpEventSummary.safetyNexRedAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexRedAlertCount);
              _tmpEventSummary.environment = _tmpEnvironment;
              _tmpEventSummary.startLocation = _tmpStartLocation;
              _tmpEventSummary.finishLocation = _tmpFinishLocation;
            } else {
              _tmpEventSummary = null;
            }
            final GpsProfile _tmpGpsProfile;
            if (!(_cursor.isNull(_cursorIndexOfHasLowAccuracy) && _cursor.isNull(_cursorIndexOfLowAccuracyGpsEventCount) && _cursor.isNull(_cursorIndexOfJourneyLocationAccuracyThreshold) && _cursor.isNull(_cursorIndexOfJourneyLowAccuracyPercentageThreshold) && _cursor.isNull(_cursorIndexOfJourneyNoGpsPercentageThreshold) && _cursor.isNull(_cursorIndexOfGpsTurnedOn))) {
              _tmpGpsProfile = new GpsProfile();
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasLowAccuracy);
              _tmpGpsProfile.hasLowAccuracy = _tmp_1 != 0;
              _tmpGpsProfile.lowAccuracyGpsEventCount = _cursor.getInt(_cursorIndexOfLowAccuracyGpsEventCount);
              _tmpGpsProfile.journeyLocationAccuracyThreshold = _cursor.getFloat(_cursorIndexOfJourneyLocationAccuracyThreshold);
              _tmpGpsProfile.journeyLowAccuracyPercentageThreshold = _cursor.getFloat(_cursorIndexOfJourneyLowAccuracyPercentageThreshold);
              _tmpGpsProfile.journeyNoGpsPercentageThreshold = _cursor.getFloat(_cursorIndexOfJourneyNoGpsPercentageThreshold);
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfGpsTurnedOn);
              _tmpGpsProfile.gpsTurnedOn = _tmp_2 != 0;
            } else {
              _tmpGpsProfile = null;
            }
            final CustomEventSummary _tmpCustomEventSummary;
            if (!(_cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfFinishAddress) && _cursor.isNull(_cursorIndexOfFinishTimestamp) && _cursor.isNull(_cursorIndexOfNotes_1) && _cursor.isNull(_cursorIndexOfStartAddress_1) && _cursor.isNull(_cursorIndexOfStartTimestamp_2))) {
              _tmpCustomEventSummary = new CustomEventSummary();
              if (_cursor.isNull(_cursorIndexOfDistance)) {
                _tmpCustomEventSummary.distance = null;
              } else {
                _tmpCustomEventSummary.distance = _cursor.getDouble(_cursorIndexOfDistance);
              }
              if (_cursor.isNull(_cursorIndexOfFinishAddress)) {
                _tmpCustomEventSummary.finishAddress = null;
              } else {
                _tmpCustomEventSummary.finishAddress = _cursor.getString(_cursorIndexOfFinishAddress);
              }
              _tmpCustomEventSummary.finishTimestamp = _cursor.getLong(_cursorIndexOfFinishTimestamp);
              if (_cursor.isNull(_cursorIndexOfNotes_1)) {
                _tmpCustomEventSummary.notes = null;
              } else {
                _tmpCustomEventSummary.notes = _cursor.getString(_cursorIndexOfNotes_1);
              }
              if (_cursor.isNull(_cursorIndexOfStartAddress_1)) {
                _tmpCustomEventSummary.startAddress = null;
              } else {
                _tmpCustomEventSummary.startAddress = _cursor.getString(_cursorIndexOfStartAddress_1);
              }
              _tmpCustomEventSummary.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp_2);
            } else {
              _tmpCustomEventSummary = null;
            }
            _result = new DrivingSessionEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _result.userId = null;
            } else {
              _result.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfUserFleetId)) {
              _result.userFleetId = null;
            } else {
              _result.userFleetId = _cursor.getString(_cursorIndexOfUserFleetId);
            }
            if (_cursor.isNull(_cursorIndexOfUserVehicleId)) {
              _result.userVehicleId = null;
            } else {
              _result.userVehicleId = _cursor.getString(_cursorIndexOfUserVehicleId);
            }
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _result.userEmail = null;
            } else {
              _result.userEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            _result.appVersionCode = _cursor.getInt(_cursorIndexOfAppVersionCode);
            if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
              _result.appVersionName = null;
            } else {
              _result.appVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
            }
            if (_cursor.isNull(_cursorIndexOfAndroidVersionRelease)) {
              _result.androidVersionRelease = null;
            } else {
              _result.androidVersionRelease = _cursor.getString(_cursorIndexOfAndroidVersionRelease);
            }
            _result.androidVersionNumber = _cursor.getInt(_cursorIndexOfAndroidVersionNumber);
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _result.deviceName = null;
            } else {
              _result.deviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPeriodicLocations)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPeriodicLocations);
            }
            _result.periodicLocations = Converters.parsePeriodicLocations(_tmp_3);
            if (_cursor.isNull(_cursorIndexOfMapsMode)) {
              _result.mapsMode = null;
            } else {
              _result.mapsMode = _cursor.getString(_cursorIndexOfMapsMode);
            }
            _result.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            _result.stopTimestamp = _cursor.getLong(_cursorIndexOfStopTimestamp);
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _result.timezone = null;
            } else {
              _result.timezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            if (_cursor.isNull(_cursorIndexOfTransportType)) {
              _result.transportType = null;
            } else {
              _result.transportType = _cursor.getString(_cursorIndexOfTransportType);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _result.type = null;
            } else {
              _result.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _result.mode = null;
            } else {
              _result.mode = _cursor.getString(_cursorIndexOfMode);
            }
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _result.origin = null;
            } else {
              _result.origin = _cursor.getString(_cursorIndexOfOrigin);
            }
            if (_cursor.isNull(_cursorIndexOfClassificationMethod)) {
              _result.classificationMethod = null;
            } else {
              _result.classificationMethod = _cursor.getString(_cursorIndexOfClassificationMethod);
            }
            _result.deviceStartTimestamp = _cursor.getLong(_cursorIndexOfDeviceStartTimestamp);
            _result.pendingStopTimestamp = _cursor.getLong(_cursorIndexOfPendingStopTimestamp);
            _result.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBluetoothJourneyStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfBluetoothJourneyStatus);
            }
            _result.bluetoothJourneyStatus = Converters.parseBluetoothJourneyStatus(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfMissedTrip)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMissedTrip);
            }
            _result.missedTrip = Converters.parseMissedTrip(_tmp_5);
            _result.startTrigger = _tmpStartTrigger;
            _result.endTrigger = _tmpEndTrigger;
            _result.purpose = _tmpPurpose;
            _result.startBatteryInfo = _tmpStartBatteryInfo;
            _result.endBatteryInfo = _tmpEndBatteryInfo;
            _result.statDisplay = _tmpStatDisplay;
            _result.scores = _tmpScores;
            _result.eventSummary = _tmpEventSummary;
            _result.gpsProfile = _tmpGpsProfile;
            _result.customEventSummary = _tmpCustomEventSummary;
          } else {
            _result = null;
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

  @Override
  public LiveData<List<DrivingSessionEntity>> getSessionsBetween(final long startTime,
      final long endTime) {
    final String _sql = "SELECT * FROM driving_session WHERE start_timestamp >= ? AND start_timestamp <= ? ORDER BY start_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    return __db.getInvalidationTracker().createLiveData(new String[] {"driving_session"}, false, new Callable<List<DrivingSessionEntity>>() {
      @Override
      @Nullable
      public List<DrivingSessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUserFleetId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_fleet_id");
          final int _cursorIndexOfUserVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_vehicle_id");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
          final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_name");
          final int _cursorIndexOfAndroidVersionRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_release");
          final int _cursorIndexOfAndroidVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_number");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfPeriodicLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "periodic_locations");
          final int _cursorIndexOfMapsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "maps_mode");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
          final int _cursorIndexOfStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_timestamp");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfClassificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationMethod");
          final int _cursorIndexOfDeviceStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_start_timestamp");
          final int _cursorIndexOfPendingStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_stop_timestamp");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfBluetoothJourneyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_status");
          final int _cursorIndexOfMissedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "missedTrip");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_type");
          final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_confidence");
          final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_activity");
          final int _cursorIndexOfPreviousActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_previous_activity");
          final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_type");
          final int _cursorIndexOfConfidence_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_confidence");
          final int _cursorIndexOfActivity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_activity");
          final int _cursorIndexOfPreviousActivity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_previous_activity");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_created");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_edited");
          final int _cursorIndexOfType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_type");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_notes");
          final int _cursorIndexOfRawLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_raw_level");
          final int _cursorIndexOfBatteryScale = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_battery_scale");
          final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_battery_level");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_status_code");
          final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_status_description");
          final int _cursorIndexOfRawLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_raw_level");
          final int _cursorIndexOfBatteryScale_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_battery_scale");
          final int _cursorIndexOfBatteryLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_battery_level");
          final int _cursorIndexOfStatusCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_status_code");
          final int _cursorIndexOfStatusDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_status_description");
          final int _cursorIndexOfFRiskHistogram0020 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram0020");
          final int _cursorIndexOfFRiskHistogram2040 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram2040");
          final int _cursorIndexOfFRiskHistogram4060 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram4060");
          final int _cursorIndexOfFRiskHistogram6080 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram6080");
          final int _cursorIndexOfFRiskHistogram80100 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram80100");
          final int _cursorIndexOfFTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "fTotalDistance");
          final int _cursorIndexOfFTotaltimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "fTotaltimeSec");
          final int _cursorIndexOfLAbsStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lAbsStartTime");
          final int _cursorIndexOfLAbsEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lAbsEndTime");
          final int _cursorIndexOfUserGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "userGrade");
          final int _cursorIndexOfRiskAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_riskAlertCount");
          final int _cursorIndexOfDistractionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_distractionCount");
          final int _cursorIndexOfFatigueDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_fatigueDurationMinutes");
          final int _cursorIndexOfValtarioGradePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_valtarioGradePercent");
          final int _cursorIndexOfTimePercentSpeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_timePercentSpeeding");
          final int _cursorIndexOfHarshAccelerationEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshAccelerationEventCount");
          final int _cursorIndexOfHarshBrakeEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshBrakeEventCount");
          final int _cursorIndexOfEcoEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_ecoEvents");
          final int _cursorIndexOfHardwarePillars = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_pillars");
          final int _cursorIndexOfSmithSingleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_smithSingleScore");
          final int _cursorIndexOfAlertCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_intersection_alertCode");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_intersection_count");
          final int _cursorIndexOfAlertCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_pedestrian_crossing_alertCode");
          final int _cursorIndexOfCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_pedestrian_crossing_count");
          final int _cursorIndexOfAlertCode_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_winding_road_alertCode");
          final int _cursorIndexOfCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_winding_road_count");
          final int _cursorIndexOfAlertCode_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_school_zone_alertCode");
          final int _cursorIndexOfCount_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_school_zone_count");
          final int _cursorIndexOfAlertCode_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_lane_merge_alertCode");
          final int _cursorIndexOfCount_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_lane_merge_count");
          final int _cursorIndexOfAlertCode_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_animal_alertCode");
          final int _cursorIndexOfCount_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_animal_count");
          final int _cursorIndexOfAlertCode_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_traffic_light_alertCode");
          final int _cursorIndexOfCount_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_traffic_light_count");
          final int _cursorIndexOfAlertCode_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_railway_crossing_alertCode");
          final int _cursorIndexOfCount_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_railway_crossing_count");
          final int _cursorIndexOfAlertCode_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_tramway_crossing_alertCode");
          final int _cursorIndexOfCount_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_tramway_crossing_count");
          final int _cursorIndexOfAlertCode_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_narrow_road_alertCode");
          final int _cursorIndexOfCount_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_narrow_road_count");
          final int _cursorIndexOfAlertCode_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_curve_alertCode");
          final int _cursorIndexOfCount_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_curve_count");
          final int _cursorIndexOfAlertCode_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_stop_sign_alertCode");
          final int _cursorIndexOfCount_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_stop_sign_count");
          final int _cursorIndexOfAlertCode_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_trucks_alertCode");
          final int _cursorIndexOfCount_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_trucks_count");
          final int _cursorIndexOfAlertCode_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_alertCode");
          final int _cursorIndexOfCount_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_count");
          final int _cursorIndexOfAlertCode_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_downward_alertCode");
          final int _cursorIndexOfCount_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_downward_count");
          final int _cursorIndexOfAlertCode_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_alertCode");
          final int _cursorIndexOfCount_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_count");
          final int _cursorIndexOfAlertCode_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_upward_alertCode");
          final int _cursorIndexOfCount_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_upward_count");
          final int _cursorIndexOfAlertCode_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_yield_alertCode");
          final int _cursorIndexOfCount_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_yield_count");
          final int _cursorIndexOfAlertCode_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_first_alert_alertCode");
          final int _cursorIndexOfCount_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_first_alert_count");
          final int _cursorIndexOfAlertCode_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_second_alert_alertCode");
          final int _cursorIndexOfCount_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_second_alert_count");
          final int _cursorIndexOfAlertCode_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_third_alert_alertCode");
          final int _cursorIndexOfCount_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_third_alert_count");
          final int _cursorIndexOfHarshAccelerationEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshAccelerationEvents");
          final int _cursorIndexOfHarshBrakeEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshBrakeEvents");
          final int _cursorIndexOfHarshCorneringEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshCorneringEvents");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_single_score_eventType");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_single_score_value");
          final int _cursorIndexOfStartTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystartTimestamp");
          final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryendTimestamp");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "summarytotalDistance");
          final int _cursorIndexOfSafeMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafeMiles");
          final int _cursorIndexOfSafeKMs = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafeKMs");
          final int _cursorIndexOfBrightMilesAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "summarybrightMilesAwarded");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystartAddress");
          final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryendAddress");
          final int _cursorIndexOfDisplayStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydisplayStartAddress");
          final int _cursorIndexOfDisplayEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydisplayEndAddress");
          final int _cursorIndexOfDrivingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydrivingEventCount");
          final int _cursorIndexOfDistractionEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydistractionEventCount");
          final int _cursorIndexOfHarshAccelerationEventCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryharshAccelerationEventCount");
          final int _cursorIndexOfOverSpeedingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryoverSpeedingEventCount");
          final int _cursorIndexOfSafetyNexEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexEventCount");
          final int _cursorIndexOfSafetyNexAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexAlertCount");
          final int _cursorIndexOfSafetyNexGreenAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexGreenAlertCount");
          final int _cursorIndexOfSafetyNexAmberAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexAmberAlertCount");
          final int _cursorIndexOfSafetyNexRedAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexRedAlertCount");
          final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_overall");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_duration");
          final int _cursorIndexOfLow = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_low");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_medium");
          final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_high");
          final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_duration");
          final int _cursorIndexOfLow_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_low");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_medium");
          final int _cursorIndexOfHigh_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_high");
          final int _cursorIndexOfDuration_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_duration");
          final int _cursorIndexOfLow_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_low");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_medium");
          final int _cursorIndexOfHigh_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_high");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_longitude");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_timestamp");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_latitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_longitude");
          final int _cursorIndexOfTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_timestamp");
          final int _cursorIndexOfHasLowAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLowAccuracy");
          final int _cursorIndexOfLowAccuracyGpsEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lowAccuracyGpsEventCount");
          final int _cursorIndexOfJourneyLocationAccuracyThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyLocationAccuracyThreshold");
          final int _cursorIndexOfJourneyLowAccuracyPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyLowAccuracyPercentageThreshold");
          final int _cursorIndexOfJourneyNoGpsPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyNoGpsPercentageThreshold");
          final int _cursorIndexOfGpsTurnedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTurnedOn");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_distance");
          final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishAddress");
          final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishTimestamp");
          final int _cursorIndexOfNotes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_notes");
          final int _cursorIndexOfStartAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startAddress");
          final int _cursorIndexOfStartTimestamp_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startTimestamp");
          final List<DrivingSessionEntity> _result = new ArrayList<DrivingSessionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DrivingSessionEntity _item;
            final DrivingTrigger _tmpStartTrigger;
            if (!(_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfConfidence) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfPreviousActivity))) {
              _tmpStartTrigger = new DrivingTrigger();
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType_1)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType_1);
              }
              _tmpStartTrigger.setType(_tmpType);
              final int _tmpConfidence;
              _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
              _tmpStartTrigger.setConfidence(_tmpConfidence);
              final String _tmpActivity;
              if (_cursor.isNull(_cursorIndexOfActivity)) {
                _tmpActivity = null;
              } else {
                _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
              }
              _tmpStartTrigger.setActivity(_tmpActivity);
              final String _tmpPreviousActivity;
              if (_cursor.isNull(_cursorIndexOfPreviousActivity)) {
                _tmpPreviousActivity = null;
              } else {
                _tmpPreviousActivity = _cursor.getString(_cursorIndexOfPreviousActivity);
              }
              _tmpStartTrigger.setPreviousActivity(_tmpPreviousActivity);
            } else {
              _tmpStartTrigger = null;
            }
            final DrivingTrigger _tmpEndTrigger;
            if (!(_cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfConfidence_1) && _cursor.isNull(_cursorIndexOfActivity_1) && _cursor.isNull(_cursorIndexOfPreviousActivity_1))) {
              _tmpEndTrigger = new DrivingTrigger();
              final String _tmpType_1;
              if (_cursor.isNull(_cursorIndexOfType_2)) {
                _tmpType_1 = null;
              } else {
                _tmpType_1 = _cursor.getString(_cursorIndexOfType_2);
              }
              _tmpEndTrigger.setType(_tmpType_1);
              final int _tmpConfidence_1;
              _tmpConfidence_1 = _cursor.getInt(_cursorIndexOfConfidence_1);
              _tmpEndTrigger.setConfidence(_tmpConfidence_1);
              final String _tmpActivity_1;
              if (_cursor.isNull(_cursorIndexOfActivity_1)) {
                _tmpActivity_1 = null;
              } else {
                _tmpActivity_1 = _cursor.getString(_cursorIndexOfActivity_1);
              }
              _tmpEndTrigger.setActivity(_tmpActivity_1);
              final String _tmpPreviousActivity_1;
              if (_cursor.isNull(_cursorIndexOfPreviousActivity_1)) {
                _tmpPreviousActivity_1 = null;
              } else {
                _tmpPreviousActivity_1 = _cursor.getString(_cursorIndexOfPreviousActivity_1);
              }
              _tmpEndTrigger.setPreviousActivity(_tmpPreviousActivity_1);
            } else {
              _tmpEndTrigger = null;
            }
            final TripPurpose _tmpPurpose;
            if (!(_cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfEdited) && _cursor.isNull(_cursorIndexOfType_3) && _cursor.isNull(_cursorIndexOfNotes))) {
              _tmpPurpose = new TripPurpose();
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              _tmpPurpose.setCreated(_tmpCreated);
              final long _tmpEdited;
              _tmpEdited = _cursor.getLong(_cursorIndexOfEdited);
              _tmpPurpose.setEdited(_tmpEdited);
              final String _tmpType_2;
              if (_cursor.isNull(_cursorIndexOfType_3)) {
                _tmpType_2 = null;
              } else {
                _tmpType_2 = _cursor.getString(_cursorIndexOfType_3);
              }
              _tmpPurpose.setType(_tmpType_2);
              final String _tmpNotes;
              if (_cursor.isNull(_cursorIndexOfNotes)) {
                _tmpNotes = null;
              } else {
                _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
              }
              _tmpPurpose.setNotes(_tmpNotes);
            } else {
              _tmpPurpose = null;
            }
            final BatteryInfo _tmpStartBatteryInfo;
            if (!(_cursor.isNull(_cursorIndexOfRawLevel) && _cursor.isNull(_cursorIndexOfBatteryScale) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfStatusDescription))) {
              _tmpStartBatteryInfo = new BatteryInfo();
              _tmpStartBatteryInfo.rawLevel = _cursor.getInt(_cursorIndexOfRawLevel);
              _tmpStartBatteryInfo.batteryScale = _cursor.getDouble(_cursorIndexOfBatteryScale);
              _tmpStartBatteryInfo.batteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel);
              _tmpStartBatteryInfo.statusCode = _cursor.getInt(_cursorIndexOfStatusCode);
              if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
                _tmpStartBatteryInfo.statusDescription = null;
              } else {
                _tmpStartBatteryInfo.statusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
              }
            } else {
              _tmpStartBatteryInfo = null;
            }
            final BatteryInfo _tmpEndBatteryInfo;
            if (!(_cursor.isNull(_cursorIndexOfRawLevel_1) && _cursor.isNull(_cursorIndexOfBatteryScale_1) && _cursor.isNull(_cursorIndexOfBatteryLevel_1) && _cursor.isNull(_cursorIndexOfStatusCode_1) && _cursor.isNull(_cursorIndexOfStatusDescription_1))) {
              _tmpEndBatteryInfo = new BatteryInfo();
              _tmpEndBatteryInfo.rawLevel = _cursor.getInt(_cursorIndexOfRawLevel_1);
              _tmpEndBatteryInfo.batteryScale = _cursor.getDouble(_cursorIndexOfBatteryScale_1);
              _tmpEndBatteryInfo.batteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel_1);
              _tmpEndBatteryInfo.statusCode = _cursor.getInt(_cursorIndexOfStatusCode_1);
              if (_cursor.isNull(_cursorIndexOfStatusDescription_1)) {
                _tmpEndBatteryInfo.statusDescription = null;
              } else {
                _tmpEndBatteryInfo.statusDescription = _cursor.getString(_cursorIndexOfStatusDescription_1);
              }
            } else {
              _tmpEndBatteryInfo = null;
            }
            final TripStatistics _tmpStatDisplay;
            if (!(_cursor.isNull(_cursorIndexOfFRiskHistogram0020) && _cursor.isNull(_cursorIndexOfFRiskHistogram2040) && _cursor.isNull(_cursorIndexOfFRiskHistogram4060) && _cursor.isNull(_cursorIndexOfFRiskHistogram6080) && _cursor.isNull(_cursorIndexOfFRiskHistogram80100) && _cursor.isNull(_cursorIndexOfFTotalDistance) && _cursor.isNull(_cursorIndexOfFTotaltimeSec) && _cursor.isNull(_cursorIndexOfLAbsStartTime) && _cursor.isNull(_cursorIndexOfLAbsEndTime) && _cursor.isNull(_cursorIndexOfUserGrade))) {
              _tmpStatDisplay = new TripStatistics();
              _tmpStatDisplay.fRiskHistogram0020 = _cursor.getFloat(_cursorIndexOfFRiskHistogram0020);
              _tmpStatDisplay.fRiskHistogram2040 = _cursor.getFloat(_cursorIndexOfFRiskHistogram2040);
              _tmpStatDisplay.fRiskHistogram4060 = _cursor.getFloat(_cursorIndexOfFRiskHistogram4060);
              _tmpStatDisplay.fRiskHistogram6080 = _cursor.getFloat(_cursorIndexOfFRiskHistogram6080);
              _tmpStatDisplay.fRiskHistogram80100 = _cursor.getFloat(_cursorIndexOfFRiskHistogram80100);
              _tmpStatDisplay.fTotalDistance = _cursor.getFloat(_cursorIndexOfFTotalDistance);
              _tmpStatDisplay.fTotaltimeSec = _cursor.getFloat(_cursorIndexOfFTotaltimeSec);
              _tmpStatDisplay.lAbsStartTime = _cursor.getLong(_cursorIndexOfLAbsStartTime);
              _tmpStatDisplay.lAbsEndTime = _cursor.getLong(_cursorIndexOfLAbsEndTime);
              _tmpStatDisplay.userGrade = _cursor.getFloat(_cursorIndexOfUserGrade);
            } else {
              _tmpStatDisplay = null;
            }
            final Score _tmpScores;
            if (!(_cursor.isNull(_cursorIndexOfRiskAlertCount) && _cursor.isNull(_cursorIndexOfDistractionCount) && _cursor.isNull(_cursorIndexOfFatigueDurationMinutes) && _cursor.isNull(_cursorIndexOfValtarioGradePercent) && _cursor.isNull(_cursorIndexOfTimePercentSpeeding) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount) && _cursor.isNull(_cursorIndexOfHarshBrakeEventCount) && _cursor.isNull(_cursorIndexOfEcoEvents) && _cursor.isNull(_cursorIndexOfHardwarePillars) && _cursor.isNull(_cursorIndexOfSmithSingleScore) && _cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20) && _cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
              final AlertStatsCollection _tmpTopAlerts;
              if (!(_cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20))) {
                final AlertStats _tmpIntersectionStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount))) {
                  _tmpIntersectionStats = new AlertStats();
                  final int _tmpAlertCode;
                  _tmpAlertCode = _cursor.getInt(_cursorIndexOfAlertCode);
                  _tmpIntersectionStats.setAlertCode(_tmpAlertCode);
                  final int _tmpCount;
                  _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                  _tmpIntersectionStats.setCount(_tmpCount);
                } else {
                  _tmpIntersectionStats = null;
                }
                final AlertStats _tmpPedestrianCrossingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1))) {
                  _tmpPedestrianCrossingStats = new AlertStats();
                  final int _tmpAlertCode_1;
                  _tmpAlertCode_1 = _cursor.getInt(_cursorIndexOfAlertCode_1);
                  _tmpPedestrianCrossingStats.setAlertCode(_tmpAlertCode_1);
                  final int _tmpCount_1;
                  _tmpCount_1 = _cursor.getInt(_cursorIndexOfCount_1);
                  _tmpPedestrianCrossingStats.setCount(_tmpCount_1);
                } else {
                  _tmpPedestrianCrossingStats = null;
                }
                final AlertStats _tmpWindingRoadStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2))) {
                  _tmpWindingRoadStats = new AlertStats();
                  final int _tmpAlertCode_2;
                  _tmpAlertCode_2 = _cursor.getInt(_cursorIndexOfAlertCode_2);
                  _tmpWindingRoadStats.setAlertCode(_tmpAlertCode_2);
                  final int _tmpCount_2;
                  _tmpCount_2 = _cursor.getInt(_cursorIndexOfCount_2);
                  _tmpWindingRoadStats.setCount(_tmpCount_2);
                } else {
                  _tmpWindingRoadStats = null;
                }
                final AlertStats _tmpSchoolZoneStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3))) {
                  _tmpSchoolZoneStats = new AlertStats();
                  final int _tmpAlertCode_3;
                  _tmpAlertCode_3 = _cursor.getInt(_cursorIndexOfAlertCode_3);
                  _tmpSchoolZoneStats.setAlertCode(_tmpAlertCode_3);
                  final int _tmpCount_3;
                  _tmpCount_3 = _cursor.getInt(_cursorIndexOfCount_3);
                  _tmpSchoolZoneStats.setCount(_tmpCount_3);
                } else {
                  _tmpSchoolZoneStats = null;
                }
                final AlertStats _tmpLaneMergeStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4))) {
                  _tmpLaneMergeStats = new AlertStats();
                  final int _tmpAlertCode_4;
                  _tmpAlertCode_4 = _cursor.getInt(_cursorIndexOfAlertCode_4);
                  _tmpLaneMergeStats.setAlertCode(_tmpAlertCode_4);
                  final int _tmpCount_4;
                  _tmpCount_4 = _cursor.getInt(_cursorIndexOfCount_4);
                  _tmpLaneMergeStats.setCount(_tmpCount_4);
                } else {
                  _tmpLaneMergeStats = null;
                }
                final AlertStats _tmpAnimalStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5))) {
                  _tmpAnimalStats = new AlertStats();
                  final int _tmpAlertCode_5;
                  _tmpAlertCode_5 = _cursor.getInt(_cursorIndexOfAlertCode_5);
                  _tmpAnimalStats.setAlertCode(_tmpAlertCode_5);
                  final int _tmpCount_5;
                  _tmpCount_5 = _cursor.getInt(_cursorIndexOfCount_5);
                  _tmpAnimalStats.setCount(_tmpCount_5);
                } else {
                  _tmpAnimalStats = null;
                }
                final AlertStats _tmpTrafficLightStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6))) {
                  _tmpTrafficLightStats = new AlertStats();
                  final int _tmpAlertCode_6;
                  _tmpAlertCode_6 = _cursor.getInt(_cursorIndexOfAlertCode_6);
                  _tmpTrafficLightStats.setAlertCode(_tmpAlertCode_6);
                  final int _tmpCount_6;
                  _tmpCount_6 = _cursor.getInt(_cursorIndexOfCount_6);
                  _tmpTrafficLightStats.setCount(_tmpCount_6);
                } else {
                  _tmpTrafficLightStats = null;
                }
                final AlertStats _tmpRailwayCrossingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7))) {
                  _tmpRailwayCrossingStats = new AlertStats();
                  final int _tmpAlertCode_7;
                  _tmpAlertCode_7 = _cursor.getInt(_cursorIndexOfAlertCode_7);
                  _tmpRailwayCrossingStats.setAlertCode(_tmpAlertCode_7);
                  final int _tmpCount_7;
                  _tmpCount_7 = _cursor.getInt(_cursorIndexOfCount_7);
                  _tmpRailwayCrossingStats.setCount(_tmpCount_7);
                } else {
                  _tmpRailwayCrossingStats = null;
                }
                final AlertStats _tmpTramwayCrossingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8))) {
                  _tmpTramwayCrossingStats = new AlertStats();
                  final int _tmpAlertCode_8;
                  _tmpAlertCode_8 = _cursor.getInt(_cursorIndexOfAlertCode_8);
                  _tmpTramwayCrossingStats.setAlertCode(_tmpAlertCode_8);
                  final int _tmpCount_8;
                  _tmpCount_8 = _cursor.getInt(_cursorIndexOfCount_8);
                  _tmpTramwayCrossingStats.setCount(_tmpCount_8);
                } else {
                  _tmpTramwayCrossingStats = null;
                }
                final AlertStats _tmpNarrowRoadStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9))) {
                  _tmpNarrowRoadStats = new AlertStats();
                  final int _tmpAlertCode_9;
                  _tmpAlertCode_9 = _cursor.getInt(_cursorIndexOfAlertCode_9);
                  _tmpNarrowRoadStats.setAlertCode(_tmpAlertCode_9);
                  final int _tmpCount_9;
                  _tmpCount_9 = _cursor.getInt(_cursorIndexOfCount_9);
                  _tmpNarrowRoadStats.setCount(_tmpCount_9);
                } else {
                  _tmpNarrowRoadStats = null;
                }
                final AlertStats _tmpCurveStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10))) {
                  _tmpCurveStats = new AlertStats();
                  final int _tmpAlertCode_10;
                  _tmpAlertCode_10 = _cursor.getInt(_cursorIndexOfAlertCode_10);
                  _tmpCurveStats.setAlertCode(_tmpAlertCode_10);
                  final int _tmpCount_10;
                  _tmpCount_10 = _cursor.getInt(_cursorIndexOfCount_10);
                  _tmpCurveStats.setCount(_tmpCount_10);
                } else {
                  _tmpCurveStats = null;
                }
                final AlertStats _tmpStopSignStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11))) {
                  _tmpStopSignStats = new AlertStats();
                  final int _tmpAlertCode_11;
                  _tmpAlertCode_11 = _cursor.getInt(_cursorIndexOfAlertCode_11);
                  _tmpStopSignStats.setAlertCode(_tmpAlertCode_11);
                  final int _tmpCount_11;
                  _tmpCount_11 = _cursor.getInt(_cursorIndexOfCount_11);
                  _tmpStopSignStats.setCount(_tmpCount_11);
                } else {
                  _tmpStopSignStats = null;
                }
                final AlertStats _tmpNoOvertakingTrucksStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12))) {
                  _tmpNoOvertakingTrucksStats = new AlertStats();
                  final int _tmpAlertCode_12;
                  _tmpAlertCode_12 = _cursor.getInt(_cursorIndexOfAlertCode_12);
                  _tmpNoOvertakingTrucksStats.setAlertCode(_tmpAlertCode_12);
                  final int _tmpCount_12;
                  _tmpCount_12 = _cursor.getInt(_cursorIndexOfCount_12);
                  _tmpNoOvertakingTrucksStats.setCount(_tmpCount_12);
                } else {
                  _tmpNoOvertakingTrucksStats = null;
                }
                final AlertStats _tmpNoOvertakingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13))) {
                  _tmpNoOvertakingStats = new AlertStats();
                  final int _tmpAlertCode_13;
                  _tmpAlertCode_13 = _cursor.getInt(_cursorIndexOfAlertCode_13);
                  _tmpNoOvertakingStats.setAlertCode(_tmpAlertCode_13);
                  final int _tmpCount_13;
                  _tmpCount_13 = _cursor.getInt(_cursorIndexOfCount_13);
                  _tmpNoOvertakingStats.setCount(_tmpCount_13);
                } else {
                  _tmpNoOvertakingStats = null;
                }
                final AlertStats _tmpHillDownwardsStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14))) {
                  _tmpHillDownwardsStats = new AlertStats();
                  final int _tmpAlertCode_14;
                  _tmpAlertCode_14 = _cursor.getInt(_cursorIndexOfAlertCode_14);
                  _tmpHillDownwardsStats.setAlertCode(_tmpAlertCode_14);
                  final int _tmpCount_14;
                  _tmpCount_14 = _cursor.getInt(_cursorIndexOfCount_14);
                  _tmpHillDownwardsStats.setCount(_tmpCount_14);
                } else {
                  _tmpHillDownwardsStats = null;
                }
                final AlertStats _tmpHillStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15))) {
                  _tmpHillStats = new AlertStats();
                  final int _tmpAlertCode_15;
                  _tmpAlertCode_15 = _cursor.getInt(_cursorIndexOfAlertCode_15);
                  _tmpHillStats.setAlertCode(_tmpAlertCode_15);
                  final int _tmpCount_15;
                  _tmpCount_15 = _cursor.getInt(_cursorIndexOfCount_15);
                  _tmpHillStats.setCount(_tmpCount_15);
                } else {
                  _tmpHillStats = null;
                }
                final AlertStats _tmpHillUpwardsStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16))) {
                  _tmpHillUpwardsStats = new AlertStats();
                  final int _tmpAlertCode_16;
                  _tmpAlertCode_16 = _cursor.getInt(_cursorIndexOfAlertCode_16);
                  _tmpHillUpwardsStats.setAlertCode(_tmpAlertCode_16);
                  final int _tmpCount_16;
                  _tmpCount_16 = _cursor.getInt(_cursorIndexOfCount_16);
                  _tmpHillUpwardsStats.setCount(_tmpCount_16);
                } else {
                  _tmpHillUpwardsStats = null;
                }
                final AlertStats _tmpYieldStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17))) {
                  _tmpYieldStats = new AlertStats();
                  final int _tmpAlertCode_17;
                  _tmpAlertCode_17 = _cursor.getInt(_cursorIndexOfAlertCode_17);
                  _tmpYieldStats.setAlertCode(_tmpAlertCode_17);
                  final int _tmpCount_17;
                  _tmpCount_17 = _cursor.getInt(_cursorIndexOfCount_17);
                  _tmpYieldStats.setCount(_tmpCount_17);
                } else {
                  _tmpYieldStats = null;
                }
                final AlertStats _tmpFirstAlert;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18))) {
                  _tmpFirstAlert = new AlertStats();
                  final int _tmpAlertCode_18;
                  _tmpAlertCode_18 = _cursor.getInt(_cursorIndexOfAlertCode_18);
                  _tmpFirstAlert.setAlertCode(_tmpAlertCode_18);
                  final int _tmpCount_18;
                  _tmpCount_18 = _cursor.getInt(_cursorIndexOfCount_18);
                  _tmpFirstAlert.setCount(_tmpCount_18);
                } else {
                  _tmpFirstAlert = null;
                }
                final AlertStats _tmpSecondAlert;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19))) {
                  _tmpSecondAlert = new AlertStats();
                  final int _tmpAlertCode_19;
                  _tmpAlertCode_19 = _cursor.getInt(_cursorIndexOfAlertCode_19);
                  _tmpSecondAlert.setAlertCode(_tmpAlertCode_19);
                  final int _tmpCount_19;
                  _tmpCount_19 = _cursor.getInt(_cursorIndexOfCount_19);
                  _tmpSecondAlert.setCount(_tmpCount_19);
                } else {
                  _tmpSecondAlert = null;
                }
                final AlertStats _tmpThirdAlert;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20))) {
                  _tmpThirdAlert = new AlertStats();
                  final int _tmpAlertCode_20;
                  _tmpAlertCode_20 = _cursor.getInt(_cursorIndexOfAlertCode_20);
                  _tmpThirdAlert.setAlertCode(_tmpAlertCode_20);
                  final int _tmpCount_20;
                  _tmpCount_20 = _cursor.getInt(_cursorIndexOfCount_20);
                  _tmpThirdAlert.setCount(_tmpCount_20);
                } else {
                  _tmpThirdAlert = null;
                }
                _tmpTopAlerts = new AlertStatsCollection();
                _tmpTopAlerts.setIntersectionStats(_tmpIntersectionStats);
                _tmpTopAlerts.setPedestrianCrossingStats(_tmpPedestrianCrossingStats);
                _tmpTopAlerts.setWindingRoadStats(_tmpWindingRoadStats);
                _tmpTopAlerts.setSchoolZoneStats(_tmpSchoolZoneStats);
                _tmpTopAlerts.setLaneMergeStats(_tmpLaneMergeStats);
                _tmpTopAlerts.setAnimalStats(_tmpAnimalStats);
                _tmpTopAlerts.setTrafficLightStats(_tmpTrafficLightStats);
                _tmpTopAlerts.setRailwayCrossingStats(_tmpRailwayCrossingStats);
                _tmpTopAlerts.setTramwayCrossingStats(_tmpTramwayCrossingStats);
                _tmpTopAlerts.setNarrowRoadStats(_tmpNarrowRoadStats);
                _tmpTopAlerts.setCurveStats(_tmpCurveStats);
                _tmpTopAlerts.setStopSignStats(_tmpStopSignStats);
                _tmpTopAlerts.setNoOvertakingTrucksStats(_tmpNoOvertakingTrucksStats);
                _tmpTopAlerts.setNoOvertakingStats(_tmpNoOvertakingStats);
                _tmpTopAlerts.setHillDownwardsStats(_tmpHillDownwardsStats);
                _tmpTopAlerts.setHillStats(_tmpHillStats);
                _tmpTopAlerts.setHillUpwardsStats(_tmpHillUpwardsStats);
                _tmpTopAlerts.setYieldStats(_tmpYieldStats);
                _tmpTopAlerts.setFirstAlert(_tmpFirstAlert);
                _tmpTopAlerts.setSecondAlert(_tmpSecondAlert);
                _tmpTopAlerts.setThirdAlert(_tmpThirdAlert);
              } else {
                _tmpTopAlerts = null;
              }
              final HarshEventsCollection _tmpHarshEvents;
              if (!(_cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents))) {
                _tmpHarshEvents = new HarshEventsCollection();
                _tmpHarshEvents.harshAccelerationEvents = _cursor.getInt(_cursorIndexOfHarshAccelerationEvents);
                _tmpHarshEvents.harshBrakeEvents = _cursor.getInt(_cursorIndexOfHarshBrakeEvents);
                _tmpHarshEvents.harshCorneringEvents = _cursor.getInt(_cursorIndexOfHarshCorneringEvents);
              } else {
                _tmpHarshEvents = null;
              }
              final HardwareSingleScore _tmpHardwareSingleScore;
              if (!(_cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
                _tmpHardwareSingleScore = new HardwareSingleScore();
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                  _tmpHardwareSingleScore.eventType = null;
                } else {
                  _tmpHardwareSingleScore.eventType = _cursor.getString(_cursorIndexOfEventType);
                }
                _tmpHardwareSingleScore.value = _cursor.getDouble(_cursorIndexOfValue);
              } else {
                _tmpHardwareSingleScore = null;
              }
              _tmpScores = new Score();
              _tmpScores.riskAlertCount = _cursor.getInt(_cursorIndexOfRiskAlertCount);
              _tmpScores.distractionCount = _cursor.getInt(_cursorIndexOfDistractionCount);
              _tmpScores.fatigueDurationMinutes = _cursor.getInt(_cursorIndexOfFatigueDurationMinutes);
              _tmpScores.valtarioGradePercent = _cursor.getFloat(_cursorIndexOfValtarioGradePercent);
              _tmpScores.timePercentSpeeding = _cursor.getFloat(_cursorIndexOfTimePercentSpeeding);
              _tmpScores.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount);
              _tmpScores.harshBrakeEventCount = _cursor.getInt(_cursorIndexOfHarshBrakeEventCount);
              _tmpScores.ecoEvents = _cursor.getInt(_cursorIndexOfEcoEvents);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfHardwarePillars)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfHardwarePillars);
              }
              _tmpScores.hardwarePillars = Converters.parsePillars(_tmp);
              if (_cursor.isNull(_cursorIndexOfSmithSingleScore)) {
                _tmpScores.smithSingleScore = null;
              } else {
                _tmpScores.smithSingleScore = _cursor.getDouble(_cursorIndexOfSmithSingleScore);
              }
              _tmpScores.topAlerts = _tmpTopAlerts;
              _tmpScores.harshEvents = _tmpHarshEvents;
              _tmpScores.hardwareSingleScore = _tmpHardwareSingleScore;
            } else {
              _tmpScores = null;
            }
            final EventSummary _tmpEventSummary;
            if (!(_cursor.isNull(_cursorIndexOfStartTimestamp_1) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfSafeMiles) && _cursor.isNull(_cursorIndexOfSafeKMs) && _cursor.isNull(_cursorIndexOfBrightMilesAwarded) && _cursor.isNull(_cursorIndexOfStartAddress) && _cursor.isNull(_cursorIndexOfEndAddress) && _cursor.isNull(_cursorIndexOfDisplayStartAddress) && _cursor.isNull(_cursorIndexOfDisplayEndAddress) && _cursor.isNull(_cursorIndexOfDrivingEventCount) && _cursor.isNull(_cursorIndexOfDistractionEventCount) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount_1) && _cursor.isNull(_cursorIndexOfOverSpeedingEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexGreenAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexAmberAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexRedAlertCount) && _cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
              final EventSummaryEnvironment _tmpEnvironment;
              if (!(_cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                final EventSummaryEnvironmentItem _tmpUrban;
                if (!(_cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh))) {
                  final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem;
                  if (!(_cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh))) {
                    _tmpSpeedingMagnitudeItem = new SpeedingMagnitudeItem();
                    _tmpSpeedingMagnitudeItem.low = _cursor.getFloat(_cursorIndexOfLow);
                    _tmpSpeedingMagnitudeItem.medium = _cursor.getFloat(_cursorIndexOfMedium);
                    _tmpSpeedingMagnitudeItem.high = _cursor.getFloat(_cursorIndexOfHigh);
                  } else {
                    _tmpSpeedingMagnitudeItem = null;
                  }
                  _tmpUrban = new EventSummaryEnvironmentItem();
                  _tmpUrban.duration = _cursor.getLong(_cursorIndexOfDuration);
                  _tmpUrban.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem;
                } else {
                  _tmpUrban = null;
                }
                final EventSummaryEnvironmentItem _tmpExtraUrban;
                if (!(_cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1))) {
                  final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_1;
                  if (!(_cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1))) {
                    _tmpSpeedingMagnitudeItem_1 = new SpeedingMagnitudeItem();
                    _tmpSpeedingMagnitudeItem_1.low = _cursor.getFloat(_cursorIndexOfLow_1);
                    _tmpSpeedingMagnitudeItem_1.medium = _cursor.getFloat(_cursorIndexOfMedium_1);
                    _tmpSpeedingMagnitudeItem_1.high = _cursor.getFloat(_cursorIndexOfHigh_1);
                  } else {
                    _tmpSpeedingMagnitudeItem_1 = null;
                  }
                  _tmpExtraUrban = new EventSummaryEnvironmentItem();
                  _tmpExtraUrban.duration = _cursor.getLong(_cursorIndexOfDuration_1);
                  _tmpExtraUrban.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem_1;
                } else {
                  _tmpExtraUrban = null;
                }
                final EventSummaryEnvironmentItem _tmpMotorway;
                if (!(_cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                  final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_2;
                  if (!(_cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                    _tmpSpeedingMagnitudeItem_2 = new SpeedingMagnitudeItem();
                    _tmpSpeedingMagnitudeItem_2.low = _cursor.getFloat(_cursorIndexOfLow_2);
                    _tmpSpeedingMagnitudeItem_2.medium = _cursor.getFloat(_cursorIndexOfMedium_2);
                    _tmpSpeedingMagnitudeItem_2.high = _cursor.getFloat(_cursorIndexOfHigh_2);
                  } else {
                    _tmpSpeedingMagnitudeItem_2 = null;
                  }
                  _tmpMotorway = new EventSummaryEnvironmentItem();
                  _tmpMotorway.duration = _cursor.getLong(_cursorIndexOfDuration_2);
                  _tmpMotorway.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem_2;
                } else {
                  _tmpMotorway = null;
                }
                _tmpEnvironment = new EventSummaryEnvironment();
                if (_cursor.isNull(_cursorIndexOfOverall)) {
                  _tmpEnvironment.overall = null;
                } else {
                  _tmpEnvironment.overall = _cursor.getString(_cursorIndexOfOverall);
                }
                _tmpEnvironment.urban = _tmpUrban;
                _tmpEnvironment.extraUrban = _tmpExtraUrban;
                _tmpEnvironment.motorway = _tmpMotorway;
              } else {
                _tmpEnvironment = null;
              }
              final EventLocation _tmpStartLocation;
              if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp))) {
                _tmpStartLocation = new EventLocation();
                _tmpStartLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _tmpStartLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
                _tmpStartLocation.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              } else {
                _tmpStartLocation = null;
              }
              final EventLocation _tmpFinishLocation;
              if (!(_cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
                _tmpFinishLocation = new EventLocation();
                _tmpFinishLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude_1);
                _tmpFinishLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude_1);
                _tmpFinishLocation.timestamp = _cursor.getLong(_cursorIndexOfTimestamp_1);
              } else {
                _tmpFinishLocation = null;
              }
              _tmpEventSummary = new EventSummary();
              _tmpEventSummary.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp_1);
              _tmpEventSummary.endTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
              _tmpEventSummary.totalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
              _tmpEventSummary.safeMiles = _cursor.getDouble(_cursorIndexOfSafeMiles);
              _tmpEventSummary.safeKMs = _cursor.getDouble(_cursorIndexOfSafeKMs);
              _tmpEventSummary.brightMilesAwarded = _cursor.getLong(_cursorIndexOfBrightMilesAwarded);
              if (_cursor.isNull(_cursorIndexOfStartAddress)) {
                _tmpEventSummary.startAddress = null;
              } else {
                _tmpEventSummary.startAddress = _cursor.getString(_cursorIndexOfStartAddress);
              }
              if (_cursor.isNull(_cursorIndexOfEndAddress)) {
                _tmpEventSummary.endAddress = null;
              } else {
                _tmpEventSummary.endAddress = _cursor.getString(_cursorIndexOfEndAddress);
              }
              if (_cursor.isNull(_cursorIndexOfDisplayStartAddress)) {
                _tmpEventSummary.displayStartAddress = null;
              } else {
                _tmpEventSummary.displayStartAddress = _cursor.getString(_cursorIndexOfDisplayStartAddress);
              }
              if (_cursor.isNull(_cursorIndexOfDisplayEndAddress)) {
                _tmpEventSummary.displayEndAddress = null;
              } else {
                _tmpEventSummary.displayEndAddress = _cursor.getString(_cursorIndexOfDisplayEndAddress);
              }
              _tmpEventSummary.drivingEventCount = _cursor.getInt(_cursorIndexOfDrivingEventCount);
              _tmpEventSummary.distractionEventCount = _cursor.getInt(_cursorIndexOfDistractionEventCount);
              _tmpEventSummary.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount_1);
              _tmpEventSummary.overSpeedingEventCount = _cursor.getInt(_cursorIndexOfOverSpeedingEventCount);
              _tmpEventSummary.safetyNexEventCount = _cursor.getInt(_cursorIndexOfSafetyNexEventCount);
              _tmpEventSummary.safetyNexAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexAlertCount);
              _tmpEventSummary.safetyNexGreenAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexGreenAlertCount);
              _tmpEventSummary.safetyNexAmberAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexAmberAlertCount);
              _tmpEventSummary.safetyNexRedAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexRedAlertCount);
              _tmpEventSummary.environment = _tmpEnvironment;
              _tmpEventSummary.startLocation = _tmpStartLocation;
              _tmpEventSummary.finishLocation = _tmpFinishLocation;
            } else {
              _tmpEventSummary = null;
            }
            final GpsProfile _tmpGpsProfile;
            if (!(_cursor.isNull(_cursorIndexOfHasLowAccuracy) && _cursor.isNull(_cursorIndexOfLowAccuracyGpsEventCount) && _cursor.isNull(_cursorIndexOfJourneyLocationAccuracyThreshold) && _cursor.isNull(_cursorIndexOfJourneyLowAccuracyPercentageThreshold) && _cursor.isNull(_cursorIndexOfJourneyNoGpsPercentageThreshold) && _cursor.isNull(_cursorIndexOfGpsTurnedOn))) {
              _tmpGpsProfile = new GpsProfile();
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasLowAccuracy);
              _tmpGpsProfile.hasLowAccuracy = _tmp_1 != 0;
              _tmpGpsProfile.lowAccuracyGpsEventCount = _cursor.getInt(_cursorIndexOfLowAccuracyGpsEventCount);
              _tmpGpsProfile.journeyLocationAccuracyThreshold = _cursor.getFloat(_cursorIndexOfJourneyLocationAccuracyThreshold);
              _tmpGpsProfile.journeyLowAccuracyPercentageThreshold = _cursor.getFloat(_cursorIndexOfJourneyLowAccuracyPercentageThreshold);
              _tmpGpsProfile.journeyNoGpsPercentageThreshold = _cursor.getFloat(_cursorIndexOfJourneyNoGpsPercentageThreshold);
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfGpsTurnedOn);
              _tmpGpsProfile.gpsTurnedOn = _tmp_2 != 0;
            } else {
              _tmpGpsProfile = null;
            }
            final CustomEventSummary _tmpCustomEventSummary;
            if (!(_cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfFinishAddress) && _cursor.isNull(_cursorIndexOfFinishTimestamp) && _cursor.isNull(_cursorIndexOfNotes_1) && _cursor.isNull(_cursorIndexOfStartAddress_1) && _cursor.isNull(_cursorIndexOfStartTimestamp_2))) {
              _tmpCustomEventSummary = new CustomEventSummary();
              if (_cursor.isNull(_cursorIndexOfDistance)) {
                _tmpCustomEventSummary.distance = null;
              } else {
                _tmpCustomEventSummary.distance = _cursor.getDouble(_cursorIndexOfDistance);
              }
              if (_cursor.isNull(_cursorIndexOfFinishAddress)) {
                _tmpCustomEventSummary.finishAddress = null;
              } else {
                _tmpCustomEventSummary.finishAddress = _cursor.getString(_cursorIndexOfFinishAddress);
              }
              _tmpCustomEventSummary.finishTimestamp = _cursor.getLong(_cursorIndexOfFinishTimestamp);
              if (_cursor.isNull(_cursorIndexOfNotes_1)) {
                _tmpCustomEventSummary.notes = null;
              } else {
                _tmpCustomEventSummary.notes = _cursor.getString(_cursorIndexOfNotes_1);
              }
              if (_cursor.isNull(_cursorIndexOfStartAddress_1)) {
                _tmpCustomEventSummary.startAddress = null;
              } else {
                _tmpCustomEventSummary.startAddress = _cursor.getString(_cursorIndexOfStartAddress_1);
              }
              _tmpCustomEventSummary.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp_2);
            } else {
              _tmpCustomEventSummary = null;
            }
            _item = new DrivingSessionEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfUserFleetId)) {
              _item.userFleetId = null;
            } else {
              _item.userFleetId = _cursor.getString(_cursorIndexOfUserFleetId);
            }
            if (_cursor.isNull(_cursorIndexOfUserVehicleId)) {
              _item.userVehicleId = null;
            } else {
              _item.userVehicleId = _cursor.getString(_cursorIndexOfUserVehicleId);
            }
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _item.userEmail = null;
            } else {
              _item.userEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            _item.appVersionCode = _cursor.getInt(_cursorIndexOfAppVersionCode);
            if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
              _item.appVersionName = null;
            } else {
              _item.appVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
            }
            if (_cursor.isNull(_cursorIndexOfAndroidVersionRelease)) {
              _item.androidVersionRelease = null;
            } else {
              _item.androidVersionRelease = _cursor.getString(_cursorIndexOfAndroidVersionRelease);
            }
            _item.androidVersionNumber = _cursor.getInt(_cursorIndexOfAndroidVersionNumber);
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _item.deviceName = null;
            } else {
              _item.deviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPeriodicLocations)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPeriodicLocations);
            }
            _item.periodicLocations = Converters.parsePeriodicLocations(_tmp_3);
            if (_cursor.isNull(_cursorIndexOfMapsMode)) {
              _item.mapsMode = null;
            } else {
              _item.mapsMode = _cursor.getString(_cursorIndexOfMapsMode);
            }
            _item.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            _item.stopTimestamp = _cursor.getLong(_cursorIndexOfStopTimestamp);
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _item.timezone = null;
            } else {
              _item.timezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            if (_cursor.isNull(_cursorIndexOfTransportType)) {
              _item.transportType = null;
            } else {
              _item.transportType = _cursor.getString(_cursorIndexOfTransportType);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _item.mode = null;
            } else {
              _item.mode = _cursor.getString(_cursorIndexOfMode);
            }
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _item.origin = null;
            } else {
              _item.origin = _cursor.getString(_cursorIndexOfOrigin);
            }
            if (_cursor.isNull(_cursorIndexOfClassificationMethod)) {
              _item.classificationMethod = null;
            } else {
              _item.classificationMethod = _cursor.getString(_cursorIndexOfClassificationMethod);
            }
            _item.deviceStartTimestamp = _cursor.getLong(_cursorIndexOfDeviceStartTimestamp);
            _item.pendingStopTimestamp = _cursor.getLong(_cursorIndexOfPendingStopTimestamp);
            _item.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBluetoothJourneyStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfBluetoothJourneyStatus);
            }
            _item.bluetoothJourneyStatus = Converters.parseBluetoothJourneyStatus(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfMissedTrip)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMissedTrip);
            }
            _item.missedTrip = Converters.parseMissedTrip(_tmp_5);
            _item.startTrigger = _tmpStartTrigger;
            _item.endTrigger = _tmpEndTrigger;
            _item.purpose = _tmpPurpose;
            _item.startBatteryInfo = _tmpStartBatteryInfo;
            _item.endBatteryInfo = _tmpEndBatteryInfo;
            _item.statDisplay = _tmpStatDisplay;
            _item.scores = _tmpScores;
            _item.eventSummary = _tmpEventSummary;
            _item.gpsProfile = _tmpGpsProfile;
            _item.customEventSummary = _tmpCustomEventSummary;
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

  @Override
  public LiveData<List<String>> findTripIdsByType(final String type) {
    final String _sql = "SELECT id FROM driving_session WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"driving_session"}, false, new Callable<List<String>>() {
      @Override
      @Nullable
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  @Override
  public List<DrivingSessionEntity> getAllSessions() {
    final String _sql = "SELECT * FROM driving_session ORDER BY start_timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserFleetId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_fleet_id");
      final int _cursorIndexOfUserVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_vehicle_id");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
      final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_name");
      final int _cursorIndexOfAndroidVersionRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_release");
      final int _cursorIndexOfAndroidVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_number");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfPeriodicLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "periodic_locations");
      final int _cursorIndexOfMapsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "maps_mode");
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
      final int _cursorIndexOfStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_timestamp");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfClassificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationMethod");
      final int _cursorIndexOfDeviceStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_start_timestamp");
      final int _cursorIndexOfPendingStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_stop_timestamp");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfBluetoothJourneyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_status");
      final int _cursorIndexOfMissedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "missedTrip");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_type");
      final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_confidence");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_activity");
      final int _cursorIndexOfPreviousActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_previous_activity");
      final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_type");
      final int _cursorIndexOfConfidence_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_confidence");
      final int _cursorIndexOfActivity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_activity");
      final int _cursorIndexOfPreviousActivity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_previous_activity");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_created");
      final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_edited");
      final int _cursorIndexOfType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_type");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_notes");
      final int _cursorIndexOfRawLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_raw_level");
      final int _cursorIndexOfBatteryScale = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_battery_scale");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_battery_level");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_status_code");
      final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_status_description");
      final int _cursorIndexOfRawLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_raw_level");
      final int _cursorIndexOfBatteryScale_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_battery_scale");
      final int _cursorIndexOfBatteryLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_battery_level");
      final int _cursorIndexOfStatusCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_status_code");
      final int _cursorIndexOfStatusDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_status_description");
      final int _cursorIndexOfFRiskHistogram0020 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram0020");
      final int _cursorIndexOfFRiskHistogram2040 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram2040");
      final int _cursorIndexOfFRiskHistogram4060 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram4060");
      final int _cursorIndexOfFRiskHistogram6080 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram6080");
      final int _cursorIndexOfFRiskHistogram80100 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram80100");
      final int _cursorIndexOfFTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "fTotalDistance");
      final int _cursorIndexOfFTotaltimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "fTotaltimeSec");
      final int _cursorIndexOfLAbsStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lAbsStartTime");
      final int _cursorIndexOfLAbsEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lAbsEndTime");
      final int _cursorIndexOfUserGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "userGrade");
      final int _cursorIndexOfRiskAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_riskAlertCount");
      final int _cursorIndexOfDistractionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_distractionCount");
      final int _cursorIndexOfFatigueDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_fatigueDurationMinutes");
      final int _cursorIndexOfValtarioGradePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_valtarioGradePercent");
      final int _cursorIndexOfTimePercentSpeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_timePercentSpeeding");
      final int _cursorIndexOfHarshAccelerationEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshAccelerationEventCount");
      final int _cursorIndexOfHarshBrakeEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshBrakeEventCount");
      final int _cursorIndexOfEcoEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_ecoEvents");
      final int _cursorIndexOfHardwarePillars = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_pillars");
      final int _cursorIndexOfSmithSingleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_smithSingleScore");
      final int _cursorIndexOfAlertCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_intersection_alertCode");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_intersection_count");
      final int _cursorIndexOfAlertCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_pedestrian_crossing_alertCode");
      final int _cursorIndexOfCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_pedestrian_crossing_count");
      final int _cursorIndexOfAlertCode_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_winding_road_alertCode");
      final int _cursorIndexOfCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_winding_road_count");
      final int _cursorIndexOfAlertCode_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_school_zone_alertCode");
      final int _cursorIndexOfCount_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_school_zone_count");
      final int _cursorIndexOfAlertCode_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_lane_merge_alertCode");
      final int _cursorIndexOfCount_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_lane_merge_count");
      final int _cursorIndexOfAlertCode_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_animal_alertCode");
      final int _cursorIndexOfCount_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_animal_count");
      final int _cursorIndexOfAlertCode_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_traffic_light_alertCode");
      final int _cursorIndexOfCount_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_traffic_light_count");
      final int _cursorIndexOfAlertCode_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_railway_crossing_alertCode");
      final int _cursorIndexOfCount_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_railway_crossing_count");
      final int _cursorIndexOfAlertCode_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_tramway_crossing_alertCode");
      final int _cursorIndexOfCount_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_tramway_crossing_count");
      final int _cursorIndexOfAlertCode_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_narrow_road_alertCode");
      final int _cursorIndexOfCount_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_narrow_road_count");
      final int _cursorIndexOfAlertCode_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_curve_alertCode");
      final int _cursorIndexOfCount_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_curve_count");
      final int _cursorIndexOfAlertCode_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_stop_sign_alertCode");
      final int _cursorIndexOfCount_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_stop_sign_count");
      final int _cursorIndexOfAlertCode_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_trucks_alertCode");
      final int _cursorIndexOfCount_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_trucks_count");
      final int _cursorIndexOfAlertCode_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_alertCode");
      final int _cursorIndexOfCount_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_count");
      final int _cursorIndexOfAlertCode_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_downward_alertCode");
      final int _cursorIndexOfCount_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_downward_count");
      final int _cursorIndexOfAlertCode_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_alertCode");
      final int _cursorIndexOfCount_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_count");
      final int _cursorIndexOfAlertCode_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_upward_alertCode");
      final int _cursorIndexOfCount_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_upward_count");
      final int _cursorIndexOfAlertCode_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_yield_alertCode");
      final int _cursorIndexOfCount_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_yield_count");
      final int _cursorIndexOfAlertCode_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_first_alert_alertCode");
      final int _cursorIndexOfCount_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_first_alert_count");
      final int _cursorIndexOfAlertCode_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_second_alert_alertCode");
      final int _cursorIndexOfCount_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_second_alert_count");
      final int _cursorIndexOfAlertCode_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_third_alert_alertCode");
      final int _cursorIndexOfCount_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_third_alert_count");
      final int _cursorIndexOfHarshAccelerationEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshAccelerationEvents");
      final int _cursorIndexOfHarshBrakeEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshBrakeEvents");
      final int _cursorIndexOfHarshCorneringEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshCorneringEvents");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_single_score_eventType");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_single_score_value");
      final int _cursorIndexOfStartTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystartTimestamp");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryendTimestamp");
      final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "summarytotalDistance");
      final int _cursorIndexOfSafeMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafeMiles");
      final int _cursorIndexOfSafeKMs = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafeKMs");
      final int _cursorIndexOfBrightMilesAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "summarybrightMilesAwarded");
      final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystartAddress");
      final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryendAddress");
      final int _cursorIndexOfDisplayStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydisplayStartAddress");
      final int _cursorIndexOfDisplayEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydisplayEndAddress");
      final int _cursorIndexOfDrivingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydrivingEventCount");
      final int _cursorIndexOfDistractionEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydistractionEventCount");
      final int _cursorIndexOfHarshAccelerationEventCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryharshAccelerationEventCount");
      final int _cursorIndexOfOverSpeedingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryoverSpeedingEventCount");
      final int _cursorIndexOfSafetyNexEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexEventCount");
      final int _cursorIndexOfSafetyNexAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexAlertCount");
      final int _cursorIndexOfSafetyNexGreenAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexGreenAlertCount");
      final int _cursorIndexOfSafetyNexAmberAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexAmberAlertCount");
      final int _cursorIndexOfSafetyNexRedAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexRedAlertCount");
      final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_overall");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_duration");
      final int _cursorIndexOfLow = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_low");
      final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_medium");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_high");
      final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_duration");
      final int _cursorIndexOfLow_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_low");
      final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_medium");
      final int _cursorIndexOfHigh_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_high");
      final int _cursorIndexOfDuration_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_duration");
      final int _cursorIndexOfLow_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_low");
      final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_medium");
      final int _cursorIndexOfHigh_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_high");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_longitude");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_timestamp");
      final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_latitude");
      final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_longitude");
      final int _cursorIndexOfTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_timestamp");
      final int _cursorIndexOfHasLowAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLowAccuracy");
      final int _cursorIndexOfLowAccuracyGpsEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lowAccuracyGpsEventCount");
      final int _cursorIndexOfJourneyLocationAccuracyThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyLocationAccuracyThreshold");
      final int _cursorIndexOfJourneyLowAccuracyPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyLowAccuracyPercentageThreshold");
      final int _cursorIndexOfJourneyNoGpsPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyNoGpsPercentageThreshold");
      final int _cursorIndexOfGpsTurnedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTurnedOn");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_distance");
      final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishAddress");
      final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishTimestamp");
      final int _cursorIndexOfNotes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_notes");
      final int _cursorIndexOfStartAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startAddress");
      final int _cursorIndexOfStartTimestamp_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startTimestamp");
      final List<DrivingSessionEntity> _result = new ArrayList<DrivingSessionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DrivingSessionEntity _item;
        final DrivingTrigger _tmpStartTrigger;
        if (!(_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfConfidence) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfPreviousActivity))) {
          _tmpStartTrigger = new DrivingTrigger();
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType_1)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType_1);
          }
          _tmpStartTrigger.setType(_tmpType);
          final int _tmpConfidence;
          _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
          _tmpStartTrigger.setConfidence(_tmpConfidence);
          final String _tmpActivity;
          if (_cursor.isNull(_cursorIndexOfActivity)) {
            _tmpActivity = null;
          } else {
            _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
          }
          _tmpStartTrigger.setActivity(_tmpActivity);
          final String _tmpPreviousActivity;
          if (_cursor.isNull(_cursorIndexOfPreviousActivity)) {
            _tmpPreviousActivity = null;
          } else {
            _tmpPreviousActivity = _cursor.getString(_cursorIndexOfPreviousActivity);
          }
          _tmpStartTrigger.setPreviousActivity(_tmpPreviousActivity);
        } else {
          _tmpStartTrigger = null;
        }
        final DrivingTrigger _tmpEndTrigger;
        if (!(_cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfConfidence_1) && _cursor.isNull(_cursorIndexOfActivity_1) && _cursor.isNull(_cursorIndexOfPreviousActivity_1))) {
          _tmpEndTrigger = new DrivingTrigger();
          final String _tmpType_1;
          if (_cursor.isNull(_cursorIndexOfType_2)) {
            _tmpType_1 = null;
          } else {
            _tmpType_1 = _cursor.getString(_cursorIndexOfType_2);
          }
          _tmpEndTrigger.setType(_tmpType_1);
          final int _tmpConfidence_1;
          _tmpConfidence_1 = _cursor.getInt(_cursorIndexOfConfidence_1);
          _tmpEndTrigger.setConfidence(_tmpConfidence_1);
          final String _tmpActivity_1;
          if (_cursor.isNull(_cursorIndexOfActivity_1)) {
            _tmpActivity_1 = null;
          } else {
            _tmpActivity_1 = _cursor.getString(_cursorIndexOfActivity_1);
          }
          _tmpEndTrigger.setActivity(_tmpActivity_1);
          final String _tmpPreviousActivity_1;
          if (_cursor.isNull(_cursorIndexOfPreviousActivity_1)) {
            _tmpPreviousActivity_1 = null;
          } else {
            _tmpPreviousActivity_1 = _cursor.getString(_cursorIndexOfPreviousActivity_1);
          }
          _tmpEndTrigger.setPreviousActivity(_tmpPreviousActivity_1);
        } else {
          _tmpEndTrigger = null;
        }
        final TripPurpose _tmpPurpose;
        if (!(_cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfEdited) && _cursor.isNull(_cursorIndexOfType_3) && _cursor.isNull(_cursorIndexOfNotes))) {
          _tmpPurpose = new TripPurpose();
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          _tmpPurpose.setCreated(_tmpCreated);
          final long _tmpEdited;
          _tmpEdited = _cursor.getLong(_cursorIndexOfEdited);
          _tmpPurpose.setEdited(_tmpEdited);
          final String _tmpType_2;
          if (_cursor.isNull(_cursorIndexOfType_3)) {
            _tmpType_2 = null;
          } else {
            _tmpType_2 = _cursor.getString(_cursorIndexOfType_3);
          }
          _tmpPurpose.setType(_tmpType_2);
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
          _tmpPurpose.setNotes(_tmpNotes);
        } else {
          _tmpPurpose = null;
        }
        final BatteryInfo _tmpStartBatteryInfo;
        if (!(_cursor.isNull(_cursorIndexOfRawLevel) && _cursor.isNull(_cursorIndexOfBatteryScale) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfStatusDescription))) {
          _tmpStartBatteryInfo = new BatteryInfo();
          _tmpStartBatteryInfo.rawLevel = _cursor.getInt(_cursorIndexOfRawLevel);
          _tmpStartBatteryInfo.batteryScale = _cursor.getDouble(_cursorIndexOfBatteryScale);
          _tmpStartBatteryInfo.batteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel);
          _tmpStartBatteryInfo.statusCode = _cursor.getInt(_cursorIndexOfStatusCode);
          if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
            _tmpStartBatteryInfo.statusDescription = null;
          } else {
            _tmpStartBatteryInfo.statusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
          }
        } else {
          _tmpStartBatteryInfo = null;
        }
        final BatteryInfo _tmpEndBatteryInfo;
        if (!(_cursor.isNull(_cursorIndexOfRawLevel_1) && _cursor.isNull(_cursorIndexOfBatteryScale_1) && _cursor.isNull(_cursorIndexOfBatteryLevel_1) && _cursor.isNull(_cursorIndexOfStatusCode_1) && _cursor.isNull(_cursorIndexOfStatusDescription_1))) {
          _tmpEndBatteryInfo = new BatteryInfo();
          _tmpEndBatteryInfo.rawLevel = _cursor.getInt(_cursorIndexOfRawLevel_1);
          _tmpEndBatteryInfo.batteryScale = _cursor.getDouble(_cursorIndexOfBatteryScale_1);
          _tmpEndBatteryInfo.batteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel_1);
          _tmpEndBatteryInfo.statusCode = _cursor.getInt(_cursorIndexOfStatusCode_1);
          if (_cursor.isNull(_cursorIndexOfStatusDescription_1)) {
            _tmpEndBatteryInfo.statusDescription = null;
          } else {
            _tmpEndBatteryInfo.statusDescription = _cursor.getString(_cursorIndexOfStatusDescription_1);
          }
        } else {
          _tmpEndBatteryInfo = null;
        }
        final TripStatistics _tmpStatDisplay;
        if (!(_cursor.isNull(_cursorIndexOfFRiskHistogram0020) && _cursor.isNull(_cursorIndexOfFRiskHistogram2040) && _cursor.isNull(_cursorIndexOfFRiskHistogram4060) && _cursor.isNull(_cursorIndexOfFRiskHistogram6080) && _cursor.isNull(_cursorIndexOfFRiskHistogram80100) && _cursor.isNull(_cursorIndexOfFTotalDistance) && _cursor.isNull(_cursorIndexOfFTotaltimeSec) && _cursor.isNull(_cursorIndexOfLAbsStartTime) && _cursor.isNull(_cursorIndexOfLAbsEndTime) && _cursor.isNull(_cursorIndexOfUserGrade))) {
          _tmpStatDisplay = new TripStatistics();
          _tmpStatDisplay.fRiskHistogram0020 = _cursor.getFloat(_cursorIndexOfFRiskHistogram0020);
          _tmpStatDisplay.fRiskHistogram2040 = _cursor.getFloat(_cursorIndexOfFRiskHistogram2040);
          _tmpStatDisplay.fRiskHistogram4060 = _cursor.getFloat(_cursorIndexOfFRiskHistogram4060);
          _tmpStatDisplay.fRiskHistogram6080 = _cursor.getFloat(_cursorIndexOfFRiskHistogram6080);
          _tmpStatDisplay.fRiskHistogram80100 = _cursor.getFloat(_cursorIndexOfFRiskHistogram80100);
          _tmpStatDisplay.fTotalDistance = _cursor.getFloat(_cursorIndexOfFTotalDistance);
          _tmpStatDisplay.fTotaltimeSec = _cursor.getFloat(_cursorIndexOfFTotaltimeSec);
          _tmpStatDisplay.lAbsStartTime = _cursor.getLong(_cursorIndexOfLAbsStartTime);
          _tmpStatDisplay.lAbsEndTime = _cursor.getLong(_cursorIndexOfLAbsEndTime);
          _tmpStatDisplay.userGrade = _cursor.getFloat(_cursorIndexOfUserGrade);
        } else {
          _tmpStatDisplay = null;
        }
        final Score _tmpScores;
        if (!(_cursor.isNull(_cursorIndexOfRiskAlertCount) && _cursor.isNull(_cursorIndexOfDistractionCount) && _cursor.isNull(_cursorIndexOfFatigueDurationMinutes) && _cursor.isNull(_cursorIndexOfValtarioGradePercent) && _cursor.isNull(_cursorIndexOfTimePercentSpeeding) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount) && _cursor.isNull(_cursorIndexOfHarshBrakeEventCount) && _cursor.isNull(_cursorIndexOfEcoEvents) && _cursor.isNull(_cursorIndexOfHardwarePillars) && _cursor.isNull(_cursorIndexOfSmithSingleScore) && _cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20) && _cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
          final AlertStatsCollection _tmpTopAlerts;
          if (!(_cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20))) {
            final AlertStats _tmpIntersectionStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount))) {
              _tmpIntersectionStats = new AlertStats();
              final int _tmpAlertCode;
              _tmpAlertCode = _cursor.getInt(_cursorIndexOfAlertCode);
              _tmpIntersectionStats.setAlertCode(_tmpAlertCode);
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              _tmpIntersectionStats.setCount(_tmpCount);
            } else {
              _tmpIntersectionStats = null;
            }
            final AlertStats _tmpPedestrianCrossingStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1))) {
              _tmpPedestrianCrossingStats = new AlertStats();
              final int _tmpAlertCode_1;
              _tmpAlertCode_1 = _cursor.getInt(_cursorIndexOfAlertCode_1);
              _tmpPedestrianCrossingStats.setAlertCode(_tmpAlertCode_1);
              final int _tmpCount_1;
              _tmpCount_1 = _cursor.getInt(_cursorIndexOfCount_1);
              _tmpPedestrianCrossingStats.setCount(_tmpCount_1);
            } else {
              _tmpPedestrianCrossingStats = null;
            }
            final AlertStats _tmpWindingRoadStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2))) {
              _tmpWindingRoadStats = new AlertStats();
              final int _tmpAlertCode_2;
              _tmpAlertCode_2 = _cursor.getInt(_cursorIndexOfAlertCode_2);
              _tmpWindingRoadStats.setAlertCode(_tmpAlertCode_2);
              final int _tmpCount_2;
              _tmpCount_2 = _cursor.getInt(_cursorIndexOfCount_2);
              _tmpWindingRoadStats.setCount(_tmpCount_2);
            } else {
              _tmpWindingRoadStats = null;
            }
            final AlertStats _tmpSchoolZoneStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3))) {
              _tmpSchoolZoneStats = new AlertStats();
              final int _tmpAlertCode_3;
              _tmpAlertCode_3 = _cursor.getInt(_cursorIndexOfAlertCode_3);
              _tmpSchoolZoneStats.setAlertCode(_tmpAlertCode_3);
              final int _tmpCount_3;
              _tmpCount_3 = _cursor.getInt(_cursorIndexOfCount_3);
              _tmpSchoolZoneStats.setCount(_tmpCount_3);
            } else {
              _tmpSchoolZoneStats = null;
            }
            final AlertStats _tmpLaneMergeStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4))) {
              _tmpLaneMergeStats = new AlertStats();
              final int _tmpAlertCode_4;
              _tmpAlertCode_4 = _cursor.getInt(_cursorIndexOfAlertCode_4);
              _tmpLaneMergeStats.setAlertCode(_tmpAlertCode_4);
              final int _tmpCount_4;
              _tmpCount_4 = _cursor.getInt(_cursorIndexOfCount_4);
              _tmpLaneMergeStats.setCount(_tmpCount_4);
            } else {
              _tmpLaneMergeStats = null;
            }
            final AlertStats _tmpAnimalStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5))) {
              _tmpAnimalStats = new AlertStats();
              final int _tmpAlertCode_5;
              _tmpAlertCode_5 = _cursor.getInt(_cursorIndexOfAlertCode_5);
              _tmpAnimalStats.setAlertCode(_tmpAlertCode_5);
              final int _tmpCount_5;
              _tmpCount_5 = _cursor.getInt(_cursorIndexOfCount_5);
              _tmpAnimalStats.setCount(_tmpCount_5);
            } else {
              _tmpAnimalStats = null;
            }
            final AlertStats _tmpTrafficLightStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6))) {
              _tmpTrafficLightStats = new AlertStats();
              final int _tmpAlertCode_6;
              _tmpAlertCode_6 = _cursor.getInt(_cursorIndexOfAlertCode_6);
              _tmpTrafficLightStats.setAlertCode(_tmpAlertCode_6);
              final int _tmpCount_6;
              _tmpCount_6 = _cursor.getInt(_cursorIndexOfCount_6);
              _tmpTrafficLightStats.setCount(_tmpCount_6);
            } else {
              _tmpTrafficLightStats = null;
            }
            final AlertStats _tmpRailwayCrossingStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7))) {
              _tmpRailwayCrossingStats = new AlertStats();
              final int _tmpAlertCode_7;
              _tmpAlertCode_7 = _cursor.getInt(_cursorIndexOfAlertCode_7);
              _tmpRailwayCrossingStats.setAlertCode(_tmpAlertCode_7);
              final int _tmpCount_7;
              _tmpCount_7 = _cursor.getInt(_cursorIndexOfCount_7);
              _tmpRailwayCrossingStats.setCount(_tmpCount_7);
            } else {
              _tmpRailwayCrossingStats = null;
            }
            final AlertStats _tmpTramwayCrossingStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8))) {
              _tmpTramwayCrossingStats = new AlertStats();
              final int _tmpAlertCode_8;
              _tmpAlertCode_8 = _cursor.getInt(_cursorIndexOfAlertCode_8);
              _tmpTramwayCrossingStats.setAlertCode(_tmpAlertCode_8);
              final int _tmpCount_8;
              _tmpCount_8 = _cursor.getInt(_cursorIndexOfCount_8);
              _tmpTramwayCrossingStats.setCount(_tmpCount_8);
            } else {
              _tmpTramwayCrossingStats = null;
            }
            final AlertStats _tmpNarrowRoadStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9))) {
              _tmpNarrowRoadStats = new AlertStats();
              final int _tmpAlertCode_9;
              _tmpAlertCode_9 = _cursor.getInt(_cursorIndexOfAlertCode_9);
              _tmpNarrowRoadStats.setAlertCode(_tmpAlertCode_9);
              final int _tmpCount_9;
              _tmpCount_9 = _cursor.getInt(_cursorIndexOfCount_9);
              _tmpNarrowRoadStats.setCount(_tmpCount_9);
            } else {
              _tmpNarrowRoadStats = null;
            }
            final AlertStats _tmpCurveStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10))) {
              _tmpCurveStats = new AlertStats();
              final int _tmpAlertCode_10;
              _tmpAlertCode_10 = _cursor.getInt(_cursorIndexOfAlertCode_10);
              _tmpCurveStats.setAlertCode(_tmpAlertCode_10);
              final int _tmpCount_10;
              _tmpCount_10 = _cursor.getInt(_cursorIndexOfCount_10);
              _tmpCurveStats.setCount(_tmpCount_10);
            } else {
              _tmpCurveStats = null;
            }
            final AlertStats _tmpStopSignStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11))) {
              _tmpStopSignStats = new AlertStats();
              final int _tmpAlertCode_11;
              _tmpAlertCode_11 = _cursor.getInt(_cursorIndexOfAlertCode_11);
              _tmpStopSignStats.setAlertCode(_tmpAlertCode_11);
              final int _tmpCount_11;
              _tmpCount_11 = _cursor.getInt(_cursorIndexOfCount_11);
              _tmpStopSignStats.setCount(_tmpCount_11);
            } else {
              _tmpStopSignStats = null;
            }
            final AlertStats _tmpNoOvertakingTrucksStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12))) {
              _tmpNoOvertakingTrucksStats = new AlertStats();
              final int _tmpAlertCode_12;
              _tmpAlertCode_12 = _cursor.getInt(_cursorIndexOfAlertCode_12);
              _tmpNoOvertakingTrucksStats.setAlertCode(_tmpAlertCode_12);
              final int _tmpCount_12;
              _tmpCount_12 = _cursor.getInt(_cursorIndexOfCount_12);
              _tmpNoOvertakingTrucksStats.setCount(_tmpCount_12);
            } else {
              _tmpNoOvertakingTrucksStats = null;
            }
            final AlertStats _tmpNoOvertakingStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13))) {
              _tmpNoOvertakingStats = new AlertStats();
              final int _tmpAlertCode_13;
              _tmpAlertCode_13 = _cursor.getInt(_cursorIndexOfAlertCode_13);
              _tmpNoOvertakingStats.setAlertCode(_tmpAlertCode_13);
              final int _tmpCount_13;
              _tmpCount_13 = _cursor.getInt(_cursorIndexOfCount_13);
              _tmpNoOvertakingStats.setCount(_tmpCount_13);
            } else {
              _tmpNoOvertakingStats = null;
            }
            final AlertStats _tmpHillDownwardsStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14))) {
              _tmpHillDownwardsStats = new AlertStats();
              final int _tmpAlertCode_14;
              _tmpAlertCode_14 = _cursor.getInt(_cursorIndexOfAlertCode_14);
              _tmpHillDownwardsStats.setAlertCode(_tmpAlertCode_14);
              final int _tmpCount_14;
              _tmpCount_14 = _cursor.getInt(_cursorIndexOfCount_14);
              _tmpHillDownwardsStats.setCount(_tmpCount_14);
            } else {
              _tmpHillDownwardsStats = null;
            }
            final AlertStats _tmpHillStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15))) {
              _tmpHillStats = new AlertStats();
              final int _tmpAlertCode_15;
              _tmpAlertCode_15 = _cursor.getInt(_cursorIndexOfAlertCode_15);
              _tmpHillStats.setAlertCode(_tmpAlertCode_15);
              final int _tmpCount_15;
              _tmpCount_15 = _cursor.getInt(_cursorIndexOfCount_15);
              _tmpHillStats.setCount(_tmpCount_15);
            } else {
              _tmpHillStats = null;
            }
            final AlertStats _tmpHillUpwardsStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16))) {
              _tmpHillUpwardsStats = new AlertStats();
              final int _tmpAlertCode_16;
              _tmpAlertCode_16 = _cursor.getInt(_cursorIndexOfAlertCode_16);
              _tmpHillUpwardsStats.setAlertCode(_tmpAlertCode_16);
              final int _tmpCount_16;
              _tmpCount_16 = _cursor.getInt(_cursorIndexOfCount_16);
              _tmpHillUpwardsStats.setCount(_tmpCount_16);
            } else {
              _tmpHillUpwardsStats = null;
            }
            final AlertStats _tmpYieldStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17))) {
              _tmpYieldStats = new AlertStats();
              final int _tmpAlertCode_17;
              _tmpAlertCode_17 = _cursor.getInt(_cursorIndexOfAlertCode_17);
              _tmpYieldStats.setAlertCode(_tmpAlertCode_17);
              final int _tmpCount_17;
              _tmpCount_17 = _cursor.getInt(_cursorIndexOfCount_17);
              _tmpYieldStats.setCount(_tmpCount_17);
            } else {
              _tmpYieldStats = null;
            }
            final AlertStats _tmpFirstAlert;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18))) {
              _tmpFirstAlert = new AlertStats();
              final int _tmpAlertCode_18;
              _tmpAlertCode_18 = _cursor.getInt(_cursorIndexOfAlertCode_18);
              _tmpFirstAlert.setAlertCode(_tmpAlertCode_18);
              final int _tmpCount_18;
              _tmpCount_18 = _cursor.getInt(_cursorIndexOfCount_18);
              _tmpFirstAlert.setCount(_tmpCount_18);
            } else {
              _tmpFirstAlert = null;
            }
            final AlertStats _tmpSecondAlert;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19))) {
              _tmpSecondAlert = new AlertStats();
              final int _tmpAlertCode_19;
              _tmpAlertCode_19 = _cursor.getInt(_cursorIndexOfAlertCode_19);
              _tmpSecondAlert.setAlertCode(_tmpAlertCode_19);
              final int _tmpCount_19;
              _tmpCount_19 = _cursor.getInt(_cursorIndexOfCount_19);
              _tmpSecondAlert.setCount(_tmpCount_19);
            } else {
              _tmpSecondAlert = null;
            }
            final AlertStats _tmpThirdAlert;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20))) {
              _tmpThirdAlert = new AlertStats();
              final int _tmpAlertCode_20;
              _tmpAlertCode_20 = _cursor.getInt(_cursorIndexOfAlertCode_20);
              _tmpThirdAlert.setAlertCode(_tmpAlertCode_20);
              final int _tmpCount_20;
              _tmpCount_20 = _cursor.getInt(_cursorIndexOfCount_20);
              _tmpThirdAlert.setCount(_tmpCount_20);
            } else {
              _tmpThirdAlert = null;
            }
            _tmpTopAlerts = new AlertStatsCollection();
            _tmpTopAlerts.setIntersectionStats(_tmpIntersectionStats);
            _tmpTopAlerts.setPedestrianCrossingStats(_tmpPedestrianCrossingStats);
            _tmpTopAlerts.setWindingRoadStats(_tmpWindingRoadStats);
            _tmpTopAlerts.setSchoolZoneStats(_tmpSchoolZoneStats);
            _tmpTopAlerts.setLaneMergeStats(_tmpLaneMergeStats);
            _tmpTopAlerts.setAnimalStats(_tmpAnimalStats);
            _tmpTopAlerts.setTrafficLightStats(_tmpTrafficLightStats);
            _tmpTopAlerts.setRailwayCrossingStats(_tmpRailwayCrossingStats);
            _tmpTopAlerts.setTramwayCrossingStats(_tmpTramwayCrossingStats);
            _tmpTopAlerts.setNarrowRoadStats(_tmpNarrowRoadStats);
            _tmpTopAlerts.setCurveStats(_tmpCurveStats);
            _tmpTopAlerts.setStopSignStats(_tmpStopSignStats);
            _tmpTopAlerts.setNoOvertakingTrucksStats(_tmpNoOvertakingTrucksStats);
            _tmpTopAlerts.setNoOvertakingStats(_tmpNoOvertakingStats);
            _tmpTopAlerts.setHillDownwardsStats(_tmpHillDownwardsStats);
            _tmpTopAlerts.setHillStats(_tmpHillStats);
            _tmpTopAlerts.setHillUpwardsStats(_tmpHillUpwardsStats);
            _tmpTopAlerts.setYieldStats(_tmpYieldStats);
            _tmpTopAlerts.setFirstAlert(_tmpFirstAlert);
            _tmpTopAlerts.setSecondAlert(_tmpSecondAlert);
            _tmpTopAlerts.setThirdAlert(_tmpThirdAlert);
          } else {
            _tmpTopAlerts = null;
          }
          final HarshEventsCollection _tmpHarshEvents;
          if (!(_cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents))) {
            _tmpHarshEvents = new HarshEventsCollection();
            _tmpHarshEvents.harshAccelerationEvents = _cursor.getInt(_cursorIndexOfHarshAccelerationEvents);
            _tmpHarshEvents.harshBrakeEvents = _cursor.getInt(_cursorIndexOfHarshBrakeEvents);
            _tmpHarshEvents.harshCorneringEvents = _cursor.getInt(_cursorIndexOfHarshCorneringEvents);
          } else {
            _tmpHarshEvents = null;
          }
          final HardwareSingleScore _tmpHardwareSingleScore;
          if (!(_cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
            _tmpHardwareSingleScore = new HardwareSingleScore();
            if (_cursor.isNull(_cursorIndexOfEventType)) {
              _tmpHardwareSingleScore.eventType = null;
            } else {
              _tmpHardwareSingleScore.eventType = _cursor.getString(_cursorIndexOfEventType);
            }
            _tmpHardwareSingleScore.value = _cursor.getDouble(_cursorIndexOfValue);
          } else {
            _tmpHardwareSingleScore = null;
          }
          _tmpScores = new Score();
          _tmpScores.riskAlertCount = _cursor.getInt(_cursorIndexOfRiskAlertCount);
          _tmpScores.distractionCount = _cursor.getInt(_cursorIndexOfDistractionCount);
          _tmpScores.fatigueDurationMinutes = _cursor.getInt(_cursorIndexOfFatigueDurationMinutes);
          _tmpScores.valtarioGradePercent = _cursor.getFloat(_cursorIndexOfValtarioGradePercent);
          _tmpScores.timePercentSpeeding = _cursor.getFloat(_cursorIndexOfTimePercentSpeeding);
          _tmpScores.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount);
          _tmpScores.harshBrakeEventCount = _cursor.getInt(_cursorIndexOfHarshBrakeEventCount);
          _tmpScores.ecoEvents = _cursor.getInt(_cursorIndexOfEcoEvents);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfHardwarePillars)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfHardwarePillars);
          }
          _tmpScores.hardwarePillars = Converters.parsePillars(_tmp);
          if (_cursor.isNull(_cursorIndexOfSmithSingleScore)) {
            _tmpScores.smithSingleScore = null;
          } else {
            _tmpScores.smithSingleScore = _cursor.getDouble(_cursorIndexOfSmithSingleScore);
          }
          _tmpScores.topAlerts = _tmpTopAlerts;
          _tmpScores.harshEvents = _tmpHarshEvents;
          _tmpScores.hardwareSingleScore = _tmpHardwareSingleScore;
        } else {
          _tmpScores = null;
        }
        final EventSummary _tmpEventSummary;
        if (!(_cursor.isNull(_cursorIndexOfStartTimestamp_1) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfSafeMiles) && _cursor.isNull(_cursorIndexOfSafeKMs) && _cursor.isNull(_cursorIndexOfBrightMilesAwarded) && _cursor.isNull(_cursorIndexOfStartAddress) && _cursor.isNull(_cursorIndexOfEndAddress) && _cursor.isNull(_cursorIndexOfDisplayStartAddress) && _cursor.isNull(_cursorIndexOfDisplayEndAddress) && _cursor.isNull(_cursorIndexOfDrivingEventCount) && _cursor.isNull(_cursorIndexOfDistractionEventCount) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount_1) && _cursor.isNull(_cursorIndexOfOverSpeedingEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexGreenAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexAmberAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexRedAlertCount) && _cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
          final EventSummaryEnvironment _tmpEnvironment;
          if (!(_cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
            final EventSummaryEnvironmentItem _tmpUrban;
            if (!(_cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh))) {
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem;
              if (!(_cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh))) {
                _tmpSpeedingMagnitudeItem = new SpeedingMagnitudeItem();
                _tmpSpeedingMagnitudeItem.low = _cursor.getFloat(_cursorIndexOfLow);
                _tmpSpeedingMagnitudeItem.medium = _cursor.getFloat(_cursorIndexOfMedium);
                _tmpSpeedingMagnitudeItem.high = _cursor.getFloat(_cursorIndexOfHigh);
              } else {
                _tmpSpeedingMagnitudeItem = null;
              }
              _tmpUrban = new EventSummaryEnvironmentItem();
              _tmpUrban.duration = _cursor.getLong(_cursorIndexOfDuration);
              _tmpUrban.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem;
            } else {
              _tmpUrban = null;
            }
            final EventSummaryEnvironmentItem _tmpExtraUrban;
            if (!(_cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1))) {
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_1;
              if (!(_cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1))) {
                _tmpSpeedingMagnitudeItem_1 = new SpeedingMagnitudeItem();
                _tmpSpeedingMagnitudeItem_1.low = _cursor.getFloat(_cursorIndexOfLow_1);
                _tmpSpeedingMagnitudeItem_1.medium = _cursor.getFloat(_cursorIndexOfMedium_1);
                _tmpSpeedingMagnitudeItem_1.high = _cursor.getFloat(_cursorIndexOfHigh_1);
              } else {
                _tmpSpeedingMagnitudeItem_1 = null;
              }
              _tmpExtraUrban = new EventSummaryEnvironmentItem();
              _tmpExtraUrban.duration = _cursor.getLong(_cursorIndexOfDuration_1);
              _tmpExtraUrban.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem_1;
            } else {
              _tmpExtraUrban = null;
            }
            final EventSummaryEnvironmentItem _tmpMotorway;
            if (!(_cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_2;
              if (!(_cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                _tmpSpeedingMagnitudeItem_2 = new SpeedingMagnitudeItem();
                _tmpSpeedingMagnitudeItem_2.low = _cursor.getFloat(_cursorIndexOfLow_2);
                _tmpSpeedingMagnitudeItem_2.medium = _cursor.getFloat(_cursorIndexOfMedium_2);
                _tmpSpeedingMagnitudeItem_2.high = _cursor.getFloat(_cursorIndexOfHigh_2);
              } else {
                _tmpSpeedingMagnitudeItem_2 = null;
              }
              _tmpMotorway = new EventSummaryEnvironmentItem();
              _tmpMotorway.duration = _cursor.getLong(_cursorIndexOfDuration_2);
              _tmpMotorway.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem_2;
            } else {
              _tmpMotorway = null;
            }
            _tmpEnvironment = new EventSummaryEnvironment();
            if (_cursor.isNull(_cursorIndexOfOverall)) {
              _tmpEnvironment.overall = null;
            } else {
              _tmpEnvironment.overall = _cursor.getString(_cursorIndexOfOverall);
            }
            _tmpEnvironment.urban = _tmpUrban;
            _tmpEnvironment.extraUrban = _tmpExtraUrban;
            _tmpEnvironment.motorway = _tmpMotorway;
          } else {
            _tmpEnvironment = null;
          }
          final EventLocation _tmpStartLocation;
          if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp))) {
            _tmpStartLocation = new EventLocation();
            _tmpStartLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _tmpStartLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _tmpStartLocation.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          } else {
            _tmpStartLocation = null;
          }
          final EventLocation _tmpFinishLocation;
          if (!(_cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
            _tmpFinishLocation = new EventLocation();
            _tmpFinishLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude_1);
            _tmpFinishLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude_1);
            _tmpFinishLocation.timestamp = _cursor.getLong(_cursorIndexOfTimestamp_1);
          } else {
            _tmpFinishLocation = null;
          }
          _tmpEventSummary = new EventSummary();
          _tmpEventSummary.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp_1);
          _tmpEventSummary.endTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
          _tmpEventSummary.totalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
          _tmpEventSummary.safeMiles = _cursor.getDouble(_cursorIndexOfSafeMiles);
          _tmpEventSummary.safeKMs = _cursor.getDouble(_cursorIndexOfSafeKMs);
          _tmpEventSummary.brightMilesAwarded = _cursor.getLong(_cursorIndexOfBrightMilesAwarded);
          if (_cursor.isNull(_cursorIndexOfStartAddress)) {
            _tmpEventSummary.startAddress = null;
          } else {
            _tmpEventSummary.startAddress = _cursor.getString(_cursorIndexOfStartAddress);
          }
          if (_cursor.isNull(_cursorIndexOfEndAddress)) {
            _tmpEventSummary.endAddress = null;
          } else {
            _tmpEventSummary.endAddress = _cursor.getString(_cursorIndexOfEndAddress);
          }
          if (_cursor.isNull(_cursorIndexOfDisplayStartAddress)) {
            _tmpEventSummary.displayStartAddress = null;
          } else {
            _tmpEventSummary.displayStartAddress = _cursor.getString(_cursorIndexOfDisplayStartAddress);
          }
          if (_cursor.isNull(_cursorIndexOfDisplayEndAddress)) {
            _tmpEventSummary.displayEndAddress = null;
          } else {
            _tmpEventSummary.displayEndAddress = _cursor.getString(_cursorIndexOfDisplayEndAddress);
          }
          _tmpEventSummary.drivingEventCount = _cursor.getInt(_cursorIndexOfDrivingEventCount);
          _tmpEventSummary.distractionEventCount = _cursor.getInt(_cursorIndexOfDistractionEventCount);
          _tmpEventSummary.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount_1);
          _tmpEventSummary.overSpeedingEventCount = _cursor.getInt(_cursorIndexOfOverSpeedingEventCount);
          _tmpEventSummary.safetyNexEventCount = _cursor.getInt(_cursorIndexOfSafetyNexEventCount);
          _tmpEventSummary.safetyNexAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexAlertCount);
          _tmpEventSummary.safetyNexGreenAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexGreenAlertCount);
          _tmpEventSummary.safetyNexAmberAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexAmberAlertCount);
          _tmpEventSummary.safetyNexRedAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexRedAlertCount);
          _tmpEventSummary.environment = _tmpEnvironment;
          _tmpEventSummary.startLocation = _tmpStartLocation;
          _tmpEventSummary.finishLocation = _tmpFinishLocation;
        } else {
          _tmpEventSummary = null;
        }
        final GpsProfile _tmpGpsProfile;
        if (!(_cursor.isNull(_cursorIndexOfHasLowAccuracy) && _cursor.isNull(_cursorIndexOfLowAccuracyGpsEventCount) && _cursor.isNull(_cursorIndexOfJourneyLocationAccuracyThreshold) && _cursor.isNull(_cursorIndexOfJourneyLowAccuracyPercentageThreshold) && _cursor.isNull(_cursorIndexOfJourneyNoGpsPercentageThreshold) && _cursor.isNull(_cursorIndexOfGpsTurnedOn))) {
          _tmpGpsProfile = new GpsProfile();
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasLowAccuracy);
          _tmpGpsProfile.hasLowAccuracy = _tmp_1 != 0;
          _tmpGpsProfile.lowAccuracyGpsEventCount = _cursor.getInt(_cursorIndexOfLowAccuracyGpsEventCount);
          _tmpGpsProfile.journeyLocationAccuracyThreshold = _cursor.getFloat(_cursorIndexOfJourneyLocationAccuracyThreshold);
          _tmpGpsProfile.journeyLowAccuracyPercentageThreshold = _cursor.getFloat(_cursorIndexOfJourneyLowAccuracyPercentageThreshold);
          _tmpGpsProfile.journeyNoGpsPercentageThreshold = _cursor.getFloat(_cursorIndexOfJourneyNoGpsPercentageThreshold);
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfGpsTurnedOn);
          _tmpGpsProfile.gpsTurnedOn = _tmp_2 != 0;
        } else {
          _tmpGpsProfile = null;
        }
        final CustomEventSummary _tmpCustomEventSummary;
        if (!(_cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfFinishAddress) && _cursor.isNull(_cursorIndexOfFinishTimestamp) && _cursor.isNull(_cursorIndexOfNotes_1) && _cursor.isNull(_cursorIndexOfStartAddress_1) && _cursor.isNull(_cursorIndexOfStartTimestamp_2))) {
          _tmpCustomEventSummary = new CustomEventSummary();
          if (_cursor.isNull(_cursorIndexOfDistance)) {
            _tmpCustomEventSummary.distance = null;
          } else {
            _tmpCustomEventSummary.distance = _cursor.getDouble(_cursorIndexOfDistance);
          }
          if (_cursor.isNull(_cursorIndexOfFinishAddress)) {
            _tmpCustomEventSummary.finishAddress = null;
          } else {
            _tmpCustomEventSummary.finishAddress = _cursor.getString(_cursorIndexOfFinishAddress);
          }
          _tmpCustomEventSummary.finishTimestamp = _cursor.getLong(_cursorIndexOfFinishTimestamp);
          if (_cursor.isNull(_cursorIndexOfNotes_1)) {
            _tmpCustomEventSummary.notes = null;
          } else {
            _tmpCustomEventSummary.notes = _cursor.getString(_cursorIndexOfNotes_1);
          }
          if (_cursor.isNull(_cursorIndexOfStartAddress_1)) {
            _tmpCustomEventSummary.startAddress = null;
          } else {
            _tmpCustomEventSummary.startAddress = _cursor.getString(_cursorIndexOfStartAddress_1);
          }
          _tmpCustomEventSummary.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp_2);
        } else {
          _tmpCustomEventSummary = null;
        }
        _item = new DrivingSessionEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfUserFleetId)) {
          _item.userFleetId = null;
        } else {
          _item.userFleetId = _cursor.getString(_cursorIndexOfUserFleetId);
        }
        if (_cursor.isNull(_cursorIndexOfUserVehicleId)) {
          _item.userVehicleId = null;
        } else {
          _item.userVehicleId = _cursor.getString(_cursorIndexOfUserVehicleId);
        }
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _item.appVersionCode = _cursor.getInt(_cursorIndexOfAppVersionCode);
        if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
          _item.appVersionName = null;
        } else {
          _item.appVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
        }
        if (_cursor.isNull(_cursorIndexOfAndroidVersionRelease)) {
          _item.androidVersionRelease = null;
        } else {
          _item.androidVersionRelease = _cursor.getString(_cursorIndexOfAndroidVersionRelease);
        }
        _item.androidVersionNumber = _cursor.getInt(_cursorIndexOfAndroidVersionNumber);
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _item.deviceName = null;
        } else {
          _item.deviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPeriodicLocations)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPeriodicLocations);
        }
        _item.periodicLocations = Converters.parsePeriodicLocations(_tmp_3);
        if (_cursor.isNull(_cursorIndexOfMapsMode)) {
          _item.mapsMode = null;
        } else {
          _item.mapsMode = _cursor.getString(_cursorIndexOfMapsMode);
        }
        _item.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        _item.stopTimestamp = _cursor.getLong(_cursorIndexOfStopTimestamp);
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _item.timezone = null;
        } else {
          _item.timezone = _cursor.getString(_cursorIndexOfTimezone);
        }
        if (_cursor.isNull(_cursorIndexOfTransportType)) {
          _item.transportType = null;
        } else {
          _item.transportType = _cursor.getString(_cursorIndexOfTransportType);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _item.mode = null;
        } else {
          _item.mode = _cursor.getString(_cursorIndexOfMode);
        }
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _item.origin = null;
        } else {
          _item.origin = _cursor.getString(_cursorIndexOfOrigin);
        }
        if (_cursor.isNull(_cursorIndexOfClassificationMethod)) {
          _item.classificationMethod = null;
        } else {
          _item.classificationMethod = _cursor.getString(_cursorIndexOfClassificationMethod);
        }
        _item.deviceStartTimestamp = _cursor.getLong(_cursorIndexOfDeviceStartTimestamp);
        _item.pendingStopTimestamp = _cursor.getLong(_cursorIndexOfPendingStopTimestamp);
        _item.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBluetoothJourneyStatus)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfBluetoothJourneyStatus);
        }
        _item.bluetoothJourneyStatus = Converters.parseBluetoothJourneyStatus(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMissedTrip)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMissedTrip);
        }
        _item.missedTrip = Converters.parseMissedTrip(_tmp_5);
        _item.startTrigger = _tmpStartTrigger;
        _item.endTrigger = _tmpEndTrigger;
        _item.purpose = _tmpPurpose;
        _item.startBatteryInfo = _tmpStartBatteryInfo;
        _item.endBatteryInfo = _tmpEndBatteryInfo;
        _item.statDisplay = _tmpStatDisplay;
        _item.scores = _tmpScores;
        _item.eventSummary = _tmpEventSummary;
        _item.gpsProfile = _tmpGpsProfile;
        _item.customEventSummary = _tmpCustomEventSummary;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DrivingSessionEntity>> observeAll() {
    final String _sql = "SELECT * FROM driving_session ORDER BY start_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"driving_session"}, false, new Callable<List<DrivingSessionEntity>>() {
      @Override
      @Nullable
      public List<DrivingSessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUserFleetId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_fleet_id");
          final int _cursorIndexOfUserVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_vehicle_id");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
          final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_name");
          final int _cursorIndexOfAndroidVersionRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_release");
          final int _cursorIndexOfAndroidVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_number");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfPeriodicLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "periodic_locations");
          final int _cursorIndexOfMapsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "maps_mode");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
          final int _cursorIndexOfStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_timestamp");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfClassificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationMethod");
          final int _cursorIndexOfDeviceStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_start_timestamp");
          final int _cursorIndexOfPendingStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_stop_timestamp");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfBluetoothJourneyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_status");
          final int _cursorIndexOfMissedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "missedTrip");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_type");
          final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_confidence");
          final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_activity");
          final int _cursorIndexOfPreviousActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_previous_activity");
          final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_type");
          final int _cursorIndexOfConfidence_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_confidence");
          final int _cursorIndexOfActivity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_activity");
          final int _cursorIndexOfPreviousActivity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_previous_activity");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_created");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_edited");
          final int _cursorIndexOfType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_type");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_notes");
          final int _cursorIndexOfRawLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_raw_level");
          final int _cursorIndexOfBatteryScale = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_battery_scale");
          final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_battery_level");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_status_code");
          final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_status_description");
          final int _cursorIndexOfRawLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_raw_level");
          final int _cursorIndexOfBatteryScale_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_battery_scale");
          final int _cursorIndexOfBatteryLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_battery_level");
          final int _cursorIndexOfStatusCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_status_code");
          final int _cursorIndexOfStatusDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_status_description");
          final int _cursorIndexOfFRiskHistogram0020 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram0020");
          final int _cursorIndexOfFRiskHistogram2040 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram2040");
          final int _cursorIndexOfFRiskHistogram4060 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram4060");
          final int _cursorIndexOfFRiskHistogram6080 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram6080");
          final int _cursorIndexOfFRiskHistogram80100 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram80100");
          final int _cursorIndexOfFTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "fTotalDistance");
          final int _cursorIndexOfFTotaltimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "fTotaltimeSec");
          final int _cursorIndexOfLAbsStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lAbsStartTime");
          final int _cursorIndexOfLAbsEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lAbsEndTime");
          final int _cursorIndexOfUserGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "userGrade");
          final int _cursorIndexOfRiskAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_riskAlertCount");
          final int _cursorIndexOfDistractionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_distractionCount");
          final int _cursorIndexOfFatigueDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_fatigueDurationMinutes");
          final int _cursorIndexOfValtarioGradePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_valtarioGradePercent");
          final int _cursorIndexOfTimePercentSpeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_timePercentSpeeding");
          final int _cursorIndexOfHarshAccelerationEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshAccelerationEventCount");
          final int _cursorIndexOfHarshBrakeEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshBrakeEventCount");
          final int _cursorIndexOfEcoEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_ecoEvents");
          final int _cursorIndexOfHardwarePillars = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_pillars");
          final int _cursorIndexOfSmithSingleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_smithSingleScore");
          final int _cursorIndexOfAlertCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_intersection_alertCode");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_intersection_count");
          final int _cursorIndexOfAlertCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_pedestrian_crossing_alertCode");
          final int _cursorIndexOfCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_pedestrian_crossing_count");
          final int _cursorIndexOfAlertCode_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_winding_road_alertCode");
          final int _cursorIndexOfCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_winding_road_count");
          final int _cursorIndexOfAlertCode_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_school_zone_alertCode");
          final int _cursorIndexOfCount_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_school_zone_count");
          final int _cursorIndexOfAlertCode_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_lane_merge_alertCode");
          final int _cursorIndexOfCount_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_lane_merge_count");
          final int _cursorIndexOfAlertCode_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_animal_alertCode");
          final int _cursorIndexOfCount_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_animal_count");
          final int _cursorIndexOfAlertCode_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_traffic_light_alertCode");
          final int _cursorIndexOfCount_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_traffic_light_count");
          final int _cursorIndexOfAlertCode_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_railway_crossing_alertCode");
          final int _cursorIndexOfCount_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_railway_crossing_count");
          final int _cursorIndexOfAlertCode_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_tramway_crossing_alertCode");
          final int _cursorIndexOfCount_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_tramway_crossing_count");
          final int _cursorIndexOfAlertCode_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_narrow_road_alertCode");
          final int _cursorIndexOfCount_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_narrow_road_count");
          final int _cursorIndexOfAlertCode_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_curve_alertCode");
          final int _cursorIndexOfCount_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_curve_count");
          final int _cursorIndexOfAlertCode_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_stop_sign_alertCode");
          final int _cursorIndexOfCount_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_stop_sign_count");
          final int _cursorIndexOfAlertCode_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_trucks_alertCode");
          final int _cursorIndexOfCount_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_trucks_count");
          final int _cursorIndexOfAlertCode_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_alertCode");
          final int _cursorIndexOfCount_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_count");
          final int _cursorIndexOfAlertCode_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_downward_alertCode");
          final int _cursorIndexOfCount_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_downward_count");
          final int _cursorIndexOfAlertCode_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_alertCode");
          final int _cursorIndexOfCount_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_count");
          final int _cursorIndexOfAlertCode_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_upward_alertCode");
          final int _cursorIndexOfCount_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_upward_count");
          final int _cursorIndexOfAlertCode_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_yield_alertCode");
          final int _cursorIndexOfCount_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_yield_count");
          final int _cursorIndexOfAlertCode_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_first_alert_alertCode");
          final int _cursorIndexOfCount_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_first_alert_count");
          final int _cursorIndexOfAlertCode_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_second_alert_alertCode");
          final int _cursorIndexOfCount_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_second_alert_count");
          final int _cursorIndexOfAlertCode_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_third_alert_alertCode");
          final int _cursorIndexOfCount_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_third_alert_count");
          final int _cursorIndexOfHarshAccelerationEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshAccelerationEvents");
          final int _cursorIndexOfHarshBrakeEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshBrakeEvents");
          final int _cursorIndexOfHarshCorneringEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshCorneringEvents");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_single_score_eventType");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_single_score_value");
          final int _cursorIndexOfStartTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystartTimestamp");
          final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryendTimestamp");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "summarytotalDistance");
          final int _cursorIndexOfSafeMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafeMiles");
          final int _cursorIndexOfSafeKMs = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafeKMs");
          final int _cursorIndexOfBrightMilesAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "summarybrightMilesAwarded");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystartAddress");
          final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryendAddress");
          final int _cursorIndexOfDisplayStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydisplayStartAddress");
          final int _cursorIndexOfDisplayEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydisplayEndAddress");
          final int _cursorIndexOfDrivingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydrivingEventCount");
          final int _cursorIndexOfDistractionEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydistractionEventCount");
          final int _cursorIndexOfHarshAccelerationEventCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryharshAccelerationEventCount");
          final int _cursorIndexOfOverSpeedingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryoverSpeedingEventCount");
          final int _cursorIndexOfSafetyNexEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexEventCount");
          final int _cursorIndexOfSafetyNexAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexAlertCount");
          final int _cursorIndexOfSafetyNexGreenAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexGreenAlertCount");
          final int _cursorIndexOfSafetyNexAmberAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexAmberAlertCount");
          final int _cursorIndexOfSafetyNexRedAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexRedAlertCount");
          final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_overall");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_duration");
          final int _cursorIndexOfLow = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_low");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_medium");
          final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_high");
          final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_duration");
          final int _cursorIndexOfLow_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_low");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_medium");
          final int _cursorIndexOfHigh_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_high");
          final int _cursorIndexOfDuration_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_duration");
          final int _cursorIndexOfLow_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_low");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_medium");
          final int _cursorIndexOfHigh_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_high");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_longitude");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_timestamp");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_latitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_longitude");
          final int _cursorIndexOfTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_timestamp");
          final int _cursorIndexOfHasLowAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLowAccuracy");
          final int _cursorIndexOfLowAccuracyGpsEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lowAccuracyGpsEventCount");
          final int _cursorIndexOfJourneyLocationAccuracyThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyLocationAccuracyThreshold");
          final int _cursorIndexOfJourneyLowAccuracyPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyLowAccuracyPercentageThreshold");
          final int _cursorIndexOfJourneyNoGpsPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyNoGpsPercentageThreshold");
          final int _cursorIndexOfGpsTurnedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTurnedOn");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_distance");
          final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishAddress");
          final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishTimestamp");
          final int _cursorIndexOfNotes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_notes");
          final int _cursorIndexOfStartAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startAddress");
          final int _cursorIndexOfStartTimestamp_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startTimestamp");
          final List<DrivingSessionEntity> _result = new ArrayList<DrivingSessionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DrivingSessionEntity _item;
            final DrivingTrigger _tmpStartTrigger;
            if (!(_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfConfidence) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfPreviousActivity))) {
              _tmpStartTrigger = new DrivingTrigger();
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType_1)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType_1);
              }
              _tmpStartTrigger.setType(_tmpType);
              final int _tmpConfidence;
              _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
              _tmpStartTrigger.setConfidence(_tmpConfidence);
              final String _tmpActivity;
              if (_cursor.isNull(_cursorIndexOfActivity)) {
                _tmpActivity = null;
              } else {
                _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
              }
              _tmpStartTrigger.setActivity(_tmpActivity);
              final String _tmpPreviousActivity;
              if (_cursor.isNull(_cursorIndexOfPreviousActivity)) {
                _tmpPreviousActivity = null;
              } else {
                _tmpPreviousActivity = _cursor.getString(_cursorIndexOfPreviousActivity);
              }
              _tmpStartTrigger.setPreviousActivity(_tmpPreviousActivity);
            } else {
              _tmpStartTrigger = null;
            }
            final DrivingTrigger _tmpEndTrigger;
            if (!(_cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfConfidence_1) && _cursor.isNull(_cursorIndexOfActivity_1) && _cursor.isNull(_cursorIndexOfPreviousActivity_1))) {
              _tmpEndTrigger = new DrivingTrigger();
              final String _tmpType_1;
              if (_cursor.isNull(_cursorIndexOfType_2)) {
                _tmpType_1 = null;
              } else {
                _tmpType_1 = _cursor.getString(_cursorIndexOfType_2);
              }
              _tmpEndTrigger.setType(_tmpType_1);
              final int _tmpConfidence_1;
              _tmpConfidence_1 = _cursor.getInt(_cursorIndexOfConfidence_1);
              _tmpEndTrigger.setConfidence(_tmpConfidence_1);
              final String _tmpActivity_1;
              if (_cursor.isNull(_cursorIndexOfActivity_1)) {
                _tmpActivity_1 = null;
              } else {
                _tmpActivity_1 = _cursor.getString(_cursorIndexOfActivity_1);
              }
              _tmpEndTrigger.setActivity(_tmpActivity_1);
              final String _tmpPreviousActivity_1;
              if (_cursor.isNull(_cursorIndexOfPreviousActivity_1)) {
                _tmpPreviousActivity_1 = null;
              } else {
                _tmpPreviousActivity_1 = _cursor.getString(_cursorIndexOfPreviousActivity_1);
              }
              _tmpEndTrigger.setPreviousActivity(_tmpPreviousActivity_1);
            } else {
              _tmpEndTrigger = null;
            }
            final TripPurpose _tmpPurpose;
            if (!(_cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfEdited) && _cursor.isNull(_cursorIndexOfType_3) && _cursor.isNull(_cursorIndexOfNotes))) {
              _tmpPurpose = new TripPurpose();
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              _tmpPurpose.setCreated(_tmpCreated);
              final long _tmpEdited;
              _tmpEdited = _cursor.getLong(_cursorIndexOfEdited);
              _tmpPurpose.setEdited(_tmpEdited);
              final String _tmpType_2;
              if (_cursor.isNull(_cursorIndexOfType_3)) {
                _tmpType_2 = null;
              } else {
                _tmpType_2 = _cursor.getString(_cursorIndexOfType_3);
              }
              _tmpPurpose.setType(_tmpType_2);
              final String _tmpNotes;
              if (_cursor.isNull(_cursorIndexOfNotes)) {
                _tmpNotes = null;
              } else {
                _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
              }
              _tmpPurpose.setNotes(_tmpNotes);
            } else {
              _tmpPurpose = null;
            }
            final BatteryInfo _tmpStartBatteryInfo;
            if (!(_cursor.isNull(_cursorIndexOfRawLevel) && _cursor.isNull(_cursorIndexOfBatteryScale) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfStatusDescription))) {
              _tmpStartBatteryInfo = new BatteryInfo();
              _tmpStartBatteryInfo.rawLevel = _cursor.getInt(_cursorIndexOfRawLevel);
              _tmpStartBatteryInfo.batteryScale = _cursor.getDouble(_cursorIndexOfBatteryScale);
              _tmpStartBatteryInfo.batteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel);
              _tmpStartBatteryInfo.statusCode = _cursor.getInt(_cursorIndexOfStatusCode);
              if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
                _tmpStartBatteryInfo.statusDescription = null;
              } else {
                _tmpStartBatteryInfo.statusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
              }
            } else {
              _tmpStartBatteryInfo = null;
            }
            final BatteryInfo _tmpEndBatteryInfo;
            if (!(_cursor.isNull(_cursorIndexOfRawLevel_1) && _cursor.isNull(_cursorIndexOfBatteryScale_1) && _cursor.isNull(_cursorIndexOfBatteryLevel_1) && _cursor.isNull(_cursorIndexOfStatusCode_1) && _cursor.isNull(_cursorIndexOfStatusDescription_1))) {
              _tmpEndBatteryInfo = new BatteryInfo();
              _tmpEndBatteryInfo.rawLevel = _cursor.getInt(_cursorIndexOfRawLevel_1);
              _tmpEndBatteryInfo.batteryScale = _cursor.getDouble(_cursorIndexOfBatteryScale_1);
              _tmpEndBatteryInfo.batteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel_1);
              _tmpEndBatteryInfo.statusCode = _cursor.getInt(_cursorIndexOfStatusCode_1);
              if (_cursor.isNull(_cursorIndexOfStatusDescription_1)) {
                _tmpEndBatteryInfo.statusDescription = null;
              } else {
                _tmpEndBatteryInfo.statusDescription = _cursor.getString(_cursorIndexOfStatusDescription_1);
              }
            } else {
              _tmpEndBatteryInfo = null;
            }
            final TripStatistics _tmpStatDisplay;
            if (!(_cursor.isNull(_cursorIndexOfFRiskHistogram0020) && _cursor.isNull(_cursorIndexOfFRiskHistogram2040) && _cursor.isNull(_cursorIndexOfFRiskHistogram4060) && _cursor.isNull(_cursorIndexOfFRiskHistogram6080) && _cursor.isNull(_cursorIndexOfFRiskHistogram80100) && _cursor.isNull(_cursorIndexOfFTotalDistance) && _cursor.isNull(_cursorIndexOfFTotaltimeSec) && _cursor.isNull(_cursorIndexOfLAbsStartTime) && _cursor.isNull(_cursorIndexOfLAbsEndTime) && _cursor.isNull(_cursorIndexOfUserGrade))) {
              _tmpStatDisplay = new TripStatistics();
              _tmpStatDisplay.fRiskHistogram0020 = _cursor.getFloat(_cursorIndexOfFRiskHistogram0020);
              _tmpStatDisplay.fRiskHistogram2040 = _cursor.getFloat(_cursorIndexOfFRiskHistogram2040);
              _tmpStatDisplay.fRiskHistogram4060 = _cursor.getFloat(_cursorIndexOfFRiskHistogram4060);
              _tmpStatDisplay.fRiskHistogram6080 = _cursor.getFloat(_cursorIndexOfFRiskHistogram6080);
              _tmpStatDisplay.fRiskHistogram80100 = _cursor.getFloat(_cursorIndexOfFRiskHistogram80100);
              _tmpStatDisplay.fTotalDistance = _cursor.getFloat(_cursorIndexOfFTotalDistance);
              _tmpStatDisplay.fTotaltimeSec = _cursor.getFloat(_cursorIndexOfFTotaltimeSec);
              _tmpStatDisplay.lAbsStartTime = _cursor.getLong(_cursorIndexOfLAbsStartTime);
              _tmpStatDisplay.lAbsEndTime = _cursor.getLong(_cursorIndexOfLAbsEndTime);
              _tmpStatDisplay.userGrade = _cursor.getFloat(_cursorIndexOfUserGrade);
            } else {
              _tmpStatDisplay = null;
            }
            final Score _tmpScores;
            if (!(_cursor.isNull(_cursorIndexOfRiskAlertCount) && _cursor.isNull(_cursorIndexOfDistractionCount) && _cursor.isNull(_cursorIndexOfFatigueDurationMinutes) && _cursor.isNull(_cursorIndexOfValtarioGradePercent) && _cursor.isNull(_cursorIndexOfTimePercentSpeeding) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount) && _cursor.isNull(_cursorIndexOfHarshBrakeEventCount) && _cursor.isNull(_cursorIndexOfEcoEvents) && _cursor.isNull(_cursorIndexOfHardwarePillars) && _cursor.isNull(_cursorIndexOfSmithSingleScore) && _cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20) && _cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
              final AlertStatsCollection _tmpTopAlerts;
              if (!(_cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20))) {
                final AlertStats _tmpIntersectionStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount))) {
                  _tmpIntersectionStats = new AlertStats();
                  final int _tmpAlertCode;
                  _tmpAlertCode = _cursor.getInt(_cursorIndexOfAlertCode);
                  _tmpIntersectionStats.setAlertCode(_tmpAlertCode);
                  final int _tmpCount;
                  _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                  _tmpIntersectionStats.setCount(_tmpCount);
                } else {
                  _tmpIntersectionStats = null;
                }
                final AlertStats _tmpPedestrianCrossingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1))) {
                  _tmpPedestrianCrossingStats = new AlertStats();
                  final int _tmpAlertCode_1;
                  _tmpAlertCode_1 = _cursor.getInt(_cursorIndexOfAlertCode_1);
                  _tmpPedestrianCrossingStats.setAlertCode(_tmpAlertCode_1);
                  final int _tmpCount_1;
                  _tmpCount_1 = _cursor.getInt(_cursorIndexOfCount_1);
                  _tmpPedestrianCrossingStats.setCount(_tmpCount_1);
                } else {
                  _tmpPedestrianCrossingStats = null;
                }
                final AlertStats _tmpWindingRoadStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2))) {
                  _tmpWindingRoadStats = new AlertStats();
                  final int _tmpAlertCode_2;
                  _tmpAlertCode_2 = _cursor.getInt(_cursorIndexOfAlertCode_2);
                  _tmpWindingRoadStats.setAlertCode(_tmpAlertCode_2);
                  final int _tmpCount_2;
                  _tmpCount_2 = _cursor.getInt(_cursorIndexOfCount_2);
                  _tmpWindingRoadStats.setCount(_tmpCount_2);
                } else {
                  _tmpWindingRoadStats = null;
                }
                final AlertStats _tmpSchoolZoneStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3))) {
                  _tmpSchoolZoneStats = new AlertStats();
                  final int _tmpAlertCode_3;
                  _tmpAlertCode_3 = _cursor.getInt(_cursorIndexOfAlertCode_3);
                  _tmpSchoolZoneStats.setAlertCode(_tmpAlertCode_3);
                  final int _tmpCount_3;
                  _tmpCount_3 = _cursor.getInt(_cursorIndexOfCount_3);
                  _tmpSchoolZoneStats.setCount(_tmpCount_3);
                } else {
                  _tmpSchoolZoneStats = null;
                }
                final AlertStats _tmpLaneMergeStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4))) {
                  _tmpLaneMergeStats = new AlertStats();
                  final int _tmpAlertCode_4;
                  _tmpAlertCode_4 = _cursor.getInt(_cursorIndexOfAlertCode_4);
                  _tmpLaneMergeStats.setAlertCode(_tmpAlertCode_4);
                  final int _tmpCount_4;
                  _tmpCount_4 = _cursor.getInt(_cursorIndexOfCount_4);
                  _tmpLaneMergeStats.setCount(_tmpCount_4);
                } else {
                  _tmpLaneMergeStats = null;
                }
                final AlertStats _tmpAnimalStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5))) {
                  _tmpAnimalStats = new AlertStats();
                  final int _tmpAlertCode_5;
                  _tmpAlertCode_5 = _cursor.getInt(_cursorIndexOfAlertCode_5);
                  _tmpAnimalStats.setAlertCode(_tmpAlertCode_5);
                  final int _tmpCount_5;
                  _tmpCount_5 = _cursor.getInt(_cursorIndexOfCount_5);
                  _tmpAnimalStats.setCount(_tmpCount_5);
                } else {
                  _tmpAnimalStats = null;
                }
                final AlertStats _tmpTrafficLightStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6))) {
                  _tmpTrafficLightStats = new AlertStats();
                  final int _tmpAlertCode_6;
                  _tmpAlertCode_6 = _cursor.getInt(_cursorIndexOfAlertCode_6);
                  _tmpTrafficLightStats.setAlertCode(_tmpAlertCode_6);
                  final int _tmpCount_6;
                  _tmpCount_6 = _cursor.getInt(_cursorIndexOfCount_6);
                  _tmpTrafficLightStats.setCount(_tmpCount_6);
                } else {
                  _tmpTrafficLightStats = null;
                }
                final AlertStats _tmpRailwayCrossingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7))) {
                  _tmpRailwayCrossingStats = new AlertStats();
                  final int _tmpAlertCode_7;
                  _tmpAlertCode_7 = _cursor.getInt(_cursorIndexOfAlertCode_7);
                  _tmpRailwayCrossingStats.setAlertCode(_tmpAlertCode_7);
                  final int _tmpCount_7;
                  _tmpCount_7 = _cursor.getInt(_cursorIndexOfCount_7);
                  _tmpRailwayCrossingStats.setCount(_tmpCount_7);
                } else {
                  _tmpRailwayCrossingStats = null;
                }
                final AlertStats _tmpTramwayCrossingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8))) {
                  _tmpTramwayCrossingStats = new AlertStats();
                  final int _tmpAlertCode_8;
                  _tmpAlertCode_8 = _cursor.getInt(_cursorIndexOfAlertCode_8);
                  _tmpTramwayCrossingStats.setAlertCode(_tmpAlertCode_8);
                  final int _tmpCount_8;
                  _tmpCount_8 = _cursor.getInt(_cursorIndexOfCount_8);
                  _tmpTramwayCrossingStats.setCount(_tmpCount_8);
                } else {
                  _tmpTramwayCrossingStats = null;
                }
                final AlertStats _tmpNarrowRoadStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9))) {
                  _tmpNarrowRoadStats = new AlertStats();
                  final int _tmpAlertCode_9;
                  _tmpAlertCode_9 = _cursor.getInt(_cursorIndexOfAlertCode_9);
                  _tmpNarrowRoadStats.setAlertCode(_tmpAlertCode_9);
                  final int _tmpCount_9;
                  _tmpCount_9 = _cursor.getInt(_cursorIndexOfCount_9);
                  _tmpNarrowRoadStats.setCount(_tmpCount_9);
                } else {
                  _tmpNarrowRoadStats = null;
                }
                final AlertStats _tmpCurveStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10))) {
                  _tmpCurveStats = new AlertStats();
                  final int _tmpAlertCode_10;
                  _tmpAlertCode_10 = _cursor.getInt(_cursorIndexOfAlertCode_10);
                  _tmpCurveStats.setAlertCode(_tmpAlertCode_10);
                  final int _tmpCount_10;
                  _tmpCount_10 = _cursor.getInt(_cursorIndexOfCount_10);
                  _tmpCurveStats.setCount(_tmpCount_10);
                } else {
                  _tmpCurveStats = null;
                }
                final AlertStats _tmpStopSignStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11))) {
                  _tmpStopSignStats = new AlertStats();
                  final int _tmpAlertCode_11;
                  _tmpAlertCode_11 = _cursor.getInt(_cursorIndexOfAlertCode_11);
                  _tmpStopSignStats.setAlertCode(_tmpAlertCode_11);
                  final int _tmpCount_11;
                  _tmpCount_11 = _cursor.getInt(_cursorIndexOfCount_11);
                  _tmpStopSignStats.setCount(_tmpCount_11);
                } else {
                  _tmpStopSignStats = null;
                }
                final AlertStats _tmpNoOvertakingTrucksStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12))) {
                  _tmpNoOvertakingTrucksStats = new AlertStats();
                  final int _tmpAlertCode_12;
                  _tmpAlertCode_12 = _cursor.getInt(_cursorIndexOfAlertCode_12);
                  _tmpNoOvertakingTrucksStats.setAlertCode(_tmpAlertCode_12);
                  final int _tmpCount_12;
                  _tmpCount_12 = _cursor.getInt(_cursorIndexOfCount_12);
                  _tmpNoOvertakingTrucksStats.setCount(_tmpCount_12);
                } else {
                  _tmpNoOvertakingTrucksStats = null;
                }
                final AlertStats _tmpNoOvertakingStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13))) {
                  _tmpNoOvertakingStats = new AlertStats();
                  final int _tmpAlertCode_13;
                  _tmpAlertCode_13 = _cursor.getInt(_cursorIndexOfAlertCode_13);
                  _tmpNoOvertakingStats.setAlertCode(_tmpAlertCode_13);
                  final int _tmpCount_13;
                  _tmpCount_13 = _cursor.getInt(_cursorIndexOfCount_13);
                  _tmpNoOvertakingStats.setCount(_tmpCount_13);
                } else {
                  _tmpNoOvertakingStats = null;
                }
                final AlertStats _tmpHillDownwardsStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14))) {
                  _tmpHillDownwardsStats = new AlertStats();
                  final int _tmpAlertCode_14;
                  _tmpAlertCode_14 = _cursor.getInt(_cursorIndexOfAlertCode_14);
                  _tmpHillDownwardsStats.setAlertCode(_tmpAlertCode_14);
                  final int _tmpCount_14;
                  _tmpCount_14 = _cursor.getInt(_cursorIndexOfCount_14);
                  _tmpHillDownwardsStats.setCount(_tmpCount_14);
                } else {
                  _tmpHillDownwardsStats = null;
                }
                final AlertStats _tmpHillStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15))) {
                  _tmpHillStats = new AlertStats();
                  final int _tmpAlertCode_15;
                  _tmpAlertCode_15 = _cursor.getInt(_cursorIndexOfAlertCode_15);
                  _tmpHillStats.setAlertCode(_tmpAlertCode_15);
                  final int _tmpCount_15;
                  _tmpCount_15 = _cursor.getInt(_cursorIndexOfCount_15);
                  _tmpHillStats.setCount(_tmpCount_15);
                } else {
                  _tmpHillStats = null;
                }
                final AlertStats _tmpHillUpwardsStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16))) {
                  _tmpHillUpwardsStats = new AlertStats();
                  final int _tmpAlertCode_16;
                  _tmpAlertCode_16 = _cursor.getInt(_cursorIndexOfAlertCode_16);
                  _tmpHillUpwardsStats.setAlertCode(_tmpAlertCode_16);
                  final int _tmpCount_16;
                  _tmpCount_16 = _cursor.getInt(_cursorIndexOfCount_16);
                  _tmpHillUpwardsStats.setCount(_tmpCount_16);
                } else {
                  _tmpHillUpwardsStats = null;
                }
                final AlertStats _tmpYieldStats;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17))) {
                  _tmpYieldStats = new AlertStats();
                  final int _tmpAlertCode_17;
                  _tmpAlertCode_17 = _cursor.getInt(_cursorIndexOfAlertCode_17);
                  _tmpYieldStats.setAlertCode(_tmpAlertCode_17);
                  final int _tmpCount_17;
                  _tmpCount_17 = _cursor.getInt(_cursorIndexOfCount_17);
                  _tmpYieldStats.setCount(_tmpCount_17);
                } else {
                  _tmpYieldStats = null;
                }
                final AlertStats _tmpFirstAlert;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18))) {
                  _tmpFirstAlert = new AlertStats();
                  final int _tmpAlertCode_18;
                  _tmpAlertCode_18 = _cursor.getInt(_cursorIndexOfAlertCode_18);
                  _tmpFirstAlert.setAlertCode(_tmpAlertCode_18);
                  final int _tmpCount_18;
                  _tmpCount_18 = _cursor.getInt(_cursorIndexOfCount_18);
                  _tmpFirstAlert.setCount(_tmpCount_18);
                } else {
                  _tmpFirstAlert = null;
                }
                final AlertStats _tmpSecondAlert;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19))) {
                  _tmpSecondAlert = new AlertStats();
                  final int _tmpAlertCode_19;
                  _tmpAlertCode_19 = _cursor.getInt(_cursorIndexOfAlertCode_19);
                  _tmpSecondAlert.setAlertCode(_tmpAlertCode_19);
                  final int _tmpCount_19;
                  _tmpCount_19 = _cursor.getInt(_cursorIndexOfCount_19);
                  _tmpSecondAlert.setCount(_tmpCount_19);
                } else {
                  _tmpSecondAlert = null;
                }
                final AlertStats _tmpThirdAlert;
                if (!(_cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20))) {
                  _tmpThirdAlert = new AlertStats();
                  final int _tmpAlertCode_20;
                  _tmpAlertCode_20 = _cursor.getInt(_cursorIndexOfAlertCode_20);
                  _tmpThirdAlert.setAlertCode(_tmpAlertCode_20);
                  final int _tmpCount_20;
                  _tmpCount_20 = _cursor.getInt(_cursorIndexOfCount_20);
                  _tmpThirdAlert.setCount(_tmpCount_20);
                } else {
                  _tmpThirdAlert = null;
                }
                _tmpTopAlerts = new AlertStatsCollection();
                _tmpTopAlerts.setIntersectionStats(_tmpIntersectionStats);
                _tmpTopAlerts.setPedestrianCrossingStats(_tmpPedestrianCrossingStats);
                _tmpTopAlerts.setWindingRoadStats(_tmpWindingRoadStats);
                _tmpTopAlerts.setSchoolZoneStats(_tmpSchoolZoneStats);
                _tmpTopAlerts.setLaneMergeStats(_tmpLaneMergeStats);
                _tmpTopAlerts.setAnimalStats(_tmpAnimalStats);
                _tmpTopAlerts.setTrafficLightStats(_tmpTrafficLightStats);
                _tmpTopAlerts.setRailwayCrossingStats(_tmpRailwayCrossingStats);
                _tmpTopAlerts.setTramwayCrossingStats(_tmpTramwayCrossingStats);
                _tmpTopAlerts.setNarrowRoadStats(_tmpNarrowRoadStats);
                _tmpTopAlerts.setCurveStats(_tmpCurveStats);
                _tmpTopAlerts.setStopSignStats(_tmpStopSignStats);
                _tmpTopAlerts.setNoOvertakingTrucksStats(_tmpNoOvertakingTrucksStats);
                _tmpTopAlerts.setNoOvertakingStats(_tmpNoOvertakingStats);
                _tmpTopAlerts.setHillDownwardsStats(_tmpHillDownwardsStats);
                _tmpTopAlerts.setHillStats(_tmpHillStats);
                _tmpTopAlerts.setHillUpwardsStats(_tmpHillUpwardsStats);
                _tmpTopAlerts.setYieldStats(_tmpYieldStats);
                _tmpTopAlerts.setFirstAlert(_tmpFirstAlert);
                _tmpTopAlerts.setSecondAlert(_tmpSecondAlert);
                _tmpTopAlerts.setThirdAlert(_tmpThirdAlert);
              } else {
                _tmpTopAlerts = null;
              }
              final HarshEventsCollection _tmpHarshEvents;
              if (!(_cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents))) {
                _tmpHarshEvents = new HarshEventsCollection();
                _tmpHarshEvents.harshAccelerationEvents = _cursor.getInt(_cursorIndexOfHarshAccelerationEvents);
                _tmpHarshEvents.harshBrakeEvents = _cursor.getInt(_cursorIndexOfHarshBrakeEvents);
                _tmpHarshEvents.harshCorneringEvents = _cursor.getInt(_cursorIndexOfHarshCorneringEvents);
              } else {
                _tmpHarshEvents = null;
              }
              final HardwareSingleScore _tmpHardwareSingleScore;
              if (!(_cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
                _tmpHardwareSingleScore = new HardwareSingleScore();
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                  _tmpHardwareSingleScore.eventType = null;
                } else {
                  _tmpHardwareSingleScore.eventType = _cursor.getString(_cursorIndexOfEventType);
                }
                _tmpHardwareSingleScore.value = _cursor.getDouble(_cursorIndexOfValue);
              } else {
                _tmpHardwareSingleScore = null;
              }
              _tmpScores = new Score();
              _tmpScores.riskAlertCount = _cursor.getInt(_cursorIndexOfRiskAlertCount);
              _tmpScores.distractionCount = _cursor.getInt(_cursorIndexOfDistractionCount);
              _tmpScores.fatigueDurationMinutes = _cursor.getInt(_cursorIndexOfFatigueDurationMinutes);
              _tmpScores.valtarioGradePercent = _cursor.getFloat(_cursorIndexOfValtarioGradePercent);
              _tmpScores.timePercentSpeeding = _cursor.getFloat(_cursorIndexOfTimePercentSpeeding);
              _tmpScores.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount);
              _tmpScores.harshBrakeEventCount = _cursor.getInt(_cursorIndexOfHarshBrakeEventCount);
              _tmpScores.ecoEvents = _cursor.getInt(_cursorIndexOfEcoEvents);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfHardwarePillars)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfHardwarePillars);
              }
              _tmpScores.hardwarePillars = Converters.parsePillars(_tmp);
              if (_cursor.isNull(_cursorIndexOfSmithSingleScore)) {
                _tmpScores.smithSingleScore = null;
              } else {
                _tmpScores.smithSingleScore = _cursor.getDouble(_cursorIndexOfSmithSingleScore);
              }
              _tmpScores.topAlerts = _tmpTopAlerts;
              _tmpScores.harshEvents = _tmpHarshEvents;
              _tmpScores.hardwareSingleScore = _tmpHardwareSingleScore;
            } else {
              _tmpScores = null;
            }
            final EventSummary _tmpEventSummary;
            if (!(_cursor.isNull(_cursorIndexOfStartTimestamp_1) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfSafeMiles) && _cursor.isNull(_cursorIndexOfSafeKMs) && _cursor.isNull(_cursorIndexOfBrightMilesAwarded) && _cursor.isNull(_cursorIndexOfStartAddress) && _cursor.isNull(_cursorIndexOfEndAddress) && _cursor.isNull(_cursorIndexOfDisplayStartAddress) && _cursor.isNull(_cursorIndexOfDisplayEndAddress) && _cursor.isNull(_cursorIndexOfDrivingEventCount) && _cursor.isNull(_cursorIndexOfDistractionEventCount) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount_1) && _cursor.isNull(_cursorIndexOfOverSpeedingEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexGreenAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexAmberAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexRedAlertCount) && _cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
              final EventSummaryEnvironment _tmpEnvironment;
              if (!(_cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                final EventSummaryEnvironmentItem _tmpUrban;
                if (!(_cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh))) {
                  final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem;
                  if (!(_cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh))) {
                    _tmpSpeedingMagnitudeItem = new SpeedingMagnitudeItem();
                    _tmpSpeedingMagnitudeItem.low = _cursor.getFloat(_cursorIndexOfLow);
                    _tmpSpeedingMagnitudeItem.medium = _cursor.getFloat(_cursorIndexOfMedium);
                    _tmpSpeedingMagnitudeItem.high = _cursor.getFloat(_cursorIndexOfHigh);
                  } else {
                    _tmpSpeedingMagnitudeItem = null;
                  }
                  _tmpUrban = new EventSummaryEnvironmentItem();
                  _tmpUrban.duration = _cursor.getLong(_cursorIndexOfDuration);
                  _tmpUrban.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem;
                } else {
                  _tmpUrban = null;
                }
                final EventSummaryEnvironmentItem _tmpExtraUrban;
                if (!(_cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1))) {
                  final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_1;
                  if (!(_cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1))) {
                    _tmpSpeedingMagnitudeItem_1 = new SpeedingMagnitudeItem();
                    _tmpSpeedingMagnitudeItem_1.low = _cursor.getFloat(_cursorIndexOfLow_1);
                    _tmpSpeedingMagnitudeItem_1.medium = _cursor.getFloat(_cursorIndexOfMedium_1);
                    _tmpSpeedingMagnitudeItem_1.high = _cursor.getFloat(_cursorIndexOfHigh_1);
                  } else {
                    _tmpSpeedingMagnitudeItem_1 = null;
                  }
                  _tmpExtraUrban = new EventSummaryEnvironmentItem();
                  _tmpExtraUrban.duration = _cursor.getLong(_cursorIndexOfDuration_1);
                  _tmpExtraUrban.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem_1;
                } else {
                  _tmpExtraUrban = null;
                }
                final EventSummaryEnvironmentItem _tmpMotorway;
                if (!(_cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                  final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_2;
                  if (!(_cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                    _tmpSpeedingMagnitudeItem_2 = new SpeedingMagnitudeItem();
                    _tmpSpeedingMagnitudeItem_2.low = _cursor.getFloat(_cursorIndexOfLow_2);
                    _tmpSpeedingMagnitudeItem_2.medium = _cursor.getFloat(_cursorIndexOfMedium_2);
                    _tmpSpeedingMagnitudeItem_2.high = _cursor.getFloat(_cursorIndexOfHigh_2);
                  } else {
                    _tmpSpeedingMagnitudeItem_2 = null;
                  }
                  _tmpMotorway = new EventSummaryEnvironmentItem();
                  _tmpMotorway.duration = _cursor.getLong(_cursorIndexOfDuration_2);
                  _tmpMotorway.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem_2;
                } else {
                  _tmpMotorway = null;
                }
                _tmpEnvironment = new EventSummaryEnvironment();
                if (_cursor.isNull(_cursorIndexOfOverall)) {
                  _tmpEnvironment.overall = null;
                } else {
                  _tmpEnvironment.overall = _cursor.getString(_cursorIndexOfOverall);
                }
                _tmpEnvironment.urban = _tmpUrban;
                _tmpEnvironment.extraUrban = _tmpExtraUrban;
                _tmpEnvironment.motorway = _tmpMotorway;
              } else {
                _tmpEnvironment = null;
              }
              final EventLocation _tmpStartLocation;
              if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp))) {
                _tmpStartLocation = new EventLocation();
                _tmpStartLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _tmpStartLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
                _tmpStartLocation.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              } else {
                _tmpStartLocation = null;
              }
              final EventLocation _tmpFinishLocation;
              if (!(_cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
                _tmpFinishLocation = new EventLocation();
                _tmpFinishLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude_1);
                _tmpFinishLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude_1);
                _tmpFinishLocation.timestamp = _cursor.getLong(_cursorIndexOfTimestamp_1);
              } else {
                _tmpFinishLocation = null;
              }
              _tmpEventSummary = new EventSummary();
              _tmpEventSummary.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp_1);
              _tmpEventSummary.endTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
              _tmpEventSummary.totalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
              _tmpEventSummary.safeMiles = _cursor.getDouble(_cursorIndexOfSafeMiles);
              _tmpEventSummary.safeKMs = _cursor.getDouble(_cursorIndexOfSafeKMs);
              _tmpEventSummary.brightMilesAwarded = _cursor.getLong(_cursorIndexOfBrightMilesAwarded);
              if (_cursor.isNull(_cursorIndexOfStartAddress)) {
                _tmpEventSummary.startAddress = null;
              } else {
                _tmpEventSummary.startAddress = _cursor.getString(_cursorIndexOfStartAddress);
              }
              if (_cursor.isNull(_cursorIndexOfEndAddress)) {
                _tmpEventSummary.endAddress = null;
              } else {
                _tmpEventSummary.endAddress = _cursor.getString(_cursorIndexOfEndAddress);
              }
              if (_cursor.isNull(_cursorIndexOfDisplayStartAddress)) {
                _tmpEventSummary.displayStartAddress = null;
              } else {
                _tmpEventSummary.displayStartAddress = _cursor.getString(_cursorIndexOfDisplayStartAddress);
              }
              if (_cursor.isNull(_cursorIndexOfDisplayEndAddress)) {
                _tmpEventSummary.displayEndAddress = null;
              } else {
                _tmpEventSummary.displayEndAddress = _cursor.getString(_cursorIndexOfDisplayEndAddress);
              }
              _tmpEventSummary.drivingEventCount = _cursor.getInt(_cursorIndexOfDrivingEventCount);
              _tmpEventSummary.distractionEventCount = _cursor.getInt(_cursorIndexOfDistractionEventCount);
              _tmpEventSummary.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount_1);
              _tmpEventSummary.overSpeedingEventCount = _cursor.getInt(_cursorIndexOfOverSpeedingEventCount);
              _tmpEventSummary.safetyNexEventCount = _cursor.getInt(_cursorIndexOfSafetyNexEventCount);
              _tmpEventSummary.safetyNexAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexAlertCount);
              _tmpEventSummary.safetyNexGreenAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexGreenAlertCount);
              _tmpEventSummary.safetyNexAmberAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexAmberAlertCount);
              _tmpEventSummary.safetyNexRedAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexRedAlertCount);
              _tmpEventSummary.environment = _tmpEnvironment;
              _tmpEventSummary.startLocation = _tmpStartLocation;
              _tmpEventSummary.finishLocation = _tmpFinishLocation;
            } else {
              _tmpEventSummary = null;
            }
            final GpsProfile _tmpGpsProfile;
            if (!(_cursor.isNull(_cursorIndexOfHasLowAccuracy) && _cursor.isNull(_cursorIndexOfLowAccuracyGpsEventCount) && _cursor.isNull(_cursorIndexOfJourneyLocationAccuracyThreshold) && _cursor.isNull(_cursorIndexOfJourneyLowAccuracyPercentageThreshold) && _cursor.isNull(_cursorIndexOfJourneyNoGpsPercentageThreshold) && _cursor.isNull(_cursorIndexOfGpsTurnedOn))) {
              _tmpGpsProfile = new GpsProfile();
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasLowAccuracy);
              _tmpGpsProfile.hasLowAccuracy = _tmp_1 != 0;
              _tmpGpsProfile.lowAccuracyGpsEventCount = _cursor.getInt(_cursorIndexOfLowAccuracyGpsEventCount);
              _tmpGpsProfile.journeyLocationAccuracyThreshold = _cursor.getFloat(_cursorIndexOfJourneyLocationAccuracyThreshold);
              _tmpGpsProfile.journeyLowAccuracyPercentageThreshold = _cursor.getFloat(_cursorIndexOfJourneyLowAccuracyPercentageThreshold);
              _tmpGpsProfile.journeyNoGpsPercentageThreshold = _cursor.getFloat(_cursorIndexOfJourneyNoGpsPercentageThreshold);
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfGpsTurnedOn);
              _tmpGpsProfile.gpsTurnedOn = _tmp_2 != 0;
            } else {
              _tmpGpsProfile = null;
            }
            final CustomEventSummary _tmpCustomEventSummary;
            if (!(_cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfFinishAddress) && _cursor.isNull(_cursorIndexOfFinishTimestamp) && _cursor.isNull(_cursorIndexOfNotes_1) && _cursor.isNull(_cursorIndexOfStartAddress_1) && _cursor.isNull(_cursorIndexOfStartTimestamp_2))) {
              _tmpCustomEventSummary = new CustomEventSummary();
              if (_cursor.isNull(_cursorIndexOfDistance)) {
                _tmpCustomEventSummary.distance = null;
              } else {
                _tmpCustomEventSummary.distance = _cursor.getDouble(_cursorIndexOfDistance);
              }
              if (_cursor.isNull(_cursorIndexOfFinishAddress)) {
                _tmpCustomEventSummary.finishAddress = null;
              } else {
                _tmpCustomEventSummary.finishAddress = _cursor.getString(_cursorIndexOfFinishAddress);
              }
              _tmpCustomEventSummary.finishTimestamp = _cursor.getLong(_cursorIndexOfFinishTimestamp);
              if (_cursor.isNull(_cursorIndexOfNotes_1)) {
                _tmpCustomEventSummary.notes = null;
              } else {
                _tmpCustomEventSummary.notes = _cursor.getString(_cursorIndexOfNotes_1);
              }
              if (_cursor.isNull(_cursorIndexOfStartAddress_1)) {
                _tmpCustomEventSummary.startAddress = null;
              } else {
                _tmpCustomEventSummary.startAddress = _cursor.getString(_cursorIndexOfStartAddress_1);
              }
              _tmpCustomEventSummary.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp_2);
            } else {
              _tmpCustomEventSummary = null;
            }
            _item = new DrivingSessionEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfUserFleetId)) {
              _item.userFleetId = null;
            } else {
              _item.userFleetId = _cursor.getString(_cursorIndexOfUserFleetId);
            }
            if (_cursor.isNull(_cursorIndexOfUserVehicleId)) {
              _item.userVehicleId = null;
            } else {
              _item.userVehicleId = _cursor.getString(_cursorIndexOfUserVehicleId);
            }
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _item.userEmail = null;
            } else {
              _item.userEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            _item.appVersionCode = _cursor.getInt(_cursorIndexOfAppVersionCode);
            if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
              _item.appVersionName = null;
            } else {
              _item.appVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
            }
            if (_cursor.isNull(_cursorIndexOfAndroidVersionRelease)) {
              _item.androidVersionRelease = null;
            } else {
              _item.androidVersionRelease = _cursor.getString(_cursorIndexOfAndroidVersionRelease);
            }
            _item.androidVersionNumber = _cursor.getInt(_cursorIndexOfAndroidVersionNumber);
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _item.deviceName = null;
            } else {
              _item.deviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPeriodicLocations)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPeriodicLocations);
            }
            _item.periodicLocations = Converters.parsePeriodicLocations(_tmp_3);
            if (_cursor.isNull(_cursorIndexOfMapsMode)) {
              _item.mapsMode = null;
            } else {
              _item.mapsMode = _cursor.getString(_cursorIndexOfMapsMode);
            }
            _item.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            _item.stopTimestamp = _cursor.getLong(_cursorIndexOfStopTimestamp);
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _item.timezone = null;
            } else {
              _item.timezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            if (_cursor.isNull(_cursorIndexOfTransportType)) {
              _item.transportType = null;
            } else {
              _item.transportType = _cursor.getString(_cursorIndexOfTransportType);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _item.mode = null;
            } else {
              _item.mode = _cursor.getString(_cursorIndexOfMode);
            }
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _item.origin = null;
            } else {
              _item.origin = _cursor.getString(_cursorIndexOfOrigin);
            }
            if (_cursor.isNull(_cursorIndexOfClassificationMethod)) {
              _item.classificationMethod = null;
            } else {
              _item.classificationMethod = _cursor.getString(_cursorIndexOfClassificationMethod);
            }
            _item.deviceStartTimestamp = _cursor.getLong(_cursorIndexOfDeviceStartTimestamp);
            _item.pendingStopTimestamp = _cursor.getLong(_cursorIndexOfPendingStopTimestamp);
            _item.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBluetoothJourneyStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfBluetoothJourneyStatus);
            }
            _item.bluetoothJourneyStatus = Converters.parseBluetoothJourneyStatus(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfMissedTrip)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMissedTrip);
            }
            _item.missedTrip = Converters.parseMissedTrip(_tmp_5);
            _item.startTrigger = _tmpStartTrigger;
            _item.endTrigger = _tmpEndTrigger;
            _item.purpose = _tmpPurpose;
            _item.startBatteryInfo = _tmpStartBatteryInfo;
            _item.endBatteryInfo = _tmpEndBatteryInfo;
            _item.statDisplay = _tmpStatDisplay;
            _item.scores = _tmpScores;
            _item.eventSummary = _tmpEventSummary;
            _item.gpsProfile = _tmpGpsProfile;
            _item.customEventSummary = _tmpCustomEventSummary;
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

  @Override
  public List<DrivingSessionEntity> getUnsynced() {
    final String _sql = "SELECT * FROM driving_session WHERE id IN (SELECT DISTINCT driving_session_id FROM driving_session_log WHERE is_synced = 0) ORDER BY start_timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserFleetId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_fleet_id");
      final int _cursorIndexOfUserVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_vehicle_id");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
      final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_name");
      final int _cursorIndexOfAndroidVersionRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_release");
      final int _cursorIndexOfAndroidVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_number");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfPeriodicLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "periodic_locations");
      final int _cursorIndexOfMapsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "maps_mode");
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
      final int _cursorIndexOfStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_timestamp");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfClassificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationMethod");
      final int _cursorIndexOfDeviceStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_start_timestamp");
      final int _cursorIndexOfPendingStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_stop_timestamp");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfBluetoothJourneyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_status");
      final int _cursorIndexOfMissedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "missedTrip");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_type");
      final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_confidence");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_activity");
      final int _cursorIndexOfPreviousActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_previous_activity");
      final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_type");
      final int _cursorIndexOfConfidence_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_confidence");
      final int _cursorIndexOfActivity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_activity");
      final int _cursorIndexOfPreviousActivity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_previous_activity");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_created");
      final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_edited");
      final int _cursorIndexOfType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_type");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_notes");
      final int _cursorIndexOfRawLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_raw_level");
      final int _cursorIndexOfBatteryScale = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_battery_scale");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_battery_level");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_status_code");
      final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_status_description");
      final int _cursorIndexOfRawLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_raw_level");
      final int _cursorIndexOfBatteryScale_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_battery_scale");
      final int _cursorIndexOfBatteryLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_battery_level");
      final int _cursorIndexOfStatusCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_status_code");
      final int _cursorIndexOfStatusDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_status_description");
      final int _cursorIndexOfFRiskHistogram0020 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram0020");
      final int _cursorIndexOfFRiskHistogram2040 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram2040");
      final int _cursorIndexOfFRiskHistogram4060 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram4060");
      final int _cursorIndexOfFRiskHistogram6080 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram6080");
      final int _cursorIndexOfFRiskHistogram80100 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram80100");
      final int _cursorIndexOfFTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "fTotalDistance");
      final int _cursorIndexOfFTotaltimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "fTotaltimeSec");
      final int _cursorIndexOfLAbsStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lAbsStartTime");
      final int _cursorIndexOfLAbsEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lAbsEndTime");
      final int _cursorIndexOfUserGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "userGrade");
      final int _cursorIndexOfRiskAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_riskAlertCount");
      final int _cursorIndexOfDistractionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_distractionCount");
      final int _cursorIndexOfFatigueDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_fatigueDurationMinutes");
      final int _cursorIndexOfValtarioGradePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_valtarioGradePercent");
      final int _cursorIndexOfTimePercentSpeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_timePercentSpeeding");
      final int _cursorIndexOfHarshAccelerationEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshAccelerationEventCount");
      final int _cursorIndexOfHarshBrakeEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshBrakeEventCount");
      final int _cursorIndexOfEcoEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_ecoEvents");
      final int _cursorIndexOfHardwarePillars = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_pillars");
      final int _cursorIndexOfSmithSingleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_smithSingleScore");
      final int _cursorIndexOfAlertCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_intersection_alertCode");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_intersection_count");
      final int _cursorIndexOfAlertCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_pedestrian_crossing_alertCode");
      final int _cursorIndexOfCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_pedestrian_crossing_count");
      final int _cursorIndexOfAlertCode_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_winding_road_alertCode");
      final int _cursorIndexOfCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_winding_road_count");
      final int _cursorIndexOfAlertCode_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_school_zone_alertCode");
      final int _cursorIndexOfCount_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_school_zone_count");
      final int _cursorIndexOfAlertCode_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_lane_merge_alertCode");
      final int _cursorIndexOfCount_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_lane_merge_count");
      final int _cursorIndexOfAlertCode_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_animal_alertCode");
      final int _cursorIndexOfCount_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_animal_count");
      final int _cursorIndexOfAlertCode_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_traffic_light_alertCode");
      final int _cursorIndexOfCount_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_traffic_light_count");
      final int _cursorIndexOfAlertCode_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_railway_crossing_alertCode");
      final int _cursorIndexOfCount_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_railway_crossing_count");
      final int _cursorIndexOfAlertCode_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_tramway_crossing_alertCode");
      final int _cursorIndexOfCount_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_tramway_crossing_count");
      final int _cursorIndexOfAlertCode_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_narrow_road_alertCode");
      final int _cursorIndexOfCount_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_narrow_road_count");
      final int _cursorIndexOfAlertCode_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_curve_alertCode");
      final int _cursorIndexOfCount_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_curve_count");
      final int _cursorIndexOfAlertCode_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_stop_sign_alertCode");
      final int _cursorIndexOfCount_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_stop_sign_count");
      final int _cursorIndexOfAlertCode_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_trucks_alertCode");
      final int _cursorIndexOfCount_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_trucks_count");
      final int _cursorIndexOfAlertCode_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_alertCode");
      final int _cursorIndexOfCount_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_count");
      final int _cursorIndexOfAlertCode_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_downward_alertCode");
      final int _cursorIndexOfCount_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_downward_count");
      final int _cursorIndexOfAlertCode_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_alertCode");
      final int _cursorIndexOfCount_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_count");
      final int _cursorIndexOfAlertCode_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_upward_alertCode");
      final int _cursorIndexOfCount_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_upward_count");
      final int _cursorIndexOfAlertCode_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_yield_alertCode");
      final int _cursorIndexOfCount_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_yield_count");
      final int _cursorIndexOfAlertCode_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_first_alert_alertCode");
      final int _cursorIndexOfCount_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_first_alert_count");
      final int _cursorIndexOfAlertCode_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_second_alert_alertCode");
      final int _cursorIndexOfCount_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_second_alert_count");
      final int _cursorIndexOfAlertCode_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_third_alert_alertCode");
      final int _cursorIndexOfCount_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_third_alert_count");
      final int _cursorIndexOfHarshAccelerationEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshAccelerationEvents");
      final int _cursorIndexOfHarshBrakeEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshBrakeEvents");
      final int _cursorIndexOfHarshCorneringEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshCorneringEvents");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_single_score_eventType");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_single_score_value");
      final int _cursorIndexOfStartTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystartTimestamp");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryendTimestamp");
      final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "summarytotalDistance");
      final int _cursorIndexOfSafeMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafeMiles");
      final int _cursorIndexOfSafeKMs = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafeKMs");
      final int _cursorIndexOfBrightMilesAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "summarybrightMilesAwarded");
      final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystartAddress");
      final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryendAddress");
      final int _cursorIndexOfDisplayStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydisplayStartAddress");
      final int _cursorIndexOfDisplayEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydisplayEndAddress");
      final int _cursorIndexOfDrivingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydrivingEventCount");
      final int _cursorIndexOfDistractionEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydistractionEventCount");
      final int _cursorIndexOfHarshAccelerationEventCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryharshAccelerationEventCount");
      final int _cursorIndexOfOverSpeedingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryoverSpeedingEventCount");
      final int _cursorIndexOfSafetyNexEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexEventCount");
      final int _cursorIndexOfSafetyNexAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexAlertCount");
      final int _cursorIndexOfSafetyNexGreenAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexGreenAlertCount");
      final int _cursorIndexOfSafetyNexAmberAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexAmberAlertCount");
      final int _cursorIndexOfSafetyNexRedAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexRedAlertCount");
      final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_overall");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_duration");
      final int _cursorIndexOfLow = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_low");
      final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_medium");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_high");
      final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_duration");
      final int _cursorIndexOfLow_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_low");
      final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_medium");
      final int _cursorIndexOfHigh_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_high");
      final int _cursorIndexOfDuration_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_duration");
      final int _cursorIndexOfLow_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_low");
      final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_medium");
      final int _cursorIndexOfHigh_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_high");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_longitude");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_timestamp");
      final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_latitude");
      final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_longitude");
      final int _cursorIndexOfTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_timestamp");
      final int _cursorIndexOfHasLowAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLowAccuracy");
      final int _cursorIndexOfLowAccuracyGpsEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lowAccuracyGpsEventCount");
      final int _cursorIndexOfJourneyLocationAccuracyThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyLocationAccuracyThreshold");
      final int _cursorIndexOfJourneyLowAccuracyPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyLowAccuracyPercentageThreshold");
      final int _cursorIndexOfJourneyNoGpsPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyNoGpsPercentageThreshold");
      final int _cursorIndexOfGpsTurnedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTurnedOn");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_distance");
      final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishAddress");
      final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishTimestamp");
      final int _cursorIndexOfNotes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_notes");
      final int _cursorIndexOfStartAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startAddress");
      final int _cursorIndexOfStartTimestamp_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startTimestamp");
      final List<DrivingSessionEntity> _result = new ArrayList<DrivingSessionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DrivingSessionEntity _item;
        final DrivingTrigger _tmpStartTrigger;
        if (!(_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfConfidence) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfPreviousActivity))) {
          _tmpStartTrigger = new DrivingTrigger();
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType_1)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType_1);
          }
          _tmpStartTrigger.setType(_tmpType);
          final int _tmpConfidence;
          _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
          _tmpStartTrigger.setConfidence(_tmpConfidence);
          final String _tmpActivity;
          if (_cursor.isNull(_cursorIndexOfActivity)) {
            _tmpActivity = null;
          } else {
            _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
          }
          _tmpStartTrigger.setActivity(_tmpActivity);
          final String _tmpPreviousActivity;
          if (_cursor.isNull(_cursorIndexOfPreviousActivity)) {
            _tmpPreviousActivity = null;
          } else {
            _tmpPreviousActivity = _cursor.getString(_cursorIndexOfPreviousActivity);
          }
          _tmpStartTrigger.setPreviousActivity(_tmpPreviousActivity);
        } else {
          _tmpStartTrigger = null;
        }
        final DrivingTrigger _tmpEndTrigger;
        if (!(_cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfConfidence_1) && _cursor.isNull(_cursorIndexOfActivity_1) && _cursor.isNull(_cursorIndexOfPreviousActivity_1))) {
          _tmpEndTrigger = new DrivingTrigger();
          final String _tmpType_1;
          if (_cursor.isNull(_cursorIndexOfType_2)) {
            _tmpType_1 = null;
          } else {
            _tmpType_1 = _cursor.getString(_cursorIndexOfType_2);
          }
          _tmpEndTrigger.setType(_tmpType_1);
          final int _tmpConfidence_1;
          _tmpConfidence_1 = _cursor.getInt(_cursorIndexOfConfidence_1);
          _tmpEndTrigger.setConfidence(_tmpConfidence_1);
          final String _tmpActivity_1;
          if (_cursor.isNull(_cursorIndexOfActivity_1)) {
            _tmpActivity_1 = null;
          } else {
            _tmpActivity_1 = _cursor.getString(_cursorIndexOfActivity_1);
          }
          _tmpEndTrigger.setActivity(_tmpActivity_1);
          final String _tmpPreviousActivity_1;
          if (_cursor.isNull(_cursorIndexOfPreviousActivity_1)) {
            _tmpPreviousActivity_1 = null;
          } else {
            _tmpPreviousActivity_1 = _cursor.getString(_cursorIndexOfPreviousActivity_1);
          }
          _tmpEndTrigger.setPreviousActivity(_tmpPreviousActivity_1);
        } else {
          _tmpEndTrigger = null;
        }
        final TripPurpose _tmpPurpose;
        if (!(_cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfEdited) && _cursor.isNull(_cursorIndexOfType_3) && _cursor.isNull(_cursorIndexOfNotes))) {
          _tmpPurpose = new TripPurpose();
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          _tmpPurpose.setCreated(_tmpCreated);
          final long _tmpEdited;
          _tmpEdited = _cursor.getLong(_cursorIndexOfEdited);
          _tmpPurpose.setEdited(_tmpEdited);
          final String _tmpType_2;
          if (_cursor.isNull(_cursorIndexOfType_3)) {
            _tmpType_2 = null;
          } else {
            _tmpType_2 = _cursor.getString(_cursorIndexOfType_3);
          }
          _tmpPurpose.setType(_tmpType_2);
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
          _tmpPurpose.setNotes(_tmpNotes);
        } else {
          _tmpPurpose = null;
        }
        final BatteryInfo _tmpStartBatteryInfo;
        if (!(_cursor.isNull(_cursorIndexOfRawLevel) && _cursor.isNull(_cursorIndexOfBatteryScale) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfStatusDescription))) {
          _tmpStartBatteryInfo = new BatteryInfo();
          _tmpStartBatteryInfo.rawLevel = _cursor.getInt(_cursorIndexOfRawLevel);
          _tmpStartBatteryInfo.batteryScale = _cursor.getDouble(_cursorIndexOfBatteryScale);
          _tmpStartBatteryInfo.batteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel);
          _tmpStartBatteryInfo.statusCode = _cursor.getInt(_cursorIndexOfStatusCode);
          if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
            _tmpStartBatteryInfo.statusDescription = null;
          } else {
            _tmpStartBatteryInfo.statusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
          }
        } else {
          _tmpStartBatteryInfo = null;
        }
        final BatteryInfo _tmpEndBatteryInfo;
        if (!(_cursor.isNull(_cursorIndexOfRawLevel_1) && _cursor.isNull(_cursorIndexOfBatteryScale_1) && _cursor.isNull(_cursorIndexOfBatteryLevel_1) && _cursor.isNull(_cursorIndexOfStatusCode_1) && _cursor.isNull(_cursorIndexOfStatusDescription_1))) {
          _tmpEndBatteryInfo = new BatteryInfo();
          _tmpEndBatteryInfo.rawLevel = _cursor.getInt(_cursorIndexOfRawLevel_1);
          _tmpEndBatteryInfo.batteryScale = _cursor.getDouble(_cursorIndexOfBatteryScale_1);
          _tmpEndBatteryInfo.batteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel_1);
          _tmpEndBatteryInfo.statusCode = _cursor.getInt(_cursorIndexOfStatusCode_1);
          if (_cursor.isNull(_cursorIndexOfStatusDescription_1)) {
            _tmpEndBatteryInfo.statusDescription = null;
          } else {
            _tmpEndBatteryInfo.statusDescription = _cursor.getString(_cursorIndexOfStatusDescription_1);
          }
        } else {
          _tmpEndBatteryInfo = null;
        }
        final TripStatistics _tmpStatDisplay;
        if (!(_cursor.isNull(_cursorIndexOfFRiskHistogram0020) && _cursor.isNull(_cursorIndexOfFRiskHistogram2040) && _cursor.isNull(_cursorIndexOfFRiskHistogram4060) && _cursor.isNull(_cursorIndexOfFRiskHistogram6080) && _cursor.isNull(_cursorIndexOfFRiskHistogram80100) && _cursor.isNull(_cursorIndexOfFTotalDistance) && _cursor.isNull(_cursorIndexOfFTotaltimeSec) && _cursor.isNull(_cursorIndexOfLAbsStartTime) && _cursor.isNull(_cursorIndexOfLAbsEndTime) && _cursor.isNull(_cursorIndexOfUserGrade))) {
          _tmpStatDisplay = new TripStatistics();
          _tmpStatDisplay.fRiskHistogram0020 = _cursor.getFloat(_cursorIndexOfFRiskHistogram0020);
          _tmpStatDisplay.fRiskHistogram2040 = _cursor.getFloat(_cursorIndexOfFRiskHistogram2040);
          _tmpStatDisplay.fRiskHistogram4060 = _cursor.getFloat(_cursorIndexOfFRiskHistogram4060);
          _tmpStatDisplay.fRiskHistogram6080 = _cursor.getFloat(_cursorIndexOfFRiskHistogram6080);
          _tmpStatDisplay.fRiskHistogram80100 = _cursor.getFloat(_cursorIndexOfFRiskHistogram80100);
          _tmpStatDisplay.fTotalDistance = _cursor.getFloat(_cursorIndexOfFTotalDistance);
          _tmpStatDisplay.fTotaltimeSec = _cursor.getFloat(_cursorIndexOfFTotaltimeSec);
          _tmpStatDisplay.lAbsStartTime = _cursor.getLong(_cursorIndexOfLAbsStartTime);
          _tmpStatDisplay.lAbsEndTime = _cursor.getLong(_cursorIndexOfLAbsEndTime);
          _tmpStatDisplay.userGrade = _cursor.getFloat(_cursorIndexOfUserGrade);
        } else {
          _tmpStatDisplay = null;
        }
        final Score _tmpScores;
        if (!(_cursor.isNull(_cursorIndexOfRiskAlertCount) && _cursor.isNull(_cursorIndexOfDistractionCount) && _cursor.isNull(_cursorIndexOfFatigueDurationMinutes) && _cursor.isNull(_cursorIndexOfValtarioGradePercent) && _cursor.isNull(_cursorIndexOfTimePercentSpeeding) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount) && _cursor.isNull(_cursorIndexOfHarshBrakeEventCount) && _cursor.isNull(_cursorIndexOfEcoEvents) && _cursor.isNull(_cursorIndexOfHardwarePillars) && _cursor.isNull(_cursorIndexOfSmithSingleScore) && _cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20) && _cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
          final AlertStatsCollection _tmpTopAlerts;
          if (!(_cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20))) {
            final AlertStats _tmpIntersectionStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount))) {
              _tmpIntersectionStats = new AlertStats();
              final int _tmpAlertCode;
              _tmpAlertCode = _cursor.getInt(_cursorIndexOfAlertCode);
              _tmpIntersectionStats.setAlertCode(_tmpAlertCode);
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              _tmpIntersectionStats.setCount(_tmpCount);
            } else {
              _tmpIntersectionStats = null;
            }
            final AlertStats _tmpPedestrianCrossingStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1))) {
              _tmpPedestrianCrossingStats = new AlertStats();
              final int _tmpAlertCode_1;
              _tmpAlertCode_1 = _cursor.getInt(_cursorIndexOfAlertCode_1);
              _tmpPedestrianCrossingStats.setAlertCode(_tmpAlertCode_1);
              final int _tmpCount_1;
              _tmpCount_1 = _cursor.getInt(_cursorIndexOfCount_1);
              _tmpPedestrianCrossingStats.setCount(_tmpCount_1);
            } else {
              _tmpPedestrianCrossingStats = null;
            }
            final AlertStats _tmpWindingRoadStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2))) {
              _tmpWindingRoadStats = new AlertStats();
              final int _tmpAlertCode_2;
              _tmpAlertCode_2 = _cursor.getInt(_cursorIndexOfAlertCode_2);
              _tmpWindingRoadStats.setAlertCode(_tmpAlertCode_2);
              final int _tmpCount_2;
              _tmpCount_2 = _cursor.getInt(_cursorIndexOfCount_2);
              _tmpWindingRoadStats.setCount(_tmpCount_2);
            } else {
              _tmpWindingRoadStats = null;
            }
            final AlertStats _tmpSchoolZoneStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3))) {
              _tmpSchoolZoneStats = new AlertStats();
              final int _tmpAlertCode_3;
              _tmpAlertCode_3 = _cursor.getInt(_cursorIndexOfAlertCode_3);
              _tmpSchoolZoneStats.setAlertCode(_tmpAlertCode_3);
              final int _tmpCount_3;
              _tmpCount_3 = _cursor.getInt(_cursorIndexOfCount_3);
              _tmpSchoolZoneStats.setCount(_tmpCount_3);
            } else {
              _tmpSchoolZoneStats = null;
            }
            final AlertStats _tmpLaneMergeStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4))) {
              _tmpLaneMergeStats = new AlertStats();
              final int _tmpAlertCode_4;
              _tmpAlertCode_4 = _cursor.getInt(_cursorIndexOfAlertCode_4);
              _tmpLaneMergeStats.setAlertCode(_tmpAlertCode_4);
              final int _tmpCount_4;
              _tmpCount_4 = _cursor.getInt(_cursorIndexOfCount_4);
              _tmpLaneMergeStats.setCount(_tmpCount_4);
            } else {
              _tmpLaneMergeStats = null;
            }
            final AlertStats _tmpAnimalStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5))) {
              _tmpAnimalStats = new AlertStats();
              final int _tmpAlertCode_5;
              _tmpAlertCode_5 = _cursor.getInt(_cursorIndexOfAlertCode_5);
              _tmpAnimalStats.setAlertCode(_tmpAlertCode_5);
              final int _tmpCount_5;
              _tmpCount_5 = _cursor.getInt(_cursorIndexOfCount_5);
              _tmpAnimalStats.setCount(_tmpCount_5);
            } else {
              _tmpAnimalStats = null;
            }
            final AlertStats _tmpTrafficLightStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6))) {
              _tmpTrafficLightStats = new AlertStats();
              final int _tmpAlertCode_6;
              _tmpAlertCode_6 = _cursor.getInt(_cursorIndexOfAlertCode_6);
              _tmpTrafficLightStats.setAlertCode(_tmpAlertCode_6);
              final int _tmpCount_6;
              _tmpCount_6 = _cursor.getInt(_cursorIndexOfCount_6);
              _tmpTrafficLightStats.setCount(_tmpCount_6);
            } else {
              _tmpTrafficLightStats = null;
            }
            final AlertStats _tmpRailwayCrossingStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7))) {
              _tmpRailwayCrossingStats = new AlertStats();
              final int _tmpAlertCode_7;
              _tmpAlertCode_7 = _cursor.getInt(_cursorIndexOfAlertCode_7);
              _tmpRailwayCrossingStats.setAlertCode(_tmpAlertCode_7);
              final int _tmpCount_7;
              _tmpCount_7 = _cursor.getInt(_cursorIndexOfCount_7);
              _tmpRailwayCrossingStats.setCount(_tmpCount_7);
            } else {
              _tmpRailwayCrossingStats = null;
            }
            final AlertStats _tmpTramwayCrossingStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8))) {
              _tmpTramwayCrossingStats = new AlertStats();
              final int _tmpAlertCode_8;
              _tmpAlertCode_8 = _cursor.getInt(_cursorIndexOfAlertCode_8);
              _tmpTramwayCrossingStats.setAlertCode(_tmpAlertCode_8);
              final int _tmpCount_8;
              _tmpCount_8 = _cursor.getInt(_cursorIndexOfCount_8);
              _tmpTramwayCrossingStats.setCount(_tmpCount_8);
            } else {
              _tmpTramwayCrossingStats = null;
            }
            final AlertStats _tmpNarrowRoadStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9))) {
              _tmpNarrowRoadStats = new AlertStats();
              final int _tmpAlertCode_9;
              _tmpAlertCode_9 = _cursor.getInt(_cursorIndexOfAlertCode_9);
              _tmpNarrowRoadStats.setAlertCode(_tmpAlertCode_9);
              final int _tmpCount_9;
              _tmpCount_9 = _cursor.getInt(_cursorIndexOfCount_9);
              _tmpNarrowRoadStats.setCount(_tmpCount_9);
            } else {
              _tmpNarrowRoadStats = null;
            }
            final AlertStats _tmpCurveStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10))) {
              _tmpCurveStats = new AlertStats();
              final int _tmpAlertCode_10;
              _tmpAlertCode_10 = _cursor.getInt(_cursorIndexOfAlertCode_10);
              _tmpCurveStats.setAlertCode(_tmpAlertCode_10);
              final int _tmpCount_10;
              _tmpCount_10 = _cursor.getInt(_cursorIndexOfCount_10);
              _tmpCurveStats.setCount(_tmpCount_10);
            } else {
              _tmpCurveStats = null;
            }
            final AlertStats _tmpStopSignStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11))) {
              _tmpStopSignStats = new AlertStats();
              final int _tmpAlertCode_11;
              _tmpAlertCode_11 = _cursor.getInt(_cursorIndexOfAlertCode_11);
              _tmpStopSignStats.setAlertCode(_tmpAlertCode_11);
              final int _tmpCount_11;
              _tmpCount_11 = _cursor.getInt(_cursorIndexOfCount_11);
              _tmpStopSignStats.setCount(_tmpCount_11);
            } else {
              _tmpStopSignStats = null;
            }
            final AlertStats _tmpNoOvertakingTrucksStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12))) {
              _tmpNoOvertakingTrucksStats = new AlertStats();
              final int _tmpAlertCode_12;
              _tmpAlertCode_12 = _cursor.getInt(_cursorIndexOfAlertCode_12);
              _tmpNoOvertakingTrucksStats.setAlertCode(_tmpAlertCode_12);
              final int _tmpCount_12;
              _tmpCount_12 = _cursor.getInt(_cursorIndexOfCount_12);
              _tmpNoOvertakingTrucksStats.setCount(_tmpCount_12);
            } else {
              _tmpNoOvertakingTrucksStats = null;
            }
            final AlertStats _tmpNoOvertakingStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13))) {
              _tmpNoOvertakingStats = new AlertStats();
              final int _tmpAlertCode_13;
              _tmpAlertCode_13 = _cursor.getInt(_cursorIndexOfAlertCode_13);
              _tmpNoOvertakingStats.setAlertCode(_tmpAlertCode_13);
              final int _tmpCount_13;
              _tmpCount_13 = _cursor.getInt(_cursorIndexOfCount_13);
              _tmpNoOvertakingStats.setCount(_tmpCount_13);
            } else {
              _tmpNoOvertakingStats = null;
            }
            final AlertStats _tmpHillDownwardsStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14))) {
              _tmpHillDownwardsStats = new AlertStats();
              final int _tmpAlertCode_14;
              _tmpAlertCode_14 = _cursor.getInt(_cursorIndexOfAlertCode_14);
              _tmpHillDownwardsStats.setAlertCode(_tmpAlertCode_14);
              final int _tmpCount_14;
              _tmpCount_14 = _cursor.getInt(_cursorIndexOfCount_14);
              _tmpHillDownwardsStats.setCount(_tmpCount_14);
            } else {
              _tmpHillDownwardsStats = null;
            }
            final AlertStats _tmpHillStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15))) {
              _tmpHillStats = new AlertStats();
              final int _tmpAlertCode_15;
              _tmpAlertCode_15 = _cursor.getInt(_cursorIndexOfAlertCode_15);
              _tmpHillStats.setAlertCode(_tmpAlertCode_15);
              final int _tmpCount_15;
              _tmpCount_15 = _cursor.getInt(_cursorIndexOfCount_15);
              _tmpHillStats.setCount(_tmpCount_15);
            } else {
              _tmpHillStats = null;
            }
            final AlertStats _tmpHillUpwardsStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16))) {
              _tmpHillUpwardsStats = new AlertStats();
              final int _tmpAlertCode_16;
              _tmpAlertCode_16 = _cursor.getInt(_cursorIndexOfAlertCode_16);
              _tmpHillUpwardsStats.setAlertCode(_tmpAlertCode_16);
              final int _tmpCount_16;
              _tmpCount_16 = _cursor.getInt(_cursorIndexOfCount_16);
              _tmpHillUpwardsStats.setCount(_tmpCount_16);
            } else {
              _tmpHillUpwardsStats = null;
            }
            final AlertStats _tmpYieldStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17))) {
              _tmpYieldStats = new AlertStats();
              final int _tmpAlertCode_17;
              _tmpAlertCode_17 = _cursor.getInt(_cursorIndexOfAlertCode_17);
              _tmpYieldStats.setAlertCode(_tmpAlertCode_17);
              final int _tmpCount_17;
              _tmpCount_17 = _cursor.getInt(_cursorIndexOfCount_17);
              _tmpYieldStats.setCount(_tmpCount_17);
            } else {
              _tmpYieldStats = null;
            }
            final AlertStats _tmpFirstAlert;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18))) {
              _tmpFirstAlert = new AlertStats();
              final int _tmpAlertCode_18;
              _tmpAlertCode_18 = _cursor.getInt(_cursorIndexOfAlertCode_18);
              _tmpFirstAlert.setAlertCode(_tmpAlertCode_18);
              final int _tmpCount_18;
              _tmpCount_18 = _cursor.getInt(_cursorIndexOfCount_18);
              _tmpFirstAlert.setCount(_tmpCount_18);
            } else {
              _tmpFirstAlert = null;
            }
            final AlertStats _tmpSecondAlert;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19))) {
              _tmpSecondAlert = new AlertStats();
              final int _tmpAlertCode_19;
              _tmpAlertCode_19 = _cursor.getInt(_cursorIndexOfAlertCode_19);
              _tmpSecondAlert.setAlertCode(_tmpAlertCode_19);
              final int _tmpCount_19;
              _tmpCount_19 = _cursor.getInt(_cursorIndexOfCount_19);
              _tmpSecondAlert.setCount(_tmpCount_19);
            } else {
              _tmpSecondAlert = null;
            }
            final AlertStats _tmpThirdAlert;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20))) {
              _tmpThirdAlert = new AlertStats();
              final int _tmpAlertCode_20;
              _tmpAlertCode_20 = _cursor.getInt(_cursorIndexOfAlertCode_20);
              _tmpThirdAlert.setAlertCode(_tmpAlertCode_20);
              final int _tmpCount_20;
              _tmpCount_20 = _cursor.getInt(_cursorIndexOfCount_20);
              _tmpThirdAlert.setCount(_tmpCount_20);
            } else {
              _tmpThirdAlert = null;
            }
            _tmpTopAlerts = new AlertStatsCollection();
            _tmpTopAlerts.setIntersectionStats(_tmpIntersectionStats);
            _tmpTopAlerts.setPedestrianCrossingStats(_tmpPedestrianCrossingStats);
            _tmpTopAlerts.setWindingRoadStats(_tmpWindingRoadStats);
            _tmpTopAlerts.setSchoolZoneStats(_tmpSchoolZoneStats);
            _tmpTopAlerts.setLaneMergeStats(_tmpLaneMergeStats);
            _tmpTopAlerts.setAnimalStats(_tmpAnimalStats);
            _tmpTopAlerts.setTrafficLightStats(_tmpTrafficLightStats);
            _tmpTopAlerts.setRailwayCrossingStats(_tmpRailwayCrossingStats);
            _tmpTopAlerts.setTramwayCrossingStats(_tmpTramwayCrossingStats);
            _tmpTopAlerts.setNarrowRoadStats(_tmpNarrowRoadStats);
            _tmpTopAlerts.setCurveStats(_tmpCurveStats);
            _tmpTopAlerts.setStopSignStats(_tmpStopSignStats);
            _tmpTopAlerts.setNoOvertakingTrucksStats(_tmpNoOvertakingTrucksStats);
            _tmpTopAlerts.setNoOvertakingStats(_tmpNoOvertakingStats);
            _tmpTopAlerts.setHillDownwardsStats(_tmpHillDownwardsStats);
            _tmpTopAlerts.setHillStats(_tmpHillStats);
            _tmpTopAlerts.setHillUpwardsStats(_tmpHillUpwardsStats);
            _tmpTopAlerts.setYieldStats(_tmpYieldStats);
            _tmpTopAlerts.setFirstAlert(_tmpFirstAlert);
            _tmpTopAlerts.setSecondAlert(_tmpSecondAlert);
            _tmpTopAlerts.setThirdAlert(_tmpThirdAlert);
          } else {
            _tmpTopAlerts = null;
          }
          final HarshEventsCollection _tmpHarshEvents;
          if (!(_cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents))) {
            _tmpHarshEvents = new HarshEventsCollection();
            _tmpHarshEvents.harshAccelerationEvents = _cursor.getInt(_cursorIndexOfHarshAccelerationEvents);
            _tmpHarshEvents.harshBrakeEvents = _cursor.getInt(_cursorIndexOfHarshBrakeEvents);
            _tmpHarshEvents.harshCorneringEvents = _cursor.getInt(_cursorIndexOfHarshCorneringEvents);
          } else {
            _tmpHarshEvents = null;
          }
          final HardwareSingleScore _tmpHardwareSingleScore;
          if (!(_cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
            _tmpHardwareSingleScore = new HardwareSingleScore();
            if (_cursor.isNull(_cursorIndexOfEventType)) {
              _tmpHardwareSingleScore.eventType = null;
            } else {
              _tmpHardwareSingleScore.eventType = _cursor.getString(_cursorIndexOfEventType);
            }
            _tmpHardwareSingleScore.value = _cursor.getDouble(_cursorIndexOfValue);
          } else {
            _tmpHardwareSingleScore = null;
          }
          _tmpScores = new Score();
          _tmpScores.riskAlertCount = _cursor.getInt(_cursorIndexOfRiskAlertCount);
          _tmpScores.distractionCount = _cursor.getInt(_cursorIndexOfDistractionCount);
          _tmpScores.fatigueDurationMinutes = _cursor.getInt(_cursorIndexOfFatigueDurationMinutes);
          _tmpScores.valtarioGradePercent = _cursor.getFloat(_cursorIndexOfValtarioGradePercent);
          _tmpScores.timePercentSpeeding = _cursor.getFloat(_cursorIndexOfTimePercentSpeeding);
          _tmpScores.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount);
          _tmpScores.harshBrakeEventCount = _cursor.getInt(_cursorIndexOfHarshBrakeEventCount);
          _tmpScores.ecoEvents = _cursor.getInt(_cursorIndexOfEcoEvents);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfHardwarePillars)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfHardwarePillars);
          }
          _tmpScores.hardwarePillars = Converters.parsePillars(_tmp);
          if (_cursor.isNull(_cursorIndexOfSmithSingleScore)) {
            _tmpScores.smithSingleScore = null;
          } else {
            _tmpScores.smithSingleScore = _cursor.getDouble(_cursorIndexOfSmithSingleScore);
          }
          _tmpScores.topAlerts = _tmpTopAlerts;
          _tmpScores.harshEvents = _tmpHarshEvents;
          _tmpScores.hardwareSingleScore = _tmpHardwareSingleScore;
        } else {
          _tmpScores = null;
        }
        final EventSummary _tmpEventSummary;
        if (!(_cursor.isNull(_cursorIndexOfStartTimestamp_1) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfSafeMiles) && _cursor.isNull(_cursorIndexOfSafeKMs) && _cursor.isNull(_cursorIndexOfBrightMilesAwarded) && _cursor.isNull(_cursorIndexOfStartAddress) && _cursor.isNull(_cursorIndexOfEndAddress) && _cursor.isNull(_cursorIndexOfDisplayStartAddress) && _cursor.isNull(_cursorIndexOfDisplayEndAddress) && _cursor.isNull(_cursorIndexOfDrivingEventCount) && _cursor.isNull(_cursorIndexOfDistractionEventCount) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount_1) && _cursor.isNull(_cursorIndexOfOverSpeedingEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexGreenAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexAmberAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexRedAlertCount) && _cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
          final EventSummaryEnvironment _tmpEnvironment;
          if (!(_cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
            final EventSummaryEnvironmentItem _tmpUrban;
            if (!(_cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh))) {
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem;
              if (!(_cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh))) {
                _tmpSpeedingMagnitudeItem = new SpeedingMagnitudeItem();
                _tmpSpeedingMagnitudeItem.low = _cursor.getFloat(_cursorIndexOfLow);
                _tmpSpeedingMagnitudeItem.medium = _cursor.getFloat(_cursorIndexOfMedium);
                _tmpSpeedingMagnitudeItem.high = _cursor.getFloat(_cursorIndexOfHigh);
              } else {
                _tmpSpeedingMagnitudeItem = null;
              }
              _tmpUrban = new EventSummaryEnvironmentItem();
              _tmpUrban.duration = _cursor.getLong(_cursorIndexOfDuration);
              _tmpUrban.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem;
            } else {
              _tmpUrban = null;
            }
            final EventSummaryEnvironmentItem _tmpExtraUrban;
            if (!(_cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1))) {
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_1;
              if (!(_cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1))) {
                _tmpSpeedingMagnitudeItem_1 = new SpeedingMagnitudeItem();
                _tmpSpeedingMagnitudeItem_1.low = _cursor.getFloat(_cursorIndexOfLow_1);
                _tmpSpeedingMagnitudeItem_1.medium = _cursor.getFloat(_cursorIndexOfMedium_1);
                _tmpSpeedingMagnitudeItem_1.high = _cursor.getFloat(_cursorIndexOfHigh_1);
              } else {
                _tmpSpeedingMagnitudeItem_1 = null;
              }
              _tmpExtraUrban = new EventSummaryEnvironmentItem();
              _tmpExtraUrban.duration = _cursor.getLong(_cursorIndexOfDuration_1);
              _tmpExtraUrban.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem_1;
            } else {
              _tmpExtraUrban = null;
            }
            final EventSummaryEnvironmentItem _tmpMotorway;
            if (!(_cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_2;
              if (!(_cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                _tmpSpeedingMagnitudeItem_2 = new SpeedingMagnitudeItem();
                _tmpSpeedingMagnitudeItem_2.low = _cursor.getFloat(_cursorIndexOfLow_2);
                _tmpSpeedingMagnitudeItem_2.medium = _cursor.getFloat(_cursorIndexOfMedium_2);
                _tmpSpeedingMagnitudeItem_2.high = _cursor.getFloat(_cursorIndexOfHigh_2);
              } else {
                _tmpSpeedingMagnitudeItem_2 = null;
              }
              _tmpMotorway = new EventSummaryEnvironmentItem();
              _tmpMotorway.duration = _cursor.getLong(_cursorIndexOfDuration_2);
              _tmpMotorway.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem_2;
            } else {
              _tmpMotorway = null;
            }
            _tmpEnvironment = new EventSummaryEnvironment();
            if (_cursor.isNull(_cursorIndexOfOverall)) {
              _tmpEnvironment.overall = null;
            } else {
              _tmpEnvironment.overall = _cursor.getString(_cursorIndexOfOverall);
            }
            _tmpEnvironment.urban = _tmpUrban;
            _tmpEnvironment.extraUrban = _tmpExtraUrban;
            _tmpEnvironment.motorway = _tmpMotorway;
          } else {
            _tmpEnvironment = null;
          }
          final EventLocation _tmpStartLocation;
          if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp))) {
            _tmpStartLocation = new EventLocation();
            _tmpStartLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _tmpStartLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _tmpStartLocation.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          } else {
            _tmpStartLocation = null;
          }
          final EventLocation _tmpFinishLocation;
          if (!(_cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
            _tmpFinishLocation = new EventLocation();
            _tmpFinishLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude_1);
            _tmpFinishLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude_1);
            _tmpFinishLocation.timestamp = _cursor.getLong(_cursorIndexOfTimestamp_1);
          } else {
            _tmpFinishLocation = null;
          }
          _tmpEventSummary = new EventSummary();
          _tmpEventSummary.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp_1);
          _tmpEventSummary.endTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
          _tmpEventSummary.totalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
          _tmpEventSummary.safeMiles = _cursor.getDouble(_cursorIndexOfSafeMiles);
          _tmpEventSummary.safeKMs = _cursor.getDouble(_cursorIndexOfSafeKMs);
          _tmpEventSummary.brightMilesAwarded = _cursor.getLong(_cursorIndexOfBrightMilesAwarded);
          if (_cursor.isNull(_cursorIndexOfStartAddress)) {
            _tmpEventSummary.startAddress = null;
          } else {
            _tmpEventSummary.startAddress = _cursor.getString(_cursorIndexOfStartAddress);
          }
          if (_cursor.isNull(_cursorIndexOfEndAddress)) {
            _tmpEventSummary.endAddress = null;
          } else {
            _tmpEventSummary.endAddress = _cursor.getString(_cursorIndexOfEndAddress);
          }
          if (_cursor.isNull(_cursorIndexOfDisplayStartAddress)) {
            _tmpEventSummary.displayStartAddress = null;
          } else {
            _tmpEventSummary.displayStartAddress = _cursor.getString(_cursorIndexOfDisplayStartAddress);
          }
          if (_cursor.isNull(_cursorIndexOfDisplayEndAddress)) {
            _tmpEventSummary.displayEndAddress = null;
          } else {
            _tmpEventSummary.displayEndAddress = _cursor.getString(_cursorIndexOfDisplayEndAddress);
          }
          _tmpEventSummary.drivingEventCount = _cursor.getInt(_cursorIndexOfDrivingEventCount);
          _tmpEventSummary.distractionEventCount = _cursor.getInt(_cursorIndexOfDistractionEventCount);
          _tmpEventSummary.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount_1);
          _tmpEventSummary.overSpeedingEventCount = _cursor.getInt(_cursorIndexOfOverSpeedingEventCount);
          _tmpEventSummary.safetyNexEventCount = _cursor.getInt(_cursorIndexOfSafetyNexEventCount);
          _tmpEventSummary.safetyNexAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexAlertCount);
          _tmpEventSummary.safetyNexGreenAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexGreenAlertCount);
          _tmpEventSummary.safetyNexAmberAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexAmberAlertCount);
          _tmpEventSummary.safetyNexRedAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexRedAlertCount);
          _tmpEventSummary.environment = _tmpEnvironment;
          _tmpEventSummary.startLocation = _tmpStartLocation;
          _tmpEventSummary.finishLocation = _tmpFinishLocation;
        } else {
          _tmpEventSummary = null;
        }
        final GpsProfile _tmpGpsProfile;
        if (!(_cursor.isNull(_cursorIndexOfHasLowAccuracy) && _cursor.isNull(_cursorIndexOfLowAccuracyGpsEventCount) && _cursor.isNull(_cursorIndexOfJourneyLocationAccuracyThreshold) && _cursor.isNull(_cursorIndexOfJourneyLowAccuracyPercentageThreshold) && _cursor.isNull(_cursorIndexOfJourneyNoGpsPercentageThreshold) && _cursor.isNull(_cursorIndexOfGpsTurnedOn))) {
          _tmpGpsProfile = new GpsProfile();
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasLowAccuracy);
          _tmpGpsProfile.hasLowAccuracy = _tmp_1 != 0;
          _tmpGpsProfile.lowAccuracyGpsEventCount = _cursor.getInt(_cursorIndexOfLowAccuracyGpsEventCount);
          _tmpGpsProfile.journeyLocationAccuracyThreshold = _cursor.getFloat(_cursorIndexOfJourneyLocationAccuracyThreshold);
          _tmpGpsProfile.journeyLowAccuracyPercentageThreshold = _cursor.getFloat(_cursorIndexOfJourneyLowAccuracyPercentageThreshold);
          _tmpGpsProfile.journeyNoGpsPercentageThreshold = _cursor.getFloat(_cursorIndexOfJourneyNoGpsPercentageThreshold);
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfGpsTurnedOn);
          _tmpGpsProfile.gpsTurnedOn = _tmp_2 != 0;
        } else {
          _tmpGpsProfile = null;
        }
        final CustomEventSummary _tmpCustomEventSummary;
        if (!(_cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfFinishAddress) && _cursor.isNull(_cursorIndexOfFinishTimestamp) && _cursor.isNull(_cursorIndexOfNotes_1) && _cursor.isNull(_cursorIndexOfStartAddress_1) && _cursor.isNull(_cursorIndexOfStartTimestamp_2))) {
          _tmpCustomEventSummary = new CustomEventSummary();
          if (_cursor.isNull(_cursorIndexOfDistance)) {
            _tmpCustomEventSummary.distance = null;
          } else {
            _tmpCustomEventSummary.distance = _cursor.getDouble(_cursorIndexOfDistance);
          }
          if (_cursor.isNull(_cursorIndexOfFinishAddress)) {
            _tmpCustomEventSummary.finishAddress = null;
          } else {
            _tmpCustomEventSummary.finishAddress = _cursor.getString(_cursorIndexOfFinishAddress);
          }
          _tmpCustomEventSummary.finishTimestamp = _cursor.getLong(_cursorIndexOfFinishTimestamp);
          if (_cursor.isNull(_cursorIndexOfNotes_1)) {
            _tmpCustomEventSummary.notes = null;
          } else {
            _tmpCustomEventSummary.notes = _cursor.getString(_cursorIndexOfNotes_1);
          }
          if (_cursor.isNull(_cursorIndexOfStartAddress_1)) {
            _tmpCustomEventSummary.startAddress = null;
          } else {
            _tmpCustomEventSummary.startAddress = _cursor.getString(_cursorIndexOfStartAddress_1);
          }
          _tmpCustomEventSummary.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp_2);
        } else {
          _tmpCustomEventSummary = null;
        }
        _item = new DrivingSessionEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfUserFleetId)) {
          _item.userFleetId = null;
        } else {
          _item.userFleetId = _cursor.getString(_cursorIndexOfUserFleetId);
        }
        if (_cursor.isNull(_cursorIndexOfUserVehicleId)) {
          _item.userVehicleId = null;
        } else {
          _item.userVehicleId = _cursor.getString(_cursorIndexOfUserVehicleId);
        }
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _item.appVersionCode = _cursor.getInt(_cursorIndexOfAppVersionCode);
        if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
          _item.appVersionName = null;
        } else {
          _item.appVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
        }
        if (_cursor.isNull(_cursorIndexOfAndroidVersionRelease)) {
          _item.androidVersionRelease = null;
        } else {
          _item.androidVersionRelease = _cursor.getString(_cursorIndexOfAndroidVersionRelease);
        }
        _item.androidVersionNumber = _cursor.getInt(_cursorIndexOfAndroidVersionNumber);
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _item.deviceName = null;
        } else {
          _item.deviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPeriodicLocations)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPeriodicLocations);
        }
        _item.periodicLocations = Converters.parsePeriodicLocations(_tmp_3);
        if (_cursor.isNull(_cursorIndexOfMapsMode)) {
          _item.mapsMode = null;
        } else {
          _item.mapsMode = _cursor.getString(_cursorIndexOfMapsMode);
        }
        _item.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        _item.stopTimestamp = _cursor.getLong(_cursorIndexOfStopTimestamp);
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _item.timezone = null;
        } else {
          _item.timezone = _cursor.getString(_cursorIndexOfTimezone);
        }
        if (_cursor.isNull(_cursorIndexOfTransportType)) {
          _item.transportType = null;
        } else {
          _item.transportType = _cursor.getString(_cursorIndexOfTransportType);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _item.mode = null;
        } else {
          _item.mode = _cursor.getString(_cursorIndexOfMode);
        }
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _item.origin = null;
        } else {
          _item.origin = _cursor.getString(_cursorIndexOfOrigin);
        }
        if (_cursor.isNull(_cursorIndexOfClassificationMethod)) {
          _item.classificationMethod = null;
        } else {
          _item.classificationMethod = _cursor.getString(_cursorIndexOfClassificationMethod);
        }
        _item.deviceStartTimestamp = _cursor.getLong(_cursorIndexOfDeviceStartTimestamp);
        _item.pendingStopTimestamp = _cursor.getLong(_cursorIndexOfPendingStopTimestamp);
        _item.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBluetoothJourneyStatus)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfBluetoothJourneyStatus);
        }
        _item.bluetoothJourneyStatus = Converters.parseBluetoothJourneyStatus(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMissedTrip)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMissedTrip);
        }
        _item.missedTrip = Converters.parseMissedTrip(_tmp_5);
        _item.startTrigger = _tmpStartTrigger;
        _item.endTrigger = _tmpEndTrigger;
        _item.purpose = _tmpPurpose;
        _item.startBatteryInfo = _tmpStartBatteryInfo;
        _item.endBatteryInfo = _tmpEndBatteryInfo;
        _item.statDisplay = _tmpStatDisplay;
        _item.scores = _tmpScores;
        _item.eventSummary = _tmpEventSummary;
        _item.gpsProfile = _tmpGpsProfile;
        _item.customEventSummary = _tmpCustomEventSummary;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DrivingSessionEntity> getPendingSessions() {
    final String _sql = "SELECT * FROM driving_session WHERE sync_status = 2 ORDER BY start_timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserFleetId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_fleet_id");
      final int _cursorIndexOfUserVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_vehicle_id");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
      final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_name");
      final int _cursorIndexOfAndroidVersionRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_release");
      final int _cursorIndexOfAndroidVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_number");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfPeriodicLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "periodic_locations");
      final int _cursorIndexOfMapsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "maps_mode");
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
      final int _cursorIndexOfStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_timestamp");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfClassificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationMethod");
      final int _cursorIndexOfDeviceStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_start_timestamp");
      final int _cursorIndexOfPendingStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_stop_timestamp");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfBluetoothJourneyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_status");
      final int _cursorIndexOfMissedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "missedTrip");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_type");
      final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_confidence");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_activity");
      final int _cursorIndexOfPreviousActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "start_driving_trigger_previous_activity");
      final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_type");
      final int _cursorIndexOfConfidence_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_confidence");
      final int _cursorIndexOfActivity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_activity");
      final int _cursorIndexOfPreviousActivity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_driving_trigger_previous_activity");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_created");
      final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_edited");
      final int _cursorIndexOfType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_type");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_notes");
      final int _cursorIndexOfRawLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_raw_level");
      final int _cursorIndexOfBatteryScale = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_battery_scale");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_battery_level");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_status_code");
      final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "start_battery_info_status_description");
      final int _cursorIndexOfRawLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_raw_level");
      final int _cursorIndexOfBatteryScale_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_battery_scale");
      final int _cursorIndexOfBatteryLevel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_battery_level");
      final int _cursorIndexOfStatusCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_status_code");
      final int _cursorIndexOfStatusDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_battery_info_status_description");
      final int _cursorIndexOfFRiskHistogram0020 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram0020");
      final int _cursorIndexOfFRiskHistogram2040 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram2040");
      final int _cursorIndexOfFRiskHistogram4060 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram4060");
      final int _cursorIndexOfFRiskHistogram6080 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram6080");
      final int _cursorIndexOfFRiskHistogram80100 = CursorUtil.getColumnIndexOrThrow(_cursor, "fRiskHistogram80100");
      final int _cursorIndexOfFTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "fTotalDistance");
      final int _cursorIndexOfFTotaltimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "fTotaltimeSec");
      final int _cursorIndexOfLAbsStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lAbsStartTime");
      final int _cursorIndexOfLAbsEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lAbsEndTime");
      final int _cursorIndexOfUserGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "userGrade");
      final int _cursorIndexOfRiskAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_riskAlertCount");
      final int _cursorIndexOfDistractionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_distractionCount");
      final int _cursorIndexOfFatigueDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_fatigueDurationMinutes");
      final int _cursorIndexOfValtarioGradePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_valtarioGradePercent");
      final int _cursorIndexOfTimePercentSpeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_timePercentSpeeding");
      final int _cursorIndexOfHarshAccelerationEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshAccelerationEventCount");
      final int _cursorIndexOfHarshBrakeEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshBrakeEventCount");
      final int _cursorIndexOfEcoEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_ecoEvents");
      final int _cursorIndexOfHardwarePillars = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_pillars");
      final int _cursorIndexOfSmithSingleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_smithSingleScore");
      final int _cursorIndexOfAlertCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_intersection_alertCode");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_intersection_count");
      final int _cursorIndexOfAlertCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_pedestrian_crossing_alertCode");
      final int _cursorIndexOfCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_pedestrian_crossing_count");
      final int _cursorIndexOfAlertCode_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_winding_road_alertCode");
      final int _cursorIndexOfCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_winding_road_count");
      final int _cursorIndexOfAlertCode_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_school_zone_alertCode");
      final int _cursorIndexOfCount_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_school_zone_count");
      final int _cursorIndexOfAlertCode_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_lane_merge_alertCode");
      final int _cursorIndexOfCount_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_lane_merge_count");
      final int _cursorIndexOfAlertCode_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_animal_alertCode");
      final int _cursorIndexOfCount_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_animal_count");
      final int _cursorIndexOfAlertCode_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_traffic_light_alertCode");
      final int _cursorIndexOfCount_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_traffic_light_count");
      final int _cursorIndexOfAlertCode_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_railway_crossing_alertCode");
      final int _cursorIndexOfCount_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_railway_crossing_count");
      final int _cursorIndexOfAlertCode_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_tramway_crossing_alertCode");
      final int _cursorIndexOfCount_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_tramway_crossing_count");
      final int _cursorIndexOfAlertCode_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_narrow_road_alertCode");
      final int _cursorIndexOfCount_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_narrow_road_count");
      final int _cursorIndexOfAlertCode_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_curve_alertCode");
      final int _cursorIndexOfCount_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_curve_count");
      final int _cursorIndexOfAlertCode_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_stop_sign_alertCode");
      final int _cursorIndexOfCount_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_stop_sign_count");
      final int _cursorIndexOfAlertCode_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_trucks_alertCode");
      final int _cursorIndexOfCount_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_trucks_count");
      final int _cursorIndexOfAlertCode_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_alertCode");
      final int _cursorIndexOfCount_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_no_overtaking_count");
      final int _cursorIndexOfAlertCode_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_downward_alertCode");
      final int _cursorIndexOfCount_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_downward_count");
      final int _cursorIndexOfAlertCode_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_alertCode");
      final int _cursorIndexOfCount_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_count");
      final int _cursorIndexOfAlertCode_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_upward_alertCode");
      final int _cursorIndexOfCount_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hill_upward_count");
      final int _cursorIndexOfAlertCode_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_yield_alertCode");
      final int _cursorIndexOfCount_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_yield_count");
      final int _cursorIndexOfAlertCode_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_first_alert_alertCode");
      final int _cursorIndexOfCount_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_first_alert_count");
      final int _cursorIndexOfAlertCode_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_second_alert_alertCode");
      final int _cursorIndexOfCount_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_second_alert_count");
      final int _cursorIndexOfAlertCode_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_third_alert_alertCode");
      final int _cursorIndexOfCount_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_third_alert_count");
      final int _cursorIndexOfHarshAccelerationEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshAccelerationEvents");
      final int _cursorIndexOfHarshBrakeEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshBrakeEvents");
      final int _cursorIndexOfHarshCorneringEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harsh_events_harshCorneringEvents");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_single_score_eventType");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_hardware_single_score_value");
      final int _cursorIndexOfStartTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystartTimestamp");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryendTimestamp");
      final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "summarytotalDistance");
      final int _cursorIndexOfSafeMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafeMiles");
      final int _cursorIndexOfSafeKMs = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafeKMs");
      final int _cursorIndexOfBrightMilesAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "summarybrightMilesAwarded");
      final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystartAddress");
      final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryendAddress");
      final int _cursorIndexOfDisplayStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydisplayStartAddress");
      final int _cursorIndexOfDisplayEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydisplayEndAddress");
      final int _cursorIndexOfDrivingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydrivingEventCount");
      final int _cursorIndexOfDistractionEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarydistractionEventCount");
      final int _cursorIndexOfHarshAccelerationEventCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryharshAccelerationEventCount");
      final int _cursorIndexOfOverSpeedingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryoverSpeedingEventCount");
      final int _cursorIndexOfSafetyNexEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexEventCount");
      final int _cursorIndexOfSafetyNexAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexAlertCount");
      final int _cursorIndexOfSafetyNexGreenAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexGreenAlertCount");
      final int _cursorIndexOfSafetyNexAmberAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexAmberAlertCount");
      final int _cursorIndexOfSafetyNexRedAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summarysafetyNexRedAlertCount");
      final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_overall");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_duration");
      final int _cursorIndexOfLow = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_low");
      final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_medium");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_urban_speeding_magnitude_high");
      final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_duration");
      final int _cursorIndexOfLow_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_low");
      final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_medium");
      final int _cursorIndexOfHigh_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_extra_urban_speeding_magnitude_high");
      final int _cursorIndexOfDuration_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_duration");
      final int _cursorIndexOfLow_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_low");
      final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_medium");
      final int _cursorIndexOfHigh_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryenvironment_motorway_speeding_magnitude_high");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_longitude");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summarystart_location_timestamp");
      final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_latitude");
      final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_longitude");
      final int _cursorIndexOfTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryend_location_timestamp");
      final int _cursorIndexOfHasLowAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLowAccuracy");
      final int _cursorIndexOfLowAccuracyGpsEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lowAccuracyGpsEventCount");
      final int _cursorIndexOfJourneyLocationAccuracyThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyLocationAccuracyThreshold");
      final int _cursorIndexOfJourneyLowAccuracyPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyLowAccuracyPercentageThreshold");
      final int _cursorIndexOfJourneyNoGpsPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyNoGpsPercentageThreshold");
      final int _cursorIndexOfGpsTurnedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTurnedOn");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_distance");
      final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishAddress");
      final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishTimestamp");
      final int _cursorIndexOfNotes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_notes");
      final int _cursorIndexOfStartAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startAddress");
      final int _cursorIndexOfStartTimestamp_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startTimestamp");
      final List<DrivingSessionEntity> _result = new ArrayList<DrivingSessionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DrivingSessionEntity _item;
        final DrivingTrigger _tmpStartTrigger;
        if (!(_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfConfidence) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfPreviousActivity))) {
          _tmpStartTrigger = new DrivingTrigger();
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType_1)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType_1);
          }
          _tmpStartTrigger.setType(_tmpType);
          final int _tmpConfidence;
          _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
          _tmpStartTrigger.setConfidence(_tmpConfidence);
          final String _tmpActivity;
          if (_cursor.isNull(_cursorIndexOfActivity)) {
            _tmpActivity = null;
          } else {
            _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
          }
          _tmpStartTrigger.setActivity(_tmpActivity);
          final String _tmpPreviousActivity;
          if (_cursor.isNull(_cursorIndexOfPreviousActivity)) {
            _tmpPreviousActivity = null;
          } else {
            _tmpPreviousActivity = _cursor.getString(_cursorIndexOfPreviousActivity);
          }
          _tmpStartTrigger.setPreviousActivity(_tmpPreviousActivity);
        } else {
          _tmpStartTrigger = null;
        }
        final DrivingTrigger _tmpEndTrigger;
        if (!(_cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfConfidence_1) && _cursor.isNull(_cursorIndexOfActivity_1) && _cursor.isNull(_cursorIndexOfPreviousActivity_1))) {
          _tmpEndTrigger = new DrivingTrigger();
          final String _tmpType_1;
          if (_cursor.isNull(_cursorIndexOfType_2)) {
            _tmpType_1 = null;
          } else {
            _tmpType_1 = _cursor.getString(_cursorIndexOfType_2);
          }
          _tmpEndTrigger.setType(_tmpType_1);
          final int _tmpConfidence_1;
          _tmpConfidence_1 = _cursor.getInt(_cursorIndexOfConfidence_1);
          _tmpEndTrigger.setConfidence(_tmpConfidence_1);
          final String _tmpActivity_1;
          if (_cursor.isNull(_cursorIndexOfActivity_1)) {
            _tmpActivity_1 = null;
          } else {
            _tmpActivity_1 = _cursor.getString(_cursorIndexOfActivity_1);
          }
          _tmpEndTrigger.setActivity(_tmpActivity_1);
          final String _tmpPreviousActivity_1;
          if (_cursor.isNull(_cursorIndexOfPreviousActivity_1)) {
            _tmpPreviousActivity_1 = null;
          } else {
            _tmpPreviousActivity_1 = _cursor.getString(_cursorIndexOfPreviousActivity_1);
          }
          _tmpEndTrigger.setPreviousActivity(_tmpPreviousActivity_1);
        } else {
          _tmpEndTrigger = null;
        }
        final TripPurpose _tmpPurpose;
        if (!(_cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfEdited) && _cursor.isNull(_cursorIndexOfType_3) && _cursor.isNull(_cursorIndexOfNotes))) {
          _tmpPurpose = new TripPurpose();
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          _tmpPurpose.setCreated(_tmpCreated);
          final long _tmpEdited;
          _tmpEdited = _cursor.getLong(_cursorIndexOfEdited);
          _tmpPurpose.setEdited(_tmpEdited);
          final String _tmpType_2;
          if (_cursor.isNull(_cursorIndexOfType_3)) {
            _tmpType_2 = null;
          } else {
            _tmpType_2 = _cursor.getString(_cursorIndexOfType_3);
          }
          _tmpPurpose.setType(_tmpType_2);
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
          _tmpPurpose.setNotes(_tmpNotes);
        } else {
          _tmpPurpose = null;
        }
        final BatteryInfo _tmpStartBatteryInfo;
        if (!(_cursor.isNull(_cursorIndexOfRawLevel) && _cursor.isNull(_cursorIndexOfBatteryScale) && _cursor.isNull(_cursorIndexOfBatteryLevel) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfStatusDescription))) {
          _tmpStartBatteryInfo = new BatteryInfo();
          _tmpStartBatteryInfo.rawLevel = _cursor.getInt(_cursorIndexOfRawLevel);
          _tmpStartBatteryInfo.batteryScale = _cursor.getDouble(_cursorIndexOfBatteryScale);
          _tmpStartBatteryInfo.batteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel);
          _tmpStartBatteryInfo.statusCode = _cursor.getInt(_cursorIndexOfStatusCode);
          if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
            _tmpStartBatteryInfo.statusDescription = null;
          } else {
            _tmpStartBatteryInfo.statusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
          }
        } else {
          _tmpStartBatteryInfo = null;
        }
        final BatteryInfo _tmpEndBatteryInfo;
        if (!(_cursor.isNull(_cursorIndexOfRawLevel_1) && _cursor.isNull(_cursorIndexOfBatteryScale_1) && _cursor.isNull(_cursorIndexOfBatteryLevel_1) && _cursor.isNull(_cursorIndexOfStatusCode_1) && _cursor.isNull(_cursorIndexOfStatusDescription_1))) {
          _tmpEndBatteryInfo = new BatteryInfo();
          _tmpEndBatteryInfo.rawLevel = _cursor.getInt(_cursorIndexOfRawLevel_1);
          _tmpEndBatteryInfo.batteryScale = _cursor.getDouble(_cursorIndexOfBatteryScale_1);
          _tmpEndBatteryInfo.batteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel_1);
          _tmpEndBatteryInfo.statusCode = _cursor.getInt(_cursorIndexOfStatusCode_1);
          if (_cursor.isNull(_cursorIndexOfStatusDescription_1)) {
            _tmpEndBatteryInfo.statusDescription = null;
          } else {
            _tmpEndBatteryInfo.statusDescription = _cursor.getString(_cursorIndexOfStatusDescription_1);
          }
        } else {
          _tmpEndBatteryInfo = null;
        }
        final TripStatistics _tmpStatDisplay;
        if (!(_cursor.isNull(_cursorIndexOfFRiskHistogram0020) && _cursor.isNull(_cursorIndexOfFRiskHistogram2040) && _cursor.isNull(_cursorIndexOfFRiskHistogram4060) && _cursor.isNull(_cursorIndexOfFRiskHistogram6080) && _cursor.isNull(_cursorIndexOfFRiskHistogram80100) && _cursor.isNull(_cursorIndexOfFTotalDistance) && _cursor.isNull(_cursorIndexOfFTotaltimeSec) && _cursor.isNull(_cursorIndexOfLAbsStartTime) && _cursor.isNull(_cursorIndexOfLAbsEndTime) && _cursor.isNull(_cursorIndexOfUserGrade))) {
          _tmpStatDisplay = new TripStatistics();
          _tmpStatDisplay.fRiskHistogram0020 = _cursor.getFloat(_cursorIndexOfFRiskHistogram0020);
          _tmpStatDisplay.fRiskHistogram2040 = _cursor.getFloat(_cursorIndexOfFRiskHistogram2040);
          _tmpStatDisplay.fRiskHistogram4060 = _cursor.getFloat(_cursorIndexOfFRiskHistogram4060);
          _tmpStatDisplay.fRiskHistogram6080 = _cursor.getFloat(_cursorIndexOfFRiskHistogram6080);
          _tmpStatDisplay.fRiskHistogram80100 = _cursor.getFloat(_cursorIndexOfFRiskHistogram80100);
          _tmpStatDisplay.fTotalDistance = _cursor.getFloat(_cursorIndexOfFTotalDistance);
          _tmpStatDisplay.fTotaltimeSec = _cursor.getFloat(_cursorIndexOfFTotaltimeSec);
          _tmpStatDisplay.lAbsStartTime = _cursor.getLong(_cursorIndexOfLAbsStartTime);
          _tmpStatDisplay.lAbsEndTime = _cursor.getLong(_cursorIndexOfLAbsEndTime);
          _tmpStatDisplay.userGrade = _cursor.getFloat(_cursorIndexOfUserGrade);
        } else {
          _tmpStatDisplay = null;
        }
        final Score _tmpScores;
        if (!(_cursor.isNull(_cursorIndexOfRiskAlertCount) && _cursor.isNull(_cursorIndexOfDistractionCount) && _cursor.isNull(_cursorIndexOfFatigueDurationMinutes) && _cursor.isNull(_cursorIndexOfValtarioGradePercent) && _cursor.isNull(_cursorIndexOfTimePercentSpeeding) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount) && _cursor.isNull(_cursorIndexOfHarshBrakeEventCount) && _cursor.isNull(_cursorIndexOfEcoEvents) && _cursor.isNull(_cursorIndexOfHardwarePillars) && _cursor.isNull(_cursorIndexOfSmithSingleScore) && _cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20) && _cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
          final AlertStatsCollection _tmpTopAlerts;
          if (!(_cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20))) {
            final AlertStats _tmpIntersectionStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount))) {
              _tmpIntersectionStats = new AlertStats();
              final int _tmpAlertCode;
              _tmpAlertCode = _cursor.getInt(_cursorIndexOfAlertCode);
              _tmpIntersectionStats.setAlertCode(_tmpAlertCode);
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              _tmpIntersectionStats.setCount(_tmpCount);
            } else {
              _tmpIntersectionStats = null;
            }
            final AlertStats _tmpPedestrianCrossingStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1))) {
              _tmpPedestrianCrossingStats = new AlertStats();
              final int _tmpAlertCode_1;
              _tmpAlertCode_1 = _cursor.getInt(_cursorIndexOfAlertCode_1);
              _tmpPedestrianCrossingStats.setAlertCode(_tmpAlertCode_1);
              final int _tmpCount_1;
              _tmpCount_1 = _cursor.getInt(_cursorIndexOfCount_1);
              _tmpPedestrianCrossingStats.setCount(_tmpCount_1);
            } else {
              _tmpPedestrianCrossingStats = null;
            }
            final AlertStats _tmpWindingRoadStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2))) {
              _tmpWindingRoadStats = new AlertStats();
              final int _tmpAlertCode_2;
              _tmpAlertCode_2 = _cursor.getInt(_cursorIndexOfAlertCode_2);
              _tmpWindingRoadStats.setAlertCode(_tmpAlertCode_2);
              final int _tmpCount_2;
              _tmpCount_2 = _cursor.getInt(_cursorIndexOfCount_2);
              _tmpWindingRoadStats.setCount(_tmpCount_2);
            } else {
              _tmpWindingRoadStats = null;
            }
            final AlertStats _tmpSchoolZoneStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3))) {
              _tmpSchoolZoneStats = new AlertStats();
              final int _tmpAlertCode_3;
              _tmpAlertCode_3 = _cursor.getInt(_cursorIndexOfAlertCode_3);
              _tmpSchoolZoneStats.setAlertCode(_tmpAlertCode_3);
              final int _tmpCount_3;
              _tmpCount_3 = _cursor.getInt(_cursorIndexOfCount_3);
              _tmpSchoolZoneStats.setCount(_tmpCount_3);
            } else {
              _tmpSchoolZoneStats = null;
            }
            final AlertStats _tmpLaneMergeStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4))) {
              _tmpLaneMergeStats = new AlertStats();
              final int _tmpAlertCode_4;
              _tmpAlertCode_4 = _cursor.getInt(_cursorIndexOfAlertCode_4);
              _tmpLaneMergeStats.setAlertCode(_tmpAlertCode_4);
              final int _tmpCount_4;
              _tmpCount_4 = _cursor.getInt(_cursorIndexOfCount_4);
              _tmpLaneMergeStats.setCount(_tmpCount_4);
            } else {
              _tmpLaneMergeStats = null;
            }
            final AlertStats _tmpAnimalStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5))) {
              _tmpAnimalStats = new AlertStats();
              final int _tmpAlertCode_5;
              _tmpAlertCode_5 = _cursor.getInt(_cursorIndexOfAlertCode_5);
              _tmpAnimalStats.setAlertCode(_tmpAlertCode_5);
              final int _tmpCount_5;
              _tmpCount_5 = _cursor.getInt(_cursorIndexOfCount_5);
              _tmpAnimalStats.setCount(_tmpCount_5);
            } else {
              _tmpAnimalStats = null;
            }
            final AlertStats _tmpTrafficLightStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6))) {
              _tmpTrafficLightStats = new AlertStats();
              final int _tmpAlertCode_6;
              _tmpAlertCode_6 = _cursor.getInt(_cursorIndexOfAlertCode_6);
              _tmpTrafficLightStats.setAlertCode(_tmpAlertCode_6);
              final int _tmpCount_6;
              _tmpCount_6 = _cursor.getInt(_cursorIndexOfCount_6);
              _tmpTrafficLightStats.setCount(_tmpCount_6);
            } else {
              _tmpTrafficLightStats = null;
            }
            final AlertStats _tmpRailwayCrossingStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7))) {
              _tmpRailwayCrossingStats = new AlertStats();
              final int _tmpAlertCode_7;
              _tmpAlertCode_7 = _cursor.getInt(_cursorIndexOfAlertCode_7);
              _tmpRailwayCrossingStats.setAlertCode(_tmpAlertCode_7);
              final int _tmpCount_7;
              _tmpCount_7 = _cursor.getInt(_cursorIndexOfCount_7);
              _tmpRailwayCrossingStats.setCount(_tmpCount_7);
            } else {
              _tmpRailwayCrossingStats = null;
            }
            final AlertStats _tmpTramwayCrossingStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8))) {
              _tmpTramwayCrossingStats = new AlertStats();
              final int _tmpAlertCode_8;
              _tmpAlertCode_8 = _cursor.getInt(_cursorIndexOfAlertCode_8);
              _tmpTramwayCrossingStats.setAlertCode(_tmpAlertCode_8);
              final int _tmpCount_8;
              _tmpCount_8 = _cursor.getInt(_cursorIndexOfCount_8);
              _tmpTramwayCrossingStats.setCount(_tmpCount_8);
            } else {
              _tmpTramwayCrossingStats = null;
            }
            final AlertStats _tmpNarrowRoadStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9))) {
              _tmpNarrowRoadStats = new AlertStats();
              final int _tmpAlertCode_9;
              _tmpAlertCode_9 = _cursor.getInt(_cursorIndexOfAlertCode_9);
              _tmpNarrowRoadStats.setAlertCode(_tmpAlertCode_9);
              final int _tmpCount_9;
              _tmpCount_9 = _cursor.getInt(_cursorIndexOfCount_9);
              _tmpNarrowRoadStats.setCount(_tmpCount_9);
            } else {
              _tmpNarrowRoadStats = null;
            }
            final AlertStats _tmpCurveStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10))) {
              _tmpCurveStats = new AlertStats();
              final int _tmpAlertCode_10;
              _tmpAlertCode_10 = _cursor.getInt(_cursorIndexOfAlertCode_10);
              _tmpCurveStats.setAlertCode(_tmpAlertCode_10);
              final int _tmpCount_10;
              _tmpCount_10 = _cursor.getInt(_cursorIndexOfCount_10);
              _tmpCurveStats.setCount(_tmpCount_10);
            } else {
              _tmpCurveStats = null;
            }
            final AlertStats _tmpStopSignStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11))) {
              _tmpStopSignStats = new AlertStats();
              final int _tmpAlertCode_11;
              _tmpAlertCode_11 = _cursor.getInt(_cursorIndexOfAlertCode_11);
              _tmpStopSignStats.setAlertCode(_tmpAlertCode_11);
              final int _tmpCount_11;
              _tmpCount_11 = _cursor.getInt(_cursorIndexOfCount_11);
              _tmpStopSignStats.setCount(_tmpCount_11);
            } else {
              _tmpStopSignStats = null;
            }
            final AlertStats _tmpNoOvertakingTrucksStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12))) {
              _tmpNoOvertakingTrucksStats = new AlertStats();
              final int _tmpAlertCode_12;
              _tmpAlertCode_12 = _cursor.getInt(_cursorIndexOfAlertCode_12);
              _tmpNoOvertakingTrucksStats.setAlertCode(_tmpAlertCode_12);
              final int _tmpCount_12;
              _tmpCount_12 = _cursor.getInt(_cursorIndexOfCount_12);
              _tmpNoOvertakingTrucksStats.setCount(_tmpCount_12);
            } else {
              _tmpNoOvertakingTrucksStats = null;
            }
            final AlertStats _tmpNoOvertakingStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13))) {
              _tmpNoOvertakingStats = new AlertStats();
              final int _tmpAlertCode_13;
              _tmpAlertCode_13 = _cursor.getInt(_cursorIndexOfAlertCode_13);
              _tmpNoOvertakingStats.setAlertCode(_tmpAlertCode_13);
              final int _tmpCount_13;
              _tmpCount_13 = _cursor.getInt(_cursorIndexOfCount_13);
              _tmpNoOvertakingStats.setCount(_tmpCount_13);
            } else {
              _tmpNoOvertakingStats = null;
            }
            final AlertStats _tmpHillDownwardsStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14))) {
              _tmpHillDownwardsStats = new AlertStats();
              final int _tmpAlertCode_14;
              _tmpAlertCode_14 = _cursor.getInt(_cursorIndexOfAlertCode_14);
              _tmpHillDownwardsStats.setAlertCode(_tmpAlertCode_14);
              final int _tmpCount_14;
              _tmpCount_14 = _cursor.getInt(_cursorIndexOfCount_14);
              _tmpHillDownwardsStats.setCount(_tmpCount_14);
            } else {
              _tmpHillDownwardsStats = null;
            }
            final AlertStats _tmpHillStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15))) {
              _tmpHillStats = new AlertStats();
              final int _tmpAlertCode_15;
              _tmpAlertCode_15 = _cursor.getInt(_cursorIndexOfAlertCode_15);
              _tmpHillStats.setAlertCode(_tmpAlertCode_15);
              final int _tmpCount_15;
              _tmpCount_15 = _cursor.getInt(_cursorIndexOfCount_15);
              _tmpHillStats.setCount(_tmpCount_15);
            } else {
              _tmpHillStats = null;
            }
            final AlertStats _tmpHillUpwardsStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16))) {
              _tmpHillUpwardsStats = new AlertStats();
              final int _tmpAlertCode_16;
              _tmpAlertCode_16 = _cursor.getInt(_cursorIndexOfAlertCode_16);
              _tmpHillUpwardsStats.setAlertCode(_tmpAlertCode_16);
              final int _tmpCount_16;
              _tmpCount_16 = _cursor.getInt(_cursorIndexOfCount_16);
              _tmpHillUpwardsStats.setCount(_tmpCount_16);
            } else {
              _tmpHillUpwardsStats = null;
            }
            final AlertStats _tmpYieldStats;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17))) {
              _tmpYieldStats = new AlertStats();
              final int _tmpAlertCode_17;
              _tmpAlertCode_17 = _cursor.getInt(_cursorIndexOfAlertCode_17);
              _tmpYieldStats.setAlertCode(_tmpAlertCode_17);
              final int _tmpCount_17;
              _tmpCount_17 = _cursor.getInt(_cursorIndexOfCount_17);
              _tmpYieldStats.setCount(_tmpCount_17);
            } else {
              _tmpYieldStats = null;
            }
            final AlertStats _tmpFirstAlert;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18))) {
              _tmpFirstAlert = new AlertStats();
              final int _tmpAlertCode_18;
              _tmpAlertCode_18 = _cursor.getInt(_cursorIndexOfAlertCode_18);
              _tmpFirstAlert.setAlertCode(_tmpAlertCode_18);
              final int _tmpCount_18;
              _tmpCount_18 = _cursor.getInt(_cursorIndexOfCount_18);
              _tmpFirstAlert.setCount(_tmpCount_18);
            } else {
              _tmpFirstAlert = null;
            }
            final AlertStats _tmpSecondAlert;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19))) {
              _tmpSecondAlert = new AlertStats();
              final int _tmpAlertCode_19;
              _tmpAlertCode_19 = _cursor.getInt(_cursorIndexOfAlertCode_19);
              _tmpSecondAlert.setAlertCode(_tmpAlertCode_19);
              final int _tmpCount_19;
              _tmpCount_19 = _cursor.getInt(_cursorIndexOfCount_19);
              _tmpSecondAlert.setCount(_tmpCount_19);
            } else {
              _tmpSecondAlert = null;
            }
            final AlertStats _tmpThirdAlert;
            if (!(_cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20))) {
              _tmpThirdAlert = new AlertStats();
              final int _tmpAlertCode_20;
              _tmpAlertCode_20 = _cursor.getInt(_cursorIndexOfAlertCode_20);
              _tmpThirdAlert.setAlertCode(_tmpAlertCode_20);
              final int _tmpCount_20;
              _tmpCount_20 = _cursor.getInt(_cursorIndexOfCount_20);
              _tmpThirdAlert.setCount(_tmpCount_20);
            } else {
              _tmpThirdAlert = null;
            }
            _tmpTopAlerts = new AlertStatsCollection();
            _tmpTopAlerts.setIntersectionStats(_tmpIntersectionStats);
            _tmpTopAlerts.setPedestrianCrossingStats(_tmpPedestrianCrossingStats);
            _tmpTopAlerts.setWindingRoadStats(_tmpWindingRoadStats);
            _tmpTopAlerts.setSchoolZoneStats(_tmpSchoolZoneStats);
            _tmpTopAlerts.setLaneMergeStats(_tmpLaneMergeStats);
            _tmpTopAlerts.setAnimalStats(_tmpAnimalStats);
            _tmpTopAlerts.setTrafficLightStats(_tmpTrafficLightStats);
            _tmpTopAlerts.setRailwayCrossingStats(_tmpRailwayCrossingStats);
            _tmpTopAlerts.setTramwayCrossingStats(_tmpTramwayCrossingStats);
            _tmpTopAlerts.setNarrowRoadStats(_tmpNarrowRoadStats);
            _tmpTopAlerts.setCurveStats(_tmpCurveStats);
            _tmpTopAlerts.setStopSignStats(_tmpStopSignStats);
            _tmpTopAlerts.setNoOvertakingTrucksStats(_tmpNoOvertakingTrucksStats);
            _tmpTopAlerts.setNoOvertakingStats(_tmpNoOvertakingStats);
            _tmpTopAlerts.setHillDownwardsStats(_tmpHillDownwardsStats);
            _tmpTopAlerts.setHillStats(_tmpHillStats);
            _tmpTopAlerts.setHillUpwardsStats(_tmpHillUpwardsStats);
            _tmpTopAlerts.setYieldStats(_tmpYieldStats);
            _tmpTopAlerts.setFirstAlert(_tmpFirstAlert);
            _tmpTopAlerts.setSecondAlert(_tmpSecondAlert);
            _tmpTopAlerts.setThirdAlert(_tmpThirdAlert);
          } else {
            _tmpTopAlerts = null;
          }
          final HarshEventsCollection _tmpHarshEvents;
          if (!(_cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents))) {
            _tmpHarshEvents = new HarshEventsCollection();
            _tmpHarshEvents.harshAccelerationEvents = _cursor.getInt(_cursorIndexOfHarshAccelerationEvents);
            _tmpHarshEvents.harshBrakeEvents = _cursor.getInt(_cursorIndexOfHarshBrakeEvents);
            _tmpHarshEvents.harshCorneringEvents = _cursor.getInt(_cursorIndexOfHarshCorneringEvents);
          } else {
            _tmpHarshEvents = null;
          }
          final HardwareSingleScore _tmpHardwareSingleScore;
          if (!(_cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
            _tmpHardwareSingleScore = new HardwareSingleScore();
            if (_cursor.isNull(_cursorIndexOfEventType)) {
              _tmpHardwareSingleScore.eventType = null;
            } else {
              _tmpHardwareSingleScore.eventType = _cursor.getString(_cursorIndexOfEventType);
            }
            _tmpHardwareSingleScore.value = _cursor.getDouble(_cursorIndexOfValue);
          } else {
            _tmpHardwareSingleScore = null;
          }
          _tmpScores = new Score();
          _tmpScores.riskAlertCount = _cursor.getInt(_cursorIndexOfRiskAlertCount);
          _tmpScores.distractionCount = _cursor.getInt(_cursorIndexOfDistractionCount);
          _tmpScores.fatigueDurationMinutes = _cursor.getInt(_cursorIndexOfFatigueDurationMinutes);
          _tmpScores.valtarioGradePercent = _cursor.getFloat(_cursorIndexOfValtarioGradePercent);
          _tmpScores.timePercentSpeeding = _cursor.getFloat(_cursorIndexOfTimePercentSpeeding);
          _tmpScores.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount);
          _tmpScores.harshBrakeEventCount = _cursor.getInt(_cursorIndexOfHarshBrakeEventCount);
          _tmpScores.ecoEvents = _cursor.getInt(_cursorIndexOfEcoEvents);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfHardwarePillars)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfHardwarePillars);
          }
          _tmpScores.hardwarePillars = Converters.parsePillars(_tmp);
          if (_cursor.isNull(_cursorIndexOfSmithSingleScore)) {
            _tmpScores.smithSingleScore = null;
          } else {
            _tmpScores.smithSingleScore = _cursor.getDouble(_cursorIndexOfSmithSingleScore);
          }
          _tmpScores.topAlerts = _tmpTopAlerts;
          _tmpScores.harshEvents = _tmpHarshEvents;
          _tmpScores.hardwareSingleScore = _tmpHardwareSingleScore;
        } else {
          _tmpScores = null;
        }
        final EventSummary _tmpEventSummary;
        if (!(_cursor.isNull(_cursorIndexOfStartTimestamp_1) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfSafeMiles) && _cursor.isNull(_cursorIndexOfSafeKMs) && _cursor.isNull(_cursorIndexOfBrightMilesAwarded) && _cursor.isNull(_cursorIndexOfStartAddress) && _cursor.isNull(_cursorIndexOfEndAddress) && _cursor.isNull(_cursorIndexOfDisplayStartAddress) && _cursor.isNull(_cursorIndexOfDisplayEndAddress) && _cursor.isNull(_cursorIndexOfDrivingEventCount) && _cursor.isNull(_cursorIndexOfDistractionEventCount) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount_1) && _cursor.isNull(_cursorIndexOfOverSpeedingEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexGreenAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexAmberAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexRedAlertCount) && _cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
          final EventSummaryEnvironment _tmpEnvironment;
          if (!(_cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
            final EventSummaryEnvironmentItem _tmpUrban;
            if (!(_cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh))) {
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem;
              if (!(_cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh))) {
                _tmpSpeedingMagnitudeItem = new SpeedingMagnitudeItem();
                _tmpSpeedingMagnitudeItem.low = _cursor.getFloat(_cursorIndexOfLow);
                _tmpSpeedingMagnitudeItem.medium = _cursor.getFloat(_cursorIndexOfMedium);
                _tmpSpeedingMagnitudeItem.high = _cursor.getFloat(_cursorIndexOfHigh);
              } else {
                _tmpSpeedingMagnitudeItem = null;
              }
              _tmpUrban = new EventSummaryEnvironmentItem();
              _tmpUrban.duration = _cursor.getLong(_cursorIndexOfDuration);
              _tmpUrban.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem;
            } else {
              _tmpUrban = null;
            }
            final EventSummaryEnvironmentItem _tmpExtraUrban;
            if (!(_cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1))) {
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_1;
              if (!(_cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1))) {
                _tmpSpeedingMagnitudeItem_1 = new SpeedingMagnitudeItem();
                _tmpSpeedingMagnitudeItem_1.low = _cursor.getFloat(_cursorIndexOfLow_1);
                _tmpSpeedingMagnitudeItem_1.medium = _cursor.getFloat(_cursorIndexOfMedium_1);
                _tmpSpeedingMagnitudeItem_1.high = _cursor.getFloat(_cursorIndexOfHigh_1);
              } else {
                _tmpSpeedingMagnitudeItem_1 = null;
              }
              _tmpExtraUrban = new EventSummaryEnvironmentItem();
              _tmpExtraUrban.duration = _cursor.getLong(_cursorIndexOfDuration_1);
              _tmpExtraUrban.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem_1;
            } else {
              _tmpExtraUrban = null;
            }
            final EventSummaryEnvironmentItem _tmpMotorway;
            if (!(_cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_2;
              if (!(_cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2))) {
                _tmpSpeedingMagnitudeItem_2 = new SpeedingMagnitudeItem();
                _tmpSpeedingMagnitudeItem_2.low = _cursor.getFloat(_cursorIndexOfLow_2);
                _tmpSpeedingMagnitudeItem_2.medium = _cursor.getFloat(_cursorIndexOfMedium_2);
                _tmpSpeedingMagnitudeItem_2.high = _cursor.getFloat(_cursorIndexOfHigh_2);
              } else {
                _tmpSpeedingMagnitudeItem_2 = null;
              }
              _tmpMotorway = new EventSummaryEnvironmentItem();
              _tmpMotorway.duration = _cursor.getLong(_cursorIndexOfDuration_2);
              _tmpMotorway.speedingMagnitudeItem = _tmpSpeedingMagnitudeItem_2;
            } else {
              _tmpMotorway = null;
            }
            _tmpEnvironment = new EventSummaryEnvironment();
            if (_cursor.isNull(_cursorIndexOfOverall)) {
              _tmpEnvironment.overall = null;
            } else {
              _tmpEnvironment.overall = _cursor.getString(_cursorIndexOfOverall);
            }
            _tmpEnvironment.urban = _tmpUrban;
            _tmpEnvironment.extraUrban = _tmpExtraUrban;
            _tmpEnvironment.motorway = _tmpMotorway;
          } else {
            _tmpEnvironment = null;
          }
          final EventLocation _tmpStartLocation;
          if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp))) {
            _tmpStartLocation = new EventLocation();
            _tmpStartLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _tmpStartLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _tmpStartLocation.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          } else {
            _tmpStartLocation = null;
          }
          final EventLocation _tmpFinishLocation;
          if (!(_cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
            _tmpFinishLocation = new EventLocation();
            _tmpFinishLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude_1);
            _tmpFinishLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude_1);
            _tmpFinishLocation.timestamp = _cursor.getLong(_cursorIndexOfTimestamp_1);
          } else {
            _tmpFinishLocation = null;
          }
          _tmpEventSummary = new EventSummary();
          _tmpEventSummary.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp_1);
          _tmpEventSummary.endTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
          _tmpEventSummary.totalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
          _tmpEventSummary.safeMiles = _cursor.getDouble(_cursorIndexOfSafeMiles);
          _tmpEventSummary.safeKMs = _cursor.getDouble(_cursorIndexOfSafeKMs);
          _tmpEventSummary.brightMilesAwarded = _cursor.getLong(_cursorIndexOfBrightMilesAwarded);
          if (_cursor.isNull(_cursorIndexOfStartAddress)) {
            _tmpEventSummary.startAddress = null;
          } else {
            _tmpEventSummary.startAddress = _cursor.getString(_cursorIndexOfStartAddress);
          }
          if (_cursor.isNull(_cursorIndexOfEndAddress)) {
            _tmpEventSummary.endAddress = null;
          } else {
            _tmpEventSummary.endAddress = _cursor.getString(_cursorIndexOfEndAddress);
          }
          if (_cursor.isNull(_cursorIndexOfDisplayStartAddress)) {
            _tmpEventSummary.displayStartAddress = null;
          } else {
            _tmpEventSummary.displayStartAddress = _cursor.getString(_cursorIndexOfDisplayStartAddress);
          }
          if (_cursor.isNull(_cursorIndexOfDisplayEndAddress)) {
            _tmpEventSummary.displayEndAddress = null;
          } else {
            _tmpEventSummary.displayEndAddress = _cursor.getString(_cursorIndexOfDisplayEndAddress);
          }
          _tmpEventSummary.drivingEventCount = _cursor.getInt(_cursorIndexOfDrivingEventCount);
          _tmpEventSummary.distractionEventCount = _cursor.getInt(_cursorIndexOfDistractionEventCount);
          _tmpEventSummary.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount_1);
          _tmpEventSummary.overSpeedingEventCount = _cursor.getInt(_cursorIndexOfOverSpeedingEventCount);
          _tmpEventSummary.safetyNexEventCount = _cursor.getInt(_cursorIndexOfSafetyNexEventCount);
          _tmpEventSummary.safetyNexAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexAlertCount);
          _tmpEventSummary.safetyNexGreenAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexGreenAlertCount);
          _tmpEventSummary.safetyNexAmberAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexAmberAlertCount);
          _tmpEventSummary.safetyNexRedAlertCount = _cursor.getInt(_cursorIndexOfSafetyNexRedAlertCount);
          _tmpEventSummary.environment = _tmpEnvironment;
          _tmpEventSummary.startLocation = _tmpStartLocation;
          _tmpEventSummary.finishLocation = _tmpFinishLocation;
        } else {
          _tmpEventSummary = null;
        }
        final GpsProfile _tmpGpsProfile;
        if (!(_cursor.isNull(_cursorIndexOfHasLowAccuracy) && _cursor.isNull(_cursorIndexOfLowAccuracyGpsEventCount) && _cursor.isNull(_cursorIndexOfJourneyLocationAccuracyThreshold) && _cursor.isNull(_cursorIndexOfJourneyLowAccuracyPercentageThreshold) && _cursor.isNull(_cursorIndexOfJourneyNoGpsPercentageThreshold) && _cursor.isNull(_cursorIndexOfGpsTurnedOn))) {
          _tmpGpsProfile = new GpsProfile();
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasLowAccuracy);
          _tmpGpsProfile.hasLowAccuracy = _tmp_1 != 0;
          _tmpGpsProfile.lowAccuracyGpsEventCount = _cursor.getInt(_cursorIndexOfLowAccuracyGpsEventCount);
          _tmpGpsProfile.journeyLocationAccuracyThreshold = _cursor.getFloat(_cursorIndexOfJourneyLocationAccuracyThreshold);
          _tmpGpsProfile.journeyLowAccuracyPercentageThreshold = _cursor.getFloat(_cursorIndexOfJourneyLowAccuracyPercentageThreshold);
          _tmpGpsProfile.journeyNoGpsPercentageThreshold = _cursor.getFloat(_cursorIndexOfJourneyNoGpsPercentageThreshold);
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfGpsTurnedOn);
          _tmpGpsProfile.gpsTurnedOn = _tmp_2 != 0;
        } else {
          _tmpGpsProfile = null;
        }
        final CustomEventSummary _tmpCustomEventSummary;
        if (!(_cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfFinishAddress) && _cursor.isNull(_cursorIndexOfFinishTimestamp) && _cursor.isNull(_cursorIndexOfNotes_1) && _cursor.isNull(_cursorIndexOfStartAddress_1) && _cursor.isNull(_cursorIndexOfStartTimestamp_2))) {
          _tmpCustomEventSummary = new CustomEventSummary();
          if (_cursor.isNull(_cursorIndexOfDistance)) {
            _tmpCustomEventSummary.distance = null;
          } else {
            _tmpCustomEventSummary.distance = _cursor.getDouble(_cursorIndexOfDistance);
          }
          if (_cursor.isNull(_cursorIndexOfFinishAddress)) {
            _tmpCustomEventSummary.finishAddress = null;
          } else {
            _tmpCustomEventSummary.finishAddress = _cursor.getString(_cursorIndexOfFinishAddress);
          }
          _tmpCustomEventSummary.finishTimestamp = _cursor.getLong(_cursorIndexOfFinishTimestamp);
          if (_cursor.isNull(_cursorIndexOfNotes_1)) {
            _tmpCustomEventSummary.notes = null;
          } else {
            _tmpCustomEventSummary.notes = _cursor.getString(_cursorIndexOfNotes_1);
          }
          if (_cursor.isNull(_cursorIndexOfStartAddress_1)) {
            _tmpCustomEventSummary.startAddress = null;
          } else {
            _tmpCustomEventSummary.startAddress = _cursor.getString(_cursorIndexOfStartAddress_1);
          }
          _tmpCustomEventSummary.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp_2);
        } else {
          _tmpCustomEventSummary = null;
        }
        _item = new DrivingSessionEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfUserFleetId)) {
          _item.userFleetId = null;
        } else {
          _item.userFleetId = _cursor.getString(_cursorIndexOfUserFleetId);
        }
        if (_cursor.isNull(_cursorIndexOfUserVehicleId)) {
          _item.userVehicleId = null;
        } else {
          _item.userVehicleId = _cursor.getString(_cursorIndexOfUserVehicleId);
        }
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _item.appVersionCode = _cursor.getInt(_cursorIndexOfAppVersionCode);
        if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
          _item.appVersionName = null;
        } else {
          _item.appVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
        }
        if (_cursor.isNull(_cursorIndexOfAndroidVersionRelease)) {
          _item.androidVersionRelease = null;
        } else {
          _item.androidVersionRelease = _cursor.getString(_cursorIndexOfAndroidVersionRelease);
        }
        _item.androidVersionNumber = _cursor.getInt(_cursorIndexOfAndroidVersionNumber);
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _item.deviceName = null;
        } else {
          _item.deviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPeriodicLocations)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPeriodicLocations);
        }
        _item.periodicLocations = Converters.parsePeriodicLocations(_tmp_3);
        if (_cursor.isNull(_cursorIndexOfMapsMode)) {
          _item.mapsMode = null;
        } else {
          _item.mapsMode = _cursor.getString(_cursorIndexOfMapsMode);
        }
        _item.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        _item.stopTimestamp = _cursor.getLong(_cursorIndexOfStopTimestamp);
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _item.timezone = null;
        } else {
          _item.timezone = _cursor.getString(_cursorIndexOfTimezone);
        }
        if (_cursor.isNull(_cursorIndexOfTransportType)) {
          _item.transportType = null;
        } else {
          _item.transportType = _cursor.getString(_cursorIndexOfTransportType);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _item.mode = null;
        } else {
          _item.mode = _cursor.getString(_cursorIndexOfMode);
        }
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _item.origin = null;
        } else {
          _item.origin = _cursor.getString(_cursorIndexOfOrigin);
        }
        if (_cursor.isNull(_cursorIndexOfClassificationMethod)) {
          _item.classificationMethod = null;
        } else {
          _item.classificationMethod = _cursor.getString(_cursorIndexOfClassificationMethod);
        }
        _item.deviceStartTimestamp = _cursor.getLong(_cursorIndexOfDeviceStartTimestamp);
        _item.pendingStopTimestamp = _cursor.getLong(_cursorIndexOfPendingStopTimestamp);
        _item.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBluetoothJourneyStatus)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfBluetoothJourneyStatus);
        }
        _item.bluetoothJourneyStatus = Converters.parseBluetoothJourneyStatus(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMissedTrip)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMissedTrip);
        }
        _item.missedTrip = Converters.parseMissedTrip(_tmp_5);
        _item.startTrigger = _tmpStartTrigger;
        _item.endTrigger = _tmpEndTrigger;
        _item.purpose = _tmpPurpose;
        _item.startBatteryInfo = _tmpStartBatteryInfo;
        _item.endBatteryInfo = _tmpEndBatteryInfo;
        _item.statDisplay = _tmpStatDisplay;
        _item.scores = _tmpScores;
        _item.eventSummary = _tmpEventSummary;
        _item.gpsProfile = _tmpGpsProfile;
        _item.customEventSummary = _tmpCustomEventSummary;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
