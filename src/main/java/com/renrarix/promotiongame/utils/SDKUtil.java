/*
 * Turns a string map into JSON object text, escaping quotes inside keys and values.
 */
package com.renrarix.promotiongame.utils;

import org.json.JSONObject;

import java.util.Map;

public class SDKUtil {
    public static String mapToJson(Map<String, String> map) {
        return new JSONObject(map).toString();
    }
}
