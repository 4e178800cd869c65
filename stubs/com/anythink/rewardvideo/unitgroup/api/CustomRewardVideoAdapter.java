// Ad SDK stand-in (not rebuilt): a reward-video network adapter, handed in by whoever sets the SDK up.
package com.anythink.rewardvideo.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATMediationSetting;

import java.util.Map;

public abstract class CustomRewardVideoAdapter extends com.anythink.core.b.a.b {
    public abstract void loadRewardVideoAd(Activity activity, Map<String, Object> serverExtras, ATMediationSetting mediationSetting, CustomRewardVideoListener listener);
}
