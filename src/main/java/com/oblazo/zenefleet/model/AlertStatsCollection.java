/*
 * Holds one AlertStats per road-alert category, each field tagged with a Gson and a Firebase key,
 * plus three slots for the highest-count alerts. Each category setter stores its value and feeds
 * it to updateTopAlerts, so filling an object through setters also ranks it.
 * ensureTopAlertsPopulated feeds a fixed set of category fields, for objects whose fields were
 * filled without setters. getTopAlerts and hasAlerts read only the three slots, while equals and
 * getAllAlerts read category fields.
 */
package com.oblazo.zenefleet.model;

import app.util.AppLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.database.PropertyName;

public class AlertStatsCollection
{
   private static final String TAG = AppLog.tagFor(AlertStatsCollection.class);

   /**
    * Each category stays null until set; a null category is skipped when ranking.
    */
   @SerializedName("INTERSECTION") @PropertyName("INTERSECTION") private AlertStats intersectionStats;
   @SerializedName("PEDESTRIAN_CROSSING") @PropertyName("PEDESTRIAN_CROSSING") private AlertStats pedestrianCrossingStats;
   @SerializedName("WINDING_ROAD") @PropertyName("WINDING_ROAD") private AlertStats windingRoadStats;
   @SerializedName("SCHOOL_ZONE") @PropertyName("SCHOOL_ZONE") private AlertStats schoolZoneStats;
   @SerializedName("LANE_MERGE") @PropertyName("LANE_MERGE") private AlertStats laneMergeStats;

   @SerializedName("ANIMAL_CROSSING") @PropertyName("ANIMAL_CROSSING") private AlertStats animalStats;
   @SerializedName("TRAFFIC_LIGHT") @PropertyName("TRAFFIC_LIGHT") private AlertStats trafficLightStats;
   @SerializedName("RAILWAY_CROSSING") @PropertyName("RAILWAY_CROSSING") private AlertStats railwayCrossingStats;
   @SerializedName("TRAMWAY_CROSSING") @PropertyName("TRAMWAY_CROSSING") private AlertStats tramwayCrossingStats;
   @SerializedName("NARROW_ROAD") @PropertyName("NARROW_ROAD") private AlertStats narrowRoadStats;
   @SerializedName("CURVE") @PropertyName("CURVE") private AlertStats curveStats;
   @SerializedName("STOP_SIGN") @PropertyName("STOP_SIGN") private AlertStats stopSignStats;

   @SerializedName("NO_OVERTAKING_TRUCKS") @PropertyName("NO_OVERTAKING_TRUCKS") private AlertStats noOvertakingTrucksStats;
   @SerializedName("NO_OVERTAKING") @PropertyName("NO_OVERTAKING") private AlertStats noOvertakingStats;
   @SerializedName("HILL_DOWNWARD") @PropertyName("HILL_DOWNWARD") private AlertStats hillDownwardsStats;
   @SerializedName("HILL") @PropertyName("HILL") private AlertStats hillStats;
   @SerializedName("HILL_UPWARD") @PropertyName("HILL_UPWARD") private AlertStats hillUpwardsStats;
   @SerializedName("YIELD") @PropertyName("YIELD") private AlertStats yieldStats;

   /**
    * Top slots ordered by descending count, highest first. They are serialized too, and their own
    * setters store values as given, without ranking.
    */
   @SerializedName("FIRST_ALERT") @PropertyName("FIRST_ALERT") private AlertStats firstAlert;
   @SerializedName("SECOND_ALERT") @PropertyName("SECOND_ALERT") private AlertStats secondAlert;
   @SerializedName("THIRD_ALERT") @PropertyName("THIRD_ALERT") private AlertStats thirdAlert;

   // Inserts the value into the three highest-count alerts, keeping them ordered
   private void updateTopAlerts(AlertStats value)
   {
      // Example, starting empty: A(5) fills first and B(3) fills second. C(7) then shifts the
      // slots to C, A, B. D(4) beats only B and becomes third, so B drops out.
      if (value == null) return;

      // Strict less-than keeps an equal count below the earlier value, so on ties the value fed
      // first stays ahead.
      if (firstAlert == null || firstAlert.getCount() < value.getCount())
      {
         // Every slot shifts down one place and the old third is dropped.
         thirdAlert = secondAlert;
         secondAlert = firstAlert;
         firstAlert = value;
      }
      else
      {
         // A value equal in code and count to a held slot returns here, so feeding the same stat
         // twice never fills two slots. A repeat of thirdAlert fails the count test below and
         // changes nothing.
         if (value.equals(firstAlert)) return;

         if (secondAlert == null || secondAlert.getCount() < value.getCount())
         {
            thirdAlert = secondAlert;
            // The old second moves to third and the old third is dropped.
            secondAlert = value;
         }
         else
         {
            if (value.equals(secondAlert)) return;

            if (thirdAlert == null || thirdAlert.getCount() < value.getCount())
            {
               thirdAlert = value;
            }
         }
      }
   }

   public void ensureTopAlertsPopulated()
   {
      // Feeds 14 categories in this order, which decides ties; animal, upward hill and both
      // no-overtaking categories are not fed here. Running it after setters have ranked the same
      // values leaves the slots unchanged, since each such value is either held already or no
      // larger than the third.
      updateTopAlerts(curveStats);
      updateTopAlerts(hillStats);
      updateTopAlerts(hillDownwardsStats);
      updateTopAlerts(intersectionStats);
      updateTopAlerts(laneMergeStats);
      updateTopAlerts(narrowRoadStats);
      updateTopAlerts(pedestrianCrossingStats);
      updateTopAlerts(railwayCrossingStats);
      updateTopAlerts(schoolZoneStats);
      updateTopAlerts(stopSignStats);
      updateTopAlerts(trafficLightStats);
      updateTopAlerts(tramwayCrossingStats);
      updateTopAlerts(windingRoadStats);
      updateTopAlerts(yieldStats);
   }

   @Override
   public boolean equals(Object obj)
   {
      // Compares 15 category fields with null-tolerant Objects.equals; animal, both no-overtaking
      // fields and the top slots take no part.
      boolean result = false;
      if (obj instanceof AlertStatsCollection)
      {
         AlertStatsCollection other = (AlertStatsCollection) obj;
         if (!Objects.equals(curveStats, other.curveStats)) return false;
         if (!Objects.equals(hillStats, other.hillStats)) return false;
         if (!Objects.equals(hillDownwardsStats, other.hillDownwardsStats)) return false;
         if (!Objects.equals(hillUpwardsStats, other.hillUpwardsStats)) return false;
         if (!Objects.equals(intersectionStats, other.intersectionStats)) return false;
         if (!Objects.equals(laneMergeStats, other.laneMergeStats)) return false;
         if (!Objects.equals(narrowRoadStats, other.narrowRoadStats)) return false;
         if (!Objects.equals(pedestrianCrossingStats, other.pedestrianCrossingStats)) return false;
         if (!Objects.equals(railwayCrossingStats, other.railwayCrossingStats)) return false;
         if (!Objects.equals(schoolZoneStats, other.schoolZoneStats)) return false;
         if (!Objects.equals(stopSignStats, other.stopSignStats)) return false;
         if (!Objects.equals(trafficLightStats, other.trafficLightStats)) return false;
         if (!Objects.equals(tramwayCrossingStats, other.tramwayCrossingStats)) return false;
         if (!Objects.equals(windingRoadStats, other.windingRoadStats)) return false;
         if (!Objects.equals(yieldStats, other.yieldStats)) return false;
         result = true;
      }
      return result;
   }

   public List<AlertStats> getAllAlerts()
   {
      // Returns a fixed-size list of eight categories in this order; entries can be null.
      return Arrays.asList(intersectionStats, pedestrianCrossingStats, railwayCrossingStats, schoolZoneStats, curveStats, trafficLightStats, tramwayCrossingStats, stopSignStats);
   }

   @PropertyName("ANIMAL_CROSSING")
   public AlertStats getAnimalStats()
   {
      return animalStats;
   }

   @PropertyName("CURVE")
   public AlertStats getCurveStats()
   {
      return curveStats;
   }

   @PropertyName("FIRST_ALERT")
   public AlertStats getFirstAlert()
   {
      return firstAlert;
   }

   @PropertyName("HILL_DOWNWARDS")
   public AlertStats getHillDownwardsStats()
   {
      return hillDownwardsStats;
   }

   @PropertyName("HILL")
   public AlertStats getHillStats()
   {
      return hillStats;
   }

   @PropertyName("HILL_UPWARDS")
   public AlertStats getHillUpwardsStats()
   {
      return hillUpwardsStats;
   }

   @PropertyName("INTERSECTION")
   public AlertStats getIntersectionStats()
   {
      return intersectionStats;
   }

   @PropertyName("LANE_MERGE")
   public AlertStats getLaneMergeStats()
   {
      return laneMergeStats;
   }

   @PropertyName("NARROW_ROAD")
   public AlertStats getNarrowRoadStats()
   {
      return narrowRoadStats;
   }

   @PropertyName("NO_OVERTAKING")
   public AlertStats getNoOvertakingStats()
   {
      return noOvertakingStats;
   }

   @PropertyName("NO_OVERTAKING_TRUCKS")
   public AlertStats getNoOvertakingTrucksStats()
   {
      return noOvertakingTrucksStats;
   }

   @PropertyName("PEDESTRIAN_CROSSING")
   public AlertStats getPedestrianCrossingStats()
   {
      return pedestrianCrossingStats;
   }

   @PropertyName("RAILWAY_CROSSING")
   public AlertStats getRailwayCrossingStats()
   {
      return railwayCrossingStats;
   }

   @PropertyName("SCHOOL_ZONE")
   public AlertStats getSchoolZoneStats()
   {
      return schoolZoneStats;
   }

   @PropertyName("SECOND_ALERT")
   public AlertStats getSecondAlert()
   {
      return secondAlert;
   }

   @PropertyName("STOP_SIGN")
   public AlertStats getStopSignStats()
   {
      return stopSignStats;
   }

   @PropertyName("THIRD_ALERT")
   public AlertStats getThirdAlert()
   {
      return thirdAlert;
   }

   public List<AlertStats> getTopAlerts()
   {
      // Builds a new list of the filled slots in rank order.
      List<AlertStats> topAlerts = new ArrayList<>();
      if (firstAlert != null) topAlerts.add(firstAlert);
      if (secondAlert != null) topAlerts.add(secondAlert);
      if (thirdAlert != null) topAlerts.add(thirdAlert);

      // No filled slot gives null rather than an empty list, so callers must check for null.
      return topAlerts.isEmpty() ? null : topAlerts;
   }

   @PropertyName("TRAFFIC_LIGHT")
   public AlertStats getTrafficLightStats()
   {
      return trafficLightStats;
   }

   @PropertyName("TRAMWAY_CROSSING")
   public AlertStats getTramwayCrossingStats()
   {
      return tramwayCrossingStats;
   }

   @PropertyName("WINDING_ROAD")
   public AlertStats getWindingRoadStats()
   {
      return windingRoadStats;
   }

   @PropertyName("YIELD")
   public AlertStats getYieldStats()
   {
      return yieldStats;
   }

   public boolean hasAlerts()
   {
      // Slots holding only zero counts give false.
      return (firstAlert != null && firstAlert.getCount() > 0)
            || (secondAlert != null && secondAlert.getCount() > 0)
            || (thirdAlert != null && thirdAlert.getCount() > 0);
   }

   @PropertyName("ANIMAL_CROSSING")
   public void setAnimalStats(AlertStats animalStats)
   {
      this.animalStats = animalStats;
      // Replacing a category does not remove its earlier value from the top slots, so the old and
      // new values can both be ranked.
      updateTopAlerts(animalStats);
   }

   @PropertyName("CURVE")
   public void setCurveStats(AlertStats curveStats)
   {
      this.curveStats = curveStats;
      updateTopAlerts(curveStats);
   }

   @PropertyName("FIRST_ALERT")
   public void setFirstAlert(AlertStats firstAlert)
   {
      // Stores the slot as given, without reordering or checking the other two.
      this.firstAlert = firstAlert;
   }

   @PropertyName("HILL_DOWNWARDS")
   public void setHillDownwardsStats(AlertStats hillDownwardsStats)
   {
      this.hillDownwardsStats = hillDownwardsStats;
      updateTopAlerts(hillDownwardsStats);
   }

   @PropertyName("HILL")
   public void setHillStats(AlertStats hillStats)
   {
      this.hillStats = hillStats;
      updateTopAlerts(hillStats);
   }

   @PropertyName("HILL_UPWARDS")
   public void setHillUpwardsStats(AlertStats hillUpwardsStats)
   {
      this.hillUpwardsStats = hillUpwardsStats;
      updateTopAlerts(hillUpwardsStats);
   }

   @PropertyName("INTERSECTION")
   public void setIntersectionStats(AlertStats intersectionStats)
   {
      this.intersectionStats = intersectionStats;
      updateTopAlerts(intersectionStats);
   }

   @PropertyName("LANE_MERGE")
   public void setLaneMergeStats(AlertStats laneMergeStats)
   {
      this.laneMergeStats = laneMergeStats;
      updateTopAlerts(laneMergeStats);
   }

   @PropertyName("NARROW_ROAD")
   public void setNarrowRoadStats(AlertStats narrowRoadStats)
   {
      this.narrowRoadStats = narrowRoadStats;
      updateTopAlerts(narrowRoadStats);
   }

   @PropertyName("NO_OVERTAKING")
   public void setNoOvertakingStats(AlertStats noOvertakingStats)
   {
      this.noOvertakingStats = noOvertakingStats;
      updateTopAlerts(noOvertakingStats);
   }

   @PropertyName("NO_OVERTAKING_TRUCKS")
   public void setNoOvertakingTrucksStats(AlertStats noOvertakingTrucksStats)
   {
      this.noOvertakingTrucksStats = noOvertakingTrucksStats;
      updateTopAlerts(noOvertakingTrucksStats);
   }

   @PropertyName("PEDESTRIAN_CROSSING")
   public void setPedestrianCrossingStats(AlertStats pedestrianCrossingStats)
   {
      this.pedestrianCrossingStats = pedestrianCrossingStats;
      updateTopAlerts(pedestrianCrossingStats);
   }

   @PropertyName("RAILWAY_CROSSING")
   public void setRailwayCrossingStats(AlertStats railwayCrossingStats)
   {
      this.railwayCrossingStats = railwayCrossingStats;
      updateTopAlerts(railwayCrossingStats);
   }

   @PropertyName("SCHOOL_ZONE")
   public void setSchoolZoneStats(AlertStats schoolZoneStats)
   {
      this.schoolZoneStats = schoolZoneStats;
      updateTopAlerts(schoolZoneStats);
   }

   @PropertyName("SECOND_ALERT")
   public void setSecondAlert(AlertStats secondAlert)
   {
      this.secondAlert = secondAlert;
   }

   @PropertyName("STOP_SIGN")
   public void setStopSignStats(AlertStats stopSignStats)
   {
      this.stopSignStats = stopSignStats;
      updateTopAlerts(stopSignStats);
   }

   @PropertyName("THIRD_ALERT")
   public void setThirdAlert(AlertStats thirdAlert)
   {
      this.thirdAlert = thirdAlert;
   }

   @PropertyName("TRAFFIC_LIGHT")
   public void setTrafficLightStats(AlertStats trafficLightStats)
   {
      this.trafficLightStats = trafficLightStats;
      updateTopAlerts(trafficLightStats);
   }

   @PropertyName("TRAMWAY_CROSSING")
   public void setTramwayCrossingStats(AlertStats tramwayCrossingStats)
   {
      this.tramwayCrossingStats = tramwayCrossingStats;
      updateTopAlerts(tramwayCrossingStats);
   }

   @PropertyName("WINDING_ROAD")
   public void setWindingRoadStats(AlertStats windingRoadStats)
   {
      this.windingRoadStats = windingRoadStats;
      updateTopAlerts(windingRoadStats);
   }

   @PropertyName("YIELD")
   public void setYieldStats(AlertStats yieldStats)
   {
      this.yieldStats = yieldStats;
      updateTopAlerts(yieldStats);
   }
}
