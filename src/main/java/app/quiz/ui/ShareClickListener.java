/*
 * Click handler that asks whether to share only the question and options, or the answer too, and
 * hands the confirm button to ShareDialogListener.
 */
package app.quiz.ui;

import android.app.AlertDialog;
import android.view.View;

import com.renlerel.ccc.StudyQuestionsActivity;

public class ShareClickListener implements View.OnClickListener {
    public final StudyQuestionsActivity activity;

    public ShareClickListener(StudyQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] items = {"Question and Options", "Questions, Options and Answer"};

        new AlertDialog.Builder(activity)
                .setTitle("Select Share Options")
                .setSingleChoiceItems(items, 0, null)
                .setPositiveButton("Share", new ShareDialogListener(this))
                .show();
    }
}
