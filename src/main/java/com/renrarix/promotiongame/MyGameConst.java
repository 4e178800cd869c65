package com.renrarix.promotiongame;

public class MyGameConst {
    public static final String APPID_AliPay = "YOUR_ALIPAY_APP_ID";
    public static final String APP_AUTHORITIES = "com.renrarix.promotiongame.fileprovider";
    public static final String QQAPPID = "YOUR_QQ_APP_ID";
    public static final String RSA2_PRIVATE_AliPay = "YOUR_ALIPAY_RSA2_KEY";
    public static final String WXAPPID = "YOUR_WECHAT_APP_ID";
    /**
     * This is the same object name SDKMainActivity passes to UnitySendMessage as a literal. Keep
     * the two the same.
     */
    public static final String unityObjName = "MyActivitySdkHelper";
}
