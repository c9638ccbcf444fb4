// Stand-in for the Facebook Audience Network SDK, written for this build; not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * No ad service exists here: loadAd always answers onError with "No fill", posted to the main
 * thread. The listener is read when the posted task runs, so it may be set after loadAd.
 */
public class AdView extends View implements Ad {
    public final String placementId;
    public final AdSize adSize;
    public AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener l = listener;
                if (l != null) {
                    l.onError(AdView.this, new AdError(1001, "No fill"));
                }
            }
        });
    }
}
