/*
 * Drives the ad SDK's splash and reward-video loaders with hand-made adapters and checks what
 * reaches the app. Splash and Reward keep the listener their load receives, so each test fires the
 * network's callbacks by hand. Events records each app-facing callback as one line, so a whole
 * sequence is compared in one assertEquals. load builds a fresh activity, container and splash
 * loader before each test and starts a splash load with one unit group, U1.
 */
package com.anythink.splashad.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationSetting;
import com.anythink.core.api.AdError;
import com.anythink.core.c.c;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoListener;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Jobs 9 and 10: the loaders run through the ad SDK stand-in with adapters handed in here. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    /** A network's splash adapter: it does what its listener is told. */
    static class Splash extends CustomSplashAdapter {
        /**
         * Null until loadSplashAd runs; every splash test assumes the call in load has set it.
         */
        CustomSplashListener listener;
        /**
         * Counts clean calls; the tests expect one, even after a repeated dismiss or after
         * splash.e().
         */
        int cleaned;

        @Override
        public void loadSplashAd(Activity activity, ViewGroup container, View skipView, Map<String, Object> serverExtras, CustomSplashListener listener) {
            this.listener = listener;
        }

        @Override
        public void clean() {
            cleaned++;
        }
    }

    /** The app's listener: each event as a line. */
    static class Events extends ArrayList<String> implements ATSplashAdListener {
        /**
         * ArrayList equality compares line by line in order, so an extra or repeated callback
         * fails the assertions.
         */
        public void onAdLoaded() { add("loaded"); }
        public void onNoAdError(AdError adError) { add("no ad: " + adError); }
        public void onAdShow(ATAdInfo adInfo) { add("show: " + adInfo); }
        public void onAdClick(ATAdInfo adInfo) { add("click: " + adInfo); }
        public void onAdDismiss(ATAdInfo adInfo) { add("dismiss: " + adInfo); }
    }

    static class Reward extends CustomRewardVideoAdapter {
        Object[] loadedWith;
        CustomRewardVideoListener listener;

        @Override
        public void loadRewardVideoAd(Activity activity, Map<String, Object> serverExtras, ATMediationSetting setting, CustomRewardVideoListener listener) {
            loadedWith = new Object[] {activity, serverExtras};
            this.listener = listener;
        }

        @Override
        public void clean() {
        }
    }

    static final Map<String, Object> EXTRAS = Collections.singletonMap("slot", "S1");
    Activity activity;
    FrameLayout container;
    /**
     * JUnit makes a new instance for each test, so the count and the event list start empty each
     * time.
     */
    Splash adapter = new Splash();
    Events events = new Events();
    b splash;

    @Before
    public void load() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        splash = new b(activity);
        splash.y = events;
        splash.a(container, new View(activity), "P1", "R1", new c("settings", 4), Collections.singletonList(new c.b("U1", adapter, EXTRAS)));
    }

    @Test
    public void splashLoadsShowsClicksAndDismissesOnce() throws Exception {
        // A loaded callback from a worker thread must not reach the app until the main looper is
        // idled.
        Thread worker = new Thread(() -> adapter.listener.onSplashAdLoaded(adapter));
        worker.start();
        worker.join();
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        adapter.listener.onSplashAdShow(adapter);
        // Flushed again so anything the show callback queued on the main looper is recorded before
        // the click.
        shadowOf(Looper.getMainLooper()).idle();
        adapter.listener.onSplashAdClicked(adapter);
        adapter.listener.onSplashAdDismiss(adapter);
        // A second dismiss and a click after dismiss must add nothing: the expected list holds one
        // of each.
        adapter.listener.onSplashAdDismiss(adapter);
        adapter.listener.onSplashAdClicked(adapter);
        String showId = adapter.getTrackingInfo().showId;
        // The show id starts with R1 and U1 joined by underscores; what follows is not checked.
        assertTrue(showId.startsWith("R1_U1_"));
        String info = "unit group U1, show " + showId;
        assertEquals(List.of("loaded", "show: " + info, "click: " + info, "dismiss: " + info), events);
        // p of the tracking record carries the string given to c in load.
        assertEquals("settings", adapter.getTrackingInfo().p);
        assertEquals(1, adapter.cleaned);
    }

    @Test
    public void splashFailureHidesTheContainerAndDropsTheListener() {
        AdError error = new AdError("4001", "no fill");
        adapter.listener.onSplashAdFailed(adapter, error);
        assertEquals(View.INVISIBLE, container.getVisibility());
        assertEquals(List.of("no ad: " + error), events);
        // y, which load set to events, must be cleared.
        assertNull(splash.y);
    }

    @Test
    public void destroyedSplashReportsNothing() {
        adapter.listener.onSplashAdLoaded(adapter);
        splash.e();
        adapter.listener.onSplashAdShow(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        adapter.listener.onSplashAdClicked(adapter);
        // Only the line from before splash.e() may remain.
        assertEquals(List.of("loaded"), events);
        assertEquals(1, adapter.cleaned);
    }

    @Test
    public void rewardVideoCallbacksReachTheBaseHandlers() {
        Reward reward = new Reward();
        com.anythink.rewardvideo.a.b load = new com.anythink.rewardvideo.a.b(10000, 1000,
                new c.b("U2", reward, EXTRAS), new com.anythink.core.b.c.b("R2", "U2", 1));
        load.start(activity, reward);
        assertSame(activity, reward.loadedWith[0]);
        assertSame(EXTRAS, reward.loadedWith[1]);
        reward.listener.onRewardedVideoAdDataLoaded(reward);
        // Strips the label, leaving "<adapter> started <time>", e.g. "Reward@1f started 42", which
        // the later lines must repeat.
        String started = lastLine().substring("data loaded: ".length());
        assertTrue(started.startsWith(reward + " started "));
        reward.listener.onRewardedVideoAdLoaded(reward);
        // The context logged is the application, not the activity passed to start.
        assertEquals("loaded: " + started + " in " + activity.getApplication(), lastLine());
        reward.listener.onRewardedVideoAdFailed(reward, new AdError("4001", "no fill"));
        assertEquals("failed: " + started + " 4001: no fill", lastLine());
        load.onTick(500);
        // A tick adds no log line: the three lines are data loaded, loaded and failed.
        assertEquals(3, ShadowLog.getLogsForTag("anythink").size());
        load.onFinish();
        // The countdown's end reports a failure whose error reads "timeout: the load took too
        // long".
        assertEquals("failed: " + started + " timeout: the load took too long", lastLine());
    }

    static String lastLine() {
        // Throws IndexOutOfBoundsException when nothing has been logged under the tag.
        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("anythink");
        return lines.get(lines.size() - 1).msg;
    }
}
