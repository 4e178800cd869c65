// Ad SDK stand-in (not rebuilt): the settings stored for each placement that has started a load.
package com.anythink.core.b;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    private static final Map<String, d_2> placements = new HashMap<>();
    private final String settings;

    private d_2(String settings) {
        this.settings = settings;
    }

    static void put(String placementId, String settings) {
        placements.put(placementId, new d_2(settings));
    }

    public static d_2 a(String placementId) {
        return placements.get(placementId);
    }

    public String a() {
        return settings;
    }
}
