/*
 * Holds constants shared by the SDK glue: WXAPPID creates and registers the WeChat API and is the
 * pay request app id in WXSdkHelper, and unityObjName names the Unity object that receives
 * results.
 */
package com.renrarix.promotiongame;

public class MyGameConst {
    public static final String APPID_AliPay = "YOUR_ALIPAY_APP_ID";
    public static final String APP_AUTHORITIES = "com.renrarix.promotiongame.fileprovider";
    public static final String QQAPPID = "YOUR_QQ_APP_ID";
    public static final String RSA2_PRIVATE_AliPay = "YOUR_ALIPAY_RSA2_KEY";
    public static final String WXAPPID = "YOUR_WECHAT_APP_ID";
    /**
     * The Unity object that SDKMainActivity sends its results to.
     */
    public static final String unityObjName = "MyActivitySdkHelper";
}
