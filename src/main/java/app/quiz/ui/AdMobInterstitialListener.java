/*
 * Listener attached to each AdMob interstitial; every callback is empty, so AdManager learns of a
 * load only by checking isLoaded.
 */
package app.quiz.ui;

import com.google.android.gms.ads.AdListener;

public class AdMobInterstitialListener extends AdListener {
    public AdMobInterstitialListener(AdManager adManager){

    }
    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

}
