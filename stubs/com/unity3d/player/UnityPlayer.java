// Stand-in for the Unity engine's player (not rebuilt): it logs what Unity would receive.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    /** Writes one line under tag "Unity": object, method and message. */
    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("Unity", object + " " + method + " " + message);
    }
}
