package com.anythink.splashad.a;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.anythink.core.c.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The ad SDK's part: a splash ad loads, shows, is clicked and dismissed; then a reward video loads.
 * Prints each splash listener event, then the SDK's log: the adapter's and the reward-video base's
 * handlers' lines.
 */
@RunWith(RobolectricTestRunner.class)
public class AdExample {
    @Test
    public void run() {
        AdLoaderTest setUp = new AdLoaderTest();
        setUp.load();
        AdLoaderTest.Splash adapter = setUp.adapter;
        adapter.listener.onSplashAdLoaded(adapter);
        adapter.listener.onSplashAdShow(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        adapter.listener.onSplashAdClicked(adapter);
        adapter.listener.onSplashAdDismiss(adapter);
        setUp.events.forEach(event -> System.out.println("splash " + event));

        AdLoaderTest.Reward reward = new AdLoaderTest.Reward();
        new com.anythink.rewardvideo.a.b(10000, 1000, new c.b("U2", reward, AdLoaderTest.EXTRAS),
                new com.anythink.core.b.c.b("R2", "U2", 1)).start(setUp.activity, reward);
        reward.listener.onRewardedVideoAdDataLoaded(reward);
        reward.listener.onRewardedVideoAdLoaded(reward);
        ShadowLog.getLogsForTag("anythink").forEach(line -> System.out.println("ad SDK log: " + line.msg));
    }
}
