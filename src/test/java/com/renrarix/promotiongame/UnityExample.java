/*
 * Replays one session of the calls Unity's scripts make and prints each intent started for QQ and
 * WeChat, then every line Unity got, for reading rather than checking.
 */
package com.renrarix.promotiongame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android starts SDKMainActivity, this does what Unity's scripts do, and it prints what
 * each call started for QQ and WeChat, then what Unity received.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void run() throws Exception {
        SDKMainActivity activity = Robolectric.buildActivity(SDKMainActivity.class).setup().get();
        activity.login("qq");
        Intent qqLogin = started("login qq");
        // An OK result carrying a response extra plays QQ's login reply.
        shadowOf(activity).receiveResult(qqLogin, Activity.RESULT_OK,
                new Intent().putExtra("response", "{\"openid\":\"OPENID\",\"access_token\":\"TOKEN\"}"));
        activity.login("wx");
        started("login wx");
        SDKMainActivityTest.installWeChat();
        activity.wxPay(SDKMainActivityTest.PAY);
        started("wxPay");
        WXSdkHelper.ShareText(1, "hello from the game", "text share");
        started("ShareText");
        activity.aliPay("subject=coins&total_amount=1.00");
        // A fixed half-second wait for aliPay's worker thread; if it answers later, its line is
        // missing from the output.
        Thread.sleep(500);
        for (ShadowLog.LogItem line : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("Unity got: " + line.msg);
        }
    }

    /**
     * Prints the intent and then dereferences it, so a call that started nothing throws
     * NullPointerException.
     */
    private static Intent started(String call) {
        Intent sent = SDKMainActivityTest.sentToWeChat();
        System.out.println(call + " started " + sent + " " + sent.getExtras());
        return sent;
    }
}
