/*
 * Hands an order string to Alipay's PayTask.payV2 on a new thread and sends the map it returns,
 * copied into a HashMap, to SDKMainActivity's listener as an AliPayResult event; Pay returns at
 * once, before any result.
 */
package com.renrarix.promotiongame.alipay;

import com.alipay.sdk.app.PayTask;
import com.renrarix.promotiongame.SDKMainActivity;
import com.renrarix.promotiongame.utils.SDKEventType;

import java.util.HashMap;

public class MyAliPay {
    /**
     * payV2 blocks until Alipay answers, so it runs on a worker thread.
     */
    public static void Pay(final String order) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(SDKMainActivity.getInstance());
                SDKMainActivity.sendToListener(SDKEventType.AliPayResult, new HashMap<>(payTask.payV2(order, true)));
            }
        }).start();
    }
}
