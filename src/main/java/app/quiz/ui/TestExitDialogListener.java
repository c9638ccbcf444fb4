/*
 * Confirms leaving a test. It finishes the activity without scoring the answers, then shows an
 * interstitial ad when the ad manager reports one loaded.
 */
package app.quiz.ui;

import android.content.DialogInterface;

import com.renlerel.ccc.TestQuestionsActivity;

public class TestExitDialogListener implements DialogInterface.OnClickListener {
    public final TestQuestionsActivity activity;

    public TestExitDialogListener(TestQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        if (activity.adManager.isInterstitialLoaded()) {
            activity.adManager.showInterstitialIfLoaded();
        }
    }
}
