/*
 * Receives the Facebook Audience Network initialization result and only logs its message.
 */
package app.quiz.ui;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class AudienceNetworkInitListener implements AudienceNetworkAds.InitListener{
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        Log.d("FBAudienceNetwork", result.getMessage());
    }
}
