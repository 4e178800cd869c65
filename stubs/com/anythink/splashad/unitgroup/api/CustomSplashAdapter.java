// Ad SDK stand-in (not rebuilt): a splash network adapter, handed in by whoever sets the SDK up.
package com.anythink.splashad.unitgroup.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public abstract class CustomSplashAdapter extends com.anythink.core.b.a.b {
    public abstract void loadSplashAd(Activity activity, ViewGroup container, View skipView, Map<String, Object> serverExtras, CustomSplashListener listener);
}
