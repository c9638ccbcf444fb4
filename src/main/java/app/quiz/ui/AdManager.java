/*
 * Loads and shows banner and interstitial ads from Facebook Audience Network and AdMob, and falls
 * back from one network to the other when a load fails. showBanner picks a banner network at
 * random. It records both placement ids and sets bannerPending, so the failure listener of the
 * first network can try the other one once. Interstitials always start with Facebook;
 * showInterstitial saves the AdMob placement in placement so FbInterstitialListener.onError can
 * load AdMob instead. A counter in default shared preferences limits how often interstitials
 * appear, and the showads preference turns both kinds off.
 */
package app.quiz.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.gms.ads.AdRequest;

import java.util.Random;

public class AdManager {
        /**
         * Created once per manager and reused for every Facebook interstitial, so its onError
         * always reads this manager's current placement.
         */
        public InterstitialAdListener fbInterstitialListener = new FbInterstitialListener(AdManager.this);
        public InterstitialAd fbInterstitial;
        public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
        public Context context;
        public String placement;
        /**
         * Set by showBanner; each banner failure listener falls back to the other network only
         * while it is true, then clears it, so a second failure just hides the layout.
         */
        public boolean bannerPending;
        public String fbBannerId;
        public String adMobBannerId;
        public final SharedPreferences prefs;
        public AdManager(Context context) {
            this.context = context;
            prefs = PreferenceManager.getDefaultSharedPreferences(context);


        }
        /**
         * Builds a new AdMob interstitial for the given ad unit and starts loading it, replacing
         * any earlier instance; showInterstitialIfLoaded shows it once it has loaded.
         */
        public void loadAdMobInterstitial(String placement) {
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdConfig.adMobTestDeviceId).build();
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
            adMobInterstitial.setAdUnitId(placement);
            adMobInterstitial.loadAd(adRequest);
            adMobInterstitial.setAdListener(new AdMobInterstitialListener(AdManager.this));

        }

        /**
         * tall selects the 50-high size, otherwise 90; the view only reaches the layout when
         * FbBannerListener.onAdLoaded runs.
         */
        public void showFacebookBanner(final RelativeLayout layout,String placement, final boolean tall) {

            AdInternalSettings.addTestDevice(AdConfig.fbTestDeviceId);
            final com.facebook.ads.AdSize adSize;
            if (tall) {
                adSize = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
            }
            else {
                adSize = com.facebook.ads.AdSize.BANNER_HEIGHT_90;
            }

            AdView adView = new com.facebook.ads.AdView(context, placement, adSize);
            adView.loadAd();



            adView.setAdListener(new FbBannerListener(AdManager.this, layout, tall,adView));




        }

        /**
         * With force false, only every adsInterval-th call loads an ad. With adsInterval 4, stored
         * counts 1, 2 and 3 skip and store 2, 3 and 4; the call that reads 4 loads and resets the
         * count to 1. force skips both the showads check and the counter.
         */
        public void showInterstitial(String fbPlacement,String admobPlacement, boolean force) {
            if (!force) {

                if (!prefs.getBoolean("showads",true)) return;

                int count = prefs.getInt("count1", 1);
                //if it's not time for an ad yet...
                if (count % AdConfig.adsInterval != 0) {
                    prefs.edit().putInt("count1", count + 1).commit();
                    return;
                }
                prefs.edit().putInt("count1", 1).commit();

            }

            // AdMob placement used as fallback when the Facebook interstitial fails
            placement= admobPlacement;

            // Only starts loading; display is left to showInterstitialIfLoaded, and a failed load
            // triggers the AdMob fallback through fbInterstitialListener.
            fbInterstitial = new InterstitialAd(context, fbPlacement);
            fbInterstitial.setAdListener(fbInterstitialListener);
            AdInternalSettings.addTestDevice(AdConfig.fbTestDeviceId);
            fbInterstitial.loadAd();


        }

    /**
     * Facebook wins when both are loaded; if neither is ready nothing is shown and nothing is
     * queued.
     */
    public void showInterstitialIfLoaded() {
        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        } else if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }
    }



        public void showAdMobBanner(final RelativeLayout layout,String placement, final boolean tall) {

            final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);

            // The AdMob size ignores tall, which is only passed to the listener so that a Facebook
            // fallback keeps the requested height.
            adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            adView.setAdUnitId(placement);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.addTestDevice(AdConfig.adMobTestDeviceId);
            AdRequest adRequest = adRequestBuilder.build();
            adView.loadAd(adRequest);


            adView.setAdListener(new AdMobBannerListener(AdManager.this, layout,adView,tall));

        }

        public void showBanner(RelativeLayout layout,String fbPlacement,String admobPlacement, boolean tall) {

            if (!prefs.getBoolean("showads",true)) return;

            bannerPending = true;

            fbBannerId = fbPlacement;
            adMobBannerId = admobPlacement;


            // Each network has an even chance per call; the ids stored above let either failure
            // listener reach the other network.
            if(new Random().nextBoolean()) {
               showFacebookBanner(layout,fbPlacement,tall);
            }
            else{
                showAdMobBanner(layout, admobPlacement,tall);
            }
        }

    /**
     * Uses the same checks in the same order as showInterstitialIfLoaded, but only reports the
     * result.
     */
    public boolean isInterstitialLoaded() {
        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            return true;
        } else if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            return true;
        } else {
            return false;
        }
    }
}
