// Ad SDK stand-in (not rebuilt): event counters (bookkeeping).
package com.anythink.core.b.f;

import android.content.Context;

import com.anythink.core.b.c.b;

public class a {
    public static a a(Context context) {
        return new a();
    }

    public void a(int event, b trackingInfo, long time) {
    }

    public void a(int event, b trackingInfo) {
    }
}
