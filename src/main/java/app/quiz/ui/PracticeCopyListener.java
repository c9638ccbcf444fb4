/*
 * Opens a single-choice dialog that asks whether to copy the current question with or without its
 * answer. Its Copy button hands off to PracticeCopyDialogListener.
 */
package app.quiz.ui;

import android.app.AlertDialog;
import android.view.View;

import com.renlerel.ccc.PracticeQuestionsActivity;

public class PracticeCopyListener implements View.OnClickListener {
    public final PracticeQuestionsActivity activity;

    public PracticeCopyListener(PracticeQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] shareOptions = new String[]{"Question and Options", "Questions, Options and Answer"};
        new AlertDialog.Builder(activity)
                .setTitle("Select Copy Options")
                .setSingleChoiceItems(shareOptions, 0, null)
                .setPositiveButton("Copy", new PracticeCopyDialogListener(this))
                .show();
    }
}
