/*
 * Handles an AdMob banner load started by AdManager.showAdMobBanner: a loaded banner replaces the
 * layout's contents, and a failure hides the layout and tries a Facebook banner once if
 * bannerPending is still set.
 */
package app.quiz.ui;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class AdMobBannerListener extends AdListener {
    public final AdManager adManager;
    public final RelativeLayout layout;
    public final AdView adView;
    public final boolean tall;

    public AdMobBannerListener(AdManager adManager, RelativeLayout layout, AdView adView, boolean tall){
        super();
        this.adManager = adManager;
        this.layout = layout;
        this.adView = adView;
        this.tall = tall;
    }
    /**
     * Removing the existing children first keeps one banner in the layout when a fallback or
     * repeated load adds another.
     */
    @Override
    public void onAdLoaded() {
        //clear all views
        layout.removeAllViews();

        layout.setVisibility(View.VISIBLE);

        //add new banner
        layout.addView(adView);

    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.d("ad", "admob banner fail");
        //Hide the placeholder because the AdMob ad failed
        layout.setVisibility(View.GONE);
        // The flag is cleared after this check, so if the Facebook fallback also fails, its
        // listener sees false and stops.
        if (adManager.bannerPending) {
            adManager.showFacebookBanner(layout,adManager.fbBannerId, tall);
        }

        //fall back to Facebook only once
        adManager.bannerPending = false;
    }
}
