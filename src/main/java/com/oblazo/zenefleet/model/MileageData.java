/*
 * Bean pairing a journey count with a mileage total, which Firebase Realtime Database maps through
 * its getters, setters and no-argument constructor. Stored keys with no matching property are
 * ignored.
 */
package com.oblazo.zenefleet.model;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class MileageData
{
    private long journeys;
    private float mileage;

    public MileageData(long journeys, float mileage)
    {
        this.journeys = journeys;
        this.mileage = mileage;
    }
    
    /**
     * Both fields are compared with ==, so a NaN mileage never equals anything, while 0.0 and -0.0
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof MileageData) {
            MileageData mileageData = (MileageData) o;
            return journeys == mileageData.journeys &&
                   mileage == mileageData.mileage;
        }
        return false;
    }

    public long getJourneys()
    {
        return journeys;
    }

    public float getMileage()
    {
        return mileage;
    }

    public void setJourneys(long journeys)
    {
        this.journeys = journeys;
    }

    public void setMileage(float mileage)
    {
        this.mileage = mileage;
    }

    public MileageData()
    {
    }
}
