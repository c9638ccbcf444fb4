/*
 * Copies the current test question and its options, never the answer, through the activity's
 * copyText. The text ends with a promotional line and a store link built from the package name.
 */
package app.quiz.ui;

import android.view.View;

import com.renlerel.ccc.TestQuestionsActivity;

public class TestCopyListener implements View.OnClickListener {
    public final TestQuestionsActivity activity;

    public TestCopyListener(TestQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Question question = activity.questions.get(activity.pager.getCurrentItem());
        String shareText = question.text + "\n[A] " + question.optionA + "\n[B] " + question.optionB;
        // C and D are added only when non-empty, so a two-option question copies just A and B.
        if (!question.optionC.isEmpty()) {
            shareText += "\n[C] " + question.optionC;
        }
        if (!question.optionD.isEmpty()) {
            shareText += "\n[D] " + question.optionD;
        }
        shareText += "\n Get more CCC Questions\n";
        shareText += "http://play.google.com/store/apps/details?id=" + activity.getApplication().getPackageName();
        activity.copyText(shareText);
    }
}
