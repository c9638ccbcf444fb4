/*
 * Click handler that asks whether to copy only the question and options, or the answer too, and
 * hands the confirm button to CopyDialogListener.
 */
package app.quiz.ui;

import android.app.AlertDialog;
import android.view.View;

import com.renlerel.ccc.StudyQuestionsActivity;

public class CopyClickListener implements View.OnClickListener {
    public final StudyQuestionsActivity activity;

    public CopyClickListener(StudyQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] items = {"Question and Options", "Questions, Options and Answer"};

        new AlertDialog.Builder(activity)
                .setTitle("Select Copy Options")
                .setSingleChoiceItems(items, 0, null)
                .setPositiveButton("Copy", new CopyDialogListener(this))
                .show();
    }
}
