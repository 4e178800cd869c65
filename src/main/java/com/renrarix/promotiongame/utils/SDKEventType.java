package com.renrarix.promotiongame.utils;

/**
 * Events sent to Unity. The name goes into the "function" key of the JSON message.
 */
public enum SDKEventType {
    QQLoginResult,
    AliPayResult
}
