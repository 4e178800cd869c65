// Ad SDK stand-in (not rebuilt): one adapter's load with a timeout. Its handlers log what
// they get under tag "anythink".
package com.anythink.core.b;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.core.b.a.b;
import com.anythink.core.c.c;

import java.util.List;

public abstract class e_2 extends CountDownTimer {
    protected c b_3;
    private final c.b unitGroupInfo;
    private final com.anythink.core.b.c.b trackingInfo;
    private long startTime;
    private b adapter;

    public e_2(long millisInFuture, long countDownInterval, c.b unitGroupInfo, com.anythink.core.b.c.b trackingInfo) {
        super(millisInFuture, countDownInterval);
        this.unitGroupInfo = unitGroupInfo;
        this.trackingInfo = trackingInfo;
    }

    /** Starts the countdown and the adapter's load. */
    public void start(Context context, b adapter) {
        this.adapter = adapter;
        startTime = System.currentTimeMillis();
        adapter.setInfo(unitGroupInfo, trackingInfo);
        start();
        a(context, startTime, adapter);
    }

    protected abstract void a(Context context, long startTime, b adapter);

    protected static void a(long startTime, b adapter) {
        Log.i("anythink", "data loaded: " + adapter + " started " + startTime);
    }

    protected void a(Context context, long startTime, b adapter, List ads) {
        cancel();
        Log.i("anythink", "loaded: " + adapter + " started " + startTime + " in " + context);
    }

    protected void a(long startTime, b adapter, AdError adError) {
        cancel();
        Log.i("anythink", "failed: " + adapter + " started " + startTime + " " + adError);
    }

    /** The countdown's end: the load timed out. */
    @Override
    public void onFinish() {
        a(startTime, adapter, new AdError("timeout", "the load took too long"));
    }
}
