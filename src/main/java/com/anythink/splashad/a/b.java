/*
 * Drives a splash ad from request to dismissal. a(ViewGroup, View, ...) stores the container and
 * skip view, then starts the superclass request. a(baseAdapter, unitGroupInfo, map) passes them
 * with splashListener to a.a.a.a when the adapter is a CustomSplashAdapter and c_3 holds an
 * Activity. splashListener sends loaded and failed events to the superclass, and on show and click
 * it records tracking and calls the ATSplashAdListener y, skipping both when j is set. The error
 * path and dismiss() clean the adapter, drop the views and clear y, and e() also cleans the
 * adapter and drops the views.
 */
package com.anythink.splashad.a;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.b.a.d;
import com.anythink.core.b.a.e;
import com.anythink.core.b.d_2;
import com.anythink.core.b.f.a;
import com.anythink.core.b.f_2;
import com.anythink.core.b.g.f;
import com.anythink.core.b.g.m;
import com.anythink.core.c.c;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashListener;

import java.util.List;
import java.util.Map;

public final class b extends f_2 {

    /**
     * Adapter that last reported a load; ATAdInfo for show, click and dismiss is built from it,
     * and both f() and dismiss() clean it.
     */
    private CustomSplashAdapter splashAdapter;

    /**
     * The container and skip view are kept only from the request in a(ViewGroup, ...) until
     * cleanup, which nulls both.
     */
    private ViewGroup container;

    private View skipView;

    /**
     * Publisher listener; it is set to null after a dismiss or a load error, so it receives no
     * later events.
     */
    ATSplashAdListener y;

    /**
     * Set by dismiss() on the first dismiss, so any later dismiss callback does nothing.
     */
    boolean dismissed;

    private CustomSplashListener splashListener = new CustomSplashListener() {

        @Override
        public final void onSplashAdLoaded(CustomSplashAdapter loadedAdapter) {
            b.this.splashAdapter = loadedAdapter;
            // Stored before the superclass is told, so the show and click callbacks can build
            // ATAdInfo from it.
            b.this.a(loadedAdapter, (List) null);
        }

        @Override
        public final void onSplashAdFailed(CustomSplashAdapter failedAdapter, AdError adError) {
            b.this.a(failedAdapter, adError);
        }

        @Override
        public final void onSplashAdShow(final CustomSplashAdapter shownAdapter) {
            // The show bookkeeping runs inside a Runnable handed to com.anythink.core.b.g.a.a.a(),
            // not directly in this callback.
            com.anythink.core.b.g.a.a.a().a(new Runnable() {

                @Override
                public final void run() {
                    // When j is set, a show is ignored entirely: no tracking and no onAdShow.
                    if (!b.this.j) {
                        com.anythink.core.b.c.b trackingInfo = null;
                        if (shownAdapter != null) {
                            trackingInfo = shownAdapter.getTrackingInfo();
                            // One timestamp feeds both trackingInfo.b(...) and the event record,
                            // so the two agree.
                            long currentTimeMillis = System.currentTimeMillis();
                            trackingInfo.b(f.a(trackingInfo.E(), trackingInfo.n(), currentTimeMillis));
                            m.a(b.this.b_3, trackingInfo);
                            a.a(b.this.b_3).a(4, trackingInfo, currentTimeMillis);
                            shownAdapter.log(d.e.c, d.e.f, "");
                            d_2 placementInfo = d_2.a(b.this.u);
                            // Set from d_2.a(u).a(), or an empty string when d_2.a(u) returns
                            // null.
                            trackingInfo.p = placementInfo != null ? placementInfo.a() : "";
                        }
                        // onAdShow fires after tracking is updated but before the per-placement
                        // calls below.
                        if (b.this.y != null) {
                            b.this.y.onAdShow(ATAdInfo.fromAdapter(b.this.splashAdapter));
                        }
                        if (trackingInfo != null) {
                            com.anythink.core.a.a.a(b.this.b_3).a(trackingInfo.F(), b.this.u, trackingInfo.n());
                            com.anythink.core.a.b.a();
                            com.anythink.core.a.b.a(b.this.u);
                            com.anythink.core.a.b.a().a(b.this.u, trackingInfo.n());
                        }
                    }
                }
            });
        }

        @Override
        public final void onSplashAdClicked(CustomSplashAdapter clickedAdapter) {
            // Same j guard as for a show: the click is neither tracked nor passed on.
            if (b.this.j) {
                return;
            }
            if (clickedAdapter != null) {
                a.a(b.this.b_3).a(6, clickedAdapter.getTrackingInfo());
                clickedAdapter.log(d.e.d, d.e.f, "");
            }
            if (b.this.y != null) {
                b.this.y.onAdClick(ATAdInfo.fromAdapter(b.this.splashAdapter));
            }
        }

        @Override
        public final void onSplashAdDismiss(CustomSplashAdapter dismissedAdapter) {
            b.this.dismiss();
        }
    };

    /**
     * Logs the dismiss while the tracking info is still present, then drops the views and cleans
     * the adapter, and only after that informs y and clears it.
     */
    private void dismiss() {
        if (!this.dismissed) {
            this.dismissed = true;
            if (this.splashAdapter != null && this.splashAdapter.getTrackingInfo() != null) {
                this.splashAdapter.log(d.e.e, d.e.f, "");
            }
            this.container = null;
            this.skipView = null;
            if (this.splashAdapter != null) {
                this.splashAdapter.clean();
            }
            if (this.y != null) {
                // The adapter is cleaned before this call, so the listener gets info built from a
                // cleaned adapter.
                this.y.onAdDismiss(ATAdInfo.fromAdapter(this.splashAdapter));
            }
            this.y = null;
        }
    }

    protected b(Context context) {
        super(context);
    }

    @Override
    public final void a() {
        // The loaded callback is posted through e.a() rather than called directly, and it is
        // skipped when no listener is set.
        e.a().a(new Runnable() {

            @Override
            public final void run() {
                if (b.this.y != null) {
                    b.this.y.onAdLoaded();
                }
            }
        });
    }

    @Override
    public final void a(final AdError adError) {
        e.a().a(new Runnable() {

            @Override
            public final void run() {
                // Cleanup runs before the listener is told, and y is then cleared, so a later
                // dismiss has no listener to notify.
                b.this.f();
                if (b.this.y != null) {
                    b.this.y.onNoAdError(adError);
                }
                b.this.y = null;
            }
        });
    }

    @Override
    public final void a(com.anythink.core.b.a.b baseAdapter, c.b unitGroupInfo, Map<String, Object> map) {
        // If the adapter is not a CustomSplashAdapter or c_3 does not hold an Activity, nothing is
        // passed on and this method reports nothing.
        if ((baseAdapter instanceof CustomSplashAdapter) && (this.c_3.get() instanceof Activity)) {
            com.anythink.splashad.a.a.a.a((Activity) this.c_3.get(), this.container, this.skipView, (CustomSplashAdapter) baseAdapter, map, this.splashListener);
        }
    }

    private void setAdListener(ATSplashAdListener listener) {
        this.y = listener;
    }

    protected final void a(ViewGroup container, View skipView, String placementId, String requestId, c config, List<c.b> unitGroups) {
        // Stored before the superclass request starts, since a(baseAdapter, unitGroupInfo, map)
        // passes them on to a.a.a.a.
        this.container = container;
        this.skipView = skipView;
        super.a(placementId, requestId, config, unitGroups);
    }

    protected final void f() {
        if (this.container != null) {
            // INVISIBLE hides the container but keeps its layout space.
            this.container.setVisibility(View.INVISIBLE);
        }
        if (this.splashAdapter != null) {
            this.splashAdapter.clean();
        }
        this.container = null;
        this.skipView = null;
    }

    @Override
    public final void e() {
        // Releases this object's views and adapter before the superclass's own e() runs.
        f();
        super.e();
    }
}
