/*
 * Starts a rewarded video load for one unit group and maps its outcome back onto the superclass.
 * a(Context, long, adapter) casts the context to Activity and the adapter to
 * CustomRewardVideoAdapter. It builds a config from b_3.D() and the adapter's unit group info,
 * then hands these, with the mediation setting e, to a.a.a.a. The listener sends the data-loaded,
 * loaded and failed events back to the inherited a overloads, each with the original start time.
 */
package com.anythink.rewardvideo.a;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATMediationSetting;
import com.anythink.core.api.AdError;
import com.anythink.core.b.e_2;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoListener;

public final class b extends e_2 {
    /**
     * Mediation setting passed to every load; it stays null until setMediationSetting runs.
     */
    ATMediationSetting e;

    public b(long millisInFuture, long countDownInterval, com.anythink.core.c.c.b unitGroupInfo, com.anythink.core.b.c.b trackingInfo) {
        super(millisInFuture, countDownInterval, unitGroupInfo, trackingInfo);
    }
    private void setMediationSetting(ATMediationSetting mediationSetting) {
        this.e = mediationSetting;
    }


    @Override
    protected final void a(final Context context, final long startTime, final com.anythink.core.b.a.b baseAdapter) {
        // Taken before the casts, so the loaded callback gets the application context rather than
        // the activity.
        final Context applicationContext = context.getApplicationContext();
        // With no b_3, the config is built from an empty string.
        String configValue = b_3 != null ? b_3.D() : "";

        // The caller must pass an Activity and a CustomRewardVideoAdapter, or these casts throw
        // ClassCastException.
        Activity activity = (Activity) context;
        CustomRewardVideoAdapter customRewardVideoAdapter = (CustomRewardVideoAdapter) baseAdapter;

        com.anythink.rewardvideo.a.a.a.a(activity, customRewardVideoAdapter, com.anythink.core.c.c.a(configValue, baseAdapter.getmUnitgroupInfo(), ""), this.e, new CustomRewardVideoListener() {

            @Override
            public final void onRewardedVideoAdDataLoaded(CustomRewardVideoAdapter loadedAdapter) {
                b.a(startTime, baseAdapter);
            }

            @Override
            public final void onRewardedVideoAdLoaded(CustomRewardVideoAdapter loadedAdapter) {
                b.this.a(applicationContext, startTime, baseAdapter, null);
            }

            @Override
            public final void onRewardedVideoAdFailed(CustomRewardVideoAdapter failedAdapter, AdError adError) {
                b.this.a(startTime, baseAdapter, adError);
            }
        });
    }

    /**
     * The body is empty, so each tick does nothing here.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
