/*
 * Scores a test and moves to the result screen. It records the end time and counts answered
 * questions, plus those whose stored title equals the question's answer. It starts ResultActivity
 * with total, attempted and correct counts, and keeps the question list in AdConfig.questions. It
 * then finishes the test and shows an interstitial when one is loaded.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.renlerel.ccc.ResultActivity;
import com.renlerel.ccc.TestQuestionsActivity;

public class TestSubmitListener implements View.OnClickListener {
    public final TestQuestionsActivity activity;

    public TestSubmitListener(TestQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.endTime = System.currentTimeMillis();
        // Elapsed time is converted to whole seconds by integer division, so 95,400 ms gives 95.
        long timeTaken = (activity.endTime - activity.startTime) / 1000;
        int attempted = activity.answers.size();
        int correct = 0;
        for (int i = 0; i < activity.questions.size(); i++) {
            Question question = activity.questions.get(i);
            // Unanswered indices are skipped. With 10 questions, 7 answered and 5 matching,
            // attempted is 7 and correct is 5.
            if (activity.answers.containsKey(i)) {
                if (activity.answers.get(i).title.equals(question.answer)) {
                    correct++;
                }
            }
        }
        Intent intent = new Intent(activity, ResultActivity.class);
        // The total sent is the activity's totalCount, not the size of the question list.
        intent.putExtra("total", activity.totalCount);
        intent.putExtra("attempted", attempted);
        intent.putExtra("correct", correct);
        activity.startActivity(intent);
        AdConfig.questions = activity.questions;
        activity.finish();
        if (activity.adManager.isInterstitialLoaded()) {
            activity.adManager.showInterstitialIfLoaded();
        }
    }
}
