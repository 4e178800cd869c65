// Ad SDK stand-in (not rebuilt): what a splash adapter tells of its ad.
package com.anythink.splashad.unitgroup.api;

import com.anythink.core.api.AdError;

public interface CustomSplashListener {
    void onSplashAdLoaded(CustomSplashAdapter adapter);

    void onSplashAdFailed(CustomSplashAdapter adapter, AdError adError);

    void onSplashAdShow(CustomSplashAdapter adapter);

    void onSplashAdClicked(CustomSplashAdapter adapter);

    void onSplashAdDismiss(CustomSplashAdapter adapter);
}
