/*
 * Holds a journey count, a total mileage and separate business and personal MileageData parts.
 * Firebase maps these through the getters and setters. Equality compares all four values, and the
 * parts are compared null-safely.
 */
package com.oblazo.zenefleet.model;

import java.util.Objects;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Mileage totals with their business and personal parts
 */
@IgnoreExtraProperties
public class Mileage {

    private long journeys;
    private float mileage;
    private MileageData business;
    private MileageData personal;

    public Mileage(long journeys, float mileage, MileageData business, MileageData personal) {
        this.journeys = journeys;
        this.mileage = mileage;
        this.business = business;
        this.personal = personal;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Mileage) {
            Mileage other = (Mileage) o;
            if (journeys != other.journeys) {
                return false;
            }
            // The float mileage is compared exactly with !=, so tiny rounding differences make two
            // objects unequal.
            if (mileage != other.mileage) {
                return false;
            }
            // The business and personal parts are compared with MileageData's own equals. Two null
            // parts count as equal.
            if (!Objects.equals(business, other.business)) {
                return false;
            }
            if (!Objects.equals(personal, other.personal)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public MileageData getBusiness() {
        return business;
    }

    public long getJourneys() {
        return journeys;
    }

    public float getMileage() {
        return mileage;
    }

    public MileageData getPersonal() {
        return personal;
    }

    public void setBusiness(MileageData business) {
        this.business = business;
    }

    public void setJourneys(long journeys) {
        this.journeys = journeys;
    }

    public void setMileage(float mileage) {
        this.mileage = mileage;
    }

    public void setPersonal(MileageData personal) {
        this.personal = personal;
    }

    /**
     * Firebase needs a public no-argument constructor to deserialize. After construction, every
     * field stays at its default until the setters run.
     */
    public Mileage() {}
}
