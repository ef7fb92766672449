package app.dynamiclinks;

import android.net.Uri;

import androidx.annotation.VisibleForTesting;

import app.linkdata.LinkParameters;
import app.linkdata.LinkPayload;
import com.google.android.gms.common.util.DefaultClock;

/**
 * Dynamic link data attached to an intent. Use {@link DynamicLinks#getDynamicLink(Intent)} to
 * retrieve it for a given intent.
 */
public class PendingDynamicLinkData {
    /**
     * PendingDynamicLinkData constructor.
     */
    @VisibleForTesting
    public PendingDynamicLinkData(LinkPayload dynamicLinkProto) {
        // A null payload gives an object whose getLink always returns null.
        if (dynamicLinkProto == null) {
            this.rawData = null;
            this.linkData = null;
            return;
        }

        // The current time is written into the caller's payload itself, so a zero timestamp is
        // replaced for every holder of that object.
        if (dynamicLinkProto.getTimestamp() == 0) {
            // Use the current time when no timestamp is set.
            dynamicLinkProto.setTimestamp(DefaultClock.getInstance().currentTimeMillis());
        }

        this.rawData = dynamicLinkProto;
        this.linkData = new LinkParameters(dynamicLinkProto);
    }

    private final LinkParameters linkData;
    private final LinkPayload rawData;

    /** Returns link attached to this dynamic link. */
    public Uri getLink() {
        if (rawData == null) {
            return null;
        }

        final String linkUri = rawData.getLink();
        // A missing link gives null, not an empty Uri.
        return linkUri != null ? Uri.parse(linkUri) : null;
    }

}
