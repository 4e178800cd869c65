/*
 * Checks SDKMainActivity, MyWeChat and WXSdkHelper under Robolectric by making the calls Unity's
 * scripts make and reading what Android saw. Requests to QQ and WeChat come back as started
 * intents and broadcasts, messages to Unity as log lines under tag Unity split into object, method
 * and message, and user-facing errors as toasts. Each test starts a new activity; installWeChat
 * adds a WeChat package only where pay requests must be taken, so the other tests run with no
 * WeChat installed.
 */
package com.renrarix.promotiongame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.renrarix.promotiongame.qqlogin.MyQQLogin;
import com.renrarix.promotiongame.utils.SDKEventType;
import com.renrarix.promotiongame.utils.SDKUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

/** Jobs 1 to 8: each call is made as Unity's scripts make it, on the activity Android starts. */
@RunWith(RobolectricTestRunner.class)
public class SDKMainActivityTest {
    /**
     * A complete pay reply: partnerid, prepayid, package value and sign are expected in the
     * PayReq, but the app id differs, WXAPPID from wxPay and the reply's A from MyWeChat.
     */
    static final String PAY = "{\"appid\":\"A\",\"partnerid\":\"P\",\"prepayid\":\"PP\",\"noncestr\":\"N\","
            + "\"timestamp\":\"1\",\"packageValue\":\"Sign=WXPay\",\"sign\":\"S\"}";
    private SDKMainActivity activity;

    @Before
    public void start() {
        // setup() runs create, start and resume, so the activity's QQ and WeChat set-up is done
        // before each test.
        activity = Robolectric.buildActivity(SDKMainActivity.class).setup().get();
    }

    /** The last line Unity got, as object, method and message. */
    static String[] unity() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        // Null while Unity has got nothing, which the Alipay poll relies on; the split limit of 3
        // keeps spaces inside the JSON message.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg.split(" ", 3);
    }

    static Intent sentToWeChat() {
        // Takes the next intent started on the application out of the queue, so each call consumes
        // one; null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A WeChat package that takes pay requests, as PROJECT.md describes. */
    static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.pay.PayEntry");
        // Lasts for the current test only, since Robolectric gives each test a fresh application.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void startKeepsTheActivityAndSetsUpQQAndWeChat() {
        // onCreate is expected to keep the activity in both places, create the Tencent object and
        // send, as its first broadcast, WeChat's app registration for WXAPPID.
        assertSame(activity, SDKMainActivity.getInstance());
        assertSame(activity, UnityPlayer.currentActivity);
        assertNotNull(MyQQLogin.mTencent);
        Intent register = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("weixin://registerapp?appid=" + MyGameConst.WXAPPID, register.getStringExtra("_mmessage_content"));
    }

    @Test
    public void qqLoginReplyReachesUnity() throws Exception {
        activity.login("qq");
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MyGameConst.QQAPPID, login.intent.getStringExtra("appid"));
        // Handing the login intent back as an OK result with a response extra plays QQ's reply;
        // its fields must reach Unity next to function QQLoginResult.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK,
                new Intent().putExtra("response", "{\"openid\":\"O1\",\"access_token\":\"T1\"}"));
        assertEquals("MyActivitySdkHelper", unity()[0]);
        assertEquals("SDKJavaCallUnity", unity()[1]);
        JSONObject reply = new JSONObject(unity()[2]);
        assertEquals("QQLoginResult", reply.getString("function"));
        assertEquals("O1", reply.getString("openid"));
        assertEquals("T1", reply.getString("access_token"));

        activity.login("qq");
        // A cancelled result must give result "cancel", and an error code and message pair must
        // give "error:" followed by both.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("cancel", new JSONObject(unity()[2]).getString("result"));
        activity.login("qq");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("error_code", -6).putExtra("error_msg", "bad"));
        assertEquals("error:-6 bad", new JSONObject(unity()[2]).getString("result"));

        // Clears earlier logins' intents so the null check sees only what login("other") starts,
        // which must be nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        activity.login("other");
        assertNull(sentToWeChat());
    }

    @Test
    public void wxLoginSendsAnAuthRequest() {
        activity.login("wx");
        assertEquals("snsapi_userinfo", new SendAuth.Req(sentToWeChat().getExtras()).scope);
    }

    @Test
    public void aliPayResultReachesUnityFromTheWorker() throws Exception {
        // The result arrives on aliPay's worker thread, so this polls up to 100 times 50 ms, about
        // 5 s; the PayTask used here answers every order with resultStatus 4000.
        activity.aliPay("order=1");
        for (int i = 0; i < 100 && unity() == null; i++) {
            Thread.sleep(50);
        }
        JSONObject result = new JSONObject(unity()[2]);
        assertEquals("AliPayResult", result.getString("function"));
        assertEquals("4000", result.getString("resultStatus"));
    }

    @Test
    public void wxPaySendsOnlyAFullReply() {
        installWeChat();
        activity.wxPay(PAY);
        PayReq pay = new PayReq();
        pay.fromBundle(sentToWeChat().getExtras());
        assertEquals(MyGameConst.WXAPPID, pay.appId);
        assertEquals("P", pay.partnerId);
        assertEquals("PP", pay.prepayId);
        assertEquals("Sign=WXPay", pay.packageValue);
        assertEquals("S", pay.sign);

        // A reply with retcode is dropped without an intent or a toast.
        activity.wxPay("{\"retcode\":-1,\"retmsg\":\"bad\"}");
        assertNull(sentToWeChat());
        assertNull(ShadowToast.getLatestToast());
        activity.wxPay("{\"appid\":\"A\"}");
        assertNull(sentToWeChat());
        // A reply missing partnerid sends nothing and shows a toast with the JSONException text
        // that getString raises for the missing key.
        assertEquals("异常：No value for partnerid", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsToTheChosenScene() {
        // Sharing is expected to send its intent even though no WeChat is installed.
        assertFalse(WXSdkHelper.IsWXAppInstalled());
        WXSdkHelper.ShareText(0, "hello", "d");
        SendMessageToWX.Req text = new SendMessageToWX.Req(sentToWeChat().getExtras());
        // Scene 0 maps to WXSceneTimeline here and 1 to WXSceneSession below.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, text.scene);
        assertEquals("hello", ((WXTextObject) text.message.mediaObject).text);

        byte[] small = png(100, 50);
        WXSdkHelper.ShareUrl(1, "https://example.com/", "t", "d", small);
        SendMessageToWX.Req url = new SendMessageToWX.Req(sentToWeChat().getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, url.scene);
        assertEquals("https://example.com/", ((WXWebpageObject) url.message.mediaObject).webpageUrl);

        WXSdkHelper.SharePic(1, "t", "d", png(512, 256));
        byte[] thumb = new SendMessageToWX.Req(sentToWeChat().getExtras()).message.thumbData;
        Bitmap scaled = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
        // A 512×256 picture gives a 128×64 thumbnail, a quarter each way with its 2:1 shape kept.
        assertEquals(128, scaled.getWidth());
        assertEquals(64, scaled.getHeight());

        WXSdkHelper.SharePic(1, "t", "d", small);
        // A 100×50 picture's bytes are used as the thumbnail unchanged.
        assertArrayEquals(small, new SendMessageToWX.Req(sentToWeChat().getExtras()).message.thumbData);
    }

    @Test
    public void myWeChatPaysWithToastsAndLogsToUnity() {
        MyWeChat weChat = MyWeChat.getInstance();
        weChat.initWeChat();
        // An empty reply and a reply with retcode each end in a toast and send no intent.
        weChat.weChatPay("");
        assertEquals("服务器请求错误", ShadowToast.getTextOfLatestToast());
        weChat.weChatPay("{\"retcode\":-1,\"retmsg\":\"bad\"}");
        assertEquals("返回错误bad", ShadowToast.getTextOfLatestToast());
        assertNull(sentToWeChat());

        installWeChat();
        weChat.weChatPay(PAY);
        PayReq pay = new PayReq();
        pay.fromBundle(sentToWeChat().getExtras());
        assertEquals("A", pay.appId);
        // After the pay request, a status line goes to Unity's AppRoot object.
        assertEquals("AppRoot", unity()[0]);
        assertEquals("微信调起支付:true|安装微信:true", unity()[2]);

        weChat.login();
        assertEquals("skit_wx_login", new SendAuth.Req(sentToWeChat().getExtras()).state);
    }

    @Test
    public void sendToListenerOverwritesFunction() throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put("function", "mine");
        map.put("quote", "a\"b");
        // The event name must replace the caller's function entry in the same map, so mapToJson of
        // that map afterwards equals the message; the quote survives escaping.
        SDKMainActivity.sendToListener(SDKEventType.AliPayResult, map);
        assertEquals(SDKUtil.mapToJson(map), unity()[2]);
        JSONObject json = new JSONObject(unity()[2]);
        assertEquals("AliPayResult", json.getString("function"));
        assertEquals("a\"b", json.getString("quote"));
    }

    static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG ignores the quality argument, so 100 does not change the bytes.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
