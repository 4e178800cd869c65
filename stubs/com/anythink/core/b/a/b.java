// Ad SDK stand-in (not rebuilt): the base of a network adapter.
package com.anythink.core.b.a;

import android.util.Log;

import com.anythink.core.c.c;

public abstract class b {
    private c.b unitGroupInfo;
    private com.anythink.core.b.c.b trackingInfo;

    /** Set by the load that runs the adapter. */
    public void setInfo(c.b unitGroupInfo, com.anythink.core.b.c.b trackingInfo) {
        this.unitGroupInfo = unitGroupInfo;
        this.trackingInfo = trackingInfo;
    }

    public c.b getmUnitgroupInfo() {
        return unitGroupInfo;
    }

    public com.anythink.core.b.c.b getTrackingInfo() {
        return trackingInfo;
    }

    public void log(String action, String status, String extra) {
        Log.i("anythink", action + " " + status + " " + extra);
    }

    public abstract void clean();
}
