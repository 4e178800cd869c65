/*
 * Wraps QQ login from the Tencent SDK: initQQLogin builds the shared Tencent object for the
 * activity that SDKMainActivity.getInstance returns, and login starts QQ's login with
 * loginListener as its callback. Each outcome becomes one QQLoginResult event for SDKMainActivity:
 * the reply's fields as a map on success, or a single result string on error or cancel.
 */
package com.renrarix.promotiongame.qqlogin;

import com.renrarix.promotiongame.MyGameConst;
import com.renrarix.promotiongame.SDKMainActivity;
import com.renrarix.promotiongame.utils.SDKEventType;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Lazily created singleton that holds the QQ SDK instance. initQQLogin must run before login.
 */
public class MyQQLogin {
    private static MyQQLogin mInstance;
    public static Tencent mTencent;

    public static MyQQLogin getInstance() {
        if (mInstance == null) {
            synchronized (MyQQLogin.class) {
                // Checked again under the lock so that two threads which both saw null create only
                // one instance.
                if (mInstance == null) {
                    mInstance = new MyQQLogin();
                }
            }
        }
        return mInstance;
    }

    public void initQQLogin() {
        mTencent = Tencent.createInstance(MyGameConst.QQAPPID, SDKMainActivity.getInstance(), MyGameConst.APP_AUTHORITIES);
    }

    public void login(String scope) {
        mTencent.login(SDKMainActivity.getInstance(), scope, loginListener);
    }

    /**
     * QQ's reply goes to Unity field by field; an error or a cancel goes as a result only.
     */
    public IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            JSONObject reply = (JSONObject) response;
            HashMap<String, String> map = new HashMap<>();
            for (Iterator<String> keys = reply.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString turns every value into text, so numbers and nested JSON arrive as
                // strings; {"openid":"O1","access_token":"T1"} gives openid=O1 and
                // access_token=T1.
                map.put(key, reply.optString(key));
            }
            SDKMainActivity.sendToListener(SDKEventType.QQLoginResult, map);
        }

        @Override
        public void onError(UiError error) {
            // Code -6 with message bad gives "error:-6 bad".
            SDKMainActivity.sendToListenerOnlyResult(SDKEventType.QQLoginResult, "error:" + error.errorCode + " " + error.errorMessage);
        }

        @Override
        public void onCancel() {
            SDKMainActivity.sendToListenerOnlyResult(SDKEventType.QQLoginResult, "cancel");
        }
    };
}
