// Ad SDK stand-in (not rebuilt): one placement's load.
package com.anythink.core.b;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.b.a.b;
import com.anythink.core.c.c;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public abstract class f_2 {
    protected Context b_3;
    protected WeakReference<Context> c_3;
    protected String u;
    protected boolean j;

    public f_2(Context context) {
        b_3 = context.getApplicationContext();
        c_3 = new WeakReference<>(context);
    }

    /** Stores the placement's settings and hands the first unit group's adapter on to load. */
    protected void a(String placementId, String requestId, c settings, List<c.b> unitGroups) {
        u = placementId;
        d_2.put(placementId, settings.D());
        c.b unitGroup = unitGroups.get(0);
        unitGroup.adapter.setInfo(unitGroup, new com.anythink.core.b.c.b(requestId, unitGroup.id, settings.format));
        a(unitGroup.adapter, unitGroup, c.a(settings.D(), unitGroup, requestId));
    }

    public void a(b adapter, List ads) {
        a();
    }

    public void a(b adapter, AdError adError) {
        a(adError);
    }

    public abstract void a();

    public abstract void a(AdError adError);

    public abstract void a(b adapter, c.b unitGroupInfo, Map<String, Object> serverExtras);

    public void e() {
        j = true;
    }
}
