// Ad SDK stand-in (not rebuilt): placement counters (bookkeeping).
package com.anythink.core.a;

public class b {
    public static b a() {
        return new b();
    }

    public static void a(String placementId) {
    }

    public void a(String placementId, String unitGroupId) {
    }
}
