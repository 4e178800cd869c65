// Ad SDK stand-in (not rebuilt): posts a task to the main thread.
package com.anythink.core.b.g.a;

import android.os.Handler;
import android.os.Looper;

public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public void a(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
