package dao;

import app.dao.TripDao;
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
import com.oblazo.zenefleet.db.converters.Converters;
import com.oblazo.zenefleet.db.entity.TripEntity;
import com.oblazo.zenefleet.db.entity.TripSafeKMsEntity;
import com.oblazo.zenefleet.driving.analysis.safetynex.TripStatistics;
import com.oblazo.zenefleet.model.AlertStats;
import com.oblazo.zenefleet.model.AlertStatsCollection;
import com.oblazo.zenefleet.model.CustomEventSummary;
import com.oblazo.zenefleet.model.EventLocation;
import com.oblazo.zenefleet.model.EventSummary;
import com.oblazo.zenefleet.model.EventSummaryEnvironment;
import com.oblazo.zenefleet.model.EventSummaryEnvironmentItem;
import com.oblazo.zenefleet.model.HardwareSingleScore;
import com.oblazo.zenefleet.model.HarshEventsCollection;
import com.oblazo.zenefleet.model.Score;
import com.oblazo.zenefleet.model.SpeedingMagnitudeItem;
import com.oblazo.zenefleet.model.TripPurpose;
import java.lang.Class;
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
public final class TripDaoImpl implements TripDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TripEntity> __insertionAdapterOfTripEntity;

  private final EntityDeletionOrUpdateAdapter<TripEntity> __deletionAdapterOfTripEntity;

  private final EntityDeletionOrUpdateAdapter<TripEntity> __updateAdapterOfTripEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTripsBetween;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TripDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTripEntity = new EntityInsertionAdapter<TripEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `trips` (`id`,`start_timestamp`,`stop_timestamp`,`has_low_gps_accuracy`,`gps_turned_on`,`classificationMethod`,`origin`,`mode`,`type`,`transportType`,`hidden`,`missedTrip`,`validated`,`bluetooth_status`,`summary_startTimestamp`,`summary_endTimestamp`,`summary_totalDistance`,`summary_safeMiles`,`summary_safeKMs`,`summary_brightMilesAwarded`,`summary_startAddress`,`summary_endAddress`,`summary_displayStartAddress`,`summary_displayEndAddress`,`summary_drivingEventCount`,`summary_distractionEventCount`,`summary_harshAccelerationEventCount`,`summary_overSpeedingEventCount`,`summary_safetyNexEventCount`,`summary_safetyNexAlertCount`,`summary_safetyNexGreenAlertCount`,`summary_safetyNexAmberAlertCount`,`summary_safetyNexRedAlertCount`,`summary_environment_overall`,`summary_environment_urban_duration`,`summary_environment_urban_speeding_magnitude_low`,`summary_environment_urban_speeding_magnitude_medium`,`summary_environment_urban_speeding_magnitude_high`,`summary_environment_extra_urban_duration`,`summary_environment_extra_urban_speeding_magnitude_low`,`summary_environment_extra_urban_speeding_magnitude_medium`,`summary_environment_extra_urban_speeding_magnitude_high`,`summary_environment_motorway_duration`,`summary_environment_motorway_speeding_magnitude_low`,`summary_environment_motorway_speeding_magnitude_medium`,`summary_environment_motorway_speeding_magnitude_high`,`summary_start_location_latitude`,`summary_start_location_longitude`,`summary_start_location_timestamp`,`summary_end_location_latitude`,`summary_end_location_longitude`,`summary_end_location_timestamp`,`manual_distance`,`manual_finishAddress`,`manual_finishTimestamp`,`manual_notes`,`manual_startAddress`,`manual_startTimestamp`,`scores_riskAlertCount`,`scores_distractionCount`,`scores_fatigueDurationMinutes`,`scores_valtarioGradePercent`,`scores_timePercentSpeeding`,`scores_harshAccelerationEventCount`,`scores_harshBrakeEventCount`,`scores_ecoEvents`,`scores_hardware_pillars`,`scores_smithSingleScore`,`scores_intersection_alertCode`,`scores_intersection_count`,`scores_pedestrian_crossing_alertCode`,`scores_pedestrian_crossing_count`,`scores_winding_road_alertCode`,`scores_winding_road_count`,`scores_school_zone_alertCode`,`scores_school_zone_count`,`scores_lane_merge_alertCode`,`scores_lane_merge_count`,`scores_animal_alertCode`,`scores_animal_count`,`scores_traffic_light_alertCode`,`scores_traffic_light_count`,`scores_railway_crossing_alertCode`,`scores_railway_crossing_count`,`scores_tramway_crossing_alertCode`,`scores_tramway_crossing_count`,`scores_narrow_road_alertCode`,`scores_narrow_road_count`,`scores_curve_alertCode`,`scores_curve_count`,`scores_stop_sign_alertCode`,`scores_stop_sign_count`,`scores_no_overtaking_trucks_alertCode`,`scores_no_overtaking_trucks_count`,`scores_no_overtaking_alertCode`,`scores_no_overtaking_count`,`scores_hill_downward_alertCode`,`scores_hill_downward_count`,`scores_hill_alertCode`,`scores_hill_count`,`scores_hill_upward_alertCode`,`scores_hill_upward_count`,`scores_yield_alertCode`,`scores_yield_count`,`scores_first_alert_alertCode`,`scores_first_alert_count`,`scores_second_alert_alertCode`,`scores_second_alert_count`,`scores_third_alert_alertCode`,`scores_third_alert_count`,`scores_harsh_events_harshAccelerationEvents`,`scores_harsh_events_harshBrakeEvents`,`scores_harsh_events_harshCorneringEvents`,`scores_hardware_single_score_eventType`,`scores_hardware_single_score_value`,`stat_fRiskHistogram0020`,`stat_fRiskHistogram2040`,`stat_fRiskHistogram4060`,`stat_fRiskHistogram6080`,`stat_fRiskHistogram80100`,`stat_fTotalDistance`,`stat_fTotaltimeSec`,`stat_lAbsStartTime`,`stat_lAbsEndTime`,`stat_userGrade`,`purpose_created`,`purpose_edited`,`purpose_type`,`purpose_notes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final TripEntity entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        statement.bindLong(2, entity.startTimestamp);
        statement.bindLong(3, entity.stopTimestamp);
        final int _tmp = entity.hasLowGpsAccuracy ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.gpsTurnedOn ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        if (entity.classificationMethod == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.classificationMethod);
        }
        if (entity.origin == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.origin);
        }
        if (entity.mode == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.mode);
        }
        if (entity.type == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.type);
        }
        if (entity.transportType == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.transportType);
        }
        final int _tmp_2 = entity.hidden ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        final String _tmp_3 = Converters.toJsonMissedTrip(entity.missedTrip);
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        final int _tmp_4 = entity.validated ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        final String _tmp_5 = Converters.toJsonBluetoothJourneyStatus(entity.bluetoothJourneyStatus);
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_5);
        }
        final EventSummary _tmpEventSummary = entity.eventSummary;
        if (_tmpEventSummary != null) {
          statement.bindLong(15, _tmpEventSummary.startTimestamp);
          statement.bindLong(16, _tmpEventSummary.endTimestamp);
          statement.bindDouble(17, _tmpEventSummary.totalDistance);
          statement.bindDouble(18, _tmpEventSummary.safeMiles);
          statement.bindDouble(19, _tmpEventSummary.safeKMs);
          statement.bindLong(20, _tmpEventSummary.brightMilesAwarded);
          if (_tmpEventSummary.startAddress == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpEventSummary.startAddress);
          }
          if (_tmpEventSummary.endAddress == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpEventSummary.endAddress);
          }
          if (_tmpEventSummary.displayStartAddress == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpEventSummary.displayStartAddress);
          }
          if (_tmpEventSummary.displayEndAddress == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpEventSummary.displayEndAddress);
          }
          statement.bindLong(25, _tmpEventSummary.drivingEventCount);
          statement.bindLong(26, _tmpEventSummary.distractionEventCount);
          statement.bindLong(27, _tmpEventSummary.harshAccelerationEventCount);
          statement.bindLong(28, _tmpEventSummary.overSpeedingEventCount);
          statement.bindLong(29, _tmpEventSummary.safetyNexEventCount);
          statement.bindLong(30, _tmpEventSummary.safetyNexAlertCount);
          statement.bindLong(31, _tmpEventSummary.safetyNexGreenAlertCount);
          statement.bindLong(32, _tmpEventSummary.safetyNexAmberAlertCount);
          statement.bindLong(33, _tmpEventSummary.safetyNexRedAlertCount);
          final EventSummaryEnvironment _tmpEnvironment = _tmpEventSummary.environment;
          if (_tmpEnvironment != null) {
            if (_tmpEnvironment.overall == null) {
              statement.bindNull(34);
            } else {
              statement.bindString(34, _tmpEnvironment.overall);
            }
            final EventSummaryEnvironmentItem _tmpUrban = _tmpEnvironment.urban;
            if (_tmpUrban != null) {
              statement.bindLong(35, _tmpUrban.duration);
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem = _tmpUrban.speedingMagnitudeItem;
              if (_tmpSpeedingMagnitudeItem != null) {
                statement.bindDouble(36, _tmpSpeedingMagnitudeItem.low);
                statement.bindDouble(37, _tmpSpeedingMagnitudeItem.medium);
                statement.bindDouble(38, _tmpSpeedingMagnitudeItem.high);
              } else {
                statement.bindNull(36);
                statement.bindNull(37);
                statement.bindNull(38);
              }
            } else {
              statement.bindNull(35);
              statement.bindNull(36);
              statement.bindNull(37);
              statement.bindNull(38);
            }
            final EventSummaryEnvironmentItem _tmpExtraUrban = _tmpEnvironment.extraUrban;
            if (_tmpExtraUrban != null) {
              statement.bindLong(39, _tmpExtraUrban.duration);
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_1 = _tmpExtraUrban.speedingMagnitudeItem;
              if (_tmpSpeedingMagnitudeItem_1 != null) {
                statement.bindDouble(40, _tmpSpeedingMagnitudeItem_1.low);
                statement.bindDouble(41, _tmpSpeedingMagnitudeItem_1.medium);
                statement.bindDouble(42, _tmpSpeedingMagnitudeItem_1.high);
              } else {
                statement.bindNull(40);
                statement.bindNull(41);
                statement.bindNull(42);
              }
            } else {
              statement.bindNull(39);
              statement.bindNull(40);
              statement.bindNull(41);
              statement.bindNull(42);
            }
            final EventSummaryEnvironmentItem _tmpMotorway = _tmpEnvironment.motorway;
            if (_tmpMotorway != null) {
              statement.bindLong(43, _tmpMotorway.duration);
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_2 = _tmpMotorway.speedingMagnitudeItem;
              if (_tmpSpeedingMagnitudeItem_2 != null) {
                statement.bindDouble(44, _tmpSpeedingMagnitudeItem_2.low);
                statement.bindDouble(45, _tmpSpeedingMagnitudeItem_2.medium);
                statement.bindDouble(46, _tmpSpeedingMagnitudeItem_2.high);
              } else {
                statement.bindNull(44);
                statement.bindNull(45);
                statement.bindNull(46);
              }
            } else {
              statement.bindNull(43);
              statement.bindNull(44);
              statement.bindNull(45);
              statement.bindNull(46);
            }
          } else {
            statement.bindNull(34);
            statement.bindNull(35);
            statement.bindNull(36);
            statement.bindNull(37);
            statement.bindNull(38);
            statement.bindNull(39);
            statement.bindNull(40);
            statement.bindNull(41);
            statement.bindNull(42);
            statement.bindNull(43);
            statement.bindNull(44);
            statement.bindNull(45);
            statement.bindNull(46);
          }
          final EventLocation _tmpStartLocation = _tmpEventSummary.startLocation;
          if (_tmpStartLocation != null) {
            statement.bindDouble(47, _tmpStartLocation.latitude);
            statement.bindDouble(48, _tmpStartLocation.longitude);
            statement.bindLong(49, _tmpStartLocation.timestamp);
          } else {
            statement.bindNull(47);
            statement.bindNull(48);
            statement.bindNull(49);
          }
          final EventLocation _tmpFinishLocation = _tmpEventSummary.finishLocation;
          if (_tmpFinishLocation != null) {
            statement.bindDouble(50, _tmpFinishLocation.latitude);
            statement.bindDouble(51, _tmpFinishLocation.longitude);
            statement.bindLong(52, _tmpFinishLocation.timestamp);
          } else {
            statement.bindNull(50);
            statement.bindNull(51);
            statement.bindNull(52);
          }
        } else {
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
        }
        final CustomEventSummary _tmpCustomEventSummary = entity.customEventSummary;
        if (_tmpCustomEventSummary != null) {
          if (_tmpCustomEventSummary.distance == null) {
            statement.bindNull(53);
          } else {
            statement.bindDouble(53, _tmpCustomEventSummary.distance);
          }
          if (_tmpCustomEventSummary.finishAddress == null) {
            statement.bindNull(54);
          } else {
            statement.bindString(54, _tmpCustomEventSummary.finishAddress);
          }
          statement.bindLong(55, _tmpCustomEventSummary.finishTimestamp);
          if (_tmpCustomEventSummary.notes == null) {
            statement.bindNull(56);
          } else {
            statement.bindString(56, _tmpCustomEventSummary.notes);
          }
          if (_tmpCustomEventSummary.startAddress == null) {
            statement.bindNull(57);
          } else {
            statement.bindString(57, _tmpCustomEventSummary.startAddress);
          }
          statement.bindLong(58, _tmpCustomEventSummary.startTimestamp);
        } else {
          statement.bindNull(53);
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
          statement.bindNull(58);
        }
        final Score _tmpScores = entity.scores;
        if (_tmpScores != null) {
          statement.bindLong(59, _tmpScores.riskAlertCount);
          statement.bindLong(60, _tmpScores.distractionCount);
          statement.bindLong(61, _tmpScores.fatigueDurationMinutes);
          statement.bindDouble(62, _tmpScores.valtarioGradePercent);
          statement.bindDouble(63, _tmpScores.timePercentSpeeding);
          statement.bindLong(64, _tmpScores.harshAccelerationEventCount);
          statement.bindLong(65, _tmpScores.harshBrakeEventCount);
          statement.bindLong(66, _tmpScores.ecoEvents);
          final String _tmp_6 = Converters.toJsonPillars(_tmpScores.hardwarePillars);
          if (_tmp_6 == null) {
            statement.bindNull(67);
          } else {
            statement.bindString(67, _tmp_6);
          }
          if (_tmpScores.smithSingleScore == null) {
            statement.bindNull(68);
          } else {
            statement.bindDouble(68, _tmpScores.smithSingleScore);
          }
          final AlertStatsCollection _tmpTopAlerts = _tmpScores.topAlerts;
          if (_tmpTopAlerts != null) {
            final AlertStats _tmpIntersectionStats = _tmpTopAlerts.getIntersectionStats();
            if (_tmpIntersectionStats != null) {
              statement.bindLong(69, _tmpIntersectionStats.getAlertCode());
              statement.bindLong(70, _tmpIntersectionStats.getCount());
            } else {
              statement.bindNull(69);
              statement.bindNull(70);
            }
            final AlertStats _tmpPedestrianCrossingStats = _tmpTopAlerts.getPedestrianCrossingStats();
            if (_tmpPedestrianCrossingStats != null) {
              statement.bindLong(71, _tmpPedestrianCrossingStats.getAlertCode());
              statement.bindLong(72, _tmpPedestrianCrossingStats.getCount());
            } else {
              statement.bindNull(71);
              statement.bindNull(72);
            }
            final AlertStats _tmpWindingRoadStats = _tmpTopAlerts.getWindingRoadStats();
            if (_tmpWindingRoadStats != null) {
              statement.bindLong(73, _tmpWindingRoadStats.getAlertCode());
              statement.bindLong(74, _tmpWindingRoadStats.getCount());
            } else {
              statement.bindNull(73);
              statement.bindNull(74);
            }
            final AlertStats _tmpSchoolZoneStats = _tmpTopAlerts.getSchoolZoneStats();
            if (_tmpSchoolZoneStats != null) {
              statement.bindLong(75, _tmpSchoolZoneStats.getAlertCode());
              statement.bindLong(76, _tmpSchoolZoneStats.getCount());
            } else {
              statement.bindNull(75);
              statement.bindNull(76);
            }
            final AlertStats _tmpLaneMergeStats = _tmpTopAlerts.getLaneMergeStats();
            if (_tmpLaneMergeStats != null) {
              statement.bindLong(77, _tmpLaneMergeStats.getAlertCode());
              statement.bindLong(78, _tmpLaneMergeStats.getCount());
            } else {
              statement.bindNull(77);
              statement.bindNull(78);
            }
            final AlertStats _tmpAnimalStats = _tmpTopAlerts.getAnimalStats();
            if (_tmpAnimalStats != null) {
              statement.bindLong(79, _tmpAnimalStats.getAlertCode());
              statement.bindLong(80, _tmpAnimalStats.getCount());
            } else {
              statement.bindNull(79);
              statement.bindNull(80);
            }
            final AlertStats _tmpTrafficLightStats = _tmpTopAlerts.getTrafficLightStats();
            if (_tmpTrafficLightStats != null) {
              statement.bindLong(81, _tmpTrafficLightStats.getAlertCode());
              statement.bindLong(82, _tmpTrafficLightStats.getCount());
            } else {
              statement.bindNull(81);
              statement.bindNull(82);
            }
            final AlertStats _tmpRailwayCrossingStats = _tmpTopAlerts.getRailwayCrossingStats();
            if (_tmpRailwayCrossingStats != null) {
              statement.bindLong(83, _tmpRailwayCrossingStats.getAlertCode());
              statement.bindLong(84, _tmpRailwayCrossingStats.getCount());
            } else {
              statement.bindNull(83);
              statement.bindNull(84);
            }
            final AlertStats _tmpTramwayCrossingStats = _tmpTopAlerts.getTramwayCrossingStats();
            if (_tmpTramwayCrossingStats != null) {
              statement.bindLong(85, _tmpTramwayCrossingStats.getAlertCode());
              statement.bindLong(86, _tmpTramwayCrossingStats.getCount());
            } else {
              statement.bindNull(85);
              statement.bindNull(86);
            }
            final AlertStats _tmpNarrowRoadStats = _tmpTopAlerts.getNarrowRoadStats();
            if (_tmpNarrowRoadStats != null) {
              statement.bindLong(87, _tmpNarrowRoadStats.getAlertCode());
              statement.bindLong(88, _tmpNarrowRoadStats.getCount());
            } else {
              statement.bindNull(87);
              statement.bindNull(88);
            }
            final AlertStats _tmpCurveStats = _tmpTopAlerts.getCurveStats();
            if (_tmpCurveStats != null) {
              statement.bindLong(89, _tmpCurveStats.getAlertCode());
              statement.bindLong(90, _tmpCurveStats.getCount());
            } else {
              statement.bindNull(89);
              statement.bindNull(90);
            }
            final AlertStats _tmpStopSignStats = _tmpTopAlerts.getStopSignStats();
            if (_tmpStopSignStats != null) {
              statement.bindLong(91, _tmpStopSignStats.getAlertCode());
              statement.bindLong(92, _tmpStopSignStats.getCount());
            } else {
              statement.bindNull(91);
              statement.bindNull(92);
            }
            final AlertStats _tmpNoOvertakingTrucksStats = _tmpTopAlerts.getNoOvertakingTrucksStats();
            if (_tmpNoOvertakingTrucksStats != null) {
              statement.bindLong(93, _tmpNoOvertakingTrucksStats.getAlertCode());
              statement.bindLong(94, _tmpNoOvertakingTrucksStats.getCount());
            } else {
              statement.bindNull(93);
              statement.bindNull(94);
            }
            final AlertStats _tmpNoOvertakingStats = _tmpTopAlerts.getNoOvertakingStats();
            if (_tmpNoOvertakingStats != null) {
              statement.bindLong(95, _tmpNoOvertakingStats.getAlertCode());
              statement.bindLong(96, _tmpNoOvertakingStats.getCount());
            } else {
              statement.bindNull(95);
              statement.bindNull(96);
            }
            final AlertStats _tmpHillDownwardsStats = _tmpTopAlerts.getHillDownwardsStats();
            if (_tmpHillDownwardsStats != null) {
              statement.bindLong(97, _tmpHillDownwardsStats.getAlertCode());
              statement.bindLong(98, _tmpHillDownwardsStats.getCount());
            } else {
              statement.bindNull(97);
              statement.bindNull(98);
            }
            final AlertStats _tmpHillStats = _tmpTopAlerts.getHillStats();
            if (_tmpHillStats != null) {
              statement.bindLong(99, _tmpHillStats.getAlertCode());
              statement.bindLong(100, _tmpHillStats.getCount());
            } else {
              statement.bindNull(99);
              statement.bindNull(100);
            }
            final AlertStats _tmpHillUpwardsStats = _tmpTopAlerts.getHillUpwardsStats();
            if (_tmpHillUpwardsStats != null) {
              statement.bindLong(101, _tmpHillUpwardsStats.getAlertCode());
              statement.bindLong(102, _tmpHillUpwardsStats.getCount());
            } else {
              statement.bindNull(101);
              statement.bindNull(102);
            }
            final AlertStats _tmpYieldStats = _tmpTopAlerts.getYieldStats();
            if (_tmpYieldStats != null) {
              statement.bindLong(103, _tmpYieldStats.getAlertCode());
              statement.bindLong(104, _tmpYieldStats.getCount());
            } else {
              statement.bindNull(103);
              statement.bindNull(104);
            }
            final AlertStats _tmpFirstAlert = _tmpTopAlerts.getFirstAlert();
            if (_tmpFirstAlert != null) {
              statement.bindLong(105, _tmpFirstAlert.getAlertCode());
              statement.bindLong(106, _tmpFirstAlert.getCount());
            } else {
              statement.bindNull(105);
              statement.bindNull(106);
            }
            final AlertStats _tmpSecondAlert = _tmpTopAlerts.getSecondAlert();
            if (_tmpSecondAlert != null) {
              statement.bindLong(107, _tmpSecondAlert.getAlertCode());
              statement.bindLong(108, _tmpSecondAlert.getCount());
            } else {
              statement.bindNull(107);
              statement.bindNull(108);
            }
            final AlertStats _tmpThirdAlert = _tmpTopAlerts.getThirdAlert();
            if (_tmpThirdAlert != null) {
              statement.bindLong(109, _tmpThirdAlert.getAlertCode());
              statement.bindLong(110, _tmpThirdAlert.getCount());
            } else {
              statement.bindNull(109);
              statement.bindNull(110);
            }
          } else {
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
          }
          final HarshEventsCollection _tmpHarshEvents = _tmpScores.harshEvents;
          if (_tmpHarshEvents != null) {
            statement.bindLong(111, _tmpHarshEvents.harshAccelerationEvents);
            statement.bindLong(112, _tmpHarshEvents.harshBrakeEvents);
            statement.bindLong(113, _tmpHarshEvents.harshCorneringEvents);
          } else {
            statement.bindNull(111);
            statement.bindNull(112);
            statement.bindNull(113);
          }
          final HardwareSingleScore _tmpHardwareSingleScore = _tmpScores.hardwareSingleScore;
          if (_tmpHardwareSingleScore != null) {
            if (_tmpHardwareSingleScore.eventType == null) {
              statement.bindNull(114);
            } else {
              statement.bindString(114, _tmpHardwareSingleScore.eventType);
            }
            statement.bindDouble(115, _tmpHardwareSingleScore.value);
          } else {
            statement.bindNull(114);
            statement.bindNull(115);
          }
        } else {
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
          statement.bindNull(115);
        }
        final TripStatistics _tmpStatDisplay = entity.statDisplay;
        if (_tmpStatDisplay != null) {
          statement.bindDouble(116, _tmpStatDisplay.fRiskHistogram0020);
          statement.bindDouble(117, _tmpStatDisplay.fRiskHistogram2040);
          statement.bindDouble(118, _tmpStatDisplay.fRiskHistogram4060);
          statement.bindDouble(119, _tmpStatDisplay.fRiskHistogram6080);
          statement.bindDouble(120, _tmpStatDisplay.fRiskHistogram80100);
          statement.bindDouble(121, _tmpStatDisplay.fTotalDistance);
          statement.bindDouble(122, _tmpStatDisplay.fTotaltimeSec);
          statement.bindLong(123, _tmpStatDisplay.lAbsStartTime);
          statement.bindLong(124, _tmpStatDisplay.lAbsEndTime);
          statement.bindDouble(125, _tmpStatDisplay.userGrade);
        } else {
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
        }
        final TripPurpose _tmpPurpose = entity.purpose;
        if (_tmpPurpose != null) {
          statement.bindLong(126, _tmpPurpose.getCreated());
          statement.bindLong(127, _tmpPurpose.getEdited());
          if (_tmpPurpose.getType() == null) {
            statement.bindNull(128);
          } else {
            statement.bindString(128, _tmpPurpose.getType());
          }
          if (_tmpPurpose.getNotes() == null) {
            statement.bindNull(129);
          } else {
            statement.bindString(129, _tmpPurpose.getNotes());
          }
        } else {
          statement.bindNull(126);
          statement.bindNull(127);
          statement.bindNull(128);
          statement.bindNull(129);
        }
      }
    };
    this.__deletionAdapterOfTripEntity = new EntityDeletionOrUpdateAdapter<TripEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `trips` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final TripEntity entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
      }
    };
    this.__updateAdapterOfTripEntity = new EntityDeletionOrUpdateAdapter<TripEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `trips` SET `id` = ?,`start_timestamp` = ?,`stop_timestamp` = ?,`has_low_gps_accuracy` = ?,`gps_turned_on` = ?,`classificationMethod` = ?,`origin` = ?,`mode` = ?,`type` = ?,`transportType` = ?,`hidden` = ?,`missedTrip` = ?,`validated` = ?,`bluetooth_status` = ?,`summary_startTimestamp` = ?,`summary_endTimestamp` = ?,`summary_totalDistance` = ?,`summary_safeMiles` = ?,`summary_safeKMs` = ?,`summary_brightMilesAwarded` = ?,`summary_startAddress` = ?,`summary_endAddress` = ?,`summary_displayStartAddress` = ?,`summary_displayEndAddress` = ?,`summary_drivingEventCount` = ?,`summary_distractionEventCount` = ?,`summary_harshAccelerationEventCount` = ?,`summary_overSpeedingEventCount` = ?,`summary_safetyNexEventCount` = ?,`summary_safetyNexAlertCount` = ?,`summary_safetyNexGreenAlertCount` = ?,`summary_safetyNexAmberAlertCount` = ?,`summary_safetyNexRedAlertCount` = ?,`summary_environment_overall` = ?,`summary_environment_urban_duration` = ?,`summary_environment_urban_speeding_magnitude_low` = ?,`summary_environment_urban_speeding_magnitude_medium` = ?,`summary_environment_urban_speeding_magnitude_high` = ?,`summary_environment_extra_urban_duration` = ?,`summary_environment_extra_urban_speeding_magnitude_low` = ?,`summary_environment_extra_urban_speeding_magnitude_medium` = ?,`summary_environment_extra_urban_speeding_magnitude_high` = ?,`summary_environment_motorway_duration` = ?,`summary_environment_motorway_speeding_magnitude_low` = ?,`summary_environment_motorway_speeding_magnitude_medium` = ?,`summary_environment_motorway_speeding_magnitude_high` = ?,`summary_start_location_latitude` = ?,`summary_start_location_longitude` = ?,`summary_start_location_timestamp` = ?,`summary_end_location_latitude` = ?,`summary_end_location_longitude` = ?,`summary_end_location_timestamp` = ?,`manual_distance` = ?,`manual_finishAddress` = ?,`manual_finishTimestamp` = ?,`manual_notes` = ?,`manual_startAddress` = ?,`manual_startTimestamp` = ?,`scores_riskAlertCount` = ?,`scores_distractionCount` = ?,`scores_fatigueDurationMinutes` = ?,`scores_valtarioGradePercent` = ?,`scores_timePercentSpeeding` = ?,`scores_harshAccelerationEventCount` = ?,`scores_harshBrakeEventCount` = ?,`scores_ecoEvents` = ?,`scores_hardware_pillars` = ?,`scores_smithSingleScore` = ?,`scores_intersection_alertCode` = ?,`scores_intersection_count` = ?,`scores_pedestrian_crossing_alertCode` = ?,`scores_pedestrian_crossing_count` = ?,`scores_winding_road_alertCode` = ?,`scores_winding_road_count` = ?,`scores_school_zone_alertCode` = ?,`scores_school_zone_count` = ?,`scores_lane_merge_alertCode` = ?,`scores_lane_merge_count` = ?,`scores_animal_alertCode` = ?,`scores_animal_count` = ?,`scores_traffic_light_alertCode` = ?,`scores_traffic_light_count` = ?,`scores_railway_crossing_alertCode` = ?,`scores_railway_crossing_count` = ?,`scores_tramway_crossing_alertCode` = ?,`scores_tramway_crossing_count` = ?,`scores_narrow_road_alertCode` = ?,`scores_narrow_road_count` = ?,`scores_curve_alertCode` = ?,`scores_curve_count` = ?,`scores_stop_sign_alertCode` = ?,`scores_stop_sign_count` = ?,`scores_no_overtaking_trucks_alertCode` = ?,`scores_no_overtaking_trucks_count` = ?,`scores_no_overtaking_alertCode` = ?,`scores_no_overtaking_count` = ?,`scores_hill_downward_alertCode` = ?,`scores_hill_downward_count` = ?,`scores_hill_alertCode` = ?,`scores_hill_count` = ?,`scores_hill_upward_alertCode` = ?,`scores_hill_upward_count` = ?,`scores_yield_alertCode` = ?,`scores_yield_count` = ?,`scores_first_alert_alertCode` = ?,`scores_first_alert_count` = ?,`scores_second_alert_alertCode` = ?,`scores_second_alert_count` = ?,`scores_third_alert_alertCode` = ?,`scores_third_alert_count` = ?,`scores_harsh_events_harshAccelerationEvents` = ?,`scores_harsh_events_harshBrakeEvents` = ?,`scores_harsh_events_harshCorneringEvents` = ?,`scores_hardware_single_score_eventType` = ?,`scores_hardware_single_score_value` = ?,`stat_fRiskHistogram0020` = ?,`stat_fRiskHistogram2040` = ?,`stat_fRiskHistogram4060` = ?,`stat_fRiskHistogram6080` = ?,`stat_fRiskHistogram80100` = ?,`stat_fTotalDistance` = ?,`stat_fTotaltimeSec` = ?,`stat_lAbsStartTime` = ?,`stat_lAbsEndTime` = ?,`stat_userGrade` = ?,`purpose_created` = ?,`purpose_edited` = ?,`purpose_type` = ?,`purpose_notes` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final TripEntity entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        statement.bindLong(2, entity.startTimestamp);
        statement.bindLong(3, entity.stopTimestamp);
        final int _tmp = entity.hasLowGpsAccuracy ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.gpsTurnedOn ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        if (entity.classificationMethod == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.classificationMethod);
        }
        if (entity.origin == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.origin);
        }
        if (entity.mode == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.mode);
        }
        if (entity.type == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.type);
        }
        if (entity.transportType == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.transportType);
        }
        final int _tmp_2 = entity.hidden ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        final String _tmp_3 = Converters.toJsonMissedTrip(entity.missedTrip);
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        final int _tmp_4 = entity.validated ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        final String _tmp_5 = Converters.toJsonBluetoothJourneyStatus(entity.bluetoothJourneyStatus);
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_5);
        }
        final EventSummary _tmpEventSummary = entity.eventSummary;
        if (_tmpEventSummary != null) {
          statement.bindLong(15, _tmpEventSummary.startTimestamp);
          statement.bindLong(16, _tmpEventSummary.endTimestamp);
          statement.bindDouble(17, _tmpEventSummary.totalDistance);
          statement.bindDouble(18, _tmpEventSummary.safeMiles);
          statement.bindDouble(19, _tmpEventSummary.safeKMs);
          statement.bindLong(20, _tmpEventSummary.brightMilesAwarded);
          if (_tmpEventSummary.startAddress == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpEventSummary.startAddress);
          }
          if (_tmpEventSummary.endAddress == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpEventSummary.endAddress);
          }
          if (_tmpEventSummary.displayStartAddress == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpEventSummary.displayStartAddress);
          }
          if (_tmpEventSummary.displayEndAddress == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpEventSummary.displayEndAddress);
          }
          statement.bindLong(25, _tmpEventSummary.drivingEventCount);
          statement.bindLong(26, _tmpEventSummary.distractionEventCount);
          statement.bindLong(27, _tmpEventSummary.harshAccelerationEventCount);
          statement.bindLong(28, _tmpEventSummary.overSpeedingEventCount);
          statement.bindLong(29, _tmpEventSummary.safetyNexEventCount);
          statement.bindLong(30, _tmpEventSummary.safetyNexAlertCount);
          statement.bindLong(31, _tmpEventSummary.safetyNexGreenAlertCount);
          statement.bindLong(32, _tmpEventSummary.safetyNexAmberAlertCount);
          statement.bindLong(33, _tmpEventSummary.safetyNexRedAlertCount);
          final EventSummaryEnvironment _tmpEnvironment = _tmpEventSummary.environment;
          if (_tmpEnvironment != null) {
            if (_tmpEnvironment.overall == null) {
              statement.bindNull(34);
            } else {
              statement.bindString(34, _tmpEnvironment.overall);
            }
            final EventSummaryEnvironmentItem _tmpUrban = _tmpEnvironment.urban;
            if (_tmpUrban != null) {
              statement.bindLong(35, _tmpUrban.duration);
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem = _tmpUrban.speedingMagnitudeItem;
              if (_tmpSpeedingMagnitudeItem != null) {
                statement.bindDouble(36, _tmpSpeedingMagnitudeItem.low);
                statement.bindDouble(37, _tmpSpeedingMagnitudeItem.medium);
                statement.bindDouble(38, _tmpSpeedingMagnitudeItem.high);
              } else {
                statement.bindNull(36);
                statement.bindNull(37);
                statement.bindNull(38);
              }
            } else {
              statement.bindNull(35);
              statement.bindNull(36);
              statement.bindNull(37);
              statement.bindNull(38);
            }
            final EventSummaryEnvironmentItem _tmpExtraUrban = _tmpEnvironment.extraUrban;
            if (_tmpExtraUrban != null) {
              statement.bindLong(39, _tmpExtraUrban.duration);
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_1 = _tmpExtraUrban.speedingMagnitudeItem;
              if (_tmpSpeedingMagnitudeItem_1 != null) {
                statement.bindDouble(40, _tmpSpeedingMagnitudeItem_1.low);
                statement.bindDouble(41, _tmpSpeedingMagnitudeItem_1.medium);
                statement.bindDouble(42, _tmpSpeedingMagnitudeItem_1.high);
              } else {
                statement.bindNull(40);
                statement.bindNull(41);
                statement.bindNull(42);
              }
            } else {
              statement.bindNull(39);
              statement.bindNull(40);
              statement.bindNull(41);
              statement.bindNull(42);
            }
            final EventSummaryEnvironmentItem _tmpMotorway = _tmpEnvironment.motorway;
            if (_tmpMotorway != null) {
              statement.bindLong(43, _tmpMotorway.duration);
              final SpeedingMagnitudeItem _tmpSpeedingMagnitudeItem_2 = _tmpMotorway.speedingMagnitudeItem;
              if (_tmpSpeedingMagnitudeItem_2 != null) {
                statement.bindDouble(44, _tmpSpeedingMagnitudeItem_2.low);
                statement.bindDouble(45, _tmpSpeedingMagnitudeItem_2.medium);
                statement.bindDouble(46, _tmpSpeedingMagnitudeItem_2.high);
              } else {
                statement.bindNull(44);
                statement.bindNull(45);
                statement.bindNull(46);
              }
            } else {
              statement.bindNull(43);
              statement.bindNull(44);
              statement.bindNull(45);
              statement.bindNull(46);
            }
          } else {
            statement.bindNull(34);
            statement.bindNull(35);
            statement.bindNull(36);
            statement.bindNull(37);
            statement.bindNull(38);
            statement.bindNull(39);
            statement.bindNull(40);
            statement.bindNull(41);
            statement.bindNull(42);
            statement.bindNull(43);
            statement.bindNull(44);
            statement.bindNull(45);
            statement.bindNull(46);
          }
          final EventLocation _tmpStartLocation = _tmpEventSummary.startLocation;
          if (_tmpStartLocation != null) {
            statement.bindDouble(47, _tmpStartLocation.latitude);
            statement.bindDouble(48, _tmpStartLocation.longitude);
            statement.bindLong(49, _tmpStartLocation.timestamp);
          } else {
            statement.bindNull(47);
            statement.bindNull(48);
            statement.bindNull(49);
          }
          final EventLocation _tmpFinishLocation = _tmpEventSummary.finishLocation;
          if (_tmpFinishLocation != null) {
            statement.bindDouble(50, _tmpFinishLocation.latitude);
            statement.bindDouble(51, _tmpFinishLocation.longitude);
            statement.bindLong(52, _tmpFinishLocation.timestamp);
          } else {
            statement.bindNull(50);
            statement.bindNull(51);
            statement.bindNull(52);
          }
        } else {
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
        }
        final CustomEventSummary _tmpCustomEventSummary = entity.customEventSummary;
        if (_tmpCustomEventSummary != null) {
          if (_tmpCustomEventSummary.distance == null) {
            statement.bindNull(53);
          } else {
            statement.bindDouble(53, _tmpCustomEventSummary.distance);
          }
          if (_tmpCustomEventSummary.finishAddress == null) {
            statement.bindNull(54);
          } else {
            statement.bindString(54, _tmpCustomEventSummary.finishAddress);
          }
          statement.bindLong(55, _tmpCustomEventSummary.finishTimestamp);
          if (_tmpCustomEventSummary.notes == null) {
            statement.bindNull(56);
          } else {
            statement.bindString(56, _tmpCustomEventSummary.notes);
          }
          if (_tmpCustomEventSummary.startAddress == null) {
            statement.bindNull(57);
          } else {
            statement.bindString(57, _tmpCustomEventSummary.startAddress);
          }
          statement.bindLong(58, _tmpCustomEventSummary.startTimestamp);
        } else {
          statement.bindNull(53);
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
          statement.bindNull(58);
        }
        final Score _tmpScores = entity.scores;
        if (_tmpScores != null) {
          statement.bindLong(59, _tmpScores.riskAlertCount);
          statement.bindLong(60, _tmpScores.distractionCount);
          statement.bindLong(61, _tmpScores.fatigueDurationMinutes);
          statement.bindDouble(62, _tmpScores.valtarioGradePercent);
          statement.bindDouble(63, _tmpScores.timePercentSpeeding);
          statement.bindLong(64, _tmpScores.harshAccelerationEventCount);
          statement.bindLong(65, _tmpScores.harshBrakeEventCount);
          statement.bindLong(66, _tmpScores.ecoEvents);
          final String _tmp_6 = Converters.toJsonPillars(_tmpScores.hardwarePillars);
          if (_tmp_6 == null) {
            statement.bindNull(67);
          } else {
            statement.bindString(67, _tmp_6);
          }
          if (_tmpScores.smithSingleScore == null) {
            statement.bindNull(68);
          } else {
            statement.bindDouble(68, _tmpScores.smithSingleScore);
          }
          final AlertStatsCollection _tmpTopAlerts = _tmpScores.topAlerts;
          if (_tmpTopAlerts != null) {
            final AlertStats _tmpIntersectionStats = _tmpTopAlerts.getIntersectionStats();
            if (_tmpIntersectionStats != null) {
              statement.bindLong(69, _tmpIntersectionStats.getAlertCode());
              statement.bindLong(70, _tmpIntersectionStats.getCount());
            } else {
              statement.bindNull(69);
              statement.bindNull(70);
            }
            final AlertStats _tmpPedestrianCrossingStats = _tmpTopAlerts.getPedestrianCrossingStats();
            if (_tmpPedestrianCrossingStats != null) {
              statement.bindLong(71, _tmpPedestrianCrossingStats.getAlertCode());
              statement.bindLong(72, _tmpPedestrianCrossingStats.getCount());
            } else {
              statement.bindNull(71);
              statement.bindNull(72);
            }
            final AlertStats _tmpWindingRoadStats = _tmpTopAlerts.getWindingRoadStats();
            if (_tmpWindingRoadStats != null) {
              statement.bindLong(73, _tmpWindingRoadStats.getAlertCode());
              statement.bindLong(74, _tmpWindingRoadStats.getCount());
            } else {
              statement.bindNull(73);
              statement.bindNull(74);
            }
            final AlertStats _tmpSchoolZoneStats = _tmpTopAlerts.getSchoolZoneStats();
            if (_tmpSchoolZoneStats != null) {
              statement.bindLong(75, _tmpSchoolZoneStats.getAlertCode());
              statement.bindLong(76, _tmpSchoolZoneStats.getCount());
            } else {
              statement.bindNull(75);
              statement.bindNull(76);
            }
            final AlertStats _tmpLaneMergeStats = _tmpTopAlerts.getLaneMergeStats();
            if (_tmpLaneMergeStats != null) {
              statement.bindLong(77, _tmpLaneMergeStats.getAlertCode());
              statement.bindLong(78, _tmpLaneMergeStats.getCount());
            } else {
              statement.bindNull(77);
              statement.bindNull(78);
            }
            final AlertStats _tmpAnimalStats = _tmpTopAlerts.getAnimalStats();
            if (_tmpAnimalStats != null) {
              statement.bindLong(79, _tmpAnimalStats.getAlertCode());
              statement.bindLong(80, _tmpAnimalStats.getCount());
            } else {
              statement.bindNull(79);
              statement.bindNull(80);
            }
            final AlertStats _tmpTrafficLightStats = _tmpTopAlerts.getTrafficLightStats();
            if (_tmpTrafficLightStats != null) {
              statement.bindLong(81, _tmpTrafficLightStats.getAlertCode());
              statement.bindLong(82, _tmpTrafficLightStats.getCount());
            } else {
              statement.bindNull(81);
              statement.bindNull(82);
            }
            final AlertStats _tmpRailwayCrossingStats = _tmpTopAlerts.getRailwayCrossingStats();
            if (_tmpRailwayCrossingStats != null) {
              statement.bindLong(83, _tmpRailwayCrossingStats.getAlertCode());
              statement.bindLong(84, _tmpRailwayCrossingStats.getCount());
            } else {
              statement.bindNull(83);
              statement.bindNull(84);
            }
            final AlertStats _tmpTramwayCrossingStats = _tmpTopAlerts.getTramwayCrossingStats();
            if (_tmpTramwayCrossingStats != null) {
              statement.bindLong(85, _tmpTramwayCrossingStats.getAlertCode());
              statement.bindLong(86, _tmpTramwayCrossingStats.getCount());
            } else {
              statement.bindNull(85);
              statement.bindNull(86);
            }
            final AlertStats _tmpNarrowRoadStats = _tmpTopAlerts.getNarrowRoadStats();
            if (_tmpNarrowRoadStats != null) {
              statement.bindLong(87, _tmpNarrowRoadStats.getAlertCode());
              statement.bindLong(88, _tmpNarrowRoadStats.getCount());
            } else {
              statement.bindNull(87);
              statement.bindNull(88);
            }
            final AlertStats _tmpCurveStats = _tmpTopAlerts.getCurveStats();
            if (_tmpCurveStats != null) {
              statement.bindLong(89, _tmpCurveStats.getAlertCode());
              statement.bindLong(90, _tmpCurveStats.getCount());
            } else {
              statement.bindNull(89);
              statement.bindNull(90);
            }
            final AlertStats _tmpStopSignStats = _tmpTopAlerts.getStopSignStats();
            if (_tmpStopSignStats != null) {
              statement.bindLong(91, _tmpStopSignStats.getAlertCode());
              statement.bindLong(92, _tmpStopSignStats.getCount());
            } else {
              statement.bindNull(91);
              statement.bindNull(92);
            }
            final AlertStats _tmpNoOvertakingTrucksStats = _tmpTopAlerts.getNoOvertakingTrucksStats();
            if (_tmpNoOvertakingTrucksStats != null) {
              statement.bindLong(93, _tmpNoOvertakingTrucksStats.getAlertCode());
              statement.bindLong(94, _tmpNoOvertakingTrucksStats.getCount());
            } else {
              statement.bindNull(93);
              statement.bindNull(94);
            }
            final AlertStats _tmpNoOvertakingStats = _tmpTopAlerts.getNoOvertakingStats();
            if (_tmpNoOvertakingStats != null) {
              statement.bindLong(95, _tmpNoOvertakingStats.getAlertCode());
              statement.bindLong(96, _tmpNoOvertakingStats.getCount());
            } else {
              statement.bindNull(95);
              statement.bindNull(96);
            }
            final AlertStats _tmpHillDownwardsStats = _tmpTopAlerts.getHillDownwardsStats();
            if (_tmpHillDownwardsStats != null) {
              statement.bindLong(97, _tmpHillDownwardsStats.getAlertCode());
              statement.bindLong(98, _tmpHillDownwardsStats.getCount());
            } else {
              statement.bindNull(97);
              statement.bindNull(98);
            }
            final AlertStats _tmpHillStats = _tmpTopAlerts.getHillStats();
            if (_tmpHillStats != null) {
              statement.bindLong(99, _tmpHillStats.getAlertCode());
              statement.bindLong(100, _tmpHillStats.getCount());
            } else {
              statement.bindNull(99);
              statement.bindNull(100);
            }
            final AlertStats _tmpHillUpwardsStats = _tmpTopAlerts.getHillUpwardsStats();
            if (_tmpHillUpwardsStats != null) {
              statement.bindLong(101, _tmpHillUpwardsStats.getAlertCode());
              statement.bindLong(102, _tmpHillUpwardsStats.getCount());
            } else {
              statement.bindNull(101);
              statement.bindNull(102);
            }
            final AlertStats _tmpYieldStats = _tmpTopAlerts.getYieldStats();
            if (_tmpYieldStats != null) {
              statement.bindLong(103, _tmpYieldStats.getAlertCode());
              statement.bindLong(104, _tmpYieldStats.getCount());
            } else {
              statement.bindNull(103);
              statement.bindNull(104);
            }
            final AlertStats _tmpFirstAlert = _tmpTopAlerts.getFirstAlert();
            if (_tmpFirstAlert != null) {
              statement.bindLong(105, _tmpFirstAlert.getAlertCode());
              statement.bindLong(106, _tmpFirstAlert.getCount());
            } else {
              statement.bindNull(105);
              statement.bindNull(106);
            }
            final AlertStats _tmpSecondAlert = _tmpTopAlerts.getSecondAlert();
            if (_tmpSecondAlert != null) {
              statement.bindLong(107, _tmpSecondAlert.getAlertCode());
              statement.bindLong(108, _tmpSecondAlert.getCount());
            } else {
              statement.bindNull(107);
              statement.bindNull(108);
            }
            final AlertStats _tmpThirdAlert = _tmpTopAlerts.getThirdAlert();
            if (_tmpThirdAlert != null) {
              statement.bindLong(109, _tmpThirdAlert.getAlertCode());
              statement.bindLong(110, _tmpThirdAlert.getCount());
            } else {
              statement.bindNull(109);
              statement.bindNull(110);
            }
          } else {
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
          }
          final HarshEventsCollection _tmpHarshEvents = _tmpScores.harshEvents;
          if (_tmpHarshEvents != null) {
            statement.bindLong(111, _tmpHarshEvents.harshAccelerationEvents);
            statement.bindLong(112, _tmpHarshEvents.harshBrakeEvents);
            statement.bindLong(113, _tmpHarshEvents.harshCorneringEvents);
          } else {
            statement.bindNull(111);
            statement.bindNull(112);
            statement.bindNull(113);
          }
          final HardwareSingleScore _tmpHardwareSingleScore = _tmpScores.hardwareSingleScore;
          if (_tmpHardwareSingleScore != null) {
            if (_tmpHardwareSingleScore.eventType == null) {
              statement.bindNull(114);
            } else {
              statement.bindString(114, _tmpHardwareSingleScore.eventType);
            }
            statement.bindDouble(115, _tmpHardwareSingleScore.value);
          } else {
            statement.bindNull(114);
            statement.bindNull(115);
          }
        } else {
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
          statement.bindNull(115);
        }
        final TripStatistics _tmpStatDisplay = entity.statDisplay;
        if (_tmpStatDisplay != null) {
          statement.bindDouble(116, _tmpStatDisplay.fRiskHistogram0020);
          statement.bindDouble(117, _tmpStatDisplay.fRiskHistogram2040);
          statement.bindDouble(118, _tmpStatDisplay.fRiskHistogram4060);
          statement.bindDouble(119, _tmpStatDisplay.fRiskHistogram6080);
          statement.bindDouble(120, _tmpStatDisplay.fRiskHistogram80100);
          statement.bindDouble(121, _tmpStatDisplay.fTotalDistance);
          statement.bindDouble(122, _tmpStatDisplay.fTotaltimeSec);
          statement.bindLong(123, _tmpStatDisplay.lAbsStartTime);
          statement.bindLong(124, _tmpStatDisplay.lAbsEndTime);
          statement.bindDouble(125, _tmpStatDisplay.userGrade);
        } else {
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
        }
        final TripPurpose _tmpPurpose = entity.purpose;
        if (_tmpPurpose != null) {
          statement.bindLong(126, _tmpPurpose.getCreated());
          statement.bindLong(127, _tmpPurpose.getEdited());
          if (_tmpPurpose.getType() == null) {
            statement.bindNull(128);
          } else {
            statement.bindString(128, _tmpPurpose.getType());
          }
          if (_tmpPurpose.getNotes() == null) {
            statement.bindNull(129);
          } else {
            statement.bindString(129, _tmpPurpose.getNotes());
          }
        } else {
          statement.bindNull(126);
          statement.bindNull(127);
          statement.bindNull(128);
          statement.bindNull(129);
        }
        if (entity.id == null) {
          statement.bindNull(130);
        } else {
          statement.bindString(130, entity.id);
        }
      }
    };
    this.__preparedStmtOfDeleteTripsBetween = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM trips WHERE start_timestamp >= ? AND start_timestamp <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM trips WHERE start_timestamp < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM trips";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(final TripEntity... trips) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfTripEntity.insertAndReturnIdsArray(trips);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final TripEntity trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTripEntity.insertAndReturnId(trip);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TripEntity... trips) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfTripEntity.handleMultiple(trips);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TripEntity... trips) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfTripEntity.handleMultiple(trips);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTripsBetween(final long startTime, final long endTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTripsBetween.acquire();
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
      __preparedStmtOfDeleteTripsBetween.release(_stmt);
    }
  }

  @Override
  public int deleteBefore(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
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
      __preparedStmtOfDeleteBefore.release(_stmt);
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
  public TripEntity getById(final String id) {
    final String _sql = "SELECT * FROM trips WHERE id = ?";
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
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
      final int _cursorIndexOfStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_timestamp");
      final int _cursorIndexOfHasLowGpsAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "has_low_gps_accuracy");
      final int _cursorIndexOfGpsTurnedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_turned_on");
      final int _cursorIndexOfClassificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationMethod");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfMissedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "missedTrip");
      final int _cursorIndexOfValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "validated");
      final int _cursorIndexOfBluetoothJourneyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_status");
      final int _cursorIndexOfStartTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_startTimestamp");
      final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_endTimestamp");
      final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_totalDistance");
      final int _cursorIndexOfSafeMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safeMiles");
      final int _cursorIndexOfSafeKMs = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safeKMs");
      final int _cursorIndexOfBrightMilesAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_brightMilesAwarded");
      final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_startAddress");
      final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_endAddress");
      final int _cursorIndexOfDisplayStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_displayStartAddress");
      final int _cursorIndexOfDisplayEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_displayEndAddress");
      final int _cursorIndexOfDrivingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_drivingEventCount");
      final int _cursorIndexOfDistractionEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_distractionEventCount");
      final int _cursorIndexOfHarshAccelerationEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_harshAccelerationEventCount");
      final int _cursorIndexOfOverSpeedingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_overSpeedingEventCount");
      final int _cursorIndexOfSafetyNexEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexEventCount");
      final int _cursorIndexOfSafetyNexAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexAlertCount");
      final int _cursorIndexOfSafetyNexGreenAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexGreenAlertCount");
      final int _cursorIndexOfSafetyNexAmberAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexAmberAlertCount");
      final int _cursorIndexOfSafetyNexRedAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexRedAlertCount");
      final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_overall");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_urban_duration");
      final int _cursorIndexOfLow = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_urban_speeding_magnitude_low");
      final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_urban_speeding_magnitude_medium");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_urban_speeding_magnitude_high");
      final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_extra_urban_duration");
      final int _cursorIndexOfLow_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_extra_urban_speeding_magnitude_low");
      final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_extra_urban_speeding_magnitude_medium");
      final int _cursorIndexOfHigh_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_extra_urban_speeding_magnitude_high");
      final int _cursorIndexOfDuration_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_motorway_duration");
      final int _cursorIndexOfLow_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_motorway_speeding_magnitude_low");
      final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_motorway_speeding_magnitude_medium");
      final int _cursorIndexOfHigh_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_motorway_speeding_magnitude_high");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_start_location_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_start_location_longitude");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_start_location_timestamp");
      final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_end_location_latitude");
      final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_end_location_longitude");
      final int _cursorIndexOfTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_end_location_timestamp");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_distance");
      final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishAddress");
      final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishTimestamp");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_notes");
      final int _cursorIndexOfStartAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startAddress");
      final int _cursorIndexOfStartTimestamp_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startTimestamp");
      final int _cursorIndexOfRiskAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_riskAlertCount");
      final int _cursorIndexOfDistractionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_distractionCount");
      final int _cursorIndexOfFatigueDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_fatigueDurationMinutes");
      final int _cursorIndexOfValtarioGradePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_valtarioGradePercent");
      final int _cursorIndexOfTimePercentSpeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_timePercentSpeeding");
      final int _cursorIndexOfHarshAccelerationEventCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshAccelerationEventCount");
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
      final int _cursorIndexOfFRiskHistogram0020 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram0020");
      final int _cursorIndexOfFRiskHistogram2040 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram2040");
      final int _cursorIndexOfFRiskHistogram4060 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram4060");
      final int _cursorIndexOfFRiskHistogram6080 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram6080");
      final int _cursorIndexOfFRiskHistogram80100 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram80100");
      final int _cursorIndexOfFTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fTotalDistance");
      final int _cursorIndexOfFTotaltimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fTotaltimeSec");
      final int _cursorIndexOfLAbsStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_lAbsStartTime");
      final int _cursorIndexOfLAbsEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_lAbsEndTime");
      final int _cursorIndexOfUserGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_userGrade");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_created");
      final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_edited");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_type");
      final int _cursorIndexOfNotes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_notes");
      final TripEntity _result;
      if (_cursor.moveToFirst()) {
        final EventSummary _tmpEventSummary;
        if (!(_cursor.isNull(_cursorIndexOfStartTimestamp_1) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfSafeMiles) && _cursor.isNull(_cursorIndexOfSafeKMs) && _cursor.isNull(_cursorIndexOfBrightMilesAwarded) && _cursor.isNull(_cursorIndexOfStartAddress) && _cursor.isNull(_cursorIndexOfEndAddress) && _cursor.isNull(_cursorIndexOfDisplayStartAddress) && _cursor.isNull(_cursorIndexOfDisplayEndAddress) && _cursor.isNull(_cursorIndexOfDrivingEventCount) && _cursor.isNull(_cursorIndexOfDistractionEventCount) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount) && _cursor.isNull(_cursorIndexOfOverSpeedingEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexGreenAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexAmberAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexRedAlertCount) && _cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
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
          _tmpEventSummary.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount);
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
        final CustomEventSummary _tmpCustomEventSummary;
        if (!(_cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfFinishAddress) && _cursor.isNull(_cursorIndexOfFinishTimestamp) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfStartAddress_1) && _cursor.isNull(_cursorIndexOfStartTimestamp_2))) {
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
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpCustomEventSummary.notes = null;
          } else {
            _tmpCustomEventSummary.notes = _cursor.getString(_cursorIndexOfNotes);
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
        final Score _tmpScores;
        if (!(_cursor.isNull(_cursorIndexOfRiskAlertCount) && _cursor.isNull(_cursorIndexOfDistractionCount) && _cursor.isNull(_cursorIndexOfFatigueDurationMinutes) && _cursor.isNull(_cursorIndexOfValtarioGradePercent) && _cursor.isNull(_cursorIndexOfTimePercentSpeeding) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount_1) && _cursor.isNull(_cursorIndexOfHarshBrakeEventCount) && _cursor.isNull(_cursorIndexOfEcoEvents) && _cursor.isNull(_cursorIndexOfHardwarePillars) && _cursor.isNull(_cursorIndexOfSmithSingleScore) && _cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20) && _cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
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
          _tmpScores.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount_1);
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
        final TripPurpose _tmpPurpose;
        if (!(_cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfEdited) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfNotes_1))) {
          _tmpPurpose = new TripPurpose();
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          _tmpPurpose.setCreated(_tmpCreated);
          final long _tmpEdited;
          _tmpEdited = _cursor.getLong(_cursorIndexOfEdited);
          _tmpPurpose.setEdited(_tmpEdited);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType_1)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType_1);
          }
          _tmpPurpose.setType(_tmpType);
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfNotes_1)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes_1);
          }
          _tmpPurpose.setNotes(_tmpNotes);
        } else {
          _tmpPurpose = null;
        }
        _result = new TripEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        _result.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        _result.stopTimestamp = _cursor.getLong(_cursorIndexOfStopTimestamp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasLowGpsAccuracy);
        _result.hasLowGpsAccuracy = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfGpsTurnedOn);
        _result.gpsTurnedOn = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfClassificationMethod)) {
          _result.classificationMethod = null;
        } else {
          _result.classificationMethod = _cursor.getString(_cursorIndexOfClassificationMethod);
        }
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _result.origin = null;
        } else {
          _result.origin = _cursor.getString(_cursorIndexOfOrigin);
        }
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _result.mode = null;
        } else {
          _result.mode = _cursor.getString(_cursorIndexOfMode);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfTransportType)) {
          _result.transportType = null;
        } else {
          _result.transportType = _cursor.getString(_cursorIndexOfTransportType);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        _result.hidden = _tmp_3 != 0;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMissedTrip)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMissedTrip);
        }
        _result.missedTrip = Converters.parseMissedTrip(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfValidated);
        _result.validated = _tmp_5 != 0;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBluetoothJourneyStatus)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfBluetoothJourneyStatus);
        }
        _result.bluetoothJourneyStatus = Converters.parseBluetoothJourneyStatus(_tmp_6);
        _result.eventSummary = _tmpEventSummary;
        _result.customEventSummary = _tmpCustomEventSummary;
        _result.scores = _tmpScores;
        _result.statDisplay = _tmpStatDisplay;
        _result.purpose = _tmpPurpose;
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
  public LiveData<TripEntity> getTripById(final String id) {
    final String _sql = "SELECT * FROM trips WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"trips"}, false, new Callable<TripEntity>() {
      @Override
      @Nullable
      public TripEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
          final int _cursorIndexOfStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_timestamp");
          final int _cursorIndexOfHasLowGpsAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "has_low_gps_accuracy");
          final int _cursorIndexOfGpsTurnedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_turned_on");
          final int _cursorIndexOfClassificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationMethod");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfMissedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "missedTrip");
          final int _cursorIndexOfValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "validated");
          final int _cursorIndexOfBluetoothJourneyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_status");
          final int _cursorIndexOfStartTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_startTimestamp");
          final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_endTimestamp");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_totalDistance");
          final int _cursorIndexOfSafeMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safeMiles");
          final int _cursorIndexOfSafeKMs = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safeKMs");
          final int _cursorIndexOfBrightMilesAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_brightMilesAwarded");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_startAddress");
          final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_endAddress");
          final int _cursorIndexOfDisplayStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_displayStartAddress");
          final int _cursorIndexOfDisplayEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_displayEndAddress");
          final int _cursorIndexOfDrivingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_drivingEventCount");
          final int _cursorIndexOfDistractionEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_distractionEventCount");
          final int _cursorIndexOfHarshAccelerationEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_harshAccelerationEventCount");
          final int _cursorIndexOfOverSpeedingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_overSpeedingEventCount");
          final int _cursorIndexOfSafetyNexEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexEventCount");
          final int _cursorIndexOfSafetyNexAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexAlertCount");
          final int _cursorIndexOfSafetyNexGreenAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexGreenAlertCount");
          final int _cursorIndexOfSafetyNexAmberAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexAmberAlertCount");
          final int _cursorIndexOfSafetyNexRedAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexRedAlertCount");
          final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_overall");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_urban_duration");
          final int _cursorIndexOfLow = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_urban_speeding_magnitude_low");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_urban_speeding_magnitude_medium");
          final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_urban_speeding_magnitude_high");
          final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_extra_urban_duration");
          final int _cursorIndexOfLow_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_extra_urban_speeding_magnitude_low");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_extra_urban_speeding_magnitude_medium");
          final int _cursorIndexOfHigh_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_extra_urban_speeding_magnitude_high");
          final int _cursorIndexOfDuration_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_motorway_duration");
          final int _cursorIndexOfLow_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_motorway_speeding_magnitude_low");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_motorway_speeding_magnitude_medium");
          final int _cursorIndexOfHigh_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_motorway_speeding_magnitude_high");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_start_location_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_start_location_longitude");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_start_location_timestamp");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_end_location_latitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_end_location_longitude");
          final int _cursorIndexOfTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_end_location_timestamp");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_distance");
          final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishAddress");
          final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishTimestamp");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_notes");
          final int _cursorIndexOfStartAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startAddress");
          final int _cursorIndexOfStartTimestamp_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startTimestamp");
          final int _cursorIndexOfRiskAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_riskAlertCount");
          final int _cursorIndexOfDistractionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_distractionCount");
          final int _cursorIndexOfFatigueDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_fatigueDurationMinutes");
          final int _cursorIndexOfValtarioGradePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_valtarioGradePercent");
          final int _cursorIndexOfTimePercentSpeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_timePercentSpeeding");
          final int _cursorIndexOfHarshAccelerationEventCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshAccelerationEventCount");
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
          final int _cursorIndexOfFRiskHistogram0020 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram0020");
          final int _cursorIndexOfFRiskHistogram2040 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram2040");
          final int _cursorIndexOfFRiskHistogram4060 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram4060");
          final int _cursorIndexOfFRiskHistogram6080 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram6080");
          final int _cursorIndexOfFRiskHistogram80100 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram80100");
          final int _cursorIndexOfFTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fTotalDistance");
          final int _cursorIndexOfFTotaltimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fTotaltimeSec");
          final int _cursorIndexOfLAbsStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_lAbsStartTime");
          final int _cursorIndexOfLAbsEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_lAbsEndTime");
          final int _cursorIndexOfUserGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_userGrade");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_created");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_edited");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_type");
          final int _cursorIndexOfNotes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_notes");
          final TripEntity _result;
          if (_cursor.moveToFirst()) {
            final EventSummary _tmpEventSummary;
            if (!(_cursor.isNull(_cursorIndexOfStartTimestamp_1) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfSafeMiles) && _cursor.isNull(_cursorIndexOfSafeKMs) && _cursor.isNull(_cursorIndexOfBrightMilesAwarded) && _cursor.isNull(_cursorIndexOfStartAddress) && _cursor.isNull(_cursorIndexOfEndAddress) && _cursor.isNull(_cursorIndexOfDisplayStartAddress) && _cursor.isNull(_cursorIndexOfDisplayEndAddress) && _cursor.isNull(_cursorIndexOfDrivingEventCount) && _cursor.isNull(_cursorIndexOfDistractionEventCount) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount) && _cursor.isNull(_cursorIndexOfOverSpeedingEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexGreenAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexAmberAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexRedAlertCount) && _cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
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
              _tmpEventSummary.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount);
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
            final CustomEventSummary _tmpCustomEventSummary;
            if (!(_cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfFinishAddress) && _cursor.isNull(_cursorIndexOfFinishTimestamp) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfStartAddress_1) && _cursor.isNull(_cursorIndexOfStartTimestamp_2))) {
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
              if (_cursor.isNull(_cursorIndexOfNotes)) {
                _tmpCustomEventSummary.notes = null;
              } else {
                _tmpCustomEventSummary.notes = _cursor.getString(_cursorIndexOfNotes);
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
            final Score _tmpScores;
            if (!(_cursor.isNull(_cursorIndexOfRiskAlertCount) && _cursor.isNull(_cursorIndexOfDistractionCount) && _cursor.isNull(_cursorIndexOfFatigueDurationMinutes) && _cursor.isNull(_cursorIndexOfValtarioGradePercent) && _cursor.isNull(_cursorIndexOfTimePercentSpeeding) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount_1) && _cursor.isNull(_cursorIndexOfHarshBrakeEventCount) && _cursor.isNull(_cursorIndexOfEcoEvents) && _cursor.isNull(_cursorIndexOfHardwarePillars) && _cursor.isNull(_cursorIndexOfSmithSingleScore) && _cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20) && _cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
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
              _tmpScores.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount_1);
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
            final TripPurpose _tmpPurpose;
            if (!(_cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfEdited) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfNotes_1))) {
              _tmpPurpose = new TripPurpose();
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              _tmpPurpose.setCreated(_tmpCreated);
              final long _tmpEdited;
              _tmpEdited = _cursor.getLong(_cursorIndexOfEdited);
              _tmpPurpose.setEdited(_tmpEdited);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType_1)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType_1);
              }
              _tmpPurpose.setType(_tmpType);
              final String _tmpNotes;
              if (_cursor.isNull(_cursorIndexOfNotes_1)) {
                _tmpNotes = null;
              } else {
                _tmpNotes = _cursor.getString(_cursorIndexOfNotes_1);
              }
              _tmpPurpose.setNotes(_tmpNotes);
            } else {
              _tmpPurpose = null;
            }
            _result = new TripEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            _result.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            _result.stopTimestamp = _cursor.getLong(_cursorIndexOfStopTimestamp);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasLowGpsAccuracy);
            _result.hasLowGpsAccuracy = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGpsTurnedOn);
            _result.gpsTurnedOn = _tmp_2 != 0;
            if (_cursor.isNull(_cursorIndexOfClassificationMethod)) {
              _result.classificationMethod = null;
            } else {
              _result.classificationMethod = _cursor.getString(_cursorIndexOfClassificationMethod);
            }
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _result.origin = null;
            } else {
              _result.origin = _cursor.getString(_cursorIndexOfOrigin);
            }
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _result.mode = null;
            } else {
              _result.mode = _cursor.getString(_cursorIndexOfMode);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _result.type = null;
            } else {
              _result.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfTransportType)) {
              _result.transportType = null;
            } else {
              _result.transportType = _cursor.getString(_cursorIndexOfTransportType);
            }
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
            _result.hidden = _tmp_3 != 0;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMissedTrip)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMissedTrip);
            }
            _result.missedTrip = Converters.parseMissedTrip(_tmp_4);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfValidated);
            _result.validated = _tmp_5 != 0;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBluetoothJourneyStatus)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfBluetoothJourneyStatus);
            }
            _result.bluetoothJourneyStatus = Converters.parseBluetoothJourneyStatus(_tmp_6);
            _result.eventSummary = _tmpEventSummary;
            _result.customEventSummary = _tmpCustomEventSummary;
            _result.scores = _tmpScores;
            _result.statDisplay = _tmpStatDisplay;
            _result.purpose = _tmpPurpose;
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
  public LiveData<List<TripEntity>> getTripsBetween(final long startTime, final long endTime) {
    final String _sql = "SELECT * FROM trips WHERE start_timestamp >= ? AND start_timestamp <= ? ORDER BY start_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    return __db.getInvalidationTracker().createLiveData(new String[] {"trips"}, false, new Callable<List<TripEntity>>() {
      @Override
      @Nullable
      public List<TripEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
          final int _cursorIndexOfStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_timestamp");
          final int _cursorIndexOfHasLowGpsAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "has_low_gps_accuracy");
          final int _cursorIndexOfGpsTurnedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_turned_on");
          final int _cursorIndexOfClassificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationMethod");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfMissedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "missedTrip");
          final int _cursorIndexOfValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "validated");
          final int _cursorIndexOfBluetoothJourneyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_status");
          final int _cursorIndexOfStartTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_startTimestamp");
          final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_endTimestamp");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_totalDistance");
          final int _cursorIndexOfSafeMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safeMiles");
          final int _cursorIndexOfSafeKMs = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safeKMs");
          final int _cursorIndexOfBrightMilesAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_brightMilesAwarded");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_startAddress");
          final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_endAddress");
          final int _cursorIndexOfDisplayStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_displayStartAddress");
          final int _cursorIndexOfDisplayEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_displayEndAddress");
          final int _cursorIndexOfDrivingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_drivingEventCount");
          final int _cursorIndexOfDistractionEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_distractionEventCount");
          final int _cursorIndexOfHarshAccelerationEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_harshAccelerationEventCount");
          final int _cursorIndexOfOverSpeedingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_overSpeedingEventCount");
          final int _cursorIndexOfSafetyNexEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexEventCount");
          final int _cursorIndexOfSafetyNexAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexAlertCount");
          final int _cursorIndexOfSafetyNexGreenAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexGreenAlertCount");
          final int _cursorIndexOfSafetyNexAmberAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexAmberAlertCount");
          final int _cursorIndexOfSafetyNexRedAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexRedAlertCount");
          final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_overall");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_urban_duration");
          final int _cursorIndexOfLow = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_urban_speeding_magnitude_low");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_urban_speeding_magnitude_medium");
          final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_urban_speeding_magnitude_high");
          final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_extra_urban_duration");
          final int _cursorIndexOfLow_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_extra_urban_speeding_magnitude_low");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_extra_urban_speeding_magnitude_medium");
          final int _cursorIndexOfHigh_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_extra_urban_speeding_magnitude_high");
          final int _cursorIndexOfDuration_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_motorway_duration");
          final int _cursorIndexOfLow_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_motorway_speeding_magnitude_low");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_motorway_speeding_magnitude_medium");
          final int _cursorIndexOfHigh_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_motorway_speeding_magnitude_high");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_start_location_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_start_location_longitude");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_start_location_timestamp");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_end_location_latitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_end_location_longitude");
          final int _cursorIndexOfTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_end_location_timestamp");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_distance");
          final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishAddress");
          final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishTimestamp");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_notes");
          final int _cursorIndexOfStartAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startAddress");
          final int _cursorIndexOfStartTimestamp_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startTimestamp");
          final int _cursorIndexOfRiskAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_riskAlertCount");
          final int _cursorIndexOfDistractionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_distractionCount");
          final int _cursorIndexOfFatigueDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_fatigueDurationMinutes");
          final int _cursorIndexOfValtarioGradePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_valtarioGradePercent");
          final int _cursorIndexOfTimePercentSpeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_timePercentSpeeding");
          final int _cursorIndexOfHarshAccelerationEventCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshAccelerationEventCount");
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
          final int _cursorIndexOfFRiskHistogram0020 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram0020");
          final int _cursorIndexOfFRiskHistogram2040 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram2040");
          final int _cursorIndexOfFRiskHistogram4060 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram4060");
          final int _cursorIndexOfFRiskHistogram6080 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram6080");
          final int _cursorIndexOfFRiskHistogram80100 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram80100");
          final int _cursorIndexOfFTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fTotalDistance");
          final int _cursorIndexOfFTotaltimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fTotaltimeSec");
          final int _cursorIndexOfLAbsStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_lAbsStartTime");
          final int _cursorIndexOfLAbsEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_lAbsEndTime");
          final int _cursorIndexOfUserGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_userGrade");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_created");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_edited");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_type");
          final int _cursorIndexOfNotes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_notes");
          final List<TripEntity> _result = new ArrayList<TripEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TripEntity _item;
            final EventSummary _tmpEventSummary;
            if (!(_cursor.isNull(_cursorIndexOfStartTimestamp_1) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfSafeMiles) && _cursor.isNull(_cursorIndexOfSafeKMs) && _cursor.isNull(_cursorIndexOfBrightMilesAwarded) && _cursor.isNull(_cursorIndexOfStartAddress) && _cursor.isNull(_cursorIndexOfEndAddress) && _cursor.isNull(_cursorIndexOfDisplayStartAddress) && _cursor.isNull(_cursorIndexOfDisplayEndAddress) && _cursor.isNull(_cursorIndexOfDrivingEventCount) && _cursor.isNull(_cursorIndexOfDistractionEventCount) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount) && _cursor.isNull(_cursorIndexOfOverSpeedingEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexGreenAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexAmberAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexRedAlertCount) && _cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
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
              _tmpEventSummary.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount);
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
            final CustomEventSummary _tmpCustomEventSummary;
            if (!(_cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfFinishAddress) && _cursor.isNull(_cursorIndexOfFinishTimestamp) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfStartAddress_1) && _cursor.isNull(_cursorIndexOfStartTimestamp_2))) {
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
              if (_cursor.isNull(_cursorIndexOfNotes)) {
                _tmpCustomEventSummary.notes = null;
              } else {
                _tmpCustomEventSummary.notes = _cursor.getString(_cursorIndexOfNotes);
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
            final Score _tmpScores;
            if (!(_cursor.isNull(_cursorIndexOfRiskAlertCount) && _cursor.isNull(_cursorIndexOfDistractionCount) && _cursor.isNull(_cursorIndexOfFatigueDurationMinutes) && _cursor.isNull(_cursorIndexOfValtarioGradePercent) && _cursor.isNull(_cursorIndexOfTimePercentSpeeding) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount_1) && _cursor.isNull(_cursorIndexOfHarshBrakeEventCount) && _cursor.isNull(_cursorIndexOfEcoEvents) && _cursor.isNull(_cursorIndexOfHardwarePillars) && _cursor.isNull(_cursorIndexOfSmithSingleScore) && _cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20) && _cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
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
              _tmpScores.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount_1);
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
            final TripPurpose _tmpPurpose;
            if (!(_cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfEdited) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfNotes_1))) {
              _tmpPurpose = new TripPurpose();
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              _tmpPurpose.setCreated(_tmpCreated);
              final long _tmpEdited;
              _tmpEdited = _cursor.getLong(_cursorIndexOfEdited);
              _tmpPurpose.setEdited(_tmpEdited);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType_1)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType_1);
              }
              _tmpPurpose.setType(_tmpType);
              final String _tmpNotes;
              if (_cursor.isNull(_cursorIndexOfNotes_1)) {
                _tmpNotes = null;
              } else {
                _tmpNotes = _cursor.getString(_cursorIndexOfNotes_1);
              }
              _tmpPurpose.setNotes(_tmpNotes);
            } else {
              _tmpPurpose = null;
            }
            _item = new TripEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            _item.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            _item.stopTimestamp = _cursor.getLong(_cursorIndexOfStopTimestamp);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasLowGpsAccuracy);
            _item.hasLowGpsAccuracy = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGpsTurnedOn);
            _item.gpsTurnedOn = _tmp_2 != 0;
            if (_cursor.isNull(_cursorIndexOfClassificationMethod)) {
              _item.classificationMethod = null;
            } else {
              _item.classificationMethod = _cursor.getString(_cursorIndexOfClassificationMethod);
            }
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _item.origin = null;
            } else {
              _item.origin = _cursor.getString(_cursorIndexOfOrigin);
            }
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _item.mode = null;
            } else {
              _item.mode = _cursor.getString(_cursorIndexOfMode);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfTransportType)) {
              _item.transportType = null;
            } else {
              _item.transportType = _cursor.getString(_cursorIndexOfTransportType);
            }
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
            _item.hidden = _tmp_3 != 0;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMissedTrip)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMissedTrip);
            }
            _item.missedTrip = Converters.parseMissedTrip(_tmp_4);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfValidated);
            _item.validated = _tmp_5 != 0;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBluetoothJourneyStatus)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfBluetoothJourneyStatus);
            }
            _item.bluetoothJourneyStatus = Converters.parseBluetoothJourneyStatus(_tmp_6);
            _item.eventSummary = _tmpEventSummary;
            _item.customEventSummary = _tmpCustomEventSummary;
            _item.scores = _tmpScores;
            _item.statDisplay = _tmpStatDisplay;
            _item.purpose = _tmpPurpose;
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
  public LiveData<List<TripEntity>> observeTripsWithin(final long startTime, final long endTime) {
    final String _sql = "SELECT * FROM trips WHERE stop_timestamp >= ? AND start_timestamp <= ? ORDER BY start_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    return __db.getInvalidationTracker().createLiveData(new String[] {"trips"}, false, new Callable<List<TripEntity>>() {
      @Override
      @Nullable
      public List<TripEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
          final int _cursorIndexOfStopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_timestamp");
          final int _cursorIndexOfHasLowGpsAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "has_low_gps_accuracy");
          final int _cursorIndexOfGpsTurnedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_turned_on");
          final int _cursorIndexOfClassificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationMethod");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfMissedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "missedTrip");
          final int _cursorIndexOfValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "validated");
          final int _cursorIndexOfBluetoothJourneyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_status");
          final int _cursorIndexOfStartTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_startTimestamp");
          final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_endTimestamp");
          final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_totalDistance");
          final int _cursorIndexOfSafeMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safeMiles");
          final int _cursorIndexOfSafeKMs = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safeKMs");
          final int _cursorIndexOfBrightMilesAwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_brightMilesAwarded");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_startAddress");
          final int _cursorIndexOfEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_endAddress");
          final int _cursorIndexOfDisplayStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_displayStartAddress");
          final int _cursorIndexOfDisplayEndAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_displayEndAddress");
          final int _cursorIndexOfDrivingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_drivingEventCount");
          final int _cursorIndexOfDistractionEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_distractionEventCount");
          final int _cursorIndexOfHarshAccelerationEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_harshAccelerationEventCount");
          final int _cursorIndexOfOverSpeedingEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_overSpeedingEventCount");
          final int _cursorIndexOfSafetyNexEventCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexEventCount");
          final int _cursorIndexOfSafetyNexAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexAlertCount");
          final int _cursorIndexOfSafetyNexGreenAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexGreenAlertCount");
          final int _cursorIndexOfSafetyNexAmberAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexAmberAlertCount");
          final int _cursorIndexOfSafetyNexRedAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_safetyNexRedAlertCount");
          final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_overall");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_urban_duration");
          final int _cursorIndexOfLow = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_urban_speeding_magnitude_low");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_urban_speeding_magnitude_medium");
          final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_urban_speeding_magnitude_high");
          final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_extra_urban_duration");
          final int _cursorIndexOfLow_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_extra_urban_speeding_magnitude_low");
          final int _cursorIndexOfMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_extra_urban_speeding_magnitude_medium");
          final int _cursorIndexOfHigh_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_extra_urban_speeding_magnitude_high");
          final int _cursorIndexOfDuration_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_motorway_duration");
          final int _cursorIndexOfLow_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_motorway_speeding_magnitude_low");
          final int _cursorIndexOfMedium_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_motorway_speeding_magnitude_medium");
          final int _cursorIndexOfHigh_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_environment_motorway_speeding_magnitude_high");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_start_location_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_start_location_longitude");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_start_location_timestamp");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_end_location_latitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_end_location_longitude");
          final int _cursorIndexOfTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_end_location_timestamp");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_distance");
          final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishAddress");
          final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_finishTimestamp");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_notes");
          final int _cursorIndexOfStartAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startAddress");
          final int _cursorIndexOfStartTimestamp_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_startTimestamp");
          final int _cursorIndexOfRiskAlertCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_riskAlertCount");
          final int _cursorIndexOfDistractionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_distractionCount");
          final int _cursorIndexOfFatigueDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_fatigueDurationMinutes");
          final int _cursorIndexOfValtarioGradePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_valtarioGradePercent");
          final int _cursorIndexOfTimePercentSpeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_timePercentSpeeding");
          final int _cursorIndexOfHarshAccelerationEventCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scores_harshAccelerationEventCount");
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
          final int _cursorIndexOfFRiskHistogram0020 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram0020");
          final int _cursorIndexOfFRiskHistogram2040 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram2040");
          final int _cursorIndexOfFRiskHistogram4060 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram4060");
          final int _cursorIndexOfFRiskHistogram6080 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram6080");
          final int _cursorIndexOfFRiskHistogram80100 = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fRiskHistogram80100");
          final int _cursorIndexOfFTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fTotalDistance");
          final int _cursorIndexOfFTotaltimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_fTotaltimeSec");
          final int _cursorIndexOfLAbsStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_lAbsStartTime");
          final int _cursorIndexOfLAbsEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_lAbsEndTime");
          final int _cursorIndexOfUserGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_userGrade");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_created");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_edited");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_type");
          final int _cursorIndexOfNotes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_notes");
          final List<TripEntity> _result = new ArrayList<TripEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TripEntity _item;
            final EventSummary _tmpEventSummary;
            if (!(_cursor.isNull(_cursorIndexOfStartTimestamp_1) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfSafeMiles) && _cursor.isNull(_cursorIndexOfSafeKMs) && _cursor.isNull(_cursorIndexOfBrightMilesAwarded) && _cursor.isNull(_cursorIndexOfStartAddress) && _cursor.isNull(_cursorIndexOfEndAddress) && _cursor.isNull(_cursorIndexOfDisplayStartAddress) && _cursor.isNull(_cursorIndexOfDisplayEndAddress) && _cursor.isNull(_cursorIndexOfDrivingEventCount) && _cursor.isNull(_cursorIndexOfDistractionEventCount) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount) && _cursor.isNull(_cursorIndexOfOverSpeedingEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexEventCount) && _cursor.isNull(_cursorIndexOfSafetyNexAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexGreenAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexAmberAlertCount) && _cursor.isNull(_cursorIndexOfSafetyNexRedAlertCount) && _cursor.isNull(_cursorIndexOfOverall) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfLow_1) && _cursor.isNull(_cursorIndexOfMedium_1) && _cursor.isNull(_cursorIndexOfHigh_1) && _cursor.isNull(_cursorIndexOfDuration_2) && _cursor.isNull(_cursorIndexOfLow_2) && _cursor.isNull(_cursorIndexOfMedium_2) && _cursor.isNull(_cursorIndexOfHigh_2) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfTimestamp_1))) {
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
              _tmpEventSummary.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount);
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
            final CustomEventSummary _tmpCustomEventSummary;
            if (!(_cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfFinishAddress) && _cursor.isNull(_cursorIndexOfFinishTimestamp) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfStartAddress_1) && _cursor.isNull(_cursorIndexOfStartTimestamp_2))) {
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
              if (_cursor.isNull(_cursorIndexOfNotes)) {
                _tmpCustomEventSummary.notes = null;
              } else {
                _tmpCustomEventSummary.notes = _cursor.getString(_cursorIndexOfNotes);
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
            final Score _tmpScores;
            if (!(_cursor.isNull(_cursorIndexOfRiskAlertCount) && _cursor.isNull(_cursorIndexOfDistractionCount) && _cursor.isNull(_cursorIndexOfFatigueDurationMinutes) && _cursor.isNull(_cursorIndexOfValtarioGradePercent) && _cursor.isNull(_cursorIndexOfTimePercentSpeeding) && _cursor.isNull(_cursorIndexOfHarshAccelerationEventCount_1) && _cursor.isNull(_cursorIndexOfHarshBrakeEventCount) && _cursor.isNull(_cursorIndexOfEcoEvents) && _cursor.isNull(_cursorIndexOfHardwarePillars) && _cursor.isNull(_cursorIndexOfSmithSingleScore) && _cursor.isNull(_cursorIndexOfAlertCode) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfAlertCode_1) && _cursor.isNull(_cursorIndexOfCount_1) && _cursor.isNull(_cursorIndexOfAlertCode_2) && _cursor.isNull(_cursorIndexOfCount_2) && _cursor.isNull(_cursorIndexOfAlertCode_3) && _cursor.isNull(_cursorIndexOfCount_3) && _cursor.isNull(_cursorIndexOfAlertCode_4) && _cursor.isNull(_cursorIndexOfCount_4) && _cursor.isNull(_cursorIndexOfAlertCode_5) && _cursor.isNull(_cursorIndexOfCount_5) && _cursor.isNull(_cursorIndexOfAlertCode_6) && _cursor.isNull(_cursorIndexOfCount_6) && _cursor.isNull(_cursorIndexOfAlertCode_7) && _cursor.isNull(_cursorIndexOfCount_7) && _cursor.isNull(_cursorIndexOfAlertCode_8) && _cursor.isNull(_cursorIndexOfCount_8) && _cursor.isNull(_cursorIndexOfAlertCode_9) && _cursor.isNull(_cursorIndexOfCount_9) && _cursor.isNull(_cursorIndexOfAlertCode_10) && _cursor.isNull(_cursorIndexOfCount_10) && _cursor.isNull(_cursorIndexOfAlertCode_11) && _cursor.isNull(_cursorIndexOfCount_11) && _cursor.isNull(_cursorIndexOfAlertCode_12) && _cursor.isNull(_cursorIndexOfCount_12) && _cursor.isNull(_cursorIndexOfAlertCode_13) && _cursor.isNull(_cursorIndexOfCount_13) && _cursor.isNull(_cursorIndexOfAlertCode_14) && _cursor.isNull(_cursorIndexOfCount_14) && _cursor.isNull(_cursorIndexOfAlertCode_15) && _cursor.isNull(_cursorIndexOfCount_15) && _cursor.isNull(_cursorIndexOfAlertCode_16) && _cursor.isNull(_cursorIndexOfCount_16) && _cursor.isNull(_cursorIndexOfAlertCode_17) && _cursor.isNull(_cursorIndexOfCount_17) && _cursor.isNull(_cursorIndexOfAlertCode_18) && _cursor.isNull(_cursorIndexOfCount_18) && _cursor.isNull(_cursorIndexOfAlertCode_19) && _cursor.isNull(_cursorIndexOfCount_19) && _cursor.isNull(_cursorIndexOfAlertCode_20) && _cursor.isNull(_cursorIndexOfCount_20) && _cursor.isNull(_cursorIndexOfHarshAccelerationEvents) && _cursor.isNull(_cursorIndexOfHarshBrakeEvents) && _cursor.isNull(_cursorIndexOfHarshCorneringEvents) && _cursor.isNull(_cursorIndexOfEventType) && _cursor.isNull(_cursorIndexOfValue))) {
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
              _tmpScores.harshAccelerationEventCount = _cursor.getInt(_cursorIndexOfHarshAccelerationEventCount_1);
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
            final TripPurpose _tmpPurpose;
            if (!(_cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfEdited) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfNotes_1))) {
              _tmpPurpose = new TripPurpose();
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              _tmpPurpose.setCreated(_tmpCreated);
              final long _tmpEdited;
              _tmpEdited = _cursor.getLong(_cursorIndexOfEdited);
              _tmpPurpose.setEdited(_tmpEdited);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType_1)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType_1);
              }
              _tmpPurpose.setType(_tmpType);
              final String _tmpNotes;
              if (_cursor.isNull(_cursorIndexOfNotes_1)) {
                _tmpNotes = null;
              } else {
                _tmpNotes = _cursor.getString(_cursorIndexOfNotes_1);
              }
              _tmpPurpose.setNotes(_tmpNotes);
            } else {
              _tmpPurpose = null;
            }
            _item = new TripEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            _item.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            _item.stopTimestamp = _cursor.getLong(_cursorIndexOfStopTimestamp);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasLowGpsAccuracy);
            _item.hasLowGpsAccuracy = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGpsTurnedOn);
            _item.gpsTurnedOn = _tmp_2 != 0;
            if (_cursor.isNull(_cursorIndexOfClassificationMethod)) {
              _item.classificationMethod = null;
            } else {
              _item.classificationMethod = _cursor.getString(_cursorIndexOfClassificationMethod);
            }
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _item.origin = null;
            } else {
              _item.origin = _cursor.getString(_cursorIndexOfOrigin);
            }
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _item.mode = null;
            } else {
              _item.mode = _cursor.getString(_cursorIndexOfMode);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfTransportType)) {
              _item.transportType = null;
            } else {
              _item.transportType = _cursor.getString(_cursorIndexOfTransportType);
            }
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
            _item.hidden = _tmp_3 != 0;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMissedTrip)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMissedTrip);
            }
            _item.missedTrip = Converters.parseMissedTrip(_tmp_4);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfValidated);
            _item.validated = _tmp_5 != 0;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBluetoothJourneyStatus)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfBluetoothJourneyStatus);
            }
            _item.bluetoothJourneyStatus = Converters.parseBluetoothJourneyStatus(_tmp_6);
            _item.eventSummary = _tmpEventSummary;
            _item.customEventSummary = _tmpCustomEventSummary;
            _item.scores = _tmpScores;
            _item.statDisplay = _tmpStatDisplay;
            _item.purpose = _tmpPurpose;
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
  public LiveData<List<TripSafeKMsEntity>> getSafeKmsBetween(final long startTime,
      final long endTime) {
    final String _sql = "SELECT id, mode, type, origin, summary_safeKMs AS safeKMs, start_timestamp AS startTimestamp, summary_totalDistance AS totalDistance, scores_riskAlertCount AS riskAlertCount, scores_distractionCount AS distractionCount, scores_harshAccelerationEventCount AS harshAccelerationCount, scores_harshBrakeEventCount AS harshBrakeCount, scores_fatigueDurationMinutes AS fatigueDurationMinutes, summary_overSpeedingEventCount AS overspeedingEventCount, summary_drivingEventCount AS drivingEventCount, missedTrip, scores_hardware_single_score_eventType AS hardwareEventType, scores_hardware_single_score_value AS hardwareValue FROM trips WHERE start_timestamp >= ? AND start_timestamp <= ? ORDER BY start_timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    return __db.getInvalidationTracker().createLiveData(new String[] {"trips"}, false, new Callable<List<TripSafeKMsEntity>>() {
      @Override
      @Nullable
      public List<TripSafeKMsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfMode = 1;
          final int _cursorIndexOfType = 2;
          final int _cursorIndexOfOrigin = 3;
          final int _cursorIndexOfSafeKMs = 4;
          final int _cursorIndexOfStartTimestamp = 5;
          final int _cursorIndexOfTotalDistance = 6;
          final int _cursorIndexOfRiskAlertCount = 7;
          final int _cursorIndexOfDistractionCount = 8;
          final int _cursorIndexOfHarshAccelerationCount = 9;
          final int _cursorIndexOfHarshBrakeCount = 10;
          final int _cursorIndexOfFatigueDurationMinutes = 11;
          final int _cursorIndexOfOverspeedingEventCount = 12;
          final int _cursorIndexOfDrivingEventCount = 13;
          final int _cursorIndexOfMissedTrip = 14;
          final int _cursorIndexOfHardwareEventType = 15;
          final int _cursorIndexOfHardwareValue = 16;
          final List<TripSafeKMsEntity> _result = new ArrayList<TripSafeKMsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TripSafeKMsEntity _item;
            _item = new TripSafeKMsEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _item.mode = null;
            } else {
              _item.mode = _cursor.getString(_cursorIndexOfMode);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _item.origin = null;
            } else {
              _item.origin = _cursor.getString(_cursorIndexOfOrigin);
            }
            _item.safeKMs = _cursor.getDouble(_cursorIndexOfSafeKMs);
            _item.startTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            _item.totalDistance = _cursor.getDouble(_cursorIndexOfTotalDistance);
            if (_cursor.isNull(_cursorIndexOfRiskAlertCount)) {
              _item.riskAlertCount = null;
            } else {
              _item.riskAlertCount = _cursor.getDouble(_cursorIndexOfRiskAlertCount);
            }
            if (_cursor.isNull(_cursorIndexOfDistractionCount)) {
              _item.distractionCount = null;
            } else {
              _item.distractionCount = _cursor.getDouble(_cursorIndexOfDistractionCount);
            }
            if (_cursor.isNull(_cursorIndexOfHarshAccelerationCount)) {
              _item.harshAccelerationCount = null;
            } else {
              _item.harshAccelerationCount = _cursor.getDouble(_cursorIndexOfHarshAccelerationCount);
            }
            if (_cursor.isNull(_cursorIndexOfHarshBrakeCount)) {
              _item.harshBrakeCount = null;
            } else {
              _item.harshBrakeCount = _cursor.getDouble(_cursorIndexOfHarshBrakeCount);
            }
            if (_cursor.isNull(_cursorIndexOfFatigueDurationMinutes)) {
              _item.fatigueDurationMinutes = null;
            } else {
              _item.fatigueDurationMinutes = _cursor.getDouble(_cursorIndexOfFatigueDurationMinutes);
            }
            if (_cursor.isNull(_cursorIndexOfOverspeedingEventCount)) {
              _item.overspeedingEventCount = null;
            } else {
              _item.overspeedingEventCount = _cursor.getDouble(_cursorIndexOfOverspeedingEventCount);
            }
            if (_cursor.isNull(_cursorIndexOfDrivingEventCount)) {
              _item.drivingEventCount = null;
            } else {
              _item.drivingEventCount = _cursor.getDouble(_cursorIndexOfDrivingEventCount);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMissedTrip)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMissedTrip);
            }
            _item.missedTrip = Converters.parseMissedTrip(_tmp);
            if (_cursor.isNull(_cursorIndexOfHardwareEventType)) {
              _item.hardwareEventType = null;
            } else {
              _item.hardwareEventType = _cursor.getString(_cursorIndexOfHardwareEventType);
            }
            _item.hardwareValue = _cursor.getDouble(_cursorIndexOfHardwareValue);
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
