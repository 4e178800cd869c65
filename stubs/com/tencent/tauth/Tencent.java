// Stand-in for the QQ sign-in SDK (a sign-in service, not rebuilt): login starts QQ's login screen
// for a result, and onActivityResultData hands QQ's reply in the result Intent to the listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    public static final String ACTION_LOGIN = "com.tencent.tauth.LOGIN";
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN).putExtra("appid", appId).putExtra("scope", scope), REQUEST_LOGIN);
        return 0;
    }

    /**
     * A reply is an Intent with "response" (QQ's JSON) or "error_code" and "error_msg"; a result
     * other than RESULT_OK is a cancel. Returns false for another request code.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
        } else if (data.hasExtra("error_code")) {
            listener.onError(new UiError(data.getIntExtra("error_code", -1), data.getStringExtra("error_msg")));
        } else {
            try {
                listener.onComplete(new JSONObject(data.getStringExtra("response")));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, e.getMessage()));
            }
        }
        return true;
    }
}
