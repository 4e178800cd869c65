// Ad SDK stand-in (not rebuilt): starts a splash adapter's load.
package com.anythink.splashad.a.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashListener;

import java.util.Map;

public class a {
    public static void a(Activity activity, ViewGroup container, View skipView, CustomSplashAdapter adapter, Map<String, Object> serverExtras, CustomSplashListener listener) {
        adapter.loadSplashAd(activity, container, skipView, serverExtras, listener);
    }
}
