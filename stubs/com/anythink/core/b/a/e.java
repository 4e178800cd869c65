// Ad SDK stand-in (not rebuilt): runs a task on the main thread.
package com.anythink.core.b.a;

import android.os.Looper;

public class e {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    /** Runs the task now on the main thread, else posts it there. */
    public void a(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            com.anythink.core.b.g.a.a.a().a(task);
        }
    }
}
