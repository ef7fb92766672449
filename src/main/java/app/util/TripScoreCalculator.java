/*
 * Computes a weighted trip score from business trips. Event counts are summed and turned into
 * rates per distance, and each rate is passed through a logarithmic curve from the score
 * configuration. The curve results are then combined by percentage weight. Returns null when there
 * is no business distance or when the weights or curves configuration is missing.
 */
package app.util;

import com.oblazo.zenefleet.db.entity.TripSafeKMsEntity;
import com.oblazo.zenefleet.model.Curve;
import com.oblazo.zenefleet.model.Log10;
import com.oblazo.zenefleet.model.SmithScore;
import com.oblazo.zenefleet.model.Weight;

import java.util.List;

public class TripScoreCalculator {
  public static Double computeTripScore(List<TripSafeKMsEntity> filteredTrips, SmithScore smithScore) {

    // An empty list gives null; a list with no business trips gives null once the totals are
    // summed, since its distance is zero.
    if (filteredTrips.isEmpty()) {return null;}

    double totalRiskAlerts = 0;
    double totalDistraction = 0;
    double totalHarshAcceleration = 0;
    double totalHarshBrake = 0;
    double totalFatigue = 0;
    double totalSpeed = 0;
    double totalDistance = 0;
    double totalDrivingEvent = 0;

    for (TripSafeKMsEntity tripSafeKMsEntity : filteredTrips) {

      // Non-business trips add nothing, not even distance, and null counters are treated as zero.
      if (tripSafeKMsEntity.isBusiness()) {
        if (tripSafeKMsEntity.riskAlertCount != null) {
          totalRiskAlerts += tripSafeKMsEntity.riskAlertCount;
        }
        if (tripSafeKMsEntity.distractionCount != null) {
          totalDistraction += tripSafeKMsEntity.distractionCount;
        }
        if (tripSafeKMsEntity.harshAccelerationCount != null) {
          totalHarshAcceleration += tripSafeKMsEntity.harshAccelerationCount;
        }
        if (tripSafeKMsEntity.harshBrakeCount != null) {
          totalHarshBrake += tripSafeKMsEntity.harshBrakeCount;
        }
        if (tripSafeKMsEntity.fatigueDurationMinutes != null) {
          totalFatigue += tripSafeKMsEntity.fatigueDurationMinutes;
        }
        if (tripSafeKMsEntity.overspeedingEventCount != null) {
          totalSpeed += tripSafeKMsEntity.overspeedingEventCount;
        }
        if (tripSafeKMsEntity.drivingEventCount != null) {
          totalDrivingEvent += tripSafeKMsEntity.drivingEventCount;
        }
        totalDistance += tripSafeKMsEntity.totalDistance;
      }

    }

    if (totalDistance == 0) {return null;}

    // Dividing by 1000 and then multiplying by 100 gives events per 100 of the scaled distance: 3
    // alerts over a total of 6000 give 3 / 6 * 100 = 50.
    totalDistance /= 1000.0;

    // Zero business distance has already returned null, so these divisions have a non-zero
    // divisor.
    double risk = totalRiskAlerts / totalDistance * 100;
    double distraction = totalDistraction / totalDistance * 100;
    double harshAcceleration = totalHarshAcceleration / totalDistance * 100;
    double harshBrake = totalHarshBrake / totalDistance * 100;
    double fatigue = totalFatigue / totalDistance * 100;
    // Speed is a share of driving events rather than a distance rate: 5 overspeeding events out of
    // 20 give 25.
    double speed = totalSpeed / totalDrivingEvent * 100;

    if (smithScore.getWeights() == null) {
      return null;
    }

    double score = 0;
    for (Weight weight : smithScore.getWeights()) {
      String type = weight.getType();
      double weightPercentage = weight.getWeight() / 100.0;

      Log10 log10 = smithScore.getLog10();
      // Checked per weight, so a missing curves configuration returns null on the first weight; an
      // empty weight list skips this and returns 0.0.
      if (log10 == null) {
        return null;
      }

      Curve curve = null;
      switch (type) {
        case "risk":
          curve = log10.getRisk();
          break;
        case "distraction":
          curve = log10.getDistraction();
          break;
        case "harsh_acceleration":
          curve = log10.getHarsh_acceleration();
          break;
        case "harsh_brake":
          curve = log10.getHarsh_brake();
          break;
        case "fatigue":
          curve = log10.getFatigue();
          break;
        case "speed":
          curve = log10.getSpeed();
          break;
      }

      // A type without a curve, including any type outside the six names, is skipped, so the
      // metric switch below always finds a value.
      if (curve == null) {
        continue;
      }

      Double metric = null;
      switch (type) {
        case "risk":
          metric = risk;
          break;
        case "distraction":
          metric = distraction;
          break;
        case "harsh_acceleration":
          metric = harshAcceleration;
          break;
        case "harsh_brake":
          metric = harshBrake;
          break;
        case "fatigue":
          metric = fatigue;
          break;
        case "speed":
          metric = speed;
          break;
      }

      double a = curve.getCurveA();
      double b = curve.getCurveB();

      // Larger metrics lower the score: with a = 1, b = 10 and a metric of 9, log10(10) = 1 and y
      // = 90; a weight of 50 then adds 45.
      double y = 100 - b * Math.log10((a * metric + 1));

      score += y * weightPercentage;

    }

    return score;
  }
}
