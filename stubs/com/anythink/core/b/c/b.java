// Ad SDK stand-in (not rebuilt): the tracking record of one unit group's ad in one request.
package com.anythink.core.b.c;

public class b {
    public String p;
    public String showId;
    private final String requestId;
    private final String unitGroupId;
    private final int format;

    public b(String requestId, String unitGroupId, int format) {
        this.requestId = requestId;
        this.unitGroupId = unitGroupId;
        this.format = format;
    }

    public void b(String showId) {
        this.showId = showId;
    }

    public String E() {
        return requestId;
    }

    public String n() {
        return unitGroupId;
    }

    public int F() {
        return format;
    }
}
