/*
 * Wraps the WeChat open SDK for login and payment. getInstance lazily builds a single MyWeChat
 * with double-checked locking. initWeChat must run first: it creates the shared static wxApi for
 * WXAPPID, with SDKMainActivity's instance as context, and registers it. login and weChatPay then
 * send requests through it. weChatPay parses a JSON string of payment fields, sends a PayReq when
 * there is no retcode key, and reports progress through toasts and messages to the Unity object
 * AppRoot.
 */
package com.renrarix.promotiongame;

import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class MyWeChat {
    private static MyWeChat mInstance;
    /**
     * Shared static API; it is null until initWeChat runs, and login and weChatPay use it without
     * a check.
     */
    public static IWXAPI wxApi;

    public static MyWeChat getInstance() {
        if (mInstance == null) {
            synchronized (MyWeChat.class) {
                if (mInstance == null) {
                    mInstance = new MyWeChat();
                }
            }
        }
        return mInstance;
    }

    public void initWeChat() {
        // Uses SDKMainActivity.getInstance() as the context, so that activity's onCreate must have
        // run first.
        wxApi = WXAPIFactory.createWXAPI(SDKMainActivity.getInstance(), MyGameConst.WXAPPID, false);
        wxApi.registerApp(MyGameConst.WXAPPID);
    }

    public void login() {
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(SDKMainActivity.getInstance(), "没有安装微信", Toast.LENGTH_LONG).show();
        }

        SendAuth.Req request = new SendAuth.Req();
        request.scope = "snsapi_userinfo";
        // WeChat returns state unchanged in its response, which lets the response handler
        // recognise this login.
        request.state = "skit_wx_login";
        wxApi.sendReq(request);
    }

    public void weChatPay(final String payParams) {
        UnityPlayer.UnitySendMessage("AppRoot", "LogTestByName", "微信支付:" + payParams);
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(UnityPlayer.currentActivity, "没有安装微信", Toast.LENGTH_LONG).show();
        }
        try {
            // An empty string shows an error toast and sends nothing; a null string throws inside
            // the try and is caught below.
            if (payParams.length() > 0) {
                Log.e("get server pay params:", payParams);
                JSONObject payInfoObj = new JSONObject(payParams);
                // A retcode key marks an error reply and its retmsg is shown instead of paying;
                // for example, {"retcode":-1,"retmsg":"x"} sends no request.
                if (!payInfoObj.has("retcode")) {
                    PayReq request = new PayReq();
                    request.appId = payInfoObj.getString("appid");
                    request.partnerId = payInfoObj.getString("partnerid");
                    request.prepayId = payInfoObj.getString("prepayid");
                    request.nonceStr = payInfoObj.getString("noncestr");
                    request.timeStamp = payInfoObj.getString("timestamp");
                    request.packageValue = payInfoObj.getString("packageValue");
                    // Any missing key makes getString throw JSONException, which the catch turns
                    // into a toast, so no partial request is sent.
                    request.sign = payInfoObj.getString("sign");
                    boolean ret = wxApi.sendReq(request);
                    // The sendReq result is toasted only when WeChat is installed, but it is
                    // always logged to Unity below.
                    if (wxApi.isWXAppInstalled()) {
                        Toast.makeText(UnityPlayer.currentActivity, "调起支付:" + ret, Toast.LENGTH_LONG).show();
                    }

                    UnityPlayer.UnitySendMessage("AppRoot", "LogTestByName", "微信调起支付:" + ret + "|安装微信:" + wxApi.isWXAppInstalled());

                } else {
                    Toast.makeText(UnityPlayer.currentActivity, "返回错误" + payInfoObj.getString("retmsg"), Toast.LENGTH_LONG).show();
                }

            } else {
                Toast.makeText(UnityPlayer.currentActivity, "服务器请求错误", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(UnityPlayer.currentActivity, "异常：" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
