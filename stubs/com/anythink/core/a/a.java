// Ad SDK stand-in (not rebuilt): show counters (bookkeeping).
package com.anythink.core.a;

import android.content.Context;

public class a {
    public static a a(Context context) {
        return new a();
    }

    public void a(int format, String placementId, String unitGroupId) {
    }
}
