// Ad SDK stand-in (not rebuilt): makes a show id.
package com.anythink.core.b.g;

public class f {
    public static String a(String requestId, String unitGroupId, long time) {
        return requestId + "_" + unitGroupId + "_" + time;
    }
}
