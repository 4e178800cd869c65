/*
 * Static wrapper around one IWXAPI for WeChat login, payment and sharing. Init must run first: it
 * stores the activity, creates the API for WXAPPID and registers it. Every other method except
 * RegistWXApi uses m_wxApi without a null check. The share methods wrap text, an image or a web
 * page in a WXMediaMessage and send it to the timeline when scene is 0, otherwise to a chat
 * session.
 */
package com.renrarix.promotiongame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WXSdkHelper {
    /**
     * Read only by Init, which uses it to create the API.
     */
    private static Activity s_mainActivity;
    private static IWXAPI m_wxApi;

    public static void Init(Activity mainActivity) {
        s_mainActivity = mainActivity;
        m_wxApi = WXAPIFactory.createWXAPI(s_mainActivity, MyGameConst.WXAPPID, false);
        RegistWXApi();
    }

    public static boolean IsWXAppInstalled() {
        return m_wxApi.isWXAppInstalled();
    }
    /**
     * Does nothing before Init, unlike the other methods, which throw NullPointerException in that
     * case.
     */
    public static void RegistWXApi() {
        if (m_wxApi == null) {
            return;
        }
        m_wxApi.registerApp(MyGameConst.WXAPPID);
    }

    public static void ReqLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "SESSION_SCOPE_SNSAPI_USERINFO";
        m_wxApi.sendReq(req);
    }

    public static void Pay(String partnerId, String prepayId, String packageValue, String noncestr, String timestamp, String sign) {
        PayReq req = new PayReq();
        // The app id always comes from WXAPPID, never from the caller.
        req.appId = MyGameConst.WXAPPID;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.packageValue = packageValue;
        req.sign = sign;
        m_wxApi.sendReq(req);
    }

    public static void ShareText(int scene, String text, String description) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "your_transaction";
        req.message = msg;
        // Scene 0 posts to the timeline; any other value, including a negative one, sends to a
        // chat session.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        m_wxApi.sendReq(req);
    }

    public static void SharePic(int scene, String title, String description, byte[] buffer) {
        // decodeByteArray returns null for bytes it cannot decode, and bmp is used below without a
        // check, so bad or null input throws NullPointerException.
        Bitmap bmp = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);

        WXImageObject imgObj = new WXImageObject(bmp);

        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.title = title;
        msg.description = description;

        // The longer side becomes 128 and the aspect ratio is kept, so 512x256 becomes 128x64.
        int THUMB_SIZE = 128;
        // Worked cases: 300x100 gives 128x42 because the cast truncates 42.67, and 200x200 gives
        // 128x128 because neither side is strictly longer.
        if (bmp.getWidth() > THUMB_SIZE || bmp.getHeight() > THUMB_SIZE) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, (bmp.getWidth() < bmp.getHeight() ? (int) ((float) THUMB_SIZE * bmp.getWidth() / bmp.getHeight()) : THUMB_SIZE), (bmp.getWidth() > bmp.getHeight() ? (int) ((float) THUMB_SIZE * bmp.getHeight() / bmp.getWidth()) : THUMB_SIZE), true);
            msg.thumbData = BitmapToBytes(thumbBmp);
        } else {
            // Images no larger than 128 on both sides reuse the original bytes, unchanged, as the
            // thumbnail.
            msg.thumbData = buffer;
        }
        // Recycled only after the thumbnail has been derived from it.
        bmp.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "your_transaction";
        req.message = msg;
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        m_wxApi.sendReq(req);
    }

    public static void ShareUrl(int scene, String url, String title, String description, byte[] buffer) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webPage);

        msg.title = title;
        // Unlike SharePic, the thumbnail bytes are sent as given, with no resizing.
        msg.thumbData = buffer;
        msg.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "your_transaction";
        req.message = msg;
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        m_wxApi.sendReq(req);
    }

    private static byte[] BitmapToBytes(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Always JPEG at quality 100, whatever the source format, so any transparency is lost.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);

        return output.toByteArray();
    }
}
