/*
 * Shared Facebook interstitial listener of AdManager; only onError acts, loading AdMob for the
 * placement that showInterstitial saved.
 */
package app.quiz.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FbInterstitialListener implements InterstitialAdListener{
    public final AdManager adManager;

    public FbInterstitialListener(AdManager adManager){
        this.adManager = adManager;

    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The AdMob ad is only loaded here; showInterstitialIfLoaded shows it later.
        adManager.loadAdMobInterstitial(adManager.placement);

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
