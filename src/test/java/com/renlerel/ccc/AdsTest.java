/*
 * Drives the app through Flow to reach the category and question screens, then exercises AdManager
 * directly with a subclass that logs each banner and AdMob interstitial load into loads. The tests
 * cover the banner's fallback and hiding, the showads preference switch, the every-fourth-call
 * interstitial rule and its forced form, and that back and up close the question screens.
 */
package com.renlerel.ccc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.quiz.ui.AdConfig;
import app.quiz.ui.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad stand-ins never fill, so these follow AdManager's failure paths from the screens that
 * show ads.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Shared by the recording managers within one test, in the order the loads were attempted.
     */
    private final List<String> loads = new ArrayList<>();

    /**
     * Starts the app, taps the given mode button on the main screen and opens the StudyActivity it
     * launched; both study and practice lead there.
     */
    private StudyActivity categories(int modeButton) {
        MainActivity main = Flow.startApp();
        main.findViewById(modeButton).performClick();
        return Flow.next(main, StudyActivity.class);
    }

    /** An AdManager that notes which network each load goes to, then loads as the app does. */
    private AdManager recordingAdManager(Activity activity) {
        // Each override records the load first and then calls super, so the real load and its
        // failure handling still run.
        return new AdManager(activity) {
            @Override
            public void showFacebookBanner(RelativeLayout layout, String placement, boolean tall) {
                loads.add("facebook");
                super.showFacebookBanner(layout, placement, tall);
            }

            @Override
            public void showAdMobBanner(RelativeLayout layout, String placement, boolean tall) {
                loads.add("admob");
                super.showAdMobBanner(layout, placement, tall);
            }

            @Override
            public void loadAdMobInterstitial(String placement) {
                loads.add("admob " + placement);
                super.loadAdMobInterstitial(placement);
            }
        };
    }

    @Test
    public void bannerTriesTheOtherNetworkOnceThenHides() {
        StudyActivity screen = categories(R.id.study);
        RelativeLayout container = screen.findViewById(R.id.adViewContainer);
        assertEquals(View.GONE, container.getVisibility());

        // Made visible again so that the later GONE can only come from this showBanner call.
        container.setVisibility(View.VISIBLE);
        AdManager ads = recordingAdManager(screen);
        ads.showBanner(container, AdConfig.fbBannerId, AdConfig.adMobBannerId, false);
        // Idling the main looper delivers the failure callbacks that trigger the fallback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, loads.size());
        // Two loads on different networks: the first failure tries the other network, and no third
        // load follows.
        assertFalse(loads.get(0).equals(loads.get(1)));
        assertFalse(ads.bannerPending);
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void noAdsLoadWhenAdsAreOff() {
        StudyActivity screen = categories(R.id.study);
        // commit() writes synchronously, so the flag is already stored when the manager is asked
        // to load.
        PreferenceManager.getDefaultSharedPreferences(screen).edit().putBoolean("showads", false).commit();
        RelativeLayout container = screen.findViewById(R.id.adViewContainer);
        container.setVisibility(View.VISIBLE);
        AdManager ads = recordingAdManager(screen);
        ads.showBanner(container, AdConfig.fbBannerId, AdConfig.adMobBannerId, false);
        ads.showInterstitial(AdConfig.fbInterstitialId, AdConfig.adMobInterstitialId, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loads.isEmpty());
        assertNull(ads.fbInterstitial);
        // Nothing ran, so the container keeps the visibility set above.
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void interstitialLoadsEveryFourthCallAndFallsBackToAdMob() {
        StudyActivity screen = categories(R.id.study);
        AdManager ads = recordingAdManager(screen);
        // Calls one to three leave fbInterstitial null; the fourth creates it.
        for (int call = 1; call <= 3; call++) {
            ads.showInterstitial(AdConfig.fbInterstitialId, AdConfig.adMobInterstitialId, false);
            assertNull("call " + call + " loads nothing", ads.fbInterstitial);
        }
        ads.showInterstitial(AdConfig.fbInterstitialId, AdConfig.adMobInterstitialId, false);
        assertNotNull("the fourth call loads", ads.fbInterstitial);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(screen).getInt("count1", 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Facebook interstitial loads are not recorded, so this single entry shows the AdMob
        // fallback ran with the configured unit.
        assertEquals(List.of("admob " + AdConfig.adMobInterstitialId), loads);

        // Cleared so the next assertNotNull proves the forced call created a new interstitial.
        ads.fbInterstitial = null;
        ads.showInterstitial(AdConfig.fbInterstitialId, "forced-unit", true);
        assertNotNull("a forced call always loads", ads.fbInterstitial);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("admob forced-unit", loads.get(1));
        // Both networks failed, so nothing is loaded.
        assertFalse(ads.isInterstitialLoaded());
    }

    @Test
    public void backAndUpLeaveTheQuestionScreens() {
        StudyActivity study = categories(R.id.study);
        ((ListView) study.findViewById(R.id.list)).performItemClick(null, 0, 0);
        StudyQuestionsActivity studyQuestions = Flow.next(study, StudyQuestionsActivity.class);
        // Questions load in the background, and the adapter appears only when that load ends.
        Flow.waitFor(() -> studyQuestions.pager.getAdapter() != null);
        studyQuestions.onBackPressed();
        assertTrue(studyQuestions.isFinishing());

        StudyActivity practice = categories(R.id.practice);
        ((ListView) practice.findViewById(R.id.list)).performItemClick(null, 0, 0);
        PracticeQuestionsActivity practiceQuestions = Flow.next(practice, PracticeQuestionsActivity.class);
        Flow.waitFor(() -> practiceQuestions.pager.getAdapter() != null);
        // Back is checked on the study screen and up on the practice screen.
        practiceQuestions.onSupportNavigateUp();
        assertTrue(practiceQuestions.isFinishing());

        // AdConfig.questions is static and read by the results screen, so it is set first and
        // reset afterwards to keep later tests independent.
        AdConfig.questions = studyQuestions.questions;
        ResultAnswersActivity answers = Robolectric.buildActivity(ResultAnswersActivity.class).setup().get();
        assertFalse(answers.isFinishing());
        answers.onBackPressed();
        assertTrue(answers.isFinishing());
        AdConfig.questions = new ArrayList<>();
    }
}
