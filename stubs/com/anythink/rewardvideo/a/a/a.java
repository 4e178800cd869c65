// Ad SDK stand-in (not rebuilt): starts a reward-video adapter's load.
package com.anythink.rewardvideo.a.a;

import android.app.Activity;

import com.anythink.core.api.ATMediationSetting;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoListener;

import java.util.Map;

public class a {
    public static void a(Activity activity, CustomRewardVideoAdapter adapter, Map<String, Object> serverExtras, ATMediationSetting mediationSetting, CustomRewardVideoListener listener) {
        adapter.loadRewardVideoAd(activity, serverExtras, mediationSetting, listener);
    }
}
