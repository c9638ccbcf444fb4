/*
 * Handles a Facebook banner load started by AdManager.showFacebookBanner: on success the banner
 * replaces everything in the layout and the layout is shown. On error the layout is hidden and, if
 * bannerPending is still set, an AdMob banner is requested once with the stored AdMob id.
 */
package app.quiz.ui;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

public class FbBannerListener implements AdListener {
    public final AdManager adManager;
    public final RelativeLayout layout;
    public final boolean tall;
    public final AdView adView;

    public FbBannerListener(AdManager adManager, RelativeLayout layout, boolean tall, AdView adView){

        this.adManager = adManager;
        this.layout = layout;
        this.tall = tall;
        this.adView = adView;
    }
    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        //clear all views
        layout.removeAllViews();

        layout.setVisibility(View.VISIBLE);

        //add new banner
        layout.addView(adView);

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("ad", "facebook banner fail");
        //Hide the placeholder because the Facebook ad failed
        layout.setVisibility(View.GONE);

        // The flag is cleared whichever way this check goes, so an AdMob fallback that also fails
        // does not lead to another Facebook attempt.
        if (adManager.bannerPending) {
            adManager.showAdMobBanner(layout, adManager.adMobBannerId, tall);
        }

        //fall back to AdMob only once
        adManager.bannerPending = false;


    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
