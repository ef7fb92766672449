/*
 * Finds which saved favourite location, if any, an event location falls within. It builds an
 * Android Location for the event and walks the saved list in order. For each entry it measures the
 * distance in meters and returns the index of the first one closer than the session's favourite
 * boundary. It returns -1 when nothing matches or when either input is null or the list is empty.
 */
package app.util;

import android.location.Location;

import app.AppSession;

import com.oblazo.zenefleet.model.EventLocation;
import com.oblazo.zenefleet.model.SavedLocation;

import java.util.List;

public class FavouriteLocationMatcher {

    public static int findMatchingFavouriteIndex(EventLocation location, List<SavedLocation> locations) {
        int value = -1;
        if (locations == null || locations.size() == 0) {
            value = -1;
        } else if (location == null) {
            value = -1;
        } else {
            int matchBoundary = AppSession.getInstance().getParameters().getFavouriteLocationMatchBoundry();
            Location begin = new Location("start");
            begin.setLatitude(location.latitude);
            begin.setLongitude(location.longitude);
            for (int i = 0; i < locations.size(); i++) {
                Location l = new Location("end");
                l.setLatitude(locations.get(i).getLat());
                l.setLongitude(locations.get(i).getLng());
                float distance = begin.distanceTo(l);
                // The comparison is strict, so with a boundary of 100 a favourite exactly 100 m
                // away does not match. The first match wins even if a later favourite is nearer.
                if (distance < matchBoundary) {
                    value = i;
                    break;
                }
            }
        }
        return value;
    }

}
