/*
 * Holds app-wide static settings: a shared question list, the ad unit and test-device identifiers
 * for both ad networks, and the interstitial frequency that AdManager reads.
 */
package app.quiz.ui;

import java.util.ArrayList;

public class AdConfig {
    public static ArrayList<Question> questions = new ArrayList<Question>();
    /**
     * AdManager.showInterstitial uses this as a modulo divisor, so it must stay above zero.
     */
    public static int adsInterval = 4;
    public static String fbTestDeviceId = "YOUR_FB_TEST_DEVICE_ID", adMobTestDeviceId="YOUR_ADMOB_TEST_DEVICE_ID";
    public static String fbInterstitialId = "YOUR_FB_INTERSTITIAL_ID";
    public static String fbBannerId = "YOUR_FB_BANNER_ID";
    public static String adMobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String adMobBannerId = "YOUR_ADMOB_BANNER_ID";
    public static String adMobAppId = "YOUR_ADMOB_APP_ID";
}
