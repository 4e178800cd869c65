// Ad SDK stand-in (not rebuilt): what a listener is told of the ad that an adapter serves.
package com.anythink.core.api;

import com.anythink.core.b.c.b;

public class ATAdInfo {
    public String unitGroupId;
    public String showId;

    /** Null-safe: no adapter or no tracking record gives empty info. */
    public static ATAdInfo fromAdapter(com.anythink.core.b.a.b adapter) {
        ATAdInfo info = new ATAdInfo();
        b trackingInfo = adapter != null ? adapter.getTrackingInfo() : null;
        if (trackingInfo != null) {
            info.unitGroupId = trackingInfo.n();
            info.showId = trackingInfo.showId;
        }
        return info;
    }

    @Override
    public String toString() {
        return "unit group " + unitGroupId + ", show " + showId;
    }
}
