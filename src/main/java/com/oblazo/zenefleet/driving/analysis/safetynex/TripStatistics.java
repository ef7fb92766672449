/*
 * Plain holder of a trip's summary values, returned by SafetyAnalyzer.getUserStats and kept by
 * DrivingSession, with value equality over its fields.
 */
package com.oblazo.zenefleet.driving.analysis.safetynex;

public class TripStatistics {
    public float fRiskHistogram0020 = 0f;
    public float fRiskHistogram2040 = 0f;
    public float fRiskHistogram4060 = 0f;
    public float fRiskHistogram6080 = 0f;
    public float fRiskHistogram80100 = 0f;
    public float fTotalDistance = 0f;
    public float fTotaltimeSec = 0f;
    public long lAbsStartTime = 0L;
    public long lAbsEndTime = 0L;
    /**
     * Has no initializer, so it starts at Java's default of 0f like the other floats.
     */
    public float userGrade;

    /**
     * Compares fields with ==, so a NaN field never matches, not even itself, while 0f and -0f
     * match; null or any other type gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TripStatistics) {
            TripStatistics other = (TripStatistics) obj;
            return fRiskHistogram0020 == other.fRiskHistogram0020 &&
                    fRiskHistogram2040 == other.fRiskHistogram2040 &&
                    fRiskHistogram4060 == other.fRiskHistogram4060 &&
                    fRiskHistogram6080 == other.fRiskHistogram6080 &&
                    fRiskHistogram0020 == other.fRiskHistogram0020 &&
                    fRiskHistogram80100 == other.fRiskHistogram80100 &&
                    fTotalDistance == other.fTotalDistance &&
                    fTotaltimeSec == other.fTotaltimeSec &&
                    lAbsStartTime == other.lAbsStartTime &&
                    lAbsEndTime == other.lAbsEndTime &&
                    userGrade == other.userGrade;
        }
        return false;
    }
}
