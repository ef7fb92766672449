/*
 * Collects the utm_ query parameters from a payload's link into a Bundle when the object is
 * constructed. A null link, or one that is not hierarchical such as mailto:, leaves the Bundle
 * empty.
 */
package app.linkdata;

import android.net.Uri;
import android.os.Bundle;

/**
 * The campaign (utm_*) parameters carried by the deep link of a payload.
 */
public class LinkParameters {
    private final Bundle utmParameters = new Bundle();

    public LinkParameters(LinkPayload payload) {
        String link = payload.getLink();
        if (link == null) {
            return;
        }
        Uri uri = Uri.parse(link);
        if (!uri.isHierarchical()) {
            return;
        }
        for (String name : uri.getQueryParameterNames()) {
            // The prefix match is case-sensitive, so utm_source is kept and UTM_SOURCE is not. For
            // a repeated name, getQueryParameter keeps only the first value.
            if (name.startsWith("utm_")) {
                utmParameters.putString(name, uri.getQueryParameter(name));
            }
        }
    }

    public Bundle getUtmParameters() {
        return utmParameters;
    }
}
