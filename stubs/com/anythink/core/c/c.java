// Ad SDK stand-in (not rebuilt): a placement's settings and its unit groups.
package com.anythink.core.c;

import java.util.Map;

public class c {
    private final String settings;
    public final int format;

    public c(String settings, int format) {
        this.settings = settings;
        this.format = format;
    }

    public String D() {
        return settings;
    }

    /** The server extras that the unit group's network adapter loads with. */
    public static Map<String, Object> a(String settings, b unitGroup, String extra) {
        return unitGroup.serverExtras;
    }

    /** A unit group: one network adapter that serves the placement, with its server extras. */
    public static class b {
        public final String id;
        public final com.anythink.core.b.a.b adapter;
        public final Map<String, Object> serverExtras;

        public b(String id, com.anythink.core.b.a.b adapter, Map<String, Object> serverExtras) {
            this.id = id;
            this.adapter = adapter;
            this.serverExtras = serverExtras;
        }
    }
}
