/*
 * Unity host activity that connects the game to the QQ, WeChat and Alipay SDKs. onCreate records
 * the static instance, then sets up QQ login and WXSdkHelper. The public methods that take a
 * string start login or payment. sendToListener returns results by JSON-encoding a map with a
 * function key and sending it to SDKJavaCallUnity on the object named by MyGameConst.unityObjName.
 */
package com.renrarix.promotiongame;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.renrarix.promotiongame.alipay.MyAliPay;
import com.renrarix.promotiongame.qqlogin.MyQQLogin;
import com.renrarix.promotiongame.utils.SDKEventType;
import com.renrarix.promotiongame.utils.SDKUtil;
import com.tencent.tauth.Tencent;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKMainActivity extends com.unity3d.player.UnityPlayerActivity {
    private static SDKMainActivity instance;

    public static SDKMainActivity getInstance() {
        // Returns null until onCreate has run.
        return instance;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the SDK setup below.
        instance = this;
        MyQQLogin.getInstance().initQQLogin();
        // 初始化微信的sdk
        WXSdkHelper.Init(this);
    }

    public static void sendToListener(SDKEventType event, HashMap<String, String> map) {
        map.put("function", event.name());
        // Adds the event name under "function", replacing any such key in the caller's own map,
        // then sends the map as JSON.
        UnityPlayer.UnitySendMessage(MyGameConst.unityObjName, "SDKJavaCallUnity", SDKUtil.mapToJson(map));
    }

    public static void sendToListenerOnlyResult(SDKEventType event, String result) {
        // For example, event X with result "ok" reaches Unity as a JSON object holding result "ok"
        // and function "X".
        HashMap<String, String> map = new HashMap<>();
        map.put("result", result);
        sendToListener(event, map);
    }

    public void init(String o) {
    }

    public void login(String str) {
        // Only "qq" and "wx" do anything; other values are ignored, and null throws
        // NullPointerException.
        if (str.equals("qq")) {
            MyQQLogin.getInstance().login("");
        } else if (str.equals("wx")) {
            WXSdkHelper.ReqLogin();
        }
    }

    public void aliPay(String str) {
        MyAliPay.Pay(str);
    }

    public void wxPay(String info) {
        try {

            JSONObject payInfoObj = new JSONObject(info);
            // A reply with a retcode key is dropped without any message.
            if (!payInfoObj.has("retcode")) {
                String appId = payInfoObj.getString("appid");
                String partnerId = payInfoObj.getString("partnerid");
                String prepayId = payInfoObj.getString("prepayid");
                String nonceStr = payInfoObj.getString("noncestr");
                String timeStamp = payInfoObj.getString("timestamp");
                String packageValue = payInfoObj.getString("packageValue");
                String sign = payInfoObj.getString("sign");
                // Pay takes no app id; it sets MyGameConst.WXAPPID itself.
                WXSdkHelper.Pay(partnerId, prepayId, packageValue, nonceStr, timeStamp, sign);
            }
        } catch (JSONException e) {
            // Only JSONException is caught, which covers bad JSON and missing keys.
            Toast.makeText(UnityPlayer.currentActivity, "异常：" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Lets the Tencent SDK deliver QQ login results to MyQQLogin's loginListener before the
        // normal handling.
        Tencent.onActivityResultData(requestCode, responseCode, intent, MyQQLogin.getInstance().loginListener);
        super.onActivityResult(requestCode, responseCode, intent);
    }
}
