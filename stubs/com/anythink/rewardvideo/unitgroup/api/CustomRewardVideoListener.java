// Ad SDK stand-in (not rebuilt): what a reward-video adapter tells of its load.
package com.anythink.rewardvideo.unitgroup.api;

import com.anythink.core.api.AdError;

public interface CustomRewardVideoListener {
    void onRewardedVideoAdDataLoaded(CustomRewardVideoAdapter adapter);

    void onRewardedVideoAdLoaded(CustomRewardVideoAdapter adapter);

    void onRewardedVideoAdFailed(CustomRewardVideoAdapter adapter, AdError adError);
}
