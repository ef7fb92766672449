/*
 * Abstract base that holds the current and previous Location through plain accessors. Subclasses
 * turn a Location into a SensorReading and build a SatNavInfo. Nothing here moves current into
 * last; callers must do that.
 */
package com.oblazo.zenefleet.driving.location;

import android.location.Location;

import com.oblazo.zenefleet.driving.analysis.sensor.SensorReading;

public abstract class LocationTracker
{
    protected Location currentLocation;
    protected Location lastLocation;

    public Location getCurrentLocation()
    {
        return currentLocation;
    }

    public Location getLastLocation()
    {
        return lastLocation;
    }

    public void setCurrentLocation(Location currentLocation)
    {
        this.currentLocation = currentLocation;
    }

    public void setLastLocation(Location lastLocation)
    {
        this.lastLocation = lastLocation;
    }

    public abstract SensorReading analyze(Location location);
    public abstract SatNavInfo buildSatNavInfo();
}
