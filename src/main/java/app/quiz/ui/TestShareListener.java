/*
 * Shares the current test question and its options, without the answer, through an ACTION_SEND
 * plain-text intent so the user picks the target app.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.renlerel.ccc.TestQuestionsActivity;

public class TestShareListener implements View.OnClickListener {
    public final TestQuestionsActivity activity;

    public TestShareListener(TestQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Question question = activity.questions.get(activity.pager.getCurrentItem());
        String shareText = question.text + "\n[A] " + question.optionA + "\n[B] " + question.optionB;
        // Options C and D appear only when non-empty, so a two-option question shares just A and
        // B.
        if (!question.optionC.isEmpty()) {
            shareText += "\n[C] " + question.optionC;
        }
        if (!question.optionD.isEmpty()) {
            shareText += "\n[D] " + question.optionD;
        }
        // Every share ends with a promotional line and a store link built from this app's package
        // name.
        shareText += "\n Get more CCC Questions\n";
        shareText += "http://play.google.com/store/apps/details?id=" + activity.getApplication().getPackageName();
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, shareText);
        share.setType("text/plain");
        activity.startActivity(share);
    }
}
