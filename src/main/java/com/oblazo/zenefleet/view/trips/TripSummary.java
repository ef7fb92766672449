/*
 * Turns trip distances and scores into a display summary made of a score, a safe distance, a
 * personal-only flag and a RiskBand. The first public constructor works on one trip's distances
 * and uses a hardware score and label as given when present. The second constructor aggregates a
 * list of trip rows, either weighting hardware values by distance or summing safe kilometres, and
 * picks bands from the pillar driving-score thresholds when they are complete. getScore prefers
 * the SmithScore result from TripScoreCalculator when PlatformCheck matches and the list
 * constructor stored the rows; otherwise it returns fallbackScore. ofEmpty and an empty list both
 * yield a summary with no band.
 */
package com.oblazo.zenefleet.view.trips;

import app.AppSession;
import app.util.GeocodingHelper;
import app.util.PlatformCheck;
import app.util.TripScoreCalculator;
import com.oblazo.zenefleet.db.entity.TripSafeKMsEntity;
import com.oblazo.zenefleet.model.Quants;
import com.oblazo.zenefleet.model.Rag;
import com.oblazo.zenefleet.model.Scores;
import com.oblazo.zenefleet.model.SmithScore;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class TripSummary {

  /**
   * The HW_ values and HARDWARE_NO_SCORE come only from the HARDWARE path of the list constructor;
   * POOR through EXCELLENT come from distance ratios.
   */
  public enum RiskBand {
    POOR, AVERAGE, GOOD, EXCELLENT, HW_LOW_RISK, HW_MILD_RISK, HW_MEDIUM_RISK, HW_HIGH_RISK, HARDWARE_NO_SCORE, NONE;
  }

  private String label;

  private Double hardwareScore;

  private Double rawScore;

  private double safeDistance;

  private boolean personalOnly;

  private boolean empty;

  /**
   * A percentage kept for when the SmithScore path is unavailable; on the hardware path it holds
   * the distance-weighted value truncated to a whole number.
   */
  private float fallbackScore;

  /**
   * Stays null for empty summaries, for the single-trip constructor when a hardware score is
   * given, and when the personal-only branch is taken.
   */
  private RiskBand band;

  private SmithScore smithScore;

  private List<TripSafeKMsEntity> entities;




  public static synchronized TripSummary ofEmpty() {
    TripSummary summary = new TripSummary();
    summary.empty = true;
    return summary;
  }

  /**
   * Only the list constructor sets both smithScore and the rows, and only for a non-empty list; a
   * null result tells getScore to use fallbackScore.
   */
  public Double computeSmithScore() {
    if(smithScore != null && entities !=null) {
      return TripScoreCalculator.computeTripScore(entities,smithScore);
    }
    return null;
  }


  private TripSummary() {
  }

  public TripSummary(double drivingDist, double businessDist, String tripType, String tripMode, boolean isManualTrip,
                     Double hardwareScore, Double rawScore, String hardwareLabel) {
    this.rawScore = rawScore;
    // A trip counts as personal-only unless it is a BUSINESS trip in DRIVER mode, not manual, and
    // with positive business distance.
    personalOnly = !"BUSINESS".equals(tripType) || !"DRIVER".equals(tripMode) || isManualTrip || businessDist <= 0;
    if (hardwareScore != null) {
      label = hardwareLabel;
      this.hardwareScore = hardwareScore;
    } else {
      boolean isSoftwarePlatformOnly = PlatformCheck.Companion.getMatchesTarget();
      // On the matching platform, a supplied rawScore stands in for the driving distance as the
      // safe distance.
      float thisSafeDistance = (float) (isSoftwarePlatformOnly && rawScore != null ? rawScore.floatValue() : drivingDist);
      // This check runs before the personal-only check, so a driving distance above the business
      // distance always gives 100 and GOOD.
      if (drivingDist > businessDist) {
        safeDistance = thisSafeDistance;
        fallbackScore = 100f;
        band = RiskBand.GOOD;
      } else if (personalOnly) {
        // no-op
      } else {
        // Example: 30 of 60 gives 50, and getScore returns that value here because this
        // constructor never sets smithScore, so the band is AVERAGE.
        fallbackScore = (float) (drivingDist / businessDist) * 100f;
        // On the matching platform with no rawScore, the percentage itself is reported as the safe
        // distance.
        safeDistance = isSoftwarePlatformOnly && rawScore == null ? (double)fallbackScore : thisSafeDistance;
        float score = getScore();
        if (score < 35f) {
          band = RiskBand.POOR;
        } else if (score < 75f) {
          band = RiskBand.AVERAGE;
        } else {
          band = RiskBand.GOOD;
        }
      }
    }
  }

  public TripSummary(List<TripSafeKMsEntity> tripSafeKMsList, Scores scores, SmithScore smithScore) {

    Quants riskProfileWatermarks = null;
    Rag rag = null;

    // Thresholds come from the quants for the SOFTWARE app type and from the red, amber and green
    // values otherwise.
    if(scores!=null && scores.getPillars().getPillarDrivingScore()!=null) {
        if(AppSession.getAppType()== AppSession.AppType.SOFTWARE) {
            riskProfileWatermarks = scores.getPillars().getPillarDrivingScore().getQuants();
        }else {
            rag = scores.getPillars().getPillarDrivingScore().getRag();
        }
    }

    if (tripSafeKMsList != null && !tripSafeKMsList.isEmpty()) {
      this.smithScore = smithScore;
      entities = tripSafeKMsList;
      if(AppSession.getAppType()==AppSession.AppType.HARDWARE) {
        double tripsKM = 0;
        // stays true when no business trip has a score or any event is not a score
        boolean scoreMissing = true;
        for (TripSafeKMsEntity tripSafeKMsEntity : tripSafeKMsList) {
          // Any row whose event type is not score ends the scan with scoreMissing true. Among
          // score rows, the flag stays true only if every one is personal-only, while business
          // distances add up in tripsKM.
          if(tripSafeKMsEntity.hardwareEventType != null && tripSafeKMsEntity.hardwareEventType.equals("score")) {
            boolean isPersonalOnly = !("BUSINESS".equals(tripSafeKMsEntity.type) && "DRIVER".equals(tripSafeKMsEntity.mode)
                    && !tripSafeKMsEntity.isManuallyAdded() && !(tripSafeKMsEntity.totalDistance <= 0));
            scoreMissing &= isPersonalOnly;
            if (!isPersonalOnly) {
              tripsKM = tripsKM + tripSafeKMsEntity.totalDistance;
            }
          }else {
            scoreMissing = true;
            break;
          }
        }
        if(scoreMissing) {
          fallbackScore = 100f;
          band = RiskBand.HARDWARE_NO_SCORE;
        } else {
          // Without all three thresholds no hardware band can be chosen, so the summary reports
          // that there is no score.
          if(rag == null || rag.getRed()==null || rag.getAmber()==null || rag.getGreen()==null) {
            fallbackScore = 100f;
            band = RiskBand.HARDWARE_NO_SCORE;
            return;
          }
          double totalScore = 0;
          for (TripSafeKMsEntity tripSafeKMsEntity : tripSafeKMsList) {
            boolean isPersonalOnly = !("BUSINESS".equals(tripSafeKMsEntity.type) && "DRIVER".equals(tripSafeKMsEntity.mode)
                    && !tripSafeKMsEntity.isManuallyAdded() && !(tripSafeKMsEntity.totalDistance <= 0));
            if (!isPersonalOnly) {
              // This is a distance-weighted mean: business rows of 10 and 30 with values 80 and 60
              // give 80×0.25 + 60×0.75 = 65.
              totalScore = totalScore + ((tripSafeKMsEntity.hardwareValue) * (tripSafeKMsEntity.totalDistance / tripsKM));
            }
          }

          fallbackScore = (int) totalScore;

          // The thresholds are strings, and a non-numeric one makes parseInt throw
          // NumberFormatException.
          int gValue = Integer.parseInt(rag.getGreen());
          int amValue = Integer.parseInt(rag.getAmber());
          int rValue = Integer.parseInt(rag.getRed());

          // With green 80, amber 60 and red 40, a total of 65 is above amber but not above green,
          // which gives HW_MILD_RISK.
          if (totalScore > gValue) {
            band = RiskBand.HW_LOW_RISK;
          } else if (totalScore > amValue) {
            band = RiskBand.HW_MILD_RISK;
          } else if (totalScore >= rValue) {
            band = RiskBand.HW_MEDIUM_RISK;
          } else {
            band = RiskBand.HW_HIGH_RISK;
          }
        }
      }else {
        boolean personalOnly = true;
        double totalBusinessKM = 0;
        double totalBusinessSafeKM = 0;
        for (TripSafeKMsEntity tripSafeKMsEntity : tripSafeKMsList) {
          // Safe kilometres are summed as stored while distances go through metersToKm, so both
          // totals are compared in kilometres.
          boolean isPersonalOnly = !("BUSINESS".equals(tripSafeKMsEntity.type) && "DRIVER".equals(tripSafeKMsEntity.mode))
                  || tripSafeKMsEntity.isManuallyAdded() || tripSafeKMsEntity.totalDistance <= 0;
          if (!isPersonalOnly) {
            totalBusinessSafeKM += tripSafeKMsEntity.safeKMs;
            totalBusinessKM += GeocodingHelper.metersToKm(tripSafeKMsEntity.totalDistance);
          }
          personalOnly &= isPersonalOnly;
        }
        this.personalOnly = personalOnly;
        if (!personalOnly) {
          // Safe kilometres above the business total cap the score at 100; otherwise, for example,
          // 40 safe out of 50 km gives 80.
          if (totalBusinessSafeKM > totalBusinessKM) {
            safeDistance = totalBusinessSafeKM;
            fallbackScore = 100f;
          } else {
            safeDistance = (float) totalBusinessSafeKM;
            fallbackScore = (float) (totalBusinessSafeKM / totalBusinessKM) * 100f;
          }
          // On the matching platform this can be the SmithScore result instead of fallbackScore.
          float score = getScore();
          // Watermark bands apply only when all three values are present; otherwise band stays
          // null and the fixed quartiles below decide.
          if(riskProfileWatermarks!=null) {
            if(riskProfileWatermarks.getLow() !=null && riskProfileWatermarks.getMedium()!=null && riskProfileWatermarks.getHigh() != null) {
              if (score<=(Double.valueOf(riskProfileWatermarks.getLow()))) {
                band = RiskBand.POOR;
              } else if (score<(Double.valueOf(riskProfileWatermarks.getMedium()))) {
                band = RiskBand.AVERAGE;
              } else if (score < (Double.valueOf(riskProfileWatermarks.getHigh()))) {
                band = RiskBand.GOOD;
              } else {
                band = RiskBand.EXCELLENT;
              }
            }
          }
          // Fixed quartiles: a score of 80 is above 75 and gives EXCELLENT, while exactly 25 gives
          // POOR.
          if(band == null){
            if (score <= 25f) {
              band = RiskBand.POOR;
            } else if (score <= 50f) {
              band = RiskBand.AVERAGE;
            } else if (score <= 75f) {
              band = RiskBand.GOOD;
            } else {
              band = RiskBand.EXCELLENT;
            }
          }
        }
      }
    } else {
      empty = true;
    }
  }

  /**
   * Unboxes the stored value, so hasHardwareScore() must be true before this is called.
   */
  public double getHardwareScore() {
    return hardwareScore;
  }

  public String getLabel() {
    return label;
  }

  public float getScore() {
    if (PlatformCheck.Companion.getMatchesTarget()) {
      Double calculatedScore = computeSmithScore();
      if (!Objects.equals(calculatedScore,null)) {
        return calculatedScore.floatValue();
      }
    }
    return fallbackScore; // fallback to the previous calculation
  }

  public float getSafeDistance() {
    return (float) safeDistance;
  }

  public RiskBand getBand() {
    return band;
  }

  public Double getRawScore() {
    return rawScore;
  }

  public Boolean hasHardwareScore() {
    return hardwareScore != null;
  }

  public boolean isEmpty() {
    return empty;
  }

  public boolean isPersonalOnly() {
    return personalOnly;
  }

  public boolean isScoreAvailable() {
    // The SOFTWARE app type always has a score; HARDWARE needs hasAppType() or a hardware score;
    // any other app type has none.
    if (AppSession.getAppType() == AppSession.AppType.SOFTWARE) {
      return true;
    } else if (AppSession.getAppType() == AppSession.AppType.HARDWARE) {
      return AppSession.hasAppType() || hardwareScore != null;
    } else {
      return false;
    }
  }
}
